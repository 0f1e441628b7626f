/*
 * Tests the batch-making action end to end. openWorkFlow lists the plots in organ 1's region and
 * proposes a batch number and name. createWorkFlow then makes the batch, its plot links, its
 * workflow instance and a BlBuildProjLand record. A further plot is added, a removal record is
 * saved and the plot is removed, and the batch's plot list is shown and printed. plot is static so
 * the exchange and list tests can seed plots the same way.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildProjLand;
import cn.syvatec.buildland.entity.BlPlotRemove;
import cn.syvatec.buildland.entity.BlProjBuild;

import java.util.Calendar;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

import static cn.syvatec.buildland.web.action.report.ReportFormActionTest.assertSaved;

/**
 * A batch is made from chosen plots with its workflow; plots are added to and removed from it, with
 * a removal record, and its plot list prints.
 */
public class ReportPlotChooseActionTest extends BuildlandTestCase {

    private JdbcTemplate jdbc() {
        return new JdbcTemplate(bean(DataSource.class));
    }

    static void plot(JdbcTemplate jdbc, String id, String region) {
        // Each plot also gets a survey boundary with id plus "-s" at 观音山镇, the location the list
        // and print checks look for.
        jdbc.update("insert into BL_BUILDLANDITEM (PRO_ID, PRO_NAME, REGION_CODE) values (?, ?, ?)", id, "地块" + id, region);
        jdbc.update("insert into BL_SURVEY_BOUND (SB_ID, PRO_ID, LAND_LOCATION) values (?, ?, '观音山镇')", id + "-s", id);
    }

    /** Runs the batch-making job for the plots; returns its JSON answer. */
    String createBatch(String pbId, String proType, String plotIds, String name) throws Exception {
        // paramString is JSON carrying the batch name, the plot ids joined by commas and fixed
        // batch number fields; an empty proIds is refused.
        return post("/report/report-plot-choose!createWorkFlow.action", "proid", pbId, "wdid", "1", "proType", proType,
                "paramString", "{\"proname\":\"" + name + "\",\"proIds\":\"" + plotIds + "\",\"pcNum\":\"2026001\",\"pcNumBh\":\"1\",\"pcNumType\":\"3\"}");
    }

    public void testBatchMadeFromChosenPlotsWithItsWorkflow() throws Exception {
        plot(jdbc(), "pc-d1", "329801");
        plot(jdbc(), "pc-d2", "329801");
        plot(jdbc(), "pc-d3", "329802");
        // Region 329801 leaves pc-d3 out, so openWorkFlow lists two plots.
        jdbc().update("update PF_ORGAN set REGION_CODE = '329801' where ORGAN_ID = '1'");
        try {
            ReportPlotChooseAction open = (ReportPlotChooseAction) run("/report/report-plot-choose!openWorkFlow.action", "proType", "1");
            assertEquals("workflow", result);
            assertEquals(2, open.getBlBuildlanditemList().size());
            int year = Calendar.getInstance().get(Calendar.YEAR);
            // The proposed batch number is the current year followed by 001.
            assertEquals(year + "001", open.getPcNum());
            // Type 0 opens the workflowDdxz page instead of workflow.
            run("/report/report-plot-choose!openWorkFlow.action", "proType", "0");
            assertEquals("workflowDdxz", result);
            String json = createBatch("pc-1", "1", "pc-d1,pc-d2", open.getReportName());
            // The answer must report true and carry a task id that is not null.
            assertTrue(json, json.contains("\"result\":\"true\"") && !json.contains("\"taskid\":null"));
        } finally {
            jdbc().update("update PF_ORGAN set REGION_CODE = null where ORGAN_ID = '1'");
        }
        BlProjBuild pb = bean(BaseDao.class).getById(BlProjBuild.class, "pc-1");
        // The name proposed for type 1 ends with 批次城镇建设用地.
        assertTrue(pb.getProjName(), pb.getProjName().endsWith("批次城镇建设用地"));
        assertEquals(2, jdbc().queryForObject("select count(*) from BL_PROJ_PLOT_REL where PB_ID = 'pc-1'", Integer.class).intValue());
        assertEquals(1, jdbc().queryForObject("select count(*) from PF_WORKFLOW_INSTANCE where WORKFLOW_INSTANCE_ID = 'pc-1'", Integer.class).intValue());
        // Making a batch also saves a BlBuildProjLand row for it.
        assertNotNull(bean(BaseDao.class).getByJpql("select t from BlBuildProjLand t where t.proId = ?0", "pc-1").get(0));
        // An empty plot list is refused with a message.
        assertTrue(createBatch("pc-x", "0", "", "无地块").contains("该报件未选择任何地块"));

        String pcNum = post("/report/report-plot-choose!changePcNumType.action", "pcNumType", "0");
        // Number type 0 answers with 独, then the current year and three digits.
        assertTrue(pcNum, pcNum.matches(".*\"msg\":\"独" + Calendar.getInstance().get(Calendar.YEAR) + "\\d{3}\".*"));
    }

    public void testPlotsAddedRemovedWithRecordAndListed() throws Exception {
        plot(jdbc(), "pa-d1", "329701");
        plot(jdbc(), "pa-d2", "329701");
        createBatch("pa-1", "0", "pa-d1", "批次pa-1");
        // The region is set after pa-1 exists, so the add screen lists only pa-d2; pa-d1 is
        // already in the batch.
        jdbc().update("update PF_ORGAN set REGION_CODE = '329701' where ORGAN_ID = '1'");
        try {
            ReportPlotChooseAction add = (ReportPlotChooseAction) run("/report/report-plot-choose!openBuildlandItems.action", "proid", "pa-1");
            assertEquals(1, add.getBlBuildlanditemList().size());
            assertEquals("pa-d2", add.getBlBuildlanditemList().get(0).getProId());
        } finally {
            jdbc().update("update PF_ORGAN set REGION_CODE = null where ORGAN_ID = '1'");
        }
        // Plots to add are bound as an indexed list by their proId.
        assertTrue(post("/report/report-plot-choose!addPlotToReport.action", "proid", "pa-1",
                "blBuildlanditemList[0].proId", "pa-d2").contains("添加地块成功"));
        assertEquals(2, jdbc().queryForObject("select count(*) from BL_PROJ_PLOT_REL where PB_ID = 'pa-1'", Integer.class).intValue());

        // The removal record is opened by plot id and carries a generated prId that the save must
        // post back.
        ReportPlotChooseAction rec = (ReportPlotChooseAction) run("/report/report-plot-choose!openRemoveRecode.action", "ids", "pa-d2");
        String prId = rec.getBlPlotRemove().getPrId();
        assertSaved(post("/report/report-plot-choose!saveRemoveRecode.action", "blPlotRemove.prId", prId,
                "blPlotRemove.proId", "pa-d2", "blPlotRemove.removeReason", "规划调整"));
        // Removing pa-d2 leaves one plot link on pa-1, while the removal record itself stays.
        assertTrue(post("/report/report-plot-choose!removePlotFromReport.action", "ids", "pa-d2").contains("操作成功"));
        assertEquals(1, jdbc().queryForObject("select count(*) from BL_PROJ_PLOT_REL where PB_ID = 'pa-1'", Integer.class).intValue());
        // Removal records are listed and looked up by the plot's id passed as proid.
        ReportPlotChooseAction list = (ReportPlotChooseAction) run("/report/report-plot-choose!openRemoveRecodeList.action", "proid", "pa-d2");
        assertEquals("规划调整", list.getBlPlotRemoveList().get(0).getRemoveReason());
        assertTrue(post("/report/report-plot-choose!getRemoveRecodeInfo.action", "proid", "pa-d2").contains("规划调整"));
        assertNotNull(bean(BaseDao.class).getById(BlPlotRemove.class, prId));

        ReportPlotChooseAction plots = (ReportPlotChooseAction) run("/report/report-plot-choose!openPlotList.action", "proid", "pa-1");
        assertEquals("plotList", result);
        // Each plot map exposes the survey boundary's location under landLocation.
        assertEquals("观音山镇", plots.getPlotMapList().get(0).get("landLocation"));
        String xml = post("/report/report-plot-choose!goPagePrintPlotList.action", "proid", "pa-1");
        // The printed header is the batch name followed by 项目.
        assertTrue(xml, xml.contains("批次pa-1项目") && xml.contains("观音山镇"));
    }
}
