/*
 * Struts2 action that opens and saves one FgkSlzfz record per project, with lclzbId set equal to
 * proid. openRecord loads the record, or persists an empty one under that id, then forwards to the
 * record page, so a row exists before any save. saveRecord only updates the form-bound record and
 * answers with a JSON message rather than a view.
 */
package cn.syvatec.buildland.web.action.fgk;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.FgkSlzfz;
import cn.syvatec.buildland.utils.CommonUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;

@Results(@Result(name = "record", location = "/WEB-INF/views/fgk/fgk-slzfz-lclzb.jsp"))
public class FgkSlzfzAction {
    @Autowired
    BaseDao baseDao;
    private String lclzbId;
    private String proid;
    private FgkSlzfz fgkSlzfz;

    public String execute() throws Exception {
        return "success";
    }

    /**
     * When proid is blank a UUID is generated and reused as lclzbId. The lookup then misses, so an
     * empty FgkSlzfz with that id is saved right away. The page is shown for whichever record
     * results.
     */
    public String openRecord() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        lclzbId = proid;
        fgkSlzfz = baseDao.getById(FgkSlzfz.class, lclzbId);
        if (null == fgkSlzfz) {
            fgkSlzfz = new FgkSlzfz();
            fgkSlzfz.setLclzbId(lclzbId);
            baseDao.save(fgkSlzfz);
        }
        return "record";
    }

    public String saveRecord() throws Exception {
        // Saving requires a bound record with a non-blank lclzbId; otherwise nothing is written to
        // the response. An update failure is reported as the failure JSON instead of propagating.
        if (null != fgkSlzfz && StringUtils.isNotBlank(fgkSlzfz.getLclzbId())) {
            try {
                baseDao.update(fgkSlzfz);
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
            } catch (Exception e) {
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
            }
        }
        return "none";
    }

    public String getLclzbId() {
        return lclzbId;
    }

    public void setLclzbId(String lclzbId) {
        this.lclzbId = lclzbId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public FgkSlzfz getFgkSlzfz() {
        return fgkSlzfz;
    }

    public void setFgkSlzfz(FgkSlzfz fgkSlzfz) {
        this.fgkSlzfz = fgkSlzfz;
    }
}
