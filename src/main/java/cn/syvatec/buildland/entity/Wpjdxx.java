/*
 * Maps WPJDXX rows to a flat entity of Integer, String, Date and Double columns, plus three
 * @Transient child lists that JPA neither saves nor loads. Every member is a plain getter or
 * setter with no checks, so any rule between fields, such as an is* flag and the areas beside it,
 * is held only by the code that fills them. Column names follow the unnamed @Column fields through
 * the provider's naming rule, so renaming a field moves its mapping.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * A satellite-image check patch of one year and round (卫片核查图斑), unique by nd, jd, xzqdm and
 * tbbh. tjzt is the submission state, counted up on submit and down on return. The three lists
 * carry the child rows of an import to WpdcService.saveWpjdxxList, which saves them by proid.
 */
@Entity
@Table(name = "WPJDXX")
public class Wpjdxx implements Serializable {

    /**
     * proid has no generator, so it must be set before persist.
     */
    @Id
    @Column
    private String proid;

    /**
     * nd and jd are boxed Integers, so an unset value reads as null, and == between two Integers
     * tests identity; outside the cached range -128 to 127, equal values are usually different
     * objects, so use equals.
     */
    @Column
    private Integer nd;

    @Column
    private Integer jd;

    /**
     * xzqmc is stored beside xzqdm and not looked up from it here, so the two can disagree.
     */
    @Column
    private String xzqdm;

    @Column
    private String xzqmc;

    @Column
    private String tbbh;

    @Column
    private String tblx;

    /**
     * tjzt is a String, so counting on it means parsing to a number and back; Integer.parseInt
     * throws NumberFormatException on null or non-numeric text.
     */
    @Column
    private String tjzt;

    /**
     * isFt, isWttb and the other is* fields are Strings, not booleans, so no value set is enforced
     * here and an unset flag reads as null rather than false.
     */
    @Column
    private String isFt;

    @Column
    private String isWttb;

    @Column
    private String xmmc;

    /**
     * ydsj and the other Date fields are stored and returned as the same mutable object; changing
     * a returned Date changes this entity.
     */
    @Column
    private Date ydsj;

    @Column
    private String dlbm;

    @Column
    private String xmwz;

    /**
     * The Double area fields are nullable boxes; unboxing a null in arithmetic throws
     * NullPointerException, and sums carry binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    @Column
    private Double dkzmj;

    @Column
    private Double jbxxNydmj;

    @Column
    private Double jbxxGdmj;

    @Column
    private Double jbxxJbntmj;

    @Column
    private Double ghBfhmj;

    @Column
    private String zdgc;

    @Column
    private String sfsjZdxf;

    @Column
    private String isHfyd;

    @Column
    private String isPjtb;

    @Column
    private String yddw;

    /**
     * pzmj and qzhfgdmj are set independently of dkzmj; nothing here checks one against another.
     */
    @Column
    private Double pzmj;

    @Column
    private Double qzhfgdmj;

    /**
     * ydspqk and pwh are free Strings; no format is checked.
     */
    @Column
    private String ydspqk;

    @Column
    private String pwh;

    @Column
    private String isWfyd;

    @Column
    private String isDtxcfx;

    @Column
    private String isAjcc;

    @Column
    private String isSfja;

    /**
     * wfydmj, qzwfgdmj, qzwfjbntmj and wfbfhghmj are separate columns; no method keeps them
     * consistent with isWfyd.
     */
    @Column
    private Double wfydmj;

    @Column
    private Double qzwfgdmj;

    @Column
    private Double yccmj;

    @Column
    private Double qzwfjbntmj;

    @Column
    private Double wfbfhghmj;

    /**
     * sdwbh is a String, while sdwbhmj and sdwbhgdmj are Doubles stored beside it with no link
     * enforced.
     */
    @Column
    private String sdwbh;

    @Column
    private Double sdwbhmj;

    @Column
    private Double sdwbhgdmj;

    @Column
    private Date cfsj;

    @Column
    private String cfjdsh;

    /**
     * jnfkje is a Double, so amounts carry binary rounding; round before comparing or displaying
     * totals.
     */
    @Column
    private Double jnfkje;

    /**
     * mswfsd, msWfjzwMj and ccWfjzwMj are separate nullable Doubles with no relation enforced
     * between them.
     */
    @Column
    private Double mswfsd;

    @Column
    private Double msWfjzwMj;

    @Column
    private Double ccWfjzwMj;

    /**
     * Each ls pair holds a String (lsCfJb, lsZjxszrJb) and an Integer (lsCfRs, lsZjxszrRs); the
     * Integer may be null and is not tied to the String.
     */
    @Column
    private String lsCfJb;

    @Column
    private Integer lsCfRs;

    @Column
    private String lsZjxszrJb;

    @Column
    private Integer lsZjxszrRs;

    /**
     * zgsj and zgPwh are independent; either can be set without the other.
     */
    @Column
    private Date zgsj;

    @Column
    private String zgPwh;

    @Column
    private String smbgwh;

    @Column
    private String sfzgdw;

    /**
     * bz is a String here, unlike the Double bz of TlandDknbscCsb.
     */
    @Column
    private String bz;

    @Transient
    private List<WpjdxxWfyddw> wpjdxxWfyddwList;

    /**
     * Same transient rule: null after load, and not saved by persisting this entity.
     */
    @Transient
    private List<WpjdxxZgcs> wpjdxxZgcsList;

    @Transient
    private List<WpjdxxSdwbhyddw> wpjdxxSdwbhyddwList;

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public Integer getNd() {
        return nd;
    }

    public void setNd(Integer nd) {
        this.nd = nd;
    }

    public Integer getJd() {
        return jd;
    }

    public void setJd(Integer jd) {
        this.jd = jd;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getXzqmc() {
        return xzqmc;
    }

    public void setXzqmc(String xzqmc) {
        this.xzqmc = xzqmc;
    }

    public String getTbbh() {
        return tbbh;
    }

    public void setTbbh(String tbbh) {
        this.tbbh = tbbh;
    }

    public String getTblx() {
        return tblx;
    }

    public void setTblx(String tblx) {
        this.tblx = tblx;
    }

    public String getTjzt() {
        return tjzt;
    }

    public void setTjzt(String tjzt) {
        this.tjzt = tjzt;
    }

    public String getIsFt() {
        return isFt;
    }

    public void setIsFt(String isFt) {
        this.isFt = isFt;
    }

    public String getIsWttb() {
        return isWttb;
    }

    public void setIsWttb(String isWttb) {
        this.isWttb = isWttb;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public Date getYdsj() {
        return ydsj;
    }

    public void setYdsj(Date ydsj) {
        this.ydsj = ydsj;
    }

    public String getDlbm() {
        return dlbm;
    }

    public void setDlbm(String dlbm) {
        this.dlbm = dlbm;
    }

    public String getXmwz() {
        return xmwz;
    }

    public void setXmwz(String xmwz) {
        this.xmwz = xmwz;
    }

    public Double getDkzmj() {
        return dkzmj;
    }

    public void setDkzmj(Double dkzmj) {
        this.dkzmj = dkzmj;
    }

    public Double getJbxxNydmj() {
        return jbxxNydmj;
    }

    public void setJbxxNydmj(Double jbxxNydmj) {
        this.jbxxNydmj = jbxxNydmj;
    }

    public Double getJbxxGdmj() {
        return jbxxGdmj;
    }

    public void setJbxxGdmj(Double jbxxGdmj) {
        this.jbxxGdmj = jbxxGdmj;
    }

    public Double getJbxxJbntmj() {
        return jbxxJbntmj;
    }

    public void setJbxxJbntmj(Double jbxxJbntmj) {
        this.jbxxJbntmj = jbxxJbntmj;
    }

    public Double getGhBfhmj() {
        return ghBfhmj;
    }

    public void setGhBfhmj(Double ghBfhmj) {
        this.ghBfhmj = ghBfhmj;
    }

    public String getZdgc() {
        return zdgc;
    }

    public void setZdgc(String zdgc) {
        this.zdgc = zdgc;
    }

    public String getSfsjZdxf() {
        return sfsjZdxf;
    }

    public void setSfsjZdxf(String sfsjZdxf) {
        this.sfsjZdxf = sfsjZdxf;
    }

    public String getIsHfyd() {
        return isHfyd;
    }

    public void setIsHfyd(String isHfyd) {
        this.isHfyd = isHfyd;
    }

    public String getIsPjtb() {
        return isPjtb;
    }

    public void setIsPjtb(String isPjtb) {
        this.isPjtb = isPjtb;
    }

    public String getYddw() {
        return yddw;
    }

    public void setYddw(String yddw) {
        this.yddw = yddw;
    }

    public Double getPzmj() {
        return pzmj;
    }

    public void setPzmj(Double pzmj) {
        this.pzmj = pzmj;
    }

    public Double getQzhfgdmj() {
        return qzhfgdmj;
    }

    public void setQzhfgdmj(Double qzhfgdmj) {
        this.qzhfgdmj = qzhfgdmj;
    }

    public String getYdspqk() {
        return ydspqk;
    }

    public void setYdspqk(String ydspqk) {
        this.ydspqk = ydspqk;
    }

    public String getPwh() {
        return pwh;
    }

    public void setPwh(String pwh) {
        this.pwh = pwh;
    }

    public String getIsWfyd() {
        return isWfyd;
    }

    public void setIsWfyd(String isWfyd) {
        this.isWfyd = isWfyd;
    }

    public String getIsDtxcfx() {
        return isDtxcfx;
    }

    public void setIsDtxcfx(String isDtxcfx) {
        this.isDtxcfx = isDtxcfx;
    }

    public String getIsAjcc() {
        return isAjcc;
    }

    public void setIsAjcc(String isAjcc) {
        this.isAjcc = isAjcc;
    }

    public String getIsSfja() {
        return isSfja;
    }

    public void setIsSfja(String isSfja) {
        this.isSfja = isSfja;
    }

    public Double getWfydmj() {
        return wfydmj;
    }

    public void setWfydmj(Double wfydmj) {
        this.wfydmj = wfydmj;
    }

    public Double getQzwfgdmj() {
        return qzwfgdmj;
    }

    public void setQzwfgdmj(Double qzwfgdmj) {
        this.qzwfgdmj = qzwfgdmj;
    }

    public Double getYccmj() {
        return yccmj;
    }

    public void setYccmj(Double yccmj) {
        this.yccmj = yccmj;
    }

    public Double getQzwfjbntmj() {
        return qzwfjbntmj;
    }

    public void setQzwfjbntmj(Double qzwfjbntmj) {
        this.qzwfjbntmj = qzwfjbntmj;
    }

    public Double getWfbfhghmj() {
        return wfbfhghmj;
    }

    public void setWfbfhghmj(Double wfbfhghmj) {
        this.wfbfhghmj = wfbfhghmj;
    }

    public String getSdwbh() {
        return sdwbh;
    }

    public void setSdwbh(String sdwbh) {
        this.sdwbh = sdwbh;
    }

    public Double getSdwbhmj() {
        return sdwbhmj;
    }

    public void setSdwbhmj(Double sdwbhmj) {
        this.sdwbhmj = sdwbhmj;
    }

    public Double getSdwbhgdmj() {
        return sdwbhgdmj;
    }

    public void setSdwbhgdmj(Double sdwbhgdmj) {
        this.sdwbhgdmj = sdwbhgdmj;
    }

    public Date getCfsj() {
        return cfsj;
    }

    public void setCfsj(Date cfsj) {
        this.cfsj = cfsj;
    }

    public String getCfjdsh() {
        return cfjdsh;
    }

    public void setCfjdsh(String cfjdsh) {
        this.cfjdsh = cfjdsh;
    }

    public Double getJnfkje() {
        return jnfkje;
    }

    public void setJnfkje(Double jnfkje) {
        this.jnfkje = jnfkje;
    }

    public Double getMswfsd() {
        return mswfsd;
    }

    public void setMswfsd(Double mswfsd) {
        this.mswfsd = mswfsd;
    }

    public Double getMsWfjzwMj() {
        return msWfjzwMj;
    }

    public void setMsWfjzwMj(Double msWfjzwMj) {
        this.msWfjzwMj = msWfjzwMj;
    }

    public Double getCcWfjzwMj() {
        return ccWfjzwMj;
    }

    public void setCcWfjzwMj(Double ccWfjzwMj) {
        this.ccWfjzwMj = ccWfjzwMj;
    }

    public String getLsCfJb() {
        return lsCfJb;
    }

    public void setLsCfJb(String lsCfJb) {
        this.lsCfJb = lsCfJb;
    }

    public Integer getLsCfRs() {
        return lsCfRs;
    }

    public void setLsCfRs(Integer lsCfRs) {
        this.lsCfRs = lsCfRs;
    }

    public String getLsZjxszrJb() {
        return lsZjxszrJb;
    }

    public void setLsZjxszrJb(String lsZjxszrJb) {
        this.lsZjxszrJb = lsZjxszrJb;
    }

    public Integer getLsZjxszrRs() {
        return lsZjxszrRs;
    }

    public void setLsZjxszrRs(Integer lsZjxszrRs) {
        this.lsZjxszrRs = lsZjxszrRs;
    }

    public Date getZgsj() {
        return zgsj;
    }

    public void setZgsj(Date zgsj) {
        this.zgsj = zgsj;
    }

    public String getZgPwh() {
        return zgPwh;
    }

    public void setZgPwh(String zgPwh) {
        this.zgPwh = zgPwh;
    }

    public String getSmbgwh() {
        return smbgwh;
    }

    public void setSmbgwh(String smbgwh) {
        this.smbgwh = smbgwh;
    }

    public String getSfzgdw() {
        return sfzgdw;
    }

    public void setSfzgdw(String sfzgdw) {
        this.sfzgdw = sfzgdw;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * Returns the stored list itself, not a copy, or null when none was set.
     */
    public List<WpjdxxWfyddw> getWpjdxxWfyddwList() {
        return wpjdxxWfyddwList;
    }

    /**
     * The setter keeps the caller's list object itself, so later changes to that list show through
     * this entity.
     */
    public void setWpjdxxWfyddwList(List<WpjdxxWfyddw> wpjdxxWfyddwList) {
        this.wpjdxxWfyddwList = wpjdxxWfyddwList;
    }

    public List<WpjdxxZgcs> getWpjdxxZgcsList() {
        return wpjdxxZgcsList;
    }

    public void setWpjdxxZgcsList(List<WpjdxxZgcs> wpjdxxZgcsList) {
        this.wpjdxxZgcsList = wpjdxxZgcsList;
    }

    public List<WpjdxxSdwbhyddw> getWpjdxxSdwbhyddwList() {
        return wpjdxxSdwbhyddwList;
    }

    public void setWpjdxxSdwbhyddwList(List<WpjdxxSdwbhyddw> wpjdxxSdwbhyddwList) {
        this.wpjdxxSdwbhyddwList = wpjdxxSdwbhyddwList;
    }
}
