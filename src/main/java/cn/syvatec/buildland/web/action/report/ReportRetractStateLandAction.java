/*
 * Struts action behind the report on taking back state-owned land for one project, with every
 * lookup keyed by the proid request parameter. execute loads the project, its land-area summary
 * and its retract record. When no retract record is stored, it builds a new one seeded from the
 * summary's state-area figures, and when the summary's state area is above zero it fills blank
 * text fields with default wording. saveRecord updates whatever record Struts has bound into
 * blRetractstatelandReset, and goPagePrint reloads the three objects and streams them out as print
 * XML.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlRetractstatelandReset;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlLandareaService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlRetractStateLandService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.CommonUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Struts calls setServletRequest and setServletResponse before the action method runs, so
 * goPagePrint can write straight to the response.
 */
public class ReportRetractStateLandAction implements ServletRequestAware, ServletResponseAware {
    private HttpServletRequest request;
    private HttpServletResponse response;

    @Autowired
    BaseDao baseDao;

    @Autowired
    PublicDao publicDao;
    @Autowired
    BlRetractStateLandService blRetractStateLandService;
    @Autowired
    BlLandareaService blLandareaService;
    @Autowired
    BlProjPlotRelService blProjPlotRelService;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    //新增梳理的对象，收回国有土地记录对象
    BlRetractstatelandReset blRetractstatelandReset;
    /**
     * Land-area summary for the project, read by the view and by execute to seed and gate the
     * retract record; execute replaces a missing one with an empty instance.
     */
    BlLandarea blLandarea;
    List<HashMap> blSurveyAreaList;
    //项目对象
    private BlProjBuild blProjBuild;
    /**
     * Project id taken from the request; every lookup in this action is keyed by it, and a null or
     * unknown id yields blank placeholder objects rather than an error.
     */
    private String proid;

    /**
     * Prepares the form; the objects are left in fields so the view reads them through the getters
     * below.
     */
    public String execute() throws Exception{
        blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        // An unknown project still gets an object carrying the requested id, so the page can
        // render.
        if (blProjBuild == null) {
            blProjBuild = new BlProjBuild();
            blProjBuild.setPbId(proid);
        }

        blLandarea = blLandareaService.findByProId(proid);
        // An empty summary lets the seeding below run without null checks on blLandarea.
        if (blLandarea == null) {
            blLandarea = new BlLandarea();
        }

        //初始化一些默认值
        //先查询收回国有土地记录里的数据，如果没有，再生成新的记录。
        blRetractstatelandReset = blRetractStateLandService.findByProId(proid);
        // A new record only receives an id and copied values here; it is written to the database
        // by saveRecord's update, not by this method.
        if(blRetractstatelandReset==null){
            blRetractstatelandReset=new BlRetractstatelandReset();
            //ID生成
            blRetractstatelandReset.setRslId(UUIDGenerator.generate());
            blRetractstatelandReset.setProId(proid);
            //默认提取，土地梳理的数据
            blRetractstatelandReset.setRetractStateArea(blLandarea.getStateArea());
            // The sub-areas are copied one to one from the summary: stateArea1 to farm,
            // stateArea11 to the field named Titlh, stateArea2 to build and stateArea3 to unused.
            blRetractstatelandReset.setRetractStateFarmArea(blLandarea.getStateArea1());
            blRetractstatelandReset.setRetractStateTitlhArea(blLandarea.getStateArea11());
            blRetractstatelandReset.setRetractStateBuildArea(blLandarea.getStateArea2());
            blRetractstatelandReset.setRetractStateUnusedArea(blLandarea.getStateArea3());
        }
        //提取，土地梳理里的对象
        HashMap param = new HashMap();
        param.put("PB_ID", proid);
        // The ibatis statement returns one map per survey row for this project; each row is read
        // by column names such as OWNER_KIND, GY_AREA and LAND_OWNER.
        List<HashMap> blSurveyAreaList = publicDao.getObjectListByIbatisStr(param,"getBlSurveyAreaListByPbId");
        // Defaults are filled only when the summary shows some state area; with zero, blank fields
        // stay blank. Non-blank values, whether stored or newly copied, are never overwritten.
        if(blLandarea.getStateArea()>0){
            //如果收回国有土地大于0
            if(StringUtils.isBlank(blRetractstatelandReset.getRetractstatelandPosition())){
               //是空则获取，权属混乱区的权属
                blRetractstatelandReset.setRetractstatelandPosition(getDiffStateLandOwner(blSurveyAreaList));
            }
            if(StringUtils.isBlank(blRetractstatelandReset.getRetractstatelandAtti())){
                blRetractstatelandReset.setRetractstatelandAtti("权属清楚、四至明确、无争议。");
            }
            if(StringUtils.isBlank(blRetractstatelandReset.getRetractstatelandFeestandard())){
               blRetractstatelandReset.setRetractstatelandFeestandard("国有农用地及未利用地参照征收集体土地标准执行，国有建设用地不涉及征地安置补偿。");
            }
            // Blank and whitespace-only values both count as empty, so a field holding only spaces
            // is replaced by the default.
            if(StringUtils.isBlank(blRetractstatelandReset.getResetPeople())){
                //默认填无
                blRetractstatelandReset.setResetPeople("无");
            }
        }
        // The success result presumably maps to the form view; it is not declared in this class.
        return "success";
    }
    //保存页面记录
    public String saveRecord() throws Exception{
        //获取实体类的数据保存到实体类中
        if(blRetractstatelandReset!=null&& StringUtils.isNotBlank(blRetractstatelandReset.getRslId())){
            // Runs only when the bound record carries an id, which execute always sets on new
            // records, so the form must send rslId back.
            baseDao.update(blRetractstatelandReset);
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        }else{
            // A missing record or a blank id returns a failure JSON message; in both branches the
            // reply is rendered directly, hence the "none" result.
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    /**
     * Builds the print document for the project: the project, the summary and the retract record
     * are serialized in that order, followed by a barcode element.
     */
    public String goPagePrint() throws Exception{
        XMLBuildHelper xmlBuildHelper= new XMLBuildHelper();
        StringBuilder xml = new StringBuilder();
        // Unlike execute, only the project gets a fallback; the summary and the retract record are
        // passed to voToXml exactly as they are found.
        blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        if (blProjBuild == null) {
            blProjBuild = new BlProjBuild();
            blProjBuild.setPbId(proid);
        }
        blLandarea = blLandareaService.findByProId(proid);
        blRetractstatelandReset= blRetractStateLandService.findByProId(proid);
        xml.append(xmlBuildHelper.voToXml(blProjBuild));
        xml.append(xmlBuildHelper.voToXml(blLandarea));
        xml.append(xmlBuildHelper.voToXml(blRetractstatelandReset));
        // The txm value goes into a data element named txm, and a string of thirteen zeros is used
        // when the project has none.
        xml.append("<data name=\"txm\" type=\"String\">"+(blProjBuild.getTxm() == null ? "0000000000000" : blProjBuild.getTxm())+"</data>");
        String res=xmlBuildHelper.getPrintXml(xml.toString());
        // The content type declares GBK, so the servlet writer encodes the XML in that charset.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    /**
     * 提取土地梳理表里的权属混乱的权属
     * @param blSurveyAreaList
     * @return
     */
    private String getDiffStateLandOwner(List<HashMap> blSurveyAreaList){
        // Returns an empty string when the list is empty or no row qualifies.
        String landOwnerStr="";//返回的权属值
        ArrayList<String> landOwnerArr=new ArrayList<>();//用于放土地权属值
        // A row qualifies when its OWNER_KIND is "1" or its GY_AREA is above zero. For example,
        // rows (kind "2", area 5, owner A), (kind "1", area 0, owner B) and (kind "2", area 0,
        // owner C) yield A and B.
        if(CollectionUtils.isNotEmpty(blSurveyAreaList)){
            for (int i = 0; i < blSurveyAreaList.size(); i++) {
                //土地单位类型为1或国有用地面积大于0 符合条件。提取土地权属
                if("1".equals(MapUtils.getString(blSurveyAreaList.get(i),"OWNER_KIND",""))||MapUtils.getDoubleValue(blSurveyAreaList.get(i),"GY_AREA",0.0)>0){
                    // The LAND_OWNER value is read through toString, so each qualifying row needs
                    // that key set.
                    landOwnerArr.add(blSurveyAreaList.get(i).get("LAND_OWNER").toString());
                }
            }
            //用set去重
            HashSet h = new HashSet(landOwnerArr);
            // After this rebuild the list holds each owner once, in HashSet iteration order, so
            // the joined text may not follow the order of the survey rows.
            landOwnerArr.clear();
            landOwnerArr.addAll(h);
            //拼接土地权属值
            if(!landOwnerArr.isEmpty()){
                // Joins the values with commas and no spaces, e.g. [A, B] becomes "A,B".
                landOwnerStr=landOwnerArr.get(0);
                for (int i = 1; i <landOwnerArr.size() ; i++) {
                    landOwnerStr+=","+landOwnerArr.get(i);
                }
            }
        }
        return landOwnerStr;
    }

    /**
     * The stored request is not read by any method in this class; only the response is used.
     */
    public void setServletRequest(HttpServletRequest arg0) {
        this.request = arg0;
    }

    public void setServletResponse(HttpServletResponse arg0) {
        this.response = arg0;
    }

    public BlRetractstatelandReset getBlRetractstatelandReset() {
        return blRetractstatelandReset;
    }

    public void setBlRetractstatelandReset(BlRetractstatelandReset blRetractstatelandReset) {
        this.blRetractstatelandReset = blRetractstatelandReset;
    }

    public BlProjBuild getBlProjBuild() {
        return blProjBuild;
    }

    public void setBlProjBuild(BlProjBuild blProjBuild) {
        this.blProjBuild = blProjBuild;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public BlLandarea getBlLandarea() {
        return blLandarea;
    }

    public void setBlLandarea(BlLandarea blLandarea) {
        this.blLandarea = blLandarea;
    }
}
