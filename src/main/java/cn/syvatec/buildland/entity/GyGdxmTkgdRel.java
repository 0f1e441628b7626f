/*
 * Maps a row of GY_GDXM_TKGD_REL whose tkgdId is a plain string column, not an association. JPA
 * therefore neither loads the GyGdxmTkgd row nor checks that it exists.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Relation row of the terms of an announcement (tkgdId, see GyGdxmTkgd).
 */
@Entity
@Table(name = "GY_GDXM_TKGD_REL")
public class GyGdxmTkgdRel implements Serializable {

    /**
     * No generator is declared, so tkgdRelId is assigned by the caller before persist.
     */
    @Id
    @Column
    private String tkgdRelId;

    @Column
    private String tkgdId;

    public String getTkgdRelId() {
        return tkgdRelId;
    }

    public void setTkgdRelId(String tkgdRelId) {
        this.tkgdRelId = tkgdRelId;
    }

    public String getTkgdId() {
        return tkgdId;
    }

    public void setTkgdId(String tkgdId) {
        this.tkgdId = tkgdId;
    }
}
