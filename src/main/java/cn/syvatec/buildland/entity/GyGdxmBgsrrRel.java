/*
 * Maps each row of table GY_GDXM_BGSRR_REL to an object keyed by bgsrrId, which records proid,
 * gyId and proidGdxm as plain strings.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Links a change-of-transferee case (proid) to the contract it changes (gyId, and that contract's
 * own proid).
 */
@Entity
@Table(name = "GY_GDXM_BGSRR_REL")
public class GyGdxmBgsrrRel implements Serializable {

    @Id
    @Column
    private String bgsrrId;

    /**
     * None of the three link values is a JPA association. Nothing loads the rows they name or
     * checks that those rows exist, and nothing here keeps proidGdxm consistent with gyId.
     */
    @Column
    private String proid;

    @Column
    private String gyId;

    @Column
    private String proidGdxm;

    public String getBgsrrId() {
        return bgsrrId;
    }

    public void setBgsrrId(String bgsrrId) {
        this.bgsrrId = bgsrrId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }

    public String getProidGdxm() {
        return proidGdxm;
    }

    public void setProidGdxm(String proidGdxm) {
        this.proidGdxm = proidGdxm;
    }
}
