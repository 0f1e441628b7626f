/*
 * Struts2 action that opens and saves a single FgkGcdfx record per project, using the project id
 * itself as the record id. openRecord makes sure a row with that id exists, creating an empty one
 * if needed, before showing the record page. This lets saveRecord rely on update alone. saveRecord
 * writes back the form-bound record and replies with a JSON success or failure message instead of
 * a view.
 */
package cn.syvatec.buildland.web.action.fgk;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.FgkGcdfx;
import cn.syvatec.buildland.utils.CommonUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;

@Results(@Result(name = "record", location = "/WEB-INF/views/fgk/fgk-fxbg-spb.jsp"))
public class FgkGcdfxAction {
    @Autowired
    private BaseDao baseDao;
    private String proid;
    private String gcdfxId;
    private FgkGcdfx fgkGcdfx;

    public String execute() throws Exception {
        return "success";
    }

    /**
     * A blank proid is replaced by a new UUID, which then serves as both proid and record id. For
     * example, no proid gives id X, getById(X) misses, and an empty record with id X is saved at
     * once, not deferred to saveRecord.
     */
    public String openRecord() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        gcdfxId = proid;
        fgkGcdfx = baseDao.getById(FgkGcdfx.class, gcdfxId);
        if (null == fgkGcdfx) {
            fgkGcdfx = new FgkGcdfx();
            fgkGcdfx.setGcdfxId(gcdfxId);
            baseDao.save(fgkGcdfx);
        }
        return "record";
    }

    public String saveRecord() throws Exception {
        // A null record or blank id is ignored and no reply is written. Any exception from update
        // becomes the failure JSON.
        if (null != fgkGcdfx && StringUtils.isNotBlank(fgkGcdfx.getGcdfxId())) {
            try {
                baseDao.update(fgkGcdfx);
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
            } catch (Exception e) {
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
            }
        }
        return "none";
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getGcdfxId() {
        return gcdfxId;
    }

    public void setGcdfxId(String gcdfxId) {
        this.gcdfxId = gcdfxId;
    }

    public FgkGcdfx getFgkGcdfx() {
        return fgkGcdfx;
    }

    public void setFgkGcdfx(FgkGcdfx fgkGcdfx) {
        this.fgkGcdfx = fgkGcdfx;
    }
}
