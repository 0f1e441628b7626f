/*
 * Struts action that starts a site-selection workflow from a land supply project and records the
 * selected land. openXztdGyGdxmSelectList only names the query for the project selection list.
 * createXztdWorkFlow fills the new-workflow form with a fresh proid, the workflow and business
 * names for wdid, and the current user and organ. saveXztdWorkFlow decodes the form's JSON,
 * creates the workflow instance and picks a task id. When gyId is given it also saves a PhjgXztd
 * record copied from that project, then writes a JSON reply. Save reads wdid, proid and gyId from
 * request-bound fields, so the form must send them back, such as the proid created by
 * createXztdWorkFlow.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyCrgyKz;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmKjgyq;
import cn.syvatec.buildland.entity.PhjgXztd;
import cn.syvatec.buildland.service.GyCrgyKzService;
import cn.syvatec.buildland.service.GyDicSerivce;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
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
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Maps the two view names returned by the list and form-preparation methods; saveXztdWorkFlow
 * writes its reply itself and returns "none", which has no mapping here.
 */
@Results(value = {
        @Result(name = "gdxmSelectList", location = "/WEB-INF/views/landsource/landsource-select-list.jsp"),
        @Result(name = "createXztdWorkFlow", location = "/WEB-INF/views/landsource/kjgyq/createXztdWorkFlow.jsp")
})
public class GyGdxmXztdAction implements ServletRequestAware, ServletResponseAware {
    private Logger logger = Logger.getLogger(getClass().getName());
    private HttpServletRequest request;
    private HttpServletResponse response;

    @Autowired
    private BaseDao baseDao;

    // Serves as workflow instance id, instance proId and both the id and proid of the saved
    // PhjgXztd record, so one value ties the workflow and the site-selection row together.
    private String proid;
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

    // Holds only the query name and an empty parameter map; the list page reads it through the
    // getter.
    private SplitParam splitParam;
    // URL-encoded JSON object sent by the form; saveXztdWorkFlow decodes and parses it before
    // reading proname, createTime, remark, priority and timeLimit.
    private String paramString;
    // result and message start as failure values in saveXztdWorkFlow and become "true" and a
    // success text only after the seeding step finishes.
    private String result;
    private String message;
    // Id of the chosen land supply project; when blank, save still creates the workflow but writes
    // no PhjgXztd record.
    private String gyId;
    private PfWorkFlowInstanceVo intanceVo;
    // Priority choices for the form, keyed by the code stored on the instance.
    private HashMap proMap;
    // Returned to the client so it can open the task chosen after the workflow is created.
    private String taskid;
    // 工作流定义ID
    private String wdid;
    // 用户ID
    private String userid;
    // 业务名称、工作流名称、用户姓名、部门名称
    private String workFlowName;
    private String businessName;
    private String userName;
    private String organName;
    private String opintype;

    public String execute() throws Exception {
        return "none";
    }

    // Builds no data itself: it names the statement get_GY_GDXM_NoXZTDSelect with no filter values
    // and returns the list view that uses splitParam.
    public String openXztdGyGdxmSelectList() throws Exception {
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_GY_GDXM_NoXZTDSelect");
        return "gdxmSelectList";
    }

    /**
     * 准备新建流程页面所需的数据
     *
     * @return
     * @throws Exception
     */
    public String createXztdWorkFlow() throws Exception {
        try {
            proMap = new HashMap();
            proMap.put("1", "普通");
            proMap.put("2", "紧急");
            proMap.put("3", "特急");
            // A new id is made on each call, so reloading the form gives a different proid; the
            // same value is instance id and proId.
            proid = UUIDGenerator.generate();
            // The instance time limit and both display names come from the definition for wdid and
            // its business.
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
            //  流程发起人
            UserInfo userInfo = SessionUtil.getCurrentUser();
            userid = userInfo.getId();
            userName = userInfo.getUsername();
            // Only the first organ in the user's list is shown; a user with none leaves organName
            // null.
            if (userInfo.getLstOragn() != null && userInfo.getLstOragn().size() > 0) {
                organName = ((PfOrganVo) userInfo.getLstOragn().get(0)).getOrganName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        taskid = "";
        return "createXztdWorkFlow";
    }

    /**
     * 根据json参数创建工作流
     *
     * @throws Exception
     */
    public String saveXztdWorkFlow() throws Exception {
        // Pessimistic defaults: an exception while seeding the site-selection record leaves the
        // reply as a failure.
        message = "操作失败！";
        result = "false";
        // 进行解码
        String jsonParam = URLDecoder.decode(paramString, "utf-8");
        // 将参数反序列化为hashmap
        HashMap<String, String> paramObj = (HashMap) JSONUtil.deserialize(jsonParam);
        intanceVo = new PfWorkFlowInstanceVo();
        intanceVo.setWorkflowDefinitionId(wdid);
        intanceVo.setWorkflowIntanceId(proid);
        intanceVo.setProId(proid);
        // The creator comes from the session, not from a submitted userid, and that id is also
        // used to match the user's task below.
        userid = SessionUtil.getCurrentUserId();
        intanceVo.setCreateUser(userid);
        // 参数为空时，设置成默认值
        String proname = "";
        if (StringUtils.isNotBlank(paramObj.get("proname"))) {
            proname = intanceVo.getWorkflowIntanceName();
        }
        // The name is copied as sent, even when blank or absent.
        intanceVo.setWorkflowIntanceName(paramObj.get("proname"));
        // A blank createTime falls back to the current time; otherwise the sent text is parsed by
        // CalendarUtil.formatDate.
        if (StringUtils.isBlank(paramObj.get("createTime"))) {
            intanceVo.setCreateTime(CalendarUtil.getCurHMSDate());
        } else {
            intanceVo.setCreateTime(CalendarUtil.formatDate(paramObj.get("createTime")));
        }
        // remark, priority and timeLimit are set only when non-blank, so omitted keys leave them
        // unset on this new instance.
        if (StringUtils.isNotBlank(paramObj.get("remark"))) {
            intanceVo.setRemark(paramObj.get("remark"));
        }
        if (StringUtils.isNotBlank(paramObj.get("priority"))) {
            intanceVo.setPriority(paramObj.get("priority"));
        }
        // 实际参数数据类型转换，请查验
        if (StringUtils.isNotBlank(paramObj.get("timeLimit"))) {
            intanceVo.setTimeLimit(String.valueOf(paramObj.get("timeLimit")));
        }
        // This call sits outside the try block, so a failure here ends the method with an
        // exception and no JSON reply is written.
        WorkFlowInfo infoObj = workFlowService.createWorkFlowInstance(intanceVo, userid);
        // Prefers the task given to the current user; for target tasks assigned to u2 then u1 with
        // userid u1, the second task id is taken.
        for (PfTaskVo taskVo : infoObj.getTargetTasks()) {
            if (taskVo.getUserVo().getUserId().equals(userid)) {
                taskid = taskVo.getTaskId();
                break;
            }
        }
        // Falls back to the first target task whatever its assignee; with no target tasks taskid
        // keeps its bound value, which may be null.
        if (taskid == null || taskid.equals("")) {
            for (Iterator it = infoObj.getTargetTasks().iterator(); it.hasNext(); ) {
                PfTaskVo taskVo = (PfTaskVo) it.next();
                taskid = taskVo.getTaskId();
                break;
            }
        }
        try {
            // 引入供地项目时初始化选址土地信息
            if (StringUtils.isNotBlank(gyId) && StringUtils.isNotBlank(proid)) {
                initPhjgXztd(gyId, proid);
            }
            message = "保存成功！";
            result = "true";
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        // 返回执行结果
        HashMap<String, String> resultObj = new HashMap<String, String>();
        // The reply is written straight to the response as JSON, for example
        // {"result":"true","msg":"保存成功！","taskid":"t1"}, and "none" then stops any view from
        // rendering.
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

    // Builds one PhjgXztd keyed by proid from the project, its transfer control record and its
    // parcel, copying only the parts found, then saves it. The control record and parcel are
    // looked up by the gyId field, which equals gyid in the one call shown.
    private void initPhjgXztd(String gyid, String proid) throws Exception {
        PhjgXztd phjgXztd = new PhjgXztd();
        phjgXztd.setXztdId(proid);
        phjgXztd.setGyId(gyid);
        phjgXztd.setProid(proid);
        //项目名称、用地规划等信息
        GyGdxm gdxm = baseDao.getById(GyGdxm.class, gyid);
        gdxm = (GyGdxm) PublicUtil.initObj(gdxm, true, true, true);
        // A missing project leaves name, approval and price fields empty; the record is still
        // saved.
        if (null != gdxm) {
            phjgXztd.setBh(gdxm.getBh());
            phjgXztd.setDzbabh(gdxm.getDzBaBh());
            phjgXztd.setXmmc(gdxm.getXmMc());
            phjgXztd.setXmdz(gdxm.getTdZl());
            phjgXztd.setPzjg(gdxm.getPzJg());
            phjgXztd.setPzwh(gdxm.getPzWh());
            phjgXztd.setDgsj(gdxm.getDgSj());
            phjgXztd.setJdsj(gdxm.getJdSj());
            phjgXztd.setCjPrice(gdxm.getCjPrice());
            phjgXztd.setTdyt(gdxm.getTdYt());
        }
        GyCrgyKz kz = gyCrgyKzService.findByGyId(gyId);
        if (kz != null) {
            phjgXztd.setDwmc(kz.getSrr());
        }
        // The parcel is fetched with the project id as its key.
        GyGdxmDk dk = baseDao.getById(GyGdxmDk.class, gyId);
        if (dk != null) {
            // Joins the east, south, west and north boundaries with "、"; a missing side becomes
            // "null" and is then removed, so east "路", south null, west "河", north null gives
            // "路、、河、".
            String zdsz = "" + dk.getSzDong() + "、" + dk.getSzNan() + "、" + dk.getSzXi() + "、" + dk.getSzBei();
            zdsz = StringUtils.replace(zdsz, "null", "");
            phjgXztd.setZdsz(zdsz);
            phjgXztd.setGdZmj(dk.getYdArea());
        }
        baseDao.save(phjgXztd);
    }

    // Struts injects request and response through the aware interfaces; saveXztdWorkFlow writes to
    // this response.
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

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

    public String getOpintype() {
        return opintype;
    }

    public void setOpintype(String opintype) {
        this.opintype = opintype;
    }
}
