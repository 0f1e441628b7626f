// Stand-in for the host platform's task service: the activities of workflow instances and their
// open and finished tasks.
package com.gtis.plat.service;

import com.gtis.plat.vo.PfActivityVo;
import com.gtis.plat.vo.PfTaskVo;

import java.util.Date;
import java.util.List;

public interface SysTaskService {

    /** An open task, or a finished one when no open task has the id. */
    PfTaskVo getTask(String taskId);

    PfActivityVo getActivity(String activityId);

    List<PfActivityVo> getWorkFlowInstanceAllActivityList(String workflowInstanceId);

    /** The activities that were started from the given one. */
    List<PfActivityVo> getActivityByBefore(String activityId);

    List<PfTaskVo> getTaskListByActivity(String activityId);

    List<PfTaskVo> getHistoryTaskListByActivity(String activityId);

    List<PfTaskVo> getTaskListByInstance(String workflowInstanceId);

    List<PfTaskVo> getHistoryTaskListByInstance(String workflowInstanceId);

    void updateTaskOverTime(String taskId, Date overTime);

    void updateTaskHistoryOverTime(String taskId, Date overTime);
}
