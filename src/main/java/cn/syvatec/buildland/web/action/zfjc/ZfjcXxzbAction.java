/*
 * Struts action for a ZfjcXxzb record whose id is the project id. openRecord creates and persists
 * a default record the first time a project is opened, then forwards to the input JSP through the
 * "record" result. saveRecord only updates an existing record and reports the outcome as JSON.
 */
package cn.syvatec.buildland.web.action.zfjc;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.ZfjcXxzb;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;

@Results({ @Result(name = "record", location = "/WEB-INF/views/zfjc/zfjc-xxzb-input.jsp") })
public class ZfjcXxzbAction {
    @Autowired
    BaseDao baseDao;
    private String xxzbId;
    private String proid;
    private ZfjcXxzb zfjcXxzb;


    public String execute() throws Exception {
        return "success";
    }

    // xxzbId is copied from proid, so the record key equals the project id. A new record is saved
    // at once with Bj from PlatformHelper and a fixed Qf value, which is what lets saveRecord rely
    // on update alone.
    public String openRecord() throws Exception {
        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }
        xxzbId=proid;
        zfjcXxzb= baseDao.getById(ZfjcXxzb.class,xxzbId);
        if(zfjcXxzb==null){
            zfjcXxzb=new ZfjcXxzb();
            zfjcXxzb.setXxzbId(xxzbId);
            zfjcXxzb.setBj(PlatformHelper.getGTZYJ());
            zfjcXxzb.setQf("张三");
            baseDao.save(zfjcXxzb);

        }

        return "record";
    }


    // Nothing is written or rendered when the bound record is null or has a blank id. The action
    // still returns "none", so the response then has no body.
    public String saveRecord() throws Exception {
        if(zfjcXxzb!=null&&StringUtils.isNotBlank(zfjcXxzb.getXxzbId())){
            try{
                baseDao.update(zfjcXxzb);
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true,null,"保存成功!"));
            }catch(Exception e){
                e.printStackTrace();
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false,null,"保存失败!"));
            }
        }
        return "none";
    }

    public String getXxzbId() {
        return xxzbId;
    }

    public void setXxzbId(String xxzbId) {
        this.xxzbId = xxzbId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public ZfjcXxzb getZfjcXxzb() {
        return zfjcXxzb;
    }

    public void setZfjcXxzb(ZfjcXxzb zfjcXxzb) {
        this.zfjcXxzb = zfjcXxzb;
    }
}
