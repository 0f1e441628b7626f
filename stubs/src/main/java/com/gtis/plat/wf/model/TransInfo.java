// Stand-in for the host platform's transition choice of a task: the activities it may be posted
// to. The caller may remove entries before posting.
package com.gtis.plat.wf.model;

import java.util.ArrayList;
import java.util.List;

public class TransInfo {

    private List<ActivityModel> tranActivitys = new ArrayList<ActivityModel>();

    public List<ActivityModel> getTranActivitys() {
        return tranActivitys;
    }

    public void setTranActivitys(List<ActivityModel> tranActivitys) {
        this.tranActivitys = tranActivitys;
    }
}
