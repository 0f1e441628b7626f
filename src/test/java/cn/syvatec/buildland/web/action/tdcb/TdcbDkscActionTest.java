/*
 * Tests the land-reserve acquisition action against three TDCB_DKSC rows that setUp inserts before
 * each test. It checks the listed rows, the rows of one year and the count for one plot, then the
 * two Excel exports, which it reads back from the file the action wrote. It also checks the
 * deletion of acquisition relations. The expected counts and sums in each test are derived from
 * the rows inserted here.
 */
package cn.syvatec.buildland.web.action.tdcb;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.TdkscRel;
import cn.syvatec.buildland.entity.TgdxmNzzRelNew;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The land-reserve acquisition ledger: its plots, the plots of one year, the count by year, the two
 * Excel exports, and the deletion of acquisition relations.
 */
public class TdcbDkscActionTest extends BuildlandTestCase {

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // Two rows are of 2024, with MJ 100 and 50, XZMJ 60 and 50 and CLMJ 40 and 0, and one row
        // is of 2025. The year filter, the name filter and the per-year totals checked below
        // depend on exactly these values.
        new JdbcTemplate(bean(DataSource.class)).update("insert into TDCB_DKSC (SCHQID, BH_ONE, BH_THREE, SCDW, DKMC, TDWZ, MJ, XZMJ, CLMJ, NF, BZ) values "
                + "('sc-1', 'CB1', '001', '收储中心', '甲地块', '城东', 100, 60, 40, '2024', null), "
                + "('sc-2', 'CB1', '002', '收储中心', '乙地块', '城西', 50, 50, 0, '2024', '已供'), "
                + "('sc-3', 'CB2', '001', '开发区', '丙地块', '港区', 30, 10, 20, '2025', null)");
    }

    public void testLedgerYearAndCounts() throws Exception {
        TdcbDkscAction ledger = (TdcbDkscAction) run("/tdcb/tdcb-dksc!showSctz.action");
        assertEquals("cbtz", result);
        // With no filter the ledger lists all three inserted rows.
        assertEquals(3, ledger.getSplitParam().getRows().size());

        // The year "2025" leaves only sc-3, so exactly one row, 丙地块, comes back.
        TdcbDkscAction year = (TdcbDkscAction) run("/tdcb/tdcb-dksc!viewBptzxx.action", "tjlxvalue", "2025");
        assertEquals("pctj", result);
        List rows = year.getSplitParam().getRows();
        assertEquals(1, rows.size());
        assertEquals("丙地块", ((Map) rows.get(0)).get("DKMC"));

        TdcbDkscAction plot = (TdcbDkscAction) run("/tdcb/tdcb-dksc!showTjtz.action", "id", "sc-1");
        assertEquals("tjtz", result);
        assertEquals(1, plot.getTdcbPctjList().size());
        assertEquals(1, ((Number) plot.getTdcbPctjList().get(0).get("XMZS")).intValue());
    }

    public void testExportsFilteredPickedAndCountedRows() throws Exception {
        // Both filters match only sc-1, so the first data row is at index 2 and row 3 does not
        // exist. That row holds the name in column 3 and MJ 100 in column 5.
        run("/tdcb/tdcb-dksc!goExcel.action", "dkmc", "甲", "scdw", "收储");
        assertEquals("excel", result);
        HSSFSheet sheet = exported();
        assertEquals("甲地块", sheet.getRow(2).getCell(3).getStringCellValue());
        assertEquals(100.0, sheet.getRow(2).getCell(5).getNumericCellValue());
        assertNull(sheet.getRow(3));

        // The ids are separated by ';'. "none" matches no row and produces no line, and the lines
        // follow the order given: sc-3 first, then sc-2 with its remark in column 6.
        run("/tdcb/tdcb-dksc!goExcel.action", "id", "sc-3;none;sc-2");
        sheet = exported();
        assertEquals("丙地块", sheet.getRow(2).getCell(3).getStringCellValue());
        assertEquals("乙地块", sheet.getRow(3).getCell(3).getStringCellValue());
        assertEquals("已供", sheet.getRow(3).getCell(6).getStringCellValue());
        assertNull(sheet.getRow(4));

        // Rows are grouped by year. 2024 has 2 plots, and its MJ is 100 + 50 = 150 and its CLMJ is
        // 40 + 0 = 40. 2025 follows on the next row.
        run("/tdcb/tdcb-dksc!goExcel1.action");
        sheet = exported();
        assertEquals("2024", sheet.getRow(2).getCell(0).getStringCellValue());
        assertEquals(2.0, sheet.getRow(2).getCell(1).getNumericCellValue());
        assertEquals(150.0, sheet.getRow(2).getCell(2).getNumericCellValue());
        assertEquals(40.0, sheet.getRow(2).getCell(4).getNumericCellValue());
        assertEquals("2025", sheet.getRow(3).getCell(0).getStringCellValue());
    }

    public void testRelationsDeletedOnlyWithIdAndProject() throws Exception {
        TdkscRel rel = new TdkscRel();
        rel.setId("rel-1");
        bean(BaseDao.class).save(rel);
        TgdxmNzzRelNew nzz = new TgdxmNzzRelNew();
        nzz.setId("nzz-1");
        bean(BaseDao.class).save(nzz);

        // Without proid the delete answers result false and leaves the relation stored, which the
        // next assertion checks.
        assertTrue(post("/tdcb/tdcb-dksc!deleteScclRel.action", "id", "rel-1").contains("\"result\":\"false\""));
        assertNotNull(bean(BaseDao.class).getById(TdkscRel.class, "rel-1"));
        assertTrue(post("/tdcb/tdcb-dksc!deleteScclRel.action", "id", "rel-1", "proid", "p").contains("操作成功！"));
        assertNull(bean(BaseDao.class).getById(TdkscRel.class, "rel-1"));
        // deleteScxzRel removes a TgdxmNzzRelNew by id in the same way, once proid is given.
        assertTrue(post("/tdcb/tdcb-dksc!deleteScxzRel.action", "id", "nzz-1", "proid", "p").contains("操作成功！"));
        assertNull(bean(BaseDao.class).getById(TgdxmNzzRelNew.class, "nzz-1"));
    }

    /**
     * The FileDownLoadURL attribute carries the context path in front. That prefix is cut off and
     * the rest is URL-decoded as UTF-8 before the file is resolved under src/main/webapp.
     */
    private HSSFSheet exported() throws Exception {
        String url = (String) request.getAttribute("FileDownLoadURL");
        File file = new File("src/main/webapp", URLDecoder.decode(url.substring(request.getContextPath().length()), "UTF-8"));
        FileInputStream in = new FileInputStream(file);
        try {
            return new HSSFWorkbook(in).getSheetAt(0);
        } finally {
            in.close();
        }
    }
}
