/*
 * Struts 2 action for two list pages and two AJAX deletes of project records. openBuildlandList
 * and openGdxmList fill the district list and a SplitParam naming a query, and their result names
 * pick the JSP in @Results. deleteRecord and deleteDetailRecord take ids from the request, delete
 * each matching CwProj or CwProjDetail through BaseDao, and write message and result back through
 * PublicUtil.returnAjaxResponse. The parameter and dictionary fields are exposed through getters
 * and setters for binding and for the views.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.CwProj;
import cn.syvatec.buildland.entity.CwProjDetail;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Each result name maps to a JSP, and the open methods return these names.
 */
@Results( {
        @Result(name = "buildlandlist", location = "/WEB-INF/views/busiRelation/buildland-list.jsp"),
        @Result(name = "gdxmlist", location = "/WEB-INF/views/busiRelation/gdxm-list.jsp")
})
public class BusiRelationAction implements ServletRequestAware, ServletResponseAware {

    // Set by Struts through ServletRequestAware before an action method runs.
    private HttpServletRequest request;
    // Injected through ServletResponseAware; the delete methods write their reply to it.
    private HttpServletResponse response;

    @Autowired
    BaseDao baseDao;
    @Autowired
    PublicDao publicDao;
    @Autowired
    XzqModel xzqModel;
    // Request parameters bound through the setters below.
    private String proid;
    private SplitParam splitParam;
    // Record ids to delete; deleteRecord splits on ';' and deleteDetailRecord splits on ','.
    private String ids;
    // message and result hold the outcome text and "true"/"false" flag for the AJAX reply.
    private String message;
    private String result;
    private String busiType;
    private String gdxmType; // 供地方式
    private String remiseType;
    // Lists injected as named beans; the getters expose them to the views.
    @Resource
    @Qualifier("spztList")
    List<PublicVo> spztList;
    @Resource
    @Qualifier("tdytType")
    List<PublicVo> tdytType;
    @Resource
    @Qualifier("gyfsType")
    List<PublicVo> gyfsType;
    @Resource
    @Qualifier("bpTypeList")
    List<PublicVo> bpTypeList;
    // District list, loaded again by each open method before its view renders.
    private List<TdicXzqVo> xzqList;

    public String execute() throws Exception {
        return "success";
    }

    // Leaves the query parameter map empty so the named statement "getProjBuildList" runs without
    // filters; the view reads splitParam and xzqList through their getters.
    public String openBuildlandList() throws Exception {
        xzqList = xzqModel.getXzqList();
        splitParam = new SplitParamImpl();
        //获取项目基本信息
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("getProjBuildList");
        return "buildlandlist";
    }

    // Same setup as openBuildlandList, but it names the "get_GY_GDXM" statement and returns the
    // gdxmlist view.
    public String openGdxmList() throws Exception {
        xzqList = xzqModel.getXzqList();
        splitParam = new SplitParamImpl();
        //获取项目基本信息
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_GY_GDXM");
        return "gdxmlist";
    }

    /**
     * 删除项目基本信息
     */
    public String deleteRecord() throws Exception {
        try {
            // A blank ids skips the loop but still reports success.
            if (StringUtils.isNotBlank(ids)) {
                // String.split drops trailing empty strings, so "a;b;" gives two lookups, "a" and
                // "b".
                String[] idArray = ids.split(";");
                if (idArray != null) {
                    for (int i = 0; i < idArray.length; i++) {
                        CwProj cwProj = baseDao.getById(CwProj.class, idArray[i]);
                        // An id with no row is skipped, not reported as an error.
                        if (cwProj != null) {
                            baseDao.delete(cwProj);
                        }
                    }
                }
            }
            message = "删除数据成功！";
            result = "true";
        } catch (Exception e) {
            e.printStackTrace();
            message = "删除数据失败！";
            result = "false";
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    // Works like deleteRecord but for CwProjDetail rows with ','-separated ids; when ids is blank
    // nothing is deleted and message and result keep their current values, null unless bound from
    // the request.
    public String deleteDetailRecord() throws Exception {
        if (StringUtils.isNotBlank(ids)) {
            String[] idArray = ids.split(",");
            try {
                for (int i = 0; i < idArray.length; i++) {
                    CwProjDetail detail = baseDao.getById(CwProjDetail.class, idArray[i]);
                    if (detail != null) {
                        baseDao.delete(detail);
                    }
                }
                message = "删除数据成功！";
                result = "true";
            } catch (Exception e) {
                e.printStackTrace();
                message = "删除数据失败！";
                result = "false";
            }
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }



    public void setServletRequest(HttpServletRequest arg0) {
        this.request = arg0;
    }

    public void setServletResponse(HttpServletResponse arg0) {
        this.response = arg0;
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

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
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

    public String getGdxmType() {
        return gdxmType;
    }

    public void setGdxmType(String gdxmType) {
        this.gdxmType = gdxmType;
    }

    public String getRemiseType() {
        return remiseType;
    }

    public void setRemiseType(String remiseType) {
        this.remiseType = remiseType;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public List<PublicVo> getGyfsType() {
        return gyfsType;
    }

    public void setGyfsType(List<PublicVo> gyfsType) {
        this.gyfsType = gyfsType;
    }

    public List<TdicXzqVo> getXzqList() {
        return xzqList;
    }

    public void setXzqList(List<TdicXzqVo> xzqList) {
        this.xzqList = xzqList;
    }

    public List<PublicVo> getSpztList() {
        return spztList;
    }

    public void setSpztList(List<PublicVo> spztList) {
        this.spztList = spztList;
    }

    public List<PublicVo> getTdytType() {
        return tdytType;
    }

    public void setTdytType(List<PublicVo> tdytType) {
        this.tdytType = tdytType;
    }

    public List<PublicVo> getBpTypeList() {
        return bpTypeList;
    }

    public void setBpTypeList(List<PublicVo> bpTypeList) {
        this.bpTypeList = bpTypeList;
    }
}
