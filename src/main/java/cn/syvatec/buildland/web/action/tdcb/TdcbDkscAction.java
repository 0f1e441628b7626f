/*
 * Serves a land-reserve acquisition ledger as a Struts2 action: some methods prepare query
 * settings or rows for JSP views, two export rows to Excel templates, and two delete a relation
 * record by id and reply over AJAX. Struts fills the filter fields (id, bhOne, scdw, tjlx and the
 * like) from request parameters, and injects the request and response through the Aware interfaces
 * before an action method runs. Query results are read through PublicDao by iBatis statement name
 * and kept in tdcbScList or tdcbPctjList, where the views can read them. Both exports flatten each
 * result map into a String array, in the column order the template expects.
 */
package cn.syvatec.buildland.web.action.tdcb;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.TdkscRel;
import cn.syvatec.buildland.entity.TgdxmNzzRelNew;
import cn.syvatec.buildland.printexcel.access.ExcelBean;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.config.AppConfig;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

@SuppressWarnings({ "serial", "unchecked" })
@Results({ 
	@Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),
	@Result(name = "sctz", location = "/WEB-INF/views/tdcb/tdcb-sctz.jsp"),
	@Result(name = "success", location = "/WEB-INF/views/tdcb/tdcb-sctz-list.jsp"), 
	@Result(name = "cbtz", location = "/WEB-INF/views/tdcb/tdcb-tz.jsp"),
	@Result(name = "tjtz", location = "/WEB-INF/views/tdcb/tdcb-pctj-tz.jsp"),
	@Result(name = "pctj", location = "/WEB-INF/views/tdcb/tdcb-pctj-tz1.jsp")


})
public class TdcbDkscAction implements ServletRequestAware, ServletResponseAware {
	private HttpServletRequest request;
	private HttpServletResponse response;
	private String proid;
	// Holds one record id, or for goExcel a semicolon-separated list such as "12;34".
	private String id;
	private SplitParam splitParam;
	private String message;
	// Overwritten by each query in goExcel and getResult, so after a multi-id export it holds only
	// the last id's result.
	private List<HashMap> tdcbScList;
	private String dkmc;
	private String scdw;
	private String tdwz;
	private Double mj;
	// Statistics type for goExcel1; blank becomes "NF", and only "NF" runs a query.
	private String tjlx;
	private String tjlxvalue;
	private File mdbfile;
	private String layerAlias;
	private String ompTemplate;
	private String ompUrl;
	private String result;
	private String bhOne;
	private String bhThree;
	
	private String bz;
	private String isNb;
	private List<HashMap> tdcbPctjList;
	@Autowired
	BaseDao baseDao;
	@Autowired
	private PublicDao publicDao;
	// Spring injects the bean registered under the name xmTypeList, not one matched by type.
	@Resource
	@Qualifier("xmTypeList")
	private List<PublicVo> xmTypeList;

	public String execute() throws Exception {
		return "success";
	}

	// Copies three AppConfig properties into fields for the tdcb-tz view, then builds a SplitParam
	// with no filters, naming the statement get_tdcb_tz.
	public String showSctz() throws Exception {
		layerAlias = AppConfig.getProperty("jsbp.layer.alias");
		ompTemplate = AppConfig.getProperty("jsbp.omp.template");
		ompUrl = AppConfig.getProperty("omp.url");
		splitParam = new SplitParamImpl();
		HashMap param = new HashMap();
		splitParam.setQueryParam(param);
		splitParam.setQueryString("get_tdcb_tz");
		return "cbtz";
	}

	// Loads the rows of get_tdcb_sctz for the single SCHQID in id; a null id is still put into the
	// map under that key.
	public String showTjtz() throws Exception {
		HashMap map = new HashMap();
		map.put("SCHQID", id);
		
		tdcbPctjList = publicDao.getHashMapListByIbatisStr(map, "get_tdcb_sctz");  
		return "tjtz";
	}

	// Same statement as showSctz, but filtered by NF, which takes the value of the tjlxvalue
	// parameter.
	public String viewBptzxx() throws Exception {
		splitParam = new SplitParamImpl();
		HashMap param = new HashMap();
		param.put("NF", tjlxvalue);
		splitParam.setQueryParam(param);
		splitParam.setQueryString("get_tdcb_tz");
		return "pctj";
	}

	// With no id, it exports every row that matches the non-blank filter fields; otherwise it
	// exports the rows for the listed ids. Both paths give rows of seven columns: two numbers,
	// unit, parcel name, location, area and remark.
	public String goExcel() throws Exception {
		HashMap param;
		List<String[]> retList = new ArrayList<String[]>();

		// A blank id selects the filter path; any non-empty id, even ";", takes the id path.
		if (id == null || "".equals(id)) {
			param = new HashMap();
			if (bhOne != null && !"".equals(bhOne)) {
				param.put("BH_ONE", bhOne);// 收储宗地编号1
			}
			if (bhThree != null && !"".equals(bhThree)) {
				param.put("BH_THREE", bhThree);// 收储宗地编号3
			}
			if (scdw != null && !"".equals(scdw)) {
				param.put("SCDW", scdw);// 收储单位
			}
			if (dkmc != null && !"".equals(dkmc)) {
				param.put("DKMC", dkmc);// 地块名称
			}
			if (tdwz != null && !"".equals(tdwz)) {
				param.put("TDWZ", tdwz);// 坐落
			}
			// mj is a Double, which never equals "", so only a null mj keeps MJ out of the filter.
			if (mj != null && !"".equals(mj)) {
				param.put("MJ", mj);// 面积
			}
			if (bz != null && !"".equals(bz)) {
				param.put("BZ", bz);// 备注
			}
			tdcbScList = (List<HashMap>)publicDao.getObjectListByIbatisStr(param, "get_tdcb_tz");
			System.out.println(tdcbScList.size());
			// Each null column becomes "" so that the template never receives a null cell.
			for (int j = 0; j < tdcbScList.size(); j++) {
				String[] strs = new String[7];
				if (tdcbScList.get(j).get("BH_ONE") == null) {// 编号
					strs[0] = "";
				} else {
					strs[0] = tdcbScList.get(j).get("BH_ONE").toString(); 
				}
				if (tdcbScList.get(j).get("BH_THREE") == null) {// 编号
					strs[1] = "";
				} else {
					strs[1] = tdcbScList.get(j).get("BH_THREE").toString();
				}
				if (tdcbScList.get(j).get("SCDW") == null) {// 收储单位
					strs[2] = "";
				} else {
					strs[2] = tdcbScList.get(j).get("SCDW").toString();
				}
				if (tdcbScList.get(j).get("DKMC") == null) {// 地块名称
					strs[3] = "";
				} else {
					strs[3] = tdcbScList.get(j).get("DKMC").toString();
				}
				if (tdcbScList.get(j).get("TDWZ") == null) {// 坐落
					strs[4] = "";
				} else {
					strs[4] = tdcbScList.get(j).get("TDWZ").toString();
				}
				if (tdcbScList.get(j).get("MJ") == null) {// 面积
					strs[5] = "";
				} else {
					strs[5] = tdcbScList.get(j).get("MJ").toString();
				}
				if (tdcbScList.get(j).get("BZ") == null) {// 备注
					strs[6] = "";
				} else {
					strs[6] = tdcbScList.get(j).get("BZ").toString();
				}
				retList.add(strs);
			}

		} else {
			// String.split drops trailing empty pieces, so "12;34;" yields ["12", "34"].
			String[] idList = id.split(";");
			retList = getResult(idList);
		}
		String title = null;
		HashMap<String, List<String[]>> map = new HashMap<String, List<String[]>>();
		ExcelBean eb = new ExcelBean();

		// The ExcelBean appears to fill the template region "group1" from this list.
		map.put("group1", retList);
		eb.setGroupMap(map);
		HttpServletRequest request = ServletActionContext.getRequest();
		eb.setExcelTemplate("土地储备地块收储台账表.xls");
		eb.setExcelXml("土地储备地块收储台账表.xml");
		eb.printExcel(request);
		return "excel";
	}

	// Runs one get_tdcb_tz query per id piece and adds a row only when that query returns exactly
	// one record; ids that match nothing or several records add nothing. The list is built by
	// splitting the id field again.
	public List<String[]> getResult(String[] idList) {
		List<String[]> retList = new ArrayList<String[]>();
		idList = id.split(";");
		for (int j = 0; j < idList.length; j++) {
			HashMap param = new HashMap();
			// An empty piece, as the middle of "12;;34", puts no SCHQID key, so that query runs
			// without the id filter.
			if (idList[j] != null && !"".equals(idList[j])) {
				param.put("SCHQID", idList[j]);
			}
			tdcbScList = (List<HashMap>)publicDao.getObjectListByIbatisStr(param, "get_tdcb_tz");

			System.out.println(tdcbScList.size());

			// With ids "12;34", where 12 matches one record and 34 matches none, the result holds
			// one row.
			if (tdcbScList.size() == 1) {
				String[] strs = new String[7];
				if (tdcbScList.get(0).get("BH_ONE") == null) {// 编号
					strs[0] = "";
				} else {
					strs[0] = tdcbScList.get(0).get("BH_ONE").toString();
				}
				if (tdcbScList.get(0).get("BH_THREE") == null) {// 编号
					strs[1] = "";
				} else {
					strs[1] = tdcbScList.get(0).get("BH_THREE").toString();
				}
				if (tdcbScList.get(0).get("SCDW") == null) {// 收储单位
					strs[2] = "";
				} else {
					strs[2] = tdcbScList.get(0).get("SCDW").toString();
				}
				if (tdcbScList.get(0).get("DKMC") == null) {// 地块名称
					strs[3] = "";
				} else {
					strs[3] = tdcbScList.get(0).get("DKMC").toString();
				}
				if (tdcbScList.get(0).get("TDWZ") == null) {// 坐落
					strs[4] = "";
				} else {
					strs[4] = tdcbScList.get(0).get("TDWZ").toString();
				}
				if (tdcbScList.get(0).get("MJ") == null) { // 面积
					strs[5] = "";
				} else {
					strs[5] = tdcbScList.get(0).get("MJ").toString();
				}
				if (tdcbScList.get(0).get("BZ") == null) {// 备注
					strs[6] = "";
				} else {
					strs[6] = tdcbScList.get(0).get("BZ").toString();
				}
				retList.add(strs);
			}
		}
		return retList;
	}

	/**
	 * 删除收储信息
	 */
	public String deleteScxzRel() throws Exception {
		// Failure values are set first, so a blank id or proid gives a failure reply without
		// touching the database.
		message = "操作失败！";
		result = "false";
		// proid is only checked for presence; the delete goes by id alone.
		if (StringUtils.isNotBlank(id) && StringUtils.isNotBlank(proid)) {
			baseDao.delete(TgdxmNzzRelNew.class, id);
			message = "操作成功！";
			result = "true";
		}
		// The response injected through setServletResponse carries the message and result to the
		// caller.
		return PublicUtil.returnAjaxResponse(response, message, result);

	}

	/**
	 * 删除收储信息
	 */
	public String deleteScclRel() throws Exception {
		message = "操作失败！";
		result = "false";
		// The same guard as deleteScxzRel, but this deletes a TdkscRel entity.
		if (StringUtils.isNotBlank(id) && StringUtils.isNotBlank(proid)) {
			baseDao.delete(TdkscRel.class, id);
			message = "操作成功！";
			result = "true";
		}
		return PublicUtil.returnAjaxResponse(response, message, result);

	}
	
	// Exports the yearly statistics from get_tdcb_sctz to the project statistics template, with
	// TJLX set to "NF".
	public String goExcel1() throws Exception {
		HashMap param;
		List<String[]> retList = new ArrayList<String[]>();
			param = new HashMap();
			if(tjlx==null||"".equals(tjlx)){
				tjlx = "NF";
			}
			// For any tjlx other than "NF", no query runs and tdcbPctjList keeps whatever value it
			// already had.
			if ("NF".equals(tjlx)) {
				param.put("TJLX", "NF");// 统计类型
				tdcbPctjList = (List<HashMap>)publicDao.getObjectListByIbatisStr(param, "get_tdcb_sctz"); 
			}
			
			// If the list was never set it stays null, so this check leaves group1 empty and the
			// workbook still prints.
			if (tdcbPctjList != null) {
				for (int j = 0; j < tdcbPctjList.size(); j++) {
					// Only the first five of the eleven slots are filled, in order: year, project
					// count, total area, current area, stock area.
					String[] strs = new String[11];
					if (tdcbPctjList.get(j).get("NF") == null) {// 年份
						strs[0] = "";
					} else {
						strs[0] = tdcbPctjList.get(j).get("NF").toString();
					}
					if (tdcbPctjList.get(j).get("XMZS") == null) {// 项目宗数
						strs[1] = "";
					} else {
						strs[1] = tdcbPctjList.get(j).get("XMZS").toString();
					}
					if (tdcbPctjList.get(j).get("ZMJ") == null) {// 总面积
						strs[2] = "";
					} else {
						strs[2] = tdcbPctjList.get(j).get("ZMJ").toString();
					}
					if (tdcbPctjList.get(j).get("XZZMJ") == null) {// 现状总面积
						strs[3] = "";
					} else {
						strs[3] = tdcbPctjList.get(j).get("XZZMJ").toString();
					}
					if (tdcbPctjList.get(j).get("CLZMJ") == null) {// 存量总面积
						strs[4] = "";
					} else {
						strs[4] = tdcbPctjList.get(j).get("CLZMJ").toString();
					}
					retList.add(strs);
				}

			}
		String title = null;
		HashMap<String, List<String[]>> map = new HashMap<String, List<String[]>>();
		ExcelBean eb = new ExcelBean();

		map.put("group1", retList);
		eb.setGroupMap(map);
		// Both exports take the request from ServletActionContext, not from the injected field.
		HttpServletRequest request = ServletActionContext.getRequest();
		eb.setExcelTemplate("土地储备项目统计台账.xls");
		eb.setExcelXml("土地储备项目统计台账.xml");
		eb.printExcel(request);
		return "excel";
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

	// Lower-case twin of getTdcbScList; both return the same field.
	public List<HashMap> gettdcbScList() {
		return tdcbScList;
	}

	public List<HashMap> getTdcbScList() {
		return tdcbScList;
	}

	public void setTdcbScList(List<HashMap> tdcbScList) {
		this.tdcbScList = tdcbScList;
	}

	// Lower-case twin of setTdcbScList; both write the same field.
	public void settdcbScList(List<HashMap> tdcbScList) {
		this.tdcbScList = tdcbScList;
	}

	// Reads the "true" or "false" flag set by the delete methods; it is unrelated to
	// getResult(String[]).
	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getDkmc() {
		return dkmc;
	}

	public void setDkmc(String dkmc) {
		this.dkmc = dkmc;
	}

	public String getScdw() {
		return scdw;
	}

	public void setScdw(String scdw) {
		this.scdw = scdw;
	}

	public String getTdwz() {
		return tdwz;
	}

	public void setTdwz(String tdwz) {
		this.tdwz = tdwz;
	}

	public Double getMj() {
		return mj;
	}

	public void setMj(Double mj) {
		this.mj = mj;
	}

	public String getTjlx() {
		return tjlx;
	}

	public void setTjlx(String tjlx) {
		this.tjlx = tjlx;
	}

	public String getTjlxvalue() {
		return tjlxvalue;
	}

	public void setTjlxvalue(String tjlxvalue) {
		this.tjlxvalue = tjlxvalue;
	}

	public File getMdbfile() {
		return mdbfile;
	}

	public void setMdbfile(File mdbfile) {
		this.mdbfile = mdbfile;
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

	public List<PublicVo> getXmTypeList() {
		return xmTypeList;
	}

	public void setXmTypeList(List<PublicVo> xmTypeList) {
		this.xmTypeList = xmTypeList;
	}

	public String getBz() {
		return bz;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	public String getBhOne() {
		return bhOne;
	}

	public void setBhOne(String bhOne) {
		this.bhOne = bhOne;
	}

	public String getBhThree() {
		return bhThree;
	}

	public void setBhThree(String bhThree) {
		this.bhThree = bhThree;
	}

	public List<HashMap> getTdcbPctjList() {
		return tdcbPctjList;
	}

	public void setTdcbPctjList(List<HashMap> tdcbPctjList) {
		this.tdcbPctjList = tdcbPctjList;
	}

	

}
