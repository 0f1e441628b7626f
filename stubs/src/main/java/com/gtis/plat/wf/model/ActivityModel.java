// Stand-in for the host platform's activity of a workflow definition: its id, name and split type
// ("XOR": go on along one of the following activities, "AND": along all of them).
package com.gtis.plat.wf.model;

public class ActivityModel {

    private String activityDefinitionId;
    private String activityName;
    private String splitType;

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

    public String getSplitType() {
        return splitType;
    }

    public void setSplitType(String splitType) {
        this.splitType = splitType;
    }
}
