/*
 * Starts a workflow case and records a matching TdzzZttz row keyed by the workflow instance id.
 * The page flow is in two steps. First, NewProject loads the definition details for a wdid into
 * fields for the page and generates a fresh instance id. Then create reads that id from the
 * request, fills newProject and starts the instance through PlatformUtil, saving the row only when
 * a task id comes back. createCustom starts the instance directly through WorkFlowCoreService with
 * its own UUID. Fields act both as bound form inputs and as values the page reads through the
 * getters.
 */
package cn.syvatec.buildland.web.action.tdzz;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.Project;
import cn.syvatec.buildland.entity.TdzzZttz;
import cn.syvatec.buildland.web.action.word.PlatformUtil;
import cn.syvatec.buildland.web.action.BaseAction;

import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfTaskVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.wf.WorkFlowInfo;
import com.gtis.spring.Container;
import com.gtis.common.util.UUIDGenerator;
import cn.syvatec.buildland.web.util.SessionUtil;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;

@Results({@Result(name = "success", location = "/WEB-INF/views/tdzz/tdzz-createtask.jsp")})
public class TdzzNewtaskAction extends BaseAction { 

	
	private static final long serialVersionUID = 1L;
	private String userId;
	private String taskId;
	private String userName;
	private String userDwdm;
	private String proselect;
	private String workflowIntanceId;//立项项目ID
	private String instanceName;//立项项目名称
	private Integer bsm;
	private String organName;
	private String workFlowName;
	private String lxXmlx;
	private int timeLimit;
	private Date createTime;
	private String remark;
	private String message;
	private String wdid;
	private String businessName;
	private String workFlowNameTemple;
	private Project newProject=new Project();
	// Priority options shown on the page, code to label; LinkedHashMap keeps them in insertion
	// order, so they list as 1, 2, 3.
	private LinkedHashMap<String,String> proMap = new LinkedHashMap<String,String>();
	static Log log = LogFactory.getLog("TdzzNewtaskAction");
	
	@Autowired
	BaseDao baseDao;
	
	public TdzzNewtaskAction(){
		proMap.put("1","普通");
		proMap.put("2","紧急");
		proMap.put("3","特急");
	}
	// The single generated proId serves as the workflow instance id, the pro id and the TdzzZttz
	// id, so the case and its row share one key. Any exception is caught: message then holds the
	// exception text instead of "ok", and the method still returns "success", so the page must
	// check message to tell the two apart.
	public String  createCustom(){
		PfWorkFlowInstanceVo intanceVo = new PfWorkFlowInstanceVo();
		try {
			//创建工作流实例
			String userId = SessionUtil.getUserId(ServletActionContext.getRequest());
			String proId=UUIDGenerator.generate();	
			intanceVo.setWorkflowDefinitionId(wdid);
			intanceVo.setWorkflowIntanceId(proId);
			intanceVo.setProId(proId);
			intanceVo.setRemark(instanceName+":"+lxXmlx);
			intanceVo.setTimeLimit(timeLimit);
			intanceVo.setPriority(proselect);
			intanceVo.setWorkflowIntanceName(instanceName);
			WorkFlowCoreService workFlowCoreService = (WorkFlowCoreService) Container.getBean("WorkFlowCoreService");
			WorkFlowInfo infoObj = workFlowCoreService.createWorkFlowInstance(intanceVo, userId);
			// Prefers the target task assigned to the logged-in user, so that user can continue
			// straight into their own task.
			for(PfTaskVo taskVo : infoObj.getTargetTasks()){
				if(taskVo.getUserVo().getUserId().equals(userId)){
					taskId= taskVo.getTaskId();
					break;
				}
			}
			// Fallback: if no target task belongs to the user, the first target task is taken. An
			// empty target list leaves taskId unchanged. Since taskId is a field, any value it
			// already holds skips this fallback.
			if(taskId==null||taskId.equals("")){
				for(Iterator<PfTaskVo> iterator = infoObj.getTargetTasks().iterator();iterator.hasNext();){
					 PfTaskVo taskVo = iterator.next();
					 taskId= taskVo.getTaskId();
					 break;
				}		
			}
			// The row is inserted only when none exists for proId, so an existing row's type and
			// name are never overwritten here.
			TdzzZttz vo = baseDao.getById(TdzzZttz.class, proId);
			if(vo==null){
				vo = new TdzzZttz();
				vo.setId(proId);
				vo.setLxXmlx(lxXmlx);
				vo.setLxXmmc(instanceName);
				baseDao.save(vo);
			}
			message = "ok";
		}catch(Exception e){
			message = e.getMessage();
			e.printStackTrace();
		}
		return "success";
	}
	
	
	// Unlike createCustom, the instance id comes from the workflowIntanceId request parameter,
	// typically the UUID NewProject generated. If a row already exists for that id, nothing is
	// started. The row is saved only after a non-empty task id comes back, so a failed start
	// leaves no row and a later call with the same id tries again.
	public String create() throws Exception {
		HttpServletRequest request = ServletActionContext.getRequest();	
		userId= getUserId(getRequest());
		workflowIntanceId = request.getParameter("workflowIntanceId");
		TdzzZttz vo = baseDao.getById(TdzzZttz.class, workflowIntanceId);
		if(vo==null){						//只有第一次发起时才写入
			vo = new TdzzZttz();
			vo.setId(workflowIntanceId);
			vo.setLxXmlx(lxXmlx);
			vo.setLxXmmc(instanceName);
			// newProject must be filled before createWfInstance, which reads it; projectvalue uses
			// the same "name:type" format that createCustom puts in the remark.
			newProject.setProjectid(workflowIntanceId);
			newProject.setProjectname(instanceName);
			newProject.setProjectvalue(instanceName+":"+lxXmlx);
			newProject.setWdid(wdid);
			taskId =createWfInstance();		
			if(taskId==null||taskId.equals("")){
				log.error("taskId为空，请检查该流程首节点角色挂载等！");
			}
			else{
				baseDao.save(vo);	
			}
		}
		return "success";
	}
	/**
	 * 建立工作流实例
	 */
	public String createWfInstance(){
		String taskId=PlatformUtil.createWorkFlowInstance(newProject,userId);		
		return taskId;
	}
	/**
	 * 获取业务名称，流程定义id，业务定义id等信息，新建新工程必选
	 */
	public String NewProject() throws Exception {
		HttpServletRequest request = ServletActionContext.getRequest();	
		String wdid = request.getParameter("wdid");		
		newProject = PlatformUtil.getTaskVo(wdid);
		businessName=newProject.getBusinessName();
		workFlowName=newProject.getWorkFlowName();
		proselect=newProject.getProselect();
		remark=newProject.getRemark();
		timeLimit=newProject.getTimeLimit();
		createTime=newProject.getCreateTime();
		userName=newProject.getUserName();
		organName = newProject.getOrganName();
		// The local wdid shadows the field, so the explicit this is what stores the parameter for
		// the page.
		this.wdid=wdid;
		workflowIntanceId =UUIDGenerator.generate();
		
		return "success";
	}
	/**
	 * 根据页面输入的信息构建立项信息，新建项目时必选
	 */
	public void CreateNewProjectVO(String wdid,String projectName,String projectValue){
		newProject.setWdid(wdid);
		newProject.setProjectname(projectName);
		newProject.setProjectvalue(projectValue);		
	}
	
	public Project getNewProject() {
		return newProject;
	}
	public void setNewProject(Project newProject) {
		this.newProject = newProject;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getTaskId() {
		return taskId;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	
	public String getInstanceName() {
		return instanceName;
	}
	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}
	@Override
	public String getUserName() {
		return userName;
	}
	@Override
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserDwdm() {
		return userDwdm;
	}
	public void setUserDwdm(String userDwdm) {
		this.userDwdm = userDwdm;
	}
	public String getWorkflowIntanceId() {
		return workflowIntanceId;
	}
	public void setWorkflowIntanceId(String workflowIntanceId) {
		this.workflowIntanceId = workflowIntanceId;
	}
	public Integer getBsm() {
		return bsm;
	}
	public void setBsm(Integer bsm) {
		this.bsm = bsm;
	}
	public LinkedHashMap<String, String> getProMap() {
		return proMap;
	}
	public void setProMap(LinkedHashMap<String, String> proMap) {
		this.proMap = proMap;
	}
	public String getProselect() {
		return proselect;
	}
	public void setProselect(String proselect) {
		this.proselect = proselect;
	}
	public String getOrganName() {
		return organName;
	}
	public void setOrganName(String organName) {
		this.organName = organName;
	}
	public String getWorkFlowName() {
		return workFlowName;
	}
	public void setWorkFlowName(String workFlowName) {
		this.workFlowName = workFlowName;
	}
	public int getTimeLimit() {
		return timeLimit;
	}
	public void setTimeLimit(int timeLimit) {
		this.timeLimit = timeLimit;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	@Override
	public String getMessage() {
		return message;
	}
	@Override
	public void setMessage(String message) {
		this.message = message;
	}
	public String getWdid() {
		return wdid;
	}
	public void setWdid(String wdid) {
		this.wdid = wdid;
	}
	public String getBusinessName() {
		return businessName;
	}
	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}
	public String getWorkFlowNameTemple() {
		return workFlowNameTemple;
	}
	public void setWorkFlowNameTemple(String workFlowNameTemple) {
		this.workFlowNameTemple = workFlowNameTemple;
	}
	public BaseDao getBaseDao() {
		return baseDao;
	}
	public void setBaseDao(BaseDao baseDao) {
		this.baseDao = baseDao;
	}
	public String getLxXmlx() {
		return lxXmlx;
	}
	public void setLxXmlx(String lxXmlx) {
		this.lxXmlx = lxXmlx;
	}


	
	
	
	
}
