/*
 * Serves the land-supply (供地项目) screens: it opens list views, queries supply records from the
 * provincial service through LandjsService and returns them as JSON, and imports chosen records
 * into local tables. Request parameters arrive in the action's fields through the setters. Several
 * handlers write their reply straight to the response and return "none" instead of a mapped view.
 * A query or import builds a SQL-style where clause, wraps it with a business-type code in a
 * LandjsRequestXmlVo, and hands the returned XML to XmlService; imports then add payment-agreement
 * rows and, for the local table, boundary points parsed from that XML. Other handlers delete
 * imported records or rebuild their map geometry, and message collects the per-item outcome text
 * sent back.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.GyCrgyKzSt;
import cn.syvatec.buildland.entity.GyCrjZfyd;
import cn.syvatec.buildland.entity.GyCrjZfydSt;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmSt;
import cn.syvatec.buildland.entity.GyHbgyKzSt;
import cn.syvatec.buildland.entity.GyJttdKzSt;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.exchange.province.webservice.LandjsRequestXmlVo;
import cn.syvatec.buildland.exchange.province.webservice.LandjsResponseXmlVo;
import cn.syvatec.buildland.exchange.province.webservice.LandjsService;
import cn.syvatec.buildland.exchange.province.webservice.XmlService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.GyCrjZfydService;
import cn.syvatec.buildland.service.GyCrjZfydStService;
import cn.syvatec.buildland.service.GyGdxmService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.GeometryOperationUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.ObjectJSONUtil;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.dom4j.tree.DefaultElement;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.xml.sax.SAXException;

/**
 * Maps the view names returned by the opening handlers to JSPs; "none" has no entry here, so
 * handlers returning it leave the response as they wrote it themselves.
 */
@Results({
        @Result(name = "success", location = "/WEB-INF/views/landsource/landlist.jsp"),
        @Result(name = "stImportList", location = "/WEB-INF/views/landsource/landStImportlist.jsp"),
        @Result(name = "landmore", location = "/WEB-INF/views/landsource/landmorelist.jsp"),//用来打开新增多个土地列表
        @Result(name = "landStmore", location = "/WEB-INF/views/landsource/landStmorelist.jsp"),//用来打开新增多个土地列表
        @Result(name = "stGyGdxmList", location = "/WEB-INF/views/landsource/stGyGdxmList.jsp")//生厅土地列表
})
public class GyGdxmListAction implements ServletRequestAware, ServletResponseAware {
    // Injected by Struts through the ServletRequestAware and ServletResponseAware setters at the
    // end of the class; response is where the import and list handlers write their text or JSON.
    private HttpServletRequest request;
    private HttpServletResponse response;

    static Log log = LogFactory.getLog(GyGdxmListAction.class);
    // gdxmService and gyGdxmService have the same type; the import paths look records up through
    // gdxmService, while deletion and map generation use gyGdxmService.
    @Autowired
    GyGdxmService gdxmService;
    @Autowired
    GyGdxmService gyGdxmService;

    @Autowired
    XmlService xmlService;
    @Autowired
    LandjsService landjsService;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    GyCrjZfydService gyCrjZfydService;
    @Autowired
    GyCrjZfydStService gyCrjZfydStService;
    // Generic persistence for direct saves, deletes and JPQL lookups; publicDao runs the named
    // iBatis statement that selects records when "all" is requested.
    @Autowired
    BaseDao baseDao;
    @Autowired
    PublicDao publicDao;

    // URL-encoded JSON object of query conditions, decoded and deserialized into a map by the
    // list, delete-all and map-all handlers.
    String paramString;
    // Supply-mode code (供应方式) from the request; the import methods treat blank as "2", and the
    // list handlers overwrite it with the BTYPE query value.
    String btype;
    String busiType;//业务类型
    // Passed unchanged to GeometryOperationUtil.insertGeometry when maps are generated.
    String check;//图形检测标识

    String userName;
    String passWord;

    // Paging inputs from the grid; getCurrentPage turns them into the page number sent with the
    // remote query.
    int start;
    int limit;
    // One land GUID, or for batch imports a ';'-separated list whose entries pair by position with
    // the ';'-separated, URL-encoded names in xmmc.
    String gdid;
    String xmmc;
    String requestKey;
    // Project id that owns the survey boundary on import; createMaps also accepts a ','-separated
    // id list or the literal "all".
    private String proid;
    String taskId;
    // Outcome text; import and map handlers append one line per item, so each handler that builds
    // it resets it first.
    String message;
    String result;

    private SplitParam splitParam;

    String deleteTag;//取消标识符

    // Supply id for imports; deleteRecord reads it as a ','-separated list or the literal "all".
    String gyid;

    // Each ';'-separated entry is matched against GyGdxmSt.proid by deleteGyGdxmSt.
    String ids;//多个id

    // Option lists injected by bean name and exposed to the views through the getters below.
    @Resource
    @Qualifier("monthList1")
    List<PublicVo> monthList1;//省厅的月份查询
    @Resource
    @Qualifier("gyfsSqlList")
    List<PublicVo> gyfsSqlList;//省厅的方式查询
    @Resource
    @Qualifier("tzztxzType")
    List<PublicVo> tzztxzType;//投资主体性质
    @Resource
    @Qualifier("tdytType")
    List<PublicVo> tdytType;//土地用途

    // Filled only by openStImportList, before its view renders.
    List<PublicVo> yearList;

    // Opens the plain land list view; no data is loaded before the view name is returned.
    public String execute() throws Exception {
        return "success";
    }

    /**
     * 新增多个土地
     */
    public String openPlGdxmList() throws Exception {

        // Only the view name is returned; nothing is prepared here.
        return "landmore";
    }

    /**
     * 供地项目（生厅地块）新增多个土地
     */
    public String openPlStGdxmList() throws Exception {

        // Only the view name is returned; nothing is prepared here.
        return "landStmore";
    }

    /**
     * 打开gy_gdxm_st表数据列表界面
     */
    public String openStGdxmList() throws Exception {
        // The list view is paired with the iBatis statement get_GY_GDXM_ST and an empty parameter
        // map, so no filter is set when the page opens.
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_GY_GDXM_ST");
        return "stGyGdxmList";
    }

    /**
     * 删除生厅供地项目数据
     */
    public String deleteGyGdxmSt() throws Exception {
        // Any exception from a lookup or delete is caught below and reported as failure instead of
        // propagating.
        try {
            if (StringUtils.isNotBlank(ids)) {
                // split(";") drops trailing empty entries, and blank inner entries are skipped, so
                // "a;;b;" processes only a and b.
                String[] idArray = ids.split(";");
                if (idArray != null) {
                    for (int i = 0; i < idArray.length; i++) {
                        if (StringUtils.isNotBlank(idArray[i])) {

                            //供地地块实体
                            String jpql = "select t from GyGdxmSt t where t.proid=?0";
                            // The id is matched against proid, not the primary key; an id with no
                            // record is skipped without any message.
                            GyGdxmSt gyGdxmst = (GyGdxmSt) baseDao.getUniqueResultByJpql(jpql, idArray[i]);


                            if (gyGdxmst != null) {
                                //出让供应扩展实体
                                String crgyKzJpql = "select t from GyCrgyKzSt t where t.gyId=?0";
                                // Child rows keyed by the record's gyId are removed before the
                                // record itself, so none are left referring to the deleted
                                // project.
                                GyCrgyKzSt crgyKz = (GyCrgyKzSt) baseDao.getUniqueResultByJpql(crgyKzJpql, gyGdxmst.getGyId());
                                if (crgyKz != null) {
                                    baseDao.delete(crgyKz);
                                }

                                //划拨供应扩展实体
                                String hbgyKzJpql = "select t from GyHbgyKzSt t where t.gyId=?0";
                                GyHbgyKzSt hbgyKz = (GyHbgyKzSt) baseDao.getUniqueResultByJpql(hbgyKzJpql, gyGdxmst.getGyId());
                                if (hbgyKz != null) {
                                    baseDao.delete(hbgyKz);
                                }

                                //集体建设性质扩展实体
                                baseDao.delete(GyJttdKzSt.class, gyGdxmst.getGyId());

                                //出让金支付约定信息表
                                List<GyCrjZfydSt> gyCrjZfydList = gyCrjZfydStService.findGyCrjZfydStListByProid(gyGdxmst.getGyId());
                                // The finder is called with gyId, and every agreement row it
                                // returns is deleted one by one.
                                if (gyCrjZfydList != null && gyCrjZfydList.size() != 0) {
                                    for (int j = 0; j < gyCrjZfydList.size(); j++) {
                                        baseDao.delete(gyCrjZfydList.get(j));
                                    }
                                }

                                //供地项目与用地报批表关联表
                                gyGdxmService.deleteGyGdxmStRelByGyIdSt(gyGdxmst.getGyId());

                                //删除供地地块
                                baseDao.delete(gyGdxmst);

                            }
                        }
                    }
                }
            }
            message = "删除数据成功！";
            result = "true";
        } catch (Exception e) {
            e.printStackTrace();
            message = "删除数据失败！";
            result = "false";
        }
        // PublicUtil.returnAjaxResponse sends message and result back; the success text is set
        // even when no id matched a record.
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    //导入过来的生厅地块
    public String importMoreLandSt() throws Exception {
        // Reset per call, since importSingleGdxmSt only appends. Both gdid and xmmc must be
        // non-blank; the i-th GUID is imported under the i-th decoded name, e.g. gdid "g1;g2" with
        // names "A;B" yields one line for A and one for B.
        message = "";
        if (StringUtils.isNotBlank(gdid) && StringUtils.isNotBlank(xmmc)) {
            String[] gdidArr = gdid.split(";");
            String[] xmmcArr = URLDecoder.decode(xmmc, "UTF-8").split(";");
            for (int i = 0; i < gdidArr.length; i++) {
                importSingleGdxmSt(gdidArr[i], btype, xmmcArr[i]);
            }
        }

        // The whole body is the URL-encoded message, so the caller must URL-decode it; returning
        // "none" tells Struts not to render a view.
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(URLEncoder.encode(message, "UTF-8"));
        out.flush();
        out.close();

        return "none";
    }

    // Imports one land record into the GyGdxmSt table from the remote service unless a record with
    // this id already exists, and appends one outcome line to message. Unlike importSingleGdxm, it
    // takes no gyid or proid and writes no boundary points.
    public void importSingleGdxmSt(String gdid, String btype, String xmmc) throws Exception {
        GyGdxmSt gdxmst = baseDao.getById(GyGdxmSt.class, gdid);
        System.out.println("********************importSingleGdxmSt");
        System.out.println("********************gdid=" + gdid);
        System.out.println("********************btype=" + btype);
        System.out.println("********************xmmc=" + xmmc);

        //gdid为土地guid
        if (StringUtils.isBlank(gdid)) {
            gdid = UUIDGenerator.generate();
        }
        if (StringUtils.isBlank(btype)) {
            //默认土地供应方式为出让
            btype = "2";
        }
        String businessType = "";
        // Maps the supply mode to the remote business type: 2, 3, 21, 22 and 23 give "15", 1 gives
        // "16", 4, 5 and 6 give "17", and 7 gives "41". Any other number leaves it empty, and a
        // non-numeric btype throws NumberFormatException. E.g. btype "22" gives "15".
        switch (Integer.valueOf(btype)) {
            case 1://划拨
                businessType = "16";
                break;
            case 2://出让
                businessType = "15";
                break;
            case 3://出租
                businessType = "15";
                break;
            case 4://授权经营
                businessType = "17";
                break;
            case 5://国家作价出资(人股)
                businessType = "17";
                break;
            case 6://国有资源（资产）折价补偿
                businessType = "17";
                break;
            case 21://协议出让
                businessType = "15";
                break;
            case 22://挂牌出让
                businessType = "15";
                break;
            case 23://拍卖出让
                businessType = "15";
                break;
            case 7://集体用地使用权
                businessType = "41";
                break;
        }

        if (gdxmst == null) {
            LandjsRequestXmlVo requestXmlVo = new LandjsRequestXmlVo();
            //获取土地供地的xml
            requestXmlVo.setAction("31");
            requestXmlVo.setBusinessType(businessType);
            // The GUID goes in as a quoted literal after escapeSql doubles any single quote, so
            // the remote query is limited to this GUID.
            String sqlWhere = " 1=1 and GD_GUID='" + escapeSql(gdid) + "' ";
            requestXmlVo.setBusinessWhere(sqlWhere);
            requestXmlVo.setRequestKey(UUIDGenerator.generate());
            // The raw XML reply is handed to xmlService.saveSt keyed by gdid, which builds the
            // local record from it.
            String requestXml = landjsService.getLandResponseXml(requestXmlVo, null);
            System.out.println("----------------下面是导入的数据---------------");
            System.out.println(requestXml);
            xmlService.saveSt(requestXml, gdid);

            try {
                //出让金支付约定信息表
                if (businessType.equals("15")) {
                    // For business type "15" four payment-agreement rows, periods 1 to 4, are
                    // ensured; each is created only when the lookup finds none, so a repeated
                    // import adds no duplicates. Here they are keyed by gdid.
                    Integer[] zfQhArr = {1, 2, 3, 4};
                    GyCrjZfydSt zfyd = new GyCrjZfydSt();
                    for (int i = 0; i < zfQhArr.length; i++) {
                        //根据征收区划和gyid查找是否已经存在该记录
                        zfyd = gyCrjZfydStService.findGyCrjZfydStByQhAndProid(zfQhArr[i], gdid);
                        if (zfyd == null) {
                            zfyd = new GyCrjZfydSt();
                            zfyd.setCrjId(UUIDGenerator.generate());
                            //出让金支付约定关联供地项目信息
                            zfyd.setGyId(gdid);
                            zfyd.setZfQh(zfQhArr[i]);
                            baseDao.save(zfyd);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure here is printed and swallowed, so the record is still reported as
                // imported below.
                System.out.println("插入出让金支付约定信息失败！");
                e.printStackTrace();
            }

            message += xmmc + "导入成功；\n";

        } else {
            message += xmmc + "已导入过；\n";
        }

    }

    //省厅转生厅的列表
    public String openStImportList() throws Exception {
        // Year dropdown: a blank "--年份--" entry followed by the sixteen years from the current
        // year minus 15 up to the current year, seventeen entries in all.
        String curryear = CalendarUtil.getCurrYear();
        int curryear1 = Integer.parseInt(curryear);
        yearList = new ArrayList<>();
        PublicVo publicVofirst = new PublicVo();
        publicVofirst.setName("--年份--");
        publicVofirst.setValue("");
        yearList.add(publicVofirst);
        for (int i = curryear1 - 15; i <= curryear1; i++) {
            PublicVo publicVo = new PublicVo();
            String year = String.valueOf(i);
            publicVo.setName(year);
            publicVo.setValue(year);
            yearList.add(publicVo);
        }
        HashMap param = new HashMap();
        splitParam = new SplitParamImpl();
        splitParam.setQueryParam(param);
        // The import list uses the iBatis statement get_GY_GDXM_BY_SHENGTING, the same one
        // deleteRecord and createMaps run for "all".
        splitParam.setQueryString("get_GY_GDXM_BY_SHENGTING");
        return "stImportList";
    }


    //加载土地列表的json
    public String openLandListJson() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        // With no paramString nothing is queried or written, and the response body stays empty.
        if (StringUtils.isNotBlank(paramString)) {
            String jsonParam = URLDecoder.decode(paramString, "utf-8");
            HashMap<String, String> param = (HashMap<String, String>) JSONUtil.deserialize(jsonParam);
            System.out.println(JSONUtil.serialize(param));
            // Missing or blank conditions get defaults: the current year and month, supply mode
            // "2", and empty BH, DZ_BA_BH and XMMC, so the later lookups of these keys find a
            // value.
            if (!param.containsKey("YEAR") || StringUtils.isBlank(param.get("YEAR"))) {
                param.put("YEAR", CalendarUtil.getCurrYear());
            }
            if (!param.containsKey("MONTH") || StringUtils.isBlank(param.get("MONTH"))) {
                param.put("MONTH", CalendarUtil.getMonth() + "");
            }
            if (!param.containsKey("BTYPE") || StringUtils.isBlank(param.get("BTYPE").toString())) {
                param.put("BTYPE", "2");
            }
            if (!param.containsKey("BH") || StringUtils.isBlank(param.get("BH").toString())) {
                param.put("BH", "");
            }
            if (!param.containsKey("DZ_BA_BH") || StringUtils.isBlank(param.get("DZ_BA_BH").toString())) {
                param.put("DZ_BA_BH", "");
            }
            if (!param.containsKey("XMMC")) {
                param.put("XMMC", "");
            }
            String sqlWhere = " 1=1 ";
            String businessType = "";
            btype = param.get("BTYPE").toString();
            // A one-character code is a prefix match, so "1" matches every gy_fs starting with 1,
            // and "2" matches 2, 21, 22, 23 and also "3". A longer code such as "22" must match
            // exactly.
            if (StringUtils.length(btype) == 1) {//只能查询方式只有一种的
                if ("2".equals(btype)) {//出让类型下的出租也查出来
                    sqlWhere += " and (gy_fs like '2%' or gy_fs='3') ";
                } else {
                    sqlWhere += " and (gy_fs like '" + escapeSql(btype) + "%') ";
                }
            } else {//适用于可能多个查询的私有类型
                sqlWhere += " and (gy_fs = '" + escapeSql(btype) + "') ";
            }
            // Same supply-mode to business-type mapping as importSingleGdxmSt; a multi-character
            // BTYPE other than 21, 22 or 23 leaves businessType empty.
            switch (Integer.valueOf(btype)) {
                case 1://划拨
                    businessType = "16";
                    break;
                case 2://出让,这里不能加上出租
                    businessType = "15";
                    break;
                case 3://出租
                    businessType = "15";
                    break;
                case 4://授权经营
                    businessType = "17";
                    break;
                case 5://国家作价出资(人股)
                    businessType = "17";
                    break;
                case 6://国有资源（资产）折价补偿
                    businessType = "17";
                    break;
                case 21://协议出让
                    businessType = "15";
                    break;
                case 22://挂牌出让
                    businessType = "15";
                    break;
                case 23://拍卖出让
                    businessType = "15";
                    break;
                case 7://集体用地使用权
                    businessType = "41";
                    break;
            }
            //如果没有编号、电子备案编号、项目名称中的任意一个条件，就按签订日期或年份月份查询
            if (!((param.get("BH") != null && StringUtils.isNotBlank(param.get("BH").toString()))
                            || (param.get("DZ_BA_BH") != null && StringUtils.isNotBlank(param.get("DZ_BA_BH").toString())
                            && StringUtils.length(param.get("DZ_BA_BH").toString()) >= 11)
                            || (param.get("XMMC") != null && StringUtils.isNotBlank(param.get("XMMC").toString()))//项目名称

            )) {
                // An exact signing date in CREATETIME, compared as YYYY-MM-DD, takes precedence
                // over the year and month pair.
                if (param.containsKey("CREATETIME") && StringUtils.isNotBlank(param.get("CREATETIME").toString())) {
                    sqlWhere += " and to_char(qd_rq,'YYYY-MM-DD') = '" + escapeSql(param.get("CREATETIME").toString()) + "'";
                } else {
                    // YEAR and MONTH are concatenated, and the result may appear anywhere in the
                    // yyyymm form of qd_rq.
                    sqlWhere += " and to_char(qd_rq,'yyyymm') like '%" + escapeSql(param.get("YEAR")) + escapeSql(param.get("MONTH")) + "%' ";
                }
            }
            // Each non-blank text condition adds a contains-match, passed through escapeSql.
            if (param.get("BH") != null && StringUtils.isNotBlank(param.get("BH").toString())) {
                sqlWhere += " and bh like '%" + escapeSql(param.get("BH")) + "%' ";
            }
            if (param.get("DZ_BA_BH") != null && StringUtils.isNotBlank(param.get("DZ_BA_BH").toString())) {
                sqlWhere += " and DZ_BA_BH like '%" + escapeSql(param.get("DZ_BA_BH")) + "%' ";
            }
            if (StringUtils.isNotBlank(MapUtils.getString(param, "XMMC"))) {
                sqlWhere += " and xm_mc like '%" + escapeSql(param.get("XMMC")) + "%' ";
            }

            // The ordering is part of the where string, so it must stay the last piece appended.
            sqlWhere += " order by edit_date desc ";

            // A fresh key is sent with the request and copied into the response object, so the
            // JSON returned to the page carries the same key.
            String requestKey = UUIDGenerator.generate();
            LandjsRequestXmlVo requestXmlVo = new LandjsRequestXmlVo();
            requestXmlVo.setAction("31");
            // Page number derived from start and limit by getCurrentPage.
            requestXmlVo.setCurrentPage(String.valueOf(getCurrentPage()));
            requestXmlVo.setBusinessType(businessType);
            requestXmlVo.setBusinessWhere(sqlWhere);
            requestXmlVo.setRequestKey(requestKey);
            String requestXml = landjsService.getLandResponseXml(requestXmlVo, null);

            // A blank reply writes nothing; otherwise the XML is parsed into a LandjsResponseXmlVo
            // and sent as UTF-8 JSON.
            if (StringUtils.isNotBlank(requestXml)) {
                System.out.println("----------------下面是从省厅下载的数据---------------");
                System.out.println(requestXml);
                LandjsResponseXmlVo responseXmlVo = landjsService.buildResponseXmlObject(requestXml, null);
                responseXmlVo.setRequestKey(requestKey);
                response.setContentType("text/html;charset=utf-8");
                response.setCharacterEncoding("utf-8");
                response.getWriter().print(ObjectJSONUtil.ObjectToJson(responseXmlVo));
                response.getWriter().flush();
            }
        }
        return "none";
    }


    //加载土地列表的json
    public String openLandListJsonNew() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        // Same flow as openLandListJson, with two differences: a blank MONTH defaults to "" rather
        // than the current month, and the text filters are appended before the supply-mode clause
        // rather than after it.
        if (StringUtils.isNotBlank(paramString)) {
            String jsonParam = URLDecoder.decode(paramString, "utf-8");
            HashMap param = (HashMap) JSONUtil.deserialize(jsonParam);
            System.out.println(JSONUtil.serialize(param));
            if (!param.containsKey("YEAR") || StringUtils.isBlank(param.get("YEAR").toString())) {
                param.put("YEAR", CalendarUtil.getCurrYear());
            }
            // With an empty month the date pattern below reduces to the year alone, so the whole
            // year is matched.
            if (!param.containsKey("MONTH") || StringUtils.isBlank(param.get("MONTH").toString())) {
                param.put("MONTH", "");
            }
            if (!param.containsKey("BTYPE") || StringUtils.isBlank(param.get("BTYPE").toString())) {
                param.put("BTYPE", "2");
            }
            if (!param.containsKey("BH") || StringUtils.isBlank(param.get("BH").toString())) {
                param.put("BH", "");
            }
            if (!param.containsKey("DZ_BA_BH") || StringUtils.isBlank(param.get("DZ_BA_BH").toString())) {
                param.put("DZ_BA_BH", "");
            }
            if (!param.containsKey("XMMC")) {
                param.put("XMMC", "");
            }
            String sqlWhere = " 1=1 ";
            //如果没有编号、电子备案编号、项目名称中的任意一个条件，就按签订日期或年份月份查询
            if (!((param.get("BH") != null && StringUtils.isNotBlank(param.get("BH").toString()))
                            || (param.get("DZ_BA_BH") != null && StringUtils.isNotBlank(param.get("DZ_BA_BH").toString())
                            && StringUtils.length(param.get("DZ_BA_BH").toString()) >= 11)
                            || (param.get("XMMC") != null && StringUtils.isNotBlank(param.get("XMMC").toString()))//项目名称

            )) {
                if (param.containsKey("CREATETIME") && StringUtils.isNotBlank(param.get("CREATETIME").toString())) {
                    sqlWhere += " and to_char(qd_rq,'YYYY-MM-DD') = '" + escapeSql(param.get("CREATETIME").toString()) + "'";
                } else {
                    sqlWhere += " and to_char(qd_rq,'yyyymm') like '%" + escapeSql(param.get("YEAR")) + escapeSql(param.get("MONTH")) + "%' ";
                }
            }
            if (param.get("BH") != null && StringUtils.isNotBlank(param.get("BH").toString())) {
                sqlWhere += " and bh like '%" + escapeSql(param.get("BH")) + "%' ";
            }
            if (param.get("DZ_BA_BH") != null && StringUtils.isNotBlank(param.get("DZ_BA_BH").toString())) {
                sqlWhere += " and DZ_BA_BH like '%" + escapeSql(param.get("DZ_BA_BH")) + "%' ";
            }
            if (StringUtils.isNotBlank(param.get("XMMC").toString())) {
                sqlWhere += " and xm_mc like '%" + escapeSql(param.get("XMMC")) + "%' ";
            }
            String businessType = "";
            btype = param.get("BTYPE").toString();
            if (StringUtils.length(btype) == 1) {//只能查询方式只有一种的
                if ("2".equals(btype)) {//出让类型下的出租也查出来
                    sqlWhere += " and (gy_fs like '2%' or gy_fs='3') ";
                } else {
                    sqlWhere += " and (gy_fs like '" + escapeSql(btype) + "%') ";
                }
            } else {//适用于可能多个查询的私有类型
                sqlWhere += " and (gy_fs = '" + escapeSql(btype) + "') ";
            }
            switch (Integer.valueOf(btype)) {
                case 1://划拨
                    businessType = "16";
                    break;
                case 2://出让,这里不能加上出租
                    businessType = "15";
                    break;
                case 3://出租
                    businessType = "15";
                    break;
                case 4://授权经营
                    businessType = "17";
                    break;
                case 5://国家作价出资(人股)
                    businessType = "17";
                    break;
                case 6://国有资源（资产）折价补偿
                    businessType = "17";
                    break;
                case 21://协议出让
                    businessType = "15";
                    break;
                case 22://挂牌出让
                    businessType = "15";
                    break;
                case 23://拍卖出让
                    businessType = "15";
                    break;
                case 7://集体用地使用权
                    businessType = "41";
                    break;
            }
            sqlWhere += " order by edit_date desc ";
            System.out.println(sqlWhere);
            String requestKey = UUIDGenerator.generate();
            LandjsRequestXmlVo requestXmlVo = new LandjsRequestXmlVo();
            requestXmlVo.setAction("31");
            requestXmlVo.setCurrentPage(String.valueOf(getCurrentPage()));
            requestXmlVo.setBusinessType(businessType);
            requestXmlVo.setBusinessWhere(sqlWhere);
            requestXmlVo.setRequestKey(requestKey);
            String requestXml = landjsService.getLandResponseXml(requestXmlVo, null);
            if (StringUtils.isNotBlank(requestXml)) {
                System.out.println("----------------下面是从省厅下载的数据---------------");
                System.out.println(requestXml);
                LandjsResponseXmlVo responseXmlVo = landjsService.buildResponseXmlObject(requestXml, null);
                responseXmlVo.setRequestKey(requestKey);
                response.setContentType("text/html;charset=utf-8");
                response.setCharacterEncoding("utf-8");
                response.getWriter().print(ObjectJSONUtil.ObjectToJson(responseXmlVo));
                response.getWriter().flush();
            }
        }

        return "none";
    }

    //单个导入土地
    public String importLand() throws Exception {
        // Single import: xmmc is decoded here, and the gyid and proid request fields are passed
        // through; blank ones are replaced inside importSingleGdxm.
        message = "";
        xmmc = URLDecoder.decode(xmmc, "UTF-8");
        importSingleGdxm(gdid, btype, gyid, proid, xmmc);
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(URLEncoder.encode(message, "UTF-8"));
        out.flush();
        out.close();

        return "none";
    }

    //批量导入土地
    public String importMoreLand() throws Exception {
        // The gyid and proid fields are shared by every item of the batch: if supplied, all
        // records are saved under that same pair; if blank, importSingleGdxm generates a fresh
        // pair for each item.
        message = "";
        if (StringUtils.isNotBlank(gdid) && StringUtils.isNotBlank(xmmc)) {
            String[] gdidArr = gdid.split(";");
            String[] xmmcArr = URLDecoder.decode(xmmc, "UTF-8").split(";");
            for (int i = 0; i < gdidArr.length; i++) {
                importSingleGdxm(gdidArr[i], btype, gyid, proid, xmmcArr[i]);
            }
        }

        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(URLEncoder.encode(message, "UTF-8"));
        out.flush();
        out.close();

        return "none";
    }

    //单个导入土地的方法
    public void importSingleGdxm(String gdid, String btype, String gyid, String proid, String xmmc) throws Exception {
        // A record already held under this GUID is not fetched again and only gets a "已导入过" line;
        // otherwise the record, its payment agreements and its boundary points are imported.
        GyGdxm gdxm = gdxmService.findByGdGuid(gdid);

        //gdid为土地guid
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        if (StringUtils.isBlank(gdid)) {
            gdid = UUIDGenerator.generate();
        }
        if (StringUtils.isBlank(gyid)) {
            gyid = UUIDGenerator.generate();
        }
        if (StringUtils.isBlank(btype)) {
            //默认土地供应方式为出让
            btype = "2";
        }
        String businessType = "";
        switch (Integer.valueOf(btype)) {
            case 1://划拨
                businessType = "16";
                break;
            case 2://出让
                businessType = "15";
                break;
            case 3://出租
                businessType = "15";
                break;
            case 4://授权经营
                businessType = "17";
                break;
            case 5://国家作价出资(人股)
                businessType = "17";
                break;
            case 6://国有资源（资产）折价补偿
                businessType = "17";
                break;
            case 21://协议出让
                businessType = "15";
                break;
            case 22://挂牌出让
                businessType = "15";
                break;
            case 23://拍卖出让
                businessType = "15";
                break;
            case 7://集体用地使用权
                businessType = "41";
                break;
        }

        if (gdxm == null) {
            LandjsRequestXmlVo requestXmlVo = new LandjsRequestXmlVo();
            //获取土地供地的xml
            requestXmlVo.setAction("31");
            requestXmlVo.setBusinessType(businessType);
            String sqlWhere = " 1=1 and GD_GUID='" + escapeSql(gdid) + "' ";
            requestXmlVo.setBusinessWhere(sqlWhere);
            requestXmlVo.setRequestKey(UUIDGenerator.generate());
            String requestXml = landjsService.getLandResponseXml(requestXmlVo, null);
            System.out.println("----------------下面是导入的数据---------------");
            System.out.println(requestXml);
            // xmlService.save receives the raw XML and the three ids; the boundary step below
            // reads the points from the same XML.
            xmlService.save(requestXml, gdid, gyid, proid);

            try {
                //出让金支付约定信息表
                if (businessType.equals("15")) {
                    // Same four-period payment-agreement rule as the St import, but keyed by gyid.
                    Integer[] zfQhArr = {1, 2, 3, 4};
                    GyCrjZfyd zfyd = new GyCrjZfyd();
                    for (int i = 0; i < zfQhArr.length; i++) {
                        //根据征收区划和gyid查找是否已经存在该记录
                        zfyd = gyCrjZfydService.findGyCrjZfydByQhAndProid(zfQhArr[i], gyid);
                        if (zfyd == null) {
                            zfyd = new GyCrjZfyd();
                            zfyd.setCrjId(UUIDGenerator.generate());
                            //出让金支付约定关联供地项目信息
                            zfyd.setGyId(gyid);
                            zfyd.setZfQh(zfQhArr[i]);
                            baseDao.save(zfyd);
                        }
                    }
                }
            } catch (Exception e) {
                System.out.println("插入出让金支付约定信息失败！");
                e.printStackTrace();
            }

            //插入界址点
            try {
                //业务类型需要用这个值，这个值的用处在插入界址点时
                if (StringUtils.isBlank(busiType)) {
                    busiType = PublicUtil.getBusiTypeByConfig(proid);
                    if (StringUtils.isBlank(busiType)) {
                        busiType = PublicUtil.getBusiTypeByConfig(proid);
                    }
                }

                // busiType is an action field: once it is resolved from the configuration for
                // proid, it stays set for every later item of the same request. The boundary is
                // then looked up by project id and that busiType.
                BlSurveyBound blSurveyBound = blSurveyBoundService.findByProId(proid, busiType);

                // An existing boundary gets points only when its point collection is empty, so
                // re-importing does not duplicate points. When no boundary is found, or its
                // collection is null, a new boundary owned by proid is saved first and the points
                // attach to it.
                if (blSurveyBound != null && blSurveyBound.getBlPntCoords() != null) {
                    List<BlPntCoord> jzdlist = new ArrayList<BlPntCoord>(blSurveyBound.getBlPntCoords());
                    if (jzdlist != null && jzdlist.size() == 0) {
                        insertJzd(requestXml, blSurveyBound, gdid);
                    }
                } else {
                    //新增边界
                    blSurveyBound = new BlSurveyBound();
                    blSurveyBound.setSbId(UUIDGenerator.generate());
                    blSurveyBound.setProId(proid);
                    blSurveyBound.setBusiType(busiType);
                    baseDao.save(blSurveyBound);
                    //新增界址点
                    insertJzd(requestXml, blSurveyBound, gdid);
                }
            } catch (Exception e) {
                // Point failures are printed and swallowed; the success line below is still added.
                System.out.println("插入界址点失败！");
                e.printStackTrace();
            }

            // This line is added even if the payment or point steps failed, since both catch their
            // own exceptions.
            message += xmmc + "导入成功；\n";

        } else {
            message += xmmc + "已导入过；\n";
        }
    }

    //多个导入土地的方法
    public void importMoreGdxm(String gdid, String btype, String gyid, String proid, String xmmc) throws Exception {
        //gdid为土地guid
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        if (StringUtils.isBlank(gdid)) {
            gdid = UUIDGenerator.generate();
        }
        if (StringUtils.isBlank(gyid)) {
            gyid = UUIDGenerator.generate();
        }
        if (StringUtils.isBlank(btype)) {
            //默认土地供应方式为出让
            btype = "2";
        }
        String businessType = "";
        switch (Integer.valueOf(btype)) {
            case 1://划拨
                businessType = "16";
                break;
            case 2://出让
                businessType = "15";
                break;
            case 3://出租
                businessType = "15";
                break;
            case 4://授权经营
                businessType = "17";
                break;
            case 5://国家作价出资(人股)
                businessType = "17";
                break;
            case 6://国有资源（资产）折价补偿
                businessType = "17";
                break;
            case 21://协议出让
                businessType = "15";
                break;
            case 22://挂牌出让
                businessType = "15";
                break;
            case 23://拍卖出让
                businessType = "15";
                break;
            case 7://集体用地使用权
                businessType = "41";
                break;
        }


        // Unlike importSingleGdxm, there is no existence check: the record is always fetched and
        // saved, and any failure of the fetch or save is caught at the end and reported as "导入失败"
        // for this item.
        try {
            LandjsRequestXmlVo requestXmlVo = new LandjsRequestXmlVo();
            //获取土地供地的xml
            requestXmlVo.setAction("31");
            requestXmlVo.setBusinessType(businessType);
            String sqlWhere = " 1=1 and GD_GUID='" + escapeSql(gdid) + "' ";
            requestXmlVo.setBusinessWhere(sqlWhere);
            requestXmlVo.setRequestKey(UUIDGenerator.generate());
            String requestXml = landjsService.getLandResponseXml(requestXmlVo, null);
            System.out.println("----------------下面是导入的数据---------------");
            System.out.println(requestXml);
            xmlService.save(requestXml, gdid, gyid, proid);

            try {
                //出让金支付约定信息表
                if (businessType.equals("15")) {
                    Integer[] zfQhArr = {1, 2, 3, 4};
                    GyCrjZfyd zfyd = new GyCrjZfyd();
                    for (int i = 0; i < zfQhArr.length; i++) {
                        //根据征收区划和gyid查找是否已经存在该记录
                        zfyd = gyCrjZfydService.findGyCrjZfydByQhAndProid(zfQhArr[i], gyid);
                        if (zfyd == null) {
                            zfyd = new GyCrjZfyd();
                            zfyd.setCrjId(UUIDGenerator.generate());
                            //出让金支付约定关联供地项目信息
                            zfyd.setGyId(gyid);
                            zfyd.setZfQh(zfQhArr[i]);
                            baseDao.save(zfyd);
                        }
                    }
                }
            } catch (Exception e) {
                System.out.println("插入出让金支付约定信息失败！");
                e.printStackTrace();
            }

            //插入界址点
            try {
                //业务类型需要用这个值，这个值的用处在插入界址点时
                if (StringUtils.isBlank(busiType)) {
                    busiType = PublicUtil.getBusiTypeByConfig(proid);
                    if (StringUtils.isBlank(busiType)) {
                        busiType = PublicUtil.getBusiTypeByConfig(proid);
                    }
                }

                BlSurveyBound blSurveyBound = blSurveyBoundService.findByProId(proid, busiType);

                if (blSurveyBound != null && blSurveyBound.getBlPntCoords() != null) {
                    List<BlPntCoord> jzdlist = new ArrayList<BlPntCoord>(blSurveyBound.getBlPntCoords());
                    if (jzdlist != null && jzdlist.size() == 0) {
                        insertJzd(requestXml, blSurveyBound, gdid);
                    }
                } else {
                    //新增边界
                    blSurveyBound = new BlSurveyBound();
                    blSurveyBound.setSbId(UUIDGenerator.generate());
                    blSurveyBound.setProId(proid);
                    blSurveyBound.setBusiType(busiType);
                    baseDao.save(blSurveyBound);
                    //新增界址点
                    insertJzd(requestXml, blSurveyBound, gdid);
                }
            } catch (Exception e) {
                System.out.println("插入界址点失败！");
                e.printStackTrace();
            }

            message += xmmc + "导入成功；\n";
        } catch (Exception e) {
            e.printStackTrace();
            message += xmmc + "导入失败；\n";
        }
    }

    //删除方法
    public String deleteRecord() throws Exception {
        // gyid is either a ','-separated id list or "all". With "all" and a paramString, the
        // conditions select records through get_GY_GDXM_BY_SHENGTING and their GY_ID values are
        // joined as "id1,id2,", whose trailing comma split(",") drops.
        if (StringUtils.isNotBlank(gyid)) {
            if ("all".equals(gyid) && StringUtils.isNotBlank(paramString)) {
                String jsonStr = URLDecoder.decode(paramString, "utf-8");
                HashMap<String, String> param = (HashMap<String, String>) JSONUtil.deserialize(jsonStr);
                gyid = "";
                List<HashMap> gyGdxmList = publicDao.getHashMapListByIbatisStr(param, "get_GY_GDXM_BY_SHENGTING");
                //查找出要删除的供应id
                if (CollectionUtils.isNotEmpty(gyGdxmList)) {
                    for (HashMap hashMap : gyGdxmList) {
                        gyid += hashMap.get("GY_ID") + ",";
                    }
                }
            }
            String[] gyidArr = gyid.split(",");
            for (int i = 0; i < gyidArr.length; i++) {
                // Each id is handed to gyGdxmService.delete; the reply reports "true" together
                // with whatever message holds.
                gyGdxmService.delete(gyidArr[i]);
            }
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, "true");
    }

    /**
     * 生成多个gy中图形的方法
     *
     * @throws Exception
     */
    public String createMaps() throws Exception {
        // proid is read the way deleteRecord reads gyid: a ','-separated list, or "all" resolved
        // through the same iBatis statement. For each id the project name is looked up only for
        // the outcome text, and createMap rebuilds the geometry with the request's busiType and
        // check.
        message = "";
        if (StringUtils.isNotBlank(proid)) {
            if ("all".equals(proid) && StringUtils.isNotBlank(paramString)) {
                String jsonStr = URLDecoder.decode(paramString, "utf-8");
                HashMap<String, String> param = (HashMap<String, String>) JSONUtil.deserialize(jsonStr);
                proid = "";
                List<HashMap> gyGdxmList = publicDao.getHashMapListByIbatisStr(param, "get_GY_GDXM_BY_SHENGTING");
                //查找出要生成图形的供应id
                if (CollectionUtils.isNotEmpty(gyGdxmList)) {
                    for (HashMap hashMap : gyGdxmList) {
                        proid += hashMap.get("GY_ID") + ",";
                    }
                }
            }
            String[] gyids = proid.split(",");
            if (gyids.length > 0) {
                for (int i = 0; i < gyids.length; i++) {
                    String xmmc = "";
                    GyGdxm gyGdxm = gyGdxmService.findByGyId(gyids[i]);
                    if (null != gyGdxm) {
                        xmmc = gyGdxm.getXmMc();
                    }
                    createMap(gyids[i], busiType, xmmc, check);
                }
            }
        }
        // result is passed as null, so the caller learns the outcome only from the per-item lines
        // in message.
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, null);
    }

    /**
     * 用于生成gy中图形的方法
     *
     * @throws Exception
     */
    private void createMap(String proid, String busiType, String xmmc, String check) throws Exception {

        // Nothing happens unless both proid and busiType are non-blank. The stored geometry is
        // deleted, then rebuilt from the boundary points of proid, wrapped as a feature collection
        // and inserted; an insert reply of "true" in any letter case counts as success.
        log.info("--------------开始生成" + xmmc + "的图形----------------");
        try {
            if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(busiType)) {
                GeometryOperationUtil.delGeometry(proid, busiType);
                List<BlPntCoord> pntList = blSurveyBoundService.getPntCoordListByProId(proid, busiType);
                HashMap<String, String> busiMap = GeometryOperationUtil.getBusiMap(busiType, proid);
                String geometry = PublicUtil.getFeatureCollectionGeometry(pntList, busiMap);
                String messageRes = GeometryOperationUtil.insertGeometry(proid, busiType, check, geometry);
                if (StringUtils.isNotBlank(messageRes) && StringUtils.equalsIgnoreCase(messageRes, "true")) {
                    message += xmmc + "操作成功！\n";
                    log.info("--------------生成" + xmmc + "的图形成功----------------");
                } else {
                    message += xmmc + "操作失败！\n";
                    log.error("--------------生成" + xmmc + "的图形失败----------------");
                }
            }
        } catch (Exception e) {
            // An exception is logged and swallowed, and no line is added to message for this item.
            e.printStackTrace();
            log.error("--------------生成" + xmmc + "的图形失败----------------异常:" + e);
        }
    }

    /*
    插入界址点
     */
    private void insertJzd(String xml, BlSurveyBound blSurveyBound, String gdId) throws Exception {
        // Each parsed point is saved on its own; an empty list, such as one from unparsable XML,
        // saves nothing and raises no error.
        List<BlPntCoord> pntList = getPntListFromXml(xml, blSurveyBound, gdId);
        if (pntList != null && pntList.size() > 0) {
            for (BlPntCoord pntCoord : pntList) {
                baseDao.save(pntCoord);
            }

        }
    }

    //从xml中解析界址点，返回界址点列表
    private List<BlPntCoord> getPntListFromXml(String xml, BlSurveyBound blSurveyBound, String gdId) {
        // Points come from the T_ZD_JZDZB records of every Data element whose ZD_GUID equals gdId;
        // records for other parcels in the same reply are ignored.
        List<BlPntCoord> pntList = new ArrayList<BlPntCoord>();
        Document document = null;
        try {
            //禁止解析外部实体
            SAXReader reader = new SAXReader();
            // External general and parameter entities are turned off before reading, so entity
            // references in the reply are not loaded from outside.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            document = reader.read(new StringReader(xml));
            List<Node> nodeList = document.selectNodes("//LandjsResponse/Data");
            for (Node node : nodeList) {
                List<Node> jzdNodes = node.selectNodes("SUB_TABLE_DATA[@tableName='T_ZD_JZDZB']/RECORD[@ZD_GUID='" + gdId + "']");
                if (jzdNodes != null && jzdNodes.size() > 0) {
                    for (Node jzdNode : jzdNodes) {
                        BlPntCoord pntCoord = new BlPntCoord();
                        // attribute(...) returns null for a missing attribute, so a record lacking
                        // QH, JZDH, JZDORDER, XZB or YZB throws here. That exception, like a
                        // non-numeric QH or JZDORDER, is not caught in this method and reaches the
                        // caller's try block.
                        String qh = ((DefaultElement) jzdNode).attribute("QH").getValue();
                        String pntNo = ((DefaultElement) jzdNode).attribute("JZDH").getValue();
                        String jzdOrder = ((DefaultElement) jzdNode).attribute("JZDORDER").getValue();
                        String xCoord = ((DefaultElement) jzdNode).attribute("XZB").getValue();
                        String yCoord = ((DefaultElement) jzdNode).attribute("YZB").getValue();
                        pntCoord.setPcdId(UUIDGenerator.generate());
                        pntCoord.setBlSurveyBound(blSurveyBound);
                        // The coordinate text is trimmed because the BigDecimal constructor
                        // rejects surrounding spaces.
                        pntCoord.setxCoord(new BigDecimal(xCoord.trim()));
                        pntCoord.setyCoord(new BigDecimal(yCoord.trim()));
                        pntCoord.setPntType("解析界址点");
                        pntCoord.setPntNo(pntNo);
                        //界址点在界址点中的排序
                        pntCoord.setPntIndex(Integer.valueOf(jzdOrder));
                        //round_no为区号
                        pntCoord.setRoundNo(Integer.valueOf(qh));
                        // QH is stored twice, as the integer round number and as the ring-level
                        // string, and every point is put in polygon 1.
                        pntCoord.setRingLevel(qh);
                        pntCoord.setPolygonNo(1);
                        pntList.add(pntCoord);
                    }
                }
            }
        } catch (DocumentException | SAXException e) {
            // Only parse errors are caught; they occur before the loop, so the list returned is
            // empty.
            e.printStackTrace();
            System.out.println("xml字符串解析错误！");
        }
        return pntList;
    }

    //转义拼接到查询条件中的单引号
    private static String escapeSql(Object value) {
        // Doubles each single quote so the value stays inside its quoted literal, e.g. a'b becomes
        // a''b; a null value becomes the text "null".
        return StringUtils.replace(String.valueOf(value), "'", "''");
    }

    //返回一个由供地xml文件绘制的Xml字符串
    public static String getTestXmlFromFile() {

        // Reads the testData1.xml template below the web root as UTF-8 and appends its lines
        // without separators, so line breaks are dropped. Any failure returns an empty
        // LandjsResponse document instead.
        try {
            File xmlFile = new File(ServletActionContext.getServletContext().getRealPath("/") + "/common/template/landsource/downloadSTDatas/testData1.xml");
            InputStreamReader read = new InputStreamReader(new FileInputStream(xmlFile), "UTF-8");
            BufferedReader br = new BufferedReader(read);
            String line = null;
            // The file length in bytes is used only as the starting capacity.
            StringBuilder sb = new StringBuilder((int) xmlFile.length());
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            System.out.println("供地数据未下载，无法打开数据文件！");
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><LandjsResponse></LandjsResponse>";
    }

    // 取当前页
    private int getCurrentPage() {
        // start / limit is integer division, done before Math.floor: start 25 with limit 10 gives
        // 2, so page 3. A start of 0 or 1, or a limit of 0, gives page 1.
        if (start > 1 && limit > 0) {
            return (int) Math.floor(start / limit) + 1;
        }
        return 1;
    }

    //從execl導入數據
    public String importExcel() throws Exception {
        // Reads the first sheet of a workbook at a fixed path: row 0 supplies column names, and
        // each later row becomes a name-to-text map. Each row is then imported like
        // importSingleGdxm, using GD_GUID as both land id and project id, busiType "gddk" and the
        // supply mode from GY_FS. Rows already present, or rows that throw, go to failMapList,
        // which is printed at the end.
        LinkedHashMap<Integer, LinkedHashMap<String, String>> failMapList = new LinkedHashMap<>();
        LinkedHashMap<Integer, LinkedHashMap<String, String>> okMapList = new LinkedHashMap<>();
        LinkedHashMap<Integer, LinkedHashMap<String, String>> dkMap = new LinkedHashMap<>();
        FileInputStream fis = null;
        try {
            String filePath = "D:/nt20160416.xls";
            fis = new FileInputStream(new File(filePath));
            POIFSFileSystem fs = new POIFSFileSystem(fis);
            HSSFWorkbook wb = new HSSFWorkbook(fs);
            HSSFSheet sheet = wb.getSheetAt(0);
            if (sheet != null) {
                HSSFRow row0 = sheet.getRow(0);
                LinkedHashMap<Integer, String> row0Map = new LinkedHashMap<>();
                // Column index to header text; a null header cell leaves no entry, so that
                // column's values are stored under a null key.
                for (int j = 0; j < row0.getLastCellNum(); j++) {
                    HSSFCell cell = row0.getCell(j);
                    if (cell != null) {
                        row0Map.put(j, PublicUtil.getRowCellStringValue(cell, 0));
                    }
                }
                System.out.println(JSONUtil.serialize(row0Map));
                // Row 0 is the header, so data starts at 1; getLastRowNum is inclusive, and
                // physically missing rows are skipped.
                for (int i = 1; i <= sheet.getLastRowNum(); i++) {
                    HSSFRow row = sheet.getRow(i);
                    if (row != null) {
                        LinkedHashMap<String, String> rowMap = new LinkedHashMap<>();
                        for (int j = 0; j < row.getLastCellNum(); j++) {
                            HSSFCell cell = row.getCell(j);
                            if (cell != null) {
                                String text = PublicUtil.getRowCellStringValue(cell, 0);
                                rowMap.put(row0Map.get(j), text);
                            }
                        }
                        dkMap.put(i, rowMap);
                    }
                }
            }

            for (Integer key : dkMap.keySet()) {
                LinkedHashMap<String, String> rowMap = dkMap.get(key);
                //里面的值
                String GD_GUID = MapUtils.getString(rowMap, "GD_GUID");
                MapUtils.getString(rowMap, "BH");
                String XM_MC = MapUtils.getString(rowMap, "XM_MC");
                String GY_FS = MapUtils.getString(rowMap, "GY_FS");

                System.out.println(GD_GUID + "-----" + XM_MC);
                try {
                    //单个导入土地的方法
                    GyGdxm gdxm = gdxmService.findByGdGuid(GD_GUID);

                    String proid = GD_GUID;
                    String gdid = GD_GUID;
                    String btype = GY_FS;
                    String busiType = "gddk";
                    // gyid comes from the action field, so a supplied gyid is shared by all rows,
                    // while a blank one is regenerated for each row.
                    String gyid = this.gyid;
                    //gdid为土地guid
                    if (StringUtils.isBlank(GD_GUID)) {
                        GD_GUID = UUIDGenerator.generate();
                    }

                    if (StringUtils.isBlank(btype)) {
                        //默认土地供应方式为出让
                        btype = "2";
                    }
                    if (StringUtils.isBlank(gyid)) {
                        gyid = UUIDGenerator.generate();
                    }
                    String businessType = "";
                    switch (Integer.valueOf(btype)) {
                        case 1://划拨
                            businessType = "16";
                            break;
                        case 2://出让
                            businessType = "15";
                            break;
                        case 3://出租
                            businessType = "15";
                            break;
                        case 4://授权经营
                            businessType = "17";
                            break;
                        case 5://国家作价出资(人股)
                            businessType = "17";
                            break;
                        case 6://国有资源（资产）折价补偿
                            businessType = "17";
                            break;
                        case 21://协议出让
                            businessType = "15";
                            break;
                        case 22://挂牌出让
                            businessType = "15";
                            break;
                        case 23://拍卖出让
                            businessType = "15";
                            break;
                        case 7://集体用地使用权
                            businessType = "41";
                            break;
                    }

                    if (gdxm == null) {
                        LandjsRequestXmlVo requestXmlVo = new LandjsRequestXmlVo();
                        //获取土地供地的xml
                        requestXmlVo.setAction("31");
                        requestXmlVo.setBusinessType(businessType);
                        String sqlWhere = " 1=1 and GD_GUID='" + escapeSql(gdid) + "' ";
                        requestXmlVo.setBusinessWhere(sqlWhere);
                        requestXmlVo.setRequestKey(UUIDGenerator.generate());
                        String requestXml = landjsService.getLandResponseXml(requestXmlVo, null);
                        System.out.println("----------------下面是导入的数据---------------");
                        System.out.println(requestXml);
                        xmlService.save(requestXml, gdid, gyid, proid);

                        try {
                            //出让金支付约定信息表
                            if (businessType.equals("15")) {
                                Integer[] zfQhArr = {1, 2, 3, 4};
                                GyCrjZfyd zfyd = new GyCrjZfyd();
                                for (int i = 0; i < zfQhArr.length; i++) {
                                    //根据征收区划和gyid查找是否已经存在该记录
                                    zfyd = gyCrjZfydService.findGyCrjZfydByQhAndProid(zfQhArr[i], gyid);
                                    if (zfyd == null) {
                                        zfyd = new GyCrjZfyd();
                                        zfyd.setCrjId(UUIDGenerator.generate());
                                        //出让金支付约定关联供地项目信息
                                        zfyd.setGyId(gyid);
                                        zfyd.setZfQh(zfQhArr[i]);
                                        baseDao.save(zfyd);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            System.out.println("插入出让金支付约定信息失败！");
                            e.printStackTrace();
                        }

                        //插入界址点
                        try {
                            //业务类型需要用这个值，这个值的用处在插入界址点时
                            if (StringUtils.isBlank(busiType)) {
                                busiType = PublicUtil.getBusiTypeByConfig(proid);
                                if (StringUtils.isBlank(busiType)) {
                                    busiType = PublicUtil.getBusiTypeByConfig(proid);
                                }
                            }

                            BlSurveyBound blSurveyBound = blSurveyBoundService.findByProId(proid, busiType);

                            if (blSurveyBound != null && blSurveyBound.getBlPntCoords() != null) {
                                List<BlPntCoord> jzdlist = new ArrayList<BlPntCoord>(blSurveyBound.getBlPntCoords());
                                if (jzdlist != null && jzdlist.size() == 0) {
                                    insertJzd(requestXml, blSurveyBound, gdid);
                                }
                            } else {
                                //新增边界
                                blSurveyBound = new BlSurveyBound();
                                blSurveyBound.setSbId(UUIDGenerator.generate());
                                blSurveyBound.setProId(proid);
                                blSurveyBound.setBusiType(busiType);
                                baseDao.save(blSurveyBound);
                                //新增界址点
                                insertJzd(requestXml, blSurveyBound, gdid);
                            }
                        } catch (Exception e) {
                            System.out.println("插入界址点失败！");
                            e.printStackTrace();
                        }
                        // A row counts as ok even if its payment or point steps failed, since
                        // those are caught above.
                        okMapList.put(key, rowMap);
                    } else {
                        failMapList.put(key, rowMap);
                    }
                } catch (Exception e) {
                    failMapList.put(key, rowMap);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally so it is released whether reading succeeded or not.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        System.out.println(JSONUtil.serialize(failMapList));

        return "none";
    }


    // Called by Struts before the handler runs, because the class implements ServletResponseAware.
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    public void setServletRequest(HttpServletRequest httpServletRequest) {
        this.request = httpServletRequest;
    }

    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
    }

    public String getBtype() {
        return btype;
    }

    public void setBtype(String btype) {
        this.btype = btype;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public int getStart() {
        return start;
    }


    public void setStart(int start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getGdid() {
        return gdid;
    }

    public void setGdid(String gdid) {
        this.gdid = gdid;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }


    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }

    public List<PublicVo> getYearList() {
        return yearList;
    }

    public void setYearList(List<PublicVo> yearList) {
        this.yearList = yearList;
    }

    public List<PublicVo> getMonthList1() {
        return monthList1;
    }

    public void setMonthList1(List<PublicVo> monthList1) {
        this.monthList1 = monthList1;
    }

    public List<PublicVo> getGyfsSqlList() {
        return gyfsSqlList;
    }

    public void setGyfsSqlList(List<PublicVo> gyfsSqlList) {
        this.gyfsSqlList = gyfsSqlList;
    }


    public List<PublicVo> getTzztxzType() {
        return tzztxzType;
    }

    public void setTzztxzType(List<PublicVo> tzztxzType) {
        this.tzztxzType = tzztxzType;
    }

    public List<PublicVo> getTdytType() {
        return tdytType;
    }

    public void setTdytType(List<PublicVo> tdytType) {
        this.tdytType = tdytType;
    }

    public String getGyid() {
        return gyid;
    }

    public void setGyid(String gyid) {
        this.gyid = gyid;
    }

    public String getDeleteTag() {
        return deleteTag;
    }

    public void setDeleteTag(String deleteTag) {
        this.deleteTag = deleteTag;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
