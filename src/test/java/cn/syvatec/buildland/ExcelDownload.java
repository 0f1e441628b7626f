package cn.syvatec.buildland;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLDecoder;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.FileUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Reads the workbook an export wrote (the request's FileDownLoadURL under the webapp folder) and
 * removes it from there.
 */
public final class ExcelDownload {

    private ExcelDownload() {
    }

    public static Sheet sheet(HttpServletRequest request) throws Exception {
        // The URL is stored encoded and starts with the context path, which is cut off to find the
        // file under the webapp folder.
        String url = URLDecoder.decode((String) request.getAttribute("FileDownLoadURL"), "UTF-8");
        File file = new File("src/main/webapp" + url.substring(request.getContextPath().length()));
        try (InputStream in = new FileInputStream(file)) {
            // Only the first sheet is returned. The workbook is fully read before the stream
            // closes.
            return new HSSFWorkbook(in).getSheetAt(0);
        } finally {
            // The export's whole folder is deleted even when reading fails. Its parent is deleted
            // too, but only if nothing else is left in it.
            FileUtils.deleteDirectory(file.getParentFile());
            File tmp = file.getParentFile().getParentFile();
            if (tmp.list().length == 0) {
                tmp.delete();
            }
        }
    }

    /** The cells of a row as text, as a reader sees them. */
    public static String row(Sheet sheet, int index) {
        StringBuilder sb = new StringBuilder();
        Row row = sheet.getRow(index);
        // A missing row gives an empty string. Each cell is followed by '|', so cells a and 1 give
        // "a|1|".
        for (int i = 0; row != null && i < row.getLastCellNum(); i++) {
            sb.append(new DataFormatter().formatCellValue(row.getCell(i))).append('|');
        }
        return sb.toString();
    }
}
