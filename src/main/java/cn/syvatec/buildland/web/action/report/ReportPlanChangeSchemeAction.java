/*
 * Shows and saves the change-scheme record of a project, whose primary key is the project id
 * itself, so each project has at most one such record. execute makes sure the record exists in the
 * database before the form is shown, which lets saveRecord go through update with the bound
 * object.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlPlanChangeScheme;
import cn.syvatec.buildland.utils.CommonUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class ReportPlanChangeSchemeAction{

    @Autowired
    private BaseDao baseDao;
    private BlPlanChangeScheme blPlanChangeScheme;

    private String proid;

    private String pcsId;

    public String execute() {
        if(StringUtils.isBlank(proid)){
            proid= UUIDGenerator.generate();
        }
        // The scheme's key is the project id. For example, proid "abc" is looked up and, if
        // absent, stored under pcsId "abc".
        pcsId = proid;
        blPlanChangeScheme = baseDao.getById(BlPlanChangeScheme.class, pcsId);
        // A missing record is created and saved at once, so the later update in saveRecord has a
        // row to change.
        if(blPlanChangeScheme == null) {
            blPlanChangeScheme = new BlPlanChangeScheme();
            blPlanChangeScheme.setPcsId(pcsId);
            blPlanChangeScheme.setProId(proid);
            baseDao.save(blPlanChangeScheme);
        }
        return "success";
    }

    /**
     * 保存纪录
     * @return
     * @throws Exception
     */
    public String saveRecord() throws Exception{
        try{
            // A null bound object skips the update but still reports success.
            if(blPlanChangeScheme != null) {
                baseDao.update(blPlanChangeScheme);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        }catch (Exception e){
            // The stack trace is printed and a failure JSON takes the place of the exception, so
            // the caller only sees the message.
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }


    public BlPlanChangeScheme getBlPlanChangeScheme() {
        return blPlanChangeScheme;
    }

    public void setBlPlanChangeScheme(BlPlanChangeScheme blPlanChangeScheme) {
        this.blPlanChangeScheme = blPlanChangeScheme;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getPcsId() {
        return pcsId;
    }

    public void setPcsId(String pcsId) {
        this.pcsId = pcsId;
    }

}
