/*
 * Backs a list page, an input form and two AJAX endpoints for CbProj records. execute prepares a
 * paged query for the list view. openRecord loads a record by id, or inserts an empty one, before
 * showing the form. saveRecord only updates, so it relies on that earlier insert.
 * getBusiJSONProperty reads the record named by the cbId request parameter and writes its fields
 * as URL-encoded JSON. Struts fills proid, cbId and cbProj from request parameters through the
 * setters before an action method runs.
 */
package cn.syvatec.buildland.web.action.chubei;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.CbProj;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Methods that return "none" write the response body themselves, so no JSP is rendered for them.
 */
@Results({ @Result(name = "success", location = "/WEB-INF/views/chubei/chubei-proj-list.jsp"),
	@Result(name = "record", location = "/WEB-INF/views/chubei/chubei-proj-input.jsp") })
public class CbProjAction implements ServletResponseAware, ServletRequestAware {

    private HttpServletRequest request;
    private HttpServletResponse response;
    @Autowired
    BaseDao baseDao;
    private String proid;
    private String cbId;
    private SplitParamImpl splitParam;
    CbProj cbProj;

    // The query parameters are empty, so the list view gets every row that the named query
    // "get_CB_PROJ" returns; the view reads them through getSplitParam.
    public String execute() throws Exception {
	splitParam = new SplitParamImpl();
	HashMap param = new HashMap();
	splitParam.setQueryParam(param);
	splitParam.setQueryString("get_CB_PROJ");
	return "success";
    }

    // When no proid is posted, a new UUID is made, and the blank record below is saved at once.
    // Every call without an id therefore adds a new row, keyed the same as proid.
    public String openRecord() throws Exception {
	if (StringUtils.isBlank(proid)) {
	    proid = UUIDGenerator.generate();
	}
	cbId = proid;
	cbProj = baseDao.getById(CbProj.class, cbId);
	if (cbProj == null) {
	    cbProj = new CbProj();
	    cbProj.setCbId(cbId);
	    baseDao.save(cbProj);
	}
	return "record";
    }

    /**
     * 保存记录
     * 
     * @return String
     * @throws Exception
     */
    public String saveRecord() throws Exception {
	// Nothing is written when cbProj is missing or its id is blank, so the client gets an empty
	// body; the update assumes openRecord already inserted the row.
	if (cbProj != null && StringUtils.isNotBlank(cbProj.getCbId())) {
	    try {
		baseDao.update(cbProj);
		Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
	    } catch (Exception e) {
		e.printStackTrace();
		Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
	    }
	}
	return "none";
    }

    // The record is looked up by cbId, not proid; when nothing is found the map stays empty and
    // the client receives the encoding of "{}".
    public String getBusiJSONProperty() throws Exception {
	HashMap< String, String> param = new HashMap<String, String>();
	CbProj cbProj = baseDao.getById(CbProj.class, this.cbId);

	if (cbProj != null) {
	    param.put("DKMC", cbProj.getDkMc());
	    String xzqdm = PlatformHelper.getConfigXzqdm();
	    param.put("XZQDM", xzqdm);
	    param.put("XM_MC", cbProj.getPc());
	    param.put("YDDW", cbProj.getDw());
	    // Number and date fields are turned into text only when present and become "" otherwise,
	    // which avoids calling toString on null; plain string fields go in unchanged.
	    param.put("JHSC_DATE", cbProj.getJhscDate()==null?"":cbProj.getJhscDate().toString());
	    param.put("SC_DATE", cbProj.getScDate()==null?"":cbProj.getScDate().toString());
	    param.put("SC_MJ", cbProj.getScMj()==null?"":cbProj.getScMj().toString());
	    param.put("JZ_MJ", cbProj.getJzMj()==null?"":cbProj.getJzMj().toString());
	    param.put("SC_CB", cbProj.getScCb()==null?"":cbProj.getScCb().toString());
	    param.put("CR_JG", cbProj.getCrJg()==null?"":cbProj.getCrJg().toString());
	    param.put("CRJ", cbProj.getCrj()==null?"":cbProj.getCrj().toString());   
	    param.put("TD_DYQR", cbProj.getTdDyqr());
	    param.put("TD_TXQLR", cbProj.getTdTxqlr());   
	    param.put("TD_ZL", cbProj.getTdZl());
	    param.put("ZD_BH", cbProj.getZdBh());
	    param.put("TD_ZH", cbProj.getTdZh());   
	    param.put("SYQ_LX", cbProj.getSyqLx());
	    param.put("TD_YT", cbProj.getTdYt());   
	    
	    param.put("ZD_MJ", cbProj.getZdMj()==null?"":cbProj.getZdMj().toString());
	    param.put("DY_MJ", cbProj.getDyMj()==null?"":cbProj.getDyMj().toString());
	    param.put("DJ", cbProj.getDj()==null?"":cbProj.getDj().toString());
	    param.put("DY_JE", cbProj.getDyJe()==null?"":cbProj.getDyJe().toString());
	    param.put("DYSD_DATE", cbProj.getDysdDate()==null?"":cbProj.getDysdDate().toString());
	    param.put("CX_QX", cbProj.getCxQx()==null?"":cbProj.getCxQx());
	    param.put("QL_SX", cbProj.getQlSx()==null?"":cbProj.getQlSx());
	    param.put("REMARK", cbProj.getRemark()==null?"":cbProj.getRemark());
	}
	// The body is URL-encoded with UTF-8, so the client must decode it before parsing; for example
	// "{" is sent as "%7B".
	response.setContentType("text/html;charset=utf-8");
	PrintWriter out = response.getWriter();
	System.out.println(JSONUtil.serialize(param));
	out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
	out.flush();
	out.close();
	return "none";
    }

    // Struts calls these two setters before the action method, which is why request and response
    // are ready when the methods use them.
    public void setServletRequest(HttpServletRequest arg0) {
	this.request = arg0;
    }

    public void setServletResponse(HttpServletResponse arg0) {
	this.response = arg0;
    }

    public String getProid() {
	return proid;
    }

    public void setProid(String proid) {
	this.proid = proid;
    }

    public String getCbId() {
	return cbId;
    }

    public void setCbId(String cbId) {
	this.cbId = cbId;
    }

    public SplitParamImpl getSplitParam() {
	return splitParam;
    }

    public void setSplitParam(SplitParamImpl splitParam) {
	this.splitParam = splitParam;
    }

    public CbProj getCbProj() {
	return cbProj;
    }

    public void setCbProj(CbProj cbProj) {
	this.cbProj = cbProj;
    }


}
