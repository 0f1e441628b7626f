/*
 * Fills an xls template from an XML mapping, saves the workbook under a new random folder below
 * the application's tmp directory and returns its download path. execute loads the mapping file
 * and passes the parsed document to write. write turns each sheet element into a Sheet with
 * parseSheet and follows its sequence, reading single values through getSingleValue and list rows
 * through writeGroup. Both paths end in writeCell, which creates missing rows and cells, converts
 * numeric value types and applies XML styles that createStyle builds once per definition and keeps
 * in a map shared by the whole call.
 */
package cn.syvatec.buildland.printexcel.access;

import cn.syvatec.buildland.printexcel.xmlparse.element.Sheet;
import cn.syvatec.buildland.printexcel.xmlparse.element.Single;
import cn.syvatec.buildland.printexcel.xmlparse.element.cellstyle.Border;
import cn.syvatec.buildland.printexcel.xmlparse.element.cellstyle.CellStyle;
import cn.syvatec.buildland.printexcel.xmlparse.element.cellstyle.Font;
import cn.syvatec.buildland.printexcel.xmlparse.element.cellstyle.Item;

import com.gtis.common.util.UUIDGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 按 XML 描述填充 Excel 模板（xls），写到本应用 tmp 目录下，返回下载地址。
 * <p>
 * 模板与 XML 描述在本应用的 common/template/excel/ 下。XML 描述：
 * <pre>
 * &lt;excel&gt;&lt;sheet name="工作表名"&gt;
 *   &lt;sequence&gt;title,group1&lt;/sequence&gt;                       依次填写的元素 id
 *   &lt;single id="title"&gt;&lt;cell&gt;&lt;row&gt;0&lt;/row&gt;&lt;column&gt;3&lt;/column&gt;&lt;valuetype&gt;String&lt;/valuetype&gt;
 *     &lt;comeFrom&gt;&lt;pojoName&gt;request&lt;/pojoName&gt;&lt;attribute&gt;title&lt;/attribute&gt;&lt;/comeFrom&gt;&lt;style&gt;…&lt;/style&gt;&lt;/cell&gt;…&lt;/single&gt;
 *   &lt;group id="group1"&gt;&lt;beginRow&gt;2&lt;/beginRow&gt;&lt;insert&gt;false&lt;/insert&gt;
 *     &lt;item&gt;&lt;beginColumn&gt;0&lt;/beginColumn&gt;&lt;field&gt;[0]&lt;/field&gt;&lt;valuetype&gt;String&lt;/valuetype&gt;&lt;precision&gt;2&lt;/precision&gt;&lt;style&gt;…&lt;/style&gt;&lt;/item&gt;…&lt;/group&gt;
 * &lt;/sheet&gt;&lt;/excel&gt;
 * </pre>
 * single 的单元格取请求属性（pojoName 为 request）或 pojos 中类名为 pojoName 的对象的属性 attribute。
 * group 写 groupMap 中同 id 的列表，一项一行，从 beginRow 行起：field [n] 为行数组的第 n 项，否则为 Map 的键或对象的属性；
 * insert 为 true 时逐行插入（其下的行下移），否则覆盖。行与列从 0 起。
 * style 可有 font（name、height 磅、bold、italic）、border（left、right、top、bottom，0 为无线、1 为细线）、
 * paralletAlignment（left、center、right、justify）、verticalAlignment（top、center、bottom）、wraptext；
 * 没有 style 时保留模板单元格的格式，新单元格沿用 beginRow 行同列的格式。
 * valuetype 为 Number、Double、Integer 时按数字写入（四舍五入到 precision 位小数），否则为文本。
 */
public class WriteSheet {

    private static final Log log = LogFactory.getLog(WriteSheet.class);

    /** 模板与 XML 描述在本应用中的目录 */
    public static final String TEMPLATE_DIR = "/common/template/excel";

    /** 生成的文件在本应用中的目录 */
    public static final String OUTPUT_DIR = "/tmp";

    /**
     * 以模板 excelTemplate 与 XML 描述文件 excelXml 生成 Excel 文件
     *
     * @return 文件的下载地址（含应用路径），文件名同模板
     */
    public String execute(HashMap groupMap, Object[] pojos, String excelTemplate, String excelXml, HttpServletRequest request) {
        File xmlFile = new File(request.getServletContext().getRealPath(TEMPLATE_DIR), excelXml);
        try {
            // Any failure, such as a missing file, a malformed mapping or a bad number in it, is
            // rethrown unchecked with both file names in the message.
            return write(groupMap, pojos, excelTemplate, new SAXReader().read(xmlFile), request);
        } catch (Exception e) {
            throw new IllegalStateException("cannot fill " + excelTemplate + " by " + excelXml + ": " + e.getMessage(), e);
        }
    }

    /**
     * Takes the mapping as a parsed Document, so a subclass can pass one parsed from text rather
     * than read from a file under TEMPLATE_DIR.
     */
    protected String write(HashMap groupMap, Object[] pojos, String excelTemplate, Document mapping,
                           HttpServletRequest request) throws Exception {
        File templateFile = new File(request.getServletContext().getRealPath(TEMPLATE_DIR), excelTemplate);
        InputStream in = new FileInputStream(templateFile);
        Workbook workbook;
        try {
            // Only the binary xls format is read here; the stream is closed once the workbook has
            // been loaded.
            workbook = new HSSFWorkbook(in);
        } finally {
            in.close();
        }
        // Keyed by the identity of each parsed style definition, so a definition gets one workbook
        // style however many cells use it, and two definitions with equal settings still get
        // separate ones. The workbook style is cloned from the first cell that uses the
        // definition, so later cells sharing it take that cell's base format rather than their
        // own.
        Map<CellStyle, org.apache.poi.ss.usermodel.CellStyle> styles = new IdentityHashMap<CellStyle, org.apache.poi.ss.usermodel.CellStyle>();
        List sheetElements = mapping.getRootElement().elements("sheet");
        for (int i = 0; i < sheetElements.size(); i++) {
            Sheet sheetDef = parseSheet((Element) sheetElements.get(i));
            org.apache.poi.ss.usermodel.Sheet sheet = workbook.getSheet(sheetDef.getName());
            if (sheet == null) {
                // Sheets are matched by name first, then by position. Example: a second sheet
                // element named Summary that is absent from the template uses the sheet at index 1
                // if the template has at least two sheets; otherwise a new sheet named Summary is
                // created.
                sheet = i < workbook.getNumberOfSheets() ? workbook.getSheetAt(i) : workbook.createSheet(sheetDef.getName());
            }
            // Only ids listed in the sequence are written, in its order. A single or group left
            // out of it is ignored, and an id with no definition fetches null and matches neither
            // branch.
            for (Object id : sheetDef.getSequenceList()) {
                Object element = sheetDef.getElementMap().get(id);
                if (element instanceof Single) {
                    for (Object cellDef : ((Single) element).getCellList()) {
                        SingleCell singleCell = (SingleCell) cellDef;
                        Object value = getSingleValue(singleCell, pojos, request);
                        // The cell's own row serves as the style row, so a row or cell missing
                        // from the template keeps default formatting: the lookup finds the row or
                        // cell that was just created.
                        writeCell(sheet, singleCell.row, singleCell, value, singleCell.row, styles);
                    }
                } else if (element instanceof Group) {
                    // The group's rows come from groupMap under the same id; a missing map or key
                    // gives null, and writeGroup then writes nothing.
                    writeGroup(sheet, (Group) element, groupMap == null ? null : (List) groupMap.get(id), styles);
                }
            }
        }
        // A fresh folder per call keeps two exports of the same template from overwriting each
        // other, while the file keeps the template's name.
        String dirName = UUIDGenerator.generate();
        File outFile = new File(new File(request.getServletContext().getRealPath(OUTPUT_DIR), dirName), excelTemplate);
        outFile.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(outFile);
        try {
            workbook.write(out);
        } finally {
            out.close();
        }
        log.info("excel written: " + outFile);
        // URLEncoder uses form encoding, where a space becomes a plus sign; replacing it with %20
        // makes the path decode back to a space, so land report.xls becomes land%20report.xls.
        return request.getContextPath() + OUTPUT_DIR + "/" + dirName + "/"
                + URLEncoder.encode(excelTemplate, "UTF-8").replace("+", "%20");
    }

    private void writeGroup(org.apache.poi.ss.usermodel.Sheet sheet, Group group, List rows,
                            Map<CellStyle, org.apache.poi.ss.usermodel.CellStyle> styles) throws Exception {
        if (rows == null) {
            return;
        }
        for (int i = 0; i < rows.size(); i++) {
            int rowIndex = group.beginRow + i;
            // In insert mode the first item overwrites beginRow, and each later item first pushes
            // the rows at and below its index down by one, keeping row heights. Example: beginRow
            // 2, three items, template rows up to 5: item 0 writes row 2; item 1 shifts rows 3-5
            // to 4-6 and writes row 3; item 2 shifts rows 4-6 to 5-7 and writes row 4.
            if (group.insert && i > 0 && rowIndex <= sheet.getLastRowNum()) {
                sheet.shiftRows(rowIndex, sheet.getLastRowNum(), 1, true, false);
            }
            Object row = rows.get(i);
            for (Item item : group.items) {
                Object value;
                // A non-negative field, parsed from [n], requires the row to be an Object[]; an
                // index past its end gives null and so an empty cell. Any other field is a Map key
                // or, for other row types, a bean property read through PropertyUtils.
                if (item.getField() >= 0) {
                    Object[] array = (Object[]) row;
                    value = item.getField() < array.length ? array[item.getField()] : null;
                } else if (row instanceof Map) {
                    value = ((Map) row).get(item.getValue());
                } else {
                    value = PropertyUtils.getProperty(row, item.getValue());
                }
                // Passing beginRow as the style row makes every new row and cell copy the height
                // and format of the group's first row.
                writeCell(sheet, rowIndex, item, value, group.beginRow, styles);
            }
        }
    }

    private Object getSingleValue(SingleCell cell, Object[] pojos, HttpServletRequest request) throws Exception {
        if ("request".equalsIgnoreCase(cell.pojoName)) {
            Object value = request.getAttribute(cell.attribute);
            // A request attribute wins over a request parameter of the same name.
            return value != null ? value : request.getParameter(cell.attribute);
        }
        for (int i = 0; pojos != null && i < pojos.length; i++) {
            // The first pojo whose simple class name equals pojoName, ignoring case, supplies the
            // property. With no match, or with no comeFrom element, the cell is written empty.
            if (pojos[i] != null && pojos[i].getClass().getSimpleName().equalsIgnoreCase(cell.pojoName)) {
                return PropertyUtils.getProperty(pojos[i], cell.attribute);
            }
        }
        return null;
    }

    /**
     * 写一个单元格；新建的单元格沿用 styleRow 行同列的格式，item 有 style 时再按它设置格式
     */
    private void writeCell(org.apache.poi.ss.usermodel.Sheet sheet, int rowIndex, Item item, Object value, int styleRow,
                           Map<CellStyle, org.apache.poi.ss.usermodel.CellStyle> styles) {
        int column = item.getBeginColumn();
        Row row = sheet.getRow(rowIndex);
        if (row == null) {
            row = sheet.createRow(rowIndex);
            Row template = sheet.getRow(styleRow);
            if (template != null) {
                row.setHeight(template.getHeight());
            }
        }
        Cell cell = row.getCell(column);
        if (cell == null) {
            cell = row.createCell(column);
            Row template = sheet.getRow(styleRow);
            if (template != null && template.getCell(column) != null) {
                cell.setCellStyle(template.getCell(column).getCellStyle());
            }
        }
        String text = value == null ? "" : value.toString();
        String valueType = StringUtils.defaultString(item.getValueType());
        // Numeric types apply only to non-blank text. Integer forces precision 0, and rounding is
        // half up. Example: 12.345 as Double with precision 2 becomes 12.35, and 7.5 as Integer
        // becomes 8. Text that fails to parse is written as a string instead.
        if (StringUtils.isNotBlank(text) && (valueType.equalsIgnoreCase("Number") || valueType.equalsIgnoreCase("Double")
                || valueType.equalsIgnoreCase("Integer"))) {
            try {
                int precision = valueType.equalsIgnoreCase("Integer") ? 0 : item.getPrecision();
                cell.setCellValue(new BigDecimal(text.trim()).setScale(precision, BigDecimal.ROUND_HALF_UP).doubleValue());
            } catch (NumberFormatException e) {
                cell.setCellValue(text);
            }
        } else {
            cell.setCellValue(text);
        }
        if (item.getCellStyle() != null) {
            org.apache.poi.ss.usermodel.CellStyle style = styles.get(item.getCellStyle());
            if (style == null) {
                // The base for the new style is the cell's current style, which for a new cell is
                // the one copied from the style row.
                style = createStyle(sheet.getWorkbook(), item.getCellStyle(), cell.getCellStyle());
                styles.put(item.getCellStyle(), style);
            }
            cell.setCellStyle(style);
        }
    }

    private org.apache.poi.ss.usermodel.CellStyle createStyle(Workbook workbook, CellStyle styleDef,
                                                               org.apache.poi.ss.usermodel.CellStyle base) {
        org.apache.poi.ss.usermodel.CellStyle style = workbook.createCellStyle();
        // Cloning the base keeps the template's number format, fill and other settings that the
        // XML description cannot express.
        style.cloneStyleFrom(base);
        Font fontDef = styleDef.getFont();
        if (fontDef != null) {
            org.apache.poi.ss.usermodel.Font font = workbook.createFont();
            if (fontDef.getFontName() != null) {
                font.setFontName(fontDef.getFontName());
            }
            if (fontDef.getFontHeight() > 0) {
                font.setFontHeightInPoints(fontDef.getFontHeight());
            }
            // Bold and italic are always set, so a font element without them clears bold or italic
            // from the template font.
            font.setBold(fontDef.isBold());
            font.setItalic(fontDef.isItalic());
            style.setFont(font);
        }
        Border border = styleDef.getBorder();
        if (border != null) {
            // Every side is set from parseBorder, where a side that is left out defaults to a thin
            // line.
            style.setBorderLeft(BorderStyle.valueOf(border.getBorderLeft()));
            style.setBorderRight(BorderStyle.valueOf(border.getBorderRight()));
            style.setBorderTop(BorderStyle.valueOf(border.getBorderTop()));
            style.setBorderBottom(BorderStyle.valueOf(border.getBorderBottom()));
        }
        if (StringUtils.isNotBlank(styleDef.getParalletAlignment())) {
            // Alignment names are trimmed and upper-cased to match the POI enum, so center becomes
            // CENTER. An unknown name throws IllegalArgumentException and ends the fill.
            style.setAlignment(HorizontalAlignment.valueOf(styleDef.getParalletAlignment().trim().toUpperCase()));
        }
        if (StringUtils.isNotBlank(styleDef.getVerticalAlignment())) {
            style.setVerticalAlignment(VerticalAlignment.valueOf(styleDef.getVerticalAlignment().trim().toUpperCase()));
        }
        // Wrap text is always set, so a style without wraptext turns wrapping off even where the
        // template had it on.
        style.setWrapText(styleDef.isWrapText());
        return style;
    }

    // ------------------------------------------------------------------ the XML description

    private Sheet parseSheet(Element sheetElement) {
        Sheet sheet = new Sheet();
        sheet.setName(StringUtils.defaultString(sheetElement.attributeValue("name")));
        // StringUtils.split drops empty tokens, so a,,b yields a and b; a missing sequence leaves
        // nothing to write.
        for (String id : StringUtils.split(StringUtils.defaultString(sheetElement.elementTextTrim("sequence")), ",")) {
            sheet.getSequenceList().add(id.trim());
        }
        for (Iterator it = sheetElement.elementIterator("single"); it.hasNext(); ) {
            Element singleElement = (Element) it.next();
            Single single = new Single();
            single.setId(singleElement.attributeValue("id"));
            for (Iterator cells = singleElement.elementIterator("cell"); cells.hasNext(); ) {
                Element cellElement = (Element) cells.next();
                SingleCell cell = new SingleCell();
                // Row and column are required: a missing or non-numeric value makes parseInt
                // throw, and the whole fill fails.
                cell.row = Integer.parseInt(cellElement.elementTextTrim("row"));
                cell.setBeginColumn(Integer.parseInt(cellElement.elementTextTrim("column")));
                Element comeFrom = cellElement.element("comeFrom");
                if (comeFrom != null) {
                    cell.pojoName = comeFrom.elementTextTrim("pojoName");
                    cell.attribute = comeFrom.elementTextTrim("attribute");
                }
                parseValue(cellElement, cell);
                single.getCellList().add(cell);
            }
            sheet.getElementMap().put(single.getId(), single);
        }
        for (Iterator it = sheetElement.elementIterator("group"); it.hasNext(); ) {
            Element groupElement = (Element) it.next();
            Group group = new Group();
            group.beginRow = Integer.parseInt(groupElement.elementTextTrim("beginRow"));
            group.insert = "true".equalsIgnoreCase(groupElement.elementTextTrim("insert"));
            for (Iterator items = groupElement.elementIterator("item"); items.hasNext(); ) {
                Element itemElement = (Element) items.next();
                Item item = new Item();
                item.setBeginColumn(Integer.parseInt(itemElement.elementTextTrim("beginColumn")));
                String field = StringUtils.defaultString(itemElement.elementTextTrim("field"));
                // A field such as [3] becomes index 3; any other text, including an empty field,
                // is kept as a name.
                if (field.matches("\\[\\d+\\]")) {
                    item.setField(Integer.parseInt(field.substring(1, field.length() - 1)));
                } else {
                    item.setValue(field);
                }
                parseValue(itemElement, item);
                group.items.add(item);
            }
            // Singles and groups share one id map, and groups are added last, so a group replaces
            // a single that has the same id.
            sheet.getElementMap().put(groupElement.attributeValue("id"), group);
        }
        return sheet;
    }

    /** valuetype、precision 与 style */
    private void parseValue(Element element, Item item) {
        item.setValueType(StringUtils.defaultIfEmpty(element.elementTextTrim("valuetype"), "String"));
        if (StringUtils.isNotBlank(element.elementTextTrim("precision"))) {
            item.setPrecision(Integer.parseInt(element.elementTextTrim("precision")));
        }
        Element styleElement = element.element("style");
        if (styleElement == null) {
            return;
        }
        CellStyle style = new CellStyle();
        Element fontElement = styleElement.element("font");
        if (fontElement != null) {
            Font font = new Font();
            font.setFontName(fontElement.elementTextTrim("name"));
            if (StringUtils.isNotBlank(fontElement.elementTextTrim("height"))) {
                font.setFontHeight(Short.parseShort(fontElement.elementTextTrim("height")));
            }
            font.setBold("true".equalsIgnoreCase(fontElement.elementTextTrim("bold")));
            font.setItalic("true".equalsIgnoreCase(fontElement.elementTextTrim("italic")));
            style.setFont(font);
        }
        Element borderElement = styleElement.element("border");
        if (borderElement != null) {
            Border border = new Border();
            border.setBorderLeft(parseBorder(borderElement, "left"));
            border.setBorderRight(parseBorder(borderElement, "right"));
            border.setBorderTop(parseBorder(borderElement, "top"));
            border.setBorderBottom(parseBorder(borderElement, "bottom"));
            style.setBorder(border);
        }
        style.setParalletAlignment(styleElement.elementTextTrim("paralletAlignment"));
        style.setVerticalAlignment(styleElement.elementTextTrim("verticalAlignment"));
        style.setWrapText("true".equalsIgnoreCase(styleElement.elementTextTrim("wraptext")));
        item.setCellStyle(style);
    }

    private short parseBorder(Element borderElement, String side) {
        String value = borderElement.elementTextTrim(side);
        // A blank side defaults to 1, not 0, so a border element draws thin lines on every side it
        // omits. Example: a border with only left set to 0 has no left line and thin lines on the
        // other three sides.
        return StringUtils.isBlank(value) ? 1 : Short.parseShort(value);
    }

    /** single 中的一个单元格：列在 beginColumn */
    private static class SingleCell extends Item {
        private int row;
        private String pojoName;
        private String attribute;
    }

    private static class Group {
        private int beginRow;
        private boolean insert;
        private final List<Item> items = new ArrayList<Item>();
    }
}
