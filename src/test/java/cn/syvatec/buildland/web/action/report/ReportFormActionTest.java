/*
 * Drives each batch review form action through the same steps. The test opens the form by proid,
 * which loads or creates its record. It then posts saveRecord with fields named "bean.property",
 * which the framework binds onto the action's objects. The saved values are read back through the
 * DAO or by reopening, and for most forms goPagePrint is posted and its XML searched. batch and
 * assertSaved are static so that the other report tests in the package can reuse them; they share
 * the database state these tests build.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBackframlandCensor;
import cn.syvatec.buildland.entity.BlLandOwnerCensor;
import cn.syvatec.buildland.entity.BlLandOwnerGather;
import cn.syvatec.buildland.entity.BlPlanChangeScheme;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlShbzShb;

/**
 * The batch review forms: each opens by proid (creating its record when new), saves what its form
 * posts, and prints its record as print XML.
 */
public class ReportFormActionTest extends BuildlandTestCase {

    private BaseDao dao() {
        return bean(BaseDao.class);
    }

    /** An approval batch with a name and a place. */
    static BlProjBuild batch(BaseDao dao, String id) {
        // The id serves as the batch's primary key and as the proid that every form opens with.
        BlProjBuild pb = new BlProjBuild();
        pb.setPbId(id);
        pb.setProjName("批次" + id);
        // The main censor form embeds this location in its default county opinion, so that test
        // depends on the value.
        pb.setProjectLocation("崇川区");
        dao.save(pb);
        return pb;
    }

    static void assertSaved(String json) {
        // A save passes only when the JSON has both success true and the saved message; either
        // alone fails.
        assertTrue(json, json.contains("\"success\":true") && json.contains("保存成功"));
    }

    public void testPlanChangeScheme() throws Exception {
        // No batch exists for pcs-1, yet opening by proid alone creates the scheme record with
        // that id, as the next line asserts.
        run("/report/report-plan-change-scheme.action", "proid", "pcs-1");
        assertNotNull(dao().getById(BlPlanChangeScheme.class, "pcs-1"));
        assertSaved(post("/report/report-plan-change-scheme!saveRecord.action",
                "blPlanChangeScheme.pcsId", "pcs-1", "blPlanChangeScheme.proId", "pcs-1", "blPlanChangeScheme.planName", "规划A"));
        assertEquals("规划A", dao().getById(BlPlanChangeScheme.class, "pcs-1").getPlanName());
    }

    public void testPlanCensor() throws Exception {
        batch(dao(), "pc-1");
        // Opening loads the batch as well, so its name as set by batch is visible on the action.
        ReportPlanCensorAction a = (ReportPlanCensorAction) run("/report/report-plan-censor.action", "proid", "pc-1");
        assertEquals("批次pc-1", a.getBlProjBuild().getProjName());
        // The ids come from the opened action, so the save updates the record the open created
        // instead of adding another.
        assertSaved(post("/report/report-plan-censor!saveRecord.action", "proid", a.getProid(), "blPlanCensor.pcId",
                a.getBlPlanCensor().getPcId(), "blPlanCensor.proId", a.getBlPlanCensor().getProId(), "blPlanCensor.apprIssue", "通规[2026]1号"));
        // Reopening shows that the saved approval number is loaded back by proid.
        a = (ReportPlanCensorAction) run("/report/report-plan-censor.action", "proid", "pc-1");
        assertEquals("通规[2026]1号", a.getBlPlanCensor().getApprIssue());
    }

    public void testMainCensorOpensSavesAndPrints() throws Exception {
        batch(dao(), "mc-1");
        ReportMainCensorAction a = (ReportMainCensorAction) run("/report/report-main-censor.action", "proid", "mc-1");
        assertEquals("success", result);
        // The default opinion is built from the batch's location set by batch.
        assertEquals("经规划审查，该批次项目选址符合崇川区土地利用总体规划。", a.getBlPlanCensor().getCountyGhOpinion());
        String pcId = a.getBlPlanCensor().getPcId();
        // One post fills two beans: the censor opinion and the batch's location, which is then
        // checked on the batch record.
        assertSaved(post("/report/report-main-censor!saveRecord.action", "blPlanCensor.pcId", pcId,
                "blPlanCensor.proId", "mc-1", "blPlanCensor.countyGhOpinion", "符合规划", "blProjBuild.projectLocation", "港闸区"));
        assertEquals("港闸区", dao().getById(BlProjBuild.class, "mc-1").getProjectLocation());
        // With isKfq 1 the same open answers with reportCensorMainKfq instead of success.
        run("/report/report-main-censor.action", "proid", "mc-1", "isKfq", "1");
        assertEquals("reportCensorMainKfq", result);
        // The print XML must carry both the saved opinion and the changed location.
        String xml = post("/report/report-main-censor!goPagePrint.action", "proid", "mc-1");
        assertTrue(xml, xml.contains("符合规划") && xml.contains("港闸区"));
    }

    public void testBackFarmLandCensorOpensSavesAndPrints() throws Exception {
        batch(dao(), "bf-1");
        ReportBackFarmLandCensorAction a = (ReportBackFarmLandCensorAction) run("/report/report-back-farm-land-censor.action", "proid", "bf-1");
        // The new record takes its project name from the batch.
        assertEquals("批次bf-1", a.getBlBackframlandCensor().getProjName());
        assertSaved(post("/report/report-back-farm-land-censor!saveRecord.action", "blBackframlandCensor.bcId", "bf-1",
                "blBackframlandCensor.proId", "bf-1", "blBackframlandCensor.projName", "占用耕地审查", "blBackframlandCensor.provVerifyframland", "true"));
        assertEquals("占用耕地审查", dao().getById(BlBackframlandCensor.class, "bf-1").getProjName());
        String xml = post("/report/report-back-farm-land-censor!goPagePrint.action", "proid", "bf-1");
        assertTrue(xml, xml.contains("占用耕地审查") && xml.contains("<data name=\"provVerifyframlandStr\" type=\"String\">√</data>"));
    }

    public void testLandClassAreaOpensAndSaves() throws Exception {
        batch(dao(), "lc-1");
        ReportLandClassAreaAction a = (ReportLandClassAreaAction) run("/report/report-land-class-area.action", "proid", "lc-1");
        // This record's id equals the proid it was opened with.
        assertEquals("lc-1", a.getBlLandOwnerCensor().getLocId());
        // As with the main censor form, isKfq 1 selects the reportCensorMainKfq result.
        run("/report/report-land-class-area.action", "proid", "lc-1", "isKfq", "1");
        assertEquals("reportCensorMainKfq", result);
        assertSaved(post("/report/report-land-class-area!saveRecord.action", "blLandOwnerCensor.locId", "lc-1",
                "blLandOwnerCensor.proId", "lc-1", "blLandOwnerCensor.cityDjOpinion", "面积属实"));
        assertEquals("面积属实", dao().getById(BlLandOwnerCensor.class, "lc-1").getCityDjOpinion());
    }

    public void testShbzShbOpensSavesAndPrints() throws Exception {
        batch(dao(), "sb-1");
        // This form opens through openRecord and gives its record a generated id, which the save
        // must post back.
        ReportShbzShbAction a = (ReportShbzShbAction) run("/report/report-shbz-shb!openRecord.action", "proid", "sb-1");
        String id = a.getBlShbzShb().getShbzShbId();
        assertSaved(post("/report/report-shbz-shb!saveRecord.action", "blShbzShb.shbzShbId", id,
                "blShbzShb.proid", "sb-1", "blShbzShb.tbdw", "崇川区人社局"));
        assertEquals("崇川区人社局", dao().getById(BlShbzShb.class, id).getTbdw());
        ReportShbzShbAction again = (ReportShbzShbAction) run("/report/report-shbz-shb!openRecord.action", "proid", "sb-1");
        // A second open by the same proid returns the same record, so opening does not add a
        // record each time.
        assertEquals(id, again.getBlShbzShb().getShbzShbId());
        // The print needs the record id as well as the proid, and it shows the batch name next to
        // the saved value.
        String xml = post("/report/report-shbz-shb!goPagePrint.action", "proid", "sb-1", "shbzShbId", id);
        assertTrue(xml, xml.contains("崇川区人社局") && xml.contains("批次sb-1"));
    }

    public void testPrerequisitionOpensSavesAndPrints() throws Exception {
        batch(dao(), "pr-1");
        ReportPrerequisitionAction a = (ReportPrerequisitionAction) run("/report/report-prerequisition.action", "proid", "pr-1");
        String logId = a.getBlLandOwnerGather().getLogId();
        // The first detail row on open is the total row, labelled 合计.
        assertEquals("合计", a.getBlLandOwnerGatherDtlList().get(0).getLandOwner());
        assertSaved(post("/report/report-prerequisition!saveRecord.action", "blLandOwnerGather.logId", logId,
                "blLandOwnerGather.proId", "pr-1", "blLandOwnerGather.inputer", "张三"));
        assertEquals("张三", dao().getById(BlLandOwnerGather.class, logId).getInputer());
        String xml = post("/report/report-prerequisition!goPagePrint.action", "proid", "pr-1");
        // The print carries the record's id and the batch name.
        assertTrue(xml, xml.contains(logId) && xml.contains("批次pr-1"));
    }
}
