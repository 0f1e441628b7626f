/*
 * Starts a workflow instance for a project and manages two kinds of child record, CbGytdsyqSg and
 * CbTdsght, that are tied to the project's proid. execute only fills an unsaved instance object
 * for the start form, while createWorkFlow creates the instance through WorkFlowCoreService, picks
 * a task id and flags the matching CbScqk row. For each child kind there is a list query filtered
 * by PROID, a form that loads the record or builds a new one in memory, a save that inserts or
 * updates, and a delete that takes a semicolon-separated id list. goPagePrintSght renders a
 * CbTdsght as print XML, and getBusiJSONProperty returns a CbGytdsyqSg summary as URL-encoded
 * JSON. Struts fills the request fields through the setters before each method runs.
 */
package cn.syvatec.buildland.web.action.chubei;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.CbGytdsyqSg;
import cn.syvatec.buildland.entity.CbScqk;
import cn.syvatec.buildland.entity.CbTdsght;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.plat.service.SysWorkFlowDefineService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfTaskVo;
import com.gtis.plat.vo.PfWorkFlowDefineVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.wf.WorkFlowInfo;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Methods that return "none" write their own JSON or XML response, and no view is rendered for
 * them.
 */
@Results({ @Result(name = "success", location = "/WEB-INF/views/chubei/chubei-xmsp-workflow.jsp"),
	@Result(name = "scqkList", location = "/WEB-INF/views/chubei/chubei-xmsp-xmlist.jsp"),
	@Result(name = "gytdsyqSg", location = "/WEB-INF/views/chubei/chubei-xmsp-sgcbb.jsp"),
	@Result(name = "gytdsyqSgList", location = "/WEB-INF/views/chubei/chubei-xmsp-gytdsyqSg-list.jsp"),
	@Result(name = "tdsghtList", location = "/WEB-INF/views/chubei/chubei-xmsp-tdsght-list.jsp"),
	@Result(name = "tdsght", location = "/WEB-INF/views/chubei/chubei-xmsp-tdsght.jsp") })
public class CbXmspAction implements ServletRequestAware, ServletResponseAware {

    private HttpServletRequest request;
    private HttpServletResponse response;
    @Autowired
    BaseDao baseDao;
    private String proid;
    private String sgcbId;
    private String message;
    private String result;
    private String sghtId;
    private SplitParam splitParam;
    private String ids;
    private CbGytdsyqSg cbGytdsyqSg;
    private CbTdsght cbTdsght;
    @Resource
    @Qualifier("SysWorkFlowDefineService")
    private SysWorkFlowDefineService sysWorkFlowDefineService;
    @Resource
    @Qualifier("WorkFlowCoreService")
    private WorkFlowCoreService workFlowService;
    private String wdid;
    private String taskid;
    private String userid;
    // Priority labels keyed by the codes the form submits; "1" is also the default priority set in
    // execute.
    private HashMap proMap;
    private String workFlowName;
    private PfWorkFlowInstanceVo intanceVo;
    private String paramString;
    private String readOnly;
    private String busiType;

    // Each call makes a new proid, so every opened start form refers to a new, not yet created
    // instance; intanceVo here only feeds the form and nothing is persisted.
    public String execute() throws Exception {
	proMap = new HashMap();
	proMap.put("1", "普通");
	proMap.put("2", "紧急");
	proMap.put("3", "特急");
	proid = UUIDGenerator.generate();
	userid = PlatformHelper.getUserId();
	try {
	    if (StringUtils.isNotBlank(wdid)) {
		// An exception from the definition lookup or from filling the object is only printed. The
		// page still renders, with intanceVo and workFlowName left as far as they got.
		PfWorkFlowDefineVo workFlowDefineVo = sysWorkFlowDefineService.getWorkFlowDefine(wdid);
		workFlowName = workFlowDefineVo.getWorkflowName();
		// 创建流程实例
		intanceVo = new PfWorkFlowInstanceVo();
		intanceVo.setWorkflowDefinitionId(wdid);
		intanceVo.setWorkflowIntanceId(proid);
		intanceVo.setProId(proid);
		intanceVo.setCreateUser(userid);
		intanceVo.setRemark("");
		intanceVo.setTimeLimit(workFlowDefineVo.getTimeLimit());
		intanceVo.setPriority("1");
		intanceVo.setWorkflowIntanceName(workFlowName);
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
	taskid = "";
	busiType = PublicUtil.getBusiTypeByConfig(proid);
	return "success";
    }

    // The local message and result hide the fields of the same name. Unless proid, paramString and
    // wdid are all non-blank, the reply is result "false" with the failure text.
    public String createWorkFlow() throws Exception {
	String message = "操作失败！";
	String result = "false";
	if (StringUtils.isNotBlank(proid)) {
	    if (StringUtils.isNotBlank(this.paramString) && StringUtils.isNotBlank(wdid)) {
		// paramString arrives as URL-encoded JSON. For example "%7B%22priority%22%3A%221%22%7D"
		// decodes to {"priority":"1"}. The keys read are bscssdwmc, priority and timeLimit.
		String jsonParam = URLDecoder.decode(paramString, "utf-8");
		HashMap<String, String> paramObj = (HashMap) JSONUtil.deserialize(jsonParam);
		// 创建流程实例
		intanceVo = new PfWorkFlowInstanceVo();
		intanceVo.setWorkflowDefinitionId(wdid);
		intanceVo.setWorkflowIntanceId(proid);
		intanceVo.setProId(proid);
		this.userid = PlatformHelper.getUserId();
		// A blank platform user id is replaced by "0" so that the instance always has a creator.
		if(StringUtils.isBlank(this.userid)){
		    this.userid ="0";
		}
		intanceVo.setCreateUser(this.userid);
		// The instance name is set only when bscssdwmc is non-blank; otherwise it is left to
		// whatever the workflow service does with a missing name.
		if(StringUtils.isNotBlank(paramObj.get("bscssdwmc"))){
		    intanceVo.setWorkflowIntanceName(paramObj.get("bscssdwmc"));
		}

		intanceVo.setPriority(paramObj.get("priority"));
		intanceVo.setCreateTime(CalendarUtil.getCurHMSDate());
		intanceVo.setTimeLimit(String.valueOf(paramObj.get("timeLimit")));
		WorkFlowInfo infoObj = workFlowService.createWorkFlowInstance(intanceVo, userid);
		// The first target task assigned to the current user wins. The fallback below takes the
		// first target task of any user, but only while taskid is still null or empty, which
		// includes a blank taskid sent in the request.
		for (PfTaskVo taskVo : infoObj.getTargetTasks()) {
		    if (taskVo.getUserVo().getUserId().equals(userid)) {
			taskid = taskVo.getTaskId();
			break;
		    }
		}
		if(taskid == null || taskid.equals("")){
		    Iterator iterator =infoObj.getTargetTasks().iterator();
		    if(iterator.hasNext()){
			PfTaskVo taskVo =(PfTaskVo) iterator.next();
			taskid =taskVo.getTaskId();
		    }
		}
		// The CbScqk row sharing this proid gets sfbx set to 1. If that throws, the instance just
		// created is deleted and the reply stays "false", so no instance is left without its flag.
		try {
		    CbScqk cbScqk = baseDao.getById(CbScqk.class, proid);
		    if(cbScqk!=null){
			cbScqk.setSfbx(1);
			baseDao.update(cbScqk);
		    }
		    message="";
		    result="true";
		} catch (Exception e) {
		    System.out.println(e.getMessage());
		    workFlowService.deleteWorkFlowInstance(userid, proid);
		}
	    }
	}
	// The reply always carries result, msg and taskid, whichever branch ran; it is written as
	// plain JSON, unlike the URL-encoded body of getBusiJSONProperty.
	HashMap<String, String> resultObj = new HashMap<String, String>();
	response.setContentType("text/html;charset=utf-8");
	PrintWriter out = response.getWriter();
	resultObj.put("result", result);
	resultObj.put("msg", message);
	resultObj.put("taskid", taskid);

	out.println(JSONUtil.serialize(resultObj));
	System.out.println(JSONUtil.serialize(resultObj));
	out.flush();
	out.close();

	return "none";
    }

    // No filter parameters are set; the selection is defined entirely by the named query
    // "getCbScqkNotSelect".
    public String openScqkList() throws Exception {
	HashMap param = new HashMap();
	splitParam = new SplitParamImpl();
	splitParam.setQueryParam(param);
	splitParam.setQueryString("getCbScqkNotSelect");
	return "scqkList";
    }

    public String openGytdsyqSgList() throws Exception {
	// readOnly is handed to the JSP as a request attribute as well as through its getter.
	request.setAttribute("readOnly", readOnly);
	splitParam = new SplitParamImpl();
	HashMap param = new HashMap();
	param.put("PROID", this.proid);
	splitParam.setQueryParam(param);
	splitParam.setQueryString("get_CB_GYTDSYQ_SG");
	busiType = PublicUtil.getBusiTypeByConfig(proid);
	return "gytdsyqSgList";
    }

    /**
     * 国有土地使用权收购处理
     * 
     * @return String
     * @throws Exception
     */
    public String openGytdsyqSg() throws Exception {
	// Unlike CbProjAction.openRecord, a missing record is only built in memory. It reaches the
	// database only when saveGytdsyqSg posts it back.
	if (StringUtils.isBlank(sgcbId)) {
	    sgcbId = UUIDGenerator.generate();
	}
	cbGytdsyqSg = baseDao.getById(CbGytdsyqSg.class, sgcbId);
	if (cbGytdsyqSg == null) {
	    cbGytdsyqSg = new CbGytdsyqSg();
	    cbGytdsyqSg.setSgcbId(sgcbId);
	    cbGytdsyqSg.setProid(proid);
	}
	// A missing year or one below 1 is replaced with the current year, so new and incomplete
	// records open with a usable year.
	if (cbGytdsyqSg.getBhYear()==null||cbGytdsyqSg.getBhYear()<1) {
	    cbGytdsyqSg.setBhYear(CalendarUtil.getYear());
	}
	return "gytdsyqSg";
    }

    // Insert or update is chosen by looking up the posted sgcbId, so the form must send that id
    // back. With a null cbGytdsyqSg nothing is written.
    public String saveGytdsyqSg() throws Exception {
	if (cbGytdsyqSg != null) {
	    try {
		CbGytdsyqSg tempVo = baseDao.getById(CbGytdsyqSg.class, cbGytdsyqSg.getSgcbId());
		if (tempVo == null) {
		    baseDao.save(cbGytdsyqSg);
		} else {
		    baseDao.update(cbGytdsyqSg);
		}
		Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功!"));
	    } catch (Exception e) {
		e.printStackTrace();
		Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败!"));
	    }
	}
	return "none";
    }

    /**
     * 删除国有土地使用权收购处理信息
     * 
     * @return String
     * @throws Exception
     */
    public String deleteGytdsyqSg() throws Exception {
	// ids is split on ";". For example "a;b" gives two lookups, and ids with no matching record
	// are skipped. A blank ids still reports success, and an exception anywhere turns the reply
	// into the failure message.
	try {
	    if (StringUtils.isNotBlank(ids)) {
		String[] idArray = ids.split(";");
		if (idArray != null) {
		    for (int i = 0; i < idArray.length; i++) {
			CbGytdsyqSg cbGytdsyqSg = baseDao.getById(CbGytdsyqSg.class, idArray[i]);
			if (cbGytdsyqSg != null) {
			    baseDao.delete(cbGytdsyqSg);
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
	// The message and result fields, not local variables, carry the outcome into the shared AJAX
	// reply helper.
	return PublicUtil.returnAjaxResponse(response, message, result);
    }

    public String openTdsghtList() throws Exception {
	// This follows the same pattern as openGytdsyqSgList: only rows whose PROID equals the posted
	// proid are listed.
	splitParam = new SplitParamImpl();
	HashMap param = new HashMap();
	param.put("PROID", this.proid);
	splitParam.setQueryParam(param);
	splitParam.setQueryString("get_CB_TDSGHT");
	busiType = PublicUtil.getBusiTypeByConfig(proid);
	return "tdsghtList";
    }

    public String openTdsghtInput() throws Exception {
	if (StringUtils.isBlank(sghtId)) {
	    sghtId = UUIDGenerator.generate();
	}
	cbTdsght = baseDao.getById(CbTdsght.class, sghtId);
	if (cbTdsght == null) {
	    cbTdsght = new CbTdsght();
	    cbTdsght.setSghtId(sghtId);
	    cbTdsght.setProid(proid);
	}
	// A blank buyer field is filled with the configured area name plus a fixed suffix. This
	// default is also applied when printing, so the form and the print agree.
	if(StringUtils.isBlank(cbTdsght.getSgf())){
	    cbTdsght.setSgf(PlatformHelper.getConfigXzqname()+"土地储备发展中心");
	}
	return "tdsght";
    }

    public String saveTdsghtInput() throws Exception {
	if (cbTdsght != null) {
	    try {
		// Insert or update is chosen by looking up the posted sghtId, as in saveGytdsyqSg.
		CbTdsght tempVo = baseDao.getById(CbTdsght.class, cbTdsght.getSghtId());
		if (tempVo == null) {
		    baseDao.save(cbTdsght);
		} else {
		    baseDao.update(cbTdsght);
		}
		Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功!"));
	    } catch (Exception e) {
		e.printStackTrace();
		Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败!"));
	    }
	}
	return "none";
    }

    public String deleteCbTdsght() throws Exception {
	try {
	    // Uses the same ";"-separated id handling and reply rules as deleteGytdsyqSg.
	    if (StringUtils.isNotBlank(ids)) {
		String[] idArray = ids.split(";");
		if (idArray != null) {
		    for (int i = 0; i < idArray.length; i++) {
			CbTdsght cbTdsght = baseDao.getById(CbTdsght.class, idArray[i]);
			if (cbTdsght != null) {
			    baseDao.delete(cbTdsght);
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

    /**
     * @desc 打印收购合同
     * @return none
     */
    public String goPagePrintSght() throws Exception {
	XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
	StringBuilder xml = new StringBuilder();
	// The record is rebuilt with the same defaults as openTdsghtInput but is not saved, so an
	// unsaved contract can still be printed with its default buyer.
	cbTdsght = baseDao.getById(CbTdsght.class, sghtId);
	if (cbTdsght == null) {
	    cbTdsght = new CbTdsght();
	    cbTdsght.setSghtId(sghtId);
	    cbTdsght.setProid(proid);
	}
	if(StringUtils.isBlank(cbTdsght.getSgf())){
	    cbTdsght.setSgf(PlatformHelper.getConfigXzqname()+"土地储备发展中心");
	}
	xml.append(xmlBuildHelper.voToXml(cbTdsght));
	String dataXml = xml.toString();
	String res = xmlBuildHelper.getPrintXml(dataXml);
	// Setting the GBK charset before getWriter makes the writer encode the XML in GBK, unlike the
	// UTF-8 used by the other endpoints.
	response.setContentType("text/xml; charset=GBK");
	PrintWriter out = response.getWriter();
	out.write(res);
	out.flush();
	out.close();
	return "none";
    }
    
    /**
     * @desc 获取地块信息，并返回json对象
     * @return
     * @throws Exception
     */
    public String getBusiJSONProperty() throws Exception {
	HashMap< String, String> param = new HashMap<String, String>();
	// The record key is taken from proid and overwrites any posted sgcbId, so callers pass the
	// CbGytdsyqSg id in proid. XM_ID below is then the record's own proid.
	this.sgcbId = this.proid;
	
	CbGytdsyqSg cbGytdsyqSg = baseDao.getById(CbGytdsyqSg.class, this.sgcbId);
	
	if(cbGytdsyqSg!=null){
	    param.put("DKMC", cbGytdsyqSg.getSgdkh());
	    String xzqdm = PlatformHelper.getConfigXzqdm();
	    param.put("XZQDM", xzqdm);
	    
	    if (cbGytdsyqSg.getProid() != null) {
		// XM_MC is added only when a CbScqk with that proid exists; otherwise the reply has XM_ID
		// without XM_MC.
		CbScqk cbScqk = baseDao.getById(CbScqk.class, cbGytdsyqSg.getProid());
		param.put("XM_ID", cbGytdsyqSg.getProid());
		if (cbScqk != null) {
		    param.put("XM_MC", cbScqk.getBscdwmc());
		}
	    } 
	}
	
	// The JSON is URL-encoded with UTF-8, as in CbProjAction, so the client must decode it first;
	// a missing record yields the encoding of "{}".
	response.setContentType("text/html;charset=utf-8");
	PrintWriter out = response.getWriter();
	System.out.println(JSONUtil.serialize(param));
	out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
	out.flush();
	out.close();
	return "none";
    }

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

    public String getSgcbId() {
	return sgcbId;
    }

    public void setSgcbId(String sgcbId) {
	this.sgcbId = sgcbId;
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

    public CbGytdsyqSg getCbGytdsyqSg() {
	return cbGytdsyqSg;
    }

    public void setCbGytdsyqSg(CbGytdsyqSg cbGytdsyqSg) {
	this.cbGytdsyqSg = cbGytdsyqSg;
    }

    public SplitParam getSplitParam() {
	return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
	this.splitParam = splitParam;
    }

    public String getSghtId() {
	return sghtId;
    }

    public void setSghtId(String sghtId) {
	this.sghtId = sghtId;
    }

    public CbTdsght getCbTdsght() {
	return cbTdsght;
    }

    public void setCbTdsght(CbTdsght cbTdsght) {
	this.cbTdsght = cbTdsght;
    }

    public String getIds() {
	return ids;
    }

    public void setIds(String ids) {
	this.ids = ids;
    }

    public String getWdid() {
	return wdid;
    }

    public void setWdid(String wdid) {
	this.wdid = wdid;
    }

    public String getTaskid() {
	return taskid;
    }

    public void setTaskid(String taskid) {
	this.taskid = taskid;
    }

    public String getUserid() {
	return userid;
    }

    public void setUserid(String userid) {
	this.userid = userid;
    }

    public HashMap getProMap() {
	return proMap;
    }

    public void setProMap(HashMap proMap) {
	this.proMap = proMap;
    }

    public String getWorkFlowName() {
	return workFlowName;
    }

    public void setWorkFlowName(String workFlowName) {
	this.workFlowName = workFlowName;
    }

    public PfWorkFlowInstanceVo getIntanceVo() {
	return intanceVo;
    }

    public void setIntanceVo(PfWorkFlowInstanceVo intanceVo) {
	this.intanceVo = intanceVo;
    }

    public String getParamString() {
	return paramString;
    }

    public void setParamString(String paramString) {
	this.paramString = paramString;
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
