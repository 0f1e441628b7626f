/*
 * Drives the registration ledger actions for temporary land use, facility agricultural land and
 * pre-examination. Each ledger goes through a list view and an Excel export read back with
 * ExcelDownload, and the first two also through per-year totals. The last tests read the
 * URL-encoded JSON of a pre-examination application's map attributes. Exported rows are compared
 * as cell texts joined by '|', with the first data row at sheet row 2. Each test inserts its own
 * rows through the JdbcTemplate prepared in setUp.
 */
package cn.syvatec.buildland.web.action.jsyd;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import javax.sql.DataSource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.ExcelDownload;
import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The registration ledgers: temporary land use, facility agricultural land, pre-examination, and the
 * map attributes of a pre-examination application.
 */
public class JsydTzTest extends BuildlandTestCase {

    private JdbcTemplate jdbc;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // Built after super.setUp() from the DataSource bean, for inserting each test's rows.
        jdbc = new JdbcTemplate(bean(DataSource.class));
    }

    public void testTemporaryLandLedgerByYearExportAndYearTotals() throws Exception {
        // A 1997 application whose town 东镇 and village 北村 are joined into the location ZL.
        jdbc.update("insert into T_LSYD_SPB (APPLY_ID, APPLY_UNIT, APPLY_DATE, LAND_TOWN, LAND_VILLAGE, APPLY_AREA, FARM_AREA,"
                + " TILTH_AREA, LAND_USE_YEAR, AUTHORIZE_SERIAL_YEAR, NEW_AUTHORIZE_NO) values"
                + " ('ls-1', '路桥公司', date '1997-04-02', '东镇', '北村', 1200, 800, 500, 2, 1997, 7)");
        // ls-2 is dated 1996, so the 1997 list leaves it out, while the 1996 totals count its area
        // of 300.
        jdbc.update("insert into T_LSYD_SPB (APPLY_ID, APPLY_UNIT, APPLY_DATE, APPLY_AREA) values"
                + " ('ls-2', '电力公司', date '1996-01-01', 300)");
        JsydLsydTzAction action = (JsydLsydTzAction) run("/jsyd/jsyd-lsyd-tz!showLsydTz.action", "nf", "1997");
        assertEquals("lsydTz", result);
        List<HashMap> rows = action.getSplitParam().getRows();
        assertEquals(1, rows.size());
        assertEquals("东镇北村", rows.get(0).get("ZL"));

        // paramString is URL-encoded JSON. Filtered to NF 1997, the export has one data row, so
        // row 3 is empty. Areas print with four decimals, and the approval number prints as
        // year-number, 1997-7.
        run("/jsyd/jsyd-lsyd-tz!goExcel.action", "paramString", URLEncoder.encode("{\"NF\":\"1997\"}", "utf-8"));
        Sheet sheet = ExcelDownload.sheet(request);
        assertEquals("1|1997-7|路桥公司|东镇北村||1200.0000|800.0000|500.0000|2|1997-04-02||", ExcelDownload.row(sheet, 2));
        assertEquals("", ExcelDownload.row(sheet, 3));

        HashMap y1996 = null;
        for (HashMap row : ((JsydLsydTzAction) run("/jsyd/jsyd-lsyd-tz!getLsydTjtz.action")).getLsydTjtzList()) {
            // The loop keeps the last totals row whose NF is 1996.
            y1996 = "1996".equals(row.get("NF")) ? row : y1996;
        }
        assertEquals(300.0, ((Number) y1996.get("ZDMJ")).doubleValue(), 1e-9);
    }

    public void testFacilityFarmlandLedgerExportsTheChosenRecords() throws Exception {
        jdbc.update("insert into SSNYD_DJ (PROJECTID, BH, YDDW, XMMC, SSNYDMJ, YDZMJ, SCGD, TBRQ) values"
                + " ('ss-1', 'SS001', '合作社', '大棚', 12.5, 13, 3, date '1995-06-01')");
        // ss-2 is dated 1994, so the 1995 list counts only ss-1.
        jdbc.update("insert into SSNYD_DJ (PROJECTID, BH, XMMC, SSNYDMJ, TBRQ) values ('ss-2', 'SS002', '鱼塘', 4, date '1994-06-01')");
        JsydSsnydTzAction action = (JsydSsnydTzAction) run("/jsyd/jsyd-ssnyd-tz!showSsnydTz.action", "nf", "1995");
        assertEquals("ssnydTz", result);
        assertEquals("大棚", ((HashMap) action.getSplitParam().getRows().get(0)).get("XMMC"));
        assertEquals(1, action.getSplitParam().getTotalCount());

        // Ids are joined by ';'. The rows come out in the given order, ss-2 first, numbered from
        // 1.
        run("/jsyd/jsyd-ssnyd-tz!goExcel.action", "id", "ss-2;ss-1");
        Sheet sheet = ExcelDownload.sheet(request);
        assertTrue(ExcelDownload.row(sheet, 2).startsWith("1||鱼塘||4.0000|"));
        // Empty cells mark fields not set, such as ss-2's unit or ss-1's unset columns.
        assertTrue(ExcelDownload.row(sheet, 3), ExcelDownload.row(sheet, 3).startsWith("2|合作社|大棚||12.5000|||13.0000||3.0000|"));
        assertTrue(ExcelDownload.row(sheet, 3).endsWith("|1995-06-01|SS001|"));

        HashMap y1995 = null;
        for (HashMap row : ((JsydSsnydTzAction) run("/jsyd/jsyd-ssnyd-tz!getSsnydTjtz.action")).getSsnydTjtzList()) {
            y1995 = "1995".equals(row.get("NF")) ? row : y1995;
        }
        assertEquals(12.5, ((Number) y1995.get("SSNYDMJ")).doubleValue(), 1e-9);
    }

    public void testPreExaminationLedgerFiltersByNameAndApplicant() throws Exception {
        jdbc.update("insert into TBL_YSSQB (PROID, XMMC, HYFL, XMTZ, YDZGM, XMNJDD) values ('ys-1', '物流园', '交通', 5000, 12, '西区')");
        jdbc.update("insert into TBL_YSSQB (PROID, XMMC) values ('ys-2', '学校')");
        jdbc.update("insert into PF_SJD (SJD_ID, PROID, SJD_JJR) values ('ys-s1', 'ys-1', '物流公司')");
        jdbc.update("insert into PF_WORKFLOW_INSTANCE (WORKFLOW_INSTANCE_ID, PRO_ID, CREATE_TIME) values"
                + " ('ys-w1', 'ys-1', timestamp '1993-02-03 09:00:00')");
        // With no filter, both applications are listed, plus any others already present.
        JsydYstzAction action = (JsydYstzAction) run("/jsyd/jsyd-ystz!showYstz.action");
        assertEquals("ystz", result);
        assertTrue(action.getSplitParam().getTotalCount() >= 2);

        // sjdJjr matches part of the receiver name, and the date range covers the workflow
        // CREATE_TIME of 1993-02-03, so only ys-1 is exported.
        run("/jsyd/jsyd-ystz!goExcel.action", "sjdJjr", "物流", "qsrq", "1993-01-01", "jsrq", "1993-12-31");
        Sheet sheet = ExcelDownload.sheet(request);
        // In this export, the first cell is 0, not a running number from 1.
        assertEquals("0|物流园|物流公司|交通|||西区|5000.0000|12.0000|1993-02-03|", ExcelDownload.row(sheet, 2));
        assertEquals("", ExcelDownload.row(sheet, 3));

        // Exporting by id works with no PF_SJD or workflow rows. The second cell is the project
        // name.
        action = (JsydYstzAction) run("/jsyd/jsyd-ystz!goExcel.action", "id", "ys-2");
        assertEquals("学校", ExcelDownload.row(ExcelDownload.sheet(request), 2).split("\\|")[1]);
    }

    public void testPreExaminationMapAttributesAreUrlEncodedJson() throws Exception {
        jdbc.update("insert into TBL_YSSQB (PROID, XMMC, YDZGM) values ('ys-3', '医院', 8.5)");
        // The reply is URL-encoded. REGIONCODE 320600 appears even though the inserted row sets no
        // region. An unknown proid gives an empty object.
        String json = URLDecoder.decode(post("/jsyd/jsyd-ysdk!getBusiJSONProperty.action", "proid", "ys-3"), "UTF-8");
        assertTrue(json, json.contains("\"PRONAME\":\"医院\"") && json.contains("\"YDZGM\":\"8.5\"")
                && json.contains("\"REGIONCODE\":\"320600\""));
        assertEquals("{}", URLDecoder.decode(post("/jsyd/jsyd-ysdk!getBusiJSONProperty.action", "proid", "none"), "UTF-8"));
    }

    public void testPreExaminationApprovalResultIsItsOwnField() throws Exception {
        // XMPZJG appears as its own JSON key and as the sixth exported cell, index 5, separate
        // from XMNJDD.
        jdbc.update("insert into TBL_YSSQB (PROID, XMMC, XMPZJG, XMNJDD) values ('ys-4', '码头', '同意', '东区')");
        String json = URLDecoder.decode(post("/jsyd/jsyd-ysdk!getBusiJSONProperty.action", "proid", "ys-4"), "UTF-8");
        assertTrue(json, json.contains("\"XMPZJG\":\"同意\"") && json.contains("\"XMNJDD\":\"东区\""));
        run("/jsyd/jsyd-ystz!goExcel.action", "id", "ys-4");
        assertEquals("同意", ExcelDownload.row(ExcelDownload.sheet(request), 2).split("\\|")[5]);
    }
}
