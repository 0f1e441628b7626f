/*
 * Mutable bean with plain state and no logic. It is neither a JPA entity nor Serializable, so no
 * mapping persists it, and Java serialization of it throws NotSerializableException. Its property
 * names are lower-case single words such as projectid and projectname, so request binding and page
 * expressions must spell them exactly that way.
 */
package cn.syvatec.buildland.entity;

import java.util.Date;

/**
 * A project about to be started in a workflow: what the new-task page shows (business and
 * workflow names, time limit, applicant) and what it posts back (id, name, remark, definition id).
 * It is not stored; the workflow instance created from it is.
 */
public class Project {
    private String projectid;
    private String projectname;
    private String projectvalue;
    private String wdid;
    private String businessName;
    private String workFlowName;
    private String proselect;
    private String remark;
    /**
     * timeLimit is a primitive int, so an unset value reads as 0 rather than null. Code that needs
     * to tell "no limit given" apart from zero cannot do it from this field alone.
     */
    private int timeLimit;
    /**
     * createTime is held by reference, so the caller's Date and this bean share one object.
     */
    private Date createTime;
    private String userName;
    private String organName;

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public String getProjectvalue() {
        return projectvalue;
    }

    public void setProjectvalue(String projectvalue) {
        this.projectvalue = projectvalue;
    }

    public String getWdid() {
        return wdid;
    }

    public void setWdid(String wdid) {
        this.wdid = wdid;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getWorkFlowName() {
        return workFlowName;
    }

    public void setWorkFlowName(String workFlowName) {
        this.workFlowName = workFlowName;
    }

    public String getProselect() {
        return proselect;
    }

    public void setProselect(String proselect) {
        this.proselect = proselect;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }
}
