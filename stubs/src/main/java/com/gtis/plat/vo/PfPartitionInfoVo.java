// Stand-in for the host platform's page-element authority entry: an element id and its operate
// type (0 allows the element).
package com.gtis.plat.vo;

import java.io.Serializable;

public class PfPartitionInfoVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String elementId;
    private int operateType;

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }
}
