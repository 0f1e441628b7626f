/*
 * Prepares a Word document for a project, identified by proid, to be previewed or edited in an
 * online document view, and decides what the viewer may do with it. execute walks the file store
 * down to a folder for the project and then to a fixed-named child folder. If that folder already
 * holds files, it takes the ids and names of the .doc and .ceb entries. If it is empty, it fills a
 * FreeMarker template from the GyBbcr record and a sign date, writes the result to a temp file and
 * uploads it. checkPlatformAuthor then sets four TRUE/FALSE permission strings, and the JSP reads
 * every result through the getters.
 */
package cn.syvatec.buildland.web.action.preview;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.GyBbcr;
import cn.syvatec.buildland.entity.SzdType;
import cn.syvatec.buildland.service.SzdTypeService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.web.action.word.PlatformUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.FileService;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.plat.service.SysSignService;
import com.gtis.plat.vo.PfPartitionInfoVo;
import com.gtis.plat.vo.PfSignVo;
import com.gtis.spring.Container;
import cn.syvatec.buildland.web.util.SessionUtil;
import com.gtis.web.SplitParam;
import com.opensymphony.xwork2.ActionContext;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.ServletContext;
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
 * execute always returns "content", which renders the preview JSP; that page reads the ids, names,
 * token and permission strings through this action's getters.
 */
@Results({@Result(name = "content", location = "/WEB-INF/views/preview/preview-pzsr-word.jsp"),
        @Result(name = "myjsp", location = "/WEB-INF/views/preview/MyJsp.jsp")})
public class PreviewPzsrWordAction implements ServletRequestAware, ServletResponseAware {
    // Injected by Struts through setServletRequest before execute runs; execute reads the user
    // name from it and checkPlatformAuthor sets the "from" attribute on it.
    private HttpServletRequest request;
    private HttpServletResponse response;
    private SplitParam splitParam;
    // Key for the folder lookup, the GyBbcr lookup, the sign list and the authority map; replaced
    // by a generated id only when it is blank and the folder has no files.
    private String proid;
    @Autowired
    BaseDao baseDao;
    @Autowired
    PublicDao publicDao;
    @Autowired
    SzdTypeService szdTypeService;
    public static final String WORK_FLOW_STUFF = "WORK_FLOW_STUFF";// 工作流附件
    @Resource
    @Qualifier("NodeService")
    private NodeService nodeService;
    @Resource
    @Qualifier("FileService")
    private FileService fileService;
    // Id of the folder whose children hold the document, and a token for that node from
    // nodeService; both are passed to the view.
    private int nodeId;
    private String token;
    private String docfileName;
    private String cebfileName;
    // Stay 0 when no matching child is found; cebfid is never set on the template path.
    private int docfid;
    private int cebfid;
    private String loginuser;
    // The four permission fields hold the strings "TRUE" or "FALSE" once checkPlatformAuthor has
    // run, and are null before that.
    private String canExecMacro;// 是否允许执行宏
    private String saveCtrl;//是否允许保存
    private String canImport;//是否允许调入word
    private String canTransCEB;//是否允许进行word转换
    private String rid;//角色标识
    private String taskid;//环节标识
    private String type;//操作类型

    /**
     * 动作方式
     */
    public String execute() throws Exception {
        // Three-level lookup: the workspace, then a folder named by proid inside it, then the
        // fixed-named child folder whose contents are the document.
        Space space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
        Node parentNode = nodeService.getNode(space.getId(), proid, true);
        Node fileNode = null;
        Node fileNodeSpjds = null;
        fileNode = nodeService.getNode(parentNode.getId(), "批准受让通知书", true);
        fileNodeSpjds = nodeService.getNode(parentNode.getId(), "审批决定书", true);
        nodeId = fileNode.getId();
        token = nodeService.getToken(fileNode);
        // With exactly one child, that child is taken as the Word file whatever its extension, so
        // a lone "a.ceb" becomes docfid. With several children, matching ignores case, so "A.DOC"
        // counts, and the last .ceb and the last .doc in list order win. Other extensions are
        // ignored, so if no .doc is found docfileName keeps this default and docfid stays 0.
        List<Node> childNodes = nodeService.getAllChildNodes(fileNode.getId());
        docfileName = "test.doc";
        if (childNodes != null && childNodes.size() > 0) {
            for (Node cnode : childNodes) {
                // The continue skips the extension checks so a single child is never also recorded
                // as the .ceb file.
                if(childNodes.size() == 1){
                    docfid = cnode.getId();
                    docfileName = cnode.getName();
                    continue;
                }
                if (cnode.getName().toLowerCase().endsWith(".ceb")) {
                    cebfid = cnode.getId();
                    cebfileName = cnode.getName();
                }
                if (cnode.getName().toLowerCase().endsWith(".doc")) {
                    docfid = cnode.getId();
                    docfileName = cnode.getName();
                }
            }
        } else {
            //由模板创建一份初始word
            if (StringUtils.isBlank(proid)) {
                // The generated id is then used for the record lookup, the sign list and the
                // authority map, but the folder above was already resolved with the blank value.
                proid = UUIDGenerator.generate();
            }
            //附件节点为空，由模板生成word并上传到该目录
            Map<String, String> data = new HashMap<String, String>();
            GyBbcr vo = baseDao.getById(GyBbcr.class, proid);
            if (vo != null) {
                //填充批准文号
                String pzwh = vo.getYdpzPzwh();
                if (StringUtils.isNotBlank(pzwh)) {
                    data.put("pzwh", pzwh);
                } else {
                    data.put("pzwh", "");
                }
                //填充用地单位
                String yddw = vo.getYddwMc();
                if (StringUtils.isNotBlank(yddw)) {
                    data.put("yddw", yddw);
                } else {
                    data.put("yddw", "");
                }
                //填充座落
                String zl = vo.getDkWz();
                if (StringUtils.isNotBlank(zl)) {
                    data.put("zl", zl);
                } else {
                    data.put("zl", "");
                }
                //填充土地面积
                String mj = CommonUtil.DoubleToString(vo.getDkMj());
                if (StringUtils.isNotBlank(mj)) {
                    data.put("mj", mj);
                } else {
                    data.put("mj", "");
                }
                //填充用途
                String ejyt = vo.getYdpzEjdl();
                // The stored code is looked up under type "tdyt". Its display name is used when
                // one is found and non-blank; otherwise the raw code is kept.
                if (StringUtils.isNotBlank(ejyt)) {
                    SzdType StdType = szdTypeService.findByTypeAndDm("tdyt", ejyt);
                    if (StdType != null && StringUtils.isNotBlank(StdType.getMc())) {
                        data.put("ejyt", StdType.getMc());
                    } else {
                        data.put("ejyt", ejyt);
                    }
                } else {
                    data.put("ejyt", "");
                }
                //取得出让年限
                String crnx = vo.getYdpzSynx();
                if (StringUtils.isNotBlank(crnx)) {
                    data.put("crnx", crnx);
                } else {
                    data.put("crnx", "");
                }

                //取得起始年限
                if (vo.getYdpzSynxz() != null) {
                    data.put("crnxz", CalendarUtil.formateToStrChinaYMDDate(vo.getYdpzSynxz()));
                } else {
                    data.put("crnxz", "");
                }

                // Only the first sign in the list is used. If the list is empty, the first entry
                // is null or it has no date, xtsj is never put, and the fallback below supplies
                // it.
                SysSignService sysSignService = (SysSignService) Container.getBean("SysSignService");
                List<PfSignVo> signVoList = sysSignService.getSignList("shi_tdglbm_sign", proid);
                if (CollectionUtils.isNotEmpty(signVoList)) {
                    PfSignVo pfSignVo = signVoList.get(0);
                    if (null != pfSignVo) {
                        Date signDate = pfSignVo.getSignDate();
                        if (null != signDate) {
                            String xtsj = CalendarUtil.formateToStrChinaYMDDate(signDate);
                            //填充通知书日期
                            if (StringUtils.isNotBlank(xtsj)) {
                                data.put("xtsj", xtsj);
                            } else {
                                data.put("xtsj", "");
                            }
                        }
                    }
                }

            } else {
                data.put("pzwh", "");
                data.put("yddw", "");
                data.put("zl", "");
                data.put("mj", "");
                data.put("ejyt", "");
                data.put("crnx", "");
                data.put("crnxz", "");
                data.put("xtsj", "");
            }

            // data.get returns null when xtsj was never put, and isBlank treats null as blank, so
            // both the missing and the empty case fall back to today's date.
            if (StringUtils.isBlank(data.get("xtsj"))) {
                String xtsj = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.getCurDate());
                //填充通知书日期
                if (StringUtils.isNotBlank(xtsj)) {
                    data.put("xtsj", xtsj);
                }
            }

            ActionContext ctx = ActionContext.getContext();
            ServletContext context = (ServletContext) ctx.get(ServletActionContext.SERVLET_CONTEXT);
            //存放临时文件的地址
            String root_Path = context.getRealPath("/");
            String f_tmpPath_Dic = root_Path + "/tmp";
            if (!new File(f_tmpPath_Dic).exists()) {
                new File(f_tmpPath_Dic).mkdir();
            }
            if (!new File(f_tmpPath_Dic).exists()) {
                new File(f_tmpPath_Dic).mkdir();
            }
            //生成的word文件
            String fileName_wordMB = "审批决定书.doc";
            // The temp name is a fresh UUID prefixed to a fixed name. The uploaded node still gets
            // the fixed name, because the upload passes fileName_wordMB separately.
            String f_wordMB_path = f_tmpPath_Dic + "/" + UUIDGenerator.generate() + fileName_wordMB;
            //填充并format doc文件
            String templateFilePath = root_Path + "/common/template/preview";

            // The format "0.########" prints numbers without grouping and with up to eight
            // decimals, so 1234.5 renders as "1234.5", not "1,234.5". This only affects numbers
            // the template itself produces, since every value in data is already a string.
            Configuration cfg = new Configuration();
            cfg.setDefaultEncoding("utf-8");
            cfg.setNumberFormat("0.########");
            cfg.setDirectoryForTemplateLoading(new File(templateFilePath));
            String templateFileName = "pzsr.ftl";
            Template temp = cfg.getTemplate(templateFileName);
            // Matches the UTF-8 default set on the configuration above.
            temp.setEncoding("UTF-8");

            // Every generation writes to its own tmp file name, so concurrent requests for
            // different projects do not share one file before it is uploaded.
            File file = new File(f_wordMB_path);
            if (!file.exists()) {
                file.createNewFile();
            }
            Writer out = null;
            try {
                // The writer uses UTF-8, the same encoding set on the template.
                out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
                // The finally block closes the writer, which flushes the buffer, so the file is
                // complete before it is uploaded and an exception in process still releases the
                // stream.
                temp.process(data, out);
            } finally {
                if (out != null) {
                    out.close();
                }
            }
            // The uploaded node goes into the document folder, and the temp file is then deleted.
            // docfid and docfileName come from the returned node, so the view opens the newly
            // created file.
            Node wordFileNode = fileService.uploadFile(file, fileNode.getId(), fileName_wordMB, null, true, false);
            file.delete();
            docfid = wordFileNode.getId();
            docfileName = wordFileNode.getName();
        }
        // checkPlatformAuthor must run after proid is final, because it sends proid to the
        // platform lookups.
        loginuser = SessionUtil.getUserName(request);
        checkPlatformAuthor();
        return "content";
    }

    /**
     * 检查平台是否授权
     */
    private void checkPlatformAuthor() {
        // Role ids come from the request that ServletActionContext holds; the injected request
        // field is used only for setAttribute below.
        String roles = SessionUtil.getUserInfo(ServletActionContext.getRequest()).getRoleIds();
        Map<String, String> map = new HashMap<String, String>();
        map.put("proid", proid);
        map.put("rid", getRid());
        map.put("taskid", getTaskid());
        map.put("roles", roles);
        // On entry from a task, saving and importing default to TRUE. From anywhere else, all four
        // flags default to FALSE. canExecMacro and canTransCEB start FALSE in both cases.
        String pageEnterType = PlatformUtil.getPageEnterType(proid, getTaskid());
        if (StringUtils.equals(pageEnterType, "task")) {//从待办事项进入
            map.put("from", "task");
            request.setAttribute("from", "task");
            saveCtrl = "TRUE";
            canExecMacro = "FALSE";
            canImport = "TRUE";
            canTransCEB = "FALSE";
        } else {
            map.put("from", "project");//从项目信息中进入
            request.setAttribute("from", "project");
            saveCtrl = "FALSE";
            canExecMacro = "FALSE";
            canImport = "FALSE";
            canTransCEB = "FALSE";
        }
        // Entries from the authority list override these defaults. For each non-null entry whose
        // elementId matches one of the four flag names, ignoring case, operateType 0 gives TRUE
        // and any other value gives FALSE; a later entry for the same name overrides an earlier
        // one. For example, on entry from a project, saveCtrl starts FALSE, and an entry
        // {elementId "SAVECTRL", operateType 0} turns it TRUE.
        List<PfPartitionInfoVo> tempPartionInfoList = PlatformUtil.getAuthorList(map);
        for (int i = 0; i < tempPartionInfoList.size(); i++) {
            PfPartitionInfoVo tempPfPartitionInfoVo = tempPartionInfoList.get(i);
            if (null != tempPfPartitionInfoVo) {
                String elementId = tempPfPartitionInfoVo.getElementId();
                int operateType = tempPfPartitionInfoVo.getOperateType();
                // A null elementId becomes "", which matches none of the four names, so that entry
                // is skipped.
                if (null == elementId) {
                    elementId = "";
                }
                if (StringUtils.equalsIgnoreCase(elementId, "saveCtrl")) {
                    if (operateType == 0) {
                        saveCtrl = "TRUE";
                    } else {
                        saveCtrl = "FALSE";
                    }
                }
                if (StringUtils.equalsIgnoreCase(elementId, "canExecMacro")) {
                    if (operateType == 0) {
                        canExecMacro = "TRUE";
                    } else {
                        canExecMacro = "FALSE";
                    }
                }
                if (StringUtils.equalsIgnoreCase(elementId, "canTransCEB")) {
                    if (operateType == 0) {
                        canTransCEB = "TRUE";
                    } else {
                        canTransCEB = "FALSE";
                    }
                }
                if (StringUtils.equalsIgnoreCase(elementId, "canImport")) {
                    if (operateType == 0) {
                        canImport = "TRUE";
                    } else {
                        canImport = "FALSE";
                    }
                }
            }
        }
    }

    @Override
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    @Override
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    public String getProid() {
        return proid;
    }

    // Request parameters are bound through setters like this one before execute runs; a blank
    // value leads execute to generate an id when the folder is empty.
    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getTaskid() {
        return taskid;
    }

    // taskid decides the entry type in checkPlatformAuthor and is also sent in the authority map.
    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDocfileName() {
        return docfileName;
    }

    public void setDocfileName(String docfileName) {
        this.docfileName = docfileName;
    }

    public String getCebfileName() {
        return cebfileName;
    }

    public void setCebfileName(String cebfileName) {
        this.cebfileName = cebfileName;
    }

    // Returns 0 when neither branch of execute found or created a Word file.
    public int getDocfid() {
        return docfid;
    }

    public void setDocfid(int docfid) {
        this.docfid = docfid;
    }

    public int getCebfid() {
        return cebfid;
    }

    public void setCebfid(int cebfid) {
        this.cebfid = cebfid;
    }

    public String getLoginuser() {
        return loginuser;
    }

    public void setLoginuser(String loginuser) {
        this.loginuser = loginuser;
    }

    // This getter and the three other permission getters return null if execute has not run yet.
    public String getCanExecMacro() {
        return canExecMacro;
    }

    public void setCanExecMacro(String canExecMacro) {
        this.canExecMacro = canExecMacro;
    }

    public String getSaveCtrl() {
        return saveCtrl;
    }

    public void setSaveCtrl(String saveCtrl) {
        this.saveCtrl = saveCtrl;
    }

    public String getCanImport() {
        return canImport;
    }

    public void setCanImport(String canImport) {
        this.canImport = canImport;
    }

    public String getCanTransCEB() {
        return canTransCEB;
    }

    public void setCanTransCEB(String canTransCEB) {
        this.canTransCEB = canTransCEB;
    }

    public String getRid() {
        return rid;
    }

    // rid is read only when the authority map is built in checkPlatformAuthor.
    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
