/*
 * Builds the data for the Word preview page of the 划拨通知书 for one project. It finds the project's
 * folder in the file center's workflow workspace and picks the .doc and .ceb files already stored
 * there. When that folder is empty, it fills a FreeMarker template with the project's data,
 * uploads the result into the folder and shows that file instead. Struts injects the request and
 * the proid, taskid and rid parameters before execute runs. Execute then records the login user
 * and calls checkPlatformAuthor, which sets the string flags the JSP reads through the getters.
 */
package cn.syvatec.buildland.web.action.preview;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.GyBbcr;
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
import java.util.Calendar;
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
 * 划拨通知书，word版本预览
 *
 */
@Results({
        // Execute returns "content" when it finishes without an exception, so this JSP renders
        // every successful preview.
        @Result(name = "content", location = "/WEB-INF/views/preview/preview-pzhb-word.jsp"),
        @Result(name = "myjsp", location = "/WEB-INF/views/preview/MyJsp.jsp")
})
public class PreviewPzhbWordAction implements ServletRequestAware, ServletResponseAware {
    // Injected through setServletRequest before execute. It is read for the user name and receives
    // the "from" attribute in checkPlatformAuthor.
    private HttpServletRequest request;
    private HttpServletResponse response;

    private SplitParam splitParam;
    private String proid;
    @Autowired
    BaseDao baseDao;

    @Autowired
    PublicDao publicDao;

    // Name of the file-center workspace under which each project has a folder named by its proid.
    public static final String WORK_FLOW_STUFF = "WORK_FLOW_STUFF";

    @Resource
    @Qualifier("NodeService")
    private NodeService nodeService;

    @Resource
    @Qualifier("FileService")
    private FileService fileService;

    // Id and access token of the 划拨通知书 folder node, handed to the page so it can reach the stored
    // files.
    private int nodeId;
    private String token;
    private String docfileName;
    private String cebfileName;
    // Node ids of the chosen .doc and .ceb files. They stay 0 when no matching child is found.
    private int docfid;
    private int cebfid;
    private String loginuser;
    // These four flags hold the strings "TRUE" or "FALSE". They are only set in
    // checkPlatformAuthor.
    private String canExecMacro; // 宏控制
    private String saveCtrl; // 保存控制
    private String canImport;// 导入控制
    /**-
     * CEB转换按钮控制
     */
    private String canTransCEB;
    private String rid;
    private String taskid;
    private String type;

    // Resolves the workspace, then the project folder, then the notice folder, passing true as the
    // third argument at each level. If that folder has children, it chooses the files from them.
    // Otherwise it generates the document from GyBbcr data and signature dates and uploads it.
    // Because the uploaded file stays in the folder, only the first request for a project
    // generates; later requests reuse the stored file.
    public String execute() throws Exception {
        Space space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
        Node node = nodeService.getNode(space.getId(), proid, true);

        Node fileNode = null;
        nodeService.getNode(node.getId(), "审批决定书", true);

        fileNode = nodeService.getNode(node.getId(), "划拨通知书", true);

        // The page receives the folder's id and token, not the file's, so it can address any child
        // of the folder.
        nodeId = fileNode.getId();
        token = nodeService.getToken(fileNode);

        List<Node> nodeList = nodeService.getAllChildNodes(fileNode.getId());
        // Fallback name used when the folder has children but none of them ends in .doc.
        docfileName = "test.doc";

        if (nodeList != null && nodeList.size() > 0) {
            for (Node n : nodeList) {
                // A folder with a single child takes that child as the document whatever its
                // extension. A lone "a.ceb", for example, becomes docfid and docfileName while
                // cebfid stays 0.
                if (nodeList.size() == 1) {
                    docfid = n.getId();
                    docfileName = n.getName();
                    continue;
                }
                // With several children, each later .ceb or .doc overwrites the earlier choice, so
                // the last match in list order wins. The check ignores case, so "X.DOC" also
                // counts.
                if (n.getName().toLowerCase().endsWith(".ceb")) {
                    cebfid = n.getId();
                    cebfileName = n.getName();
                }
                if (n.getName().toLowerCase().endsWith(".doc")) {
                    docfid = n.getId();
                    docfileName = n.getName();
                }
            }
        } else {
            // Execution reaches this point only when the folder has no children. The proid is then
            // used both as the GyBbcr key and as the signature lookup key.
            if(StringUtils.isBlank(proid)){
                proid = UUIDGenerator.generate(); //没有proid时生成一个
            }
            //在工作流文件上新增一个排版合并的word，然后页面从新加载这个word显示出来
            Map<String, String> data = new HashMap<String, String>();
            // When no record exists, every template field is set to an empty string below, so the
            // template still receives all six keys.
            GyBbcr gybbcrVo = baseDao.getById(GyBbcr.class, proid);
            if (gybbcrVo != null){
                //通国土资地拨【年份】号
                Calendar ca = Calendar.getInstance();  //得到日历
                // The calendar year is concatenated as a plain int, so the number appears without
                // grouping separators inside the 【】 brackets.
                String pzwh = "通国土资地拨【"+ ca.get(Calendar.YEAR)+"】号";
                if(StringUtils.isNotBlank(pzwh)) {
                    data.put("pzwh", pzwh);
                } else {
                    data.put("pzwh", "");
                }

                String yddw = gybbcrVo.getYddwMc();
                if(StringUtils.isNotBlank(yddw)){
                    data.put("yddw", yddw);
                } else {
                    data.put("yddw", "");
                }

                String tdzl = gybbcrVo.getDkWz();
                if(StringUtils.isNotBlank(tdzl)){
                    data.put("tdzl", tdzl);
                } else {
                    data.put("tdzl", "");
                }

                String tdmj =  CommonUtil.DoubleToString(gybbcrVo.getDkMj());
                if(StringUtils.isNotBlank(tdmj)){
                    data.put("tdmj", tdmj);
                } else {
                    data.put("tdmj", "");
                }

                String xmmc = gybbcrVo.getXmpzXmmc();
                if(StringUtils.isNotBlank(xmmc)) {
                    data.put("xmmc", xmmc);
                } else {
                    data.put("xmmc", "");
                }

                com.gtis.plat.service.SysSignService sysSignService = (SysSignService) Container.getBean("SysSignService");
                // Only the first signature in the list is used. "xtsj" is set only when that entry
                // and its sign date are both non-null, which leaves the fallback below to fill the
                // gap.
                List<PfSignVo> signList = sysSignService.getSignList("shi_tdglbm_sign", proid);
                if (CollectionUtils.isNotEmpty(signList)) {
                    PfSignVo signVo = signList.get(0);
                    if(signVo != null){
                        Date signDate = signVo.getSignDate(); //通过签章取系统时间
                        if(signDate != null){
                            String xtsj = CalendarUtil.formateToStrChinaYMDDate(signDate);
                            if(StringUtils.isNotBlank(xtsj)) {
                                data.put("xtsj", xtsj);
                            } else {
                                data.put("xtsj", "");
                            }
                        }
                    }
                }
            } else {
                // "xtsj" is put as an empty string here so the blank check below replaces it with
                // today's date.
                data.put("pzwh", "");
                data.put("yddw", "");
                data.put("tdzl", "");
                data.put("tdmj", "");
                data.put("xmmc", "");
                data.put("xtsj", "");
            }

            // This covers a missing record, an empty signature list, a null first entry and a null
            // sign date alike; in each case the formatted current date is used.
            if(StringUtils.isBlank(data.get("xtsj"))) { // 通过签章取不出时间再从系统取
                String xtsj = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.getCurDate());
                if(StringUtils.isNotBlank(xtsj)) {
                    data.put("xtsj", xtsj);
                }
            }

            ActionContext ac = ActionContext.getContext();
            // Takes the ServletContext from the XWork context under this key to resolve the web
            // root on disk. Both the tmp directory and the template directory are built from that
            // root.
            ServletContext sc = (ServletContext) ac.get("com.opensymphony.xwork2.dispatcher.ServletContext");
            String rootPath = sc.getRealPath("/");
            String tmpDir = rootPath+"/tmp";
            if (!new File(tmpDir).exists()){
                new File(tmpDir).mkdir();
            }
            //再判断一次是否创建成功
            if (!new File(tmpDir).exists()){
                new File(tmpDir).mkdir();
            }

            // Each request writes its own temp file; the uploaded node keeps the fixed file name.
            String tmpFileName = "划拨通知书.doc";
            // The UUID prefix keeps concurrent requests from writing to the same path, for example
            // tmp/<uuid>_划拨通知书.doc, while the upload below still uses the plain file name.
            String tmpFileNPath = tmpDir + "/" + UUIDGenerator.generate() + "_" + tmpFileName;

            Configuration configuration = new Configuration();
            configuration.setDefaultEncoding("utf-8");
            //设置数字不使用科学计数法（例如:不会出现787,676,868.0）
            configuration.setNumberFormat("0.########");
            //模板文件在web根目录下的common\template\preview目录里
            String templateFileDir = rootPath + "/common/template/preview";
            // Templates are loaded from the file system under the web root, so pzhb.ftl must exist
            // at that path at runtime or getTemplate throws.
            configuration.setDirectoryForTemplateLoading(new File(templateFileDir));
            //在模板文件目录中找到pzhb.ftl
            Template temp = configuration.getTemplate("pzhb.ftl");
            temp.setEncoding("UTF-8");

            // A FileOutputStream would create the file anyway; createNewFile only makes sure it
            // exists before writing.
            File outFile = new File(tmpFileNPath);
            //判断文件是否存在，如果没有则创建
            if (!outFile.exists()) {
                outFile.createNewFile();
            }
            // The finally block closes the writer even when template processing throws. That
            // exception then propagates out of execute, so nothing is uploaded.
            Writer out = null;
            try {
                //输出到临时文件
                out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8"));
                //把数据合并到out
                temp.process(data, out);
            } finally {
                if (out != null)
                    out.close();
            }

            // The file is uploaded under the notice folder with the fixed name, and the new node's
            // id and name replace the defaults so the page opens the generated document.
            Node wordNode = fileService.uploadFile(outFile, fileNode.getId(), tmpFileName, null, true, false);
            // The temporary copy is deleted only after the upload has returned; the stored copy
            // lives in the file center.
            outFile.delete();
            docfid = wordNode.getId();
            docfileName = wordNode.getName();
        }
        // Both branches reach this point, so the user name and the permission flags are set
        // whether the file was found or generated.
        loginuser = SessionUtil.getUserName(request);
        checkPlatformAuthor();
        return "content";
    }

    // Sets default flags according to whether the page was opened from a task or a project list,
    // then lets the platform's authorization entries override them. Each entry whose elementId
    // matches a flag name, ignoring case, sets that flag to "TRUE" when operateType is 0 and to
    // "FALSE" for any other value. For example, entries (saveCtrl, 1) followed by (SAVECTRL, 0)
    // end with saveCtrl "TRUE", because the later entry wins.
    private void checkPlatformAuthor() {
        Map<String, String> paraMap = new HashMap<>();
        // 判断是从项目列表过来 还是从任务列表过来
        String roles = SessionUtil.getUserInfo(ServletActionContext.getRequest()).getRoleIds();
        paraMap.put("proid", proid);
        paraMap.put("rid", getRid());
        paraMap.put("taskid", getTaskid());
        paraMap.put("roles", roles);
        // PlatformUtil decides the entry type from proid and taskid; any value other than "task"
        // is treated as the project view.
        String pageEnterType = PlatformUtil.getPageEnterType(proid, getTaskid());
        if (StringUtils.equals(pageEnterType, "task")) {
            paraMap.put("from", "task");
            request.setAttribute("from", "task");
            // In the task view only saving and importing default to allowed. In the project view
            // all four flags default to "FALSE".
            saveCtrl = "TRUE";// 从任务列表过来时，可以保存
            canExecMacro = "FALSE";
            canImport = "TRUE";
            canTransCEB = "FALSE";
        } else {
            paraMap.put("from", "project");
            request.setAttribute("from", "project");
            saveCtrl = "FALSE";
            canExecMacro = "FALSE";
            canImport = "FALSE";
            canTransCEB = "FALSE";
        }
        List<PfPartitionInfoVo> tempPartionInfoList = PlatformUtil.getAuthorList(paraMap);
        for (int i = 0; i < tempPartionInfoList.size(); i++) {
            PfPartitionInfoVo tempPfPartitionInfoVo = tempPartionInfoList.get(i);
            // Null entries are skipped, and a null elementId is treated as "" so that it matches
            // none of the four names.
            if (tempPfPartitionInfoVo == null){
                continue;
            }
            String elementId = tempPfPartitionInfoVo.getElementId();
            int operateType = tempPfPartitionInfoVo.getOperateType();
            if (elementId == null) {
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

    // Called by Struts through ServletRequestAware before execute, so execute and
    // checkPlatformAuthor can use the field.
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }


    public String getProid() {
        return proid;
    }

    // Bound from the request parameter. Execute may replace a blank value with a generated UUID
    // before using it as a lookup key.
    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getTaskid() {
        return taskid;
    }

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

    // Returns 0 when the folder had several children and none ended in .doc.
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

    // Passed to the authorization lookup as "rid" in checkPlatformAuthor.
    public String getRid() {
        return rid;
    }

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
