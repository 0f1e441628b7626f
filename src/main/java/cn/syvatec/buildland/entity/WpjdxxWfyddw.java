/*
 * Maps one row of WPJDXX_WFYDDW to a JPA entity whose accessors only read and write its three
 * columns.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * An illegal land user (违法用地单位) of the Wpjdxx patch proid.
 */
@Entity
@Table(name = "WPJDXX_WFYDDW")
public class WpjdxxWfyddw implements Serializable {

    /**
     * Primary key with no generator; it must be set before persisting.
     */
    @Id
    @Column
    private String wfyddwId;

    /**
     * A plain string, not a JPA relation, so several users may share one proid and nothing checks
     * that it exists.
     */
    @Column
    private String proid;

    @Column
    private String wfyddw;

    public String getWfyddwId() {
        return wfyddwId;
    }

    public void setWfyddwId(String wfyddwId) {
        this.wfyddwId = wfyddwId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getWfyddw() {
        return wfyddw;
    }

    public void setWfyddw(String wfyddw) {
        this.wfyddw = wfyddw;
    }
}
