/*
 * Exercises the workflow-event hooks by posting to the action and checking the response body,
 * redirect or image, and then the database rows. Most tests first make an instance through the
 * workflow core service with newInstance, where the proid is also the instance id. They then
 * insert the business rows each hook reads, with JdbcTemplate, and query tables afterwards with
 * the small count, state, remark and taskOf helpers. One test starts a local HttpServer so the
 * delete hooks' outgoing calls can be recorded. Hooks reply with an empty body when they succeed
 * and 操作失败！ when they fail.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlSurveyBound;

import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.wf.WorkFlowInfo;
import com.opensymphony.xwork2.ActionProxy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The hooks the platform calls by URL on a project's workflow: opening its task, deleting and
 * finishing it, the forward and time-limit checks, the remark, the registration workflow, the seal
 * image and the print template; and the pages that create an instance.
 */
public class WorkflowEventActionTest extends BuildlandTestCase {

    /**
     * Prefix of the action's method URLs; each test appends the method name and .action.
     */
    private static final String NS = "/workflow-event!";

    public void testOpenTaskOfProject() throws Exception {
        // Creating an instance gives it one target task, whose id the redirect must carry.
        String taskId = newInstance("ev-open", "1", "打开").getTargetTasks().get(0).getTaskId();
        post(NS + "openManage.action", "proid", "ev-open");
        assertEquals("/platform/taskhandle.action?taskid=" + taskId, response.getRedirectedUrl());
        // A proid with no instance falls back to the project page instead of a task.
        post(NS + "openManage.action", "proid", "ev-none");
        assertEquals("/platform/projecthandle.action?proid=ev-none", response.getRedirectedUrl());
    }

    public void testDeleteWorkFlowRemovesItsRecords() throws Exception {
        jdbc().update("INSERT INTO GY_GDXM_KJGYQ (KJGYQ_ID) VALUES ('ev-del')");
        jdbc().update("INSERT INTO PF_SJD (SJD_ID, PROID) VALUES ('ev-del-sjd', 'ev-del')");
        // The busiType workflow_kjgyq chooses which business table is cleared, along with the
        // receipt rows under the same proid.
        assertEquals("", post(NS + "deleteWorkFlow.action", "proid", "ev-del", "busiType", "workflow_kjgyq").trim());
        assertEquals(0, count("GY_GDXM_KJGYQ WHERE KJGYQ_ID = 'ev-del'") + count("PF_SJD WHERE PROID = 'ev-del'"));
        // With no proid the hook writes only the failure text.
        assertEquals("操作失败！", post(NS + "deleteWorkFlow.action").trim());
    }

    public void testDeletePhjgWorkFlowRemovesPatrolRecords() throws Exception {
        // The relation ties the patrol project to supply record ev-gy; the kgxc inspection with
        // sequence 1 is the record the delete reaches.
        jdbc().update("INSERT INTO PHJG_GDXM_REL (PHJG_GDXM_REL_ID, GY_ID, PHJG_ID) VALUES ('ev-r', 'ev-gy', 'ev-phjg')");
        jdbc().update("INSERT INTO PHJG_GZZLB (DCJL_ID, PRO_ID, GY_ID, KGXC_XH) VALUES ('ev-z', 'ev-phjg', 'ev-gy', 1)");
        jdbc().update("INSERT INTO PHJG_XMJCXX (XMJCXX_ID, XC_XH) VALUES ('ev-gy', 1)");
        // With xcLx kgxc the relation row, the inspection record and the project check info row
        // sharing sequence 1 are all removed.
        assertEquals("", post(NS + "deleteWorkFlowPhjg.action", "proid", "ev-phjg", "xcLx", "kgxc").trim());
        assertEquals(0, count("PHJG_GDXM_REL WHERE PHJG_ID = 'ev-phjg'") + count("PHJG_GZZLB WHERE PRO_ID = 'ev-phjg'")
                + count("PHJG_XMJCXX WHERE XMJCXX_ID = 'ev-gy'"));
    }

    /** The pre-review and map-review deletes also tell the qlyg application at qlyg.url. */
    public void testDeleteYsAndDtshWorkFlowTellQlyg() throws Exception {
        // The handler runs on the server's own threads, so a copy-on-write list keeps the recorded
        // URIs visible to the test thread.
        List<String> calls = new CopyOnWriteArrayList<String>();
        // Port 0 asks for a free port, which is read back for the qlyg.url property.
        HttpServer qlyg = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        qlyg.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                calls.add(exchange.getRequestURI().toString());
                // A 200 status with length -1 means the reply has no body.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        qlyg.start();
        System.setProperty("qlyg.url", "http://127.0.0.1:" + qlyg.getAddress().getPort() + "/qlyg");
        try {
            jdbc().update("INSERT INTO T_LAND_JSYDYS_SQB (PROID) VALUES ('ev-ys')");
            jdbc().update("INSERT INTO T_LAND_BYSL_TZS (PROID) VALUES ('ev-ys')");
            jdbc().update("INSERT INTO DTSH_SPB (PROID) VALUES ('ev-dtsh')");
            assertEquals("", post(NS + "deleteYsWorkFlow.action", "proid", "ev-ys").trim());
            assertEquals("", post(NS + "deleteWorkFlowDtsh.action", "proid", "ev-dtsh").trim());
            assertEquals(0, count("T_LAND_JSYDYS_SQB WHERE PROID = 'ev-ys'") + count("T_LAND_BYSL_TZS WHERE PROID = 'ev-ys'")
                    + count("DTSH_SPB WHERE PROID = 'ev-dtsh'"));
            // Each delete makes exactly one call, with its proid, and in the order the hooks were
            // posted.
            assertEquals("[/qlyg/buildlandQlyg!deleteAllQlyg.action?proid=ev-ys, "
                    + "/qlyg/buildlandQlyg!deleteAllQlyg.action?proid=ev-dtsh]", calls.toString());
            // Once the server is stopped the notice call fails, and the hook then reports failure
            // even though the local rows are already gone.
            qlyg.stop(0);
            assertEquals("操作失败！", post(NS + "deleteYsWorkFlow.action", "proid", "ev-ys").trim());
        } finally {
            // Removes the property so that no later test sends calls to the closed port.
            System.clearProperty("qlyg.url");
            qlyg.stop(0);
        }
    }

    /** The applicant's numbers from the receipt (the platform's, else the registration system's). */
    public void testFinishWorkFlowSendsMessages() throws Exception {
        // Gives ev-sms an instance, so the hook can reach its receipt in PF_SJD.
        newInstance("ev-sms", "1", "短信");
        // The contact field holds two entries separated by a semicolon; only the numeric one is
        // expected to get a message.
        jdbc().update("INSERT INTO PF_SJD (SJD_ID, PROID, SJD_JJR, SJD_LXDH) VALUES ('ev-sms', 'ev-sms', '张三', '13800000001;abc')");
        // ev-sms2 has no platform receipt, so the applicant and number come from the registration
        // system's receipt table.
        jdbc().update("INSERT INTO TBL_SJD (PROID, SJD_JJR, SJD_LXDH) VALUES ('ev-sms2', '李四', '13800000002')");
        post(NS + "finishWorkFlowSendMsg.action", "proid", "ev-sms", "userid", "1");
        post(NS + "finishWorkFlowSendMsg.action", "proid", "ev-sms2");
        // The text begins with the applicant's name and names the workflow; the sender is the name
        // of user 1.
        assertEquals("张三：您办理的[建设用地审批]项目完成，请近日来我单位办理手续。|管理员", jdbc().queryForObject(
                "SELECT CONTENT || '|' || SENDER FROM PF_SMS WHERE MOBILE_NO = '13800000001'", String.class));
        assertEquals(1, count("PF_SMS WHERE MOBILE_NO = '13800000002' AND CONTENT LIKE '李四：%'"));
        assertEquals(0, count("PF_SMS WHERE MOBILE_NO = 'abc'"));
    }

    public void testFinishWorkFlowUpdatesRegistrationTables() throws Exception {
        // The batch record supplies the unit, project name and batch number that the hook copies
        // into the registration row with the same id.
        jdbc().update("INSERT INTO BL_PROJ_BUILD (PB_ID, PROJ_NAME, UNIT_NAME, PC_NUM) VALUES ('ev-pc', '批次', '单位', 'PC9')");
        jdbc().update("INSERT INTO S_SJ_KCDJ_PCXX (PCID, ZT) VALUES ('ev-pc', '1')");
        // A chain links the approval document ev-pzs through supply record ev-gy9 and its plot to
        // project number ev-xm9, which matches the registration project ev-x9.
        jdbc().update("INSERT INTO GY_GDXM_PZS (PZS_ID, GY_ID) VALUES ('ev-pzs', 'ev-gy9')");
        jdbc().update("INSERT INTO GY_GDXM_DK (DKID, XMBH, TDZL) VALUES ('ev-gy9', 'ev-xm9', '丙路9号')");
        jdbc().update("INSERT INTO GY_GDXM (GY_ID, BH, GY_FS) VALUES ('ev-gy9', '通经出[2024]9号', '21')");
        jdbc().update("INSERT INTO S_SJ_GDKJ_XMXX (XMID, XMBH, YDWZ) VALUES ('ev-x9', 'ev-xm9', '丙路9号')");
        post(NS + "finishWorkFlowUpdateDjkKcdjPcxx.action", "proid", "ev-pc");
        post(NS + "finishWorkFlowUpdateDjkGdkjXmxx.action", "proid", "ev-pzs");
        // Besides the copied fields, the state moves from 1 to 2.
        assertEquals("单位|批次|PC9|2", jdbc().queryForObject(
                "SELECT PCYDDW || '|' || XMPC || '|' || PC_NUM || '|' || ZT FROM S_SJ_KCDJ_PCXX WHERE PCID = 'ev-pc'", String.class));
        // The approval number is copied unchanged, and supply mode code 21 is expected to come out
        // as 招标.
        assertEquals("通经出[2024]9号|招标", jdbc().queryForObject(
                "SELECT PZWH || '|' || GDFS FROM S_SJ_GDKJ_XMXX WHERE XMID = 'ev-x9'", String.class));
    }

    public void testFinishImportedInstancesOfDefinition() throws Exception {
        jdbc().update("MERGE INTO PF_WORKFLOW_DEFINITION (WORKFLOW_DEFINITION_ID, WORKFLOW_NAME) KEY (WORKFLOW_DEFINITION_ID)"
                + " VALUES ('ev-def', '报件')");
        // The remark 报件导入创建 marks an instance as import-created; the manual one carries a
        // different remark.
        newInstance("ev-imp", "ev-def", "报件导入创建");
        newInstance("ev-own", "ev-def", "手工");
        // Only the import-created instance of the definition reaches state 2; the other stays at
        // 1.
        assertTrue(post(NS + "finishWorkFlowByDeId.action", "wdid", "ev-def").contains("\"result\":\"true\""));
        assertEquals(2, state("ev-imp"));
        assertEquals(1, state("ev-own"));
        // With no definition id the hook reports failure.
        assertTrue(post(NS + "finishWorkFlowByDeId.action").contains("操作失败！"));
    }

    public void testCheckRoleTurnLetsPetitionOfficeForwardToItsNodeOnly() throws Exception {
        // User 1 is given a role whose name marks the petition office.
        jdbc().update("MERGE INTO PF_ROLE (ROLE_ID, ROLE_NAME) KEY (ROLE_ID) VALUES ('ev-xf', '市局信访室（信访）')");
        jdbc().update("MERGE INTO PF_USER_ROLE (USER_ID, ROLE_ID) KEY (USER_ID, ROLE_ID) VALUES ('1', 'ev-xf')");
        // Forwarding to the node given as gdId is allowed and returns an empty body; the node
        // given as clId is refused.
        assertEquals("", checkRoleTurn("GD").trim());
        assertEquals("当前角色，不能转发此节点！", checkRoleTurn("CL").trim());
    }

    /**
     * The target activity ids are supplied only in the query string, which is set after the proxy
     * is built and before execute.
     */
    private String checkRoleTurn(String target) throws Exception {
        ActionProxy proxy = proxy(NS + "checkRoleTurn.action", "userid", "1", "gdId", "GD", "clId", "CL");
        request.setQueryString("userid=1&gdId=GD&clId=CL&targetActivityDefids=" + target);
        proxy.execute();
        return response.getContentAsString();
    }

    public void testGetOverTimeCountsWorkingDays() throws Exception {
        // A limit of five working days skips the weekend, so the due date in msg falls one
        // calendar week after the start, and the reply's overdue count is 3.
        String json = post(NS + "getOverTime.action", "begin_date", "2024-01-01 09:00:00", "time_limit", "5",
                "end_date", "2024-01-12 09:00:00");
        assertTrue(json, json.contains("\"data\":\"超期3天\"") && json.contains("\"msg\":\"2024-01-08\""));
        // With no dates the reply carries success false.
        assertTrue(post(NS + "getOverTime.action").contains("\"success\":false"));
    }

    /** The review's time limit moves the tasks of the activities after the given one. */
    public void testUpdateOverTimeOfNextActivitiesAndInstance() throws Exception {
        // The instance's first activity becomes the one the update starts from.
        WorkFlowInfo info = newInstance("ev-xzfy", "1", "复议");
        String first = info.getSourceActivity().getActivityId();
        // A second activity follows the first through BEFORE_ACTIVITY_ID; its begin time is the
        // base for its task's over time.
        jdbc().update("INSERT INTO PF_ACTIVITY (ACTIVITY_ID, WORKFLOW_INSTANCE_ID, ACTIVITY_NAME, BEFORE_ACTIVITY_ID, BEGIN_TIME)"
                + " VALUES ('ev-act2', 'ev-xzfy', '审批', ?, TIMESTAMP '2024-01-01 09:00:00')", first);
        jdbc().update("INSERT INTO PF_TASK (TASK_ID, ACTIVITY_ID, WORKFLOW_INSTANCE_ID, USER_ID) VALUES ('ev-t2', 'ev-act2', 'ev-xzfy', '1')");
        // BLQX 10 is the review's limit in working days.
        jdbc().update("INSERT INTO XZFY_JBD (PROID, BLQX) VALUES ('ev-xzfy', 10)");
        // Ten working days from the second activity's begin time, with weekends skipped, come to
        // exactly two calendar weeks later.
        post(NS + "updateOverTime.action", "proid", "ev-xzfy", "activityid", first);
        assertEquals("2024-01-15 09:00:00", jdbc().queryForObject(
                "SELECT TO_CHAR(OVER_TIME, 'yyyy-MM-dd HH24:mi:ss') FROM PF_TASK WHERE TASK_ID = 'ev-t2'", String.class));
        // The instance's own over time is set from timeLimit 3, so it lies after the current time.
        post(NS + "updateOverTimeWF.action", "proid", "ev-xzfy", "timeLimit", "3");
        assertEquals(1, count("PF_WORKFLOW_INSTANCE WHERE WORKFLOW_INSTANCE_ID = 'ev-xzfy' AND OVER_TIME > CURRENT_TIMESTAMP"));
    }

    public void testUpdateRemarkWithPlotLocations() throws Exception {
        newInstance("ev-crfa", "1", "");
        // Two plots of the project, numbered 1 and 2; only the second is linked below.
        jdbc().update("INSERT INTO GY_GDXM_DK (DKID, PROID, DKBH, TDZL) VALUES ('ev-dk1', 'ev-crfa', '1', '甲路1号')");
        jdbc().update("INSERT INTO GY_GDXM_DK (DKID, PROID, DKBH, TDZL) VALUES ('ev-dk2', 'ev-crfa', '2', '乙路2号')");
        jdbc().update("INSERT INTO GY_GDXM_JGTLB_REL (JGTLB_REL_ID, DKID, PROID) VALUES ('ev-jg', 'ev-dk2', 'ev-crfa')");
        // crfa joins the locations of all the project's plots in plot-number order, separated by
        // '；'.
        assertTrue(post(NS + "updateWorkFlowRemark.action", "proid", "ev-crfa", "workFlowName", "crfa").contains("关联成功！"));
        assertEquals("甲路1号；乙路2号", remark("ev-crfa"));
        // dkjgtl keeps only the plots that have a link row.
        post(NS + "updateWorkFlowRemark.action", "proid", "ev-crfa", "workFlowName", "dkjgtl");
        assertEquals("乙路2号", remark("ev-crfa"));
    }

    /** A registration workflow for a land-use change; without its definition nothing is kept. */
    public void testCreateTddjWorkFlow() throws Exception {
        // The instance's id is also the land-use change record's id inserted next.
        newInstance("ev-syq", "1", "用途变更");
        jdbc().update("INSERT INTO GY_SYQ_LSYTBG_SPB (LSYTBG_ID, TDZH) VALUES ('ev-syq', '通国用第1号')");
        // Without the fixed definition the hook fails and stores no relation row.
        assertEquals("操作失败！", post(NS + "createTddjWF.action", "proid", "ev-syq", "userid", "1").trim());
        assertEquals(0, count("GY_SYQ_TDDJ_REL WHERE TDSYQ_ID = 'ev-syq'"));
        jdbc().update("MERGE INTO PF_WORKFLOW_DEFINITION (WORKFLOW_DEFINITION_ID, WORKFLOW_NAME) KEY (WORKFLOW_DEFINITION_ID)"
                + " VALUES ('8AEBAE475C86464FA1C5E7A5E3571C03', '变更登记')");
        // Once that definition exists, a new instance is created and its id is stored as TDDJ_ID.
        assertEquals("", post(NS + "createTddjWF.action", "proid", "ev-syq", "userid", "1").trim());
        String tddjId = jdbc().queryForObject("SELECT TDDJ_ID FROM GY_SYQ_TDDJ_REL WHERE TDSYQ_ID = 'ev-syq'", String.class);
        // The new instance belongs to the fixed definition and was created by user 1.
        assertEquals("1", jdbc().queryForObject("SELECT CREATE_USER FROM PF_WORKFLOW_INSTANCE"
                + " WHERE WORKFLOW_INSTANCE_ID = ? AND WORKFLOW_DEFINITION_ID = '8AEBAE475C86464FA1C5E7A5E3571C03'", String.class, tddjId));
    }

    public void testSealImageFromEgovConf() throws Exception {
        // filename and filetype pick the seal image, here a 64-pixel-wide PNG.
        post(NS + "printSealImg.action", "paramString", "{\"filename\":\"gtzyj\",\"filetype\":\"png\"}");
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(response.getContentAsByteArray()));
        assertEquals(64, image.getWidth());
        // A name with a parent-directory step gives an empty body instead of a file.
        post(NS + "printSealImg.action", "paramString", "{\"filename\":\"../print/tzs/sltzs\",\"filetype\":\"fr3\"}");
        assertEquals(0, response.getContentAsByteArray().length);
    }

    public void testPrintTemplateCopiedIntoWebapp() throws Exception {
        // The target is deleted first, so its existence afterwards shows that the hook copied it.
        File copy = new File("src/main/webapp/common/print/tzs/sltzs.fr3");
        copy.delete();
        assertTrue(post(NS + "initPrintFr3File.action", "paramString", "{\"fr3Dir\":\"tzs\",\"fr3Name\":\"sltzs.fr3\"}")
                .contains("操作成功！"));
        assertTrue(copy.isFile());
        // Deleted again so that the tree is left as the test found it.
        copy.delete();
        // A template name that does not exist gives the failure message.
        assertTrue(post(NS + "initPrintFr3File.action", "paramString", "{\"fr3Dir\":\"tzs\",\"fr3Name\":\"no.fr3\"}")
                .contains("模板处理失败"));
    }

    /** The creation page shows the definition's time limit; saving it starts the instance. */
    public void testCreateAndSaveWorkFlow() throws Exception {
        // run() executes the page action and returns it, so the fields it prepared for the page
        // can be read.
        WorkflowEventAction page = (WorkflowEventAction) run(NS + "createWorkflowDefault.action", "wdid", "1", "busiType", "b");
        assertEquals("createWorkFlowDefault", result);
        // Definition 1's time limit is 20, and user 1's name is 管理员.
        assertEquals("20", page.getIntanceVo().getTimeLimit());
        assertEquals("管理员", page.getUserName());
        // paramString carries the instance name and priority; the reply includes the new
        // instance's task id.
        String json = post(NS + "saveWorkFlow.action", "proid", "ev-new", "wdid", "1", "busiType", "b",
                "paramString", "{\"proname\":\"新项目\",\"priority\":\"2\"}");
        assertTrue(json, json.contains("\"result\":\"true\"") && json.contains(taskOf("ev-new")));
        assertEquals("新项目|2", jdbc().queryForObject("SELECT WORKFLOW_INSTANCE_NAME || '|' || PRIORITY"
                + " FROM PF_WORKFLOW_INSTANCE WHERE PRO_ID = 'ev-new'", String.class));
        // Without a definition id nothing is created and the reply reports failure.
        assertTrue(post(NS + "saveWorkFlow.action", "proid", "ev-new2").contains("操作失败！"));
    }

    /** The custom creation page shows the definition, its business type and the creator. */
    public void testOpenCustomWorkFlowShowsDefinitionAndCreator() throws Exception {
        // Definition 1 is expected to be named 建设用地审批 and to have business type bpdk.
        WorkflowEventAction page = (WorkflowEventAction) run(NS + "openCustomWorkFlow.action", "wdid", "1");
        assertEquals("customWorkFlow", result);
        assertEquals("建设用地审批|bpdk|管理员", page.getWorkFlowName() + "|" + page.getBusiType() + "|" + page.getUserName());
    }

    /** The custom creation ties the chosen survey bound to the new project. */
    public void testSaveCustomWorkFlowLinksSurveyBound() throws Exception {
        // A bound saved with no project; the custom save fills in its PRO_ID.
        BlSurveyBound bound = new BlSurveyBound();
        bound.setSbId("ev-sb");
        bean(BaseDao.class).save(bound);
        String json = post(NS + "saveCustomWorkFlow.action", "proid", "ev-cus", "wdid", "1", "sbId", "ev-sb",
                "paramString", "{\"proname\":\"定制\"}");
        assertTrue(json, json.contains("\"result\":\"true\""));
        assertEquals("ev-cus", jdbc().queryForObject("SELECT PRO_ID FROM BL_SURVEY_BOUND WHERE SB_ID = 'ev-sb'", String.class));
    }

    public void testCheckExistAndUpdateInstanceInfo() throws Exception {
        newInstance("ev-info", "1", "");
        assertTrue(post(NS + "checkWorkFlowExist.action", "proid", "ev-info").contains("\"result\":\"true\""));
        assertTrue(post(NS + "checkWorkFlowExist.action", "proid", "ev-no").contains("\"result\":\"false\""));
        // paramString sets the name and remark of the instance found by proid.
        post(NS + "updateWorkflowInfo.action", "proid", "ev-info", "paramString", "{\"remark\":\"备注\",\"name\":\"改名\"}");
        assertEquals("改名|备注", jdbc().queryForObject("SELECT WORKFLOW_INSTANCE_NAME || '|' || REMARK"
                + " FROM PF_WORKFLOW_INSTANCE WHERE PRO_ID = 'ev-info'", String.class));
    }

    /**
     * The proid is used as the instance id, the project id and the name; the remark is what some
     * hooks select instances by.
     */
    private WorkFlowInfo newInstance(String proid, String wdid, String remark) {
        PfWorkFlowInstanceVo vo = new PfWorkFlowInstanceVo();
        vo.setWorkflowDefinitionId(wdid);
        vo.setWorkflowIntanceId(proid);
        vo.setProId(proid);
        vo.setWorkflowIntanceName(proid);
        vo.setRemark(remark);
        return bean(WorkFlowCoreService.class).createWorkFlowInstance(vo, "1");
    }

    /**
     * queryForObject expects exactly one row, so the instance must have exactly one task.
     */
    private String taskOf(String proid) {
        return jdbc().queryForObject("SELECT TASK_ID FROM PF_TASK WHERE WORKFLOW_INSTANCE_ID = ?", String.class, proid);
    }

    private int state(String proid) {
        return jdbc().queryForObject("SELECT WORKFLOW_STATE FROM PF_WORKFLOW_INSTANCE WHERE PRO_ID = ?", Integer.class, proid);
    }

    private String remark(String proid) {
        return jdbc().queryForObject("SELECT REMARK FROM PF_WORKFLOW_INSTANCE WHERE PRO_ID = ?", String.class, proid);
    }

    /**
     * Table and condition are concatenated into the SQL; every caller passes a literal from this
     * class.
     */
    private int count(String tableAndWhere) {
        return jdbc().queryForObject("SELECT COUNT(*) FROM " + tableAndWhere, Integer.class);
    }

    private JdbcTemplate jdbc() {
        return new JdbcTemplate(bean(DataSource.class));
    }
}
