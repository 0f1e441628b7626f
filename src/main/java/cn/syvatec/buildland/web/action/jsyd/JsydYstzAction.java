/*
 * Drives a ledger page and its Excel export for rows from the get_JSYD_YSTZ iBatis query. showYstz
 * reads layer, template and URL settings into fields that the ystz view reads through getters, and
 * primes a SplitParam with that query name and the database user. goExcel builds rows in one of
 * two ways: from a semicolon-separated id list, with one query per id through getResult, or from
 * one query filtered by the name, applicant and date fields. It then hands the rows to ExcelBean
 * and forwards to the download page. Both paths flatten each row into the same 11-cell string
 * array, and every query overwrites jsydYstzList.
 */
package cn.syvatec.buildland.web.action.jsyd;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.printexcel.access.ExcelBean;

import com.gtis.config.AppConfig;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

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
 * Maps excel to the shared download page, ystz to the ledger page and success to the list page.
 */
@Results({
        @Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),
        @Result(name = "ystz", location = "/WEB-INF/views/jsyd/jsyd-ystz.jsp"),
        @Result(name = "success", location = "/WEB-INF/views/jsyd/jsyd-ystz-list.jsp"),
})
public class JsydYstzAction implements ServletRequestAware, ServletResponseAware {

    private HttpServletRequest request;
    private HttpServletResponse response;
    private String proid;
    private String id;
    private SplitParam splitParam;
    private String message;
    @Autowired
    BaseDao baseDao;
    @Autowired
    private PublicDao publicDao;
    // Holds the rows of the latest get_JSYD_YSTZ call. getResult replaces it once per id, so after
    // a selected-id export it holds only the last id's rows.
    private List<HashMap> jsydYstzList;// 预审台账查询结果
    private String xmmc = null;// 查询条件项目名称
    private String sjdJjr = null;// 查询条件的申请人
    // Passed to the query as QSRQ only when non-empty. The string is not parsed here, so its
    // format is whatever the query accepts.
    private String qsrq = null;// 查询条件的签收日期
    private String jsrq = null;// 查询条件的结束日期
    private String layerAlias;
    private String ompTemplate;
    private String ompUrl;


    // Returns success, which maps to the list page, without loading any data.
    public String execute() throws Exception {
        return "success";
    }

    /**
     * 显示建设用地预审台账页面
     *
     * @throws Exception
     */
    public String showYstz() throws Exception {
        // These three settings are only stored for the ystz view to read through getters. A
        // missing key leaves the field with whatever AppConfig returns.
        layerAlias = AppConfig.getProperty("ysdk.layer.alias");
        ompTemplate = AppConfig.getProperty("ysdk.omp.template");
        ompUrl = AppConfig.getProperty("omp.url");
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        // The configured database user is the only query parameter given to the paged query; the
        // ledger filter fields are not applied here.
        String pfuser = AppConfig.getProperty("egov.db.username");
        param.put("pfuser", pfuser);
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_JSYD_YSTZ");
        return "ystz";
    }

    /**
     * 按选中的项目编号逐个查询台账记录
     */
    public List<String[]> getResult(String idList[]) {
        // Rows are collected in id order, and each id contributes at most one row.
        List<String[]> retList = new ArrayList<String[]>();
        // The ids are taken by splitting the id field on semicolons, replacing the argument, so id
        // must be non-null when this is called.
        idList = id.split(";");
        for (int j = 0; j < idList.length; j++) {
            HashMap param = new HashMap();
            // An empty segment, as between two adjacent semicolons, sends the query with no
            // PROJECTID at all.
            if (idList[j] != null && !"".equals(idList[j])) {
                param.put("PROJECTID", idList[j]);
            }
            //查询要用的过程
            jsydYstzList = publicDao.getObjectListByIbatisStr(param, "get_JSYD_YSTZ");
            System.out.println(jsydYstzList.size());
            // A record is exported only when the query returns exactly one row. Zero or several
            // rows for an id add nothing, so an empty segment whose unfiltered query returns many
            // rows is dropped.
            if (jsydYstzList.size() == 1) {
                String[] strs = new String[11];
                // Column 0 is the id's position in the split list, not a running row count. With
                // ids "a;b;c" where b has no single match, the rows are numbered 0 and 2.
                strs[0] = j + "";
                // Each null column becomes an empty string, so none of the 11 cells holds null.
                if (jsydYstzList.get(0).get("XMMC") == null) {
                    strs[1] = "";
                } else {
                    strs[1] = jsydYstzList.get(0).get("XMMC").toString(); //项目名称
                }
                if (jsydYstzList.get(0).get("SJD_JJR") == null) {
                    strs[2] = "";
                } else {
                    strs[2] = jsydYstzList.get(0).get("SJD_JJR").toString();  //申报人
                }
                if (jsydYstzList.get(0).get("HYFL") == null) {
                    strs[3] = "";
                } else {
                    strs[3] = jsydYstzList.get(0).get("HYFL").toString();  //经济行业门类
                }
                if (jsydYstzList.get(0).get("XMPZLX") == null) {
                    strs[4] = "";
                } else {
                    strs[4] = jsydYstzList.get(0).get("XMPZLX").toString();  //项目批准类型
                }
                if (jsydYstzList.get(0).get("XMPZJG") == null) {
                    strs[5] = "";
                } else {
                    strs[5] = jsydYstzList.get(0).get("XMPZJG").toString();  //项目批准结果
                }
                if (jsydYstzList.get(0).get("XMNJDD") == null) {
                    strs[6] = "";
                } else {
                    strs[6] = jsydYstzList.get(0).get("XMNJDD").toString();  //项目拟建地点
                }
                if (jsydYstzList.get(0).get("XMTZ") == null) {
                    strs[7] = "";
                } else {
                    strs[7] = jsydYstzList.get(0).get("XMTZ").toString();  //项目投资额
                }
                if (jsydYstzList.get(0).get("YDZGM") == null) {
                    strs[8] = "";
                } else {
                    strs[8] = jsydYstzList.get(0).get("YDZGM").toString();  //用地总规模
                }
                if (jsydYstzList.get(0).get("RQ") == null) {
                    strs[9] = "";
                } else {
                    strs[9] = jsydYstzList.get(0).get("RQ").toString(); //日期
                }
                // The last of the 11 cells is always blank; only columns 0 to 9 carry data.
                strs[10] = "";
                retList.add(strs);
            }
        }
        return retList;
    }

    /**
     * 建设用地预审台账导出EXCEL
     */
    public String goExcel() throws Exception {
        // Starts empty, so ExcelBean receives an empty list, not null, when no rows match.
        List<String[]> retList = new ArrayList<String[]>();
        String[] idList = id != null ? id.split(";") : null;
        // A non-empty id selects export of the chosen records and ignores the four filter fields;
        // otherwise the filters decide which rows are exported.
        if (id != null && !"".equals(id)) {
            retList = getResult(idList);
        } else {
            // Each filter is added only when non-empty, so with all four blank the query runs with
            // an empty map.
            HashMap param = new HashMap();
            if (xmmc != null && !"".equals(xmmc)) {
                param.put("XMMC", xmmc);
            }
            if (sjdJjr != null && !"".equals(sjdJjr)) {
                param.put("SJD_JJR", sjdJjr);
            }
            if (qsrq != null && !"".equals(qsrq)) {
                param.put("QSRQ", qsrq);
            }
            if (jsrq != null && !"".equals(jsrq)) {
                param.put("JSRQ", jsrq);
            }
            // 获取符合条件的内容
            jsydYstzList = publicDao.getObjectListByIbatisStr(param, "get_JSYD_YSTZ");
            System.out.println(jsydYstzList.size());
            // Unlike getResult, every returned row is kept, and column 0 is the row's 0-based
            // position in the result.
            for (int j = 0; j < jsydYstzList.size(); j++) {
                String[] strs = new String[11];
                strs[0] = j + "";
                if (jsydYstzList.get(j).get("XMMC") == null) {
                    strs[1] = "";
                } else {
                    strs[1] = jsydYstzList.get(j).get("XMMC").toString(); //项目名称
                }
                if (jsydYstzList.get(j).get("SJD_JJR") == null) {
                    strs[2] = "";
                } else {
                    strs[2] = jsydYstzList.get(j).get("SJD_JJR").toString();  //申报人
                }
                if (jsydYstzList.get(j).get("HYFL") == null) {
                    strs[3] = "";
                } else {
                    strs[3] = jsydYstzList.get(j).get("HYFL").toString();  //经济行业门类
                }
                if (jsydYstzList.get(j).get("XMPZLX") == null) {
                    strs[4] = "";
                } else {
                    strs[4] = jsydYstzList.get(j).get("XMPZLX").toString();  //项目批准类型
                }
                if (jsydYstzList.get(j).get("XMPZJG") == null) {
                    strs[5] = "";
                } else {
                    strs[5] = jsydYstzList.get(j).get("XMPZJG").toString();  //项目批准结果
                }
                if (jsydYstzList.get(j).get("XMNJDD") == null) {
                    strs[6] = "";
                } else {
                    strs[6] = jsydYstzList.get(j).get("XMNJDD").toString();  //项目拟建地点
                }
                if (jsydYstzList.get(j).get("XMTZ") == null) {
                    strs[7] = "";
                } else {
                    strs[7] = jsydYstzList.get(j).get("XMTZ").toString();  //项目投资额
                }
                if (jsydYstzList.get(j).get("YDZGM") == null) {
                    strs[8] = "";
                } else {
                    strs[8] = jsydYstzList.get(j).get("YDZGM").toString();  //用地总规模
                }
                if (jsydYstzList.get(j).get("RQ") == null) {
                    strs[9] = "";
                } else {
                    strs[9] = jsydYstzList.get(j).get("RQ").toString(); //日期
                }
                strs[10] = "";
                retList.add(strs);
            }
        }

        String title = null;
        // The rows become the single entry, keyed group1, of the map handed to ExcelBean.
        HashMap<String, List<String[]>> map = new HashMap<String, List<String[]>>();
        ExcelBean eb = new ExcelBean();
        map.put("group1", retList);
        eb.setGroupMap(map);
        // The request is fetched from ServletActionContext into a local that shadows the injected
        // request field; both come from the current Struts request.
        HttpServletRequest request = ServletActionContext.getRequest();
        // The workbook template and its XML companion are named by file name only, and both share
        // the ledger table name.
        eb.setExcelTemplate("建设用地预审台账表.xls");
        eb.setExcelXml("建设用地预审台账表.xml");
        eb.printExcel(request);
        // excel forwards to DownExcel.jsp, as declared in the Results annotation.
        return "excel";
    }

    // Struts calls this and setServletRequest through the aware interfaces before the action
    // method. goExcel itself uses ServletActionContext rather than these fields.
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

    public List<HashMap> getJsydYstzList() {
        return jsydYstzList;
    }

    public void setJsydYstzList(List<HashMap> jsydYstzList) {
        this.jsydYstzList = jsydYstzList;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getSjdJjr() {
        return sjdJjr;
    }

    public void setSjdJjr(String sjdJjr) {
        this.sjdJjr = sjdJjr;
    }

    public String getQsrq() {
        return qsrq;
    }

    public void setQsrq(String qsrq) {
        this.qsrq = qsrq;
    }

    public String getJsrq() {
        return jsrq;
    }

    public void setJsrq(String jsrq) {
        this.jsrq = jsrq;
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
}
