// Stand-in for the host platform's organ (department), table PF_ORGAN.
package com.gtis.plat.vo;

import java.io.Serializable;

public class PfOrganVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String organId;
    private String organName;
    private String regionCode;

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
