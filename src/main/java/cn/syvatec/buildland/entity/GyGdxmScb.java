/*
 * Maps each row of GY_GDXM_SCB to a supply project's examination sheet, from which xmMc and
 * geoArea are read.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The examination sheet of a supply project, read for its name and surveyed area.
 */
@Entity
@Table(name = "GY_GDXM_SCB")
public class GyGdxmScb implements Serializable {

    /**
     * The key is the case's proid, so one case has at most one sheet.
     */
    @Id
    @Column
    private String proid;

    @Column
    private String xmMc;

    /**
     * Double, so a sheet without a surveyed area yields null, not 0.0.
     */
    @Column
    private Double geoArea;

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getXmMc() {
        return xmMc;
    }

    public void setXmMc(String xmMc) {
        this.xmMc = xmMc;
    }

    public Double getGeoArea() {
        return geoArea;
    }

    public void setGeoArea(Double geoArea) {
        this.geoArea = geoArea;
    }
}
