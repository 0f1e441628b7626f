/*
 * Struts 2 action that prepares a paged listing and renders it, with the @Results mapping giving
 * the view for each returned name. The servlet request and response arrive through the two Aware
 * callbacks. execute() builds a SplitParam whose filter holds the proid value under PB_ID and
 * whose query name is get_JSYD_BPLC, and the list view reads it through getSplitParam(). The other
 * fields are only stored and returned by their accessors.
 */
package cn.syvatec.buildland.web.action.jsyd;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;

import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Each result name returned by an action method picks the JSP here; "excel" is declared but this
 * class only returns "success".
 */
@Results({ @Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),
		@Result(name = "success", location = "/WEB-INF/views/jsyd/jsyd-bplc-list.jsp") })
public class JsydBplcAction implements ServletRequestAware,
		ServletResponseAware  {

	private HttpServletRequest request;
	private HttpServletResponse response;
	private String proid;
	private String id;
	private SplitParam splitParam;
	private String message;
	private List<HashMap> jsydBplcList;
    private String pcnd;
    private String pcxm;
    private String pfwh;

	// Field injection by Spring: the beans are set by autowiring rather than by the public setters
	// below.
	@Autowired
	BaseDao baseDao;
	@Autowired
	private PublicDao publicDao;

	// No query runs here: only the query name and parameters are stored, for the paging component
	// used by the list view. A null proid still becomes a PB_ID entry with a null value.
	public String execute() throws Exception {
		splitParam = new SplitParamImpl();
		HashMap param = new HashMap();
		param.put("PB_ID", proid);
		splitParam.setQueryParam(param);
		splitParam.setQueryString("get_JSYD_BPLC");
		return "success";
	}

	@Override
	public void setServletResponse(HttpServletResponse response) {
		this.response = response;
	}

	@Override
	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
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

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public BaseDao getBaseDao() {
		return baseDao;
	}

	public void setBaseDao(BaseDao baseDao) {
		this.baseDao = baseDao;
	}

	public PublicDao getPublicDao() {
		return publicDao;
	}

	public void setPublicDao(PublicDao publicDao) {
		this.publicDao = publicDao;
	}

	public String getPcxm() {
		return pcxm;
	}

	public void setPcxm(String pcxm) {
		this.pcxm = pcxm;
	}

	public String getPfwh() {
		return pfwh;
	}

	public void setPfwh(String pfwh) {
		this.pfwh = pfwh;
	}

	public String getPcnd() {
		return pcnd;
	}

	public void setPcnd(String pcnd) {
		this.pcnd = pcnd;
	}

	public List<HashMap> getJsydBplcList() {
		return jsydBplcList;
	}

	public void setJsydBplcList(List<HashMap> jsydBplcList) {
		this.jsydBplcList = jsydBplcList;
	}

}
