/*
 * Handles the web requests for KcCkq records and for the KcJzd boundary points that belong to each
 * record. Request values reach the fields through the setters. Each action method reads ckqId or
 * the filter fields and then does one of two things: it fills result, message, kcCkq or kqjzdList
 * and returns a name mapped in @Results, or it writes an Ajax/JSON reply itself and returns
 * "none". Records can be entered through a form or imported from xls/xlsx sheets, and they can be
 * exported through an Excel template. Boundary points come in from a GBK text file. createMap then
 * turns the stored points of one record into a polygon feature and hands it to
 * GeometryOperationUtil under busiType, replacing any shape already stored for that ckqId.
 */
package cn.syvatec.buildland.web.action.kcgl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.KcCkq;
import cn.syvatec.buildland.entity.KcJzd;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.printexcel.access.ExcelBean;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.GeometryOperationUtil;
import cn.syvatec.buildland.utils.NumberFormate;
import cn.syvatec.buildland.utils.PublicUtil;
import cn.syvatec.buildland.utils.XlsFileUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 采矿权管理action
 */
@Results({
        // Maps each returned name to its view: the list page, the edit form, the Excel download
        // page and the boundary-point page that the map-related methods return.
        @Result(name = "success", location = "/WEB-INF/views/kcgl/kc-ckq-list.jsp"),
        @Result(name = "openRecord", location = "/WEB-INF/views/kcgl/kc-ckq-input.jsp"),
        @Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),
        @Result(name = "kcjzd", location = "/WEB-INF/views/kcgl/kc-ckq-jzd.jsp"),
})
public class KcCkqAction implements ServletRequestAware, ServletResponseAware {
    private Logger logger = Logger.getLogger(this.getClass().getName());

    @Autowired
    private BaseDao baseDao;

    @Autowired
    private PublicDao publicDao;

    private HttpServletRequest request;
    private HttpServletResponse response;
    // Paging query for the list page, prepared by execute with the get_KC_CKQ statement and read
    // back through getSplitParam.
    private SplitParam splitParam;
    private String paramString;
    // Outcome flag held as the text "true" or "false", together with the user-facing text;
    // deleteRecord passes both to PublicUtil.returnAjaxResponse and saveRecord turns them into
    // JSON.
    private String result;
    private String message;
    // Either one record id or a list of ids; deleteRecord splits the list on commas, while goExcel
    // and getResult split it on semicolons.
    private String ckqId;
    // Semicolon-terminated list of geometry object ids, for example "12;15;", built up by
    // getExistObjectidByProid and consumed by createMap.
    private String objectid;
    private KcCkq kcCkq;
    // Scratch result of the get_KC_CKQ_XM lookup that the two Excel imports use to decide between
    // save and update.
    private List<KcCkq> KcCkqPcDetailList;
    private List<KcCkq> KcCkqPcDetailList1;
    private List<KcCkq> KcCkqPcDetailList2;
    // Search filters bound from the request; goExcel uses them only when no ckqId is given, and a
    // null or empty value adds no condition.
    private String ckXkzh;
    private String ckXmlx;
    private String ckKsmc;
    private String ckSqr;
    private String ckJjlx;
    private float ckKqmj;
    private String ckKczkz;
    private Date ckYxqq;
    private Date ckYxqz;
    private String ckSzxzq;
    private String ckFzjg;
    // Map settings read from AppConfig by each map-related method, so the boundary-point page can
    // reach them through the getters.
    String layerAlias;
    String ompTemplate;
    String ompUrl;
    // Static, so its value is shared by every instance; every geometry call in this class passes
    // it as the business type.
    private static String busiType = "ckq";

    @Autowired
    private NodeService nodeService;

    //日期格式化
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    // Uploaded sheet and its declared type; only "xls" and "xlsx" lead to a read, and any other
    // value leaves the imports with no rows.
    private File xlsFile;
    private String fileType;

    private File txtFile;
    // Rows of get_KC_JZD_LIST for the boundary-point page; it stays null when a method skips the
    // query.
    private List<HashMap> kqjzdList;

    // Option lists injected by bean name and exposed only through their getters.
    @Resource
    @Qualifier("jjTypeList")
    private List<PublicVo> jjTypeList;

    @Resource
    @Qualifier("ckqXmTypeList")
    private List<PublicVo> ckqXmTypeList;

    // Sets up the list page with an empty parameter map, so the paged query runs with no filter.
    public String execute() throws Exception {
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_KC_CKQ");
        return "success";
    }

    /**
     * 编辑
     *
     * @return
     * @throws Exception
     */
    public String openRecord() throws Exception {
        // A blank id leaves kcCkq null, and the form then opens empty for a new record.
        if (StringUtils.isNotBlank(ckqId)) {
            kcCkq = baseDao.getById(KcCkq.class, ckqId);
        }
        return "openRecord";
    }

    /**
     * 取得图形的信息及 画图
     * @return
     */
    public String createMap() throws Exception {

        layerAlias = AppConfig.getProperty("ckq.layer.alias");
        ompTemplate = AppConfig.getProperty("ckq.omp.template");
        ompUrl = AppConfig.getProperty("omp.url");

        HashMap<String, Object> featureMap = new LinkedHashMap<String, Object>();
        HashMap param = new HashMap();
        // Selects the stored boundary points of this record, with GDH set to "*".
        param.put("GDH", "*");
        param.put("CKQ_ID", ckqId);
        List<KcJzd> jzdList = publicDao.getObjectListByIbatisStr(param, "get_KC_JZD");
        if (jzdList != null && jzdList.size() > 0) {
            List<BigDecimal[]> coordinateList = new ArrayList<BigDecimal[]>();
            BigDecimal firstCoord[] = null;
            String xyCoord = "";
            for (int i = 0; i < jzdList.size(); i++) {
                KcJzd pntCoord = jzdList.get(i);
                if (i == 0) {
                    // Each point is written as [y, x], with y first, and the first point is kept
                    // so the ring can be closed.
                    firstCoord = new BigDecimal[]{pntCoord.getyCor(), pntCoord.getxCor()};
                }
                BigDecimal[] coord = new BigDecimal[]{pntCoord.getyCor(), pntCoord.getxCor()};
                coordinateList.add(coord);
            }
            // Closes the ring. For example, points A, B, C become the ring A, B, C, A.
            coordinateList.add(firstCoord);
            //几何信息map
            List<List<BigDecimal[]>> coordList = new ArrayList<List<BigDecimal[]>>();
            // The polygon has exactly one ring, the outer boundary; no holes are built.
            coordList.add(coordinateList);

            //Feature
            featureMap.put("type", "Feature");

            //几何信息
            HashMap<String, Object> geoMap = new HashMap<String, Object>();
            geoMap.put("type", "Polygon");
            geoMap.put("coordinates", coordList);

            //属性信息
            kcCkq = baseDao.getById(KcCkq.class, ckqId);
            // PROID carries the record id, and getExistObjectidByProid later matches stored shapes
            // on it. The other fields are added only when the record exists and the value is not
            // null.
            HashMap _param = new HashMap();
            _param.put("PROID", ckqId);
            if (null != kcCkq) {
                //采矿权申请项目基本信息
                if (null != kcCkq.getCkXkzh()) {
                    _param.put("CK_XKZH",kcCkq.getCkXkzh());
                }
                if (null != kcCkq.getCkXmlx()) {
                    _param.put("CK_XMLX",kcCkq.getCkXmlx());
                }
                if (null != kcCkq.getCkKsmc()) {
                    _param.put("CK_KSMC", kcCkq.getCkKsmc());
                    param.put("PRONAME",kcCkq.getCkKsmc());
                }
                if (null != kcCkq.getCkSqr()) {
                    _param.put("CK_SQR", kcCkq.getCkSqr());
                }
                if (null != kcCkq.getCkJjlx()) {
                    _param.put("CK_JJLX", kcCkq.getCkJjlx());
                }
                // A zero area is treated as unset and left out of the properties.
                if (kcCkq.getCkKqmj() != 0) {
                    _param.put("CK_KQMJ", kcCkq.getCkKqmj());
                }
                if (null != kcCkq.getCkKczkz()) {
                    _param.put("CK_KCZKZ", kcCkq.getCkKczkz());
                }
                if(null != kcCkq.getCkYxqq()){
                    _param.put("CK_YXQQ",kcCkq.getCkYxqq());
                }
                if(null != kcCkq.getCkYxqz()){
                    _param.put("CK_YXQZ", kcCkq.getCkYxqz());
                }
                if (null != kcCkq.getCkSzxzq()) {
                    _param.put("CK_SZXZQ", kcCkq.getCkSzxzq());
                }
                if (null != kcCkq.getCkFzjg()) {
                    _param.put("CK_FZJG",kcCkq.getCkFzjg());
                }
            }
            //基本信息
            String xzqdm = AppConfig.getProperty("buildland.xzqdm");
            // A missing region code is only printed; REGIONCODE is still put, with whatever value
            // AppConfig returned.
            if (xzqdm == null || xzqdm.equals("")){
                System.out.println("\\buildland\\application.properties中(buildland.xzqdm)行政区代码未配置");
            }
            _param.put("REGIONCODE", xzqdm);

            featureMap.put("properties", _param);
            featureMap.put("geometry", geoMap);
        }
        System.out.println(JSONUtil.serialize(featureMap));
        // When the record has no points, featureMap is still empty here, and that empty map is
        // serialized and sent.
        String geometry = JSONUtil.serialize(featureMap);

        // The ids of the shapes already stored are gathered before the insert, which keeps the
        // shape about to be inserted out of the list that is deleted afterwards.
        getExistObjectidByProid(); //得到要删除的图形
        String check = AppConfig.getProperty("ckq.check");
        // Only the exact reply "true" counts as success; any other reply is left in message as it
        // came back, and the old shapes are kept.
        message = GeometryOperationUtil.insertGeometry(ckqId, busiType, check, geometry);
        if("true".equals(message)){
            message = "生成地块成功！";
            if(StringUtils.isNotBlank(objectid)){
                // For example, "12;15;" splits into "12" and "15", because String.split drops the
                // trailing empty piece.
                String objectids[] = objectid.split(";");
                for(int i = 0;i<objectids.length;i++ ){
                    GeometryOperationUtil.delGeometryByObjectid(objectids[i],busiType);
                }
            }
            System.out.println("生成地块成功！");
        }

        param = new HashMap();
        param.put("CKQ_ID", ckqId);
        // Reloads the point list so the page shows the record's points after the shape change.
        kqjzdList = publicDao.getHashMapListByIbatisStr(param, "get_KC_JZD_LIST");
        return "kcjzd";
    }
    /**
     * 取得此项目对应的objectid
     */
    public void getExistObjectidByProid()throws Exception{

        // Resets result and message. objectid is not reset, so matching ids are appended to any
        // value it already holds.
        result = "false";
        message ="";
        try {

            //先查出项目是否有地块存在
            String analyJson = GeometryOperationUtil.queryGeometry(ckqId, busiType, "*");

            //需要删除的图形
            if (StringUtils.isNotBlank(analyJson)) {
                // Reads the property maps of every shape that the query returned for this record
                // and business type.
                List<HashMap<String, Object>> objList = GeometryOperationUtil.getGeometryProperty(analyJson, null, null);

                String bz = "";
                //地块
                if (objList != null && objList.size() > 0) {
                    for (int i = 0; i < objList.size(); i++) {
                        HashMap<String, Object> objMap = objList.get(i);
                        String _proid = objMap.get("PROID") == null ? "" : objMap.get("PROID").toString();
                        // Only shapes whose PROID equals ckqId are kept. A shape without an
                        // OBJECTID appends nothing, not even the separator.
                        if (StringUtils.equals(ckqId, _proid)) {
                            objectid = (objectid == null ? "" : objectid)
                                    + (objMap.get("OBJECTID") == null ? "" : objMap.get("OBJECTID").toString() + ";");
                        }
                    }
                }
            }
        }catch (Exception e) {
            // Errors are only printed, so createMap continues with whatever objectid holds and
            // removes no old shape.
            e.printStackTrace();
        }
    }

    /**
     * 删除图形
     * @return
     */
    public String deleteMap() throws Exception {

        layerAlias = AppConfig.getProperty("ckq.layer.alias");
        ompTemplate = AppConfig.getProperty("ckq.omp.template");
        ompUrl = AppConfig.getProperty("omp.url");

        // Removes the stored shape of this record but keeps its KcJzd rows, so createMap can build
        // the shape again.
        message = GeometryOperationUtil.delGeometry(ckqId, busiType);


        if("true".equals("true")){
            message = "删除图形成功！";
        }
        HashMap param = new HashMap();
        param.put("CKQ_ID", ckqId);
        // Reloads the points for the page, which are unchanged by this method.
        kqjzdList = publicDao.getHashMapListByIbatisStr(param, "get_KC_JZD_LIST");
        return "kcjzd";
    }

    /**
     * 保存
     * @return
     * @throws Exception
     */
    public String saveRecord() throws Exception {
        // These stay the reply when kcCkq is null, that is, when no form data was bound.
        message = "操作失败";
        result = "false";
        // A record that arrives with an id is updated; one without an id gets a new UUID and is
        // inserted.
        if (null != kcCkq && StringUtils.isNotEmpty(kcCkq.getCkqId())) {
            baseDao.update(kcCkq);
            message = "更新成功！";
            result = "true";
        }
        else if (null != kcCkq) {
            kcCkq.setCkqId(UUIDGenerator.generate());
            baseDao.save(kcCkq);
            message = "添加成功！";
            result = "true";
        }
        // Writes the JSON reply directly; "none" then tells Struts not to render a page.
        Struts2Utils.renderJson(CommonUtil.generateJsonResult(Boolean.valueOf(result.equals("true")), null, message), new String[0]);
        return "none";
    }
    //删除

    public String deleteRecord() throws Exception {

        try {
            if (StringUtils.isNotBlank(ckqId)) {
                // Ids are comma-separated here, for example "a,b" deletes two records.
                String[] idArray = ckqId.split(",");
                if (idArray != null && idArray.length > 0) {
                    // All listed records are deleted in one call before any geometry or
                    // file-center work begins.
                    baseDao.delete(KcCkq.class, idArray);
                    for (int i = 0; i < idArray.length; i++) {
                        layerAlias = AppConfig.getProperty("ckq.layer.alias");
                        ompTemplate = AppConfig.getProperty("ckq.omp.template");
                        ompUrl = AppConfig.getProperty("omp.url");

                        message = GeometryOperationUtil.delGeometry(idArray[i], busiType);

                        if ("true".equals("true")) {
                            message = "删除图形成功！";
                        }

                        // Finds the node named by the record id in the WORK_FLOW_STUFF workspace
                        // and removes it.
                        Space space = nodeService.getWorkSpace("WORK_FLOW_STUFF", true);
                        Node prjNode = nodeService.getNode(space.getId(), idArray[i], true);
                        Integer rootId = prjNode.getId();
                        nodeService.remove(rootId);

                    }
                }
            }
            // Reached only when no step threw. The first exception ends the loop and the reply
            // becomes the failure text.
            message = "删除数据成功！";
            result = "true";
        } catch (Exception e) {
            e.printStackTrace();
            message = "删除数据失败！";
            result = "false";
        }
        // Both the Ajax reply and the returned result name come from
        // PublicUtil.returnAjaxResponse.
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * xls 批量导入
     *
     * @return
     * @throws Exception
     */

    public String importExcel() throws Exception {
        String xlsContent[][] = null;
        InputStream is = null;
        String errorInfo = null;
        // 校验

        if (null == this.xlsFile) {
            // Without an uploaded file there is no reply at all, only the "none" result.
            return ("none");
        }
        try {
            is = new FileInputStream(this.xlsFile);
            // The boolean passed to XlsFileUtil.read is true for xls and false for xlsx. A read
            // error is only printed and leaves xlsContent null, so no row is imported.
            if (!StringUtil.isBlank(this.fileType) && this.fileType.equals("xls")) {
                // xls 文件
                xlsContent = XlsFileUtil.read(is, true);
            }
            if (!StringUtil.isBlank(this.fileType) && this.fileType.equals("xlsx")) {
                xlsContent = XlsFileUtil.read(is, false);
            }
            is.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    is = null;
                    e.printStackTrace();
                }
            }
        }
        int count = 0;
        int failcount = 0;
        // Rows 0 and 1 are skipped and data starts at row index 2. For example, a sheet of 5 rows
        // imports rows 2, 3 and 4.
        for (int i = 2; xlsContent != null && i < xlsContent.length; i++) {
            String[] rowDatas = xlsContent[i];
            KcCkq kcCkqVo = new KcCkq();
            if (!fillKcCkqByExcelData(rowDatas, kcCkqVo)) {
                failcount++;
                continue;
            }

            HashMap param = new HashMap();
            HashMap param1 = new HashMap();
            HashMap param2 = new HashMap();

            // An existing record is matched on licence number, name and applicant taken together,
            // so a row that changes any of these three values is inserted as a new record.
            param.put("CK_XKZH", kcCkqVo.getCkXkzh());
            param.put("CK_KSMC", kcCkqVo.getCkKsmc());
            param.put("CK_SQR", kcCkqVo.getCkSqr());
            this.KcCkqPcDetailList = publicDao.getObjectListByIbatisStr(param, "get_KC_CKQ_XM");
            // No match gives a fresh UUID and an insert. A match reuses the id of the first record
            // found and updates that record with the row's values.
            if (KcCkqPcDetailList.size() == 0) {
                String ckqId = UUIDGenerator.generate();
                kcCkqVo.setCkqId(ckqId);
                baseDao.save(kcCkqVo);
                count++;
            }else {

                kcCkqVo.setCkqId(KcCkqPcDetailList.get(0).getCkqId());
                baseDao.update(kcCkqVo);
                count++;
            }
        }
        // failcount counts the rows with an unreadable cell, and is 1 when the sheet gave no row at all.
        if (count == 0 && failcount == 0) {
            //未能导入excel成功
            failcount++;
        }

        // The reply always carries success: true; the actual outcome is in the two counts within
        // msg.
        CommonUtil.AjaxPrintMsg("{success: true,msg: '成功导入" + count + "条数据，@@失败导入"+failcount+"条数据。  '}", "text/html; charset=UTF-8");
        return ("none");
    }

    /**
     * xls 导入 单个
     *
     * @return
     * @throws Exception
     */

    public String importExcelSingle() throws Exception {
        String xlsContent[][] = null;
        InputStream is = null;
        String errorInfo = null;
        // 校验
        try {
            is = new FileInputStream(this.xlsFile);
            if (!StringUtil.isBlank(this.fileType) && this.fileType.equals("xls")) {
                // xls 文件
                xlsContent = XlsFileUtil.read(is, true);
            }
            if (!StringUtil.isBlank(this.fileType) && this.fileType.equals("xlsx")) {
                xlsContent = XlsFileUtil.read(is, false);
            }
            is.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    is = null;
                    e.printStackTrace();
                }
            }
        }

        int count = 0;
        int failcount = 0;

        // Only row index 2, the third row, is read, so count ends at 0 or 1.
        for (int i = 2; i <= 2; i++) {
            if (xlsContent == null || i >= xlsContent.length) {
                break;
            }
            String[] rowDatas = xlsContent[i];
            // The row is applied to the stored record when it exists. Otherwise a new record is
            // created that keeps the given ckqId as its id.
            KcCkq kcCkqVo = baseDao.getById(KcCkq.class, ckqId);
            if (null == kcCkqVo) {
                kcCkqVo = new KcCkq();
                //建议项目id
                kcCkqVo.setCkqId(ckqId);
            }
            if (!fillKcCkqByExcelData(rowDatas, kcCkqVo)) {
                break;
            }
            HashMap param = new HashMap();
            param.put("CKQ_ID", ckqId);
            // Looks the id up again to choose between insert and update. An unreadable row breaks
            // out before this point, so nothing is written and failcount becomes 1.
            this.KcCkqPcDetailList = publicDao.getObjectListByIbatisStr(param, "get_KC_CKQ_XM");
            if (KcCkqPcDetailList.size() == 0) {
                baseDao.save(kcCkqVo);
                count++;
            }else {
                baseDao.update(kcCkqVo);
                count++;
            }
        }
        // Here a failed read, a missing row and an unreadable row all end the same way: 0 imported
        // and 1 failed.
        if (count == 0) {
            //未能导入excel成功
            failcount++;
        }

        CommonUtil.AjaxPrintMsg("{success: true,msg: '成功导入" + count + "条数据，@@失败导入"+failcount+"条数据'}", "text/html; charset=UTF-8");
        return ("none");
    }

    /*
     * xls 导入
      */
    // A short row stops filling at its end, the columns past it being blank, and a blank date
    // stays empty; an unreadable cell answers false, so the row is neither saved nor counted.
    private boolean fillKcCkqByExcelData(String[] rowDatas, KcCkq kcCkqVo) {
        try {
            // Column order: licence number, type, name, applicant, economy type, area, column 6,
            // two dates, region, issuing office. getResult and goExcel export the same order.
            kcCkqVo.setCkXkzh(rowDatas[0]);
            kcCkqVo.setCkXmlx(rowDatas[1]);
            kcCkqVo.setCkKsmc(rowDatas[2]);
            kcCkqVo.setCkSqr(rowDatas[3]);
            kcCkqVo.setCkJjlx(rowDatas[4]);
            // Area is converted by NumberFormate.str2Float; a conversion exception from it would
            // reject the row.
            kcCkqVo.setCkKqmj(NumberFormate.str2Float(rowDatas[5]));
            kcCkqVo.setCkKczkz(rowDatas[6]);
            // Dates must match the pattern yyyy-MM-dd of the shared sdf, and a parse failure makes
            // the whole row count as failed.
            kcCkqVo.setCkYxqq(StringUtils.isBlank(rowDatas[7]) ? null : sdf.parse(rowDatas[7]));
            kcCkqVo.setCkYxqz(StringUtils.isBlank(rowDatas[8]) ? null : sdf.parse(rowDatas[8]));
            kcCkqVo.setCkSzxzq(rowDatas[9]);
            kcCkqVo.setCkFzjg(rowDatas[10]);
        } catch (ArrayIndexOutOfBoundsException e) {
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return false;
        }
        return true;
    }

    public List<String[]> getResult(String[] idList) {
        List<String[]> retList = new ArrayList<String[]>();
        // The ids come from the ckqId field split on semicolons, replacing the argument.
        idList = ckqId.split(";");
        for (int j = 0; j < idList.length; j++) {
            KcCkq vo = baseDao.getById(KcCkq.class, idList[j]);
            // Ids that no longer match a record are skipped without a placeholder row.
            if (vo == null) {
                continue;
            }
            // Builds one 11-column row per record, in the same column order that the import reads.
            String[] strs = new String[11];
            strs[0] = vo.getCkXkzh();
            strs[1] = vo.getCkXmlx();
            strs[2] = vo.getCkKsmc();
            strs[3] = vo.getCkSqr();
            strs[4] = vo.getCkJjlx();
            // The float is turned into text by String.valueOf, so an area of 0 exports as "0.0"
            // and 12.5 exports as "12.5".
            strs[5] = String.valueOf(vo.getCkKqmj());
            strs[6] = vo.getCkKczkz();
            if(vo.getCkYxqq() != null) {
                // Missing dates export as empty strings, so the template never receives null in
                // these two columns.
                strs[7] = sdf.format(vo.getCkYxqq());
            }else{
                strs[7] = "";
            }
            if(vo.getCkYxqz() != null) {
                strs[8] = sdf.format(vo.getCkYxqz());
            }else{
                strs[8] = "";
            }
            strs[9] = vo.getCkSzxzq();
            strs[10] = vo.getCkFzjg();
            retList.add(strs);
        }
        return retList;
    }

    /**
     * xls 批量导出
     *
     * @return
     * @throws Exception
     */

    public String goExcel() throws Exception {
        List<String[]> retList = new ArrayList<String[]>();
        // Split early, but used only in the else branch, where ckqId is non-empty.
        String[] idList = null == ckqId ? null : ckqId.split(";");
        // With no ids given, the export covers every record that matches the search filters, and
        // with no filters set it covers every record the query returns.
        if (null == this.ckqId || "".equals(this.ckqId)) {
            HashMap param = new HashMap();
            if(ckXkzh != null && !ckXkzh.equals("")) {
                param.put("CK_XKZH",ckXkzh);
            }
            if(ckXmlx != null && !ckXmlx.equals("")) {
                param.put("CK_XMLX",ckXmlx);
            }
            if(ckKsmc != null && !ckKsmc.equals("")) {
                param.put("CK_KSMC",ckKsmc);
            }
            if(ckSqr != null && !ckSqr.equals("")) {
                param.put("CK_SQR",ckSqr);
            }
            if(ckJjlx != null && !ckJjlx.equals("")) {
                param.put("CK_JJLX",ckJjlx);
            }
            // Zero, the default when no area is sent, means no area filter.
            if(ckKqmj != 0) {
                param.put("CK_KQMJ",ckKqmj);
            }
            if(ckKczkz != null && !ckKczkz.equals("")) {
                param.put("CK_KCZKZ",ckKczkz);
            }
            if(ckYxqq != null && !ckYxqq.equals("")) {
                param.put("CK_YXQQ",ckYxqq);
            }
            if(ckYxqz != null && !ckYxqz.equals("")) {
                param.put("CK_YXQZ",ckYxqz);
            }
            if(ckSzxzq != null && !ckSzxzq.equals("")) {
                param.put("CK_SZXZQ",ckSzxzq);
            }
            if(ckFzjg != null && !ckFzjg.equals("")) {
                param.put("CK_FZJG",ckFzjg);
            }

            // The same statement serves the import's duplicate lookup, there called with licence
            // number, name and applicant.
            List<KcCkq> lst = publicDao.getObjectListByIbatisStr(param, "get_KC_CKQ_XM");

            System.out.println(lst.size());
            for (int j = 0; j < lst.size(); j++) {
                KcCkq vo = lst.get(j);
                String[] strs = new String[11];
                strs[0] = vo.getCkXkzh();
                strs[1] = vo.getCkXmlx();
                strs[2] = vo.getCkKsmc();
                strs[3] = vo.getCkSqr();
                strs[4] = vo.getCkJjlx();
                strs[5] = String.valueOf(vo.getCkKqmj());
                strs[6] = vo.getCkKczkz();
                if(vo.getCkYxqq() != null) {
                    strs[7] = sdf.format(vo.getCkYxqq());
                }else{
                    strs[7] = "";
                }
                if(vo.getCkYxqz() != null) {
                    strs[8] = sdf.format(vo.getCkYxqz());
                }else{
                    strs[8] = "";
                }
                strs[9] = vo.getCkSzxzq();
                strs[10] = vo.getCkFzjg();
                retList.add(strs);
            }

        } else {
            retList = getResult(idList);
        }
        String title = null;
        // The rows go into the group named "group1"; ExcelBean fills the template 采矿权.xls using
        // the mapping in ckq.xml.
        HashMap<String, List<String[]>> map = new HashMap();
        ExcelBean eb = new ExcelBean();
        map.put("group1", retList);
        eb.setGroupMap(map);
        HttpServletRequest request = ServletActionContext.getRequest();
        eb.setExcelTemplate("采矿权.xls");
        eb.setExcelXml("ckq.xml");

        // printExcel receives the current request, and the "excel" result then goes to the
        // download page.
        eb.printExcel(request);
        return ("excel");
    }

    /**
     * 地块列表
     *
     * @return
     */
    public String showJzd() throws Exception {

        layerAlias = AppConfig.getProperty("ckq.layer.alias");
        ompTemplate = AppConfig.getProperty("ckq.omp.template");
        ompUrl = AppConfig.getProperty("omp.url");

        // A blank id skips the query and leaves kqjzdList null for the page.
        if (StringUtils.isNotBlank(ckqId)) {
            HashMap param = new HashMap();
            param.put("CKQ_ID", ckqId);
            kqjzdList = publicDao.getHashMapListByIbatisStr(param, "get_KC_JZD_LIST");
        }

        return "kcjzd";
    }

    /**
     * 删除地块
     *
     * @return
     * @throws Exception
     */
    public String deleteJzd() throws Exception {

        layerAlias = AppConfig.getProperty("ckq.layer.alias");
        ompTemplate = AppConfig.getProperty("ckq.omp.template");
        ompUrl = AppConfig.getProperty("omp.url");

        if (StringUtils.isNotBlank(ckqId)) {

            layerAlias = AppConfig.getProperty("ckq.layer.alias");
            ompTemplate = AppConfig.getProperty("ckq.omp.template");
            ompUrl = AppConfig.getProperty("omp.url");

            // Removes the stored shape first and then the KcJzd rows of the record.
            message = GeometryOperationUtil.delGeometry(ckqId, busiType);


            if ("true".equals("true")) {
                message = "删除图形成功！";
            }

            HashMap param = new HashMap();
            param.put("CKQ_ID", ckqId);
            // The list reloaded after this deletion reflects the removal, and the page shows it.
            publicDao.deleteObjectByIbatisStr(param,"deleteKC_JZD");
            kqjzdList = publicDao.getHashMapListByIbatisStr(param, "get_KC_JZD_LIST");
        }

        return "kcjzd";
    }

    /**
     * TXT 界址点导入
     *
     * @return
     */
    public String importTxt() throws Exception {
        layerAlias = AppConfig.getProperty("ckq.layer.alias");
        ompTemplate = AppConfig.getProperty("ckq.omp.template");
        ompUrl = AppConfig.getProperty("omp.url");

        int count = 0;
        try {
            // The text file is read as GBK.
            String encoding = "GBK";
            if (txtFile.isFile() && txtFile.exists()) {
                InputStreamReader read = new InputStreamReader(
                        new FileInputStream(txtFile), encoding);
                BufferedReader bufferedReader = new BufferedReader(read);
                // 读取内容
                String lineTxt = null;
                // xh stays -1 until the header line that starts with 序号 sets it to 0; after that
                // it rises by one on every line.
                int xh = -1; //数据起始判断
                while ((lineTxt = bufferedReader.readLine()) != null) {

                    // Each line goes through CommonUtil.CovertMultiSpaceToSingleSpace before the
                    // split on a single space below.
                    lineTxt = CommonUtil.CovertMultiSpaceToSingleSpace(lineTxt);

                    System.out.println(lineTxt);

                    // Trace: the header sets xh to 0. The next line raises it to 1 and is imported
                    // when it starts with "1", the line after that must start with "2", and so on.
                    // A line whose leading number does not match its position is skipped, but it
                    // still advances xh.
                    if (xh != -1) {
                        xh = xh + 1;
                    }
                    //表头行，之后的行为数据
                    if (lineTxt.startsWith("序号")) {
                        String[] contents = lineTxt.split(" ");
                        xh = 0;
                    }
                    // The check is a prefix test on the text, so "1" also matches a line starting
                    // with "12".
                    if (lineTxt.startsWith(String.valueOf(xh))) {
                        String[] contents = lineTxt.split(" ");
                        KcJzd kcJzd = new KcJzd();
                        kcJzd.setJzdId(UUIDGenerator.generate());
                        kcJzd.setCkqId(ckqId);

                        // Columns in order: sequence number, GDH, x, y, Ktbs, Xz. A line with
                        // fewer columns leaves the remaining fields unset, and extra columns are
                        // ignored.
                        for (int i = 0; i < contents.length; i++) {
                            if (i == 0) {
                                kcJzd.setXh(Integer.valueOf(contents[i]));
                            }
                            if (i == 1) {
                                kcJzd.setGdh(contents[i]);
                            }
                            if (i == 2) {
                                // A value that is not a number throws here and ends the whole
                                // import; the points saved before it stay saved, and count reports
                                // them.
                                kcJzd.setxCor(new BigDecimal(contents[i]));
                            }
                            if (i == 3) {
                                kcJzd.setyCor(new BigDecimal(contents[i]));
                            }
                            if (i == 4) {
                                kcJzd.setKtbs(contents[i]);
                            }
                            if (i == 5) {
                                kcJzd.setXz(contents[i]);
                            }

                        }
                        // Every imported point gets a new UUID and is linked to ckqId, so
                        // importing the same file twice stores the points twice.
                        baseDao.save(kcJzd);
                        count++;
                    }
                }
                read.close();
            } else {
                System.out.println("找不到指定的文件");
            }
        } catch (Exception e) {
            System.out.println("读取文件内容出错");
            e.printStackTrace();
        }
        // Reports only the number saved, with success: true even when the file was missing or
        // unreadable.
        CommonUtil.AjaxPrintMsg("{success: true,msg: '成功导入" + count + "条数据。  '}", "text/html; charset=UTF-8");
        return ("none");
    }


    // Struts calls this through ServletRequestAware before the action method runs.
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    // deleteRecord writes its Ajax reply to this response.
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }

    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCkqId() {
        return ckqId;
    }

    public void setCkqId(String ckqId) {
        this.ckqId = ckqId;
    }

    public KcCkq getKcCkq() {
        return kcCkq;
    }

    public void setKcCkq(KcCkq kcCkq) {
        this.kcCkq = kcCkq;
    }

    public String getCkXkzh() {
        return ckXkzh;
    }

    public void setCkXkzh(String ckXkzh) {
        this.ckXkzh = ckXkzh;
    }

    public String getCkXmlx() {
        return ckXmlx;
    }

    public void setCkXmlx(String ckXmlx) {
        this.ckXmlx = ckXmlx;
    }

    public String getCkKsmc() {
        return ckKsmc;
    }

    public void setCkKsmc(String ckKsmc) {
        this.ckKsmc = ckKsmc;
    }

    public String getCkSqr() {
        return ckSqr;
    }

    public void setCkSqr(String ckSqr) {
        this.ckSqr = ckSqr;
    }

    public String getCkJjlx() {
        return ckJjlx;
    }

    public void setCkJjlx(String ckJjlx) {
        this.ckJjlx = ckJjlx;
    }

    public float getCkKqmj() {
        return ckKqmj;
    }

    public void setCkKqmj(float ckKqmj) {
        this.ckKqmj = ckKqmj;
    }

    public String getCkKczkz() {
        return ckKczkz;
    }

    public void setCkKczkz(String ckKczkz) {
        this.ckKczkz = ckKczkz;
    }

    public Date getCkYxqq() {
        return ckYxqq;
    }

    public void setCkYxqq(Date ckYxqq) {
        this.ckYxqq = ckYxqq;
    }

    public Date getCkYxqz() {
        return ckYxqz;
    }

    public void setCkYxqz(Date ckYxqz) {
        this.ckYxqz = ckYxqz;
    }

    public String getCkSzxzq() {
        return ckSzxzq;
    }

    public void setCkSzxzq(String ckSzxzq) {
        this.ckSzxzq = ckSzxzq;
    }

    public String getCkFzjg() {
        return ckFzjg;
    }

    public void setCkFzjg(String ckFzjg) {
        this.ckFzjg = ckFzjg;
    }

    public File getXlsFile() {
        return xlsFile;
    }

    public void setXlsFile(File xlsFile) {
        this.xlsFile = xlsFile;
    }

    public File getTxtFile() {
        return txtFile;
    }

    public void setTxtFile(File txtFile) {
        this.txtFile = txtFile;
    }

    // Read by the boundary-point page after showJzd, deleteJzd, deleteMap or createMap.
    public List<HashMap> getKqjzdList() {
        return kqjzdList;
    }

    public void setKqjzdList(List<HashMap> kqjzdList) {
        this.kqjzdList = kqjzdList;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getLayerAlias() {
        return layerAlias;
    }

    public void setLayerAlias(String layerAlias) {
        this.layerAlias = layerAlias;
    }

    public String getOmpTemplate() {
        return ompTemplate;
    }

    public void setOmpTemplate(String ompTemplate) {
        this.ompTemplate = ompTemplate;
    }

    public String getOmpUrl() {
        return ompUrl;
    }

    public void setOmpUrl(String ompUrl) {
        this.ompUrl = ompUrl;
    }

    public List<PublicVo> getJjTypeList() {
        return jjTypeList;
    }

    public void setJjTypeList(List<PublicVo> jjTypeList) {
        this.jjTypeList = jjTypeList;
    }

    public static String getBusiType() {
        return busiType;
    }

    // Changes the business type for every instance, because the field is static.
    public static void setBusiType(String busiType) {
        KcCkqAction.busiType = busiType;
    }

    public List<PublicVo> getCkqXmTypeList() {
        return ckqXmTypeList;
    }

    public void setCkqXmTypeList(List<PublicVo> ckqXmTypeList) {
        this.ckqXmTypeList = ckqXmTypeList;
    }
}
