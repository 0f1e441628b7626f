/*
 * Turns the first sheet of an Excel workbook into a rectangular grid of trimmed text. A first pass
 * finds the last row and widest column holding text, and a second pass fills the grid; both use
 * getCellText.
 */
package cn.syvatec.buildland.utils;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 读取 Excel 文件第一个工作表的内容
 */
public class XlsFileUtil {

    /**
     * 第一个工作表的各行各列的文本：每行的长度都是最宽一行的列数，空单元格为 ""，末尾的空行不计。
     * 数字不带多余的小数位（12.0 为 "12"），日期格式的单元格为 yyyy-MM-dd，公式取其结果
     *
     * @param isXls true 为 xls（97-2003）文件，false 为 xlsx 文件
     */
    public static String[][] read(InputStream is, boolean isXls) throws IOException {
        // Any extension mapping is up to the caller; the whole stream is read here.
        Workbook workbook = isXls ? new HSSFWorkbook(is) : new XSSFWorkbook(is);
        try {
            Sheet sheet = workbook.getSheetAt(0);
            int rowCount = 0;
            int columnCount = 0;
            // rowCount ends at the last row with non-blank text, so trailing empty or
            // blank-formatted rows are dropped.
            for (int r = 0; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                if (row == null) {
                    continue;
                }
                // getLastCellNum is one past the last cell index, or negative for a row with no
                // cells, so such rows are skipped.
                for (int c = 0; c < row.getLastCellNum(); c++) {
                    if (getCellText(row.getCell(c)).length() > 0) {
                        rowCount = r + 1;
                        columnCount = Math.max(columnCount, c + 1);
                    }
                }
            }
            String[][] content = new String[rowCount][columnCount];
            for (int r = 0; r < rowCount; r++) {
                Row row = sheet.getRow(r);
                for (int c = 0; c < columnCount; c++) {
                    // Missing rows and cells become "", so every row has the full width.
                    content[r][c] = row == null ? "" : getCellText(row.getCell(c));
                }
            }
            return content;
        } finally {
            workbook.close();
        }
    }

    private static String getCellText(Cell cell) {
        if (cell == null) {
            return "";
        }
        CellType type = cell.getCellTypeEnum();
        if (type == CellType.FORMULA) {
            // A formula is not recalculated; the result cached in the file is used, and it is
            // blank if none was saved.
            type = cell.getCachedFormulaResultTypeEnum();
        }
        switch (type) {
            case STRING:
                return cell.getStringCellValue().trim();
            case NUMERIC:
                if (DateUtil.isCellDateFormatted(cell)) {
                    return new SimpleDateFormat("yyyy-MM-dd").format(cell.getDateCellValue());
                }
                BigDecimal number = BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros();
                // 12.0 strips to "12" and 12.50 to "12.5". 1200.0 strips to 1.2E+3 with scale −2
                // and is set back to scale 0, giving "1200".
                return number.scale() < 0 ? number.setScale(0).toPlainString() : number.toPlainString();
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            default:
                return "";
        }
    }
}
