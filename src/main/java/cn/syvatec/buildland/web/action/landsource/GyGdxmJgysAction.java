/*
 * Handles the completion acceptance record (`GyGdxmJgys`) of an industrial land-supply project,
 * tied to a platform workflow. The list methods only prepare named paged queries.
 * `createWorkflowDefault` fills a form model for a new workflow instance and generates the
 * `proid`. `saveWorkFlow` then starts an instance under that `proid`, picks the task to open, and
 * builds and updates the record for the chosen project (`gyId`). `openRecord`, `saveRecord` and
 * `goPagePrint` load, edit and print that record. The shared thread is `proid`: it serves as the
 * workflow instance id, the project id of the instance and the key used to find the record.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyCrgyKz;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmJgys;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.GyCrgyKzService;
import cn.syvatec.buildland.service.GyGdxmJgysService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;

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
 * `gdxmSelectList` reuses a shared project-selection page, and `createWorkFlowDefault` is the form
 * that starts a workflow.
 */
@Results({@Result(name = "success", location = "/WEB-INF/views/landsource/jgys/gdxm-jgys-list.jsp"),
        @Result(name = "jgys", location = "/WEB-INF/views/landsource/jgys/gdxm-jgys.jsp"),
        @Result(name = "gdxmSelectList", location = "/WEB-INF/views/landsource/landsource-select-list.jsp"),
        @Result(name = "createWorkFlowDefault", location = "/WEB-INF/views/landsource/jgys/createWorkFlowDefault.jsp")
})
public class GyGdxmJgysAction implements ServletRequestAware, ServletResponseAware {
    private Logger logger = Logger.getLogger(this.getClass().getName());
    // Injected by Struts through the Aware interfaces before an action method runs; `saveWorkFlow`
    // writes to `response` and `goPagePrint` passes `request` to the signature XML builder.
    private HttpServletRequest request;
    private HttpServletResponse response;

    @Autowired
    private BaseDao baseDao;
    @Autowired
    private GyGdxmJgysService gyGdxmJgysService;
    @Autowired
    private GyCrgyKzService gyCrgyKzService;

    private String proid;
    private String jgysId;
    private GyGdxmJgys gyGdxmJgys;
    // Reads workflow definitions and their business entries, which supply the names and time limit
    // shown on the new-workflow form.
    @Resource
    @Qualifier("SysWorkFlowDefineService")
    private SysWorkFlowDefineService sysWorkFlowDefineService;

    // Creates workflow instances and reports their target tasks.
    @Resource
    @Qualifier("WorkFlowCoreService")
    private WorkFlowCoreService workFlowService;

    private SplitParam splitParam;
    // URL-encoded JSON object sent by the new-workflow form; `saveWorkFlow` reads the keys
    // `proname`, `createTime`, `remark`, `priority` and `timeLimit`.
    private String paramString;
    // `result` and `message` form the JSON reply of `saveWorkFlow`; `result` holds the strings
    // "true" or "false", not a boolean.
    private String result;
    private String message;
    // Id of the selected project, used to find its `GyGdxm` and `GyCrgyKz` data and to build the
    // acceptance record.
    private String gyId;

    private PfWorkFlowInstanceVo intanceVo;
    // Priority options for the form, keyed "1" to "3"; `createWorkflowDefault` preselects "1".
    private HashMap proMap;
    // Task the client should open after the workflow starts; blank until `saveWorkFlow` chooses
    // one.
    private String taskid;
    private String wdid;
    private String userid;
    private String workFlowName;
    private String businessName;
    private String userName;
    private String organName;

    /**
     * 工业供地踏勘意见列表
     *
     * @return
     */
    @SuppressWarnings("unchecked")
    public String execute() throws Exception {
        // Same pattern as the project list: an empty parameter map and a named query that the list
        // page runs.
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);

        splitParam.setQueryString("get_GY_GDXM_JGYS");
        return "success";
    }

    /**
     * 供地项目情况踏勘列表
     *
     * @return
     */
    @SuppressWarnings("unchecked")
    public String openJgysGyGdxmSelectList() throws Exception {
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);

        // Named query behind the project-selection list.
        splitParam.setQueryString("get_GY_GDXM_NoJGYSSelect");
        return "gdxmSelectList";
    }

    /**
     * 生成一个默认空白的流程对象
     */
    public String createWorkflowDefault() throws Exception {
        try {
            proMap = new HashMap();
            proMap.put("1", "普通");
            proMap.put("2", "紧急");
            proMap.put("3", "特急");

            // The new UUID becomes both the instance id and the project id, and the form sends it
            // back so `saveWorkFlow` and the record use the same key.
            proid = UUIDGenerator.generate();
            // `wdid` must name an existing definition; if a lookup fails, the catch below prints
            // the error and the form renders with whatever fields were already set.
            PfWorkFlowDefineVo workFlowDefineVo = sysWorkFlowDefineService.getWorkFlowDefine(wdid);
            PfBusinessVo businessVo = sysWorkFlowDefineService.getBusiness(workFlowDefineVo.getBusinessId());

            businessName = businessVo.getBusinessName();
            workFlowName = workFlowDefineVo.getWorkflowName();
            // Built only as form data for the page; this method does not store it.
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
            // Only the user's first organization is shown; with none, `organName` stays null.
            if (userInfo.getLstOragn() != null && userInfo.getLstOragn().size() > 0)
                organName = ((PfOrganVo) userInfo.getLstOragn().get(0)).getOrganName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // No instance exists yet, so there is no task to open.
        taskid = "";
        return "createWorkFlowDefault";
    }

    /**
     * 保存流程记录
     *
     * @return
     */
    public String saveWorkFlow() throws Exception {
        // Failure values are the default; they change only if the record step below finishes
        // without an exception.
        message = "操作失败！";
        result = "false";

        // `paramString` must be present; decoding and parsing happen outside the try, so a failure
        // here propagates instead of producing the JSON reply.
        String jsonParam = URLDecoder.decode(paramString, "utf-8");
        HashMap<String, String> paramObj = (HashMap<String, String>) JSONUtil.deserialize(jsonParam);
        PfTaskVo task;
        intanceVo = new PfWorkFlowInstanceVo();
        intanceVo.setWorkflowDefinitionId(wdid);
        intanceVo.setWorkflowIntanceId(proid);
        intanceVo.setProId(proid);
        userid = SessionUtil.getCurrentUserId();
        intanceVo.setCreateUser(userid);
        String proname = "";
        if (StringUtils.isNotBlank(paramObj.get("proname"))) {
            proname = intanceVo.getWorkflowIntanceName();
        }
        // Instance name comes from the `proname` key and is null when the key is absent.
        intanceVo.setWorkflowIntanceName(paramObj.get("proname"));

        // A blank `createTime` means now; otherwise the submitted text is parsed by
        // `CalendarUtil.formatDate`.
        if (StringUtils.isBlank(paramObj.get("createTime"))) {
            intanceVo.setCreateTime(CalendarUtil.getCurHMSDate());
        } else {
            intanceVo.setCreateTime(CalendarUtil.formatDate(paramObj.get("createTime")));
        }
        // Optional overrides: absent or blank keys leave these fields unset on the new instance.
        if (StringUtils.isNotBlank(paramObj.get("remark"))) {
            intanceVo.setRemark(paramObj.get("remark"));
        }
        if (StringUtils.isNotBlank(paramObj.get("priority"))) {
            intanceVo.setPriority(paramObj.get("priority"));
        }
        if (StringUtils.isNotBlank(paramObj.get("timeLimit"))) {
            intanceVo.setTimeLimit(String.valueOf(paramObj.get("timeLimit")));
        }

        /**启动流程**/
        WorkFlowInfo infoObj = this.workFlowService.createWorkFlowInstance(intanceVo, userid);
        // Prefers the target task assigned to the current user. For example, with target tasks for
        // another user and for the current user, the current user's task id is returned.
        for (PfTaskVo taskVo : infoObj.getTargetTasks()) {
            if (taskVo.getUserVo().getUserId().equals(userid)) {
                taskid = taskVo.getTaskId();
                break;
            }
        }

        // If no task belongs to the current user, the first target task is used; with no targets,
        // `taskid` keeps whatever value it already had.
        if (taskid == null || taskid.equals("")) {
            Iterator iterator = infoObj.getTargetTasks().iterator();
            if (iterator.hasNext()) {
                task = (PfTaskVo) iterator.next();
                taskid = task.getTaskId();
            }
        }


        try {
            // The record is built only when both `gyId` and `proid` are present; otherwise nothing
            // is written, but the reply still reports success.
            if (StringUtils.isNotBlank(gyId) && StringUtils.isNotBlank(proid)) {
                GyCrgyKz gyCrgyKz = gyCrgyKzService.findByGyId(gyId);
                GyGdxm gyGdxm = baseDao.getById(GyGdxm.class, gyId);

                // Builds the record for this `proid`/`gyId` pair, then copies `srr` from the
                // project's `GyCrgyKz` into `djdcYddw` and `tdZl` from `GyGdxm` into `djdcTdzl`
                // when each exists.
                gyGdxmJgys = gyGdxmJgysService.buildGyGdxmJgys(proid, gyId);
                if (gyCrgyKz != null) {
                    gyGdxmJgys.setDjdcYddw(gyCrgyKz.getSrr());
                }
                if (gyGdxm != null) {
                    gyGdxmJgys.setDjdcTdzl(gyGdxm.getTdZl());
                }

                baseDao.update(gyGdxmJgys);
            }

            message = "保存成功！";
            result = "true";
        } catch (Exception e) {
            // The workflow instance was already created above, so a failure here leaves it in
            // place while the reply reports "false".
            System.out.println(e.getMessage());
        }

        // Reply shape: `{"result": "true"|"false", "msg": text, "taskid": id}`, sent as text/html
        // and also echoed to standard output.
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

        // "none" tells Struts not to render a view, because the response was written directly.
        return "none";
    }

    /**
     * 进入编制踏勘意见表
     *
     * @return
     */
    public String openRecord() throws Exception {
        // A blank `proid` gets a fresh UUID, which then finds no record and leads to a newly built
        // one.
        if (StringUtils.isBlank(proid))
            proid = UUIDGenerator.generate();
        gyGdxmJgys = gyGdxmJgysService.findByProid(proid);

        // A missing record is built from `proid` and `gyId` for display; this method does not save
        // it.
        if (gyGdxmJgys == null) {
            gyGdxmJgys = gyGdxmJgysService.buildGyGdxmJgys(proid, gyId);
        }

        // A blank opinion field gets the default instruction text.
        if (StringUtils.isBlank(gyGdxmJgys.getLykZbyj())) {
            gyGdxmJgys.setLykZbyj("请测绘院、土地登记中心进行测量、调查，并填写地籍调查相关内容。");
        }
        // A missing acceptance date defaults to today.
        if (gyGdxmJgys.getSlDate() == null) {
            gyGdxmJgys.setSlDate(CalendarUtil.getCurDate());
        }
        return "jgys";
    }

    /**
     * 保存记录
     */
    public String saveRecord() throws Exception {
        try {
            // Writes only when the bound record carries an id; otherwise nothing is stored, but
            // success is still reported.
            if (gyGdxmJgys != null && StringUtils.isNotBlank(gyGdxmJgys.getJgysId())) {
                baseDao.update(gyGdxmJgys);

            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }


    /**
     * 跳转打印页面
     *
     * @return
     */
    public String goPagePrint() throws Exception {
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        // Unlike `openRecord`, printing looks the record up by its own id `jgysId`, not by
        // `proid`.
        gyGdxmJgys = baseDao.getById(GyGdxmJgys.class, jgysId);

        // With no record, a blank one carrying the request's `proid` and a random id is printed,
        // so the page still receives XML.
        if (gyGdxmJgys == null) {
            gyGdxmJgys = new GyGdxmJgys();
            gyGdxmJgys.setProid(proid);
            gyGdxmJgys.setJgysId(UUIDGenerator.generate());
        }
        StringBuilder xml = new StringBuilder();
        xml.append(xmlBuildHelper.voToXml(gyGdxmJgys));
        // Six signature keys, all set to false, are passed with `proid` and the request to
        // `getSignToXml`, whose output is appended after the record XML.
        HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
        keyMap.put("djzx", false);
        keyMap.put("chy", false);
        keyMap.put("djk", false);
        keyMap.put("lyk", false);
        keyMap.put("jcdd", false);
        keyMap.put("jldyj", false);
        xml.append(xmlBuildHelper.getSignToXml(proid,request,keyMap));

        // Wraps the combined XML into the print document and streams it as GBK text, bypassing the
        // view layer.
        String res = xmlBuildHelper.getPrintXml(xml.toString());
        ServletActionContext.getResponse().setContentType("text/xml; charset=GBK");
        PrintWriter out = ServletActionContext.getResponse().getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }


    // Called by Struts before the action method, so `request` is set when `goPagePrint` runs.
    @Override
    public void setServletRequest(HttpServletRequest arg0) {
        this.request = arg0;
    }

    @Override
    public void setServletResponse(HttpServletResponse arg0) {
        this.response = arg0;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public GyGdxmJgys getGyGdxmJgys() {
        return gyGdxmJgys;
    }

    public void setGyGdxmJgys(GyGdxmJgys gyGdxmJgys) {
        this.gyGdxmJgys = gyGdxmJgys;
    }

    public String getJgysId() {
        return jgysId;
    }

    public void setJgysId(String jgysId) {
        this.jgysId = jgysId;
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
