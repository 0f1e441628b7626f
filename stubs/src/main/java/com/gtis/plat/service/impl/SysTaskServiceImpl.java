// Stand-in for the host platform's task service, over PF_ACTIVITY, PF_TASK and PF_TASK_HISTORY.
package com.gtis.plat.service.impl;

import com.gtis.plat.service.SysTaskService;
import com.gtis.plat.vo.PfActivityVo;
import com.gtis.plat.vo.PfTaskVo;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Component;

@Component("TaskService")
public class SysTaskServiceImpl extends PlatformJdbcSupport implements SysTaskService {

    private static final String OPEN = String.format(TASK_SQL, "PF_TASK");
    private static final String DONE = String.format(TASK_SQL, "PF_TASK_HISTORY");

    public PfTaskVo getTask(String taskId) {
        PfTaskVo task = first(jdbc.query(OPEN + " WHERE t.TASK_ID = ?", TASK, taskId));
        return task != null ? task : first(jdbc.query(DONE + " WHERE t.TASK_ID = ?", TASK, taskId));
    }

    public PfActivityVo getActivity(String activityId) {
        return first(jdbc.query(ACTIVITY_SQL + " WHERE a.ACTIVITY_ID = ?", ACTIVITY, activityId));
    }

    public List<PfActivityVo> getWorkFlowInstanceAllActivityList(String workflowInstanceId) {
        return jdbc.query(ACTIVITY_SQL + " WHERE a.WORKFLOW_INSTANCE_ID = ? ORDER BY a.BEGIN_TIME", ACTIVITY,
                workflowInstanceId);
    }

    public List<PfActivityVo> getActivityByBefore(String activityId) {
        return jdbc.query(ACTIVITY_SQL + " WHERE a.BEFORE_ACTIVITY_ID = ? ORDER BY a.BEGIN_TIME", ACTIVITY, activityId);
    }

    public List<PfTaskVo> getTaskListByActivity(String activityId) {
        return jdbc.query(OPEN + " WHERE t.ACTIVITY_ID = ? ORDER BY t.BEGIN_TIME", TASK, activityId);
    }

    public List<PfTaskVo> getHistoryTaskListByActivity(String activityId) {
        return jdbc.query(DONE + " WHERE t.ACTIVITY_ID = ? ORDER BY t.FINISH_TIME", TASK, activityId);
    }

    public List<PfTaskVo> getTaskListByInstance(String workflowInstanceId) {
        return jdbc.query(OPEN + " WHERE t.WORKFLOW_INSTANCE_ID = ? ORDER BY t.BEGIN_TIME", TASK, workflowInstanceId);
    }

    public List<PfTaskVo> getHistoryTaskListByInstance(String workflowInstanceId) {
        return jdbc.query(DONE + " WHERE t.WORKFLOW_INSTANCE_ID = ? ORDER BY t.FINISH_TIME", TASK, workflowInstanceId);
    }

    public void updateTaskOverTime(String taskId, Date overTime) {
        jdbc.update("UPDATE PF_TASK SET OVER_TIME = ? WHERE TASK_ID = ?", overTime, taskId);
    }

    public void updateTaskHistoryOverTime(String taskId, Date overTime) {
        jdbc.update("UPDATE PF_TASK_HISTORY SET OVER_TIME = ? WHERE TASK_ID = ?", overTime, taskId);
    }
}
