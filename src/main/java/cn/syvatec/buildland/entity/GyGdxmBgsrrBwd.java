/*
 * Maps each row of table GY_GDXM_BGSRR_BWD to an object keyed by bwdId, with proid, sy and jtsx as
 * plain string columns that the provider reads and writes through the fields.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The memo of a change-of-transferee case.
 */
@Entity
@Table(name = "GY_GDXM_BGSRR_BWD")
public class GyGdxmBgsrrBwd implements Serializable {

    @Id
    @Column
    private String bwdId;

    @Column
    private String proid;

    @Column
    private String sy;

    /**
     * The length setting only shapes generated DDL: jtsx gets 4000 characters, while the other
     * columns keep the JPA default of 255.
     */
    @Column(length = 4000)
    private String jtsx;

    public String getBwdId() {
        return bwdId;
    }

    public void setBwdId(String bwdId) {
        this.bwdId = bwdId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getSy() {
        return sy;
    }

    public void setSy(String sy) {
        this.sy = sy;
    }

    public String getJtsx() {
        return jtsx;
    }

    public void setJtsx(String jtsx) {
        this.jtsx = jtsx;
    }
}
