/*
 * Maps a ZZ_XM_GC row, keyed by the caller-assigned zzXmGcId, to its project through the zzXmId
 * string alone.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Construction design and planning permit steps of a land consolidation project (zzXmId).
 */
@Entity
@Table(name = "ZZ_XM_GC")
public class ZzXmGc implements Serializable {

    @Id
    @Column
    private String zzXmGcId;

    /**
     * A plain column with no relation or unique constraint, so several rows may name the same
     * project, and removing the project through JPA does not cascade here.
     */
    @Column
    private String zzXmId;

    public String getZzXmGcId() {
        return zzXmGcId;
    }

    public void setZzXmGcId(String zzXmGcId) {
        this.zzXmGcId = zzXmGcId;
    }

    public String getZzXmId() {
        return zzXmId;
    }

    public void setZzXmId(String zzXmId) {
        this.zzXmId = zzXmId;
    }
}
