/*
 * Maps CW_PROJ_DETAIL. Each line has a caller-assigned key, the text cwId of its CwProj, a text
 * item, two Double amounts and a date.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Charge line of a CwProj (cwId).
 */
@Entity
@Table(name = "CW_PROJ_DETAIL")
public class CwProjDetail implements Serializable {
    @Id
    @Column
    private String detailId;

    @Column
    private String cwId;

    @Column
    private String sfxm;

    /**
     * ysje and ssje are separate columns, and the class keeps no difference between them. For
     * example, ysje 100.0 with ssje 80.0 is stored as is, and any balance of 20.0 must be computed
     * by the reader.
     */
    @Column
    private Double ysje;

    @Column
    private Double ssje;

    /**
     * The getter returns the stored Date object, not a copy.
     */
    @Column
    private Date jfrq;

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getCwId() {
        return cwId;
    }

    public void setCwId(String cwId) {
        this.cwId = cwId;
    }

    public String getSfxm() {
        return sfxm;
    }

    public void setSfxm(String sfxm) {
        this.sfxm = sfxm;
    }

    public Double getYsje() {
        return ysje;
    }

    public void setYsje(Double ysje) {
        this.ysje = ysje;
    }

    public Double getSsje() {
        return ssje;
    }

    public void setSsje(Double ssje) {
        this.ssje = ssje;
    }

    public Date getJfrq() {
        return jfrq;
    }

    public void setJfrq(Date jfrq) {
        this.jfrq = jfrq;
    }
}
