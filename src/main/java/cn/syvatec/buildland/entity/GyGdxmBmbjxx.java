/*
 * Maps each row of table GY_GDXM_BMBJXX to one object keyed by xxid, holding text, a Date and a
 * Double for a single entry. Several entries can share a proid or a dkid, since neither column is
 * made unique in this mapping.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A bidder registered for a listed plot (报名报价信息).
 */
@Entity
@Table(name = "GY_GDXM_BMBJXX")
public class GyGdxmBmbjxx implements Serializable {

    @Id
    @Column
    private String xxid;

    @Column
    private String proid;

    @Column
    private String dkid;

    /**
     * dkbh is kept as its own column beside dkid. Nothing here keeps it equal to the dkbh of the
     * GyGdxmDk row with the same dkid, so a later change on that row is not reflected here.
     */
    @Column
    private String dkbh;

    @Column
    private String dwmc;

    @Column
    private String gph;

    /**
     * sqDate is a java.util.Date, but bjDate below is free text. Only sqDate is mapped as a
     * temporal value; bjDate accepts any string and is neither parsed nor checked.
     */
    @Column
    private Date sqDate;

    /**
     * bj is a Double wrapper and may be null. Unboxing it to double on a row without a value
     * throws NullPointerException.
     */
    @Column
    private Double bj;

    @Column
    private String bjDate;

    @Column
    private String frdb;

    @Column
    private String frdbLxdh;

    @Column
    private String sqwtr;

    @Column
    private String sqwtrLxdh;

    @Column
    private String bz;

    public String getXxid() {
        return xxid;
    }

    public void setXxid(String xxid) {
        this.xxid = xxid;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getDkid() {
        return dkid;
    }

    public void setDkid(String dkid) {
        this.dkid = dkid;
    }

    public String getDkbh() {
        return dkbh;
    }

    public void setDkbh(String dkbh) {
        this.dkbh = dkbh;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public String getGph() {
        return gph;
    }

    public void setGph(String gph) {
        this.gph = gph;
    }

    public Date getSqDate() {
        return sqDate;
    }

    public void setSqDate(Date sqDate) {
        this.sqDate = sqDate;
    }

    public Double getBj() {
        return bj;
    }

    public void setBj(Double bj) {
        this.bj = bj;
    }

    public String getBjDate() {
        return bjDate;
    }

    public void setBjDate(String bjDate) {
        this.bjDate = bjDate;
    }

    public String getFrdb() {
        return frdb;
    }

    public void setFrdb(String frdb) {
        this.frdb = frdb;
    }

    public String getFrdbLxdh() {
        return frdbLxdh;
    }

    public void setFrdbLxdh(String frdbLxdh) {
        this.frdbLxdh = frdbLxdh;
    }

    public String getSqwtr() {
        return sqwtr;
    }

    public void setSqwtr(String sqwtr) {
        this.sqwtr = sqwtr;
    }

    public String getSqwtrLxdh() {
        return sqwtrLxdh;
    }

    public void setSqwtrLxdh(String sqwtrLxdh) {
        this.sqwtrLxdh = sqwtrLxdh;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }
}
