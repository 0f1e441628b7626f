/*
 * Serves a paged list view, a summary view and an Excel export for rows of the get_Lsyd_Tz query
 * in a Struts2 web app. showLsydTz reads layer and template settings from AppConfig and only
 * prepares a SplitParam naming that query, adding an NF filter when nf is set. goExcel runs the
 * same query either with JSON filters taken from paramString or once per id in a semicolon list.
 * setStrArrByMaplist turns each row map into an eleven-cell string array, and ExcelBean writes
 * those rows for the shared download page.
 */
package cn.syvatec.buildland.web.action.jsyd;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.printexcel.access.ExcelBean;

import com.gtis.config.AppConfig;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Each result name returned by an action method is mapped to a JSP here; "excel" is the shared
 * download page that every export returns.
 */
@Results(value = {
		@Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),
		@Result(name = "lsydTz", location = "/WEB-INF/views/jsyd/jsyd-lsyd-tz.jsp"),
		@Result(name = "tjtz", location = "/WEB-INF/views/jsyd/jsyd-lsyd-tjtz.jsp"),
		@Result(name = "success", location = "/WEB-INF/views/jsyd/jsyd-lsyd-list.jsp") })
public class JsydLsydTzAction implements ServletRequestAware,
		ServletResponseAware {
	private HttpServletRequest request;
	private HttpServletResponse response;

	private String proid;
	private SplitParam splitParam;
	private String message;
	private Boolean result;
	// layerAlias, ompTemplate and ompUrl are filled from AppConfig only by showLsydTz and are read
	// by the view through their getters.
	private String layerAlias;
	private String ompTemplate;
	private String ompUrl;
	private  String nf;
	// Starts as "TRUE"; a request parameter of the same name can replace it through the setter
	// before an action method runs.
	private String showMapButton="TRUE";
	

	@Autowired
	BaseDao baseDao;
	@Autowired
	private PublicDao publicDao;

	// Semicolon-separated list of PROJECTID values; when it is set, goExcel exports those rows
	// instead of the filtered list.
	private String id;
	// Formats the JLDRQ column of the export as yyyy-MM-dd; the one instance is used for every
	// row.
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	// URL-encoded JSON object of query parameters, used by goExcel only when id is empty.
	private String paramString;
	private List<HashMap> lsydTjtzList;

	public String execute() throws Exception {
		return "success";
	}

	// No query runs here; the method only records the query name and parameters in splitParam for
	// the lsydTz view to page through.
	public String showLsydTz() throws Exception {
		this.layerAlias = AppConfig.getProperty("lsyd.layer.alias");
		this.ompTemplate = AppConfig.getProperty("lsyd.omp.template");
		this.ompUrl = AppConfig.getProperty("omp.url");
		splitParam = new SplitParamImpl();
		HashMap param = new HashMap();
		// A blank nf leaves the map empty, so get_Lsyd_Tz runs with no NF parameter.
		if (StringUtils.isNotBlank(this.nf)) {
			param.put("NF", this.nf);
		}
		splitParam.setQueryParam(param);
		splitParam.setQueryString("get_Lsyd_Tz");
		return "lsydTz";
	}

	public String goExcel() throws Exception {
		List<String[]> retList = new ArrayList<String[]>();
		// A null or empty id selects the filtered export; anything else is treated as a list of
		// ids.
		if (id == null || "".equals(id)) {
			HashMap param = new HashMap();
			if (StringUtils.isNotBlank(paramString)) {
				// The value is URL-decoded as UTF-8 first, then parsed, so the encoded form of
				// {"NF":"x"} becomes a map holding key NF; a blank paramString keeps the empty
				// map.
				String jsonStr = URLDecoder.decode(paramString,"utf-8");
				param = (HashMap) JSONUtil.deserialize(jsonStr);
			}
			List<HashMap> mapList = publicDao.getHashMapListByIbatisStr(param,
					"get_Lsyd_Tz");
			// An empty or null result leaves retList empty, and a workbook is still produced with
			// no data rows.
			if (CollectionUtils.isNotEmpty(mapList)) {
				retList = setStrArrByMaplist(mapList);
			}
		} else {
			retList = getResult(id);
		}
		HashMap<String, List<String[]>> map = new HashMap<String, List<String[]>>();
		ExcelBean eb = new ExcelBean();
		// All rows go into one group under the key group1, which is what ExcelBean receives as its
		// group map.
		map.put("group1", retList);
		eb.setGroupMap(map);
		HttpServletRequest request = ServletActionContext.getRequest();
		eb.setExcelTemplate("临时用地台账.xls");
		eb.setExcelXml("jsydLsydTzExcel.xml");
		eb.printExcel(request);
		return "excel";
	}

	/**
	 * 根据id字符串获取结果
	 * 
	 * @param ids
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private List<String[]> getResult(String ids) {
		List<String[]> retList = new ArrayList<String[]>();
		// For example "p1;p2" gives two lookups whose rows are numbered 1 and 2 in id order; a
		// trailing ";" adds no element because String.split drops trailing empty strings.
		String[] idList = ids.split(";");
		HashMap map;
		List<HashMap> mapList = new ArrayList<HashMap>();
		for (int j = 0; j < idList.length; j++) {
			HashMap param = new HashMap();
			param.put("PROJECTID", idList[j]);
			// Each id is queried separately with the single-row call, and the result is appended
			// even when it is null.
			map = publicDao.getHashMapByIbatisStr(param, "get_Lsyd_Tz");
			mapList.add(map);
		}
		if (CollectionUtils.isNotEmpty(mapList)) {
			retList = setStrArrByMaplist(mapList);
		}
		return retList;
	}

	@SuppressWarnings("unused")
	private List<String[]> setStrArrByMaplist(List<HashMap> mapList) {
		List<String[]> retList = new ArrayList<String[]>();
		String[] strs = null;
		for (int i = 0; i < mapList.size(); i++) {
			strs = new String[11];
			strs[0] = (i + 1) + "";
			strs[1] = (String) mapList.get(i).get("ZH");
			strs[2] = (String) mapList.get(i).get("DW");
			strs[3] = (String) mapList.get(i).get("ZL");
			strs[4] = (String) mapList.get(i).get("TDXZ");
			strs[5] = (String) mapList.get(i).get("ZDMJ");
			Object obj = mapList.get(i).get("NYDMJ");
			strs[6] = obj != null ? obj.toString() : "";
			strs[7] = (String) mapList.get(i).get("GD");

			strs[8] = (String) mapList.get(i).get("SYQX");

			// A null JLDRQ becomes an empty cell; a non-null value goes through DateFormat.format,
			// which accepts only a Date or a Number and throws IllegalArgumentException for
			// anything else.
			if (mapList.get(i).get("JLDRQ") != null) {
				Object obj1 = mapList.get(i).get("JLDRQ");
				strs[9] = sdf.format(obj1);
			} else {
				strs[9] = "";
			}
			strs[10] = (String) mapList.get(i).get("BZ");
			retList.add(strs);
		}
		return retList;
	}
	
	/**
	 * 显示临时用地统计台账
	 * @return
	 */
	public String getLsydTjtz(){
		// The summary query runs with an empty parameter map, so no filter is applied; the result
		// stays in lsydTjtzList for the tjtz view.
		HashMap param=new HashMap();
		lsydTjtzList=publicDao.getHashMapListByIbatisStr(param, "get_LSYD_TJTZ");
		return "tjtz";
	}

	// The tjtz view reads the summary rows here after getLsydTjtz has filled them.
	public List<HashMap> getLsydTjtzList() {
		return lsydTjtzList;
	}

	public void setLsydTjtzList(List<HashMap> lsydTjtzList) {
		this.lsydTjtzList = lsydTjtzList;
	}

	@Override
	public void setServletResponse(HttpServletResponse response) {
		this.response = response;

	}

	@Override
	public void setServletRequest(HttpServletRequest request) {
		this.request = request;

	}

	public String getProid() {
		return proid;
	}

	public void setProid(String proid) {
		this.proid = proid;
	}

	public SplitParam getSplitParam() {
		return splitParam;
	}

	public void setSplitParam(SplitParam splitParam) {
		this.splitParam = splitParam;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Boolean getResult() {
		return result;
	}

	public void setResult(Boolean result) {
		this.result = result;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParamString() {
		return paramString;
	}

	public void setParamString(String paramString) {
		this.paramString = paramString;
	}

	public String getLayerAlias() {
		return layerAlias;
	}

	public void setLayerAlias(String layerAlias) {
		this.layerAlias = layerAlias;
	}

	public String getOmpTemplate() {
		return ompTemplate;
	}

	public void setOmpTemplate(String ompTemplate) {
		this.ompTemplate = ompTemplate;
	}

	public String getOmpUrl() {
		return ompUrl;
	}

	public void setOmpUrl(String ompUrl) {
		this.ompUrl = ompUrl;
	}

	public String getShowMapButton() {
		return showMapButton;
	}

	public void setShowMapButton(String showMapButton) {
		this.showMapButton = showMapButton;
	}

	public String getNf() {
		return nf;
	}

	public void setNf(String nf) {
		this.nf = nf;
	}
	
	
	
}
