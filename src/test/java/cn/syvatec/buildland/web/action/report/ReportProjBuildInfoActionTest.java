/*
 * Exercises the batch actions of `ReportProjBuildInfoAction`, mixing entity saves through
 * `BaseDao` with raw SQL through `jdbc()` to seed tables. One test follows a batch from opening
 * its form (which makes file-centre folders) through two saves that each fill different fields.
 * Others check how the barcode is numbered from existing batches within the year, how plot and
 * batch area JSON is built, and what state a workflow step writes back. The last test chains plot
 * setup, workflow creation, refresh, geometry and delete, so its steps must run in that order.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlAppsubarea;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.utils.CalendarUtil;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

import static cn.syvatec.buildland.web.action.report.ReportFormActionTest.assertSaved;
import static cn.syvatec.buildland.web.action.report.ReportPlotTableActionTest.surveyedBatch;

/**
 * Batch management: the batch form with its file-centre folders, the construction project form,
 * the map JSON of a plot's batch, the state written back from the workflow, refresh and delete.
 */
public class ReportProjBuildInfoActionTest extends BuildlandTestCase {

    /**
     * A fresh template over the shared data source, for seeding or counting rows without entity
     * classes.
     */
    private JdbcTemplate jdbc() {
        return new JdbcTemplate(bean(DataSource.class));
    }

    private BaseDao dao() {
        return bean(BaseDao.class);
    }

    public void testBatchFormSavedWithBarcodeAndFolders() throws Exception {
        ReportProjBuildInfoAction a = (ReportProjBuildInfoAction) run("/report/report-proj-build-info!openRecord.action", "proid", "pi-1");
        assertEquals("input", result);
        assertNotNull(a.getToken());
        // Opening the form creates three approval folders under a file-centre node named after the
        // project id.
        assertEquals(3, jdbc().queryForObject("select count(*) from FC_NODE where NAME in ('市批文', '省批文', '部批文')"
                + " and PARENT_ID = (select ID from FC_NODE where NAME = 'pi-1')", Integer.class).intValue());
        assertSaved(post("/report/report-proj-build-info!saveRecord.action", "blProjBuild.pbId", "pi-1",
                "blProjBuild.projName", "批次pi-1", "blProjBuild.replyIssue", "苏政地[2026]5号"));
        BlProjBuild pb = dao().getById(BlProjBuild.class, "pi-1");
        // The submitted reply number is stored as the province issue number.
        assertEquals("苏政地[2026]5号", pb.getProvinceIssue());
        // The barcode is 13 characters and starts with the region code 320600.
        assertEquals(13, pb.getTxm().length());
        assertTrue(pb.getTxm().startsWith("320600"));
        assertTrue(post("/report/report-proj-build-info!saveRecord.action").contains("保存失败"));

        run("/report/report-proj-build-info!openJsydxmRecord.action", "proid", "pi-1");
        assertEquals("jsydxminput", result);
        // The second form fills other fields of the same row; the name from the first save must
        // survive.
        assertSaved(post("/report/report-proj-build-info!saveJsydxmRecord.action", "blProjBuild.pbId", "pi-1",
                "blProjBuild.acceptor", "李四", "blProjBuild.tel", "0513-1"));
        pb = dao().getById(BlProjBuild.class, "pi-1");
        assertEquals("李四", pb.getAcceptor());
        assertEquals("批次pi-1", pb.getProjName());
        ReportProjBuildInfoAction manage = (ReportProjBuildInfoAction) run("/report/report-proj-build-info!openProjManage.action", "proid", "pi-1");
        assertEquals("manage", result);
        assertNotNull(manage.getNodeId());
    }

    /**
     * The barcode is 320600, then the two-digit year, then a two-digit sequence: an existing "05"
     * this year makes the new batch "06".
     */
    public void testNewBarcodeTakesTheNextNumberOfTheYear() throws Exception {
        String yy = CalendarUtil.getCurrYear().substring(2, 4);
        jdbc().update("insert into BL_PROJ_BUILD (PB_ID, PROJ_YEAR, FROM_BPJ_NO) values ('pn-1', ?, ?)",
                CalendarUtil.getCurrYear(), "320600" + yy + "05" + "0000000");
        assertSaved(post("/report/report-proj-build-info!saveRecord.action", "blProjBuild.pbId", "pn-2", "blProjBuild.projName", "批次pn-2"));
        assertEquals("320600" + yy + "06", dao().getById(BlProjBuild.class, "pn-2").getTxm().substring(0, 10));
    }

    public void testMapJsonOfAPlotsBatch() throws Exception {
        surveyedBatch(bean(DataSource.class), "pj-1");
        // Makes the collective area the total minus the state-owned area, with land class 011.
        jdbc().update("update BL_SURVEY_AREA set LAND_TYPE = '011', JT_AREA = AREA - GY_AREA where SB_ID = 'pj-1-s'");
        String json = post("/report/report-proj-build-info!getReportJson.action", "dkid", "pj-1-d");
        assertTrue(json, json.contains("\"pcid\":\"pj-1\"") && json.contains("\"area\":3.0") && json.contains("\"dkid\":\"pj-1-d\"")
                && json.contains("\"gyArea\":1.0E-4"));
        jdbc().update("update BL_LANDAREA set LAND_AREA1 = 3, LAND_AREA11 = 3, AREA2 = 0, AREA3 = 0 where PRO_ID = 'pj-1'");
        json = post("/report/report-proj-build-info!getNewReportJson.action", "dkid", "pj-1");
        // This JSON takes the batch id and reports values 10000 times those above: 3.0 becomes
        // 30000.0 and 1.0E-4 becomes 1.0.
        assertTrue(json, json.contains("\"area\":30000.0") && json.contains("\"gdArea\":30000.0") && json.contains("\"gyArea\":1.0,"));
    }

    public void testStateWrittenBackFromTheWorkflowStep() throws Exception {
        jdbc().update("insert into BL_PROJ_BUILD (PB_ID, PROJ_NAME) values ('pz-1', '批次pz-1')");
        // The workflow instance id equals the batch id; the step name decides the state written
        // back.
        jdbc().update("insert into PF_ACTIVITY (ACTIVITY_ID, WORKFLOW_INSTANCE_ID, ACTIVITY_NAME) values ('pz-a', 'pz-1', '报件上报')");
        post("/report/report-proj-build-info!changePcZmzt.action", "proid", "pz-1", "activityid", "pz-a");
        assertEquals("2", dao().getById(BlProjBuild.class, "pz-1").getXmzt());
    }

    /**
     * A batch with no plot cannot be refreshed; the later steps need a plot and a workflow created
     * through the plot-choose action.
     */
    public void testRefreshNeedsAPlotAndDeleteRemovesBatchAndWorkflow() throws Exception {
        jdbc().update("insert into BL_PROJ_BUILD (PB_ID, PROJ_NAME) values ('pr-0', '无地块')");
        assertTrue(post("/report/report-proj-build-info!refreshBlProjBuild.action", "proid", "pr-0").contains("报件至少需要一个地块"));
        ReportPlotChooseActionTest.plot(jdbc(), "pr-d", "320602");
        BlAppsubarea subarea = new BlAppsubarea();
        subarea.setAsId("pr-a");
        subarea.setProId("pr-d");
        subarea.setProviderType("2");
        dao().save(subarea);
        post("/report/report-plot-choose!createWorkFlow.action", "proid", "pr-1", "wdid", "1", "proType", "0",
                "paramString", "{\"proname\":\"批次pr-1\",\"proIds\":\"pr-d\"}");
        assertTrue(post("/report/report-proj-build-info!refreshBlProjBuild.action", "proid", "pr-1").contains("操作成功"));
        // After refresh, the plot's single subarea row is linked to the new batch through `lucId`.
        assertEquals(1, dao().getByJpql("from BlAppsubarea t where t.lucId = ?0", "pr-1").size());
        assertTrue(post("/report/report-proj-build-info!updateGeometry.action", "proid", "pr-1").contains("操作成功"));
        assertTrue(post("/report/report-proj-build-info!createMoreGeo.action", "proid", "pr-1").contains("\"result\":\"true\""));
        // Delete takes comma-separated ids, and it also removes the batch's workflow instance.
        assertTrue(post("/report/report-proj-build-info!deleteRecord.action", "proid", "pr-1,pr-0").contains("删除数据成功"));
        assertNull(dao().getById(BlProjBuild.class, "pr-1"));
        assertEquals(0, jdbc().queryForObject("select count(*) from PF_WORKFLOW_INSTANCE where WORKFLOW_INSTANCE_ID = 'pr-1'", Integer.class).intValue());
    }
}
