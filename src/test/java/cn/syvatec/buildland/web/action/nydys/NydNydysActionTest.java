/*
 * Checks the farmland pre-review ledger and its Excel export. Rows are inserted straight into
 * YS_XMNYDYSSHB with JdbcTemplate. Each export is then read back through ExcelDownload from the
 * request.
 */
package cn.syvatec.buildland.web.action.nydys;

import javax.sql.DataSource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.ExcelDownload;
import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The farmland pre-review ledger and its export by name filter or by chosen records.
 */
public class NydNydysActionTest extends BuildlandTestCase {

    /**
     * ny-2 has only a name and a location, so its numeric columns are null.
     */
    public void testLedgerListsAndExportsByNameOrIds() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(bean(DataSource.class));
        jdbc.update("insert into YS_XMNYDYSSHB (PROID, ZDMC, TDWZ, GHYT, YDZGM, NYDMJ, GDMJ) values"
                + " ('ny-1', '滨江工业地块', '滨江镇', '工业', 3.2, 2.1, 1.5)");
        jdbc.update("insert into YS_XMNYDYSSHB (PROID, ZDMC, TDWZ) values ('ny-2', '城南住宅地块', '城南')");
        NydNydysAction show = (NydNydysAction) run("/nydys/nyd-nydys!showNydys.action");
        assertEquals("nydys", result);
        assertTrue(show.getSplitParam().getRows().toString().contains("城南住宅地块"));

        // With the name filter "滨江" only ny-1 is exported. It is the first data row, at sheet row
        // 2, numbered 1, with areas as four-decimal strings and empty trailing columns. Row 3 is
        // blank.
        run("/nydys/nyd-nydys!goExcel.action", "tZdmc", "滨江");
        Sheet sheet = ExcelDownload.sheet(request);
        assertEquals("1|滨江工业地块|滨江镇|工业|3.2000|2.1000|1.5000||||", ExcelDownload.row(sheet, 2));
        assertEquals("", ExcelDownload.row(sheet, 3));

        // The ids are separated by semicolons and are exported in the order given, numbered 1 and
        // 2.
        run("/nydys/nyd-nydys!goExcel.action", "id", "ny-2;ny-1");
        sheet = ExcelDownload.sheet(request);
        assertTrue(ExcelDownload.row(sheet, 2).startsWith("1|城南住宅地块|"));
        assertTrue(ExcelDownload.row(sheet, 3).startsWith("2|滨江工业地块|"));
    }
}
