/*
 * JPA entity for T_CRJ_ZFYD: one instalment row keyed by a caller-assigned crjGuid and linked to
 * its project by the string gdGuid. It holds a Double zfQh and a Date zfSj, plus a shallow clone.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Older-model 出让金支付约定: one instalment (zfQh) of a Tgdxm project (gdGuid).
 */
@Entity
@Table(name = "T_CRJ_ZFYD")
public class TcrjZfyd implements Serializable, Cloneable {
    @Id
    @Column
    private String crjGuid;

    @Column
    private String gdGuid;

    /**
     * zfQh is a Double, so instalment 2 reads back as 2.0. Comparing it or printing it as a whole
     * number needs intValue().
     */
    @Column
    private Double zfQh;//支付期号

    @Column
    private Date zfSj;//支付时间

    public String getCrjGuid() {
        return crjGuid;
    }

    public void setCrjGuid(String crjGuid) {
        this.crjGuid = crjGuid;
    }

    public String getGdGuid() {
        return gdGuid;
    }

    public void setGdGuid(String gdGuid) {
        this.gdGuid = gdGuid;
    }

    public Double getZfQh() {
        return zfQh;
    }

    public void setZfQh(Double zfQh) {
        this.zfQh = zfQh;
    }

    public Date getZfSj() {
        return zfSj;
    }

    public void setZfSj(Date zfSj) {
        this.zfSj = zfSj;
    }

    /**
     * Shallow copy, so that a row can be saved again under another key.
     */
    @Override
    public TcrjZfyd clone() {
        try {
            // The copy keeps crjGuid and shares the same zfSj Date object. Replacing the date with
            // setZfSj leaves the original alone, but changing the shared Date in place changes
            // both rows.
            return (TcrjZfyd) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen, because the class implements Cloneable; it is wrapped unchecked
            // only to satisfy the compiler.
            throw new IllegalStateException(e);
        }
    }
}
