/*
 * Struts 2 action for the 报盘台账 pages: it builds paged query settings for the list views, exports
 * rows to an Excel template, and serves the import page. isNb chooses, through getQueryStr,
 * between two query names, and the listing, statistics and export paths all use it. The listing
 * paths (showBptz, viewBptzxx) only fill a SplitParam with a query name and filter map for the
 * view. The export paths (goExcel, getResult) run the query through PublicDao themselves, turn
 * each row into a fixed 12-column string array, and hand the rows to ExcelBean. Request-bound
 * fields such as id, nf, tjlx and isNb must be set before these methods run.
 */
package cn.syvatec.buildland.web.action.jsyd;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.printexcel.access.ExcelBean;

import com.gtis.config.AppConfig;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Result names returned by the action methods map to these JSPs, and goExcel's "excel" goes to the
 * shared download page.
 */
@Results({ @Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),
		// 批次统计默认页面
		@Result(name = "pctj", location = "/WEB-INF/views/jsyd/jsyd-pctj-xx.jsp"),
		// 导入电子报盘页面
        @Result(name = "dzbp", location = "/WEB-INF/views/jsyd/jsyd-dzbp-import.jsp"),
		// 报盘台账默认页面
		@Result(name = "bptz", location = "/WEB-INF/views/jsyd/jsyd-bptz.jsp"),
		@Result(name = "success", location = "/WEB-INF/views/jsyd/jsyd-bptz-list.jsp") })
public class JsydBptzAction implements ServletRequestAware,
		ServletResponseAware  {

	private HttpServletRequest request;
	private HttpServletResponse response;
	private String proid;
	private String id;
	private SplitParam splitParam;
	private String message;
	private List<HashMap> jsydBptzList;
	private String nf;
	private String xmtype;
    private String pcnd;
    private String pcxm;
    private String pfwh;
    private String tjlx;
    private String tjlxvalue;
    // Bound by its setter; no method shown here reads it.
    private File mdbfile;
    // layerAlias, ompTemplate and ompUrl are filled from configuration in showBptz and read by the
    // view through their getters.
    private String layerAlias;
    private String ompTemplate;
    private String ompUrl;
    // Kept as a string: only "true" or "false" select a query name in getQueryStr.
    private String isNb;

	@Autowired
	BaseDao baseDao;
	@Autowired
	private PublicDao publicDao;
    // Injected by Spring from the bean named xmTypeList and exposed to the views through
    // getXmTypeList.
    @Resource
    @Qualifier("xmTypeList")
    private List<PublicVo> xmTypeList;

	public String execute() throws Exception {
		return "success";
	}

    /**
     * 显示报盘台账
     *
     * @return
     * @throws Exception
     */
    public String showBptz() throws Exception {

        // The three properties are read from AppConfig on every call, so changes to them take
        // effect without rebuilding this action.
        layerAlias = AppConfig.getProperty("jsbp.layer.alias");
        ompTemplate = AppConfig.getProperty("jsbp.omp.template");
        ompUrl=AppConfig.getProperty("omp.url");
        splitParam = new SplitParamImpl();
        // The filter map stays empty, so the default台账 page lists rows with no filter applied.
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
		splitParam.setQueryString(getQueryStr(isNb));
        return "bptz";
    }

	// Maps isNb to a named query: "false" gives get_JSYD_BPTZ, "true" gives get_JSYD_BPTZ_NB, and
	// any other value, null included, gives an empty string.
	private String getQueryStr(String isNb) {
    	String queryStr = "";
		if("false".equals(isNb)){
			queryStr = "get_JSYD_BPTZ";
		}else if("true".equals(isNb)) {
			queryStr = "get_JSYD_BPTZ_NB";
		}
		return queryStr;
		}

	/**
	 * 获取结果集
	 * 
	 * @return
	 * @throws Exception
	 */
	public String viewBptzxx() throws Exception {
		splitParam = new SplitParamImpl();
		HashMap param = new HashMap();
        // Only NF or XMTYPE add a filter, and tjlx names the key. For tjlx "XMTYPE" and tjlxvalue
        // "A" the map is {XMTYPE=A}; any other tjlx leaves the map empty.
        if ("NF".equals(tjlx)) {
            param.put("NF", tjlxvalue);
        } else if ("XMTYPE".equals(tjlx)) {
			param.put("XMTYPE", tjlxvalue);
		}
		splitParam.setQueryParam(param);
		splitParam.setQueryString(getQueryStr(isNb));
		return "pctj";
	}

	/**
	 * 获取批次统计表中数据
	 * 
	 * @return
	 */
	public List<String[]> getResult(String[] idList) {
		// Rows come from the id field rather than from the argument. Each semicolon-separated
		// entry is queried separately by XH, and the results are collected in the order of the
		// entries.
		List<String[]> retList = new ArrayList<String[]>();
		// String.split drops trailing empty strings but keeps inner ones. "3;;5" gives ["3", "",
		// "5"], and "3;5;" gives ["3", "5"].
		idList = id.split(";");
		for (int j = 0; j < idList.length; j++) {
			HashMap param = new HashMap();
			// An empty entry leaves the map without XH, so that query runs with no XH filter.
			if (idList[j] != null && !"".equals(idList[j])) {
				param.put("XH", idList[j]);
			}
			// jsydBptzList is replaced on each pass, so after the loop it holds the result for the
			// last entry.
			jsydBptzList = publicDao.getObjectListByIbatisStr(param, getQueryStr(isNb));
			System.out.println(jsydBptzList.size());
			for (int i = 0; i < jsydBptzList.size(); i++) {
				// A row is added only when the query returns exactly one record for the entry.
				// Zero or several records add nothing for that entry.
				if(jsydBptzList.size()==1){
				// Column positions: 0 NF, 1 PCND, 2 XMTYPE, 3 PCXM, 4 ZMJ, 5 NYDMJ, 6 GDMJ, 7
				// JSYDMJ, 8 WLYDMJ, 9 PFSJ, 10 PFWH, 11 LAND_OWNER. A null value becomes an empty
				// string so every cell holds text.
				String[] strs = new String[12];
				if (jsydBptzList.get(i).get("NF") == null) {
					strs[0] = "";
				} else {
					strs[0] = jsydBptzList.get(i).get("NF").toString();
				}
				if (jsydBptzList.get(i).get("PCND") == null) {
					strs[1] = "";
				} else {
					strs[1] = jsydBptzList.get(i).get("PCND").toString();
				}
				if (jsydBptzList.get(i).get("XMTYPE") == null) {
					strs[2] = "";
				} else {
					strs[2] = jsydBptzList.get(i).get("XMTYPE").toString();
				}
				strs[3] = jsydBptzList.get(i).get("PCXM").toString();
				if (jsydBptzList.get(i).get("ZMJ") == null) {
					strs[4] = "";
				} else {
					strs[4] = jsydBptzList.get(i).get("ZMJ").toString();
				}
				if (jsydBptzList.get(i).get("NYDMJ") == null) {
					strs[5] = "";
				} else {
					strs[5] = jsydBptzList.get(i).get("NYDMJ").toString();
				}
				if (jsydBptzList.get(i).get("GDMJ") == null) {
					strs[6] = "";
				} else {
					strs[6] = jsydBptzList.get(i).get("GDMJ").toString();
				}
				if (jsydBptzList.get(i).get("JSYDMJ") == null) {
					strs[7] = "";
				} else {
					strs[7] = jsydBptzList.get(i).get("JSYDMJ").toString();
				}
				if (jsydBptzList.get(i).get("WLYDMJ") == null) {
					strs[8] = "";
				} else {
					strs[8] = jsydBptzList.get(i).get("WLYDMJ").toString();
				}
				if (jsydBptzList.get(i).get("PFSJ") == null) {
					strs[9] = "";
				} else {
					strs[9] = jsydBptzList.get(i).get("PFSJ").toString();
				}
				if (jsydBptzList.get(i).get("PFWH") == null) {
					strs[10] = "";
				} else {
					strs[10] = jsydBptzList.get(i).get("PFWH").toString();
				}
				if(jsydBptzList.get(i).get("LAND_OWNER")==null){
					strs[11] = "";
				}else{
					strs[11] = jsydBptzList.get(i).get("LAND_OWNER").toString();
				}
				retList.add(strs);
			}
			}
		}
		return retList;
	}

	/**
	 * 将结果集导出到excel
	 * 
	 * @return
	 */

	public String goExcel() throws Exception {
		// Two sources of rows. A non-empty id exports only the listed records through getResult.
		// Otherwise the current filter fields drive one query.
		List<String[]> retList = new ArrayList<String[]>();
		if (id != null && !"".equals(id)) {
			// getResult splits the id field itself, so the array built here does not decide which
			// records are read.
			String[] idList = id.split(";");
			retList = getResult(idList);

		} else {
			// Only non-null, non-empty filter fields become keys. With nf "A", pcxm "" and the
			// others null, the map is {NF=A}, so a blank form field does not narrow the query.
			HashMap param = new HashMap();
			if(nf!=null && !"".equals(nf)){
				param.put("NF", nf);
			}
			if (xmtype != null && !"".equals(xmtype)) {
				param.put("XMTYPE",xmtype);
			}
            if (pcnd != null && !"".equals(pcnd)) {
                param.put("PCND", pcnd);
            }
            if (pcxm != null && !"".equals(pcxm)) {
                param.put("PCXM", pcxm);
            }
            if (pfwh != null && !"".equals(pfwh)) {
                param.put("PFWH", pfwh);
            }

            // The same isNb-selected query name as the list page, so the export matches what the
            // page showed.
            jsydBptzList = publicDao.getObjectListByIbatisStr(param, getQueryStr(isNb));
			System.out.println(jsydBptzList.size());
			for (int j = 0; j < jsydBptzList.size(); j++) {

				// Same 12-column layout as in getResult, and the two must stay in step because
				// both feed the same template.
				String[] strs = new String[12];
				if (jsydBptzList.get(j).get("NF") == null) {
					strs[0] = "";
				} else {
					strs[0] = jsydBptzList.get(j).get("NF").toString();
				}
				if (jsydBptzList.get(j).get("PCND") == null) {
					strs[1] = "";
				} else {
					strs[1] = jsydBptzList.get(j).get("PCND").toString();
				}
				if (jsydBptzList.get(j).get("XMTYPE") == null) {
					strs[2] = "";
				} else {
					strs[2] = jsydBptzList.get(j).get("XMTYPE").toString();
				}
				strs[3] = jsydBptzList.get(j).get("PCXM").toString();
				if (jsydBptzList.get(j).get("ZMJ") == null) {
					strs[4] = "";
				} else {
					strs[4] = jsydBptzList.get(j).get("ZMJ").toString();
				}
				if (jsydBptzList.get(j).get("NYDMJ") == null) {
					strs[5] = "";
				} else {
					strs[5] = jsydBptzList.get(j).get("NYDMJ").toString();
				}
				if (jsydBptzList.get(j).get("GDMJ") == null) {
					strs[6] = "";
				} else {
					strs[6] = jsydBptzList.get(j).get("GDMJ").toString();
				}
				if (jsydBptzList.get(j).get("JSYDMJ") == null) {
					strs[7] = "";
				} else {
					strs[7] = jsydBptzList.get(j).get("JSYDMJ").toString();
				}
				if (jsydBptzList.get(j).get("WLYDMJ") == null) {
					strs[8] = "";
				} else {
					strs[8] = jsydBptzList.get(j).get("WLYDMJ").toString();
				}
				if (jsydBptzList.get(j).get("PFSJ") == null) {
					strs[9] = "";
				} else {
					strs[9] = jsydBptzList.get(j).get("PFSJ").toString();
				}
				if (jsydBptzList.get(j).get("PFWH") == null) {
					strs[10] = "";
				} else {
					strs[10] = jsydBptzList.get(j).get("PFWH").toString();
				}
				if(jsydBptzList.get(j).get("LAND_OWNER")==null){
					strs[11] = "";
				}else{
					strs[11] = jsydBptzList.get(j).get("LAND_OWNER").toString();
				}

				retList.add(strs);
			}
		}
		String title = null;
		HashMap<String, List<String[]>> map = new HashMap<String, List<String[]>>();
		ExcelBean eb = new ExcelBean();
		// All rows go under the single group key "group1", the name ExcelBean receives through
		// setGroupMap.
		map.put("group1", retList);
		eb.setGroupMap(map);
		HttpServletRequest request = ServletActionContext.getRequest();
		// The template and its XML mapping are named together and must describe the same 12-column
		// layout built above.
		eb.setExcelTemplate("建设用地报批台账表.xls");
		eb.setExcelXml("建设用地报批台账表.xml");
		// The workbook is produced from the current request before "excel" routes to the download
		// page.
		eb.printExcel(request);
		return "excel";
	}

    /**
     * 导入电子报盘
     *
     * @return
     * @throws Exception
     */
    public String showImportMdb() throws Exception {
		// Only shows the import page; no data is read here.
		return "dzbp";
    }

	/**
	 * 将输入流写入指定文件，出错时只打印异常
	 */
	public File file_put_contents(String file_name, InputStream is) {
		// Copies the stream in 4096-byte chunks until read returns -1. The input stream is left
		// open for the caller. Any exception is printed and the File is still returned, so the
		// caller cannot tell a partial write from a complete one.
		File file = new File(file_name);
		OutputStream os = null;
		try {
			os = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int len;
			while ((len = is.read(buffer)) != -1) {
				os.write(buffer, 0, len);
			}
			os.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// Closing in finally releases the file handle on both the normal and the exception
				// path.
				os.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return file;
	}

	enum Databasetype {
		ACCESS,
		ORACLE
	}

	// Eight column names, exposed with fieldType through getters and setters. fieldType has 23
	// entries: NUMBER, then nine VARCHAR2(100), then thirteen empty strings.
	String[] field_BL_PROJ_BUILD = { "PB_ID", "BPJ_NO", "PROJ_NAME", "FROM_UNT_NAME", "CREATE_DATE", "RESULT", "REMARK",
			"PROJ_TYPE" };
	String[] fieldType = { "NUMBER", "VARCHAR2(100)", "VARCHAR2(100)", "VARCHAR2(100)", "VARCHAR2(100)", "VARCHAR2(100)",
			"VARCHAR2(100)", "VARCHAR2(100)", "VARCHAR2(100)", "VARCHAR2(100)", "", "", "", "", "", "", "", "", "", "",
			"", "", "" };

	// Called by Struts through ServletResponseAware before the action method runs, so response is
	// set by the time any action method uses it.
	@Override
	public void setServletResponse(HttpServletResponse response) {
		this.response = response;
	}

	// Called by Struts through ServletRequestAware. goExcel fetches the request from
	// ServletActionContext instead of using this field.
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

	// Holds the result of the most recent query made by getResult or goExcel, or null if neither
	// has run.
	public List<HashMap> getJsydBptzList() {
		return jsydBptzList;
	}

	public void setJsydBptzList(List<HashMap> jsydBptzList) {
		this.jsydBptzList = jsydBptzList;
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

	public File getMdbfile() {
		return mdbfile;
	}

	public void setMdbfile(File mdbfile) {
		this.mdbfile = mdbfile;
	}

	public String[] getField_BL_PROJ_BUILD() {
		return field_BL_PROJ_BUILD;
	}

	public void setField_BL_PROJ_BUILD(String[] field_BL_PROJ_BUILD) {
		this.field_BL_PROJ_BUILD = field_BL_PROJ_BUILD;
	}

	public String[] getFieldType() {
		return fieldType;
	}

	public void setFieldType(String[] fieldType) {
		this.fieldType = fieldType;
	}

	public List<PublicVo> getXmTypeList() {
		return xmTypeList;
	}

	public void setXmTypeList(List<PublicVo> xmTypeList) {
		this.xmTypeList = xmTypeList;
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

	public String getNf() {
		return nf;
	}

	public void setNf(String nf) {
		this.nf = nf;
	}

	public String getXmtype() {
		return xmtype;
	}

	public void setXmtype(String xmtype) {
		this.xmtype = xmtype;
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

	public String getIsNb() {
		return isNb;
	}

	// Must be bound from the request before showBptz, viewBptzxx, getResult or goExcel, since each
	// uses it to choose the query.
	public void setIsNb(String isNb) {
		this.isNb = isNb;
	}

}
