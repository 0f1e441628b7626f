/*
 * Turns a template XML file into a Report object: getReport(String) loads the file through
 * getDocument and the private read, then getReport(Document) walks the tree. Each child of the
 * REPORT root becomes a Data entry unless its USE attribute is false, and each child of that entry
 * becomes a Column with naming, reference, extension and default-value settings. Parse failures
 * are only logged, so a missing or malformed file yields a null Document and the later
 * getRootElement call throws a NullPointerException.
 */
package cn.syvatec.buildland.exchange.province.util;

import cn.syvatec.buildland.exchange.province.xml.Column;
import cn.syvatec.buildland.exchange.province.xml.Data;
import cn.syvatec.buildland.exchange.province.xml.Report;
import cn.syvatec.buildland.utils.CommonUtil;

import java.io.File;
import java.util.Iterator;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 解析模板XML
 */
public class ParseTemplateXml {

    /**
     * Instance logger named after the runtime class, so subclasses log under their own name.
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
            // If the SAX parser rejects either feature, the failure is logged at debug level and
            // parsing continues with the parser's default entity handling.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
            log.debug(e.getMessage());
        }
        try {
            // On a DocumentException the error is logged and printed, and null is returned instead
            // of an exception being thrown.
            document = reader.read(new File(xmlPath));
        } catch (DocumentException e) {
            log.debug("解析 " + xmlPath + "文件出错！");
            e.printStackTrace();
        }
        return document;
    }

    /**
     * Public wrapper that logs the path before reading; callers must be ready for a null result.
     */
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
        // Any other root name skips the loop and returns an empty Report; every direct child is
        // treated as a data element, whatever its tag.
        if("REPORT".equals(root.getQualifiedName())){
            Iterator it_report = root.elementIterator();
            while (it_report.hasNext()){
                Data data = new Data();
                Element ele_data = (Element) it_report.next();
                String USE = CommonUtil.getAttributeValueStr(ele_data,"USE");
                // Only an explicit USE of false, in any letter case, drops the element; a missing
                // or different value keeps it.
                if(StringUtils.isNotBlank(USE) &&  StringUtils.equalsIgnoreCase(USE,"FALSE")){
                    continue;
                }
                String COMMENTS_ = CommonUtil.getAttributeValueStr(ele_data,"COMMENTS");
                String DATANAME = CommonUtil.getAttributeValueStr(ele_data,"DATANAME");
                String VO_NAME = CommonUtil.getAttributeValueStr(ele_data,"VO_NAME");
                String KEY_ID = CommonUtil.getAttributeValueStr(ele_data,"KEY_ID");
                String FOREIGN_ID = CommonUtil.getAttributeValueStr(ele_data,"FOREIGN_ID");
                //要进行扩展的类和方法
                String EXTENSION_CLASS = CommonUtil.getAttributeValueStr(ele_data,"EXTENSION_CLASS");
                String EXTENSION_METHOD_ = CommonUtil.getAttributeValueStr(ele_data,"EXTENSION_METHOD");

                data.setCOMMENTS(COMMENTS_);
                // 名称由 DATANAME、扩展类和 KEY_ID 拼接而成
                data.setDATANAME(DATANAME + EXTENSION_CLASS + KEY_ID);
                data.setVO_NAME(VO_NAME);
                data.setKEY_ID(KEY_ID);
                data.setFOREIGN_ID(FOREIGN_ID);
                data.setEXTENSION_METHOD(EXTENSION_METHOD_);

                // 名称为空时改用说明、扩展方法和 KEY_ID 拼接
                if(StringUtils.isBlank(data.getDATANAME())){
                    data.setDATANAME(COMMENTS_ + EXTENSION_METHOD_ + KEY_ID);
                }

                // Every child element of the data element is read as a column, with no check on
                // its tag name.
                Iterator it_COLUMNS = ele_data.elementIterator();
                while (it_COLUMNS.hasNext()){
                    Element Element_COLUMN = (Element) it_COLUMNS.next();

                    String COLUMN_NAME = CommonUtil.getAttributeValueStr(Element_COLUMN,"COLUMN_NAME");
                    String COMMENTS = CommonUtil.getAttributeValueStr(Element_COLUMN,"COMMENTS");

                    String REFDATANAME = CommonUtil.getAttributeValueStr(Element_COLUMN,"REFDATANAME");
                    String REF_COLUMN_NAME = CommonUtil.getAttributeValueStr(Element_COLUMN,"REF_COLUMN_NAME");

                    String EXTENSION_METHOD = CommonUtil.getAttributeValueStr(Element_COLUMN,"EXTENSION_METHOD");
                    Double CALCULATION = CommonUtil.getAttributeValuDouble(Element_COLUMN,"CALCULATION");
                    String DEFAULT_VALUE = CommonUtil.getAttributeValueStr(Element_COLUMN,"DEFAULT_VALUE");

                    Column column = new Column();
                    column.setCOLUMN_NAME(COLUMN_NAME);
                    column.setCOMMENTS(COMMENTS);
                    column.setREFDATANAME(REFDATANAME);
                    column.setREF_COLUMN_NAME(REF_COLUMN_NAME);
                    column.setEXTENSION_METHOD(EXTENSION_METHOD);

                    // Only a positive CALCULATION is stored; an absent, zero or negative value
                    // leaves the Column's own default in place.
                    if(CALCULATION!=null && CALCULATION>0){
                        column.setCALCULATION(CALCULATION);
                    }
                    column.setDEFAULT_VALUE(DEFAULT_VALUE);

                    data.addColumn(column);
                }
                report.addDataMap(data);
            }
        }
        return report;
    }


}
