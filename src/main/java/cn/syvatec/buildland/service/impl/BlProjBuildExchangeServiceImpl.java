/*
 * Builds the XML exchange file sent to the province for one build project, then copies the
 * project's report PDFs next to it. A template document is copied, and each DATA element's SQL
 * child is replaced by a ROWDATA element. That element is filled either from a JPQL query bound to
 * pbId or from a method on a container bean named in the SQL text. After the rows are filled, the
 * city codes in the first BL_PROJ_BUILD and BL_BUILD_PROJ_LAND rows are mapped through the
 * xzqRelMap bean. The document is written in GB2312, and only an existing output file triggers the
 * PDF download from the file center.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.exception.BuildLandException;
import cn.syvatec.buildland.service.BlProjBuildExchangeService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.FileService;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.spring.Container;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class BlProjBuildExchangeServiceImpl implements BlProjBuildExchangeService {
    @Autowired
    BaseDao baseDao;
    @Resource
    @Qualifier("NodeService")
    private NodeService nodeService;
    @Resource
    @Qualifier("FileService")
    private FileService fileService;
    /**
     * Folder names whose PDFs are copied into the export directory; a folder only qualifies when
     * its key is present and its value is non-null.
     */
    @Resource
    @Qualifier("reportFileFolderMap")
    private LinkedHashMap<String, String> reportFileFolderMap;

    /**
     * Writes the exchange file into exportFileDir and, only when that file exists afterwards,
     * downloads the matching PDFs into the same directory so both end up together.
     */
    @Override
    public File toProvinceExchangeFile(String pbId, File templateFile, String exportFileDir) {
        // The exchange file is always named gt.xml.
        String exportFilePath = exportFileDir + "/gt.xml";
        File exchangeFile = new File(exportFilePath);
        File gtFile = toProvinceExchangeFile(pbId, templateFile, exchangeFile);
        if (gtFile.exists()){
            downFileToReportZip(pbId, exportFileDir);
        }
        return gtFile;
    }

    /**
     * Template-driven export: every DATA element in the template needs a FIELDS child listing its
     * COLUMN elements, whose attributes drive how each value is formatted.
     */
    @Override
    public File toProvinceExchangeFile(String pbId, File templateFile, File exchangeFile) {
        XMLWriter xmlWriter = null;
        try {
            SAXReader templateReader = new SAXReader();
            //不解析外部实体
            templateReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            templateReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document templateDoc = templateReader.read(templateFile);//模板文档
            Element rootElement = templateDoc.getRootElement();

            Document exchangeFileDoc = DocumentHelper.createDocument();
            // The root is copied because a dom4j element that still belongs to the template
            // document cannot be added to a second document.
            exchangeFileDoc.add(rootElement.createCopy());
            Element exchangeFileRootElement = exchangeFileDoc.getRootElement();

            List<Element> dataElements = exchangeFileRootElement.elements("DATA");
            for (int i = 0; i < dataElements.size(); i ++){
                Element dataElement = dataElements.get(i);

                // A DATA element without SQL, or with blank SQL text, gets no ROWDATA and is
                // written with its FIELDS only.
                String sqlContent = dataElement.element("SQL") != null ? dataElement.element("SQL").getText() : "";
                List<Map<String, String>> columnDescriptions = getTableColumnDescription(dataElement);
                Element rowDataElement = null;
                if (StringUtils.isNotBlank(sqlContent)){
                    // The SELECT test runs first and ignores case, so any text containing "select"
                    // anywhere is treated as a query even if it also names a method; text
                    // containing neither keyword adds no rows.
                    if (sqlContent.toUpperCase().indexOf("SELECT") > -1) {//如果是SQL语句
                        rowDataElement = generateRowDataFromSql(sqlContent, pbId, columnDescriptions);
                    }else if (sqlContent.toUpperCase().indexOf("METHOD") > -1){//如果是类方法
                        rowDataElement = generateRowDataFromEntityMethod(sqlContent, pbId, columnDescriptions);
                    }
                }
                if (rowDataElement != null){
                    dataElement.add(rowDataElement);
                }
                // The SQL node is dropped so the query or method description never reaches the
                // written file.
                if (dataElement.element("SQL") != null){//移除SQL节点
                    dataElement.remove(dataElement.element("SQL"));
                }
            }
            // These run after all rows exist and expect the output to hold the BL_PROJ_BUILD and
            // BL_BUILD_PROJ_LAND DATA elements, each with a ROWDATA child.
            initReportXzqdm(exchangeFileRootElement);
            initReportLandXzqdm(exchangeFileRootElement);
            OutputFormat format = OutputFormat.createPrettyPrint();
            format.setEncoding("gb2312");
            // The stream encoding matches the encoding declared by the format, so the XML header
            // and the bytes agree.
            xmlWriter = new XMLWriter(new OutputStreamWriter(new FileOutputStream(exchangeFile), "GB2312"), format);
            xmlWriter.write(exchangeFileDoc);
        } catch (IOException e) {
            e.printStackTrace();
            throw new BuildLandException(e.getMessage());
        } catch (DocumentException e) {
            e.printStackTrace();
            throw new BuildLandException(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            throw new BuildLandException(e.getMessage());
        }finally {
            // The writer is closed in finally so the file handle is released even when writing
            // fails; a close error replaces any earlier exception with a generic message.
            if (xmlWriter != null){
                try {
                    xmlWriter.close();
                } catch (IOException e) {
                    throw new BuildLandException("交换文件生成错误！");
                }
            }
        }
        return exchangeFile;
    }

    @Override
    public boolean fromProvinceExchangeFile(File exchangeFile) {
        return false;
    }

    /**
     * Always returns a ROWDATA element, empty when the query finds nothing, with one ROW per
     * result. Each ROW gets one attribute per COLUMN description, in FIELDS order, named by
     * COLUMN_NAME and formatted according to TYPE.
     */
    private Element generateRowDataFromSql(String sql, String pbId, List<Map<String, String>> columnDescriptions){
        Element rowDataElement = DocumentHelper.createElement("ROWDATA");

        // The query is expected to take pbId as its only positional parameter and return maps
        // keyed by the same names as COLUMN_NAME.
        List<HashMap> queryResults = baseDao.getMapByJpql(sql, pbId);
        if (queryResults != null && queryResults.size() > 0){
            for (int i = 0; i < queryResults.size(); i ++){
                Element rowElement = DocumentHelper.createElement("ROW");
                HashMap map = queryResults.get(i);
                for (int j = 0; j < columnDescriptions.size(); j ++){
                    String columnType = columnDescriptions.get(j).get("TYPE");
                    String COLUMN_NAME = columnDescriptions.get(j).get("COLUMN_NAME");
                    if (map.get(COLUMN_NAME) != null){
                        if (columnType.equals("VARCHAR2") || columnType.equals("VARCHAR") || columnType.equals("CHAR")){
                            rowElement.addAttribute(COLUMN_NAME, String.valueOf(map.get(COLUMN_NAME)));
                        }else if (columnType.equals("DATE") ){
                            try {
                                Date curDate = null;
                                // The format is picked from the text. With no "-" present, "/"
                                // selects sdf_Other, "年" selects sdf_China and "." selects
                                // sdf_point_YMD. Anything else, such as a Date object, goes
                                // through sdf format and parse. The value is then always written
                                // in sdf's format. A value that fails to parse leaves the
                                // attribute out, unlike a null value, which gets "".
                                if(map.get(COLUMN_NAME).toString().contains("/") && !map.get(COLUMN_NAME).toString().contains("-")){
                                    curDate = CalendarUtil.sdf_Other.parse(map.get(COLUMN_NAME).toString());
                                }else if(map.get(COLUMN_NAME).toString().contains("年") && !map.get(COLUMN_NAME).toString().contains("-")){
                                    curDate = CalendarUtil.sdf_China.parse(map.get(COLUMN_NAME).toString());
                                }else if (map.get(COLUMN_NAME).toString().contains(".")&& !map.get(COLUMN_NAME).toString().contains("-")){
                                    curDate = CalendarUtil.sdf_point_YMD.parse(map.get(COLUMN_NAME).toString());
                                }else{
                                    curDate = CalendarUtil.sdf.parse(CalendarUtil.sdf.format(map.get(COLUMN_NAME)));
                                }
                                if (curDate != null){
                                    rowElement.addAttribute(COLUMN_NAME, CalendarUtil.sdf.format(curDate));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else if (columnType.equals("NUMBER")){
                            //判断是否是布尔类型
                            String value = String.valueOf(map.get(COLUMN_NAME));
                            if(StringUtils.isNotBlank(value)){
                                if(value.equals("true")){
                                    rowElement.addAttribute(COLUMN_NAME, "1");
                                }else if(value.equals("false")){
                                    rowElement.addAttribute(COLUMN_NAME, "0");
                                }else{
                                    // NUMBER and FLOAT columns need a numeric SCALE attribute. A
                                    // missing or non-numeric SCALE throws outside the date try
                                    // block, which aborts the whole export.
                                    rowElement.addAttribute(COLUMN_NAME, CommonUtil.doubleStringToString(String.valueOf(map.get(COLUMN_NAME)),Integer.valueOf(columnDescriptions.get(j).get("SCALE"))));
                                }
                            }
                        }else if (columnType.equals("FLOAT") ){
                            rowElement.addAttribute(COLUMN_NAME,CommonUtil.doubleStringToString(String.valueOf(map.get(COLUMN_NAME)),Integer.valueOf(columnDescriptions.get(j).get("SCALE"))));
                        }else{
                            rowElement.addAttribute(COLUMN_NAME, String.valueOf(map.get(COLUMN_NAME)));
                        }
                    }else{
                        // A null value still produces the attribute, with an empty value, so every
                        // ROW carries the same set of attribute names.
                        rowElement.addAttribute(COLUMN_NAME, "");
                    }
                }
                rowDataElement.add(rowElement);
            }
        }
        return rowDataElement;
    }

    /**
     * The text after the first colon is a dotted path whose last segment is the method name. For
     * example, "METHOD: a.b.Foo.getRows" calls getRows(pbId) on the bean "Foo" of class a.b.Foo.
     * That method must return a dom4j Element, otherwise the cast fails.
     */
    private Element generateRowDataFromEntityMethod(String content, String pbId, List<Map<String, String>> columnDescriptions) throws Exception{
        String methodDescription = content.substring(content.indexOf(":") + 1);
        Object[] args = {pbId};
        // Whitespace is stripped before splitting so line breaks or spaces in the template do not
        // end up in class or method names.
        methodDescription = methodDescription.replaceAll("\\s", "");
        String[] packagesName = methodDescription.split("\\.");
        String methodName = packagesName[packagesName.length - 1];
        String[] classNames = (String[]) ArrayUtils.remove(packagesName, packagesName.length - 1);
        String className = StringUtils.join(classNames, ".");
        return (Element) invokeInstanceMethod(className, methodName, args);
    }

    /**
     * Produces one map per COLUMN element, copying every attribute name and value. The row builder
     * reads the TYPE, COLUMN_NAME and SCALE keys from these maps.
     */
    private List<Map<String, String>> getTableColumnDescription(Element dataElement){
        List<Map<String, String>> columnDescriptions = new ArrayList<Map<String, String>>();
        List<Element> columnList = dataElement.element("FIELDS").elements("COLUMN");
        for (Element columnElement : columnList) {
            Map columnMap = new HashMap<String, String>();
            List<Attribute> columnAttributes= columnElement.attributes();
            for (Attribute columnAttribute :columnAttributes){
                columnMap.put(columnAttribute.getName(), columnAttribute.getStringValue());
            }
            columnDescriptions.add(columnMap);
        }
        return columnDescriptions;
    }

    private Object invokeStaticMethod(String className, String methodName, Object[] args) throws Exception {
        Class ownerClass = Class.forName(className);
        Class[] argsClass = new Class[args.length];
        for (int i = 0, j = args.length; i < j; i++) {
            argsClass[i] = args[i].getClass();
        }
        Method method = ownerClass.getMethod(methodName, argsClass);
        return method.invoke(null, args);
    }

    //根据类路径，从容器中取出以类名命名的Bean，执行对应的方法
    private Object invokeInstanceMethod(String className, String methodName, Object[] args) throws Exception {
        Class ownerClass = Class.forName(className);
        Class[] argsClass = new Class[args.length];
        for (int i = 0, j = args.length; i < j; i++) {
            argsClass[i] = args[i].getClass();
        }
        String[] classPrefix = className.split("\\.");
        // The bean name is the simple class name exactly as written, with its case kept, so
        // a.b.Foo is looked up as "Foo".
        String beanName = classPrefix[classPrefix.length - 1];
        Object instance = Container.getBean(beanName);
        Method method = ownerClass.getMethod(methodName, argsClass);
        return method.invoke(instance, args);
    }

    /**
     * Only the first ROW is adjusted. A non-blank CITY_CODE is replaced by the xzqRelMap key whose
     * value equals it, and is left unchanged when no key matches. A blank code is filled with the
     * platform's configured district code.
     */
    private void initReportXzqdm(Element exchangeFileRootElement){
        String tempReportPath ="//DATA[@DATANAME='BL_PROJ_BUILD']";
        Element reportElment = (Element)exchangeFileRootElement.selectSingleNode(tempReportPath);
        Element dataElement = (Element)reportElment.selectSingleNode("ROWDATA");
        List<Element> rowList = dataElement.selectNodes("ROW");
        if(rowList!=null && rowList.size()>0){
            HashMap param = (HashMap) Container.getBean("xzqRelMap");
            Element row = rowList.get(0);
            String attributeValue = CommonUtil.getAttributeValueStr(row,"CITY_CODE");
            //行政区代码匹对
            if(StringUtils.isNotBlank(attributeValue)){
                Object key = CommonUtil.getMapKeyByValue(param,attributeValue);
                if(key !=null && StringUtils.isNotBlank(key.toString())){
                    row.addAttribute("CITY_CODE",key.toString());
                }
            }else{
                row.addAttribute("CITY_CODE",PlatformHelper.getConfigXzqdm());
            }
        }
    }
    /**
     * Applies the same district-code mapping as initReportXzqdm, but to the CITY attribute of the
     * first BL_BUILD_PROJ_LAND row.
     */
    private void initReportLandXzqdm(Element exchangeFileRootElement){
        String tempReportPath ="//DATA[@DATANAME='BL_BUILD_PROJ_LAND']";
        Element reportElment = (Element)exchangeFileRootElement.selectSingleNode(tempReportPath);
        Element dataElement = (Element)reportElment.selectSingleNode("ROWDATA");
        List<Element> rowList = dataElement.selectNodes("ROW");
        if(rowList!=null && rowList.size()>0){
            HashMap param = (HashMap) Container.getBean("xzqRelMap");
            Element row = rowList.get(0);
            String attributeValue = CommonUtil.getAttributeValueStr(row,"CITY");
            //行政区代码匹对
            if(StringUtils.isNotBlank(attributeValue)){
                Object key = CommonUtil.getMapKeyByValue(param,attributeValue);
                if(key !=null && StringUtils.isNotBlank(key.toString())){
                    row.addAttribute("CITY",key.toString());
                }
            }else{
                row.addAttribute("CITY",PlatformHelper.getConfigXzqdm());
            }
        }
    }

    private void initPlotXzqdm(Element exchangeFileRootElement){

    }

    /**
     * 将项目节点下报件目录中的PDF文件下载到导出目录
     * @param pbId 建设项目ID
     * @param exportFileDir 导出目录
     */
    private void downFileToReportZip(String pbId, String exportFileDir){
        try{
            if(StringUtils.isNotBlank(pbId)){
                // The project is located as the node named by pbId inside the WORK_FLOW_STUFF
                // workspace.
                Space space = nodeService.getWorkSpace("WORK_FLOW_STUFF", true);
                Node prjNode = nodeService.getNode(space.getId(), pbId, true);
                Integer nodeId = prjNode.getId();
                List<Node> nodeList = nodeService.getAllChildNodes(nodeId);
                if (nodeList != null && nodeList.size()>0) {
                    for (int i =0; i< nodeList.size(); i ++){
                        Node childNode = nodeList.get(i);
                        String childName = childNode.getName();
                        // Only file nodes with a pdf extension, compared ignoring case, are
                        // considered.
                        if (childNode != null && childNode instanceof com.gtis.fileCenter.model.impl.File) {
                            com.gtis.fileCenter.model.impl.File file = (com.gtis.fileCenter.model.impl.File) childNode;
                            if (file != null && StringUtils.equalsIgnoreCase(file.getExtension(), "pdf")) {
                                Integer parentId = childNode.getParentId();
                                // The test uses each file's direct parent folder, so a PDF in a
                                // deeper subfolder qualifies only if that subfolder's own name is
                                // a map key.
                                Node parentNode = nodeService.getNode(parentId);
                                String parentName = parentNode.getName();
                                if(reportFileFolderMap.containsKey(parentName)&& reportFileFolderMap.get(parentName)!=null){
                                    // The file keeps its file-center name, so it lands beside
                                    // gt.xml in the export directory.
                                    fileService.downloadToFile(childNode.getId(), exportFileDir + "/" + childName);
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
        }

    }
}
