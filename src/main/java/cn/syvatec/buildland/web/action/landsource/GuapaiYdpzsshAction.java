/*
 * Struts2 action behind the land-supply approval pages, where each open method loads records by
 * proid into fields that its JSP reads through getters, and each save method writes form-bound
 * fields back and answers with JSON. GyGdxmPzs is keyed by proid and carries a gyId that points to
 * GyGdxm; GyGdxmDk is fetched by that same gyId, while GyGdxmBwd and GyGdxmPzsJbxx are keyed by
 * proid. Struts binds request parameters through the setters before the action method runs, so the
 * save methods rely on the fields already being filled. createWorkFlow starts a workflow instance,
 * marks the chosen project as having an approval document and inserts the linking GyGdxmPzs row.
 * openCrhtList prepares a paged query that lists only projects createWorkFlow has not yet marked.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.GyCrgyKz;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmBwd;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmPzs;
import cn.syvatec.buildland.entity.GyGdxmPzsJbxx;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.TydjdVo;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.service.GyCrgyKzService;
import cn.syvatec.buildland.service.GyGdxmDkService;
import cn.syvatec.buildland.service.GyGdxmService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Each action method returns one of these result names to choose its JSP; the save methods return
 * "none" because they have already written the response themselves.
 */
@Results(value = {
	@Result(name = "success",location = "/WEB-INF/views/landsource/guapai/guapai-ydpzssh-jsydpzs.jsp"),
	@Result(name = "bwd",location = "/WEB-INF/views/landsource/guapai/guapai-ydpzssh-bwd.jsp"),
	@Result(name = "lxd",location = "/WEB-INF/views/landsource/guapai/guapai-ydpzssh-lxd.jsp"),
	@Result(name = "workflow",location = "/WEB-INF/views/landsource/guapai/guapai-ydpzssh-workflow.jsp"),
	@Result(name = "crhtList",location = "/WEB-INF/views/landsource/guapai/guapai-ydpzssh-crhtList.jsp"),
	@Result(name = "xmwj",location = "/WEB-INF/views/landsource/guapai/guapai-ydpzssh-xmwj.jsp")
	})
public class GuapaiYdpzsshAction implements ServletRequestAware, ServletResponseAware {

    private HttpServletRequest request;
    private HttpServletResponse response;
    
    // Shared key: it is the id of the GyGdxmPzs, GyGdxmBwd and GyGdxmPzsJbxx records, and the
    // workflow instance id in createWorkFlow.
    private String proid;//项目id
    private String xmlx;//项目类型
    
    // URL-encoded JSON object read by createWorkFlow, with the keys proName, priority, timeLimit
    // and gyId.
    private String paramString; //参数
    
    // Entity fields are filled by the open methods for display and bound from the form for the
    // save methods.
    private GyGdxmDk gyGdxmDk;
    private GyGdxm gyGdxm;
    private GyCrgyKz gyCrgyKz;
    private GyGdxmPzs gyGdxmPzs;
    private GyGdxmBwd gyGdxmBwd;
    private GyGdxmPzsJbxx gyGdxmPzsJbxx;


    @Autowired
    private BaseDao baseDao;
    @Autowired
    PublicDao publicDao;
    @Autowired
    private GyCrgyKzService crgyKzService;
    @Autowired
    private GyGdxmService gdxmService;
    @Autowired
    private GyGdxmDkService gyGdxmDkService;
    // Holds the name and parameters of a paged query; openCrhtList sets it and the list page reads
    // it through getSplitParam.
    private SplitParam splitParam;
    
    
    //启动工作流相关参数
    private String wdid;
    // Set by createWorkFlow to the task the client should open next, and returned in its JSON
    // reply.
    private String taskid;
    private String userid;
    // Maps a priority code to its label for the workflow page, for example "2" to 紧急.
    private HashMap proMap; 
    private String workFlowName;
    // Pre-filled in openWorkFlow so the page can show the instance defaults.
    private PfWorkFlowInstanceVo intanceVo;
    @Resource
    @Qualifier("SysWorkFlowDefineService")
    private SysWorkFlowDefineService sysWorkFlowDefineService;
    @Resource
    @Qualifier("WorkFlowCoreService")
    private WorkFlowCoreService workFlowService;
    
    
    //行政区名称
    private String xzqname;
    //土地用途
    @Resource
    @Qualifier("tdytType")
    List<PublicVo> tdytType;
    
    // Injected lookup lists; this class uses them only to expose them through their getters.
    @Resource
    @Qualifier("tzztxzType")
    List<PublicVo> tzztxzType; 
    
    
    public String execute() throws Exception{
    	// A blank proid gets a fresh UUID so that both the lookup and any new record below have a
    	// key.
    	if(StringUtils.isBlank(proid)){
    		proid = UUIDGenerator.generate();
    	}
    	//判断是否已有项目批准书
    	gyGdxmPzs = baseDao.getById(GyGdxmPzs.class, proid);
    	// The first visit creates and saves an empty approval document; its gyId is left unset
    	// here.
    	if(gyGdxmPzs==null){
    		gyGdxmPzs = new GyGdxmPzs();
    		gyGdxmPzs.setPzsId(proid);
    		baseDao.save(gyGdxmPzs);
    	}
    	gyGdxm = baseDao.getById(GyGdxm.class, gyGdxmPzs.getGyId());
    	// The parcel record shares the project's gyId as its own key.
    	if(gyGdxm!=null&&StringUtils.isNotBlank(gyGdxm.getGyId())){
    		if(StringUtils.isNotBlank(gyGdxm.getGyId())){
    			gyGdxmDk = baseDao.getById(GyGdxmDk.class, gyGdxm.getGyId());
    		}
    		
    		// XzqModel turns the project's district code into the district name that the page
    		// shows.
    		XzqModel xzqModel = new XzqModel(gyGdxm.getXzqDm());
    		xzqname = xzqModel.getXzqname();
    	}
    	return "success";
    }
    
	/**
	 * 保存建设用地批准书
	 * */
    public String savePzs() throws Exception{
		try {
			// Only updates an existing row; when no gyGdxmPzs was bound nothing is written, but
			// the success message is still sent.
			if(gyGdxmPzs!=null){
				baseDao.update(gyGdxmPzs);
			}
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null,"保存成功！" ));
		} catch (Exception e) {
			e.printStackTrace();
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null,"保存失败！" ));
		}
		return "none";	
	}
    
    /**
     * 打开补录页面
     * 不存在时新建GY_GDXM_BWD记录
     */
    public String openBwd() throws Exception{
    	if(StringUtils.isBlank(proid)){
    		proid = UUIDGenerator.generate();
    	}
    	// The project is loaded only through the approval document's gyId, so gyGdxm stays null
    	// when no document exists.
    	gyGdxmPzs = baseDao.getById(GyGdxmPzs.class, proid);
    	if(gyGdxmPzs!=null){
    		gyGdxm = baseDao.getById(GyGdxm.class, gyGdxmPzs.getGyId());
    	}
    	if(gyGdxm!=null&&StringUtils.isNotBlank(gyGdxm.getGyId())){
    		gyGdxmDk = baseDao.getById(GyGdxmDk.class, gyGdxm.getGyId());
    		//项目类型
        	HashMap<String, String> params=new HashMap<String,String>();
        	// Looks up the project's intake record with the ibatis statement get_T_SJD, using the
        	// gyId as PROID, and takes the project type from its busitype.
        	params.put("PROID", gyGdxm.getGyId());
        	TydjdVo sjd = (TydjdVo)publicDao.getObjectByIbatisStr(params, "get_T_SJD");
        	if(sjd!=null && StringUtils.isNotBlank(sjd.getBusitype())){
        		xmlx = sjd.getBusitype();
        	}
    	}
    	gyGdxmBwd = baseDao.getById(GyGdxmBwd.class, proid);
    	// Creates the supplementary record the first time, keyed by proid, so that savebwd always
    	// has a row to update.
    	if(gyGdxmBwd==null){
    		gyGdxmBwd = new GyGdxmBwd();
    		gyGdxmBwd.setBwdId(proid);
    		baseDao.save(gyGdxmBwd);
    	}
    	gyGdxmPzsJbxx = baseDao.getById(GyGdxmPzsJbxx.class, proid);
    	// A default basic-info object is built from the parcel's planning document number and date
    	// but is not saved here; saveXmwj inserts it when it is missing.
    	if(null == gyGdxmPzsJbxx){
			gyGdxmPzsJbxx = new GyGdxmPzsJbxx();
			gyGdxmPzsJbxx.setProId(proid);
			if(null != gyGdxmDk){
				gyGdxmPzsJbxx.setGhtjwh(gyGdxmDk.getXmGhwjGhtjwh());
				gyGdxmPzsJbxx.setGhtjsj(gyGdxmDk.getXmGhwjGhtjDate());
			}
		}
    	return "bwd";
    }
    
    /**
     * 保存补录字段
     * */
    public String savebwd() throws Exception{
    	// The JSON reply is written only inside this branch, so a request that binds no gyGdxmBwd
    	// gets no body.
    	if(gyGdxmBwd!=null){
    		try {
        		baseDao.update(gyGdxmBwd);
        		Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null,"保存成功！" ));
    		} catch (Exception e) {
    			e.printStackTrace();
    			Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null,"保存失败！" ));
    		}
    	}
		
		
		return "none";
	}
  
    
    
    
    
    
    
    /**
     * 打开lxd页面
     * 不存在批准书时以proid新建GY_GDXM_PZS记录
    */
  public String openLxd() throws Exception{
	  // There is no blank-proid guard here, unlike execute and openBwd.
	  gyGdxmPzs = baseDao.getById(GyGdxmPzs.class, proid);
	  if(gyGdxmPzs==null){
		  gyGdxmPzs = new GyGdxmPzs();
		  gyGdxmPzs.setPzsId(proid);
		  // A document created here uses proid as its gyId too, so the project and parcel lookups
		  // below also use proid.
		  gyGdxmPzs.setGyId(proid);
		  baseDao.save(gyGdxmPzs);
	  }
	  gyGdxm = baseDao.getById(GyGdxm.class, gyGdxmPzs.getGyId());
	  if(gyGdxm!=null && StringUtils.isNotBlank(gyGdxm.getGyId())){
		  gyGdxmDk = baseDao.getById(GyGdxmDk.class, gyGdxm.getGyId());
	  }
	  // The transfer-control record is found by the document's gyId.
	  gyCrgyKz = crgyKzService.findByGyId(gyGdxmPzs.getGyId());
	  
	  return "lxd";
  }
  /**
   * 保存批准书
   * */
  public String saveLxd() throws Exception{
	  try {
			// Same update-then-JSON pattern as savePzs.
			if(gyGdxmPzs!=null){
				baseDao.update(gyGdxmPzs);
			}
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null,"保存成功！" ));
		} catch (Exception e) {
			e.printStackTrace();
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null,"保存失败！" ));
		}
	  return "none";
  }
  
  
  
  
  
  
  
  
  
  
   
/**
 * 打开出让合同列表，只列出尚未创建批准书的出让合同
 * */    
    public String openCrhtList() throws Exception{
    	HashMap param = new HashMap();
    	// The value is an SQL condition placed into get_GY_GDXM_NoSelect; it keeps rows whose flag
    	// is null or not 1, and createWorkFlow sets that flag to 1.
    	param.put("IS_CREATE_PZS", "t.is_create_pzs is null or t.is_create_pzs != 1");//未创建批准书
    	
        splitParam = new SplitParamImpl();
        // Passes the configured database user name into the query as pf_user.
        param.put("pf_user", AppConfig.getProperty("egov.db.username"));
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_GY_GDXM_NoSelect");//获取出让合同列表
    	return "crhtList";
    }
    
    /**
     * 打开工作流页面
     */
    public String openWorkFlow() throws Exception {
        proMap = new HashMap();
        proMap.put("1", "普通");
        proMap.put("2", "紧急");
        proMap.put("3", "特急");
        // A new proid is generated on every open, and the same value becomes both the instance id
        // and the proId.
        proid = UUIDGenerator.generate();
        userid = PlatformHelper.getUserId();
        try {

            // Without wdid, intanceVo and workFlowName are not set, and the page still opens.
            if (StringUtils.isNotBlank(wdid)) {
                    PfWorkFlowDefineVo workFlowDefineVo = sysWorkFlowDefineService.getWorkFlowDefine(wdid);
                    workFlowName = workFlowDefineVo.getWorkflowName();
                    intanceVo = new PfWorkFlowInstanceVo();
                    intanceVo.setWorkflowDefinitionId(wdid);
                    intanceVo.setWorkflowIntanceId(proid);
                    intanceVo.setProId(proid);
                    intanceVo.setCreateUser(userid);
                    intanceVo.setRemark("");
                    intanceVo.setTimeLimit(workFlowDefineVo.getTimeLimit());
                    intanceVo.setPriority("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        taskid = "";

        return "workflow";
    }
    
    
    /**
     * 创建工作流
     * A.启动工作流后的信息处理
     * 1.向gy_gdxm_pzs添加数据
     * 
     */
    public String createWorkFlow() throws Exception {
		String message = "操作失败！";
		String result = "false";
		// All three inputs are required; if any is blank the reply carries result "false" and
		// "操作失败！".
		if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(paramString) && StringUtils.isNotBlank(wdid)) {
			String jsonParam = URLDecoder.decode(paramString, "utf-8");
			// The decoded JSON becomes a map; its values may not be strings even though the map is
			// declared with String values.
			HashMap<String, String> paramObj = (HashMap) JSONUtil.deserialize(jsonParam);
			intanceVo = new PfWorkFlowInstanceVo();
			intanceVo.setWorkflowDefinitionId(wdid);
			intanceVo.setWorkflowIntanceId(proid);
			intanceVo.setProId(proid);
			userid = PlatformHelper.getUserId();
			if (StringUtils.isBlank(userid)) {
				// Falls back to user "0" so the instance always has a creator.
				userid = "0";
			}
			intanceVo.setCreateUser(userid);
			if (StringUtils.isNotBlank(paramObj.get("proName"))) {
				intanceVo.setWorkflowIntanceName(paramObj.get("proName"));
			}
			intanceVo.setPriority(paramObj.get("priority"));
			intanceVo.setCreateTime(CalendarUtil.getCurHMSDate());
			// String.valueOf turns a numeric 5 into "5", and turns a missing key into the text
			// "null".
			intanceVo.setTimeLimit(String.valueOf(paramObj.get("timeLimit")));
			WorkFlowInfo infoObj = workFlowService.createWorkFlowInstance(intanceVo, userid);// 启动
			List<PfTaskVo> taskVos = infoObj.getTargetTasks();
			// Prefers the first target task assigned to the current user.
			for (PfTaskVo taskVo : taskVos) {
				if (taskVo.getUserVo().getUserId().equals(userid)) {
					taskid = taskVo.getTaskId();
					break;
				}
			}
			// Otherwise it takes the first target task, whoever it is assigned to.
			if (taskid == null || taskid.equals("")) {
				Iterator iterator = infoObj.getTargetTasks().iterator();
				while (iterator.hasNext()) {
					PfTaskVo taskVo = (PfTaskVo) iterator.next();
					taskid = taskVo.getTaskId();
					break;
				}
			}
			// The database writes run after the instance has started; if any of them throws, the
			// started instance is deleted and the reply keeps result "false".
			try {
				GyGdxm gyGdxm = baseDao.getById(GyGdxm.class, paramObj.get("gyId"));
				// Setting the flag to 1 removes this project from the openCrhtList query.
				gyGdxm.setIsCreatePzs(1);//已创建批准书
				baseDao.update(gyGdxm);
				// The new approval document is keyed by proid and linked to the chosen project.
				GyGdxmPzs gyGdxmPzs = new GyGdxmPzs();
				gyGdxmPzs.setPzsId(proid);
				gyGdxmPzs.setGyId(gyGdxm.getGyId());
				baseDao.save(gyGdxmPzs);
				
				message = "";
				result = "true";
			} catch (Exception e) {
				System.out.println(e.getMessage());
				workFlowService.deleteWorkFlowInstance(userid, proid);// 失败时删除已启动的工作流实例
			}

		}
		HashMap<String, String> resultObj = new HashMap<String, String>();
		// The reply is written by hand with a text/html content type, for example
		// {"result":"true","msg":"","taskid":"…"}.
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
    
    /**
     * 打开项目文件页面
     */
    public String openXmwj() throws Exception{
    	if(StringUtils.isBlank(proid)){
    		proid = UUIDGenerator.generate();
    	}
    	gyGdxmPzs = baseDao.getById(GyGdxmPzs.class, proid);
    	if(gyGdxmPzs!=null){
    		gyGdxm = baseDao.getById(GyGdxm.class, gyGdxmPzs.getGyId());
    	}
    	// Three cases: with no project, an unsaved GyGdxm keyed by proid is built; a project with
    	// an id also loads its parcel; a project with a blank id gets proid as its id.
    	if(gyGdxm==null){
    		gyGdxm = new GyGdxm();
    		gyGdxm.setGyId(proid);
    	}else if(StringUtils.isNotBlank(gyGdxm.getGyId())){
    		gyGdxmDk = baseDao.getById(GyGdxmDk.class, gyGdxm.getGyId());
    	}else{
    		gyGdxm.setGyId(proid);
    	}
    	// Same default basic-info object as in openBwd, filled from the parcel when one was found.
    	gyGdxmPzsJbxx = baseDao.getById(GyGdxmPzsJbxx.class, proid);
    	if(null == gyGdxmPzsJbxx){
			gyGdxmPzsJbxx = new GyGdxmPzsJbxx();
			gyGdxmPzsJbxx.setProId(proid);
			if(null != gyGdxmDk){
				gyGdxmPzsJbxx.setGhtjwh(gyGdxmDk.getXmGhwjGhtjwh());
				gyGdxmPzsJbxx.setGhtjsj(gyGdxmDk.getXmGhwjGhtjDate());
			}
		}
    	return "xmwj";
    }
    
    /**
     * 保存项目文件
     * 
     */
    public String saveXmwj() throws Exception{
    	try {
    		//gdxm
    		GyGdxm gyGdxmOri = baseDao.getById(GyGdxm.class, gyGdxm.getGyId());
			if(null == gyGdxmOri){
				gdxmService.insert(gyGdxm);
			}else if(gyGdxmOri!=null){
				gyGdxmOri.setGdZmj(gyGdxm.getGdZmj());
				baseDao.update(gyGdxmOri);
			}
			//gydk
			GyGdxmDk gyGdxmDkOri = baseDao.getById(GyGdxmDk.class, gyGdxmDk.getDkid());
			if(null == gyGdxmDkOri){
				if(null == gyGdxmDk.getSflp()){
					gyGdxmDk.setSflp(false);
				}
				gyGdxmDkService.insert(gyGdxmDk);
			}else{
				//只更新5个字段
				gyGdxmDkOri.setNsrrDwmc(gyGdxmDk.getNsrrDwmc());
				gyGdxmDkOri.setDkbh(gyGdxmDk.getDkbh());
				gyGdxmDkOri.setTdzl(gyGdxmDk.getTdzl());
				gyGdxmDkOri.setCrjJnsj(gyGdxmDk.getCrjJnsj());
				gyGdxmDkOri.setLyrq(gyGdxmDk.getLyrq());
				baseDao.update(gyGdxmDkOri);
			}
			//pzsjbxx
			GyGdxmPzsJbxx gyGdxmPzsJbxxOri = baseDao.getById(GyGdxmPzsJbxx.class, gyGdxmPzsJbxx.getProId());
			if(null == gyGdxmPzsJbxxOri){
				baseDao.save(gyGdxmPzsJbxx);
			}else{
				baseDao.update(gyGdxmPzsJbxx);
			}
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null,"保存成功！" ));
		} catch (Exception e) {
			e.printStackTrace();
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null,"保存失败！" ));
		}
    	return "none";	
    }

    // Struts calls these two setters before the action method; createWorkFlow writes to the stored
    // response directly.
    public void setServletRequest(HttpServletRequest httpServletRequest) {
        request = httpServletRequest;
    }

    public void setServletResponse(HttpServletResponse httpServletResponse) {
        response = httpServletResponse;
    }

    // These getters and setters let Struts bind request parameters into the fields and let the
    // JSPs read them.
    public String getProid() {
		return proid;
	}

	public void setProid(String proid) {
		this.proid = proid;
	}

	public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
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

	public GyGdxmDk getGyGdxmDk() {
		return gyGdxmDk;
	}

	public void setGyGdxmDk(GyGdxmDk gyGdxmDk) {
		this.gyGdxmDk = gyGdxmDk;
	}

	public GyGdxm getGyGdxm() {
		return gyGdxm;
	}

	public void setGyGdxm(GyGdxm gyGdxm) {
		this.gyGdxm = gyGdxm;
	}

	public GyGdxmPzs getGyGdxmPzs() {
		return gyGdxmPzs;
	}

	public void setGyGdxmPzs(GyGdxmPzs gyGdxmPzs) {
		this.gyGdxmPzs = gyGdxmPzs;
	}

	public GyGdxmBwd getGyGdxmBwd() {
		return gyGdxmBwd;
	}

	public void setGyGdxmBwd(GyGdxmBwd gyGdxmBwd) {
		this.gyGdxmBwd = gyGdxmBwd;
	}

	public String getXzqname() {
		return xzqname;
	}

	public void setXzqname(String xzqname) {
		this.xzqname = xzqname;
	}

	public List<PublicVo> getTdytType() {
		return tdytType;
	}

	public void setTdytType(List<PublicVo> tdytType) {
		this.tdytType = tdytType;
	}

	public List<PublicVo> getTzztxzType() {
		return tzztxzType;
	}

	public void setTzztxzType(List<PublicVo> tzztxzType) {
		this.tzztxzType = tzztxzType;
	}

	public GyCrgyKz getGyCrgyKz() {
		return gyCrgyKz;
	}

	public void setGyCrgyKz(GyCrgyKz gyCrgyKz) {
		this.gyCrgyKz = gyCrgyKz;
	}

	public GyGdxmPzsJbxx getGyGdxmPzsJbxx() {
		return gyGdxmPzsJbxx;
	}

	public void setGyGdxmPzsJbxx(GyGdxmPzsJbxx gyGdxmPzsJbxx) {
		this.gyGdxmPzsJbxx = gyGdxmPzsJbxx;
	}

	public String getXmlx() {
		return xmlx;
	}

	public void setXmlx(String xmlx) {
		this.xmlx = xmlx;
	}


}
