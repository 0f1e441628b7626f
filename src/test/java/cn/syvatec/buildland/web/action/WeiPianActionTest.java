/*
 * Drives the satellite-inspection action through the test harness. It builds workbooks with Apache
 * POI, posts them through the action proxy, and checks the JSON replies and the rows left behind
 * through BaseDao and JdbcTemplate. The quarter test runs a single patch through import, analysis
 * fill, flagging, submission, return and deletion in that order, because each step reads the state
 * the one before left. Reference rows the action looks names up in are inserted first with plain
 * SQL. Replies are compared as whole JSON strings built by reply().
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.WpjbxxDc;
import cn.syvatec.buildland.entity.WpjbxxDcEcfk;
import cn.syvatec.buildland.entity.Wpjdxx;
import cn.syvatec.buildland.entity.WpjdxxZgcs;

import com.opensymphony.xwork2.ActionProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import javax.sql.DataSource;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Satellite-inspection patches: quarterly patches imported from the template's workbook, checked, filled
 * by analysis, flagged, submitted, sent back and deleted; the survey and second-feedback workbooks; the
 * draw of experts.
 */
public class WeiPianActionTest extends BuildlandTestCase {

    /**
     * template() copies this workbook's header rows, so only files built from it pass the import's
     * header check.
     */
    private static final String TEMPLATE = "src/main/webapp/common/template/wpdc/wpjdxx.xls";

    public void testQuarterPatchesImportedAndChecked() throws Exception {
        BaseDao dao = bean(BaseDao.class);
        // The import maps the county name in a row to these codes; the saved patch ends up with
        // the town's code 329800100.
        new JdbcTemplate(bean(DataSource.class)).update("insert into WPJDXX_XZQ (XZQDM, XZQMC, XZJB) values"
                + " ('329800', '某县甲', 2), ('329800100', '某镇甲', 3)");
        // A dictionary entry of type jdwpzgcs; the measure name written into column 47 is looked
        // up here and stored as its code ZG01.
        new JdbcTemplate(bean(DataSource.class)).update("insert into S_ZD_TYPE (DM, MC, TYPE, XH, JB) values ('ZG01', '拆除复垦', 'jdwpzgcs', 0, 0)");
        // Area 10, farmland 5 and cultivated 3 pass the area check; columns 47 and 48 then add one
        // measure with area 2.
        String[] row = patch("某县甲", "10", "5", "3");
        row[47] = "拆除复垦";
        row[48] = "2";

        // With no year the helper also sends no quarter, and the action refuses before it reads
        // the workbook.
        assertEquals(reply("false", "年度和次数不能为空，请选择！"), importQuarter(template(row), null));
        // A plain sheet whose only row sits at index 0 lacks the template header, so the header
        // check rejects it before any row check.
        assertEquals(reply("false", "导入文件与所给模板表头不一致，请检查！"), importQuarter(workbook(0, row), "2024"));
        // The header fills rows 0 and 1 and data starts at index 2, so the first patch is reported
        // as row 3.
        assertEquals(reply("false", "第3行区县名称不正确，请修改！"), importQuarter(template(patch("无此县", "10", "5", "3")), "2024"));
        // Farmland 2 below cultivated 3 is rejected, while the earlier row with 5 over 3 is
        // accepted.
        assertEquals(reply("false", "第3行农用地面积小于耕地面积，请修改！"), importQuarter(template(patch("某县甲", "10", "2", "3")), "2024"));
        assertEquals(reply("true", "上传成功！"), importQuarter(template(row), "2024"));

        // The patch is found by the number written into column 2.
        Wpjdxx wp = (Wpjdxx) dao.getByJpql("from Wpjdxx t where t.tbbh = ?0", "TB1").get(0);
        assertEquals("329800100", wp.getXzqdm());
        // Measure rows refer to their patch by its proid.
        List<WpjdxxZgcs> measures = dao.getByJpql("from WpjdxxZgcs t where t.proid = ?0", wp.getProid());
        assertEquals("ZG01", measures.get(0).getZgcs());
        assertEquals(Double.valueOf(2), measures.get(0).getZgmj());

        // analysis fills the approved areas once; the basic farmland area is at most the cultivated area
        String json = "[{\"origin\":{\"nd\":2024,\"jd\":1,\"xzdm\":\"329800100\",\"jcbh\":\"TB1\"},"
                + "\"analysis\":{\"hfmj\":1.234,\"gdmj\":2,\"jbntmj\":3,\"pwh\":\"批1\"}}]";
        // The origin block matches the patch by year, quarter, town code and patch number.
        assertEquals(reply("true", "操作成功!"), post("/wei-pian!updateWpjdxx.action", "analysisJson", json));
        wp = dao.getById(Wpjdxx.class, wp.getProid());
        // hfmj 1.234 is stored as pzmj 1.23, and jbntmj 3 is stored as 2, the gdmj sent with it.
        assertEquals(Double.valueOf(1.23), wp.getPzmj());
        assertEquals(Double.valueOf(2), wp.getJbxxJbntmj());
        assertEquals("1", wp.getIsFt());

        // Flags this one patch, chosen by proid, as a problem patch.
        post("/wei-pian!tagWpjdxxWttb.action", "proid", wp.getProid());
        assertEquals("1", dao.getById(Wpjdxx.class, wp.getProid()).getIsWttb());
        // Submission goes by year, quarter and region code; the code 3298 reaches the patch stored
        // under 329800100, whose submission state becomes 2.
        post("/wei-pian!pltjWpjdxx.action", "nd", "2024", "jd", "1", "xzq", "3298");
        assertEquals("2", dao.getById(Wpjdxx.class, wp.getProid()).getTjzt());
        // A return takes several region codes joined by '|' and the state to undo; here state 2
        // goes back to 1.
        assertEquals(reply("true", "退回成功!"), post("/wei-pian!returnWpjdxxByNdJdXzqdm.action",
                "nd", "2024", "jd", "1", "xzq", "3298|3297", "tjzt", "2"));
        assertEquals("1", dao.getById(Wpjdxx.class, wp.getProid()).getTjzt());

        // With no proid nothing is deleted and the reply reports failure.
        assertEquals(reply("false", "删除失败！"), post("/wei-pian!deleteWpjdxxRecord.action"));
        assertEquals(reply("true", "删除成功!"), post("/wei-pian!deleteWpjdxxRecord.action", "proid", wp.getProid()));
        assertNull(dao.getById(Wpjdxx.class, wp.getProid()));
        // Deleting a patch also removes its measure rows.
        assertTrue(dao.getByJpql("from WpjdxxZgcs t where t.proid = ?0", wp.getProid()).isEmpty());
    }

    public void testQuarterPatchesDeletedByYearAndQuarter() throws Exception {
        BaseDao dao = bean(BaseDao.class);
        // Three patches differing only in year or region, written straight to the table so no
        // import is needed.
        new JdbcTemplate(bean(DataSource.class)).update("insert into WPJDXX (PROID, ND, JD, XZQDM) values"
                + " ('wp-a', 2023, 4, '329811'), ('wp-b', 2023, 4, '329822'), ('wp-c', 2022, 4, '329811')");
        // A row is removed only when year, quarter and region code all match: the other region in
        // the same quarter and the same region in another year remain.
        post("/wei-pian!deleteWpjdxxByNdJd.action", "nd", "2023", "jd", "4", "xzq", "329811");
        assertNull(dao.getById(Wpjdxx.class, "wp-a"));
        assertNotNull(dao.getById(Wpjdxx.class, "wp-b"));
        assertNotNull(dao.getById(Wpjdxx.class, "wp-c"));
    }

    public void testSurveyAndSecondFeedbackWorkbooks() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(bean(DataSource.class));
        // The import turns the county name in column 0 into the code stored here.
        jdbc.update("insert into T_DIC_XZQ (XZQDM, XZQMC) values ('329901', '某县试')");
        try {
            // A county name missing from the dictionary is refused; this workbook's data rows
            // begin at index 9.
            assertEquals(reply("false", "行政区名称错误，请修改为对应的县名称！"),
                    upload("importWpdcExcel", workbook(9, new String[]{"无此县", "TB-D1"})));
            // Columns 0 and 1 carry the county name and the patch number that the query below
            // finds.
            assertEquals(reply("true", "上传成功！"), upload("importWpdcExcel", workbook(9, new String[]{"某县试", "TB-D1", "DK1"})));
            WpjbxxDc dc = (WpjbxxDc) bean(BaseDao.class).getByJpql("from WpjbxxDc t where t.tbbh = ?0", "TB-D1").get(0);
            assertEquals("329901", dc.getXzqdm());

            // the second feedback's rows begin 7 rows below the header cell 县
            String[][] rows = {{"县"}, null, null, null, null, null, null, {"某县试", "某镇试", "TB-E1"}};
            assertEquals(reply("true", "上传成功！"), upload("importWpdcEcfkExcel", workbook(0, rows)));
            WpjbxxDcEcfk ecfk = (WpjbxxDcEcfk) bean(BaseDao.class).getByJpql("from WpjbxxDcEcfk t where t.tbbh = ?0", "TB-E1").get(0);
            assertEquals("329901", ecfk.getXzqdm());
            // The delete takes the county code in the proid parameter and removes that county's
            // second-feedback rows.
            assertEquals(reply("true", "删除成功!"), post("/wei-pian!deleteByXzqdm.action", "proid", "329901"));
            assertNull(bean(BaseDao.class).getById(WpjbxxDcEcfk.class, ecfk.getProid()));
        } finally {
            // Takes the dictionary row out again whether or not the assertions passed.
            jdbc.update("delete from T_DIC_XZQ where XZQDM = '329901'");
        }
    }

    public void testExpertsDrawnFromThoseNotYetDrawn() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(bean(DataSource.class));
        // Four experts in one region, two of each specialty.
        jdbc.update("insert into GDJD_ZJTJB (ZJID, DQ, ZY) values ('zj-1', '某地', '法律'), ('zj-2', '某地', '法律'),"
                + " ('zj-3', '某地', '农业'), ('zj-4', '某地', '农业')");
        // zj-1 is already drawn for plot dk-1, so later draws for that plot leave it out.
        jdbc.update("insert into GDJD_DKZJZ (DKZJZID, ZJID, DKXXID) values ('dz-1', 'zj-1', 'dk-1')");
        // The region goes in already quoted. One legal and two agricultural experts are asked for,
        // and zj-2, zj-3 and zj-4 are exactly the undrawn ones, so all three come back quoted.
        String json = post("/wei-pian!getSelectZjDkInFo.action", "dq", "'某地'", "dkxxid", "dk-1", "flrs", "1", "nyrs", "2");
        assertTrue(json, json.contains("\"success\":\"true\"") && json.contains("'zj-2'")
                && json.contains("'zj-3'") && json.contains("'zj-4'") && !json.contains("'zj-1'"));
        // Two legal experts are asked for, but only zj-2 remains undrawn among them, so the draw
        // is refused.
        json = post("/wei-pian!getSelectZjDkInFo.action", "dq", "'某地'", "dkxxid", "dk-1", "flrs", "2", "nyrs", "1");
        assertTrue(json, json.contains("\"success\":\"false\"") && json.contains("分别为：2、2,无法进行抽签！"));
        // a region with legal experts alone
        jdbc.update("insert into GDJD_ZJTJB (ZJID, DQ, ZY) values ('zj-5', '某乡', '法律')");
        // With zero agricultural experts asked for, the region's single legal expert comes back
        // alone, in parentheses, as msg.
        json = post("/wei-pian!getSelectZjDkInFo.action", "dq", "'某乡'", "dkxxid", "dk-1", "flrs", "1", "nyrs", "0");
        assertTrue(json, json.contains("\"success\":\"true\"") && json.contains("\"msg\":\"('zj-5')\""));
    }

    private String importQuarter(File excel, String nd) throws Exception {
        // jd is sent only when a year is, so the null-year case posts neither parameter.
        return upload("importWpjdExcel", excel, "nd", nd, "jd", nd == null ? null : "1");
    }

    /**
     * The workbook is not sent as a multipart body: it is set on the action after the proxy is
     * built and before execute. result and response belong to the base case and are what callers
     * read afterwards.
     */
    private String upload(String method, File excel, String... params) throws Exception {
        ActionProxy proxy = proxy("/wei-pian!" + method + ".action", params);
        ((WeiPianAction) proxy.getAction()).setExcel(excel);
        result = proxy.execute();
        return response.getContentAsString();
    }

    /**
     * Cells not set stay null and write() leaves them blank; columns 8, 9 and 10 are the total,
     * farmland and cultivated areas the import compares.
     */
    private static String[] patch(String county, String area, String farm, String cultivated) {
        String[] row = new String[54];
        row[0] = county;
        row[1] = "某镇甲";
        row[2] = "TB1";
        row[4] = "项目甲";
        row[8] = area;
        row[9] = farm;
        row[10] = cultivated;
        return row;
    }

    /** The quarter template's header with the rows below it. */
    private static File template(String[]... rows) throws Exception {
        // The first sheet keeps the template's rows 0 and 1, and the given rows are written from
        // index 2.
        HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(TEMPLATE));
        return write(wb, wb.getSheetAt(0), 2, rows);
    }

    private static File workbook(int firstRow, String[]... rows) throws Exception {
        HSSFWorkbook wb = new HSSFWorkbook();
        return write(wb, wb.createSheet(), firstRow, rows);
    }

    /**
     * A null entry still creates an empty sheet row, which keeps later rows at their offsets; null
     * cells are skipped. The temporary file is removed when the JVM exits.
     */
    private static File write(HSSFWorkbook wb, HSSFSheet sheet, int firstRow, String[][] rows) throws Exception {
        for (int i = 0; i < rows.length; i++) {
            Row row = sheet.createRow(firstRow + i);
            for (int j = 0; rows[i] != null && j < rows[i].length; j++) {
                if (rows[i][j] != null) {
                    row.createCell(j).setCellValue(rows[i][j]);
                }
            }
        }
        File file = File.createTempFile("wpdc", ".xls");
        file.deleteOnExit();
        OutputStream out = new FileOutputStream(file);
        wb.write(out);
        out.close();
        return file;
    }

    /**
     * The expected reply has result before msg, so equality holds only if the action writes the
     * same order and exactly the same message, punctuation included.
     */
    private static String reply(String result, String msg) {
        return "{\"result\":\"" + result + "\",\"msg\":\"" + msg + "\"}";
    }
}
