/*
 * Maps one TDZZ_ZTTZ_XM row keyed by id as a flat record with no relations: fields prefixed lx
 * form one group, fields prefixed ys another, then xmbabh and ssJsqx. TdzzZttzPc and TdzzZttzZjbf
 * refer to a project through their own xmid strings, which this class does not map, so loading a
 * project loads none of those rows. Measures are Float and counts Integer, all boxed, so a missing
 * value reads as null.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A land consolidation project of the general ledger (土地整治总体台账): its approval (lx)
 * and acceptance (ys) data, read by statement get_TDZZ_ZTTZ_XM.
 */
@Entity
@Table(name = "TDZZ_ZTTZ_XM")
public class TdzzZttz implements Serializable {

    @Id
    @Column
    private String id;

    /**
     * Text fields of the lx group keep whatever the source supplied; this class checks no length
     * or format.
     */
    @Column
    private String lxXmmc;

    @Column
    private String lxXmqsztfh;

    @Column
    private String lxXmlxpzwh;

    /**
     * lxPfrq and ysYsrq are java.util.Date, which is mutable; the getters hand back the stored
     * object, so changing it changes this entity's state.
     */
    @Column
    private Date lxPfrq;

    @Column
    private String lxXmlx;

    @Column
    private String lxXmdd;

    /**
     * Float keeps about seven significant decimal digits, so 1234567.89 comes back as 1234567.9,
     * and sums of several Float areas can drift further.
     */
    @Column
    private Float lxJszgm;

    @Column
    private Float lxKfgm;

    @Column
    private Float lxZlgm;

    @Column
    private Float lxFkgm;

    @Column
    private Float lxXzgdmj;

    /**
     * lxNf is a String, unlike the numeric fields around it, so year comparisons on it are
     * textual.
     */
    @Column
    private String lxNf;

    /**
     * lxXmztz and ysSjztz are Float as well, so large totals lose digits beyond about seven.
     */
    @Column
    private Float lxXmztz;

    @Column
    private String lxZjly;

    /**
     * Fields from here down to ysZbphmj form the ys group.
     */
    @Column
    private String ysYsdw;

    @Column
    private String ysYsbh;

    @Column
    private String ysYswh;

    @Column
    private Date ysYsrq;

    @Column
    private Float ysTdpzmj;

    @Column
    private Float ysTjdlgcl;

    @Column
    private Float ysSjztz;

    @Column
    private Float ysSjzgm;

    @Column
    private Float ysKfgm;

    @Column
    private Float ysZlgm;

    @Column
    private Float ysFkgm;

    @Column
    private Float ysSjxzgdmj;

    @Column
    private Float ysXzgsntggmj;

    @Column
    private Float ysXzgsntflmj;

    @Column
    private Float ysXzlscn;

    @Column
    private Float ysNmnrjxzcsr;

    /**
     * Counts use Integer and null means not filled; unboxing a null count into an int throws
     * NullPointerException.
     */
    @Column
    private Integer ysXmqsyrs;

    /**
     * ysTfgcl is Float while ysNtfhlgcl right after it is Integer, so code handling this group
     * cannot assume one numeric type.
     */
    @Column
    private Float ysTfgcl;

    @Column
    private Integer ysNtfhlgcl;

    @Column
    private Integer ysBzsl;

    @Column
    private Integer ysNyqsl;

    @Column
    private Float ysGpqcd;

    @Column
    private Float ysDysdxl;

    /**
     * ysZbphmj is Float here, while TdzzXmqkVo carries ys_zbphmj as text, so moving a value
     * between them needs a conversion either way.
     */
    @Column
    private Float ysZbphmj;

    /**
     * xmbabh sits outside the lx and ys prefixes; TdzzXmqkVo carries a field of the same name.
     */
    @Column
    private String xmbabh;

    /**
     * Last mapped column; ssJsqx is a plain string with no lookup against another table in this
     * class.
     */
    @Column
    private String ssJsqx;

    /**
     * Getters return each field as stored, so every numeric getter can yield null and arithmetic
     * on the result must check for it first.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLxXmmc() {
        return lxXmmc;
    }

    public void setLxXmmc(String lxXmmc) {
        this.lxXmmc = lxXmmc;
    }

    public String getLxXmqsztfh() {
        return lxXmqsztfh;
    }

    public void setLxXmqsztfh(String lxXmqsztfh) {
        this.lxXmqsztfh = lxXmqsztfh;
    }

    public String getLxXmlxpzwh() {
        return lxXmlxpzwh;
    }

    public void setLxXmlxpzwh(String lxXmlxpzwh) {
        this.lxXmlxpzwh = lxXmlxpzwh;
    }

    /**
     * Returns the same Date object the entity holds, not a copy.
     */
    public Date getLxPfrq() {
        return lxPfrq;
    }

    /**
     * Keeps the caller's Date object, so a later change by the caller alters this entity too.
     */
    public void setLxPfrq(Date lxPfrq) {
        this.lxPfrq = lxPfrq;
    }

    public String getLxXmlx() {
        return lxXmlx;
    }

    public void setLxXmlx(String lxXmlx) {
        this.lxXmlx = lxXmlx;
    }

    public String getLxXmdd() {
        return lxXmdd;
    }

    public void setLxXmdd(String lxXmdd) {
        this.lxXmdd = lxXmdd;
    }

    /**
     * Returns the boxed Float; auto-unboxing a null into float throws NullPointerException.
     */
    public Float getLxJszgm() {
        return lxJszgm;
    }

    public void setLxJszgm(Float lxJszgm) {
        this.lxJszgm = lxJszgm;
    }

    public Float getLxKfgm() {
        return lxKfgm;
    }

    public void setLxKfgm(Float lxKfgm) {
        this.lxKfgm = lxKfgm;
    }

    public Float getLxZlgm() {
        return lxZlgm;
    }

    public void setLxZlgm(Float lxZlgm) {
        this.lxZlgm = lxZlgm;
    }

    public Float getLxFkgm() {
        return lxFkgm;
    }

    public void setLxFkgm(Float lxFkgm) {
        this.lxFkgm = lxFkgm;
    }

    public Float getLxXzgdmj() {
        return lxXzgdmj;
    }

    public void setLxXzgdmj(Float lxXzgdmj) {
        this.lxXzgdmj = lxXzgdmj;
    }

    public String getLxNf() {
        return lxNf;
    }

    public void setLxNf(String lxNf) {
        this.lxNf = lxNf;
    }

    public Float getLxXmztz() {
        return lxXmztz;
    }

    public void setLxXmztz(Float lxXmztz) {
        this.lxXmztz = lxXmztz;
    }

    public String getLxZjly() {
        return lxZjly;
    }

    public void setLxZjly(String lxZjly) {
        this.lxZjly = lxZjly;
    }

    public String getYsYsdw() {
        return ysYsdw;
    }

    public void setYsYsdw(String ysYsdw) {
        this.ysYsdw = ysYsdw;
    }

    public String getYsYsbh() {
        return ysYsbh;
    }

    public void setYsYsbh(String ysYsbh) {
        this.ysYsbh = ysYsbh;
    }

    public String getYsYswh() {
        return ysYswh;
    }

    public void setYsYswh(String ysYswh) {
        this.ysYswh = ysYswh;
    }

    /**
     * Likewise returns the stored Date object itself.
     */
    public Date getYsYsrq() {
        return ysYsrq;
    }

    public void setYsYsrq(Date ysYsrq) {
        this.ysYsrq = ysYsrq;
    }

    public Float getYsTdpzmj() {
        return ysTdpzmj;
    }

    public void setYsTdpzmj(Float ysTdpzmj) {
        this.ysTdpzmj = ysTdpzmj;
    }

    public Float getYsTjdlgcl() {
        return ysTjdlgcl;
    }

    public void setYsTjdlgcl(Float ysTjdlgcl) {
        this.ysTjdlgcl = ysTjdlgcl;
    }

    public Float getYsSjztz() {
        return ysSjztz;
    }

    public void setYsSjztz(Float ysSjztz) {
        this.ysSjztz = ysSjztz;
    }

    public Float getYsSjzgm() {
        return ysSjzgm;
    }

    public void setYsSjzgm(Float ysSjzgm) {
        this.ysSjzgm = ysSjzgm;
    }

    public Float getYsKfgm() {
        return ysKfgm;
    }

    public void setYsKfgm(Float ysKfgm) {
        this.ysKfgm = ysKfgm;
    }

    public Float getYsZlgm() {
        return ysZlgm;
    }

    public void setYsZlgm(Float ysZlgm) {
        this.ysZlgm = ysZlgm;
    }

    public Float getYsFkgm() {
        return ysFkgm;
    }

    public void setYsFkgm(Float ysFkgm) {
        this.ysFkgm = ysFkgm;
    }

    public Float getYsSjxzgdmj() {
        return ysSjxzgdmj;
    }

    public void setYsSjxzgdmj(Float ysSjxzgdmj) {
        this.ysSjxzgdmj = ysSjxzgdmj;
    }

    public Float getYsXzgsntggmj() {
        return ysXzgsntggmj;
    }

    public void setYsXzgsntggmj(Float ysXzgsntggmj) {
        this.ysXzgsntggmj = ysXzgsntggmj;
    }

    public Float getYsXzgsntflmj() {
        return ysXzgsntflmj;
    }

    public void setYsXzgsntflmj(Float ysXzgsntflmj) {
        this.ysXzgsntflmj = ysXzgsntflmj;
    }

    public Float getYsXzlscn() {
        return ysXzlscn;
    }

    public void setYsXzlscn(Float ysXzlscn) {
        this.ysXzlscn = ysXzlscn;
    }

    public Float getYsNmnrjxzcsr() {
        return ysNmnrjxzcsr;
    }

    public void setYsNmnrjxzcsr(Float ysNmnrjxzcsr) {
        this.ysNmnrjxzcsr = ysNmnrjxzcsr;
    }

    /**
     * May be null, so a zero count and a missing count are different values.
     */
    public Integer getYsXmqsyrs() {
        return ysXmqsyrs;
    }

    public void setYsXmqsyrs(Integer ysXmqsyrs) {
        this.ysXmqsyrs = ysXmqsyrs;
    }

    public Float getYsTfgcl() {
        return ysTfgcl;
    }

    public void setYsTfgcl(Float ysTfgcl) {
        this.ysTfgcl = ysTfgcl;
    }

    public Integer getYsNtfhlgcl() {
        return ysNtfhlgcl;
    }

    public void setYsNtfhlgcl(Integer ysNtfhlgcl) {
        this.ysNtfhlgcl = ysNtfhlgcl;
    }

    public Integer getYsBzsl() {
        return ysBzsl;
    }

    public void setYsBzsl(Integer ysBzsl) {
        this.ysBzsl = ysBzsl;
    }

    public Integer getYsNyqsl() {
        return ysNyqsl;
    }

    public void setYsNyqsl(Integer ysNyqsl) {
        this.ysNyqsl = ysNyqsl;
    }

    public Float getYsGpqcd() {
        return ysGpqcd;
    }

    public void setYsGpqcd(Float ysGpqcd) {
        this.ysGpqcd = ysGpqcd;
    }

    public Float getYsDysdxl() {
        return ysDysdxl;
    }

    public void setYsDysdxl(Float ysDysdxl) {
        this.ysDysdxl = ysDysdxl;
    }

    /**
     * Boxed Float; compare with equals or after unboxing, since == compares object identity.
     */
    public Float getYsZbphmj() {
        return ysZbphmj;
    }

    public void setYsZbphmj(Float ysZbphmj) {
        this.ysZbphmj = ysZbphmj;
    }

    public String getXmbabh() {
        return xmbabh;
    }

    public void setXmbabh(String xmbabh) {
        this.xmbabh = xmbabh;
    }

    public String getSsJsqx() {
        return ssJsqx;
    }

    public void setSsJsqx(String ssJsqx) {
        this.ssJsqx = ssJsqx;
    }
}
