// Stand-in for the host platform's workflow definition, table PF_WORKFLOW_DEFINITION.
package com.gtis.plat.vo;

import java.io.Serializable;

public class PfWorkFlowDefineVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String workflowDefinitionId;
    private String workflowName;
    private String businessId;
    private String timeLimit;

    public String getWorkflowDefinitionId() {
        return workflowDefinitionId;
    }

    public void setWorkflowDefinitionId(String workflowDefinitionId) {
        this.workflowDefinitionId = workflowDefinitionId;
    }

    public String getWorkflowName() {
        return workflowName;
    }

    public void setWorkflowName(String workflowName) {
        this.workflowName = workflowName;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }
}
