/*
 * Struts2 action that handles GyGdxmKjgyq records and the workflow that creates them. It lists
 * records and candidate projects through named paged queries, prepares a default form for starting
 * a workflow, creates the workflow instance together with its linked record, and opens, saves and
 * prints that record. One generated proid ties these steps together: it serves as the workflow
 * instance id, the project id and the record's kjgyqId, so a record saved by saveWorkFlow or
 * openRecord can later be loaded by that id. State lives in the action's properties, which Struts
 * fills through the setters and the JSP views read through the getters. JSON and XML replies are
 * written straight to the response.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyCrgyKz;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmKjgyq;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.GyCrgyKzService;
import cn.syvatec.buildland.service.GyDicSerivce;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.plat.service.SysWorkFlowDefineService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfBusinessVo;
import com.gtis.plat.vo.PfOrganVo;
import com.gtis.plat.vo.PfTaskVo;
import com.gtis.plat.vo.PfWorkFlowDefineVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.vo.UserInfo;
import com.gtis.plat.wf.WorkFlowInfo;
import cn.syvatec.buildland.web.util.SessionUtil;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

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
 * Maps the view names returned by the action methods to JSPs; methods that return "none" write
 * their own response and use none of these mappings.
 */
@Results({@Result(name = "success", location = "/WEB-INF/views/landsource/kjgyq/gdxm-kjgyq-list.jsp"),
        @Result(name = "record", location = "/WEB-INF/views/landsource/kjgyq/gdxm-kjgyq-spb.jsp"),
        @Result(name = "gdxmSelectList", location = "/WEB-INF/views/landsource/landsource-select-list.jsp"),
        @Result(name = "createWorkFlowDefault", location = "/WEB-INF/views/landsource/kjgyq/createWorkFlowDefault.jsp")

})
public class GyGdxmKjgyqAction implements ServletRequestAware, ServletResponseAware {
    private Logger logger = Logger.getLogger(this.getClass().getName());
    private HttpServletRequest request;
    private HttpServletResponse response;
    @Autowired
    private BaseDao baseDao;
    // Shared id used as workflow instance id, project id and GyGdxmKjgyq primary key; openRecord
    // generates one when it arrives blank.
    private String proid;
    // Record id read only by goPagePrint; for records created in this action it equals proid.
    private String kjgyqId;
    private GyGdxmKjgyq gyGdxmKjgyq;
    @Autowired
    private GyCrgyKzService gyCrgyKzService;
    @Resource
    @Qualifier("SysWorkFlowDefineService")
    private SysWorkFlowDefineService sysWorkFlowDefineService;
    @Resource
    @Qualifier("WorkFlowCoreService")
    private WorkFlowCoreService workFlowService;
    @Autowired
    GyDicSerivce gyDicSerivce;

    // Paged-query setup built by the list methods and read by their views.
    private SplitParam splitParam;
    // URL-encoded UTF-8 JSON object sent to saveWorkFlow; the keys read are proname, createTime,
    // remark, priority and timeLimit.
    private String paramString;
    private String result;
    private String message;
    private String gyId;
    private PfWorkFlowInstanceVo intanceVo;
    private HashMap proMap;
    // Task id sent back by saveWorkFlow; a non-empty incoming value stops the first-task fallback
    // there.
    private String taskid;
    private String wdid;
    private String userid;
    private String workFlowName;
    private String businessName;
    private String userName;
    private String organName;
    // Workflow define name looked up from proid in openRecord.
    private String opintype;

    // Only prepares an unfiltered paged query by name for the list view; no data is read here, the
    // view uses splitParam.
    public String execute() throws Exception {
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_GY_GDXM_KJGYQ");
        return "success";
    }

    /**
     * 开工确认用的供地项目选择列表
     *
     * @return
     * @throws Exception
     */
    public String openKjgyqGyGdxmSelectList() throws Exception {
        //查询GY_GDXM表中记录，且不在GY_GDXM_KJGYQ表中的记录
        splitParam = new SplitParamImpl();
        // An empty parameter map means the named query runs with no filter.
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_GY_GDXM_NoKJGYQSelect");
        return "gdxmSelectList";
    }

    /**
     * 开工确认申请工作流默认界面
     * @return
     * @throws Exception
     */
    public String createWorkflowDefault() throws Exception{
        // Any exception in the lookups below is printed and swallowed; the form view is still
        // returned with whatever fields were set before the failure.
        try{
            // Priority choices for the form, keyed "1" to "3"; the new instance defaults to "1".
            proMap = new HashMap();
            proMap.put("1", "普通");
            proMap.put("2", "紧急");
            proMap.put("3", "特急");
            // A fresh UUID becomes both the instance id and the project id, so the later record
            // shares it.
            proid = UUIDGenerator.generate();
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
            // Only the first organ of the user is shown; organName stays null when the user has
            // none.
            if (userInfo.getLstOragn() != null && userInfo.getLstOragn().size() > 0) {
                organName = ((PfOrganVo) userInfo.getLstOragn().get(0)).getOrganName();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // Runs after the try even on failure, so this form never carries a task id.
        taskid = "";
        return "createWorkFlowDefault";
    }

    /**
     * 保存开工确认工作流数据
     * @return
     * @throws Exception
     */
    public String saveWorkFlow() throws Exception {
        // Defaults to failure; only the save block below switches these to success.
        message = "操作失败！";
        result = "false";
        // The client sends a URL-encoded JSON object, decoded as UTF-8 and then deserialized into
        // a map of form values.
        String jsonParam = URLDecoder.decode(paramString, "utf-8");
        HashMap<String, String> paramObj = (HashMap<String, String>) JSONUtil.deserialize(jsonParam);


        //创建工作流实例
        intanceVo = new PfWorkFlowInstanceVo();
        intanceVo.setWorkflowDefinitionId(wdid);
        intanceVo.setWorkflowIntanceId(proid);
        intanceVo.setProId(proid);
        // Prefers a userid posted with the form and falls back to the session user.
        if (StringUtils.isBlank(userid)){
            userid = SessionUtil.getCurrentUserId();
        }
        intanceVo.setCreateUser(userid);
        String proname = "";
        if (StringUtils.isNotBlank(paramObj.get("proname"))) {
            proname = intanceVo.getWorkflowIntanceName();
        }
        // The name is set from proname even when it is blank or absent, so it may be null.
        intanceVo.setWorkflowIntanceName(paramObj.get("proname"));
        // A blank createTime means now; otherwise the posted text is parsed by
        // CalendarUtil.formatDate.
        if (StringUtils.isBlank(paramObj.get("createTime"))){
            intanceVo.setCreateTime(CalendarUtil.getCurHMSDate());
        }else{
            intanceVo.setCreateTime(CalendarUtil.formatDate(paramObj.get("createTime")));
        }
        //备注
        if(StringUtils.isNotBlank(paramObj.get("remark"))){
            intanceVo.setRemark(paramObj.get("remark"));
        }
        //紧急程度
        if (StringUtils.isNotBlank(paramObj.get("priority"))) {
            intanceVo.setPriority(paramObj.get("priority"));
        }
        //办结时限
        if (StringUtils.isNotBlank(paramObj.get("timeLimit"))) {
            intanceVo.setTimeLimit(String.valueOf(paramObj.get("timeLimit")));
        }
        // Creation sits outside the try, so its exceptions leave the action and no JSON reply is
        // written.
        WorkFlowInfo infoObj = workFlowService.createWorkFlowInstance(intanceVo, userid);
        // Picks the target task assigned to the saving user: with tasks for users A and B and
        // userid B, taskid becomes B's task id.
        for (PfTaskVo taskVo : infoObj.getTargetTasks()) {
            if (taskVo.getUserVo().getUserId().equals(userid)) {
                taskid = taskVo.getTaskId();
                break;
            }
        }
        // Falls back to the first target task only when taskid is still null or empty; with no
        // target tasks it keeps that value and is sent as such.
        if (taskid == null || taskid.equals("")) {
            Iterator iterator = infoObj.getTargetTasks().iterator();
            if (iterator.hasNext()) {
                PfTaskVo taskVo = (PfTaskVo) iterator.next();
                taskid = taskVo.getTaskId();
            }
        }
        try{
            // The record is written only when both gyId and proid are present; success is still
            // reported when they are not and nothing is saved.
            if (StringUtils.isNotBlank(gyId) && StringUtils.isNotBlank(proid)) {
                gyGdxmKjgyq = new GyGdxmKjgyq();
                // kjgyqId equals proid so openRecord and goPagePrint can later load this row by
                // the workflow's proid.
                gyGdxmKjgyq.setKjgyqId(proid);
                gyGdxmKjgyq.setProid(proid);
                gyGdxmKjgyq.setGyId(gyId);
                // Applicant and contract number and dates are copied from the two looked-up rows;
                // any lookup that returns null leaves its fields unset.
                GyCrgyKz kz = gyCrgyKzService.findByGyId(gyId);
                if (kz != null) {
                    gyGdxmKjgyq.setSqdw(kz.getSrr());
                }
                GyGdxm gdxm = baseDao.getById(GyGdxm.class, gyId);
                if (gdxm != null) {
                    gyGdxmKjgyq.setYhtBh(gdxm.getBh());
                    gyGdxmKjgyq.setYdkgDate(gdxm.getDgSj());
                    gyGdxmKjgyq.setYdjgDate(gdxm.getJgSj());
                }
                baseDao.save(gyGdxmKjgyq);
            }
            message = "保存成功！";
            result ="true";
        }catch (Exception e){
            System.out.println(e.getMessage());
        }
        // The JSON reply carries result, msg and taskid and is sent with a text/html content type.
        HashMap<String, String> resultObj = new HashMap<String, String>();
        response.setContentType("text/html;charset=utf-8");
        PrintWriter out = response.getWriter();
        resultObj.put("result", result);
        resultObj.put("msg", message);
        resultObj.put("taskid", taskid); //工作流任务接收id
        out.println(JSONUtil.serialize(resultObj));
        System.out.println(JSONUtil.serialize(resultObj));
        out.flush();
        out.close();
        // "none" makes Struts render no view, since the reply is already written.
        return "none" ;
    }

    /**
     * 开工确认备案页面
     *
     * @return
     * @throws Exception
     */

    public String openRecord() throws Exception {
        // A blank proid yields a new UUID, and the record below is then created under it.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        opintype = PlatformHelper.getWorkflowDefineNameByProId(proid);
        gyGdxmKjgyq = baseDao.getById(GyGdxmKjgyq.class, proid);
        // First visit saves an empty record so a later saveRecord update finds the row and
        // goPagePrint can load it.
        if (gyGdxmKjgyq == null) {
            gyGdxmKjgyq = new GyGdxmKjgyq();
            gyGdxmKjgyq.setKjgyqId(proid);
            gyGdxmKjgyq.setProid(proid);
            baseDao.save(gyGdxmKjgyq);
        }
        return "record";
    }

    /**
     * 保存开工确认备案
     *
     * @return
     * @throws Exception
     */
    public String saveRecord() throws Exception {
        try {
            // gyGdxmKjgyq is filled by Struts from the posted fields; without an id nothing is
            // written, yet the success JSON is still rendered.
            if (gyGdxmKjgyq != null && StringUtils.isNotBlank(gyGdxmKjgyq.getKjgyqId())) {
                baseDao.update(gyGdxmKjgyq);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception ex) {
            ex.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    /**
     * 打印单：开工确认备案申请表
     *
     * @return
     * @throws Exception
     */
    public String goPagePrint() throws Exception {
        //对象转XML
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        // A missing row yields an unsaved object holding only the id, so the printout shows empty
        // fields.
        gyGdxmKjgyq = baseDao.getById(GyGdxmKjgyq.class, kjgyqId);
        if (gyGdxmKjgyq == null) {
            gyGdxmKjgyq = new GyGdxmKjgyq();
            gyGdxmKjgyq.setKjgyqId(kjgyqId);
        }

        StringBuilder xml = new StringBuilder();
        xml.append(xmlBuildHelper.voToXml(gyGdxmKjgyq));
        // Passes three fixed keys, each false, to getSignToXml along with the record id and
        // request; its XML is appended after the record XML.
        HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
        keyMap.put("fjncl", false);
        keyMap.put("lycsh", false);
        keyMap.put("fgjzsp", false);

        xml.append(xmlBuildHelper.getSignToXml(kjgyqId, request, keyMap));

        String res = xmlBuildHelper.getPrintXml(xml.toString());

        // The print XML is sent as GBK through ServletActionContext's response rather than the
        // injected response field.
        ServletActionContext.getResponse().setContentType("text/xml; charset=GBK");
        PrintWriter out = ServletActionContext.getResponse().getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }


    // Called by Struts through ServletRequestAware before the action method; goPagePrint passes
    // this request to getSignToXml.
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    // saveWorkFlow writes its JSON through this injected response, so it must be set before that
    // method runs.
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getKjgyqId() {
        return kjgyqId;
    }

    public void setKjgyqId(String kjgyqId) {
        this.kjgyqId = kjgyqId;
    }

    public GyGdxmKjgyq getGyGdxmKjgyq() {
        return gyGdxmKjgyq;
    }

    public void setGyGdxmKjgyq(GyGdxmKjgyq gyGdxmKjgyq) {
        this.gyGdxmKjgyq = gyGdxmKjgyq;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    // Writes the same field as setServletRequest, so either call replaces the stored request.
    public void setRequest(HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    public void setResponse(HttpServletResponse response) {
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

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }

    // Exposes the instance built by createWorkflowDefault to the form view.
    public PfWorkFlowInstanceVo getIntanceVo() {
        return intanceVo;
    }

    public void setIntanceVo(PfWorkFlowInstanceVo intanceVo) {
        this.intanceVo = intanceVo;
    }

    // Priority labels keyed by the codes "1" to "3", read by the workflow form.
    public HashMap getProMap() {
        return proMap;
    }

    public void setProMap(HashMap proMap) {
        this.proMap = proMap;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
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

    public String getWorkFlowName() {
        return workFlowName;
    }

    public void setWorkFlowName(String workFlowName) {
        this.workFlowName = workFlowName;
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

    public String getOpintype() {
        return opintype;
    }

    public void setOpintype(String opintype) {
        this.opintype = opintype;
    }
}
