/*
 * Maps one row of WPTB_ZGFA_ZGJZ_DC to a JPA entity made only of columns and their getters and
 * setters, with no validation or derived values. Because proid is the primary key, each patch has
 * at most one such row, and creating one means setting proid to the patch's value before the first
 * save. Fields come in groups by prefix (tdghxg, zdbp, wcgd, ccfkfa, xszq, zczgqk). Several groups
 * hold a Jh date alongside a date without Jh, and the class stores each one independently without
 * ordering or comparing them.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Rectification plan and evidence of a satellite-image patch (整改方案整改举证), keyed by the
 * proid of its WpjbxxDc row.
 */
@Entity
@Table(name = "WPTB_ZGFA_ZGJZ_DC")
public class WptbZgfaZgjzDc implements Serializable {

    /**
     * Also serves as the link to the WpjbxxDc row. JPA does not allow changing the primary key of
     * a managed entity, so pointing a plan at another patch means removing this row and saving a
     * new one.
     */
    @Id
    @Column
    private String proid;

    /**
     * Accepts any text; no set of allowed values is enforced here.
     */
    @Column
    private String tdghxgXgfs;

    /**
     * Each Date getter returns the object stored in the field itself, so mutating a returned Date
     * changes this entity.
     */
    @Column
    private Date tdghxgJhwcsj;

    @Column
    private String zdbpYdzbZbly;

    @Column
    private Date zdbpYdzbJhlssj;

    @Column
    private String zdbpZbphZbly;

    @Column
    private Date zdbpZbphJhlssj;

    @Column
    private Date zdbpZjJhbssj;

    @Column
    private Date zdbpZjJhpwsj;

    @Column
    private Date wcgdJhwcsj;

    /**
     * ccfkfaZrdw and ccfkfaZrr are free-text strings; no link to another table is mapped.
     */
    @Column
    private String ccfkfaZrdw;

    @Column
    private String ccfkfaZrr;

    @Column
    private Date ccfkfaJhwcsj;

    @Column
    private Date xszqJhwcsj;

    /**
     * The non-Jh dates from here down (tdghxgWcsj, zdbpYdzbLssj, zdbpZbphLssj, zdbpZjBssj,
     * zdbpZjPwsj, wcgdWcsj) each match a Jh field above by prefix. Any check that one comes before
     * the other has to live outside this class.
     */
    @Column
    private Date tdghxgWcsj;

    @Column
    private Date zdbpYdzbLssj;

    @Column
    private Date zdbpZbphLssj;

    @Column
    private Date zdbpZjBssj;

    @Column
    private Date zdbpZjPwsj;

    @Column
    private Date wcgdWcsj;

    /**
     * The three zczgqk flags are Strings rather than Booleans, so their values pass through as
     * stored; null, empty and any other text are all possible.
     */
    @Column
    private String zczgqkSfwcla;

    @Column
    private String zczgqkSfxzcfdw;

    @Column
    private String zczgqkSfxzcfendw;

    @Column
    private Date chwcsj;

    @Column
    private Date xszqWcsj;

    /**
     * equals and hashCode are not overridden, so two instances loaded for the same proid in
     * different sessions are not equal; compare them by getProid when that matters.
     */
    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getTdghxgXgfs() {
        return tdghxgXgfs;
    }

    public void setTdghxgXgfs(String tdghxgXgfs) {
        this.tdghxgXgfs = tdghxgXgfs;
    }

    public Date getTdghxgJhwcsj() {
        return tdghxgJhwcsj;
    }

    public void setTdghxgJhwcsj(Date tdghxgJhwcsj) {
        this.tdghxgJhwcsj = tdghxgJhwcsj;
    }

    public String getZdbpYdzbZbly() {
        return zdbpYdzbZbly;
    }

    public void setZdbpYdzbZbly(String zdbpYdzbZbly) {
        this.zdbpYdzbZbly = zdbpYdzbZbly;
    }

    public Date getZdbpYdzbJhlssj() {
        return zdbpYdzbJhlssj;
    }

    public void setZdbpYdzbJhlssj(Date zdbpYdzbJhlssj) {
        this.zdbpYdzbJhlssj = zdbpYdzbJhlssj;
    }

    public String getZdbpZbphZbly() {
        return zdbpZbphZbly;
    }

    public void setZdbpZbphZbly(String zdbpZbphZbly) {
        this.zdbpZbphZbly = zdbpZbphZbly;
    }

    public Date getZdbpZbphJhlssj() {
        return zdbpZbphJhlssj;
    }

    public void setZdbpZbphJhlssj(Date zdbpZbphJhlssj) {
        this.zdbpZbphJhlssj = zdbpZbphJhlssj;
    }

    public Date getZdbpZjJhbssj() {
        return zdbpZjJhbssj;
    }

    public void setZdbpZjJhbssj(Date zdbpZjJhbssj) {
        this.zdbpZjJhbssj = zdbpZjJhbssj;
    }

    public Date getZdbpZjJhpwsj() {
        return zdbpZjJhpwsj;
    }

    public void setZdbpZjJhpwsj(Date zdbpZjJhpwsj) {
        this.zdbpZjJhpwsj = zdbpZjJhpwsj;
    }

    public Date getWcgdJhwcsj() {
        return wcgdJhwcsj;
    }

    public void setWcgdJhwcsj(Date wcgdJhwcsj) {
        this.wcgdJhwcsj = wcgdJhwcsj;
    }

    public String getCcfkfaZrdw() {
        return ccfkfaZrdw;
    }

    public void setCcfkfaZrdw(String ccfkfaZrdw) {
        this.ccfkfaZrdw = ccfkfaZrdw;
    }

    public String getCcfkfaZrr() {
        return ccfkfaZrr;
    }

    public void setCcfkfaZrr(String ccfkfaZrr) {
        this.ccfkfaZrr = ccfkfaZrr;
    }

    public Date getCcfkfaJhwcsj() {
        return ccfkfaJhwcsj;
    }

    public void setCcfkfaJhwcsj(Date ccfkfaJhwcsj) {
        this.ccfkfaJhwcsj = ccfkfaJhwcsj;
    }

    public Date getXszqJhwcsj() {
        return xszqJhwcsj;
    }

    public void setXszqJhwcsj(Date xszqJhwcsj) {
        this.xszqJhwcsj = xszqJhwcsj;
    }

    public Date getTdghxgWcsj() {
        return tdghxgWcsj;
    }

    public void setTdghxgWcsj(Date tdghxgWcsj) {
        this.tdghxgWcsj = tdghxgWcsj;
    }

    public Date getZdbpYdzbLssj() {
        return zdbpYdzbLssj;
    }

    public void setZdbpYdzbLssj(Date zdbpYdzbLssj) {
        this.zdbpYdzbLssj = zdbpYdzbLssj;
    }

    public Date getZdbpZbphLssj() {
        return zdbpZbphLssj;
    }

    public void setZdbpZbphLssj(Date zdbpZbphLssj) {
        this.zdbpZbphLssj = zdbpZbphLssj;
    }

    public Date getZdbpZjBssj() {
        return zdbpZjBssj;
    }

    public void setZdbpZjBssj(Date zdbpZjBssj) {
        this.zdbpZjBssj = zdbpZjBssj;
    }

    public Date getZdbpZjPwsj() {
        return zdbpZjPwsj;
    }

    public void setZdbpZjPwsj(Date zdbpZjPwsj) {
        this.zdbpZjPwsj = zdbpZjPwsj;
    }

    public Date getWcgdWcsj() {
        return wcgdWcsj;
    }

    public void setWcgdWcsj(Date wcgdWcsj) {
        this.wcgdWcsj = wcgdWcsj;
    }

    public String getZczgqkSfwcla() {
        return zczgqkSfwcla;
    }

    public void setZczgqkSfwcla(String zczgqkSfwcla) {
        this.zczgqkSfwcla = zczgqkSfwcla;
    }

    public String getZczgqkSfxzcfdw() {
        return zczgqkSfxzcfdw;
    }

    public void setZczgqkSfxzcfdw(String zczgqkSfxzcfdw) {
        this.zczgqkSfxzcfdw = zczgqkSfxzcfdw;
    }

    public String getZczgqkSfxzcfendw() {
        return zczgqkSfxzcfendw;
    }

    public void setZczgqkSfxzcfendw(String zczgqkSfxzcfendw) {
        this.zczgqkSfxzcfendw = zczgqkSfxzcfendw;
    }

    public Date getChwcsj() {
        return chwcsj;
    }

    public void setChwcsj(Date chwcsj) {
        this.chwcsj = chwcsj;
    }

    public Date getXszqWcsj() {
        return xszqWcsj;
    }

    public void setXszqWcsj(Date xszqWcsj) {
        this.xszqWcsj = xszqWcsj;
    }
}
