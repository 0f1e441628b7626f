// Stand-in for the host platform's service of workflow pauses, over PF_WORKFLOW_POST (rows are
// added by WorkFlowCoreService.lockWorkFlowInstance).
package com.gtis.plat.service.impl;

import com.gtis.plat.service.SysWorkFlowPostService;
import com.gtis.plat.vo.PfWorkFlowPostVo;

import java.util.List;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Component;

@Component("SysWorkFlowPostService")
public class SysWorkFlowPostServiceImpl extends PlatformJdbcSupport implements SysWorkFlowPostService {

    private static final RowMapper<PfWorkFlowPostVo> POST = (rs, i) -> {
        PfWorkFlowPostVo vo = new PfWorkFlowPostVo();
        vo.setPostId(rs.getString("POST_ID"));
        vo.setWorkflowIntanceId(rs.getString("WORKFLOW_INSTANCE_ID"));
        vo.setTaskId(rs.getString("TASK_ID"));
        vo.setPostDate(rs.getTimestamp("POST_DATE"));
        vo.setUnPostDate(rs.getTimestamp("UN_POST_DATE"));
        return vo;
    };

    public List<PfWorkFlowPostVo> getPostByInstance(String workflowInstanceId) {
        return jdbc.query("SELECT * FROM PF_WORKFLOW_POST WHERE WORKFLOW_INSTANCE_ID = ? ORDER BY POST_DATE",
                POST, workflowInstanceId);
    }

    public List<PfWorkFlowPostVo> getPostByTask(String taskId) {
        return jdbc.query("SELECT * FROM PF_WORKFLOW_POST WHERE TASK_ID = ? ORDER BY POST_DATE DESC", POST, taskId);
    }

    public void updatePost(PfWorkFlowPostVo postVo) {
        jdbc.update("UPDATE PF_WORKFLOW_POST SET POST_DATE = ?, UN_POST_DATE = ? WHERE POST_ID = ?",
                postVo.getPostDate(), postVo.getUnPostDate(), postVo.getPostId());
    }
}
