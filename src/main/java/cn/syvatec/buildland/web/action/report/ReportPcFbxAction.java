/*
 * Handles the list, edit form, save and delete steps for GgxmVo records keyed by stc_id.
 * openFbxPcList prepares the paging query for the list view; openFbxPcRecord loads xzqList for the
 * current request and makes sure a row exists for proid, creating one when needed, before showing
 * the input view. saveFbxPcRecord then only updates that row, so it depends on openFbxPcRecord
 * having stored it first. Save answers with JSON and delete with an Ajax message, neither through
 * a view.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.GgxmVo;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

@Results(value = {
        @Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),
        @Result(name = "success", location = "/WEB-INF/views/report/ggxm-list.jsp"),
        @Result(name = "fbxpcInput", location = "/WEB-INF/views/report/ggxmInput.jsp")
})
public class ReportPcFbxAction implements ServletRequestAware, ServletResponseAware {
    private HttpServletRequest request;
    private HttpServletResponse response;
    @Autowired
    BaseDao baseDao;
    @Autowired
    private PublicDao publicDao;
    private GgxmVo ggxmVo;
    private SplitParam splitParam;
    private String proid;
    private String message;
    private String result;
    private String nf;
    // Built by XzqModel from the xzqdm of the current request; used by the input view and to fill
    // xzqmc on save.
    private List<TdicXzqVo> xzqList;

    public String execute() throws Exception {
        return "success";

    }

    /*
        打开列表页面
     */
    public String openFbxPcList() throws Exception {
        // Empty parameters and the named query getFbxPcList are exposed to the list view through
        // getSplitParam.
        splitParam = new SplitParamImpl();
        HashMap<String, String> param = new HashMap<String, String>();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("getFbxPcList");
        return "success";
    }


    /*
        打开编辑页面，记录不存在时先新建并保存
     */
    public String openFbxPcRecord() throws Exception {
        // Both this handler and saveFbxPcRecord build xzqList from the request's xzqdm before
        // using it.
        String xzqdm = PlatformHelper.getUserXzqdm(ServletActionContext.getRequest());
        XzqModel xzqModel = new XzqModel(xzqdm);
        xzqList = xzqModel.getXzqList();
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        // A missing row is created and saved at once with only stc_id set, because saveFbxPcRecord
        // writes with update alone and needs the row to exist.
        ggxmVo = baseDao.getById(GgxmVo.class, proid);
        if (ggxmVo == null) {
            ggxmVo = new GgxmVo();
            ggxmVo.setStc_id(proid);
            baseDao.save(ggxmVo);
        }
        return "fbxpcInput";
    }

    public String saveFbxPcRecord() throws Exception {
        String xzqdm = PlatformHelper.getUserXzqdm(ServletActionContext.getRequest());
        XzqModel xzqModel = new XzqModel(xzqdm);
        xzqList = xzqModel.getXzqList();
        // The submitted ggxmVo must carry its stc_id; otherwise nothing is written and a failure
        // JSON is sent.
        if (ggxmVo != null && StringUtils.isNotBlank(ggxmVo.getStc_id())) {
            // When only zbmj is given, symj starts from it: zbmj 12.5 with symj empty stores symj
            // 12.5, while a submitted symj is left as is.
            if (ggxmVo.getZbmj() != null && ggxmVo.getSymj() == null) {
                ggxmVo.setSymj(ggxmVo.getZbmj());
            }
            // xzqmc is looked up by xzqdm in xzqList; if several entries match the last one wins,
            // and with no match xzqmc keeps the submitted value.
            if (StringUtils.isNotEmpty(ggxmVo.getXzqdm()) && CollectionUtils.isNotEmpty(xzqList)) {
                for (TdicXzqVo xzqVo : xzqList) {
                    if (ggxmVo.getXzqdm().equals(xzqVo.getXzqdm())) {
                        ggxmVo.setXzqmc(xzqVo.getXzqmc());
                    }
                }
            }
            baseDao.update(ggxmVo);
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } else {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    public String deleteRecord() throws Exception {
        String[] stc_id = null;
        // proid may hold several ids separated by semicolons, unlike the comma list in
        // PlotSchqbAction; "a;b" removes a and then b. Ids with no stored row are skipped and do
        // not change the success reply.
        if (StringUtils.isNotBlank(proid)) {
            stc_id = proid.split(";");
            for (int i = 0; i < stc_id.length; i++) {
                GgxmVo vo = baseDao.getById(GgxmVo.class, stc_id[i]);
                if (vo != null) {
                    baseDao.delete(GgxmVo.class, stc_id[i]);
                }
            }
            message = "删除数据成功！";
            result = "true";
        } else {
            message = "删除数据失败！";
            result = "false";
        }
        return PublicUtil.returnAjaxResponse(this.response, message, result);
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

    @Override
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    @Override
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    public String getNf() {
        return nf;
    }

    public void setNf(String nf) {
        this.nf = nf;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public GgxmVo getGgxmVo() {
        return ggxmVo;
    }

    public void setGgxmVo(GgxmVo ggxmVo) {
        this.ggxmVo = ggxmVo;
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

    public List<TdicXzqVo> getXzqList() {
        return xzqList;
    }

    public void setXzqList(List<TdicXzqVo> xzqList) {
        this.xzqList = xzqList;
    }
}
