// Stand-in for the report engine's Excel export: writes an .xls workbook (through POI) listing the
// template name, each parameter and its value, then the filled template text line by line.
package com.fr.io.exporter;

import com.fr.main.workbook.ResultWorkBook;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import java.io.OutputStream;
import java.util.Map;

public class ExcelExporter {

    public void export(OutputStream out, ResultWorkBook result) throws Exception {
        HSSFWorkbook workbook = new HSSFWorkbook();
        HSSFSheet sheet = workbook.createSheet("report");
        int r = 0;
        HSSFRow row = sheet.createRow(r++);
        row.createCell(0).setCellValue("template");
        row.createCell(1).setCellValue(result.getTemplateName());
        for (Map.Entry<String, Object> e : result.getParameters().entrySet()) {
            row = sheet.createRow(r++);
            row.createCell(0).setCellValue(e.getKey());
            row.createCell(1).setCellValue(String.valueOf(e.getValue()));
        }
        r++;
        for (String line : result.getText().split("\r?\n")) {
            sheet.createRow(r++).createCell(0).setCellValue(line);
        }
        workbook.write(out);
        out.flush();
    }
}
