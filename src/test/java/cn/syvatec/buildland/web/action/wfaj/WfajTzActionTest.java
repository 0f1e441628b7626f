/*
 * Runs the ledger actions against two seeded cases: the list, the Excel export of chosen ids and
 * of a URL-encoded JSON query, and the map property lookup for one case. Each test calls an action
 * through run or post and checks the action's fields, the result name, the written sheet or the
 * response body.
 */
package cn.syvatec.buildland.web.action.wfaj;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.ExcelDownload;
import cn.syvatec.buildland.entity.WfajJacpbVo;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

import javax.sql.DataSource;

import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The illegal-case ledger: the cases latest filed first, their export (chosen ones or a query), and
 * one case's properties for the map.
 */
public class WfajTzActionTest extends BuildlandTestCase {

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // The two cases have different filing dates (LASJ), which lets the test check the list
        // order; AJ2 leaves JASJ and BZ1 null.
        new JdbcTemplate(bean(DataSource.class)).update("insert into WFAJ_JACPB (PROID, DSR, AY, AJDD, SJTDMJ, LASJ, LABH, JASJ, BZ1)"
                + " values ('AJ1', '张三', '未批先建', '甲镇', '0.12', date '2026-03-02', '立[2026]1号', date '2026-06-01', '已拆除'),"
                + " ('AJ2', '李四', '非法转让', '丁镇', '0.30', date '2026-04-08', '立[2026]2号', null, null)");
    }

    public void testLedgerListsTheCasesAndExportsTheChosenOrQueriedOnes() throws Exception {
        WfajTzAction action = (WfajTzAction) run("/wfaj/wfaj-tz!showWfajTz.action");
        assertEquals("wfajTz", result);
        assertEquals("wfaj", action.getLayerAlias());
        List<WfajJacpbVo> rows = action.getSplitParam().getRows();
        assertEquals(2, rows.size());
        // AJ2 was filed on 2026-04-08, after AJ1's 2026-03-02, so its party 李四 comes first.
        assertEquals("李四", rows.get(0).getDsr());

        run("/wfaj/wfaj-tz!exportExcel.action", "ids", "AJ1");
        assertEquals("excel", result);
        Sheet sheet = ExcelDownload.sheet(request);
        assertEquals("1|张三|未批先建|甲镇|0.12||2026-03-02|立[2026]1号|||||||||2026-06-01||已拆除|", ExcelDownload.row(sheet, 2));
        // An empty row 3 shows that only the chosen AJ1 was written, not both cases.
        assertEquals("", ExcelDownload.row(sheet, 3));

        // The query goes in as URL-encoded JSON; DSR "李" matches only 李四, whose row then starts
        // with 1.
        run("/wfaj/wfaj-tz!exportExcel.action", "paramString", URLEncoder.encode("{\"DSR\":\"李\"}", "UTF-8"));
        sheet = ExcelDownload.sheet(request);
        assertTrue(ExcelDownload.row(sheet, 2).startsWith("1|李四|"));
        assertEquals("", ExcelDownload.row(sheet, 3));
    }

    public void testCasePropertiesForTheMap() throws Exception {
        String json = URLDecoder.decode(post("/wfaj/wfaj-tz!getBusiJSONProperty.action", "proid", "AJ1"), "UTF-8");
        assertTrue(json, json.contains("\"PRONAME\":\"张三\"") && json.contains("\"LASJ\":\"2026-03-02\"")
                && json.contains("\"REGIONCODE\":\"320600\""));
        // A proid with no case answers an empty JSON object rather than an error.
        assertEquals("{}", URLDecoder.decode(post("/wfaj/wfaj-tz!getBusiJSONProperty.action", "proid", "NONE"), "UTF-8"));
    }
}
