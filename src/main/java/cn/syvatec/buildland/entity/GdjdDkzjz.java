/*
 * Maps GDJD_DKZJZ, a link table with its own caller-assigned key that joins an expert id to a plot
 * id through two text columns.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Links an expert (zjid, see GdjdZjtjb) to a plot (dkxxid).
 */
@Entity
@Table(name = "GDJD_DKZJZ")
public class GdjdDkzjz implements Serializable {

    @Id
    @Column
    private String dkzjzid;

    /**
     * No uniqueness is mapped on the zjid and dkxxid pair, so the same expert can be linked to one
     * plot more than once.
     */
    @Column
    private String zjid;

    @Column
    private String dkxxid;

    public String getDkzjzid() {
        return dkzjzid;
    }

    public void setDkzjzid(String dkzjzid) {
        this.dkzjzid = dkzjzid;
    }

    public String getZjid() {
        return zjid;
    }

    public void setZjid(String zjid) {
        this.zjid = zjid;
    }

    public String getDkxxid() {
        return dkxxid;
    }

    public void setDkxxid(String dkxxid) {
        this.dkxxid = dkxxid;
    }
}
