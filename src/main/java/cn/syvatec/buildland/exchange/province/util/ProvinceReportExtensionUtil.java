/*
 * Turns values read from a provincial report XML into entity field values and assembles the
 * resulting entities in one shared map keyed as "<entity class name>_<id>".
 * getObjValueByMethodName is the central dispatcher. It either finds a named extension method on
 * this class by reflection and invokes it on a new instance, or it parses the raw string into the
 * setter's parameter type, optionally scaled by a factor. The static passes initSurveyBoundArea,
 * initSurveyBoundOtherInfo and removeIncompleteData edit the shared map in place and return it.
 * initSurveyBoundOtherInfo only attaches children to survey-bound entries already in the map, so
 * those entries must be stored first. extensionMethodInitFileList uploads the unpacked attachment
 * files into the file center under the project node.
 */
package cn.syvatec.buildland.exchange.province.util;

import cn.syvatec.buildland.exchange.province.xml.Column;
import cn.syvatec.buildland.exchange.province.xml.Data;
import cn.syvatec.buildland.exchange.province.xml.Report;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.FileUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.FileService;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.spring.Container;

import java.io.File;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class ProvinceReportExtensionUtil {

    /**
     * These fully qualified entity class names serve both as key prefixes in allObjMap (prefix +
     * "_" + id) and, for sbPojoName, as the class loaded with Class.forName. Lookups match them as
     * substrings of keys, so renaming an entity class breaks grouping and cleanup.
     */
    private static String dkPojoName = "cn.syvatec.buildland.entity.BlBuildlanditem";
    private static String rfPojoName = "cn.syvatec.buildland.entity.BlResetfarmer";
    private static String sbPojoName = "cn.syvatec.buildland.entity.BlSurveyBound";
    private static String pntpojoName = "cn.syvatec.buildland.entity.BlPntCoord";
    private static String areapojoName = "cn.syvatec.buildland.entity.BlSurveyArea";

    /**
     * 初始化报批类型字段 使用反射方式调用此方法
     * @param xmlDataValue 配置文件中columnMap节点中元素名
     * @param allObjMap 解析后的map数据
     * @param xmlDataRow 此标签下xml文件中data节点下的子节点的值
     * @return Object
     */
    public Object extensionMethodProjType(String xmlDataValue,LinkedHashMap<String, Object> allObjMap,
                                             LinkedHashMap<String, String> xmlDataRow)throws Exception{
        // A PROJ_TYPE already present in the shared map takes precedence over the row value. Only
        // when it is absent or null is the raw value mapped through getProjTypeByProvinceFile.
        if(allObjMap.containsKey("PROJ_TYPE") && allObjMap.get("PROJ_TYPE")!=null){
            return allObjMap.get("PROJ_TYPE");
        }
        return getProjTypeByProvinceFile(xmlDataValue);
    }

    /**
     * 初始化行政区代码字段 使用反射方式调用此方法
     * @param xmlDataValue 配置文件中columnMap节点中元素名
     * @param allObjMap 解析后的map数据
     * @param xmlDataRow 此标签下xml文件中data节点下的子节点的值
     * @return Object
     */
    public Object extensionMethodXzqdm(String xmlDataValue,LinkedHashMap<String, Object> allObjMap,
                                          LinkedHashMap<String, String> xmlDataRow)throws Exception{
        //存储行政区映射关系
        if (StringUtils.isNotBlank(xmlDataValue)){
            // The container bean "xzqRelMap" maps incoming codes to the values stored instead. A
            // raw value with no entry, or with a blank mapped value, is returned unchanged.
            // Example: if the map holds "A1" -> "B1", then "A1" yields "B1", while an unmapped
            // "A2" stays "A2". A blank input skips the lookup entirely.
            HashMap xzqrelMap = (HashMap)Container.getBean("xzqRelMap");
            if(xzqrelMap!=null && xzqrelMap.keySet().size()>0 && xzqrelMap.get(xmlDataValue)!=null && StringUtils.isNotBlank(xzqrelMap.get(xmlDataValue).toString())){
                return xzqrelMap.get(xmlDataValue).toString();
            }
        }
        return xmlDataValue;
    }

    /**
     * 权属性质转换为实体类性质
     * @param xmlDataValue
     * @param allObjMap
     * @param xmlDataRow
     * @return
     * @throws Exception
     */
    public Object extensionMethodOwnerKind(String xmlDataValue,LinkedHashMap<String, Object> allObjMap,
                                                LinkedHashMap<String, String> xmlDataRow )throws Exception{
        Object xmlDataObjValue = null;
        try{
            // Any value containing the display name (getMc) of Qsxz.JT becomes JT's toString().
            // Everything else becomes GY's toString(), including null and blank input, so the
            // result is never null unless an exception is thrown.
            if(StringUtils.isNotBlank(xmlDataValue) && StringUtils.indexOf(xmlDataValue,BuildlandConstants.Qsxz.JT.getMc())>-1){
                xmlDataObjValue = BuildlandConstants.Qsxz.JT.toString();
            }else{
                xmlDataObjValue = BuildlandConstants.Qsxz.GY.toString();
            }
        }catch (Exception e){
            System.out.println("权属类型转换方法赋值出现异常!");
            e.printStackTrace();
        }
        return xmlDataObjValue;
    }

    /**
     * 数字转布尔类型
     * @param xmlDataValue
     * @param allObjMap
     * @param xmlDataRow
     * @return
     * @throws Exception
     */
    public Object extensionMethodNumberToBool(String xmlDataValue,LinkedHashMap<String, Object> allObjMap,
                                          LinkedHashMap<String, String> xmlDataRow)throws Exception{
        Object xmlDataObjValue = null;
        try{
            // Only the exact string "1" gives true. "0", "01", " 1", blank and null all give
            // false.
            if(StringUtils.isNotBlank(xmlDataValue) && StringUtils.equals(xmlDataValue,"1")){
                xmlDataObjValue = true;
            }else{
                xmlDataObjValue = false;
            }
        }catch (Exception e){
            System.out.println("布尔类型转换方法赋值出现异常!");
            e.printStackTrace();
        }
        return xmlDataObjValue;
    }

    /**
     * 地块报批类型转换方法
     * @param xmlDataValue
     * @param allObjMap
     * @param xmlDataRow
     * @return
     * @throws Exception
     */
    public Object extensionMethodDklx(String xmlDataValue,LinkedHashMap<String, Object> allObjMap,
                                              LinkedHashMap<String, String> xmlDataRow)throws Exception{
        Object xmlDataObjValue = null;
        try{
            // SUPPLY_TYPE is taken from the same XML row, and both flags are normalised to "1" or
            // "0". Both "1" gives Dklx.JZYZ; only SUPPLY_TYPE "1" gives ZZBZ_ZHUAN; only the
            // column value "1" gives ZZBZ_ZHENG. When neither is "1" the method returns null, so
            // the setter receives null.
            String zhuan = xmlDataRow.get("SUPPLY_TYPE");
            if(StringUtils.isBlank(zhuan) || !StringUtils.equals(zhuan,"1")){
                zhuan = "0";
            }
            if(StringUtils.isBlank(xmlDataValue) || !StringUtils.equals(xmlDataValue,"1")){
                xmlDataValue = "0";
            }
            if(StringUtils.equals(zhuan,"1") && StringUtils.equals(xmlDataValue,"1")){
                xmlDataObjValue = BuildlandConstants.Dklx.JZYZ.toString();
            }else if(StringUtils.equals(zhuan,"1") ){
                xmlDataObjValue = BuildlandConstants.Dklx.ZZBZ_ZHUAN.toString();
            }else if(StringUtils.equals(xmlDataValue,"1")){
                xmlDataObjValue = BuildlandConstants.Dklx.ZZBZ_ZHENG.toString();
            }
        }catch (Exception e){
            System.out.println("地块报批类型转换方法赋值出现异常!");
            e.printStackTrace();
        }
        return xmlDataObjValue;
    }

    /**
     * 勘测定界对象主表
     * @param xmlDataValue
     * @param allObjMap
     * @param xmlDataRow
     * @return
     * @throws Exception
     */
    public Object extensionMethodSurveyBound(String xmlDataValue,LinkedHashMap<String, Object> allObjMap,
                                      LinkedHashMap<String, String> xmlDataRow)throws Exception{
        Object xmlDataObjValue = null;
        try{
            // Returns the survey-bound entity stored earlier under sbPojoName + "_" + id, so that
            // this row is linked to its parent object. A blank id or a missing entry returns null
            // and prints the id.
            if(StringUtils.isNotBlank(xmlDataValue) && allObjMap!=null && allObjMap.containsKey(sbPojoName+"_"+xmlDataValue) && allObjMap.get(sbPojoName+"_"+xmlDataValue)!=null){
                xmlDataObjValue = allObjMap.get(sbPojoName+"_"+xmlDataValue);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if(xmlDataObjValue==null){
            System.out.println("勘测定界对象主表数据获取失败，勘测定界id："+xmlDataValue);
        }
        return xmlDataObjValue;
    }

    /**
     * 勘测定界对象表面积合计计算
     * @param xmlDataValue
     * @param allObjMap
     * @param xmlDataRow
     * @return
     * @throws Exception
     */
    public Object extensionMethodCountArea(String xmlDataValue,LinkedHashMap<String, Object> allObjMap,
                                             LinkedHashMap<String, String> xmlDataRow)throws Exception{
        Object xmlDataObjValue = null;
        try{
            // The collective (JTMJ) and state (GYMJ) areas are each converted with
            // CommonUtil.StringToDouble(value, 4, false). Null or non-positive parts are ignored.
            // If the conversion keeps the values, "1.5" and "0.25" give 1.75. A total of zero
            // returns null instead of 0.
            Double area = 0d;
            String jt = xmlDataRow.get("JTMJ");
            String gy = xmlDataRow.get("GYMJ");
            if(StringUtils.isNotBlank(jt)){
                Double jtmj = CommonUtil.StringToDouble(jt,4,false);
                if(jtmj!=null && jtmj>0){
                    area += jtmj;
                }
            }
            if(StringUtils.isNotBlank(gy)){
                Double gymj = CommonUtil.StringToDouble(gy,4,false);
                if(gymj!=null && gymj>0){
                    area += gymj;
                }
            }
            if(area>0){
               xmlDataObjValue = area;
            }
        }catch (Exception e){
            System.out.println("勘测定界分类面积表，国有、集体面积合计计算异常！");
            e.printStackTrace();
        }

        return xmlDataObjValue;
    }

    /**
     * 初始化分类面积表字段
     */
    public static LinkedHashMap<String, Object> initSurveyBoundArea(LinkedHashMap<String, Object> allObjMap,Report xmlReport)throws Exception{
        try{
            // Each BL_SURVEY_AREA row names its parent through SB_SB_ID and a land type through
            // LAND_TYPE. The row's area columns are copied into the matching fields of that parent
            // survey-bound object.
            Data xmlData = xmlReport.getData("BL_SURVEY_AREA");
            System.out.println("开始解析勘测定界面积字段信息......");
            if(xmlData!=null && xmlData.getRowList()!=null && xmlData.getRowList().size()>0){
                LinkedHashMap<String, String> xmlDataRow = new LinkedHashMap<String, String>();
                for(int i=0;i<xmlData.getRowList().size();i++){
                    xmlDataRow = xmlData.getRowList().get(i);
                    if(xmlDataRow==null || xmlDataRow.isEmpty()){
                        continue;
                    }
                    String sbId = xmlDataRow.get("SB_SB_ID");
                    Class objClass = Class.forName(sbPojoName);
                    Object obj = null;
                    if(allObjMap.containsKey(sbPojoName+"_"+sbId) && allObjMap.get(sbPojoName+"_"+sbId)!=null){
                        obj = allObjMap.get(sbPojoName+"_"+sbId);
                    }else{
                        // If no parent is stored yet, a new instance is created through the
                        // no-argument constructor. It is kept only if the row reaches the put at
                        // the end; rows that are skipped drop it.
                        obj = objClass.newInstance();//创建类对象
                    }

                    if(obj==null || !xmlDataRow.containsKey("LAND_TYPE") || xmlDataRow.get("LAND_TYPE")==null){
                        continue;
                    }
                    String xmlDataValue = xmlDataRow.get("LAND_TYPE");
                    if(StringUtils.isBlank(xmlDataValue)){
                        continue;
                    }
                    //bl_survey_bound 字段
                    String [] columnNames = null;
                    String [] refColumnNames = null;
                    // Each land type picks the parent setters (columnNames) and the row columns
                    // feeding them (refColumnNames), pairwise by index. For example, "征用" copies
                    // AREA into REQUISITION_AREA, REMISE into QIZHONG_CHURANG_AREA and TRANSFER
                    // into QIZHONG_HUABO_AREA. Any other land type leaves both arrays null, and
                    // the row is skipped.
                    if(StringUtils.equals(xmlDataValue,"征用")){
                        columnNames = new String[]{"REQUISITION_AREA", "QIZHONG_CHURANG_AREA", "QIZHONG_HUABO_AREA"};
                        refColumnNames = new String[]{"AREA", "REMISE", "TRANSFER"};
                    }else if( StringUtils.equals(xmlDataValue,"拨用")){
                        columnNames = new String[]{"HUAYONG_AREA"};
                        refColumnNames = new String[]{"AREA"};
                    }else if( StringUtils.equals(xmlDataValue,"使用")){
                        columnNames = new String[]{"SHIYONG_AREA", "QIZHONG_USE_LEASE_AREA"};
                        refColumnNames = new String[]{"AREA", "TENANCY"};
                    }else if( StringUtils.equals(xmlDataValue,"临时使用")){
                        columnNames = new String[]{"TEMP_USE_AREA", "QIZHONG_TEMP_LEASE_AREA"};
                        refColumnNames = new String[]{"AREA", "TENANCY"};
                    }
                    if(columnNames==null || columnNames.length<=0 || refColumnNames==null || refColumnNames.length<=0 || columnNames.length!=refColumnNames.length){
                        continue;
                    }
                    for(int j=0; j<columnNames.length; j++){
                        if( StringUtils.isBlank(columnNames[j])){
                            continue;
                        }
                        // The setter name is built from the column name, e.g. "REQUISITION_AREA"
                        // becomes "setRequisitionArea".
                        String methodName = "set"+unAddUnderscores(columnNames[j], true);
                        try{
                            // The setter must take java.lang.Double. Otherwise getMethod throws,
                            // and only this column is logged and skipped; the row's other columns
                            // are still applied.
                            Method method = objClass.getMethod(methodName, Double.class);
                            String strValue = xmlDataRow.get(refColumnNames[j]);
                            // No extension method, default value or factor is passed, so the value
                            // is parsed as a Double. A blank cell yields null, and null is still
                            // passed to the setter. A later row with the same parent and land type
                            // overwrites the earlier values.
                            Object objValue = getObjValueByMethodName(allObjMap, methodName, xmlDataRow, refColumnNames[j], method.getParameterTypes()[0].getName(), null, null, null);
                            method.invoke(obj, objValue);
                        }catch (Exception e){
                            System.out.println("属性方法名称为："+methodName+"的方法操作异常！");
                            e.printStackTrace();
                        }
                    }
                    // Storing under the same key replaces the old reference with the same object,
                    // or registers a newly created parent.
                    allObjMap.put(sbPojoName+"_"+sbId, obj);
                }
            }
            System.out.println("完成解析勘测定界面积字段信息操作！");
        }catch (Exception e){
            e.printStackTrace();
        }
        return allObjMap;
    }

    /**
     * 勘测定界坐标和面积初始化至主表，并删除坐标和面积对象
     */
    public static LinkedHashMap<String, Object> initSurveyBoundOtherInfo(LinkedHashMap<String, Object> allObjMap)throws Exception{
        try{
            if(allObjMap!=null && allObjMap.entrySet().size()>0) {
                // unAddUnderscores gives "BlSurveyBound" and "SbId", so the reflective calls are
                // getBlSurveyBound() on each child and getSbId() on its parent.
                String getmethodName = "get"+unAddUnderscores("BL_SURVEY_BOUND", true);//通过方法名获取属性值
                String getSbIdmethodName = "get"+unAddUnderscores("SB_ID", true);//通过方法名获取属性值
                //key=sbid value=pnt
                LinkedHashMap<String,Set> pntSetMap = new LinkedHashMap<String, Set>();
                //key=sbid value=area
                LinkedHashMap<String,Set> areaSetMap = new LinkedHashMap<String, Set>();
                List<String> removeKeyList = new ArrayList<String>();
                Set<String> keySet = allObjMap.keySet();
                Iterator<String> iterator = keySet.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Only point-coordinate and survey-area entries are grouped. Each is filed
                    // under the key of the survey bound that its getBlSurveyBound() returns.
                    // Children whose parent or parent id is null or blank stay in the map
                    // untouched.
                    if(StringUtils.indexOf(key,pntpojoName)>-1 || StringUtils.indexOf(key,areapojoName)>-1){
                        Object obj = allObjMap.get(key);
                        if(obj!=null){
                            Method method = obj.getClass().getMethod(getmethodName) ;
                            Object surveyBoundObj = method.invoke(obj);
                            if(surveyBoundObj!=null){
                                Method sbIdMethod = surveyBoundObj.getClass().getMethod(getSbIdmethodName);
                                Object surveyBoundSbId = sbIdMethod.invoke(surveyBoundObj);
                                if(surveyBoundSbId!=null && StringUtils.isNotBlank(surveyBoundSbId.toString())){
                                    String sbkeyName = sbPojoName+"_"+surveyBoundSbId.toString();
                                    if(StringUtils.indexOf(key,pntpojoName)>-1){
                                        if(!pntSetMap.containsKey(sbkeyName) || pntSetMap.get(sbkeyName)==null){
                                            // Children are collected in a HashSet, so entities
                                            // that are equal by equals/hashCode collapse into one
                                            // element.
                                            pntSetMap.put(sbkeyName,new HashSet());
                                        }
                                        pntSetMap.get(sbkeyName).add(obj);
                                        // Keys are only recorded here and removed after the loop.
                                        // Removing from allObjMap while its keySet iterator is
                                        // open would throw ConcurrentModificationException.
                                        removeKeyList.add(key);
                                    }else if(StringUtils.indexOf(key,areapojoName)>-1){
                                        if(!areaSetMap.containsKey(sbkeyName) || areaSetMap.get(sbkeyName)==null){
                                            areaSetMap.put(sbkeyName,new HashSet());
                                        }
                                        areaSetMap.get(sbkeyName).add(obj);
                                        removeKeyList.add(key);
                                    }
                                }
                            }
                        }
                    }
                }
                for(int i=0;i<removeKeyList.size(); i++){
                    // Grouped children leave the map even when their parent key is absent. In that
                    // case the attach loops below skip them, and they are dropped.
                    allObjMap.remove(removeKeyList.get(i));
                }

                Set<String> pntkeySet = pntSetMap.keySet();
                Iterator<String> pntIterator = pntkeySet.iterator();
                while (pntIterator.hasNext()) {
                    String key = pntIterator.next();
                    Set pntSet = pntSetMap.get(key);
                    if(pntSet!=null && pntSet.size()>0){
                        if(allObjMap.containsKey(key) && allObjMap.get(key)!=null){
                            Object sbObj = allObjMap.get(key);
                            Method getmethod = sbObj.getClass().getMethod("getBlPntCoords") ;
                            // The setter is looked up with the getter's return type as its
                            // parameter type, so the property type (for example a Set) never has
                            // to be named here. The collected HashSet must be assignable to it.
                            Method method = sbObj.getClass().getMethod("setBlPntCoords", getmethod.getReturnType()) ;
                            method.invoke(sbObj, pntSet);
                            allObjMap.put(key, sbObj);
                        }
                    }
                }

                Set<String> areakeySet = areaSetMap.keySet();
                Iterator<String> areaIterator = areakeySet.iterator();
                while (areaIterator.hasNext()) {
                    String key = areaIterator.next();
                    Set areaSet = areaSetMap.get(key);
                    if(areaSet!=null && areaSet.size()>0){
                        if(allObjMap.containsKey(key) && allObjMap.get(key)!=null){
                            Object sbObj = allObjMap.get(key);
                            Method getmethod = sbObj.getClass().getMethod("getBlSurveyAreas") ;
                            Method method = sbObj.getClass().getMethod("setBlSurveyAreas", getmethod.getReturnType()) ;
                            // Survey areas are attached the same way as points. The put writes
                            // back the same reference under the same key.
                            method.invoke(sbObj, areaSet);
                            allObjMap.put(key, sbObj);
                        }
                    }
                }

            }
            System.out.println("完成解析勘测定界面积字段信息操作！");
        }catch (Exception e){
            e.printStackTrace();
        }

        return allObjMap;
    }

    /**
     * 删除不完整数据，安置农户，勘测定界，地块数据不对应的数据
     * @param allObjMap
     * @return
     */
    public static LinkedHashMap<String, Object> removeIncompleteData(LinkedHashMap<String, Object> allObjMap)throws Exception{
        try{
            if(allObjMap!=null && allObjMap.entrySet().size()>0) {
                LinkedHashMap<String,Object> dkidMap = new LinkedHashMap<String, Object>();
                LinkedHashMap<String,Object> sbidMap = new LinkedHashMap<String, Object>();
                LinkedHashMap<String,Object> rsForidMap = new LinkedHashMap<String, Object>();
                Set<String> keySet = allObjMap.keySet();
                Iterator<String> iterator = keySet.iterator();
                while (iterator.hasNext()) {
                    //数据所属对象
                    String key = iterator.next();
                    if(StringUtils.indexOf(key,sbPojoName)>-1){
                        // The class-name prefix is stripped so the three id maps share one id
                        // space. This is what makes a survey-bound id directly comparable with a
                        // building-land item id.
                        key = key.replaceAll(sbPojoName+"_","");
                        sbidMap.put(key, allObjMap.get(sbPojoName+"_"+key));
                        continue;
                    }
                    if(StringUtils.indexOf(key,dkPojoName)>-1){
                        key = key.replaceAll(dkPojoName+"_","");
                        dkidMap.put(key, allObjMap.get(dkPojoName+"_"+key));
                        continue;
                    }
                    if(StringUtils.indexOf(key,rfPojoName)>-1){
                        key = key.replaceAll(rfPojoName+"_","");
                        rsForidMap.put(key, allObjMap.get(rfPojoName+"_"+key));
                        continue;
                    }
                }
                //勘测定界数据处理
                for(String key : sbidMap.keySet()){
                    // A survey bound is kept only when a building-land item exists under the same
                    // id. Items themselves are never removed by this pass.
                    if(!dkidMap.containsKey(key)){
                        allObjMap.remove(sbPojoName+"_"+key);
                    }
                }
                //安置农户数据处理
                for(String key : rsForidMap.keySet()){
                    Object obj = rsForidMap.get(key);
                    // A resettled-farmer entry is kept only when getProId() returns a non-blank
                    // value that is also an item id. A null or blank value removes it. A null
                    // entry throws, and the outer catch then ends the pass early.
                    Method method = obj.getClass().getMethod("getProId") ;
                    Object objValue = method.invoke(obj);
                    if(objValue!=null && !StringUtils.isBlank(objValue.toString())){
                        if(!dkidMap.containsKey(objValue.toString())){
                            allObjMap.remove(rfPojoName+"_"+key);
                        }
                    }else{
                        allObjMap.remove(rfPojoName+"_"+key);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return allObjMap;
    }

    /**
     * 下划线字段名转成属性名
     * @param upperColumnName
     * @return
     */
    public static String getLowerColumnName(String upperColumnName){
        // Without an underscore the whole name is just lower-cased. Otherwise the first segment is
        // lower-cased and each later segment keeps its first character as given: "SB_ID" becomes
        // "sbId", but "sb_id" becomes "sbid". An empty segment from consecutive underscores makes
        // substring(0, 1) throw.
        String lowerColumnName = upperColumnName.toLowerCase();
        if(upperColumnName.indexOf("_")>-1){
            lowerColumnName = "";
            String[] parts = upperColumnName.split("_");
            lowerColumnName += parts[0].toLowerCase();
            for(int i=1;i<parts.length;i++){
                lowerColumnName += parts[i].substring(0, 1) + parts[i].substring(1,parts[i].length()).toLowerCase();
            }
        }
        return lowerColumnName;
    }

    /**
     * 字段转属性名称
     * @param name
     * @param first  是否首字母大写
     * @return
     */
    public static String unAddUnderscores(String name, boolean first) {
        // The name is lower-cased, then each underscore is removed and the character after it
        // upper-cased. With first set, the leading character is upper-cased too. Example:
        // "REQUISITION_AREA" with first=true gives "RequisitionArea", and with first=false gives
        // "requisitionArea".
        StringBuilder sb = new StringBuilder(name.toLowerCase());
        for (int i = 0; i < sb.length(); i++) {
            if (i != 0 && sb.charAt(i - 1) == '_') {
                sb.replace(i - 1, i + 1, "" + Character.toUpperCase(sb.charAt(i)));
            } else if (first && i == 0) {//首字母大写
                sb.replace(0, 1, "" + Character.toUpperCase(sb.charAt(i)));
            }
        }
        // When the first segment is a single letter, the leading character is forced back to lower
        // case even with first=true. Example: "X_COORD" gives "xCoord", so the setter name becomes
        // "setxCoord".
        if(name.indexOf("_")==1 ){ //二位字母的表达式单独处理,第一个字母会小写
            sb.replace(0, 1, "" + Character.toLowerCase(sb.charAt(0)));
        }
        return sb.toString();
    }

    /**
     * 根据方法名给象属性赋值
     * @param methodName 设置属性方法名称
     * @param xmlDataRow xml模板中当前遍历节点的属性
     * @param refColumnName 对应配置文件中，属性数据对应的xml中的标签名
     * @param parameterType set方法类型
     * @param extensionMethod 扩展方法名称
     * @return obj
     */
    public static Object getObjValueByMethodName(LinkedHashMap<String, Object> allObjMap,String methodName,LinkedHashMap<String, String> xmlDataRow,String refColumnName,String parameterType,String extensionMethod,String defaultValue,Double calculation){
        Object xmlDataObjValue = null;
        try{
            // Null when the row lacks refColumnName. The extension branch passes that null on, and
            // the parsing branch treats it as blank.
            String xmlDataValue = xmlDataRow.get(refColumnName);//xml模板中当前遍历节点的属性值
            //方法存在，先执行扩展方法
            if(StringUtils.isNotBlank(extensionMethod)){
                ProvinceReportExtensionUtil provinceReportExtensionUtil = new ProvinceReportExtensionUtil();
                // The extension lookup uses the runtime classes of the arguments with exact
                // matching, so an extension method must declare exactly (String, LinkedHashMap,
                // LinkedHashMap). A null value is given String.class so that the lookup still
                // matches. On this branch defaultValue and calculation are ignored.
                Object[] args = {xmlDataValue,allObjMap,xmlDataRow};//扩展方法所要使用的参数值
                //生成扩展方法参数类型Class[]参数
                Class<?>[] argsClass = new Class[args.length];
                for (int i = 0, j = args.length; i < j; i++) {
                    if (args[i]!=null){
                        argsClass[i] = args[i].getClass();
                    }else{
                        argsClass[i] = String.class;
                    }
                }
                Method method = ProvinceReportExtensionUtil.class.getMethod(extensionMethod,argsClass);//获取扩展方法
                xmlDataObjValue = method.invoke(provinceReportExtensionUtil,args);//调用扩展方法,不考虑扩展方法返回空的情况
            }else{
                //方法存在，优先使用扩展方法，无扩展方法getValue 使用默认值给属性赋值
                if(StringUtils.isBlank(xmlDataValue) && StringUtils.isNotBlank(defaultValue)){
                    xmlDataValue = defaultValue;
                }
                //获取xml节点属性值，为空则不分配对象属性值
                if(StringUtils.isNotBlank(xmlDataValue) ){
                    //如果此时有计算系数，进行计算
                    if(calculation != null && calculation>0){
                        if("java.lang.Integer".equals(parameterType)){
                            xmlDataObjValue = (int)(Integer.parseInt(xmlDataValue)*calculation);
                        }else if("int".equals(parameterType)){
                            xmlDataObjValue = (int)(Integer.parseInt(xmlDataValue)*calculation);
                        }else if("java.lang.Long".equals(parameterType)){
                            xmlDataObjValue = (long)(Long.parseLong(xmlDataValue)*calculation);
                        }else if("java.lang.Double".equals(parameterType)){
                            xmlDataObjValue = CommonUtil.StringToDouble(xmlDataValue,8,false)*calculation;
                        }else if("java.lang.Float".equals(parameterType)){
                            xmlDataObjValue = (float)(Float.parseFloat(xmlDataValue)*calculation);
                        }else if("java.math.BigDecimal".equals(parameterType)){
                            xmlDataObjValue = BigDecimal.valueOf(Double.parseDouble(xmlDataValue)*calculation);
                        }else{
                            // Other target types are first reduced through
                            // PublicUtil.getNumberStr. The scaled value is then formatted back to
                            // a string with CommonUtil.DoubleToString(…, 8).
                            xmlDataValue = PublicUtil.getNumberStr(xmlDataValue);
                            if(StringUtils.isNotBlank(xmlDataValue)){
                                xmlDataObjValue = CommonUtil.DoubleToString(Double.valueOf(Double.valueOf(xmlDataValue)*calculation),8);
                            }
                        }
                    }else{
                        //无计算
                        if("java.util.Date".equals(parameterType)){
                            // CalendarUtil.formateDateToStr is used for its Date result. The
                            // java.sql.Date branch below wraps that Date's epoch milliseconds.
                            xmlDataObjValue = CalendarUtil.formateDateToStr(xmlDataValue);
                        }else if("java.lang.String".equals(parameterType)){
                            xmlDataObjValue = xmlDataValue;
                        }else if("java.sql.Date".equals(parameterType)){
                            xmlDataObjValue = new Date(CalendarUtil.formateDateToStr(xmlDataValue).getTime());
                        }else if("java.lang.Integer".equals(parameterType)){
                            xmlDataObjValue = Integer.parseInt(xmlDataValue);
                        }else if("int".equals(parameterType)){
                            xmlDataObjValue = Integer.parseInt(xmlDataValue);
                        }else if("java.lang.Long".equals(parameterType)){
                            xmlDataObjValue = Long.parseLong(xmlDataValue);
                        }else if("java.lang.Double".equals(parameterType)){
                            xmlDataObjValue = CommonUtil.StringToDouble(xmlDataValue,8,false);
                        }else if("java.lang.Float".equals(parameterType)){
                            xmlDataObjValue = Float.parseFloat(xmlDataValue);
                        }else if("java.math.BigDecimal".equals(parameterType)){
                            xmlDataObjValue = BigDecimal.valueOf(Double.parseDouble(xmlDataValue));
                        }else{
                            // Other type names, including primitive names such as "double" or
                            // "long", fall here and receive the raw string. Parse failures are
                            // caught and logged with methodName, and the method returns null.
                            xmlDataObjValue = xmlDataValue;
                        }
                    }
                }
            }
        }catch (Exception e){
            System.out.println(methodName+"赋值出现异常");
            e.printStackTrace();
        }
        return xmlDataObjValue;
    }

    /**
     * 根据方法名给象属性赋值
     * @param extensionMethod 扩展方法名称
     * @return obj
     */
    public static Object getObjValueByMethodName(LinkedHashMap<String, Object> allObjMap,String methodName,LinkedHashMap<String, String> xmlDataRow,String extensionMethod){
        Object xmlDataObjValue = null;
        try{
            //方法存在，先执行扩展方法
            if(StringUtils.isNotBlank(extensionMethod)){
                ProvinceReportExtensionUtil provinceReportExtensionUtil = new ProvinceReportExtensionUtil();
                // This overload passes only the two maps, so its extension methods must declare
                // exactly (LinkedHashMap, LinkedHashMap). A null argument fails in getClass();
                // that failure is caught, and the method returns null.
                Object[] args = {allObjMap,xmlDataRow};//扩展方法所要使用的参数值
                //生成扩展方法参数类型Class[]参数
                Class<?>[] argsClass = new Class[args.length];
                for (int i = 0, j = args.length; i < j; i++) {
                    argsClass[i] = args[i].getClass();
                }
                Method method = ProvinceReportExtensionUtil.class.getMethod(extensionMethod,argsClass);//获取扩展方法
                xmlDataObjValue = method.invoke(provinceReportExtensionUtil,args);//调用扩展方法,不考虑扩展方法返回空的情况
            }
        }catch (Exception e){
            System.out.println(methodName+"赋值出现异常");
            e.printStackTrace();
        }
        return xmlDataObjValue;
    }

    /**
     * 报批类型转换方法
     * @param xmlDataValue
     * @return
     * @throws Exception
     */
    public static String getProjTypeByProvinceFile(String xmlDataValue)throws Exception{
        String xmlDataObjValue = null;
        try{
            // Any value containing Bplx.DDXZ's display name maps to DDXZ's code (getBm). All other
            // values, including null and blank, map to PCXM's code.
            if(StringUtils.isNotBlank(xmlDataValue) && StringUtils.indexOf(xmlDataValue,BuildlandConstants.Bplx.DDXZ.getMc())>-1){
                xmlDataObjValue = BuildlandConstants.Bplx.DDXZ.getBm();
            }else{
                xmlDataObjValue = BuildlandConstants.Bplx.PCXM.getBm();
            }
        }catch (Exception e){
            System.out.println("报批类型转换方法赋值出现异常!");
            e.printStackTrace();
        }

        return xmlDataObjValue;
    }

    /**
     * 根据扩展方法给象属性赋值
     * @param extensionMethod 扩展方法名称
     * @return obj
     */
    public static Object initObjectByExtensionMethod(LinkedHashMap<String, Object> allObjMap, LinkedHashMap<String, Data> xmlDataMap,
                                                         LinkedHashMap<String, Column> columnMap,String extensionMethod,String unZipDir){
        Object xmlDataObjValue = null;
        try{
            //方法存在，先执行扩展方法
            if(StringUtils.isNotBlank(extensionMethod)){
                ProvinceReportExtensionUtil provinceReportExtensionUtil = new ProvinceReportExtensionUtil();
                // The four arguments determine the signature by their runtime classes, so the
                // target must declare (LinkedHashMap, LinkedHashMap, LinkedHashMap, String), as
                // extensionMethodInitFileList does. Invoking a static method through an instance
                // is allowed. A void target makes the result null, and a null argument fails in
                // getClass() and is logged.
                Object[] args = {allObjMap,xmlDataMap,columnMap,unZipDir};//扩展方法所要使用的参数值
                //生成扩展方法参数类型Class[]参数
                Class<?>[] argsClass = new Class[args.length];
                for (int i = 0, j = args.length; i < j; i++) {
                    argsClass[i] = args[i].getClass();
                }

                Method method = ProvinceReportExtensionUtil.class.getMethod(extensionMethod,argsClass);//获取扩展方法
                xmlDataObjValue = method.invoke(provinceReportExtensionUtil,args);//调用扩展方法,不考虑扩展方法返回空的情况
            }
        }catch (Exception e){
            System.out.println(extensionMethod+"方法执行出现异常");
            e.printStackTrace();
        }
        return xmlDataObjValue;
    }

    /**
     * 根据导入的文件列表，在文件中心创建项目资料节点并上传文件
     * @param allObjMap 解析后的map数据
     * @param xmlDataMap  解析后xml的map数据
     * @param columnMap  配置文件中columnMap节点中数据
     */
    public static void extensionMethodInitFileList(LinkedHashMap<String, Object> allObjMap, LinkedHashMap<String, Data> xmlDataMap,
                                                     LinkedHashMap<String, Column> columnMap,String unZipDir){
        //数据检查
        if(allObjMap==null || allObjMap.get("PROID")==null || xmlDataMap==null || columnMap==null || unZipDir==null){
            // Nothing is uploaded without a PROID in the shared map, since it names the project
            // node.
            return;
        }

        //下标 和中间表文件实体类中的linkedhashmap参数匹配
        LinkedHashMap<Integer,LinkedHashMap<String, String>> tempRowObjMap = new LinkedHashMap<Integer,LinkedHashMap<String, String>>();
        //获取配置文件中columns节点数据
        Set<String> templateColumns = columnMap.keySet();
        Iterator<String> templateColumnIterator = templateColumns.iterator();
        while(templateColumnIterator.hasNext()){
            String templateColumnName = templateColumnIterator.next();
            Column templateColumn = columnMap.get(templateColumnName);//xml转换模板配置信息
            String refDataName = templateColumn.getREFDATANAME();
            String refColumnName = templateColumn.getREF_COLUMN_NAME();
            if(StringUtils.isNotBlank(refDataName)){
                Data xmlData = xmlDataMap.get(refDataName);
                if(xmlData!=null && xmlData.getRowList()!=null && xmlData.getRowList().size()>0){
                    for(int i=0;i<xmlData.getRowList().size();i++){
                        LinkedHashMap<String, String> xmlDataRow = xmlData.getRowList().get(i);
                        if(xmlDataRow==null || xmlDataRow.isEmpty()){
                            continue;
                        }
                        LinkedHashMap<String,String> map = tempRowObjMap.get(i);
                        if(map==null){
                            map = new LinkedHashMap<String, String>();
                        }
                        // A column missing from the row stores null. A later template column with
                        // the same name overwrites the earlier value for that row.
                        map.put(templateColumnName,xmlDataRow.get(refColumnName));
                        tempRowObjMap.put(i,map);
                    }
                }
            }
        }
        initProjFileCenterNodeByImportZip(allObjMap.get("PROID").toString(),tempRowObjMap,unZipDir);
    }

    /**
     * 导入提供份目录，在文件中心创建节点
     * @param proID
     * @param tempRowObjMap
     */
    private static void initProjFileCenterNodeByImportZip(String proID,LinkedHashMap<Integer,LinkedHashMap<String, String>> tempRowObjMap,String unZipDir){
        //校验数据
        if(StringUtils.isBlank(proID) || tempRowObjMap==null || StringUtils.isBlank(unZipDir)){
            return;
        }

        Space space = null;
        try {
            NodeService nodeService = PlatformHelper.getNodeService();
            FileService fileService = PlatformHelper.getFileService();

            // The project node is looked up under the "WORK_FLOW_STUFF" workspace by the PROID
            // string. Each attachment folder is created beneath that node's id.
            space = nodeService.getWorkSpace("WORK_FLOW_STUFF",true);
            Node prjNode = nodeService.getNode(space.getId(), proID, true);
            Integer nodeId = prjNode.getId();

            nodeService.getToken(prjNode);//点token

            //遍历需要导入的资料目录
            for(Map.Entry<Integer, LinkedHashMap<String, String>> entry : tempRowObjMap.entrySet()){
                LinkedHashMap<String, String> map = entry.getValue();
                // Rows without INFO or FILE_NAME are skipped. INFO names the folder, FILE_NAME is
                // searched for anywhere under unZipDir, and CLASS_NAME becomes the description of
                // the uploaded node.
                String INFO = map.get("INFO");
                String CLASS_NAME = map.get("CLASS_NAME");
                String FILE_NAME = map.get("FILE_NAME");

                if(StringUtils.isNotBlank(INFO) && StringUtils.isNotBlank(FILE_NAME)){
                    Node folderNode = FileUtil.getOrCreateNode(nodeId, INFO, nodeService);
                    if(folderNode!=null){
                        String tmpFilePath = FileUtil.findFileByName(unZipDir,FILE_NAME);
                        if(StringUtils.isNotBlank(tmpFilePath)){
                            File file = new File(tmpFilePath);
                            if(file.exists()) {
                                Node childNode = fileService.uploadFile(file, folderNode.getId(), FILE_NAME, null,true,false);
                                childNode.setDescription(CLASS_NAME);
                                // The description is set after upload, so the node must be saved
                                // again for it to persist.
                                nodeService.save(childNode);
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            // Any exception stops the loop, so later rows are not uploaded. Only the message is
            // printed, not the stack trace.
            System.out.println("文件中心异常："+e.getMessage());
        }
    }
}
