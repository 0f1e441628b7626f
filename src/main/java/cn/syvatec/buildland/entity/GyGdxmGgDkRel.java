/*
 * Maps each row of GY_GDXM_GG_DK_REL, a join row that links one announcement to one plot; an
 * announcement with several plots has several such rows. The row has its own key gdrelId, separate
 * from the pair it links, so the mapping does not make a ggid/dkid pair unique.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Links a listing announcement (ggid) to one of its plots (dkid).
 */
@Entity
@Table(name = "GY_GDXM_GG_DK_REL")
public class GyGdxmGgDkRel implements Serializable {

    /**
     * Assigned by the caller, since no generator is declared, and independent of the ggid and dkid
     * values.
     */
    @Id
    @Column
    private String gdrelId;

    @Column
    private String ggid;

    @Column
    private String dkid;

    public String getGdrelId() {
        return gdrelId;
    }

    public void setGdrelId(String gdrelId) {
        this.gdrelId = gdrelId;
    }

    public String getGgid() {
        return ggid;
    }

    public void setGgid(String ggid) {
        this.ggid = ggid;
    }

    public String getDkid() {
        return dkid;
    }

    public void setDkid(String dkid) {
        this.dkid = dkid;
    }
}
