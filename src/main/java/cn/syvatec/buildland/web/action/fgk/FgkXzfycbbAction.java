/*
 * Struts2 action that opens and saves one FgkXzfycbb record per project, whose cbbId equals proid.
 * openRecord fetches that record, saving an empty one first when it is missing, and forwards to
 * the record page. saveRecord can therefore update the form-bound record without an insert path.
 * It writes a JSON success or failure message instead of rendering a view.
 */
package cn.syvatec.buildland.web.action.fgk;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.FgkXzfycbb;
import cn.syvatec.buildland.utils.CommonUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;

@Results(@Result(name = "record", location = "/WEB-INF/views/fgk/fgk-xzfy-cbb.jsp"))
public class FgkXzfycbbAction {
    @Autowired
    BaseDao baseDao;
    private String proid;
    private String cbbId;
    private FgkXzfycbb fgkXzfycbb;

    public String execute() throws Exception {
        return "success";
    }

    /**
     * A blank proid is replaced by a fresh UUID that also becomes cbbId. For example, no proid
     * yields id Z, getById(Z) returns null, and a blank FgkXzfycbb with id Z is persisted
     * immediately.
     */
    public String openRecord() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        cbbId = proid;
        fgkXzfycbb = baseDao.getById(FgkXzfycbb.class, cbbId);
        if (null == fgkXzfycbb) {
            fgkXzfycbb = new FgkXzfycbb();
            fgkXzfycbb.setCbbId(cbbId);
            baseDao.save(fgkXzfycbb);
        }
        return "record";
    }

    public String saveRecord() throws Exception {
        // Skipped silently when the bound record is null or its cbbId is blank. An update
        // exception is answered with the failure JSON and not rethrown.
        if (null != fgkXzfycbb && StringUtils.isNotBlank(fgkXzfycbb.getCbbId())) {
            try {
                baseDao.update(fgkXzfycbb);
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

    public String getCbbId() {
        return cbbId;
    }

    public void setCbbId(String cbbId) {
        this.cbbId = cbbId;
    }

    public FgkXzfycbb getFgkXzfycbb() {
        return fgkXzfycbb;
    }

    public void setFgkXzfycbb(FgkXzfycbb fgkXzfycbb) {
        this.fgkXzfycbb = fgkXzfycbb;
    }
}
