/*
 * Base class for the land consolidation tests. It adds database access over the application's
 * DataSource and DAO beans, and builds single-sheet xls files in memory. It runs an action as a
 * multipart upload by wrapping the test request, and reads back exported Excel text and
 * URL-encoded answers. The upload helper sets the shared request and result before it returns the
 * response body.
 */
package cn.syvatec.buildland.web.action.tdzz;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import com.opensymphony.xwork2.ActionProxy;
import com.opensymphony.xwork2.DefaultLocaleProvider;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.List;
import javax.sql.DataSource;
import org.apache.commons.io.FileUtils;
import org.apache.poi.hssf.extractor.ExcelExtractor;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.dispatcher.multipart.JakartaMultiPartRequest;
import org.apache.struts2.dispatcher.multipart.MultiPartRequestWrapper;
import org.springframework.jdbc.core.JdbcTemplate;

/** Land consolidation tests: rows written straight to the tables, Excel sheets, uploads. */
public abstract class TdzzTestCase extends BuildlandTestCase {

    /**
     * A new JdbcTemplate is built over the DataSource bean on each call.
     */
    protected JdbcTemplate jdbc() {
        return new JdbcTemplate(bean(DataSource.class));
    }

    protected BaseDao dao() {
        return bean(BaseDao.class);
    }

    /**
     * The query must select one column. Each value comes back as a String, and an empty result
     * gives an empty list.
     */
    protected List<String> column(String sql, Object... args) {
        return jdbc().queryForList(sql, String.class, args);
    }

    /** An xls of one sheet: a Number is a numeric cell, a String a text cell, null no cell; merge is {row1, row2, col}. */
    protected static byte[] xls(String sheetName, int[] merge, Object[]... rows) throws IOException {
        HSSFWorkbook workbook = new HSSFWorkbook();
        HSSFSheet sheet = workbook.createSheet(sheetName);
        for (int r = 0; r < rows.length; r++) {
            HSSFRow row = sheet.createRow(r);
            for (int c = 0; c < rows[r].length; c++) {
                // Any other non-null cell value is cast to String, so an object that is neither a
                // Number nor a String throws ClassCastException.
                if (rows[r][c] instanceof Number) {
                    row.createCell(c).setCellValue(((Number) rows[r][c]).doubleValue());
                } else if (rows[r][c] != null) {
                    row.createCell(c).setCellValue((String) rows[r][c]);
                }
            }
        }
        // merge must have three entries. For example, {0, 1, 0} merges the first two rows of the
        // first column. There is no way to skip the merge.
        sheet.addMergedRegion(new CellRangeAddress(merge[0], merge[1], merge[2], merge[2]));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        workbook.write(out);
        return out.toByteArray();
    }

    protected static File file(String suffix, byte[] content) throws IOException {
        // The file is created in the system temp directory with the prefix "tdzz" and is not
        // deleted here.
        File file = File.createTempFile("tdzz", suffix);
        FileUtils.writeByteArrayToFile(file, content);
        return file;
    }

    /** Runs uri as a multipart request with one file under field, as the program's upload gives it. */
    protected String upload(String uri, String field, String fileName, byte[] content, String... params) throws Exception {
        // The proxy is built from the params first. The multipart wrapper is then set as the
        // current request so that the action sees the uploaded file when it executes.
        ActionProxy proxy = proxy(uri, params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The body is built by hand with boundary "b". It holds a single part for field, which
        // carries fileName and the raw content.
        body.write(("--b\r\nContent-Disposition: form-data; name=\"" + field + "\"; filename=\"" + fileName
                + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
        body.write(content);
        body.write("\r\n--b--\r\n".getBytes("UTF-8"));
        request.setMethod("POST");
        request.setContentType("multipart/form-data; boundary=b");
        request.setContent(body.toByteArray());
        JakartaMultiPartRequest multiPart = new JakartaMultiPartRequest();
        // Uploads are limited to 10,000,000 bytes, and the wrapper saves them under the system
        // temp directory.
        multiPart.setMaxSize("10000000");
        ServletActionContext.setRequest(new MultiPartRequestWrapper(multiPart, request,
                System.getProperty("java.io.tmpdir"), new DefaultLocaleProvider()));
        // result is stored so that tests can check the action's result code after the upload.
        result = execute(proxy);
        return response.getContentAsString();
    }

    /** The text of the Excel file that the last export wrote, whose address ExcelBean hands on as FileDownLoadURL. */
    protected String excel() throws Exception {
        // The URL is decoded and resolved under src/main/webapp as it is, with no context path
        // removed.
        String url = URLDecoder.decode((String) request.getAttribute("FileDownLoadURL"), "UTF-8");
        return new ExcelExtractor(new HSSFWorkbook(new FileInputStream(new File("src/main/webapp", url)))).getText();
    }

    /** The map attribute answers are URL-encoded JSON. */
    protected static String decoded(String answer) throws Exception {
        return URLDecoder.decode(answer, "UTF-8");
    }
}
