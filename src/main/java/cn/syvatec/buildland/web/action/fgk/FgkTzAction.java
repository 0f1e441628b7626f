/*
 * Struts2 action that opens and saves one FgkTzlzb record per project, using proid as tzlzbId.
 * openRecord fetches the record or immediately persists an empty one under that id, then shows the
 * record page. Because the row is created on open, saveRecord calls only update on the form-bound
 * record. It responds with JSON success or failure text rather than a view.
 */
package cn.syvatec.buildland.web.action.fgk;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.FgkTzlzb;
import cn.syvatec.buildland.utils.CommonUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;

@Results(@Result(name = "record", location = "/WEB-INF/views/fgk/fgk-tz-lzb.jsp"))
public class FgkTzAction {
    @Autowired
    BaseDao baseDao;
    private String tzlzbId;
    private String proid;
    private FgkTzlzb fgkTzlzb;

    public String execute() throws Exception {
        return "";
    }

    /**
     * If no proid arrives, a new UUID becomes both proid and tzlzbId. For example, an empty
     * request gives id Y, no FgkTzlzb with id Y exists, and a blank one with id Y is saved before
     * the page opens.
     */
    public String openRecord() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        tzlzbId = proid;
        fgkTzlzb = baseDao.getById(FgkTzlzb.class, tzlzbId);
        if (null == fgkTzlzb) {
            fgkTzlzb = new FgkTzlzb();
            fgkTzlzb.setTzlzbId(tzlzbId);
            baseDao.save(fgkTzlzb);
        }
        return "record";
    }

    public String saveRecord() throws Exception {
        // Without a bound record carrying a non-blank tzlzbId, the method writes nothing. An
        // exception thrown by update is caught and turned into the failure JSON reply.
        if (null != fgkTzlzb && StringUtils.isNotBlank(fgkTzlzb.getTzlzbId())) {
            try {
                baseDao.update(fgkTzlzb);
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
            } catch (Exception e) {
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
            }
        }
        return "none";
    }

    public String getTzlzbId() {
        return tzlzbId;
    }

    public void setTzlzbId(String tzlzbId) {
        this.tzlzbId = tzlzbId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public FgkTzlzb getFgkTzlzb() {
        return fgkTzlzb;
    }

    public void setFgkTzlzb(FgkTzlzb fgkTzlzb) {
        this.fgkTzlzb = fgkTzlzb;
    }
}
