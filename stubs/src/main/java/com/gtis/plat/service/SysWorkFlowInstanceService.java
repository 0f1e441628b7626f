// Stand-in for the host platform's workflow instance service.
package com.gtis.plat.service;

import com.gtis.plat.vo.PfWorkFlowInstanceVo;

import java.util.Date;

public interface SysWorkFlowInstanceService {

    PfWorkFlowInstanceVo getWorkflowInstance(String workflowInstanceId);

    PfWorkFlowInstanceVo getWorkflowInstanceByProId(String proId);

    /** The process of the instance's definition as XML. */
    String getWorkflowInstanceXml(PfWorkFlowInstanceVo instanceVo);

    void updateWorkFlowIntanceName(PfWorkFlowInstanceVo instanceVo);

    void updateWorkFlowInstanceRemark(PfWorkFlowInstanceVo instanceVo);

    void updateWorkFlowIntanceStadus(PfWorkFlowInstanceVo instanceVo);

    void updateWorkFlowIntanceOverTime(String workflowInstanceId, Date overTime);
}
