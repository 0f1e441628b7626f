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
        assertEquals(3, rows.size());
        HashMap y2001 = rows.get(0), total = rows.get(2);
        assertEquals("2001", y2001.get("NF"));
        assertEquals("1", y2001.get("CRGS").toString());
        assertEquals("1", y2001.get("HBGS").toString());
        assertEquals(3.0, ((Number) y2001.get("HBMJ")).doubleValue(), 1e-9);
        assertEquals("合计", total.get("NF"));
        assertEquals(2, total.get("CRGS"));
        assertEquals(1, total.get("HBGS"));
        assertEquals(6.0, ((Number) total.get("ZMJ")).doubleValue(), 1e-9);
    }

    public void testCityLedgerReadsFiledRecordsAndExports() throws Exception {
        Tgdxm t = new Tgdxm();
        t.setGdGuid("tj-city");
        t.setGyFs("1");
        t.setGyMj(4.0);
        t.setQdRq(year(1999));
        bean(BaseDao.class).save(t);
        List<HashMap> rows = ((GdtjTzAction) run("/landsource/gdtj-tz.action")).getGdtjtzList();
        assertEquals("1999", rows.get(0).get("NF"));
        run("/landsource/gdtj-tz!goExcel.action");
        assertEquals("excel", result);
        String url = (String) request.getAttribute("FileDownLoadURL");
        File xls = new File("src/main/webapp", java.net.URLDecoder.decode(url.substring(url.indexOf("/tmp/")), "UTF-8"));
        HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(xls));
        assertEquals("1999", wb.getSheetAt(0).getRow(2).getCell(0).getStringCellValue());
        assertEquals("1", wb.getSheetAt(0).getRow(2).getCell(3).getStringCellValue());
    }
}
