/*
 * Maps each row of GY_GDXM_SJLX, which records the sjlx kind of a bid record case.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The kind of data (sjlx) a bid record case (proid) holds.
 */
@Entity
@Table(name = "GY_GDXM_SJLX")
public class GyGdxmSjlx implements Serializable {

    /**
     * proid is the key, so each case has one sjlx at most.
     */
    @Id
    @Column
    private String proid;

    @Column
    private String sjlx;

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getSjlx() {
        return sjlx;
    }

    public void setSjlx(String sjlx) {
        this.sjlx = sjlx;
    }
}
