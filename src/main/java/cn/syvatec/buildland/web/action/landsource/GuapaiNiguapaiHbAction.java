/*
 * Struts action behind the listed-sale parcel pages and their transfer announcement. Each action
 * method uses the bound `proid` as the shared key to load a parcel (`GyGdxmDk`), a bwd record
 * (`GyGdxmBwd`) or an announcement (`GyGdxmGg`), creating a record when absent. It then returns a
 * result name mapped to a JSP. Save methods take the entity bound from the form, pass it to a
 * service and write a JSON or plain-text reply. Other methods link parcels to an announcement
 * through temp relation rows, check the file-center folders of a project for uploaded files, and
 * build print XML. `execute` is also the loading step that `openYsqs`, `openYsqcns`, `openYsqshd`
 * and `goPagePrint` call first.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PlatformDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.GyGdxmBwd;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmGg;
import cn.syvatec.buildland.entity.GyGdxmGgDkRel;
import cn.syvatec.buildland.entity.GyGdxmGgDkRelTemp;
import cn.syvatec.buildland.entity.GyGdxmPzs;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.StuffConfigVo;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.entity.TydjdVo;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.GyDicSerivce;
import cn.syvatec.buildland.service.GyGdxmDkService;
import cn.syvatec.buildland.service.GyGdxmGgDkRelService;
import cn.syvatec.buildland.service.GyGdxmGgDkRelTempService;
import cn.syvatec.buildland.service.GyGdxmGgService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.model.impl.File;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.plat.service.SysSjdService;
import com.gtis.plat.service.SysWorkFlowInstanceService;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.vo.SjdVo;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 挂牌地块及出让公告相关页面
 */
@Results({
        // Each returned string selects one of these JSPs. Methods that write their own reply
        // return "none", which has no entry here, so Struts renders nothing more.
        @Result(name = "success", location = "/WEB-INF/views/landsource/guapai/guapai-niguapai.jsp"),
        @Result(name = "ysqs", location = "/WEB-INF/views/landsource/guapai/guapai-ysqs.jsp"),
        @Result(name = "ysqcns", location = "/WEB-INF/views/landsource/guapai/guapai-ysqcns.jsp"),
        @Result(name = "ysqshd", location = "/WEB-INF/views/landsource/guapai/guapai-ysqshd.jsp"),
        @Result(name = "gpbwd", location = "/WEB-INF/views/landsource/guapai/guapai-bwd.jsp"),
        @Result(name = "gpnblxd", location = "/WEB-INF/views/landsource/guapai/guapai-nblxd.jsp"),
        @Result(name = "dklist", location = "/WEB-INF/views/landsource/guapai/guapai-dklist.jsp"),
        @Result(name = "gpcrgg", location = "/WEB-INF/views/landsource/guapai/guapai-gpcrgg.jsp"),
        @Result(name = "editnew", location = "/WEB-INF/views/landsource/guapai/guapai-editnew.jsp"),
        @Result(name = "ggDkqdList", location = "/WEB-INF/views/landsource/guapai/guapai-gg-dkqd-list.jsp"),
        @Result(name = "ggDkqdListhb", location = "/WEB-INF/views/landsource/guapai/guapai-gg-dkqd-list-hb.jsp"),
        @Result(name = "ggJjqkList", location = "/WEB-INF/views/landsource/guapai/guapai-gg-jjqk-list.jsp"),
        @Result(name = "ggJyfaList", location = "/WEB-INF/views/landsource/guapai/guapai-gg-jyfa-list.jsp"),
        @Result(name = "ggDkqd", location = "/WEB-INF/views/landsource/guapai/guapai-gg-dkqd-edit.jsp"),
        @Result(name = "ggJjqk", location = "/WEB-INF/views/landsource/guapai/guapai-gg-jjqk-edit.jsp"),
        @Result(name = "ggJyfa", location = "/WEB-INF/views/landsource/guapai/guapai-gg-jyfa-edit.jsp")
})
public class GuapaiNiguapaiHbAction implements ServletRequestAware, ServletResponseAware {
    // Set by `setServletRequest` through `ServletRequestAware`; `openGpcrGg` puts `dksum` on it
    // and `goPagePrint` passes it to the signature XML builder.
    private HttpServletRequest request;
    // Set by `setServletResponse`; the check methods and `goPagePrint` write their text or XML
    // straight to it.
    private HttpServletResponse response;
    //注入持久层对象
    @Autowired
    BaseDao baseDao;
    @Autowired
    GyGdxmDkService gyGdxmDkService;
    @Autowired
    BlProjBuildService blProjBuildService;
    @Autowired
    GyGdxmGgDkRelService gyGdxmGgDkRelService;// 挂牌公告与地块关系表
    @Autowired
    GyGdxmGgDkRelTempService gyGdxmGgDkRelTempService;

    @Autowired
    GyGdxmGgService gyGdxmGgService;

    @Autowired
    GyDicSerivce gyDicSerivce;

    // Runs the named iBatis query "get_PF_STUFF_CONFIG", which yields the material folder
    // configuration of a workflow definition.
    @Autowired
    private PlatformDao sjdDaoImpl;
    // Runs the named iBatis query "get_T_SJD", which `createFile` and `checkFile` use to read a
    // business type from a receipt record.
    @Autowired
    PublicDao publicDao;

    //项目ID
    String proid;
    // Filled by `execute` or `openGgDkInput` for display, or bound from the submitted form before
    // the save methods run.
    GyGdxmDk gyGdxmDk;//地块实体对象
    // Spring-injected option list exposed to the JSP through its getter; the other qualified lists
    // below work the same way.
    @Resource
    @Qualifier("boolListNumber")
    List<PublicVo> boolListNumber;//是否选择框 1/0

    @Resource
    @Qualifier("ywList")
    List<PublicVo> ywList;//业务类型

    @Resource
    @Qualifier("crType")
    List<PublicVo> crType;//出让类型

    @Resource
    @Qualifier("maxMinTypeList")
    List<PublicVo> maxMinTypeList;//最大值最小值选择

    // Besides feeding the page, this list maps a land-use code (`getValue`) to its display name
    // (`getName`) in `openGpdkqdhb` and `openGpcrGg`.
    @Resource
    @Qualifier("tdytType")
    List<PublicVo> tdytType;//土地用途

    @Resource
    @Qualifier("jjkfqEmnu")
    List<PublicVo> jjkfqEmnu;//经济开发区

	@Resource
	@Qualifier("gylcymlEmnu")
	List<PublicVo> gylcymlEmnu;
    @Resource
    @Qualifier("hyflType")
    List<PublicVo> hyflType;//行业分类

    @Autowired
    XzqModel xzqModel;
    // Refilled from `xzqModel` on every `execute` call.
    private List<TdicXzqVo> xzqList;

    /*工作流上传附件*/
    @Resource
    @Qualifier("SysSjdService")
    private SysSjdService sysSjdService;
    @Resource
    @Qualifier("SysWorkFlowInstanceService")
    private SysWorkFlowInstanceService sysWorkFlowInstanceService;
    // Workspace name in the file center; each project gets a child folder named by its `proid`,
    // and material folders sit under that.
    public static final String WORK_FLOW_STUFF = "WORK_FLOW_STUFF";
    @Resource
    @Qualifier("NodeService")
    private NodeService nodeService;


    // Starts empty, so `openGpcrGg` with a blank `proid` still reports `dksum` as 0.
    List<GyGdxmDk> dkList = new ArrayList<GyGdxmDk>();
    // Built by `openDkListhb` and read by the list page through its getter to run a paged query.
    private SplitParam splitParam;
    // URL-encoded, comma-separated parcel ids submitted to `saveDkListHb`.
    String paramString;
    GyGdxmGgDkRel gyGdxmGgDkRel;//出让公告与地块关系表实体
    GyGdxmGg gyGdxmGg;//供地公告实体
    List<GyGdxmGgDkRel> relListList = new ArrayList<GyGdxmGgDkRel>();
    // Expected as "qd", "jj" or "jy"; it picks both the view and the service update in the list
    // and edit methods.
    String busyType;
    Integer dksum;
    // Outcome of the ajax methods. The file-check methods print only `message`, and an empty
    // message means the check passed.
    private String message, result;
    private String ids;//地块IDS，多个用逗号相连
    private String remise;
    // Comma-separated material sequence numbers whose folders `checkFile` inspects, for example
    // "1,3".
    private String xh;
    // Read only by `updateGdDkXmmc`. `execute` declares its own local `xmmc` and leaves this field
    // untouched.
    private String xmmc,tdzl;
    // `checkIsFile` overwrites `spacecode` with `WORK_FLOW_STUFF` before using it, so a bound
    // value is ignored there.
    private String fileName,spacecode;

    GyGdxmBwd gyGdxmBwd;

    /***
     * 地块信息展示，不存在时新建地块记录
     * @return
     * @throws Exception
     */
    public String execute() throws Exception {
        // Loads the parcel keyed by `proid` and creates it when absent. A blank `proid` gets a
        // fresh UUID, so the lookup below misses and a new record is always created under that id.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        gyGdxmDk = baseDao.getById(GyGdxmDk.class, proid);
        xzqList = xzqModel.getXzqList();
        if (gyGdxmDk == null) {
            gyGdxmDk = new GyGdxmDk();
            gyGdxmDk.setDkid(proid);
            // A new parcel takes the region code of the current user from the request and starts
            // with `sflp` false before its first save.
            String xzqdm = PlatformHelper.getUserXzqdm(ServletActionContext.getRequest());
            gyGdxmDk.setXzqDm(xzqdm);
            gyGdxmDk.setSflp(false);
            baseDao.save(gyGdxmDk);
        }
        //地块项目名称=工作流项目名称，收件单有值时优先取收件单
        String xmmc = PlatformHelper.getProNameByProId(proid);
        // The name from the receipt record wins only when its `sjd_jjr` field is non-blank;
        // otherwise the workflow project name is kept.
        SjdVo sjdVo  = sysSjdService.getSjdVoByProid(proid);
        if(sjdVo != null && StringUtils.isNotBlank(sjdVo.getSjd_jjr())){
            xmmc = sjdVo.getSjd_jjr();
        }
        // `StringUtils.equals` is null-safe, so two nulls count as equal. The record is written
        // only when the name really changed, which keeps repeated page opens from issuing updates.
        if(!StringUtils.equals(xmmc,gyGdxmDk.getXmmc())) {
            gyGdxmDk.setXmmc(xmmc);
            baseDao.update(gyGdxmDk);
        }
        return "success";
    }

    /**
     * 页面展示顶部表单 保存
     *
     * @return
     * @throws Exception
     */
    public String saveRecord() throws Exception {
        // A null `gyGdxmDk` (nothing bound from the form) skips saving and writes no JSON at all,
        // leaving the reply body empty.
        if (gyGdxmDk != null) {
            try {
                gyGdxmDkService.update(gyGdxmDk);
                // The JSON is written directly, so the method returns "none" instead of a view.
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true,
                        null, "保存成功！"));
            } catch (Exception e) {
                e.printStackTrace();
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false,
                        null, "保存失败！"));
            }
        }
        return "none";
    }


    /***
     * 打开ysqs页面
     * @return
     * @throws Exception
     */
    public String openYsqs() throws Exception {
        // `execute` runs first, so the parcel exists even on a first visit. The area is then
        // scaled from square metres to hectares and rounded to 4 places for display, for example
        // 12345 m² becomes 1.2345 ha. Null or non-positive areas are left as they are, and no save
        // follows the conversion here.
        execute();
        if (gyGdxmDk.getYdArea() != null && gyGdxmDk.getYdArea() > 0)
            gyGdxmDk.setYdArea(CommonUtil.doubleToDouble(gyGdxmDk.getYdArea() / 10000, 4));//转化为公顷
        return "ysqs";
    }

    /***
     * 保存ysqs页面
     * @return
     * @throws Exception
     */
    public String saveYsqs() throws Exception {
        try {
            // Delegates to the page-specific service update for this form. Any exception is
            // printed and turned into a failure JSON rather than propagated.
            gyGdxmDkService.updateYsqs(gyGdxmDk);
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true,
                    null, "保存成功！"));
        } catch (Exception e) {
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false,
                    null, "保存失败！"));
        }
        return "none";

    }


    /***
     * 打开ysqcns页面
     * @return
     * @throws Exception
     */
    public String openYsqcns() throws Exception {
        // Same loading and square-metre-to-hectare display conversion as `openYsqs`, showing a
        // different view.
        execute();
        if (gyGdxmDk.getYdArea() != null && gyGdxmDk.getYdArea() > 0)
            gyGdxmDk.setYdArea(CommonUtil.doubleToDouble(gyGdxmDk.getYdArea() / 10000, 4));//转化为公顷
        return "ysqcns";
    }

    /***
     * 保存ysqcns页面
     * @return
     * @throws Exception
     */
    public String saveYsqcns() throws Exception {
        try {
            // Saves through the service's `updateCns`; failures become a "保存失败！" JSON reply.
            gyGdxmDkService.updateCns(gyGdxmDk);
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true,
                    null, "保存成功！"));
        } catch (Exception e) {
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false,
                    null, "保存失败！"));
        }
        return "none";

    }

    /***
     * 打开ysqshd页面
     * @return
     * @throws Exception
     */
    public String openYsqshd() throws Exception {
        // Same loading and hectare conversion as `openYsqs`, for the ysqshd view.
        execute();
        if (gyGdxmDk.getYdArea() != null && gyGdxmDk.getYdArea() > 0)
            gyGdxmDk.setYdArea(CommonUtil.doubleToDouble(gyGdxmDk.getYdArea() / 10000, 4));//转化为公顷
        return "ysqshd";
    }

    /***
     * 保存ysqshd页面
     * @return
     * @throws Exception
     */
    public String saveYsqshd() throws Exception {
        try {
            // Saves through `updateShd`; the reply is JSON in both outcomes.
            gyGdxmDkService.updateShd(gyGdxmDk);
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true,
                    null, "保存成功！"));
        } catch (Exception e) {
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false,
                    null, "保存失败！"));
        }
        return "none";

    }

    /***
     * 打开bwd页面，不存在时新建记录
     * @return
     * @throws Exception
     */
    public String openGpbwd() throws Exception {
        // With a blank `proid` nothing is loaded, and the page gets null entities. Otherwise a
        // missing bwd record is created with `proid` as its id.
        if (StringUtils.isNotBlank(proid)) {
            gyGdxmBwd = baseDao.getById(GyGdxmBwd.class, proid);
            if (gyGdxmBwd == null) {
                gyGdxmBwd = new GyGdxmBwd();
                gyGdxmBwd.setBwdId(proid);
                baseDao.save(gyGdxmBwd);
            }
            //供地公告 gyGdxmGg
            gyGdxmGg = baseDao.getById(GyGdxmGg.class, proid);
        }
        return "gpbwd";
    }

    /***
     * 保存bwd页面
     * @return
     * @throws Exception
     */
    public String saveGpbwd() throws Exception {
        try {
            // Only a bound `gyGdxmBwd` is saved; when it is null, no JSON is written.
            if (gyGdxmBwd != null) {
                baseDao.update(gyGdxmBwd);
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true,
                        null, "保存成功！"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false,
                    null, "保存失败！"));
        }
        return "none";
    }


    /***
     * 打开nblxd页面，不存在时新建供地公告
     * @return
     * @throws Exception
     */
    public String openGpnblxd() throws Exception {
        // Mirrors `execute` for the announcement: a blank `proid` becomes a new UUID, and a
        // missing `GyGdxmGg` is created with that id.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        gyGdxmGg = baseDao.getById(GyGdxmGg.class, proid);
        if (gyGdxmGg == null) {
            gyGdxmGg = new GyGdxmGg();
            gyGdxmGg.setGgid(proid);
            baseDao.save(gyGdxmGg);
        }

        return "gpnblxd";
    }

    /***
     * 保存nblxd页面
     * @return
     * @throws Exception
     */
    public String saveGpnblxd() throws Exception {
        try {
            // Saves through the service's `updateLxd` and reports the outcome as JSON.
            gyGdxmGgService.updateLxd(gyGdxmGg);
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true,
                    null, "保存成功！"));
        } catch (Exception e) {
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false,
                    null, "保存失败！"));
        }
        return "none";

    }

    /***
     * 异步创建项目对应的附件文件夹
     */
    public void createFile() throws Exception {
        // Folder creation runs on a new thread, so the request returns at once and any failure is
        // only printed. The thread reads the action's `proid` field after a 500 ms pause. The
        // business type `sjlx` comes from the receipt linked through `GyGdxmPzs.getGyId`. Without
        // a type, `blProjBuildService` builds the project node. With a type, one folder is created
        // per configured material of the workflow definition.
        if (StringUtils.isNotBlank(proid)) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                        String sjlx = null;
                        GyGdxmPzs gyGdxmPzs = baseDao.getById(GyGdxmPzs.class,proid);
                        if(gyGdxmPzs != null) {
                            HashMap<String,String> params = new HashMap<String, String>();
                            params.put("PROID",gyGdxmPzs.getGyId());
                            TydjdVo sjd = (TydjdVo) publicDao.getObjectByIbatisStr(params, "get_T_SJD");
                            if(sjd != null) sjlx = sjd.getBusitype();
                        }
                        if(StringUtils.isBlank(sjlx)) {
                            blProjBuildService.createProjFileCenterNode(proid, null);
                        }else{
                            PfWorkFlowInstanceVo workFlowInstanceVo = sysWorkFlowInstanceService
                                    .getWorkflowInstanceByProId(proid);
                            if (workFlowInstanceVo != null  && StringUtils.isNotBlank(workFlowInstanceVo.getWorkflowDefinitionId())) {
                                String configId = workFlowInstanceVo.getWorkflowDefinitionId();
                                HashMap<String, String> param = new HashMap<String, String>();
                                param.put("WORKFLOW_DEFINITION_ID", configId);
                                List<StuffConfigVo> zdbList = sjdDaoImpl.getObjectListByIbatisStr(param, "get_PF_STUFF_CONFIG");
                                if (CollectionUtils.isNotEmpty(zdbList)) {
                                    Space space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
                                    Node node = nodeService.getNode(space.getId(), proid, true);
                                    for(int i = 0;i < zdbList.size();i++){
                                        StuffConfigVo configVo = zdbList.get(i);
                                        if(StringUtils.isNotBlank(configVo.getStuffName())){
                                            // A blank remark means the material applies to every
                                            // business type. Otherwise the remark must contain
                                            // `sjlx` as a substring, for example remark "A,B"
                                            // matches type "B". Calling `getNode` with true
                                            // creates the folder when missing.
                                            if(StringUtils.isBlank(configVo.getRemark())){
                                                nodeService.getNode(node.getId(),configVo.getStuffName(),true);
                                            }else{
                                                if(StringUtils.contains(configVo.getRemark(),sjlx)){
                                                    nodeService.getNode(node.getId(),configVo.getStuffName(),true);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /**
     * 校验所选序号对应的材料文件夹内是否已上传文件
     */
    public String checkFile()throws Exception{
        // These failure defaults are what gets printed when `proid` or `xh` is blank. Otherwise
        // `message` starts empty and collects the names of empty folders.
        this.message = "操作失败！";
        this.result = "false";
        if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(xh)) {
            this.message = "";
            this.result = "true";
            try {
                String sjlx = null;
                GyGdxmPzs gyGdxmPzs = baseDao.getById(GyGdxmPzs.class,proid);
                if(gyGdxmPzs != null) {
                    HashMap<String,String> params = new HashMap<String, String>();
                    params.put("PROID",gyGdxmPzs.getGyId());
                    TydjdVo sjd = (TydjdVo) publicDao.getObjectByIbatisStr(params, "get_T_SJD");
                    if(sjd != null) sjlx = sjd.getBusitype();
                }
                PfWorkFlowInstanceVo workFlowInstanceVo = sysWorkFlowInstanceService.getWorkflowInstanceByProId(proid);
                if(workFlowInstanceVo != null && StringUtils.isNotBlank(workFlowInstanceVo.getWorkflowDefinitionId())){
                    String configId = workFlowInstanceVo.getWorkflowDefinitionId();
                    HashMap<String, String> param = new HashMap<String, String>();
                    param.put("WORKFLOW_DEFINITION_ID", configId);
                    List<StuffConfigVo> zdbList = sjdDaoImpl.getObjectListByIbatisStr(param, "get_PF_STUFF_CONFIG");
                    if(CollectionUtils.isNotEmpty(zdbList)){
                        // Maps each material's sequence number, or "" when it is null, to its
                        // folder name. When `sjlx` is known, materials whose non-blank remark
                        // lacks it are skipped. A later entry with the same number replaces an
                        // earlier one.
                        Map<String,String> configMap = new HashMap<String, String>();
                        for(StuffConfigVo configVo : zdbList){
                            if(StringUtils.isNotBlank(sjlx)){
                                if(StringUtils.isNotBlank(configVo.getRemark()) && !StringUtils.contains(configVo.getRemark(), sjlx)) continue;
                            }
                            configMap.put(configVo.getStuffXh()==null?"":configVo.getStuffXh().toString(),configVo.getStuffName());
                        }
                        Space space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
                        Node node = nodeService.getNode(space.getId(), proid, true);
                        // Numbers with no matching material are skipped silently, so an unknown
                        // `xh` value passes the check.
                        String[] xhs = StringUtils.split(xh, ",");
                        for(int i = 0;i < xhs.length;i++){
                            if(StringUtils.isNotBlank(xhs[i]) && StringUtils.isNotBlank(configMap.get(xhs[i]))){
                                // Created when missing, so a folder that never existed counts as
                                // empty and its name is reported.
                                Node fileNode = nodeService.getNode(node.getId(), configMap.get(xhs[i]), true);
                                if (fileNode != null) {
                                    List<Node> nodeList = nodeService.getAllChildNodes(fileNode.getId());
                                    boolean isExist = false;
                                    if(CollectionUtils.isNotEmpty(nodeList)){
                                        for(Node node2:nodeList){
                                            // Only `File` nodes among all descendants count, so a
                                            // folder holding only subfolders is still reported as
                                            // empty.
                                            if(node2 != null && node2 instanceof File){
                                                isExist = true;
                                                break;
                                            }
                                        }
                                    }
                                    if(!isExist) message += configMap.get(xhs[i])+",";
                                }
                            }
                        }
                    }
                }
                // Drops the trailing comma and appends the prompt, for example "A,B," becomes
                // "A,B文件夹为空，请上传文件!".
                if(StringUtils.isNotBlank(message)){
                    message = StringUtils.substring(message, 0, message.length()-1);
                    message += "文件夹为空，请上传文件!";
                    result = "false";
                }
            } catch (Exception e) {
                // On an exception `message` keeps whatever it had collected, which may be empty;
                // only `result`, which is never printed, becomes "false".
                this.result = "false";
                e.printStackTrace();
            }
        }
        // Only `message` is sent, in GBK. An empty line means every checked folder has at least
        // one file.
        response.setContentType("text/html;charset=GBK");
        PrintWriter out = response.getWriter();
        out.println(this.message);
        out.flush();
        out.close();
        return "none";
    }

    public String checkHasFile() throws Exception {
        // Checks the fixed folder "办文单" under the project folder and creates it if needed. It
        // passes only when some descendant is a `File`, and prints the fixed prompt otherwise.
        this.message = "操作失败！";
        this.result = "false";
        if(StringUtils.isNotBlank(proid)){
            try {
                Space space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
                Node node = nodeService.getNode(space.getId(), proid, true);
                Node fileNode = nodeService.getNode(node.getId(), "办文单", true);
                List<Node> nodeList = nodeService.getAllChildNodes(fileNode.getId());
                boolean isExist = false;
                if(CollectionUtils.isNotEmpty(nodeList)){
                    for(Node node2:nodeList){
                        if(node2 != null && node2 instanceof File){
                            isExist = true;
                            break;
                        }
                    }
                }
                if(!isExist){
                    message = "未上传人民政府办公室办文单";
                    result = "false";
                }else{
                    message = "";
                    result = "true";
                }
            } catch (Exception e) {
                this.result = "false";
                e.printStackTrace();
            }
        }
        response.setContentType("text/html;charset=GBK");
        PrintWriter out = response.getWriter();
        out.println(this.message);
        out.flush();
        out.close();
        return "none";
    }

    public String checkIsFile() throws Exception {
        // Delegates the check to `PublicUtil.checkFile`, which returns a map whose "isExist" entry
        // decides the outcome and whose "FILENAME" entry names the folder in the prompt.
        this.spacecode = WORK_FLOW_STUFF;
        this.message = "操作失败！";
        this.result = "false";
        if(StringUtils.isNotBlank(proid)){
            try {
                HashMap map = PublicUtil.checkFile(proid, spacecode);
                String isExist = map.get("isExist").toString();
                if (isExist.equals("true")) {
                    message = "";
                    result = "true";
                } else {
                    message = "请在" + map.get("FILENAME").toString()+"内上传相应文件！";
                    result = "false";
                }
            } catch (Exception e) {
                this.result = "false";
                e.printStackTrace();
            }
        }
        response.setContentType("text/html;charset=GBK");
        PrintWriter out = response.getWriter();
        out.println(this.message);
        out.flush();
        out.close();
        return "none";
    }

    /**
     * 挂牌出让公告地块清单
     *
     * @return
     * @throws Exception
     */
    public String openGpdkqdhb() throws Exception {
        // Reads the parcels linked through the temp relation service and makes sure the project's
        // "办文单" folder exists. A null result is replaced by an empty list so the loop and the
        // `size` check below work.
        if (StringUtils.isNotBlank(proid)) {
            dkList = gyGdxmGgDkRelTempService.findGyGdxmDkListByGgid(proid);
            //确保办文单文件夹存在
            Space space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
            Node node = nodeService.getNode(space.getId(), proid, true);
            nodeService.getNode(node.getId(), "办文单", true);
        }if(dkList==null){
            dkList =new ArrayList<GyGdxmDk>();
        }
        if (dkList.size() > 0) {
            for (int i = 0; i < dkList.size(); i++) {
                GyGdxmDk vo = dkList.get(i);
                //容积率
                String rjl = "";
                // Combines minimum and maximum with their tags into one HTML cell: the minimum
                // part, then "<br/>" only if that part is non-empty, then the maximum part. Each
                // part needs a value above 0 and a non-blank tag; numbers are formatted with 2
                // places by `CommonUtil.DoubleToString`.
                if (vo.getKflyRjlMin() != null && StringUtils.isNotBlank(vo.getMinRjlTag()) && vo.getKflyRjlMin() > 0) {
                    rjl += CommonUtil.DoubleToString(vo.getKflyRjlMin(), 2, false) + " " + vo.getMinRjlTag();
                }
                if (StringUtils.isNotBlank(rjl))
                    rjl += "<br/>";

                if (vo.getKflyRjlMax() != null && StringUtils.isNotBlank(vo.getMaxRjlTag()) && vo.getKflyRjlMax() > 0) {
                    rjl += vo.getMaxRjlTag() + " " + CommonUtil.DoubleToString(vo.getKflyRjlMax(), 2, false);
                }

                //绿化率
                String lhl = "";
                if (vo.getKflyLhlMin() != null && StringUtils.isNotBlank(vo.getMinLhlTag()) && vo.getKflyLhlMin() > 0) {
                    lhl += CommonUtil.DoubleToString(vo.getKflyLhlMin(), 2, false) + " " + vo.getMinLhlTag();
                }
                if (StringUtils.isNotBlank(lhl))
                    lhl += "<br/>";

                if (vo.getKflyLhlMax() != null && StringUtils.isNotBlank(vo.getMaxLhlTag()) && vo.getKflyLhlMax() > 0) {
                    lhl += vo.getMaxLhlTag() + " " + CommonUtil.DoubleToString(vo.getKflyLhlMax(), 2, false);
                }

                //建筑密度
                String jzmd = "";
                if (vo.getKflyJzmdMin() != null && StringUtils.isNotBlank(vo.getMinJzMdTag()) && vo.getKflyJzmdMin() > 0) {
                    jzmd += CommonUtil.DoubleToString(vo.getKflyJzmdMin(), 2, false) + " " + vo.getMinJzMdTag();
                }
                if (StringUtils.isNotBlank(jzmd))
                    jzmd += "<br/>";

                if (vo.getKflyJzmdMax() != null && StringUtils.isNotBlank(vo.getMaxJzMdTag()) && vo.getKflyJzmdMax() > 0) {
                    jzmd += vo.getMaxJzMdTag() + " " + CommonUtil.DoubleToString(vo.getKflyJzmdMax(), 2, false);
                }

                // The combined strings are stored back into the `Min*Tag` fields, so the view
                // reads them there and the original minimum tags are replaced on these objects.
                vo.setMinRjlTag(rjl);
                vo.setMinLhlTag(lhl);
                vo.setMinJzMdTag(jzmd);

                //约定开竣工时间
                String kjgyq = "";
                // Start and finish dates are joined the same way, with "<br>" only after a present
                // start date, and carried to the view in `KflyQttdLyyq`.
                if (vo.getYdkgsj() != null) {
                    kjgyq += "约定开工:" + CalendarUtil.formateDatetoStr(vo.getYdkgsj());
                }
                if (StringUtils.isNotBlank(kjgyq)) {
                    kjgyq += "<br>";
                }
                if (vo.getYdjgsj() != null) {
                    kjgyq += "约定竣工:" + CalendarUtil.formateDatetoStr(vo.getYdjgsj());
                }
                vo.setKflyQttdLyyq(kjgyq);

                //用地面积换算为亩
                if(vo.getYdArea()!=null && vo.getYdArea()>0){
                    // Square metres to mu, rounded to 2 places, for example 6666.67 × 15 / 10000 =
                    // 10.00; a null or zero area leaves `PcMj` untouched.
                    vo.setPcMj(CommonUtil.doubleToDouble(vo.getYdArea()*15/10000,2));
                }

                //土地用途名称
                if(StringUtils.isNotBlank(vo.getTdyt())){
                    // Replaces the land-use code with its option name, with "├" and full-width
                    // spaces stripped. The loop does not stop at a match, so the last matching
                    // option wins.
                    for(int j=0;j<tdytType.size();j++){
                        PublicVo publicVo = tdytType.get(j);
                        if(StringUtils.equals(vo.getTdyt(),publicVo.getValue())){
                            vo.setTdyt(publicVo.getName().replaceAll("├","").replaceAll("\u3000",""));
                        }
                    }
                }
                dkList.set(i, vo);
            }
        }
        // Any `busyType` other than the three values returns "", which matches no configured
        // result.
        String returnType = "";
        if (busyType.equals("qd")) {
            returnType = "ggDkqdListhb";
        } else if (busyType.equals("jj")) {
            returnType = "ggJjqkList";
        } else if (busyType.equals("jy")) {
            returnType = "ggJyfaList";
        }
        return returnType;
    }

    /***
     * 出让公告地块清单列表----用
     * @return
     * @throws Exception
     */
    public String openDkListhb() throws Exception {
        // Prepares the paged query rather than running it; the list page executes
        // "get_GY_GDXM_DK_NoSelect_Hb". `remise` "2" selects "经营性用地" and any other value "工业用地",
        // and the database user from `AppConfig` is passed as `pf_user`.
        splitParam = new SplitParamImpl();
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("GGID", proid);
        String busiType = "工业用地";
        if(remise!=null && StringUtils.equals("2",remise)){
            busiType = "经营性用地";
        }
        param.put("BUSITYPE", busiType);
        param.put("pf_user", AppConfig.getProperty("egov.db.username"));
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_GY_GDXM_DK_NoSelect_Hb");
        return "dklist";
    }

    /***
     * 地块清单保存----用
     * @return
     * @throws Exception
     */
    public String saveDkListHb() throws Exception {
        this.message = "操作失败！";
        this.result = "false";
        // Each decoded id gets a new temp relation row with a fresh UUID, the announcement `proid`
        // and flag "1". Any exception leaves the "操作失败！" defaults in place.
        if (paramString != null && !paramString.equals("")) {
            try {
                String idParam = URLDecoder.decode(paramString, "utf-8");
                String[] idArray = idParam.split(",");
                for (int i = 0; i < idArray.length; i++) {
                    //出让公告地块关联表
                    GyGdxmGgDkRelTemp gyGdxmGgDkRelTemp = new GyGdxmGgDkRelTemp();
                    gyGdxmGgDkRelTemp.setGdrelIdTemp(UUIDGenerator.generate());
                    gyGdxmGgDkRelTemp.setDkid(idArray[i]);
                    gyGdxmGgDkRelTemp.setGgid(proid);
                    gyGdxmGgDkRelTemp.setFlag("1");
                    baseDao.update(gyGdxmGgDkRelTemp);
                }
                this.message = "保存成功！";
                this.result = "true";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Writes `message` and `result` as the ajax reply.
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), this.message, this.result);
    }

    /**
     * 供地出让公告 ---用
     *
     * @return
     * @throws Exception
     */
    public String openGpcrGg() throws Exception {
        // Unlike `openGpdkqdhb`, this reads parcels from the non-temp relation service and creates
        // the announcement when it is missing.
        if (StringUtils.isNotBlank(proid)) {
            dkList = gyGdxmGgDkRelService.findGyGdxmDkListByGgid(proid);
            gyGdxmGg = baseDao.getById(GyGdxmGg.class, proid);
            if (gyGdxmGg == null) {
                gyGdxmGg = new GyGdxmGg();
                gyGdxmGg.setGgid(proid);
                baseDao.save(gyGdxmGg);
            }
        }
        if(CollectionUtils.isNotEmpty(dkList)){
            for(int i=0;i<dkList.size();i++){
                GyGdxmDk dk = dkList.get(i);
                if(StringUtils.isNotBlank(dk.getTdyt())){
                    for(int j=0;j<tdytType.size();j++){
                        PublicVo vo = tdytType.get(j);
                        if(StringUtils.equals(vo.getValue(),dk.getTdyt())){
                            dk.setTdyt(vo.getName().replaceAll("├","").replaceAll("\u3000",""));
                        }
                    }
                }
            }
        }
        // Stored both on the field and as a request attribute, so the page can read the count
        // either way.
        dksum = dkList.size();
        request.setAttribute("dksum", dksum);
        return "gpcrgg";
    }

    /***
     * 保存供地出让公告----用
     * @return
     * @throws Exception
     */
    public String saveGpcrGg() throws Exception {
        if (gyGdxmGg != null) {
            try {
                gyGdxmGgService.update(gyGdxmGg);
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true,
                        null, "保存成功！"));
            } catch (Exception e) {
                e.printStackTrace();
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false,
                        null, "保存失败！"));
            }
        }
        return "none";
    }

    /**
     * 公告地块信息编辑页面
     *
     * @return
     * @throws Exception
     */
    public String openGgDkInput() throws Exception {
        // Loads the parcel without creating it, so an unknown `proid` leaves `gyGdxmDk` null on
        // the edit page.
        if (StringUtils.isNotBlank(proid)) {
            gyGdxmDk = baseDao.getById(GyGdxmDk.class, proid);
        }
        String returnType = "";
        if (busyType.equals("qd")) {
            returnType = "ggDkqd";
        } else if (busyType.equals("jj")) {
            returnType = "ggJjqk";
        } else if (busyType.equals("jy")) {
            returnType = "ggJyfa";
        }
        return returnType;
    }

    /**
     * 供地出让公告 供地清单保存 ---用
     *
     * @return
     * @throws Exception
     */
    public String saveGgDkInput() throws Exception {
        try {
            // The service update matches the section being edited. Any other `busyType` saves
            // nothing, yet still renders the success JSON.
            if (busyType.equals("qd")) {
                gyGdxmDkService.updateGgDkqd(gyGdxmDk);
            } else if (busyType.equals("jj")) {
                gyGdxmDkService.updateGgJjqk(gyGdxmDk);
            } else if (busyType.equals("jy")) {
                gyGdxmDkService.updateGgJyfa(gyGdxmDk);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true,
                    null, "保存成功！"));
        } catch (Exception e) {
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false,
                    null, "保存失败！"));
        }
        return "none";
    }


    /**
     * 地块清单删除
     *
     * @return
     * @throws Exception
     */
    public String deleteRecord() throws Exception {
        // Each decoded parcel id is removed from the temp relation of announcement `proid`. With a
        // blank `proid` nothing is deleted, yet the reply reports success because `ids` was
        // non-blank.
        this.message = "操作异常";
        this.result = "false";
        try {
            if (StringUtils.isNotBlank(ids)) {
                String idParam = URLDecoder.decode(ids, "utf-8");
                String[] idArr = idParam.split(",");
                for (int i = 0; i < idArr.length; i++) {
                    if (StringUtils.isNotBlank(proid)) {
                        gyGdxmGgDkRelTempService.deleteByDkid(idArr[i], proid);
                    }
                }
                this.message = "操作成功";
                this.result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), this.message, this.result);
    }

    /**
     * xml打印
     * @return
     * @throws Exception
     */
    public String goPagePrint() throws Exception {
        // `execute` loads or creates the parcel, which is then serialised to XML. The industry
        // code is looked up as a name and added as the "hangyexingzhi" data element. The signature
        // XML is built with the key "gtfj_csyj" mapped to false, and the detail part stays empty.
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();

        execute();//数据查询

        xml.append(xmlBuildHelper.voToXml(gyGdxmDk));
        if(gyGdxmDk.getXmtzHyxz()!=null){
            xml.append("<data name=\"hangyexingzhi\" type=\"String\">");
            xml.append(gyDicSerivce.queryHyflmc(gyGdxmDk.getXmtzHyxz()));
            xml.append("</data>");
        }
        HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
        keyMap.put("gtfj_csyj", false);
        xml.append(xmlBuildHelper.getSignToXml(proid, request, keyMap));

        String res = xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());
        // Written directly as GBK XML, so the action returns "none".
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    /**
     * 删除该地块的jgtlb及jgqrb记录
     *
     * @return
     * @throws Exception
     */
    public String deleteJgtlbRecordByDkid() throws Exception {
        // Deletes the jgtlb records, then the jgqrb records. If the first call throws, the second
        // never runs and the failure message is returned.
        this.message = "删除失败！";
        this.result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                gyGdxmDkService.deleteJgtlbRecordByDkid(proid);
                //直接删除最终确认关联表中相关记录
                gyGdxmDkService.deleteJgqrbRecordByDkid(proid);
                this.message = "删除成功!";
                this.result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }


    /**
     * 删除该地块的jgqrb记录
     *
     * @return
     * @throws Exception
     */
    public String deleteJgqrbRecordByDkid() throws Exception {
        this.message = "删除失败！";
        this.result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                // Only the jgqrb records are removed; the reply says success unless the service
                // throws.
                gyGdxmDkService.deleteJgqrbRecordByDkid(proid);
                this.message = "删除成功!";
                this.result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 更新项目名称
     * @return
     * @throws Exception
     */
    public String updateGdDkXmmc() throws Exception{
        // Requires a non-blank name, but `tdzl` is written as bound even when null or blank.
        // Exceptions are swallowed, and no reply body is written either way.
        if(StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(xmmc)){
            try{
                GyGdxmDk dk = baseDao.getById(GyGdxmDk.class,proid);
                if(dk!=null){
                    dk.setXmmc(xmmc);
                    dk.setTdzl(tdzl);
                    baseDao.update(dk);
                }
            }catch (Exception e){}
        }
        return "none";
    }

    //================getter and setter==========================================================


    public GyGdxmDk getGyGdxmDk() {
        return gyGdxmDk;
    }

    // Bound from the submitted form so the save methods receive the edited parcel.
    public void setGyGdxmDk(GyGdxmDk gyGdxmDk) {
        this.gyGdxmDk = gyGdxmDk;
    }

    public String getProid() {
        return proid;
    }

    // Shared key for the parcel, bwd record, announcement, relation rows and the project folder.
    public void setProid(String proid) {
        this.proid = proid;
    }

    public List<PublicVo> getYwList() {
        return ywList;
    }

    public void setYwList(List<PublicVo> ywList) {
        this.ywList = ywList;
    }

    public List<GyGdxmDk> getDkList() {
        return dkList;
    }

    public void setDkList(List<GyGdxmDk> dkList) {
        this.dkList = dkList;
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

    public GyGdxmGg getGyGdxmGg() {
        return gyGdxmGg;
    }

    public void setGyGdxmGg(GyGdxmGg gyGdxmGg) {
        this.gyGdxmGg = gyGdxmGg;
    }

    public String getBusyType() {
        return busyType;
    }

    public void setBusyType(String busyType) {
        this.busyType = busyType;
    }

    public Integer getDksum() {
        return dksum;
    }

    public void setDksum(Integer dksum) {
        this.dksum = dksum;
    }

    public List<PublicVo> getBoolListNumber() {
        return boolListNumber;
    }

    public void setBoolListNumber(List<PublicVo> boolListNumber) {
        this.boolListNumber = boolListNumber;
    }


    public List<PublicVo> getMaxMinTypeList() {
        return maxMinTypeList;
    }

    public void setMaxMinTypeList(List<PublicVo> maxMinTypeList) {
        this.maxMinTypeList = maxMinTypeList;
    }

    public List<PublicVo> getTdytType() {
        return tdytType;
    }

    public void setTdytType(List<PublicVo> tdytType) {
        this.tdytType = tdytType;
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

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    // Called by Struts through `ServletResponseAware` before the action method, which is why the
    // check methods can use `response` directly.
    public void setServletResponse(HttpServletResponse arg0) {
        response = arg0;
    }

    // Called by Struts through `ServletRequestAware` before the action method.
    public void setServletRequest(HttpServletRequest arg0) {
        request = arg0;
    }

    public GyGdxmBwd getGyGdxmBwd() {
        return gyGdxmBwd;
    }

    public void setGyGdxmBwd(GyGdxmBwd gyGdxmBwd) {
        this.gyGdxmBwd = gyGdxmBwd;
    }

    public List<PublicVo> getJjkfqEmnu() {
        return jjkfqEmnu;
    }

    public void setJjkfqEmnu(List<PublicVo> jjkfqEmnu) {
        this.jjkfqEmnu = jjkfqEmnu;
    }

    public List<PublicVo> getHyflType() {
        return hyflType;
    }

    public void setHyflType(List<PublicVo> hyflType) {
        this.hyflType = hyflType;
    }

    public List<PublicVo> getCrType() {
        return crType;
    }

    public void setCrType(List<PublicVo> crType) {
        this.crType = crType;
    }

    public List<TdicXzqVo> getXzqList() {
        return xzqList;
    }

    public void setXzqList(List<TdicXzqVo> xzqList) {
        this.xzqList = xzqList;
    }

    public List<PublicVo> getGylcymlEmnu() {
        return gylcymlEmnu;
    }

    public void setGylcymlEmnu(List<PublicVo> gylcymlEmnu) {
        this.gylcymlEmnu = gylcymlEmnu;
    }

    public String getRemise() {
        return remise;
    }

    public void setRemise(String remise) {
        this.remise = remise;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getTdzl() {
        return tdzl;
    }

    public void setTdzl(String tdzl) {
        this.tdzl = tdzl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSpacecode() {
        return spacecode;
    }

    public void setSpacecode(String spacecode) {
        this.spacecode = spacecode;
    }
}
