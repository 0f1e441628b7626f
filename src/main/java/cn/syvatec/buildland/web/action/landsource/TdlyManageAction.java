/*
 * Struts2 action behind the land-source pages of a project (GyGdxm) or plot (GyGdxmDk). It loads
 * the record with its batch links (GyGdxmDkPcRel rows) and its land-source links (GyGdxmTdlyRel
 * rows, split into CL and CB lists), then renders one of the JSP results. Picker pages post back
 * ids or encoded strings, and the save methods turn these into link rows; JSON endpoints feed the
 * pickers with project names and remaining plot areas. Form tables arrive as parallel arrays bound
 * by index through the setters, so every array read in one loop must come from the same submitted
 * table. saveSelectGdkjInfo imports a survey project through csDjkIbatisDao, rebuilds links and
 * boundary points, and reports status codes back with saveSSjGdbgshb.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.CsDjkDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlProjPlotRel;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.CbGytdsyqSg;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmDkPcRel;
import cn.syvatec.buildland.entity.GyGdxmTdlyRel;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.GyGdxmDkPcRelService;
import cn.syvatec.buildland.service.GyGdxmDkService;
import cn.syvatec.buildland.service.GyGdxmGgDkRelService;
import cn.syvatec.buildland.service.GyGdxmService;
import cn.syvatec.buildland.service.GyGdxmTdlyRelService;
import cn.syvatec.buildland.service.GyTdlyService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 土地来源管理action
 *
 */
@Results({
        // Each string a method returns picks one of these JSP views. Methods that write JSON or
        // text straight to the response return "none", which has no mapping in this list.
        @Result(name = "success", location = "/WEB-INF/views/landsource/tdly/tdly-edit-list.jsp"),
        @Result(name = "tdlyGd", location = "/WEB-INF/views/landsource/tdly/tdly-gd-edit-list.jsp"),
        @Result(name = "tdlyView", location = "/WEB-INF/views/landsource/tdly/tdly-view-list.jsp"),
        @Result(name = "pcSelect", location = "/WEB-INF/views/landsource/tdly/tdly-pc-select.jsp"),
        @Result(name = "pcdkSelect", location = "/WEB-INF/views/landsource/tdly/tdly-pc-dk-select.jsp"),
        @Result(name = "gdPcdkSelect", location = "/WEB-INF/views/landsource/tdly/tdly-gd-pc-dk-select.jsp"),
        @Result(name = "cbdkSelect", location = "/WEB-INF/views/landsource/tdly/tdly-cb-dk-select.jsp"),
        @Result(name = "openLandsourceDkList", location = "/WEB-INF/views/landsource/landsource-list.jsp")
})

public class TdlyManageAction {
    // Generic DAO used for loads by class and id and for saves, updates and deletes of the plot,
    // project, link, survey-bound and point entities throughout this action.
    @Autowired
    BaseDao baseDao;
    // Runs named iBatis statements against this application's tables. Rows come back as HashMaps
    // keyed by upper-case column names such as AREA, PB_ID or GP_REL_ID, and numeric columns are
    // read as BigDecimal in several places below.
    @Autowired
    PublicDao publicDao;
    @Autowired
    GyGdxmDkPcRelService gyGdxmDkPcRelService;
    @Autowired
    GyGdxmDkService gyGdxmDkService;
    @Autowired
    GyGdxmService gyGdxmService;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    GyGdxmTdlyRelService gyGdxmTdlyRelService;
    @Autowired
    GyTdlyService gyTdlyService;
    @Autowired
    BlProjPlotRelService blProjPlotRelService ;

    // A second iBatis DAO, used by saveSelectGdkjInfo, saveSSjGdbgshb and setToDataBase for the
    // get_S_SJ_*, get_ZD_DJDCB, get_distinct_xmid and update_S_SJ_GDBGSHB statements.
    @Autowired
    CsDjkDao csDjkIbatisDao;

    // Id of the project or plot being edited. execute and openGdTdly generate a fresh UUID when it
    // is blank, and saveRecord overwrites it with the posted gyGdxm's proid.
    private String proid;
    // Comma-separated ids posted by pickers and delete buttons. deleteRecord URL-decodes it before
    // splitting, saveSelectCbDkInfo splits it as is, and saveSelectGdkjInfo takes the whole value
    // as one XMID.
    private String ids;
    // Batch (BlProjBuild) id chosen in a picker; the JSON and save endpoints do nothing unless
    // both it and dkid are non-blank.
    private String pbId;
    // Id of the plot or project record that batch and land-source links are attached to.
    private String dkid;
    // Paged query descriptor for list views; the open* methods set only the name of the iBatis
    // statement to page through.
    private SplitParam splitParam;
    // Outcome text and "true"/"false" flag shared by the save and delete methods. Each method
    // first sets them to failure values, so an exception caught inside leaves the failure response
    // in place.
    private String message;
    private String result;
    // URL-encoded rows separated by ';', each with six ','-separated fields; only the first (a
    // plot proId) and second (its area) are used, see saveSelectPcDkInfo.
    private String paramString;
    // In deleteRecord the value "pc" means the ids name batch links; any other value, or none,
    // deletes land-source links.
    private String operateType;
    // Area posted to initGdxmPcDkRelKfq; it becomes the numerator of the share ratio in
    // initGdxmPcDkRel.
    private Double area;

    // Batch link rows shown on the edit page. Both initPcRelList and initGdPcRelList append one
    // extra total row at the end, so the list is never empty after loading.
    private List<HashMap> pcRelList;


    // Columns of the batch link table, indexed in parallel with gpRelIdArr. saveRecord reads
    // areaArr with the next four arrays; saveGdRecord reads areaArr with the Gy/Jt arrays instead.
    private Double[] areaArr;
    private Double[] nydAreadArr;
    private Double[] jsydAreaArr;
    private Double[] wlydAreaArr;
    private Double[] dzArr;
    private String[] gpRelIdArr;

    //国有建设用地记录用
    private Double[] nydAreaGyArr;
    // Together with nydAreaGyArr and areaArr these are the columns saveGdRecord writes to each
    // GyGdxmDkPcRel, so each must have at least gpRelIdArr.length entries when posted.
    private Double[] wlydAreaGyArr;
    private Double[] nydAreaJtArr;
    private Double[] jsydAreaJtArr;
    private Double[] wlydAreaJtArr;

    // Land-source link ids, parallel to zdTypeArr and the other land-source columns. The value
    // "demo" marks the blank template row appended by initTdlyList, which the save methods store
    // under a fresh UUID.
    private String []gtRelIdArr;
    private String []zdBhArr;
    private String []zdZlArr;
    private Double []zdMjArr;
    private Double []zdnydAreadArr;
    private Double []zdjsydAreaArr;
    private Double []zdwlydAreaArr;
    private Double []zddzArr;
    private String []zdTypeArr;
    // Picker-chosen project and plot ids per land-source row. The save methods copy them only when
    // their length equals gtRelIdArr's, so an array of another length is ignored rather than read
    // out of step.
    private String [] selProIdArr;
    private String []selDkIdArr;
    // Editable land-source columns. A CL row is saved only when at least one of them holds a
    // value, and saveRecord and saveGdRecord test different subsets of them.
    private String []oriUserArr;
    private String []zdPzwhArr;
    private String []qsxzArr;
    private Double []pzmjArr;
    private Double []ccSymjArr;
    private String []zxPwhArr;
    private String []bzArr;
    private String []sfzxArr;
    private String []sfhjArr;

    // CL and CB land-source links of the current record, each list ending with a "demo" template
    // entry added by initTdlyList.
    private List<GyGdxmTdlyRel> clList;
    private List<GyGdxmTdlyRel> cbList;

    // Plot record: loaded or created by execute and openGdTdly, or bound from the posted form in
    // saveGdRecord and rebuilt from gyGdxm in saveRecord.
    private GyGdxmDk gyGdxmDk;
    // Project record for the standard edit page. In the plot branch of execute it is an unsaved
    // view of the plot whose areas are divided by 10000.
    GyGdxm gyGdxm ;

    // Option list injected from the Spring bean named clTypeList and exposed to the views through
    // getClTypeList.
    @Resource
    @Qualifier("clTypeList")
    private List<PublicVo> clTypeList;

    // Chooses between the plot and project branches: execute compares it with
    // BuildlandConstants.GdxmType.GUAPAI.getBm(), saveRecord with the literal "guapai".
    private String gdxmType;

    // Search text from the project autocomplete; openPcSelectJson strips spaces from it before
    // querying.
    private String word;


    // Finds the plots linked to a project id; only workFlowEndForDj uses it.
    @Autowired
    GyGdxmGgDkRelService gyGdxmGgDkRelService;
    /**
     * 打开地块选择界面
     * @return
     */
    public String openLandsourceDklist() throws Exception{
        // No rows are loaded here; only the statement name getPlotList is placed on splitParam for
        // the landsource-list view.
        splitParam = new SplitParamImpl();
        splitParam.setQueryString("getPlotList");
        return "openLandsourceDkList";
    }
    /**
     * 初始化土地来源编辑页面数据
     * @return
     * @throws Exception
     */
    public String execute() throws Exception {
        // A blank proid gets a new UUID, so the page always edits some record; together with the
        // create-and-save steps below, first opening persists an empty record.
        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }
        // Plot branch: the GyGdxmDk keyed by proid is loaded or created and saved with sflp false,
        // then its area and CL fields are copied onto a new unsaved GyGdxm so the page binds to
        // one type in both branches.
        if (StringUtils.equals(BuildlandConstants.GdxmType.GUAPAI.getBm(), gdxmType)) {
            gyGdxmDk = baseDao.getById(GyGdxmDk.class, proid);
            if (gyGdxmDk == null) {
                gyGdxmDk = new GyGdxmDk();
                gyGdxmDk.setDkid(proid);
                gyGdxmDk.setSflp(false);
                baseDao.save(gyGdxmDk);
            }
            gyGdxm = new GyGdxm();
            gyGdxm.setGyId(gyGdxmDk.getDkid());

            // Stored plot areas are shown divided by 10000, e.g. a stored xzMj of 25000 shows as
            // 2.5; saveRecord multiplies by 10000 again when writing back.
            gyGdxm.setXzMj(toHectare(gyGdxmDk.getXzMj()));
            gyGdxm.setPcMj(toHectare(gyGdxmDk.getPcMj()));
            gyGdxm.setClXq(gyGdxmDk.getClXq());
            gyGdxm.setClType(gyGdxmDk.getClType());
            gyGdxm.setClQtMj(toHectare(gyGdxmDk.getClQtMj()));
            gyGdxm.setClGbxzcrMj(toHectare(gyGdxmDk.getClGbxzcrMj()));
            gyGdxm.setClXzcrMj(toHectare(gyGdxmDk.getClXzcrMj()));
            gyGdxm.setClMj(toHectare(gyGdxmDk.getClMj()));

        } else {
            // Project branch: the GyGdxm for proid is loaded, or created with gyId and proid both
            // set to proid, the project name from PlatformHelper and the user's region code from
            // the request, and saved at once.
            gyGdxm = gyGdxmService.findByProid(proid);
            if (gyGdxm == null) {
                gyGdxm = new GyGdxm();
                gyGdxm.setGyId(proid);
                gyGdxm.setProid(proid);
                gyGdxm.setXmMc(PlatformHelper.getProNameByProId(proid));//此处需要获取项目名
                gyGdxm.setXzqDm(PlatformHelper.getUserRegionCode(ServletActionContext.getRequest()));
                baseDao.save(gyGdxm);
            }
        }
        // Batch links and both land-source lists are keyed by the loaded record's gyId, not by
        // proid directly.
        HashMap param = new HashMap();
        param.put("DKID", gyGdxm.getGyId());
        pcRelList = initPcRelList(param);

        initTdlyList(gyGdxm.getGyId());
        return "success";
    }

    // Passes null through instead of turning it into 0, so an empty stored area stays empty on the
    // page; e.g. 12345 becomes 1.2345.
    private Double toHectare(Double value) {
        return value == null ? null : value / 10000;
    }

    /**
     * 初始化国有建设用地土地来源
     * @return
     * @throws Exception
     */
    public String openGdTdly() throws Exception {
        // Unlike execute, a missing plot is only built in memory here; saveGdRecord inserts it
        // later when the form posts gyGdxmDk and no plot with proid exists.
        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }
        gyGdxmDk = baseDao.getById(GyGdxmDk.class,proid);
        if(gyGdxmDk==null){
            gyGdxmDk = new GyGdxmDk();
            gyGdxmDk.setDkid(proid);
            gyGdxmDk.setSflp(false);
        }

        HashMap param = new HashMap();
        param.put("DKID", proid);
        // Uses the Gy/Jt batch query and totals that the tdlyGd view shows.
        pcRelList = initGdPcRelList(param);

        initTdlyList(proid);
        return "tdlyGd";
    }

    /**
     * 初始化土地来源信息
     * @param dkid
     * @throws Exception
     */
    private void initTdlyList(String dkid) throws Exception{
        // Null results are replaced by empty lists so a template row can always be appended.
        clList = gyGdxmTdlyRelService.findGyGdxmTdlyRelListByDkid(dkid, BuildlandConstants.TdlyType.CL.getBm());
        if(clList==null){
            clList=new ArrayList<GyGdxmTdlyRel>();
        }
        // The template entry carries only the id "demo" and its type; the save methods recognise
        // that id and insert a new record for it instead of updating.
        GyGdxmTdlyRel rel = new GyGdxmTdlyRel();
        rel.setGtRelId("demo");
        rel.setZdType(BuildlandConstants.TdlyType.CL.getBm());
        clList.add(rel);

        cbList = gyGdxmTdlyRelService.findGyGdxmTdlyRelListByDkid(dkid, BuildlandConstants.TdlyType.CB.getBm());
        if(cbList==null){
            cbList=new ArrayList<GyGdxmTdlyRel>();
        }
        GyGdxmTdlyRel rel1 = new GyGdxmTdlyRel();
        rel1.setGtRelId("demo");
        rel1.setZdType(BuildlandConstants.TdlyType.CB.getBm());
        cbList.add(rel1);
    }

    /**
     * 初始化批次信息
     * @param tempParam
     * @return
     */
    private List<HashMap> initPcRelList(HashMap tempParam){
        List<HashMap> tempList = publicDao.getHashMapListByIbatisStr(tempParam, "getGdxmDkPcRelList");
        if(tempList==null){
            tempList = new ArrayList<HashMap>();
        }
        // Builds one extra row labelled 合计 holding the column sums of all query rows, appended
        // last so the page shows totals under the batch links.
        HashMap param = new HashMap();
        param.put("PROJ_NAME", "合计");

        Double area = 0.0;
        Double nydArea = 0.0;
        Double jsydArea = 0.0;
        Double wlydArea = 0.0;
        Double dzArea = 0.0;

        // AREA must be present on every row, as it is cast to BigDecimal and unboxed directly,
        // while the four sub-areas are optional. Example: rows with AREA 100 and 50 and NYD_AREA
        // 30 and null give a total row with AREA 150.0 and NYD_AREA 30.0.
        for (int i = 0; i < tempList.size(); i++) {
            HashMap map = tempList.get(i);
            area = area + ((BigDecimal)map.get("AREA")).doubleValue();

            if(map.get("NYD_AREA")!=null){
                nydArea = nydArea + ((BigDecimal)map.get("NYD_AREA")).doubleValue();
            }
            if(map.get("JSYD_AREA")!=null){
                jsydArea = jsydArea + ((BigDecimal)map.get("JSYD_AREA")).doubleValue();
            }
            if(map.get("WLYD_AREA")!=null){
                wlydArea = wlydArea + ((BigDecimal)map.get("WLYD_AREA")).doubleValue();
            }
            if(map.get("DZ_AREA")!=null){
                dzArea = dzArea + ((BigDecimal)map.get("DZ_AREA")).doubleValue();
            }
        }

        param.put("AREA",area);
        param.put("NYD_AREA",nydArea);
        param.put("JSYD_AREA",jsydArea);
        param.put("WLYD_AREA",wlydArea);
        param.put("DZ_AREA",dzArea);

        tempList.add(param);
        return tempList;
    }

    /**
     * 初始化国有建设用地 批次信息
     * @param tempParam
     * @return
     */
    private List<HashMap> initGdPcRelList(HashMap tempParam){
        // Same pattern as initPcRelList but for the Gy/Jt columns. MapUtils.getDoubleValue returns
        // 0 for missing or non-numeric values, so no column is required; e.g. TOTALAREA 200 and
        // null sum to 200.0.
        List<HashMap> tempList = publicDao.getHashMapListByIbatisStr(tempParam, "getGdxmDkGdPcRelList");
        if(tempList==null){
            tempList = new ArrayList<HashMap>();
        }
        HashMap param = new HashMap();
        param.put("PROJ_NAME", "合计");

        Double totalArea = 0.0;
        Double area = 0.0;
        Double nydAreaGy = 0.0;
        Double wlydAreaGy = 0.0;
        Double nydAreaJt = 0.0;
        Double jsydAreaJt = 0.0;
        Double wlydAreaJt = 0.0;

        for (int i = 0; i < tempList.size(); i++) {
            HashMap map = tempList.get(i);
            totalArea = totalArea + MapUtils.getDoubleValue(map,"TOTALAREA");
            area = area + MapUtils.getDoubleValue(map,"AREA");
            nydAreaGy = nydAreaGy + MapUtils.getDoubleValue(map,"NYD_AREA_GY");
            wlydAreaGy = wlydAreaGy + MapUtils.getDoubleValue(map,"WLYD_AREA_GY");
            nydAreaJt = nydAreaJt + MapUtils.getDoubleValue(map,"NYD_AREA_JT");
            jsydAreaJt = jsydAreaJt + MapUtils.getDoubleValue(map,"JSYD_AREA_JT");
            wlydAreaJt = wlydAreaJt + MapUtils.getDoubleValue(map,"WLYD_AREA_JT");
        }
        param.put("TOTALAREA",totalArea);
        param.put("AREA",area);
        param.put("NYD_AREA_GY",nydAreaGy);
        param.put("WLYD_AREA_GY",wlydAreaGy);
        param.put("NYD_AREA_JT",nydAreaJt);
        param.put("JSYD_AREA_JT",jsydAreaJt);
        param.put("WLYD_AREA_JT",wlydAreaJt);

        tempList.add(param);
        return tempList;
    }

    /**
     * 打开批次地块选择页面
     * @return
     * @throws Exception
     */
    public String openPcDkSelect() throws Exception{
        return "pcdkSelect";
    }
    /**
     * 打开项目选择页面
     * @return
     * @throws Exception
     */
    public String openPcSelect() throws Exception{
        // Names getProjBuildSelectList for the pcSelect view; openPcSelectJson runs the same
        // statement filtered by PROJ_NAME.
        splitParam = new SplitParamImpl();
        splitParam.setQueryString("getProjBuildSelectList");
        return "pcSelect";
    }
    /**
     * 打开国有建设用地批次地块选择页面
     * @return
     * @throws Exception
     */
    public String openGdPcDkSelect() throws Exception{
        return "gdPcdkSelect";
    }

    /**
     * 获取批次列表信息
     * @return
     * @throws Exception
     */
    public String openPcSelectJson() throws Exception{
        // Builds the autocomplete payload: each batch row with a non-blank PB_ID becomes an entry
        // with id, word and view taken from PB_ID, PROJ_NAME and PROJECT_NO, the LinkedHashMap
        // keeping those keys in that order.
        String jsonStr= "";
        HashMap returnMap = new HashMap();
        List<HashMap<String,String>> mapList = new ArrayList<HashMap<String, String>>();
        if(StringUtils.isNotBlank(word)){
            HashMap<String,String> param = new HashMap<String, String>();
            // Both the ASCII space and the full-width space are removed, so a query typed with
            // spaces matches names stored without them.
            word = StringUtils.remove(word," ") ;
            word = StringUtils.remove(word,"　") ;

            param.put("PROJ_NAME",word);
            List<HashMap> list = publicDao.getObjectListByIbatisStr(param, "getProjBuildSelectList");
            if(list!=null&&list.size()>0){
                for(int i=0;i<list.size();i++){
                    LinkedHashMap<String,String> tempMap = new LinkedHashMap<String, String>();
                    HashMap map = list.get(i);
                    // Every row must carry PB_ID, because toString is called on it before the
                    // blank test.
                    String tempProId = map.get("PB_ID").toString();
                    if(StringUtils.isNotBlank(tempProId)){
                        tempMap.put("id",tempProId);
                        if(map.get("PROJ_NAME")!=null){
                            tempMap.put("word",map.get("PROJ_NAME").toString());
                        }
                        if(map.get("PROJECT_NO")!=null){
                            tempMap.put("view",map.get("PROJECT_NO").toString());
                        }
                        list.set(i, map);
                        mapList.add(tempMap);
                    }
                }
                jsonStr = JSONUtil.serialize(mapList);
            }
        }
        // With no word or no matches the payload falls back to [{}], a single empty object, so the
        // page always receives an array.
        if(StringUtils.isBlank(jsonStr)){
            jsonStr = "[{}]";
        }
        // The clean-up works on the raw JSON text, so it also touches string values: every space
        // is removed and each literal null becomes 0.0 wherever it appears.
        jsonStr=jsonStr.replaceAll(" ","");
        jsonStr=jsonStr.replaceAll("null", "0.0");

        // The text is parsed back with fastjson so data goes out as a nested array rather than a
        // string, then the whole map is written directly to the response.
        returnMap.put("data", JSON.parseArray(jsonStr));
        returnMap.put("result", "true");

        ServletActionContext.getResponse().setCharacterEncoding("utf-8");
        ServletActionContext.getResponse().getWriter().println(JSONUtil.serialize(returnMap));
        System.out.println(JSONUtil.serialize(returnMap));
        return "none";
    }
    /**
     * 获取地块信息
     * @return
     * @throws Exception
     */
    public String getDkJsonByPc() throws Exception{
        // Lists the plots of the chosen batch with remaining areas. REMAIN_AREA and
        // REMAIN_NYD_AREA are reformatted as strings with 0 as the digit argument, and each plot's
        // DLDM_JSYD and DLDM_WLYD totals come from its PlotAreaModel minus the row's JSYD_AREA and
        // WLYD_AREA.
        String dkJsonStr = "";
        HashMap<String,String> returnMap = new HashMap<String, String>();
        if(StringUtils.isNotBlank(pbId)&&StringUtils.isNotBlank(dkid)){
            HashMap<String,String> param = new HashMap<String, String>();
            param.put("PB_ID",pbId);
            param.put("DKID",dkid);
            List<HashMap> list = publicDao.getObjectListByIbatisStr(param, "getSelectProjDkInfo");
            if(list!=null&&list.size()>0){
                for(int i=0;i<list.size();i++){
                    HashMap map = list.get(i);
                    // Every row must carry PRO_ID; rows whose id is blank are serialized
                    // unchanged, without the added area columns.
                    String tempProId = map.get("PRO_ID").toString();
                    if(StringUtils.isNotBlank(tempProId)){
                        if(map.get("REMAIN_AREA")!=null){
                            map.put("REMAIN_AREA", CommonUtil.DoubleToString(((BigDecimal)map.get("REMAIN_AREA")).doubleValue(),0));
                        }
                        if(map.get("REMAIN_NYD_AREA")!=null){
                            map.put("REMAIN_NYD_AREA", CommonUtil.DoubleToString(((BigDecimal)map.get("REMAIN_NYD_AREA")).doubleValue(),0));
                        }

                        PlotAreaModel plotAreaModel =  blSurveyBoundService.getPlotAreaModelByProId(tempProId);
                        // Area unit code 1 is set before any area is read, as initGdxmPcDkRel also
                        // does, so totals and remainders share one unit.
                        plotAreaModel.setAreaUnit(1);
                        double allJsydArea = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD, true, true);
                        double allWlydArea = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD, true, true);
                        double jsydArea = 0;
                        if(map.get("JSYD_AREA")!=null){
                            // JSYD_AREA passes through CommonUtil.doubleToDouble with 0 and
                            // WLYD_AREA with 4 before subtraction; e.g. a DLDM_JSYD total of 1200
                            // and JSYD_AREA 450 give REMAIN_JSYD_AREA "750".
                            jsydArea = CommonUtil.doubleToDouble(((BigDecimal)map.get("JSYD_AREA")).doubleValue(),0);
                        }
                        double wlydArea = 0;
                        if(map.get("WLYD_AREA")!=null){
                            wlydArea = CommonUtil.doubleToDouble(((BigDecimal)map.get("WLYD_AREA")).doubleValue(),4);
                        }
                        double remainJsydArea = allJsydArea - jsydArea;
                        double remainWlydArea = allWlydArea - wlydArea;
                        map.put("ALL_JSYD_AREA",CommonUtil.DoubleToString(allJsydArea,0));
                        map.put("ALL_WLYD_AREA",CommonUtil.DoubleToString(allWlydArea,0));
                        map.put("REMAIN_JSYD_AREA",CommonUtil.DoubleToString(remainJsydArea,0));
                        map.put("REMAIN_WLYD_AREA",CommonUtil.DoubleToString(remainWlydArea,0));



                        list.set(i,map);
                    }
                }
                // The list is serialized, cleaned as text and then sent as the string dkJsonStr
                // inside another JSON object, so the reader has to parse that string a second
                // time.
                dkJsonStr = JSONUtil.serialize(list);
            }
        }
        if(StringUtils.isBlank(dkJsonStr)){
            dkJsonStr = "[{}]";
        }
        dkJsonStr=dkJsonStr.replaceAll(" ","");
        dkJsonStr=dkJsonStr.replaceAll("null", "0.0");
        returnMap.put("dkJsonStr",dkJsonStr);
        returnMap.put("result","true");
        ServletActionContext.getResponse().setCharacterEncoding("utf-8");
        ServletActionContext.getResponse().getWriter().println(JSONUtil.serialize(returnMap));
        return "none";
    }
    /**
     * 获取国有建设用地地块信息
     * @return
     * @throws Exception
     */
    public String getGdDkJsonByPc() throws Exception{
        // Runs the same statement and the same per-row computation as getDkJsonByPc under another
        // action name, so a change to one has to be repeated in the other to keep both pickers
        // alike.
        String dkJsonStr = "";
        HashMap<String,String> returnMap = new HashMap<String, String>();
        if(StringUtils.isNotBlank(pbId)&&StringUtils.isNotBlank(dkid)){
            HashMap<String,String> param = new HashMap<String, String>();
            param.put("PB_ID",pbId);
            param.put("DKID",dkid);
            List<HashMap> list = publicDao.getObjectListByIbatisStr(param, "getSelectProjDkInfo");
            if(list!=null&&list.size()>0){
                for(int i=0;i<list.size();i++){
                    HashMap map = list.get(i);
                    String tempProId = map.get("PRO_ID").toString();
                    if(StringUtils.isNotBlank(tempProId)){
                        if(map.get("REMAIN_AREA")!=null){
                            map.put("REMAIN_AREA", CommonUtil.DoubleToString(((BigDecimal)map.get("REMAIN_AREA")).doubleValue(),0));
                        }
                        if(map.get("REMAIN_NYD_AREA")!=null){
                            map.put("REMAIN_NYD_AREA", CommonUtil.DoubleToString(((BigDecimal)map.get("REMAIN_NYD_AREA")).doubleValue(),0));
                        }

                        PlotAreaModel plotAreaModel =  blSurveyBoundService.getPlotAreaModelByProId(tempProId);
                        plotAreaModel.setAreaUnit(1);
                        double allJsydArea = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD, true, true);
                        double allWlydArea = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD, true, true);
                        double jsydArea = 0;
                        if(map.get("JSYD_AREA")!=null){
                            jsydArea = CommonUtil.doubleToDouble(((BigDecimal)map.get("JSYD_AREA")).doubleValue(),0);
                        }
                        double wlydArea = 0;
                        if(map.get("WLYD_AREA")!=null){
                            wlydArea = CommonUtil.doubleToDouble(((BigDecimal)map.get("WLYD_AREA")).doubleValue(),4);
                        }
                        double remainJsydArea = allJsydArea - jsydArea;
                        double remainWlydArea = allWlydArea - wlydArea;
                        map.put("ALL_JSYD_AREA",CommonUtil.DoubleToString(allJsydArea,0));
                        map.put("ALL_WLYD_AREA",CommonUtil.DoubleToString(allWlydArea,0));
                        map.put("REMAIN_JSYD_AREA",CommonUtil.DoubleToString(remainJsydArea,0));
                        map.put("REMAIN_WLYD_AREA",CommonUtil.DoubleToString(remainWlydArea,0));



                        list.set(i,map);
                    }
                }
                dkJsonStr = JSONUtil.serialize(list);
            }
        }
        if(StringUtils.isBlank(dkJsonStr)){
            dkJsonStr = "[{}]";
        }
        dkJsonStr=dkJsonStr.replaceAll(" ","");
        dkJsonStr=dkJsonStr.replaceAll("null", "0.0");
        returnMap.put("dkJsonStr",dkJsonStr);
        returnMap.put("result","true");
        ServletActionContext.getResponse().setCharacterEncoding("utf-8");
        ServletActionContext.getResponse().getWriter().println(JSONUtil.serialize(returnMap));
        return "none";
    }
    /**
     * 保存地块信息
     * @return
     * @throws Exception
     */
    public String saveSelectPcDkInfo() throws Exception {
        message="操作失败！";
        result="false";

        // Nothing is saved unless paramString, dkid and pbId are all non-blank; the response then
        // keeps the failure message.
        if(StringUtils.isNotBlank(paramString) && StringUtils.isNotBlank(dkid) &&StringUtils.isNotBlank(pbId)){
            try{
                paramString = URLDecoder.decode(paramString,"utf-8");
                String[] infoStr = paramString.split(";");
                for(int i=0;i<infoStr.length;i++){
                    String[] info = infoStr[i].split(",");
                    // Example: "p1,12.5,a,b,c,d;p2,0,a,b,c,d" links plot p1 with area 12.5 to
                    // batch pbId under dkid, while p2 is skipped for a zero area. String.split
                    // drops trailing empty fields, so a segment ending in empty fields fails the
                    // six-field test.
                    if(info!=null&&info.length==6&&StringUtils.isNotBlank(info[0])&&StringUtils.isNotBlank(info[1])&&CommonUtil.StringToDouble(info[1], 4)>0.0){
                        String proId = info[0];
                        gyTdlyService.initGdxmPcDkRel(dkid, CommonUtil.StringToDouble(info[1], 4), pbId, proId,"");
                    }
                }
                // Success is reported even when every segment was skipped; only an exception
                // thrown inside the loop leaves the failure response.
                message="保存成功！";
                result="true";
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    /**
     * 保存地块信息
     * @return
     * @throws Exception
     */
    public String saveSelectPcGdDkInfo() throws Exception {
        message="操作失败！";
        result="false";

        // Same parsing, filtering and service call as saveSelectPcDkInfo; only the action name and
        // the local area variable differ.
        if(StringUtils.isNotBlank(paramString) && StringUtils.isNotBlank(dkid) &&StringUtils.isNotBlank(pbId)){
            try{
                paramString = URLDecoder.decode(paramString,"utf-8");
                String[] infoStr = paramString.split(";");
                for(int i=0;i<infoStr.length;i++){
                    String[] info = infoStr[i].split(",");
                    if(info!=null&&info.length==6&&StringUtils.isNotBlank(info[0])&&StringUtils.isNotBlank(info[1])&&CommonUtil.StringToDouble(info[1], 4)>0.0){
                        String proId = info[0];
                        Double area =  CommonUtil.StringToDouble(info[1], 4);
                        gyTdlyService.initGdxmPcDkRel(dkid, area, pbId, proId,"");
                    }
                }
                message="保存成功！";
                result="true";
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    /**
     * 打开地块存补项目选择
     * @return
     * @throws Exception
     */
    public String openCbDkSelect() throws Exception{
        // Names getCbDkSelectInfo for the cbdkSelect view; saveSelectCbDkInfo reads the same
        // statement to get a record's remaining area.
        splitParam = new SplitParamImpl();
        splitParam.setQueryString("getCbDkSelectInfo");

        return "cbdkSelect";
    }
    /**
     * 保存选择的存补页面信息
     * @return
     * @throws Exception
     */
    public String saveSelectCbDkInfo() throws Exception{
        message="操作失败！";
        result="false";

        // For each comma-separated CbGytdsyqSg id, a CB land-source link is created under dkid
        // unless one already exists for that dkid and id, so choosing the same record again adds
        // nothing.
        if(StringUtils.isNotBlank(ids)&&StringUtils.isNotBlank(dkid)){
            try{
                String[] infoStr = ids.split(",");
                for(int i=0;i<infoStr.length;i++){
                    String id = infoStr[i];
                    CbGytdsyqSg cbGytdsyqSg = baseDao.getById(CbGytdsyqSg.class, id);
                    // Records that are missing or have a blank sgdkh are skipped with a console
                    // note instead of a link.
                    if(cbGytdsyqSg!=null&&StringUtils.isNotBlank(cbGytdsyqSg.getSgdkh())){
                        HashMap param = new HashMap();
                        param.put("SGCB_ID",cbGytdsyqSg.getSgcbId());
                        HashMap useMap = publicDao.getHashMapByIbatisStr(param, "getCbDkSelectInfo");

                        // The area defaults to the record's sgtdmj; when getCbDkSelectInfo returns
                        // REMAIN_AREA for the same SGCB_ID, that value wins, e.g. sgtdmj 500 with
                        // REMAIN_AREA 320 stores zdMj 320.
                        Double remainArea = cbGytdsyqSg.getSgtdmj().doubleValue();
                        if(useMap!=null&&useMap.get("REMAIN_AREA")!=null){
                            remainArea = CommonUtil.StringToDouble(useMap.get("REMAIN_AREA").toString(),4);
                        }

                        GyGdxmTdlyRel vo =  gyGdxmTdlyRelService.findGyGdxmTdlyRelByRelid(dkid, id);
                        if(vo==null){
                            vo = new GyGdxmTdlyRel();
                            vo.setGtRelId(UUIDGenerator.generate());
                            vo.setZdBh(cbGytdsyqSg.getSgdkh());
                            vo.setZdMj(remainArea);

                            String tdzlEast = cbGytdsyqSg.getTdzlEast();
                            String tdzlSouth = cbGytdsyqSg.getTdzlSouth();
                            String tdzlWest = cbGytdsyqSg.getTdzlWest();
                            String tdzlNorth = cbGytdsyqSg.getTdzlNorth();
                            // Blank boundary sides become empty strings so the location text never
                            // contains null; the four sides are always joined east, south, west,
                            // north in that order.
                            if(StringUtils.isBlank(tdzlEast)){
                                tdzlEast="";
                            }
                            if(StringUtils.isBlank(tdzlSouth)){
                                tdzlSouth="";
                            }
                            if(StringUtils.isBlank(tdzlWest)){
                                tdzlWest="";
                            }
                            if(StringUtils.isBlank(tdzlNorth)){
                                tdzlNorth="";
                            }

                            String tdzl="东："+tdzlEast+"，南："+tdzlSouth+"，西："+tdzlWest+"，北："+tdzlNorth;
                            vo.setZdZl(tdzl);

                            vo.setZdType(BuildlandConstants.TdlyType.CB.getBm());
                            vo.setSelProId(cbGytdsyqSg.getProid());
                            vo.setSelDkId(id);
                            vo.setDkid(dkid);
                            baseDao.save(vo);
                        }
                    }else{
                        System.out.println("该ID为"+id+"的地块数据不完整，缺失项目信息！");
                    }
                }
                // Success covers skipped records too; only an exception keeps 操作失败！.
                message="保存成功！";
                result="true";
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    /**
     * 保存记录
     * @return
     * @throws Exception
     */
    public String saveRecord() throws Exception{
        message="操作失败！";
        result="false";
        try{
            // All row work needs gyGdxm with a gyId; proid is taken from the posted record for the
            // rest of the request.
            if(gyGdxm!=null&&StringUtils.isNotBlank(gyGdxm.getGyId())){
                proid = gyGdxm.getProid();

                if(gpRelIdArr!=null&&gpRelIdArr.length>0){
                    for(int i=0;i<gpRelIdArr.length;i++){
                        // A batch row is updated only when its area is given and its id is real;
                        // nydAreadArr, jsydAreaArr, wlydAreaArr and dzArr are read at the same
                        // index, so the page must post them as long as gpRelIdArr.
                        if(areaArr[i]!=null&&StringUtils.isNotBlank(gpRelIdArr[i])&&!gpRelIdArr[i].equals("demo")){
                            GyGdxmDkPcRel vo=  baseDao.getById(GyGdxmDkPcRel.class, gpRelIdArr[i]);
                            vo.setArea(areaArr[i]);
                            vo.setNydArea(nydAreadArr[i]);
                            vo.setJsydArea(jsydAreaArr[i]);
                            vo.setWlydArea(wlydAreaArr[i]);
                            vo.setDzArea(dzArr[i]);
                            baseDao.update(vo);
                        }
                    }
                }

                if(zdTypeArr!=null&&zdTypeArr.length>0){
                    for(int i=0;i<zdTypeArr.length;i++){
                        // Only rows typed "cl" are handled here; CB links created by
                        // saveSelectCbDkInfo are left as they are.
                        if(StringUtils.isNotBlank(zdTypeArr[i])&&"cl".equals(zdTypeArr[i])){
                            // A row counts as filled when any of oriUser, pzmj, ccSymj, zxPwh or
                            // bz has a value; a fully blank row, such as an untouched demo
                            // template, is not saved.
                            if(!StringUtils.isBlank(oriUserArr[i])||pzmjArr[i] != null||ccSymjArr[i]!=null||!StringUtils.isBlank(zxPwhArr[i])||!StringUtils.isBlank(bzArr[i])){
                                GyGdxmTdlyRel vo = new GyGdxmTdlyRel();
                                // The demo template gets a new UUID; any other posted id is kept
                                // so the lookup below finds and updates the stored record.
                                if(gtRelIdArr[i]!=null&&gtRelIdArr[i].equals("demo")){
                                    vo.setGtRelId(UUIDGenerator.generate());
                                }else{
                                    vo.setGtRelId(gtRelIdArr[i]);
                                }
                                // zdPzwhArr may be shorter than the other columns; the bound check
                                // leaves zdPzwh unset for rows beyond its end.
                                if(i<zdPzwhArr.length && zdPzwhArr[i]!=null){
                                    vo.setZdPzwh(zdPzwhArr[i]);
                                }
                                vo.setZdType(zdTypeArr[i]);
                                vo.setDkid(gyGdxm.getGyId());

                                vo.setOriUser(oriUserArr[i]);
                                vo.setPzmj(pzmjArr[i]);
                                vo.setCcSymj(ccSymjArr[i]);
                                vo.setZxPwh(zxPwhArr[i]);
                                vo.setQsxz(qsxzArr[i]);
                                vo.setBz(bzArr[i]);
                                vo.setSfzx(sfzxArr[i]);
                                vo.setSfhj(sfhjArr[i]);

                                if(selProIdArr!=null&&selProIdArr.length==gtRelIdArr.length){
                                    vo.setSelProId(selProIdArr[i]);
                                }
                                if(selDkIdArr!=null&&selDkIdArr.length==gtRelIdArr.length){
                                    vo.setSelDkId(selDkIdArr[i]);
                                }

                                // Insert or update by id. For an existing record the stored
                                // zdType, dkid, selDkId and selProId are kept, so this form cannot
                                // move a link to another record or source, while the other columns
                                // take the posted values.
                                GyGdxmTdlyRel tempVo = baseDao.getById(GyGdxmTdlyRel.class,vo.getGtRelId());
                                if(tempVo==null){
                                    baseDao.save(vo);
                                }else{
                                    vo.setZdType(tempVo.getZdType());
                                    vo.setDkid(tempVo.getDkid());

                                    vo.setSelDkId(tempVo.getSelDkId());
                                    vo.setSelProId(tempVo.getSelProId());

                                    baseDao.update(vo);
                                }
                            }
                        }
                    }
                }
            }
            // Plot mode writes the page's values back multiplied by 10000 through a new GyGdxmDk
            // carrying only the areas, clXq and clType; a null area becomes 0 here, whereas
            // toHectare kept null. E.g. 2.5 becomes 25000.
            if (StringUtils.equals("guapai", gdxmType)) {
                gyGdxmDk = new GyGdxmDk();
                gyGdxmDk.setDkid(gyGdxm.getGyId());
                gyGdxmDk.setXzMj(gyGdxm.getXzMj() == null ? 0 : gyGdxm.getXzMj() * 10000);
                gyGdxmDk.setPcMj(gyGdxm.getPcMj() == null ? 0 : gyGdxm.getPcMj() * 10000);
                gyGdxmDk.setClXq(gyGdxm.getClXq());
                gyGdxmDk.setClType(gyGdxm.getClType());
                gyGdxmDk.setClQtMj(gyGdxm.getClQtMj() == null ? 0 : gyGdxm.getClQtMj() * 10000);
                gyGdxmDk.setClGbxzcrMj(gyGdxm.getClGbxzcrMj() == null ? 0 : gyGdxm.getClGbxzcrMj() * 10000);
                gyGdxmDk.setClXzcrMj(gyGdxm.getClXzcrMj() == null ? 0 : gyGdxm.getClXzcrMj() * 10000);
                gyGdxmDk.setClMj(gyGdxm.getClMj() == null ? 0 : gyGdxm.getClMj() * 10000);
                gyGdxmDkService.updateTdlyGyGdxmDk(gyGdxmDk);
            } else {
                // Project mode passes the posted GyGdxm as it is to updateTdlyGyGdxm.
                gyGdxmDkService.updateTdlyGyGdxm(gyGdxm);
            }

            message="保存成功";
            result="true";
        }catch (Exception e){
            e.printStackTrace();
        }

        // result is compared with equals safely because it was set to "false" before the try
        // block.
        Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true") ? true : false, null, message));
        return "none";
    }

    /**
     * 保存国有建设用地的记录
     * @return
     * @throws Exception
     */
    public String saveGdRecord() throws Exception{
        // Saves the tdlyGd page. Everything depends on a non-blank proid: the posted plot is
        // inserted if no plot with proid exists, otherwise only its area and CL fields are copied
        // onto the stored plot, leaving the other columns untouched.
        message="操作失败！";
        result="false";
        try{
            if(StringUtils.isNotBlank(proid)){

                if(gyGdxmDk!=null){
                    GyGdxmDk dk = baseDao.getById(GyGdxmDk.class, proid);
                    if(dk==null){
                        baseDao.save(gyGdxmDk);
                    }else{
                        dk.setPcMj(gyGdxmDk.getPcMj());
                        dk.setXzMj(gyGdxmDk.getXzMj());

                        dk.setClMj(gyGdxmDk.getClMj());
                        dk.setClType(gyGdxmDk.getClType());
                        dk.setClXq(gyGdxmDk.getClXq());
                        dk.setClXzcrMj(gyGdxmDk.getClXzcrMj());
                        dk.setClGbxzcrMj(gyGdxmDk.getClGbxzcrMj());
                        dk.setClQtMj(gyGdxmDk.getClQtMj());
                        dk.setClXzMj(gyGdxmDk.getClXzMj());

                        baseDao.update(dk);
                    }
                }

                // Unlike saveRecord, batch rows are updated without requiring an area, and the
                // five Gy/Jt columns are written instead of the combined ones.
                if(ArrayUtils.isNotEmpty(gpRelIdArr)){
                    for(int i=0;i<gpRelIdArr.length;i++){
                        if(StringUtils.isNotBlank(gpRelIdArr[i])&&!gpRelIdArr[i].equals("demo")){
                            GyGdxmDkPcRel vo=  baseDao.getById(GyGdxmDkPcRel.class, gpRelIdArr[i]);
                            vo.setArea(areaArr[i]);
                            vo.setNydAreaGy(nydAreaGyArr[i]);
                            vo.setWlydAreaGy(wlydAreaGyArr[i]);
                            vo.setNydAreaJt(nydAreaJtArr[i]);
                            vo.setJsydAreaJt(jsydAreaJtArr[i]);
                            vo.setWlydAreaJt(wlydAreaJtArr[i]);
                            baseDao.update(vo);
                        }
                    }
                }

                if(ArrayUtils.isNotEmpty(zdTypeArr)){
                    for(int i=0;i<zdTypeArr.length;i++){
                        if(StringUtils.isNotBlank(zdTypeArr[i])&&"cl".equals(zdTypeArr[i])){
                            // The filled test here covers oriUser, zdPzwh, qsxz, pzmj, ccSymj,
                            // sfzx, sfhj and bz, a different set from the one saveRecord uses.
                            if(!StringUtils.isBlank(oriUserArr[i])||
                                    !StringUtils.isBlank(zdPzwhArr[i])||
                                    !StringUtils.isBlank(qsxzArr[i])||
                                    pzmjArr[i] != null||
                                    ccSymjArr[i]!=null||
                                    !StringUtils.isBlank(sfzxArr[i])||
                                    !StringUtils.isBlank(sfhjArr[i])||
                                    !StringUtils.isBlank(bzArr[i])){
                                GyGdxmTdlyRel vo = new GyGdxmTdlyRel();
                                // Same demo-to-UUID rule and insert-or-update as saveRecord,
                                // except new links are attached to proid instead of the project's
                                // gyId.
                                if(StringUtils.isNotBlank(gtRelIdArr[i])&&StringUtils.equals("demo",gtRelIdArr[i])){
                                    vo.setGtRelId(UUIDGenerator.generate());
                                }else{
                                    vo.setGtRelId(gtRelIdArr[i]);
                                }
                                if(i<zdPzwhArr.length && zdPzwhArr[i]!=null){
                                    vo.setZdPzwh(zdPzwhArr[i]);
                                }
                                vo.setZdType(zdTypeArr[i]);
                                vo.setDkid(proid);

                                vo.setOriUser(oriUserArr[i]);
                                vo.setPzmj(pzmjArr[i]);
                                vo.setCcSymj(ccSymjArr[i]);
                                vo.setZxPwh(zxPwhArr[i]);
                                vo.setQsxz(qsxzArr[i]);
                                vo.setBz(bzArr[i]);
                                vo.setSfzx(sfzxArr[i]);
                                vo.setSfhj(sfhjArr[i]);

                                if(selProIdArr!=null&&selProIdArr.length==gtRelIdArr.length){
                                    vo.setSelProId(selProIdArr[i]);
                                }
                                if(selDkIdArr!=null&&selDkIdArr.length==gtRelIdArr.length){
                                    vo.setSelDkId(selDkIdArr[i]);
                                }
                                GyGdxmTdlyRel tempVo = baseDao.getById(GyGdxmTdlyRel.class,vo.getGtRelId());
                                if(tempVo==null){
                                    baseDao.save(vo);
                                }else{
                                    vo.setZdType(tempVo.getZdType());
                                    vo.setDkid(tempVo.getDkid());

                                    vo.setSelDkId(tempVo.getSelDkId());
                                    vo.setSelProId(tempVo.getSelProId());

                                    baseDao.update(vo);
                                }
                            }
                        }
                    }
                }
            }

            // Success is reported even when proid was blank and nothing was written.
            message="保存成功";
            result="true";
        }catch (Exception e){
            e.printStackTrace();
        }
        Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true") ? true : false, null, message));
        return "none";
    }

    /**
     * 删除记录
     * @return
     * @throws Exception
     */
    public String deleteRecord() throws Exception{
        message="操作异常";
        result="false";
        HashMap param = new HashMap();
        try{
            // Each decoded id is deleted. With operateType "pc" the ids are batch links, and for
            // each one the plot's status is set to 2 when it has an xmbh and proid's BlSurveyBound
            // for its busiType is deleted; otherwise the ids are land-source links.
            if(StringUtils.isNotBlank(ids)){
                String idParam = URLDecoder.decode(ids,"utf-8");
                String[] idArr = idParam.split(",");
                for(int i=0;i<idArr.length;i++){
                    if(StringUtils.isNotBlank(idArr[i])){
                        if(StringUtils.isNotBlank(operateType)&&operateType.equals("pc")){
                            baseDao.delete(GyGdxmDkPcRel.class, idArr[i]);
                            GyGdxmDk tempVo=null;
                            tempVo = baseDao.getById(GyGdxmDk.class, proid);
                            if(tempVo!=null&&StringUtils.isNotBlank(tempVo.getXmbh())){
                                saveSSjGdbgshb("2",tempVo.getXmbh(),tempVo.getTdzl());
                            }
                            if(StringUtils.isNotBlank(proid)){
                                String busiType = PublicUtil.getBusiTypeByConfig(proid);
                                BlSurveyBound blSurveyBound = blSurveyBoundService.findByProId(proid,busiType);
                                if(null != blSurveyBound){
                                    blSurveyBoundService.delete(blSurveyBound);
                                }
                            }
                        }else{
                            baseDao.delete(GyGdxmTdlyRel.class, idArr[i]);
                        }
                    }
                }
                // Success is set only when ids was non-blank; an empty request keeps 操作异常.
                message="操作成功";
                result="true";
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    /**
     * 根据供地勘界项目id  提取项目信息
     * @return
     * @throws Exception
     */
    public String saveSelectGdkjInfo() throws Exception{
        message="";
        result="false";

        try{
            // Imports one survey project (ids holds a single XMID) into plot proid: clears its
            // batch and CL links, copies header data, boundary points and area rows, then links
            // matching survey plots to batches. Unmatched plots are appended to message, and
            // success is reported only if message stays empty.
            if(StringUtils.isNotBlank(ids)&&StringUtils.isNotBlank(proid)){
                System.out.println("1.proid:"+proid);
                // busiType falls back to gddk when the configuration has none for proid; it
                // selects the BlSurveyBound that receives the points.
                String busiType = PublicUtil.getBusiTypeByConfig(proid);
                if(StringUtils.isBlank(busiType)){
                    busiType = "gddk";
                }

                String xmid=ids;

                HashMap<String, String> param = new HashMap<String, String>();
                param.put("XMID", xmid);
                // XMZT 2 filters only the project query; it is removed afterwards so the later
                // point and area queries run with XMID and DJH alone.
                param.put("XMZT", "2");
                System.out.println("3.XMID:"+xmid);
                List<HashMap> xmMapList =  csDjkIbatisDao.getHashMapListByIbatisStr(param, "get_S_SJ_GDKJ_XMXX");
                param.remove("XMZT");
                System.out.println("4.xmMapList:"+xmMapList.size());

                HashMap<String, String> tempParam = new HashMap<String, String>();
                tempParam.put("DKID", proid);
                List<HashMap> tempList = publicDao.getHashMapListByIbatisStr(tempParam, "getGdxmDkGdPcRelList");
                System.out.println("2.tempList:"+tempList.size());
                // Existing batch links are removed only when the source project was found, so an
                // unknown XMID leaves them in place; each removal also sets the plot's status to 2
                // when it has an xmbh.
                if(CollectionUtils.isNotEmpty(xmMapList)&&CollectionUtils.isNotEmpty(tempList)){
                    for ( HashMap temp : tempList ) {
                        GyGdxmDkPcRel rel = baseDao.getById(GyGdxmDkPcRel.class,temp.get("GP_REL_ID"));
                        baseDao.delete(rel);
                        GyGdxmDk tempVo=null;
                        tempVo = baseDao.getById(GyGdxmDk.class, proid);
                        if(tempVo!=null&&StringUtils.isNotBlank(tempVo.getXmbh())){
                            saveSSjGdbgshb("2",tempVo.getXmbh(),tempVo.getTdzl());
                        }
                    }
                }

                // CL links are cleared under the same condition, because the area rows below
                // re-create them.
                clList = gyGdxmTdlyRelService.findGyGdxmTdlyRelListByDkid(proid, BuildlandConstants.TdlyType.CL.getBm());
                if(CollectionUtils.isNotEmpty(xmMapList)&&CollectionUtils.isNotEmpty(clList)){
                    for ( GyGdxmTdlyRel rel : clList ) {
                        baseDao.delete(rel);
                    }
                }

                if(CollectionUtils.isNotEmpty(xmMapList)){
                    // Only the first matching project row is used.
                    HashMap xmMap = xmMapList.get(0);

                    String djh = MapUtils.getString(xmMap, "DJH");System.out.println("5.DJH:"+djh);
                    String xmbh = MapUtils.getString(xmMap, "XMBH");
                    String ydwz = MapUtils.getString(xmMap, "YDWZ");
                    Double mj = MapUtils.getDoubleValue(xmMap,"MJ");
                    String xmmc = MapUtils.getString(xmMap,"XMMC");
                    String tdytDm = "";
                    String tdytMc = "";

                    // Land use code and name come from the first get_ZD_DJDCB row for DJH; with
                    // none they stay empty strings.
                    HashMap newParam = new HashMap();
                    newParam.put("DJH", djh);
                    List<HashMap> djdcbMapList = csDjkIbatisDao.getHashMapListByIbatisStr(newParam, "get_ZD_DJDCB");
                    System.out.println("6.djdcbMapList:"+djdcbMapList.size());
                    if(CollectionUtils.isNotEmpty(djdcbMapList)){
                        HashMap djdcbMap = djdcbMapList.get(0);
                        tdytDm = MapUtils.getString(djdcbMap, "PZYT");
                        tdytMc = MapUtils.getString(djdcbMap, "PZYTMC");
                    }

                    // The plot is created or updated with the project's header fields; sflp is set
                    // to false only when the plot is created.
                    GyGdxmDk dk = baseDao.getById(GyGdxmDk.class,proid);
                    if(dk==null){
                        dk = new GyGdxmDk();
                        dk.setDkid(proid);
                        dk.setDjh(djh);
                        dk.setSflp(false);

                        dk.setXmbh(xmbh);
                        dk.setTdzl(ydwz);
                        dk.setYdArea(mj);
                        dk.setXmmc(xmmc);
                        dk.setTdyt(tdytDm);
                        dk.setTdyt2(tdytMc);
                        dk.setKjXmid(xmid);

                        baseDao.save(dk);
                    }else{
                        dk.setDjh(djh);
                        dk.setXmbh(xmbh);
                        dk.setTdzl(ydwz);
                        dk.setYdArea(mj);
                        dk.setXmmc(xmmc);
                        dk.setTdyt(tdytDm);
                        dk.setTdyt2(tdytMc);
                        dk.setKjXmid(xmid);
                        baseDao.update(dk);
                    }

                    // param now holds XMID and DJH for the point and area queries.
                    param.put("DJH",djh);
                    List<HashMap> jzdMapList = csDjkIbatisDao.getHashMapListByIbatisStr(param, "get_S_SJ_GDKJ_JZD");
                    System.out.println("7.jzdMapList:"+jzdMapList.size());
                    if(CollectionUtils.isNotEmpty(jzdMapList)){
                        List<String[]> list = new ArrayList<String[]>();

                        // Polygon and ring numbers follow point order: XH 1 opens a new polygon at
                        // round 1, and a change of TZJB within a polygon opens the next round.
                        // E.g. (XH,TZJB) rows (1,1),(2,1),(3,2),(4,2),(1,1) give polygon/round
                        // 1/1,1/1,1/2,1/2,2/1. A null TZJB counts as 1.
                        Integer pntIndex = 1;
                        Integer polygonNo = 0;
                        Integer roundNo = 0;
                        Integer ringNo = 0;
                        for ( HashMap jzdMap : jzdMapList ) {
                            Integer jzdxh = MapUtils.getInteger(jzdMap,"XH");
                            Integer tzjb = MapUtils.getInteger(jzdMap,"TZJB");
                            if(tzjb == null){
                                tzjb = 1;
                            }

                            if(ringNo==null){
                                ringNo=tzjb;
                            }

                            if(jzdxh == 1){
                                polygonNo++;
                                roundNo = 1;
                                ringNo = tzjb;
                            }else{
                                if(! ringNo.equals(tzjb)){
                                    ringNo=tzjb;
                                    roundNo++;
                                }
                            }
                            // Each point becomes [polygon, round, XH, XZBZ, YZBZ, JZXCD, JZDLX],
                            // the layout setToDataBase reads; with "yx" it stores XZBZ as the y
                            // coordinate and YZBZ as x.
                            String[] strArray ={String.valueOf(polygonNo),String.valueOf(roundNo),jzdxh.toString(),
                                    MapUtils.getString(jzdMap,"XZBZ"),MapUtils.getString(jzdMap,"YZBZ"),MapUtils.getString(jzdMap,"JZXCD"),
                                    MapUtils.getString(jzdMap,"JZDLX")};
                            list.add(strArray);
                        }
                        setToDataBase(list,proid,"yx",busiType,djh);
                    }

                    List<HashMap> mjMapList = csDjkIbatisDao.getHashMapListByIbatisStr(param, "get_S_SJ_GDKJ_MJXX");
                    System.out.println("8.mjMapList:"+mjMapList.size());
                    if(CollectionUtils.isNotEmpty(mjMapList)){
                        for ( HashMap mjxxMap : mjMapList ) {
                            String tdly = StringUtils.trimToEmpty(MapUtils.getString(mjxxMap,"TDLY"));
                            Double area = MapUtils.getDoubleValue(mjxxMap,"ZYMJ");System.out.println("9.tdly:"+tdly);
                            // Rows whose TDLY is none of the four listed values become CL
                            // land-source records with QLRMC, TDZH, ZYMJ, SFZX and BZ copied; rows
                            // with one of those values are matched to a survey plot and linked to
                            // its batch instead.
                            if(! (StringUtils.equals("报省征收",tdly ) || StringUtils.equals("报省征用",tdly ) || StringUtils.equals("其他（政府储备）",tdly ) || StringUtils.equals("其他（政府投入）",tdly ))){
                                GyGdxmTdlyRel vo = new GyGdxmTdlyRel();
                                vo.setGtRelId(UUIDGenerator.generate());
                                vo.setDkid(proid);
                                vo.setZdType(BuildlandConstants.TdlyType.CL.getBm());
                                vo.setOriUser(MapUtils.getString(mjxxMap,"QLRMC"));

                                vo.setZdPzwh(MapUtils.getString(mjxxMap,"TDZH"));
                                vo.setCcSymj(area);
                                vo.setSfzx(MapUtils.getString(mjxxMap,"SFZX"));
                                vo.setBz(MapUtils.getString(mjxxMap,"BZ"));
                                baseDao.save(vo);

                                // Status 3 is set for the source project after each stored row.
                                saveSSjGdbgshb("3",xmbh,ydwz);
                            }else{
                                String tdzid = StringUtils.trimToEmpty(MapUtils.getString(mjxxMap,"TDZID"));
                                String djhTemp = StringUtils.trimToEmpty(MapUtils.getString(mjxxMap,"DJH"));

                                System.out.println("*****地籍号默认读取DJH字段****");
                                System.out.println("10.tdzid:"+tdzid + ",djh:"+djhTemp);
                                // Rows with a blank TDZID are skipped without adding to message.
                                if(StringUtils.isNotBlank(tdzid)){
                                    BlSurveyBound sb = null;
                                    System.out.println("10.根据项目编号:"+xmbh+",用地位置:"+ydwz+"获取S_SJ_GDBGSHB,根据bz字段是否是 ‘南通市开发区供地导入’，判断该数据是否是开发区数据");
                                    HashMap shbMap = new HashMap();
                                    shbMap.put("xmbh",xmbh);
                                    shbMap.put("tdzl",ydwz);
                                    shbMap.put("bz","南通市开发区供地导入");
                                    List<HashMap> shbMapList = csDjkIbatisDao.getHashMapListByIbatisStr(shbMap, "get_S_SJ_GDBGSHB");
                                    // When the status table has a row for xmbh and ydwz with the
                                    // fixed bz marker, DJH is re-read from YDJH and the survey
                                    // plot is looked up by pc_num and sb_no; with several matches
                                    // the first is used.
                                    if(CollectionUtils.isNotEmpty(shbMapList)){
                                        djhTemp = StringUtils.trimToEmpty(MapUtils.getString(mjxxMap,"YDJH"));
                                        System.out.println("*****是开发区导入，重新读取YDJH字段****，djh："+djhTemp);
                                        HashMap paramSb = new HashMap();
                                        paramSb.put("pc_num",djhTemp);
                                        paramSb.put("sb_no",tdzid);
                                        List<HashMap> sbList = publicDao.getObjectListByIbatisStr(paramSb, "getSbBySbnoAndPcNum");
                                        if(CollectionUtils.isNotEmpty(sbList)){
                                            if(sbList.size()>1){
                                                System.out.println("11.根据pc_num："+djhTemp+",sb_no："+tdzid+",查出多条记录，取其中一条");
                                            }
                                            HashMap sbMap = sbList.get(0);
                                            String sbid = MapUtils.getString(sbMap,"SB_ID");
                                            if(StringUtils.isNotBlank(sbid)){
                                                sb = blSurveyBoundService.findBySbId(sbid);
                                            }else{
                                                System.out.println("12.此处BlSurveyBound为null");
                                            }
                                        }else{
                                            message += tdzid +"地块未能关联！\n";
                                            System.out.println("11.此处BlSurveyBound为null");
                                        }
                                    }else{
                                        //按TDZID查询关联的项目数：多于一个时按编号和地籍号查找勘界，否则只按编号查找
                                        HashMap<String,String> paramTmp = new HashMap<String, String>();
                                        paramTmp.put("TDZID",tdzid);
                                        List<HashMap> tempXmids = csDjkIbatisDao.getHashMapListByIbatisStr(paramTmp,"get_distinct_xmid");
                                        if(CollectionUtils.isNotEmpty(tempXmids)){
                                            if(tempXmids.size()>1){
                                                sb = blSurveyBoundService.findByNoAndDjh(tdzid, djhTemp);
                                            }else{
                                                sb = blSurveyBoundService.findBySbNo(tdzid);
                                            }
                                        }
                                        // An unmatched TDZID adds a line to message, which later
                                        // blocks the success result while the rows already saved
                                        // stay.
                                        if(null == sb){
                                            message = message  + "未找到与"+tdzid+"地块匹配的勘界!\n";
                                        }

                                    }
                                    // A matched plot is linked only when its project has a batch;
                                    // the service receives the row's ZYMJ area and the xmid.
                                    if(sb!=null&&StringUtils.isNotBlank(sb.getProId())){

                                        BlProjPlotRel projRel = blProjPlotRelService.findBlProjPlotRelByProId(sb.getProId());
                                        if(projRel!=null&&StringUtils.isNotBlank(projRel.getPbId())){
                                            gyTdlyService.initGdxmPcDkRel(proid,area,projRel.getPbId(),sb.getProId(),xmid);
                                            saveSSjGdbgshb("3",xmbh,ydwz);
                                        }
                                    }

                                }
                            }
                        }
                    }
                    // message started empty, so any match failure keeps result false even though
                    // the imported data remains.
                    if(StringUtils.isBlank(message)){
                        message="保存成功";
                        result="true";
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    /**
     * 更新数据同步状态
     * @param
     */
    public void saveSSjGdbgshb(String xmzt,String xmbh,String tdzl) throws Exception{
        // Sets XMZT on the status rows for xmbh, narrowed by TDZL when given. The codes set in
        // this action are 2 when links are removed, 3 after import rows and 4 at workflow end.
        HashMap param = new HashMap();
        param.put("XMZT",xmzt);
        param.put("XMBH", xmbh);
        if(StringUtils.isNotBlank(tdzl)){
            param.put("TDZL", tdzl);
        }
        csDjkIbatisDao.updateObjectByIbatisStr(param,"update_S_SJ_GDBGSHB");
    }

    /**
     * 工作流办结事件
     * 将关联地块的项目状态更新为办结
     */
    public void workFlowEndForDj() throws Exception{
        System.out.println("---工作流办结事件start---");
        // proid here is the workflow's project id; each linked plot with an xmbh gets status 4.
        List<GyGdxmDk> dkList = gyGdxmGgDkRelService.findGyGdxmDkListByGgid(proid);
        for(int i=0;i< dkList.size();i++){
            GyGdxmDk tempVo = dkList.get(i);
            if(tempVo!=null&&StringUtils.isNotBlank(tempVo.getXmbh())){
                System.out.println("项目编号"+tempVo.getXmbh());
                saveSSjGdbgshb("4",tempVo.getXmbh(),tempVo.getTdzl());
            }
        }

        System.out.println("---工作流办结事件end---");
    }
    /**
     * 导入界址点坐标
     * @param coordData
     * @param proId
     * @param xyFormat
     * @param busiType
     * @param djh
     * @return
     * @throws Exception
     */
    private String setToDataBase(List<String[]> coordData,String proId,String xyFormat,String busiType,String djh) throws Exception {
        // Replaces the boundary points of proId: finds or creates its BlSurveyBound for busiType,
        // fills a missing map number from the first get_ZD_DJDCB row, deletes the old points, then
        // saves one BlPntCoord per input row. Returns a status message; a blank proId saves
        // nothing.
        String message = "";
        BigDecimal xcoord = new BigDecimal(0);
        BigDecimal ycoord = new BigDecimal(0);
        if (StringUtils.isNotBlank(proId)) {
            if (StringUtils.isBlank(busiType))
                busiType = PublicUtil.getBusiTypeByConfig(proId);
            BlSurveyBound blSurveyBound = blSurveyBoundService.findByProId(proId, busiType);
            if (blSurveyBound == null) {
                blSurveyBound = new BlSurveyBound();
                blSurveyBound.setProId(proId);
                blSurveyBound.setSbId(UUIDGenerator.generate());
                blSurveyBound.setProjName(PlatformHelper.getProNameByProId(proId));
                blSurveyBound.setBusiType(busiType);
                blSurveyBound.setDjh(djh);
                baseDao.save(blSurveyBound);
            }

            if(StringUtils.isBlank(blSurveyBound.getMapNo())){
                //从地籍调查表获取图幅号
                HashMap<String,String> param = new HashMap<String, String>();
                param.put("DJH",djh);
                List<HashMap> djdcbMapList = csDjkIbatisDao.getHashMapListByIbatisStr(param,"get_ZD_DJDCB");
                if( CollectionUtils.isNotEmpty(djdcbMapList)){
                    HashMap djdcbMap = djdcbMapList.get(0);
                    blSurveyBound.setMapNo(MapUtils.getString(djdcbMap,"SZTFH"));
                    baseDao.update(blSurveyBound);
                }
            }

            // Old points are removed first so a repeated import does not duplicate them; pntIndex
            // is the row position starting at 1.
            blSurveyBoundService.deletePntCoord(proId, busiType);
            // 图形编号
            Integer polygonNO = 0;
            // 环编号
            Integer ringNO = 0;
            String firstNo = "";
            Integer count = 0;
            // 当前坐标点
            String xyCoord = "";
            for (int i = 0; i < coordData.size(); i++) {
                String[] strArray = coordData.get(i);
                // A null cell defaults to 1 for the indexes and 0 for coordinates; non-numeric
                // text throws NumberFormatException and ends the import in the caller's catch.
                int pntIndex_New = null == strArray[2] ? 1 : Integer.parseInt(strArray[2].trim());
                int polygonNo_new = null == strArray[0] ? 1 : Integer.parseInt(strArray[0].trim());
                int ringNo_new = null == strArray[1] ? 1 : Integer.parseInt(strArray[1].trim());
                // xy格式：第四列为x坐标，否则第四列为y坐标
                if ("xy".equalsIgnoreCase(xyFormat)) {
                    xcoord = new BigDecimal(null == strArray[3] ? 0 : Double.parseDouble(strArray[3].trim()));
                    ycoord = new BigDecimal(null == strArray[4] ? 0 : Double.parseDouble(strArray[4].trim()));
                } else {
                    ycoord = new BigDecimal(null == strArray[3] ? 0 : Double.parseDouble(strArray[3].trim()));
                    xcoord = new BigDecimal(null == strArray[4] ? 0 : Double.parseDouble(strArray[4].trim()));
                }
                // Point names count J1, J2… within a polygon; a point whose coordinate text equals
                // the ring's first point reuses that name, closing the ring, and a new ring takes
                // "J" plus the current count as its first name. E.g. a single ring A,B,C,A is
                // named J1,J2,J3,J1.
                String no_new = "J" + (count + 1);
                if (polygonNO == 0) {
                    polygonNO = polygonNo_new;
                    ringNO = ringNo_new;
                    firstNo = "J1";
                    xyCoord = strArray[3] + "," + strArray[4];
                    no_new = firstNo;
                    count = 1;
                }

                if (i > 0) {
                    if (polygonNO == polygonNo_new) {         //第一个字段相同
                        if (ringNO == ringNo_new) {           //第二个字段相同
                            if (xyCoord.equals(strArray[3] + "," + strArray[4])) {
                                no_new = firstNo;
                            }
                        } else {                                //第二个字段不同
                            ringNO = ringNo_new;
                            firstNo = "J" + (count);
                            no_new = firstNo;
                            xyCoord = strArray[3] + "," + strArray[4];
                        }
                        count++;
                    } else {
                        // A new polygon restarts naming at J1 and resets the count to 1.
                        polygonNO = polygonNo_new;
                        ringNO = ringNo_new;
                        xyCoord = strArray[3] + "," + strArray[4];
                        firstNo = "J1";
                        count = 1;
                        no_new = firstNo;
                    }
                }

                BlPntCoord pntCoord = new BlPntCoord();
                pntCoord.setPcdId(UUIDGenerator.generate());
                pntCoord.setBlSurveyBound(blSurveyBound);
                pntCoord.setPntIndex(i + 1);
                pntCoord.setPolygonNo(polygonNo_new);
                pntCoord.setPntNo(no_new);
                pntCoord.setRoundNo(ringNo_new);
                // The ring number is stored both as roundNo and, as text, as ringLevel.
                pntCoord.setRingLevel(String.valueOf(ringNo_new));
                pntCoord.setxCoord(xcoord);
                pntCoord.setyCoord(ycoord);
                // Border length (column 5) and point type (column 6) are optional; a point without
                // a type is stored as 解析界址点.
                if(strArray.length>5&& StringUtils.isNotBlank(strArray[5])){
                    pntCoord.setBorderLength(new BigDecimal(strArray[5].trim()));
                }
                if(strArray.length>6&&StringUtils.isNotBlank(strArray[6])){
                    pntCoord.setPntType(strArray[6]);
                }
                if(StringUtils.isBlank(pntCoord.getPntType())){
                    pntCoord.setPntType("解析界址点");
                }
                baseDao.save(pntCoord);
            }
            message = "成功导入！";
        } else {
            message = proId + "项目ID为空，界址点导入失败！";
        }
        return message;
    }


    /**
     * 初始化规划选地地块-批次关系
     * @return
     * @throws Exception
     */
    public String initGdxmPcDkRelKfq() throws Exception{
        // Recomputes one existing batch link from the posted area; nothing is created when dkid,
        // pbId and proid do not name a stored link, and result then stays false.
        message="操作失败！";
        result="false";

        if(StringUtils.isNotBlank(dkid)&&StringUtils.isNotBlank(pbId)&&StringUtils.isNotBlank(proid)){

            // Calls the private initGdxmPcDkRel of this class, not the gyTdlyService method of the
            // same name.
            result = initGdxmPcDkRel(dkid, area, pbId, proid,"");

            if("true".equals(result)){
                message = "操作成功！";
            }
        }

        Struts2Utils.renderJson(CommonUtil.generateJsonResult("true".equals(result), result, message));
        return "none";
    }

    // Splits area across land classes in proportion to the plot's survey areas and writes the
    // shares onto the existing link for dkid, pbId and proId. Example: area 500 against a total of
    // 2000 gives ratio 0.25, so a DLDM_NYD area of 800 yields nydArea 200. Returns "true" only
    // after an update; no area model, a zero total or no link gives "false".
    private String initGdxmPcDkRel(String dkid,Double area,String pbId,String proId,String xmid) throws Exception{
        String result = "false";

        BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class,pbId);
        BlBuildlanditem blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proId);

        PlotAreaModel plotAreaModel =  blSurveyBoundService.getPlotAreaModelByProId(proId);
        if(plotAreaModel!=null){
            plotAreaModel.setAreaUnit(1);

            // Called with a null land code; its result is the divisor of the ratio, and a total of
            // 0 or less skips the update so no division by zero occurs.
            Double totalArea = plotAreaModel.getAreaBydlmAndqsxz(null, true,true);
            if(totalArea>0){
                Double areaBl = area/totalArea;

                Double landarea1 = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD, true,true);
                Double landarea1k = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.GD_DLDM_11,true,true);
                Double landarea2 = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD,true,true);
                Double landarea3 = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD,true,true);

                DecimalFormat formater = new DecimalFormat();
                formater.setMaximumFractionDigits(2);
                formater.setGroupingSize(0);
                formater.setRoundingMode(RoundingMode.FLOOR);

                // The combined shares are not rounded, while the Gy and Jt shares pass through
                // CommonUtil.doubleToDouble with 2; the flag pair (false,true) feeds the Jt fields
                // and (true,false) the Gy fields.
                Double nydArea = landarea1 * areaBl;
                Double jsydArea = landarea2 * areaBl;
                Double wlydArea = landarea3 * areaBl;

                Double nydAreaJt = CommonUtil.doubleToDouble(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD, false,true)*areaBl,2);
                Double jsydAreaJt = CommonUtil.doubleToDouble(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD, false,true)*areaBl,2);
                Double wlydAreaJt = CommonUtil.doubleToDouble(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD, false,true)*areaBl,2);
                Double nydAreaGy = CommonUtil.doubleToDouble(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD,true,false)*areaBl,2);
                Double jsydAreaGy = CommonUtil.doubleToDouble(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD,true,false)*areaBl,2);
                Double wlydAreaGy = CommonUtil.doubleToDouble(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD,true,false)*areaBl,2);
                GyGdxmDkPcRel rel = gyGdxmDkPcRelService.findGyGdxmDkPcRelByRelid(dkid, pbId,proId);
                if(rel!=null){
                    rel = (GyGdxmDkPcRel) PublicUtil.initObj(rel, false, false, true);
                    rel.setArea(area);
                    rel.setNydArea(nydArea);
                    rel.setNydAreaGy(nydAreaGy);
                    rel.setNydAreaJt(nydAreaJt);
                    rel.setJsydArea(jsydArea);
                    rel.setJsydAreaGy(jsydAreaGy);
                    rel.setJsydAreaJt(jsydAreaJt);
                    rel.setWlydArea(wlydArea);
                    rel.setWlydAreaGy(wlydAreaGy);
                    rel.setWlydAreaJt(wlydAreaJt);

                    // xmid is written only when non-blank, so callers passing "" keep whatever the
                    // link already held.
                    if(StringUtils.isNotBlank(xmid)){
                        rel.setXmid(xmid);
                    }
                    baseDao.update(rel);
                    result = "true";
                }
            }
        }
        return result;
    }


    // The accessors below let Struts bind request parameters into the fields and let the views
    // read them back; none of them adds logic.
    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getPbId() {
        return pbId;
    }

    public void setPbId(String pbId) {
        this.pbId = pbId;
    }

    public String getDkid() {
        return dkid;
    }

    public void setDkid(String dkid) {
        this.dkid = dkid;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
    }

    public List<HashMap> getPcRelList() {
        return pcRelList;
    }

    public void setPcRelList(List<HashMap> pcRelList) {
        this.pcRelList = pcRelList;
    }

    public Double[] getAreaArr() {
        return areaArr;
    }

    public void setAreaArr(Double[] areaArr) {
        this.areaArr = areaArr;
    }

    public Double[] getNydAreadArr() {
        return nydAreadArr;
    }

    public void setNydAreadArr(Double[] nydAreadArr) {
        this.nydAreadArr = nydAreadArr;
    }

    public Double[] getJsydAreaArr() {
        return jsydAreaArr;
    }

    public void setJsydAreaArr(Double[] jsydAreaArr) {
        this.jsydAreaArr = jsydAreaArr;
    }

    public Double[] getWlydAreaArr() {
        return wlydAreaArr;
    }

    public void setWlydAreaArr(Double[] wlydAreaArr) {
        this.wlydAreaArr = wlydAreaArr;
    }

    public Double[] getDzArr() {
        return dzArr;
    }

    public void setDzArr(Double[] dzArr) {
        this.dzArr = dzArr;
    }

    public String[] getGpRelIdArr() {
        return gpRelIdArr;
    }

    public void setGpRelIdArr(String[] gpRelIdArr) {
        this.gpRelIdArr = gpRelIdArr;
    }

    public String[] getGtRelIdArr() {
        return gtRelIdArr;
    }

    public void setGtRelIdArr(String[] gtRelIdArr) {
        this.gtRelIdArr = gtRelIdArr;
    }

    public String[] getZdBhArr() {
        return zdBhArr;
    }

    public void setZdBhArr(String[] zdBhArr) {
        this.zdBhArr = zdBhArr;
    }

    public String[] getZdZlArr() {
        return zdZlArr;
    }

    public void setZdZlArr(String[] zdZlArr) {
        this.zdZlArr = zdZlArr;
    }

    public Double[] getZdMjArr() {
        return zdMjArr;
    }

    public void setZdMjArr(Double[] zdMjArr) {
        this.zdMjArr = zdMjArr;
    }

    public List<GyGdxmTdlyRel> getClList() {
        return clList;
    }

    public void setClList(List<GyGdxmTdlyRel> clList) {
        this.clList = clList;
    }

    public List<GyGdxmTdlyRel> getCbList() {
        return cbList;
    }

    public void setCbList(List<GyGdxmTdlyRel> cbList) {
        this.cbList = cbList;
    }

    public String[] getZdTypeArr() {
        return zdTypeArr;
    }

    public void setZdTypeArr(String[] zdTypeArr) {
        this.zdTypeArr = zdTypeArr;
    }

    public GyGdxmDk getGyGdxmDk() {
        return gyGdxmDk;
    }

    public void setGyGdxmDk(GyGdxmDk gyGdxmDk) {
        this.gyGdxmDk = gyGdxmDk;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public List<PublicVo> getClTypeList() {
        return clTypeList;
    }

    public void setClTypeList(List<PublicVo> clTypeList) {
        this.clTypeList = clTypeList;
    }

    public GyGdxm getGyGdxm() {
        return gyGdxm;
    }

    public void setGyGdxm(GyGdxm gyGdxm) {
        this.gyGdxm = gyGdxm;
    }

    public String getGdxmType() {
        return gdxmType;
    }

    public void setGdxmType(String gdxmType) {
        this.gdxmType = gdxmType;
    }

    public String[] getSelProIdArr() {
        return selProIdArr;
    }

    public void setSelProIdArr(String[] selProIdArr) {
        this.selProIdArr = selProIdArr;
    }

    public String[] getSelDkIdArr() {
        return selDkIdArr;
    }

    public void setSelDkIdArr(String[] selDkIdArr) {
        this.selDkIdArr = selDkIdArr;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public Double[] getZdnydAreadArr() {
        return zdnydAreadArr;
    }

    public void setZdnydAreadArr(Double[] zdnydAreadArr) {
        this.zdnydAreadArr = zdnydAreadArr;
    }

    public Double[] getZdjsydAreaArr() {
        return zdjsydAreaArr;
    }

    public void setZdjsydAreaArr(Double[] zdjsydAreaArr) {
        this.zdjsydAreaArr = zdjsydAreaArr;
    }

    public Double[] getZdwlydAreaArr() {
        return zdwlydAreaArr;
    }

    public void setZdwlydAreaArr(Double[] zdwlydAreaArr) {
        this.zdwlydAreaArr = zdwlydAreaArr;
    }

    public Double[] getZddzArr() {
        return zddzArr;
    }

    public void setZddzArr(Double[] zddzArr) {
        this.zddzArr = zddzArr;
    }

    public String[] getOriUserArr() {
        return oriUserArr;
    }

    public void setOriUserArr(String[] oriUserArr) {
        this.oriUserArr = oriUserArr;
    }

    public String[] getZdPzwhArr() {
        return zdPzwhArr;
    }

    public void setZdPzwhArr(String[] zdPzwhArr) {
        this.zdPzwhArr = zdPzwhArr;
    }

    public String[] getQsxzArr() {
        return qsxzArr;
    }

    public void setQsxzArr(String[] qsxzArr) {
        this.qsxzArr = qsxzArr;
    }

    public Double[] getPzmjArr() {
        return pzmjArr;
    }

    public void setPzmjArr(Double[] pzmjArr) {
        this.pzmjArr = pzmjArr;
    }

    public Double[] getCcSymjArr() {
        return ccSymjArr;
    }

    public void setCcSymjArr(Double[] ccSymjArr) {
        this.ccSymjArr = ccSymjArr;
    }

    public String[] getZxPwhArr() {
        return zxPwhArr;
    }

    public void setZxPwhArr(String[] zxPwhArr) {
        this.zxPwhArr = zxPwhArr;
    }

    public String[] getBzArr() {
        return bzArr;
    }

    public void setBzArr(String[] bzArr) {
        this.bzArr = bzArr;
    }

    public String[] getSfzxArr() {
        return sfzxArr;
    }

    public void setSfzxArr(String[] sfzxArr) {
        this.sfzxArr = sfzxArr;
    }

    public String[] getSfhjArr() {
        return sfhjArr;
    }

    public void setSfhjArr(String[] sfhjArr) {
        this.sfhjArr = sfhjArr;
    }

    public Double[] getNydAreaGyArr() {
        return nydAreaGyArr;
    }

    public void setNydAreaGyArr(Double[] nydAreaGyArr) {
        this.nydAreaGyArr = nydAreaGyArr;
    }

    public Double[] getWlydAreaGyArr() {
        return wlydAreaGyArr;
    }

    public void setWlydAreaGyArr(Double[] wlydAreaGyArr) {
        this.wlydAreaGyArr = wlydAreaGyArr;
    }

    public Double[] getNydAreaJtArr() {
        return nydAreaJtArr;
    }

    public void setNydAreaJtArr(Double[] nydAreaJtArr) {
        this.nydAreaJtArr = nydAreaJtArr;
    }

    public Double[] getJsydAreaJtArr() {
        return jsydAreaJtArr;
    }

    public void setJsydAreaJtArr(Double[] jsydAreaJtArr) {
        this.jsydAreaJtArr = jsydAreaJtArr;
    }

    public Double[] getWlydAreaJtArr() {
        return wlydAreaJtArr;
    }

    public void setWlydAreaJtArr(Double[] wlydAreaJtArr) {
        this.wlydAreaJtArr = wlydAreaJtArr;
    }

    public Double getArea() {
        return area;
    }

    public void setArea(Double area) {
        this.area = area;
    }

}
