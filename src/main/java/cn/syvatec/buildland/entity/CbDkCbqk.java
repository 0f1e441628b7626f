/*
 * Maps table CB_DK_CBQK to a JPA entity holding a key set by the caller, the plot key, two dates
 * and three free-text fields. Every value passes through its getter and setter unchanged.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Reserve situation of a reserve plot (cbId).
 */
@Entity
@Table(name = "CB_DK_CBQK")
public class CbDkCbqk implements Serializable {
    /**
     * No generator is declared, so the key must be set before persisting.
     */
    @Id
    @Column
    private String cbCbqkId;

    /**
     * A plain string rather than a relation to CbDkInfo. JPA neither checks nor cascades it.
     */
    @Column
    private String cbId;

    /**
     * Both dates are java.util.Date, which can be changed in place. The getters return the held
     * instance, so changing the returned object from outside also changes the entity's state.
     */
    @Column
    private Date cbqkLxsj;

    @Column
    private Date cbqkScsj;

    /**
     * The three string fields take any text or null. The class does no value check on them.
     */
    @Column
    private String cbqkGflf;

    @Column
    private String cbqkGhyt;

    @Column
    private String cbqkTdqdfs;

    public String getCbCbqkId() {
        return cbCbqkId;
    }

    public void setCbCbqkId(String cbCbqkId) {
        this.cbCbqkId = cbCbqkId;
    }

    public String getCbId() {
        return cbId;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }

    public Date getCbqkLxsj() {
        return cbqkLxsj;
    }

    public void setCbqkLxsj(Date cbqkLxsj) {
        this.cbqkLxsj = cbqkLxsj;
    }

    public Date getCbqkScsj() {
        return cbqkScsj;
    }

    public void setCbqkScsj(Date cbqkScsj) {
        this.cbqkScsj = cbqkScsj;
    }

    public String getCbqkGflf() {
        return cbqkGflf;
    }

    public void setCbqkGflf(String cbqkGflf) {
        this.cbqkGflf = cbqkGflf;
    }

    public String getCbqkGhyt() {
        return cbqkGhyt;
    }

    public void setCbqkGhyt(String cbqkGhyt) {
        this.cbqkGhyt = cbqkGhyt;
    }

    public String getCbqkTdqdfs() {
        return cbqkTdqdfs;
    }

    public void setCbqkTdqdfs(String cbqkTdqdfs) {
        this.cbqkTdqdfs = cbqkTdqdfs;
    }
}
