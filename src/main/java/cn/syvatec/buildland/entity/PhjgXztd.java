/*
 * JPA entity for PHJG_XZTD: one idle-land case with a caller-assigned xztdId, plus gyId and the
 * workflow proid as plain strings. The remaining fields are flat columns with no relations or
 * checks: nine strings, two Dates and two Doubles.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Idle land case of a land supply project (gyId), keyed by its workflow id.
 */
@Entity
@Table(name = "PHJG_XZTD")
public class PhjgXztd implements Serializable {
    @Id
    @Column
    private String xztdId;

    @Column
    private String gyId;

    /**
     * proid is a plain string here. PhjgXztdDctzs uses a proid as its own key, so rows of the two
     * entities match only by equal strings; no foreign key is declared in either mapping.
     */
    @Column
    private String proid;

    /**
     * bh and dzbabh are separate string columns, and nothing in this mapping makes either one
     * unique.
     */
    @Column
    private String bh;

    @Column
    private String dzbabh;

    @Column
    private String xmmc;

    @Column
    private String xmdz;

    @Column
    private String pzjg;

    @Column
    private String pzwh;

    /**
     * dgsj and jdsj are mutable Dates returned by reference. Changing one in place on a managed
     * entity is picked up at flush, just like a setter call.
     */
    @Column
    private Date dgsj;

    @Column
    private Date jdsj;

    /**
     * cjPrice and gdZmj are Double wrappers: null until set, and binary floating point, so decimal
     * values are not exact. For example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    @Column
    private Double cjPrice;

    @Column
    private String tdyt;

    @Column
    private String dwmc;

    @Column
    private String zdsz;

    @Column
    private Double gdZmj;

    public String getXztdId() {
        return xztdId;
    }

    public void setXztdId(String xztdId) {
        this.xztdId = xztdId;
    }

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getDzbabh() {
        return dzbabh;
    }

    public void setDzbabh(String dzbabh) {
        this.dzbabh = dzbabh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getXmdz() {
        return xmdz;
    }

    public void setXmdz(String xmdz) {
        this.xmdz = xmdz;
    }

    public String getPzjg() {
        return pzjg;
    }

    public void setPzjg(String pzjg) {
        this.pzjg = pzjg;
    }

    public String getPzwh() {
        return pzwh;
    }

    public void setPzwh(String pzwh) {
        this.pzwh = pzwh;
    }

    public Date getDgsj() {
        return dgsj;
    }

    public void setDgsj(Date dgsj) {
        this.dgsj = dgsj;
    }

    public Date getJdsj() {
        return jdsj;
    }

    public void setJdsj(Date jdsj) {
        this.jdsj = jdsj;
    }

    public Double getCjPrice() {
        return cjPrice;
    }

    public void setCjPrice(Double cjPrice) {
        this.cjPrice = cjPrice;
    }

    public String getTdyt() {
        return tdyt;
    }

    public void setTdyt(String tdyt) {
        this.tdyt = tdyt;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public String getZdsz() {
        return zdsz;
    }

    public void setZdsz(String zdsz) {
        this.zdsz = zdsz;
    }

    public Double getGdZmj() {
        return gdZmj;
    }

    public void setGdZmj(Double gdZmj) {
        this.gdZmj = gdZmj;
    }
}
