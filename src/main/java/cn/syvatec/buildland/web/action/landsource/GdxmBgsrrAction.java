/*
 * Handles web requests for a land-transfer workflow that records a change of transferee. It
 * creates and deletes workflow instances, shows and saves basic info, a supplementary contract and
 * a matter sheet, prints them as XML and exports Word files. The workflow instance id proid is the
 * shared key: createWorkFlow links it to a land project gyId through a GyGdxmBgsrrRel row, and the
 * open methods resolve that row to reach the project, its transfer control record and related
 * data. Request parameters are bound into the private fields through the setters, the open methods
 * fill the same fields for the JSP views, and the save methods read them back. Print methods call
 * the matching open method first so the fields are loaded before XML is built.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyCrgyKz;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmBgsrrBwd;
import cn.syvatec.buildland.entity.GyGdxmBgsrrRel;
import cn.syvatec.buildland.entity.GyGdxmBmbjxx;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.GdxmBgsrrService;
import cn.syvatec.buildland.service.GyCrgyKzService;
import cn.syvatec.buildland.service.GyDicSerivce;
import cn.syvatec.buildland.service.GyGdxmBmbjxxService;
import cn.syvatec.buildland.service.GyGdxmDkService;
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
import com.opensymphony.xwork2.ActionContext;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 变更受让人
 */
@Results({
        @Result(name = "workflow", location = "/WEB-INF/views/landsource/gdxmbgsrr/gdxm-bgsrr-workflow.jsp"),
        @Result(name = "bcht", location = "/WEB-INF/views/landsource/gdxmbgsrr/bgsrr-bcht.jsp"),
        @Result(name = "bwd", location = "/WEB-INF/views/landsource/gdxmbgsrr/bgsrr-bwd.jsp"),
        @Result(name = "jbxx", location = "/WEB-INF/views/landsource/gdxmbgsrr/bgsrr-jbxx.jsp"),
        @Result(name = "crhtList", location = "/WEB-INF/views/landsource/guapai/guapai-ydpzssh-crhtList.jsp"),
        @Result(name = "exportWord", location = "/common/jsp/Downword.jsp")})
public class GdxmBgsrrAction implements ServletRequestAware, ServletResponseAware, Cloneable {
    // Set by the framework through the ServletRequestAware and ServletResponseAware callbacks
    // before an action method runs; the JSON and XML writers write to response directly.
    private HttpServletRequest request;
    private HttpServletResponse response;

    private String dkid;
    // Workflow instance id and key of the GyGdxmBgsrrRel row; the open methods generate a fresh
    // UUID when it arrives blank.
    private String proid;
    private String message;
    private String result;
    private SplitParam splitParam;
    // Maps priority code to label for the workflow form; only openWorkFlow fills it.
    private HashMap proMap;
    private String workFlowName;
    // URL-encoded JSON posted to createWorkFlow, carrying the keys gyId, proName, priority and
    // timeLimit.
    private String paramString;
    private String remiseType;
    // Entities bound both ways: the open methods load them for the views, and the save methods
    // read the values the page posts back.
    private GyGdxm gyGdxm;
    private GyCrgyKz gyCrgyKz;
    private GyGdxmBgsrrBwd gyGdxmBgsrrBwd;
    private GyGdxmBmbjxx gyGdxmBjxx;
    // Project id read only by exportWordBcht, which looks up its data by this id instead of
    // through proid.
    private String gyId;
    private GyGdxmDk gyGdxmdk;

    @Autowired
    BaseDao baseDao;
    @Autowired
    GyGdxmBmbjxxService gyGdxmBmbjxxService;

    @Autowired
    GyDicSerivce gyDicSerivce;
    private String taskid;
    private String userid;
    private String wdid;
    // Instance data prefilled for the form in openWorkFlow and sent to the workflow engine in
    // createWorkFlow.
    private PfWorkFlowInstanceVo intanceVo;

    @Resource
    @Qualifier("WorkFlowCoreService")
    private WorkFlowCoreService workFlowService;

    @Resource
    @Qualifier("SysWorkFlowDefineService")
    private SysWorkFlowDefineService sysWorkFlowDefineService;

    @Resource
    @Qualifier("SysWorkFlowInstanceService")
    private SysWorkFlowInstanceService sysWorkFlowInstanceService;
    @Autowired
    GdxmBgsrrService gdxmBgsrrService;
    @Autowired
    GyGdxmService gyGdxmService;
    @Autowired
    GyCrgyKzService gyCrgyKzService;
    @Autowired
    GyGdxmDkService gyGdxmDkService;
    // Land use type list injected by bean name and exposed to views through its getter.
    @Resource
    @Qualifier("tdytType")
    List<PublicVo> tdytType;

    // The default entry returns "none", so a request without a method name renders no view.
    public String execute() throws Exception {
        return "none";
    }

    /**
     * 打开工作流
     *
     * @return
     * @throws Exception
     */
    public String openWorkFlow() throws Exception {
        // Priority codes 1 to 3 map to normal, urgent and extra urgent; the instance below
        // defaults to code 1.
        proMap = new HashMap();
        proMap.put("1", "普通");
        proMap.put("2", "紧急");
        proMap.put("3", "特急");

        // Each opening gets a new proid, used as both the instance id and the business id, so
        // createWorkFlow later receives it back from the form.
        proid = UUIDGenerator.generate();
        userid = PlatformHelper.getUserId();

        // The instance is only prefilled for the form here; nothing is sent to the engine. A
        // failed definition lookup is printed and swallowed so the page still opens, with
        // workFlowName and intanceVo left unset.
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
        // Cleared because no task exists yet; createWorkFlow fills it once the instance is
        // created.
        taskid = "";
        return "workflow";
    }

    /**
     * 创建工作流
     *
     * @return
     * @throws Exception
     */
    public String createWorkFlow() throws Exception {
        // These locals shadow the fields of the same name, so the JSON reply is built only from
        // them; they keep the failure values unless every step below succeeds.
        String message = "操作失败！";
        String result = "false";

        // All three of proid, paramString and wdid are required; if any is blank nothing is
        // created and the failure reply is sent.
        if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(paramString) && StringUtils.isNotBlank(wdid)) {
            // paramString arrives URL-encoded, so it is decoded before JSON parsing, and the
            // parsed object is treated as a map of string values.
            String jsonParam = URLDecoder.decode(paramString, "utf-8");
            HashMap<String, String> paramObj = (HashMap) JSONUtil.deserialize(jsonParam);//JSON反序列化

            intanceVo = new PfWorkFlowInstanceVo();
            intanceVo.setWorkflowDefinitionId(wdid);
            intanceVo.setWorkflowIntanceId(proid);
            intanceVo.setProId(proid);
            userid = PlatformHelper.getUserId();
            // A blank user id falls back to "0" so the engine still receives a creator.
            if (StringUtils.isBlank(userid)) {
                userid = "0";
            }
            intanceVo.setCreateUser(userid);

            // The project chosen in the form, found by the gyId key of the JSON; a non-blank
            // proName renames this project as well as naming the instance.
            GyGdxm gyGdxm = baseDao.getById(GyGdxm.class, paramObj.get("gyId"));
            if (StringUtils.isNotBlank(paramObj.get("proName"))) {
                String workflowName = paramObj.get("proName");
                gyGdxm.setXmMc(workflowName);
                intanceVo.setWorkflowIntanceName(workflowName);
            }
            intanceVo.setPriority(paramObj.get("priority"));
            intanceVo.setCreateTime(CalendarUtil.getCurHMDate());
            intanceVo.setTimeLimit(paramObj.get("timeLimit"));
            intanceVo.setDistrict(PlatformHelper.getUserXzqdm(request));
            // Creates the instance in the engine; the returned target tasks are the tasks the new
            // instance opened.
            WorkFlowInfo infoObj = workFlowService.createWorkFlowInstance(intanceVo, userid);

            // Prefers the task assigned to the current user, so the caller can open its own task
            // directly.
            for (PfTaskVo taskVo : infoObj.getTargetTasks()) {
                if (taskVo.getUserVo().getUserId().equals(userid)) {
                    taskid = taskVo.getTaskId();
                    break;
                }
            }
            // If no task belongs to this user, the first target task is taken; with no target
            // tasks at all, taskid keeps whatever value it already had.
            if (taskid == null || taskid.equals("")) {
                for (PfTaskVo taskVo : infoObj.getTargetTasks()) {
                    taskid = taskVo.getTaskId();
                    break;
                }
            }
            try {
                // Saves the renamed project, then links proid to it; the link stores both this
                // flow's proid and the project's own proid in proidGdxm.
                baseDao.update(gyGdxm);
                GyGdxmBgsrrRel gyGdxmBgsrrRel = gdxmBgsrrService.findGyGdxmBgsrrRelByProid(proid);
                //若变更受让人关系表不存在 创建该实体
                if (null == gyGdxmBgsrrRel) {
                    gyGdxmBgsrrRel = new GyGdxmBgsrrRel();
                    gyGdxmBgsrrRel.setBgsrrId(UUIDGenerator.generate());
                    gyGdxmBgsrrRel.setGyId(gyGdxm.getGyId());
                    gyGdxmBgsrrRel.setProid(proid);
                    gyGdxmBgsrrRel.setProidGdxm(gyGdxm.getProid());
                    baseDao.save(gyGdxmBgsrrRel);
                } else {
                    // An existing link for this proid is repointed to the newly chosen project and
                    // keeps its earlier proidGdxm.
                    gyGdxmBgsrrRel.setGyId(gyGdxm.getGyId());
                    gyGdxmBgsrrRel.setProid(proid);
                    baseDao.update(gyGdxmBgsrrRel);
                }
                message = "";
                result = "true";

            } catch (Exception e) {
                // Any failure while saving removes the instance just created in the engine, so no
                // instance is left without its link row; the reply stays a failure.
                System.out.println(e.getMessage());
                workFlowService.deleteWorkFlowInstance(userid, proid);
            }
        }

        // The reply is JSON text such as {"result":"true","msg":"","taskid":"..."} written
        // straight to the response with an HTML content type.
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

    /**
     * 删除工作流
     */
    public void deleteWorkFlow() throws Exception {
        // Nothing happens for a blank proid.
        if (StringUtils.isNotBlank(proid)) {
            // The link row is read first because it is the only way to reach gyId; it is deleted
            // only afterwards, at the end of this method.
            GyGdxmBgsrrRel gyGdxmBgsrrRel = gdxmBgsrrService.findGyGdxmBgsrrRelByProid(proid);
            if (null != gyGdxmBgsrrRel) {
                gyCrgyKz = gyCrgyKzService.findByGyId(gyGdxmBgsrrRel.getGyId());
                if (null != gyCrgyKz) {
                    // Clears the new transferee name entered for this flow on the shared control
                    // record, leaving the original transferee field untouched.
                    gyCrgyKz.setBgSrr("");
                    gyCrgyKzService.update(gyCrgyKz);
                }
            }
            // Deletes the matter sheet and then the link row for this proid; both deletions run
            // even when no link row was found.
            gdxmBgsrrService.deleteGyGdxmBgsrrBwdByProid(proid);
            gdxmBgsrrService.deleteGyGdxmBgsrrRelByProid(proid);
        }
    }

    /**
     * 打开基本信息
     */
    public String openJbxx() throws Exception {
        // A blank proid is replaced by a random one, which then matches no link row and takes the
        // fallback path.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        GyGdxmBgsrrRel gyGdxmBgsrrRel = gdxmBgsrrService.findGyGdxmBgsrrRelByProid(proid);
        //若变更受让人关系表不存在 创建该实体
        if (null == gyGdxmBgsrrRel) {
            // The fallback link lives only in memory and is never saved, so the lookups below
            // return no project for it.
            gyGdxmBgsrrRel = new GyGdxmBgsrrRel();
            gyGdxmBgsrrRel.setBgsrrId(UUIDGenerator.generate());
            gyGdxmBgsrrRel.setProid(proid);
            //创建空实体后，gyid随机生成，根据这个gyid找不到实体
            gyGdxmBgsrrRel.setGyId(UUIDGenerator.generate());

        }
        gyGdxm = gyGdxmService.findByGyId(gyGdxmBgsrrRel.getGyId());
        gyCrgyKz = gyCrgyKzService.findByGyId(gyGdxmBgsrrRel.getGyId());
        // A missing control record is created and saved at once, keyed by the link's gyId, so the
        // form always gets a stored record whose gyId saveJbxx can look up.
        if (null == gyCrgyKz) {
            gyCrgyKz = new GyCrgyKz();
            gyCrgyKz.setCrkzId(UUIDGenerator.generate());
            gyCrgyKz.setGyId(gyGdxmBgsrrRel.getGyId());
            baseDao.save(gyCrgyKz);
        }
        return "jbxx";
    }

    /**
     * 保存基本信息
     *
     * @return
     * @throws Exception
     */
    public String saveJbxx() throws Exception {
        // Only bgSrr and szqy are copied from the posted values onto the stored record found by
        // gyId, so other posted fields never reach the database.
        if (null != gyCrgyKz) {
            GyCrgyKz temp = gyCrgyKzService.findByGyId(gyCrgyKz.getGyId());
            if (null != temp) {
                temp.setBgSrr(gyCrgyKz.getBgSrr());
                temp.setSzqy(gyCrgyKz.getSzqy());
                gyCrgyKzService.update(temp);
            }
            // The success reply is sent whenever a gyCrgyKz was bound, whether or not a stored
            // record matched its gyId.
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } else {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    /**
     * 补充合同
     */
    public String openbcht() throws Exception {
        // Resolves the link and control record exactly as openJbxx does, including saving a new
        // control record when none exists.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        GyGdxmBgsrrRel gyGdxmBgsrrRel = gdxmBgsrrService.findGyGdxmBgsrrRelByProid(proid);
        //若变更受让人关系表不存在 创建该实体
        if (null == gyGdxmBgsrrRel) {
            gyGdxmBgsrrRel = new GyGdxmBgsrrRel();
            gyGdxmBgsrrRel.setBgsrrId(UUIDGenerator.generate());
            gyGdxmBgsrrRel.setProid(proid);
            //创建空实体后，gyid随机生成，根据这个gyid找不到实体
            gyGdxmBgsrrRel.setGyId(UUIDGenerator.generate());

        }
        gyGdxm = gyGdxmService.findByGyId(gyGdxmBgsrrRel.getGyId());
        gyCrgyKz = gyCrgyKzService.findByGyId(gyGdxmBgsrrRel.getGyId());
        if (null == gyCrgyKz) {
            gyCrgyKz = new GyCrgyKz();
            gyCrgyKz.setCrkzId(UUIDGenerator.generate());
            gyCrgyKz.setGyId(gyGdxmBgsrrRel.getGyId());
            baseDao.save(gyCrgyKz);
        }
        // A placeholder project with area 0.0 lets the view attributes below be computed when no
        // project is linked.
        if (null == gyGdxm) {
            gyGdxm = new GyGdxm();
            gyGdxm.setGyMj(0.0);
        }
        // The view gets the land use name looked up from the code and the area multiplied by
        // 10000; for example, an area of 0.35 gives 3500.
        request.setAttribute("tdYtMc", gyDicSerivce.queryTdytmc(gyGdxm.getTdYt()));
        request.setAttribute("gyMj",CommonUtil.DoubleToString(gyGdxm.getGyMj() * 10000, 0));
        return "bcht";
    }

    /**
     * 保存补充合同
     *
     * @return
     * @throws Exception
     */
    public String saveBcht() throws Exception {
        if (null != gyGdxm) {
            // Loads the stored project by the posted gyId and copies only the supplementary
            // contract signing date onto it.
            GyGdxm temp = baseDao.getById(GyGdxm.class,gyGdxm.getGyId());
            temp.setBchtQdrq(gyGdxm.getBchtQdrq());
            baseDao.update(temp);
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } else {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    /**
     * 打印补充合同
     *
     * @return
     * @throws Exception
     */
    public String goPrintBcht() throws Exception {
        // Loads gyGdxm and gyCrgyKz through openbcht, which also guarantees gyGdxm is not null, so
        // the XML below can read them.
        openbcht();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        StringBuilder xml = new StringBuilder();
        xml.append(xmlBuildHelper.voToXml(gyGdxm));
        xml.append(xmlBuildHelper.voToXml(gyCrgyKz));
        // Values the entities do not carry are appended as named data elements after the entity
        // XML.
        xml.append("<data name=\"tdYtMc\" type=\"String\">");
        String tdYtMc = gyDicSerivce.queryTdytmc(gyGdxm.getTdYt());
        xml.append(StringUtils.isBlank(tdYtMc) ? "" : tdYtMc);
        xml.append("</data>");
        xml.append("<data name=\"gyMjPfm\" type=\"String\">");
        String gyMjPfm = CommonUtil.DoubleToString(gyGdxm.getGyMj() * 10000, 0);
        // A blank formatted area is written as "0.0".
        xml.append(StringUtils.isBlank(gyMjPfm) ? "0.0" : gyMjPfm);
        xml.append("</data>");
        String res = xmlBuildHelper.getPrintXml(xml.toString());
        // The finished document is sent as XML declared in GBK.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    public String exportWordBcht() throws Exception {
        // Dates in the exported document use the Chinese year, month and day pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // Lookups use the gyId request parameter rather than proid, so the caller must pass the
        // project id directly.
        gyGdxm = gyGdxmService.findByGyId(gyId);
        gyCrgyKz = gyCrgyKzService.findByGyId(gyId);
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("bh", gyGdxm.getBh());
        data.put("srr", gyCrgyKz.getSrr());
        data.put("bgSrr", gyCrgyKz.getBgSrr());
        data.put("qdrq", gyGdxm.getQdRq() == null ? "" : sdf.format(gyGdxm.getQdRq()));
        data.put("tdzl", gyGdxm.getTdZl());
        // The area in square metres as in openbcht, or an empty string when no area is stored.
        data.put("tdmj", gyGdxm.getGyMj() == null ? "" : CommonUtil.DoubleToString(gyGdxm.getGyMj() * 10000, 0));

        data.put("tdyt", gyDicSerivce.queryTdytmc(gyGdxm.getTdYt()));

        data.put("crnx", gyGdxm.getCrNx());
        data.put("bchtqdrq", gyGdxm.getBchtQdrq()==null?"":sdf.format(gyGdxm.getBchtQdrq()));

        // The servlet context is taken from the action context to find the webapp's real path on
        // disk; the templates and the output folder both sit under it.
        ActionContext ac = ActionContext.getContext();
        ServletContext sc = (ServletContext) ac
                .get("com.opensymphony.xwork2.dispatcher.ServletContext");
        String rootPath = sc.getRealPath("/");
        String tmpDir = rootPath + "/tmp";
        // Creates the tmp folder on first use; mkdir makes only the last level, so rootPath must
        // already exist.
        if (!new File(tmpDir).exists()) {
            new File(tmpDir).mkdir();
        }
        // A UUID in the name keeps concurrent exports from overwriting each other's files.
        String tmpFileName = "变更受让人补充合同" + UUIDGenerator.generate() + ".doc";
        String tmpFileNPath = tmpDir + "/" + tmpFileName;
        String templateFileDir = rootPath + "/common/template/landsource";

        // A fresh FreeMarker configuration per call loads templates from the landsource template
        // folder; the number format affects only numbers the template formats itself, because
        // every value passed here is a string.
        Configuration configuration = new Configuration();
        configuration.setDefaultEncoding("utf-8");
        configuration.setNumberFormat("0.########");
        configuration.setDirectoryForTemplateLoading(new File(templateFileDir));

        Template temp = configuration.getTemplate("bgsrr_bcht.ftl");
        temp.setEncoding("UTF-8");

        File outFile = new File(tmpFileNPath);
        if (!outFile.exists()) {
            outFile.createNewFile();
        }
        Writer out = null;

        try {
            // The output is written as UTF-8 and closed in finally even when rendering throws,
            // after which the exception propagates to the caller.
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8"));
            temp.process(data, out);
        } finally {
            if (out != null) {
                out.close();
            }
        }
        // Replies with JSON whose data field is the server file path, not a URL.
        Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, tmpFileNPath, "导出Word成功！"));
        return "none";

    }

    public String exportWordJfht() throws Exception {
        // A blank proid is replaced by a random one here too.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        SimpleDateFormat qdrq = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat pzrq = new SimpleDateFormat("yyyy年MM月dd日");
        // proid is passed as the gyId key to all three lookups, so this export expects the project
        // id in proid.
        gyGdxm = gyGdxmService.findByGyId(proid);
        gyCrgyKz = gyCrgyKzService.findByGyId(proid);
        // The plot record for the project, read only for its njdtj value.
        gyGdxmdk = gyGdxmDkService.findByGyId(proid);

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("crr", gyCrgyKz.getCrr());
        data.put("srr", gyCrgyKz.getSrr());
        data.put("bh", gyGdxm.getBh());
        data.put("pzrq", gyGdxm.getPzRq() == null ? "" : pzrq.format(gyGdxm.getPzRq()));
        data.put("njdtj", gyGdxmdk.getNjdtj());
        data.put("qdrq", gyGdxm.getQdRq() == null ? "" : qdrq.format(gyGdxm.getQdRq()));

        ActionContext ac = ActionContext.getContext();
        ServletContext sc = (ServletContext) ac
                .get("com.opensymphony.xwork2.dispatcher.ServletContext");
        String rootPath = sc.getRealPath("/");
        String tmpDir = rootPath + "/tmp";
        if (!new File(tmpDir).exists()) {
            new File(tmpDir).mkdir();
        }
        String tmpFileName = "土地交付合同" + UUIDGenerator.generate() + ".doc";
        String tmpFileNPath = tmpDir + "/" + tmpFileName;
        String templateFileDir = rootPath + "/common/template/landsource";

        Configuration configuration = new Configuration();
        configuration.setDefaultEncoding("utf-8");
        configuration.setNumberFormat("0.########");
        configuration.setDirectoryForTemplateLoading(new File(templateFileDir));

        Template temp = configuration.getTemplate("td_jfht.ftl");
        temp.setEncoding("UTF-8");

        File outFile = new File(tmpFileNPath);
        if (!outFile.exists()) {
            outFile.createNewFile();
        }
        Writer out = null;

        try {
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8"));
            temp.process(data, out);
        } finally {
            if (out != null) {
                out.close();
            }
        }

        // Instead of a JSON reply, the download URL is put on the request and the exportWord view
        // serves it.
        request.setAttribute("FileDownLoadURL", request.getContextPath() + "//tmp//" + tmpFileName);
        return "exportWord";
    }

    /**
     * 打开变更受让人事项单
     */
    public String openBwd() throws Exception {
        // Resolves the link as openJbxx does, but unlike openJbxx it does not create a control
        // record when none exists.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        GyGdxmBgsrrRel gyGdxmBgsrrRel = gdxmBgsrrService.findGyGdxmBgsrrRelByProid(proid);
        //若变更受让人关系表不存在 创建该实体
        if (null == gyGdxmBgsrrRel) {
            gyGdxmBgsrrRel = new GyGdxmBgsrrRel();
            gyGdxmBgsrrRel.setBgsrrId(UUIDGenerator.generate());
            gyGdxmBgsrrRel.setProid(proid);
            //创建空实体后，gyid随机生成，根据这个gyid找不到实体
            gyGdxmBgsrrRel.setGyId(UUIDGenerator.generate());

        }
        gyGdxm = gyGdxmService.findByGyId(gyGdxmBgsrrRel.getGyId());
        gyCrgyKz = gyCrgyKzService.findByGyId(gyGdxmBgsrrRel.getGyId());
        // The listing lookup is keyed by the project gyId passed as dkid; only the first entry is
        // kept, for its bjDate.
        List<GyGdxmBmbjxx> bmbjxxList = gyGdxmBmbjxxService.findGyGdxmBmbjxxListByDkid(gyGdxmBgsrrRel.getGyId());
        if (CollectionUtils.isNotEmpty(bmbjxxList)) {
            gyGdxmBjxx = bmbjxxList.get(0);

        }
        // An existing sheet for this proid is shown as stored; only a missing one is drafted
        // below, kept in memory until saveBwd persists it.
        gyGdxmBgsrrBwd =  gdxmBgsrrService.findGyGdxmBgsrrBwdByProid(proid);
        if(null==gyGdxmBgsrrBwd){
            gyGdxmBgsrrBwd = new GyGdxmBgsrrBwd();
            gyGdxmBgsrrBwd.setBwdId(UUIDGenerator.generate());
            gyGdxmBgsrrBwd.setProid(proid);
            //获取基本属性
            if(null!=gyGdxm){
                // Blank text fields become "" and a missing area becomes 0.0, so the text below
                // never contains "null" and the area arithmetic does not fail on unboxing.
                if(StringUtils.isBlank(gyGdxm.getTdZl())){
                    gyGdxm.setTdZl("");
                }
                if(StringUtils.isBlank(gyGdxm.getZdBh())){
                    gyGdxm.setZdBh("");
                }
                if(gyGdxm.getGyMj()==null){
                    gyGdxm.setGyMj(0.0);
                }
            }

            if(null!=gyCrgyKz){
                if(StringUtils.isBlank(gyCrgyKz.getBgSrr())){
                    gyCrgyKz.setBgSrr("");
                }
                if(StringUtils.isBlank(gyCrgyKz.getSrr())){
                    gyCrgyKz.setSrr("");
                }
            }

            // Placeholders stand in for any entity still missing, so the draft text can always be
            // built, with empty values where data is absent.
            if(null==gyGdxmBjxx){
                gyGdxmBjxx = new GyGdxmBmbjxx();
            }

            if(gyGdxm==null){
                gyGdxm = new GyGdxm();
                gyGdxm.setGyMj(0.0);
                gyGdxm.setZdBh("");
                gyGdxm.setTdZl("");
            }
            if(gyCrgyKz==null){
                gyCrgyKz = new GyCrgyKz();
                gyCrgyKz.setSrr("");
                gyCrgyKz.setBgSrr("");
            }

            // The subject wraps zdBh in a fixed sentence; for example, zdBh A-1 gives
            // 关于A-1号宗地要求变更受让人的事项.
            gyGdxmBgsrrBwd.setSy("关于"+(StringUtils.isBlank(gyGdxm.getZdBh())?"":gyGdxm.getZdBh())+"号宗地要求变更受让人的事项");
            // The body gives the area twice: gyMj*10000 labelled square metres and gyMj*15
            // labelled mu, so a gyMj of 0.5 gives 5000 and 7.5. The bid date comes from the first
            // listing entry, or is left empty.
            gyGdxmBgsrrBwd.setJtsx(gyCrgyKz.getSrr()+"于"+(gyGdxmBjxx.getBjDate()==null?"":gyGdxmBjxx.getBjDate())+"经过公开竞价，竞拍了编号为"+gyGdxm.getZdBh()+
                    "号宗地。该地块座落于"+gyGdxm.getTdZl()+"，用地面积"+ CommonUtil.DoubleToString(gyGdxm.getGyMj()*10000, 0)+"平方米（合"+CommonUtil.DoubleToString(gyGdxm.getGyMj()*15,2)+"亩）。" +
                    "该宗地竞得者为遵守国家相关规定及确保该项目在当地顺利进行开发，经工商部门批准成立“"+gyCrgyKz.getBgSrr()+"”。根据国土资源部《招标拍卖挂牌出让国有土地使用权规范》第十条第二款第六条规定以及"+gyGdxm.getZdBh()+
                    "号宗地挂牌出让须知规定，准许通过签订补充协议等形式调整受让人名称一次（文件附后）。请领导批示。");



        }
        return "bwd";
    }

    /**
     * 保存变更受让人事项单
     *
     * @return
     * @throws Exception
     */
    public String saveBwd() throws Exception {
        // Saves only a sheet that carries a bwdId, which openBwd always assigns; it inserts when
        // no row has that id and updates otherwise. Without an id, no reply is written.
        if (null != gyGdxmBgsrrBwd && StringUtils.isNotBlank(gyGdxmBgsrrBwd.getBwdId())) {
            GyGdxmBgsrrBwd temp = baseDao.getById(GyGdxmBgsrrBwd.class, gyGdxmBgsrrBwd.getBwdId());
            if (null == temp) {
                baseDao.save(gyGdxmBgsrrBwd);
            } else {
                baseDao.update(gyGdxmBgsrrBwd);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        }
        return "none";
    }

    /**
     * 打印变更受让人事项单
     *
     * @return
     * @throws Exception
     */
    public String goPrintBwd() throws Exception {
        // openBwd loads or drafts the sheet first, so an unsaved draft is printed from its
        // generated text.
        openBwd();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        StringBuilder xml = new StringBuilder();
        xml.append(xmlBuildHelper.voToXml(gyGdxmBgsrrBwd));
        // The three signature keys are passed with false to getSignToXml, whose XML for this proid
        // is appended after the sheet.
        HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
        keyMap.put("jtsxSign", false);
        keyMap.put("ksyjSign", false);
        keyMap.put("jfgldyjSign", false);
        xml.append(xmlBuildHelper.getSignToXml(proid, request, keyMap));
        String res = xmlBuildHelper.getPrintXml(xml.toString());
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }
    /**
     * 查询未创建凭证书的出让合同列表
     ***/
    public String openCrhtList() throws Exception {
        // Builds query parameters for the paged list view; IS_CREATE_PZS carries a ready SQL
        // condition rather than a plain value.
        HashMap param = new HashMap();
        //未创建凭证书的
        param.put("IS_CREATE_PZS", "(t.is_create_pzs is null or t.is_create_pzs != 1)");

        // REMISE_TYPE defaults to "1" when the request gives none.
        if (StringUtils.isNotBlank(remiseType)) {
            param.put("REMISE_TYPE", remiseType);
        } else {
            param.put("REMISE_TYPE", "1");
        }
        splitParam = new SplitParamImpl();
        // The database user name from configuration is added as pf_user, and the parameters and
        // the named query reach the crhtList view through splitParam.
        param.put("pf_user", AppConfig.getProperty("egov.db.username"));
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_GY_GDXM_PZS_NoSelect");
        return "crhtList";
    }


    // Called by the framework before the action method, so every method that uses request or
    // response finds them set.
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    public String getDkid() {
        return dkid;
    }

    public void setDkid(String dkid) {
        this.dkid = dkid;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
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

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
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

    public String getWdid() {
        return wdid;
    }

    public void setWdid(String wdid) {
        this.wdid = wdid;
    }

    public PfWorkFlowInstanceVo getIntanceVo() {
        return intanceVo;
    }

    public void setIntanceVo(PfWorkFlowInstanceVo intanceVo) {
        this.intanceVo = intanceVo;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    // Alternate setters for the same request and response fields that the framework callbacks
    // fill.
    public void setRequest(HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    public void setResponse(HttpServletResponse response) {
        this.response = response;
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

    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
    }

    public String getRemiseType() {
        return remiseType;
    }

    public void setRemiseType(String remiseType) {
        this.remiseType = remiseType;
    }

    public GyGdxm getGyGdxm() {
        return gyGdxm;
    }

    public void setGyGdxm(GyGdxm gyGdxm) {
        this.gyGdxm = gyGdxm;
    }

    public GyCrgyKz getGyCrgyKz() {
        return gyCrgyKz;
    }

    public void setGyCrgyKz(GyCrgyKz gyCrgyKz) {
        this.gyCrgyKz = gyCrgyKz;
    }

    public GyGdxmBgsrrBwd getGyGdxmBgsrrBwd() {
        return gyGdxmBgsrrBwd;
    }

    public void setGyGdxmBgsrrBwd(GyGdxmBgsrrBwd gyGdxmBgsrrBwd) {
        this.gyGdxmBgsrrBwd = gyGdxmBgsrrBwd;
    }

    public GyGdxmBmbjxx getGyGdxmBjxx() {
        return gyGdxmBjxx;
    }

    public void setGyGdxmBjxx(GyGdxmBmbjxx gyGdxmBjxx) {
        this.gyGdxmBjxx = gyGdxmBjxx;
    }

    // Exposes the injected land use list to views.
    public List<PublicVo> getTdytType() {
        return tdytType;
    }

    public void setTdytType(List<PublicVo> tdytType) {
        this.tdytType = tdytType;
    }

    // Bound from the request for exportWordBcht.
    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }
}
