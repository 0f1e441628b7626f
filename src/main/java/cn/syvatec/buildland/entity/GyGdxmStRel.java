/*
 * Maps each row of GY_GDXM_ST_REL, which pairs a local contract with the province's copy of it.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Links a local contract (gyId) to the province's copy of it (gyIdSt).
 */
@Entity
@Table(name = "GY_GDXM_ST_REL")
public class GyGdxmStRel implements Serializable {

    @Id
    @Column
    private String relId;

    @Column
    private String gyId;

    /**
     * Holds a GyGdxmSt key; with relId as the only key, neither side is unique, so one local
     * contract can map to several copies or the reverse.
     */
    @Column
    private String gyIdSt;

    public String getRelId() {
        return relId;
    }

    public void setRelId(String relId) {
        this.relId = relId;
    }

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }

    public String getGyIdSt() {
        return gyIdSt;
    }

    public void setGyIdSt(String gyIdSt) {
        this.gyIdSt = gyIdSt;
    }
}
