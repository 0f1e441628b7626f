// Stand-in for the host platform's service of workflow pauses.
package com.gtis.plat.service;

import com.gtis.plat.vo.PfWorkFlowPostVo;

import java.util.List;

public interface SysWorkFlowPostService {

    List<PfWorkFlowPostVo> getPostByInstance(String workflowInstanceId);

    List<PfWorkFlowPostVo> getPostByTask(String taskId);

    void updatePost(PfWorkFlowPostVo postVo);
}
