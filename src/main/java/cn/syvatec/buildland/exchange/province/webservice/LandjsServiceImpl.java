/*
 * Fetches land-supply records from a provincial SOAP service and turns the replies into paged data
 * objects. getLandResponseXml reads the account and endpoint from AppConfig, builds a CXF client
 * proxy, renders the request VO as a small XML document, and then either returns a cached reply
 * for the VO's requestKey or calls landjsRequest and caches what comes back. Callers then pass
 * that reply string to buildResponseXmlObject, which reads the paging numbers and one map per
 * T_GDXM record. mapData and lstData together form one cache and must change together. getTestData
 * supplies a fixed reply that can be parsed in place of a live one.
 */
package cn.syvatec.buildland.exchange.province.webservice;

import cn.syvatec.buildland.dao.BaseDao;

import com.gtis.config.AppConfig;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring creates one instance of this service, so the cache fields below are shared by every
 * caller and are guarded by synchronising getLandResponseXml.
 */
@Service
public class LandjsServiceImpl implements LandjsService {

    @Autowired
    BaseDao baseDao;

    /**
     * Cached reply strings keyed by the request VO's requestKey. It stays null until the first
     * getLandResponseXml call creates it together with lstData, so its null check also stands for
     * lstData.
     */
    private HashMap<String, String> mapData;
    /**
     * Keys of mapData in insertion order, oldest first. Eviction removes index 0 here and the same
     * key from mapData, which keeps the two in step.
     */
    private List<String> lstData;
    /**
     * Eviction threshold. It is compared with a strict greater-than before each insert, so the
     * cache settles at mapSize + 1 entries, which is 21 with the value 20.
     */
    private int mapSize = 20;

    @Override
    public synchronized String getLandResponseXml(LandjsRequestXmlVo resquestXmlVo, String rootNode) {
        String userName = AppConfig.getProperty("buildland.beian.username");
        String passWord = AppConfig.getProperty("buildland.beian.password");
        String url = AppConfig.getProperty("buildland.beian.url");

        // A fresh proxy is built on every call, including calls that end up being answered from
        // the cache.
        LandjsStandardSoap landjsStandardSoap = (LandjsStandardSoap) getProxyFactory(userName, passWord, url);
        String result = "";
        // A blank root name falls back to LandjsRequest, which matches the root element the
        // request wrapper class binds to.
        if (StringUtils.isBlank(rootNode))
            rootNode = "LandjsRequest";
        String requestXml = buildRequestString(resquestXmlVo, rootNode);
        System.out.println(requestXml);

        // First call: the cache is empty, so the service is called without a lookup and both
        // structures start with this one key.
        if (mapData == null) {
            mapData = new HashMap<String, String>();
            lstData = new ArrayList<String>();
            result = landjsStandardSoap.landjsRequest(userName, passWord, requestXml);
            mapData.put(resquestXmlVo.getRequestKey(), result);
            lstData.add(resquestXmlVo.getRequestKey());
        } else {
            // A cached reply that is null counts as a miss, so the service is called again and the
            // key is appended to lstData a second time.
            if (mapData.get(resquestXmlVo.getRequestKey()) != null)
                result = mapData.get(resquestXmlVo.getRequestKey());
            else {
                result = landjsStandardSoap.landjsRequest(userName, passWord, requestXml);
                // 缓存已满时淘汰最早的一条
                if (lstData.size() > mapSize) {
                    String oldestKey = lstData.remove(0);
                    mapData.remove(oldestKey);
                }
                mapData.put(resquestXmlVo.getRequestKey(), result);
                lstData.add(resquestXmlVo.getRequestKey());
            }
        }
        return result;
    }

    private Object getProxyFactory(String userName, String passWord, String url) {
        // Blank arguments fall back to the same configuration properties the caller reads. Any
        // exception is printed and null is returned, so the caller's cast then yields null rather
        // than throwing here.
        try {
            if (StringUtils.isBlank(userName)) {
                userName = AppConfig.getProperty("buildland.beian.username");
            }
            if (StringUtils.isBlank(passWord)) {
                passWord = AppConfig.getProperty("buildland.beian.password");
            }
            if (StringUtils.isBlank(url)) {
                url = AppConfig.getProperty("buildland.beian.url");
            }

            JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
            factory.setAddress(url);
            factory.setServiceClass(LandjsStandardSoap.class);

            // create() yields a dynamic proxy implementing LandjsStandardSoap, which is why the
            // caller can cast the returned Object to that interface.
            return factory.create();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 组装Soap请求报文
     * 
     * @param resquestXmlVo
     * @return
     */
    private String buildRequestString(LandjsRequestXmlVo resquestXmlVo, String rootNode) {
        // The four children always appear in this fixed order (Action, BusinessType,
        // BusinessWhere, CurrentPage), whatever their values. A null getter value becomes an empty
        // element instead of being left out.
        Document doc = DocumentHelper.createDocument();
        Element root = doc.addElement(rootNode);

        addElement(root, "Action", resquestXmlVo.getAction());
        addElement(root, "BusinessType", resquestXmlVo.getBusinessType());
        addElement(root, "BusinessWhere", resquestXmlVo.getBusinessWhere());
        addElement(root, "CurrentPage", resquestXmlVo.getCurrentPage());

        return doc.asXML();
    }

    @Override
    public LandjsResponseXmlVo buildResponseXmlObject(String xml, String rootNode) {
        if (StringUtils.isBlank(rootNode))
            rootNode = "LandjsResponse";
        LandjsResponseXmlVo xmlObject = new LandjsResponseXmlVo();
        try {
            System.out.println(xml);
            // 禁止加载外部实体
            SAXReader reader = new SAXReader();
            // Each setFeature call can throw if the parser does not support the flag, and that
            // aborts parsing through the catch below.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document doc = reader.read(new StringReader(xml));

            // These paths are anchored at the given root, so a root name that does not match the
            // document leaves all four values at 0.
            xmlObject.setCurrentPage(getXmlIntValue(doc, "/" + rootNode + "/CurrentPage"));
            xmlObject.setTotalRecords(getXmlIntValue(doc, "/" + rootNode + "/TotalRecords"));
            xmlObject.setPageSize(getXmlIntValue(doc, "/" + rootNode + "/PageSize"));
            xmlObject.setTotalPages(getXmlIntValue(doc, "/" + rootNode + "/TotalPages"));

            List<HashMap<String, String>> datas = new ArrayList<HashMap<String, String>>();
            // 根据节点名称得到一个有东西的XML变量 ，list是XML文档里多个node的集合
            List nodes = doc.selectNodes("//PRI_TABLE_DATA[@tableName='T_GDXM']/RECORD");
            for (int i = 0; i < nodes.size(); i++) {
                Element gdxmElement = (Element) nodes.get(i);
                datas.add(getGdxmMap(gdxmElement));
            }
            xmlObject.setDatas(datas);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return xmlObject;
    }

    /**
     * Appends one child element to root, writing an empty string when the value is null so that
     * the element is still present.
     */
    private void addElement(Element root, String nodeName, String nodeValue) {
        Element tempElement = root.addElement(nodeName);
        tempElement.setText(nodeValue != null ? nodeValue : "");
    }

    private String getElmentAttrValue(Element gdxmElement, String attrName) {
        // An attribute missing from the record yields an empty string, so every map key gets a
        // value.
        String result = gdxmElement.valueOf("@" + attrName);
        return result != null ? result.trim() : "";
    }

    private String getXmlStringValue(Document doc, String xPath) {

        // Returns the trimmed text of the first node matching xPath, or an empty string when
        // nothing matches.
        Node node = doc.selectSingleNode(xPath);
        return node != null ? node.getText().trim() : "";
    }

    private int getXmlIntValue(Document doc, String xPath) {
        // A missing or blank node gives 0. Text such as " 24 " is trimmed to "24" and parsed to
        // 24. Non-numeric text throws NumberFormatException, which ends buildResponseXmlObject
        // early through its catch.
        String result = getXmlStringValue(doc, xPath);
        return StringUtils.isBlank(result) ? 0 : Integer.parseInt(result);

    }

    private HashMap<String, String> getGdxmMap(Element gdxmElement) {
        // Copies five fixed attributes of one record into a map keyed by the attribute names
        // exactly as they are written. Other attributes on the record are ignored.
        HashMap<String, String> gdxmMap = new HashMap<String, String>();
        gdxmMap.put("GD_GUID", getElmentAttrValue(gdxmElement, "GD_GUID"));
        gdxmMap.put("XM_MC", getElmentAttrValue(gdxmElement, "XM_MC"));
        gdxmMap.put("GD_ZMJ", getElmentAttrValue(gdxmElement, "GD_ZMJ"));
        gdxmMap.put("GY_FS", getElmentAttrValue(gdxmElement, "GY_FS"));
        gdxmMap.put("PZ_RQ", getElmentAttrValue(gdxmElement, "PZ_RQ"));
        return gdxmMap;
    }

    private String unAddUnderscores(String name, boolean first) {
        // Lower-cases the whole string and, for each character preceded by an underscore, replaces
        // the pair with the upper-cased character. Because the builder shrinks, the loop re-reads
        // the shorter string. Trace: GD_ZMJ becomes gd_zmj and then gdZmj, or GdZmj when first is
        // true. A trailing underscore stays, and a__b collapses only to a_b.
        StringBuilder sb = new StringBuilder(name.toLowerCase());
        for (int i = 0; i < sb.length(); i++) {
            if (i != 0 && sb.charAt(i - 1) == '_') {
                sb.replace(i - 1, i + 1, "" + Character.toUpperCase(sb.charAt(i)));
            } else if (first && i == 0) {
                sb.replace(0, 1, "" + Character.toUpperCase(sb.charAt(i)));
            }
        }
        return sb.toString();
    }

    /**
     * Convert a string with underscores to camel case
     * 
     * @param name
     *            The string to convert
     * @return The string in camel case
     */
    private String unAddUnderscores(String name) {
        // Passes false, so the first character stays lower-case.
        return unAddUnderscores(name, false);
    }

    @Override
    public String getTestData() {
        String result =
                "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><LandjsResponse><Action>31</Action><BusinessType>15</BusinessType><BusinessWhere>1=1 and to_char(qd_rq,'yyyymm') like '%201309%' order by qd_rq desc</BusinessWhere><Status>1</Status><Date>2014-5-25 18:02:56</Date><TotalRecords>24</TotalRecords><PageSize>30</PageSize><TotalPages>1</TotalPages><CurrentPage>1</CurrentPage><Message>321181_testuser登录成功！执行成功！</Message><Data><PRI_TABLE_DATA tableName=\"T_GDXM\"><RECORD GD_GUID=\"6AD9603B768A4E5987F7555C18F09892\" ZD_GUID=\"6AD9603B768A4E5987F7555C18F09892\" XZQ_DM=\"320101\" BH=\"3201012010CR0015\" DZ_BA_BH=\"3201002010B00215\" TD_ZL=\"雨花台铁心桥街道阅城大道以南\" ZD_BH=\"14-106-036-002\" XM_MC=\"示例用户的测试供地项目\" XM_XH=\"\" TZZT_XZ=\"159\" HY_FL=\"K72\" TD_JB=\"dj4\" GD_ZMJ=\"4.473730\" GY_FS=\"23\" GY_MJ=\"3.506850\" XZ_MJ=\"2.131880\" PC_MJ=\"2.131880\" GY_WLD_MJ=\"0\" CL_MJ=\"1.374970\" CL_XZCR_MJ=\"0\" CL_GBXZCR_MJ=\"0\" CL_QT_MJ=\"1.374970\" CL_XQ=\"0\" TD_YT=\"051\" CR_NX=\"50\" QD_RQ=\"2010-1-19 0:00:00\" JD_SJ=\"2010-7-30 0:00:00\" DG_SJ=\"2011-1-31 0:00:00\" JG_SJ=\"2013-6-30 0:00:00\" BG_JD_SJ=\"\" BG_DG_SJ=\"\" BG_JG_SJ=\"\" SJ_JD_SJ=\"\" SJ_DG_SJ=\"\" SJ_JG_SJ=\"\" PZ_WH=\"宁国土批〔2009〕259号\" PZ_RQ=\"2009-11-2 0:00:00\" PZ_JG=\"南京市人民政府\" KFJS_QX=\"\" JE=\"29300\" GDZC_TZE=\"\" TZ_QD=\"\" KFTZ_ZE=\"30000\" ZT_JZ_XZ=\"生产研发用房、商业用房\" FS_JZ_XZ=\"\" JZ_MJ=\"122739.75\" MIN_JZ_MD=\"\" MAX_JZ_MD=\"35\" MIN_RJL=\"\" MAX_RJL=\"3.50\" MIN_LHL=\"25\" MAX_LHL=\"\" MIN_JZ_GD=\"\" MAX_JZ_GD=\"100\" QT_TD_YQ=\"\" HT_LX=\"0\" KFLY_BZ=\"\" WKFLY_YY=\"\" SF_SH=\"0\" XZ_ZT=\"-1\" QY_SS_LX=\"0\" XM_ZT=\"211\" WL_BZ=\"0\" CREATE_DATE=\"2010-1-27 9:37:12\" CREATE_USER=\"320101_testuser\"/></PRI_TABLE_DATA><SUB_TABLE_DATA tableName=\"T_BPGY\"><RECORD BPGY_GUID=\"A625AC1121EC44E38F7855B664E64FF8\" GD_GUID=\"6AD9603B768A4E5987F7555C18F09892\" BP_GUID=\"00780ACA9B9E45AABC4324510B10A364\" GY_LX=\"0\" XM_MC=\"南京市2008年度第3批次\" GY_MJ=\"2.131880\"/><RECORD BPGY_GUID=\"A625AC1121EC44E38F7855B664E64FF9\" GD_GUID=\"6AD9603B768A4E5987F7555C18F09893\" BP_GUID=\"00780ACA9B9E45AABC4324510B10A365\" GY_LX=\"0\" XM_MC=\"南京市2009年度第10批次\" GY_MJ=\"3.654150\"/></SUB_TABLE_DATA><SUB_TABLE_DATA tableName=\"T_CBGY\"/><SUB_TABLE_DATA tableName=\"T_CRGY_KZ\"><RECORD CRKZ_GUID=\"F69B949D773B44598C84BEDA5D123016\" GD_GUID=\"6AD9603B768A4E5987F7555C18F09892\" PM_JZ=\"\" SX_SJX=\"\" SX_XJX=\"\" GC=\"\" TD_TJ_XX=\"(一)\" CD_PZ=\"其他\" JS_SS=\"以现状为准\" XZ_TD_TJ=\"\" DW_JE=\"8355.08\" DJ=\"0\" DJ_ZF_RQ=\"\" ZF_XX=\"(二)\" ZF_XD_TS=\"\" TZQD_XX=\"(二)\" PT_XX=\"(一)\" PTYD_BL=\"0\" PTYD_MJ=\"0\" MAX_PT_JZ_MJ=\"0\" MIN_ZZ_TS=\"0\" MIN_90_ZZ_TS=\"0\" MIN_90_ZZ_TS_BS=\"0\" ZZ_TX_YQ=\"\" ZZ_PT_LX_XX=\"\" BC_ZZ_PT_LX_FS=\"\" PT_XM=\"\" TD_YT_GG_CL_XX=\"(一)\" TD_ZR_TJ_XX=\"(一)\" JZW_SH_FS_XX=\"(二)\" CRR=\"南京市国土资源局\" CRR_DZ=\"示例市示例路1号\" CRR_DH=\"02500000000\" CRR_CZ=\"\" CRR_YB=\"210008\" CRR_KFH=\"中国银行珠江路分理处 \" CRR_ZH=\"00000000000000000（人民币帐户）\" SRR=\"示例商业管理有限公司\" SRR_DZ=\"\" SRR_DH=\"\" SRR_CZ=\"\" SRR_YB=\"\" SRR_KFH=\"\" SRR_ZH=\"\" ZLJ_BL=\"1\" KG_YQ_WYJ_BL=\"1\" JG_YQ_WYJ_BL=\"0.50\" LY_WYJ_BL=\"1\" JD_YQ_WYJ_BL=\"1\" ZY_JJ_XX=\"(一)\" ZY_ZC_DW=\"南京\" FS=\"8\" MFS=\"4\" GYGG_ZD_GUID=\"24904\" GYGG_ZDBH=\"NO.2009G74 \" WGGZD_SM=\"\" ZF_JSY=\"\" PT_FY=\"\" BC_TK=\"\" CR_NX=\"50\" CJGS_ZD_GUID=\"\" CJGS_ZD_BH=\"\" WGSZD_SM=\"\"/></SUB_TABLE_DATA><SUB_TABLE_DATA tableName=\"T_CRJ_ZFYD\"><RECORD CRJ_GUID=\"95633F8AD0AC48EAA0C8C48D69D81B3D\" GD_GUID=\"6AD9603B768A4E5987F7555C18F09892\" ZF_QH=\"1\" ZF_SJ=\"2010-1-15 0:00:00\" ZF_JE=\"8790\" BZ=\"\"/><RECORD CRJ_GUID=\"C7ACAB3ACF9E408E8544135D2EC2E26F\" GD_GUID=\"6AD9603B768A4E5987F7555C18F09892\" ZF_QH=\"2\" ZF_SJ=\"2010-3-15 0:00:00\" ZF_JE=\"8790\" BZ=\"\"/><RECORD CRJ_GUID=\"5D59CE6465454C138D47C4982C065F79\" GD_GUID=\"6AD9603B768A4E5987F7555C18F09892\" ZF_QH=\"3\" ZF_SJ=\"2010-7-15 0:00:00\" ZF_JE=\"11720\" BZ=\"\"/></SUB_TABLE_DATA><SUB_TABLE_DATA tableName=\"T_TDYTMX\"><RECORD YT_GUID=\"40283164A5C7451F84E0D31F7BC56CF4\" GD_GUID=\"6AD9603B768A4E5987F7555C18F09892\" TD_YT=\"051\" YT_MJ=\"3.506850\" CR_NX=\"50\"/></SUB_TABLE_DATA><SUB_TABLE_DATA tableName=\"T_ZDDXZQ\"><RECORD ZDDXZQ_GUID=\"5EF32F66887B46CBB2107809AF05CF71\" ZD_GUID=\"6AD9603B768A4E5987F7555C18F09892\" GD_GUID=\"6AD9603B768A4E5987F7555C18F09892\" XZQ_DM=\"320101\" ZD_MJ=\"3.506850\"/></SUB_TABLE_DATA><SUB_TABLE_DATA tableName=\"T_ZD_DK\"><RECORD JZDSX_GUID=\"88E7443C33D245469107310821B7E4A1\" ZD_GUID=\"6AD9603B768A4E5987F7555C18F09892\" DKBH=\"14200900461\" DKMC=\"花神大厦\" JZDS=\"102\" DKMJ=\"4.473730\" DKYT=\"051\" TFH=\"39.00-91.75\"/></SUB_TABLE_DATA><SUB_TABLE_DATA tableName=\"T_ZD_JZDZB\"><RECORD JZD_GUID=\"5DA68DA33535418B934B9945D06B4996\" ZD_GUID=\"6AD9603B768A4E5987F7555C18F09892\" JZDSX_GUID=\"88E7443C33D245469107310821B7E4A1\" DKBH=\"14200900461\" JZDH=\"J01\" QH=\"1\" XZB=\"\" YZB=\"\" FSBC=\"\" BZ=\"\" JMZB=\"230229148161087222048178023231051063137250122097006119142189142167114077089066074108145071158157178042027001017011158247169230078224119209108203\" JZDORDER=\"1\"/><RECORD JZD_GUID=\"C1BA4465FC5F4F0F925B4B2F95886559\" ZD_GUID=\"6AD9603B768A4E5987F7555C18F09892\" JZDSX_GUID=\"88E7443C33D245469107310821B7E4A1\" DKBH=\"14200900461\" JZDH=\"J02\" QH=\"1\" XZB=\"\" YZB=\"\" FSBC=\"\" BZ=\"\" JMZB=\"028075072189050234170216101057228128215186121234094146178180053174012219131073215023047009101091178042027001017011158247169230078224119209108203\" JZDORDER=\"2\"/><RECORD JZD_GUID=\"F1CAA1D0EB484434B232CC5C19A787EE\" ZD_GUID=\"6AD9603B768A4E5987F7555C18F09892\" JZDSX_GUID=\"88E7443C33D245469107310821B7E4A1\" DKBH=\"14200900461\" JZDH=\"J03\" QH=\"1\" XZB=\"\" YZB=\"\" FSBC=\"\" BZ=\"\" JMZB=\"171054133168068035060253017245237091254087221199068148086188077049047220090236125006061234017153178042027001017011158247169230078224119209108203\" JZDORDER=\"3\"/><!--共有102个坐标点，其他坐标记录略过--><RECORD JZD_GUID=\"F37B1E0E281E49AC994EE7580FE7E5E4\" ZD_GUID=\"6AD9603B768A4E5987F7555C18F09892\" JZDSX_GUID=\"88E7443C33D245469107310821B7E4A1\" DKBH=\"14200900461\" JZDH=\"J01\" QH=\"1\" XZB=\"\" YZB=\"\" FSBC=\"\" BZ=\"\" JMZB=\"230229148161087222048178023231051063137250122097006119142189142167114077089066074108145071158157178042027001017011158247169230078224119209108203\" JZDORDER=\"102\"/></SUB_TABLE_DATA><SUB_TABLE_DATA tableName=\"T_ZD_ZBSX\"><RECORD ZB_GUID=\"A66FFC5F44EE4FFFA3531A34726D32DE\" ZD_GUID=\"6AD9603B768A4E5987F7555C18F09892\" ZBX=\"54北京坐标系\" TYLX=\"高斯克吕格\" DJFD=\"3\" DH=\"40\" JLDW=\"米\" JD=\"0.01\"/></SUB_TABLE_DATA></Data></LandjsResponse>";
        return result;
    }

}
