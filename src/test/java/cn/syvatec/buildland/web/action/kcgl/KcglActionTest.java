/*
 * Exercises the mining-right and exploration-right actions end to end: saving and updating forms,
 * listing, Excel export, importing rights from xls files, importing boundary points from
 * coordinate text, drawing and deleting the map shape of those points, and reading map attributes
 * as URL-encoded JSON. File imports go through proxy() so the file can be set on the action before
 * execute(), and the reply is read from the response afterwards. The map steps need the server
 * that ServletServer.mapServer() starts, which is stopped in finally.
 */
package cn.syvatec.buildland.web.action.kcgl;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.List;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.ExcelDownload;
import cn.syvatec.buildland.ServletServer;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.KcCkq;
import cn.syvatec.buildland.entity.KcTkq;
import cn.syvatec.buildland.utils.GeometryOperationUtil;
import com.opensymphony.xwork2.ActionProxy;
import org.apache.commons.io.FileUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Mining and exploration rights: forms, imports from Excel and coordinate text, export, boundary
 * points and map attributes.
 */
public class KcglActionTest extends BuildlandTestCase {

    public void testMiningRightSavedListedExportedAndDeleted() throws Exception {
        // An empty ckqId creates a new record with a generated 32-character id. Posting that id
        // back updates the same record.
        assertTrue(post("/kcgl/kc-ckq!saveRecord.action", "kcCkq.ckqId", "", "kcCkq.ckXkzh", "C320001",
                "kcCkq.ckKsmc", "东山石矿", "kcCkq.ckSqr", "东山公司", "kcCkq.ckKqmj", "2.5", "kcCkq.ckYxqq", "2020-01-01")
                .contains("添加成功"));
        List<KcCkq> saved = bean(BaseDao.class).getByJpql("from KcCkq t where t.ckXkzh = ?0", "C320001");
        String id = saved.get(0).getCkqId();
        assertEquals(32, id.length());
        assertTrue(post("/kcgl/kc-ckq!saveRecord.action", "kcCkq.ckqId", id, "kcCkq.ckXkzh", "C320001",
                "kcCkq.ckKsmc", "东山石矿", "kcCkq.ckSqr", "东山矿业", "kcCkq.ckKqmj", "2.5").contains("更新成功"));
        assertEquals("东山矿业", ((KcCkqAction) run("/kcgl/kc-ckq!openRecord.action", "ckqId", id)).getKcCkq().getCkSqr());
        assertTrue(((KcCkqAction) run("/kcgl/kc-ckq.action")).getSplitParam().getRows().toString().contains("东山石矿"));

        // The export is filtered by applicant. The area prints as 2.5000, and an empty row 3 shows
        // that only this right matched.
        run("/kcgl/kc-ckq!goExcel.action", "ckqId", "", "ckSqr", "东山矿业");
        Sheet sheet = ExcelDownload.sheet(request);
        assertEquals("C320001||东山石矿|东山矿业||2.5000||||||", ExcelDownload.row(sheet, 2));
        assertEquals("", ExcelDownload.row(sheet, 3));

        assertTrue(post("/kcgl/kc-ckq!deleteRecord.action", "ckqId", id).contains("删除数据成功"));
        assertNull(bean(BaseDao.class).getById(KcCkq.class, id));
    }

    public void testMiningRightsImportedFromExcelUpdateTheSameRight() throws Exception {
        // Data starts at the third sheet row, after two heading rows. The licence number is in the
        // first cell, the mine name in the third, the applicant in the fourth, the area in the
        // sixth, the start and end dates in the eighth and ninth, and the issuing body in the
        // last.
        String[][] rows = {{"采矿权"}, {"许可证号"}, {"C320009", "新建", "西山矿", "西山公司", "国有", "3.5", "Z1", "2021-01-01",
                "2031-01-01", "320600", "市局"}};
        File xls = xls(rows);
        // Importing the same file twice reports one import each time but leaves one record, so the
        // row updates the right with the same licence number.
        assertTrue(importXls(xls).contains("成功导入1条数据"));
        assertTrue(importXls(xls).contains("成功导入1条数据"));
        List<KcCkq> rights = bean(BaseDao.class).getByJpql("from KcCkq t where t.ckXkzh = ?0", "C320009");
        assertEquals(1, rights.size());
        assertEquals(3.5f, rights.get(0).getCkKqmj());

        // importExcelSingle writes the row into the record whose id is passed as ckqId.
        assertTrue(importXls(xls, "importExcelSingle", "ckq-single").contains("成功导入1条数据"));
        assertEquals("西山矿", bean(BaseDao.class).getById(KcCkq.class, "ckq-single").getCkKsmc());
        xls.delete();
    }

    /** A right without dates is stored whole; one whose date cannot be read is neither stored nor counted. */
    public void testMiningRightRowWithABadDateIsCountedAsFailed() throws Exception {
        // C320011 has empty dates and is saved. C320012's date text cannot be read, so the summary
        // counts one success and one failure.
        String[][] rows = {{"采矿权"}, {"许可证号"}, {"C320011", "新建", "无期矿", "甲公司", "国有", "1.5", "Z1", "", "", "320601", "市局"},
                {"C320012", "新建", "错期矿", "乙公司", "国有", "2.5", "Z1", "2021年1月1日", "2031-01-01", "320602", "市局"}};
        File xls = xls(rows);
        assertTrue(importXls(xls).contains("成功导入1条数据，@@失败导入1条数据"));
        assertEquals("市局", ((KcCkq) bean(BaseDao.class).getByJpql("from KcCkq t where t.ckXkzh = ?0", "C320011").get(0)).getCkFzjg());
        assertEquals(0, bean(BaseDao.class).getByJpql("from KcCkq t where t.ckXkzh = ?0", "C320012").size());
        xls.delete();
    }

    /** An xls of one sheet whose cells are the given texts. */
    private static File xls(String[][] rows) throws Exception {
        File xls = File.createTempFile("ckq", ".xls");
        HSSFWorkbook workbook = new HSSFWorkbook();
        Sheet sheet = workbook.createSheet();
        for (int r = 0; r < rows.length; r++) {
            Row row = sheet.createRow(r);
            for (int c = 0; c < rows[r].length; c++) {
                row.createCell(c).setCellValue(rows[r][c]);
            }
        }
        // The stream is closed before returning, so the whole workbook is on disk when the import
        // reads it.
        try (FileOutputStream out = new FileOutputStream(xls)) {
            workbook.write(out);
        }
        return xls;
    }

    private String importXls(File xls) throws Exception {
        return importXls(xls, "importExcel", "");
    }

    private String importXls(File xls, String method, String ckqId) throws Exception {
        // The proxy builds the action without running it, which lets the caller attach the file
        // first. The reply text is read after execute.
        ActionProxy proxy = proxy("/kcgl/kc-ckq!" + method + ".action", "fileType", "xls", "ckqId", ckqId);
        ((KcCkqAction) proxy.getAction()).setXlsFile(xls);
        proxy.execute();
        return response.getContentAsString();
    }

    public void testBoundaryPointsImportedFromTextListedAndDeleted() throws Exception {
        File txt = File.createTempFile("jzd", ".txt");
        // The file is GBK-encoded. The two heading lines are skipped, and the double space before
        // J2 still splits into fields, giving three points.
        FileUtils.writeStringToFile(txt, "界址点\n序号 点号 X Y\n1 J1 3500000.5 40500000.25\n2  J2 3500100 40500100\n"
                + "3 J3 3500100 40500000\n", Charset.forName("GBK"));
        ActionProxy proxy = proxy("/kcgl/kc-ckq!importTxt.action", "ckqId", "ckq-j");
        ((KcCkqAction) proxy.getAction()).setTxtFile(txt);
        proxy.execute();
        assertTrue(response.getContentAsString().contains("成功导入3条数据"));
        txt.delete();

        ServletServer mapServer = ServletServer.mapServer();
        try {
            // createMap returns view kcjzd with the points in file order, so the second point is
            // J2, and a success message.
            KcCkqAction map = (KcCkqAction) run("/kcgl/kc-ckq!createMap.action", "ckqId", "ckq-j");
            assertEquals("kcjzd", result);
            assertEquals("J2", map.getKqjzdList().get(1).get("GDH"));
            assertEquals("生成地块成功！", map.getMessage());
            // A second createMap still leaves one shape for ckq-j. The triangle (3500000.5,
            // 40500000.25), (3500100, 40500100), (3500100, 40500000) has area 99.5 × 100 / 2 =
            // 4975.
            run("/kcgl/kc-ckq!createMap.action", "ckqId", "ckq-j");
            String shapes = GeometryOperationUtil.queryGeometry("ckq-j", "ckq", "SHAPE_AREA");
            assertEquals(shapes, 1, GeometryOperationUtil.getGeometryProperty(shapes, null, null).size());
            assertEquals(4975.0, (Double) GeometryOperationUtil.getGeometryProperty(shapes, null, null).get(0).get("SHAPE_AREA"), 1e-6);
            // After deleteMap, querying the shape for ckq-j returns null.
            assertEquals("删除图形成功！", ((KcCkqAction) run("/kcgl/kc-ckq!deleteMap.action", "ckqId", "ckq-j")).getMessage());
            assertNull(GeometryOperationUtil.queryGeometry("ckq-j", "ckq"));
        } finally {
            mapServer.stop();
        }

        // deleteJzd removes ckq-j's points, and the action's reloaded list is empty.
        KcCkqAction deleted = (KcCkqAction) run("/kcgl/kc-ckq!deleteJzd.action", "ckqId", "ckq-j");
        assertEquals(0, deleted.getKqjzdList().size());
    }

    public void testExplorationRightOpenedSavedImportedAndShownOnMap() throws Exception {
        // openRecord without an id gives a new record that already has an id, and saveRecord then
        // stores the record under that id.
        KcTkqAction open = (KcTkqAction) run("/kcgl/kc-tkq!openRecord.action");
        String id = open.getkcTkq().getTkqId();
        assertTrue(post("/kcgl/kc-tkq!saveRecord.action", "kcTkq.tkqId", id, "kcTkq.tkXkzh", "T3200",
                "kcTkq.tkXmmc", "南坡铁矿勘查", "kcTkq.tkZmj", "12.75").contains("保存成功"));
        assertTrue(((KcTkqAction) run("/kcgl/kc-tkq.action")).getSplitParam().getRows().toString().contains("南坡铁矿勘查"));
        // The attributes carry the project name as PRONAME and the area as the text 12.75 under
        // TK_ZMJ.
        String json = URLDecoder.decode(post("/kcgl/kc-tkq!getBusiJSONProperty.action", "proid", id), "UTF-8");
        assertTrue(json, json.contains("\"PRONAME\":\"南坡铁矿勘查\"") && json.contains("\"TK_ZMJ\":\"12.75\""));

        File xls = File.createTempFile("tkq", ".xls");
        HSSFWorkbook workbook = new HSSFWorkbook();
        Sheet sheet = workbook.createSheet();
        // Rows start at sheet row 1, under an empty row 0. The number is in the first cell, the
        // licence in the second, the project name in the fourth and the exploring unit in the
        // sixth. T3200 already exists, so only T3201 is added.
        String[][] rows = {{"1", "T3200", "", "南坡铁矿勘查"}, {"2", "T3201", "", "北岭铜矿勘查", "", "北岭勘查院"}};
        for (int r = 0; r < rows.length; r++) {
            Row row = sheet.createRow(r + 1);
            for (int c = 0; c < rows[r].length; c++) {
                row.createCell(c).setCellValue(rows[r][c]);
            }
        }
        try (FileOutputStream out = new FileOutputStream(xls)) {
            workbook.write(out);
        }
        ActionProxy proxy = proxy("/kcgl/kc-tkq!importExcel.action", "fileType", "xls");
        ((KcTkqAction) proxy.getAction()).setXlsFile(xls);
        proxy.execute();
        // The reply counts the imported row and the row that already existed.
        assertTrue(response.getContentAsString(), response.getContentAsString().contains("成功导入1条数据，@@有1条数据已存在"));
        assertEquals(1, bean(BaseDao.class).getByJpql("from KcTkq t where t.tkKcdw = ?0", "北岭勘查院").size());
        xls.delete();

        assertTrue(post("/kcgl/kc-tkq!deleteRecord.action", "tkqId", id).contains("删除数据成功"));
        assertNull(bean(BaseDao.class).getById(KcTkq.class, id));
    }
}
