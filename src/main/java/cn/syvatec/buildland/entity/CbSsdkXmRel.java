/*
 * Maps CB_SSDK_XM_REL, a link table with its own caller-assigned key, three text ids and one
 * Double column ssmj. No association is mapped, so joins happen only through queries on these ids.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Links a purchased plot (dkid, a CbGytdsyqSg) and its project (xmid) to a project (proid).
 */
@Entity
@Table(name = "CB_SSDK_XM_REL")
public class CbSsdkXmRel implements Serializable {
    @Id
    @Column
    private String relId;

    /**
     * Nothing prevents several rows with the same dkid and proid, so one plot can be linked many
     * times.
     */
    @Column
    private String dkid;

    @Column
    private String proid;

    /**
     * Stored per link, not derived from sgtdmj of the CbGytdsyqSg it points at.
     */
    @Column
    private Double ssmj;

    @Column
    private String xmid;

    public String getRelId() {
        return relId;
    }

    public void setRelId(String relId) {
        this.relId = relId;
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

    public Double getSsmj() {
        return ssmj;
    }

    public void setSsmj(Double ssmj) {
        this.ssmj = ssmj;
    }

    public String getXmid() {
        return xmid;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }
}
