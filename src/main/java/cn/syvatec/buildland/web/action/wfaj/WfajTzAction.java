/*
 * Serves case-record data from WfajJacpbVo in three ways. showWfajTz reads map and template
 * settings from AppConfig and prepares an unfiltered paged query on the ibatis statement
 * get_WFAJ_JACPB for the wfaj-tz view. exportExcel runs that same statement through PublicDao,
 * with optional JSON filters and an id list, turns each row into a 19-column string array and
 * hands the result to ExcelBean for download. getBusiJSONProperty loads one record by proid and
 * writes a URL-encoded JSON map straight to the response. The request and response fields arrive
 * through the ServletRequestAware and ServletResponseAware callbacks.
 */
package cn.syvatec.buildland.web.action.wfaj;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.WfajJacpbVo;
import cn.syvatec.buildland.printexcel.access.ExcelBean;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;

@Results({@Result(name = "wfajTz", location = "/WEB-INF/views/wfaj/wfaj-tz.jsp"),
	@Result(name = "success", location = "/WEB-INF/views/wfaj/wfaj-tz-list.jsp"),
	@Result(name = "excel", location = "/common/jsp/DownExcel.jsp")})
public class WfajTzAction implements ServletRequestAware,
		ServletResponseAware {
	private HttpServletRequest request;
	private HttpServletResponse response;
	private SplitParam splitParam;
	private String paramString;
	private String ids;
	private String proid;
	private String layerAlias;
	private String ompTemplate;
	private String ompUrl;
	@Autowired
	BaseDao baseDao;
	@Autowired
	private PublicDao publicDao;

	public String execute() {
		return "success";
	}

	// The empty parameter map means no filter; the query name ties this view to the same statement
	// exportExcel reads.
	public String showWfajTz() {
		layerAlias=AppConfig.getProperty("wfaj.layer.alias");
		ompTemplate=AppConfig.getProperty("wfaj.omp.template");
		ompUrl=AppConfig.getProperty("omp.url");
		splitParam = new SplitParamImpl();
		HashMap param = new HashMap();
		splitParam.setQueryParam(param);
		splitParam.setQueryString("get_WFAJ_JACPB");
		return "wfajTz";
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

	// paramString is URL-encoded JSON whose entries become query parameters. ids is a comma list:
	// "a,b" becomes IDLIST ["a","b"]. A blank ids adds no IDLIST key, so the export then covers
	// whatever the JSON filters match.
	public String exportExcel() throws Exception {
		HashMap param=new HashMap();
		if (StringUtils.isNotBlank(paramString)){
			String jsonStr= URLDecoder.decode(paramString,"utf-8");
			HashMap jsonParam= (HashMap)JSONUtil.deserialize(jsonStr);
			param.putAll(jsonParam);
		}
		if (StringUtils.isNotBlank(ids)){
			String[] idArray= ids.split(",");
			if(idArray.length>0){
				List idList=Arrays.asList(idArray);
				if(idList!=null&&idList.size()>0){
					param.put("IDLIST",idList);
				}
			}
		}
		List<WfajJacpbVo> voList=publicDao.getObjectListByIbatisStr(param,"get_WFAJ_JACPB");
		List<String[]> excelList=getStrList(voList);
		HashMap<String,List<String[]>> map=new HashMap<String,List<String[]>>();
		ExcelBean eb = new ExcelBean();
		// The rows go in as a single group named group1; the template file name and the
		// wfajtzExcel.xml config decide how ExcelBean lays them out.
		map.put("group1",excelList);
		eb.setGroupMap(map);
		HttpServletRequest request = ServletActionContext.getRequest();
		eb.setExcelTemplate("违法案件台账.xls");//导出结果生成的Excel文档名
		eb.setExcelXml("wfajtzExcel.xml");//Excel的配置文档
		eb.printExcel(request);
		return "excel";
	}
	
	// Writes the record's fields as JSON, URL-encoded in UTF-8, so the client must decode before
	// parsing. When no record matches proid the map stays empty and an encoded empty object is
	// sent. Returning "none" means no result page is rendered after the direct write.
	public String getBusiJSONProperty() throws Exception{
		HashMap<String,String> param=new HashMap<String,String>();
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		WfajJacpbVo item=baseDao.getById(WfajJacpbVo.class,proid);
		if(item!=null){
			if(StringUtils.isBlank(proid)){
				proid= UUIDGenerator.generate();
			}
			param.put("PROID",proid);
			param.put("PRONAME",item.getDsr());
			String xzqdm= PlatformHelper.getConfigXzqdm();
			// Keeps only the first six characters of a longer region code: "320102001" becomes
			// "320102". Codes of six or fewer characters pass through unchanged.
			if (StringUtils.isNotBlank(xzqdm)&&xzqdm.length()>6){
				xzqdm=xzqdm.substring(0,6);
			}
			param.put("REGIONCODE",xzqdm);
			param.put("AJDD",item.getAjdd());
			param.put("SJTDMJ",item.getSjtdmj());
			param.put("AY",item.getAy());
			// LASJ is formatted as yyyy-MM-dd and left out of the map entirely when the date is
			// null.
			if(item.getLasj()!=null){
				param.put("LASJ",sdf.format(item.getLasj()));
			}
		}
		response.setContentType("text/html;charset=utf-8");
		PrintWriter out = response.getWriter();	
		System.out.println(JSONUtil.serialize(param));
		out.print(URLEncoder.encode(JSONUtil.serialize(param),"UTF-8"));
		out.flush();
		out.close();
		return "none";
	}

	// Column 0 is the 1-based list position i+1, not a running count of rows kept, so a skipped
	// null entry leaves a gap in the numbering. An exception while filling a row drops that row
	// and the loop moves on.
	private List<String[]> getStrList(List<WfajJacpbVo> list) {
		List<String[]> retList = new ArrayList<String[]>();
		for (int i = 0; i < list.size(); i++) {
			WfajJacpbVo tempVo = list.get(i);
			String[] strs;
			try {
				if (tempVo != null) {
					strs = new String[19];
					strs[0] = CommonUtil.IntegerToString(i+1);
					strs[1] = tempVo.getDsr();
					strs[2] = tempVo.getAy();
					strs[3] = tempVo.getAjdd();
					strs[4] = tempVo.getSjtdmj();
					strs[5] = tempVo.getGd();
					// Date columns 6, 8 and 16 go through CalendarUtil; every other column is
					// copied as the getter returns it.
					strs[6] = CalendarUtil.formateDatetoStr(tempVo.getLasj());
					strs[7] = tempVo.getLabh();
					strs[8] = CalendarUtil.formateDatetoStr(tempVo
							.getCfjdssj());
					strs[9] = tempVo.getCfjdsbh();
					strs[10] = tempVo.getCfjdscc();
					strs[11] = tempVo.getCfjdsms();
					strs[12] = tempVo.getCfjdsfmk();
					strs[13] = tempVo.getZxqkcc();
					strs[14] = tempVo.getZxqkms();
					strs[15] = tempVo.getZxqkfmk();
					strs[16] = CalendarUtil.formateDatetoStr(tempVo.getJasj());
					strs[17] = tempVo.getZrrcl();
					strs[18] = tempVo.getBz1();
					retList.add(strs);
				}
			} catch (Exception e) {
			}
		}
		return retList;
	}

	public void setServletResponse(HttpServletResponse response) {
		this.response = response;

	}

	public void setServletRequest(HttpServletRequest request) {
		this.request = request;

	}

	public SplitParam getSplitParam() {
		return splitParam;
	}

	public void setSplitParam(SplitParam splitParam) {
		this.splitParam = splitParam;
	}

	public String getParamString() {
		return paramString;
	}

	public void setParamString(String paramString) {
		this.paramString = paramString;
	}

	public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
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

}
