/*
 * Finds or generates a Word document for a project in the file center, records its node id, name
 * and access token in a WordExportModel, and then sets the document's editing flags on that same
 * model. createWordFile walks from the WORK_FLOW_STUFF workspace to a node for the project id and
 * then to a folder inside it. If that folder already has files, it picks the existing .doc and
 * .ceb; if the folder is empty, it renders a FreeMarker template to a temporary file and uploads
 * it. checkPlatformAuthor runs only after that file step succeeds. It starts with read-only
 * project flags, opens some of them in task mode, and applies per-element overrides from the
 * platform's partition list.
 */
package cn.syvatec.buildland.utils;

import cn.syvatec.buildland.model.WordExportModel;
import cn.syvatec.buildland.web.action.word.PlatformUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.FileService;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.plat.vo.PfPartitionInfoVo;
import com.gtis.spring.Container;
import cn.syvatec.buildland.web.util.SessionUtil;
import com.opensymphony.xwork2.ActionContext;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * WORD导出工具类
 */
public class WordExportUtil {

    /**
     * 生成word文件
     */
    public static void createWordFile(WordExportModel wordExportModel, HashMap<String, String> data) {
        NodeService nodeService;
        FileService fileService;
        try {
            // When no folder name is given, the folder is named after the file.
            if (StringUtils.isBlank(wordExportModel.getFolderName())) {
                wordExportModel.setFolderName(wordExportModel.getFileName());
            }
            nodeService = (NodeService) Container.getBean("NodeService");
            fileService = (FileService) Container.getBean("FileService");
            Space space = nodeService.getWorkSpace("WORK_FLOW_STUFF", true);
            Node node = nodeService.getNode(space.getId(), wordExportModel.getProid(), true);
            Node fileNode = nodeService.getNode(node.getId(), wordExportModel.getFolderName(), true);
            wordExportModel.setNodeId(fileNode.getId());
            wordExportModel.setToken(nodeService.getToken(fileNode));
            // This name survives only when the folder holds several files and none of them ends in
            // .doc.
            wordExportModel.setDocfileName("test.doc");
            List<Node> nodeList = nodeService.getAllChildNodes(fileNode.getId());
            if (nodeList != null && nodeList.size() > 0) {
                for (Node n : nodeList) {
                    // A single child is taken as the document whatever its extension. With several
                    // children, matching ignores case and a later match replaces an earlier one:
                    // for "a.DOC" followed by "b.doc", the model ends up with b.doc.
                    if (nodeList.size() == 1) {
                        wordExportModel.setDocfileName(n.getName());
                        wordExportModel.setDocfid(n.getId());
                    } else {
                        if (n.getName().toLowerCase().endsWith(".ceb")) {
                            wordExportModel.setCebfileName(n.getName());
                            wordExportModel.setCebfid(n.getId());
                        }
                        if (n.getName().toLowerCase().endsWith(".doc")) {
                            wordExportModel.setDocfileName(n.getName());
                            wordExportModel.setDocfid(n.getId());
                        }
                    }
                }
            } else {
                // An empty folder triggers generation. The web root comes from the Struts
                // ActionContext, so this branch needs a running request.
                ActionContext ac = ActionContext.getContext();
                ServletContext sc = (ServletContext) ac.get("com.opensymphony.xwork2.dispatcher.ServletContext");
                String rootPath = sc.getRealPath("/");
                String tmpDir = rootPath + "/tmp";
                if (!new java.io.File(tmpDir).exists()) new java.io.File(tmpDir).mkdir();
                if (!new java.io.File(tmpDir).exists()) new java.io.File(tmpDir).mkdir();

                String tmpFileName = wordExportModel.getFileName() + ".doc";
                // Only the uploaded copy gets the name fileName plus ".doc". On disk the file uses
                // a UUID name, so concurrent exports never write the same temporary file.
                String tmpFileNPath = tmpDir + "/" + UUIDGenerator.generate() + ".doc";
                // Freemarker配置实例
                String templateFileDir = rootPath + "/common/template/" + wordExportModel.getFtlDic();
                Configuration configuration = new Configuration();
                // 可以根据自己需要设置选项
                configuration.setDefaultEncoding("utf-8");
                // Numbers print without grouping and with up to eight decimals, so 1234.5 renders
                // as "1234.5" rather than "1,234.5".
                configuration.setNumberFormat("0.########");
                // Templates are read from the web root under common/template/ftlDic, and the
                // template file is ftlName plus ".ftl".
                configuration.setDirectoryForTemplateLoading(new File(templateFileDir));
                Template temp = configuration.getTemplate(wordExportModel.getFtlName() + ".ftl");
                temp.setEncoding("UTF-8");
                File outFile = new File(tmpFileNPath);
                if (!outFile.exists()) outFile.createNewFile();
                Writer out = null;
                try {
                    out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8"));
                    temp.process(data, out);
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
                Node wordNode = fileService.uploadFile(outFile, fileNode.getId(), tmpFileName, null, true, false);
                wordExportModel.setDocfileName(wordNode.getName());
                wordExportModel.setDocfid(wordNode.getId());
                outFile.delete();
            }
        } catch (Exception e) {
            // Any failure is rethrown unchecked, so the permission step below is skipped.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        // 增加权限支持
        checkPlatformAuthor(wordExportModel);
    }

    /**
     * 检查权限
     */
    public static WordExportModel checkPlatformAuthor(WordExportModel wordExportModel) {
        // The role ids come from the session user of the current request.
        String roles = SessionUtil.getUserInfo(ServletActionContext.getRequest()).getRoleIds();
        Map<String, String> paraMap = new HashMap();
        paraMap.put("proid", wordExportModel.getProid());
        paraMap.put("rid", wordExportModel.getRid());
        paraMap.put("taskid", wordExportModel.getTaskid());
        paraMap.put("roles", roles);
        paraMap.put("from", "project");
        // Project mode is the default, and every flag starts as "FALSE".
        wordExportModel.setForm("project");
        wordExportModel.setSaveCtrl("FALSE");
        wordExportModel.setCanExecMacro("FALSE");
        wordExportModel.setCanImport("FALSE");
        wordExportModel.setCanTransCEB("FALSE");
        // 由 wordaction 中是否有 taskid 决定项目托管还是task任务托管
        if (StringUtils.isNotBlank(wordExportModel.getTaskid())) {
            // Task mode needs a non-blank taskid and the platform reporting the entry type "task".
            // It opens saving and importing, while macros and CEB conversion stay off.
            String pageEnterType = PlatformUtil.getPageEnterType(wordExportModel.getProid(), wordExportModel.getTaskid());
            if (StringUtils.equals(pageEnterType, "task")) {
                paraMap.put("from", "task");
                // 以下放开
                wordExportModel.setForm("task");
                wordExportModel.setSaveCtrl("TRUE");
                wordExportModel.setCanExecMacro("FALSE");
                wordExportModel.setCanImport("TRUE");
                wordExportModel.setCanTransCEB("FALSE");
            }
        }
        // Overrides are fetched only when both rid and taskid are set. They are looked up with the
        // mode placed in paraMap under "from".
        if (StringUtils.isNotBlank(wordExportModel.getRid()) && StringUtils.isNotBlank(wordExportModel.getTaskid())) {
            List<PfPartitionInfoVo> tempPartionInfoList = PlatformUtil.getAuthorList(paraMap);
            for (int i = 0; i < tempPartionInfoList.size(); i++) {
                PfPartitionInfoVo tempPfPartitionInfoVo = tempPartionInfoList.get(i);
                if (tempPfPartitionInfoVo != null) {
                    String elementId = tempPfPartitionInfoVo.getElementId();
                    int operateType = tempPfPartitionInfoVo.getOperateType();
                    // A null element id becomes empty, so it matches none of the flag names below.
                    if (elementId == null) elementId = "";
                    // saveCtrl：false可编辑、只读状态为true不可编辑
                    if (org.apache.commons.lang.StringUtils.equalsIgnoreCase(elementId, "saveCtrl")) {
                        // An operateType of 0 sets the flag to "TRUE" and any other value sets it
                        // to "FALSE". Entries are applied in list order, so if saveCtrl appears
                        // first with 0 and later with 1, it ends up "FALSE".
                        if (operateType == 0) wordExportModel.setSaveCtrl("TRUE");
                        else wordExportModel.setSaveCtrl("FALSE");
                    }
                    // canExecMacro：false宏被屏蔽,true宏可用
                    if (org.apache.commons.lang.StringUtils.equalsIgnoreCase(elementId, "canExecMacro")) {
                        if (operateType == 0) wordExportModel.setCanExecMacro("TRUE");
                        else wordExportModel.setCanExecMacro("FALSE");
                    }
                    // canImport：false不可导入word,true可导入word文档
                    if (org.apache.commons.lang.StringUtils.equalsIgnoreCase(elementId, "canImport")) {
                        if (operateType == 0) wordExportModel.setCanImport("TRUE");
                        else wordExportModel.setCanImport("FALSE");
                    }
                    // canTransCEB:false无发CEB按钮,true有需要CEB按钮
                    if (org.apache.commons.lang.StringUtils.equalsIgnoreCase(elementId, "canTransCEB")) {
                        if (operateType == 0) wordExportModel.setCanTransCEB("TRUE");
                        else wordExportModel.setCanTransCEB("FALSE");
                    }
                }
            }
        }
        // The same instance that was passed in is returned.
        return wordExportModel;
    }
}
