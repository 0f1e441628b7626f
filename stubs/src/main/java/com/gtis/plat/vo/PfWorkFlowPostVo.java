// Stand-in for the host platform's pause record of a workflow instance (table PF_WORKFLOW_POST):
// the task it was paused on, when it was paused and when it went on again.
package com.gtis.plat.vo;

import java.io.Serializable;
import java.util.Date;

public class PfWorkFlowPostVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String postId;
    private String workflowIntanceId;
    private String taskId;
    private Date postDate;
    private Date unPostDate;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getWorkflowIntanceId() {
        return workflowIntanceId;
    }

    public void setWorkflowIntanceId(String workflowIntanceId) {
        this.workflowIntanceId = workflowIntanceId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Date getPostDate() {
        return postDate;
    }

    public void setPostDate(Date postDate) {
        this.postDate = postDate;
    }

    public Date getUnPostDate() {
        return unPostDate;
    }

    public void setUnPostDate(Date unPostDate) {
        this.unPostDate = unPostDate;
    }
}
