/*
 * Maps one row of ZZ_XM_TB as a JPA entity holding only its own key and the zzXmId it belongs to,
 * both plain strings with no relation mapping.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Land procedures table of a land consolidation project (zzXmId).
 */
@Entity
@Table(name = "ZZ_XM_TB")
public class ZzXmTb implements Serializable {

    @Id
    @Column
    private String zzXmTbId;

    @Column
    private String zzXmId;

    public String getZzXmTbId() {
        return zzXmTbId;
    }

    public void setZzXmTbId(String zzXmTbId) {
        this.zzXmTbId = zzXmTbId;
    }

    public String getZzXmId() {
        return zzXmId;
    }

    public void setZzXmId(String zzXmId) {
        this.zzXmId = zzXmId;
    }
}
