/*
 * Struts2 action behind the land offer scheme application page, working on one project id (proid).
 * execute loads the project, its land area, its parcel items and its offer record, creating and
 * saving an offer when none exists. It then writes the summed sub-area total onto the offer and
 * builds two row lists for the page, each ending in a hidden template row whose id is "demo".
 * saveRecord takes the rows back as parallel arrays bound from the request and saves or updates
 * each one. deleteRecord removes rows by a comma-separated id list. All request input and page
 * output pass through the fields and their accessors.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlAppsubarea;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlLandOffer;
import cn.syvatec.buildland.entity.BlLandOfferExt;
import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlLandareaService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.ReportLandOfferSchemeService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 建设用地供地方案申请模块
 */
@Results({@Result(name = "input", location = "/WEB-INF/views/report/report-land-offer-scheme-add.jsp")})
public class ReportLandOfferSchemeAction {

    // Offer record for the project. execute loads or creates it. In saveRecord it is bound from
    // the request, and its lucId and proId are copied onto the rows saved there.
    private BlLandOffer blLandOffer;

    private BlLandarea blLandarea;

    private BlProjBuild blProjBuild;

    // Parcel items of the project build; getDiffTdyt reads them to fill the use mode of the second
    // table's template row.
    private List<BlBuildlanditem> blBuildlanditemList;

    @Autowired
    BlLandareaService blLandareaService;

    // Project id. When blank, execute replaces it with a fresh UUID, so every lookup misses and a
    // new offer is stored under that id.
    private String proid;
    private String lucId;

    @Autowired
    private BaseDao baseDao;

    @Autowired
    private ReportLandOfferSchemeService reportLandOfferSchemeService;

    @Autowired
    private BlBuildlanditemService blBuildlanditemService;

    @Autowired
    private BlProjPlotRelService blProjPlotRelService;

    private List<BlAppsubarea> areaList;

    private String ids;

    // Parallel arrays for the first table: index i in each array is one posted row. saveRecord
    // walks them by asIdArr position, so the other arrays read there, subNumArr included, must be
    // at least as long as asIdArr.
    private String[] asIdArr;
    private String[] subNameArr;
    private Double[] subAreaArr;
    private Double[] newAreaArr;
    private Double[] oldAreaArr;
    private Double[] controlAreaArr;
    private String[] conditionArr;

    //供地方案 申请书附表  空白
    private List<BlLandOfferExt> page2List;
    // Parallel arrays for the second table, indexed by lucExtIdArr position. The id "demo" marks
    // the template row, which is skipped, and "new" asks for a generated id.
    private String[] lucExtIdArr;
    private String[] providerTypeArr;
    private String[] supplylandConditionArr;
    private String[] subNumArr;
    private String[] useModeArr;
    private Double[] evalPriceArr;
    private Double[] declarePriceArr;
    private String[] useYearArr;

    // deleteRecord declares locals with the same names, so it never sets these fields.
    private String message;
    private String result;
    private String operateType;

    public String execute() {
        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }
        // getById result may be null; the next lines allow for that and fall back to a null item
        // list.
        blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        blLandarea = blLandareaService.findByProId(proid);
        blBuildlanditemList = blProjBuild == null ? null : blProjPlotRelService.findBlBuildlanditemListByPbId(blProjBuild.getPbId());
        blLandOffer = reportLandOfferSchemeService.findBlLandOfferByProId(proid);
        // A missing offer is created with a generated lucId and saved at once, so later ext rows
        // always have a lucId to point to.
        if (blLandOffer == null) {
            blLandOffer = new BlLandOffer();
            blLandOffer.setProId(proid);
            blLandOffer.setLucId(UUIDGenerator.generate());
            baseDao.save(blLandOffer);
        }

        //供地目的默认
        if(blLandOffer.getExplain() == null){
            blLandOffer.setExplain("该批次用地符合南通市土地利用总体规划（2006-2020），已安排落实新增建设用地计划，征地补偿标准符合规定，依据国家产业政策及相关法律法规的规定进行供地。");
        }

        // saveRecord stores first-table rows with providerType "2", the same value passed here.
        areaList = reportLandOfferSchemeService.findBlAppsubareaByPbId(proid, "2");
        if (areaList == null) {
            areaList = new ArrayList<BlAppsubarea>();
        }

        // Null areas count as zero. For example, rows (new 1.5, old 2.0) and (new null, old 0.5)
        // give newArea 1.5 and oldArea 2.5, so sumArea is 4.0.
        Double sumArea = 0D;
        Double newArea = 0D;
        Double oldArea = 0D;
        for(int i = 0; i<areaList.size(); i++){
            Double newAreaTemp = areaList.get(i).getNewArea();
            Double newOldTemp = areaList.get(i).getOldArea();
            newArea += newAreaTemp == null ? 0D : newAreaTemp;
            oldArea += newOldTemp == null ? 0D : newOldTemp;
        }
        sumArea = newArea + oldArea;

        // sumArea is the sum of two unboxed values and is never null, so the total is written back
        // and updated on every execute.
        if(sumArea != null){
            blLandOffer.setBqngydMjhj(sumArea);
            baseDao.update(blLandOffer);
        }

        // 隐藏的空行模板放在列表最后
        BlAppsubarea vo = new BlAppsubarea();
        vo.setAsId("demo");
        areaList.add(vo);


        page2List =   reportLandOfferSchemeService.findBlLandOfferExtByPbId(proid);
        if(page2List == null){
            page2List = new ArrayList<BlLandOfferExt>();
        }
        // Template row for the second table, with preset provider type, supply condition, the
        // project's total area and the joined distinct land uses.
        BlLandOfferExt extvo = new BlLandOfferExt();
        extvo.setLucExtId("demo");
        extvo.setProviderType("划拨");
        extvo.setSupplylandCondition("净地");
        extvo.setSubArea(blLandarea == null ? null : blLandarea.getTotalarea());
        extvo.setUseMode(getDiffTdyt(blBuildlanditemList));
        page2List.add(extvo);

        return "success";
    }

    /**
     * 供地方案新增地块信息保存
     */
    public String saveRecord() throws Exception{

        try {
            if (blLandOffer!=null && asIdArr!=null && asIdArr.length>0) {

                if (asIdArr != null && asIdArr.length > 0) {
                    for (int i = 0; i < asIdArr.length; i++) {
                        // Rows with a null or empty name are skipped whatever their id.
                        if (subNameArr[i] != null && !subNameArr[i].equals("")) {
                            BlAppsubarea vo = new BlAppsubarea();
                            if(asIdArr[i] != null && asIdArr[i].equals("demo")){
                                vo.setAsId(UUIDGenerator.generate());
                            }else{
                                vo.setAsId(asIdArr[i]);
                            }
                            vo.setSubName(subNameArr[i]);
                            vo.setSubNum(subNumArr[i]);
                            vo.setNewArea(newAreaArr[i]);
                            // subArea always takes the same value as newArea; no separate sub-area
                            // is read for this table.
                            vo.setSubArea(newAreaArr[i]);
                            vo.setOldArea(oldAreaArr[i]);
                            vo.setControlArea(controlAreaArr[i]);
                            vo.setCondition(conditionArr[i]);
                            vo.setProviderType("2");
                            // vo is built fresh, so for an existing row lucId, proId and ratio are
                            // copied from the stored record rather than left unset.
                            BlAppsubarea tempvo = baseDao.getById(BlAppsubarea.class, vo.getAsId());
                            if (tempvo == null) {
                                // A new row takes the offer's proId as both its lucId and its
                                // proId.
                                vo.setLucId(blLandOffer.getProId());
                                vo.setProId(blLandOffer.getProId());
                                baseDao.save(vo);
                            } else {

                                vo.setLucId(tempvo.getLucId());
                                vo.setProId(tempvo.getProId());
                                vo.setRatio(tempvo.getRatio());
                                baseDao.update(vo);

                            }
                        }
                    }
                }

                if (lucExtIdArr != null && lucExtIdArr.length > 0) {
                    for (int i = 0; i < lucExtIdArr.length; i++) {
                        // Null ids and the "demo" template are skipped. "new" gets a UUID, and any
                        // other value is treated as an existing id.
                        if (lucExtIdArr[i] != null && !lucExtIdArr[i].equals("demo")) {
                            BlLandOfferExt vo = new BlLandOfferExt();
                            if(lucExtIdArr[i].equals("new")){
                                vo.setLucExtId(UUIDGenerator.generate());
                            }else{
                                vo.setLucExtId(lucExtIdArr[i]);
                            }
                            // Every second-table row is tied to the posted offer's lucId and
                            // proId, whatever it carried before.
                            vo.setLucId(blLandOffer.getLucId());
                            vo.setProId(blLandOffer.getProId());
                            vo.setProviderType(providerTypeArr[i]);
                            vo.setSupplylandCondition(supplylandConditionArr[i]);
                            vo.setSubArea(subAreaArr[i]);
                            vo.setUseMode(useModeArr[i]);
                            vo.setEvalPrice(evalPriceArr[i]);
                            vo.setDeclarePrice(declarePriceArr[i]);
                            vo.setUseYear(useYearArr[i]);

                            // Save or update is chosen by whether a record with that id already
                            // exists.
                            BlLandOfferExt tempvo = baseDao.getById(BlLandOfferExt.class, vo.getLucExtId());
                            if(tempvo == null){
                                baseDao.save(vo);
                            }else{
                                baseDao.update(vo);
                            }
                        }
                    }
                }
        
                // The offer itself is updated with its posted fields after all rows are written.
                baseDao.update(blLandOffer);

                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
            }

        }catch (Exception e){
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }

        return "none";
    }


    /**
     * 新增的地块信息删除按钮动作
     */
    public String deleteRecord() throws Exception {

        // Failure values are returned unless the whole loop finishes. An exception leaves them in
        // place, while deletions done before it stay done.
        String message = "操作异常";
        String result = "false";
        try {
            if (StringUtils.isNotBlank(operateType) && StringUtils.isNotBlank(ids)) {
                // ids is URL-decoded as UTF-8 and split on commas. For example, "a%2Cb" becomes
                // "a,b" and then ["a","b"]; blank pieces such as those from ",," are skipped.
                String idParam = URLDecoder.decode(ids, "utf-8");
                String[] idArr = idParam.split(",");
                for (int i = 0; i < idArr.length; i++) {
                    if (StringUtils.isNotBlank(idArr[i])) {
                        // "bqngyd" deletes first-table rows and "page2" deletes second-table rows.
                        // Any other non-blank operateType deletes nothing but still reports
                        // success.
                        if (operateType.equals("bqngyd")) {
                            baseDao.delete(BlAppsubarea.class, idArr[i]);
                        } else if (operateType.equals("page2")) {
                            baseDao.delete(BlLandOfferExt.class, idArr[i]);
                        }
                    }
                }
                message = "操作成功";
                result = "true";

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);

    }

    /**
     * 拼接地块集合中不重复的土地用途
     * @param blBuildlanditemList  预审项目地块信息集合
     */
    private String getDiffTdyt(List<BlBuildlanditem> blBuildlanditemList){
        // Returns "" for a null or empty list. Values are made distinct through a HashSet and
        // joined with no separator, in the set's iteration order. For example, ["A","B","A"]
        // yields "AB" or "BA". A null tdyt is appended as the text "null".
        String tdytStr = "";
        ArrayList<String> tdytArr = new ArrayList<String>();
        if(CollectionUtils.isNotEmpty(blBuildlanditemList)){
            for(BlBuildlanditem blBuildlanditem : blBuildlanditemList){
                tdytArr.add(blBuildlanditem.getTdyt());
            }
            HashSet h = new HashSet(tdytArr);
            tdytArr.clear();
            tdytArr.addAll(h);
            for(String tdyt : tdytArr){
                tdytStr += tdyt;
            }
        }
        return tdytStr;
    }


    // The accessors below are how Struts binds request parameters into the fields and how the JSP
    // reads results back.
    public BlLandOffer getBlLandOffer() {
        return blLandOffer;
    }

    public void setBlLandOffer(BlLandOffer blLandOffer) {
        this.blLandOffer = blLandOffer;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getLucId() {
        return lucId;
    }

    public void setLucId(String lucId) {
        this.lucId = lucId;
    }

    public BlLandarea getBlLandarea() {
        return blLandarea;
    }

    public void setBlLandarea(BlLandarea blLandarea) {
        this.blLandarea = blLandarea;
    }

    public BlProjBuild getBlProjBuild() {
        return blProjBuild;
    }

    public void setBlProjBuild(BlProjBuild blProjBuild) {
        this.blProjBuild = blProjBuild;
    }

    public String[] getAsIdArr() {
        return asIdArr;
    }

    public void setAsIdArr(String[] asIdArr) {
        this.asIdArr = asIdArr;
    }

    public String[] getSubNameArr() {
        return subNameArr;
    }

    public void setSubNameArr(String[] subNameArr) {
        this.subNameArr = subNameArr;
    }

    public Double[] getSubAreaArr() {
        return subAreaArr;
    }

    public void setSubAreaArr(Double[] subAreaArr) {
        this.subAreaArr = subAreaArr;
    }

    public Double[] getNewAreaArr() {
        return newAreaArr;
    }

    public void setNewAreaArr(Double[] newAreaArr) {
        this.newAreaArr = newAreaArr;
    }

    public Double[] getOldAreaArr() {
        return oldAreaArr;
    }

    public void setOldAreaArr(Double[] oldAreaArr) {
        this.oldAreaArr = oldAreaArr;
    }

    public Double[] getControlAreaArr() {
        return controlAreaArr;
    }

    public void setControlAreaArr(Double[] controlAreaArr) {
        this.controlAreaArr = controlAreaArr;
    }

    public String[] getConditionArr() {
        return conditionArr;
    }

    public void setConditionArr(String[] conditionArr) {
        this.conditionArr = conditionArr;
    }

    // After execute this list ends with the "demo" template row.
    public List<BlAppsubarea> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<BlAppsubarea> areaList) {
        this.areaList = areaList;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String[] getProviderTypeArr() {
        return providerTypeArr;
    }

    public void setProviderTypeArr(String[] providerTypeArr) {
        this.providerTypeArr = providerTypeArr;
    }

    public String[] getSupplylandConditionArr() {
        return supplylandConditionArr;
    }

    public void setSupplylandConditionArr(String[] supplylandConditionArr) {
        this.supplylandConditionArr = supplylandConditionArr;
    }

    public String[] getSubNumArr() {
        return subNumArr;
    }

    public void setSubNumArr(String[] subNumArr) {
        this.subNumArr = subNumArr;
    }

    public String[] getUseModeArr() {
        return useModeArr;
    }

    public void setUseModeArr(String[] useModeArr) {
        this.useModeArr = useModeArr;
    }

    public Double[] getEvalPriceArr() {
        return evalPriceArr;
    }

    public void setEvalPriceArr(Double[] evalPriceArr) {
        this.evalPriceArr = evalPriceArr;
    }

    public Double[] getDeclarePriceArr() {
        return declarePriceArr;
    }

    public void setDeclarePriceArr(Double[] declarePriceArr) {
        this.declarePriceArr = declarePriceArr;
    }

    public String[] getUseYearArr() {
        return useYearArr;
    }

    public void setUseYearArr(String[] useYearArr) {
        this.useYearArr = useYearArr;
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

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    // After execute this list ends with the second table's "demo" template row.
    public List<BlLandOfferExt> getPage2List() {
        return page2List;
    }

    public void setPage2List(List<BlLandOfferExt> page2List) {
        this.page2List = page2List;
    }

    public String[] getLucExtIdArr() {
        return lucExtIdArr;
    }

    // Bound from the posted second-table rows; the other second-table arrays are read at the same
    // indexes.
    public void setLucExtIdArr(String[] lucExtIdArr) {
        this.lucExtIdArr = lucExtIdArr;
    }
}
