/*
 * Struts2 action for the completion-acceptance stage of land remediation projects. It lists
 * acceptance projects, starts a workflow instance for a new one, links it to a remediation project
 * record, and edits acceptance, project and plot records. Request parameters bind to fields
 * through the setters, so callers supply values such as proid, wdid, jbxxSec, zzProjYs and zzPlot.
 * Each method either fills fields that a JSP reads through the getters, or writes JSON straight to
 * the response and returns "none". proid is the shared key: it is the workflow instance id, the
 * acceptance record id (ysSec) and the jbxxSec that plots are filed under. createWorkflowDefault
 * generates it, and saveWorkFlow expects the same proid and wdid posted back.
 */
package cn.syvatec.buildland.web.action.tdzz;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.ZzPlot;
import cn.syvatec.buildland.entity.ZzProj;
import cn.syvatec.buildland.entity.ZzProjYs;
import cn.syvatec.buildland.service.BlSupplyTilthCensorService;
import cn.syvatec.buildland.service.ZzProjService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.plat.service.SysWorkFlowDefineService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfBusinessVo;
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
import java.net.URLEncoder;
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
 * 竣工验收阶段办件列表
 */
@Results({
        // Maps each view name returned by the action methods to its JSP; methods that return
        // "none" have no entry here because they write the response body themselves.
        @Result(name = "success", location = "/WEB-INF/views/tdzz/zz-proj-ys-list.jsp"),
        @Result(name = "createWorkFlowDefault", location = "/WEB-INF/views/tdzz/createYSWorkFlowDefault.jsp"),
        @Result(name = "recordInput", location = "/WEB-INF/views/tdzz/zz-proj-input.jsp"),
        @Result(name = "projSelect", location = "/WEB-INF/views/tdzz/zz-proj-select.jsp"),
        @Result(name = "manage", location = "/WEB-INF/views/tdzz/zz-proj-manage.jsp"),
        @Result(name = "plotRecordInput", location = "/WEB-INF/views/tdzz/zz-plot-input.jsp"),
        @Result(name = "plotRecordList", location = "/WEB-INF/views/tdzz/zz-plot-list.jsp"),
        @Result(name = "projPlotSelect", location = "/WEB-INF/views/tdzz/zz-proj-plot-select.jsp")
})
public class ZzProjYsAction implements ServletRequestAware, ServletResponseAware{
    private Logger logger = Logger.getLogger(getClass().getName());

    // Used for direct loads, saves and updates of ZzProjYs, ZzProj and ZzPlot entities by primary
    // key.
    @Autowired
    BaseDao baseDao;
    // Handles inserting, updating and deleting acceptance links and deleting plots.
    @Autowired
    ZzProjService zzProjService;

    // Turns the file-center node found in openManage into an access token for the manage page.
    @Autowired
    NodeService nodeService;
    @Autowired
    BlSupplyTilthCensorService blSupplyTilthCensorService;

    // Resolves a workflow definition by wdid and its business, so the create form can show both
    // names.
    @Resource
    @Qualifier("SysWorkFlowDefineService")
    private SysWorkFlowDefineService sysWorkFlowDefineService;
    // Creates workflow instances in saveWorkFlow and returns their first target tasks.
    @Resource
    @Qualifier("WorkFlowCoreService")
    private WorkFlowCoreService workFlowService;

    // Struts injects this and the response through the aware interfaces before the action method
    // runs.
    private HttpServletRequest request;
    private HttpServletResponse response;
    // Carries a named query and its parameters to the list pages; set by execute, openZzProjSelect
    // and openPlotList.
    private SplitParam splitParam;
    // URL-encoded JSON posted by the create form and read by saveWorkFlow.
    private String paramString;
    private String result;
    private String message;
    private String proid;
    private String plSec;
    private ZzProjYs zzProjYs;
    private ZzProj zzProj;
    private ZzPlot zzPlot;
    private String jbxxSec;
    private String stcId;
    private String ids;
    // Set only by openManage, and only when a file-center node exists for proid.
    private Integer fileCenterNodeId;
    private String fileTokenId;
    // Built with default values by createWorkflowDefault for the form, then rebuilt from the
    // posted values by saveWorkFlow.
    private PfWorkFlowInstanceVo intanceVo;
    // Priority choices keyed by code, used by the create form.
    private HashMap proMap;
    private String taskid;
    private String wdid;//工作流定义id
    private String userid;//用户id

    private String workFlowName;//工作流定义名称
    private String businessName;//业务名称
    private String userName;//用户名字
    private String organName;//用户部门

    /**
     * 返回待竣工验收项目列表
     * @return
     * @throws Exception
     */
    public String execute() throws Exception {
        // Empty parameter map: the list page runs the named query "getZzProjYs" without filters.
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("getZzProjYs");
        return "success";
    }

    /**
     * 新建竣工验收项目，启动工作流
     * @return
     * @throws Exception
     */
    public String createWorkflowDefault() throws Exception{
        // Any exception in this block is only printed, so the form still opens with whatever
        // fields were set before the failure.
        try{
            proMap = new HashMap();
            proMap.put("1","普通");
            proMap.put("2","紧急");
            proMap.put("3","特急");
            // A fresh id serves as both the workflow instance id and the project id; the form
            // posts it back to saveWorkFlow.
            proid = UUIDGenerator.generate();
            PfWorkFlowDefineVo workFlowDefineVo = sysWorkFlowDefineService.getWorkFlowDefine(wdid);
            PfBusinessVo businessVo = sysWorkFlowDefineService.getBusiness(workFlowDefineVo.getBusinessId());
            this.businessName =  businessVo.getBusinessName();
            this.workFlowName = workFlowDefineVo.getWorkflowName();
            intanceVo = new PfWorkFlowInstanceVo();
            intanceVo.setWorkflowDefinitionId(wdid);//显示是哪一个工作流业务
            intanceVo.setWorkflowIntanceId(proid);//显示是哪一个工作实例
            intanceVo.setProId(proid);
            intanceVo.setRemark("");
            intanceVo.setTimeLimit(workFlowDefineVo.getTimeLimit());//流程节点时限
            // Defaults to code "1", the first entry of proMap.
            intanceVo.setPriority("1");
            intanceVo.setWorkflowIntanceName("");
            intanceVo.setCreateTime(CalendarUtil.getCurHMSDate());
            UserInfo userInfo = SessionUtil.getCurrentUser();
            userid = userInfo.getId();
            userName = userInfo.getUsername();
            // Only the first organization of the user is shown; organName stays unset when the
            // user has none.
            if(userInfo.getLstOragn()!=null&&userInfo.getLstOragn().size()>0){
                organName = userInfo.getLstOragn().get(0).getOrganName();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Cleared because no task exists until saveWorkFlow creates the instance.
        this.taskid = "";
        return "createWorkFlowDefault";
    }

    /**
     * 保存竣工验收项目，启动工作流
     * @return
     * @throws Exception
     */
    public String saveWorkFlow() throws Exception{
        // Failure defaults, kept if the link insert below throws.
        message = "操作失败！";
        result = "false";
        // paramString is URL-decoded, then parsed as a JSON object; the keys read are proname,
        // createTime, remark, priority and timeLimit.
        String jsonParam = URLDecoder.decode(paramString,"utf-8");
        HashMap paramObj = (HashMap)JSONUtil.deserialize(jsonParam);
        intanceVo = new PfWorkFlowInstanceVo();
        intanceVo.setWorkflowDefinitionId(wdid);//显示是哪一个工作流业务
        intanceVo.setWorkflowIntanceId(proid);//显示是哪一个工作实例
        intanceVo.setProId(proid);
        userid = SessionUtil.getCurrentUserId();
        intanceVo.setCreateUser(userid);//用户id
        String proname = "";
        if(StringUtils.isNotBlank((String)(paramObj.get("proname")))){
            proname = intanceVo.getWorkflowIntanceName();
        }
        intanceVo.setWorkflowIntanceName((String)paramObj.get("proname"));//项目名称
        // A blank createTime means now; otherwise the posted text is parsed by
        // CalendarUtil.formatDate.
        if(StringUtils.isBlank((String)paramObj.get("createTime"))){
            intanceVo.setCreateTime(CalendarUtil.getCurHMSDate());
        }else{
            intanceVo.setCreateTime(CalendarUtil.formatDate((String) paramObj.get("createTime")));
        }
        // remark, priority and timeLimit are set only when posted non-blank; otherwise they stay
        // unset on this fresh instance.
        if(StringUtils.isNotBlank((String)(paramObj.get("remark")))){
            intanceVo.setRemark((String)paramObj.get("remark"));
        }
        if(StringUtils.isNotBlank((String)(paramObj.get("priority")))){
            intanceVo.setPriority((String)paramObj.get("priority"));
        }
        if(StringUtils.isNotBlank((String)(paramObj.get("timeLimit")))){
            intanceVo.setTimeLimit(String.valueOf(paramObj.get("timeLimit")));
        }
        // Exceptions from here up to the try block are not caught, so no JSON body is written for
        // them.
        WorkFlowInfo infoObj= workFlowService.createWorkFlowInstance(intanceVo,userid);
        //由创建实体的人来完成第一个任务节点
        Iterator itr = infoObj.getTargetTasks().iterator();
        // Picks the first target task assigned to the current user. taskid is also a bindable
        // request field, so a posted value survives when no task matches.
        while(itr.hasNext()){
            PfTaskVo taskVo = (PfTaskVo)itr.next();
            if(taskVo.getUserVo().getUserId().equals(userid)){
                taskid = taskVo.getTaskId();
                break;
            }
        }
        //若第一个任务节点没找到，则完成下个任务节点
        if(taskid==null||taskid.equals("")){
            Iterator itr2 = infoObj.getTargetTasks().iterator();
            if(itr2.hasNext()){
                PfTaskVo taskVo = (PfTaskVo)itr2.next();
                taskid = taskVo.getTaskId();
            }
        }

        try{
            // The link between the acceptance id (ysSec = proid) and the remediation project
            // (jbxxSec) is inserted only when both are present; when either is blank the response
            // still reports success.
            if(StringUtils.isNotBlank(jbxxSec)&&StringUtils.isNotBlank(proid)){
                zzProjYs = new ZzProjYs();
                zzProjYs.setYsSec(proid);
                zzProjYs.setJbxxSec(jbxxSec);
                zzProjService.insertZzProjYs(zzProjYs);
            }
            message = "保存成功！";
            result = "true";
        }catch(Exception e){
            System.out.println(e.getMessage());
        }
        // The client receives {result, msg, taskid}, e.g.
        // {"result":"true","msg":"保存成功！","taskid":"t1"}, and can use taskid to open the first
        // task.
        HashMap resultObj = new HashMap();
        response.setContentType("text/html;charset=utf-8");
        PrintWriter out = response.getWriter();
        resultObj.put("result", result);
        resultObj.put("msg",message);
        resultObj.put("taskid",taskid);
        out.println(JSONUtil.serialize(resultObj));
        System.out.println(JSONUtil.serialize(resultObj));
        out.flush();
        out.close();
        return "none";
    }

    /**
     * 打开新建项目验收对话框
     * @return
     * @throws Exception
     */
    public String openZzProjSelect()throws Exception{
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
        // Named query used by the dialog to list remediation projects that can be picked for
        // acceptance.
        splitParam.setQueryString("get_ZZ_PROJ_NO_SELECT");
        return "projSelect";
    }


    /**
     * 保存验收项目和整治项目对应关系
     * @return
     * @throws Exception
     */
    public String saveSelectedZzProj()throws Exception{
        message = "操作失败！";
        result = "false";
        try{
            // Same link insert as in saveWorkFlow, but without creating a workflow; blank proid or
            // jbxxSec still reports success.
            if(StringUtils.isNotBlank(jbxxSec)&&StringUtils.isNotBlank(proid)){
                zzProjYs = new ZzProjYs();
                zzProjYs.setYsSec(proid);
                zzProjYs.setJbxxSec(jbxxSec);
                zzProjService.insertZzProjYs(zzProjYs);
            }
            message = "保存成功！";
            result = "true";
        }catch(Exception e){
            e.printStackTrace();
        }
        // The message and result chosen above are handed to PublicUtil.returnAjaxResponse, whose
        // return value becomes this action's result.
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 打开竣工验收项目基础信息界面
     * @return
     * @throws Exception
     */
    public String openRecord() throws Exception{
        // A blank proid is replaced by a new id, so the check below always passes.
        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }
        if(StringUtils.isNotBlank(proid)){
            zzProjYs = baseDao.getById(ZzProjYs.class,proid);
        }
        // When no acceptance record exists, an unsaved one is built with proid as ysSec and a new
        // jbxxSec; nothing is persisted until saveRecord runs.
        if(zzProjYs == null){
            zzProjYs = new ZzProjYs();
            zzProjYs.setYsSec(proid);
            zzProjYs.setJbxxSec(UUIDGenerator.generate());
        }
        // An existing record with a blank jbxxSec leaves zzProj unloaded, so the next step builds
        // an empty project with that blank key.
        if(StringUtils.isNotBlank(zzProjYs.getJbxxSec())){
            zzProj = baseDao.getById(ZzProj.class, zzProjYs.getJbxxSec());
        }
        if(zzProj == null){
            zzProj = new ZzProj();
            zzProj.setJbxxSec(zzProjYs.getJbxxSec());
        }
        return "recordInput";
    }


    /**
     * 保存竣工验收项目基础信息
     * @return
     * @throws Exception
     */
    public String saveRecord() throws Exception{
        message = "操作失败";
        result = "false";
        try{
            // zzProjYs comes from form binding; if it was not posted, the resulting exception is
            // caught and the failure message is sent. An update happens only when jbxxSec is
            // non-blank.
            if(StringUtils.isNotBlank(this.zzProjYs.getJbxxSec())){
                zzProjService.updateZzProjYs(this.zzProjYs);
                message = "保存成功";
                result = "true";
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // The success flag is derived from the result string, so only the exact value "true"
        // counts as success.
        Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
        return "none";
    }

    /**
     * 删除验收项目
     * @return
     * @throws Exception
     */
    public String deleteRecord() throws Exception{
        try{
            if(StringUtils.isNotBlank(proid)){
                // proid holds comma-separated ids, e.g. "a,b" deletes a and then b; an exception
                // stops the loop and reports failure for the whole request. A blank proid deletes
                // nothing and reports success.
                String[] idArray = proid.split(",");
                if(idArray != null){
                    for(int i=0;i<idArray.length;i++){
                        zzProjService.deleteZzProjYs(idArray[i]);
                    }
                }
            }
            message = "删除数据成功！";
            result = "true";
        }catch (Exception e){
            e.printStackTrace();
            message = "删除数据失败！";
            result = "false";
        }

        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 竣工验收项目管理界面
     * @return
     * @throws Exception
     */
    public String openManage() throws Exception{
        // Unlike openRecord, a blank proid is not replaced here, so zzProjYs stays null and a
        // placeholder with an 18-character-generator jbxxSec is built instead.
        if(StringUtils.isNotBlank(proid)) {
            zzProjYs = baseDao.getById(ZzProjYs.class, proid);
        }
        if(zzProjYs == null){
            zzProjYs = new ZzProjYs();
            zzProjYs.setJbxxSec(UUIDGenerator.generate18());
        }
        // The file-center node is looked up by proid under "WORK_FLOW_STUFF"; when none exists,
        // fileCenterNodeId and fileTokenId stay null for the page.
        Node prjNode = PublicUtil.getNode(proid,"WORK_FLOW_STUFF");
        if(prjNode!=null){
            fileCenterNodeId = prjNode.getId();
            fileTokenId = nodeService.getToken(prjNode);
        }
        return "manage";
    }

    /**
     * 主界面点菜单,业务节点添加 点击菜单
     *
     * @return string
     * @throws Exception
     */
    public String getBusiMenu() throws Exception {
        String jsonStr = "";
        paramString = "{";//用json字段进行传参
        // With a null proid the response body is an empty string.
        if (proid != null) {
            // This local copy shadows the field and is URL-encoded so it can be appended safely to
            // each link.
            String proid = URLEncoder.encode(this.proid, "UTF-8");
            String begin = "[";
            String fileCenterUrl = "/platform/fc.action?&proid=" + proid;
            // Each menu entry is a JSON-like object with id, text, leaf and link; link targets
            // carry the same encoded proid.
            String menu1 = "{id: '1',text: '土地整治项目库',leaf: true,link:'/buildland/tdzz/zz-proj-ys!openRecord.action?proid=" + proid + "'},";
            String menu2 = "{id: '2',text: '地块列表',leaf: true,link:'/buildland/tdzz/zz-proj-ys!openPlotList.action?proid=" + proid + "&sjdid=" + proid + "'},";
            String jzd = "{id: '70',text: '界址点管理',leaf: true,link:'surveybound/kcdj-jzd.action?proid=" + proid + "'},";
            String geoMenu = "{id: '81',text: '图形浏览',leaf: true,link:'map/map-config.action?proid=" + proid + "'},";
            // The last entry closes the array, so the assembled string ends with "]".
            String fcMa = "{id: '90',text: '附件查看',leaf: true,link:'" + fileCenterUrl + "'}]";
            jsonStr = begin + menu1 + menu2 + jzd + geoMenu + fcMa;
        }
        // Turns a trailing item separator into a closing bracket, e.g. "[{...}," becomes
        // "[{...}]".
        if (jsonStr.endsWith("},")) {
            jsonStr = jsonStr.substring(0, jsonStr.length() - 1) + "]";
        }
        ServletActionContext.getResponse().setContentType("text/html;charset=utf-8");
        ServletActionContext.getResponse().getWriter().println(jsonStr);
        return "none";
    }

    /**
     * 打开地块基础信息列表界面
     * @return
     * @throws Exception
     */
    public String openPlotList()throws Exception{
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        // proid is passed as JBXX_SEC, so the list shows plots whose jbxxSec equals the acceptance
        // id.
        param.put("JBXX_SEC",proid);
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_ZZ_PLOT");
        return "plotRecordList";
    }
    /**
     * 打开地块信息填报界面
     * @return
     */
    public String openPlotRecord(){
        // An existing plot is loaded by plSec when one is given.
        if(StringUtils.isNotBlank(plSec)){
            zzPlot = baseDao.getById(ZzPlot.class,plSec);
        }
        // With no plot found, a new plot with an 18-character id under proid is saved immediately,
        // so opening the form creates a row even if it is never submitted.
        if(zzPlot == null){
            zzPlot = new ZzPlot();
            zzPlot.setPlSec(UUIDGenerator.generate18());
            zzPlot.setJbxxSec(proid);
            baseDao.save(zzPlot);
        }
        return "plotRecordInput";
    }

    /**
     * 保存地块信息
     * @return
     * @throws Exception
     */
    public String savePlotRecord() throws Exception{
        message = "操作失败";
        result = "false";
        try{
            // Upsert by plSec: update when a row exists, insert otherwise. A missing zzPlot throws
            // here and is reported as failure; a blank plSec saves nothing and also reports
            // failure.
            if(StringUtils.isNotBlank(zzPlot.getPlSec())){
                ZzPlot vo = baseDao.getById(ZzPlot.class,zzPlot.getPlSec());
                if(vo!=null){
                    baseDao.update(zzPlot);
                }else{
                    baseDao.save(zzPlot);
                }
                message = "保存成功";
                result = "true";
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"),null, message));
        return "none";
    }
    /**
     * 删除地块信息
     * @return
     * @throws Exception
     */
    public String deletePlotRecord()throws Exception{
        try{
            if(StringUtils.isNotBlank(proid)){
                // Unlike deleteRecord, ids are separated by semicolons, e.g. "p1;p2" deletes p1
                // and then p2; an exception stops the loop and reports failure.
                String[] idArray = proid.split(";");
                if(idArray != null){
                    for(int i=0;i<idArray.length;i++){
                        zzProjService.deletePlot(idArray[i]);
                    }
                }
            }
            message = "删除数据成功！";
            result = "true";
        }catch (Exception e){
            e.printStackTrace();
            message = "删除数据失败！";
            result = "false";
        }

        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 集成图形显示
     * @throws Exception
     */
    public String getBusiJSONProperty()throws Exception{
        HashMap<String,String> param = new HashMap<String,String>();
        // This local variable shadows the field, so the action's own zzProjYs is left untouched.
        ZzProjYs zzProjYs = baseDao.getById(ZzProjYs.class, proid);
        // With no record found, the map stays empty and the body is the encoded form of "{}".
        if(zzProjYs!=null){
            // The map has two keys: DKMC takes the acceptance unit value (ysYsdw), and XZQDM takes
            // the configured administrative division code.
            param.put("DKMC",zzProjYs.getYsYsdw());
            String xzqdm = PlatformHelper.getConfigXzqdm();
            param.put("XZQDM",xzqdm);
        }
        response.setContentType("text/html;charset=utf-8");
        PrintWriter out = response.getWriter();
        System.out.println(JSONUtil.serialize(param));
        // The whole JSON text is URL-encoded, e.g. {} is sent as %7B%7D, so the client must decode
        // it before parsing.
        out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
        out.flush();
        out.close();
        return "none";
    }

    // Struts calls both setters before the action method runs; methods that write output rely on
    // the stored response.
    @Override
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    @Override
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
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

    public ZzPlot getZzPlot() {
        return zzPlot;
    }

    public void setZzPlot(ZzPlot zzPlot) {
        this.zzPlot = zzPlot;
    }

    public Integer getFileCenterNodeId() {
        return fileCenterNodeId;
    }

    public void setFileCenterNodeId(Integer fileCenterNodeId) {
        this.fileCenterNodeId = fileCenterNodeId;
    }

    public String getFileTokenId() {
        return fileTokenId;
    }

    public void setFileTokenId(String fileTokenId) {
        this.fileTokenId = fileTokenId;
    }

    public String getStcId() {
        return stcId;
    }

    public void setStcId(String stcId) {
        this.stcId = stcId;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getPlSec() {
        return plSec;
    }

    public void setPlSec(String plSec) {
        this.plSec = plSec;
    }

    public ZzProjYs getZzProjYs() {
        return zzProjYs;
    }

    public void setZzProjYs(ZzProjYs zzProjYs) {
        this.zzProjYs = zzProjYs;
    }

    public ZzProj getZzProj() {
        return zzProj;
    }

    public void setZzProj(ZzProj zzProj) {
        this.zzProj = zzProj;
    }

    public String getJbxxSec() {
        return jbxxSec;
    }

    public void setJbxxSec(String jbxxSec) {
        this.jbxxSec = jbxxSec;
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
}
