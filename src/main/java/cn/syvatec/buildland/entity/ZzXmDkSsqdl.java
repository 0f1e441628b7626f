/*
 * Maps a ZZ_XM_DK_SSQDL row keyed by a caller-assigned id and linked to its plot by the zzXmDkId
 * string. ZzXmDkSshdl rows point at it through ZZ_XM_DK_SSQDL_ID, and since that link has no
 * unique constraint, one before row may have several after rows.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The land before consolidation (实施前地类) of the plot zzXmDkId: its place, map sheet, patch,
 * land class and area.
 */
@Entity
@Table(name = "ZZ_XM_DK_SSQDL")
public class ZzXmDkSsqdl implements Serializable {

    @Id
    @Column
    private String zzXmDkSsqdlId;

    @Column
    private String zzXmDkId;

    @Column
    private String xmWz;

    @Column
    private String tfh;

    @Column
    private String tbh;

    @Column
    private String landType;

    /**
     * An unset area is stored as NULL, not 0.0, so a total over a plot must skip or default null
     * entries. For example, 1.5 plus a null area throws NullPointerException.
     */
    @Column
    private Double area;

    public String getZzXmDkSsqdlId() {
        return zzXmDkSsqdlId;
    }

    public void setZzXmDkSsqdlId(String zzXmDkSsqdlId) {
        this.zzXmDkSsqdlId = zzXmDkSsqdlId;
    }

    public String getZzXmDkId() {
        return zzXmDkId;
    }

    public void setZzXmDkId(String zzXmDkId) {
        this.zzXmDkId = zzXmDkId;
    }

    public String getXmWz() {
        return xmWz;
    }

    public void setXmWz(String xmWz) {
        this.xmWz = xmWz;
    }

    public String getTfh() {
        return tfh;
    }

    public void setTfh(String tfh) {
        this.tfh = tfh;
    }

    public String getTbh() {
        return tbh;
    }

    public void setTbh(String tbh) {
        this.tbh = tbh;
    }

    public String getLandType() {
        return landType;
    }

    public void setLandType(String landType) {
        this.landType = landType;
    }

    public Double getArea() {
        return area;
    }

    public void setArea(Double area) {
        this.area = area;
    }
}
