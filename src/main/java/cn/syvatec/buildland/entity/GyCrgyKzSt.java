/*
 * Maps one row of table GY_CRGY_KZ_ST to an entity keyed by crkzId that refers to other records
 * only through the plain String columns gyId and proid. It stores text columns under the crr
 * prefix, five Double values named with Bl and two Integer counts, all passed through unchanged by
 * the accessors.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Province (省厅) copy of GyCrgyKz, written by the province data import.
 */
@Entity
@Table(name = "GY_CRGY_KZ_ST")
public class GyCrgyKzSt implements Serializable {
    /**
     * No generator is declared, so crkzId must be set before persist, and as the primary key it
     * must not repeat within the table.
     */
    @Id
    @Column
    private String crkzId;

    /**
     * gyId and proid are plain columns, not relationships, so nothing here loads or checks the
     * records they point to.
     */
    @Column
    private String gyId;

    @Column
    private String proid;

    @Column
    private String crr;//出让人名称

    @Column
    private String crrDz;

    @Column
    private String crrDh;

    @Column
    private String crrCz;

    @Column
    private String crrYb;

    @Column
    private String crrKfh;

    @Column
    private String crrZh;

    /**
     * The five Bl fields are Doubles stored as given with no range check, so 0.05 and 5.0 are both
     * accepted and whoever reads them must agree on one scale.
     */
    @Column
    private Double zljBl;

    /**
     * Any of these can be null; multiplying getLyWyjBl() by an amount unboxes it and throws
     * NullPointerException when the column is empty.
     */
    @Column
    private Double kgYqWyjBl;

    @Column
    private Double jgYqWyjBl;

    @Column
    private Double lyWyjBl;

    @Column
    private Double jdYqWyjBl;

    @Column
    private String zyZcDw;

    @Column
    private String htZys;

    /**
     * fs and mfs are Integers with no range check; zero, negative and null values are stored as
     * given, and unboxing null to int throws NullPointerException.
     */
    @Column
    private Integer fs;//份数

    @Column
    private Integer mfs;

    public String getCrkzId() {
        return crkzId;
    }

    public void setCrkzId(String crkzId) {
        this.crkzId = crkzId;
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

    public String getCrr() {
        return crr;
    }

    public void setCrr(String crr) {
        this.crr = crr;
    }

    public String getCrrDz() {
        return crrDz;
    }

    public void setCrrDz(String crrDz) {
        this.crrDz = crrDz;
    }

    public String getCrrDh() {
        return crrDh;
    }

    public void setCrrDh(String crrDh) {
        this.crrDh = crrDh;
    }

    public String getCrrCz() {
        return crrCz;
    }

    public void setCrrCz(String crrCz) {
        this.crrCz = crrCz;
    }

    public String getCrrYb() {
        return crrYb;
    }

    public void setCrrYb(String crrYb) {
        this.crrYb = crrYb;
    }

    public String getCrrKfh() {
        return crrKfh;
    }

    public void setCrrKfh(String crrKfh) {
        this.crrKfh = crrKfh;
    }

    public String getCrrZh() {
        return crrZh;
    }

    public void setCrrZh(String crrZh) {
        this.crrZh = crrZh;
    }

    public Double getZljBl() {
        return zljBl;
    }

    public void setZljBl(Double zljBl) {
        this.zljBl = zljBl;
    }

    public Double getKgYqWyjBl() {
        return kgYqWyjBl;
    }

    public void setKgYqWyjBl(Double kgYqWyjBl) {
        this.kgYqWyjBl = kgYqWyjBl;
    }

    public Double getJgYqWyjBl() {
        return jgYqWyjBl;
    }

    public void setJgYqWyjBl(Double jgYqWyjBl) {
        this.jgYqWyjBl = jgYqWyjBl;
    }

    public Double getLyWyjBl() {
        return lyWyjBl;
    }

    public void setLyWyjBl(Double lyWyjBl) {
        this.lyWyjBl = lyWyjBl;
    }

    public Double getJdYqWyjBl() {
        return jdYqWyjBl;
    }

    public void setJdYqWyjBl(Double jdYqWyjBl) {
        this.jdYqWyjBl = jdYqWyjBl;
    }

    public String getZyZcDw() {
        return zyZcDw;
    }

    public void setZyZcDw(String zyZcDw) {
        this.zyZcDw = zyZcDw;
    }

    public String getHtZys() {
        return htZys;
    }

    public void setHtZys(String htZys) {
        this.htZys = htZys;
    }

    public Integer getFs() {
        return fs;
    }

    public void setFs(Integer fs) {
        this.fs = fs;
    }

    public Integer getMfs() {
        return mfs;
    }

    public void setMfs(Integer mfs) {
        this.mfs = mfs;
    }
}
