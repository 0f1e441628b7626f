/*
 * Maps one GY_GDXM_DJPGB row, keyed by djpgbid and linked to dkid, onto fields that JPA reads and
 * writes directly. Several numeric columns use primitive double rather than Double, so they can
 * never be null in Java. A new instance holds 0.0 in each of them and writes 0.0 unless a setter
 * is called. The accessors store and return values without checks.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GY_GDXM_DJPGB")
public class GyGdxmDjpgb implements Serializable {
    /**
     * djpgbid has no generator and must be assigned before persist.
     */
    @Id
    @Column
    private String djpgbid;

    /**
     * dkid is a bare String key; JPA neither loads nor verifies the row it names.
     */
    @Column
    private String dkid;

    @Column
    private String gjBgbh;

    @Column
    private Date gjDate;

    @Column
    private String gjQsxz;

    @Column
    private String gjTdsyz;

    @Column
    private String zdBh;

    /**
     * zdXh is an Integer wrapper, so it can be null, unlike mj, dwmjdj and zdj below.
     */
    @Column
    private Integer zdXh;

    @Column
    private String zdMc;

    @Column
    private String tdsyzBh;

    @Column
    private String zdWz;

    @Column
    private String gjSjyt;

    @Column
    private String gjSdyt;

    @Column
    private String gjSjkfcd;

    @Column
    private String gjKfcd;

    /**
     * gjSyqnx is an Integer, so an unset value means null, not 0.
     */
    @Column
    private Integer gjSyqnx;

    /**
     * mj is a primitive double. An entity built without calling setMj stores 0.0, and a NULL in
     * the column has no Java value to land in, so this field cannot represent a missing value.
     */
    @Column
    private double mj;

    @Column
    private double dwmjdj;

    /**
     * zdj is set on its own: setting mj or dwmjdj leaves it unchanged, so it stays 0.0 if never
     * set.
     */
    @Column
    private double zdj;

    @Column
    private String bz;
    // 开发利用容积率信息上下限
    @Column
    private double kflyRjlMax;

    /**
     * No check keeps kflyRjlMin at or below kflyRjlMax: a min of 3.0 with a max of 2.0 is stored
     * as given, and both default to 0.0.
     */
    @Column
    private double kflyRjlMin;

    /**
     * minRjlTag and maxRjlTag are Strings held beside the double bounds. Nothing here links a tag
     * to its bound, so each must be set separately.
     */
    @Column
    private String minRjlTag;

    @Column
    private String maxRjlTag;

    /**
     * lmDj is also a primitive double; it defaults to 0.0 and is independent of the other double
     * fields.
     */
    @Column
    private double lmDj;

    public void setDjpgbid(String value) {
        this.djpgbid = value;
    }

    public String getDjpgbid() {
        return this.djpgbid;
    }

    public void setDkid(String value) {
        this.dkid = value;
    }

    public String getDkid() {
        return this.dkid;
    }

    public void setGjBgbh(String value) {
        this.gjBgbh = value;
    }

    public String getGjBgbh() {
        return this.gjBgbh;
    }

    public void setGjDate(Date value) {
        this.gjDate = value;
    }

    public Date getGjDate() {
        return this.gjDate;
    }

    public void setGjQsxz(String value) {
        this.gjQsxz = value;
    }

    public String getGjQsxz() {
        return this.gjQsxz;
    }

    public void setGjTdsyz(String value) {
        this.gjTdsyz = value;
    }

    public String getGjTdsyz() {
        return this.gjTdsyz;
    }

    public void setZdBh(String value) {
        this.zdBh = value;
    }

    public String getZdBh() {
        return this.zdBh;
    }

    public void setZdXh(Integer value) {
        this.zdXh = value;
    }

    public Integer getZdXh() {
        return this.zdXh;
    }

    public void setZdMc(String value) {
        this.zdMc = value;
    }

    public String getZdMc() {
        return this.zdMc;
    }

    public void setTdsyzBh(String value) {
        this.tdsyzBh = value;
    }

    public String getTdsyzBh() {
        return this.tdsyzBh;
    }

    public void setZdWz(String value) {
        this.zdWz = value;
    }

    public String getZdWz() {
        return this.zdWz;
    }

    public void setGjSjyt(String value) {
        this.gjSjyt = value;
    }

    public String getGjSjyt() {
        return this.gjSjyt;
    }

    public void setGjSdyt(String value) {
        this.gjSdyt = value;
    }

    public String getGjSdyt() {
        return this.gjSdyt;
    }

    public void setGjSjkfcd(String value) {
        this.gjSjkfcd = value;
    }

    public String getGjSjkfcd() {
        return this.gjSjkfcd;
    }

    public void setGjKfcd(String value) {
        this.gjKfcd = value;
    }

    public String getGjKfcd() {
        return this.gjKfcd;
    }

    public void setGjSyqnx(Integer value) {
        this.gjSyqnx = value;
    }

    public Integer getGjSyqnx() {
        return this.gjSyqnx;
    }

    public void setMj(double value) {
        this.mj = value;
    }

    public double getMj() {
        return this.mj;
    }

    public void setDwmjdj(double value) {
        this.dwmjdj = value;
    }

    public double getDwmjdj() {
        return this.dwmjdj;
    }

    public void setZdj(double value) {
        this.zdj = value;
    }

    public double getZdj() {
        return this.zdj;
    }

    public void setBz(String value) {
        this.bz = value;
    }

    public String getBz() {
        return this.bz;
    }

    public void setKflyRjlMax(double value) {
        this.kflyRjlMax = value;
    }

    public double getKflyRjlMax() {
        return this.kflyRjlMax;
    }

    public void setKflyRjlMin(double value) {
        this.kflyRjlMin = value;
    }

    public double getKflyRjlMin() {
        return this.kflyRjlMin;
    }

    public void setMinRjlTag(String value) {
        this.minRjlTag = value;
    }

    public String getMinRjlTag() {
        return this.minRjlTag;
    }

    public void setMaxRjlTag(String value) {
        this.maxRjlTag = value;
    }

    public String getMaxRjlTag() {
        return this.maxRjlTag;
    }

    public void setLmDj(double value) {
        this.lmDj = value;
    }

    public double getLmDj() {
        return this.lmDj;
    }
}
