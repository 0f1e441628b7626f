/*
 * Covers the report lists and the screens reached from them. The batch list is narrowed by the
 * region of organ 1. City reports combine batches under the rules asserted here. The land-swap
 * record is opened, saved, listed and deleted. The survey group table is opened, dated, printed
 * and exported as a boundary point spreadsheet. Tests that set PF_ORGAN's region restore it to
 * null in finally, so later tests on the shared database see no region. Helpers are borrowed from
 * the form and plot table tests.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.GgxmVo;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.jdbc.core.JdbcTemplate;

import static cn.syvatec.buildland.web.action.report.ReportFormActionTest.assertSaved;
import static cn.syvatec.buildland.web.action.report.ReportPlotTableActionTest.surveyedBatch;

/**
 * The lists of batches (by the user's region, combined city reports), the linked land-swap records
 * and the survey dossier of a batch.
 */
public class ReportListActionTest extends BuildlandTestCase {

    /**
     * Builds a new JdbcTemplate on each call, for direct inserts and counts.
     */
    private JdbcTemplate jdbc() {
        return new JdbcTemplate(bean(DataSource.class));
    }

    private BaseDao dao() {
        return bean(BaseDao.class);
    }

    /** Batches of a type, given as id and region pairs. */
    private void batches(String type, String... idRegion) {
        // The varargs are read two at a time, each id followed by its region, so ("ls-1",
        // "329901", "ls-2", "329902") inserts two batches named 批次ls-1 and 批次ls-2.
        for (int i = 0; i < idRegion.length; i += 2) {
            jdbc().update("insert into BL_PROJ_BUILD (PB_ID, PROJ_NAME, PROJ_TYPE, REGION_CODE) values (?, ?, ?, ?)",
                    idRegion[i], "批次" + idRegion[i], type, idRegion[i + 1]);
        }
    }

    public void testProjBuildListNarrowsToTheUsersRegion() throws Exception {
        batches("1", "ls-1", "329901", "ls-2", "329902");
        // With organ 1 given region 329901, only ls-1 of the two batches should be listed.
        jdbc().update("update PF_ORGAN set REGION_CODE = '329901' where ORGAN_ID = '1'");
        try {
            ReportProjBuildInfoAction a = (ReportProjBuildInfoAction) run("/report/report-proj-build-info.action");
            List<Map> rows = a.getSplitParam().getRows();
            assertEquals(1, rows.size());
            assertEquals("ls-1", rows.get(0).get("PB_ID"));
            // The list action reports delable as the string "false" for this user.
            assertEquals("false", a.getDelable());
        } finally {
            // Restored even when an assertion fails, so other tests see the organ without a
            // region.
            jdbc().update("update PF_ORGAN set REGION_CODE = null where ORGAN_ID = '1'");
        }
    }

    /** A batch of one new plot, made by the batch-making job; a type 1 batch takes the next batch name. */
    private String batchFromPlot(String pbId, String proType) throws Exception {
        // Each batch gets its own new plot, pbId with "-d" added, so batches do not compete for
        // plots.
        ReportPlotChooseActionTest.plot(jdbc(), pbId + "-d", "329601");
        // A type 1 batch must use the name that openWorkFlow proposes; other types take 批次 plus
        // the id.
        String name = "1".equals(proType)
                ? ((ReportPlotChooseAction) run("/report/report-plot-choose!openWorkFlow.action", "proType", "1")).getReportName()
                : "批次" + pbId;
        return post("/report/report-plot-choose!createWorkFlow.action", "proid", pbId, "wdid", "1", "proType", proType,
                "paramString", "{\"proname\":\"" + name + "\",\"proIds\":\"" + pbId + "-d\"}");
    }

    private static boolean listed(List<Map> rows, String pbId) {
        // Linear scan of the rows by their PB_ID value; an empty list gives false.
        for (Map row : rows) {
            if (pbId.equals(row.get("PB_ID"))) {
                return true;
            }
        }
        return false;
    }

    public void testCityReportCombinedListedAndRemoved() throws Exception {
        // Two type 0 batches and one type 1 batch let the test reach the single-id, mixed-type and
        // valid combinations.
        batchFromPlot("cy-1", "0");
        batchFromPlot("cy-2", "0");
        batchFromPlot("cy-3", "1");
        ReportCityAction select = (ReportCityAction) run("/report/report-city!openCityReprotSelect.action");
        assertEquals("select", result);
        assertTrue(listed(select.getSplitParam().getRows(), "cy-1") && listed(select.getSplitParam().getRows(), "cy-3"));

        // One id is refused, because combining needs at least two batches.
        String one = post("/report/report-city!createCityReprot.action", "ids", "cy-1");
        assertTrue(one, one.contains("需要两个以上的报件才能合并"));
        // A type 0 and a type 1 batch are refused together.
        assertTrue(post("/report/report-city!createCityReprot.action", "ids", "cy-1,cy-3").contains("合并报件的类型必须相同"));
        String two = post("/report/report-city!createCityReprot.action", "ids", "cy-1,cy-2");
        assertTrue(two, two.contains("操作成功"));

        // After combining, the city list holds exactly the new combined batch.
        List<Map> combined = ((ReportCityAction) run("/report/report-city.action")).getSplitParam().getRows();
        assertEquals(1, combined.size());
        String cityId = (String) combined.get(0).get("PB_ID");
        assertTrue((String) combined.get(0).get("PROJ_NAME"), ((String) combined.get(0).get("PROJ_NAME")).endsWith("(市局组合报件)"));
        // The combined batch links both plots, one from cy-1 and one from cy-2.
        assertEquals(2, jdbc().queryForObject("select count(*) from BL_PROJ_PLOT_REL where PB_ID = ?", Integer.class, cityId).intValue());
        List<Map> left = ((ReportCityAction) run("/report/report-city!openCityReprotSelect.action")).getSplitParam().getRows();
        assertTrue(listed(left, "cy-3"));
        // Combined batches and their sources drop out of the selection list, while the unused cy-3
        // stays.
        assertFalse(listed(left, "cy-1") || listed(left, cityId));

        // Removing the city batch deletes its record and leaves the city list empty.
        assertTrue(post("/report/report-city!removeCityReport.action", "proid", cityId).contains("\"success\":true"));
        assertNull(dao().getById(BlProjBuild.class, cityId));
        assertEquals(0, ((ReportCityAction) run("/report/report-city.action")).getSplitParam().getRows().size());
    }

    public void testFbxRecordOpenedSavedListedAndDeleted() throws Exception {
        ReportPcFbxAction a = (ReportPcFbxAction) run("/report/report-pc-fbx!openFbxPcRecord.action", "proid", "fb-1");
        assertEquals("fbxpcInput", result);
        // Only zbmj and the region code are posted; symj is filled with the same 4.5 and the
        // region name from the code.
        assertSaved(post("/report/report-pc-fbx!saveFbxPcRecord.action", "ggxmVo.stc_id", "fb-1", "ggxmVo.xzqdm", "320602", "ggxmVo.zbmj", "4.5"));
        GgxmVo vo = dao().getById(GgxmVo.class, "fb-1");
        assertEquals(4.5, vo.getSymj(), 1e-9);
        assertEquals("崇川区", vo.getXzqmc());
        assertEquals(1, ((ReportPcFbxAction) run("/report/report-pc-fbx!openFbxPcList.action")).getSplitParam().getRows().size());
        assertTrue(post("/report/report-pc-fbx!deleteRecord.action", "proid", "fb-1").contains("删除数据成功"));
        assertNull(dao().getById(GgxmVo.class, "fb-1"));
        // Deleting without a proid reports failure in the answer instead of throwing.
        assertTrue(post("/report/report-pc-fbx!deleteRecord.action").contains("删除数据失败"));
    }

    public void testKcdjGroupTablePrintDateAndBoundaryPointFile() throws Exception {
        surveyedBatch(bean(DataSource.class), "kd-1");
        // An area of 1200 lets the test follow the total into totalArea, the printed hj field and
        // the spreadsheet.
        jdbc().update("update BL_BUILDLANDITEM set TOTALAREA = 1200 where PRO_ID = 'kd-1-d'");
        jdbc().update("update BL_SURVEY_BOUND set LAND_LOCATION = '观音山镇', SB_NO = 'KC-1', MAP_NO = 'H51' where SB_ID = 'kd-1-s'");
        // Two points on polygon 1 of the survey boundary, which should give two point rows in the
        // exported sheet.
        jdbc().update("insert into BL_PNT_COORD (PCD_ID, SB_ID, PNT_NO, POLYGON_NO, X_COORD, Y_COORD) values"
                + " ('kd-p1', 'kd-1-s', 'J1', 1, 3540000.5, 40500000.25), ('kd-p2', 'kd-1-s', 'J2', 1, 3540010, 40500010)");
        ReportKcdjGroupAction a = (ReportKcdjGroupAction) run("/report/report-kcdj-group.action", "proid", "kd-1");
        // Element 2 of each plot row holds the land location; in the list view element 3 holds the
        // survey boundary number.
        assertEquals("观音山镇", a.getDkArrList().get(0)[2]);
        assertEquals(1200.0, a.getTotalArea(), 1e-9);
        ReportKcdjGroupAction list = (ReportKcdjGroupAction) run("/report/report-kcdj-group!openKcdjList.action", "proid", "kd-1");
        assertEquals("kcdjList", result);
        assertEquals("KC-1", list.getDkArrList().get(0)[3]);

        // The date is stored on the batch and printed as dqsj, while the total prints as 1200
        // without decimals.
        assertSaved(post("/report/report-kcdj-group!updatekcdjGroupDate.action", "proid", "kd-1", "blProjBuild.kcdjGroupDate", "2026-03-05"));
        String xml = post("/report/report-kcdj-group!goPagePrint.action", "proid", "kd-1");
        assertTrue(xml, xml.contains("<data name=\"dqsj\" type=\"String\">2026-03-05</data>") && xml.contains("<data name=\"hj\" type=\"String\">1200</data>"));

        String json = post("/report/report-kcdj-group!generateJzdFile.action", "proid", "kd-1");
        // The file path is taken from the data field exactly as the export test does.
        String path = json.replaceAll(".*\"data\":\"([^\"]*)\".*", "$1").replace("\\/", "/");
        File file = new File(path);
        try {
            HSSFSheet sheet = new HSSFWorkbook(new FileInputStream(file)).getSheetAt(0);
            // Row 4 is the sheet's summary line: point count 2, area 1200.0, plot name, shape 面
            // and map number H51.
            assertEquals("2,1200.0,地块kd-1,,面,H51,null,,@", sheet.getRow(4).getCell(0).getStringCellValue());
            // Rows after the summary hold one point each, so two points leave the last row index 4
            // past row 4.
            assertEquals(2, sheet.getLastRowNum() - 4);
        } finally {
            // The generated spreadsheet is deleted whatever the assertions found.
            file.delete();
        }
    }
}
