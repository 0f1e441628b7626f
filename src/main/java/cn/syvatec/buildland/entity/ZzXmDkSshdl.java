/*
 * Maps a ZZ_XM_DK_SSHDL row holding a land type and an area, linked by string ids to a plot and to
 * the before-consolidation row it follows. The link column is mapped twice, once writable and once
 * read-only, so queries can name it by either field.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The land after consolidation (实施后地类) of one ZzXmDkSsqdl row (or of one BlSurveyArea, whose
 * saId the plot import stores as zzXmDkSsqdlId).
 */
@Entity
@Table(name = "ZZ_XM_DK_SSHDL")
public class ZzXmDkSshdl implements Serializable {

    @Id
    @Column
    private String zzXmDkSshdlId;

    @Column
    private String zzXmDkId;

    /**
     * This is the only writable mapping of ZZ_XM_DK_SSQDL_ID, so inserts and updates take the
     * value from this field. saId is filled only when a row is loaded, so setting this field in
     * memory leaves saId as it was.
     */
    @Column(name = "ZZ_XM_DK_SSQDL_ID")
    private String zzXmDkSsqdlId;

    /**
     * The same column as zzXmDkSsqdlId, read-only, under the name that deleteRecordBySaid queries.
     */
    @Column(name = "ZZ_XM_DK_SSQDL_ID", insertable = false, updatable = false)
    private String saId;

    @Column
    private String landType;

    /**
     * A nullable Double: null is stored as NULL, distinct from 0.0, and adding a null area to a
     * total throws NullPointerException on unboxing.
     */
    @Column
    private Double area;

    @Column
    private String bz;

    public String getZzXmDkSshdlId() {
        return zzXmDkSshdlId;
    }

    public void setZzXmDkSshdlId(String zzXmDkSshdlId) {
        this.zzXmDkSshdlId = zzXmDkSshdlId;
    }

    public String getZzXmDkId() {
        return zzXmDkId;
    }

    public void setZzXmDkId(String zzXmDkId) {
        this.zzXmDkId = zzXmDkId;
    }

    public String getZzXmDkSsqdlId() {
        return zzXmDkSsqdlId;
    }

    public void setZzXmDkSsqdlId(String zzXmDkSsqdlId) {
        this.zzXmDkSsqdlId = zzXmDkSsqdlId;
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

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }
}
