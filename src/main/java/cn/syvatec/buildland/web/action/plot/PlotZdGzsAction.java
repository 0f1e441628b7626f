/*
 * Serves the per-project land pages: it loads the project row by proid, works out the rights
 * holder names from the survey-bound village lists, finds or creates the per-holder records, and
 * saves posted records through BaseDao. Struts binds request parameters into the fields, each
 * action method fills further fields, and the JSPs named in @Results read them back through the
 * getters. The list actions run execute() first, and openWord runs openZdgzs() first to reuse the
 * fields it fills. The goPagePrint methods write GBK print XML to the response and the save
 * methods render a JSON result, both returning "none".
 */
package cn.syvatec.buildland.web.action.plot;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPlotZddcjg;
import cn.syvatec.buildland.entity.BlSdhz;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.BlYczdbczj;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;
import cn.syvatec.buildland.model.WordExportModel;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlPlotZddcjgService;
import cn.syvatec.buildland.service.BlSdhzService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.BlYczdbczjService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.WordExportUtil;
import cn.syvatec.buildland.web.action.word.PlatformUtil;
import cn.syvatec.buildland.web.util.WebPrintUitl;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import cn.syvatec.buildland.web.util.SessionUtil;

import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Maps each view name returned by the open methods to its JSP; "none" from the save and print
 * methods means the method has already written the response itself.
 */
@Results({
        @Result(name = "dcjgqrb", location = "/WEB-INF/views/plot/plot-zd-dcjgqrb.jsp"),
        @Result(name = "gzsDetail", location = "/WEB-INF/views/plot/plot-zd-gzs-detail.jsp"),
        @Result(name = "qrbDetail", location = "/WEB-INF/views/plot/plot-zd-dcjgqrb-detail.jsp"),
        @Result(name = "sdhz", location = "/WEB-INF/views/plot/plot-sdhz.jsp"),
        @Result(name = "sdhzDetail", location = "/WEB-INF/views/plot/plot-sdhz-detail.jsp"),
        @Result(name = "yckjf", location = "/WEB-INF/views/plot/plot-zd-yckjf.jsp"),
        @Result(name = "yckjfDetail", location = "/WEB-INF/views/plot/plot-zd-yckjf-detail.jsp"),
        @Result(name = "content", location = "/common/jsp/word-edit.jsp")
})
public class PlotZdGzsAction implements ServletRequestAware, ServletResponseAware {
    // Injected by Struts through the Aware setters before the action method runs; response carries
    // the print XML, and request supplies the user name for the Word export and the signature
    // lookup.
    private HttpServletRequest request;
    private HttpServletResponse response;
    // Generic data access used to load the project row and receipts by id and to save or update
    // the posted entity records.
    @Autowired
    BaseDao baseDao;
    // Yields the village list, the holder name lists at two levels, the survey bound row and the
    // area model, all keyed by proid.
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    BlPlotZddcjgService blPlotZddcjgService;
    @Autowired
    BlSdhzService blSdhzService;
    @Autowired
    BlYczdbczjService blYczdbczjService;

    @Autowired
    BlBuildlanditemService blBuildlanditemService;

    // Project row loaded by proid; its land type switches off holder lookup, its tdyt fills the
    // record's land use, and its txm is printed as the barcode.
    BlBuildlanditem blBuildlanditem;
    // Key bound from the request and used by every lookup in this action.
    private String proid;
    // Receipt id bound from the request; only goPagePrintSdhz reads it, for the direct load and
    // the signature lookup.
    private String sdhzId;
    private String sbId;
    // Holder name, used in two forms: a single name picked by execute() or sent back by the list
    // page to the detail and print methods, and in openZdgzs a joined string of each village with
    // its holders.
    private String qlr;
    // Same joined form as qlr in openZdgzs but built from the group-level holder list; only the
    // Word export reads it.
    private String qlrzu;

    private List<String> qlrzuList;
    // Area text sent URL-encoded to goPagePrint; once decoded it is printed as is and scaled into
    // mjm.
    private String mjgq;
    // mjgq times 15 rounded to 4 places; keeps its bound value or zero when mjgq is blank.
    private double mjm;
    // Whole-project area model; goPagePrint prints it without setting the unit, while the other
    // methods that load it set the unit to 10000 before taking sub-models or totals.
    PlotAreaModel plotAreaModel;
    PlotRegionAreaModel plotRegionAreaModel;
    private List<String> qlrList;
    private BlPlotZddcjg blPlotZddcjg;
    private BlSdhz blSdhz;
    private BlYczdbczj blYczdbczj;
    // Area total for the notice: openZdgzs adds each non-国有 holder's area to it, and openWord then
    // replaces it with the whole-project total when the area model is loaded.
    private double regionArea;
    // Built fresh by openWord; names the template and output file and carries proid, taskid, rid
    // and the login user to WordExportUtil.
    private WordExportModel wordExportModel;
    // Passed through unchanged to the Word export model, as is taskid.
    private String rid;
    private String taskid;

    // Picks the default holder for the list pages. When the land type is 只转不征, qlr becomes empty,
    // so the detail methods that test qlr load nothing. Otherwise it takes the first village-level
    // name not containing 国有: for ["国有", "A村", "B村"] qlr becomes "A村". If the list is empty or
    // every entry contains 国有, qlr keeps whatever the request bound, null when nothing was sent.
    public String execute() throws Exception {

        blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);

        // A missing project row goes to the holder-list branch, since the land type is only read
        // after the null check.
        if (blBuildlanditem != null && StringUtils.isNotBlank(blBuildlanditem.getLandType()) && blBuildlanditem.getLandType().equals("只转不征")) {
            qlr = "";
        } else {
            qlrList = blSurveyBoundService.getZhenCunsByProId(proid);
            if (qlrList != null && qlrList.size() > 0) {
                for (String item : qlrList) {
                    if (!StringUtils.contains(item, "国有")) {//默认第一条不为国有的
                        qlr = item;
                        break;
                    }
                }
            }
        }
        return "success";
    }

    // Prepares the notice detail view for one holder. With a blank qlr nothing is loaded and the
    // view gets null fields. Otherwise it takes that holder's sub-model from the area model, then
    // finds the record for proid and qlr, building one when none exists.
    public String openZdgzsDetail() throws Exception {
        if (StringUtils.isNotBlank(qlr)) {
            plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId(proid);
            if (plotAreaModel != null) {
                plotAreaModel.setAreaUnit(10000);
                plotRegionAreaModel = plotAreaModel.getPlotZhenCunAreaModel(qlr);
                System.out.println(plotRegionAreaModel.getAreaBydlmAndqsxz(null, false, true));
                System.out.println(plotRegionAreaModel.getAreaBydlmAndqsxzAndQlr(null, false, true, qlr));
            }
            blPlotZddcjg = blPlotZddcjgService.findByProidAndQlr(proid, qlr);
            if (blPlotZddcjg == null) {
                // The build call's return value is not used here, so the record is read back
                // afterwards to get the stored row into the field.
                blPlotZddcjgService.buildBlPlotZddcjg(proid, qlr);
                blPlotZddcjg = blPlotZddcjgService.findByProidAndQlr(proid, qlr);
            }
        }
        return "gzsDetail";
    }

    // Saves the posted notice record from the detail page. A posted object without zddcId gets a
    // failure JSON and nothing is written. Unlike saveZdgzs, the serial is not checked.
    public String saveZdgzsRecord() throws Exception {
        if (blPlotZddcjg != null && StringUtils.isNotBlank(blPlotZddcjg.getZddcId())) {
            // Rebuilds the full number from its three posted parts: "A", "B" and "7" give
            // "A（B）第7号".
            blPlotZddcjg.setBh(blPlotZddcjg.getBhFirst() + "（" + blPlotZddcjg.getBhTwo() + "）第" + blPlotZddcjg.getBhThree() + "号");
            // A null part is concatenated as the text "null", so that text is removed: with bhTwo
            // null the number becomes "A（）第7号".
            blPlotZddcjg.setBh(StringUtils.replace(blPlotZddcjg.getBh(), "null", ""));
            baseDao.update(blPlotZddcjg);
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } else {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    // Prepares the notice view for the whole project rather than one holder. It builds qlr and
    // qlrzu as joined village-and-holder text, sums the holders' areas into regionArea, then takes
    // the first record for proid or creates and saves a default one. Missing project or survey
    // rows are replaced by empty objects so later getters return null instead of failing. The
    // defaults filled at the end are only set in memory.
    public String openZdgzs() throws Exception {
        blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
        if (blBuildlanditem == null) {
            blBuildlanditem = new BlBuildlanditem();
        }
        BlSurveyBound blSurveyBound = blSurveyBoundService.findByProId(proid);
        if (blSurveyBound == null) {
            blSurveyBound = new BlSurveyBound();
        }
        //获取权属行政村
        List<String> xzList = blSurveyBoundService.getVillagesByProId(proid);
        // Null from the service is treated as no villages, which leaves qlr and qlrzu empty.
        if (xzList == null) {
            xzList = new ArrayList<String>();
        }

        //按行政村分类
        if (blBuildlanditem != null && StringUtils.isNotBlank(blBuildlanditem.getLandType()) && blBuildlanditem.getLandType().equals("只转不征")) {//当前只转不征
            // An empty holder list makes the join loop add nothing, so qlr stays empty and the
            // area and lookup block is skipped.
            qlr = "";
            qlrList = new ArrayList<String>();
        } else {
            qlr = "";
            qlrList = blSurveyBoundService.getZhenCunsByProId(proid);
        }
        // Groups holders under their village: each holder that starts with the village name and
        // contains neither 国有 nor 人民政府 adds its remainder plus 、. Village "V" with holders "Va",
        // "Vb" and "国有" yields "Va、b、"; a second village "W" with "Wc" makes qlr "Va、b、Wc、". The
        // trailing 、 of one village separates it from the next, and a village with no matching
        // holder adds nothing.
        for (int i = 0; i < xzList.size(); i++) {
            String xzName = xzList.get(i);
            String xcName = "";
            for (String qlrItem : qlrList) {
                if (!StringUtils.contains(qlrItem, "国有") && !StringUtils.contains(qlrItem, "人民政府") && StringUtils.startsWith(qlrItem, xzName)) {
                    xcName += StringUtils.removeStart(qlrItem, xzName) + "、";
                }
            }
            if (StringUtils.isNotBlank(xcName)) {
                qlr += xzName + xcName;
            }
        }
        //去掉末尾的顿号
        if (StringUtils.endsWith(qlr, "、")) {
            // Only the final 、 is dropped, giving "Va、b、Wc" in the example above.
            qlr = StringUtils.removeEnd(qlr, "、");
        }
        //获取权属行政村组

        if (blBuildlanditem != null && StringUtils.isNotBlank(blBuildlanditem.getLandType()) && blBuildlanditem.getLandType().equals("只转不征")) {//当前只转不征
            qlrzu = "";
            qlrzuList = new ArrayList<String>();
        } else {
            qlrzu = "";
            // Same grouping as for qlr, applied to the group-level names from
            // getZhenCunszuByProId.
            qlrzuList = blSurveyBoundService.getZhenCunszuByProId(proid);
        }

        for (int i = 0; i < xzList.size(); i++) {
            String xzName = xzList.get(i);
            String xcName = "";
            for (String qlrItem : qlrzuList) {
                if (!StringUtils.contains(qlrItem, "国有") && !StringUtils.contains(qlrItem, "人民政府") && StringUtils.startsWith(qlrItem, xzName)) {
                    xcName += StringUtils.removeStart(qlrItem, xzName) + "、";
                }
            }
            if (StringUtils.isNotBlank(xcName)) {
                qlrzu += xzName + xcName;
            }
        }
        //去掉末尾的顿号
        if (StringUtils.endsWith(qlrzu, "、")) {
            qlrzu = StringUtils.removeEnd(qlrzu, "、");
        }


        // Area summing and the first record lookup run only when at least one village got holders.
        if (StringUtils.isNotBlank(qlr)) {
            plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId(proid);
            if (plotAreaModel != null) {
                plotAreaModel.setAreaUnit(10000);
                PlotRegionAreaModel model = null;
                // Each holder not containing 国有 adds its area, computed by CalRegionArea to 4
                // places and parsed back; unlike the join above, 人民政府 entries are counted here. A
                // blank result adds nothing, and regionArea is added to rather than reset.
                for (String qlrItem : qlrList) {
                    if (!StringUtils.contains(qlrItem, "国有")) {//跳过国有
                        model = plotAreaModel.getPlotZhenCunAreaModel(qlrItem);
                        String areaVal = WebPrintUitl.CalRegionArea(model, null, false, true, 4);
                        if (StringUtils.isNotBlank(areaVal)) {
                            regionArea += CommonUtil.StringToDouble(areaVal, 4);
                        }
                    }
                }
                //计算宗地对比面积相关的字段值
                plotRegionAreaModel = plotAreaModel.getPlotZhenCunAreaModel(qlr);
            }
            // The lookup takes only proid and the first row of the list is used, whatever holder
            // it was stored with.
            List<BlPlotZddcjg> blPlotZddcjgList = blPlotZddcjgService.findListByProidAndQlr(proid);
            if (blPlotZddcjgList != null && blPlotZddcjgList.size() > 0) {
                blPlotZddcjg = blPlotZddcjgList.get(0);
            }

        }
        // Covers the blank-qlr path, so an existing record is still shown when no holder name was
        // built.
        if (blPlotZddcjg == null) {
            List<BlPlotZddcjg> existList = blPlotZddcjgService.findListByProidAndQlr(proid);
            if (existList != null && existList.size() > 0) {
                blPlotZddcjg = existList.get(0);
            }
        }
        // Creates the project's record on first open: new id, number parts from the configured
        // subcode, the current year and the next serial, the joined qlr as unit name, the cleaned
        // land location and fixed text fields.
        if (blPlotZddcjg == null) {
            blPlotZddcjg = new BlPlotZddcjg();
            blPlotZddcjg.setZddcId(UUIDGenerator.generate());
            blPlotZddcjg.setProid(proid);
            blPlotZddcjg.setBhFirst(PlatformHelper.getConfigSubcode() + "地征告");
            blPlotZddcjg.setBhTwo(CalendarUtil.getYear());
            // type is set to 0 or 1 only for the two workflow names tested; any other name leaves
            // it unset.
            String name = PlatformUtil.getWorkFlowNameByProid(proid);
            if(StringUtils.isNotBlank(name)){
                if (name.equals("征地项目前期工作"))
                    blPlotZddcjg.setType("0");
                else if (name.equals("征地前期工作（开发区）"))
                    blPlotZddcjg.setType("1");
            }
            // The serial comes from findCurrentYearMaxXh for this proid; saveZdgzs later checks a
            // posted serial with checkXhIsValid.
            blPlotZddcjg.setBhThree(blPlotZddcjgService.findCurrentYearMaxXh(proid));
            // The initial number uses square brackets and no 第, e.g. "A[B]7号"; the save methods
            // rewrite it as "A（B）第7号".
            blPlotZddcjg.setBh(blPlotZddcjg.getBhFirst() + "[" + blPlotZddcjg.getBhTwo() + "]" + blPlotZddcjg.getBhThree() + "号");
            blPlotZddcjg.setDcdw(PlatformHelper.getGTZYJ());
            blPlotZddcjg.setBztdDwmc(qlr);
            String landLocation = blSurveyBound.getLandLocation();
            if (StringUtils.isNotBlank(landLocation)) {

                // Each separator form after 国有 is removed before bare 国有, so "国有、V村" becomes "V村"
                // rather than "、V村"; spaces go last.
                landLocation = StringUtils.replace(landLocation, "国有、", "");
                landLocation = StringUtils.replace(landLocation, "国有，", "");
                landLocation = StringUtils.replace(landLocation, "国有,", "");
                landLocation = StringUtils.replace(landLocation, "国有", "");
                landLocation = StringUtils.replace(landLocation, " ", "");
            }
            blPlotZddcjg.setBztdTdwz(landLocation);
            blPlotZddcjg.setBztdSz("四至范围见附件");
            blPlotZddcjg.setGzsDate(new Date());
            blPlotZddcjg.setTzfBhOne("通政发〔2011〕54号 ");
            blPlotZddcjg.setTzfBhTwo("通政发〔2011〕54号 ");
            blPlotZddcjg.setTzfBhThree("通政发〔2011〕54号 ");
            blPlotZddcjg.setTzfBhFour("通政发〔2004〕10号 ");
            blPlotZddcjg.setTzfBhFive("通政发〔2010〕85号 ");
            blPlotZddcjg.setBztdTdyt(blBuildlanditem.getTdyt());
            // After saving, the first row for proid is read back so the field holds the stored
            // record.
            baseDao.save(blPlotZddcjg);
            blPlotZddcjg = blPlotZddcjgService.findListByProidAndQlr(proid).get(0);
        }
        // A blank unit name or land use on an existing record is filled from qlr and the project
        // row for display; nothing here calls update, so these reach the database only when the
        // page is saved.
        if (blPlotZddcjg != null && StringUtils.isBlank(blPlotZddcjg.getBztdDwmc())) {
            blPlotZddcjg.setBztdDwmc(qlr);
        }
        if (blPlotZddcjg != null && StringUtils.isBlank(blPlotZddcjg.getBztdTdyt())) {
            blPlotZddcjg.setBztdTdyt(blBuildlanditem.getTdyt());
        }
        // A missing notice date is filled with the current date for display, again without saving.
        if (blPlotZddcjg.getGzsDate() == null) {
            blPlotZddcjg.setGzsDate(CalendarUtil.getCurDate());
        }
        return "gzsDetail";
    }


    // Saves the notice from the project-level view after validating the serial with checkXhIsValid
    // for the record's proid; an invalid serial returns a failure JSON and skips the update. The
    // number is then rebuilt from its parts as in saveZdgzsRecord, with any "null" text removed.
    public String saveZdgzs() throws Exception {
        if (blPlotZddcjg != null && StringUtils.isNotBlank(blPlotZddcjg.getZddcId())) {
            boolean isValid = blPlotZddcjgService.checkXhIsValid(blPlotZddcjg.getProid(), blPlotZddcjg.getBhThree());
            if (!isValid) {
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "编号序号无效！"));
                return "none";
            }

            blPlotZddcjg.setBh(blPlotZddcjg.getBhFirst() + "（" + blPlotZddcjg.getBhTwo() + "）第" + blPlotZddcjg.getBhThree() + "号");
            blPlotZddcjg.setBh(StringUtils.replace(blPlotZddcjg.getBh(), "null", ""));
            baseDao.update(blPlotZddcjg);
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } else {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    // Exports the notice as a Word document. It reruns openZdgzs to fill the holder text, record,
    // area model and regionArea, then passes a template key map to WordExportUtil and shows the
    // editor page.
    public String openWord() throws Exception {
        openZdgzs();
        wordExportModel = new WordExportModel();
        wordExportModel.setProid(proid);
        wordExportModel.setTaskid(taskid);
        wordExportModel.setRid(rid);
        wordExportModel.setFileName("征地告知书");
        wordExportModel.setFtlDic("plot");
        wordExportModel.setFtlName("plot_zdgzs");
        wordExportModel.setLoginuser(SessionUtil.getUserName(request));
        HashMap data = new HashMap();
        // Serialising the record to JSON and back turns its properties into template keys; the
        // puts below come after, so keys such as bztdDwmc and gzsDate override the record's own
        // values.
        data.putAll((HashMap) JSONUtil.deserialize(JSONUtil.serialize(blPlotZddcjg)));

        // With the area model loaded, the per-holder sum from openZdgzs is replaced by the total
        // from getAreaBydlmAndqsxz(null, false, true); without it regionArea keeps its earlier
        // value.
        if (plotAreaModel != null) {
            regionArea = plotAreaModel.getAreaBydlmAndqsxz(null, false, true);
        }
        String yearNow = CalendarUtil.getCurrYear();
        data.put("year", yearNow);
        data.put("regionArea", regionArea);
        // AreaMu is regionArea times 15: 0.2 gives 3.0.
        Double AreaMu = regionArea * 15;
        data.put("AreaMu", AreaMu);

        data.put("qlr", qlr);
        String code = blBuildlanditem.getProCode();
        data.put("code", code);
        // bztdDwmc is set from the joined qlr, not the stored record value.
        data.put("bztdDwmc", qlr);
        data.put("qlrzu", qlrzu);
        // A missing date becomes empty text; otherwise it is formatted by
        // formateToStrChinaYMDDate.
        if (blPlotZddcjg.getGzsDate() == null) {
            data.put("gzsDate", "");
        } else {
            data.put("gzsDate", CalendarUtil.formateToStrChinaYMDDate(blPlotZddcjg.getGzsDate()));
        }
        System.out.println(JSONUtil.serialize(data));
        WordExportUtil.createWordFile(wordExportModel, data);
        return "content";
    }


    // Runs execute() to pick the default holder, then shows the confirmation list view.
    public String openDcjgqrb() throws Exception {
        execute();
        return "dcjgqrb";
    }

    // Same find-or-build steps as openZdgzsDetail, for the confirmation detail view; both views
    // edit the same record for proid and qlr.
    public String openZdqrbDetail() throws Exception {
        if (StringUtils.isNotBlank(qlr)) {
            plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId(proid);
            if (plotAreaModel != null) {
                plotAreaModel.setAreaUnit(10000);
                plotRegionAreaModel = plotAreaModel.getPlotZhenCunAreaModel(qlr);
                System.out.println(plotRegionAreaModel.getAreaBydlmAndqsxz(null, false, true));
                System.out.println(plotRegionAreaModel.getAreaBydlmAndqsxzAndZhenCun(null, false, true, qlr));
            }
            blPlotZddcjg = blPlotZddcjgService.findByProidAndQlr(proid, qlr);
            if (blPlotZddcjg == null) {
                blPlotZddcjgService.buildBlPlotZddcjg(proid, qlr);
                blPlotZddcjg = blPlotZddcjgService.findByProidAndQlr(proid, qlr);
            }
        }
        return "qrbDetail";
    }

    // Updates the posted confirmation record as sent; the number is not rebuilt here, and a posted
    // object without zddcId gets a failure JSON.
    public String saveZdqrbRecord() throws Exception {
        if (blPlotZddcjg != null && StringUtils.isNotBlank(blPlotZddcjg.getZddcId())) {
            baseDao.update(blPlotZddcjg);
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } else {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    // Runs execute() for the default holder, then shows the receipt list view.
    public String openSdhz() throws Exception {
        execute();
        return "sdhz";
    }

    // Prepares the receipt detail for qlr, building a receipt when none is found; here the build
    // method's return value is used directly. The notice record is looked up even when qlr is
    // blank, and a blank sdhzSdwj is filled with that record's bh, in memory only.
    public String openSdhzDetail() throws Exception {
        if (StringUtils.isNotBlank(qlr)) {
            blSdhz = blSdhzService.findByProidAndQlr(proid, qlr);
            if (blSdhz == null) {
                blSdhz = blSdhzService.buildBlSdhz(proid, qlr);
            }
        }
        blPlotZddcjg = blPlotZddcjgService.findByProidAndQlr(proid, qlr);
        if (blPlotZddcjg != null && StringUtils.isBlank(blSdhz.getSdhzSdwj())) {
            blSdhz.setSdhzSdwj(blPlotZddcjg.getBh());
        }
        return "sdhzDetail";
    }

    // Updates the posted receipt; one without sdhzId gets a failure JSON.
    public String saveSdhzRecord() throws Exception {
        if (blSdhz != null && StringUtils.isNotBlank(blSdhz.getSdhzId())) {
            baseDao.update(blSdhz);
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } else {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    // Runs execute() for the default holder, then shows the yckjf list view.
    public String openYckjf() throws Exception {
        execute();
        return "yckjf";
    }

    // Finds the yczdbczj record for proid and qlr or builds one; a blank qlr leaves the field as
    // bound.
    public String openYckjfDetail() throws Exception {
        if (StringUtils.isNotBlank(qlr)) {
            blYczdbczj = blYczdbczjService.findByProidAndQlr(proid, qlr);
            if (blYczdbczj == null) {
                blYczdbczj = blYczdbczjService.buildBlYczdbczj(proid, qlr);
            }
        }
        return "yckjfDetail";
    }

    // Updates the posted yczdbczj record; one without yckId gets a failure JSON.
    public String saveYckjfRecord() throws Exception {
        if (blYczdbczj != null && StringUtils.isNotBlank(blYczdbczj.getYckId())) {
            baseDao.update(blYczdbczj);
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } else {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    //告知书打印
    public String goPagePrint() throws Exception {
        // Builds the notice print XML for one holder from the record for proid and the decoded
        // qlr, the whole area model, mjgq and mjm, and the barcode, wrapped by getPrintXml.
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);

        StringBuilder xml = new StringBuilder();
        plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId(proid);

        // qlr arrives URL-encoded and is decoded as UTF-8 before the lookup.
        String temsString = URLDecoder.decode(qlr, "utf-8");
        blPlotZddcjg = blPlotZddcjgService.findByProidAndQlr(proid, temsString);
        if (StringUtils.isNotBlank(mjgq)) {
            mjgq = URLDecoder.decode(mjgq, "utf-8");
            // mjm is mjgq times 15, rounded to 4 places: "0.1234" gives 1.851.
            mjm = CommonUtil.doubleToDouble(CommonUtil.StringToDouble(mjgq, 4) * 15, 4);
        }
        xml.append(xmlBuildHelper.voToXml(blPlotZddcjg));
        xml.append(xmlBuildHelper.voToXml(plotAreaModel));
        xml.append("<data name=\"mjgq\" type=\"String\">");
        // mjgq is request text placed inside XML, so it is escaped; mjm is a number and is
        // appended as is.
        xml.append(StringEscapeUtils.escapeXml(mjgq));
        xml.append("</data>");
        xml.append("<data name=\"mjm\" type=\"String\">");
        xml.append(mjm);
        xml.append("</data>");
        //获取条形码
        xml.append("<data name=\"txm\" type=\"String\">");
        // A project without txm prints a fixed string of zeros instead.
        xml.append(blBuildlanditem.getTxm() == null ? "0000000000000" : blBuildlanditem.getTxm());
        xml.append("</data>");
        String res = xmlBuildHelper.getPrintXml(xml.toString());
        // The XML is declared as GBK; the writer is closed here and "none" is returned so no view
        // is rendered.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    //征地调查结果确认表打印
    public String goPagePrintQrb() throws Exception {
        // Builds the confirmation print XML: the record for proid and the decoded qlr, the
        // barcode, one area per land class to 4 places, the same areas times 15 to 2 places, and
        // their sum. Zero areas print as empty text, and cd and jbnt are written empty.
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        StringBuilder xml = new StringBuilder();
        String zdqlr = URLDecoder.decode(qlr, "utf-8");
        blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
        plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId(proid);
        if (plotAreaModel != null) {
            plotAreaModel.setAreaUnit(10000);
            // The region model is built from the full survey area list with the holder name and
            // unit set, rather than taken from getPlotZhenCunAreaModel as in the detail views.
            plotRegionAreaModel = new PlotRegionAreaModel();
            plotRegionAreaModel.setBlSurveyAreaList(plotAreaModel.getBlSurveyAreaList());
            plotRegionAreaModel.setQlrName(zdqlr);
            plotRegionAreaModel.setAreaUnit(10000);
        }
        blPlotZddcjg = blPlotZddcjgService.findByProidAndQlr(proid, zdqlr);
        xml.append(xmlBuildHelper.voToXml(blPlotZddcjg));
        //获取条形码
        xml.append("<data name=\"txm\" type=\"String\">");
        xml.append(blBuildlanditem.getTxm() == null ? "0000000000000" : blBuildlanditem.getTxm());
        xml.append("</data>");

        // Instance used only to read the GD_DLDM land-class codes.
        WebPrintUitl util = new WebPrintUitl();
        //计算并填充各地类的面积
        xml.append("<data name=\"st\" type=\"String\">");
        // The four-argument overload returns text at the given precision; the three-argument calls
        // below return a Double for the scaled rows and the sum.
        xml.append(plotRegionAreaModel.getAreaBydlmAndqsxz("011", true, true, 4));
        xml.append("</data>");
        xml.append("<data name=\"hd\" type=\"String\">");
        xml.append(plotRegionAreaModel.getAreaBydlmAndqsxz("013", true, true, 4));
        xml.append("</data>");
        xml.append("<data name=\"cd\" type=\"String\">");
        xml.append("");
        xml.append("</data>");
        xml.append("<data name=\"jbnt\" type=\"String\">");
        xml.append("");
        xml.append("</data>");
        xml.append("<data name=\"yd\" type=\"String\">");
        xml.append(plotRegionAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_12, true, true, 4));
        xml.append("</data>");
        xml.append("<data name=\"ld\" type=\"String\">");
        xml.append(plotRegionAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_13, true, true, 4));
        xml.append("</data>");
        xml.append("<data name=\"mcd\" type=\"String\">");
        xml.append(plotRegionAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_14, true, true, 4));
        xml.append("</data>");
        xml.append("<data name=\"qtnyd\" type=\"String\">");
        xml.append(plotRegionAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_15, true, true, 4));
        xml.append("</data>");
        xml.append("<data name=\"jsyd\" type=\"String\">");
        xml.append(plotRegionAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_2, true, true, 4));
        xml.append("</data>");
        xml.append("<data name=\"wlyd\" type=\"String\">");
        xml.append(plotRegionAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_3, true, true, 4));
        xml.append("</data>");
        // hj collects the same eight class areas as the rows above; cd and jbnt add nothing.
        Double hj = 0.0;
        //计算并填充各地类对应的亩数
        xml.append("<data name=\"stMu\" type=\"String\">");
        Double st = plotRegionAreaModel.getAreaBydlmAndqsxz("011", true, true);
        hj = hj + st;
        // Each row prints area times 15 at 2 places, or empty text when the area is exactly 0.0:
        // 0.1 scales to 1.5 before formatting.
        xml.append(st == 0.0 ? "" : CommonUtil.DoubleToString(st * 15,2));
        xml.append("</data>");
        xml.append("<data name=\"hdMu\" type=\"String\">");
        Double hd = plotRegionAreaModel.getAreaBydlmAndqsxz("013", true, true);
        hj = hj + hd;
        xml.append(hd == 0.0 ? "" : CommonUtil.DoubleToString(hd * 15,2));
        xml.append("</data>");
        xml.append("<data name=\"cdMu\" type=\"String\">");
        xml.append("");
        xml.append("</data>");
        xml.append("<data name=\"jbntMu\" type=\"String\">");
        xml.append("");
        xml.append("</data>");
        xml.append("<data name=\"ydMu\" type=\"String\">");
        Double yd = plotRegionAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_12, true, true);
        hj = hj + yd;
        xml.append(yd == 0.0 ? "" : CommonUtil.DoubleToString(yd * 15,2));
        xml.append("</data>");
        xml.append("<data name=\"ldMu\" type=\"String\">");
        Double ld = plotRegionAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_13, true, true);
        hj = hj + ld;
        xml.append(ld == 0.0 ? "" : CommonUtil.DoubleToString(ld * 15,2));
        xml.append("</data>");
        xml.append("<data name=\"mcdMu\" type=\"String\">");
        Double mcd = plotRegionAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_14, true, true);
        hj = hj + mcd;
        xml.append(mcd == 0.0 ? "" : CommonUtil.DoubleToString(mcd * 15, 2));
        xml.append("</data>");
        xml.append("<data name=\"qtnydMu\" type=\"String\">");
        Double qtnyd = plotRegionAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_15, true, true);
        hj = hj + qtnyd;
        xml.append(qtnyd == 0.0 ? "" : CommonUtil.DoubleToString(qtnyd * 15, 2));
        xml.append("</data>");
        xml.append("<data name=\"jsydMu\" type=\"String\">");
        Double jsyd = plotRegionAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_2, true, true);
        hj = hj + jsyd;
        xml.append(jsyd == 0.0 ? "" : CommonUtil.DoubleToString(jsyd * 15, 2));
        xml.append("</data>");
        xml.append("<data name=\"wlydMu\" type=\"String\">");
        Double wlyd = plotRegionAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_3, true, true);
        hj = hj + wlyd;
        xml.append(wlyd == 0.0 ? "" : CommonUtil.DoubleToString(wlyd * 15, 2));
        xml.append("</data>");
        xml.append("<data name=\"hj\" type=\"String\">");
        // With st 0.1, yd 0.05 and the rest zero, hj is 0.15 and hjMu is 0.15 times 15, which is
        // 2.25.
        xml.append(hj == 0.0 ? "" : CommonUtil.DoubleToString(hj, 4));
        xml.append("</data>");
        xml.append("<data name=\"hjMu\" type=\"String\">");
        xml.append(hj == 0.0 ? "" : CommonUtil.DoubleToString(hj * 15, 2));
        xml.append("</data>");
        String res = xmlBuildHelper.getPrintXml(xml.toString());
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    // Builds the receipt print XML from the receipt loaded by sdhzId rather than by qlr. A missing
    // receipt becomes an empty object, whose qlr is then used for the record lookup. A blank
    // sdhzSdwj is filled from the record's bh for printing only, and the barcode and signature
    // data follow.
    public String goPagePrintSdhz() throws Exception {
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);

        StringBuilder xml = new StringBuilder();
        blSdhz = baseDao.getById(BlSdhz.class, sdhzId);
        if (blSdhz == null) {
            blSdhz = new BlSdhz();
        }
        blPlotZddcjg = blPlotZddcjgService.findByProidAndQlr(proid, blSdhz.getQlr());
        if (blPlotZddcjg != null && StringUtils.isBlank(blSdhz.getSdhzSdwj())) {
            blSdhz.setSdhzSdwj(blPlotZddcjg.getBh());
        }
        xml.append(xmlBuildHelper.voToXml(blSdhz));
        //条形码
        xml.append("<data name=\"txm\" type=\"String\">");
        xml.append(blBuildlanditem.getTxm() == null ? "0000000000000" : blBuildlanditem.getTxm());
        xml.append("</data>");
        //获取签名信息
        HashMap<String, Boolean> keyMap = new HashMap();
        // Signature keys sdr and ssdr, both mapped to false, are passed with sdhzId and the
        // request to getSignToXml.
        keyMap.put("sdr", false);
        keyMap.put("ssdr", false);
        xml.append(xmlBuildHelper.getSignToXml(sdhzId, request, keyMap));
        String res = xmlBuildHelper.getPrintXml(xml.toString());
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    // Builds the yckjf print XML from the record for proid and the decoded qlr, building one when
    // none exists; only the record is printed, with no barcode.
    public String goPagePrintYckjf() throws Exception {
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        StringBuilder xml = new StringBuilder();
        if (StringUtils.isNotBlank(qlr)) {
            String temsString = URLDecoder.decode(qlr, "utf-8");
            blYczdbczj = blYczdbczjService.findByProidAndQlr(proid, temsString);
            if (blYczdbczj == null) {
                blYczdbczj = blYczdbczjService.buildBlYczdbczj(proid, temsString);
            }
        }
        xml.append(xmlBuildHelper.voToXml(blYczdbczj));
        String res = xmlBuildHelper.getPrintXml(xml.toString());
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getQlr() {
        return qlr;
    }

    // Bound from the request; the print methods URL-decode this value, while the detail methods
    // use it as sent.
    public void setQlr(String qlr) {
        this.qlr = qlr;
    }

    public BlBuildlanditem getBlBuildlanditem() {
        return blBuildlanditem;
    }

    public void setBlBuildlanditem(BlBuildlanditem blBuildlanditem) {
        this.blBuildlanditem = blBuildlanditem;
    }

    public String getSbId() {
        return sbId;
    }

    public void setSbId(String sbId) {
        this.sbId = sbId;
    }

    public PlotAreaModel getPlotAreaModel() {
        return plotAreaModel;
    }

    public void setPlotAreaModel(PlotAreaModel plotAreaModel) {
        this.plotAreaModel = plotAreaModel;
    }

    public PlotRegionAreaModel getPlotRegionAreaModel() {
        return plotRegionAreaModel;
    }

    public void setPlotRegionAreaModel(PlotRegionAreaModel plotRegionAreaModel) {
        this.plotRegionAreaModel = plotRegionAreaModel;
    }

    public BlPlotZddcjg getBlPlotZddcjg() {
        return blPlotZddcjg;
    }

    public void setBlPlotZddcjg(BlPlotZddcjg blPlotZddcjg) {
        this.blPlotZddcjg = blPlotZddcjg;
    }

    public List<String> getQlrList() {
        return qlrList;
    }

    public void setQlrList(List<String> qlrList) {
        this.qlrList = qlrList;
    }

    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    public String getMjgq() {
        return mjgq;
    }

    public void setMjgq(String mjgq) {
        this.mjgq = mjgq;
    }

    public BlSdhz getBlSdhz() {
        return blSdhz;
    }

    public void setBlSdhz(BlSdhz blSdhz) {
        this.blSdhz = blSdhz;
    }

    public double getMjm() {
        return mjm;
    }

    public void setMjm(double mjm) {
        this.mjm = mjm;
    }

    public BlYczdbczj getBlYczdbczj() {
        return blYczdbczj;
    }

    public void setBlYczdbczj(BlYczdbczj blYczdbczj) {
        this.blYczdbczj = blYczdbczj;
    }

    public String getSdhzId() {
        return sdhzId;
    }

    public void setSdhzId(String sdhzId) {
        this.sdhzId = sdhzId;
    }

    public double getRegionArea() {
        return regionArea;
    }

    public void setRegionArea(double regionArea) {
        this.regionArea = regionArea;
    }

    public WordExportModel getWordExportModel() {
        return wordExportModel;
    }

    public void setWordExportModel(WordExportModel wordExportModel) {
        this.wordExportModel = wordExportModel;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }
}
