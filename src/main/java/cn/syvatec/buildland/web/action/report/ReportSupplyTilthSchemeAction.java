/*
 * Drives a Struts2 report form for a project's supplementary cultivated-land census. execute loads
 * or creates the census record keyed by project id and fills blank defaults. It then loads the
 * three child lists, recomputes name and area totals from the added plot rows and writes them
 * back. Last, it appends a "demo" template row to each list for the page. Request parameters
 * arrive through the setters, and the row arrays are read in parallel by index. saveRecord upserts
 * child rows from those arrays before updating the census; the other public methods answer AJAX
 * calls by writing JSON and returning "none".
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlAccsupply;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlSupplyFarmPlotBal;
import cn.syvatec.buildland.entity.BlSupplyImplementBal;
import cn.syvatec.buildland.entity.BlSupplyTilthCensor;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.BlSupplyTilthCensorService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.PrintWriter;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;

/**
 * <p>
 * 土地整治-耕地质量情况表 action
 * </p>
 *
 */
@Results({
        // Result names mapped to the input JSP pages under the report views folder.
        @Result(name = "applyInput", location = "/WEB-INF/views/report/report-supply-tilth-scheme-apply-add.jsp"),
        @Result(name = "landInput", location = "/WEB-INF/views/report/report-supply-tilth-scheme-land-add.jsp"),
        @Result(name = "supplyInput", location = "/WEB-INF/views/report/report-supply-tilth-scheme-supply-add.jsp"),
})
public class ReportSupplyTilthSchemeAction implements ServletRequestAware,ServletResponseAware {
    // Set by Struts through setServletResponse; updateXmbh writes its JSON body to it directly.
    private HttpServletResponse response;
    private HttpServletRequest request;
    @Autowired
    BaseDao baseDao;
    @Autowired
    PublicDao publicDao;
    @Autowired
    BlProjBuildService blProjBuildService;
    @Autowired
    BlSupplyTilthCensorService blSupplyTilthCensorService;
    @Autowired
    ReloadableResourceBundleMessageSource reloadableResourceBundleMessageSource;  //配置的国际化资源文件

    // Child rows of the census, loaded in execute by stcId and exposed through getters; execute
    // appends one "demo" row to each of the three lists.
    List<BlSupplyImplementBal> blSupplyImplementBalList;
    List<BlAccsupply> blAccsupplyList;
    List<BlAccsupply> blAccsupplyItem;// 地块增加的方案
    List<BlSupplyFarmPlotBal> blSupplyFarmPlotBalList;

    // Loaded in execute and saveRecord; saveBlAccsupply reads its project type, so saveRecord must
    // load it before plots are saved.
    private BlProjBuild blProjBuild;
    // In execute it is loaded or created; in saveRecord it is bound from the request and must
    // carry proId and stcId.
    private BlSupplyTilthCensor blSupplyTilthCensor;

    // When blank on entry to execute, it is replaced by a new UUID.
    private String proid;//项目id //项目表

    // Set by deleteRecord, which starts both at a failure value and only changes them after the
    // deletes run.
    private String result;//返回结果
    private String message;//返回消息

    //增加年度补充耕地实施成果平衡表
    private String[] yearsArr;
    // Parallel with yearsArr, financeArr and sibIdArr: index i of each describes the same
    // implementation-balance row, and a row is only saved when all four entries at i are non-null.
    private Double[] finishAreaArr;
    private Double[] financeArr;
    // The value "demo" marks the template row and becomes a new UUID on save.
    private String[] sibIdArr; //年度补充耕地实施成果平衡表ID

    //增加地块
    private Double[] supplyAreaArr;
    // Parallel with supplyAreaArr, dkbhArr, tdxzArr, xmbhArr, tfhArr and itemIdArr; "demo" again
    // marks the template row.
    private String[] accIdArr; //增加地块ID
    private String[] itemIdArr; //地块ID

    //集中连片地类
    private String[] dkbhArr; //地块编号
    private String[] tdxzArr; //土地性质
    private String[] xmbhArr; //项目编号
    private String[] tfhArr;//垦造图斑号
    private String[] bahArr;//被包含垦造项目号

    //集中连片中心点图数据平衡表
    private Double[] turnArr;
    // Parallel with sfpbIdArr, landPlotNoArr, areaArr and xmkNoArr; a row needs a non-null id, map
    // number, plot number and area to be saved.
    private String[] mapNoArr;
    private String[] landPlotNoArr;
    private Double[] areaArr;
    private String[] sfpbIdArr; //耕地中心点图管理平衡数据ID表
    private String[] xmkNoArr; //项目库编号数组

    // URL-encoded, comma-separated record ids for deleteRecord.
    private String ids;
    // "plan", "tilth" or "farmar" selects the table deleteRecord deletes from.
    private String operateType; //删除类型


    // Rows of the get_ZZ_XM query; execute rewrites each row's TDXZ to a de-duplicated list.
    List<HashMap> zzxmList;//根据工程类耕地保护项目查询建设项目
    // Bound from the request for getNoRepeatAccsupplyByItemIds and updateXmbh; execute uses a
    // local variable of the same name instead.
    private String stcId;//土地整治-耕地质量情况表ID

    // getNoRepeatAccsupplyByItemIds treats it as a string of ids matched by substring;
    // checkTzPlotSymj treats it as a single plot id.
    private String itemIds;//地块ID
    // Area about to be added in checkTzPlotSymj, compared against the plot's total area.
    private Double hjmj;//选择国土地块时总面积
    HashMap<String,String> resultobj;//返回结果


    // Expected to contain "@"; updateXmbh keeps only the part before the first "@".
    private String xmbh;//项目编号
    private String newXmbh;//新项目编号
    private String zzxmId;//与垦造图斑项目关联id

    private String targetPage;

    // Each call ends in baseDao.update of the census, so merely opening the form refreshes the
    // stored summary totals.
    public String execute() throws Exception {
        if (StringUtils.isBlank(proid)) {
            // With a generated id, the census created below is tied to a project id made here
            // rather than one from the request.
            proid = UUIDGenerator.generate();
        }
        blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        //新增,修改BlSupplyTilthCensor对象，如果没有对象就新增
        blSupplyTilthCensor = blSupplyTilthCensorService.findByPbId(proid);//根据项目id => 土地整治-耕地质量情况表
        // First visit for this project: an empty census with its own stcId is saved so the child
        // queries below have a key.
        if (blSupplyTilthCensor == null) {
            blSupplyTilthCensor = new BlSupplyTilthCensor();
            blSupplyTilthCensor.setProId(proid);
            blSupplyTilthCensor.setStcId(UUIDGenerator.generate());
            //保存该条记录
            baseDao.save(blSupplyTilthCensor);
        }

        /*若"编制单位"与"耕地占补平衡单位"为空,则赋值*/
        if (StringUtils.isBlank(blSupplyTilthCensor.getDutyUnit())) {
            // Only blank values are filled, so a unit already entered survives; these defaults
            // become persistent at the update further down.
            blSupplyTilthCensor.setDutyUnit(PlatformHelper.getRMZF());
        }
        if (StringUtils.isBlank(blSupplyTilthCensor.getTakeUnit())) {
            blSupplyTilthCensor.setTakeUnit(PlatformHelper.getGTZYJ());
        }

        /* 标准为空时取资源文件中配置的默认值 */
        if (StringUtils.isBlank(blSupplyTilthCensor.getStandard())) {
            // With no default argument, getMessage throws NoSuchMessageException when the key is
            // absent, which aborts execute.
            blSupplyTilthCensor.setStandard(reloadableResourceBundleMessageSource.getMessage("buildland.report.supplyTilthScheme.sfbz", null, Locale.getDefault()));
        }

        // 查询 blSupplyImplementBalList
        String stcId = blSupplyTilthCensor.getStcId();
        blSupplyImplementBalList = blSupplyTilthCensorService.findBlSupplyImplementBalListByStcId(stcId);
        // The service may return null; an empty list lets the template row be appended later.
        if (blSupplyImplementBalList == null) {
            blSupplyImplementBalList = new ArrayList<BlSupplyImplementBal>();
        }
        blSupplyFarmPlotBalList = blSupplyTilthCensorService.findBlSupplyFarmPlotBalListByStcId(stcId);
        if (blSupplyFarmPlotBalList == null) {
            blSupplyFarmPlotBalList = new ArrayList<BlSupplyFarmPlotBal>();
        }

        //根据工程类耕地保护项目查询选择查询建设项目
        HashMap param = new HashMap();
        param.put("STC_ID",stcId);
        // Named iBATIS statement keyed by STC_ID.
        zzxmList = publicDao.getHashMapListByIbatisStr(param,"get_ZZ_XM");
        //土地性质去重
        int j = zzxmList.size();
        // TDXZ is rewritten in place. For example, "a,b,a" splits to [a, b, a] and dedups to [a,
        // b]; the toString "[a, b]" loses its brackets to give "a, b", with a space after each
        // comma. A null or empty TDXZ becomes "".
        for(int i=0;i<j;i++){
            Map map = zzxmList.get(i);
            String[] tdxz = StringUtils.split(MapUtils.getString(map,"TDXZ"),",");
            List<String> tdxzList = new ArrayList<>();
            if(ArrayUtils.isNotEmpty(tdxz)){
                for (String tdxzStr : tdxz){
                    if(!tdxzList.contains(tdxzStr)){
                        tdxzList.add(tdxzStr);
                    }
                }
            }
            map.put("TDXZ",StringUtils.replaceEach(tdxzList.toString(),new String[]{"[","]"},new String[]{"",""}));
        }
        // 查询 blAccsupplyList
        blAccsupplyList = blSupplyTilthCensorService.findBlAccsupplyListByStcId(stcId);
        if (blAccsupplyList == null) {
            blAccsupplyList = new ArrayList<BlAccsupply>();
        }
        // supplyArea totals every plot; kfmj, zlmj and fkmj total plots by project-number prefix.
        Double supplyArea=0D,zlmj=0D,fkmj=0D,kfmj=0D;
        // A blank DevprjName marks a census never summarised or reset by deleteRecord. The else
        // branch repeats the same aggregation, so a change to one branch must be mirrored in the
        // other.
        if(StringUtils.isBlank(blSupplyTilthCensor.getDevprjName())){
            //初始化对象
            String xmmc = "";
            if(CollectionUtils.isNotEmpty(blAccsupplyList)){
                for(BlAccsupply blAccsupply:blAccsupplyList){
                    boolean isRepeat = false;//增加一个标识类型
                    if (null != blAccsupply) {
                        blAccsupply = (BlAccsupply) PublicUtil.initObj(blAccsupply,true,true,true);
                        if(StringUtils.isNotBlank(blAccsupply.getItemId())){//项目名字
                            HashMap<String,String> idMap=new HashMap<>();
                            idMap.put("ZZ_XM_DK_ID",blAccsupply.getItemId());
                            // Fetches the plot's project row to read XM_MC for the name list.
                            HashMap map = publicDao.getHashMapByIbatisStr(idMap, "get_ZZ_XM_DK");
                            // Plots named A (xmbh K1) then B (xmbh Z2) give "A(K1)," then
                            // "A(K1),B(Z2),"; the trim after the loop gives "A(K1),B(Z2)". A name
                            // already contained in xmbh text, even as a substring, sets isRepeat
                            // and adds nothing.
                            if(StringUtils.isNotBlank(xmmc)){
                                // A missing XM_MC reads as "", which every string contains, so
                                // such a plot adds nothing once xmmc is non-empty.
                                if(!xmmc.contains(MapUtils.getString(map,"XM_MC",""))){
                                    xmmc =xmmc+MapUtils.getString(map,"XM_MC","");
                                    if(StringUtils.isNotBlank(blAccsupply.getXmbh()) && !isRepeat){
                                        String xmbh = blAccsupply.getXmbh();
                                        xmmc=xmmc+"("+xmbh+")";
                                        xmmc = xmmc+",";
                                    }
                                }else {
                                    isRepeat = true;
                                }
                            }else {
                                xmmc = xmmc+MapUtils.getString(map,"XM_MC","");
                                if(StringUtils.isNotBlank(blAccsupply.getXmbh()) && !isRepeat){
                                    String xmbh = blAccsupply.getXmbh();
                                    xmmc=xmmc+"("+xmbh+")";
                                    xmmc = xmmc+",";
                                }
                            }
                        }
                        // Every non-null plot area counts here, whatever its prefix.
                        if(blAccsupply.getSupplyArea() !=null){
                            supplyArea+=blAccsupply.getSupplyArea();
                        }
                        // K goes to kfmj, FW to zlmj, any other F to fkmj and Z to zlmj; other
                        // prefixes count only in supplyArea. For example, 1.5 K, 2.0 FW, 0.5 F1
                        // and 3.0 X give supplyArea 7.0, kfmj 1.5, zlmj 2.0 and fkmj 0.5.
                        if(StringUtils.isNotBlank(blAccsupply.getXmbh())){
                            String xmbh = blAccsupply.getXmbh();
                            if(xmbh.startsWith("K")){
                                kfmj += blAccsupply.getSupplyArea();
                            }else if(xmbh.startsWith("F")){
                                if(xmbh.startsWith("FW")){
                                    zlmj += blAccsupply.getSupplyArea();
                                }else {
                                    fkmj += blAccsupply.getSupplyArea();
                                }
                            }else if(xmbh.startsWith("Z")){
                                zlmj += blAccsupply.getSupplyArea();
                            }
                        }
                    }
                }
                // Removes the last character, normally the comma after the final "(xmbh)".
                if(xmmc.length()>0){
                    xmmc=xmmc.substring(0,xmmc.length()-1);
                }
            }
            // Collapses doubled commas, then drops a trailing comma left after the trim.
            xmmc=StringUtils.replace(xmmc,",,",","); //去除连续的逗号
            if(StringUtils.isNotBlank(xmmc) && xmmc.endsWith(",")){
                xmmc=xmmc.substring(0,xmmc.length()-1);
            }
            blSupplyTilthCensor.setDevprjName(xmmc);
            // With no plot area, SupEntrust plus SupSelf is parsed from their strings, e.g. "1.2"
            // and null give 1.2; a non-numeric string throws NumberFormatException.
            if(supplyArea == 0){
                supplyArea = (blSupplyTilthCensor.getSupEntrust()==null?0:Double.parseDouble(blSupplyTilthCensor.getSupEntrust()))+(blSupplyTilthCensor.getSupSelf()==null?0:Double.parseDouble(blSupplyTilthCensor.getSupSelf()));
            }
            // Each total passes through CommonUtil.doubleToDouble with 4. SupplyTot sums the three
            // prefix totals, not supplyArea, so with the figures above DevprjArea is 7.0 while
            // SupplyTot is 4.0.
            blSupplyTilthCensor.setDevprjArea(CommonUtil.doubleToDouble(supplyArea,4));
            blSupplyTilthCensor.setSupDev(CommonUtil.doubleToDouble(kfmj,4));
            blSupplyTilthCensor.setSupRebld(CommonUtil.doubleToDouble(zlmj,4));
            blSupplyTilthCensor.setSupReclaim(CommonUtil.doubleToDouble(fkmj,4));
            blSupplyTilthCensor.setSupplyTot(CommonUtil.doubleToDouble(kfmj+zlmj+fkmj,4));

            // The summary is stored on every run, not only the first.
            baseDao.update(blSupplyTilthCensor);
        }else{
            //初始化对象-改为刷新
            String xmmc = "";
            if(CollectionUtils.isNotEmpty(blAccsupplyList)){
                for(BlAccsupply blAccsupply:blAccsupplyList){
                    boolean isRepeat = false;//增加一个标识类型
                    if (null != blAccsupply) {
                        blAccsupply = (BlAccsupply) PublicUtil.initObj(blAccsupply,true,true,true);
                        if(StringUtils.isNotBlank(blAccsupply.getItemId())){//项目名字
                            HashMap<String,String> idMap=new HashMap<>();
                            idMap.put("ZZ_XM_DK_ID",blAccsupply.getItemId());
                            HashMap map = publicDao.getHashMapByIbatisStr(idMap, "get_ZZ_XM_DK");
                            if(StringUtils.isNotBlank(xmmc)){
                                if(!xmmc.contains(MapUtils.getString(map,"XM_MC",""))){
                                    xmmc =xmmc+MapUtils.getString(map,"XM_MC","");
                                    if(StringUtils.isNotBlank(blAccsupply.getXmbh()) && !isRepeat){
                                        String xmbh = blAccsupply.getXmbh();
                                        xmmc=xmmc+"("+xmbh+")";
                                        xmmc = xmmc+",";
                                    }
                                }else {
                                    isRepeat = true;
                                }
                            }else {
                                xmmc = xmmc+MapUtils.getString(map,"XM_MC","");
                                System.out.println("3."+xmmc);
                                if(StringUtils.isNotBlank(blAccsupply.getXmbh()) && !isRepeat){
                                    String xmbh = blAccsupply.getXmbh();
                                    xmmc=xmmc+"("+xmbh+")";
                                    xmmc = xmmc+",";
                                }
                            }
                        }
                        if(blAccsupply.getSupplyArea() !=null){
                            supplyArea+=blAccsupply.getSupplyArea();
                        }
                        if(StringUtils.isNotBlank(blAccsupply.getXmbh())){
                            String xmbh = blAccsupply.getXmbh();
                            if(xmbh.startsWith("K")){
                                kfmj += blAccsupply.getSupplyArea();
                            }else if(xmbh.startsWith("F")){
                                if(xmbh.startsWith("FW")){
                                    zlmj += blAccsupply.getSupplyArea();
                                }else {
                                    fkmj += blAccsupply.getSupplyArea();
                                }
                            }else if(xmbh.startsWith("Z")){
                                zlmj += blAccsupply.getSupplyArea();
                            }
                        }
                    }
                }
                if(xmmc.length()>0){
                    xmmc=xmmc.substring(0,xmmc.length()-1);
                }
            }
            xmmc=StringUtils.replace(xmmc,",,",","); //去除连续的逗号
            if(StringUtils.isNotBlank(xmmc) && xmmc.endsWith(",")){
                xmmc=xmmc.substring(0,xmmc.length()-1);
            }

            blSupplyTilthCensor.setDevprjName(xmmc);
            if(supplyArea == 0){
                supplyArea = (blSupplyTilthCensor.getSupEntrust()==null?0:Double.parseDouble(blSupplyTilthCensor.getSupEntrust()))+(blSupplyTilthCensor.getSupSelf()==null?0:Double.parseDouble(blSupplyTilthCensor.getSupSelf()));
            }
            blSupplyTilthCensor.setDevprjArea(CommonUtil.doubleToDouble(supplyArea,4));
            blSupplyTilthCensor.setSupDev(CommonUtil.doubleToDouble(kfmj,4));
            blSupplyTilthCensor.setSupRebld(CommonUtil.doubleToDouble(zlmj,4));
            blSupplyTilthCensor.setSupReclaim(CommonUtil.doubleToDouble(fkmj,4));
            blSupplyTilthCensor.setSupplyTot(CommonUtil.doubleToDouble(kfmj+zlmj+fkmj,4));
            baseDao.update(blSupplyTilthCensor);
        }

        // 借用planVo向页面传参数，为了增加些没有填过的数据
        BlSupplyImplementBal planVo = new BlSupplyImplementBal();
        // Template rows are appended after the update and are not saved here; when posted back,
        // the save helpers turn the "demo" id into a fresh UUID.
        planVo.setSibId("demo");
        planVo.setStcId(stcId);
        blSupplyImplementBalList.add(planVo);

        BlSupplyFarmPlotBal tilthVo = new BlSupplyFarmPlotBal();
        tilthVo.setSfpbId("demo");
        tilthVo.setStcId(stcId);
        blSupplyFarmPlotBalList.add(tilthVo); //新加一个空的，提供模型

        BlAccsupply supplyVo = new BlAccsupply();
        supplyVo.setAccId("demo");
        blAccsupplyList.add(supplyVo);

        return "success";
    }

    /**
     * 返回建设项目不同的项目地块
     */
    public String getNoRepeatAccsupplyByItemIds() throws Exception {
        // Keeps the census's plot rows whose itemId is non-blank and does not occur inside
        // itemIds. Matching is a substring search: with itemIds "a1,b2", a row "c3" is kept but a
        // row "a" is dropped because "a1" contains it.
        List<BlAccsupply> list = new ArrayList<BlAccsupply>();
        // A blank stcId yields an empty JSON array.
        if (StringUtils.isNotBlank(stcId)) {
            List<BlAccsupply> accList = blSupplyTilthCensorService.findBlAccsupplyListByStcId(stcId);
            if (accList != null && accList.size() > 0) {
                for (int i = 0; i < accList.size(); i++) {
                    if (StringUtils.isNotBlank(accList.get(i).getItemId()) && itemIds.indexOf(accList.get(i).getItemId()) < 0) {
                        list.add(accList.get(i));
                    }
                }
            }
        }
        System.out.println(JSONUtil.serialize(list));
        message= JSONUtil.serialize(list);
        // Every "null" in the JSON text becomes '', including any inside string values.
        message = StringUtils.replace(message,"null","''");
        message=StringUtils.trim(message);
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, "true");
    }

    // The posted form saves child rows first, then the census; the outcome is rendered as JSON and
    // "none" is returned because the response is already written.
    public String saveRecord() throws Exception {
        try {
            // Must precede saveBlAccsupply, which reads the project type; blSupplyTilthCensor must
            // have been bound from the request with its proId.
            blProjBuild = baseDao.getById(BlProjBuild.class, blSupplyTilthCensor.getProId());
            String stcId = blSupplyTilthCensor.getStcId();
            // Child rows are only saved when the posted census carries an stcId.
            if (StringUtils.isNotBlank(stcId)) {
                saveBlSupplyImplementBal(stcId);
                saveBlSupplyFarmPlotBal(stcId);
                saveBlAccsupply(stcId);
            }
            /* 保留库中已有的字段值后更新自身数据 */
            try{
                // Four columns are copied from the stored record so the posted form does not
                // overwrite them; if no stored record exists, the census is not updated.
                BlSupplyTilthCensor tempTilthCensor = baseDao.getById(BlSupplyTilthCensor.class, blSupplyTilthCensor.getStcId());
                if(tempTilthCensor!=null){
                    blSupplyTilthCensor.setPrjTilth(tempTilthCensor.getPrjTilth());
                    blSupplyTilthCensor.setTilthSlope25(tempTilthCensor.getTilthSlope25());
                    blSupplyTilthCensor.setTilthNeedsupply(tempTilthCensor.getTilthNeedsupply());
                    blSupplyTilthCensor.setRemark(tempTilthCensor.getRemark());
                    baseDao.update(blSupplyTilthCensor);
                }
            }catch (Exception e){
                e.printStackTrace();
                // Rethrowing hands the error to the outer catch, which renders the failure
                // message.
                throw e;
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null , "保存成功！"), new String[0]);
        } catch (Exception e) {
            // Errors from any step end here: the client gets a failure result and the stack trace
            // is printed.
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null , "保存失败！"), new String[0]);
            e.printStackTrace();
        }
        return "none";
    }

    // Deletes rows of the table chosen by operateType from the comma list in ids, then answers
    // through PublicUtil.returnAjaxResponse with message and result.
    public String deleteRecord() throws Exception {
        message = "操作异常";
        result = "false";
        if (StringUtils.isNotBlank(operateType)) {
            HashMap param = new HashMap();
            try {
                if (StringUtils.isNotBlank(ids)) {
                    String idParam = URLDecoder.decode(ids, "utf-8");
                    String[] idArr = idParam.split(",");
                    // The first id is looked up as a BlAccsupply; for "tilth" its stcId identifies
                    // the census to reset.
                    BlAccsupply temp0 =baseDao.getById(BlAccsupply.class,idArr[0]);
                    if (operateType.equals("tilth")) { //增加地块
                        // 删除地块前清空汇总数据
                        BlSupplyTilthCensor temp = baseDao.getById(BlSupplyTilthCensor.class, temp0.getStcId());

                        // A blank DevprjName and zeroed totals make the next execute take its
                        // first branch and recompute the summary from the remaining plots.
                        if(null !=temp){
                            temp.setDevprjName("");
                            temp.setDevprjArea(0.0);
                            temp.setSupDev(0.0);
                            temp.setSupRebld(0.0);
                            temp.setSupReclaim(0.0);
                            temp.setSupplyTot(0.0);
                            baseDao.update(temp);
                        }
                    }
                    // Any operateType other than the three listed deletes nothing but still
                    // reports success.
                    for(int i=0;i<idArr.length;i++){
                        if (operateType.equals("plan")) { //补充耕地实施成果平衡表
                            baseDao.delete(BlSupplyImplementBal.class, idArr[i]);
                        } else if (operateType.equals("tilth")) { //增加地块
                            baseDao.delete(BlAccsupply.class, idArr[i]);
                        } else if (operateType.equals("farmar")) { //集中连片中心点图数据平衡表
                            baseDao.delete(BlSupplyFarmPlotBal.class, idArr[i]);
                        }
                    }
                    message = "操作成功";
                    result = "true";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    //保存补充耕地实施成果平衡表
    private void saveBlSupplyImplementBal(String stcId) throws Exception {
        // The loop runs to sibIdArr's length, so the other three arrays need at least as many
        // entries; a row with any null entry at i is skipped.
        for (int i = 0; i < sibIdArr.length; i++) {
            if (sibIdArr[i] != null && yearsArr[i] != null && finishAreaArr[i] != null && financeArr[i] != null) {
                BlSupplyImplementBal vo = new BlSupplyImplementBal();
                // "demo" marks the template row added by execute; a new UUID makes it save as a
                // new record.
                if (sibIdArr[i] != null && sibIdArr[i].equals("demo")) {
                    vo.setSibId(UUIDGenerator.generate());
                } else {
                    vo.setSibId(sibIdArr[i]);
                }
                vo.setStcId(stcId);
                vo.setYears(yearsArr[i]);
                vo.setFinishArea(finishAreaArr[i]);
                vo.setFinance(financeArr[i]);
                // The existence check chooses insert or update, so a posted id absent from the
                // table is inserted under that id.
                BlSupplyImplementBal tempvo = baseDao.getById(BlSupplyImplementBal.class, vo.getSibId());
                if (tempvo == null) {
                    baseDao.save(vo);
                } else {
                    baseDao.update(vo);
                }
            }
        }
    }

    //保存集中连片中心点图数据平衡表
    private void saveBlSupplyFarmPlotBal(String stcId) throws Exception {
        // A null sfpbIdArr means no centre-point rows were posted, and nothing is saved.
        if (sfpbIdArr != null) {
            for (int i = 0; i < sfpbIdArr.length; i++) {
                if (sfpbIdArr[i] != null
                        && mapNoArr[i] != null
                        && landPlotNoArr[i] != null
                        && areaArr[i] != null
                        ) {
                    BlSupplyFarmPlotBal vo = new BlSupplyFarmPlotBal();
                    if (sfpbIdArr[i] != null && sfpbIdArr[i].equals("demo")) {
                        vo.setSfpbId(UUIDGenerator.generate());
                    } else {
                        vo.setSfpbId(sfpbIdArr[i]);
                    }
                    vo.setStcId(stcId);
                    // turn is set to 1 for every saved row.
                    vo.setTurn(1D);
                    vo.setMapNo(mapNoArr[i]);
                    vo.setLandPlotNo(landPlotNoArr[i]);
                    vo.setArea(areaArr[i]);
                    // xmkNoArr needs an entry at every index that passes the check above.
                    vo.setXmkNo(xmkNoArr[i]);
                    BlSupplyFarmPlotBal tempvo = baseDao.getById(BlSupplyFarmPlotBal.class, vo.getSfpbId());
                    if (tempvo == null) {
                        baseDao.save(vo);
                    } else {
                        baseDao.update(vo);
                    }
                }
            }
        }
    }

    //集中连片地类
    private void saveBlAccsupply(String stcId) throws Exception {
        if (accIdArr != null) {
            for (int i = 0; i < accIdArr.length; i++) {
                // A row with a blank id or project number is skipped, which also drops an unfilled
                // template row.
                if(StringUtils.isBlank(accIdArr[i])||StringUtils.isBlank(xmbhArr[i])){
                    continue;
                }
                // An existing row is loaded so fields not posted here keep their stored values;
                // otherwise a new row is built, with "demo" replaced by a UUID.
                BlAccsupply vo = baseDao.getById(BlAccsupply.class, accIdArr[i]);
                if(vo==null){
                    vo = new BlAccsupply();
                    if (accIdArr[i] != null && accIdArr[i].equals("demo")) {
                        vo.setAccId(UUIDGenerator.generate());
                    } else {
                        vo.setAccId(accIdArr[i]);
                    }
                }

                vo.setStcId(stcId);
                if(blProjBuild.getProjType()!=null){
                    // Stores the project type plus 2 as text, e.g. "1" becomes "3"; a non-numeric
                    // type throws NumberFormatException.
                    vo.setProjType(Integer.parseInt(blProjBuild.getProjType())+2+"");
                }
                vo.setSupplyArea(supplyAreaArr[i]);
                vo.setDkbh(dkbhArr[i]);
                vo.setXmbh(xmbhArr[i]);
                vo.setTfh(tfhArr[i]);
                vo.setTdxz(tdxzArr[i]);
                vo.setItemId(itemIdArr[i]);
                // update is called for both loaded and newly built rows.
                baseDao.update(vo);
            }
        }
    }

    // Renders JSON true only when the area already assigned to the plot plus hjmj fits within the
    // plot's AREA.
    public String checkTzPlotSymj()throws Exception{
        /* 测算已选地块面积加本次选择面积是否超出地块总面积 */
        Boolean result = false;
        if(StringUtils.isNotBlank(itemIds)){
            HashMap<String, String> idMap = new HashMap<String, String>();
            idMap.put("ZZ_XM_DK_ID", itemIds);
            HashMap map = publicDao.getHashMapByIbatisStr(idMap, "get_ZZ_XM_DK");
            Double dkZmj = MapUtils.getDouble(map,"AREA");//地块总面积
            // A blank itemIds or missing AREA leaves result false.
            if(dkZmj!=null){
                // Sums supplyArea over all saved rows for this plot, or 0 when there are none.
                // With AREA 10 and 6 used, hjmj 3 gives 9 ≤ 10 and true, while hjmj 5 gives 11 and
                // false.
                BigDecimal ysymj = NumberUtils.createBigDecimal(String.valueOf((Object) baseDao.getUniqueResultByJpql("select coalesce(sum(supplyArea),0) from BlAccsupply where itemId=?0",itemIds)));
                if(ysymj.doubleValue()+hjmj<=dkZmj){
                    result = true;
                }
            }
        }
        Struts2Utils.renderJson(CommonUtil.generateJsonResult(result, null , ""), new String[0]);
        return "none";
    }

    //更新项目编号
    public String updateXmbh()throws Exception{
        // Built here and also readable through getResultobj.
        resultobj = new HashMap<String, String>();
        // Keeps the text before the first "@", e.g. "K001@B9" gives "K001".
        String ys_xmbh=xmbh.substring(0,xmbh.indexOf("@"));;
        String new_bah =newXmbh;
        String new_xmbh=ys_xmbh+"@"+new_bah;
        //更新地块记录
        HashMap param = new HashMap();
        // update_bl_accsupply sets BAH to newXmbh on plot rows matching XMBH and STC_ID.
        param.put("BAH",new_bah);
        param.put("XMBH",ys_xmbh);
        param.put("STC_ID",stcId);
        publicDao.updateObjectByIbatisStr(param,"update_bl_accsupply");
        //更新关联表
        param.remove("XMBH");
        param.put("ZZXM_ID",zzxmId);
        publicDao.updateObjectByIbatisStr(param,"update_ZZ_XM_REL");
        resultobj.put("success","true");
        resultobj.put("msg","更新成功！");
        // The JSON body is sent as text/html in UTF-8, and the writer is closed after flushing.
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(JSONUtil.serialize(resultobj));
        out.flush();
        out.close();
        return "none";
    }

    @Override
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }
    @Override
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    // The getters and setters below are the Struts parameter and page binding points; renaming one
    // changes the request parameter or page property it binds.
    public List<BlSupplyImplementBal> getBlSupplyImplementBalList() {
        return blSupplyImplementBalList;
    }

    public void setBlSupplyImplementBalList(List<BlSupplyImplementBal> blSupplyImplementBalList) {
        this.blSupplyImplementBalList = blSupplyImplementBalList;
    }

    public List<BlSupplyFarmPlotBal> getBlSupplyFarmPlotBalList() {
        return blSupplyFarmPlotBalList;
    }

    public void setBlSupplyFarmPlotBalList(List<BlSupplyFarmPlotBal> blSupplyFarmPlotBalList) {
        this.blSupplyFarmPlotBalList = blSupplyFarmPlotBalList;
    }

    public List<BlAccsupply> getBlAccsupplyList() {
        return blAccsupplyList;
    }

    public void setBlAccsupplyList(List<BlAccsupply> blAccsupplyList) {
        this.blAccsupplyList = blAccsupplyList;
    }

    public BlProjBuild getBlProjBuild() {
        return blProjBuild;
    }

    public void setBlProjBuild(BlProjBuild blProjBuild) {
        this.blProjBuild = blProjBuild;
    }

    public BlSupplyTilthCensor getBlSupplyTilthCensor() {
        return blSupplyTilthCensor;
    }

    public void setBlSupplyTilthCensor(BlSupplyTilthCensor blSupplyTilthCensor) {
        this.blSupplyTilthCensor = blSupplyTilthCensor;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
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

    public String[] getYearsArr() {
        return yearsArr;
    }

    public void setYearsArr(String[] yearsArr) {
        this.yearsArr = yearsArr;
    }

    public Double[] getFinishAreaArr() {
        return finishAreaArr;
    }

    public void setFinishAreaArr(Double[] finishAreaArr) {
        this.finishAreaArr = finishAreaArr;
    }

    public Double[] getFinanceArr() {
        return financeArr;
    }

    public void setFinanceArr(Double[] financeArr) {
        this.financeArr = financeArr;
    }

    public String[] getSibIdArr() {
        return sibIdArr;
    }

    public void setSibIdArr(String[] sibIdArr) {
        this.sibIdArr = sibIdArr;
    }

    public Double[] getSupplyAreaArr() {
        return supplyAreaArr;
    }

    public void setSupplyAreaArr(Double[] supplyAreaArr) {
        this.supplyAreaArr = supplyAreaArr;
    }

    public String[] getAccIdArr() {
        return accIdArr;
    }

    public void setAccIdArr(String[] accIdArr) {
        this.accIdArr = accIdArr;
    }

    public Double[] getTurnArr() {
        return turnArr;
    }

    public void setTurnArr(Double[] turnArr) {
        this.turnArr = turnArr;
    }

    public String[] getMapNoArr() {
        return mapNoArr;
    }

    public void setMapNoArr(String[] mapNoArr) {
        this.mapNoArr = mapNoArr;
    }

    public String[] getLandPlotNoArr() {
        return landPlotNoArr;
    }

    public void setLandPlotNoArr(String[] landPlotNoArr) {
        this.landPlotNoArr = landPlotNoArr;
    }

    public Double[] getAreaArr() {
        return areaArr;
    }

    public void setAreaArr(Double[] areaArr) {
        this.areaArr = areaArr;
    }

    public String[] getSfpbIdArr() {
        return sfpbIdArr;
    }

    public void setSfpbIdArr(String[] sfpbIdArr) {
        this.sfpbIdArr = sfpbIdArr;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String[] getDkbhArr() {
        return dkbhArr;
    }

    public void setDkbhArr(String[] dkbhArr) {
        this.dkbhArr = dkbhArr;
    }

    public String[] getTdxzArr() {
        return tdxzArr;
    }

    public void setTdxzArr(String[] tdxzArr) {
        this.tdxzArr = tdxzArr;
    }

    public String[] getXmbhArr() {
        return xmbhArr;
    }

    public void setXmbhArr(String[] xmbhArr) {
        this.xmbhArr = xmbhArr;
    }

    public String[] getTfhArr() {
        return tfhArr;
    }

    public void setTfhArr(String[] tfhArr) {
        this.tfhArr = tfhArr;
    }

    public String[] getBahArr() {
        return bahArr;
    }

    public void setBahArr(String[] bahArr) {
        this.bahArr = bahArr;
    }

    public String[] getItemIdArr() {
        return itemIdArr;
    }

    public void setItemIdArr(String[] itemIdArr) {
        this.itemIdArr = itemIdArr;
    }

    public String getItemIds() {
        return itemIds;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    public String getStcId() {
        return stcId;
    }

    public void setStcId(String stcId) {
        this.stcId = stcId;
    }

    public String[] getXmkNoArr() {
        return xmkNoArr;
    }

    public void setXmkNoArr(String[] xmkNoArr) {
        this.xmkNoArr = xmkNoArr;
    }

    public Double getHjmj() {
        return hjmj;
    }

    public void setHjmj(Double hjmj) {
        this.hjmj = hjmj;
    }

    public List<HashMap> getZzxmList() {
        return zzxmList;
    }

    public void setZzxmList(List<HashMap> zzxmList) {
        this.zzxmList = zzxmList;
    }

    public HashMap<String, String> getResultobj() {
        return resultobj;
    }

    public void setResultobj(HashMap<String, String> resultobj) {
        this.resultobj = resultobj;
    }

    public String getXmbh() {
        return xmbh;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public String getNewXmbh() {
        return newXmbh;
    }

    public void setNewXmbh(String newXmbh) {
        this.newXmbh = newXmbh;
    }

    public String getZzxmId() {
        return zzxmId;
    }

    public void setZzxmId(String zzxmId) {
        this.zzxmId = zzxmId;
    }

    public String getTargetPage() {
        return targetPage;
    }

    public void setTargetPage(String targetPage) {
        this.targetPage = targetPage;
    }
}
