/*
 * Copies records from a land-exchange XML response into entity tables. save and saveSt parse the
 * XML, pick from each Data element the primary and sub-table records whose GD_GUID or ZD_GUID
 * equals guid, and pass each to saveSet or saveSetSt. These map the table name to an entity class
 * under PACKAGEPATH, fill it through its setters after converting each attribute value to the
 * parameter type, then persist it by a per-table rule. save keys rows by the caller's gyid and
 * proid; saveSt writes the St entities keyed only by guid. Parse errors and failures inside a Data
 * element are logged, not thrown.
 */
package cn.syvatec.buildland.exchange.province.webservice;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyCrgyKz;
import cn.syvatec.buildland.entity.GyCrgyKzSt;
import cn.syvatec.buildland.entity.GyCrjZfyd;
import cn.syvatec.buildland.entity.GyCrjZfydSt;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmSt;
import cn.syvatec.buildland.entity.GyGdxmStRel;
import cn.syvatec.buildland.entity.GyHbgyKz;
import cn.syvatec.buildland.entity.GyHbgyKzSt;
import cn.syvatec.buildland.entity.GyJttdKz;
import cn.syvatec.buildland.entity.GyJttdKzSt;
import cn.syvatec.buildland.entity.GyQtgyKz;
import cn.syvatec.buildland.entity.GyQtgyKzSt;
import cn.syvatec.buildland.entity.SzdType;
import cn.syvatec.buildland.service.GyCrgyKzService;
import cn.syvatec.buildland.service.GyCrgyKzStService;
import cn.syvatec.buildland.service.GyCrjZfydService;
import cn.syvatec.buildland.service.GyCrjZfydStService;
import cn.syvatec.buildland.service.GyGdxmService;
import cn.syvatec.buildland.service.GyHbgyKzService;
import cn.syvatec.buildland.service.GyHbgyKzStService;
import cn.syvatec.buildland.service.SzdTypeService;

import com.gtis.common.util.CommonUtil;
import com.gtis.common.util.UUIDGenerator;

import java.io.StringReader;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.dom4j.tree.DefaultAttribute;
import org.dom4j.tree.DefaultElement;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.xml.sax.SAXException;

/**
 * @Title:XmlServiceImpl
 * @Project:buildland
 * @Description: xml数据写入实现
 */
@Service
public class XmlServiceImpl implements XmlService {

    /**
     * Every insert and update below goes through baseDao; the injected services are used only for
     * lookups and for the zfyd deletes.
     */
    @Autowired
    BaseDao baseDao;
    @Autowired
    GyCrgyKzService crgyKzService;
    @Autowired
    GyCrgyKzStService crgyKzStService;
    @Autowired
    GyCrjZfydService crjZfydService;
    @Autowired
    GyCrjZfydStService crjZfydStService;
    @Autowired
    GyHbgyKzService hbgyKzService;
    @Autowired
    GyHbgyKzStService hbgyKzStService;
    @Autowired
    GyGdxmService gdxmService;
    @Autowired
    SzdTypeService szdTypeService;
    protected Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Package prefix for Class.forName in saveSet and saveSetSt; an entity that a table name
     * resolves to must sit directly in this package, or the record is skipped with a warning.
     */
    private final String PACKAGEPATH = "cn.syvatec.buildland.entity";

    /**
     * guid selects the records and is written into their GD_GUID/ZD_GUID setters; gyid becomes the
     * gyId of every row written, and the proid parameter is stored only on gdxm. A Data element
     * without PRI_TABLE_DATA gives a null priNode, and the exception that follows is outside both
     * catches, so it reaches the caller.
     */
    @Override
    public void save(String xml,String guid,String gyid,String proid){
        // Existing zfyd rows for this gyid are removed once the XML has parsed. They are gone even
        // if the XML has no matching record.
        Document document = null;
        try {
            document = parseXml(xml);
            if(StringUtils.isNotBlank(gyid)){
                crjZfydService.deleteGyCrjZfydByProid(gyid);
            }
            // '//' finds Data elements under LandjsResponse at any depth; each is processed on its
            // own, so one element's failure does not stop the next.
            List<Node> nodeList = document.selectNodes("//LandjsResponse/Data");
            for(Node node : nodeList){
                Node priNode = node.selectSingleNode("PRI_TABLE_DATA");
                // Only the first matching record is used, and ZD_GUID is tried only when no
                // record's GD_GUID equals guid.
                Node priRecord = priNode.selectSingleNode("RECORD[@GD_GUID='" + guid+"']");
                if (priRecord == null){
                    priRecord = priNode.selectSingleNode("RECORD[@ZD_GUID='" + guid+"']");
                }
                // An exception here abandons the rest of this Data element, including sub-tables
                // not yet visited; rows already written by earlier saveSet calls are not undone by
                // this catch.
                try {
                    if(priRecord != null){
                        // The table name comes from the tableName attribute of PRI_TABLE_DATA, not
                        // of the record; the primary record is stored before any sub-table record.
                        saveSet("" + ((DefaultElement) priNode).attribute("tableName").getData(), priRecord, guid,proid,gyid);
                        // Sub-tables are read only when a primary record matched, so sub-records
                        // for a guid without a primary record are ignored.
                        List<Node> subNodes = node.selectNodes("SUB_TABLE_DATA");
                        for(Node subNode : subNodes){
                            // Unlike the primary lookup, every matching record in a sub-table is
                            // saved; the ZD_GUID fallback is used only when no GD_GUID record
                            // exists in that sub-table.
                            List<Node> subRecords = subNode.selectNodes("RECORD[@GD_GUID='" + guid+"']");
                            if (subRecords == null || subRecords.size() == 0){
                                subRecords = subNode.selectNodes("RECORD[@ZD_GUID='" + guid+"']");
                            }
                            if(subRecords != null && subRecords.size() != 0){
                                for(Node subRecord : subRecords){
                                    saveSet("" + ((DefaultElement) subNode).attribute("tableName").getData(), subRecord, guid,proid,gyid);
                                }
                            }
                        }
                    }
                }  catch (Exception e) {
                    logger.error("insert error:{}",e.getMessage());
                }
            }
        } catch (DocumentException e) {
            logger.error("xml parse failure,error:{}",e.getMessage());
        }
    }

    /**
     * 解析xml，禁止DOCTYPE以防外部实体注入
     */
    private Document parseXml(String xml) throws DocumentException {
        SAXReader reader = new SAXReader();
        try {
            // If the parser does not support this feature, a warning is logged and the XML is
            // still read, without the DOCTYPE ban.
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (SAXException e) {
            logger.warn("xml parser feature not supported,error:{}",e.getMessage());
        }
        return reader.read(new StringReader(xml));
    }

    /**
     * Builds one entity from a record and persists it by table name, returning the entity, or null
     * when the class is missing, cannot be instantiated, or a setter rejects a value. All setters
     * run before any write, so these failures store nothing for the record. Tables without a
     * branch below are built but not stored.
     */
    @Transactional
    private Object saveSet(String tableName, Node node, String gdGuid, String proid, String gyid) throws Exception {
        Class objClass = null;
        try {
            // T_CRGY_KZ becomes GyCrgyKz, so the class looked up is
            // cn.syvatec.buildland.entity.GyCrgyKz.
            String singleClassName = unAddUnderscores(tableName, true);
            String className = PACKAGEPATH + "." + singleClassName;
            objClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            logger.warn("class not found [" + PACKAGEPATH + "." + unAddUnderscores(tableName, true) + "],error:{}",e.getMessage());
            return null;
        }
        // getDeclaredMethods lists only methods declared by the entity class itself, so setters
        // inherited from a superclass are never matched; attributes with no matching setter are
        // ignored.
        Method[] objMethods = objClass.getDeclaredMethods();
        Object obj = null;
        try {
            obj = objClass.newInstance();
        } catch (Exception e) {
            logger.error("init object failure [" + PACKAGEPATH + "." + unAddUnderscores(tableName, true) + "],error:{}" ,e.getMessage());
            return null;
        }
        List<DefaultAttribute> attributeList = ((DefaultElement)node).attributes();
        for(DefaultAttribute attribute : attributeList){
            String attrName = attribute.getName();
            String attrValue = "" + attribute.getValue();
            for (Method method : objMethods){
                // Attribute TD_YT maps to setTdYt and GD_GUID to setGdGuid; every declared method
                // with that exact name is invoked, so overloads would all be called.
                String methodName = "set" + unAddUnderscores(attrName, true);
                // GD_GUID and ZD_GUID setters receive the caller's guid rather than the attribute
                // text; when a record carries both attributes, both are set to guid, even the one
                // that did not match.
                if((attrName.equals("GD_GUID")||attrName.equals("ZD_GUID")) && methodName.equals(method.getName())){
                    method.invoke(obj,gdGuid);
                }
                else if (methodName.equals(method.getName())) {
                    Object value = null;
                    // Blank values skip the setter, so the field keeps its constructor default.
                    if(StringUtils.isNotBlank(attrValue)){
                        // Conversion runs outside the try: a parse error such as
                        // NumberFormatException escapes saveSet and ends the whole Data element in
                        // the caller, whereas a failing invoke only drops this record.
                        value = getObjValue(method,attrValue);
                        try{
                            method.invoke(obj,value);
                        }catch (Exception e){
                            logger.error(methodName+" failure [" + attrValue + "],error:{}" ,e.getMessage());
                            return null;
                        }
                    }
                }
            }
        }
        //gdxm插入
        if(tableName.equals("T_GDXM")){
            GyGdxm gdxm = (GyGdxm)obj;
            System.out.println("***********gyid:" + gyid);
            System.out.println("***********proid:" + proid);
            System.out.println("***********gdGuid:" + gdGuid);
            gdxm.setGyId(gyid);
            gdxm.setProid(proid);
            gdxm.setGdGuid(gdGuid);
            String tdyt = gdxm.getTdYt();
            // Only all-digit codes three digits long or starting with 061 are translated through
            // the tdyt_old dictionary: 071 and 0611 are looked up, while 0711 or 07a stay as they
            // are.
            if(StringUtils.isNotBlank(tdyt) && isNumeric(tdyt) &&(tdyt.length() == 3 ||tdyt.startsWith("061"))){
                SzdType szdType = szdTypeService.findByTypeAndDm("tdyt_old", tdyt);
                if(null != szdType){
                    // A missing dictionary entry leaves the code unchanged; a found name is stored
                    // with full-width spaces and ├ characters stripped.
                    gdxm.setTdYt(szdType.getMc().replace("　", "").replace("├", ""));
                }
            }
            baseDao.update(gdxm);
        }
        //crgy插入
        if(tableName.equals("T_CRGY_KZ")){
            // Upsert keyed on gyid: an existing row lends its crkzId so update overwrites it,
            // otherwise a new UUID is assigned and the row inserted.
            GyCrgyKz temp = crgyKzService.findByGyId(gyid);
            GyCrgyKz crgyKz = (GyCrgyKz)obj;
            crgyKz.setGyId(gyid);
            if(null != temp){
                crgyKz.setCrkzId(temp.getCrkzId());
                baseDao.update(crgyKz);
            }else{
                crgyKz.setCrkzId(UUIDGenerator.generate());
                baseDao.save(crgyKz);
            }
        }
        //hbgy插入
        if(tableName.equals("T_HBGY_KZ")){
            GyHbgyKz temp = hbgyKzService.findByGyId(gyid);
            GyHbgyKz hbgyKz = (GyHbgyKz)obj;
            hbgyKz.setGyId(gyid);
            if (null != temp){
                hbgyKz.setHbkzId(temp.getHbkzId());
                baseDao.update(hbgyKz);
            }else{
                hbgyKz.setHbkzId(UUIDGenerator.generate());
                baseDao.save(hbgyKz);
            }
        }
        //jttd插入
        if(tableName.equals("T_JTTD_KZ")){
            GyJttdKz jttdKz = (GyJttdKz)obj;
            jttdKz.setGyId(gyid);
            // The id is set to gyid itself, so repeated imports for a gyid target the same row; it
            // is written with update without a prior lookup.
            jttdKz.setJttdId(gyid);
            baseDao.update(jttdKz);
        }
        //qtgy插入
        if(tableName.equals("T_QTGY_KZ")){
            GyQtgyKz qtgyKz = (GyQtgyKz)obj;
            qtgyKz.setQtgyId(gyid);
            qtgyKz.setGyId(gyid);
            baseDao.update(qtgyKz);
        }
        //crjZfyd插入
        if(tableName.equals("T_CRJ_ZFYD")){
            GyCrjZfyd crjZfyd = (GyCrjZfyd)obj;
            // Each call inserts under a fresh UUID; repeated imports avoid duplicates only through
            // the delete done at the start of save.
            crjZfyd.setCrjId(UUIDGenerator.generate());
            crjZfyd.setGyId(gyid);
            baseDao.save(crjZfyd);
        }
        return obj;
    }

    /**
     * 正则判断是否为数字
     */
    private boolean isNumeric(String str) {
        // [0-9]* also matches the empty string and accepts only ASCII digits; the caller checks
        // isNotBlank first.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Converts attribute text to the type of the setter's first parameter, chosen by the type's
     * name; blank text gives null.
     */
    private Object getObjValue(Method method, String attrValue) {
        Object value = null;
        if(StringUtils.isNotBlank(attrValue)){
            if("java.lang.Integer".equals(method.getParameterTypes()[0].getName())){
                value = Integer.parseInt(attrValue);
            }
            else if("int".equals(method.getParameterTypes()[0].getName())){
                value = Integer.parseInt(attrValue);
            }
            else if("java.lang.Long".equals(method.getParameterTypes()[0].getName())){
                value = Long.parseLong(attrValue);
            }
            else if("java.lang.Double".equals(method.getParameterTypes()[0].getName())){
                value = Double.parseDouble(attrValue);
            }
            else if("java.lang.Float".equals(method.getParameterTypes()[0].getName())){
                value = Float.parseFloat(attrValue);
            }
            else if("java.math.BigDecimal".equals(method.getParameterTypes()[0].getName())){
                // Goes through double, so precision is that of a double: 12.5 stays 12.5, but
                // 12345678901234567890 becomes 1.2345678901234567E+19.
                value = BigDecimal.valueOf(Double.parseDouble(attrValue));
            }
            else if("java.util.Date".equals(method.getParameterTypes()[0].getName())){
                value = CommonUtil.formateDateToStr(attrValue);
            }
            else if("java.lang.String".equals(method.getParameterTypes()[0].getName())){
                value = attrValue;
            }
            else if("java.sql.Date".equals(method.getParameterTypes()[0].getName())){
                // java.sql.Date is built from the getTime() of the same CommonUtil result used for
                // java.util.Date.
                value = new java.sql.Date(CommonUtil.formateDateToStr(attrValue).getTime());
            }
            else {
                // Any other type, including primitives except int, gets the raw String; invoke
                // then throws, and saveSet logs it and drops the record.
                value = attrValue;
            }
        }
        return value;
    }

    /**
     * Same flow as save, but guid alone keys the St rows and the deletion, and records go to
     * saveSetSt.
     */
    @Override
    public void saveSt(String xml,String guid){
        // Existing zfyd St rows for this guid are removed once the XML has parsed.
        Document document = null;
        try {
            document = parseXml(xml);
            if(StringUtils.isNotBlank(guid)){
                crjZfydStService.deleteGyCrjZfydStByProid(guid);
            }
            List<Node> nodeList = document.selectNodes("//LandjsResponse/Data");
            for(Node node : nodeList){
                Node priNode = node.selectSingleNode("PRI_TABLE_DATA");
                Node priRecord = priNode.selectSingleNode("RECORD[@GD_GUID='" + guid+"']");
                if (priRecord == null){
                    priRecord = priNode.selectSingleNode("RECORD[@ZD_GUID='" + guid+"']");
                }
                try {
                    if(priRecord != null){
                        saveSetSt("" + ((DefaultElement) priNode).attribute("tableName").getData(), priRecord, guid);
                        List<Node> subNodes = node.selectNodes("SUB_TABLE_DATA");
                        for(Node subNode : subNodes){
                            List<Node> subRecords = subNode.selectNodes("RECORD[@GD_GUID='" + guid+"']");
                            if (subRecords == null || subRecords.size() == 0){
                                subRecords = subNode.selectNodes("RECORD[@ZD_GUID='" + guid+"']");
                            }
                            if(subRecords != null && subRecords.size() != 0){
                                for(Node subRecord : subRecords){
                                    saveSetSt("" + ((DefaultElement) subNode).attribute("tableName").getData(), subRecord, guid);
                                }
                            }
                        }
                    }
                }  catch (Exception e) {
                    logger.error("insert error:{}",e.getMessage());
                }
            }
        } catch (DocumentException e) {
            logger.error("xml parse failure,error:{}",e.getMessage());
        }
    }

    /**
     * Works like saveSet but resolves the table name to the St entity through unAddUnderscoresSt;
     * setter names still use the plain conversion, since attribute names are the same for both.
     */
    @Transactional
    private Object saveSetSt(String tableName, Node node, String gdGuid) throws Exception {
        Class objClass = null;
        try {
            String singleClassName = unAddUnderscoresSt(tableName, true);
            String className = PACKAGEPATH + "." + singleClassName;
            objClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            logger.warn("class not found [" + PACKAGEPATH + "." + unAddUnderscoresSt(tableName, true) + "],error:{}",e.getMessage());
            return null;
        }
        Method[] objMethods = objClass.getDeclaredMethods();
        Object obj = null;
        try {
            obj = objClass.newInstance();
        } catch (Exception e) {
            logger.error("init object failure [" + PACKAGEPATH + "." + unAddUnderscoresSt(tableName, true) + "],error:{}" ,e.getMessage());
            return null;
        }
        List<DefaultAttribute> attributeList = ((DefaultElement)node).attributes();
        for(DefaultAttribute attribute : attributeList){
            String attrName = attribute.getName();
            String attrValue = "" + attribute.getValue();
            for (Method method : objMethods){
                String methodName = "set" + unAddUnderscores(attrName, true);
                if((attrName.equals("GD_GUID")||attrName.equals("ZD_GUID")) && methodName.equals(method.getName())){
                    method.invoke(obj,gdGuid);
                }
                else if (methodName.equals(method.getName())) {
                    Object value = null;
                    if(StringUtils.isNotBlank(attrValue)){
                        value = getObjValue(method,attrValue);
                        try{
                            method.invoke(obj,value);
                        }catch (Exception e){
                            logger.error(methodName+" failure [" + attrValue + "],error:{}" ,e.getMessage());
                            return null;
                        }
                    }
                }
            }
        }
        //gdxm插入
        if(tableName.equals("T_GDXM")){
            System.out.println("************开始插入省厅合同gdGuid=" + gdGuid);
            GyGdxmSt gdxmSt = (GyGdxmSt)obj;
            // gyId, gdGuid and proid all take guid, so an St contract is identified by the guid it
            // was selected with.
            gdxmSt.setGyId(gdGuid);
            gdxmSt.setGdGuid(gdGuid);
            gdxmSt.setProid(gdGuid);
            // The St contract is always inserted, and a new relation row is added on every call
            // with a nonblank bh.
            baseDao.save(gdxmSt);
            if(StringUtils.isNotBlank(gdxmSt.getBh())){ //按编号关联系统合同
                // Links by bh to the system contract; if none has this bh, gdxm is null, the
                // following call throws, and saveSt's per-element catch logs it after gdxmSt was
                // already passed to save.
                GyGdxm gdxm = gdxmService.findByBh(gdxmSt.getBh());
                GyGdxmStRel relVo = new GyGdxmStRel();
                relVo.setRelId(UUIDGenerator.generate());
                relVo.setGyId(gdxm.getGyId());
                relVo.setGyIdSt(gdxmSt.getGyId());
                System.out.println("************开始插入省厅合同关联表，系统合同gyid=" + gdxm.getGyId());
                baseDao.save(relVo);
            }
        }
        //crgy插入
        if(tableName.equals("T_CRGY_KZ")){
            // Same upsert as in saveSet, keyed on guid instead of gyid.
            GyCrgyKzSt temp = crgyKzStService.findByGyId(gdGuid);
            GyCrgyKzSt crgyKz = (GyCrgyKzSt)obj;
            crgyKz.setGyId(gdGuid);
            if(null != temp){
                crgyKz.setCrkzId(temp.getCrkzId());
                baseDao.update(crgyKz);
            }else{
                crgyKz.setCrkzId(UUIDGenerator.generate());
                baseDao.save(crgyKz);
            }
        }
        //hbgy插入
        if(tableName.equals("T_HBGY_KZ")){
            GyHbgyKzSt temp = hbgyKzStService.findByGyId(gdGuid);
            GyHbgyKzSt hbgyKz = (GyHbgyKzSt)obj;
            hbgyKz.setGyId(gdGuid);
            if (null != temp){
                hbgyKz.setHbkzId(temp.getHbkzId());
                baseDao.update(hbgyKz);
            }else{
                hbgyKz.setHbkzId(UUIDGenerator.generate());
                baseDao.save(hbgyKz);
            }
        }
        //jttd插入
        if(tableName.equals("T_JTTD_KZ")){
            GyJttdKzSt jttdKz = (GyJttdKzSt)obj;
            jttdKz.setGyId(gdGuid);
            jttdKz.setJttdId(gdGuid);
            baseDao.update(jttdKz);
        }
        //qtgy插入
        if(tableName.equals("T_QTGY_KZ")){
            GyQtgyKzSt qtgyKz = (GyQtgyKzSt)obj;
            qtgyKz.setQtgyId(gdGuid);
            qtgyKz.setGyId(gdGuid);
            baseDao.update(qtgyKz);
        }
        //crjZfyd插入
        if(tableName.equals("T_CRJ_ZFYD")){
            GyCrjZfydSt crjZfyd = (GyCrjZfydSt)obj;
            // Fresh UUID each call; duplicates are kept out only by the St delete at the start of
            // saveSt.
            crjZfyd.setCrjId(UUIDGenerator.generate());
            crjZfyd.setGyId(gdGuid);
            baseDao.save(crjZfyd);
        }
        return obj;
    }

    /**
     * Turns camelCase into lower snake case and dots into underscores: gyCrgyKz gives gy_crgy_kz.
     * An underscore is inserted only before an upper-case letter with lower-case on both sides, so
     * the first and last characters and runs like myXMLFile stay joined.
     */
    private String addUnderscores(String name) {
        StringBuilder sb = new StringBuilder(name.replace('.', '_'));
        for (int i = 1; i < sb.length() - 1; i++) {
            if (Character.isLowerCase(sb.charAt(i - 1)) && Character.isUpperCase(sb.charAt(i))
                    && Character.isLowerCase(sb.charAt(i + 1))) {
                sb.insert(i++, '_');
            }
        }
        return sb.toString().toLowerCase();
    }

    /**
     * Reverses snake case: lower-cases the name, drops each underscore and upper-cases the letter
     * after it; with first set it also capitalises the first letter, and a leading T_ then becomes
     * Gy. T_CRGY_KZ gives GyCrgyKz and TD_YT gives TdYt.
     */
    private String unAddUnderscores(String name, boolean first) {
        StringBuilder sb = new StringBuilder(name.toLowerCase());
        for (int i = 0; i < sb.length(); i++) {
            // The buffer shrinks as underscores are removed, so later checks read the edited text;
            // the T test can only see an upper-case T produced earlier in the loop, never one from
            // the input.
            if (i!=0 && sb.charAt(i-1) == '_'&& sb.charAt(i - 2) == 'T')
            sb.replace(i-2, i + 1, "Gy"+ Character.toUpperCase(sb.charAt(i)));
            else if (i!=0 && sb.charAt(i-1) == '_')
                sb.replace(i-1, i + 1, ""+ Character.toUpperCase(sb.charAt(i)));
            else if (first && i == 0)
                sb.replace(0, 1, ""+ Character.toUpperCase(sb.charAt(i)));
        }
        return sb.toString();
    }

    /**
     * Same conversion as unAddUnderscores, then the six listed entity names are mapped to their
     * St classes. Any other table keeps its plain class name.
     */
    private String unAddUnderscoresSt(String name, boolean first) {
        StringBuilder sb = new StringBuilder(name.toLowerCase());
        System.out.println("***********原表名"+name.toLowerCase());
        for (int i = 0; i < sb.length(); i++) {
            if (i!=0 && sb.charAt(i-1) == '_'&& sb.charAt(i - 2) == 'T')
                sb.replace(i-2, i + 1, "Gy"+ Character.toUpperCase(sb.charAt(i)));
            else if (i!=0 && sb.charAt(i-1) == '_')
                sb.replace(i-1, i + 1, ""+ Character.toUpperCase(sb.charAt(i)));
            else if (first && i == 0)
                sb.replace(0, 1, ""+ Character.toUpperCase(sb.charAt(i)));
        }
        System.out.println("***********处理后表名"+sb.toString());
        //转换为对应的省厅实体类名
        if("GyGdxm".equals(sb.toString()))
            sb= new StringBuilder("GyGdxmSt");
        if("GyCrgyKz".equals(sb.toString()))
            sb= new StringBuilder("GyCrgyKzSt");
        if("GyCrjZfyd".equals(sb.toString()))
            sb= new StringBuilder("GyCrjZfydSt");
        if("GyHbgyKz".equals(sb.toString()))
            sb= new StringBuilder("GyHbgyKzSt");
        if("GyJttdKz".equals(sb.toString()))
            sb= new StringBuilder("GyJttdKzSt");
        if("GyQtgyKz".equals(sb.toString()))
            sb= new StringBuilder("GyQtgyKzSt");
        return sb.toString();
    }

    /**
     * With first false, td_yt gives tdYt and t_gdxm gives tGdxm, since the leading T_ rule needs
     * the capitalised T.
     */
    private String unAddUnderscores(String name) {
        return unAddUnderscores(name,false);
    }
}
