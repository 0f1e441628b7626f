/*
 * JPA entity for PHJG_GDXM_REL, one row per link between a gyId and a phjgId. Each link carries a
 * type, a sequence number xh, zfQh and state. Its key is assigned by the caller, since no
 * generator is declared. gyId and phjgId are plain strings rather than JPA associations, so
 * loading a row never loads either side.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Links a supervision workflow (phjgId) of the given type to a land supply project (gyId); xh
 * numbers the workflows of one type per project.
 */
@Entity
@Table(name = "PHJG_GDXM_REL")
public class PhjgGdxmRel implements Serializable {
    @Id
    @Column
    private String phjgGdxmRelId;

    @Column
    private String gyId;

    @Column
    private String phjgId;

    /**
     * No constraint in this mapping makes xh unique per gyId and type.
     */
    @Column
    private String type;

    /**
     * xh, zfQh and state are Integer wrappers, so a column left NULL loads as null, and unboxing
     * it into an int throws NullPointerException.
     */
    @Column
    private Integer xh;

    @Column
    private Integer zfQh;

    @Column
    private Integer state;

    public String getPhjgGdxmRelId() {
        return phjgGdxmRelId;
    }

    public void setPhjgGdxmRelId(String phjgGdxmRelId) {
        this.phjgGdxmRelId = phjgGdxmRelId;
    }

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }

    public String getPhjgId() {
        return phjgId;
    }

    public void setPhjgId(String phjgId) {
        this.phjgId = phjgId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getXh() {
        return xh;
    }

    public void setXh(Integer xh) {
        this.xh = xh;
    }

    public Integer getZfQh() {
        return zfQh;
    }

    public void setZfQh(Integer zfQh) {
        this.zfQh = zfQh;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
