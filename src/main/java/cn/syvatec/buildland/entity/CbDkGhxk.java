/*
 * Maps table CB_DK_GHXK to a JPA entity holding a key set by the caller, the plot key, an area and
 * two free-text fields.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Planning permit layer record of a reserve plot (cbId).
 */
@Entity
@Table(name = "CB_DK_GHXK")
public class CbDkGhxk implements Serializable {
    /**
     * No generator is declared, so callers set this key before persisting.
     */
    @Id
    @Column
    private String cbGhxkId;

    /**
     * Held as a plain string. JPA neither checks it against CbDkInfo nor cascades from it.
     */
    @Column
    private String cbId;

    /**
     * A nullable Double. A null means empty, not zero, so unboxing it without a check throws
     * NullPointerException.
     */
    @Column
    private Double ghxkMj;

    /**
     * Both strings take any text or null. The class does no format check.
     */
    @Column
    private String ghxkWh;

    @Column
    private String ghxkQksm;

    public String getCbGhxkId() {
        return cbGhxkId;
    }

    public void setCbGhxkId(String cbGhxkId) {
        this.cbGhxkId = cbGhxkId;
    }

    public String getCbId() {
        return cbId;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }

    public Double getGhxkMj() {
        return ghxkMj;
    }

    public void setGhxkMj(Double ghxkMj) {
        this.ghxkMj = ghxkMj;
    }

    public String getGhxkWh() {
        return ghxkWh;
    }

    public void setGhxkWh(String ghxkWh) {
        this.ghxkWh = ghxkWh;
    }

    public String getGhxkQksm() {
        return ghxkQksm;
    }

    public void setGhxkQksm(String ghxkQksm) {
        this.ghxkQksm = ghxkQksm;
    }
}
