// Stand-in for the host platform's service of related workflow instances, over
// PF_WORKFLOW_INSTANCE_REL.
package com.gtis.plat.service.impl;

import com.gtis.plat.service.SysWorkFlowInstanceRelService;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("SysWorkFlowInstanceRelService")
public class SysWorkFlowInstanceRelServiceImpl extends PlatformJdbcSupport implements SysWorkFlowInstanceRelService {

    public List<PfWorkFlowInstanceVo> getWorkFlowRelList(String workflowInstanceId) {
        return jdbc.query(INSTANCE_SQL + " JOIN PF_WORKFLOW_INSTANCE_REL r ON r.REL_WORKFLOW_INSTANCE_ID = i.WORKFLOW_INSTANCE_ID"
                + " WHERE r.WORKFLOW_INSTANCE_ID = ? ORDER BY i.CREATE_TIME", INSTANCE, workflowInstanceId);
    }
}
