/*
 * Maps one row of ZZ_XM_ZJ with the same shape as ZzXmTb: a caller-assigned string key and the
 * zzXmId it belongs to, kept as a raw string with no relation mapping.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Funds received by a land consolidation project (zzXmId).
 */
@Entity
@Table(name = "ZZ_XM_ZJ")
public class ZzXmZj implements Serializable {

    @Id
    @Column
    private String zzXmZjId;

    @Column
    private String zzXmId;

    public String getZzXmZjId() {
        return zzXmZjId;
    }

    public void setZzXmZjId(String zzXmZjId) {
        this.zzXmZjId = zzXmZjId;
    }

    public String getZzXmId() {
        return zzXmId;
    }

    public void setZzXmId(String zzXmId) {
        this.zzXmId = zzXmId;
    }
}
