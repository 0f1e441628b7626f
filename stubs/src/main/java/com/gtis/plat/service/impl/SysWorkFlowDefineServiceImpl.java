// Stand-in for the host platform's workflow definition service, over PF_WORKFLOW_DEFINITION and
// PF_BUSINESS.
package com.gtis.plat.service.impl;

import com.gtis.plat.service.SysWorkFlowDefineService;
import com.gtis.plat.vo.PfBusinessVo;
import com.gtis.plat.vo.PfWorkFlowDefineVo;

import java.util.List;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Component;

@Component("SysWorkFlowDefineService")
public class SysWorkFlowDefineServiceImpl extends PlatformJdbcSupport implements SysWorkFlowDefineService {

    private static final String DEFINE_SQL = "SELECT * FROM PF_WORKFLOW_DEFINITION";

    private static final RowMapper<PfWorkFlowDefineVo> DEFINE = (rs, i) -> {
        PfWorkFlowDefineVo vo = new PfWorkFlowDefineVo();
        vo.setWorkflowDefinitionId(rs.getString("WORKFLOW_DEFINITION_ID"));
        vo.setWorkflowName(rs.getString("WORKFLOW_NAME"));
        vo.setBusinessId(rs.getString("BUSINESS_ID"));
        vo.setTimeLimit(rs.getString("TIME_LIMIT"));
        return vo;
    };

    public PfWorkFlowDefineVo getWorkFlowDefine(String workflowDefinitionId) {
        return first(jdbc.query(DEFINE_SQL + " WHERE WORKFLOW_DEFINITION_ID = ?", DEFINE, workflowDefinitionId));
    }

    public List<PfWorkFlowDefineVo> getWorkFlowDefineList() {
        return jdbc.query(DEFINE_SQL + " ORDER BY WORKFLOW_NAME", DEFINE);
    }

    public PfBusinessVo getBusiness(String businessId) {
        return first(jdbc.query("SELECT BUSINESS_ID, BUSINESS_NAME FROM PF_BUSINESS WHERE BUSINESS_ID = ?", (rs, i) -> {
            PfBusinessVo vo = new PfBusinessVo();
            vo.setBusinessId(rs.getString("BUSINESS_ID"));
            vo.setBusinessName(rs.getString("BUSINESS_NAME"));
            return vo;
        }, businessId));
    }
}
