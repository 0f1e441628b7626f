/*
 * Builds a per-year statistics table from three named iBatis queries, either for display in a page
 * (execute) or as a spreadsheet download (goExcel). Both entry points run the same steps: load the
 * main per-year list and two per-year count lists, then copy each year's XMGS count into the main
 * rows as CRGS and HBGS while keeping running sums. The sums are written into the row whose NF is
 * "合计". The isNb request flag chooses between the _NB query variants and the plain ones, and the
 * three list fields hold the results for the view.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.printexcel.access.ExcelBean;

import com.gtis.config.AppConfig;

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
 * The "success" result renders the list page, and "excel" forwards to the shared download page
 * after goExcel has produced the workbook.
 */
@Results({@Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),
        @Result(name = "success", location = "/WEB-INF/views/landsource/gdtj-tz-list.jsp")})
public class GdtjTzAction implements ServletRequestAware, ServletResponseAware {
    private HttpServletRequest request;
    private HttpServletResponse response;
    private String message;
    private String landsourceURL;
    private String tjlx;//统计类型
    // Only the exact string "true" selects the _NB statements; null, "TRUE" or any other value
    // selects the plain ones.
    private String isNb;
    private List<HashMap> gdtjtzList; // 供地情况查询结果列表
    private List<HashMap> gdtjtzCrList; // 各年份出让个数查询结果列表
    private List<HashMap> gdtjtzHbList; // 各年份HB个数查询结果列表

    @Autowired
    BaseDao baseDao;

    @Autowired
    private PublicDao publicDao;

    // Fills landsourceURL and the three list fields for the list page, then returns "success".
    public String execute() throws Exception {
        landsourceURL = AppConfig.getProperty("landsource.url");
        // 条件
        HashMap param = new HashMap();
        //根据isNb参数，判断查询内部数据还是非内部数据
        if ("true".equals(isNb)){
            // The same empty parameter map goes to every statement, so nothing from the request
            // filters the results.
            gdtjtzCrList = publicDao.getObjectListByIbatisStr(param, "get_GDTJ_CR_NB");
            gdtjtzHbList = publicDao.getObjectListByIbatisStr(param, "get_GDTJ_TZ_HB_NB");
            gdtjtzList = publicDao.getObjectListByIbatisStr(param, "get_GDTJ_TZ_NB");
        }else{
            gdtjtzCrList = publicDao.getObjectListByIbatisStr(param, "get_GDTJ_CR");
            gdtjtzHbList = publicDao.getObjectListByIbatisStr(param, "get_GDTJ_TZ_HB");
            gdtjtzList = publicDao.getObjectListByIbatisStr(param, "get_GDTJ_TZ");
        }
        //判断是否出让年份和对应年份的出让个数，并进行合计
        int sumCrgs = 0;
        // Nested scan: for each main row, every count row with an equal NF copies its XMGS into
        // CRGS and adds it to sumCrgs. Every main row must have a non-null NF, or nf.equals
        // throws. A year with no matching count row gets no CRGS key at all.
        for (int i = 0; i < gdtjtzList.size(); i++) {
            String nf = (String) gdtjtzList.get(i).get("NF");
            // The total row receives the sum of the rows above it, so it must come last. For
            // example, rows 2019, 2020, 合计 with counts 3 and 5 give CRGS 8 on the total row.
            if (nf.equals("合计")) {
                gdtjtzList.get(i).put("CRGS", sumCrgs);
            }
            for (int j = 0; j < gdtjtzCrList.size(); j++) {
                String crnf = (String) gdtjtzCrList.get(j).get("NF");
                if (nf.equals(crnf)) {
                    gdtjtzList.get(i).put("CRGS", gdtjtzCrList.get(j).get("XMGS"));
                    // XMGS is parsed through toString, so a non-integer value throws
                    // NumberFormatException and aborts the request.
                    sumCrgs += Integer.valueOf(gdtjtzCrList.get(j).get("XMGS").toString());
                }
            }

        }
        //按年份填入对应的HB个数，并进行合计
        int sumHbgs = 0;
        // Same merge as above for the HB counts, kept in a separate sum so the two totals stay
        // independent.
        for (int i = 0; i < gdtjtzList.size(); i++) {
            String nf = (String) gdtjtzList.get(i).get("NF");
            if (nf.equals("合计")) {
                gdtjtzList.get(i).put("HBGS", sumHbgs);
            }
            for (int j = 0; j < gdtjtzHbList.size(); j++) {
                String hbnf = (String) gdtjtzHbList.get(j).get("NF");
                if (nf.equals(hbnf)) {
                    gdtjtzList.get(i).put("HBGS", gdtjtzHbList.get(j).get("XMGS"));
                    sumHbgs += Integer.valueOf(gdtjtzHbList.get(j).get("XMGS").toString());
                }
            }

        }

        return "success";
    }

    // Runs the same load and merge as execute, flattens each row into a string array, and hands
    // the rows to ExcelBean to print the workbook from the template.
    public String goExcel() throws Exception {
        List<String[]> retList = new ArrayList<String[]>();
        HashMap param = new HashMap();

        if ("true".equals(isNb)){
            gdtjtzCrList = publicDao.getObjectListByIbatisStr(param, "get_GDTJ_CR_NB");
            gdtjtzHbList = publicDao.getObjectListByIbatisStr(param, "get_GDTJ_TZ_HB_NB");
            gdtjtzList = publicDao.getObjectListByIbatisStr(param, "get_GDTJ_TZ_NB");
        }else{
            gdtjtzCrList = publicDao.getObjectListByIbatisStr(param, "get_GDTJ_CR");
            gdtjtzHbList = publicDao.getObjectListByIbatisStr(param, "get_GDTJ_TZ_HB");
            gdtjtzList = publicDao.getObjectListByIbatisStr(param, "get_GDTJ_TZ");
        }
        // This merge duplicates the one in execute so that the export matches the page; a change
        // to one copy must also be made in the other.
        int sumCrgs = 0;
        for (int i = 0; i < gdtjtzList.size(); i++) {
            String nf = (String) gdtjtzList.get(i).get("NF");
            if (nf.equals("合计")) {
                gdtjtzList.get(i).put("CRGS", sumCrgs);
            }
            for (int j = 0; j < gdtjtzCrList.size(); j++) {
                String crnf = (String) gdtjtzCrList.get(j).get("NF");
                if (nf.equals(crnf)) {
                    gdtjtzList.get(i).put("CRGS", gdtjtzCrList.get(j).get("XMGS"));
                    sumCrgs += Integer.valueOf(gdtjtzCrList.get(j).get("XMGS").toString());
                }
            }

        }
        //按年份填入对应的HB个数，并进行合计
        int sumHbgs = 0;
        for (int i = 0; i < gdtjtzList.size(); i++) {
            String nf = (String) gdtjtzList.get(i).get("NF");
            if (nf.equals("合计")) {
                gdtjtzList.get(i).put("HBGS", sumHbgs);
            }
            for (int j = 0; j < gdtjtzHbList.size(); j++) {
                String hbnf = (String) gdtjtzHbList.get(j).get("NF");
                if (nf.equals(hbnf)) {
                    gdtjtzList.get(i).put("HBGS", gdtjtzHbList.get(j).get("XMGS"));
                    sumHbgs += Integer.valueOf(gdtjtzHbList.get(j).get("XMGS").toString());
                }
            }

        }
        if (gdtjtzList != null) {
            for (int j = 0; j < gdtjtzList.size(); j++) {
                // Each spreadsheet row has 11 cells: year, CRGS, CRMJ, HBGS, HBMJ, XMGS and ZMJ in
                // cells 0 to 6. A missing or null value becomes an empty string rather than
                // "null".
                String[] strs = new String[11];
                if (gdtjtzList.get(j).get("NF") == null) {
                    strs[0] = "";
                } else {
                    strs[0] = gdtjtzList.get(j).get("NF").toString();
                }
                if (gdtjtzList.get(j).get("CRGS") == null) {
                    strs[1] = "";
                } else {
                    strs[1] = gdtjtzList.get(j).get("CRGS").toString();
                }
                if (gdtjtzList.get(j).get("CRMJ") == null) {
                    strs[2] = "";
                } else {
                    strs[2] = gdtjtzList.get(j).get("CRMJ").toString();
                }
                if (gdtjtzList.get(j).get("HBGS") == null) {
                    strs[3] = "";
                } else {
                    strs[3] = gdtjtzList.get(j).get("HBGS").toString();
                }
                if (gdtjtzList.get(j).get("HBMJ") == null) {
                    strs[4] = "";
                } else {
                    strs[4] = gdtjtzList.get(j).get("HBMJ").toString();
                }
                if (gdtjtzList.get(j).get("XMGS") == null) {
                    strs[5] = "";
                } else {
                    strs[5] = gdtjtzList.get(j).get("XMGS").toString();
                }
                if (gdtjtzList.get(j).get("ZMJ") == null) {
                    strs[6] = "";
                } else {
                    strs[6] = gdtjtzList.get(j).get("ZMJ").toString();
                }
                // Cells 7 to 10 are always blank in this export.
                strs[7] = "";
                strs[8] = "";
                strs[9] = "";
                strs[10] = "";
                retList.add(strs);
            }
        }
        String title = null;
        HashMap<String, List<String[]>> map = new HashMap<String, List<String[]>>();
        ExcelBean eb = new ExcelBean();
        // All rows go into a single group keyed "group1" in the map given to ExcelBean.
        map.put("group1", retList);
        eb.setGroupMap(map);
        HttpServletRequest request = ServletActionContext.getRequest();
        // The template and its XML mapping are named by file name only; ExcelBean resolves where
        // those files live.
        eb.setExcelTemplate("供地统计台账.xls");
        eb.setExcelXml("供地统计台账.xml");

        // The workbook is printed using the current request, which Struts' ServletActionContext
        // supplies for this thread.
        eb.printExcel(request);
        return "excel";
    }

    public String getTjlx() {
        return tjlx;
    }

    public void setTjlx(String tjlx) {
        this.tjlx = tjlx;
    }

    // Struts calls this through ServletResponseAware before the action method runs.
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    // Struts calls this through ServletRequestAware before the action method runs.
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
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

    public List<HashMap> getGdtjtzList() {
        return gdtjtzList;
    }

    public void setGdtjtzList(List<HashMap> gdtjtzList) {
        this.gdtjtzList = gdtjtzList;
    }

    public String getLandsourceURL() {
        return landsourceURL;
    }

    public void setLandsourceURL(String landsourceURL) {
        this.landsourceURL = landsourceURL;
    }

    public String getIsNb() {
        return isNb;
    }

    public void setIsNb(String isNb) {
        this.isNb = isNb;
    }
}
