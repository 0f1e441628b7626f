/*
 * Maps one row of WPJDXX_ZGCS to a JPA entity. The proid string ties each measure to its patch,
 * and one patch may carry several measures, each with its own zgcsId.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A rectification measure (整改措施) and its area for the Wpjdxx patch proid.
 */
@Entity
@Table(name = "WPJDXX_ZGCS")
public class WpjdxxZgcs implements Serializable {

    /**
     * Assigned by the caller; there is no id generator.
     */
    @Id
    @Column
    private String zgcsId;

    @Column
    private String proid;

    @Column
    private String zgcs;

    /**
     * A Double, so a measure with no recorded area stays null rather than zero.
     */
    @Column
    private Double zgmj;

    public String getZgcsId() {
        return zgcsId;
    }

    public void setZgcsId(String zgcsId) {
        this.zgcsId = zgcsId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getZgcs() {
        return zgcs;
    }

    public void setZgcs(String zgcs) {
        this.zgcs = zgcs;
    }

    public Double getZgmj() {
        return zgmj;
    }

    public void setZgmj(Double zgmj) {
        this.zgmj = zgmj;
    }
}
