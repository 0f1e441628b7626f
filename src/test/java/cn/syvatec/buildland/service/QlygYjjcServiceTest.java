/*
 * Seeds a workflow definition with three ordered activities, moves one instance past its first two
 * steps, backdates the third step and puts one paper in the instance's file-centre folder. It then
 * runs QlygYjjcService.initQlygYjjcYcgl and reads back what was recorded for that instance. Each
 * record's activity id is looked up in PF_ACTIVITY so the records can be keyed by activity name. A
 * second scan is expected to add nothing. The definition row, activity rows and instance share
 * WFD, so the instance must exist before its activity can be backdated or its folder made.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.entity.QlygYjjcYcgl;
import cn.syvatec.buildland.utils.BuildlandConstants.QlygYjjcYclx;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.service.FileService;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.wf.WorkFlowInfo;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The early-warning scan of running workflows of the watched definitions.
 */
public class QlygYjjcServiceTest extends BuildlandTestCase {

    /**
     * Workflow definition id shared by the definition row, the three activity rows and the created
     * instance; MERGE with KEY on it updates an existing row instead of failing on a rerun.
     */
    private static final String WFD = "1063371C5E2F4A139C176E66B1669005";

    public void testScanRecordsMissingFileAndOverdueActivityOnce() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(bean(DataSource.class));
        jdbc.update("MERGE INTO PF_WORKFLOW_DEFINITION (WORKFLOW_DEFINITION_ID, WORKFLOW_NAME) KEY (WORKFLOW_DEFINITION_ID)"
                + " VALUES (?, '预警')", WFD);
        // Each pair is an activity name and its TIME_LIMIT; only the third has 1, which the
        // backdated BEGIN_TIME later exceeds.
        String[][] steps = {{"受理", "1000"}, {"补齐补正", "1000"}, {"审核", "1"}};
        for (int i = 0; i < steps.length; i++) {
            // Activity ids yj-0 to yj-2 and ACTIVITY_ORDER 1 to 3 follow the array index, so the
            // steps run in this order.
            jdbc.update("MERGE INTO PF_ACTIVITY_DEFINITION (ACTIVITY_DEFINITION_ID, WORKFLOW_DEFINITION_ID, ACTIVITY_NAME,"
                    + " ACTIVITY_ORDER, TIME_LIMIT) KEY (ACTIVITY_DEFINITION_ID) VALUES (?, ?, ?, ?, ?)",
                    "yj-" + i, WFD, steps[i][0], i + 1, steps[i][1]);
        }
        WorkFlowCoreService core = bean(WorkFlowCoreService.class);
        PfWorkFlowInstanceVo instance = new PfWorkFlowInstanceVo();
        instance.setWorkflowDefinitionId(WFD);
        WorkFlowInfo info = core.createWorkFlowInstance(instance, "1");
        // Each pass takes the task id from the latest info, fetches that task's turn info and
        // posts it, so two passes carry the instance past the first two activities.
        for (int i = 0; i < 2; i++) {
            String taskId = info.getTargetTasks().get(0).getTaskId();
            info = core.getWorkFlowTurnInfo("1", taskId);
            core.postWorkFlow("1", taskId, info);
        }
        // The id is read from the vo after creation, so the test relies on createWorkFlowInstance
        // filling it in.
        String wfId = instance.getWorkflowIntanceId();
        // the review began a month ago, so its one-day limit is past
        jdbc.update("UPDATE PF_ACTIVITY SET BEGIN_TIME = ? WHERE WORKFLOW_INSTANCE_ID = ? AND ACTIVITY_NAME = '审核'",
                new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000), wfId);
        // the acceptance paper is in the instance's folder, the supplement paper is not
        NodeService nodes = bean(NodeService.class);
        Node folder = nodes.getNode(nodes.getWorkSpace("WORK_FLOW_STUFF", true).getId(), wfId, true);
        File paper = File.createTempFile("paper", ".txt");
        // The empty temp file is uploaded under the name 受理通知书.txt into the folder named after the
        // instance id.
        bean(FileService.class).uploadFile(paper, folder.getId(), "受理通知书.txt", null, true, false);

        QlygYjjcService service = bean(QlygYjjcService.class);
        // The test expects exactly two records: NRYC for 补齐补正, whose paper is missing, and SXYC
        // for 审核, whose limit has passed; 受理 gets none.
        service.initQlygYjjcYcgl();
        List<QlygYjjcYcgl> found = service.getQlygYjjcYcglByProid(wfId);
        // Maps activity name to record type, since a record carries only the activity id.
        Map<String, String> byActivity = new HashMap<String, String>();
        for (QlygYjjcYcgl ycgl : found) {
            byActivity.put(jdbc.queryForObject("SELECT ACTIVITY_NAME FROM PF_ACTIVITY WHERE ACTIVITY_ID = ?",
                    String.class, ycgl.getActivityId()), ycgl.getYclx());
        }
        assertEquals(2, found.size());
        assertEquals(QlygYjjcYclx.NRYC.toString(), byActivity.get("补齐补正"));
        assertEquals(QlygYjjcYclx.SXYC.toString(), byActivity.get("审核"));

        // A repeated scan must not duplicate records, so the count stays at two.
        service.initQlygYjjcYcgl();
        assertEquals(2, service.getQlygYjjcYcglByProid(wfId).size());
    }
}
