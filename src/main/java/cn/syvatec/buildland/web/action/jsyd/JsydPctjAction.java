/*
 * Builds batch statistics grouped by the TJLX value NF or XMTYPE, shows them in a list view and
 * exports them to Excel. execute and goExcel share the same selection step: tjlx is normalised,
 * put into the query map as TJLX, and one of two query names is chosen by getQueryStr from isNb.
 * goExcel then turns each result row into an eleven-cell string array, changing nulls to empty
 * strings, and passes the rows to ExcelBean for the download page.
 */
package cn.syvatec.buildland.web.action.jsyd;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.printexcel.access.ExcelBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 批次统计Action
 * 
 */
@Results(value = { @Result(name = "excel", location = "/common/jsp/DownExcel.jsp"), @Result(name = "success", location = "/WEB-INF/views/jsyd/jsyd-pctj-list.jsp") })
public class JsydPctjAction implements ServletRequestAware, ServletResponseAware {
	private HttpServletRequest request;
	private HttpServletResponse response;
	private String message;
	// Grouping key from the request: null, "" and "NF" all mean NF, "XMTYPE" is the other case,
	// and any other value runs no query.
	private String tjlx;
	// Compared as the exact strings "true" and "false" by getQueryStr, so the request value must
	// match their case.
	private String isNb;
	// Holds the query result for the list view and is also the row source that goExcel flattens.
	private List<HashMap> jsydPctjList;
	
	@Autowired
	BaseDao baseDao;
	@Autowired
	private PublicDao publicDao;
	
	// tjlx is written back as "NF" when it was null or empty, so the view's getTjlx reports the
	// grouping that was really used.
	public String execute() throws Exception { 
		HashMap param = new HashMap();
		if (tjlx == null || "".equals(tjlx) || "NF".equals(tjlx)) {
			tjlx = "NF";
			param.put("TJLX", "NF");
			this.jsydPctjList = publicDao.getObjectListByIbatisStr(param, getQueryStr(isNb));
		} else if ("XMTYPE".equals(tjlx)) {
			param.put("TJLX", "XMTYPE");
			this.jsydPctjList = publicDao.getObjectListByIbatisStr(param, getQueryStr(isNb));
		}
		return "success";
	}
	
	/**
	 * 根据isNb标识选择批次统计的查询语句
	 * @param isNb
	 * @return
	 */
	private String getQueryStr(String isNb) {
		// "false" and "true" each pick a query name; any other value, including null, returns the
		// empty string as the query name.
		String queryStr = "";
		if ("false".equals(isNb)) {
			queryStr = "get_JSYD_PCTJ";
		} else if ("true".equals(isNb)) {
			queryStr = "get_JSYD_PCTJ_NB";
		}
		return queryStr;
	}

	/**
	 * 导出excel
	 * 
	 * @return
	 * @throws Exception
	 */
	public String goExcel() throws Exception {
		List<String[]> retList = new ArrayList<String[]>();
		HashMap param = new HashMap();
		if (tjlx == null || "".equals(tjlx) || "NF".equals(tjlx)) {
			tjlx = "NF";
			param.put("TJLX", "NF");
			this.jsydPctjList = publicDao.getObjectListByIbatisStr(param, getQueryStr(isNb));
		} else if ("XMTYPE".equals(tjlx)) {
			param.put("TJLX", "XMTYPE");
			this.jsydPctjList = publicDao.getObjectListByIbatisStr(param, getQueryStr(isNb));
		}
		// A null list produces a workbook with no data rows rather than an error.
		if (jsydPctjList != null) {
			for (int j = 0; j < jsydPctjList.size(); j++) {
				// Eight columns come from the row, in the order TJLX, PCGS, DKGS, ZMJ, NYDMJ,
				// GDMJ, JSYDMJ, WLYDMJ; cells 8 to 10 are always blank.
				String[] strs = new String[11];
				// Each value is checked for null and otherwise converted with toString, so numeric
				// columns are printed in their default string form.
				if (jsydPctjList.get(j).get("TJLX") == null) {
					strs[0] = "";
				} else {
					strs[0] = jsydPctjList.get(j).get("TJLX").toString();
				}
				if (jsydPctjList.get(j).get("PCGS") == null) {
					strs[1] = "";
				} else {
					strs[1] = jsydPctjList.get(j).get("PCGS").toString();
				}
				if (jsydPctjList.get(j).get("DKGS") == null) {
					strs[2] = "";
				} else {
					strs[2] = jsydPctjList.get(j).get("DKGS").toString();
				}
				if (jsydPctjList.get(j).get("ZMJ") == null) {
					strs[3] = "";
				} else {
					strs[3] = jsydPctjList.get(j).get("ZMJ").toString();
				}
				if (jsydPctjList.get(j).get("NYDMJ") == null) {
					strs[4] = "";
				} else {
					strs[4] = jsydPctjList.get(j).get("NYDMJ").toString();
				}
				if (jsydPctjList.get(j).get("GDMJ") == null) {
					strs[5] = "";
				} else {
					strs[5] = jsydPctjList.get(j).get("GDMJ").toString();
				}
				if (jsydPctjList.get(j).get("JSYDMJ") == null) {
					strs[6] = "";
				} else {
					strs[6] = jsydPctjList.get(j).get("JSYDMJ").toString();
				}
				if (jsydPctjList.get(j).get("WLYDMJ") == null) {
					strs[7] = "";
				} else {
					strs[7] = jsydPctjList.get(j).get("WLYDMJ").toString();
				}
				strs[8] = "";
				strs[9] = "";
				strs[10] = "";
				retList.add(strs);
			}
		}
		String title = null;
		HashMap<String, List<String[]>> map = new HashMap<String, List<String[]>>();
		ExcelBean eb = new ExcelBean();
		// All rows go into one group under the key group1, which is the only data handed to
		// ExcelBean.
		map.put("group1", retList);
		eb.setGroupMap(map);
		// The request is taken from ServletActionContext rather than from the injected field, and
		// printExcel is given that request.
		HttpServletRequest request = ServletActionContext.getRequest();
		eb.setExcelTemplate("批次统计台账.xls");
		eb.setExcelXml("批次统计台账.xml");
		eb.printExcel(request);

		return "excel";
	}

	public String getTjlx() {
		return tjlx;
	}

	public void setTjlx(String tjlx) {
		this.tjlx = tjlx;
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

	public List<HashMap> getJsydPctjList() {
		return jsydPctjList;
	}

	public void setJsydPctjList(List<HashMap> jsydPctjList) {
		this.jsydPctjList = jsydPctjList;
	}

	public String getIsNb() {
		return isNb;
	}

	public void setIsNb(String isNb) {
		this.isNb = isNb;
	}
}
