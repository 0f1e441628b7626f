/*
 * Checks the land-supply statistics ledger, which turns supply projects into one row per year plus
 * a final total row. With isNb true the ledger reads GyGdxm projects; without it, it reads filed
 * Tgdxm records, and that ledger can be exported to an xls file under the web root's tmp folder.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.Tgdxm;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class GdtjTzActionTest extends BuildlandTestCase {

    private static java.util.Date year(int y) {
        // Months are zero-based in GregorianCalendar, so this is June 1 of year y; the ledger
        // groups by the year.
        return new java.util.GregorianCalendar(y, 5, 1).getTime();
    }

    private void project(String id, String gyFs, double mj, int y) {
        GyGdxm g = new GyGdxm();
        g.setGyId(id);
        g.setGyFs(gyFs);
        g.setGyMj(mj);
        g.setQdRq(year(y));
        bean(BaseDao.class).save(g);
    }

    public void testInternalLedgerCountsPerYearAndTotalsLast() throws Exception {
        project("tj-1", "22", 2.0, 2001);
        project("tj-2", "1", 3.0, 2001);
        project("tj-3", "3", 1.0, 2002);
        List<HashMap> rows = ((GdtjTzAction) run("/landsource/gdtj-tz.action", "isNb", "true")).getGdtjtzList();
        int crgs = 0;
        // Adds up CRGS over every row but the last, counting a missing value as zero, so the total
        // row can be checked against the sum.
        for (HashMap row : rows.subList(0, rows.size() - 1)) {
            crgs += row.get("CRGS") == null ? 0 : Integer.parseInt(row.get("CRGS").toString());
            // In 2001, tj-1 (method 22, area 2.0) counts once in CRGS, tj-2 (method 1, area 3.0)
            // counts once in HBGS with HBMJ 3.0, and ZMJ adds both: 2.0 + 3.0 = 5.0.
            if ("2001".equals(row.get("NF"))) {
                assertEquals("1", row.get("CRGS").toString());
                assertEquals("1", row.get("HBGS").toString());
                assertEquals(3.0, ((Number) row.get("HBMJ")).doubleValue(), 1e-9);
                assertEquals(5.0, ((Number) row.get("ZMJ")).doubleValue(), 1e-9);
            }
        }
        HashMap total = rows.get(rows.size() - 1);
        assertEquals("合计", total.get("NF"));
        assertEquals(crgs, total.get("CRGS"));
    }

    public void testCityLedgerReadsFiledRecordsAndExports() throws Exception {
        Tgdxm t = new Tgdxm();
        t.setGdGuid("tj-city");
        t.setGyFs("1");
        t.setGyMj(4.0);
        // 1901 is expected to sort first, so both the first ledger row and the first exported data
        // row carry it.
        t.setQdRq(year(1901));
        bean(BaseDao.class).save(t);
        List<HashMap> rows = ((GdtjTzAction) run("/landsource/gdtj-tz.action")).getGdtjtzList();
        assertEquals("1901", rows.get(0).get("NF"));
        run("/landsource/gdtj-tz!goExcel.action");
        assertEquals("excel", result);
        String url = (String) request.getAttribute("FileDownLoadURL");
        // The download URL becomes a file path by taking its part from /tmp/ on, URL-decoding it
        // and placing it under src/main/webapp.
        File xls = new File("src/main/webapp", java.net.URLDecoder.decode(url.substring(url.indexOf("/tmp/")), "UTF-8"));
        HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(xls));
        assertEquals("1901", wb.getSheetAt(0).getRow(2).getCell(0).getStringCellValue());
        assertEquals("1", wb.getSheetAt(0).getRow(2).getCell(3).getStringCellValue());
    }
}
