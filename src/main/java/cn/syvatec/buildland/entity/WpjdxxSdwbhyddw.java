/*
 * Maps one row of WPJDXX_SDWBHYDDW to a JPA entity whose accessors only read and write fields.
 * Rows link to a patch only through the proid string, so one proid may own several rows and
 * nothing here checks that the patch exists.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A land user of a false change found on site (实地伪变化用地单位) and its change type, for the
 * Wpjdxx patch proid.
 */
@Entity
@Table(name = "WPJDXX_SDWBHYDDW")
public class WpjdxxSdwbhyddw implements Serializable {

    /**
     * No generator is declared, so the caller must assign a unique id before the entity is
     * persisted.
     */
    @Id
    @Column
    private String sdwbhyddwId;

    @Column
    private String proid;

    @Column
    private String sdwbhyddw;

    @Column
    private String wbhlx;

    public String getSdwbhyddwId() {
        return sdwbhyddwId;
    }

    public void setSdwbhyddwId(String sdwbhyddwId) {
        this.sdwbhyddwId = sdwbhyddwId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getSdwbhyddw() {
        return sdwbhyddw;
    }

    public void setSdwbhyddw(String sdwbhyddw) {
        this.sdwbhyddw = sdwbhyddw;
    }

    public String getWbhlx() {
        return wbhlx;
    }

    public void setWbhlx(String wbhlx) {
        this.wbhlx = wbhlx;
    }
}
