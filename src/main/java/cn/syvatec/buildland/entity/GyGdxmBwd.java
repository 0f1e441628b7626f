/*
 * Maps each row of table GY_GDXM_BWD to an object keyed by bwdId with five text columns, two of
 * them widened for longer text; no other entity is referenced from here.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The memo and notice text of a supply case, keyed by the case's proid.
 */
@Entity
@Table(name = "GY_GDXM_BWD")
public class GyGdxmBwd implements Serializable {

    /**
     * No generator is declared, so the caller must set bwdId before persist. JPA does not permit
     * changing it once the entity is managed.
     */
    @Id
    @Column
    private String bwdId;

    /**
     * The length setting affects only schema generation: cbOpinion and fwNr get 4000 characters,
     * while fwSy, fwZtc and fwCs keep the default 255.
     */
    @Column(length = 4000)
    private String cbOpinion;

    @Column
    private String fwSy;

    @Column
    private String fwZtc;

    @Column
    private String fwCs;

    @Column(length = 4000)
    private String fwNr;

    public String getBwdId() {
        return bwdId;
    }

    public void setBwdId(String bwdId) {
        this.bwdId = bwdId;
    }

    public String getCbOpinion() {
        return cbOpinion;
    }

    public void setCbOpinion(String cbOpinion) {
        this.cbOpinion = cbOpinion;
    }

    public String getFwSy() {
        return fwSy;
    }

    public void setFwSy(String fwSy) {
        this.fwSy = fwSy;
    }

    public String getFwZtc() {
        return fwZtc;
    }

    public void setFwZtc(String fwZtc) {
        this.fwZtc = fwZtc;
    }

    public String getFwCs() {
        return fwCs;
    }

    public void setFwCs(String fwCs) {
        this.fwCs = fwCs;
    }

    public String getFwNr() {
        return fwNr;
    }

    public void setFwNr(String fwNr) {
        this.fwNr = fwNr;
    }
}
