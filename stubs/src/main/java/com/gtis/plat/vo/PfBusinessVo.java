// Stand-in for the host platform's business a workflow definition belongs to (table PF_BUSINESS).
package com.gtis.plat.vo;

import java.io.Serializable;

public class PfBusinessVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String businessId;
    private String businessName;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }
}
