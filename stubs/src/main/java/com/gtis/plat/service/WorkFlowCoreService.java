// Stand-in for the host platform's workflow engine: starting, posting, pausing, finishing and
// deleting workflow instances.
package com.gtis.plat.service;

import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.wf.WorkFlowInfo;

public interface WorkFlowCoreService {

    /** Creates the instance and a task for the user on the definition's first activity. */
    WorkFlowInfo createWorkFlowInstance(PfWorkFlowInstanceVo instanceVo, String userId);

    /** Where the task can go: the instance, the task's activity and the activities that follow it. */
    WorkFlowInfo getWorkFlowTurnInfo(String userId, String taskId);

    /** Ends the task and starts the activities of info's transition for the user. */
    void postWorkFlow(String userId, String taskId, WorkFlowInfo info);

    void finishWorkFlow(String workflowInstanceId);

    void deleteWorkFlowInstance(String userId, String workflowInstanceId);

    /** Pauses the instance on the given tasks (ids separated by commas). */
    void lockWorkFlowInstance(String workflowInstanceId, String taskIds);

    void unLockWorkFlowInstance(String workflowInstanceId);
}
