// Stand-in for the host platform's activity: one step of a workflow instance (table PF_ACTIVITY).
package com.gtis.plat.vo;

import java.io.Serializable;
import java.util.Date;

public class PfActivityVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String activityId;
    private String activityDefinitionId;
    private String activityName;
    private Date beginTime;
    private String timeLimit;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityDefinitionId() {
        return activityDefinitionId;
    }

    public void setActivityDefinitionId(String activityDefinitionId) {
        this.activityDefinitionId = activityDefinitionId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public Date getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }
}
