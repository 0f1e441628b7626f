/*
 * Maps each T_GDXM_NZZ_REL row onto four private fields, read and written only through plain
 * getters and setters with no checks or derived values.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Area (symj) a Tgdxm project (gdxmid) takes from a 农转征 batch (nzzid), summed from TgdxmNzzRelNew.
 */
@Entity
@Table(name = "T_GDXM_NZZ_REL")
public class TgdxmNzzRel implements Serializable {
    /**
     * No generator is declared for this String key, so id must be set before the entity is
     * persisted.
     */
    @Id
    @Column
    private String id;

    @Column
    private String gdxmid;

    @Column
    private String nzzid;

    /**
     * Boxed Double, so symj may be null; unboxing a null symj in arithmetic throws
     * NullPointerException.
     */
    @Column
    private Double symj;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGdxmid() {
        return gdxmid;
    }

    public void setGdxmid(String gdxmid) {
        this.gdxmid = gdxmid;
    }

    public String getNzzid() {
        return nzzid;
    }

    public void setNzzid(String nzzid) {
        this.nzzid = nzzid;
    }

    public Double getSymj() {
        return symj;
    }

    public void setSymj(Double symj) {
        this.symj = symj;
    }
}
