/*
 * Prepares, saves and prints a per-project back-farmland censor record as a Struts action whose
 * fields are bound from the request. execute loads the record and the project by proid. It then
 * fills each empty or non-positive area and text field from the project's land-area record, a
 * village lookup and the record's own component areas, so positive values saved earlier take
 * priority. saveRecord inserts or updates the bound record by its bcId and answers with JSON.
 * goPagePrint reads the record using proid as its id and writes it as GBK print XML; this matches
 * execute, which gives each new record a bcId equal to proid.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlBackframlandCensor;
import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlBackFarmLandCensorService;
import cn.syvatec.buildland.service.BlLandareaService;
import cn.syvatec.buildland.utils.CommonUtil;

import com.gtis.generic.util.Struts2Utils;

import java.io.PrintWriter;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

public class ReportBackFarmLandCensorAction implements
        ServletRequestAware, ServletResponseAware {
    private HttpServletRequest request;
    /**
     * Set by Struts through setServletResponse because the action implements ServletResponseAware;
     * goPagePrint writes its XML straight to it.
     */
    private HttpServletResponse response;

    @Autowired
    BaseDao baseDao;

    @Autowired
    PublicDao publicDao;
    @Autowired
    BlLandareaService blLandareaService;
    @Autowired
    BlBackFarmLandCensorService blBackFarmLandCensorService;

    /**
     * Project id bound from the request; it keys the project, the land-area record and the village
     * query, and in goPagePrint it is also the censor record's primary key.
     */
    private String proid;
    /**
     * Bound from the submitted form in saveRecord, and filled by execute for the input view.
     */
    private BlBackframlandCensor blBackframlandCensor;
    private BlProjBuild blProjBuild;

    public ReportBackFarmLandCensorAction() {
        super();
    }

    /**
     * Builds the record for the input view. Stored values are kept when present, and each area
     * that is null or not above zero is derived again, so a user-entered 0 is replaced by the
     * derived default on the next load.
     */
    public String execute() throws Exception {
        if (StringUtils.isNotBlank(proid)) {
            blBackframlandCensor = blBackFarmLandCensorService.findBlBackframlandCensorByProId(proid);
            blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        }
        // Also reached when proid is blank, so the view always gets a project object carrying the
        // requested id.
        if (blProjBuild == null) {
            blProjBuild = new BlProjBuild();
            blProjBuild.setPbId(proid);
        }

        // A new record gets proid as both its id and its project id, which is the key saveRecord
        // and goPagePrint later look it up by.
        if (blBackframlandCensor == null) {
            blBackframlandCensor = new BlBackframlandCensor();
            blBackframlandCensor.setBcId(proid);
            blBackframlandCensor.setProId(proid);
        }

        // New construction land area sums only the positive landArea1 and area3 values; for
        // example 2.5 and null give 2.5, while 2.5 and 1.0 give 3.5.
        Double newarea = 0.0;
        BlLandarea blLandarea = blLandareaService.findByProId(proid);

        if (blLandarea == null) {
            // An empty land-area object keeps the later getter calls from failing and leaves
            // newarea at 0.
            blLandarea = new BlLandarea();
        }else{
            if(blLandarea.getLandArea1() != null && blLandarea.getLandArea1()>0)
                newarea = newarea+blLandarea.getLandArea1();
            if(blLandarea.getArea3() != null && blLandarea.getArea3()>0)
                newarea = newarea+blLandarea.getArea3();
        }
		//项目总面积（亩）
        if(blBackframlandCensor.getProjArea() == null || blBackframlandCensor.getProjArea()<= 0){
        	blBackframlandCensor.setProjArea(blLandarea.getTotalarea());
        }
		//新增基设用地面积（亩）
        if(blBackframlandCensor.getXzjsydArea() == null || blBackframlandCensor.getXzjsydArea()<= 0){
        	blBackframlandCensor.setXzjsydArea(newarea);
        }
		//基设占用耕地面积（亩）
        Double area1 = CommonUtil.doubleToDouble(blLandarea.getLandArea1(),4,false);//永久占地面积
        // Both values go through CommonUtil.doubleToDouble with 4 and false before they become the
        // default farm and tilth areas.
        Double area11 = CommonUtil.doubleToDouble(blLandarea.getLandArea11(),4,false);//其中耕地面积
        if(blBackframlandCensor.getFarmArea() == null || blBackframlandCensor.getFarmArea()<= 0){
        	blBackframlandCensor.setFarmArea(area1);
        }
        if(blBackframlandCensor.getTilthArea() == null || blBackframlandCensor.getTilthArea()<= 0){
        	blBackframlandCensor.setTilthArea(area11);
        }
        //建设项目名称
        if(StringUtils.isBlank(blBackframlandCensor.getProjName())){
        	blBackframlandCensor.setProjName(blProjBuild.getProjName());
        }
        //所在乡镇村
        if(StringUtils.isBlank(blBackframlandCensor.getOwnerTown())){
        	// The village text comes from the iBatis statement getVillageStrsByPbId, keyed by
        	// PB_ID, and is cast to String.
        	HashMap param = new HashMap();
        	param.put("PB_ID",proid);
        	String villages = (String) publicDao.getObjectByIbatisStr(param,"getVillageStrsByPbId");//乡镇村街道
            blBackframlandCensor.setOwnerTown(villages);
        }
		//合计＝田＋调整地
		//田
        Double tilthtolarea = blBackframlandCensor.getTilthtolarea();
        // A positive stored field subtotal is kept. Otherwise it is rebuilt from paddy, dry and
        // irrigated land, skipping null and non-positive parts; for example 1.2 + 0.8 + null gives
        // 2.0.
        if(blBackframlandCensor.getTilthtolarea() == null || blBackframlandCensor.getTilthtolarea()<= 0) {
            tilthtolarea = 0.0;
            if(blBackframlandCensor.getPaddyfield() != null && blBackframlandCensor.getPaddyfield()>0)
                tilthtolarea += blBackframlandCensor.getPaddyfield();//水田
            if(blBackframlandCensor.getDryland() != null && blBackframlandCensor.getDryland()>0)
                tilthtolarea += blBackframlandCensor.getDryland();//旱地
            if(blBackframlandCensor.getIrrigatedland() != null && blBackframlandCensor.getIrrigatedland()>0)
                tilthtolarea += blBackframlandCensor.getIrrigatedland();//水浇地
            blBackframlandCensor.setTilthtolarea(tilthtolarea);
        }

        //调整地
        Double adjusttolarea = blBackframlandCensor.getAdjusttolarea();
        // The adjusted-land subtotal follows the same rule over the seven adjustment categories;
        // for example tea garden 0.5 with the rest empty gives 0.5.
        if(blBackframlandCensor.getAdjusttolarea() == null || blBackframlandCensor.getAdjusttolarea()<= 0) {
            adjusttolarea = 0.0;
            if (blBackframlandCensor.getAdjustteagarden() != null && blBackframlandCensor.getAdjustteagarden() > 0)
                adjusttolarea += blBackframlandCensor.getAdjustteagarden();//调整为茶园
            if (blBackframlandCensor.getAdjustorchard() != null && blBackframlandCensor.getAdjustorchard() > 0)
                adjusttolarea += blBackframlandCensor.getAdjustorchard();//调整为果园
            if (blBackframlandCensor.getAdjustothergarden() != null && blBackframlandCensor.getAdjustothergarden() > 0)
                adjusttolarea += blBackframlandCensor.getAdjustothergarden();//调整为其他园地
            if (blBackframlandCensor.getAdjustforestland() != null && blBackframlandCensor.getAdjustforestland() > 0)
                adjusttolarea += blBackframlandCensor.getAdjustforestland();//调整为林地
            if (blBackframlandCensor.getAdjustothergrassland() != null && blBackframlandCensor.getAdjustothergrassland() > 0)
                adjusttolarea += blBackframlandCensor.getAdjustothergrassland();//调整为其他草地
            if (blBackframlandCensor.getAdjustartificialgrassland() != null && blBackframlandCensor.getAdjustartificialgrassland() > 0)
                adjusttolarea += blBackframlandCensor.getAdjustartificialgrassland();//调整为人工草地
            if (blBackframlandCensor.getAdjustpond() != null && blBackframlandCensor.getAdjustpond() > 0)
                adjusttolarea += blBackframlandCensor.getAdjustpond();//调整为水库坑塘
            blBackframlandCensor.setAdjusttolarea(adjusttolarea);
        }
        //合计
        if(blBackframlandCensor.getTolarea() == null || blBackframlandCensor.getTolarea()<= 0){
        	// The total uses the local subtotals, which hold either the stored value or the
        	// rebuilt one; with the examples above it is 2.0 + 0.5 = 2.5.
        	blBackframlandCensor.setTolarea(tilthtolarea+adjusttolarea);
        }

        return "success";
    }

    /*底表的保存按钮*/
    public String saveRecord() throws Exception{
        try {
            // When the form carried no record or a blank bcId, nothing is written and no JSON is
            // rendered.
            if (blBackframlandCensor != null && StringUtils.isNotBlank(blBackframlandCensor.getBcId())) {
                // A lookup by primary key chooses between insert and update.
                BlBackframlandCensor vo = baseDao.getById(BlBackframlandCensor.class, blBackframlandCensor.getBcId());
                if (vo == null) {
                    baseDao.save(blBackframlandCensor);
                } else {
                    baseDao.update(blBackframlandCensor);
                }

                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));

            }
        } catch (Exception e) {
            // A failure in the lookup, save or update is reported as a JSON failure message
            // instead of propagating.
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        // "none" tells Struts to render no view, since the JSON has already been written.
        return "none";
    }
    /*打印*/
    public String goPagePrint() throws Exception{
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        StringBuilder xml = new StringBuilder();
        // Uses proid as the primary key, relying on execute giving each record it creates a bcId
        // equal to proid; a missing record prints as an empty one.
        blBackframlandCensor = baseDao.getById(BlBackframlandCensor.class, proid);
        if(blBackframlandCensor==null)
        	blBackframlandCensor = new BlBackframlandCensor();
        xml.append(xmlBuildHelper.voToXml(blBackframlandCensor));
        
        // Each flag prints as a check mark when true, and as an empty data element when false or
        // null.
        xml.append("<data name=\"provVerifyframlandStr\" type=\"String\">");
        if(blBackframlandCensor.getProvVerifyframland() != null && blBackframlandCensor.getProvVerifyframland() == true){
        	xml.append("√");
        }
        xml.append("</data>");
        
        xml.append("<data name=\"partVerifyframlandStr\" type=\"String\">");
        if(blBackframlandCensor.getPartVerifyframland()!=null&&blBackframlandCensor.getPartVerifyframland() == true){
        	xml.append("√");
        }
        xml.append("</data>");
        // No detail rows are printed, so an empty detail string is passed.
        StringBuilder detailXml = new StringBuilder();
        String res= xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());
        // The XML is written directly to the servlet response in GBK, outside Struts result
        // rendering.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    @Override
    public void setServletRequest(HttpServletRequest arg0) {
        request = arg0;
    }

    @Override
    public void setServletResponse(HttpServletResponse arg0) {
        response = arg0;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public BlBackframlandCensor getBlBackframlandCensor() {
        return blBackframlandCensor;
    }

    public void setBlBackframlandCensor(BlBackframlandCensor blBackframlandCensor) {
        this.blBackframlandCensor = blBackframlandCensor;
    }
}
