/*
 * Handles workflow events for one project, identified by proid. It can generate FineReport notice
 * documents and upload them into the project's file-center folders, check for or rename uploaded
 * attachments, assign serial numbers to registration, approval and notice records, and pause or
 * resume workflow instances. Struts binds request parameters to instance fields through the
 * setters, so every action method reads proid, fileType, busiType or userName from fields and
 * takes no arguments. The endpoints that print message to the servlet response treat an empty body
 * as success. The JSON variants pass message and result to CommonUtil.returnAjaxResponse instead.
 * The resume paths also close open pause records and move instance and task overdue times later by
 * the paused working hours.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PlatformDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.ChZltgspb;
import cn.syvatec.buildland.entity.ChZltgtzd;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;
import cn.syvatec.buildland.web.action.word.PlatformUtil;

import com.fr.base.FRContext;
import com.fr.base.ModuleContext;
import com.fr.base.Parameter;
import com.fr.dav.LocalEnv;
import com.fr.io.TemplateWorkBookIO;
import com.fr.io.exporter.ExcelExporter;
import com.fr.io.exporter.WordExporter;
import com.fr.main.impl.WorkBook;
import com.fr.main.workbook.ResultWorkBook;
import com.fr.report.module.EngineModule;
import com.fr.stable.WriteActor;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.FileService;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.plat.service.SysCalendarService;
import com.gtis.plat.service.SysSjdService;
import com.gtis.plat.service.SysSmsService;
import com.gtis.plat.service.SysTaskService;
import com.gtis.plat.service.SysUserService;
import com.gtis.plat.service.SysWorkFlowDefineService;
import com.gtis.plat.service.SysWorkFlowInstanceService;
import com.gtis.plat.service.SysWorkFlowPostService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfActivityVo;
import com.gtis.plat.vo.PfTaskVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.vo.PfWorkFlowPostVo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
 * Maps the result names success and createWorkFlowDefault to JSPs. The methods below return "none"
 * or whatever CommonUtil.returnAjaxResponse returns.
 */
@Results({
        @Result(name = "success", location = "/common/jsp/createWorkFlow.jsp"),
        @Result(name = "createWorkFlowDefault", location = "/common/jsp/createWorkFlowDefault.jsp")
})
public class WorkflowEventQlygAction implements ServletRequestAware, ServletResponseAware {

    private Logger logger = Logger.getLogger(this.getClass().getName());

    @Autowired
    BaseDao baseDao;

    @Autowired
    private PublicDao publicDao;

    @Autowired
    private PlatformDao sjdDaoImpl;

    @Resource
    @Qualifier("SysWorkFlowInstanceService")
    private SysWorkFlowInstanceService sysWorkFlowInstanceService;//工作流实例服务

    @Resource
    @Qualifier("SysWorkFlowDefineService")
    private SysWorkFlowDefineService sysWorkFlowDefineService;//工作流定义服务

    @Resource
    @Qualifier("WorkFlowCoreService")
    private WorkFlowCoreService workFlowService;

    @Resource
    @Qualifier("SysUserServiceImpl")
    private SysUserService sysUserService;

    @Resource
    @Qualifier("SysSmsServiceImpl")
    private SysSmsService sysSmsService;

    @Resource
    @Qualifier("SysSjdService")
    private SysSjdService sysSjdService;

    // Name of the file-center workspace that every file-related method passes to
    // nodeService.getWorkSpace; each project's node is then looked up inside it by proid.
    public static final String WORK_FLOW_STUFF = "WORK_FLOW_STUFF";

    @Resource
    @Qualifier("NodeService")
    private NodeService nodeService;

    // Set by execute to the generated document's folder node and by checkHasFileByName to the
    // project node, so the value depends on which endpoint ran last on this action instance.
    private int nodeId;

    // Filled by execute from nodeService.getToken for the folder the document is uploaded into.
    private String token;

    @Resource
    @Qualifier("FileService")
    private FileService fileService;

    private HttpServletRequest request;
    private HttpServletResponse response;

    private String paramString;

    // String status "true" or "false", kept alongside message. Only the JSON endpoints send it
    // back; the plain-text endpoints print message alone.
    private String result;
    private String message;

    // Project id bound from the request. It is the name of the project node in the file center and
    // the key for workflow lookups.
    private String proid;
    private String busiType;
    private String busiTypeName;
    private String tableName;
    private PfWorkFlowInstanceVo intanceVo;
    private HashMap proMap;

    private String taskid;

    private String wdid;
    private String userid;
    private String wdno;
    private String workFlowName;
    private String businessName;
    private String userName;
    private String organName;
    private String fileType;

    @Resource
    @Qualifier("SysWorkFlowPostService")
    private SysWorkFlowPostService sysWorkFlowPostService;

    @Resource
    @Qualifier("SysCalendarService")
    private SysCalendarService sysCalendarService;

    // Builds one notice document for proid from a FineReport template chosen by fileType and
    // uploads it into a same-named folder under the project node, unless a file with that name is
    // already there. The report environment is pointed at WEB-INF under PublicUtil.getFRWebPath(),
    // and the engine module is started before any template is read. An unrecognised fileType
    // leaves fileName and cptName empty, so nothing is generated, yet the call still ends with an
    // empty message and result "true".
    public String execute() throws Exception {
        message = "操作失败！";
        result = "false";
        // Both proid and fileType must be non-blank; otherwise the failure text set above is
        // printed unchanged.
        if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(fileType)) {
            String envpath = PublicUtil.getFRWebPath() + "WEB-INF";
            FRContext.setCurrentEnv(new LocalEnv(envpath));
            ModuleContext.startModule(EngineModule.class.getName());
            ResultWorkBook rWorkBook = null;
            try {
                String folderName = "受理通知书";
                String fileName = "";
                String cptName = "";
                // Matching ignores case, so "SLTZS" selects this branch too. Each branch sets
                // three things: the folder name, the stored file name and the template path
                // relative to the environment, written with backslash separators.
                if (StringUtils.equalsIgnoreCase(fileType, "sltzs")) {
                    folderName = "受理通知书";
                    fileName = "受理通知书.xls";
                    cptName = "\\tzs\\slcljspz_print.cpt";
                } else if (StringUtils.equalsIgnoreCase(fileType, "bqbztzs")) {
                    folderName = "补齐补正通知书";
                    fileName = "补齐补正通知书.xls";
                    cptName = "\\tzs\\bqbztzd_print.cpt";
                } else if (StringUtils.equalsIgnoreCase(fileType, "bysltzs")) {
                    folderName = "不予受理通知书";
                    fileName = "不予受理通知书.xls";
                    cptName = "\\tzs\\bysltzs_print.cpt";
                } else if (StringUtils.equalsIgnoreCase(fileType, "ch_syjds")) {
                    folderName = "审批决定书";
                    fileName = "审批决定书.doc";
                    cptName = "\\ch\\ch_sm_syjds_print.cpt";
                }
                String fileT = "";
                // The extension is the last dot-separated piece of fileName, so a name ending in
                // ".doc" yields "doc", which later selects the Word exporter.
                if (fileName.contains(".")) {
                    String[] fStrings = StringUtils.split(fileName, ".");
                    fileT = fStrings[fStrings.length - 1];
                }
                // Defaults to xls when fileName has no dot, which is the case for an unrecognised
                // fileType.
                if (StringUtils.isBlank(fileT)) fileT = "xls";
                // Walks workspace, then the project node named by proid, then the folder node
                // named folderName, passing true as the last argument at each level.
                Space space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
                Node node = nodeService.getNode(space.getId(), proid, true);
                Node fileNode = null;
                fileNode = nodeService.getNode(node.getId(), folderName, true);
                // Stores the folder's id and token in instance fields; they stay set even if
                // generation is skipped.
                nodeId = fileNode.getId();
                token = nodeService.getToken(fileNode);

                // Existence is a substring test, so any child whose name merely contains fileName,
                // for example with a prefix added, blocks regeneration. An empty fileName counts
                // as contained in every non-null name.
                boolean isExist = false;
                List<Node> nodeList = nodeService.getAllChildNodes(nodeId);
                if (nodeList != null && nodeList.size() > 0) {
                    for (int i = 0; i < nodeList.size(); i++) {
                        Node childNode = nodeList.get(i);
                        if (childNode != null) {
                            if (StringUtils.contains(childNode.getName(), fileName)) {
                                isExist = true;
                                break;
                            }
                        }
                    }
                }

                // Generates only when no matching file was found and a template was selected.
                if (!isExist && StringUtils.isNotBlank(fileName) && StringUtils.isNotBlank(cptName)) {
                    WorkBook workBook = (WorkBook) TemplateWorkBookIO.readTemplateWorkBook(
                            FRContext.getCurrentEnv(), cptName);
                    // Fills parameters from the template's own declarations rather than from the
                    // request.
                    Parameter[] parameters = workBook.getParameters();
                    System.out.println("******************************************************" + proid);
                    System.out.println(JSONUtil.serialize(parameters));
                    Map parameterMap = new HashMap();
                    // The parameter whose string form equals "$proid" receives the project id.
                    // After that, each parameter with a non-blank value is copied into
                    // parameterMap under its name, which is the map workBook.execute uses.
                    // Parameters with blank values are left out.
                    for (int i = 0; i < parameters.length; i++) {
                        if (StringUtils.equals("$proid", parameters[i] + "")) {
                            parameters[i].setValue(proid);
                        }
                        if (parameters[i].getValue() != null && StringUtils.isNotBlank(parameters[i].getValue().toString())) {
                            parameterMap.put(parameters[i].getName(), parameters[i].getValue());
                        }
                    }
                    System.out.println(JSONUtil.serialize(parameterMap));
                    // The temp file name is fileType, an underscore, CalendarUtil.getCurHMSStr()
                    // and the extension, for example sltzs_<time>.xls, under
                    // PublicUtil.getSysTempPath().
                    String xlsFilePath = PublicUtil.getSysTempPath() + File.separator + fileType + "_" + CalendarUtil.getCurHMSStr() + "." + fileT;
                    FileOutputStream outputStream = new FileOutputStream(new File(xlsFilePath));
                    // "doc" is exported through WordExporter; every other extension goes through
                    // ExcelExporter.
                    if (StringUtils.equalsIgnoreCase(fileT, "doc")) {
                        WordExporter wordExporter = new WordExporter();
                        wordExporter.export(outputStream, workBook.execute(parameterMap, new WriteActor()));
                    } else {
                        ExcelExporter excelExporter = new ExcelExporter();
                        excelExporter.export(outputStream, workBook.execute(parameterMap, new WriteActor()));
                    }
                    // The stream is closed before the file is reopened for upload, so the exported
                    // bytes are flushed to disk first.
                    outputStream.close();
                    // Stops the engine modules after export and before the upload.
                    ModuleContext.stopModules();
                    File bqbzFile = new File(xlsFilePath);
                    // Uploads the temp file into the folder node under fileName, with the two
                    // flags true and false.
                    fileService.uploadFile(bqbzFile, fileNode.getId(), fileName, null, true, false);
                }
                // Also reached when the file already existed or nothing was selected; both cases
                // count as success.
                message = "";
                result = "true";
            } catch (Exception e) {
                result = "false";
                e.printStackTrace();
            }
        }
        // The response is written whether or not the preconditions held, with UTF-8 text/html.
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }

    /**
     * 按文件名称判断是否有上传附件
     * @return
     * @throws Exception
     */
    public String checkHasFileByName() throws Exception {
        // Succeeds (empty message) only when no child of the project node has fileType in its
        // name. A match keeps the failure text, so a caller reads success as "no such file yet".
        message = "操作失败！";
        result = "false";
        if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(fileType)) {
            try {
                // The name arrives URL-encoded and is decoded as UTF-8 before matching. The
                // decoded value replaces the field, so getFileType afterwards returns the decoded
                // form.
                fileType = URLDecoder.decode(fileType, "UTF-8");
                Space space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
                Node node = nodeService.getNode(space.getId(), proid, true);
                // Records the project node id, not a subfolder id, unlike execute.
                nodeId = node.getId();
                List<Node> nodeList = nodeService.getAllChildNodes(node.getId());
                boolean isExist = false;
                if (nodeList != null && nodeList.size() > 0) {
                    for (int i = 0; i < nodeList.size(); i++) {
                        Node childNode = nodeList.get(i);
                        if (childNode != null) {
                            // Same substring rule as in execute: a partial name match counts as
                            // present.
                            if (StringUtils.contains(childNode.getName(), fileType)) {
                                isExist = true;
                                break;
                            }
                        }
                    }
                }
                if (!isExist) {
                    message = "";
                    result = "true";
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

    public String checkHasFile() throws Exception {
        // Succeeds only when getAllChildFilesCount for the project node returns a positive number;
        // null or zero leave the failure message.
        message = "操作失败！";
        result = "false";
        if (StringUtils.isNotBlank(proid)) {
            try {
                Space space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
                Node node = nodeService.getNode(space.getId(), proid, true);
                // The count comes from the file service rather than from listing child nodes as
                // the other checks do.
                Integer count = nodeService.getAllChildFilesCount(node.getId());
                if (count != null && count > 0) {
                    message = "";
                    result = "true";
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

    /**
     * 生成登记单编号
     *
     * @throws Exception
     */
    public String createTydjdBh() throws Exception {
        // Registers a record through sysSjdService.insertSjdVo for proid. busiType defaults to
        // "GT" when blank and is passed as both of the last two arguments. Nothing is written to
        // the response.
        if(StringUtils.isNotBlank(proid)) {
            if(StringUtils.isBlank(busiType)){
                busiType = "GT";
            }
            if(StringUtils.isBlank(userName)){
                // Falls back to the logged-in user's name only when none was supplied. If there is
                // no user info, userName stays blank and is passed as is.
                if(PlatformHelper.getUserInfo() != null ) {
                    userName = PlatformHelper.getUserInfo().getUsername();
                }
            }
            sysSjdService.insertSjdVo(proid,userName,busiType,busiType);
        }
        return "none";
    }
    /*
    *生成审批单编号
    *
    * */
    public String createChjdstzdBh() throws Exception{

        // Gives the record keyed by proid a yearly sequence number and a display number. Both are
        // stored through the updateChzltgspb statement, with proid set as spbId. Nothing is
        // written to the response.
        if(StringUtils.isNotBlank(proid)) {
            HashMap param = new HashMap();

            // BH_YEAR restricts the max query to the current year's records.
            param.put("BH_YEAR",CalendarUtil.getCurrYear());
            // The returned Integer is used unchanged as the sequence number; no increment is
            // applied in this method.
            Integer xh = (Integer)publicDao.getObjectByIbatisStr(param,"getMaxChzltgspb");
            ChZltgspb spb = new ChZltgspb();
            spb.setSpbId(proid);
            spb.setBhXh(xh);
            spb.setBhYear(Integer.parseInt(CalendarUtil.getCurrYear()));
            // The display number is the fixed prefix, the year in brackets and the sequence padded
            // by %04d. A sequence of 7 prints as 0007, and values above 9999 print in full.
            spb.setBh("苏通测成准["+CalendarUtil.getCurrYear()+"]"+String.format("%04d", xh));
            publicDao.updateObjectByIbatisStr(spb,"updateChzltgspb");
        }
        return "none";
    }

    /**
     * 生成通知单编号
     *
     * @throws Exception
     */
    public String createChtzdBh() throws Exception {
        // Notice numbers have the form year * 10000 + sequence. The first number of a year YYYY is
        // YYYY0001, and the value is stored as a string on the record for proid. Nothing is
        // written to the response.
        if(StringUtils.isNotBlank(proid)) {
            HashMap param = new HashMap();

            Calendar y = Calendar.getInstance();
            Integer nf = y.get(y.YEAR);

            // The query gets an empty map, so it returns the overall maximum across all years
            // rather than only the current year's.
            Integer tzdbh = (Integer)publicDao.getObjectByIbatisStr(param,"getMaxChzltgtzd");
            // The first four digits of that maximum are compared with the current year. In the
            // same year the number increases by one, so YYYY0041 becomes YYYY0042.
            String tzdnf = tzdbh != null ? tzdbh.toString().substring(0,4) : null;
            if (tzdbh != null && tzdnf.equals(nf.toString())) {
                tzdbh =tzdbh+1;
            } else {
                // No previous number, or a maximum from another year, restarts the sequence at the
                // current year's first number.
                tzdbh = y.get(y.YEAR) * 10000 + 1;
            }
            ChZltgtzd tzd = new ChZltgtzd();
            tzd.setTzdProid(proid);
            tzd.setTzdBh(tzdbh.toString());
            publicDao.updateObjectByIbatisStr(tzd,"updateChzltgtzd");
        }
        return "none";
    }

    /**
     * 检查审批决定书文件夹下的文件，必要时将其重命名为审批决定书
     */
    public String workflowZlEvent() throws Exception {
        // Default message asks the user to upload into the folder. It stays as the reply when the
        // folder has no children or no child has type 1.
        message = "必须在\"审批决定书\"文件夹下上传相应文件!";
        result = "false";
        if (StringUtils.isNotBlank(proid)) {
            try {
                Space space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
                Node node = nodeService.getNode(space.getId(), proid, true);
                // Looks up the fixed subfolder under the project node, the same folder name that
                // execute uses for the ch_syjds document.
                Node fileNode = nodeService.getNode(node.getId(), "审批决定书", true);
                List<Node> nodeList = nodeService.getAllChildNodes(fileNode.getId());
                if (nodeList != null && nodeList.size() > 0) {
                    boolean isExist = false;
                    for (int i = 0; i < nodeList.size(); i++) {
                        Node childNode = nodeList.get(i);
                        // Only children whose getType() is 1 are considered in both passes.
                        if (childNode != null && childNode.getType() == 1) {
                            if (StringUtils.contains(childNode.getName(), "审批决定书")) {
                                isExist = true;
                                message = "";
                                result = "true";
                                break;
                            }
                        }
                    }
                    // When no type-1 child already carries the folder's name, the first type-1
                    // child is renamed to it, keeping its extension. For example, scan.pdf gets
                    // the folder's name plus ".pdf".
                    if (!isExist) {
                        for (int i = 0; i < nodeList.size(); i++) {
                            Node childNode = nodeList.get(i);
                            if (childNode != null && childNode.getType() == 1) {
                                String name = childNode.getName();
                                int index = name.lastIndexOf(".");
                                // index > 0 keeps the extension from the last dot. A name with no
                                // dot, or whose only dot is its first character, gets the bare
                                // folder name.
                                if (index > 0) {
                                    name = "审批决定书" + StringUtils.substring(name, index);
                                } else {
                                    name = "审批决定书";
                                }
                                childNode.setName(name);
                                // Persists the rename; only one child is renamed before the loop
                                // breaks.
                                nodeService.save(childNode);
                                message = "";
                                result = "true";
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Errors replace the message with the generic failure text; result already holds
                // "false".
                message = "操作失败！";
                e.printStackTrace();
            }
        }
        // This and the following endpoints reply in GBK, while the file-generation endpoints above
        // use UTF-8.
        response.setContentType("text/html;charset=GBK");
        PrintWriter out = response.getWriter();
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }

    /**
     * 检查审批决定书文件夹下是否有文件，Word文件重命名为审批决定书
     */
    public String workflowTydjdClEvent() throws Exception {
        // Looks only at the first child of the folder, whatever its type, and renames it to the
        // fixed ".doc" name when it ends in .doc or .docx. A .docx file therefore also ends up
        // with a .doc name. An empty folder yields a specific instruction message instead of the
        // generic failure.
        message = "操作失败！";
        result = "false";
        if (StringUtils.isNotBlank(proid)) {
            try {
                Space space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
                Node node = nodeService.getNode(space.getId(), proid, true);
                Node fileNode = nodeService.getNode(node.getId(), "审批决定书", true);
                List<Node> nodeList = nodeService.getAllChildNodes(fileNode.getId());
                if (nodeList != null && nodeList.size() > 0) {
                    Node n = nodeList.get(0);
                    // Lower-cases the name, so .DOC and .Docx match too.
                    if (n.getName().toLowerCase().endsWith(".doc") || n.getName().toLowerCase().endsWith(".docx")) {
                        n.setName("审批决定书.doc");
                    }
                    // Saved even when the name was not changed, and success is reported either
                    // way.
                    nodeService.save(n);
                    message = "";
                    result = "true";
                } else {
                    message = "必须在租赁审批办文单上传附件的审批决定书文件夹下上传\"租赁合同\"，否则无法转发!";
                    result = "false";
                }
            } catch (Exception e) {
                result = "false";
                e.printStackTrace();
            }
        }
        response.setContentType("text/html;charset=GBK");
        PrintWriter out = response.getWriter();
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }


    /**
     * 暂停工作流
     *
     * @return
     * @throws IOException
     */
    public String workflowStop() throws IOException {
        // Pauses the instance proid by passing it and the task ids from
        // PublicUtil.getAllTaskIdByProid to lockWorkFlowInstance. A blank id list skips the lock
        // and keeps the failure text. Exceptions are printed and reported as failure.
        message = "操作失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                String tid = PublicUtil.getAllTaskIdByProid(proid);
                if (StringUtils.isNotBlank(tid)) {
                    PlatformUtil.getWorkFlowCoreService().lockWorkFlowInstance(proid, tid);
                    message = "";
                    result = "true";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        response.setContentType("text/html;charset=GBK");
        PrintWriter out = response.getWriter();
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }

    /**
     * 启动工作流
     *
     * @return
     * @throws IOException
     */
    public String workflowStart() throws IOException {
        // Resumes by unlocking proid directly. Unlike workflowMainStart, this path does not touch
        // pause records or overdue times.
        message = "操作失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                PlatformUtil.getWorkFlowCoreService().unLockWorkFlowInstance(proid);
                message = "";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        response.setContentType("text/html;charset=GBK");
        PrintWriter out = response.getWriter();
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }

    /**
     * 启动总流程
     *
     * @return
     * @throws IOException
     */
    public String workflowMainStart() throws IOException {
        // Resumes the first instance returned by getWorkFlowRelList(proid). It unlocks that
        // instance, sets its state to 1, closes its open pause records and pushes the instance and
        // current task overdue times later by the paused working hours. Success is set right after
        // the unlock, so an exception during the later recalculation still replies with an empty
        // message.
        message = "操作失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                List<PfWorkFlowInstanceVo> vo = PlatformUtil.getSysWorkFlowInstanceRelService().getWorkFlowRelList(proid);
                if(vo != null && vo.size() > 0){
                    PfWorkFlowInstanceVo pfVo = vo.get(0);
                    if(pfVo != null){
                        PlatformUtil.getWorkFlowCoreService().unLockWorkFlowInstance(pfVo.getProId());
                        message = "";
                        result = "true";
                        String workflowIntanceId = pfVo.getProId();
                        // The related record's proId is used as the workflow instance id for every
                        // lookup and update that follows.
                        PfWorkFlowInstanceVo intanceVo = sysWorkFlowInstanceService.getWorkflowInstance(workflowIntanceId);
                        intanceVo.setWorkflowState(1);
                        sysWorkFlowInstanceService.updateWorkFlowIntanceStadus(intanceVo);

                        //计算
                        double hours = 0d;
                        String taskId = null;
                        // A post record with no unpost date is an open pause. Each one is stamped
                        // with the current time and saved, and its working-day hours are added to
                        // hours. taskId ends up as the task of the last open pause found, and two
                        // open pauses of 3 and 5 working hours give hours = 8.0.
                        List<PfWorkFlowPostVo> workFlowPosts = sysWorkFlowPostService.getPostByInstance(workflowIntanceId);
                        for (PfWorkFlowPostVo postVo : workFlowPosts) {
                            if (postVo.getUnPostDate() == null) {
                                postVo.setUnPostDate(Calendar.getInstance().getTime());
                                sysWorkFlowPostService.updatePost(postVo);
                                taskId = postVo.getTaskId();
                                //重新计算本次暂停时间
                                hours += sysCalendarService.getWorkDayHours(postVo.getPostDate(), postVo.getUnPostDate());
                            }
                        }

                        // The instance overdue time is rebuilt from creation time plus the time
                        // limit, then moved later by the paused hours given as a string such as
                        // "8.0h".
                        Date overTime = sysCalendarService.getOverTime(intanceVo.getCreateTime(), intanceVo.getTimeLimit());
                        System.out.println(hours);
                        if (hours > 0) {
                            overTime = sysCalendarService.getOverTime(overTime, String.valueOf(hours) + "h");//通过工作日计算最新的超期时间（工作流本身的超期时间）

                        }
                        System.out.println("超期时间" + overTime);
                        sysWorkFlowInstanceService.updateWorkFlowIntanceOverTime(workflowIntanceId, overTime);
                        //更新当前工作环节
                        SysTaskService sysTaskService = PlatformHelper.getTaskService();
                        // Task overdue times are recalculated only when an open pause was closed
                        // above.
                        if (StringUtils.isNotBlank(taskId)) {
                            PfTaskVo taskVo = sysTaskService.getTask(taskId);
                            hours = 0d;
                            List<PfWorkFlowPostVo> workFlowTaskPosts = sysWorkFlowPostService.getPostByTask(taskId);
                            // Only the first post record of the task is used, and only when it has
                            // an unpost date. hours is reset first, so the instance total does not
                            // carry over.
                            if (workFlowTaskPosts != null && workFlowTaskPosts.size() > 0 && workFlowTaskPosts.get(0).getUnPostDate() != null) {
                                //重新计算
                                hours += sysCalendarService.getWorkDayHours(workFlowTaskPosts.get(0).getPostDate(), workFlowTaskPosts.get(0).getUnPostDate());

                            }
                            PfActivityVo activityVo = sysTaskService.getActivity(taskVo.getActivityId());
                            // The task deadline is its begin time plus the activity's time limit,
                            // extended by the task's own paused hours.
                            Date taskOverTime = sysCalendarService.getOverTime(taskVo.getBeginTime(), activityVo.getTimeLimit());
                            if (hours > 0) {
                                taskOverTime = sysCalendarService.getOverTime(taskOverTime, String.valueOf(hours) + "h");//通过工作日计算最新的超期时间

                            }
                            // The same overdue time is written to every task of that activity, not
                            // only to taskId.
                            List<PfTaskVo> activityTaskList = sysTaskService.getTaskListByActivity(activityVo.getActivityId());
                            for (PfTaskVo tmpTask : activityTaskList) {
                                sysTaskService.updateTaskOverTime(tmpTask.getTaskId(), taskOverTime);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        response.setContentType("text/html;charset=GBK");
        PrintWriter out = response.getWriter();
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }

   /**
     * 启动总流程
     *
     * @return
     * @throws Exception
     */
    public String workflowMainStartJson() throws Exception {
        // JSON form of the resume. It unlocks only the first related instance's proId and does no
        // state update or overdue recalculation.
        message = "操作失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                List<PfWorkFlowInstanceVo> vo = PlatformUtil.getSysWorkFlowInstanceRelService().getWorkFlowRelList(proid);
                if(vo != null && vo.size() > 0){
                    PfWorkFlowInstanceVo pfVo = vo.get(0);
                    if(pfVo != null){
                        PlatformUtil.getWorkFlowCoreService().unLockWorkFlowInstance(pfVo.getProId());
                        message = "主流程启动成功!";
                        result = "true";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 暂停总流程
     *
     * @return
     * @throws Exception
     */
    public String workflowMainStopJson() throws Exception {
        // JSON pause of the first related instance. The task ids are fetched by that instance's
        // workflowIntanceId, while the lock call receives its proId.
        message = "操作失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                List<PfWorkFlowInstanceVo> vo = PlatformUtil.getSysWorkFlowInstanceRelService().getWorkFlowRelList(proid);
                if(vo != null && vo.size() > 0){
                    PfWorkFlowInstanceVo pfVo = vo.get(0);
                    if(pfVo != null){
                        String tid = PublicUtil.getAllTaskIdByProid(pfVo.getWorkflowIntanceId());
                        PlatformUtil.getWorkFlowCoreService().lockWorkFlowInstance(pfVo.getProId(),tid);
                        message = "主流程暂停成功!";
                        result = "true";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }


    /**
     * 暂停工作流
     *
     * @return
     * @throws Exception
     */
    public String workflowStopJson() throws Exception {
        // Same lock path as workflowStop, answered as JSON. A blank task id list leaves the
        // failure text.
        message = "操作失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                String tid = PublicUtil.getAllTaskIdByProid(proid);
                if (StringUtils.isNotBlank(tid)) {
                    PlatformUtil.getWorkFlowCoreService().lockWorkFlowInstance(proid, tid);
                    message = "主流程暂停成功!";
                    result = "true";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 启动工作流
     *
     * @return
     * @throws Exception
     */
    public String workflowStartJson() throws Exception {
        // Same unlock as workflowStart, answered as JSON with a success text.
        message = "操作失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                PlatformUtil.getWorkFlowCoreService().unLockWorkFlowInstance(proid);
                message = "主流程启动成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 自动恢复父流程工作流并重新计算超期时间
     */
    public String autoUnPostParentWorkflow() throws Exception {
        // Unlike workflowMainStart, this covers every related instance, not just the first. Each
        // one is unlocked by its workflowIntanceId and gets the same pause closing and overdue
        // recalculation. proid is not checked, nothing is written to the response, and a null list
        // or any exception ends the loop with the remaining instances untouched.
        try {
            List<PfWorkFlowInstanceVo> parentWorkflowInstanceList = PlatformUtil.getSysWorkFlowInstanceRelService().getWorkFlowRelList(proid);
            for (Iterator<PfWorkFlowInstanceVo> instanceIterator = parentWorkflowInstanceList.iterator(); instanceIterator.hasNext(); ) {
                String parentWiid = instanceIterator.next().getWorkflowIntanceId();
                PlatformUtil.getWorkFlowCoreService().unLockWorkFlowInstance(parentWiid);

                String workflowIntanceId = parentWiid;
                // State 1 is set and stored before the pause records are closed, in the same order
                // as workflowMainStart.
                PfWorkFlowInstanceVo intanceVo = sysWorkFlowInstanceService.getWorkflowInstance(workflowIntanceId);
                intanceVo.setWorkflowState(1);
                sysWorkFlowInstanceService.updateWorkFlowIntanceStadus(intanceVo);
                //计算
                double hours = 0d;
                String taskId = null;
                List<PfWorkFlowPostVo> workFlowPosts = sysWorkFlowPostService.getPostByInstance(workflowIntanceId);
                // Same accumulation as workflowMainStart, and taskId again keeps only the last
                // open pause's task.
                for (PfWorkFlowPostVo postVo : workFlowPosts) {
                    if (postVo.getUnPostDate() == null) {
                        postVo.setUnPostDate(Calendar.getInstance().getTime());
                        sysWorkFlowPostService.updatePost(postVo);
                        taskId = postVo.getTaskId();
                        //重新计算本次暂停时间
                        hours += sysCalendarService.getWorkDayHours(postVo.getPostDate(), postVo.getUnPostDate());
                    }
                }

                Date overTime = sysCalendarService.getOverTime(intanceVo.getCreateTime(), intanceVo.getTimeLimit());
                System.out.println(hours);
                if (hours > 0) {
                    overTime = sysCalendarService.getOverTime(overTime, String.valueOf(hours) + "h");//通过工作日计算最新的超期时间（工作流本身的超期时间）

                }
                System.out.println("超期时间" + overTime);
                sysWorkFlowInstanceService.updateWorkFlowIntanceOverTime(workflowIntanceId, overTime);
                //更新当前工作环节
                SysTaskService sysTaskService = PlatformHelper.getTaskService();
                if (StringUtils.isNotBlank(taskId)) {
                    PfTaskVo taskVo = sysTaskService.getTask(taskId);
                    hours = 0d;
                    List<PfWorkFlowPostVo> workFlowTaskPosts = sysWorkFlowPostService.getPostByTask(taskId);
                    if (workFlowTaskPosts != null && workFlowTaskPosts.size() > 0 && workFlowTaskPosts.get(0).getUnPostDate() != null) {
                        //重新计算
                        hours += sysCalendarService.getWorkDayHours(workFlowTaskPosts.get(0).getPostDate(), workFlowTaskPosts.get(0).getUnPostDate());

                    }
                    // Every task of the activity receives the recomputed overdue time.
                    PfActivityVo activityVo = sysTaskService.getActivity(taskVo.getActivityId());
                    Date taskOverTime = sysCalendarService.getOverTime(taskVo.getBeginTime(), activityVo.getTimeLimit());
                    if (hours > 0) {
                        taskOverTime = sysCalendarService.getOverTime(taskOverTime, String.valueOf(hours) + "h");//通过工作日计算最新的超期时间

                    }
                    List<PfTaskVo> activityTaskList = sysTaskService.getTaskListByActivity(activityVo.getActivityId());
                    for (PfTaskVo tmpTask : activityTaskList) {
                        sysTaskService.updateTaskOverTime(tmpTask.getTaskId(), taskOverTime);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return "none";
    }

    // Struts calls this and setServletResponse before the action method runs. The response stored
    // here is what every method that prints or returns an ajax reply writes to.
    @Override
    public void setServletRequest(HttpServletRequest httpServletRequest) {
        this.request = httpServletRequest;
    }

    @Override
    public void setServletResponse(HttpServletResponse httpServletResponse) {
        this.response = httpServletResponse;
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

    public void setWdid(String wdid) {
        this.wdid = wdid;
    }

    public String getUserid() {
        return userid;
    }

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

    // Returns the node id left by the last execute or checkHasFileByName call, or 0 if neither
    // ran.
    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public String getFileType() {
        return fileType;
    }

    // Bound from the request. execute compares it case-insensitively with the known document
    // codes, and checkHasFileByName URL-decodes it in place.
    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
