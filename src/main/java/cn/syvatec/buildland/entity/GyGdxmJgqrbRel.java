/*
 * Maps each row of GY_GDXM_JGQRB_REL, which pairs a plot with the bid record case that holds its
 * price confirmation sheet. The row's own key lets one plot appear with several cases.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Links a plot (dkid) to the bid record case (proid) for its price confirmation sheet.
 */
@Entity
@Table(name = "GY_GDXM_JGQRB_REL")
public class GyGdxmJgqrbRel implements Serializable {

    @Id
    @Column
    private String jgqrbRelId;

    /**
     * dkid and proid are plain Strings with no association, so the plot and the case are looked up
     * separately by these values.
     */
    @Column
    private String dkid;

    @Column
    private String proid;

    public String getJgqrbRelId() {
        return jgqrbRelId;
    }

    public void setJgqrbRelId(String jgqrbRelId) {
        this.jgqrbRelId = jgqrbRelId;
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
