/*
 * Loads, for one project id, the project build record and its plan-censor record for display, and
 * later writes back the plan-censor record bound from the submitted form. execute fills the
 * blPlanCensor and blProjBuild fields that the view reads. saveRecord relies on the framework
 * binding the posted blPlanCensor before it runs, and it reports the outcome as a JSON message
 * instead of a page result.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlPlanCensor;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.service.BlPlanCensorService;
import cn.syvatec.buildland.utils.CommonUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class ReportPlanCensorAction {
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlPlanCensorService blPlanCensorService;
    private String proid;
    private BlProjBuild blProjBuild;
    private BlPlanCensor blPlanCensor;
    private String paramString;
    private String reportName;
    private String message;
    private String result;



    public String execute() throws Exception {
        // With no proid, a fresh UUID becomes the project id, so the record prepared below still
        // carries a non-blank proId.
        if(StringUtils.isBlank(proid)){
            proid= UUIDGenerator.generate();
        }
        blProjBuild=baseDao.getById(BlProjBuild.class,proid);
        blPlanCensor = blPlanCensorService.findByProId(proid);
        // When no record is stored, a new one is built in memory only, with a fresh pcId and tied
        // to proid. It is not saved here, so storing it is left to updateplancensor on save.
        if (blPlanCensor==null){
            blPlanCensor = new BlPlanCensor();
            blPlanCensor.setPcId(UUIDGenerator.generate());
            blPlanCensor.setProId(proid);
        }
        return "success";

    }
    public String saveRecord() throws Exception{
        try{

            // Nothing is written when no blPlanCensor was bound, yet the success message below is
            // still sent.
            if (blPlanCensor!=null){
                blPlanCensorService.updateplancensor(blPlanCensor);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        }catch (Exception e){
            // Any exception from the update becomes the save-failed message instead of being
            // propagated.
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        // The JSON has already been written to the response, so this result selects no page.
        return "none";
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public BlProjBuild getBlProjBuild() {
        return blProjBuild;
    }

    public void setBlProjBuild(BlProjBuild blProjBuild) {
        this.blProjBuild = blProjBuild;
    }

    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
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

    public BlPlanCensor getBlPlanCensor() {
        return blPlanCensor;
    }

    public void setBlPlanCensor(BlPlanCensor blPlanCensor) {
        this.blPlanCensor = blPlanCensor;
    }
}
