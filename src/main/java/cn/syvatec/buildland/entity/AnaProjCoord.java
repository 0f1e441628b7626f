/*
 * A JPA entity that maps one boundary point to its analysis record through anaProjId. Both fields
 * use a bare @Column, so each column name is the JPA default for the field name.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 项目分析定界点（ANA_PROJ_COORD），按 anaProjId 挂在 AnaProj 下。
 */
@Entity
@Table(name = "ANA_PROJ_COORD")
public class AnaProjCoord implements Serializable {
    @Id
    @Column
    private String coordId;
    /**
     * This is a plain string, not a relationship, so loading a point never loads its AnaProj, and
     * nothing cascades from here.
     */
    @Column
    private String anaProjId;

    public String getCoordId() {
        return coordId;
    }

    public void setCoordId(String coordId) {
        this.coordId = coordId;
    }

    public String getAnaProjId() {
        return anaProjId;
    }

    public void setAnaProjId(String anaProjId) {
        this.anaProjId = anaProjId;
    }
}
