/*
 * Maps each row of GY_GDXM_JGQRB to a price confirmation sheet, keyed by jgqrbId and tied to its
 * plot by the String dkid.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A price confirmation sheet (价格确认表) of a plot.
 */
@Entity
@Table(name = "GY_GDXM_JGQRB")
public class GyGdxmJgqrb implements Serializable {

    @Id
    @Column
    private String jgqrbId;

    /**
     * This is not a key, so the mapping allows several sheets per plot.
     */
    @Column
    private String dkid;

    public String getJgqrbId() {
        return jgqrbId;
    }

    public void setJgqrbId(String jgqrbId) {
        this.jgqrbId = jgqrbId;
    }

    public String getDkid() {
        return dkid;
    }

    public void setDkid(String dkid) {
        this.dkid = dkid;
    }
}
