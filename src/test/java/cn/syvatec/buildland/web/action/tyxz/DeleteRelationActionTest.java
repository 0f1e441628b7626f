/*
 * Imports demolition projects and their plots from workbooks written to a temporary file and set
 * straight onto the action, then reads the saved entities back. It also flips a plot's link flag
 * back and forth through the two state methods. Both sheets put a header row first, data rows
 * under it and a footer row that must not become a record.
 */
package cn.syvatec.buildland.web.action.tyxz;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.XzjggCjxm;
import cn.syvatec.buildland.entity.XzjggCjxmdk;
import com.opensymphony.xwork2.ActionProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Demolition projects and their plots read from uploaded sheets, and the link flag of a plot.
 */
public class DeleteRelationActionTest extends BuildlandTestCase {

    public void testProjectSheetImportedBelowItsHeader() throws Exception {
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet sheet = wb.createSheet();
        // The header cell sits in column 1 of row 0, and data starts in row 1.
        sheet.createRow(0).createCell(1).setCellValue("挂钩复垦项目库编号");
        HSSFRow row = sheet.createRow(1);
        // Column 1 holds the number, column 2 the scale, column 3 the approval date, column 4 the
        // result and column 9 the region.
        row.createCell(1).setCellValue("FK-001");
        row.createCell(2).setCellValue(12.5);
        row.createCell(3).setCellValue(new SimpleDateFormat("yyyy-MM-dd").parse("2026-03-15"));
        row.createCell(4).setCellValue("合格");
        row.createCell(9).setCellValue("320602");
        // Row 2 is left absent and row 3 holds a footer; neither becomes a project, so exactly one
        // is saved.
        sheet.createRow(3).createCell(1).setCellValue("制表人");
        assertTrue(upload("importXMExcel", wb, null).contains("上传成功"));
        List<XzjggCjxm> saved = bean(BaseDao.class).getByJpql("from XzjggCjxm t");
        assertEquals(1, saved.size());
        assertEquals("FK-001", saved.get(0).getXmkbh());
        assertEquals(12.5, saved.get(0).getJsgm(), 1e-9);
        assertEquals("2026-03-15", new SimpleDateFormat("yyyy-MM-dd").format(saved.get(0).getLxsj()));
        assertEquals("320602", saved.get(0).getXzqdm());
    }

    public void testPlotSheetNeedsItsProjectAndLinksThePlots() throws Exception {
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet sheet = wb.createSheet();
        // This sheet's data row is row 5, with the name in column 0, the village in column 3 and
        // the area in column 14; row 6 is a footer.
        sheet.createRow(0).createCell(0).setCellValue("新建拆旧地块");
        HSSFRow row = sheet.createRow(5);
        row.createCell(0).setCellValue("拆旧一号");
        row.createCell(3).setCellValue("乙村");
        row.createCell(14).setCellValue(0.8);
        sheet.createRow(6).createCell(1).setCellValue("表尾");
        // Without a proid to tie the plots to, the plot import fails.
        assertTrue(upload("importDKExcel", wb, null).contains("操作失败"));
        assertTrue(upload("importDKExcel", wb, "CJXM1").contains("上传成功"));
        List<XzjggCjxmdk> plots = bean(BaseDao.class).getByJpql("from XzjggCjxmdk t");
        assertEquals(1, plots.size());
        XzjggCjxmdk plot = plots.get(0);
        assertEquals("CJXM1", plot.getCjxmId());
        assertEquals("拆旧一号", plot.getDkmc());
        assertEquals(0.8, plot.getFkzmj(), 1e-9);
        // A newly imported plot is saved as linked, "1".
        assertEquals("1", plot.getSfgl());

        // Here proid is the plot's own id: changeStateByProid sets the flag to "0" and
        // updateStateByProid sets it back to "1".
        run("/tyxz/delete-relation!changeStateByProid.action", "proid", plot.getCjxmdkId());
        assertEquals("0", bean(BaseDao.class).getById(XzjggCjxmdk.class, plot.getCjxmdkId()).getSfgl());
        run("/tyxz/delete-relation!updateStateByProid.action", "proid", plot.getCjxmdkId());
        assertEquals("1", bean(BaseDao.class).getById(XzjggCjxmdk.class, plot.getCjxmdkId()).getSfgl());
    }

    private String upload(String method, HSSFWorkbook wb, String proid) throws Exception {
        // The workbook goes through a real file, since the action reads its excel field as a File.
        File file = File.createTempFile("cjxm", ".xls");
        try {
            FileOutputStream out = new FileOutputStream(file);
            wb.write(out);
            out.close();
            // The proxy is built before execution so the file can be set on the action in place of
            // a multipart upload.
            ActionProxy proxy = proid == null ? proxy("/tyxz/delete-relation!" + method + ".action")
                    : proxy("/tyxz/delete-relation!" + method + ".action", "proid", proid);
            ((DeleteRelationAction) proxy.getAction()).setExcel(file);
            execute(proxy);
            return response.getContentAsString();
        } finally {
            // The temporary file is deleted even when the action throws.
            file.delete();
        }
    }
}
