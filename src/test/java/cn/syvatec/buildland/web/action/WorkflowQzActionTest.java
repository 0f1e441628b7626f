/*
 * Seeds a workflow definition with one step, starts an instance of it for project qz-p, then posts
 * to the signature actions and compares their JSON answers. A name lookup puts a true/false flag
 * in result and the name in msg. The creator and start lookups put the user's name in result and
 * today's date in msg, because the instance is created during the test.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.utils.CalendarUtil;

import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The signature fields of the forms: a user's name by login, and the creator and start of a
 * project's workflow or of its acceptance-check step.
 */
public class WorkflowQzActionTest extends BuildlandTestCase {

    public void testSignatureNamesAndTimes() throws Exception {
        // MERGE ... KEY inserts or replaces by key, so the seed rows do not clash on a rerun
        // against a database that already holds them.
        new JdbcTemplate(bean(DataSource.class)).update("MERGE INTO PF_WORKFLOW_DEFINITION (WORKFLOW_DEFINITION_ID, WORKFLOW_NAME)"
                + " KEY (WORKFLOW_DEFINITION_ID) VALUES ('qz-def', '资质审批')");
        // The acceptance-check lookup is expected to find this step, so the definition carries it
        // as its first activity.
        new JdbcTemplate(bean(DataSource.class)).update("MERGE INTO PF_ACTIVITY_DEFINITION (ACTIVITY_DEFINITION_ID,"
                + " WORKFLOW_DEFINITION_ID, ACTIVITY_NAME, ACTIVITY_ORDER) KEY (ACTIVITY_DEFINITION_ID) VALUES ('qz-1', 'qz-def', '是否受理审查', 1)");
        PfWorkFlowInstanceVo vo = new PfWorkFlowInstanceVo();
        vo.setWorkflowDefinitionId("qz-def");
        vo.setWorkflowIntanceId("qz-p");
        vo.setProId("qz-p");
        bean(WorkFlowCoreService.class).createWorkFlowInstance(vo, "1");
        // The instance was just started, so its start date is expected to be the current date
        // string.
        String today = CalendarUtil.getCurStrDate();
        String expected = "{\"result\":\"管理员\",\"msg\":\"" + today + "\"}";
        assertEquals("{\"result\":\"true\",\"msg\":\"管理员\"}", post("/workflow-qz!workflowGetName.action", "username", "admin"));
        assertEquals(expected, post("/workflow-qz!getWorkflowInfo.action", "proid", "qz-p"));
        assertEquals(expected, post("/workflow-qz!getCssfslscInfo.action", "proid", "qz-p"));
        assertEquals(expected, post("/workflow-qz!getCurUserInfo.action", "username", "admin"));
        // A project with no instance answers empty strings in both fields rather than an error.
        assertEquals("{\"result\":\"\",\"msg\":\"\"}", post("/workflow-qz!workflowGetTime.action", "proid", "qz-none"));
        // Without a username the name lookup answers false with an empty message.
        assertEquals("{\"result\":\"false\",\"msg\":\"\"}", post("/workflow-qz!workflowGetName.action"));
    }
}
