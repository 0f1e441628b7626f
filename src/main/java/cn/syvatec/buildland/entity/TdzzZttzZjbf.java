/*
 * Maps one TDZZ_ZTTZ_ZJBF row keyed by zjbfid, with xmid as a plain string naming a TdzzZttz id
 * and two text columns; since no relation is mapped, no JPA cascade from a project reaches these
 * rows.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A fund allocation (资金拨付情况) of a ledger project (xmid).
 */
@Entity
@Table(name = "TDZZ_ZTTZ_ZJBF")
public class TdzzZttzZjbf implements Serializable {

    @Id
    @Column
    private String zjbfid;

    @Column
    private String xmid;

    /**
     * zjbfQk and zjbfBz are free strings with no length or format check in this class.
     */
    @Column
    private String zjbfQk;

    @Column
    private String zjbfBz;

    public String getZjbfid() {
        return zjbfid;
    }

    public void setZjbfid(String zjbfid) {
        this.zjbfid = zjbfid;
    }

    public String getXmid() {
        return xmid;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }

    public String getZjbfQk() {
        return zjbfQk;
    }

    public void setZjbfQk(String zjbfQk) {
        this.zjbfQk = zjbfQk;
    }

    public String getZjbfBz() {
        return zjbfBz;
    }

    public void setZjbfBz(String zjbfBz) {
        this.zjbfBz = zjbfBz;
    }
}
