/*
 * Exercises the qlyg and surveying workflow hooks. Files go into the file centre under the
 * WORK_FLOW_STUFF workspace: upload places a file in a named folder of the project, and files
 * lists the project's file nodes. Replies are checked as plain text, with an empty body meaning
 * success. The pause tests use two instances made by newInstance and joined by a row in
 * PF_WORKFLOW_INSTANCE_REL, and each step reads the state the one before left.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.BuildlandTestCase;

import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.service.FileService;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.sql.DataSource;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.extractor.ExcelExtractor;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The qlyg and surveying workflow hooks: notices made by the report engine into the project's
 * file-centre folder, the attachment checks before forwarding, document numbers, and pausing and
 * resuming workflows.
 */
public class WorkflowEventQlygActionTest extends BuildlandTestCase {

    /**
     * Prefix for the named methods; the notice test calls the action's default method instead.
     */
    private static final String NS = "/workflow-event-qlyg!";

    public void testNoticeGeneratedIntoFileCentre() throws Exception {
        // The first call succeeds with an empty body; the second, identical call must still leave
        // one file.
        assertEquals("", post("/workflow-event-qlyg.action", "proid", "ql-tz", "fileType", "sltzs").trim());
        post("/workflow-event-qlyg.action", "proid", "ql-tz", "fileType", "sltzs");
        List<Node> files = files("ql-tz");
        assertEquals(1, files.size());
        // The notice is stored as an xls named after its type, 受理通知书.
        assertEquals("受理通知书.xls", files.get(0).getName());
        File xls = File.createTempFile("notice", ".xls");
        bean(FileService.class).downloadToFile(files.get(0).getId(), xls.getPath());
        try (FileInputStream in = new FileInputStream(xls)) {
            // The extracted sheet text has the notice title and the project number line filled
            // with the proid.
            String text = new ExcelExtractor(new HSSFWorkbook(in)).getText();
            assertTrue(text, text.contains("受理通知书") && text.contains("项目编号：ql-tz"));
        }
        // Without fileType no notice is made and the reply is the failure text.
        assertEquals("操作失败！", post("/workflow-event-qlyg.action", "proid", "ql-tz").trim());
    }

    public void testAttachmentChecksBeforeForwarding() throws Exception {
        // With the 审批决定书 folder empty, all three checks refuse to forward.
        assertEquals("操作失败！", post(NS + "checkHasFile.action", "proid", "ql-fj").trim());
        assertEquals("必须在\"审批决定书\"文件夹下上传相应文件!", post(NS + "workflowZlEvent.action", "proid", "ql-fj").trim());
        assertTrue(post(NS + "workflowTydjdClEvent.action", "proid", "ql-fj").contains("否则无法转发"));
        upload("ql-fj", "审批决定书", "合同.pdf");
        assertEquals("", post(NS + "checkHasFile.action", "proid", "ql-fj").trim());
        // Forwarding renames the uploaded file after its folder and keeps the extension, which is
        // why the file list below shows 审批决定书.pdf.
        assertEquals("", post(NS + "workflowZlEvent.action", "proid", "ql-fj").trim());
        assertEquals("审批决定书.pdf", files("ql-fj").get(0).getName());
        // a file of the name blocks the check by name; another name passes
        assertEquals("操作失败！", post(NS + "checkHasFileByName.action", "proid", "ql-fj", "fileType", "审批决定书.pdf").trim());
        assertEquals("", post(NS + "checkHasFileByName.action", "proid", "ql-fj", "fileType", "租赁合同").trim());
    }

    public void testWordDecisionRenamedForRegistration() throws Exception {
        upload("ql-dj", "审批决定书", "租赁合同.docx");
        assertEquals("", post(NS + "workflowTydjdClEvent.action", "proid", "ql-dj").trim());
        // A .docx in the decision folder is expected to be renamed 审批决定书.doc.
        assertEquals("审批决定书.doc", files("ql-dj").get(0).getName());
    }

    public void testDocumentNumbers() throws Exception {
        // Numbers carry the current year, so the expected values are built from the clock.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        for (String id : new String[] {"ql-bh1", "ql-bh2"}) {
            jdbc().update("INSERT INTO CH_ZLTGSPB (SPB_ID) VALUES (?)", id);
            jdbc().update("INSERT INTO CH_ZLTGTZD (TZD_PROID) VALUES (?)", id);
            // Two records in turn get sequence 1 and 2, and each number ends in the sequence
            // padded to four digits.
            post(NS + "createChjdstzdBh.action", "proid", id);
            post(NS + "createChtzdBh.action", "proid", id);
        }
        assertEquals("苏通测成准[" + year + "]0002", jdbc().queryForObject(
                "SELECT BH FROM CH_ZLTGSPB WHERE SPB_ID = 'ql-bh2' AND BH_XH = 2", String.class));
        assertEquals(year + "0002", jdbc().queryForObject("SELECT TZD_BH FROM CH_ZLTGTZD WHERE TZD_PROID = 'ql-bh2'", String.class));
        // busiType CH makes a receipt numbered with CH and the year, received by user 1, whose
        // name is 管理员.
        post(NS + "createTydjdBh.action", "proid", "ql-bh1", "busiType", "CH");
        assertEquals("管理员", jdbc().queryForObject(
                "SELECT SJD_SJR FROM PF_SJD WHERE PROID = 'ql-bh1' AND SJD_BH LIKE 'CH" + year + "%'", String.class));
    }

    public void testPauseAndResumeWorkflows() throws Exception {
        newInstance("ql-main");
        newInstance("ql-sub");
        // ql-sub is linked to ql-main, so the main-workflow hooks given ql-sub act on ql-main.
        jdbc().update("INSERT INTO PF_WORKFLOW_INSTANCE_REL (WORKFLOW_INSTANCE_ID, REL_WORKFLOW_INSTANCE_ID) VALUES ('ql-sub', 'ql-main')");
        assertEquals("", post(NS + "workflowStop.action", "proid", "ql-sub").trim());
        // State 3 is paused and 1 is running.
        assertEquals(3, state("ql-sub"));
        assertTrue(post(NS + "workflowStartJson.action", "proid", "ql-sub").contains("主流程启动成功!"));
        assertEquals(1, state("ql-sub"));
        assertTrue(post(NS + "workflowMainStopJson.action", "proid", "ql-sub").contains("主流程暂停成功!"));
        assertEquals(3, state("ql-main"));
        // Resuming the main instance also gives every post record an un-post date.
        assertEquals("", post(NS + "workflowMainStart.action", "proid", "ql-sub").trim());
        assertEquals(1, state("ql-main"));
        assertEquals(0, (int) jdbc().queryForObject("SELECT COUNT(*) FROM PF_WORKFLOW_POST"
                + " WHERE WORKFLOW_INSTANCE_ID = 'ql-main' AND UN_POST_DATE IS NULL", Integer.class));
        // ql-main has no main instance above it, so asking to pause its main fails.
        assertTrue(post(NS + "workflowMainStopJson.action", "proid", "ql-main").contains("操作失败！"));
    }

    private void newInstance(String proid) {
        PfWorkFlowInstanceVo vo = new PfWorkFlowInstanceVo();
        // Definition 1 with a limit of 20; the proid is both the instance id and the project id.
        vo.setWorkflowDefinitionId("1");
        vo.setWorkflowIntanceId(proid);
        vo.setProId(proid);
        vo.setTimeLimit("20");
        bean(WorkFlowCoreService.class).createWorkFlowInstance(vo, "1");
    }

    private void upload(String proid, String folder, String name) throws Exception {
        NodeService nodes = bean(NodeService.class);
        // The project's folder is created in the workspace on first use, and so is the named
        // subfolder below it.
        Node project = nodes.getNode(nodes.getWorkSpace("WORK_FLOW_STUFF", true).getId(), proid, true);
        File file = File.createTempFile("upload", null);
        // One byte is enough content; the hooks check only for the file's presence, name and
        // extension.
        Files.write(file.toPath(), new byte[] {1});
        bean(FileService.class).uploadFile(file, nodes.getNode(project.getId(), folder, true).getId(), name, null, true, false);
    }

    /** The file nodes under the project's folder. */
    private List<Node> files(String proid) {
        NodeService nodes = bean(NodeService.class);
        List<Node> files = new ArrayList<Node>();
        // getAllChildNodes returns the folders as well, so only file nodes are kept.
        for (Node node : nodes.getAllChildNodes(nodes.getNode(nodes.getWorkSpace("WORK_FLOW_STUFF", true).getId(), proid, true).getId())) {
            if (node.getType() == Node.TYPE_FILE) {
                files.add(node);
            }
        }
        return files;
    }

    private int state(String proid) {
        return jdbc().queryForObject("SELECT WORKFLOW_STATE FROM PF_WORKFLOW_INSTANCE WHERE PRO_ID = ?", Integer.class, proid);
    }

    private JdbcTemplate jdbc() {
        return new JdbcTemplate(bean(DataSource.class));
    }
}
