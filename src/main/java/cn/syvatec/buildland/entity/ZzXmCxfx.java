/*
 * Maps a ZZ_XM_CXFX row, keyed by the caller-assigned zzXmCxfxId, to its project through the plain
 * zzXmId string.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Engineering base map of a land consolidation project (zzXmId).
 */
@Entity
@Table(name = "ZZ_XM_CXFX")
public class ZzXmCxfx implements Serializable {

    @Id
    @Column
    private String zzXmCxfxId;

    /**
     * No JPA relation or unique constraint is mapped, so one project may have several such rows,
     * and loading one does not load the project.
     */
    @Column
    private String zzXmId;

    public String getZzXmCxfxId() {
        return zzXmCxfxId;
    }

    public void setZzXmCxfxId(String zzXmCxfxId) {
        this.zzXmCxfxId = zzXmCxfxId;
    }

    public String getZzXmId() {
        return zzXmId;
    }

    public void setZzXmId(String zzXmId) {
        this.zzXmId = zzXmId;
    }
}
