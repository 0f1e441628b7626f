// Stand-in for the host platform's service of related workflow instances (an instance and the
// instances it belongs to).
package com.gtis.plat.service;

import com.gtis.plat.vo.PfWorkFlowInstanceVo;

import java.util.List;

public interface SysWorkFlowInstanceRelService {

    /** The instances that the given instance belongs to. */
    List<PfWorkFlowInstanceVo> getWorkFlowRelList(String workflowInstanceId);
}
