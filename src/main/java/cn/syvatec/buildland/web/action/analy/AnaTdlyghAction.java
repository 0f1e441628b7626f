/*
 * Builds the land-use planning overlay page for one project (`proid`) and its print data.
 * `execute` first loads project info. It then builds two land-category total maps through
 * `countGhfxjgMap`, each from a pair of plan-type codes, and finally loads every overlay row and
 * converts it with `initAnaTdlyghList`. Both helpers read `proid`, so it must be set before
 * `execute` runs. `goPagePrint` is a separate request path that writes print XML straight to the
 * response. It depends only on `proid` and on the response injected through `setServletResponse`.
 */
package cn.syvatec.buildland.web.action.analy;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.AnaTdlygh;
import cn.syvatec.buildland.entity.BlPlotSchqb;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.AnalysisService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 图斑数据分析，与土地利用规划叠加统计结果
 */
@Results({@Result(name = "success", location = "/WEB-INF/views/analy/ana-tdlygh-list.jsp")})
public class AnaTdlyghAction implements ServletRequestAware, ServletResponseAware {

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

    // Every overlay row for the project after `initAnaTdlyghList`: areas in hectares, and short
    // plan-type codes replaced by their names for display.
    private List<AnaTdlygh> tdlyghList;
    private HashMap<String, String> ghfxMap;
    private HashMap<String, String> projMap;//项目信息MAP
    // Category totals, as strings in hectares, pooled from the `ZXBFHGHM` and `XZBFHGHM` plan
    // types. The keys are `nydArea`, `jsydArea`, `qtydArea` and `jbntArea`.
    private HashMap<String, String> bfhghMap;
    // Same four keys as `bfhghMap`, but pooled from the `ZXYTJJSQ` and `XZYTJJSQ` plan types.
    private HashMap<String, String> ytjjsMap;


    public String execute() throws Exception {

        //初始化项目信息
        projMap = analysisService.initProjMap(proid);

        // Each array holds the two type codes, one ZX and one XZ, whose rows are summed together
        // into a single map.
        String[] ghtypeArr1 = {BuildlandConstants.AnaTdlyghType.ZXBFHGHM.getBm(),BuildlandConstants.AnaTdlyghType.XZBFHGHM.getBm()};
        // These totals are converted from square metres to hectares, as tdlyghList is below.
        bfhghMap=countGhfxjgMap(ghtypeArr1);
        String[] ghtypeArr2 = {BuildlandConstants.AnaTdlyghType.ZXYTJJSQ.getBm(),BuildlandConstants.AnaTdlyghType.XZYTJJSQ.getBm()};
        ytjjsMap=countGhfxjgMap(ghtypeArr2);
        // Here `null` is passed as the type, whereas `countGhfxjgMap` passes one code per call.
        List<AnaTdlygh> anaList = analysisService.getAnaTdlyghListByProid(proid,null);
        tdlyghList = initAnaTdlyghList(anaList, null);



        return "success";
    }

    //根据图斑叠加结果中的地类代码，计算农用地、建设用地、其他用地及基本农田的面积
    private HashMap<String, String> countGhfxjgMap(String[] ghtypeArr) throws Exception {
        // Rows for all requested codes are pooled into one list, so the ZX and XZ areas add into
        // the same totals. A `null` result for a code is skipped rather than failing.
        List<AnaTdlygh> list = new ArrayList<AnaTdlygh>();
        if (ghtypeArr != null && ghtypeArr.length > 0) {
            for (int i = 0; i < ghtypeArr.length; i++) {
                List<AnaTdlygh> anaList = analysisService.getAnaTdlyghListByProid(proid, ghtypeArr[i]);
                if (anaList != null)
                    list.addAll(anaList);
            }
        }

        HashMap<String, String> map = new HashMap<String, String>();
        // Running sums in square metres; they are divided by 10000 only when the map is filled.
        Double nydArea = 0.0, jsydArea = 0.0, jbntArea = 0.0, qtArea = 0.0;

        for (int i = 0; i < list.size(); i++) {
            AnaTdlygh vo = list.get(i);
            vo = (AnaTdlygh) PublicUtil.initObj(vo, false, false, true);
            // Rows without a land code are ignored. A code matching none of the four prefixes
            // below adds to no total.
            if (vo != null && StringUtils.isNotBlank(vo.getAnaDlbm())) {
                String dlbm = vo.getAnaDlbm();
                if (dlbm.startsWith("1")) {//农用地地类编码都是以1
                    nydArea += vo.getAnaArea();
                } else if (dlbm.startsWith("2")) {//建设用地地类编码都是以2
                    jsydArea += vo.getAnaArea();
                } else if (dlbm.startsWith("3")) {//其他用地地类编码都是以3
                    qtArea += vo.getAnaArea();
                } else if (dlbm.startsWith("jbnt")) {//基本农田不在三种分类里面，单独统计
                    jbntArea += vo.getAnaArea();
                }
            }
        }
        // Example: rows of 15000 and 10000 square metres starting with "1" give 25000, and 25000 /
        // 10000 = 2.5 hectares before formatting. A total of zero or less is written as the
        // literal "0" without calling the formatter.
        map.put("nydArea", nydArea > 0 ? CommonUtil.DoubleToString(nydArea / 10000, 4, false) : "0");//平方米转公顷
        map.put("jsydArea", jsydArea > 0 ? CommonUtil.DoubleToString(jsydArea / 10000, 4, false) : "0");
        map.put("qtydArea", qtArea > 0 ? CommonUtil.DoubleToString(qtArea / 10000, 4, false) : "0");
        map.put("jbntArea", jbntArea > 0 ? CommonUtil.DoubleToString(jbntArea / 10000, 4, false) : "0");

        return map;
    }

    //换算面积单位，并将规划类型编码转换为名称
    private List<AnaTdlygh> initAnaTdlyghList(List<AnaTdlygh> anaList, String anaType) {
        // A `null` service result becomes an empty list, so the page always receives a non-null
        // `tdlyghList`.
        if (anaList == null) anaList = new ArrayList<AnaTdlygh>();
        for (int i = 0; i < anaList.size(); i++) {
            AnaTdlygh proj = anaList.get(i);
            // Areas are converted in place on each row object. For example, 12345 square metres
            // becomes 1.2345 hectares. A `null` area is left `null`.
            if (proj.getAnaArea() != null) {
                proj.setAnaArea(CommonUtil.doubleToDouble(proj.getAnaArea() / 10000, 4, false));//平方米转公顷
            }
            // A non-blank `anaType` overrides every row's type. `execute` passes `null`, so the
            // code-to-name branch is the one used there.
            if (StringUtils.isNotBlank(anaType)) {
                proj.setGhType(anaType);
            } else {
                // Only values shorter than 3 characters are looked up as codes. Longer values, and
                // short codes matching none of the seven types, are left unchanged.
                if (proj.getGhType().length() < 3) {
                    if (proj.getGhType().equals(BuildlandConstants.AnaTdlyghType.ZXCQ.getBm())) {
                        proj.setGhType(BuildlandConstants.AnaTdlyghType.ZXCQ.getMc());
                    } else if (proj.getGhType().equals(BuildlandConstants.AnaTdlyghType.ZXFHGHM.getBm())) {
                        proj.setGhType(BuildlandConstants.AnaTdlyghType.ZXFHGHM.getMc());
                    } else if (proj.getGhType().equals(BuildlandConstants.AnaTdlyghType.ZXYTJJSQ.getBm())) {
                        proj.setGhType(BuildlandConstants.AnaTdlyghType.ZXYTJJSQ.getMc());
                    } else if (proj.getGhType().equals(BuildlandConstants.AnaTdlyghType.ZXBFHGHM.getBm())) {
                        proj.setGhType(BuildlandConstants.AnaTdlyghType.ZXBFHGHM.getMc());
                    } else if (proj.getGhType().equals(BuildlandConstants.AnaTdlyghType.XZFHGHM.getBm())) {
                        proj.setGhType(BuildlandConstants.AnaTdlyghType.XZFHGHM.getMc());
                    } else if (proj.getGhType().equals(BuildlandConstants.AnaTdlyghType.XZYTJJSQ.getBm())) {
                        proj.setGhType(BuildlandConstants.AnaTdlyghType.XZYTJJSQ.getMc());
                    } else if (proj.getGhType().equals(BuildlandConstants.AnaTdlyghType.XZBFHGHM.getBm())){
                        proj.setGhType(BuildlandConstants.AnaTdlyghType.XZBFHGHM.getMc());
                    }
                }
            }
            anaList.set(i, proj);
        }

        return anaList;
    }

    public String goPagePrint() throws Exception {
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();

        BlPlotSchqb vo = new BlPlotSchqb();
        // A blank `proid`, or an id with no stored record, yields an empty entity, so `voToXml` is
        // always given a non-null object.
        if (StringUtils.isNotBlank(proid)) {
            vo = baseDao.getById(BlPlotSchqb.class, proid);
            if (vo == null) vo = new BlPlotSchqb();
        }
        xml.append(xmlBuildHelper.voToXml(vo)); //返回xml数据
        // The detail section is passed empty, so the print XML carries only the single record's
        // fields.
        String res = xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());
        // The content type must be set before `getWriter` is called for the GBK charset to apply
        // to the written text.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        // No result named "none" is mapped in `@Results`, since the XML has already been written
        // to the response.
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

    public List<AnaTdlygh> getTdlyghList() {
        return tdlyghList;
    }

    public void setTdlyghList(List<AnaTdlygh> tdlyghList) {
        this.tdlyghList = tdlyghList;
    }

    public HashMap<String, String> getGhfxMap() {
        return ghfxMap;
    }

    public void setGhfxMap(HashMap<String, String> ghfxMap) {
        this.ghfxMap = ghfxMap;
    }

    public HashMap<String, String> getProjMap() {
        return projMap;
    }

    public void setProjMap(HashMap<String, String> projMap) {
        this.projMap = projMap;
    }

    public HashMap<String, String> getBfhghMap() {
        return bfhghMap;
    }

    public void setBfhghMap(HashMap<String, String> bfhghMap) {
        this.bfhghMap = bfhghMap;
    }

    public HashMap<String, String> getYtjjsMap() {
        return ytjjsMap;
    }

    public void setYtjjsMap(HashMap<String, String> ytjjsMap) {
        this.ytjjsMap = ytjjsMap;
    }
}
