/*
 * Maps table CB_DK_XZ to a JPA entity with a key set by the caller, the plot key, an area with a
 * free-text note, and six further Double values. Every value passes through its getter and setter
 * unchanged, with no checks or conversions.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Site selection layer record of a reserve plot (cbId); the six Gy/Jt areas are the
 * map analysis totals by ownership and land class.
 */
@Entity
@Table(name = "CB_DK_XZ")
public class CbDkXz implements Serializable {
    /**
     * No generator is declared, so the key must be assigned before persist.
     */
    @Id
    @Column
    private String cbXzId;

    /**
     * A plain string, not a relation to CbDkInfo, so JPA neither checks nor cascades it.
     */
    @Column
    private String cbId;

    /**
     * A nullable Double, stored as given. Nothing here checks it against the six values below.
     */
    @Column
    private Double xzMj;

    @Column
    private String xzQksm;

    /**
     * These six are independent nullable Double columns. A total across them must skip or default
     * nulls: with xzGyNyd at 1.5 and xzGyJsyd at null, the expression getXzGyNyd() + getXzGyJsyd()
     * unboxes the null and throws NullPointerException.
     */
    @Column
    private Double xzGyNyd;

    @Column
    private Double xzGyJsyd;

    @Column
    private Double xzGyWlyd;

    @Column
    private Double xzJtNyd;

    @Column
    private Double xzJtJsyd;

    @Column
    private Double xzJtWlyd;

    public String getCbXzId() {
        return cbXzId;
    }

    public void setCbXzId(String cbXzId) {
        this.cbXzId = cbXzId;
    }

    public String getCbId() {
        return cbId;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }

    public Double getXzMj() {
        return xzMj;
    }

    public void setXzMj(Double xzMj) {
        this.xzMj = xzMj;
    }

    public String getXzQksm() {
        return xzQksm;
    }

    public void setXzQksm(String xzQksm) {
        this.xzQksm = xzQksm;
    }

    public Double getXzGyNyd() {
        return xzGyNyd;
    }

    public void setXzGyNyd(Double xzGyNyd) {
        this.xzGyNyd = xzGyNyd;
    }

    public Double getXzGyJsyd() {
        return xzGyJsyd;
    }

    public void setXzGyJsyd(Double xzGyJsyd) {
        this.xzGyJsyd = xzGyJsyd;
    }

    public Double getXzGyWlyd() {
        return xzGyWlyd;
    }

    public void setXzGyWlyd(Double xzGyWlyd) {
        this.xzGyWlyd = xzGyWlyd;
    }

    public Double getXzJtNyd() {
        return xzJtNyd;
    }

    public void setXzJtNyd(Double xzJtNyd) {
        this.xzJtNyd = xzJtNyd;
    }

    public Double getXzJtJsyd() {
        return xzJtJsyd;
    }

    public void setXzJtJsyd(Double xzJtJsyd) {
        this.xzJtJsyd = xzJtJsyd;
    }

    public Double getXzJtWlyd() {
        return xzJtWlyd;
    }

    public void setXzJtWlyd(Double xzJtWlyd) {
        this.xzJtWlyd = xzJtWlyd;
    }
}
