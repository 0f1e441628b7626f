/*
 * Rebuilds, for one proid, the TgdxmNzzRel rows linking it to each pbid returned by TgdxmService,
 * and answers through an Ajax response rather than a view. initOrirel first clears the rows for
 * proid, then creates or updates one TgdxmNzzRel per pbid with the symj value from
 * getSymjByPbidAndGdxmid. deleteRel removes one TgdxmNzzRelNew row and then runs initOrirel, so
 * each deletion is followed by a full rebuild. Both handlers read proid and id from the
 * request-bound fields and report through the shared message and result fields.
 */
package cn.syvatec.buildland.web.action.nzz;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.TgdxmNzzRel;
import cn.syvatec.buildland.entity.TgdxmNzzRelNew;
import cn.syvatec.buildland.service.TgdxmService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.web.SplitParam;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 农转资action
 */
@Results(value = {
        @Result(name = "excel", location = "/common/jsp/DownExcel.jsp")
})
public class NzzAction implements ServletRequestAware, ServletResponseAware {
    private HttpServletRequest request;
    private HttpServletResponse response;
    private String proid;
    private String id;
    private SplitParam splitParam;
    // Text and "true"/"false" flag passed to PublicUtil.returnAjaxResponse; each handler first
    // sets them to the failure values, so any early exit reports failure.
    private String message;
    private String result;
    @Autowired
    BaseDao baseDao;
    @Autowired
    private PublicDao publicDao;
    @Autowired
    private TgdxmService tgdxmService;

    public String execute() throws Exception {
        return "success";
    }


    @Override
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    @Override
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public void setRequest(HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    public void setResponse(HttpServletResponse response) {
        this.response = response;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BaseDao getBaseDao() {
        return baseDao;
    }

    public void setBaseDao(BaseDao baseDao) {
        this.baseDao = baseDao;
    }

    public PublicDao getPublicDao() {
        return publicDao;
    }

    public void setPublicDao(PublicDao publicDao) {
        this.publicDao = publicDao;
    }

    // Needs both id and proid; if either is blank nothing is deleted and the failure reply is
    // sent. Otherwise the reply is the one written by initOrirel, so the caller sees the rebuild's
    // outcome rather than a separate delete result.
    public String deleteRel() throws Exception {
        message = "操作失败！";
        result = "false";
        if (StringUtils.isNotBlank(id) && StringUtils.isNotBlank(proid)) {
            baseDao.delete(TgdxmNzzRelNew.class, id);
            return initOrirel();
        }
        return PublicUtil.returnAjaxResponse(this.response, message, result);
    }

    public String initOrirel() throws Exception {
        message = "操作失败！";
        result = "false";
        // A blank proid skips all work, and the preset failure values are returned.
        if (StringUtils.isNotBlank(proid)) {
            TgdxmNzzRel nzzRel = null;
            //初始化过程中需要删除所有该工程内与农转资相关的原始关联数据
            tgdxmService.deleteOriRelByGdxmid(proid);
            // Each pbid in this list leads to one save or one update in the loop below.
            List<String> pbidList = tgdxmService.getdistPbidbyGdxmid(proid);
            if (CollectionUtils.isNotEmpty(pbidList)) {
                for (String pbid : pbidList) {
                    Double symj = tgdxmService.getSymjByPbidAndGdxmid(pbid, proid);
                    // This lookup runs after the bulk delete above; when it still returns a row,
                    // only its symj is refreshed and its id is kept.
                    nzzRel = tgdxmService.getOriRelByPbidAndGdxmid(pbid, proid);
                    if (null == nzzRel) {
                        nzzRel = new TgdxmNzzRel();
                        nzzRel.setId(UUIDGenerator.generate());
                        nzzRel.setGdxmid(proid);
                        nzzRel.setNzzid(pbid);
                        // symj is passed through CommonUtil.doubleToDouble with 4 as the second
                        // argument, and the update branch does the same, so both paths store the
                        // value alike.
                        nzzRel.setSymj(CommonUtil.doubleToDouble(symj, Integer.valueOf(4)));
                        baseDao.save(nzzRel);
                    } else {
                        nzzRel.setSymj(CommonUtil.doubleToDouble(symj, Integer.valueOf(4)));
                        baseDao.update(nzzRel);
                    }
                    nzzRel = null;
                }
                message = "操作成功！";
                result = "true";
            } else {
                message = "操作成功！";
                result = "true";
            }
        }
        return PublicUtil.returnAjaxResponse(this.response, message, result);
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
