/*
 * Builds the construction-land ledgers from batch, survey-bound and survey-area rows seeded
 * through plain JDBC, then checks listed rows and exported sheets. Areas are seeded in square
 * metres and come back at one ten-thousandth of that, for example 30000 as 3.0000. The
 * balance-ledger tests add supply-censor, item and workflow rows of their own, and exportAfter
 * chains a listing and an export in one session.
 */
package cn.syvatec.buildland.web.action.jsyd;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.sql.DataSource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.ExcelDownload;
import cn.syvatec.buildland.entity.BcgdqkVo;
import cn.syvatec.buildland.entity.JsydqkVo;
import jxl.Workbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The construction-land ledgers over batches and their survey plots: approval ledger, batch
 * statistics, approval flow, and the farmland balance with its compensatory-farmland links.
 */
public class JsydLedgerTest extends BuildlandTestCase {

    /**
     * Direct JDBC access for seeding tables that the tests fill without going through entity
     * classes.
     */
    private JdbcTemplate jdbc;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        jdbc = new JdbcTemplate(bean(DataSource.class));
        // Seeding runs only when lg-pb1 is absent, so setUp before each test does not insert the
        // same keys twice.
        if (jdbc.queryForObject("select count(*) from BL_PROJ_BUILD where PB_ID = 'lg-pb1'", Integer.class) == 0) {
            batch("lg-pb1", "1999", "1999年第1批次", "甲项目", "苏政地[1999]1号", "1");
            plot("lg-pb1", "lg-sb1", "011", 20000, "张庄村");
            plot("lg-pb1", "lg-sb1", "031", 10000, "张庄村");
            plot("lg-pb1", "lg-sb2", "051", 5000, "李庄村");
            plot("lg-pb1", "lg-sb2", "127", 5000, "李庄村");
            batch("lg-pb2", "1998", "1998年第2批次", "乙项目", "苏政地[1998]2号", "1");
            plot("lg-pb2", "lg-sb3", "013", 30000, "王庄村");
            // The year is taken from the clock so this batch always counts as current-year, which
            // the isNb=true test relies on. It has no plots.
            batch("lg-pb3", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), "本年第1批次", "丙项目", "苏政地", "LG");
        }
    }

    /**
     * Every batch gets the same approval date and location; the last argument fills APPR_ISSUE and
     * the one before it PROJ_TYPE.
     */
    private void batch(String id, String year, String pc, String name, String pfwh, String type) {
        jdbc.update("insert into BL_PROJ_BUILD (PB_ID, PROJ_YEAR, PC_NUM, PROJ_NAME, PROJ_TYPE, APPR_ISSUE, APPR_DATE,"
                + " PROJECT_LOCATION) values (?, ?, ?, ?, ?, ?, date '1999-05-01', '东区')", id, year, pc, name, type, pfwh);
    }

    /**
     * A survey bound is inserted on its first plot only; the area id is the bound id plus the land
     * type, so one bound cannot repeat a land type.
     */
    private void plot(String pbId, String sbId, String landType, double m2, String owner) {
        if (jdbc.queryForObject("select count(*) from BL_SURVEY_BOUND where SB_ID = ?", Integer.class, sbId) == 0) {
            jdbc.update("insert into BL_SURVEY_BOUND (SB_ID, PRO_ID) values (?, ?)", sbId, pbId);
        }
        jdbc.update("insert into BL_SURVEY_AREA (SA_ID, SB_ID, LAND_TYPE, AREA, LAND_OWNER) values (?, ?, ?, ?, ?)",
                sbId + landType, sbId, landType, m2, owner);
    }

    /**
     * lg-pb1's four areas total 20000+10000+5000+5000 = 40000 m², expected as ZMJ 4.0. Its two
     * survey bounds give DKGS 2.
     */
    public void testApprovalLedgerNarrowsByYearAndSumsLandClasses() throws Exception {
        JsydBptzAction action = (JsydBptzAction) run("/jsyd/jsyd-bptz!viewBptzxx.action",
                "tjlx", "NF", "tjlxvalue", "1999", "isNb", "false");
        assertEquals("pctj", result);
        List<HashMap> rows = action.getSplitParam().getRows();
        assertEquals(1, rows.size());
        HashMap row = rows.get(0);
        assertEquals("甲项目", row.get("PCXM"));
        assertEquals(2L, ((Number) row.get("DKGS")).longValue());
        assertEquals(4.0, ((Number) row.get("ZMJ")).doubleValue(), 1e-9);
        assertEquals(3.0, ((Number) row.get("NYDMJ")).doubleValue(), 1e-9);
        assertEquals(2.0, ((Number) row.get("GDMJ")).doubleValue(), 1e-9);
        assertEquals(0.5, ((Number) row.get("JSYDMJ")).doubleValue(), 1e-9);
        assertEquals(0.5, ((Number) row.get("WLYDMJ")).doubleValue(), 1e-9);
        // Owners appear once each, joined by a comma, although each village has two area rows.
        assertEquals("张庄村,李庄村", row.get("LAND_OWNER"));
    }

    public void testThisYearLedgerLeavesEarlierBatchesOut() throws Exception {
        JsydBptzAction action = (JsydBptzAction) run("/jsyd/jsyd-bptz!showBptz.action", "isNb", "true");
        assertEquals("bptz", result);
        String names = action.getSplitParam().getRows().toString();
        // With isNb true, only the current-year batch lg-pb3 is listed and 1999's 甲项目 is left out.
        assertTrue(names, names.contains("丙项目") && !names.contains("甲项目"));
    }

    public void testApprovalLedgerExportsChosenBatchesOrFilter() throws Exception {
        // Chosen batch ids are separated by ';'. Data rows start at sheet row 2, and lg-pb2's
        // 30000 m² shows as 3.0000.
        run("/jsyd/jsyd-bptz!goExcel.action", "id", "lg-pb2;lg-pb1", "isNb", "false");
        assertEquals("excel", result);
        Sheet sheet = ExcelDownload.sheet(request);
        assertTrue(ExcelDownload.row(sheet, 2).startsWith("1998|1998年第2批次|1|乙项目|3.0000|3.0000|3.0000|"));
        assertTrue(ExcelDownload.row(sheet, 3).startsWith("1999|1999年第1批次|1|甲项目|4.0000|"));

        // Without ids the pfwh filter applies; "[1998]" matches only lg-pb2's approval number, so
        // row 3 is empty.
        run("/jsyd/jsyd-bptz!goExcel.action", "pfwh", "[1998]", "isNb", "false");
        sheet = ExcelDownload.sheet(request);
        assertTrue(ExcelDownload.row(sheet, 2).contains("乙项目"));
        assertEquals("", ExcelDownload.row(sheet, 3));
    }

    public void testBatchStatisticsByYearAndTheirExport() throws Exception {
        JsydPctjAction action = (JsydPctjAction) run("/jsyd/jsyd-pctj.action", "isNb", "false");
        HashMap y1999 = null;
        // Rows come per year; the loop keeps the one whose TJLX is 1999.
        for (HashMap row : action.getJsydPctjList()) {
            if ("1999".equals(row.get("TJLX"))) {
                y1999 = row;
            }
        }
        assertEquals(1L, ((Number) y1999.get("PCGS")).longValue());
        assertEquals(2L, ((Number) y1999.get("DKGS")).longValue());
        assertEquals(4.0, ((Number) y1999.get("ZMJ")).doubleValue(), 1e-9);

        // Grouping by XMTYPE keys rows by PROJ_TYPE, so lg-pb3's type LG appears as a TJLX value.
        action = (JsydPctjAction) run("/jsyd/jsyd-pctj!goExcel.action", "tjlx", "XMTYPE", "isNb", "true");
        assertEquals("excel", result);
        String rows = action.getJsydPctjList().toString();
        assertTrue(rows, rows.contains("TJLX=LG"));
        Sheet sheet = ExcelDownload.sheet(request);
        String lg = "";
        // Rows are scanned until the first empty one, keeping the LG row. One batch with no plots
        // gives 1, 0 and 0.0000.
        for (int i = 2; !ExcelDownload.row(sheet, i).isEmpty(); i++) {
            lg = ExcelDownload.row(sheet, i).startsWith("LG|") ? ExcelDownload.row(sheet, i) : lg;
        }
        assertTrue(lg, lg.startsWith("LG|1|0|0.0000|"));
    }

    public void testApprovalFlowListsTheActivitiesOfTheBatch() throws Exception {
        // Activities reach the batch only through the workflow instance whose PRO_ID is lg-pb1.
        // The expected order follows their begin times.
        jdbc.update("insert into PF_WORKFLOW_INSTANCE (WORKFLOW_INSTANCE_ID, PRO_ID) values ('lg-wi', 'lg-pb1')");
        jdbc.update("insert into PF_ACTIVITY (ACTIVITY_ID, WORKFLOW_INSTANCE_ID, ACTIVITY_NAME, BEGIN_TIME)"
                + " values ('lg-a1', 'lg-wi', '受理', timestamp '1999-01-01 08:00:00')");
        jdbc.update("insert into PF_ACTIVITY (ACTIVITY_ID, WORKFLOW_INSTANCE_ID, ACTIVITY_NAME, BEGIN_TIME)"
                + " values ('lg-a2', 'lg-wi', '审核', timestamp '1999-01-02 08:00:00')");
        JsydBplcAction action = (JsydBplcAction) run("/jsyd/jsyd-bplc.action", "proid", "lg-pb1");
        List<HashMap> rows = action.getSplitParam().getRows();
        assertEquals(2, rows.size());
        assertEquals("审核", rows.get(1).get("ACTIVITY_NAME"));
        assertEquals("甲项目", rows.get(1).get("PCXM"));
    }

    public void testBalanceLedgerLinksCompensatoryFarmlandAndDeletesTheLink() throws Exception {
        jdbc.update("insert into BL_SUPPLY_TILTH_CENSOR (STC_ID, PRO_ID) values ('lg-stc', 'lg-pb1')");
        // The item's 30000 m² total is expected below as 3.0.
        jdbc.update("insert into BL_ITEMACCOUNT (ITEM_ID, ITEM_NAME, ITEM_FINALFILENO, ITEM_AREATOTAL, ITEM_FINALDATE)"
                + " values ('lg-item', '开发项目一', '验[1999]1号', 30000, date '1999-03-01')");
        GdzbphtzAction bcgd = (GdzbphtzAction) run("/jsyd/gdzbphtz!showBcgdList.action", "nf", "1999");
        assertEquals("bcgd", result);
        assertEquals(3.0, Double.parseDouble(bcgd.getBcgdList().get(0).getItem_areatotal()), 1e-9);

        // tmpAreas pairs an area with an item id, separated by ';'. Both adds land on the same STC
        // row, 0.5 + 0.25 = 0.75, stored as 7500 m².
        assertTrue(post("/jsyd/gdzbphtz!addBcgd.action", "stc_id", "lg-stc", "tmpAreas", "0.5,lg-item;").contains("操作成功"));
        post("/jsyd/gdzbphtz!addBcgd.action", "stc_id", "lg-stc", "tmpAreas", "0.25,lg-item");
        assertEquals(7500.0, jdbc.queryForObject("select SUPPLY_AREA from BL_ACCSUPPLY where STC_ID = 'lg-stc'", Double.class));

        GdzbphtzAction ledger = (GdzbphtzAction) run("/jsyd/gdzbphtz.action", "nf", "1999");
        assertEquals("success", result);
        JsydqkVo row = ledger.getJsydqkVos().get(0);
        assertEquals("1999年第1批次", row.getPcnd());
        // The expected values match plain subtraction. 1.25 is the batch's farmland figure of 2.0
        // less the 0.75 linked, and 2.25 is the item's 3.0 less the same 0.75.
        assertEquals(1.25, Double.parseDouble(row.getSymj()), 1e-9);
        BcgdqkVo link = row.getBcgdqkVos().get(0);
        assertEquals(0.75, Double.parseDouble(link.getSupply_area()), 1e-9);
        assertEquals(2.25, Double.parseDouble(link.getBcsymj()), 1e-9);
        assertEquals(Double.valueOf(0.75), ledger.getSum().get(6));

        // The export reads what the listing left in the session; jxl's getCell takes column then
        // row, so both cells sit in sheet row 6.
        byte[] xls = exportAfter("/jsyd/gdzbphtz!openZbphZd.action", "1999");
        jxl.Sheet sheet = Workbook.getWorkbook(new java.io.ByteArrayInputStream(xls)).getSheet(0);
        assertEquals("1999年第1批次", sheet.getCell(2, 6).getContents());
        assertEquals("开发项目一", sheet.getCell(9, 6).getContents());

        // Deletion is by acc_id; the batch filter fields are posted empty.
        assertTrue(post("/jsyd/gdzbphtz!delBcgdqkVo.action", "acc_id", link.getAcc_id(), "jsydqkVo.pcnd", "",
                "jsydqkVo.pfwh", "").contains("删除成功"));
        assertEquals(0, (int) jdbc.queryForObject("select count(*) from BL_ACCSUPPLY where STC_ID = 'lg-stc'", Integer.class));
    }

    public void testBalanceLedgerExportsABatchWithoutCompensatoryFarmland() throws Exception {
        // A batch with no compensatory-farmland link must still get its own row in the export.
        byte[] xls = exportAfter("/jsyd/gdzbphtz.action", "1998");
        jxl.Sheet sheet = Workbook.getWorkbook(new java.io.ByteArrayInputStream(xls)).getSheet(0);
        assertEquals("1998年第2批次", sheet.getCell(2, 6).getContents());
    }

    /** Lists through uri (year nf) and exports what was listed, in the same session. */
    private byte[] exportAfter(String uri, String nf) throws Exception {
        // proxy prepares a new request, so the listing's session is captured and put on the
        // export's request before it runs.
        com.opensymphony.xwork2.ActionProxy list = proxy(uri, "nf", nf);
        list.execute();
        javax.servlet.http.HttpSession session = request.getSession();
        com.opensymphony.xwork2.ActionProxy export = proxy("/jsyd/gdzbphtz!exportExcel.action", "nf", nf);
        request.setSession(session);
        export.execute();
        return response.getContentAsByteArray();
    }
}
