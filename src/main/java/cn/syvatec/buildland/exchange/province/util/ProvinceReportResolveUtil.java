/*
 * Reads a zip uploaded from the provincial interface software, unzips it into a fresh temporary
 * folder, parses the gt.xml found inside it, and maps its rows onto entity objects as described by
 * a configuration template XML under the web root. Project-level values come from the first
 * BL_PROJ_BUILD row. Then every template table and column is walked in template order, and objects
 * are created and filled through reflection. All of them are kept in one shared LinkedHashMap
 * under keys of the form "<class name>_<key>". Tables with no class name but with an extension
 * method are handed to ProvinceReportExtensionUtil. Survey-bound helpers and removeIncompleteData
 * then post-process the map before it is returned.
 */
package cn.syvatec.buildland.exchange.province.util;

import cn.syvatec.buildland.exchange.province.xml.Column;
import cn.syvatec.buildland.exchange.province.xml.Data;
import cn.syvatec.buildland.exchange.province.xml.Report;
import cn.syvatec.buildland.utils.FileUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.opensymphony.xwork2.ActionContext;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import javax.servlet.ServletContext;

import org.apache.commons.lang.StringUtils;

/**
 * Has no instance state; the two static file-name fields are read only by the single static entry
 * point below.
 */
public class ProvinceReportResolveUtil {

    //接口软件XML文件名称
    private static String PROVINCE_XML_FILENAME = "gt.xml";
    //模板XML文件名称
    private static String TEMPLATE_XML_FILENAME = "config-template.xml";

    /**
     * 解析省级接口软件zip文件
     *
     * @param proid   项目ID
     * @param zipFile 接口软件zip文件
     * @return 解析出的对象容器
     * @throws Exception
     */
    public static LinkedHashMap<String, Object> resolveProvinceReportFile(String proid, File zipFile) throws Exception {
        // Insertion order is kept, so PROID, PROJ_NAME, PROJ_TYPE and SUBMISSION come first,
        // followed by entities in creation order; if the zip file does not exist, this map is
        // returned empty.
        LinkedHashMap<String, Object> allObjMap = new LinkedHashMap<String, Object>();
        if (zipFile.exists()) {
            // The template path is resolved from the web application's real root, so this needs an
            // XWork action context on the current thread holding the servlet context under the
            // dispatcher key.
            ActionContext ac = ActionContext.getContext();
            ServletContext sc = (ServletContext) ac.get("com.opensymphony.xwork2.dispatcher.ServletContext");
            String rootPath = sc.getRealPath("/");
            String templateDir = rootPath + "/common/template/report/import";
            String templateFilePath = templateDir + "/" + TEMPLATE_XML_FILENAME;

            // A UUID-named subfolder of the "province" temp path gives each import its own
            // extraction directory, so concurrent imports never share files.
            String unZipDir = new File(PublicUtil.getTempPath("province"), UUIDGenerator.generate()).getPath();
            try {
                // This import's own temp folder is cleared before unzipping so stale files
                // cannot be picked up by the file name search.
                FileUtil.DeleteFolder(unZipDir);
                //zip包解压
                String zipFilePath = FileUtil.unzip(zipFile, unZipDir);
                // A blank result from unzip is treated as nothing extracted, and the map is
                // returned without any entries.
                if (StringUtils.isNotBlank(zipFilePath)) {
                    // The extracted tree is searched for gt.xml by name; if it is not found,
                    // nothing is parsed and the map stays empty.
                    String xmlFilePath = FileUtil.findFileByName(unZipDir, PROVINCE_XML_FILENAME);//查找解压后的XML文件
                    if (StringUtils.isNotBlank(xmlFilePath)) {
                        System.out.println("开始解析接口软件XML文件......");
                        ParseXml parseXml = new ParseXml();
                        //接口软件xml文件
                        Report xmlReport = parseXml.getReport(xmlFilePath);
                        System.out.println("解析接口软件XML文件完成！");

                        // These start as empty strings, so the map holds "" rather than null when
                        // BL_PROJ_BUILD or one of its columns is missing or blank.
                        String proName = "";
                        String projType = "";
                        String bsjb = "";
                        Data tempData = xmlReport.getData("BL_PROJ_BUILD");
                        if (tempData != null) {
                            List<LinkedHashMap<String, String>> tempRowList = tempData.getRowList();
                            // Only the first BL_PROJ_BUILD row supplies project-level values; any
                            // further rows are ignored here.
                            if (tempRowList != null && tempRowList.size() > 0 && tempRowList.get(0) != null) {
                                // OLDXTBH is used only when the caller passed a blank proid, so a
                                // caller-supplied id wins; for example, proid "" with OLDXTBH "A1"
                                // gives proid "A1".
                                if (StringUtils.isBlank(proid) && tempRowList.get(0).containsKey("OLDXTBH") && StringUtils.isNotBlank(tempRowList.get(0).get("OLDXTBH"))) {
                                    proid = tempRowList.get(0).get("OLDXTBH");
                                }
                                if (tempRowList.get(0).containsKey("PROJ_NAME") && StringUtils.isNotBlank(tempRowList.get(0).get("PROJ_NAME"))) {
                                    proName = tempRowList.get(0).get("PROJ_NAME");
                                }
                                if (tempRowList.get(0).containsKey("BJTYPE") && StringUtils.isNotBlank(tempRowList.get(0).get("BJTYPE"))) {
                                    projType = tempRowList.get(0).get("BJTYPE");
                                }
                                if (tempRowList.get(0).containsKey("SUBMISSION") && StringUtils.isNotBlank(tempRowList.get(0).get("SUBMISSION"))) {
                                    bsjb = tempRowList.get(0).get("SUBMISSION");
                                }
                            }
                        }

                        // From here on proid is never blank: foreign-key setters and table-level
                        // shared keys below both rely on it.
                        if (StringUtils.isBlank(proid)) {
                            proid = UUIDGenerator.generate();
                        }
                        allObjMap.put("PROID", proid);
                        allObjMap.put("PROJ_NAME", proName);
                        // The raw BJTYPE value is translated by the extension util before it is
                        // stored.
                        allObjMap.put("PROJ_TYPE", ProvinceReportExtensionUtil.getProjTypeByProvinceFile(projType));
                        allObjMap.put("SUBMISSION", bsjb);
                        //解析模板XML文件
                        System.out.println("开始解析配置模板XML文件......");
                        ParseTemplateXml parseTemplateXml = new ParseTemplateXml();
                        //模板xml文件
                        Report templateReport = parseTemplateXml.getReport(templateFilePath);
                        System.out.println("解析配置模板XML文件完成！");

                        System.out.println("开始处理接口软件和配置模板xml之间的对应关系......");
                        // If the interface XML has no data map, neither entity mapping nor the
                        // post-processing steps run.
                        if (xmlReport != null && xmlReport.getDataMap() != null) {
                            LinkedHashMap<String, Data> xmlDataMap = xmlReport.getDataMap();
                            //1.遍历表
                            if (templateReport != null && templateReport.getDataMap() != null) {
                                // Template table order decides what is already in allObjMap when
                                // later tables, value conversions and extension methods read it.
                                Set<String> templateTableSet = templateReport.getDataMap().keySet();
                                Iterator<String> templateTableIteratorIterator = templateTableSet.iterator();
                                while (templateTableIteratorIterator.hasNext()) {
                                    String templateTableName = templateTableIteratorIterator.next();
                                    System.out.println("开始处理表：" + templateTableName);
                                    Data templateTableData = templateReport.getData(templateTableName);
                                    String pojoName = templateTableData.getVO_NAME();//对象名
                                    String keyIdName = templateTableData.getKEY_ID();//主键名
                                    String foreignIdName = templateTableData.getFOREIGN_ID();//外键名
                                    String extensionMethod = templateTableData.getEXTENSION_METHOD();//扩展方法
                                    // The key property's set and get names are derived from
                                    // KEY_ID; the setter is later looked up with one String
                                    // parameter, so the entity must expose it that way.
                                    String keyFieldMethodName = "set" + ProvinceReportExtensionUtil.unAddUnderscores(keyIdName, true);//keyid对应的set方法名称
                                    String keyFieldGetMethodName = "get" + ProvinceReportExtensionUtil.unAddUnderscores(keyIdName, true);//keyid对应的get方法名称

                                    LinkedHashMap<String, Column> columnMap = templateTableData.getColumnMap();
                                    if (columnMap != null) {
                                        String keyId = "";
                                        // Key source per table: if the template key column has
                                        // REF_COLUMN_NAME, each row's key is read from that
                                        // interface column; otherwise, with no foreign key, all
                                        // rows share proid; otherwise keyId stays empty and new
                                        // objects get UUIDs.
                                        Column keyFieldColumn = columnMap.get(keyIdName);
                                        String keyFieldRefColumnName = "";//keyid的引用接口软件字段
                                        if (keyFieldColumn != null && StringUtils.isNotBlank(keyFieldColumn.getREF_COLUMN_NAME())) {
                                            keyFieldRefColumnName = keyFieldColumn.getREF_COLUMN_NAME();
                                        } else if (StringUtils.isBlank(foreignIdName)) {
                                            keyId = proid;
                                        }
                                        try {
                                            // A table with no VO_NAME but with an extension method
                                            // is built entirely by the extension util, which
                                            // receives the extraction folder so it can read other
                                            // unzipped files; continue skips the reflection
                                            // mapping.
                                            if (StringUtils.isBlank(pojoName) && StringUtils.isNotBlank(extensionMethod)) {
                                                ProvinceReportExtensionUtil.initObjectByExtensionMethod(allObjMap, xmlDataMap, columnMap, extensionMethod, unZipDir);
                                                continue;
                                            }

                                            // VO_NAME must be a fully qualified class name; any
                                            // exception thrown in this try ends processing of this
                                            // table, and the loop moves on to the next table.
                                            Class<?> objClass = Class.forName(pojoName);
                                            if (objClass != null) {
                                                //遍历所有方法
                                                Method[] objMethods = objClass.getDeclaredMethods();
                                                LinkedHashMap<String, Method> setMethodMap = new LinkedHashMap<String, Method>();//所有set方法
                                                for (Method method : objMethods) {
                                                    if (method.getName().startsWith("set")) {
                                                        setMethodMap.put(method.getName(), method);
                                                    }
                                                }
                                                //暂存本次循环中创建的各数据对应实体
                                                LinkedHashMap<Integer, Object> tempRowObjMap = new LinkedHashMap<Integer, Object>();
                                                Set<String> templateColumns = columnMap.keySet();
                                                Iterator<String> templateColumnIterator = templateColumns.iterator();
                                                //2.遍历字段
                                                while (templateColumnIterator.hasNext()) {
                                                    String templateColumnName = templateColumnIterator.next();
                                                    ProvinceReportExtensionUtil.getLowerColumnName(templateColumnName);
                                                    Column templateColumn = columnMap.get(templateColumnName);
                                                    String refDataName = templateColumn.getREFDATANAME();
                                                    String refColumnName = templateColumn.getREF_COLUMN_NAME();
                                                    //3.对应接口软件文件参照字段，表数据
                                                    if (StringUtils.isNotBlank(refDataName)) {
                                                        Data xmlData = xmlDataMap.get(refDataName);
                                                        if (xmlData != null && xmlData.getRowList() != null && xmlData.getRowList().size() > 0) {
                                                            // With several rows, the shared key is dropped so
                                                            // rows do not collapse onto one proid key; keyId
                                                            // stays null for the remaining columns of this
                                                            // table, so new rows fall back to their own key
                                                            // column or a UUID.
                                                            if (xmlData.getRowList().size() > 1) {
                                                                keyId = null;
                                                            }
                                                            for (int i = 0; i < xmlData.getRowList().size(); i++) {
                                                                LinkedHashMap<String, String> xmlDataRow = xmlData.getRowList().get(i);
                                                                if (xmlDataRow != null && !xmlDataRow.isEmpty()) {
                                                                    Object obj = null;
                                                                    String tempProId = "";
                                                                    // A row object created by an earlier column is
                                                                    // reused, and its key is read back through the key
                                                                    // getter so it is re-registered under the same map
                                                                    // key.
                                                                    if (tempRowObjMap.containsKey(i) && tempRowObjMap.get(i) != null) {
                                                                        obj = tempRowObjMap.get(i);
                                                                    }
                                                                    if (obj != null) {
                                                                        Method getmethod = objClass.getMethod(keyFieldGetMethodName);
                                                                        Object objvalue = getmethod.invoke(obj);
                                                                        if (objvalue != null && StringUtils.isNotBlank(objvalue.toString()))
                                                                            tempProId = objvalue.toString();
                                                                    } else {
                                                                        // For a row seen for the first time, the key comes
                                                                        // from the row's key reference column, then falls
                                                                        // back to the table-level keyId.
                                                                        if (StringUtils.isNotBlank(keyFieldRefColumnName) && xmlDataRow.get(keyFieldRefColumnName) != null) {
                                                                            String xmlDataValue = xmlDataRow.get(keyFieldRefColumnName);
                                                                            if (StringUtils.isNotBlank(xmlDataValue)) {
                                                                                tempProId = xmlDataValue;
                                                                            }
                                                                        }
                                                                        if (StringUtils.isBlank(tempProId) && StringUtils.isNotBlank(keyId)) {
                                                                            tempProId = keyId;
                                                                        }
                                                                        //从临时容器里查询是否已有对应主键的对象
                                                                        if (allObjMap.containsKey(pojoName + "_" + tempProId) && allObjMap.get(pojoName + "_" + tempProId) != null) {
                                                                            obj = allObjMap.get(pojoName + "_" + tempProId);
                                                                        }
                                                                    }
                                                                    try {
                                                                        if (obj == null) {
                                                                            try {
                                                                                // A key that is still blank gets a fresh UUID, so
                                                                                // every new object has a distinct map key.
                                                                                if (StringUtils.isBlank(tempProId)) {
                                                                                    tempProId = UUIDGenerator.generate();
                                                                                }

                                                                                // Requires an accessible no-argument constructor; if
                                                                                // creation fails, obj stays null, the getter call
                                                                                // below then throws, and that exception is caught
                                                                                // and logged further down.
                                                                                obj = objClass.newInstance();

                                                                                Method keyMethod = objClass.getMethod(keyFieldMethodName, String.class);
                                                                                // key_id & foreign_key
                                                                                if (StringUtils.isNotBlank(foreignIdName)) {
                                                                                    keyMethod.invoke(obj, tempProId);
                                                                                    String foreignMethodName = "set" + ProvinceReportExtensionUtil.unAddUnderscores(foreignIdName, true);
                                                                                    Method foreignMethod = objClass.getMethod(foreignMethodName, String.class);
                                                                                    foreignMethod.invoke(obj, proid);
                                                                                } else {
                                                                                    keyMethod.invoke(obj, tempProId);
                                                                                }


                                                                            } catch (Exception e) {
                                                                                System.out.println("主外键方法操作异常，主键方法：" + keyFieldMethodName + "；外键方法：" + foreignIdName);
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                        String methodName = "set" + ProvinceReportExtensionUtil.unAddUnderscores(templateColumnName, true);
                                                                        String getmethodName = "get" + ProvinceReportExtensionUtil.unAddUnderscores(templateColumnName, true);//当前字段的get方法名
                                                                        try {
                                                                            // A property is written only while it is null or
                                                                            // blank, so the first non-empty value wins and later
                                                                            // columns or tables do not overwrite it.
                                                                            Method getmethod = objClass.getMethod(getmethodName);
                                                                            Object objvalue = getmethod.invoke(obj);
                                                                            if (objvalue == null || StringUtils.isBlank(objvalue.toString())) {
                                                                                if (setMethodMap.containsKey(methodName) && setMethodMap.get(methodName) != null) {
                                                                                    Method curMethod = setMethodMap.get(methodName);//当前字段的set方法
                                                                                    Object xmlDataObjValue = null;
                                                                                    String xmlDataValue = xmlDataRow.get(refColumnName);//当前字段接口软件对应值
                                                                                    // Conversion to the setter's parameter type,
                                                                                    // together with the extension method, default value
                                                                                    // and calculation, is delegated along with the whole
                                                                                    // row and allObjMap.
                                                                                    xmlDataObjValue = ProvinceReportExtensionUtil.getObjValueByMethodName(allObjMap, methodName, xmlDataRow, refColumnName, curMethod.getParameterTypes()[0].getName(),
                                                                                            templateColumn.getEXTENSION_METHOD(), templateColumn.getDEFAULT_VALUE()
                                                                                            , templateColumn.getCALCULATION());
                                                                                    // A key property that received no value is given a
                                                                                    // UUID instead of being left empty.
                                                                                    if (xmlDataObjValue == null && StringUtils.equals(keyFieldMethodName, methodName)) {
                                                                                        xmlDataObjValue = UUIDGenerator.generate();
                                                                                    }
                                                                                    // A null result leaves the property untouched.
                                                                                    if (xmlDataObjValue != null) {
                                                                                        curMethod.invoke(obj, xmlDataObjValue);
                                                                                    }
                                                                                }
                                                                                // The object is registered under class and key, and
                                                                                // under its row index, after each empty-property
                                                                                // fill so that later columns and tables can find it.
                                                                                allObjMap.put(pojoName + "_" + tempProId, obj);
                                                                                tempRowObjMap.put(i, obj);
                                                                            }
                                                                        } catch (Exception e) {
                                                                            System.out.println("属性方法名称为：" + methodName + "的方法操作异常！");
                                                                            e.printStackTrace();
                                                                        }
                                                                    } catch (Exception e) {
                                                                        System.out.println("未找到名字为" + pojoName + "的实体类！");
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                            // Post-processing runs in this order on the collected objects; each
                            // step returns the map that replaces allObjMap: survey-bound area from
                            // the raw interface XML, other survey-bound info, and then removal of
                            // incomplete entries.
                            allObjMap = ProvinceReportExtensionUtil.initSurveyBoundArea(allObjMap, xmlReport);
                            allObjMap = ProvinceReportExtensionUtil.initSurveyBoundOtherInfo(allObjMap);
                            allObjMap = ProvinceReportExtensionUtil.removeIncompleteData(allObjMap);
                        }
                    }
                }
            } catch (Exception e) {
                // On this exception path the extraction folder is deleted here, and whatever was
                // collected so far is still returned.
                FileUtil.DeleteFolder(unZipDir);
                e.printStackTrace();
            }
        }

        // The caller receives an empty map, a partial map or a complete map, depending on how far
        // processing got.
        return allObjMap;
    }
}
