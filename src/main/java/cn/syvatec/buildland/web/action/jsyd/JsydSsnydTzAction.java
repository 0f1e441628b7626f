/*
 * Serves a paged list view, a summary view and an Excel export for rows of the get_Ssnyd_Dj_Tz
 * query in a Struts2 web app. showSsnydTz reads layer and template settings from AppConfig and
 * prepares a SplitParam for that query, with an NF filter only when nf is set. goExcel runs the
 * same query either with JSON filters from paramString or once per id in a semicolon list.
 * setStrArrByMaplist turns each row into a 22-cell string array with several fixed blank columns,
 * and ExcelBean writes the rows for the shared download page.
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
 * Each result name returned by an action method is mapped to a JSP; "excel" is the shared download
 * page that goExcel returns.
 */
@Results(value = {
		@Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),
		@Result(name = "ssnydTz", location = "/WEB-INF/views/jsyd/jsyd-ssnyd-tz.jsp"),
		@Result(name = "tjtz", location = "/WEB-INF/views/jsyd/jsyd-ssnyd-tjtz.jsp"),
		@Result(name = "success", location = "/WEB-INF/views/jsyd/jsyd-ssnyd-list.jsp") })
public class JsydSsnydTzAction implements ServletRequestAware,
		ServletResponseAware {
	private HttpServletRequest request;
	private HttpServletResponse response;

	private String proid;
	private SplitParam splitParam;
	private String message;
	private Boolean result;
	// layerAlias, ompTemplate and ompUrl are set from AppConfig by showSsnydTz and are exposed to
	// the ssnydTz view through getters.
	private String layerAlias;
	private String ompTemplate;
	private String ompUrl;
	private String nf;
	// Defaults to "TRUE" and can be replaced by a request parameter through the setter.
	private String showMapButton="TRUE";

	@Autowired
	BaseDao baseDao;
	@Autowired
	private PublicDao publicDao;

	// Semicolon-separated PROJECTID values; when it is non-empty, goExcel exports those rows
	// instead of the filtered list.
	private String id;
	// Formats the KGSJ, JGSJ and TBRQ columns as yyyy-MM-dd; the one instance is used for every
	// row of an export.
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	private String paramString;
	// Filled only by getSsnydTjtz and read by the tjtz view.
	private List<HashMap> ssnydTjtzList;
	

	public List<HashMap> getSsnydTjtzList() {
		return ssnydTjtzList;
	}

	public void setSsnydTjtzList(List<HashMap> ssnydTjtzList) {
		this.ssnydTjtzList = ssnydTjtzList;
	}

	public String execute() throws Exception {
		return "success";
	}

	// The query is not run here; splitParam only records the query name and parameters, and the
	// ssnydTz view pages through them.
	public String showSsnydTz() throws Exception {
		this.layerAlias = AppConfig.getProperty("ssnyd.layer.alias");
		this.ompTemplate = AppConfig.getProperty("ssnyd.omp.template");
		this.ompUrl = AppConfig.getProperty("omp.url");
		splitParam = new SplitParamImpl();
		HashMap param = new HashMap();
		// A blank nf leaves the parameter map empty, so the query gets no NF value.
		if (StringUtils.isNotBlank(this.nf)) {
			param.put("NF", this.nf);
		}
		splitParam.setQueryParam(param);
		// This is the same query name that goExcel uses, so an export with the same filters
		// returns the same rows as the list.
		splitParam.setQueryString("get_Ssnyd_Dj_Tz");
		return "ssnydTz";
	}
	
	/**
	 * 显示设施农用地统计台账
	 * @return
	 */
	public String getSsnydTjtz(){
		// Runs the summary query with an empty parameter map, so no filter applies, and keeps the
		// rows for the tjtz view.
		HashMap param=new HashMap();
		ssnydTjtzList=publicDao.getHashMapListByIbatisStr(param, "get_SSNYD_TJTZ");
		return "tjtz";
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

	public String goExcel() throws Exception {
		List<String[]> retList = new ArrayList<String[]>();
		// Null or empty id means the export uses the filters in paramString; otherwise each listed
		// id is fetched.
		if (id == null || "".equals(id)) {
			HashMap param = new HashMap();
			if (StringUtils.isNotBlank(paramString)) {
				// paramString is URL-decoded as UTF-8 and then parsed as a JSON object into the
				// parameter map; a blank value leaves the map empty.
				String jsonStr = URLDecoder.decode(paramString, "utf-8");
				param = (HashMap) JSONUtil.deserialize(jsonStr);
			}
			List<HashMap> mapList = publicDao.getHashMapListByIbatisStr(param,
					"get_Ssnyd_Dj_Tz");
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
		// Every row goes into a single group under the key group1 before printExcel writes the
		// template.
		map.put("group1", retList);
		eb.setGroupMap(map);
		HttpServletRequest request = ServletActionContext.getRequest();
		eb.setExcelTemplate("设施农用地台账.xls");
		eb.setExcelXml("jsydSsnydTzExcel.xml");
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
		// For example "p1;p2" performs two single-row lookups whose rows are numbered 1 and 2;
		// trailing empty segments are dropped by String.split.
		String[] idList = ids.split(";");
		HashMap map;
		List<HashMap> mapList = new ArrayList<HashMap>();
		for (int j = 0; j < idList.length; j++) {
			HashMap param = new HashMap();
			param.put("PROJECTID", idList[j]);
			// One single-row query per id; the returned map is appended even when it is null.
			map = publicDao.getHashMapByIbatisStr(param, "get_Ssnyd_Dj_Tz");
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
			strs = new String[22];
			strs[0] = (i + 1) + "";
			strs[1] = (String) mapList.get(i).get("YDDW");
			strs[2] = (String) mapList.get(i).get("XMMC");
			strs[3] = (String) mapList.get(i).get("XMWZ");
			strs[4] = (String) mapList.get(i).get("SSNYDMJ");
			strs[5] = "";
			strs[6] = "";
			strs[7] = (String) mapList.get(i).get("YDZMJ");
			strs[8] = (String) mapList.get(i).get("SCSSYD");
			strs[9] = (String) mapList.get(i).get("SCGD");
			strs[10] = (String) mapList.get(i).get("FSSSYD");
			strs[11] = (String) mapList.get(i).get("FSGD");
			strs[12] = (String) mapList.get(i).get("YDGM");
			strs[13] = (String) mapList.get(i).get("FKQK");
			strs[14] = "";
			strs[15] = "";
			strs[16] = (String) mapList.get(i).get("BCGDFS");
			// DateFormat.format accepts only a Date or a Number, so a date column holding any
			// other type throws IllegalArgumentException.
			if (mapList.get(i).get("KGSJ") != null) {
				Object obj = mapList.get(i).get("KGSJ");
				strs[17] = sdf.format(obj);
			} else {
				strs[17] = "";
			}
			if (mapList.get(i).get("JGSJ") != null) {
				Object obj = mapList.get(i).get("JGSJ");
				strs[18] = sdf.format(obj);
			} else {
				strs[18] = "";
			}
			strs[19] = (String) mapList.get(i).get("BAYXQ");
			if (mapList.get(i).get("TBRQ") != null) {
				Object obj = mapList.get(i).get("TBRQ");
				strs[20] = sdf.format(obj);
			} else {
				strs[20] = "";
			}
			strs[21] = (String) mapList.get(i).get("BH");
			retList.add(strs);
		}
		return retList;
	}

	// Both callbacks have empty bodies, so the request and response fields change only through
	// setRequest and setResponse.
	@Override
	public void setServletResponse(HttpServletResponse response) {
	}

	@Override
	public void setServletRequest(HttpServletRequest request) {
	}

	public HttpServletRequest getRequest() {
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public HttpServletResponse getResponse() {
		return response;
	}

	public void setResponse(HttpServletResponse response) {
		this.response = response;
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

	public String getNf() {
		return nf;
	}

	public void setNf(String nf) {
		this.nf = nf;
	}

	public String getShowMapButton() {
		return showMapButton;
	}

	public void setShowMapButton(String showMapButton) {
		this.showMapButton = showMapButton;
	}

	
	
	
	
	
}
