/*
 * Plain Serializable bean, not a JPA entity, carrying one nullable String, busitype, through its
 * getter and setter.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

/**
 * 收件单（get_T_SJD 的一行）。
 */
public class TydjdVo implements Serializable {
    private String busitype;

    public String getBusitype() {
        return busitype;
    }

    public void setBusitype(String busitype) {
        this.busitype = busitype;
    }
}
