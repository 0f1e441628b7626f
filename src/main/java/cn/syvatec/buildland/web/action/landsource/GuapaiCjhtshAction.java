/*
 * Serves the Struts2 pages for reviewing listed-sale land transfer contracts. It opens and saves a
 * review memo for a project, lists land parcels for selection, and starts workflow instances whose
 * local records are built from a chosen parcel. Request parameters arrive through the setters into
 * fields such as proid, wdid, paramString, tag, remiseType and sjlx, and the open methods fill
 * fields like intanceVo, proMap and splitParam, which the named JSP results then read through the
 * getters. A form is first opened by openWorkFlow or openDkjgWorkFlow, which generate a fresh
 * proid, and then posts back to createWorkFlow or createDkjgWorkFlow with that proid, wdid and a
 * URL-encoded JSON paramString. The create methods write a JSON reply straight to the servlet
 * response, and if their local saves throw, they delete the workflow instance they just created.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyCrgyKz;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmBwd;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmSjlx;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.service.GyCrgyKzService;
import cn.syvatec.buildland.service.GyGdxmService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.plat.service.SysWorkFlowDefineService;
import com.gtis.plat.service.SysWorkFlowInstanceService;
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
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 挂牌出让合同审核服务
 */
@Results({
        // Each result name returned by an action method maps to the JSP rendered for it; methods
        // that return none have already written their own reply and use no entry here.
        @Result(name = "crhtbwd", location = "/WEB-INF/views/landsource/guapai/guapai-crhtsh-bwd.jsp"),
        @Result(name = "workflow", location = "/WEB-INF/views/landsource/guapai/guapai-cjhtsh-workflow.jsp"),
        @Result(name = "workflow-bl", location = "/WEB-INF/views/landsource/guapai/guapai-cjhtsh-workflow-bl.jsp"),
        @Result(name = "dkList", location = "/WEB-INF/views/landsource/guapai/guapai-cjhtsh-dkList.jsp"),
        @Result(name = "dkjgWorkflow", location = "/WEB-INF/views/landsource/guapai/dkjg-workflow.jsp")})
public class GuapaiCjhtshAction implements ServletRequestAware, ServletResponseAware {

    @Autowired
    private BaseDao baseDao;

    @Autowired
    GyCrgyKzService crgyKzService;

    @Autowired
    GyGdxmService gdxmService;

    @Resource
    @Qualifier("SysWorkFlowInstanceService")
    private SysWorkFlowInstanceService sysWorkFlowInstanceService;

    @Resource
    @Qualifier("SysWorkFlowDefineService")
    private SysWorkFlowDefineService sysWorkFlowDefineService;

    @Resource
    @Qualifier("WorkFlowCoreService")
    private WorkFlowCoreService workFlowService;

    // Set by the Struts servlet-request interceptor through setServletRequest.
    private HttpServletRequest request;

    // Set through setServletResponse; createWorkFlow and createDkjgWorkFlow write their JSON reply
    // to it directly.
    private HttpServletResponse response;

    // Project id shared by the memo, the workflow instance and the local records; openWorkFlow and
    // openDkjgWorkFlow overwrite any submitted value with a new UUID, and the create methods
    // expect that id to be posted back.
    private String proid;

    // URL-encoded JSON text posted to the create methods; the keys read are proName, priority,
    // timeLimit and, in createWorkFlow, dkId.
    private String paramString;

    private GyGdxm gyGdxm;

    private GyGdxmDk gyGdxmDk;

    private GyCrgyKz gyCrgyKz;

    // Option list injected by bean name and exposed to the pages through its getter.
    @Resource
    @Qualifier("tzztxzType")
    List<PublicVo> tzztxzType;

    @Resource
    @Qualifier("tdytType")
    List<PublicVo> tdytType;

    @Autowired
    XzqModel xzqModel;

    private List<TdicXzqVo> xzqList;

    // Paging query descriptor holding a named query and its parameters, built by the parcel list
    // methods for the dkList page.
    private SplitParam splitParam;

    // Workflow definition id; the open methods use it to preload defaults, and the create methods
    // require it.
    private String wdid;

    // Task id returned to the client so it can move the new workflow to its next step; the open
    // methods reset it to empty.
    private String taskid;

    private String userid;

    private HashMap proMap;        //优先级

    private String workFlowName;   //流程名称

    private PfWorkFlowInstanceVo intanceVo;  //流程实例对象

    // Transfer type passed to createChuRangNew; createWorkFlow replaces a blank value with 1.
    private String remiseType;

    // Stored on the GyGdxmSjlx record by createDkjgWorkFlow.
    private String sjlx;        //数据类型

    // openWorkFlow picks the workflow-bl page only when this equals bl.
    private String tag;         //标识 bl:补录

    // Memo keyed by proid; openCrhtBwd loads or creates it, and saveCrhtBwd receives it bound from
    // the posted form.
    GyGdxmBwd gyGdxmBwd;

    // Returns success without loading any data.
    public String execute() throws Exception {
        return "success";
    }

    /**
     * 出让合同审核备忘单界面
     *
     * @return
     * @throws Exception
     */
    public String openCrhtBwd() throws Exception {
        // A blank proid is replaced by a new UUID before any lookup is made.
        if (StringUtils.isBlank(proid))
            proid = UUIDGenerator.generate();
        //根据proid找到对应的gyGdxm
        gyGdxm = gdxmService.findByProid(proid);

        //根据gygdxm的id找到对应的gycrgykz
        gyCrgyKz = crgyKzService.findByGyId(gyGdxm.getGyId());

        //根据proid找到对应的gyGdxmBwd，如果是空则初始化默认值
        gyGdxmBwd = baseDao.getById(GyGdxmBwd.class, proid);
        // The memo shares the project's id (bwdId = proid), so there is one memo per project; the
        // first visit creates and saves it with a default opinion so that saveCrhtBwd can later
        // update the existing row.
        if (gyGdxmBwd == null) {
            gyGdxmBwd = new GyGdxmBwd();
            gyGdxmBwd.setBwdId(proid);
            // Default first-review opinion is a fixed sentence into which the land bureau name and
            // the region name from platform configuration are inserted.
            gyGdxmBwd.setCbOpinion("该单位于2013年5月31日在" + PlatformHelper.getGTZYJ() + "举办的国有土地使用权挂牌出让活动中，竞得位于" + PlatformHelper.getConfigXzqname() + "城东街道山源村3.0033公顷土地；用途：工业用地；出让年限：50年。 经审核，拟同意办理国有建设用地出让手续，妥否，请领导批示！");
            baseDao.save(gyGdxmBwd);
        }

        //找到对应的gdxmDk
        gyGdxmDk = baseDao.getById(GyGdxmDk.class, gyGdxm.getGyId());
        // The crhtbwd page reads gyGdxm, gyCrgyKz, gyGdxmBwd and gyGdxmDk through their getters.
        return "crhtbwd";
    }

    /**
     * 保存出让合同备忘单
     *
     * @return
     * @throws Exception
     */
    public String saveCrhtBwd() throws Exception {
        // gyGdxmBwd is filled by Struts from the posted form and written with update, which relies
        // on the row that openCrhtBwd saved.
        try {
            // With no memo bound, nothing is written and no JSON reply is rendered.
            if (gyGdxmBwd != null) {

                baseDao.update(gyGdxmBwd);

                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
            }
        } catch (Exception e) {
            // A failed update is printed and reported to the page as a failure message instead of
            // being thrown.
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        // none tells Struts that no JSP is rendered, because the reply was already sent as JSON.
        return "none";
    }

    // Prepares the paged parcel list from a named query, passing the configured egov.db.username
    // as the pf_user parameter.
    public String openDkList() throws Exception {
        HashMap param = new HashMap();
        splitParam = new SplitParamImpl();
        param.put("pf_user", AppConfig.getProperty("egov.db.username"));
        splitParam.setQueryString("get_GY_GDXM_DK_NoSelect_GDXM");
        splitParam.setQueryParam(param);
        return "dkList";
    }

    /**
     * 获得所有没补录的地块信息
     *
     * @return
     * @throws Exception
     */
    public String openDkForblList() throws Exception {
        // Adds the configured crfa.bl.workflowDefId as the workflowDefId parameter, so the query
        // can relate parcels to that workflow definition.
        HashMap param = new HashMap();
        splitParam = new SplitParamImpl();
        param.put("pf_user", AppConfig.getProperty("egov.db.username"));
        param.put("workflowDefId", AppConfig.getProperty("crfa.bl.workflowDefId"));
        splitParam.setQueryString("get_GY_GDXM_DK_NoSelect_forBl_GDXM");
        splitParam.setQueryParam(param);
        return "dkList";
    }

    public String openWorkFlow() throws Exception {
        // Priority choices for the form's drop-down, keyed by the code stored on the instance: 1
        // normal, 2 urgent, 3 most urgent.
        proMap = new HashMap();
        proMap.put("1", "普通");
        proMap.put("2", "紧急");
        proMap.put("3", "特急");
        // Each time the form opens, a new project id is generated; the form sends it back to
        // createWorkFlow, where it becomes both the instance id and the proid.
        proid = UUIDGenerator.generate();

        userid = PlatformHelper.getUserId();
        try {
            // Without wdid, workFlowName and intanceVo stay unset and the page opens without
            // instance defaults.
            if (StringUtils.isNotBlank(wdid)) {
                PfWorkFlowDefineVo workFlowDefineVo = sysWorkFlowDefineService.getWorkFlowDefine(wdid);
                workFlowName = workFlowDefineVo.getWorkflowName();

                // The instance is only a preview for the form and is not persisted here; its
                // instance id and project id are the same value, and its priority starts at 1.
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
            // Failures in the definition lookup are printed and the form still opens.
            e.printStackTrace();
        }
        // Starts the form with no task id, since no instance exists yet.
        taskid = "";

        // A tag equal to bl selects the supplementary-entry form; any other value, or none,
        // selects the normal one.
        if (StringUtils.equals(tag, "bl"))
            return "workflow-bl";
        else
            return "workflow";
    }

    public String createWorkFlow() throws Exception {
        // These failure values are reported unless every step below succeeds.
        String message = "操作失败！";
        String result = "false";
        // proid, paramString and wdid must all be non-blank; otherwise no instance is created, but
        // the failure reply is still written.
        if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(paramString) && StringUtils.isNotBlank(wdid)) {
            // paramString is URL-decoded as UTF-8 and then parsed as JSON into a flat map; for
            // example, %7B%22dkId%22%3A%22a1%22%7D becomes {dkId: a1}.
            String jsonParam = java.net.URLDecoder.decode(paramString, "utf-8");
            HashMap<String, String> paramObj = (HashMap) JSONUtil.deserialize(jsonParam);
            intanceVo = new PfWorkFlowInstanceVo();
            intanceVo.setWorkflowDefinitionId(wdid);
            intanceVo.setWorkflowIntanceId(proid);
            intanceVo.setProId(proid);
            userid = PlatformHelper.getUserId();
            // Without a logged-in user, the instance is created under user id 0.
            if (StringUtils.isBlank(userid)) {
                userid = "0";
            }
            intanceVo.setCreateUser(userid);
            if (StringUtils.isNotBlank(paramObj.get("proName")))
                intanceVo.setWorkflowIntanceName(paramObj.get("proName"));
            intanceVo.setPriority(paramObj.get("priority"));
            intanceVo.setCreateTime(CalendarUtil.getCurHMSDate());
            // String.valueOf turns a numeric JSON value such as 5 into the text 5, and a missing
            // timeLimit into the text null.
            intanceVo.setTimeLimit(String.valueOf(paramObj.get("timeLimit")));

            // Creates the instance in the workflow engine; its target tasks are the tasks opened
            // for the first step.
            WorkFlowInfo infoObj = workFlowService.createWorkFlowInstance(intanceVo, userid);
            //设置当前流程的taskid，供流程转下一步使用
            for (PfTaskVo taskVo : infoObj.getTargetTasks()) {
                // The task assigned to the current user is preferred, so the caller can advance
                // its own task.
                if (taskVo.getUserVo().getUserId().equals(userid)) {
                    taskid = taskVo.getTaskId();
                    break;
                }
            }
            // If no target task belongs to the user, the first target task is used; with no
            // targets, taskid keeps its previous value.
            if (taskid == null || taskid.equals("")) {
                for (PfTaskVo taskVo : infoObj.getTargetTasks()) {
                    taskid = taskVo.getTaskId();
                    break;
                }
            }
            //本地业务代码

            try {
                // dkId from the JSON names the chosen parcel. Its fields are copied into a new
                // project whose gyId is that same id, so the project and parcel share a key, which
                // openCrhtBwd uses to find the parcel again.
                GyGdxmDk gyGdxmDk = baseDao.getById(GyGdxmDk.class, paramObj.get("dkId"));
                // A blank transfer type defaults to 1 before the project template is created.
                if (StringUtils.isBlank(remiseType))
                    remiseType = "1";
                GyGdxm gyGdxm = gdxmService.createChuRangNew(remiseType);
                gyGdxm.setGyId(paramObj.get("dkId"));
                gyGdxm.setProid(proid);
                // Region code is assigned again from getUserRegionCode a few lines below, and that
                // later value is the one saved.
                gyGdxm.setXzqDm(PlatformHelper.getUserXzqdm(ServletActionContext.getRequest()));
                gyGdxm.setXmMc(gyGdxmDk.getXmmc());
                gyGdxm.setPzWh(gyGdxmDk.getXmXmwjXmwh());
                gyGdxm.setPzRq(gyGdxmDk.getXmXmwjXmpzDate());
                gyGdxm.setKfqDm(gyGdxmDk.getKfqmc());
                gyGdxm.setZdBh(gyGdxmDk.getDkbh());
                gyGdxm.setTdZl(gyGdxmDk.getTdzl());
                gyGdxm.setTdYt(gyGdxmDk.getTdyt());
                gyGdxm.setHyFl(gyGdxmDk.getXmtzHyxz());
                // Parcel areas are divided by 10000, so 30033 becomes 3.0033; a null area becomes
                // 0.0.
                gyGdxm.setGyMj(gyGdxmDk.getYdArea() == null ? 0.0 : gyGdxmDk.getYdArea().doubleValue() / 10000.0);
                // Price and amount are copied only when the parcel has them; otherwise the
                // template's values remain.
                if (gyGdxmDk.getSgjg() != null)
                    gyGdxm.setCjPrice(gyGdxmDk.getSgjg().doubleValue());
                if (gyGdxmDk.getGpqsj() != null)
                    gyGdxm.setJe(gyGdxmDk.getGpqsj());
                gyGdxm.setXzqDm(PlatformHelper.getUserRegionCode(ServletActionContext.getRequest()));
                // xzMj is assigned again from getXzMj further down, and that later value is the
                // one saved.
                gyGdxm.setXzMj(gyGdxmDk.getXzjsydArea() == null ? 0.0 : gyGdxmDk.getXzjsydArea().doubleValue() / 10000.0);
                gyGdxm.setCrNx(gyGdxmDk.getCrnx());
                gyGdxm.setMaxRjl(gyGdxmDk.getKflyRjlMax());
                gyGdxm.setMinRjl(gyGdxmDk.getKflyRjlMin());
                gyGdxm.setMaxRjlTag(gyGdxmDk.getMaxRjlTag());
                gyGdxm.setMinRjlTag(gyGdxmDk.getMinRjlTag());
                gyGdxm.setMaxJzGd(gyGdxmDk.getKflyJzxgMax());
                gyGdxm.setMinJzGd(gyGdxmDk.getKflyJzxgMin());
                gyGdxm.setMaxJzXgTag(gyGdxmDk.getMaxJzXgTag());
                gyGdxm.setMinJzXgTag(gyGdxmDk.getMinJzXgTag());
                gyGdxm.setMaxJzMd(gyGdxmDk.getKflyJzmdMax());
                gyGdxm.setMinJzMd(gyGdxmDk.getKflyJzmdMin());
                gyGdxm.setMaxJzMdTag(gyGdxmDk.getMaxJzMdTag());
                gyGdxm.setMinJzMdTag(gyGdxmDk.getMinJzMdTag());
                gyGdxm.setMaxLhl(gyGdxmDk.getKflyLhlMax());
                gyGdxm.setMinLhl(gyGdxmDk.getKflyLhlMin());
                gyGdxm.setMaxLhlTag(gyGdxmDk.getMaxLhlTag());
                gyGdxm.setMinLhlTag(gyGdxmDk.getMinLhlTag());
                gyGdxm.setQtTdYq(gyGdxmDk.getKflyQttdLyyq());
                // This second xzMj assignment replaces the value taken from xzjsydArea.
                gyGdxm.setXzMj(gyGdxmDk.getXzMj() == null ? 0.0 : gyGdxmDk.getXzMj().doubleValue() / 10000.0);
                gyGdxm.setPcMj(gyGdxmDk.getPcMj() == null ? 0.0 : gyGdxmDk.getPcMj().doubleValue() / 10000.0);

                // The remaining area fields follow the same rule: divide by 10000, and treat null
                // as 0.0.
                gyGdxm.setClXq(gyGdxmDk.getClXq());
                gyGdxm.setClType(gyGdxmDk.getClType());
                gyGdxm.setClQtMj(gyGdxmDk.getClQtMj() == null ? 0.0 : gyGdxmDk.getClQtMj().doubleValue() / 10000.0);
                gyGdxm.setClGbxzcrMj(gyGdxmDk.getClGbxzcrMj() == null ? 0.0 : gyGdxmDk.getClGbxzcrMj().doubleValue() / 10000.0);
                gyGdxm.setClXzcrMj(gyGdxmDk.getClXzcrMj() == null ? 0.0 : gyGdxmDk.getClXzcrMj().doubleValue() / 10000.0);
                gyGdxm.setClMj(gyGdxmDk.getClMj() == null ? 0.0 : gyGdxmDk.getClMj().doubleValue() / 10000.0);

                // The project is saved before its extension record, which refers to it through
                // gyId.
                baseDao.save(gyGdxm);

                GyCrgyKz gyCrgyKz = crgyKzService.createNew();
                // The parcel's winning bidder becomes the grantee on the extension record.
                gyCrgyKz.setSrr(gyGdxmDk.getJjdw());
                // The extension record gets its own new UUID, separate from proid and gyId.
                gyCrgyKz.setCrkzId(UUIDGenerator.generate());//出让挂牌扩展id
                gyCrgyKz.setGyId(gyGdxm.getGyId());
                // Registered capital is copied only when the parcel has a value.
                if (gyGdxmDk.getNsrrZczb() != null)
                    gyCrgyKz.setSrrZczb(Double.valueOf(gyGdxmDk.getNsrrZczb()));
                gyCrgyKz.setSrrFrdb(gyGdxmDk.getNsrrFrdb());
                gyCrgyKz.setSrrFrdbTel(gyGdxmDk.getNsrrFrLxdh());
                gyCrgyKz.setSrrWtr(gyGdxmDk.getNsrrSqwtr());
                gyCrgyKz.setSrrWtrTel(gyGdxmDk.getNsrrSqLxdh());
                // Boundary text lists the four sides in the order east, south, west, north, each
                // followed by a full-width semicolon; a missing side yields an empty value, as in
                // 东：A路；南：；西：B河；北：；
                gyCrgyKz.setPmJz("东：" + (gyGdxmDk.getSzDong() == null ? "" : gyGdxmDk.getSzDong()) + "；" +
                        "南：" + (gyGdxmDk.getSzNan() == null ? "" : gyGdxmDk.getSzNan()) + "；" +
                        "西：" + (gyGdxmDk.getSzXi() == null ? "" : gyGdxmDk.getSzXi()) + "；" +
                        "北：" + (gyGdxmDk.getSzBei() == null ? "" : gyGdxmDk.getSzBei()) + "；");

                baseDao.save(gyCrgyKz);

                // Success is reported only after both local records have been saved.
                message = "";
                result = "true";
            } catch (Exception e) {
                // Any failure in the local saves is printed and the new workflow instance is
                // deleted; the reply then reports false, although taskid still holds the id of the
                // deleted task.
                System.out.println(e.getMessage());
                workFlowService.deleteWorkFlowInstance(userid, proid);
            }


        }
        // A reply is always written, success or not, as JSON with result set to the text true or
        // false, plus msg and taskid.
        HashMap<String, String> resultObj = new HashMap<String, String>();
        // The JSON reply is sent with a text/html content type in UTF-8.
        response.setContentType("text/html;charset=utf-8");
        PrintWriter out = response.getWriter();
        resultObj.put("result", result);
        resultObj.put("msg", message);
        resultObj.put("taskid", taskid);
        out.println(JSONUtil.serialize(resultObj));
        System.out.println(JSONUtil.serialize(resultObj));
        out.flush();
        // The writer is closed after flushing, and the method returns none so no JSP is rendered.
        out.close();

        return "none";
    }

    /**
     * 地块集中信息对接流程
     *
     * @return
     * @throws Exception
     */
    public String openDkjgWorkFlow() throws Exception {
        // Prepares the form the same way as openWorkFlow, but ignores tag and always selects the
        // parcel-data hookup page.
        proMap = new HashMap();
        proMap.put("1", "普通");
        proMap.put("2", "紧急");
        proMap.put("3", "特急");
        proid = UUIDGenerator.generate();

        userid = PlatformHelper.getUserId();
        try {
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

        // The dkjgWorkflow page later posts to createDkjgWorkFlow with the proid generated above.
        return "dkjgWorkflow";
    }

    // Creates the workflow instance exactly as createWorkFlow does; the only local record is a
    // GyGdxmSjlx that links the new proid to sjlx.
    public String createDkjgWorkFlow() throws Exception {
        String message = "操作失败！";
        String result = "false";
        if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(paramString) && StringUtils.isNotBlank(wdid)) {
            String jsonParam = java.net.URLDecoder.decode(paramString, "utf-8");
            HashMap<String, String> paramObj = (HashMap) JSONUtil.deserialize(jsonParam);
            intanceVo = new PfWorkFlowInstanceVo();
            intanceVo.setWorkflowDefinitionId(wdid);
            intanceVo.setWorkflowIntanceId(proid);
            intanceVo.setProId(proid);
            userid = PlatformHelper.getUserId();
            if (StringUtils.isBlank(userid)) {
                userid = "0";
            }
            intanceVo.setCreateUser(userid);
            if (StringUtils.isNotBlank(paramObj.get("proName")))
                intanceVo.setWorkflowIntanceName(paramObj.get("proName"));
            intanceVo.setPriority(paramObj.get("priority"));
            intanceVo.setCreateTime(CalendarUtil.getCurHMSDate());
            intanceVo.setTimeLimit(String.valueOf(paramObj.get("timeLimit")));

            WorkFlowInfo infoObj = workFlowService.createWorkFlowInstance(intanceVo, userid);
            //设置当前流程的taskid，供流程转下一步使用
            for (PfTaskVo taskVo : infoObj.getTargetTasks()) {
                if (taskVo.getUserVo().getUserId().equals(userid)) {
                    taskid = taskVo.getTaskId();
                    break;
                }
            }
            if (taskid == null || taskid.equals("")) {
                for (PfTaskVo taskVo : infoObj.getTargetTasks()) {
                    taskid = taskVo.getTaskId();
                    break;
                }
            }
            //本地业务代码

            try {
                // sjlx comes from its own request parameter, not from paramString, and is saved
                // without any check.
                GyGdxmSjlx gdxmSjlx = new GyGdxmSjlx();
                gdxmSjlx.setProid(proid);
                gdxmSjlx.setSjlx(sjlx);
                baseDao.save(gdxmSjlx);

                message = "";
                result = "true";
            } catch (Exception e) {
                // If the save fails, the workflow instance just created is deleted and the reply
                // reports false.
                System.out.println(e.getMessage());
                workFlowService.deleteWorkFlowInstance(userid, proid);
            }

        }
        // The reply has the same JSON form as in createWorkFlow: result, msg and taskid.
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

    // Struts interceptor callback that stores the current request.
    public void setServletRequest(HttpServletRequest arg0) {
        this.request = arg0;
    }

    // Stores the response that the create methods write their JSON reply to.
    public void setServletResponse(HttpServletResponse arg0) {
        this.response = arg0;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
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

    // Priority options that the workflow forms read after openWorkFlow or openDkjgWorkFlow.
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

    // Preview instance that the forms read for their defaults; it stays unset when no wdid was
    // given.
    public PfWorkFlowInstanceVo getIntanceVo() {
        return intanceVo;
    }

    public void setIntanceVo(PfWorkFlowInstanceVo intanceVo) {
        this.intanceVo = intanceVo;
    }

    // Read by the dkList page to run the paged parcel query.
    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }

    public GyGdxm getGyGdxm() {
        return gyGdxm;
    }

    public void setGyGdxm(GyGdxm gyGdxm) {
        this.gyGdxm = gyGdxm;
    }

    public GyGdxmDk getGyGdxmDk() {
        return gyGdxmDk;
    }

    public void setGyGdxmDk(GyGdxmDk gyGdxmDk) {
        this.gyGdxmDk = gyGdxmDk;
    }

    public GyGdxmBwd getGyGdxmBwd() {
        return gyGdxmBwd;
    }

    public void setGyGdxmBwd(GyGdxmBwd gyGdxmBwd) {
        this.gyGdxmBwd = gyGdxmBwd;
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

    public String getRemiseType() {
        return remiseType;
    }

    public void setRemiseType(String remiseType) {
        this.remiseType = remiseType;
    }

    public List<PublicVo> getTdytType() {
        return tdytType;
    }

    public void setTdytType(List<PublicVo> tdytType) {
        this.tdytType = tdytType;
    }

    public String getSjlx() {
        return sjlx;
    }

    public void setSjlx(String sjlx) {
        this.sjlx = sjlx;
    }

    public List<TdicXzqVo> getXzqList() {
        return xzqList;
    }

    public void setXzqList(List<TdicXzqVo> xzqList) {
        this.xzqList = xzqList;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
