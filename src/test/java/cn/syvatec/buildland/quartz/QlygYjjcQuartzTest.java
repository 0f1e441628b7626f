/*
 * Seeds a workflow definition with one step, 受理, that has time limit "1". It then creates two
 * instances through the platform service. yj-late's step start is moved five days back and an
 * sltzs file event is run for it. The qlygYjjcJob is fired through the Quartz scheduler, and the
 * test waits for the anomaly table before asserting one anomaly type per instance.
 */
package cn.syvatec.buildland.quartz;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.utils.BuildlandConstants.QlygYjjcYclx;

import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;

import javax.sql.DataSource;

import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The scheduled early-warning scan, fired through the program's scheduler: an acceptance step with
 * no acceptance file is a content anomaly (NRYC), one past its time limit a time anomaly (SXYC).
 */
public class QlygYjjcQuartzTest extends BuildlandTestCase {

    private static final String WFD = "1063371C5E2F4A139C176E66B1669005";

    public void testScanRecordsAnomalies() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(bean(DataSource.class));
        // MERGE with KEY inserts or updates by id, so the row is there whatever the seed scripts
        // already hold.
        jdbc.update("MERGE INTO PF_WORKFLOW_DEFINITION (WORKFLOW_DEFINITION_ID, WORKFLOW_NAME) KEY (WORKFLOW_DEFINITION_ID)"
                + " VALUES (?, '测绘资质')", WFD);
        jdbc.update("MERGE INTO PF_ACTIVITY_DEFINITION (ACTIVITY_DEFINITION_ID, WORKFLOW_DEFINITION_ID, ACTIVITY_NAME,"
                + " ACTIVITY_ORDER, TIME_LIMIT) KEY (ACTIVITY_DEFINITION_ID) VALUES ('yj-1', ?, '受理', 1, '1')", WFD);
        newInstance("yj-nofile");
        newInstance("yj-late");
        // Moving only yj-late five days back puts it past the step's limit of "1".
        jdbc.update("UPDATE PF_ACTIVITY SET BEGIN_TIME = DATEADD('DAY', -5, BEGIN_TIME) WHERE WORKFLOW_INSTANCE_ID = 'yj-late'");
        // Only yj-late gets the file event, so yj-nofile is the one left without an acceptance
        // file.
        run("/workflow-event-qlyg.action", "proid", "yj-late", "fileType", "sltzs");

        Scheduler scheduler = bean(Scheduler.class);
        // triggerJob only schedules the job, which runs on a scheduler thread, hence the wait
        // below.
        scheduler.triggerJob(JobKey.jobKey("qlygYjjcJob"));
        String sql = "SELECT YCLX FROM QLYG_YJJC_YCGL WHERE WORKFLOW_INSTANCE_ID = ?";
        // The loop polls up to 100 times at 100 ms, about ten seconds, until yj-late has a row.
        for (int i = 0; i < 100 && jdbc.queryForList(sql, String.class, "yj-late").isEmpty(); i++) {
            Thread.sleep(100);
        }
        // Comparing the whole list also proves each instance got exactly one anomaly row.
        assertEquals("[" + QlygYjjcYclx.NRYC + "]", jdbc.queryForList(sql, String.class, "yj-nofile").toString());
        assertEquals("[" + QlygYjjcYclx.SXYC + "]", jdbc.queryForList(sql, String.class, "yj-late").toString());
    }

    private void newInstance(String proid) {
        PfWorkFlowInstanceVo vo = new PfWorkFlowInstanceVo();
        vo.setWorkflowDefinitionId(WFD);
        vo.setWorkflowIntanceId(proid);
        vo.setProId(proid);
        bean(WorkFlowCoreService.class).createWorkFlowInstance(vo, "1");
    }
}
