/*
 * Parses a data-exchange XML file into a Report holding both table structure and row values, using
 * the same load path as the template parser: getReport(String) reads the file and
 * getReport(Document) walks it. Each child of the REPORT root becomes a Data entry. Its FIELDS
 * children describe columns (type, length, precision, scale, key and nullability flags), and its
 * optional ROWDATA children each become one ordered map of attribute name to cleaned value. The
 * finished Report is also printed as JSON to standard output before it is returned.
 */
package cn.syvatec.buildland.exchange.province.util;

import cn.syvatec.buildland.exchange.province.xml.Column;
import cn.syvatec.buildland.exchange.province.xml.Data;
import cn.syvatec.buildland.exchange.province.xml.Report;
import cn.syvatec.buildland.utils.CommonUtil;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.json.JSONUtil;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 解析XML
 */
public class ParseXml {

    /**
     * Instance logger named after the runtime class.
     */
    Log log = LogFactory.getLog(this.getClass().getName());

    /**
     * 读取文件
     * @param xmlPath
     * @return
     */
    private Document read(String xmlPath) {
        SAXReader reader = new SAXReader();
        Document document = null;
        // 不解析外部实体
        try {
            // A parser that rejects these features only causes a debug log entry; reading
            // continues with default entity handling.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
            log.debug(e.getMessage());
        }
        try {
            // Parse errors are logged and printed, and null is returned, which makes
            // getReport(Document) fail at getRootElement.
            document = reader.read(new File(xmlPath));
        } catch (DocumentException e) {
            log.debug("解析 " + xmlPath + "文件出错！");
            e.printStackTrace();
        }
        return document;
    }

    public Document getDocument(String xmlPath) {
        Document doc = null;
        log.debug("XML文件路径：" + xmlPath);
        doc = read(xmlPath);
        return doc;
    }

    /**
     * 解析Report文件
     * @param xmlPath
     * @return
     * @throws Exception
     */
    public Report getReport(String xmlPath) throws Exception{
        Document doc = getDocument(xmlPath);
        return getReport(doc);
    }


    /**
     * 解析Report xml语法文档
     * @param doc
     * @return
     * @throws Exception
     */
    public Report getReport(Document doc) throws Exception {

        Element root = doc.getRootElement();
        //1.DATA 数据
        Report report = new Report();
        // With any other root name no data is read and an empty Report is returned.
        if("REPORT".equals(root.getQualifiedName())){
            Iterator it_report = root.elementIterator();
            while (it_report.hasNext()){
                Data data = new Data();
                Element ele_data = (Element) it_report.next();
                String COMMENTS_ = CommonUtil.getAttributeValueStr(ele_data,"COMMENTS");
                String DATANAME = CommonUtil.getAttributeValueStr(ele_data,"DATANAME");
                String VO_NAME = CommonUtil.getAttributeValueStr(ele_data,"VO_NAME");

                data.setCOMMENTS(COMMENTS_);
                data.setDATANAME(DATANAME);
                data.setVO_NAME(VO_NAME);

                //2.数据项
                Element Element_FIELDS = ele_data.element("FIELDS");

                // FIELDS is required: dom4j's element returns null when the child is missing, and
                // iterating over it then throws a NullPointerException.
                Iterator it_FIELDS = Element_FIELDS.elementIterator();
                while (it_FIELDS.hasNext()){
                    Element Element_COLUMN = (Element) it_FIELDS.next();

                    String COLUMN_NAME = CommonUtil.getAttributeValueStr(Element_COLUMN,"COLUMN_NAME");
                    String COMMENTS = CommonUtil.getAttributeValueStr(Element_COLUMN,"COMMENTS");
                    String ISPK = CommonUtil.getAttributeValueStr(Element_COLUMN,"ISPK");
                    Integer LENGTH = CommonUtil.getAttributeValueInteger(Element_COLUMN,"LENGTH");
                    String NULLABLE = CommonUtil.getAttributeValueStr(Element_COLUMN,"NULLABLE");
                    Integer PRECISION = CommonUtil.getAttributeValueInteger(Element_COLUMN,"PRECISION");
                    Integer SCALE = CommonUtil.getAttributeValueInteger(Element_COLUMN,"SCALE");
                    String TYPE = CommonUtil.getAttributeValueStr(Element_COLUMN,"TYPE");

                    Column column = new Column();
                    column.setCOLUMN_NAME(COLUMN_NAME);
                    column.setCOMMENTS(COMMENTS);
                    // Each flag is true only for Y or y; a missing attribute or any other text
                    // gives false.
                    column.setISPK(ISPK!=null && ISPK.equalsIgnoreCase("Y") ? true : false);
                    column.setLENGTH(LENGTH);
                    column.setNULLABLE(NULLABLE!=null && NULLABLE.equalsIgnoreCase("Y") ? true : false);
                    column.setPRECISION(PRECISION);
                    column.setSCALE(SCALE);
                    column.setTYPE(TYPE);

                    data.addColumn(column);
                }

                //3.数据行
                Element Element_ROWDATA = ele_data.element("ROWDATA");
                // ROWDATA is optional; without it the Data entry has columns but no rows.
                if(Element_ROWDATA != null){
                    Iterator it_ROWDATA = Element_ROWDATA.elementIterator();
                    while (it_ROWDATA.hasNext()){

                        Element Element_ROW = (Element) it_ROWDATA.next();
                        Iterator Iterator_ROW_Attrbute = Element_ROW.attributeIterator();
                        // LinkedHashMap keeps the row's attributes in document order.
                        LinkedHashMap<String,String> rowMap = new LinkedHashMap<String,String>();

                        while (Iterator_ROW_Attrbute.hasNext()){
                            Attribute  attribute = (Attribute) Iterator_ROW_Attrbute.next();
                            String name = attribute.getName();
                            String value = attribute.getText();
                            // Blank values, including whitespace-only ones, are stored unchanged;
                            // any other value loses every "null" substring and every ASCII space
                            // and is then trimmed, so "null" becomes an empty string and " 1 2 "
                            // becomes "12".
                            if(StringUtils.isNotBlank(value)){
                                value = StringUtils.replace(value, "null", "");
                                value = StringUtils.replace(value," ","");
                                //全角空格 trim 去不掉，需单独去掉
                                value = StringUtils.replace(value,"\u3000","");
                                value = StringUtils.trim(value);
                            }
                            rowMap.put(name,value);
                        }

                        data.addRowMap(rowMap);
                    }
                }

                report.addDataMap(data);
            }
        }
        // JSONUtil.serialize runs on every call and can throw a JSONException, which reaches the
        // caller through the declared Exception.
        System.out.println(JSONUtil.serialize(report));
        return report;
    }


}
