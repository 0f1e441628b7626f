/*
 * Maps each row of GY_GDXM_JGTLB_REL, which pairs a plot with the bid record case of its jgtlb
 * sheet. It has the same shape as GyGdxmJgqrbRel but a separate table, so writing one relation
 * leaves the other untouched.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Links a plot (dkid) to the bid record case (proid) for its jgtlb sheet.
 */
@Entity
@Table(name = "GY_GDXM_JGTLB_REL")
public class GyGdxmJgtlbRel implements Serializable {

    /**
     * Its own key, assigned by the caller, so the same dkid/proid pair may occur in several rows.
     */
    @Id
    @Column
    private String jgtlbRelId;

    @Column
    private String dkid;

    @Column
    private String proid;

    public String getJgtlbRelId() {
        return jgtlbRelId;
    }

    public void setJgtlbRelId(String jgtlbRelId) {
        this.jgtlbRelId = jgtlbRelId;
    }

    public String getDkid() {
        return dkid;
    }

    public void setDkid(String dkid) {
        this.dkid = dkid;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }
}
