/*
 * Struts2 action that lists, opens, saves and deletes CbScqk records for one project, identified
 * by the proid request parameter. execute prepares a paged query for the list view, exposed
 * through getSplitParam. openScqkInput loads or prepares a record for the input page.
 * saveScqkInput inserts or updates the form-bound record and writes a JSON reply. deleteScqk
 * removes records named in a semicolon-separated id list and answers through
 * PublicUtil.returnAjaxResponse. Struts fills the fields through the setters, and the servlet
 * request and response through the two Aware callbacks, before any action method runs.
 */
package cn.syvatec.buildland.web.action.chubei;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.CbScqk;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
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
 * Methods that return "none" render no view here, because their reply has already been written to
 * the response.
 */
@Results({ @Result(name = "scqkInput", location = "/WEB-INF/views/chubei/chubei-scqk-input.jsp"), @Result(name = "success", location = "/WEB-INF/views/chubei/chubei-scqk-list.jsp")})
public class CbjhAction implements ServletRequestAware, ServletResponseAware {
    private HttpServletRequest request;
    private HttpServletResponse response;

    @Autowired
    BaseDao baseDao;
    // Project id taken from the request; it filters the list query and is stamped onto records
    // that openScqkInput creates.
    private String proid;
    private String cbjhId;
    private String scqkId;
    // Semicolon-separated record ids consumed by deleteScqk.
    private String ids;
    private SplitParam splitParam;
    // message and result are filled by deleteScqk and passed together to returnAjaxResponse.
    private String message;
    private String result;

    // Passed through unchanged to the list view as a request attribute.
    private String readOnly;

    // Bound from the submitted form in saveScqkInput, and prepared for the input view by
    // openScqkInput.
    private CbScqk cbScqk;
    
    // Derived from proid in execute through PublicUtil.getBusiTypeByConfig.
    private String busiType;

    // Sets no data directly; it only describes the query that the list view reads back through
    // getSplitParam.
    public String execute() throws Exception {
        request.setAttribute("readOnly", readOnly);
        // The keys are the parameter names of the query named below, so renaming one must match
        // that query.
        HashMap param = new HashMap();
        param.put("PROID", proid);
        param.put("SCQK_TYPE", "XM");
        splitParam = new SplitParamImpl();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_CB_SCQK");
        busiType=PublicUtil.getBusiTypeByConfig(proid);
        return "success";
    }
    
    public String openCbjhInput() throws  Exception{
    	return "cbjhInput";
    }

    @SuppressWarnings("unchecked")
    public String openScqkInput() throws Exception {
        if (StringUtils.isBlank(scqkId)) {
            scqkId = UUIDGenerator.generate();
        }
        cbScqk = baseDao.getById(CbScqk.class, scqkId);
        if (null == cbScqk) {
            cbScqk = new CbScqk();
            cbScqk.setScqkId(scqkId);
            cbScqk.setProid(proid);
            cbScqk.setScqkType("XM");
        }
        return "scqkInput";
    }

    @SuppressWarnings("unchecked")
    public String saveScqkInput() throws Exception {
        if (null != cbScqk) {
            try {
                CbScqk tempVo = baseDao.getById(CbScqk.class, cbScqk.getScqkId());
                if (tempVo == null) {
                    this.baseDao.save(cbScqk);
                } else {
                    this.baseDao.update(cbScqk);
                }
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功!"));
            } catch (Exception e) {
                e.printStackTrace();
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败!"));
            }
        }
        return "none";
    }

    // For ids "a;b;;c" the split gives "a", "b", "" and "c". Ids that find no record are skipped.
    // An exception at any id ends the loop, leaving earlier deletions as they were, and switches
    // message and result to the failure pair.
    public String deleteScqk() throws Exception {
        try {
            if (StringUtils.isNotBlank(ids)) {
                String[] idArray = ids.split(";");
                if (null != idArray) {
                    for (int i = 0; i < idArray.length; i++) {
                        CbScqk cbScqk = baseDao.getById(CbScqk.class, idArray[i]);
                        if (cbScqk != null) {
                            baseDao.delete(cbScqk);
                        }
                    }
                }
            }
            this.message = "删除数据成功！";
            this.result = "true";
        } catch (Exception e) {
            e.printStackTrace();
            this.message = "删除数据失败！";
            this.result = "false";
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    // Struts calls these before the action method, so request and response are set when execute
    // and deleteScqk use them.
    @Override
    public void setServletRequest(HttpServletRequest arg0) {
        this.request = arg0;
    }

    @Override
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

    public String getCbjhId() {
        return cbjhId;
    }

    public void setCbjhId(String cbjhId) {
        this.cbjhId = cbjhId;
    }

    public String getScqkId() {
        return scqkId;
    }

    public void setScqkId(String scqkId) {
        this.scqkId = scqkId;
    }

    public CbScqk getCbScqk() {
        return cbScqk;
    }

    public void setCbScqk(CbScqk cbScqk) {
        this.cbScqk = cbScqk;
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

	public String getReadOnly() {
		return readOnly;
	}

	public void setReadOnly(String readOnly) {
		this.readOnly = readOnly;
	}

	public String getBusiType() {
		return busiType;
	}
	public void setBusiType(String busiType) {
		this.busiType = busiType;
	}

}
