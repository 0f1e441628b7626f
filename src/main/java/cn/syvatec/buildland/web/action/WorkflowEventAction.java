/*
 * Struts 2 action behind the land platform's workflow event URLs. It creates and saves workflow
 * instances through the platform's workflow services and redirects to task or project pages. It
 * deletes a project's business data when its workflow is removed, and runs follow-up work when a
 * workflow finishes, such as SMS notices and register updates. Struts fills the private fields
 * from request parameters through the setters and hands in the servlet request and response, so
 * each public method reads its inputs from fields set before it runs, mostly proid, wdid, busiType
 * and a URL-encoded JSON paramString. Most handlers write their outcome to the response themselves
 * and return "none". createWorkflow, createWorkflowDefault and openCustomWorkFlow instead return
 * view names that @Results maps to JSP pages.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.CsDjkDao;
import cn.syvatec.buildland.dao.ibatis.PlatformDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.dao.ibatis.TddjDao;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.DtshSpb;
import cn.syvatec.buildland.entity.DtshSqb;
import cn.syvatec.buildland.entity.DtshTzs;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmKjgyq;
import cn.syvatec.buildland.entity.GySyqLsytbgSpb;
import cn.syvatec.buildland.entity.GySyqTddjRel;
import cn.syvatec.buildland.entity.GySyqZlspb;
import cn.syvatec.buildland.entity.PhjgXztd;
import cn.syvatec.buildland.entity.TlandBqbzTzs;
import cn.syvatec.buildland.entity.TlandByslTzs;
import cn.syvatec.buildland.entity.TlandJsydysBwd;
import cn.syvatec.buildland.entity.TlandJsydysSqb;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.ConvertToService;
import cn.syvatec.buildland.service.CsDjkService;
import cn.syvatec.buildland.service.GyCrcbbService;
import cn.syvatec.buildland.service.GyGdxmDkService;
import cn.syvatec.buildland.service.GyGdxmGgDkRelService;
import cn.syvatec.buildland.service.GyGdxmJgysService;
import cn.syvatec.buildland.service.GyGdxmService;
import cn.syvatec.buildland.service.NjmjfService;
import cn.syvatec.buildland.service.PhjgService;
import cn.syvatec.buildland.service.TLandJsydysService;
import cn.syvatec.buildland.service.TdsyqService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.FileUtil;
import cn.syvatec.buildland.utils.GeometryOperationUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;
import cn.syvatec.buildland.web.action.word.PlatformUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.plat.service.SysCalendarService;
import com.gtis.plat.service.SysSmsService;
import com.gtis.plat.service.SysTaskService;
import com.gtis.plat.service.SysUserService;
import com.gtis.plat.service.SysWorkFlowDefineService;
import com.gtis.plat.service.SysWorkFlowInstanceService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfActivityVo;
import com.gtis.plat.vo.PfBusinessVo;
import com.gtis.plat.vo.PfOrganVo;
import com.gtis.plat.vo.PfRoleVo;
import com.gtis.plat.vo.PfSmsVo;
import com.gtis.plat.vo.PfTaskVo;
import com.gtis.plat.vo.PfUserVo;
import com.gtis.plat.vo.PfWorkFlowDefineVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.vo.SjdVo;
import com.gtis.plat.vo.UserInfo;
import com.gtis.plat.wf.WorkFlowInfo;
import cn.syvatec.buildland.web.util.SessionUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Maps the three view names returned by createWorkflow, createWorkflowDefault and
 * openCustomWorkFlow to their JSP pages; the other handlers return "none" after writing the
 * response, or whatever PublicUtil.returnAjaxResponse gives.
 */
@Results(
        {@Result(name = "success", location = "/common/jsp/createWorkFlow.jsp"),
                @Result(name = "createWorkFlowDefault", location = "/common/jsp/createWorkFlowDefault.jsp"),
                @Result(name = "customWorkFlow", location = "/common/jsp/createWorkFlowCustom.jsp")
        }
)

public class WorkflowEventAction implements ServletRequestAware, ServletResponseAware {
    // Used only to log SMS send failures in finishWorkFlowSendMsg; other failures go to
    // printStackTrace or System.out.
    private Logger logger = Logger.getLogger(getClass().getName());
    @Autowired
    BaseDao baseDao;
    @Autowired
    private PublicDao publicDao;
    @Autowired
    private PlatformDao platformDao;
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
    GyGdxmDkService gyGdxmDkService;
    @Autowired
    PhjgService phjgService;

    // A second PlatformDao reference, used by deleteWorkFlow and finishWorkFlowSendMsg for the
    // SjdVo delete and lookup keyed by PROID, passing a null statement name.
    @Autowired
    private PlatformDao sjdDaoImpl;
    @Autowired
    private TddjDao tddjDao;
    // Runs the update_S_SJ_GDBGSHB statement in the csdj step of deleteWorkFlow.
    @Autowired
    CsDjkDao csDjkIbatisDao;
    @Autowired
    ConvertToService convertToService;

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
    private SysSmsService sysSmsService;//短信
    // Turns a start date plus a time limit into a due date and counts working hours between two
    // dates, for getOverTime, updateOverTime and updateOverTimeWF.
    @Resource
    @Qualifier("SysCalendarService")
    private SysCalendarService sysCalendarService;//工作日
    // Activity and task lookups and task due-time updates for updateOverTime.
    @Resource
    @Qualifier("TaskService")
    private SysTaskService taskService;

    @Autowired
    CsDjkService csDjkService;
    // Request and response are injected by Struts through setServletRequest and setServletResponse
    // before a handler runs; most handlers write their reply to response directly.
    private HttpServletRequest request;
    private HttpServletResponse response;
    // URL-encoded input: a JSON object for saveWorkFlow, saveCustomWorkFlow, printSealImg,
    // initPrintFr3File and updateWorkflowInfo, or a plain project id for execute.
    private String paramString;
    // Holds "true" or "false"; several handlers set it but write only message to the response.
    private String result;//true,false
    private String message;
    // Project id that keys the workflow instance and the business tables; createWorkflow and
    // createWorkflowDefault overwrite it with a fresh UUID.
    private String proid;
    private String busiType;
    private String busiTypeName;
    private String tableName;
    // Instance prepared for the create pages or built for saving; createTddjWF uses a local
    // instance of the same name instead of this field.
    private PfWorkFlowInstanceVo intanceVo;
    // Priority labels keyed "1" to "3" for the create pages; updateWorkFlowRemark reuses the field
    // as its JSON reply.
    private HashMap proMap;
    // Task id chosen after an instance is created, or found by execute; the create pages clear it
    // to an empty string.
    private String taskid;
    private String activityid;
    private String wdid;
    private String userid;
    private String wdno;
    private String workFlowName;
    private String businessName;
    private String userName;
    private String organName;
    private String sbId;
    // When equal to "csdj", deleteWorkFlow also resets the register status of the plots linked to
    // proid.
    private String csDjType;
    // Optional type passed to deleteWorkFlowPhjg; when blank, its two xcLx-scoped deletes are
    // skipped.
    private String xcLx;
    @Autowired
    GyGdxmGgDkRelService gyGdxmGgDkRelService;
    // Target activity definition ids that checkRoleTurn compares against; both are request
    // parameters.
    private String gdId ;
    private  String clId;
    /**
     * 工作流处理入口
     *
     * @return
     * @throws Exception
     */
    public String execute() throws Exception {
        String url = "";
        // Falls back to the proid field, so callers may pass the project id under either name.
        if (StringUtils.isBlank(paramString))
            paramString = proid;
        if (StringUtils.isNotBlank(paramString)) {
            // The decoded local shadows the proid field, which keeps the raw value.
            String proid = URLDecoder.decode(paramString, "utf-8");
            try {
                // Chooses the target page in order: a task from getTaskIdByProid opens
                // taskoverhandle, otherwise a task from getAllTaskIdByProid opens taskhandle,
                // otherwise the project page opens by proid.
                taskid = PublicUtil.getTaskIdByProid(proid);
                if (StringUtils.isNotBlank(taskid))
                    url = "/platform/taskoverhandle.action?taskid=" + taskid;
                else {
                    taskid = PublicUtil.getAllTaskIdByProid(proid);
                    if (StringUtils.isNotBlank(taskid))
                        url = "/platform/taskhandle.action?taskid=" + taskid;
                    else url = "/platform/projecthandle.action?proid=" + proid;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // url stays empty when no id was given or a lookup threw; returning "none" keeps Struts
        // from rendering a result after the redirect.
        response.sendRedirect(url);
        return "none";
    }

    /**
     * 以下方法可公用,工作流创建与保存
     *
     * @return
     * @throws Exception
     */
    public String createWorkflow() throws Exception {
        try {
            // Labels for the priority choices on the create page; the prepared instance defaults
            // to "1".
            proMap = new HashMap();
            proMap.put("1", "普通");
            proMap.put("2", "紧急");
            proMap.put("3", "特急");
            // A new project id is generated on every call and nothing is persisted here;
            // saveWorkFlow creates the real instance from the proid it receives.
            proid = UUIDGenerator.generate();
            // Both wdid and busiType must be non-blank; otherwise the page gets only proMap and
            // proid, and no instance is built.
            if (StringUtils.isNotBlank(wdid) && StringUtils.isNotBlank(busiType)) {
                PfWorkFlowDefineVo workFlowDefineVo = sysWorkFlowDefineService.getWorkFlowDefine(wdid);
                workFlowName = workFlowDefineVo.getWorkflowName();
                intanceVo = new PfWorkFlowInstanceVo();
                intanceVo.setWorkflowDefinitionId(wdid);
                intanceVo.setWorkflowIntanceId(proid);
                intanceVo.setProId(proid);
                intanceVo.setRemark("");
                // Time limit and name come from the definition, so a definition lookup that yields
                // null throws here and the catch leaves the page without an instance.
                intanceVo.setTimeLimit(workFlowDefineVo.getTimeLimit());
                intanceVo.setPriority("1");
                intanceVo.setWorkflowIntanceName("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared so the create page starts without a task.
        taskid = "";
        return "success";
    }

    // Same as createWorkflow, but also fills businessName from the definition's business, the
    // create time, and the current user's id, name and first organ name for the default create
    // page.
    public String createWorkflowDefault() throws Exception {
        try {
            proMap = new HashMap();
            proMap.put("1", "普通");
            proMap.put("2", "紧急");
            proMap.put("3", "特急");
            proid = UUIDGenerator.generate();
            if (StringUtils.isNotBlank(wdid) && StringUtils.isNotBlank(busiType)) {
                PfWorkFlowDefineVo workFlowDefineVo = sysWorkFlowDefineService.getWorkFlowDefine(wdid);
                PfBusinessVo businessVo = sysWorkFlowDefineService.getBusiness(workFlowDefineVo.getBusinessId());
                businessName = businessVo.getBusinessName();
                workFlowName = workFlowDefineVo.getWorkflowName();
                intanceVo = new PfWorkFlowInstanceVo();
                intanceVo.setWorkflowDefinitionId(wdid);
                intanceVo.setWorkflowIntanceId(proid);
                intanceVo.setProId(proid);
                intanceVo.setRemark("");
                intanceVo.setTimeLimit(workFlowDefineVo.getTimeLimit());
                intanceVo.setPriority("1");
                intanceVo.setWorkflowIntanceName("");
                intanceVo.setCreateTime(CalendarUtil.getCurHMSDate());
                UserInfo userInfo = SessionUtil.getCurrentUser();
                userid = userInfo.getId();
                userName = userInfo.getUsername();
                // Only the user's first organ is shown; a user with no organ leaves organName
                // null.
                if (userInfo.getLstOragn() != null && userInfo.getLstOragn().size() > 0)
                    organName = ((PfOrganVo) userInfo.getLstOragn().get(0)).getOrganName();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        taskid = "";
        return "createWorkFlowDefault";
    }

    // Creates the workflow instance for proid from the JSON in paramString (keys proname,
    // createTime, remark, priority, timeLimit) and replies with JSON holding result, msg and
    // taskid. Unless proid, busiType and paramString are all non-blank, nothing is created and the
    // reply keeps result "false" with the failure message.
    public String saveWorkFlow() throws Exception {
        message = "操作失败！";
        result = "false";
        if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(busiType) && StringUtils.isNotBlank(paramString)) {
            String jsonParam = URLDecoder.decode(paramString, "utf-8");
            HashMap<String, String> paramObj = (HashMap<String, String>) JSONUtil.deserialize(jsonParam);
            intanceVo = new PfWorkFlowInstanceVo();
            intanceVo.setWorkflowDefinitionId(wdid);
            intanceVo.setWorkflowIntanceId(proid);
            intanceVo.setProId(proid);
            // A userid from the request wins; the session user is used only when it is blank.
            if (StringUtils.isBlank(userid))
                userid = SessionUtil.getCurrentUserId();
            intanceVo.setCreateUser(userid);
            String proname = "";
            if (StringUtils.isNotBlank(paramObj.get("proname")))
                proname = intanceVo.getWorkflowIntanceName();
            intanceVo.setWorkflowIntanceName(paramObj.get("proname"));
            // A blank createTime means now; otherwise CalendarUtil.formatDate parses the given
            // text.
            if (StringUtils.isBlank(paramObj.get("createTime")))
                intanceVo.setCreateTime(CalendarUtil.getCurHMSDate());
            else
                intanceVo.setCreateTime(CalendarUtil.formatDate(paramObj.get("createTime")));
            // Remark, priority and timeLimit are set only when given, so absent ones stay unset on
            // this freshly built instance.
            if (StringUtils.isNotBlank(paramObj.get("remark")))
                intanceVo.setRemark(paramObj.get("remark"));
            if (StringUtils.isNotBlank(paramObj.get("priority")))
                intanceVo.setPriority(paramObj.get("priority"));
            if (StringUtils.isNotBlank(paramObj.get("timeLimit")))
                intanceVo.setTimeLimit(String.valueOf(paramObj.get("timeLimit")));
            // The platform creates the instance and its first tasks; getTargetTasks lists the
            // tasks it produced.
            WorkFlowInfo infoObj = workFlowService.createWorkFlowInstance(intanceVo, userid);
            // Prefers the task assigned to the saving user, so the reply opens that user's own
            // task.
            for (PfTaskVo taskVo : infoObj.getTargetTasks()) {
                if (taskVo.getUserVo().getUserId().equals(userid)) {
                    taskid = taskVo.getTaskId();
                    break;
                }
            }
            // Falls back to the first target task when none belongs to the user; with no target
            // tasks, taskid keeps its earlier value.
            if (taskid == null || taskid.equals("")) {
                for (Iterator iterator = infoObj.getTargetTasks().iterator(); iterator.hasNext(); ) {
                    PfTaskVo taskVo = (PfTaskVo) iterator.next();
                    taskid = taskVo.getTaskId();
                    break;
                }
            }
            try {
                message = "";
                result = "true";
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
        // The reply is also echoed to standard output.
        HashMap resultObj = new HashMap();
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

    // Deletes the data tied to proid in a fixed order: shapes and survey bounds, the SjdVo record,
    // the general land-supply and farmland-link tables, then the tables of the business type. An
    // exception stops the remaining steps and the reply is the failure message; on success the
    // reply body is empty.
    public String deleteWorkFlow() throws Exception {
        message = "操作失败！";
        result = "false";
        if (StringUtils.isNotBlank(proid)) {
            try {
                //通用删除规划范围线，初测界址点，调绘资料
                GeometryOperationUtil.delGeometry(proid, null);
                blSurveyBoundService.delete(proid);
                HashMap param = new HashMap();
                param.put("PROID", proid);
                sjdDaoImpl.deleteObjectByIbatisStr(param, null);
                // The instance is looked up only to derive busiType from configuration when the
                // caller gave none; with no instance and no busiType, only the general deletes
                // run.
                PfWorkFlowInstanceVo instanceVo = sysWorkFlowInstanceService.getWorkflowInstanceByProId(proid);
                if (instanceVo != null && StringUtils.isBlank(busiType))
                    busiType = PublicUtil.getBusiTypeByConfig(proid);
                //通用数据删除
                gyGdxmDkService.deleteBzcrfaByProid(proid);
                gyGdxmDkService.deleteDkjgtlqrByProid(proid);
                gyGdxmDkService.deleteDccrfaByProid(proid);
                gyGdxmDkService.deleteZpgByProid(proid);
                gyGdxmDkService.deleteHtscByProid(proid);
                gyGdxmDkService.deleteYdpzsByProid(proid);
                gyGdxmDkService.deleteBgsrrByProid(proid);
                //耕地信息
                phjgService.deleteGyGdxmKjgyqByProid(proid);
                phjgService.deleteXztdByProid(proid);
                phjgService.deletePhjgGdxmRelByProid(proid);
                // At most one branch runs per busiType; an unlisted type deletes nothing more.
                if (StringUtils.isNotBlank(busiType)) {
                    if (busiType.equals("workflow_ys")) {
                        GeometryOperationUtil.delGeometry(proid, "tdlyghhx");
                        tLandJsydysService.delete(proid);
                    } else if (busiType.equals("workflow_dk")) {
                        GeometryOperationUtil.delGeometry(proid, "tdlyghhx");
                        blBuildlanditemService.delete(proid);
                    } else if (busiType.equals("workflow_pc")) {
                        blProjBuildService.deleteBlProjBuild(proid);
                    } else if (busiType.equals("workflow_gd")) {
                        gyGdxmService.deleteWork(proid);
                    } else if (busiType.equals("workflow_churang")) {
                        GeometryOperationUtil.delGeometry(proid, "tdlyghhx");
                        gyCrcbbService.delete(proid);
                    } else if (busiType.equals("workflow_huabo")) {
                        GeometryOperationUtil.delGeometry(proid, "tdlyghhx");
                        gyCrcbbService.deleteHuabo(proid);
                    } else if (busiType.equals("workflow_tdsyq_zl")) {
                        tdsyqService.deleteSyqZlspb(proid);
                    } else if (busiType.equals("workflow_tdsyq_cbb")) {
                        tdsyqService.deleteSyqCbb(proid);
                    } else if (busiType.equals("workflow_tdsyq_lsytbg")) {
                        tdsyqService.deleteSyqLsytbgSpb(proid);
                    } else if (busiType.equals("workflow_njmjf")) {
                        njmjfService.deleteNjmjfAllByProid(proid);
                    } else if(busiType.equals("workflow_kjgyq")){
                        baseDao.delete(GyGdxmKjgyq.class, proid);
                    } else if (!busiType.equals("workflow_jgys") && busiType.equals("workflow_xztd")) {
                        baseDao.delete(PhjgXztd.class, proid);
                    }


                    // The csdj step sits inside the busiType check, so it runs only when busiType
                    // was given or derived.
                    if(StringUtils.equals(csDjType, "csdj")) {
                        System.out.println("---工作流删除事件start---");
                        //根据宗ID查询项目
                        List<GyGdxmDk> dkList = gyGdxmGgDkRelService.findGyGdxmDkListByGgid(proid);
                        if(dkList==null){
                            dkList = new ArrayList<GyGdxmDk>();
                        }
                        //添加主地块
                        GyGdxmDk gyGdxmDk = baseDao.getById(GyGdxmDk.class,proid);
                        dkList.add(gyGdxmDk);

                        for(int i=0;i<dkList.size();i++){
                            GyGdxmDk tempVo = dkList.get(i);
                            if(tempVo!=null && StringUtils.isNotBlank(tempVo.getXmbh())){
                                System.out.println("项目编号"+tempVo.getXmbh());
                                HashMap map = new HashMap();
                                // Sets XMZT to "2" in the register for each project number, also
                                // passing TDZL when the plot has one. Example: a linked plot with
                                // number A plus a main plot with number B give two updates, one
                                // per number.
                                map.put("XMZT", "2");
                                map.put("XMBH", tempVo.getXmbh());
                                if(StringUtils.isNotBlank(tempVo.getTdzl())) {
                                    map.put("TDZL", tempVo.getTdzl());
                                }
                                csDjkIbatisDao.updateObjectByIbatisStr(map, "update_S_SJ_GDBGSHB");
                            }
                        }

                        System.out.println("---工作流删除事件end---");
                    }
                }
                message = "";
                result = "true";
            } catch (Exception e) {
                // Any failure leaves message at the failure text, which is what the caller
                // receives.
                result = "false";
                e.printStackTrace();
            }
        }
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        // Only message is written, so the caller reads success as an empty body.
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }

    // Deletes the farmland-link data for proid, preceded by the two xcLx-scoped deletes when xcLx
    // is given; the reply body is empty on success and the failure message otherwise.
    public String deleteWorkFlowPhjg() throws Exception {
        message = "操作失败！";
        result = "false";
        if (StringUtils.isNotBlank(proid)) {
            try {
                if(StringUtils.isNotBlank(xcLx)){
                    System.out.println("xcLx不为空");
                    phjgService.deletePhjgXmjcxxByProid(proid, xcLx);
                    phjgService.deletePhjgGzzlbByProid(proid,xcLx);
                }

                //耕地信息
                phjgService.deleteGyGdxmKjgyqByProid(proid);
                phjgService.deleteXztdByProid(proid);
                phjgService.deletePhjgGdxmRelByProid(proid);
                message = "";
                result = "true";
            } catch (Exception e) {
                result = "false";
                e.printStackTrace();
            }
        }
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }

    /**
     * 只判断工作流是否存在，不判断是否做过任何处理
     *
     * @return
     * @throws Exception
     */
    public String checkWorkFlowExist() throws Exception {
        // Result is "true" only when the instance, its definition and that definition's business
        // all resolve; any missing link leaves "false". As a side effect, wdid is set to the
        // instance's definition id.
        result = "false";
        if (StringUtils.isNotBlank(proid)) {
            PfWorkFlowInstanceVo instanceVo = sysWorkFlowInstanceService.getWorkflowInstanceByProId(proid);
            if (instanceVo != null) {
                wdid = instanceVo.getWorkflowDefinitionId();
                if (StringUtils.isNotBlank(wdid)) {
                    PfWorkFlowDefineVo workFlowDefineVo = sysWorkFlowDefineService.getWorkFlowDefine(wdid);
                    if (workFlowDefineVo != null) {
                        PfBusinessVo businessVo = sysWorkFlowDefineService.getBusiness(workFlowDefineVo.getBusinessId());
                        if (businessVo != null)
                            result = "true";
                    }
                }
            }
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    // Same redirect as execute.
    public String openManage() throws Exception {
        return execute();
    }

    //自动创建登记工作 用在 土地变更登记例如：租赁、用途
    public String createTddjWF() throws Exception {
        //变更登记
        String bgdjWfid = "8AEBAE475C86464FA1C5E7A5E3571C03";
        // Starts a registration workflow linked to the source project proid. The default
        // definition id is replaced when the source workflow's name contains 租赁 or 用途; the 租赁 test
        // comes first, so a name containing both picks that definition.
        String workflowName = PlatformHelper.getWorkflowDefineNameByProId(proid);
        if (StringUtils.isNotBlank(workflowName)) {
            if (workflowName.indexOf("租赁") > -1)
                bgdjWfid = "A0187EB38FF04CD3A34B4074562BE854";
            else if (workflowName.indexOf("用途") > -1)
                bgdjWfid = "84B01134248740D1BD6D7EB8231FCF0A";
        }
        message = "操作失败！";
        result = "false";
        if (StringUtils.isNotBlank(proid)) {
            GySyqLsytbgSpb lsytbgSpb = baseDao.getById(GySyqLsytbgSpb.class, proid);
            String tdzh = "";
            String zdh = "";
            if (lsytbgSpb != null) {
                tdzh = lsytbgSpb.getTdzh();
                zdh = lsytbgSpb.getZdh();
            } else {
                GySyqZlspb zlspb = baseDao.getById(GySyqZlspb.class, proid);
                if (zlspb != null) {
                    tdzh = zlspb.getTdZh();
                    zdh = zlspb.getZdh();
                }
            }
            // ttId is generated outside the try so the catch can delete the relation row by it.
            String ttId = UUIDGenerator.generate();
            try {
                //新建工作
                String proname = PlatformHelper.getProNameByProId(proid);
                String tddjProid = UUIDGenerator.generate();
                // The relation linking the new registration proid to the source proid is saved
                // before the instance exists; if creating the instance fails, the catch deletes it
                // again.
                GySyqTddjRel rel = new GySyqTddjRel();
                rel.setTtId(ttId);
                rel.setTddjId(tddjProid);
                rel.setTdsyqId(proid);
                baseDao.save(rel);
                PfWorkFlowDefineVo workFlowDefineVo = sysWorkFlowDefineService.getWorkFlowDefine(bgdjWfid);
                PfWorkFlowInstanceVo intanceVo = new PfWorkFlowInstanceVo();
                intanceVo.setWorkflowDefinitionId(bgdjWfid);
                intanceVo.setWorkflowIntanceId(tddjProid);
                intanceVo.setProId(tddjProid);
                // userid comes only from the request here, with no session fallback as in
                // saveWorkFlow.
                intanceVo.setCreateUser(userid);
                intanceVo.setWorkflowIntanceName(proname);
                intanceVo.setCreateTime(CalendarUtil.getCurHMSDate());
                intanceVo.setTimeLimit(workFlowDefineVo.getTimeLimit());
                intanceVo.setPriority("1");
                WorkFlowInfo infoObj = workFlowService.createWorkFlowInstance(intanceVo, userid);
                // Same task choice as saveWorkFlow: the user's own task first, else the first
                // target task.
                for (PfTaskVo taskVo : infoObj.getTargetTasks()) {
                    if (taskVo.getUserVo().getUserId().equals(userid)) {
                        taskid = taskVo.getTaskId();
                        break;
                    }
                }
                if (taskid == null || taskid.equals("")) {
                    for (Iterator iterator = infoObj.getTargetTasks().iterator(); iterator.hasNext(); ) {
                        PfTaskVo taskVo = (PfTaskVo) iterator.next();
                        taskid = taskVo.getTaskId();
                        break;
                    }
                }

                message = "";
                result = "true";

            } catch (Exception e) {
                System.out.println(e.getMessage());
                baseDao.delete(GySyqTddjRel.class, ttId);
            }
        }
        // Only message is sent; the new taskid stays in the field.
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }

    /**
     * 公用方法，工作流结束给项目代办人发送短信
     *
     * @return
     * @throws Exception
     */
    public String finishWorkFlowSendMsg() throws Exception {
        // Starts as success with an empty message, so the reply body is empty whether or not any
        // SMS was sent; errors are only printed.
        message = "";
        result = "true";
        if (StringUtils.isNotBlank(proid)) {
            try {
                String wfName = PublicUtil.getWorkflowNameByProid(proid);
                HashMap param = new HashMap();
                param.put("PROID", proid);
                // The SjdVo record is read by PROID from the platform DAO first, and from
                // get_TBL_SJD in tddjDao only when the first returns null.
                SjdVo sjdVo = (SjdVo) sjdDaoImpl.getObjectByIbatisStr(param, null);
                if (sjdVo == null) {
                    sjdVo = (SjdVo) tddjDao.getObjectByIbatisStr(param, "get_TBL_SJD");
                }
                // A notice is sent only when the record has both a contact name (sjd_jjr) and
                // phone numbers (sjd_lxdh).
                if (sjdVo != null && StringUtils.isNotBlank(sjdVo.getSjd_jjr()) && StringUtils.isNotBlank(sjdVo.getSjd_lxdh())) {
                    String content = sjdVo.getSjd_jjr() + "：您办理的[" + wfName + "]项目完成，请近日来我单位办理手续。";
                    List<String> nos = new ArrayList<String>();
                    // Numbers are separated by ';' and kept only when non-empty and numeric.
                    // Example: "123;ab;" splits into "123" and "ab", and only "123" is kept.
                    String[] phoneList = sjdVo.getSjd_lxdh().trim().split(";");
                    for (int i = 0; i < phoneList.length; i++) {
                        if (!phoneList[i].toString().equals("") && CommonUtil.isNumeric(phoneList[i])) {
                            nos.add(phoneList[i]);
                        }
                    }
                    if (nos != null && nos.size() > 0) {
                        List<PfSmsVo> smsList = new ArrayList<PfSmsVo>();
                        for (String no : nos) {
                            if (StringUtils.isNotBlank(no)) {
                                PfSmsVo sms = new PfSmsVo();
                                sms.setMobileNo(no);
                                sms.setSendDate(new Date(System.currentTimeMillis()));
                                // The message text passes through URLDecoder.decode before it is
                                // set.
                                sms.setContent(URLDecoder.decode(content, "utf-8"));
                                sms.setReceive(no);
                                // Sender is the name of the user given by userid when that user
                                // has one, else PlatformHelper.getGTZYJ().
                                if (StringUtils.isNotBlank(userid)) {
                                    PfUserVo userVo = sysUserService.getUserVo(userid);
                                    if (userVo != null && StringUtils.isNotBlank(userVo.getUserName())) {
                                        sms.setSender(userVo.getUserName());
                                    }
                                }
                                if (StringUtils.isBlank(sms.getSender())) {
                                    sms.setSender(PlatformHelper.getGTZYJ());
                                }
                                smsList.add(sms);
                            }
                        }
                        StringBuilder receive = new StringBuilder();
                        // Sends one message per number with a 100 ms pause after each; a failed
                        // send is logged and the loop goes on. receive gathers the numbers
                        // comma-separated.
                        for (int j = 0; j < smsList.size(); j++) {
                            if (j != 0) receive.append(",");
                            receive.append(smsList.get(j).getReceive());
                            try {
                                smsList.get(j).setSmsId(sysSmsService.sendMsg(smsList.get(j)));
                            } catch (Exception e) {
                                e.printStackTrace();
                                logger.error("发送失败!");
                            }
                            java.lang.Thread.sleep(100);
                        }
                        smsList.get(0).setReceive(receive.toString());
                        message = "";
                        result = "true";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }

    /**
     * 工作流结束，更新登记库批次信息
     *
     * @return
     * @throws Exception
     */
    public String finishWorkFlowUpdateDjkKcdjPcxx() throws Exception {
        // Delegates to csDjkService.updateKcdjPcxx; message stays empty on every path, so the
        // reply body is empty whether or not the update throws.
        message = "";
        result = "true";
        if (StringUtils.isNotBlank(proid)) {
            try {
                csDjkService.updateKcdjPcxx(proid);
                message = "";
                result = "true";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }

    /**
     * 工作流结束，更新登记库数据
     *
     * @return
     * @throws Exception
     */
    public String finishWorkFlowUpdateDjkGdkjXmxx() throws Exception {
        // Delegates to csDjkService.updateGdkjXmxx; as in the previous handler, the reply body is
        // empty whether or not it throws.
        message = "";
        result = "true";
        if (StringUtils.isNotBlank(proid)) {
            try {
                csDjkService.updateGdkjXmxx(proid);
                message = "";
                result = "true";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }

    // Streams a seal image named by the JSON in paramString (keys filename and filetype); with no
    // paramString, the response is left untouched.
    public String printSealImg() throws Exception {
        if (StringUtils.isNotBlank(paramString)) {
            String jsonParam = URLDecoder.decode(paramString, "utf-8");
            HashMap<String, String> fileMap = (HashMap<String, String>) JSONUtil.deserialize(jsonParam);
            buildImgDataStream(fileMap.get("filename"), fileMap.get("filetype"));
        }
        return "none";
    }

    /**
     * 生成章的流数据（通过ImageIO读写图片）
     *
     * @param filename
     * @param filetype
     * @throws Exception
     */
    private void buildImgDataStream(String filename, String filetype) throws Exception {
        try {
            // Headers are set before the file is checked, so a missing or refused file still gives
            // an empty image response; the download name is the current time in milliseconds.
            response.setContentType("image/" + filetype);
            response.setHeader("Content-Disposition", "attachment; filename=" + String.valueOf(Calendar.getInstance().getTimeInMillis()));
            String dirPath = FileUtil.getEgovHomePath("buildland/seal");
            if (StringUtils.isNotBlank(filename) && StringUtils.isNotBlank(filetype)) {
                // The file is <seal dir>/<filename>.<filetype>, served only if it exists and its
                // canonical path lies inside the seal directory, so a name such as ../x is
                // refused.
                File file = new File(dirPath + "/" + filename + "." + filetype);
                if (file.exists() && isInsideDir(new File(dirPath), file)) {
                    // ImageIO decodes the image and re-encodes it in filetype; nothing is written
                    // when ImageIO has no writer for that format.
                    BufferedImage image = ImageIO.read(file);
                    ImageIO.write(image, filetype, response.getOutputStream());
                } else {
                    System.out.println("文件名称和格式为空！");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Compares canonical paths, which resolve '..' and symbolic links. The separator is appended
    // so a sibling with a longer name does not match: for base /x/seal, the file /x/seal2/a.png
    // does not start with /x/seal/ and is refused.
    private boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        if (!base.endsWith(File.separator))
            base = base + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    private boolean isLocalPath(String url) {
        String u = StringUtils.deleteWhitespace(StringUtils.defaultString(url)).replace('\\', '/');
        if (u.startsWith("//"))
            return false;
        int colon = u.indexOf(':');
        return colon < 0 || (StringUtils.indexOfAny(u, "/?#") >= 0 && StringUtils.indexOfAny(u, "/?#") < colon);
    }

    public String initPrintFr3File() throws Exception {
        // The failure message naming the print template folder stays unless FileUtil.buildFr3File
        // returns true for the fr3Dir and fr3Name given in the JSON.
        message = "模板处理失败，请检查【" + AppConfig.getEgovHome() + "conf/buildland/print】下是否有该模板！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(paramString)) {
                String jsonParam = URLDecoder.decode(paramString, "utf-8");
                HashMap<String, String> fileMap = (HashMap<String, String>) JSONUtil.deserialize(jsonParam);
                if (FileUtil.buildFr3File(fileMap.get("fr3Dir"), fileMap.get("fr3Name"), request)) {
                    message = "操作成功！";
                    result = "true";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 生成章的流数据（直接输出文件字节）
     *
     * @param filename
     * @param filetype
     * @throws Exception
     */
    private void buildImgDataStream1(String filename, String filetype) throws Exception {
        // Same lookup and path check as buildImgDataStream, but copies the file bytes unchanged
        // instead of re-encoding them, with the buffer sized by available().
        try {
            response.setContentType("image/" + filetype);
            response.setHeader("Content-Disposition", "attachment; filename=" + String.valueOf(Calendar.getInstance().getTimeInMillis()));
            String dirPath = FileUtil.getEgovHomePath("buildland/seal");
            if (StringUtils.isNotBlank(filename) && StringUtils.isNotBlank(filetype)) {
                File file = new File(dirPath + "/" + filename + "." + filetype);
                if (file.exists() && isInsideDir(new File(dirPath), file)) {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    int i = fileInputStream.available();//获得图片大小
                    byte[] data = new byte[i];
                    fileInputStream.read(data);//读到data数组中
                    fileInputStream.close();
                    OutputStream out = response.getOutputStream();
                    out.write(data);
                    out.close();
                } else {
                    System.out.println("文件名称和格式为空！");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 以下方法需要单独定义
     * 工作流生成，或是更新关联表语句不一样的，需要具体业务自定义
     *
     * @return
     * @throws Exception
     */
    public String deleteYsWorkFlow() throws Exception {
        // Deletes the listed tables keyed by proid, then asks the service at qlyg.url to delete
        // its records for the same proid through convertToService. A failure in any step skips the
        // rest, including the remote call, and the reply is the failure message.
        message = "操作失败！";
        result = "false";
        if (StringUtils.isNotBlank(proid)) {
            try {
                baseDao.delete(TlandJsydysBwd.class, proid);
                baseDao.delete(TlandJsydysSqb.class, proid);
                publicDao.deleteObjectAndForeignTable(proid);
                baseDao.delete(TlandByslTzs.class, proid);
                baseDao.delete(TlandBqbzTzs.class, proid);
                String qlygDelUrl = AppConfig.getProperty("qlyg.url") + "/buildlandQlyg!deleteAllQlyg.action?proid=" + proid;
                convertToService.convertToUrl(qlygDelUrl);
                message = "";
                result = "true";
            } catch (Exception e) {
                result = "false";
                e.printStackTrace();
            }
        }
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }

    // Same pattern as deleteYsWorkFlow for the Dtsh tables: local rows first, then the remote qlyg
    // delete, with an empty reply body on success.
    public String deleteWorkFlowDtsh() throws Exception {
        message = "操作失败！";
        result = "false";
        if (StringUtils.isNotBlank(proid)) {
            try {
                publicDao.deleteObjectAndForeignTable(proid);
                baseDao.delete(TlandByslTzs.class, proid);
                baseDao.delete(TlandBqbzTzs.class, proid);
                baseDao.delete(DtshSpb.class, proid);
                baseDao.delete(DtshTzs.class, proid);
                baseDao.delete(DtshSqb.class, proid);
                String qlygDelUrl = AppConfig.getProperty("qlyg.url") + "/buildlandQlyg!deleteAllQlyg.action?proid=" + proid;
                convertToService.convertToUrl(qlygDelUrl);
                message = "";
                result = "true";
            } catch (Exception e) {
                result = "false";
                e.printStackTrace();
            }
        }
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }

    /**
     * 更新工作的重要信息
     *
     * @return
     * @throws Exception
     */
    public String updateWorkflowInfo() throws Exception {
        // Updates only the fields given in the JSON: remark and name each go through their own
        // service call, and only when non-blank. Result becomes "true" once the JSON parses to a
        // map, whether or not an instance exists for proid.
        message = "操作失败！";
        result = "false";
        if (StringUtils.isNotBlank(paramString) && StringUtils.isNotBlank(proid)) {
            try {
                // paramString is overwritten with its decoded form.
                paramString = URLDecoder.decode(paramString, "utf-8");
                HashMap param = (HashMap) JSONUtil.deserialize(paramString);
                if (param != null) {
                    PfWorkFlowInstanceVo instanceVo = sysWorkFlowInstanceService.getWorkflowInstanceByProId(proid);
                    if (instanceVo != null) {
                        if (param.get("remark") != null && StringUtils.isNotBlank(param.get("remark").toString())) {
                            instanceVo.setRemark(param.get("remark").toString());
                            sysWorkFlowInstanceService.updateWorkFlowInstanceRemark(instanceVo);
                        }
                        if (param.get("name") != null && StringUtils.isNotBlank(param.get("name").toString())) {
                            instanceVo.setWorkflowIntanceName(param.get("name").toString());
                            sysWorkFlowInstanceService.updateWorkFlowIntanceName(instanceVo);
                        }
                    }
                    message = "操作成功";
                    result = "true";
                }
            } catch (Exception e) {
                result = "false";
                e.printStackTrace();
            }
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    /**
     * 跳转关联工作流所在页面
     *
     * @return
     * @throws Exception
     */
    @SuppressWarnings("rawtypes")
    public String openRelWorkflowPage() throws Exception {
        // Redirects to a page of the workflow related to proid. Every request parameter except url
        // and proid is forwarded as "&name=value", and the related project's proid is appended
        // last.
        if (StringUtils.isNotBlank(proid)) {
            String urlString = "";
            String paramStr = "";
            Map paramMap = request.getParameterMap();
            if (paramMap != null) {
                urlString = request.getParameter("url");
                Iterator i = paramMap.keySet().iterator();
                while (i.hasNext()) {
                    Object obj = i.next();
                    // Only the first value of each parameter is forwarded, since getParameter
                    // returns the first.
                    if (paramMap.get(obj) != null && !StringUtils.equalsIgnoreCase(obj.toString(), "url") && !StringUtils.equalsIgnoreCase(obj.toString(), "proid"))
                        paramStr = paramStr + "&" + obj + "=" + request.getParameter(obj.toString());
                }
            }
            System.out.println(urlString);
            System.out.println(paramStr);
            String oldProid = null;
            // Takes the first related instance listed by getWorkFlowRelList; oldProid stays null
            // when proid has no instance or no relation.
            PfWorkFlowInstanceVo curWfInstanceVo = PlatformHelper.getSysWorkFlowInstanceService().getWorkflowInstanceByProId(proid);
            if (curWfInstanceVo != null) {
                List<PfWorkFlowInstanceVo> pfWorkFlowInstanceVoList = PlatformHelper.getSysWorkFlowInstanceRelService().getWorkFlowRelList(proid);
                int i = 0;
                if (i < pfWorkFlowInstanceVoList.size()) {
                    oldProid = pfWorkFlowInstanceVoList.get(i).getProId();
                }
            }
            //调用urlconfig 中的配置地址
            urlString = StringUtils.replace(urlString, "proid", "unuseid");
            boolean configured = false;
            // A URL of the form ${key}rest is resolved through configuration: with key k set to
            // value V, "${k}/x.action" becomes V followed by "/x.action". configured is true only
            // when the key maps to a non-blank value.
            if (StringUtils.contains(urlString, "${") && StringUtils.contains(urlString, "}")) {
                String projUrl = StringUtils.substring(urlString, StringUtils.indexOf(urlString, "${") + 2, StringUtils.indexOf(urlString, "}"));
                String urlParam = StringUtils.substring(urlString, StringUtils.indexOf(urlString, "}") + 1);
                if (StringUtils.isNotBlank(projUrl))
                    projUrl = AppConfig.getProperty(projUrl);
                configured = StringUtils.isNotBlank(projUrl);
                urlString = projUrl + urlParam;
            }
            // A URL not taken from configuration must pass isLocalPath; otherwise no redirect
            // happens and the method returns "none".
            if (!configured && !isLocalPath(urlString))
                return "none";
            String newURL = urlString + paramStr + "&proid=" + oldProid;
            System.out.println(newURL);
            response.sendRedirect(newURL);
            response.setContentType("text/html;charset=UTF-8");
            PrintWriter out = response.getWriter();
            out.println(message);
            out.flush();
            out.close();
        }
        return "none";
    }

    /**
     * 以下方法为新增加的方法，展示有所区别
     *
     * @return
     * @throws Exception
     */
    public String openCustomWorkFlow() throws Exception {
        // busiType is derived from wdid first, because createWorkflowDefault builds the instance
        // only when busiType is non-blank; the custom create view is returned afterwards.
        busiType = PublicUtil.getBusiTypeByWdid(wdid);
        System.out.println(busiType);
        createWorkflowDefault();
        return "customWorkFlow";
    }

    // Like saveWorkFlow without the busiType requirement, plus linking the survey bound sbId to
    // the new proid. The link step has its own try, so a failure there leaves result "false" even
    // though the instance already exists.
    public String saveCustomWorkFlow() throws Exception {
        message = "操作失败！";
        result = "false";
        if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(paramString)) {
            String jsonParam = URLDecoder.decode(paramString, "utf-8");
            HashMap<String, String> paramObj = (HashMap<String, String>) JSONUtil.deserialize(jsonParam);
            intanceVo = new PfWorkFlowInstanceVo();
            intanceVo.setWorkflowDefinitionId(wdid);
            intanceVo.setWorkflowIntanceId(proid);
            intanceVo.setProId(proid);
            if (StringUtils.isBlank(userid))
                userid = SessionUtil.getCurrentUserId();
            intanceVo.setCreateUser(userid);
            String proname = "";
            if (StringUtils.isNotBlank(paramObj.get("proname")))
                proname = intanceVo.getWorkflowIntanceName();
            intanceVo.setWorkflowIntanceName(paramObj.get("proname"));
            if (StringUtils.isBlank(paramObj.get("createTime")))
                intanceVo.setCreateTime(CalendarUtil.getCurHMSDate());
            else
                intanceVo.setCreateTime(CalendarUtil.formatDate(paramObj.get("createTime")));
            if (StringUtils.isNotBlank(paramObj.get("remark")))
                intanceVo.setRemark(paramObj.get("remark"));
            if (StringUtils.isNotBlank(paramObj.get("priority")))
                intanceVo.setPriority(paramObj.get("priority"));
            if (StringUtils.isNotBlank(paramObj.get("timeLimit")))
                intanceVo.setTimeLimit(String.valueOf(paramObj.get("timeLimit")));
            WorkFlowInfo infoObj = workFlowService.createWorkFlowInstance(intanceVo, userid);
            for (PfTaskVo taskVo : infoObj.getTargetTasks()) {
                if (taskVo.getUserVo().getUserId().equals(userid)) {
                    taskid = taskVo.getTaskId();
                    break;
                }
            }
            if (taskid == null || taskid.equals("")) {
                for (Iterator iterator = infoObj.getTargetTasks().iterator(); iterator.hasNext(); ) {
                    PfTaskVo taskVo = (PfTaskVo) iterator.next();
                    taskid = taskVo.getTaskId();
                    break;
                }
            }
            try {
                // The link happens only when sbId names an existing BlSurveyBound: its proId is
                // set to the new proid, and its geometry is tagged with DKID = proid under the
                // bound's own busiType.
                BlSurveyBound blSurveyBound = baseDao.getById(BlSurveyBound.class, sbId);
                if (blSurveyBound != null) {
                    blSurveyBound.setProId(proid);
                    baseDao.save(blSurveyBound);

                    //关联图形
                    HashMap busiMap = new HashMap();
                    busiMap.put("DKID", proid);
                    GeometryOperationUtil.updateGeometry(sbId, blSurveyBound.getBusiType(), busiMap);
                }

                message = "";
                result = "true";
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
        HashMap resultObj = new HashMap();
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


    // Computes a due date and the remaining or overdue working days for an activity, replying with
    // JSON built from isok, result and msg. The local result shadows the field. A blank begin_date
    // or time_limit gives isok false and result "0"; a non-numeric time_limit throws, and the
    // empty catch gives the same reply.
    public String getOverTime() throws Exception {
        boolean isok = false;
        String msg = "";
        String result = "0";
        try {
            String begin_date = request.getParameter("begin_date");//activity的开始时间
            String end_date = request.getParameter("end_date");
            String time_limit = request.getParameter("time_limit");
            if (StringUtils.isNotBlank(begin_date) && StringUtils.isNotBlank(time_limit)) {//如果没有开始时间或者限期停止判断
                // A time limit of zero or less means no due date: msg is begin_date itself.
                if (Integer.valueOf(time_limit) > 0) {
                    Date beginDate = CalendarUtil.formateDateToStr(begin_date);
                    // Due date is the begin date plus time_limit on the platform work calendar;
                    // msg carries it formatted.
                    Date overDate = sysCalendarService.getOverTime(beginDate, time_limit);
                    if (overDate != null) {
                        isok = true;
                        msg = CalendarUtil.formateDatetoStr(overDate);
                    }
                    // With an end date, counts working hours from the due date to the end date;
                    // only a positive count yields the overdue text, otherwise result stays "0".
                    if (StringUtils.isNotBlank(end_date)) {
                        Date endDate = CalendarUtil.formateDateToStr(end_date);
                        Double days = sysCalendarService.getWorkDayHours(overDate, endDate);
                        if (days != null && days > 0) {
                            // Hours become days as hours/24 - 1, then the fraction is cut at the
                            // decimal point. Example: 72 working hours give 72/24 - 1 = 2, so the
                            // overdue text carries 2.
                            result = CommonUtil.DoubleToString(days / 24 - 1, 4);
                            result = StringUtils.split(result, ".")[0];
                            result = "超期" + result + "天";
                        }
                    } else {
                        // Without an end date, a positive count from now to the due date gives the
                        // days remaining; otherwise the hours from the due date to now give the
                        // overdue text.
                        Double days = sysCalendarService.getWorkDayHours(CalendarUtil.getCurHMDate(), overDate);
                        if (days != null && days > 0) {
                            result = CommonUtil.DoubleToString(days / 24 - 1, 4);
                            result = StringUtils.split(result, ".")[0];
                        } else {
                            days = sysCalendarService.getWorkDayHours(overDate, CalendarUtil.getCurHMDate());
                            result = CommonUtil.DoubleToString(days / 24 - 1, 4);
                            result = StringUtils.split(result, ".")[0];
                            result = "超期" + result + "天";
                        }
                        /**处理时间相等问题 **/
                        String d1 = CalendarUtil.formateDatetoStr(overDate);
                        String d2 = CalendarUtil.formateDatetoStr(CalendarUtil.getCurHMDate());
                        if (StringUtils.equals(d1, d2))
                            result = "0";
                    }
                } else {
                    isok = true;
                    msg = begin_date;
                }
            }
        } catch (Exception e) {
        }
        Struts2Utils.renderJson(CommonUtil.generateJsonResult(isok, result, msg));
        return "none";
    }

    // Recomputes due times for the activities that follow activityid, using the time limit that
    // getXzfyJBdBlqx returns for proid. Each following activity gets its begin time plus that
    // limit, applied to both its current and history tasks. A missing or non-positive limit
    // changes nothing, and the reply body is always empty.
    public String updateOverTime() throws Exception {
        message = "";
        if (StringUtils.isNotBlank(proid)) {
            try {
                Thread.currentThread().sleep(1000);
                taskService.getWorkFlowInstanceAllActivityList(proid);
                Thread.currentThread().sleep(1000);
                PfActivityVo activityVo = taskService.getActivity(activityid);
                System.out.println(JSONUtil.serialize(activityVo));
                List<PfActivityVo> nextActivityList = taskService.getActivityByBefore(activityVo.getActivityId());
                HashMap param = new HashMap();
                param.put("PROID", proid);
                Integer timeLimit = (Integer) publicDao.getObjectByIbatisStr(param, "getXzfyJBdBlqx");
                if (timeLimit != null && timeLimit > 0) {
                    for (PfActivityVo activityVo1 : nextActivityList) {
                        Date overTime2 = sysCalendarService.getOverTime(activityVo1.getBeginTime(), timeLimit.toString());
                        List<PfTaskVo> taskVos = taskService.getTaskListByActivity(activityVo1.getActivityId());
                        for (PfTaskVo taskVo : taskVos) {
                            taskService.updateTaskOverTime(taskVo.getTaskId(), overTime2);
                        }
                        List<PfTaskVo> taskHisVos = taskService.getHistoryTaskListByActivity(activityVo1.getActivityId());
                        for (PfTaskVo taskVo1 : taskHisVos) {
                            taskService.updateTaskHistoryOverTime(taskVo1.getTaskId(), overTime2);
                        }
                    }
                    message = "";
                    result = "true";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }

    // Sets the instance's due time to now plus timeLimit from the request, treating a missing
    // timeLimit as "0"; the reply body is always empty.
    public String updateOverTimeWF() throws Exception {
        message = "";
        if (StringUtils.isNotBlank(proid)) {
            String timeLimit = request.getParameter("timeLimit");
            if (StringUtils.isBlank(timeLimit))
                timeLimit = "0";
            Date curDate = CalendarUtil.getCurHMSDate();
            try {
                PfWorkFlowInstanceVo instanceVo = sysWorkFlowInstanceService.getWorkflowInstance(proid);
                if (instanceVo != null) {
                    Date overTime2 = sysCalendarService.getOverTime(curDate, timeLimit);
                    sysWorkFlowInstanceService.updateWorkFlowIntanceOverTime(instanceVo.getWorkflowIntanceId(), overTime2);
                }
            } catch (Exception e) {
                result = "false";
                e.printStackTrace();
            }
        }
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }

    // Finishes every instance of definition wdid whose REMARK equals the fixed import remark, one
    // at a time; a failure on one is printed and the rest still run. Result is "true" whenever
    // wdid is given, even if some finishes failed.
    public String finishWorkFlowByDeId() throws Exception {
        message = "操作失败！";
        result = "false";
        if (StringUtils.isNotBlank(wdid)) {
            HashMap param = new HashMap();
            param.put("REMARK", "报件导入创建");
            param.put("WORKFLOW_DEFINITION_ID", wdid);
            List<HashMap> mapList = platformDao.getHashMapListByIbatisStr(param, "get_PF_WORKFLOW_INSTANCE_DB");
            if (mapList != null && mapList.size() > 0) {
                for (int i = 0; i < mapList.size(); i++)
                    if (StringUtils.isNotBlank(mapList.get(i).toString())) {
                        try {
                            // The instance id is read from the WORKFLOW_INSTANCE_ID column of each
                            // row.
                            workFlowService.finishWorkFlow(MapUtils.getString(mapList.get(i), "WORKFLOW_INSTANCE_ID"));
                        } catch (Exception e) {
                            System.out.println(e.getMessage());
                        }
                    }
            }
            message = "";
            result = "true";
        }
        HashMap resultObj = new HashMap();
        response.setContentType("text/html;charset=utf-8");
        PrintWriter out = response.getWriter();
        resultObj.put("result", result);
        resultObj.put("msg", message);
        out.println(JSONUtil.serialize(resultObj));
        System.out.println(JSONUtil.serialize(resultObj));
        out.flush();
        out.close();
        return "none";
    }

    // Allows forwarding to a target activity only for matching roles: one fixed role name may
    // forward to gdId, another to clId. The reply body is empty when allowed and the refusal
    // message otherwise, sent as GBK.
    public String checkRoleTurn() throws Exception {
        message = "当前角色，不能转发此节点！";
        result="false";
        // targetActivityDefids is read by hand from the decoded query string; any pair containing
        // that name matches, and the last such pair wins. Example: "a=1&targetActivityDefids=X"
        // gives X.
        String queryParam = URLDecoder.decode(request.getQueryString().toString(),"utf-8");
        String[] args=queryParam.split("&");
        String  targetActivityDefids="";
        for (int i = 0; i < args.length; i++) {
            if(args[i].contains("targetActivityDefids"))
                targetActivityDefids=args[i].replace("targetActivityDefids=","");
        }
        List<PfRoleVo> roleList=PlatformUtil.getRoleListByUser(SessionUtil.getCurrentUserId());//获取角色
        for (int j = 0; j <roleList.size(); j++) {
            if(roleList.get(j)!=null){
                if(roleList.get(j).getRoleName().equals("市局信访室（信访）")&&targetActivityDefids.equals(gdId)){
                    message="";
                    result="true";
                }
                if(roleList.get(j).getRoleName().equals("市局主办（信访）")&&targetActivityDefids.equals(clId)){
                    message="";
                    result="true";
                }
            }
        }

        response.setContentType("text/html;charset=GBK");
        PrintWriter out = response.getWriter();
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }

    // Builds the workflow remark from the TDZL values of the rows for proid, choosing the query by
    // workFlowName (dkjgtl or crfa), then replies with success JSON held in proMap.
    public String updateWorkFlowRemark() throws Exception {

        String remark = "";
        String selectSql = "";
        HashMap param = new HashMap();
        param.put("PROID", proid);
        if(StringUtils.isNotBlank(workFlowName)){
           if(workFlowName.equals("dkjgtl")){
              selectSql = "get_Dkjgtl_List" ;
           }else if(workFlowName.equals("crfa")){
               selectSql = "get_Crfa_List" ;
           }
        }
        List<HashMap> gpList = publicDao.getHashMapListByIbatisStr(param,selectSql);
        // Joins non-null TDZL values with a full-width semicolon and drops the trailing one.
        // Example: rows with A and B give A；B.
        for(int i =0; i< gpList.size(); i++){
            if(gpList.get(i) != null && gpList.get(i).get("TDZL") != null){
                remark = remark + gpList.get(i).get("TDZL").toString()+"；";
            }
        }
        if(remark.endsWith("；")) remark = remark.substring(0,remark.length()-1);
        PlatformHelper.updateWorkFlowRemark(remark, proid);
        proMap = new HashMap();
        proMap.put("success", "true");
        proMap.put("msg", "关联成功！");
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(JSONUtil.serialize(proMap));
        out.flush();
        return "none";
    }

    // Called by Struts before the handler, because the class implements ServletRequestAware.
    public void setServletRequest(HttpServletRequest arg0) {
        this.request = arg0;
    }

    // Called by Struts before the handler, because the class implements ServletResponseAware.
    public void setServletResponse(HttpServletResponse arg0) {
        this.response = arg0;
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

    // Struts sets proid from the request parameter of the same name; most handlers do nothing when
    // it is blank.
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

    // wdid selects the workflow definition for the create and save handlers and for
    // finishWorkFlowByDeId.
    public void setWdid(String wdid) {
        this.wdid = wdid;
    }

    public String getUserid() {
        return userid;
    }

    // A userid given here becomes the creator and the SMS sender; saveWorkFlow and
    // saveCustomWorkFlow fall back to the session user when it is blank.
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

    public String getActivityid() {
        return activityid;
    }

    // Names the activity whose following activities updateOverTime reschedules.
    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    public String getCsDjType() {
        return csDjType;
    }

    // Only the value "csdj" changes what deleteWorkFlow does.
    public void setCsDjType(String csDjType) {
        this.csDjType = csDjType;
    }
    public String getClId() {
        return clId;
    }

    // Compared in checkRoleTurn with the requested target activity.
    public void setClId(String clId) {
        this.clId = clId;
    }

    public String getGdId() {
        return gdId;
    }

    // Compared in checkRoleTurn with the requested target activity.
    public void setGdId(String gdId) {
        this.gdId = gdId;
    }

    public String getXcLx() {
        return xcLx;
    }

    // Read only by deleteWorkFlowPhjg.
    public void setXcLx(String xcLx) {
        this.xcLx = xcLx;
    }

    // sbId has only a setter; saveCustomWorkFlow reads it to find the survey bound to link.
    public void setSbId(String sbId) {
        this.sbId = sbId;
    }
}
