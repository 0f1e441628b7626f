// Stand-in for the host platform's task: the work of one user on one activity (tables PF_TASK and
// PF_TASK_HISTORY).
package com.gtis.plat.vo;

import java.io.Serializable;
import java.util.Date;

public class PfTaskVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String taskId;
    private String activityId;
    private PfUserVo userVo;
    private Date beginTime;
    private Date finishTime;
    private Date overTime;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public PfUserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(PfUserVo userVo) {
        this.userVo = userVo;
    }

    public Date getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public Date getOverTime() {
        return overTime;
    }

    public void setOverTime(Date overTime) {
        this.overTime = overTime;
    }
}
