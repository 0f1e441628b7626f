/*
 * Tests the start of a new land consolidation project through the new-task action with workflow
 * definition tdzz. It checks the form values that NewProject fills in, and that create writes the
 * ledger record and the workflow remark only once for a given instance id. It also checks that
 * createCustom reports success in its message and writes nothing when the workflow is unknown.
 */
package cn.syvatec.buildland.web.action.tdzz;

import cn.syvatec.buildland.entity.TdzzZttz;

/** A new consolidation project: the 土地整治项目 workflow starts and the ledger record is written once. */
public class TdzzNewtaskActionTest extends TdzzTestCase {

    private static final String NS = "/tdzz/tdzz-newtask";

    public void testNewProjectFormAndCreate() throws Exception {
        TdzzNewtaskAction form = (TdzzNewtaskAction) run(NS + "!NewProject.action", "wdid", "tdzz");
        assertEquals("土地整治:土地整治项目:30:管理员", form.getBusinessName() + ":" + form.getWorkFlowName() + ":" + form.getTimeLimit()
                + ":" + form.getUserName());
        // NewProject generates a 32-character instance id. create below uses its own id, nt-1,
        // instead.
        assertEquals(32, form.getWorkflowIntanceId().length());
        String[] params = {"wdid", "tdzz", "workflowIntanceId", "nt-1", "instanceName", "新建项目", "lxXmlx", "整理"};
        // The record takes the instance id as its key and the posted name and type. The instance
        // REMARK is set to "name:type".
        assertNotNull(((TdzzNewtaskAction) run(NS + "!create.action", params)).getTaskId());
        assertEquals("新建项目:整理", dao().getById(TdzzZttz.class, "nt-1").getLxXmmc() + ":" + dao().getById(TdzzZttz.class, "nt-1").getLxXmlx());
        assertEquals("新建项目:整理", column("select REMARK from PF_WORKFLOW_INSTANCE where WORKFLOW_INSTANCE_ID = 'nt-1'").get(0));
        // A second create with the same instance id gives no task id.
        assertNull(((TdzzNewtaskAction) run(NS + "!create.action", params)).getTaskId());
    }

    public void testCreateCustomReportsInItsMessage() throws Exception {
        TdzzNewtaskAction action = (TdzzNewtaskAction) run(NS + "!createCustom.action", "wdid", "tdzz", "instanceName", "自定义项目", "lxXmlx", "复垦");
        assertEquals("ok", action.getMessage());
        assertNotNull(action.getTaskId());
        assertEquals(1, column("select ID from TDZZ_ZTTZ_XM where LX_XMMC = '自定义项目' and LX_XMLX = '复垦'").size());
        // An unknown wdid gives a message other than "ok", and no record with that name is
        // written.
        assertFalse("ok".equals(((TdzzNewtaskAction) run(NS + "!createCustom.action", "wdid", "none", "instanceName", "无流程")).getMessage()));
        assertEquals(0, column("select ID from TDZZ_ZTTZ_XM where LX_XMMC = '无流程'").size());
    }
}
