// Stand-in for the host platform's workflow instance service, over PF_WORKFLOW_INSTANCE. The XML
// of an instance is made from its definition's rows in PF_ACTIVITY_DEFINITION.
package com.gtis.plat.service.impl;

import com.gtis.plat.service.SysWorkFlowInstanceService;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.springframework.stereotype.Component;

@Component("SysWorkFlowInstanceService")
public class SysWorkFlowInstanceServiceImpl extends PlatformJdbcSupport implements SysWorkFlowInstanceService {

    public PfWorkFlowInstanceVo getWorkflowInstance(String workflowInstanceId) {
        return first(jdbc.query(INSTANCE_SQL + " WHERE i.WORKFLOW_INSTANCE_ID = ?", INSTANCE, workflowInstanceId));
    }

    public PfWorkFlowInstanceVo getWorkflowInstanceByProId(String proId) {
        return first(jdbc.query(INSTANCE_SQL + " WHERE i.PRO_ID = ? ORDER BY i.CREATE_TIME DESC", INSTANCE, proId));
    }

    /**
     * {@code <WorkflowProcess Id Name><Activities><Activity Id Name Order SplitType/>...}, the
     * activities in their order.
     */
    public String getWorkflowInstanceXml(PfWorkFlowInstanceVo instanceVo) {
        String defineId = instanceVo.getWorkflowDefinitionId();
        Document document = DocumentHelper.createDocument();
        Element process = document.addElement("WorkflowProcess").addAttribute("Id", defineId);
        List<String> names = jdbc.queryForList(
                "SELECT WORKFLOW_NAME FROM PF_WORKFLOW_DEFINITION WHERE WORKFLOW_DEFINITION_ID = ?", String.class, defineId);
        process.addAttribute("Name", names.isEmpty() ? "" : names.get(0));
        Element activities = process.addElement("Activities");
        for (Map<String, Object> row : jdbc.queryForList("SELECT * FROM PF_ACTIVITY_DEFINITION"
                + " WHERE WORKFLOW_DEFINITION_ID = ? ORDER BY ACTIVITY_ORDER", defineId)) {
            activities.addElement("Activity")
                    .addAttribute("Id", (String) row.get("ACTIVITY_DEFINITION_ID"))
                    .addAttribute("Name", (String) row.get("ACTIVITY_NAME"))
                    .addAttribute("Order", String.valueOf(row.get("ACTIVITY_ORDER")))
                    .addAttribute("SplitType", (String) row.get("SPLIT_TYPE"));
        }
        return document.asXML();
    }

    public void updateWorkFlowIntanceName(PfWorkFlowInstanceVo instanceVo) {
        jdbc.update("UPDATE PF_WORKFLOW_INSTANCE SET WORKFLOW_INSTANCE_NAME = ? WHERE WORKFLOW_INSTANCE_ID = ?",
                instanceVo.getWorkflowIntanceName(), instanceVo.getWorkflowIntanceId());
    }

    public void updateWorkFlowInstanceRemark(PfWorkFlowInstanceVo instanceVo) {
        jdbc.update("UPDATE PF_WORKFLOW_INSTANCE SET REMARK = ? WHERE WORKFLOW_INSTANCE_ID = ?",
                instanceVo.getRemark(), instanceVo.getWorkflowIntanceId());
    }

    public void updateWorkFlowIntanceStadus(PfWorkFlowInstanceVo instanceVo) {
        jdbc.update("UPDATE PF_WORKFLOW_INSTANCE SET WORKFLOW_STATE = ? WHERE WORKFLOW_INSTANCE_ID = ?",
                instanceVo.getWorkflowState(), instanceVo.getWorkflowIntanceId());
    }

    public void updateWorkFlowIntanceOverTime(String workflowInstanceId, Date overTime) {
        jdbc.update("UPDATE PF_WORKFLOW_INSTANCE SET OVER_TIME = ? WHERE WORKFLOW_INSTANCE_ID = ?",
                overTime, workflowInstanceId);
    }
}
