/*
 * Tests the batch tables of two kinds. Row tables are opened by proid and saved from parallel
 * posted arrays, one index per row, where the id "demo" stands for a new row; single rows are then
 * deleted by id. Derived tables read the survey areas that surveyedBatch sets up, then total,
 * summarise or fill defaults from them before save and print. Each test uses its own proid so
 * tests do not see each other's rows.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlCompensationSettlementExt;
import cn.syvatec.buildland.entity.BlMendtilthPlot;
import cn.syvatec.buildland.entity.BlRetractstatelandReset;
import cn.syvatec.buildland.entity.BlSupplyFeeTilthStd;
import cn.syvatec.buildland.entity.BlZjggJxqSsfaFkqk;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

import static cn.syvatec.buildland.web.action.report.ReportFormActionTest.assertSaved;

/**
 * The batch tables that rows are added to and deleted from, and those filled from the survey areas
 * of the batch's plots.
 */
public class ReportPlotTableActionTest extends BuildlandTestCase {

    /** A batch with one plot whose survey areas lie in two groups of one village; one is state land. */
    static void surveyedBatch(DataSource ds, String pb) {
        // All ids come from pb plus a suffix: -d plot, -r link, -s survey boundary, -a1 and -a2
        // survey areas, -l land area.
        JdbcTemplate jdbc = new JdbcTemplate(ds);
        jdbc.update("insert into BL_PROJ_BUILD (PB_ID, PROJ_NAME) values (?, ?)", pb, "批次" + pb);
        jdbc.update("insert into BL_BUILDLANDITEM (PRO_ID, PRO_NAME) values (?, ?)", pb + "-d", "地块" + pb);
        jdbc.update("insert into BL_PROJ_PLOT_REL (PP_REL_ID, PRO_ID, PB_ID) values (?, ?, ?)", pb + "-r", pb + "-d", pb);
        jdbc.update("insert into BL_SURVEY_BOUND (SB_ID, PRO_ID) values (?, ?)", pb + "-s", pb + "-d");
        // The first area is 2 units of collective land in 一组 (OWNER_KIND 0); the second is 1 unit
        // of state land in 二组 (OWNER_KIND 1, GY_AREA 1).
        jdbc.update("insert into BL_SURVEY_AREA (SA_ID, SB_ID, VILLAGE, COUNTYSIDE, GROUP_NAME, LAND_OWNER, OWNER_KIND, AREA, GY_AREA, CERT_NO)"
                + " values (?, ?, '观音山镇', '新桥村', '一组', '新桥村一组', '0', 2, 0, '通集用1号'),"
                + " (?, ?, '观音山镇', '新桥村', '二组', '观音山镇国有', '1', 1, 1, '通国用2号')",
                pb + "-a1", pb + "-s", pb + "-a2", pb + "-s");
        // The batch's land area row matches the survey: 1 unit of state land out of 3 in all.
        jdbc.update("insert into BL_LANDAREA (AR_ID, PRO_ID, STATE_AREA, TOTALAREA) values (?, ?, 1, 3)", pb + "-l", pb);
    }

    private BaseDao dao() {
        return bean(BaseDao.class);
    }

    public void testMendTilthPlotsAddedAndDeleted() throws Exception {
        ReportMendTilthAction a = (ReportMendTilthAction) run("/report/report-mend-tilth.action", "proid", "mt-1");
        String mtId = a.getMtId();
        // A new table opens with one placeholder row whose id is "demo".
        assertEquals("demo", a.getPlotGdList().get(0).getMtpId());
        // Every array is read by the same index, so this posts one row; posting the "demo" id
        // saves it as a new row.
        assertSaved(post("/report/report-mend-tilth!saveRecord.action", "blMendtilth.mtId", mtId, "blMendtilth.proId", "mt-1",
                "mtpIdArr", "demo", "isTilthArr", "0", "mtpNameArr", "补充地块一", "mtpNoArr", "B1", "kffkProjNameArr", "开发项目",
                "doneStatusArr", "已完成", "mapNoArr", "H51", "landUseStatusArr", "耕地", "shapeTypeArr", "",
                "mtpProjnoArr", "P1", "pntCountArr", "4", "supplyAreaArr", "1.234567", "recruitAreaArr", "0"));
        a = (ReportMendTilthAction) run("/report/report-mend-tilth.action", "proid", "mt-1");
        // On reopening, the list holds two entries, with the saved row first.
        assertEquals(2, a.getPlotGdList().size());
        BlMendtilthPlot plot = a.getPlotGdList().get(0);
        assertEquals("补充地块一", plot.getMtpName());
        // The blank shape type was saved as 面.
        assertEquals("面", plot.getShapeType());
        // A supply area of 1.234567 is stored rounded to four decimals, 1.2346.
        assertEquals(1.2346, plot.getSupplyArea(), 1e-9);
        // A recruit area posted as "0" reads back as null.
        assertNull(plot.getRecruitArea());
        assertTrue(post("/report/report-mend-tilth!deleteRecord.action", "ids", plot.getMtpId()).contains("操作成功"));
        assertNull(dao().getById(BlMendtilthPlot.class, plot.getMtpId()));
    }

    public void testRequisitionSchemeStandardsAddedAndDeleted() throws Exception {
        // Opening creates the compensation settlement with a generated csId that the save must
        // post back.
        ReportRequisitionSchemeAction a = (ReportRequisitionSchemeAction) run("/report/report-requisition-scheme.action", "proid", "rq-1");
        String csId = a.getBlCompensationSettlement().getCsId();
        // One standard row is posted under the placeholder id, with multiple 10.
        assertSaved(post("/report/report-requisition-scheme!saveRecord.action", "blCompensationSettlement.csId", csId,
                "blCompensationSettlement.proId", "rq-1", "sftsIdArr", "demo", "landTypeArr", "011", "areaArr", "2.5", "multipleArr", "10"));
        a = (ReportRequisitionSchemeAction) run("/report/report-requisition-scheme.action", "proid", "rq-1");
        BlSupplyFeeTilthStd std = a.getBlSupplyFeeTilthStdList().get(0);
        assertEquals("011", std.getLandType());
        assertEquals(10.0, std.getMultiple(), 1e-9);
        assertTrue(post("/report/report-requisition-scheme!deleteRecord.action", "ids", std.getSftsId()).contains("操作成功"));
        assertNull(dao().getById(BlSupplyFeeTilthStd.class, std.getSftsId()));
    }

    public void testZjggFeedbackSavedDeletedAndPrinted() throws Exception {
        // The plan record is opened first, and the save then addresses it by the proid zj-1.
        run("/report/report-zjgg.action", "proid", "zj-1");
        assertSaved(post("/report/report-zjgg!saveRecord.action", "blZjggJxqSsfa.ssfaId", "zj-1",
                "qkIdArr", "demo", "ysdwWhArr", "通预审[2026]3号", "nydAreaArr", "1.5", "qzgdAreaArr", "0.5"));
        ReportZjggAction a = (ReportZjggAction) run("/report/report-zjgg.action", "proid", "zj-1");
        BlZjggJxqSsfaFkqk row = a.getFkqkList().get(0);
        assertEquals("通预审[2026]3号", row.getYsdwWh());
        assertTrue(post("/report/report-zjgg!goPagePrint.action", "proid", "zj-1").contains("通预审[2026]3号"));
        // This table deletes through delRecord instead of deleteRecord.
        assertTrue(post("/report/report-zjgg!delRecord.action", "ids", row.getQkId()).contains("操作成功"));
        assertNull(dao().getById(BlZjggJxqSsfaFkqk.class, row.getQkId()));
    }

    public void testResetFarmerTotalsAndPrint() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(bean(DataSource.class));
        surveyedBatch(bean(DataSource.class), "rf-1");
        // One resettlement row with area 3 and people field 30 for the village and group of the
        // first survey area.
        jdbc.update("insert into BL_RESETFARMER (RFS_ID, PRO_ID, VILLAGE, COUNTYSIDE, GROUP_NAME, REQU_TOTAL_AREA, PEOPLE_FIELD)"
                + " values ('rf-1-f', 'rf-1-d', '观音山镇', '新桥村', '一组', 3, 30)");
        ReportResetFarmerAction a = (ReportResetFarmerAction) run("/report/report-reset-farmer.action", "proid", "rf-1");
        assertEquals(2, a.getBlResetfarmerList().size());
        // The people field reads 2.0, not the inserted 30.
        assertEquals(2.0, a.getBlResetfarmerList().get(0).getPeopleField(), 1e-9);
        assertEquals("合　计", a.getBlResetfarmerList().get(1).getVillage());
        assertTrue(post("/report/report-reset-farmer!goPagePrint.action", "proid", "rf-1").contains("新桥村"));
    }

    public void testRetractStateLandTakesOwnersOfStateLand() throws Exception {
        surveyedBatch(bean(DataSource.class), "rs-1");
        ReportRetractStateLandAction a = (ReportRetractStateLandAction) run("/report/report-retract-state-land.action", "proid", "rs-1");
        BlRetractstatelandReset r = a.getBlRetractstatelandReset();
        // The position is taken from the owner of the state land survey area, and the reset people
        // default to 无.
        assertEquals("观音山镇国有", r.getRetractstatelandPosition());
        assertEquals("无", r.getResetPeople());
        assertSaved(post("/report/report-retract-state-land!saveRecord.action", "blRetractstatelandReset.rslId", r.getRslId(),
                "blRetractstatelandReset.proId", "rs-1", "blRetractstatelandReset.resetPeople", "二人"));
        assertEquals("二人", dao().getById(BlRetractstatelandReset.class, r.getRslId()).getResetPeople());
        assertTrue(post("/report/report-retract-state-land!goPagePrint.action", "proid", "rs-1").contains("二人"));
        // A save posted with no fields reports failure instead of throwing.
        assertTrue(post("/report/report-retract-state-land!saveRecord.action").contains("保存失败"));
    }

    public void testZstdfaCountsGroupsSavesAndDeletesOpinion() throws Exception {
        surveyedBatch(bean(DataSource.class), "zs-1");
        ReportZstdfaAction a = (ReportZstdfaAction) run("/report/report-zstdfa.action", "proid", "zs-1");
        BlCompensationSettlementExt ext = a.getBlCompensationSettlementExt();
        // The owner summary names the first group's owner and counts both groups.
        assertEquals("新桥村一组等2个村组。", ext.getOwnerVillage());
        // The workflow instance name shown is the batch name.
        assertEquals("批次zs-1", a.getWorkflowInstName());
        assertSaved(post("/report/report-zstdfa!saveZstdfaInput.action", "blCompensationSettlementExt.cseId", ext.getCseId(),
                "blCompensationSettlementExt.proId", "zs-1", "blCompensationSettlementExt.farmerPay", "30000"));
        assertEquals("30000", dao().getById(BlCompensationSettlementExt.class, ext.getCseId()).getFarmerPay());
        // An opinion row inserted directly, so deleteYdshyj has something to remove for zs-1.
        new JdbcTemplate(bean(DataSource.class)).update("insert into BL_PROJ_YDSHYJ (SHYJ_ID, PRO_ID) values ('yj-1', 'zs-1')");
        assertTrue(post("/report/report-zstdfa!deleteYdshyj.action", "proid", "zs-1").contains("刷新成功"));
        // After the refresh, no opinion rows remain for the batch.
        assertEquals(0, dao().getByJpql("select t from BlProjYdshyj t where t.proId = ?0", "zs-1").size());
    }
}
