/*
 * JPA entity for one row of table TBL_YSSQB, with proid as its key and the rest of the application
 * form as text and numeric columns. Every column is a plain property exposed through a getter and
 * setter pair. The entity holds no logic: it does not validate values, relate one column to
 * another, or compute derived values.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 建设用地预审申请表，主键与项目 proid 相同。
 */
@Entity
@Table(name = "TBL_YSSQB")
public class TblYssqb implements Serializable {
    /**
     * No generator is declared, so proid is assigned by the caller before the row is persisted; it
     * is the same key the project uses elsewhere, so at most one such row exists per project.
     */
    @Id
    @Column
    private String proid;
    @Column
    private String xmmc;
    @Column
    private String hyfl;
    /**
     * The numeric columns are boxed Double, so an empty database value arrives as null. Code that
     * reads them must check for null before unboxing.
     */
    @Column
    private Double xmtz;
    @Column
    private String xmjsyj;
    @Column
    private Double ydzgm;
    @Column
    private Double nydmj;
    @Column
    private Double gdmj;
    @Column
    private Double jsyd;
    @Column
    private Double wlyd;
    /**
     * These columns are stored as text rather than numbers, so any ordering or comparison on them
     * is by string, not by numeric value.
     */
    @Column
    private String wth;
    @Column
    private String nd;
    @Column
    private String xmpzlx;
    @Column
    private String xmpzjg;
    @Column
    private String xmnjdd;

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getHyfl() {
        return hyfl;
    }

    public void setHyfl(String hyfl) {
        this.hyfl = hyfl;
    }

    public Double getXmtz() {
        return xmtz;
    }

    public void setXmtz(Double xmtz) {
        this.xmtz = xmtz;
    }

    public String getXmjsyj() {
        return xmjsyj;
    }

    public void setXmjsyj(String xmjsyj) {
        this.xmjsyj = xmjsyj;
    }

    public Double getYdzgm() {
        return ydzgm;
    }

    public void setYdzgm(Double ydzgm) {
        this.ydzgm = ydzgm;
    }

    public Double getNydmj() {
        return nydmj;
    }

    public void setNydmj(Double nydmj) {
        this.nydmj = nydmj;
    }

    public Double getGdmj() {
        return gdmj;
    }

    public void setGdmj(Double gdmj) {
        this.gdmj = gdmj;
    }

    public Double getJsyd() {
        return jsyd;
    }

    public void setJsyd(Double jsyd) {
        this.jsyd = jsyd;
    }

    public Double getWlyd() {
        return wlyd;
    }

    public void setWlyd(Double wlyd) {
        this.wlyd = wlyd;
    }

    public String getWth() {
        return wth;
    }

    public void setWth(String wth) {
        this.wth = wth;
    }

    public String getNd() {
        return nd;
    }

    public void setNd(String nd) {
        this.nd = nd;
    }

    public String getXmpzlx() {
        return xmpzlx;
    }

    public void setXmpzlx(String xmpzlx) {
        this.xmpzlx = xmpzlx;
    }

    public String getXmpzjg() {
        return xmpzjg;
    }

    public void setXmpzjg(String xmpzjg) {
        this.xmpzjg = xmpzjg;
    }

    public String getXmnjdd() {
        return xmnjdd;
    }

    public void setXmnjdd(String xmnjdd) {
        this.xmnjdd = xmnjdd;
    }
}
