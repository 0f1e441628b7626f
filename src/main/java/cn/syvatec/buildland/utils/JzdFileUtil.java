/*
 * Reads boundary-point coordinate files into rows of text for the chosen file type. For shapefiles
 * and CAD drawings it also replaces the project's shapes on the map. getPntCoordArrList picks a
 * reader by jzdType: plain and submission text are decoded by readText and split into lines, Excel
 * goes through XlsFileUtil, and shapefiles are parsed from their bytes. The rows from each reader
 * pass checkRows, which rejects the whole file if any row is malformed; only shapefile rows then
 * go on to insertGeometry. CAD files are not read here but sent straight to the map server, and
 * any exception ends as a logged null.
 */
package cn.syvatec.buildland.utils;

import cn.syvatec.buildland.entity.BlPntCoord;

import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 界址点坐标文件的读取。每个点读为一行文本：{圈号（地块号）, 环号, 点号, 坐标1, 坐标2[, 边长][, 界址点类型]}，
 * 坐标按文件中的先后，不调换。坐标文件类型（jzdType）：
 * <ul>
 * <li>1 文本：每行"圈号,环号,点号,坐标1,坐标2[,边长][,界址点类型]"，以逗号、空格或制表符分隔，不以数字开头的行不读</li>
 * <li>2 报盘文本：[地块坐标] 段中以 @ 结尾的行开始一个地块，其后各行为"点号,圈号,X,Y"</li>
 * <li>3 Excel（xls、xlsx）：第一个工作表，各列同文本</li>
 * <li>6 Shape：含 .shp 的 zip（或 .shp 文件），面要素依次为各地块，各部分为各环；读出后图形上图</li>
 * <li>8 CAD：dwg 文件的地址，交地图服务导入图层（geometry/importCad），不返回点</li>
 * </ul>
 */
public class JzdFileUtil {

    private static final Log log = LogFactory.getLog(JzdFileUtil.class);

    public static final int TYPE_TXT = 1;
    public static final int TYPE_BP_TXT = 2;
    public static final int TYPE_EXCEL = 3;
    public static final int TYPE_SHAPE = 6;
    public static final int TYPE_CAD = 8;

    /**
     * 读取坐标文件的点；Shape 与 CAD 的图形同时放入项目业务类型的图层（先删除项目原有图形）
     *
     * @param check 上图时是否让地图服务检查图形
     * @return 各点；文件与所选类型不符、没有点或无法读取时为 null（CAD 成功时为空列表）
     */
    public static List<String[]> getPntCoordArrList(String filePath, String proid, int jzdType, String busiType, String check) {
        // One catch covers reading, parsing and map-server calls, so callers only ever see rows,
        // an empty list or null.
        try {
            switch (jzdType) {
                case TYPE_TXT:
                    return checkRows(readTxtRows(readText(new File(filePath))));
                case TYPE_BP_TXT:
                    return checkRows(readBpRows(readText(new File(filePath))));
                case TYPE_EXCEL:
                    return checkRows(readExcelRows(filePath));
                case TYPE_SHAPE:
                    // Shapes are written only after the rows pass checkRows, so a bad shapefile
                    // leaves the project's existing map shapes in place.
                    List<String[]> rows = checkRows(readShapeRows(filePath));
                    if (rows != null) {
                        insertGeometry(rows, proid, busiType, check);
                    }
                    return rows;
                case TYPE_CAD:
                    // An empty list marks a successful import, as distinct from null for failure,
                    // because the map server does the reading and no points come back.
                    return importCad(filePath, proid, busiType, check) ? new ArrayList<String[]>() : null;
                default:
                    return null;
            }
        } catch (Exception e) {
            // Only the message is logged, without the stack trace.
            log.error("cannot read boundary points from " + filePath + ": " + e.getMessage());
            return null;
        }
    }

    /** 有点且每点的前五项为整数、整数、整数、数字、数字时原样返回，否则为 null */
    private static List<String[]> checkRows(List<String[]> rows) {
        // An empty file is rejected the same way as a malformed one.
        if (rows == null || rows.isEmpty()) {
            return null;
        }
        for (String[] row : rows) {
            // Ring, polygon and point numbers must be unsigned digit strings, while coordinates
            // may be any BigDecimal text, e.g. "-3.5E2". Columns past the fifth are not checked,
            // and a single bad row rejects all rows.
            if (row.length < 5 || !row[0].matches("\\d+") || !row[1].matches("\\d+") || !row[2].matches("\\d+")
                    || !isNumber(row[3]) || !isNumber(row[4])) {
                return null;
            }
        }
        return rows;
    }

    /**
     * Accepts what BigDecimal parses, so "+5" and "1e3" count as numbers but "1,000" does not.
     */
    private static boolean isNumber(String text) {
        try {
            new BigDecimal(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static List<String[]> readTxtRows(String text) {
        List<String[]> rows = new ArrayList<String[]>();
        // Splits on CRLF, LF or a lone CR, so files from any platform give the same lines.
        for (String line : text.split("\r?\n|\r")) {
            line = line.trim();
            // Lines that don't start with a digit, such as headers or blank lines, are skipped.
            if (line.length() > 0 && Character.isDigit(line.charAt(0))) {
                // Separators may be a comma, a full-width comma, a tab or a space, with any
                // whitespace around them; "1, 1\t2 3512.5,4021.3" gives five fields.
                rows.add(line.split("\\s*[,，\\t ]\\s*"));
            }
        }
        return rows;
    }

    private static List<String[]> readBpRows(String text) {
        List<String[]> rows = new ArrayList<String[]>();
        boolean inCoordinates = false;
        int polygonNo = 0;
        int pntIndex = 0;
        for (String line : text.split("\r?\n|\r")) {
            line = line.trim();
            if (line.startsWith("[")) {
                // Any bracketed header ends the coordinate section unless it is the coordinate
                // header itself, so points are read only inside that section.
                inCoordinates = line.startsWith("[地块坐标]");
            } else if (inCoordinates && line.endsWith("@")) {
                // Each "@" line starts a new polygon and restarts point numbering.
                polygonNo++;
                pntIndex = 0;
            } else if (inCoordinates && polygonNo > 0 && line.length() > 0) {
                String[] fields = line.split("\\s*,\\s*");
                if (fields.length < 4) {
                    // A short point line rejects the whole file; checkRows turns the null into a
                    // null result.
                    return null;
                }
                // The file's own point number (fields[0]) is dropped, and points are renumbered
                // from 1 within each polygon. For example, "J1,1,3512.5,4021.3" as the first point
                // of the first polygon becomes {"1","1","1","3512.5","4021.3"}.
                rows.add(new String[]{String.valueOf(polygonNo), fields[1], String.valueOf(++pntIndex), fields[2], fields[3]});
            }
        }
        return rows;
    }

    private static List<String[]> readExcelRows(String filePath) throws IOException {
        List<String[]> rows = new ArrayList<String[]>();
        InputStream is = new FileInputStream(filePath);
        try {
            // Any extension other than xlsx is read as a 97-2003 workbook. Keeping only rows whose
            // first cell is all digits drops header and blank rows.
            for (String[] row : XlsFileUtil.read(is, !"xlsx".equalsIgnoreCase(FilenameUtils.getExtension(filePath)))) {
                if (row.length > 0 && row[0].matches("\\d+")) {
                    rows.add(row);
                }
            }
        } finally {
            is.close();
        }
        return rows;
    }

    /** zip 中（或直接给出的）第一个 .shp 文件里的面要素 */
    private static List<String[]> readShapeRows(String filePath) throws IOException {
        File shpFile = new File(filePath);
        if ("zip".equalsIgnoreCase(FilenameUtils.getExtension(filePath))) {
            // Each call unzips into its own new directory named by a UUID.
            String dir = PublicUtil.getTempPath("jzd") + File.separator + UUIDGenerator.generate();
            List<String> shpList = FileUtil.getFileName(FileUtil.unzip(filePath, dir), "shp", null);
            if (shpList.isEmpty()) {
                return null;
            }
            // Only the first .shp listed is read; any others in the zip are ignored.
            shpFile = new File(shpList.get(0));
        }
        // The whole file is read into memory and parsed by absolute offsets.
        ByteBuffer buffer = ByteBuffer.wrap(FileUtils.readFileToByteArray(shpFile));
        // A shapefile has a 100-byte header whose first big-endian int is the file code 9994;
        // anything else is not treated as a shapefile.
        if (buffer.limit() < 100 || buffer.order(ByteOrder.BIG_ENDIAN).getInt(0) != 9994) {
            return null;
        }
        List<String[]> rows = new ArrayList<String[]>();
        int polygonNo = 0;
        int pos = 100;
        // The loop stops when no full 8-byte record header plus 4-byte shape type is left.
        while (pos + 12 <= buffer.limit()) {
            // The record header is big-endian and gives the content length in 16-bit words, hence
            // the doubling.
            int contentLength = buffer.order(ByteOrder.BIG_ENDIAN).getInt(pos + 4) * 2;
            int content = pos + 8;
            // Byte order is state on the shared buffer: the header read switches it to big-endian,
            // so the record content must switch it back each time.
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            int shapeType = buffer.getInt(content);
            // 5 面，15 带 Z 的面，25 带 M 的面：点坐标的排列相同
            if (shapeType == 5 || shapeType == 15 || shapeType == 25) {
                polygonNo++;
                // After the 4-byte type and the 32-byte bounding box come numParts at 36 and
                // numPoints at 40. The part start indexes begin at 44, followed by the points as
                // pairs of 8-byte doubles.
                int numParts = buffer.getInt(content + 36);
                int numPoints = buffer.getInt(content + 40);
                int points = content + 44 + 4 * numParts;
                for (int part = 0; part < numParts; part++) {
                    int start = buffer.getInt(content + 44 + 4 * part);
                    // A part ends where the next one starts, and the last ends at numPoints. For
                    // parts [0,5] and 9 points, ring 1 is points 0–4 numbered 1–5 and ring 2 is
                    // points 5–8 numbered 1–4.
                    int end = part + 1 < numParts ? buffer.getInt(content + 48 + 4 * part) : numPoints;
                    for (int k = start; k < end; k++) {
                        // toPlainString keeps large coordinates out of exponent form, e.g. "1.0E7"
                        // becomes "10000000.0".
                        rows.add(new String[]{String.valueOf(polygonNo), String.valueOf(part + 1), String.valueOf(k - start + 1),
                                BigDecimal.valueOf(buffer.getDouble(points + 16 * k)).toPlainString(),
                                BigDecimal.valueOf(buffer.getDouble(points + 16 * k + 8)).toPlainString()});
                    }
                }
            }
            // Moving on by the record length skips non-polygon records; polygonNo counts only
            // polygon records.
            pos = content + contentLength;
        }
        return rows;
    }

    /** 点组成的图形替换项目在业务类型图层上的图形 */
    private static void insertGeometry(List<String[]> rows, String proid, String busiType, String check) {
        List<BlPntCoord> pntList = new ArrayList<BlPntCoord>();
        for (String[] row : rows) {
            BlPntCoord pnt = new BlPntCoord();
            // These parses succeed because checkRows has already vetted every field.
            pnt.setPolygonNo(Integer.valueOf(row[0]));
            pnt.setRoundNo(Integer.valueOf(row[1]));
            pnt.setPntIndex(Integer.valueOf(row[2]));
            pnt.setxCoord(new BigDecimal(row[3]));
            pnt.setyCoord(new BigDecimal(row[4]));
            pntList.add(pnt);
        }
        // The geometry is built before the old shapes are deleted, so a failure here leaves the
        // map unchanged.
        String geometry = PublicUtil.getFeatureCollectionGeometry(pntList, GeometryOperationUtil.getBusiMap(busiType, proid));
        GeometryOperationUtil.delGeometry(proid, busiType);
        log.info("shape of " + proid + " on the map: " + GeometryOperationUtil.insertGeometry(proid, busiType, check, geometry));
    }

    /** 地图服务由地址取 dwg 文件导入业务类型的图层，图形带项目的属性 */
    private static boolean importCad(String fileUrl, String proid, String busiType, String check) {
        String layerName = PlatformHelper.getLayerName(busiType);
        // When no layer is configured, it returns false before deleting anything.
        if (StringUtils.isBlank(layerName)) {
            return false;
        }
        HashMap<String, String> busiMap = GeometryOperationUtil.getBusiMap(busiType, proid);
        // Existing shapes are deleted before the import, so a failed import leaves the project
        // with none.
        GeometryOperationUtil.delGeometry(proid, busiType);
        String answer = GeometryOperationUtil.postToMapServer("importCad", new NameValuePair[]{
                new NameValuePair("url", fileUrl),
                new NameValuePair("layerName", layerName),
                new NameValuePair("dataSource", StringUtils.defaultString(PlatformHelper.getLayerDatasource(busiType))),
                new NameValuePair("check", StringUtils.defaultIfEmpty(check, "false")),
                new NameValuePair("properties", JSON.toJSONString(busiMap))});
        // Success requires the server to answer "true" in any case; any other answer, including
        // null, is failure.
        return "true".equalsIgnoreCase(answer);
    }

    /** 文件的文本：是 UTF-8 时按 UTF-8，否则按 GBK */
    private static String readText(File file) throws IOException {
        byte[] bytes = FileUtils.readFileToByteArray(file);
        try {
            // REPORT makes malformed UTF-8 throw instead of being replaced, which is what triggers
            // the GBK fallback.
            CharBuffer text = Charset.forName("UTF-8").newDecoder()
                    .onMalformedInput(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes));
            // A leading byte-order mark is removed so the first line still starts with a digit.
            return StringUtils.removeStart(text.toString(), "\uFEFF");
        } catch (CharacterCodingException e) {
            return new String(bytes, "GBK");
        }
    }
}
