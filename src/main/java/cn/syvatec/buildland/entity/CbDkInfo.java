/*
 * Maps table CB_DK_INFO to a JPA entity. It is the record whose cbId the other CbDk and CbCw
 * classes store in their own cbId columns as plain strings, so JPA enforces none of those links.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Main record of a reserve plot.
 */
@Entity
@Table(name = "CB_DK_INFO")
public class CbDkInfo implements Serializable {
    /**
     * No generator is declared, so the key must be set before persist. The child records copy this
     * value, so changing it afterwards leaves them pointing at nothing.
     */
    @Id
    @Column
    private String cbId;

    @Column
    private String dkMc;

    @Column
    private String xsmc;

    /**
     * Stored as a string exactly as given. The class does no check on its content.
     */
    @Column
    private String xzqdm;

    /**
     * Holds a CbDkCwRz key as a plain string. JPA does not check that the entry exists, and
     * nothing here keeps the value in step when financing entries are added or removed.
     */
    @Column
    private String curCwRzId;

    public String getCbId() {
        return cbId;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }

    public String getDkMc() {
        return dkMc;
    }

    public void setDkMc(String dkMc) {
        this.dkMc = dkMc;
    }

    public String getXsmc() {
        return xsmc;
    }

    public void setXsmc(String xsmc) {
        this.xsmc = xsmc;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getCurCwRzId() {
        return curCwRzId;
    }

    public void setCurCwRzId(String curCwRzId) {
        this.curCwRzId = curCwRzId;
    }
}
