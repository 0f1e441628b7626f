// Stand-in for the host platform's answer about a step of a workflow instance: the instance, the
// activity the step starts from, the tasks it made, and the activities it can go on to.
package com.gtis.plat.wf;

import com.gtis.plat.vo.PfActivityVo;
import com.gtis.plat.vo.PfTaskVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.wf.model.TransInfo;

import java.util.ArrayList;
import java.util.List;

public class WorkFlowInfo {

    private PfWorkFlowInstanceVo workFlowIntanceVo;
    private PfActivityVo sourceActivity;
    private List<PfTaskVo> targetTasks = new ArrayList<PfTaskVo>();
    private TransInfo transInfo;

    public PfWorkFlowInstanceVo getWorkFlowIntanceVo() {
        return workFlowIntanceVo;
    }

    public void setWorkFlowIntanceVo(PfWorkFlowInstanceVo workFlowIntanceVo) {
        this.workFlowIntanceVo = workFlowIntanceVo;
    }

    public PfActivityVo getSourceActivity() {
        return sourceActivity;
    }

    public void setSourceActivity(PfActivityVo sourceActivity) {
        this.sourceActivity = sourceActivity;
    }

    public List<PfTaskVo> getTargetTasks() {
        return targetTasks;
    }

    public void setTargetTasks(List<PfTaskVo> targetTasks) {
        this.targetTasks = targetTasks;
    }

    public TransInfo getTransInfo() {
        return transInfo;
    }

    public void setTransInfo(TransInfo transInfo) {
        this.transInfo = transInfo;
    }
}
