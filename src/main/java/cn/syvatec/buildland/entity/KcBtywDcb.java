/*
 * Maps KC_BTYW_DCB rows: a set of fixed text columns that can be queried directly, plus one large
 * text column holding the form as a JSON string. The entity never parses or validates
 * propertyJson; the string is stored and returned exactly as given. Serializing the form into JSON
 * and parsing it back is left to the callers.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * Geological hazard survey sheet; the survey form itself is kept as JSON in propertyJson.
 */
@Entity
@Table(name = "KC_BTYW_DCB")
public class KcBtywDcb implements Serializable {
    /**
     * No generator is declared, so btywDcbId must be set before persist.
     */
    @Id
    @Column
    private String btywDcbId;

    /**
     * Each descriptive column is a String with no length or nullable constraint in the mapping, so
     * empty strings and nulls are both stored as given.
     */
    @Column
    private String mc;

    @Column
    private String dlwzZlXian;

    @Column
    private String zz;

    @Column
    private String fzcs;

    @Column
    private String jcr;

    @Column
    private String jcrLxdh;

    @Column
    private String zrdw;

    @Column
    private String zrr;

    @Column
    private String zrrLxdh;

    @Lob
    @Column
    private String propertyJson;

    public String getBtywDcbId() {
        return btywDcbId;
    }

    public void setBtywDcbId(String btywDcbId) {
        this.btywDcbId = btywDcbId;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getDlwzZlXian() {
        return dlwzZlXian;
    }

    public void setDlwzZlXian(String dlwzZlXian) {
        this.dlwzZlXian = dlwzZlXian;
    }

    public String getZz() {
        return zz;
    }

    public void setZz(String zz) {
        this.zz = zz;
    }

    public String getFzcs() {
        return fzcs;
    }

    public void setFzcs(String fzcs) {
        this.fzcs = fzcs;
    }

    public String getJcr() {
        return jcr;
    }

    public void setJcr(String jcr) {
        this.jcr = jcr;
    }

    public String getJcrLxdh() {
        return jcrLxdh;
    }

    public void setJcrLxdh(String jcrLxdh) {
        this.jcrLxdh = jcrLxdh;
    }

    public String getZrdw() {
        return zrdw;
    }

    public void setZrdw(String zrdw) {
        this.zrdw = zrdw;
    }

    public String getZrr() {
        return zrr;
    }

    public void setZrr(String zrr) {
        this.zrr = zrr;
    }

    public String getZrrLxdh() {
        return zrrLxdh;
    }

    public void setZrrLxdh(String zrrLxdh) {
        this.zrrLxdh = zrrLxdh;
    }

    public String getPropertyJson() {
        return propertyJson;
    }

    public void setPropertyJson(String propertyJson) {
        this.propertyJson = propertyJson;
    }
}
