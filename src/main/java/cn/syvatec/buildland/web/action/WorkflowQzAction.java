/*
 * Struts action that answers ajax lookups about workflow instances and platform users. Each query
 * method reads a bound request property (username or proid) and resolves it through the injected
 * user, workflow-instance and task services. It then passes a message/result string pair to
 * PublicUtil.returnAjaxResponse together with the current servlet response. Every handler declares
 * local message and result variables that shadow the fields of the same names, so the response
 * pair never reaches those fields or their getters.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PlatformDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.dao.ibatis.TddjDao;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.GyCrcbbService;
import cn.syvatec.buildland.service.GyGdxmJgysService;
import cn.syvatec.buildland.service.GyGdxmService;
import cn.syvatec.buildland.service.NjmjfService;
import cn.syvatec.buildland.service.TLandJsydysService;
import cn.syvatec.buildland.service.TdsyqService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.plat.service.SysSmsService;
import com.gtis.plat.service.SysTaskService;
import com.gtis.plat.service.SysUserService;
import com.gtis.plat.service.SysWorkFlowDefineService;
import com.gtis.plat.service.SysWorkFlowInstanceService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfActivityVo;
import com.gtis.plat.vo.PfTaskVo;
import com.gtis.plat.vo.PfUserVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.opensymphony.xwork2.ActionSupport;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.struts2.ServletActionContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 审批流中相关web层辅助接口
 */
public class WorkflowQzAction extends   ActionSupport{
	/**
	 * Logger named after the runtime class.
	 */
	private Logger logger = Logger.getLogger(this.getClass().getName());

    @Autowired
    BaseDao baseDao;
    
    @Autowired
    private PublicDao publicDao;
    
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    
    @Autowired
    BlBuildlanditemService blBuildlanditemService;
    
    @Autowired
    TLandJsydysService tLandJsydysService;
    
    @Autowired
    BlProjBuildService blProjBuildService;
    
    @Autowired
    TdsyqService tdsyqService;
    
    @Autowired
    GyGdxmJgysService gyGdxmJgysService;
    
    @Autowired
    NjmjfService njmjfService;
    
    @Autowired
    GyCrcbbService gyCrcbbService;
    
    @Autowired
    GyGdxmService gyGdxmService;
    
    @Autowired
	private PlatformDao sjdDaoImpl;
    
    @Autowired
    private TddjDao tddjDao;
        
    @Resource
    @Qualifier("SysWorkFlowInstanceService")
    private SysWorkFlowInstanceService sysWorkFlowInstanceService;

    @Resource
    @Qualifier("SysWorkFlowDefineService")
    private SysWorkFlowDefineService sysWorkFlowDefineService;
    
    @Resource
    @Qualifier("WorkFlowCoreService")
    private WorkFlowCoreService workFlowService;
    
    @Resource
    @Qualifier("SysUserServiceImpl")
    private SysUserService sysUserService;
    
    @Resource
    @Qualifier("SysSmsServiceImpl")
    private SysSmsService sysSmsService;
    
    /** 任务服务 */
	@Resource
	@Qualifier("TaskService")
	private SysTaskService taskService;
 
    /**
     * Filled by setServletRequest/setServletResponse; the query methods take the response from
     * ServletActionContext instead.
     */
    private HttpServletRequest request;
    private HttpServletResponse response;
    
    /**
     * Struts binds request parameters to these properties through the setters below; the handlers
     * here read only proid and username.
     */
    private String paramString;
    private String result;
    private String message;
    private String proid;
    private String busiType;
    private String busiTypeName;
    private String tableName;
    private PfWorkFlowInstanceVo intanceVo;    
    private HashMap proMap;
    private String taskid;
    private String wdid;
    private String userid;
    private String wdno;

    private String workFlowName;
    private String businessName;
    private String userName;
    private String organName;
    private String username;

    
    /**
     * Returns an empty result code instead of a view name; the ajax methods below write their own
     * response.
     */
    public String execute(){
    	return "";
    }

    /**
     * 通过登录名获取用户名称
     * @return
     */
    public String workflowGetName() throws Exception {
    	String message = "";
    	String result = "false";  
    	String localUserName = "";
    	// Fallback so that message still carries the login name when the lookup finds no user or a
    	// blank display name.
    	localUserName = username;
    	if(StringUtils.isNotBlank(username)){
    		PfUserVo userVo = sysUserService.getUserByloginName(username);
    		if(userVo!=null && StringUtils.isNotBlank(userVo.getUserName())){
    			localUserName = userVo.getUserName();
    		}
    		message = localUserName;			
    		result = "true";
    	}
        // Whatever returnAjaxResponse returns is handed back to Struts as the result code.
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(),message, result);      	
    }
    
    /**
     * 通过proid,获取创建人的用户名称和审批创建时间
     * @return
     */
    public String getWorkflowInfo() throws Exception {
    	String message = "";
    	String result = "";
    	String tmpProid = proid;
    	String tmppProDate = "";
    	if(StringUtils.isNotBlank(tmpProid)){
            PfWorkFlowInstanceVo pfWorkflowInstanceVo = sysWorkFlowInstanceService.getWorkflowInstanceByProId(tmpProid);
            if(pfWorkflowInstanceVo!=null){
            	//创建时间:加入审批创建时间
            	if(StringUtils.isNotBlank(pfWorkflowInstanceVo.getCreateTime().toString())){
            		message = CalendarUtil.formateDatetoStr(pfWorkflowInstanceVo.getCreateTime());         			
            	}
            	//获取创建人姓名
            	PfUserVo userVo = sysUserService.getUserVo(pfWorkflowInstanceVo.getCreateUser());
        		if(userVo!=null && StringUtils.isNotBlank(userVo.getUserName())){
                    result = userVo.getUserName(); 		
        		}
            }
    	}

        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(),message, result);
    }
    
    /**
     * 获取当前用户信息和当前日期
     * @return
     */
    public String getCurUserInfo() throws Exception {
    	String message = "";
    	String result = "";
    	String localUserName = "";
    	localUserName = username;
    	if(StringUtils.isNotBlank(username)){
    		PfUserVo userVo = sysUserService.getUserByloginName(username);
    		if(userVo!=null && StringUtils.isNotBlank(userVo.getUserName())){
                result = userVo.getUserName(); 		
    		}
    	    message = CalendarUtil.getCurStrDate();		
    	}
    	return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(),message, result);    		
    }
    
    /**
     * 获取受理环节的开始时间和创建人姓名
     * @return
     */
    public String getCssfslscInfo() throws Exception {
    	String message = "";
    	String result = "";
    	PfWorkFlowInstanceVo pfWorkflowInstanceVo = sysWorkFlowInstanceService.getWorkflowInstanceByProId(proid);
    	if(pfWorkflowInstanceVo!=null){
    		//获取创建人姓名
        	PfUserVo userVo = sysUserService.getUserVo(pfWorkflowInstanceVo.getCreateUser());
    		
    		// The order in which getTaskListByInstance returns tasks decides which matching task
    		// wins.
    		List<PfTaskVo> taskList = taskService.getTaskListByInstance(proid);
    		if (taskList != null && taskList.size() > 0) {
    			for(int i=0;i<taskList.size();i++){
    				PfTaskVo taskVo = taskList.get(i);
    				PfActivityVo activityVo = taskService.getActivity(taskVo.getActivityId());
    				// Each task costs one getActivity call to read its activity name.
    				if(activityVo.getActivityName().indexOf("是否受理审查")>-1 || activityVo.getActivityName().indexOf("提交")>-1){
    	        		message = CalendarUtil.formateDatetoStr(taskVo.getBeginTime()); 
    	        		result = userVo.getUserName(); 	
    					// Stops at the first match so later matching tasks cannot overwrite the
    					// values.
    					break;
    				}
    			}
    		}	
    	} 		
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(),message, result);      	
    }
    
    /**
     * 通过proid,获取创建人的用户名称和审批创建时间
     * @return
     */
    public String workflowGetTime() throws Exception {
    	String message = "";
    	String result = "";
    	String tmpProid = proid;
    	String tmppProDate = "";
    	if(StringUtils.isNotBlank(tmpProid)){
            PfWorkFlowInstanceVo pfWorkflowInstanceVo = sysWorkFlowInstanceService.getWorkflowInstanceByProId(tmpProid);
            if(pfWorkflowInstanceVo!=null){
            	//创建时间:加入审批创建时间
            	if(StringUtils.isNotBlank(pfWorkflowInstanceVo.getCreateTime().toString())){
            		message = CalendarUtil.formateDatetoStr(pfWorkflowInstanceVo.getCreateTime());         			
            	}
            	//获取创建人姓名
            	PfUserVo userVo = sysUserService.getUserVo(pfWorkflowInstanceVo.getCreateUser());
        		if(userVo!=null && StringUtils.isNotBlank(userVo.getUserName())){
                    result = userVo.getUserName(); 		
        		}
            }
    	}

        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(),message, result);
    }
    
    
	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}
 
	public void setServletResponse(HttpServletResponse response) {
		this.response = response;
	}

	public String getParamString() {
		return paramString;
	}

	public void setParamString(String paramString) {
		this.paramString = paramString;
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

	public String getProid() {
		return proid;
	}

	public void setProid(String proid) {
		this.proid = proid;
	}

	public String getBusiType() {
		return busiType;
	}

	public void setBusiType(String busiType) {
		this.busiType = busiType;
	}

	public String getTaskid() {
		return taskid;
	}

	public void setTaskid(String taskid) {
		this.taskid = taskid;
	}

	public String getBusiTypeName() {
		return busiTypeName;
	}

	public void setBusiTypeName(String busiTypeName) {
		this.busiTypeName = busiTypeName;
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

	public HashMap getProMap() {
		return proMap;
	}

	public void setProMap(HashMap proMap) {
		this.proMap = proMap;
	}

	public String getWdid() {
		return wdid;
	}

	public void setWdid(String wdid) {
		this.wdid = wdid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getOrganName() {
		return organName;
	}

	public void setOrganName(String organName) {
		this.organName = organName;
	}

	public String getWdno() {
		return wdno;
	}

	public void setWdno(String wdno) {
		this.wdno = wdno;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
