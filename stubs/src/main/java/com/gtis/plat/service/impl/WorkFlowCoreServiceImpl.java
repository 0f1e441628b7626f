// Stand-in for the host platform's workflow engine. It is no engine: an instance walks its
// definition's activities (PF_ACTIVITY_DEFINITION) in their order, each step is an activity row
// with one task for the user who posts to it, and the instance finishes when a task is posted with
// no activity after it.
package com.gtis.plat.service.impl;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.plat.service.SysCalendarService;
import com.gtis.plat.service.SysTaskService;
import com.gtis.plat.service.SysWorkFlowInstanceService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfActivityVo;
import com.gtis.plat.vo.PfTaskVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.wf.WorkFlowInfo;
import com.gtis.plat.wf.model.ActivityModel;
import com.gtis.plat.wf.model.TransInfo;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Component;

@Component("WorkFlowCoreService")
public class WorkFlowCoreServiceImpl extends PlatformJdbcSupport implements WorkFlowCoreService {

    static final int RUNNING = 1;
    static final int FINISHED = 2;
    static final int LOCKED = 3;

    private static final String DEFINE_SQL = "SELECT * FROM PF_ACTIVITY_DEFINITION";

    private static final RowMapper<ActivityModel> MODEL = (rs, i) -> {
        ActivityModel model = new ActivityModel();
        model.setActivityDefinitionId(rs.getString("ACTIVITY_DEFINITION_ID"));
        model.setActivityName(rs.getString("ACTIVITY_NAME"));
        model.setSplitType(rs.getString("SPLIT_TYPE"));
        return model;
    };

    @Autowired
    private SysWorkFlowInstanceService instanceService;
    @Autowired
    private SysTaskService taskService;
    @Autowired
    private SysCalendarService calendarService;

    public WorkFlowInfo createWorkFlowInstance(PfWorkFlowInstanceVo instanceVo, String userId) {
        String defineId = instanceVo.getWorkflowDefinitionId();
        if (jdbc.queryForObject("SELECT COUNT(*) FROM PF_WORKFLOW_DEFINITION WHERE WORKFLOW_DEFINITION_ID = ?",
                Integer.class, defineId) == 0) {
            throw new IllegalArgumentException("no workflow definition " + defineId);
        }
        if (StringUtils.isBlank(instanceVo.getWorkflowIntanceId())) {
            instanceVo.setWorkflowIntanceId(UUIDGenerator.generate());
        }
        if (instanceVo.getCreateTime() == null) {
            instanceVo.setCreateTime(new Date());
        }
        if (StringUtils.isBlank(instanceVo.getCreateUser())) {
            instanceVo.setCreateUser(userId);
        }
        if (instanceVo.getWorkflowState() == 0) {
            instanceVo.setWorkflowState(RUNNING);
        }
        jdbc.update("INSERT INTO PF_WORKFLOW_INSTANCE (WORKFLOW_INSTANCE_ID, WORKFLOW_INSTANCE_NAME, WORKFLOW_DEFINITION_ID,"
                + " PRO_ID, CREATE_USER, CREATE_TIME, TIME_LIMIT, OVER_TIME, PRIORITY, REMARK, WORKFLOW_STATE, DISTRICT)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", instanceVo.getWorkflowIntanceId(),
                instanceVo.getWorkflowIntanceName(), defineId, instanceVo.getProId(), instanceVo.getCreateUser(),
                instanceVo.getCreateTime(), instanceVo.getTimeLimit(),
                calendarService.getOverTime(instanceVo.getCreateTime(), instanceVo.getTimeLimit()),
                instanceVo.getPriority(), instanceVo.getRemark(), instanceVo.getWorkflowState(), instanceVo.getDistrict());
        WorkFlowInfo info = new WorkFlowInfo();
        info.setWorkFlowIntanceVo(instanceVo);
        ActivityModel first = first(jdbc.query(DEFINE_SQL + " WHERE WORKFLOW_DEFINITION_ID = ? ORDER BY ACTIVITY_ORDER",
                MODEL, defineId));
        if (first != null) {
            info.setSourceActivity(startActivity(instanceVo.getWorkflowIntanceId(), first, null, userId, info));
        }
        return info;
    }

    public WorkFlowInfo getWorkFlowTurnInfo(String userId, String taskId) {
        String instanceId = openTaskInstance(taskId);
        PfActivityVo activity = taskService.getActivity(taskService.getTask(taskId).getActivityId());
        WorkFlowInfo info = new WorkFlowInfo();
        info.setWorkFlowIntanceVo(instanceService.getWorkflowInstance(instanceId));
        info.setSourceActivity(activity);
        TransInfo transInfo = new TransInfo();
        transInfo.setTranActivitys(jdbc.query(DEFINE_SQL + " d WHERE d.WORKFLOW_DEFINITION_ID = ? AND d.ACTIVITY_ORDER ="
                + " (SELECT MIN(n.ACTIVITY_ORDER) FROM PF_ACTIVITY_DEFINITION n, PF_ACTIVITY_DEFINITION c"
                + " WHERE c.ACTIVITY_DEFINITION_ID = ? AND n.WORKFLOW_DEFINITION_ID = c.WORKFLOW_DEFINITION_ID"
                + " AND n.ACTIVITY_ORDER > c.ACTIVITY_ORDER) ORDER BY d.ACTIVITY_DEFINITION_ID",
                MODEL, info.getWorkFlowIntanceVo().getWorkflowDefinitionId(), activity.getActivityDefinitionId()));
        info.setTransInfo(transInfo);
        return info;
    }

    public void postWorkFlow(String userId, String taskId, WorkFlowInfo info) {
        String instanceId = openTaskInstance(taskId);
        String activityId = taskService.getTask(taskId).getActivityId();
        Date now = new Date();
        finishTasks("TASK_ID", taskId, now);
        jdbc.update("UPDATE PF_ACTIVITY SET FINISH_TIME = ? WHERE ACTIVITY_ID = ? AND NOT EXISTS"
                + " (SELECT 1 FROM PF_TASK WHERE ACTIVITY_ID = ?)", now, activityId, activityId);
        List<ActivityModel> targets = info.getTransInfo().getTranActivitys();
        if (targets.isEmpty()) {
            finishWorkFlow(instanceId);
        }
        for (ActivityModel target : targets) {
            startActivity(instanceId, target, activityId, userId, info);
        }
    }

    public void finishWorkFlow(String workflowInstanceId) {
        Date now = new Date();
        finishTasks("WORKFLOW_INSTANCE_ID", workflowInstanceId, now);
        jdbc.update("UPDATE PF_ACTIVITY SET FINISH_TIME = ? WHERE WORKFLOW_INSTANCE_ID = ? AND FINISH_TIME IS NULL",
                now, workflowInstanceId);
        jdbc.update("UPDATE PF_WORKFLOW_INSTANCE SET WORKFLOW_STATE = ?, FINISH_TIME = ? WHERE WORKFLOW_INSTANCE_ID = ?",
                FINISHED, now, workflowInstanceId);
    }

    public void deleteWorkFlowInstance(String userId, String workflowInstanceId) {
        for (String table : new String[] {"PF_TASK", "PF_TASK_HISTORY", "PF_ACTIVITY", "PF_WORKFLOW_POST",
                "PF_WORKFLOW_INSTANCE_REL", "PF_WORKFLOW_INSTANCE"}) {
            jdbc.update("DELETE FROM " + table + " WHERE WORKFLOW_INSTANCE_ID = ?", workflowInstanceId);
        }
        jdbc.update("DELETE FROM PF_WORKFLOW_INSTANCE_REL WHERE REL_WORKFLOW_INSTANCE_ID = ?", workflowInstanceId);
    }

    public void lockWorkFlowInstance(String workflowInstanceId, String taskIds) {
        setState(workflowInstanceId, LOCKED);
        for (String taskId : StringUtils.split(StringUtils.defaultString(taskIds), ",")) {
            jdbc.update("INSERT INTO PF_WORKFLOW_POST (POST_ID, WORKFLOW_INSTANCE_ID, TASK_ID, POST_DATE) VALUES (?, ?, ?, ?)",
                    UUIDGenerator.generate(), workflowInstanceId, taskId.trim(), new Date());
        }
    }

    public void unLockWorkFlowInstance(String workflowInstanceId) {
        setState(workflowInstanceId, RUNNING);
    }

    private void setState(String workflowInstanceId, int state) {
        jdbc.update("UPDATE PF_WORKFLOW_INSTANCE SET WORKFLOW_STATE = ? WHERE WORKFLOW_INSTANCE_ID = ?",
                state, workflowInstanceId);
    }

    /** The instance of an open task; a task that is done or unknown cannot be posted. */
    private String openTaskInstance(String taskId) {
        List<String> ids = jdbc.queryForList("SELECT WORKFLOW_INSTANCE_ID FROM PF_TASK WHERE TASK_ID = ?",
                String.class, taskId);
        if (ids.isEmpty()) {
            throw new IllegalStateException("no open task " + taskId);
        }
        return ids.get(0);
    }

    /** Moves the open tasks whose column has the value to the history, done at the given time. */
    private void finishTasks(String column, String value, Date now) {
        jdbc.update("INSERT INTO PF_TASK_HISTORY (TASK_ID, ACTIVITY_ID, WORKFLOW_INSTANCE_ID, USER_ID, BEGIN_TIME,"
                + " FINISH_TIME, OVER_TIME) SELECT TASK_ID, ACTIVITY_ID, WORKFLOW_INSTANCE_ID, USER_ID, BEGIN_TIME, ?,"
                + " OVER_TIME FROM PF_TASK WHERE " + column + " = ?", now, value);
        jdbc.update("DELETE FROM PF_TASK WHERE " + column + " = ?", value);
    }

    /** Starts the activity with a task for the user, and adds the task to info's target tasks. */
    private PfActivityVo startActivity(String instanceId, ActivityModel model, String beforeActivityId, String userId,
                                       WorkFlowInfo info) {
        Date now = new Date();
        String timeLimit = jdbc.queryForObject("SELECT TIME_LIMIT FROM PF_ACTIVITY_DEFINITION WHERE ACTIVITY_DEFINITION_ID = ?",
                String.class, model.getActivityDefinitionId());
        String activityId = UUIDGenerator.generate();
        jdbc.update("INSERT INTO PF_ACTIVITY (ACTIVITY_ID, WORKFLOW_INSTANCE_ID, ACTIVITY_DEFINITION_ID, ACTIVITY_NAME,"
                + " BEFORE_ACTIVITY_ID, BEGIN_TIME, TIME_LIMIT) VALUES (?, ?, ?, ?, ?, ?, ?)", activityId, instanceId,
                model.getActivityDefinitionId(), model.getActivityName(), beforeActivityId, now, timeLimit);
        String taskId = UUIDGenerator.generate();
        jdbc.update("INSERT INTO PF_TASK (TASK_ID, ACTIVITY_ID, WORKFLOW_INSTANCE_ID, USER_ID, BEGIN_TIME, OVER_TIME)"
                + " VALUES (?, ?, ?, ?, ?, ?)", taskId, activityId, instanceId, userId, now,
                calendarService.getOverTime(now, timeLimit));
        PfTaskVo task = taskService.getTask(taskId);
        info.getTargetTasks().add(task);
        return taskService.getActivity(activityId);
    }
}
