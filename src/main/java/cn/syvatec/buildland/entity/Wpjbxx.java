/*
 * Maps WPJBXX rows to an entity with a String key proid and two Strings, xzqdm and tbbh, all
 * through plain accessors.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Basic data of a satellite-image patch; WpjdxxXzqService finds a region code by patch number here.
 */
@Entity
@Table(name = "WPJBXX")
public class Wpjbxx implements Serializable {

    /**
     * No generator: proid is assigned before persist. The mapping declares no uniqueness on tbbh,
     * so a lookup by it can match several rows.
     */
    @Id
    @Column
    private String proid;

    @Column
    private String xzqdm;

    @Column
    private String tbbh;

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getTbbh() {
        return tbbh;
    }

    public void setTbbh(String tbbh) {
        this.tbbh = tbbh;
    }
}
