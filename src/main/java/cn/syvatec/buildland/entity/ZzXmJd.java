/*
 * Maps a ZZ_XM_JD row, keyed by the caller-assigned zzXmJdId, to its project only by the zzXmId
 * string.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Preliminary completion acceptance steps of a land consolidation project (zzXmId).
 */
@Entity
@Table(name = "ZZ_XM_JD")
public class ZzXmJd implements Serializable {

    @Id
    @Column
    private String zzXmJdId;

    /**
     * No JPA relation is mapped, so loading this row does not load the project, and nothing here
     * prevents several rows for one project.
     */
    @Column
    private String zzXmId;

    public String getZzXmJdId() {
        return zzXmJdId;
    }

    public void setZzXmJdId(String zzXmJdId) {
        this.zzXmJdId = zzXmJdId;
    }

    public String getZzXmId() {
        return zzXmId;
    }

    public void setZzXmId(String zzXmId) {
        this.zzXmId = zzXmId;
    }
}
