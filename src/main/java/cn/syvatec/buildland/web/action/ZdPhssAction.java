/*
 * Drives the list and edit pages for BlZdPhss records and their BlZdPhssZdjl child records, which
 * share a phssId. Struts binds request parameters into the fields, runs one method, and the
 * returned name picks a JSP from the @Results table, while the JSPs read the fields back through
 * the getters. Opening the input page loads or prepares a parent with its children; the form posts
 * back with state "add" or "update" to save both. A single child can also be opened and saved on
 * its own, creating a bare parent when none exists, and parents can be deleted in bulk with a JSON
 * reply.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlZdPhss;
import cn.syvatec.buildland.entity.BlZdPhssZdjl;
import cn.syvatec.buildland.service.ZdPhssZdjlService;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Each method's returned name must match one of these entries to reach a page.
 */
@Results({@Result(name = "blZdPhssList", location = "/WEB-INF/views/tdzz/zdphssxxbb-dk-list.jsp"),
          @Result(name = "blZdPhssInput", location = "/WEB-INF/views/tdzz/zdphssxxbb-dk-input.jsp"),
          @Result(name = "zdqkInput", location = "/WEB-INF/views/tdzz/zdqk.jsp")})
public class ZdPhssAction{
    private Logger logger = Logger.getLogger(this.getClass().getName());
    @Autowired
    BaseDao baseDao;

    @Autowired
    private PublicDao publicDaoImpl;
    @Autowired
    private ZdPhssZdjlService zdPhssZdjlService;
    private String phssId;
    private String zdjlId;
    private String ids;
    private String state;
    private String result;
    private String message;
    private File excel;
    private String paramString;
    private BlZdPhss blZdPhss;
    private BlZdPhssZdjl blZdPhssZdjl;
    private List<BlZdPhssZdjl> blZdPhssZdjlList;
    private SplitParam splitParam;

    public BlZdPhss getBlZdPhss() {
        return blZdPhss;
    }

    public void setBlZdPhss(BlZdPhss blZdPhss) {
        this.blZdPhss = blZdPhss;
    }

    private HttpServletRequest request = ServletActionContext.getRequest();
    private HttpServletResponse response = ServletActionContext.getResponse();

    public String execute() throws Exception {
        // Builds an unfiltered paged query on the "blZdPhssList" statement and exposes it to the
        // list page through getSplitParam.
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("blZdPhssList");
        return "blZdPhssList";
    }

    public String openBlZdPhssInput() {
        // A blank phssId gets a fresh UUID, so the lookup below finds nothing and a new record
        // already has its key before the first save.
        if (StringUtils.isBlank(phssId)) {
            phssId = UUIDGenerator.generate();
        }
        HashMap param = new HashMap();
        param.put("PHSSID", phssId);
        blZdPhss = (BlZdPhss) publicDaoImpl.getObjectByIbatisStr(param, "blZdPhssList");
        // The children are loaded whether or not the parent exists; the add below needs this call
        // to return a modifiable list even when no rows match.
        blZdPhssZdjlList = publicDaoImpl.getObjectListByIbatisStr(param, "zdPhssZdjlList");
        // For a new parent, one blank child sharing its phssId with a fresh zdjlId is put first in
        // the list so the form opens with a row to fill.
        if (null == blZdPhss) {
            blZdPhss = new BlZdPhss();
            blZdPhss.setPhssId(phssId);
            zdjlId = UUIDGenerator.generate();
            blZdPhssZdjl = new BlZdPhssZdjl();
            blZdPhssZdjl.setPhssId(phssId);
            blZdPhssZdjl.setZdjlId(zdjlId);
            blZdPhssZdjlList.add(0, blZdPhssZdjl);
        }
        return "blZdPhssInput";
    }


    public String openBlZdphssZdjlInput() {
        // Same pattern as the parent: a blank zdjlId yields a fresh UUID, getById returns null,
        // and a new child tied to the bound phssId is prepared.
        if (StringUtils.isBlank(zdjlId)) {
            zdjlId = UUIDGenerator.generate();
        }
        blZdPhssZdjl = baseDao.getById(BlZdPhssZdjl.class, zdjlId);
        if (blZdPhssZdjl == null) {
            blZdPhssZdjl = new BlZdPhssZdjl();
            blZdPhssZdjl.setPhssId(phssId);
            blZdPhssZdjl.setZdjlId(zdjlId);
        }
        return "zdqkInput";
    }

    public String saveBlZdPhssInput() {
        try {
            // The state chooses insert or update of the parent; any other value, including null,
            // saves nothing, leaves result as bound, and still returns the input page.
            if ("add".equals(state)) {
                baseDao.save(blZdPhss);
                HashMap param = new HashMap();
                param.put("blZdPhssZdjlList", blZdPhssZdjlList);
                // The children are saved under the bound phssId field rather than
                // blZdPhss.getPhssId(), so the form must send both with the same value.
                zdPhssZdjlService.saveZdPhssZdjlList(phssId, param);
                result = "true";
            } else if ("update".equals(state)) {
                baseDao.update(blZdPhss);
                HashMap param = new HashMap();
                param.put("blZdPhssZdjlList", blZdPhssZdjlList);
                zdPhssZdjlService.saveZdPhssZdjlList(phssId, param);
                result = "true";
            }
        } catch (Exception e) {
            // Any exception from the parent or child save reports "false" to the page.
            result = "false";
            e.printStackTrace();
        }
        return "blZdPhssInput";
    }

    // Saves one child and returns null so Struts renders no result; when the parent is missing, a
    // parent holding only the child's phssId is saved first so the child always points at an
    // existing parent.
    public String saveBlZdphssZdjlInput() {
        System.out.print(blZdPhssZdjl.getPhssId());
        int i = 0;
        blZdPhss = baseDao.getById(BlZdPhss.class, blZdPhssZdjl.getPhssId());
        if (blZdPhss != null) {
            baseDao.save(blZdPhssZdjl);
        } else {
            blZdPhss = new BlZdPhss();
            blZdPhss.setPhssId(blZdPhssZdjl.getPhssId());
            baseDao.save(blZdPhss);
            baseDao.save(blZdPhssZdjl);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public String deleteCbGdjh() throws Exception {
        HashMap<String, String> returnMap = new HashMap<String, String>();
        if (StringUtils.isNotBlank(ids)) {
            try {
                baseDao.delete(BlZdPhss.class, ids.split(","));
                message = "操作成功\t";
                result = "true";
            } catch (Exception e) {
                e.printStackTrace();
                message = "操作失败";
                result = "false";
            }
        }
        returnMap.put("result", result);
        returnMap.put("msg", message);
        // The charset has to be set before getWriter is called, otherwise the writer keeps the
        // container default encoding.
        ServletActionContext.getResponse().setCharacterEncoding("utf-8");
        ServletActionContext.getResponse().getWriter().println(JSONUtil.serialize(returnMap));
        return "none";
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }

    public String getPhssId() {
        return phssId;
    }

    public void setPhssId(String phssId) {
        this.phssId = phssId;
    }

    public String getZdjlId() {
        return zdjlId;
    }

    public void setZdjlId(String zdjlId) {
        this.zdjlId = zdjlId;
    }

    public List<BlZdPhssZdjl> getBlZdPhssZdjlList() {
        return blZdPhssZdjlList;
    }

    public void setBlZdPhssZdjlList(List<BlZdPhssZdjl> blZdPhssZdjlList) {
        this.blZdPhssZdjlList = blZdPhssZdjlList;
    }

    public BlZdPhssZdjl getBlZdPhssZdjl() {
        return blZdPhssZdjl;
    }

    public void setBlZdPhssZdjl(BlZdPhssZdjl blZdPhssZdjl) {
        this.blZdPhssZdjl = blZdPhssZdjl;
    }
}
