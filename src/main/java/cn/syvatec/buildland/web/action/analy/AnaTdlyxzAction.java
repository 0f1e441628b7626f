/*
 * Builds the current land-use overlay pages for one project. `execute` loads project info and the
 * overlay rows, converts the rows' areas to hectares and chooses the display year.
 * `openTdlyxzTbList` repeats that preparation, then folds the rows into a fixed table of land
 * codes with subtotals per group and a grand total. That fold removes the consumed rows from
 * `tdlyxzList`. `goPagePrint` writes print XML for the project record straight to the response.
 * Every path reads `proid`, which must be bound before the action method runs.
 */
package cn.syvatec.buildland.web.action.analy;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.AnaTdlyxz;
import cn.syvatec.buildland.entity.BlPlotSchqb;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.AnalysisService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 图斑分析，与土地利用现状图叠加数据统计页面
 *
 */
@Results({@Result(name = "success", location = "/WEB-INF/views/analy/ana-tdlyxz-list.jsp"),@Result(name = "dltblist", location = "/WEB-INF/views/analy/ana-tdlyxz-dltb-list.jsp")})
public class AnaTdlyxzAction implements ServletRequestAware, ServletResponseAware {

    private HttpServletRequest request;
    private HttpServletResponse response;
    private String proid;//项目ID
    private String schcId;
    private String message;
    private String result;
    private BlPlotSchqb plotSchqb;


    @Autowired
    BaseDao baseDao;
    @Autowired
    private PublicDao publicDao;
    @Autowired
    AnalysisService analysisService;

    private String busiType;
    private String pageName;

    // Overlay rows in hectares. After `openTdlyxzTbList`, it holds only the rows the code table
    // did not consume.
    private List<AnaTdlyxz> tdlyxzList;
    private HashMap<String, String> projMap;

    // Filled by Spring with the bean named `tdlyxzYearList`, not from request parameters.
    @Resource
    @Qualifier("tdlyxzYearList")
    private List<PublicVo> tdlyxzYearList;//年份列表

    private String year;


    // One row per entry of the fixed code table, built only by `openTdlyxzTbList`. `dlmc` holds
    // the code itself rather than a name.
    private List<AnaTdlyxz> dlmjList;


    public String execute() throws Exception {

        //初始化项目信息
        projMap = analysisService.initProjMap(proid);

        tdlyxzList = analysisService.getAnaTdlyxzListByProid(proid);
        tdlyxzList = initAnaTdlyxzList(tdlyxzList);
        // The first row's target year is taken as the year for the whole list. An empty list, or a
        // `null` year, falls back to `CalendarUtil.getCurrYear()`.
        if (tdlyxzList.size() > 0 && tdlyxzList.get(0).getGoalYear() != null) {
            year = tdlyxzList.get(0).getGoalYear().toString();
        } else {
            year = CalendarUtil.getCurrYear();
        }
        return "success";
    }

    public String openTdlyxzTbList() throws Exception {

        //初始化项目信息
        projMap = analysisService.initProjMap(proid);

        tdlyxzList = analysisService.getAnaTdlyxzListByProid(proid);
        tdlyxzList = initAnaTdlyxzList(tdlyxzList);
        if (tdlyxzList.size() > 0 && tdlyxzList.get(0).getGoalYear() != null) {
            year = tdlyxzList.get(0).getGoalYear().toString();
        } else {
            year = CalendarUtil.getCurrYear();
        }

        //生成地类分类数据
        String[] dlArray = {"011", "012", "013", "021", "022", "023", "031", "032", "033", "041", "042", "104", "114", "117", "122", "123", "1", "201", "202", "203", "204", "205", "2", "043", "111", "112", "115", "116", "119", "124", "125", "126", "127", "3", "0"};
        // The array order defines the table. Detail codes come first, then a one-character row
        // ("1", "2", "3") that closes each group, and a final "0" for the grand total. A code
        // placed after a closing row is counted in the next group.
        dlmjList = new ArrayList<AnaTdlyxz>();
        for (int i = 0; i < dlArray.length; i++) {
            AnaTdlyxz vo = new AnaTdlyxz();
            vo.setDldm(dlArray[i]);
            vo.setDlmc(dlArray[i]);
            vo.setAnaArea(0.0);
            dlmjList.add(vo);
        }

        //填值、求一级地类面积
        Double hjArea = 0.0, xjArea = 0.0;
        for (int i = 0; i < dlmjList.size(); i++) {
            AnaTdlyxz rowVo = dlmjList.get(i);

            // A one-character code marks a subtotal row. It takes the sum of the detail rows since
            // the previous subtotal and adds it to the grand total. For example, detail rows of
            // 1.5 and 2.25 before "1" give 3.75, and `xjArea` then resets for the next group.
            if (rowVo.getDldm().length() == 1) {
                // Only the displayed subtotal is rounded; `hjArea` accumulates the unrounded sum.
                rowVo.setAnaArea(CommonUtil.doubleToDouble(xjArea, 4, false));
                hjArea += xjArea;
                xjArea = 0.0;
            } else {
                Double tempArea = 0.0;
                for (int j = 0; j < tdlyxzList.size(); j++) {
                    AnaTdlyxz colVo = tdlyxzList.get(j);
                    // Duplicate source rows with the same code are summed into one table row. Rows
                    // with a `null` or non-positive area are skipped and stay in `tdlyxzList`.
                    if (StringUtils.isNotBlank(colVo.getDldm()) && StringUtils.equals(rowVo.getDldm(), colVo.getDldm())) {
                        if (colVo.getAnaArea() != null && colVo.getAnaArea() > 0) {
                            tempArea += colVo.getAnaArea();
                            // The matched row is removed so that `tdlyxzList` ends up holding only
                            // rows whose codes are not in the table. `j--` keeps the loop from
                            // skipping the element that shifts into index `j`.
                            tdlyxzList.remove(j);
                            j--;
                        }
                    }
                }
                rowVo.setAnaArea(tempArea);
                xjArea += tempArea;
            }
            dlmjList.set(i, rowVo);
        }
        //设置总计
        AnaTdlyxz vo = dlmjList.get(dlmjList.size() - 1);
        // The "0" row already passed through the subtotal branch with an empty group. It is
        // overwritten here with `hjArea`, the sum of the three group subtotals.
        vo.setDldm("0");
        vo.setDlmc("0");
        vo.setAnaArea(hjArea);
        dlmjList.set(dlmjList.size() - 1, vo);

        return "dltblist";
    }


    // Converts the areas on the existing row objects from square metres to hectares. A `null` list
    // becomes an empty list, so the `size()` checks in both actions never see `null`.
    private List<AnaTdlyxz> initAnaTdlyxzList(List<AnaTdlyxz> anaList) {
        if (anaList == null) anaList = new ArrayList<AnaTdlyxz>();

        for (int i = 0; i < anaList.size(); i++) {
            AnaTdlyxz proj = anaList.get(i);
            if (proj.getAnaArea() != null) {
                proj.setAnaArea(CommonUtil.doubleToDouble(proj.getAnaArea() / 10000, 4, false));//平方米转公顷
            }
        }
        return anaList;
    }

    public String goPagePrint() throws Exception {
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();

        BlPlotSchqb vo = new BlPlotSchqb();
        // Falls back to an empty entity when `proid` is blank or has no record, so the XML is
        // still produced.
        if (StringUtils.isNotBlank(proid)) {
            vo = baseDao.getById(BlPlotSchqb.class, proid);
            if (vo == null) vo = new BlPlotSchqb();
        }
        xml.append(xmlBuildHelper.voToXml(vo)); //返回xml数据
        String res = xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());
        // The content type is set before `getWriter` is called, so the XML is written in GBK.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    @Override
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    @Override
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getSchcId() {
        return schcId;
    }

    public void setSchcId(String schcId) {
        this.schcId = schcId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public BlPlotSchqb getPlotSchqb() {
        return plotSchqb;
    }

    public void setPlotSchqb(BlPlotSchqb plotSchqb) {
        this.plotSchqb = plotSchqb;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public List<AnaTdlyxz> getTdlyxzList() {
        return tdlyxzList;
    }

    public void setTdlyxzList(List<AnaTdlyxz> tdlyxzList) {
        this.tdlyxzList = tdlyxzList;
    }

    public HashMap<String, String> getProjMap() {
        return projMap;
    }

    public void setProjMap(HashMap<String, String> projMap) {
        this.projMap = projMap;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<PublicVo> getTdlyxzYearList() {
        return tdlyxzYearList;
    }

    public void setTdlyxzYearList(List<PublicVo> tdlyxzYearList) {
        this.tdlyxzYearList = tdlyxzYearList;
    }

    public List<AnaTdlyxz> getDlmjList() {
        return dlmjList;
    }

    public void setDlmjList(List<AnaTdlyxz> dlmjList) {
        this.dlmjList = dlmjList;
    }
}
