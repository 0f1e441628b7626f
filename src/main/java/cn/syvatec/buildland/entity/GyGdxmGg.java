/*
 * Maps each row of GY_GDXM_GG to a listing announcement entity. It holds the announcement's own
 * key and number, its plot-level String and Double columns, the bidding outcome figures, and a
 * block of lxd-prefixed columns for the internal contact note. The plots are not stored here: rows
 * of GyGdxmGgDkRel carrying the same ggid link them. Every field is a boxed or reference type, so
 * any column may load as null.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A listing announcement (挂牌公告) for one or more plots, with its internal contact note (lxd) and
 * bidding result.
 */
@Entity
@Table(name = "GY_GDXM_GG")
public class GyGdxmGg implements Serializable {

    @Id
    @Column
    private String ggid;

    @Column
    private String ggBh;

    @Column
    private String tdyt;

    /**
     * Double rather than double, so a NULL column loads as null; unboxing it without a null check
     * throws NullPointerException.
     */
    @Column
    private Double ydArea;

    /**
     * A Boolean has three states: true, false, or null when the column is empty, so
     * Boolean.TRUE.equals(getSflp()) is the null-proof test.
     */
    @Column
    private Boolean sflp;

    /**
     * cjdj, cjj and lybzj follow the same nullable Double rule as ydArea, and nothing in the
     * mapping ties one of these numbers to another.
     */
    @Column
    private Double cjdj;

    @Column
    private Double cjj;

    @Column
    private Double lybzj;

    @Column
    private String bwdBh;

    /**
     * The lxd columns are separate fields from tdyt and ydArea above, so the contact note's values
     * can differ from the announcement's own, and setting one never updates the other.
     */
    @Column
    private String lxdTdyt;

    @Column
    private String lxdYdwz;

    @Column
    private Double lxdYdArea;

    @Column
    private String lxdGdfs;

    @Column
    private String lxdYssrdw;

    @Column
    private String lxdBh;

    @Column
    private String lxdLykYj;

    @Column
    private String lxdDjkYj;

    @Column
    private String lxdJcddYj;

    /**
     * The accessors below only pass values through, with no checks or conversion, so any
     * validation has to happen in the caller.
     */
    public String getGgid() {
        return ggid;
    }

    public void setGgid(String ggid) {
        this.ggid = ggid;
    }

    public String getGgBh() {
        return ggBh;
    }

    public void setGgBh(String ggBh) {
        this.ggBh = ggBh;
    }

    public String getTdyt() {
        return tdyt;
    }

    public void setTdyt(String tdyt) {
        this.tdyt = tdyt;
    }

    public Double getYdArea() {
        return ydArea;
    }

    public void setYdArea(Double ydArea) {
        this.ydArea = ydArea;
    }

    public Boolean getSflp() {
        return sflp;
    }

    public void setSflp(Boolean sflp) {
        this.sflp = sflp;
    }

    public Double getCjdj() {
        return cjdj;
    }

    public void setCjdj(Double cjdj) {
        this.cjdj = cjdj;
    }

    public Double getCjj() {
        return cjj;
    }

    public void setCjj(Double cjj) {
        this.cjj = cjj;
    }

    public Double getLybzj() {
        return lybzj;
    }

    public void setLybzj(Double lybzj) {
        this.lybzj = lybzj;
    }

    public String getBwdBh() {
        return bwdBh;
    }

    public void setBwdBh(String bwdBh) {
        this.bwdBh = bwdBh;
    }

    public String getLxdTdyt() {
        return lxdTdyt;
    }

    public void setLxdTdyt(String lxdTdyt) {
        this.lxdTdyt = lxdTdyt;
    }

    public String getLxdYdwz() {
        return lxdYdwz;
    }

    public void setLxdYdwz(String lxdYdwz) {
        this.lxdYdwz = lxdYdwz;
    }

    public Double getLxdYdArea() {
        return lxdYdArea;
    }

    public void setLxdYdArea(Double lxdYdArea) {
        this.lxdYdArea = lxdYdArea;
    }

    public String getLxdGdfs() {
        return lxdGdfs;
    }

    public void setLxdGdfs(String lxdGdfs) {
        this.lxdGdfs = lxdGdfs;
    }

    public String getLxdYssrdw() {
        return lxdYssrdw;
    }

    public void setLxdYssrdw(String lxdYssrdw) {
        this.lxdYssrdw = lxdYssrdw;
    }

    public String getLxdBh() {
        return lxdBh;
    }

    public void setLxdBh(String lxdBh) {
        this.lxdBh = lxdBh;
    }

    public String getLxdLykYj() {
        return lxdLykYj;
    }

    public void setLxdLykYj(String lxdLykYj) {
        this.lxdLykYj = lxdLykYj;
    }

    public String getLxdDjkYj() {
        return lxdDjkYj;
    }

    public void setLxdDjkYj(String lxdDjkYj) {
        this.lxdDjkYj = lxdDjkYj;
    }

    public String getLxdJcddYj() {
        return lxdJcddYj;
    }

    public void setLxdJcddYj(String lxdJcddYj) {
        this.lxdJcddYj = lxdJcddYj;
    }
}
