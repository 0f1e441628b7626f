/*
 * Struts2 action for a supplementary-tilth report made of one master record per project and its
 * plot rows. execute makes sure the master exists, inserting one if needed, then loads two plot
 * lists split by the isTilth flag "0" and "1", and adds one blank row with id "demo" to the end of
 * each as a form template. saveRecord updates the master, then walks parallel request arrays, one
 * index per posted row, inserting or updating each plot; rows still carrying the "demo" id get a
 * fresh UUID. deleteRecord removes plots by a comma-separated id list and answers with a result
 * and message pair.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.entity.BlMendtilth;
import cn.syvatec.buildland.entity.BlMendtilthPlot;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.service.BlMendtilthService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ReportMendTilthAction {
    private String proid;

    /**
     * Copied out of the master by execute so the page has the key ready for its plot rows.
     */
    private String mtId;
    @Autowired
    private BlMendtilthService blMendtilthService;

    private BlMendtilth blMendtilth;

    /**
     * Each list ends with the template row added by execute, so after execute neither list is ever
     * empty.
     */
    private List<BlMendtilthPlot> plotGdList;
    private List<BlMendtilthPlot> plotJbntList;


    /**
     * Parallel arrays bound from the form; the same index across all of them describes one posted
     * plot row, and the save loop runs over mtpIdArr's length.
     */
    private String  []  mtpIdArr;
    private String  []  mtIdArr;
    private String  []  mtpNoArr;
    private String  []  mtpNameArr;
    private Integer  []  pntCountArr;
    private String  []  kffkProjNameArr;
    private Double   []  supplyAreaArr;
    private Double   []  recruitAreaArr;
    private String  []  doneStatusArr;
    private String  []  isTilthArr;
    private String  []  mapNoArr;
    private String  []  landUseStatusArr;
    private String  []  pntSurveyArr;
    private String  []  pntCheckerArr;
    private Date  []  surveyDateArr;
    private String  []  shapeTypeArr;
    private String  []  mtpProjnoArr;
    //response 参数
    private String result;//返回结果
    private String message;//返回消息
    private String ids;//页面传入参数

    /**
     * Lists of PublicVo injected from the Spring context by bean name; this class only exposes
     * them through getters.
     */
    @Resource
    @Qualifier("bcgdDkWcqkList")
    List<PublicVo> bcgdDkWcqkList;

    @Resource
    @Qualifier("kcdjJdfdList")
    List<PublicVo> kcdjJdfdList;

    @Resource
    @Qualifier("kcdjZbxList")
    List<PublicVo> kcdjZbxList;

    @Resource
    @Qualifier("kcdjTylxList")
    List<PublicVo> kcdjTylxList;

    @Resource
    @Qualifier("kcdjJdList")
    List<PublicVo> kcdjJdList;

    @Resource
    @Qualifier("kcdjDwList")
    List<PublicVo> kcdjDwList;



    public String execute() throws Exception {
		// A blank id becomes a fresh UUID and, unlike the review report, the master below is
		// inserted at once, so every call with a blank id leaves a new master row behind.
		if (StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }
        blMendtilth = blMendtilthService.findByProId(proid);
        if(blMendtilth==null){ //不存在主表，则插入
            blMendtilth = new BlMendtilth();
            blMendtilth.setProId(proid);
            blMendtilth.setMtId(UUIDGenerator.generate());
			blMendtilthService.insert(blMendtilth);
		}

        mtId = blMendtilth.getMtId();//提升方便页面进行操作

        //加载补充耕地方案地块列表
        plotGdList = blMendtilthService.findBlMendtilthPlotByMtId(mtId,"0");
        if(plotGdList==null) plotGdList = new ArrayList<>();
        // Template row: the id "demo" marks it as new for saveBlMendtilthPlot, and its flag and
        // default shape match its list.
        BlMendtilthPlot gdPlot = new BlMendtilthPlot();
        gdPlot.setMtId(mtId);
        gdPlot.setMtpId("demo");
        gdPlot.setIsTilth("0");
        gdPlot.setShapeType("面");
        plotGdList.add(gdPlot);
        //加载基本农田调入存量地块列表
        plotJbntList = blMendtilthService.findBlMendtilthPlotByMtId(mtId,"1");
        if(plotJbntList==null) plotJbntList = new ArrayList<>();
        BlMendtilthPlot jbntPlot = new BlMendtilthPlot();
        jbntPlot.setMtId(mtId);
        jbntPlot.setMtpId("demo");
        jbntPlot.setIsTilth("1");
        jbntPlot.setShapeType("面");
        plotJbntList.add(jbntPlot);

        return "success";
    }

    /**
     * Needs a bound master with a non-blank mtId. The master is updated before the plots, so an
     * exception partway through the plot loop leaves the master and earlier plots written while
     * the client gets the failure message.
     */
    public String saveRecord()throws Exception{
        try{
            if(blMendtilth!=null && StringUtils.isNotBlank(blMendtilth.getMtId())){
                blMendtilthService.update(blMendtilth);
                saveBlMendtilthPlot(blMendtilth.getMtId());
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
            }

        }catch (Exception e){
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
            e.printStackTrace();
        }

        return "none";
    }
    /**
     * Every array read by index here must hold at least mtpIdArr.length entries, or an index or
     * null exception ends the loop and reaches saveRecord's catch.
     */
    private void saveBlMendtilthPlot(String tmpMtId)throws Exception{
        for(int i=0 ;i<mtpIdArr.length;i++){
            // Rows with a null or blank flag or name are skipped, which drops the untouched
            // template row, whose name stays empty.
            if( isTilthArr[i] == null || mtpNameArr[i] == null){ continue;}
            String  type = (isTilthArr[i]);
            if(! (StringUtils.isNotBlank(type) && StringUtils.isNotBlank(mtpNameArr[i]))){ continue; }

            BlMendtilthPlot vo = new BlMendtilthPlot();
            // "demo" means a row new on the page, so it gets a UUID; any other id, null included,
            // is kept as posted.
            if(mtpIdArr[i] != null && mtpIdArr[i].equals("demo")){
                vo.setMtpId(UUIDGenerator.generate());
            }else{
                vo.setMtpId(mtpIdArr[i]);
            }
            vo.setMtId(tmpMtId);//关联主表id
            vo.setMtpNo(mtpNoArr[i]);
            vo.setMtpName(mtpNameArr[i]);
            vo.setKffkProjName(kffkProjNameArr[i]);
            vo.setDoneStatus((doneStatusArr[i]));
            vo.setIsTilth((isTilthArr[i]));
            vo.setMapNo(mapNoArr[i]);
            vo.setLandUseStatus((landUseStatusArr[i]));
            vo.setShapeType((shapeTypeArr[i]));
            // A blank shape falls back to "面", the same default the template rows carry.
            if(StringUtils.isBlank(vo.getShapeType())){
                vo.setShapeType("面");//设置默认值
            }
            vo.setMtpProjno(mtpProjnoArr[i]);

            // Only positive counts and areas are set; null, zero or negative values leave the
            // field unset on the new object.
            if(pntCountArr[i] != null && pntCountArr[i] > 0.0 ){
                vo.setPntCount(pntCountArr[i]);
            }
            if(supplyAreaArr[i] != null && supplyAreaArr[i] > 0.0 ){
                // Passed through CommonUtil.doubleToDouble with precision argument 4 before
                // storing.
                vo.setSupplyArea(CommonUtil.doubleToDouble(supplyAreaArr[i], 4));//数值自动保留4位有效
            }
            if(recruitAreaArr[i] != null && recruitAreaArr[i] > 0.0 ){
                vo.setRecruitArea(CommonUtil.doubleToDouble(recruitAreaArr[i], 4));//数值自动保留4位有效
            }
            // Upsert by key: a lookup by mtpId decides between insert and update. Example: a
            // "demo" row has just received a new UUID, so nothing is found and it is inserted; a
            // row posted with an existing id is updated.
            BlMendtilthPlot tempvo = blMendtilthService.findBlMendtilthPlotByKeyId(vo.getMtpId());
            if(tempvo == null){
                blMendtilthService.insertBlMendtilthPlot(vo);
            }else{
                blMendtilthService.updateBlMendtilthPlot(vo);
            }

        }
    }

    /**
     * ids arrives URL-encoded, so it is decoded as UTF-8 before splitting on commas. Example:
     * "a%2Cb" decodes to "a,b" and deletes "a" then "b". A blank ids string leaves the failure
     * values in place.
     */
    public String deleteRecord() throws Exception {
        message = "操作异常";
        result = "false";
        try {
            if (StringUtils.isNotBlank(ids)) {
                String idParam = URLDecoder.decode(ids, "utf-8");
                String[] idArr = idParam.split(",");
                for(int i=0 ;i<idArr.length;i++){
                    blMendtilthService.deleteBlMendtilthPlotByKeyId(idArr[i]);
                }
                message = "操作成功";
                result = "true";
            }
        } catch (Exception e) {
            // An exception stops the loop and keeps the failure values, but any ids already
            // deleted stay deleted.
            e.printStackTrace();
        }

        // The pair is written by PublicUtil, and its return value is passed on as the Struts
        // result name.
        return PublicUtil.returnAjaxResponse(
                ServletActionContext.getResponse(), message, result);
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

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getMtId() {
        return mtId;
    }

    public void setMtId(String mtId) {
        this.mtId = mtId;
    }

    public BlMendtilth getBlMendtilth() {
        return blMendtilth;
    }

    public void setBlMendtilth(BlMendtilth blMendtilth) {
        this.blMendtilth = blMendtilth;
    }


    public List<BlMendtilthPlot> getPlotGdList() {
        return plotGdList;
    }

    public void setPlotGdList(List<BlMendtilthPlot> plotGdList) {
        this.plotGdList = plotGdList;
    }

    public List<BlMendtilthPlot> getPlotJbntList() {
        return plotJbntList;
    }

    public void setPlotJbntList(List<BlMendtilthPlot> plotJbntList) {
        this.plotJbntList = plotJbntList;
    }

    public String[] getMtpIdArr() {
        return mtpIdArr;
    }

    public void setMtpIdArr(String[] mtpIdArr) {
        this.mtpIdArr = mtpIdArr;
    }

    public String[] getMtIdArr() {
        return mtIdArr;
    }

    public void setMtIdArr(String[] mtIdArr) {
        this.mtIdArr = mtIdArr;
    }

    public String[] getMtpNoArr() {
        return mtpNoArr;
    }

    public void setMtpNoArr(String[] mtpNoArr) {
        this.mtpNoArr = mtpNoArr;
    }

    public String[] getMtpNameArr() {
        return mtpNameArr;
    }

    public void setMtpNameArr(String[] mtpNameArr) {
        this.mtpNameArr = mtpNameArr;
    }

    public Integer[] getPntCountArr() {
        return pntCountArr;
    }

    public void setPntCountArr(Integer[] pntCountArr) {
        this.pntCountArr = pntCountArr;
    }

    public String[] getKffkProjNameArr() {
        return kffkProjNameArr;
    }

    public void setKffkProjNameArr(String[] kffkProjNameArr) {
        this.kffkProjNameArr = kffkProjNameArr;
    }

    public Double[] getSupplyAreaArr() {
        return supplyAreaArr;
    }

    public void setSupplyAreaArr(Double[] supplyAreaArr) {
        this.supplyAreaArr = supplyAreaArr;
    }

    public Double[] getRecruitAreaArr() {
        return recruitAreaArr;
    }

    public void setRecruitAreaArr(Double[] recruitAreaArr) {
        this.recruitAreaArr = recruitAreaArr;
    }

    public String[] getDoneStatusArr() {
        return doneStatusArr;
    }

    public void setDoneStatusArr(String[] doneStatusArr) {
        this.doneStatusArr = doneStatusArr;
    }

    public String[] getIsTilthArr() {
        return isTilthArr;
    }

    public void setIsTilthArr(String[] isTilthArr) {
        this.isTilthArr = isTilthArr;
    }

    public String[] getMapNoArr() {
        return mapNoArr;
    }

    public void setMapNoArr(String[] mapNoArr) {
        this.mapNoArr = mapNoArr;
    }

    public String[] getLandUseStatusArr() {
        return landUseStatusArr;
    }

    public void setLandUseStatusArr(String[] landUseStatusArr) {
        this.landUseStatusArr = landUseStatusArr;
    }

    public String[] getPntSurveyArr() {
        return pntSurveyArr;
    }

    public void setPntSurveyArr(String[] pntSurveyArr) {
        this.pntSurveyArr = pntSurveyArr;
    }

    public String[] getPntCheckerArr() {
        return pntCheckerArr;
    }

    public void setPntCheckerArr(String[] pntCheckerArr) {
        this.pntCheckerArr = pntCheckerArr;
    }

    public Date[] getSurveyDateArr() {
        return surveyDateArr;
    }

    public void setSurveyDateArr(Date[] surveyDateArr) {
        this.surveyDateArr = surveyDateArr;
    }

    public String[] getShapeTypeArr() {
        return shapeTypeArr;
    }

    public void setShapeTypeArr(String[] shapeTypeArr) {
        this.shapeTypeArr = shapeTypeArr;
    }

    public String[] getMtpProjnoArr() {
        return mtpProjnoArr;
    }

    public void setMtpProjnoArr(String[] mtpProjnoArr) {
        this.mtpProjnoArr = mtpProjnoArr;
    }

    public List<PublicVo> getBcgdDkWcqkList() {
        return bcgdDkWcqkList;
    }

    public void setBcgdDkWcqkList(List<PublicVo> bcgdDkWcqkList) {
        this.bcgdDkWcqkList = bcgdDkWcqkList;
    }

    public List<PublicVo> getKcdjJdfdList() {
        return kcdjJdfdList;
    }

    public void setKcdjJdfdList(List<PublicVo> kcdjJdfdList) {
        this.kcdjJdfdList = kcdjJdfdList;
    }

    public List<PublicVo> getKcdjZbxList() {
        return kcdjZbxList;
    }

    public void setKcdjZbxList(List<PublicVo> kcdjZbxList) {
        this.kcdjZbxList = kcdjZbxList;
    }

    public List<PublicVo> getKcdjTylxList() {
        return kcdjTylxList;
    }

    public void setKcdjTylxList(List<PublicVo> kcdjTylxList) {
        this.kcdjTylxList = kcdjTylxList;
    }

    public List<PublicVo> getKcdjJdList() {
        return kcdjJdList;
    }

    public void setKcdjJdList(List<PublicVo> kcdjJdList) {
        this.kcdjJdList = kcdjJdList;
    }

    public List<PublicVo> getKcdjDwList() {
        return kcdjDwList;
    }

    public void setKcdjDwList(List<PublicVo> kcdjDwList) {
        this.kcdjDwList = kcdjDwList;
    }
}
