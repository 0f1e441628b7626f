/*
 * Tests the batch-scheme report actions end to end, each starting with surveyedBatch under its own
 * batch id. Most tests follow the same order: open the action to get the scheme's generated id,
 * add dependent rows through BaseDao or raw SQL that use that id, then reopen or post to the
 * action and check the result with the DAO or JDBC. The plot-table and form tests supply
 * surveyedBatch and assertSaved, so those tests share the batch set-up and the success check.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlAccsupply;
import cn.syvatec.buildland.entity.BlAppsubarea;
import cn.syvatec.buildland.entity.BlBuildProjLand;
import cn.syvatec.buildland.entity.BlLandOfferExt;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlSupplyImplementBal;
import cn.syvatec.buildland.entity.BlSupplyPlot;
import cn.syvatec.buildland.entity.BlSupplyTilthCensor;
import cn.syvatec.buildland.entity.TdlyjhJsydHj;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

import static cn.syvatec.buildland.web.action.report.ReportFormActionTest.assertSaved;
import static cn.syvatec.buildland.web.action.report.ReportPlotTableActionTest.surveyedBatch;

/**
 * The batch schemes: farmland supplement (with its land-consolidation plots), land supply,
 * submission, application and farmland conversion with its plan quotas.
 */
public class ReportSchemeActionTest extends BuildlandTestCase {

    /**
     * Looks the DAO bean up again on each call, so every test works against the same container
     * bean.
     */
    private BaseDao dao() {
        return bean(BaseDao.class);
    }

    /**
     * Builds a fresh template over the same DataSource bean the actions use, so rows inserted here
     * are read by the next action run.
     */
    private JdbcTemplate jdbc() {
        return new JdbcTemplate(bean(DataSource.class));
    }

    /**
     * The scheme row must exist before the consolidation project can be related to it, so the
     * action is opened once just to obtain stcId.
     */
    public void testSupplyTilthSchemeNamesConsolidationProjectsAndSavesBalances() throws Exception {
        surveyedBatch(bean(DataSource.class), "st-1");
        ReportSupplyTilthSchemeAction a = (ReportSupplyTilthSchemeAction) run("/report/report-supply-tilth-scheme.action", "proid", "st-1");
        String stcId = a.getBlSupplyTilthCensor().getStcId();
        jdbc().update("insert into ZZ_XM (ZZ_XM_ID, XM_BH, XM_MC) values ('st-x', 'Z320601', '新桥整治')");
        jdbc().update("insert into ZZ_XM_DK (ZZ_XM_DK_ID, ZZ_XM_ID, DK_BH) values ('st-k', 'st-x', 'D1')");
        jdbc().update("insert into ZZ_XM_DK_SSQDL (ZZ_XM_DK_SSQDL_ID, ZZ_XM_DK_ID, AREA) values ('st-q', 'st-k', 5)");
        jdbc().update("insert into ZZ_XM_REL (ZZ_XM_REL_ID, ZZ_XM_ID, STC_ID) values ('st-r', 'st-x', ?)", stcId);
        // Two supplement rows on the same project and plot, 1.5 and 0.5, give the totals checked
        // after reopening.
        jdbc().update("insert into BL_ACCSUPPLY (ACC_ID, STC_ID, ITEM_ID, ZZXM_ID, XMBH, DKBH, TDXZ, SUPPLY_AREA) values"
                + " ('st-a1', ?, 'st-k', 'st-x', 'Z320601@', 'D1', '水田', 1.5), ('st-a2', ?, 'st-k', 'st-x', 'Z320601@', 'D2', '水田', 0.5)", stcId, stcId);

        // The reopen reads the project, its relation and the supplement rows that were just
        // inserted.
        a = (ReportSupplyTilthSchemeAction) run("/report/report-supply-tilth-scheme.action", "proid", "st-1");
        // The development project name is the project name followed by the supplement rows' XMBH
        // in parentheses.
        assertEquals("新桥整治(Z320601@)", a.getBlSupplyTilthCensor().getDevprjName());
        // The rebuild figure is the sum of both supplement rows: 1.5 + 0.5 = 2.0.
        assertEquals(2.0, a.getBlSupplyTilthCensor().getSupRebld(), 1e-9);
        assertEquals("水田", a.getZzxmList().get(0).get("TDXZ"));

        // Parallel arrays post one balance row and one farm-plot row; the value "demo" is passed
        // as the id of each.
        assertSaved(post("/report/report-supply-tilth-scheme!saveRecord.action", "blSupplyTilthCensor.stcId", stcId,
                "blSupplyTilthCensor.proId", "st-1", "sibIdArr", "demo", "yearsArr", "2026", "finishAreaArr", "2", "financeArr", "10",
                "sfpbIdArr", "demo", "mapNoArr", "H51", "landPlotNoArr", "12", "areaArr", "1.5", "xmkNoArr", "K1"));
        java.util.List<BlSupplyImplementBal> bals = dao().getByJpql("select t from BlSupplyImplementBal t where t.stcId = ?0", stcId);
        assertEquals("2026", bals.get(0).getYears());
        // Reopening shows the saved farm-plot row, which confirms that saveRecord stored the plot
        // arrays as well as the balances.
        a = (ReportSupplyTilthSchemeAction) run("/report/report-supply-tilth-scheme.action", "proid", "st-1");
        assertEquals("H51", a.getBlSupplyFarmPlotBalList().get(0).getMapNo());

        // The plot has 5 recorded in its area row; a requested 2 is accepted here, and a later
        // request of 3.8 is refused.
        String json = post("/report/report-supply-tilth-scheme!checkTzPlotSymj.action", "itemIds", "st-k", "ids", "st-k", "hjmj", "2");
        assertTrue(json, json.contains("\"success\":true"));
        // st-a1 belongs to item st-k, not to "other", so it still appears among the rows not yet
        // tied to the given items.
        assertTrue(post("/report/report-supply-tilth-scheme!getNoRepeatAccsupplyByItemIds.action", "stcId", stcId, "itemIds", "other")
                .contains("st-a1"));

        // Renaming XMBH appends the new code to the old one: "Z320601@" + "B7" gives "Z320601@B7",
        // while the relation row's BAH takes "B7" alone.
        assertTrue(post("/report/report-supply-tilth-scheme!updateXmbh.action", "xmbh", "Z320601@", "newXmbh", "B7",
                "stcId", stcId, "zzxmId", "st-x").contains("更新成功"));
        assertEquals("Z320601@B7", dao().getById(BlAccsupply.class, "st-a1").getXmbh());
        assertEquals("B7", jdbc().queryForObject("select BAH from ZZ_XM_REL where ZZ_XM_REL_ID = 'st-r'", String.class));

        // The delete is keyed by operateType, and "tilth" targets the supplement rows.
        assertTrue(post("/report/report-supply-tilth-scheme!deleteRecord.action", "operateType", "tilth", "ids", "st-a2").contains("操作成功"));
        assertNull(dao().getById(BlAccsupply.class, "st-a2"));
        assertEquals(0.0, dao().getById(BlSupplyTilthCensor.class, stcId).getSupplyTot(), 1e-9);
        // With st-a2 removed, a request of 3.8 against the same plot is rejected.
        json = post("/report/report-supply-tilth-scheme!checkTzPlotSymj.action", "itemIds", "st-k", "hjmj", "3.8");
        assertTrue(json, json.contains("\"success\":false"));
    }

    /**
     * Saves the area fields and remark of the simplified supplement form, then checks that the
     * print output carries the saved remark.
     */
    public void testSupplyTilthSchemeBbSavesAreasAndPrints() throws Exception {
        surveyedBatch(bean(DataSource.class), "sb-2");
        ReportSupplyTilthSchemeBbAction a = (ReportSupplyTilthSchemeBbAction) run("/report/report-supply-tilth-scheme-bb.action", "proid", "sb-2");
        String stcId = a.getBlSupplyTilthCensor().getStcId();
        assertSaved(post("/report/report-supply-tilth-scheme-bb!saveRecord.action", "blSupplyTilthCensor.stcId", stcId,
                "blSupplyTilthCensor.prjTilth", "3", "blSupplyTilthCensor.tilthSlope25", "1", "blSupplyTilthCensor.remark", "坡地除外"));
        assertEquals("坡地除外", dao().getById(BlSupplyTilthCensor.class, stcId).getRemark());
        assertTrue(post("/report/report-supply-tilth-scheme-bb!goPagePrint.action", "proid", "sb-2").contains("坡地除外"));
    }

    /**
     * The land-offer scheme is opened first for its lucId. Its second page already lists one plot
     * of 3.0 from the batch set-up.
     */
    public void testLandOfferSchemePlotsSavedAndDeleted() throws Exception {
        surveyedBatch(bean(DataSource.class), "lo-1");
        ReportLandOfferSchemeAction a = (ReportLandOfferSchemeAction) run("/report/report-land-offer-scheme.action", "proid", "lo-1");
        String lucId = a.getBlLandOffer().getLucId();
        assertEquals(3.0, a.getPage2List().get(0).getSubArea(), 1e-9);
        // "demo" as asId and "new" as lucExtId post one functional plot and one second-page row
        // together in a single save.
        assertSaved(post("/report/report-land-offer-scheme!saveRecord.action", "blLandOffer.lucId", lucId, "blLandOffer.proId", "lo-1",
                "asIdArr", "demo", "subNameArr", "一号地块", "subNumArr", "1", "newAreaArr", "1.5", "oldAreaArr", "0.5",
                "controlAreaArr", "0", "conditionArr", "净地",
                "lucExtIdArr", "new", "providerTypeArr", "出让", "supplylandConditionArr", "净地", "subAreaArr", "2",
                "useModeArr", "工业", "evalPriceArr", "100", "declarePriceArr", "120", "useYearArr", "50"));
        a = (ReportLandOfferSchemeAction) run("/report/report-land-offer-scheme.action", "proid", "lo-1");
        // After reopening, the scheme's area total reads 2.0.
        assertEquals(2.0, a.getBlLandOffer().getBqngydMjhj(), 1e-9);
        BlAppsubarea plot = a.getAreaList().get(0);
        assertEquals("一号地块", plot.getSubName());
        BlLandOfferExt ext = a.getPage2List().get(0);
        assertEquals("工业", ext.getUseMode());
        // operateType "page2" deletes from the second-page rows by their lucExtId.
        assertTrue(post("/report/report-land-offer-scheme!deleteRecord.action", "operateType", "page2", "ids", ext.getLucExtId()).contains("操作成功"));
        assertNull(dao().getById(BlLandOfferExt.class, ext.getLucExtId()));
    }

    /**
     * Adds one proposed-supply plot of 0.085 to the batch before opening the submission form.
     */
    public void testSubmitSavesFunctionalAreasAndPlotNames() throws Exception {
        surveyedBatch(bean(DataSource.class), "sm-1");
        BlSupplyPlot sp = new BlSupplyPlot();
        sp.setLandId("sm-p");
        sp.setProId("sm-1");
        sp.setLandCode("sm-1-d");
        sp.setLandArea(0.085);
        dao().save(sp);
        ReportSubmitAction a = (ReportSubmitAction) run("/report/report-submit.action", "proid", "sm-1");
        // The listed plot shows 0.0001 while the stored row still holds 0.085, so opening the form
        // does not write its displayed value back.
        assertEquals(0.0001, a.getNkfdklist().get(0).getLandArea(), 1e-9);
        assertEquals(0.085, dao().getById(BlSupplyPlot.class, "sm-p").getLandArea(), 1e-9);
        String bplId = a.getBlBuildProjLand().getBplId();
        // With no opinion stored yet, the city government opinion starts as "同意上报。".
        assertEquals("同意上报。", a.getBlBuildProjLand().getCityGovOpinion());
        assertEquals(1, a.getNkfdklist().size());
        // One save writes the project number onto the batch's build record, the land record and
        // one new functional area.
        assertSaved(post("/report/report-submit!saveRecord.action", "blProjBuild.projectNo", "NO-7", "blBuildProjLand.bplId", bplId,
                "blBuildProjLand.proId", "sm-1", "asIdArr", "demo", "subNameArr", "功能区甲", "subAreaArr", "1.2", "ratioArr", "0.4"));
        assertEquals("NO-7", dao().getById(BlProjBuild.class, "sm-1").getProjectNo());
        assertEquals(1, dao().getByJpql("select t from BlAppsubarea t where t.proId = ?0 and t.subName = ?1", "sm-1", "功能区甲").size());
        BlAppsubarea fn = (BlAppsubarea) dao().getByJpql("select t from BlAppsubarea t where t.proId = ?0", "sm-1").get(0);
        // subNum is not a form field, so it is set directly to check that a later form save leaves
        // it alone.
        fn.setSubNum("F-1");
        dao().update(fn);
        assertSaved(post("/report/report-submit!saveRecord.action", "blProjBuild.projectNo", "NO-7", "blBuildProjLand.bplId", bplId,
                "blBuildProjLand.proId", "sm-1", "asIdArr", fn.getAsId(), "subNameArr", "功能区乙", "subAreaArr", "1.2", "ratioArr", "0.4"));
        // The second save reused the area's asId with a new name, and the directly set subNum
        // survived it.
        assertEquals("F-1", dao().getById(BlAppsubarea.class, fn.getAsId()).getSubNum());
        // modifyDkInfo binds indexed properties of the plot list and updates the plot named by
        // landId.
        assertSaved(post("/report/report-submit!modifyDkInfo.action", "nkfdklist[0].landId", "sm-p",
                "nkfdklist[0].landName", "拟供一号", "nkfdklist[0].useMode", "划拨"));
        assertEquals("拟供一号", dao().getById(BlSupplyPlot.class, "sm-p").getLandName());
    }

    /**
     * Seeds the batch's land record and one functional area so the application form has values to
     * show.
     */
    public void testBasicSqbSavesPrintsAndDeletesFunctionalArea() throws Exception {
        surveyedBatch(bean(DataSource.class), "bs-1");
        BlBuildProjLand land = new BlBuildProjLand();
        land.setBplId("bs-l");
        land.setProId("bs-1");
        dao().save(land);
        BlAppsubarea area = new BlAppsubarea();
        area.setAsId("bs-a");
        area.setProId("bs-1");
        area.setLucId("bs-1");
        area.setSubName("功能区乙");
        area.setProviderType("1");
        dao().save(area);
        ReportBasicSqbAction a = (ReportBasicSqbAction) run("/report/report-basic-sqb.action", "proid", "bs-1");
        // result holds the view name chosen by the last run.
        assertEquals("ddxzSqbInput", result);
        // Two areas are listed: the one saved above plus one already present for the batch.
        assertEquals(2, a.getSubareaList().size());
        assertSaved(post("/report/report-basic-sqb!saveRecord.action", "blBuildProjLand.bplId", "bs-l", "blBuildProjLand.proId", "bs-1",
                "blBuildProjLand.yswjPfwh", "通预审[2026]9号"));
        assertEquals("通预审[2026]9号", dao().getById(BlBuildProjLand.class, "bs-l").getYswjPfwh());
        // The print output is checked for the saved approval number, the area name and the batch
        // name.
        String xml = post("/report/report-basic-sqb!goPagePrint.action", "proid", "bs-1");
        assertTrue(xml, xml.contains("通预审[2026]9号") && xml.contains("功能区乙") && xml.contains("批次bs-1"));
        assertTrue(post("/report/report-basic-sqb!deleteGnfqRecord.action", "ids", "bs-a").contains("操作成功"));
        assertNull(dao().getById(BlAppsubarea.class, "bs-a"));
    }

    /**
     * Builds a plan type, a plan for 2026 allowing 10 of new construction land, and one booked
     * summary row fc-h using 4 of it.
     */
    public void testFarmChangeSchemeQuotasCheckedAgainstWhatIsLeft() throws Exception {
        jdbc().update("insert into TDLYJHLX (JHLX_ID, JHLX_MC) values ('fc-t', '城镇计划')");
        jdbc().update("insert into TDJH_TDLYJH (JH_ID, ND, XZQDM, JHLX_ID, XZJSYDZL, MJ_NYD, MJ_GD) values ('fc-j', '2026', '320602', 'fc-t', 10, 8, 5)");
        jdbc().update("insert into TDLYJH_JSYD_HJ (JHHJ_ID, JH_ID, JHND, XZQDM, JSYDXM_ID, HJMJ_XZJSYDZL, HJMJ_NYD, HJMJ_GD) values"
                + " ('fc-h', 'fc-j', '2026', '320602', 'fc-1', 4, 3, 2)");
        ReportFarmChangeSchemeAction a = (ReportFarmChangeSchemeAction) run("/report/report-farm-change-scheme.action", "proid", "fc-1");
        // Each listed summary row carries its plan type's name under the key jhlxmc.
        assertEquals("城镇计划", a.getTdlyjhJsydHjList().get(0).get("jhlxmc"));
        String fcsId = a.getBlFarmChangeScheme().getFcsId();
        // The last element is the new-construction-land amount for fc-h; the test changes it in
        // place for the second save.
        String[] quota = {"blFarmChangeScheme.fcsId", fcsId, "blFarmChangeScheme.proId", "fc-1", "jhhjIdArr", "fc-h", "jhIdArr", "fc-j",
                "hjnydmjArr", "3", "hjgdmjArr", "2", "hjwslydmjArr", "0", "hjxzjsydmjArr", "11"};
        String json = post("/report/report-farm-change-scheme!saveRecord.action", quota);
        // The remaining 6 in the message is the plan's 10 less fc-h's 4. 11 is refused, yet 10 is
        // accepted below, so fc-h's own 4 is not held against its new value.
        assertTrue(json, json.contains("\"success\":false") && json.contains("大于剩余新增建设用地面积6"));
        quota[quota.length - 1] = "10";
        assertSaved(post("/report/report-farm-change-scheme!saveRecord.action", quota));
        // The accepted save overwrites fc-h's amount with 10.
        assertEquals(10.0, dao().getById(TdlyjhJsydHj.class, "fc-h").getHjmjXzjsydzl().doubleValue(), 1e-9);
        assertTrue(post("/report/report-farm-change-scheme!gettdlyjhJsydHjListToJsonByProid.action", "proid", "fc-1").contains("fc-h"));
    }
}
