// Stand-in for the host platform's workflow definition service.
package com.gtis.plat.service;

import com.gtis.plat.vo.PfBusinessVo;
import com.gtis.plat.vo.PfWorkFlowDefineVo;

import java.util.List;

public interface SysWorkFlowDefineService {

    PfWorkFlowDefineVo getWorkFlowDefine(String workflowDefinitionId);

    List<PfWorkFlowDefineVo> getWorkFlowDefineList();

    PfBusinessVo getBusiness(String businessId);
}
