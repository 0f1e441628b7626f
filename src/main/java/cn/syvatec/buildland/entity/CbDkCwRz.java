/*
 * Maps table CB_DK_CW_RZ to a JPA entity with a key set by the caller, the owning plot's key,
 * three Double amounts, two dates and a string. CbDkCwRzFqfd and CbDkCwRzFqhd rows refer back to
 * it through cbCwrzId, which they hold as plain strings, so none of these links is enforced by
 * JPA.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Financing entry of a reserve plot (cbId); CbDkInfo.curCwRzId points at the current one.
 */
@Entity
@Table(name = "CB_DK_CW_RZ")
public class CbDkCwRz implements Serializable {
    /**
     * This value is what the child rows and CbDkInfo.curCwRzId store. No generator is declared, so
     * the caller sets it before persist, and it should not change afterwards, or those references
     * point at nothing.
     */
    @Id
    @Column
    private String cbCwrzId;

    /**
     * A plain string, not a relation to CbDkInfo.
     */
    @Column
    private String cbId;

    @Column
    private Double rzDymj;

    /**
     * Both dates are java.util.Date, which can be changed in place. The getters return the held
     * instance, so changing the returned object from outside also changes the entity.
     */
    @Column
    private Date rzDysj;

    @Column
    private Date rzDkdqsj;

    /**
     * The amounts are nullable Double values. A null means an empty column, and arithmetic on them
     * follows binary floating-point rounding.
     */
    @Column
    private Double rzDyje;

    @Column
    private String rzDyyh;

    @Column
    private Double rzDkye;

    public String getCbCwrzId() {
        return cbCwrzId;
    }

    public void setCbCwrzId(String cbCwrzId) {
        this.cbCwrzId = cbCwrzId;
    }

    public String getCbId() {
        return cbId;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }

    public Double getRzDymj() {
        return rzDymj;
    }

    public void setRzDymj(Double rzDymj) {
        this.rzDymj = rzDymj;
    }

    public Date getRzDysj() {
        return rzDysj;
    }

    public void setRzDysj(Date rzDysj) {
        this.rzDysj = rzDysj;
    }

    public Date getRzDkdqsj() {
        return rzDkdqsj;
    }

    public void setRzDkdqsj(Date rzDkdqsj) {
        this.rzDkdqsj = rzDkdqsj;
    }

    public Double getRzDyje() {
        return rzDyje;
    }

    public void setRzDyje(Double rzDyje) {
        this.rzDyje = rzDyje;
    }

    public String getRzDyyh() {
        return rzDyyh;
    }

    public void setRzDyyh(String rzDyyh) {
        this.rzDyyh = rzDyyh;
    }

    public Double getRzDkye() {
        return rzDkye;
    }

    public void setRzDkye(Double rzDkye) {
        this.rzDkye = rzDkye;
    }
}
