/*
 * Struts2 action that backs two paged list pages and an AJAX batch delete of Gtlt records. execute
 * and openGtltIndex each build a new SplitParamImpl with an empty parameter map and a named query,
 * then return a result name that @Results maps to a JSP. deleteRecord reads the
 * semicolon-separated ids property, loads and deletes each matching Gtlt through BaseDao, and
 * replies through the response set by setServletResponse. The framework must inject the request,
 * the response and the baseDao before any action method runs.
 */
package cn.syvatec.buildland.web.action.gtlt;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.Gtlt;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The result name returned by execute ("success") or openGtltIndex ("gtltIndex") picks which JSP
 * is rendered.
 */
@Results({ @Result(name = "success", location = "/WEB-INF/views/gtlt/gtlt.jsp"),
        @Result(name = "gtltIndex", location = "/WEB-INF/views/gtlt/gtltIndex.jsp") })
public class GtltAction implements ServletRequestAware, ServletResponseAware {
    private HttpServletRequest request;
    // Set through ServletResponseAware before an action method runs; deleteRecord writes its AJAX
    // reply through it.
    private HttpServletResponse response;
    @Autowired
    BaseDao baseDao;
    private String ltid;
    private String ids;
    private SplitParam splitParam;
    private String message;// 反馈信息
    private String result;// 反馈结果
    private Gtlt btlt;
    private String busiType;

    public String execute() throws Exception {
        HashMap param = new HashMap();
        //初始化分页对象
        splitParam = new SplitParamImpl();
        // The empty map means the named query runs without filter parameters.
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_GTLT");
        return "success";
    }
    
    public String openGtltIndex()throws Exception {
        HashMap param = new HashMap();
        // Same setup as execute, but with a different named query and result page.
        splitParam = new SplitParamImpl();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_GTLT_Index");
        return "gtltIndex";
    	
    }

    public String deleteRecord() throws Exception {
        try {
            //提取前台数据
            if (StringUtils.isNotBlank(ids)) {
                //通过;对ids解析
                String[] idArray = ids.split(";");
                if (idArray != null) {
                    //批量进行删除
                    for (int i = 0; i < idArray.length; i++) {
                        Gtlt gtlt = baseDao.getById(Gtlt.class, idArray[i]);
                        // Ids with no matching record are skipped silently, so a batch where only
                        // some ids match still reports success.
                        if (gtlt != null) {
                            baseDao.delete(gtlt);
                        }
                    }
                }
            }
            // A blank ids value also reaches this line, so it reports success without deleting
            // anything.
            message = "删除数据成功！";
            result = "true";
        } catch (Exception e) {
            e.printStackTrace();
            message = "删除数据失败！";
            result = "false";
        }
        // The message and result pair goes to PublicUtil with the response, and PublicUtil's
        // return value becomes this method's return value.
        return PublicUtil.returnAjaxResponse(this.response, message, result);
    }

    public void setServletRequest(HttpServletRequest arg0) {
        this.request = arg0;
    }

    public void setServletResponse(HttpServletResponse arg0) {
        this.response = arg0;
    }

    public BaseDao getBaseDao() {
        return baseDao;
    }

    public void setBaseDao(BaseDao baseDao) {
        this.baseDao = baseDao;
    }


    public String getLtid() {
        return ltid;
    }

    public void setLtid(String ltid) {
        this.ltid = ltid;
    }

    public String getIds() {
        return ids;
    }


    public void setIds(String ids) {
        this.ids = ids;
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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Gtlt getBtlt() {
        return btlt;
    }

    public void setBtlt(Gtlt btlt) {
        this.btlt = btlt;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }
    
    
}
