/*
 * Maps each row of GY_GDXM_JGYS to a completion acceptance record. The record is reachable by its
 * case (proid) and by its contract (gyId), and it carries two djdc-prefixed texts, a lykZbyj text
 * and a slDate. All columns may be null and are copied in and out unchanged by the accessors.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The completion acceptance (竣工验收) of a contract.
 */
@Entity
@Table(name = "GY_GDXM_JGYS")
public class GyGdxmJgys implements Serializable {

    /**
     * jgysId is the key, so proid and gyId are plain lookup values, and the mapping allows several
     * records per case or per contract.
     */
    @Id
    @Column
    private String jgysId;

    @Column
    private String proid;

    @Column
    private String gyId;

    @Column
    private String djdcYddw;

    @Column
    private String djdcTdzl;

    @Column
    private String lykZbyj;

    /**
     * The setter stores the caller's Date object itself and the getter returns that same object,
     * so changing it afterwards changes this entity's value too.
     */
    @Column
    private Date slDate;

    public String getJgysId() {
        return jgysId;
    }

    public void setJgysId(String jgysId) {
        this.jgysId = jgysId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }

    public String getDjdcYddw() {
        return djdcYddw;
    }

    public void setDjdcYddw(String djdcYddw) {
        this.djdcYddw = djdcYddw;
    }

    public String getDjdcTdzl() {
        return djdcTdzl;
    }

    public void setDjdcTdzl(String djdcTdzl) {
        this.djdcTdzl = djdcTdzl;
    }

    public String getLykZbyj() {
        return lykZbyj;
    }

    public void setLykZbyj(String lykZbyj) {
        this.lykZbyj = lykZbyj;
    }

    public Date getSlDate() {
        return slDate;
    }

    public void setSlDate(Date slDate) {
        this.slDate = slDate;
    }
}
