/*
 * Serves a project's boundary points for a map view. getgeometry runs the "get_PNT_COORD_List"
 * query for the project, joins the X_COORD/Y_COORD pairs into a GeoJSON Polygon Feature string,
 * and writes it straight to the response as JSON. viewMap runs the same query only to decide
 * whether to show a prompt message, loads ompUrl, and forwards to viewMap.jsp. Both methods use
 * the "proid" request parameter when it is present, and otherwise keep the value already in the
 * proid field.
 */
package cn.syvatec.buildland.web.action.map;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.utils.PlatformHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONException;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 地图
 */

@Results({
		@Result(name = "success", location = "/WEB-INF/views/map/viewMap.jsp")
		})

public class MapViewAction implements ServletRequestAware, ServletResponseAware
{
	private HttpServletRequest request;
	private HttpServletResponse response;
	private String message;
	private String proid;
	private String result;
	private String ompUrl;

	@Autowired
	BaseDao baseDao;
	@Autowired
	private PublicDao publicDao;
	
	
	// Builds the ring text by appending "[x,y]," for each row. For example, rows (1,2) and (3,4)
	// give "[1,2],[3,4],", which is trimmed to "[1,2],[3,4]" and placed as coordinates
	// [[[1,2],[3,4]]]. No rows give coordinates [[]]. A null X_COORD or Y_COORD throws
	// NullPointerException from toString.
	public String getgeometry() throws IOException, JSONException {
		String xyparms = "";

		HttpServletRequest request = ServletActionContext.getRequest();

		// The request parameter wins over any value already held in the proid field; if the
		// parameter is absent, that earlier value is used as the PRO_ID filter.
		if (request.getParameter("proid")!=null)
		{
			proid = request.getParameter("proid");
		}

		HashMap param = new HashMap();
		param.put("PRO_ID", proid);
		List<HashMap> zd_xypointList = publicDao.getHashMapListByIbatisStr(param, "get_PNT_COORD_List");
		for (int i = 0; i < zd_xypointList.size(); i++) {
			xyparms = xyparms+"["+zd_xypointList.get(i).get("X_COORD").toString()+","+zd_xypointList.get(i).get("Y_COORD").toString()+"]"+",";
		}
		// The trim is guarded because on an empty string substring(0, -1) would throw
		// StringIndexOutOfBoundsException.
		if (!xyparms.equals("")) {
			xyparms = xyparms.substring(0, xyparms.length() - 1);
		}
		String jsonString = "{\"type\":\"Feature\",\"crs\":{\"type\":\"name\",\"properties\":{\"name\":\"EPSG:4610\" }  },"+
	                           "\"properties\":{\"sbId\": \"025011040000158319\"}, "+
				               "\"geometry\": {\"type\": \"Polygon\", \"coordinates\": [[" + xyparms + "]]}}";
		// This local map hides the result field. Because the GeoJSON is stored as a string value,
		// the client receives {"result":"..."} with the feature escaped inside and must parse it a
		// second time.
		Map result = new HashMap();
		result.put("result",jsonString);
		// The encoding must be set before getWriter is called; under the Servlet API, setting it
		// afterwards has no effect on the writer.
		ServletActionContext.getResponse().setCharacterEncoding("utf-8");
		ServletActionContext.getResponse().getWriter().println(JSONUtil.serialize(result));
		// The body is already written, so the Struts "none" result stops any view from being
		// rendered.
		return "none";
	}
	
	public String viewMap() throws Exception 		
	{
		// Exposed to viewMap.jsp through getOmpUrl.
		ompUrl = PlatformHelper.getOmpURL();
		String xyparms = "";

		HttpServletRequest request = ServletActionContext.getRequest();

		if (request.getParameter("proid")!=null)
		{
			proid = request.getParameter("proid");
		}

		HashMap param = new HashMap();
		param.put("PRO_ID", proid);
		List<HashMap> zd_xypointList = publicDao.getHashMapListByIbatisStr(param, "get_PNT_COORD_List");
		// The query runs only to count the points; an empty list sets a prompt to enter
		// coordinates first, and otherwise the message is cleared.
		if (zd_xypointList.size()==0) {
			message = "请录入坐标后再查看地图！";
		}else{
			message = "";
		}
		return "success";
	
	}

	public String execute() throws Exception 
	{
		System.out.println("ok!");
		return "";
	}
	
	// Struts calls these Aware setters before the action runs. getgeometry and viewMap instead
	// read the request from ServletActionContext.
	public void setServletResponse(HttpServletResponse response) {
		this.response = response;
	}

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

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getProid() {
		return proid;
	}

	public void setProid(String proid) {
		this.proid = proid;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getOmpUrl() {
		return ompUrl;
	}

	public void setOmpUrl(String ompUrl) {
		this.ompUrl = ompUrl;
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

}
