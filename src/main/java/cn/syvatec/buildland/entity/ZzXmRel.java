/*
 * Maps one row of ZZ_XM_REL as a plain JPA entity: four string columns with getters and setters
 * and no relation mappings, so the linked ids are raw strings that nothing here checks against
 * existing rows.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Link of the land consolidation project zzXmId to the supplementary farmland record stcId, with
 * the record number bah.
 */
@Entity
@Table(name = "ZZ_XM_REL")
public class ZzXmRel implements Serializable {

    /**
     * No generator is declared, so the caller must assign this id before the entity is persisted.
     */
    @Id
    @Column
    private String zzXmRelId;

    @Column
    private String zzXmId;

    @Column
    private String stcId;

    @Column
    private String bah;

    public String getZzXmRelId() {
        return zzXmRelId;
    }

    public void setZzXmRelId(String zzXmRelId) {
        this.zzXmRelId = zzXmRelId;
    }

    public String getZzXmId() {
        return zzXmId;
    }

    public void setZzXmId(String zzXmId) {
        this.zzXmId = zzXmId;
    }

    public String getStcId() {
        return stcId;
    }

    public void setStcId(String stcId) {
        this.stcId = stcId;
    }

    public String getBah() {
        return bah;
    }

    public void setBah(String bah) {
        this.bah = bah;
    }
}
