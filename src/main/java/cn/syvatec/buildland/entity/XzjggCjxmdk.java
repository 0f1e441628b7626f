/*
 * Maps one row of XZJGG_CJXMDK to a JPA entity of columns and accessors with no logic. Many plots
 * may share one cjxmId, and because that link is a plain string rather than a mapped relation,
 * nothing here cascades deletes or checks that the project exists. Location is split over
 * tdzlXian, tdzlXz and tdzlCun, and area is held per category in the fkqmj columns, beside the
 * separate fkzmj and fkgdmj values.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 增减挂钩拆旧项目的地块，按 cjxmId 挂在 XzjggCjxm 下；sfgl 为是否关联。
 */
@Entity
@Table(name = "XZJGG_CJXMDK")
public class XzjggCjxmdk implements Serializable {
    /**
     * Assigned by the caller; no generator is declared.
     */
    @Id
    @Column
    private String cjxmdkId;
    @Column
    private String cjxmId;
    /**
     * A String, not a Boolean, so its values are taken as stored and null is possible.
     */
    @Column
    private String sfgl;
    @Column
    private String dkmc;
    @Column
    private String tdzlXian;
    @Column
    private String tdzlXz;
    @Column
    private String tdzlCun;
    @Column
    private String sztfh;
    @Column
    private String dklx;
    @Column
    private String tdqs;
    /**
     * qsxzdm and tdqs are separate strings; nothing here keeps one consistent with the other.
     */
    @Column
    private String qsxzdm;
    /**
     * All area columns are Double and may be null; unboxing a null one, for example in fkqmjNcjmd
     * + fkqmjGd, throws a NullPointerException.
     */
    @Column
    private Double fkqmjNcjmd;
    @Column
    private Double fkqmjFqgkyd;
    @Column
    private Double fkqmjQtjsyd;
    @Column
    private Double fkqmjNyd;
    @Column
    private Double fkqmjGd;
    @Column
    private Double fkqmjWlyd;
    /**
     * fkzmj is stored independently, and nothing in the class derives it from the six fkqmj
     * columns. If those hold 1.0, 2.0 and four zeros, fkzmj still holds only what its setter last
     * received.
     */
    @Column
    private Double fkzmj;
    /**
     * fkgddj is a String while fkgdmj beside it is a Double; the two are set separately.
     */
    @Column
    private String fkgddj;
    @Column
    private Double fkgdmj;
    @Column
    private String bz;

    public String getCjxmdkId() {
        return cjxmdkId;
    }

    public void setCjxmdkId(String cjxmdkId) {
        this.cjxmdkId = cjxmdkId;
    }

    public String getCjxmId() {
        return cjxmId;
    }

    public void setCjxmId(String cjxmId) {
        this.cjxmId = cjxmId;
    }

    public String getSfgl() {
        return sfgl;
    }

    public void setSfgl(String sfgl) {
        this.sfgl = sfgl;
    }

    public String getDkmc() {
        return dkmc;
    }

    public void setDkmc(String dkmc) {
        this.dkmc = dkmc;
    }

    public String getTdzlXian() {
        return tdzlXian;
    }

    public void setTdzlXian(String tdzlXian) {
        this.tdzlXian = tdzlXian;
    }

    public String getTdzlXz() {
        return tdzlXz;
    }

    public void setTdzlXz(String tdzlXz) {
        this.tdzlXz = tdzlXz;
    }

    public String getTdzlCun() {
        return tdzlCun;
    }

    public void setTdzlCun(String tdzlCun) {
        this.tdzlCun = tdzlCun;
    }

    public String getSztfh() {
        return sztfh;
    }

    public void setSztfh(String sztfh) {
        this.sztfh = sztfh;
    }

    public String getDklx() {
        return dklx;
    }

    public void setDklx(String dklx) {
        this.dklx = dklx;
    }

    public String getTdqs() {
        return tdqs;
    }

    public void setTdqs(String tdqs) {
        this.tdqs = tdqs;
    }

    public String getQsxzdm() {
        return qsxzdm;
    }

    public void setQsxzdm(String qsxzdm) {
        this.qsxzdm = qsxzdm;
    }

    public Double getFkqmjNcjmd() {
        return fkqmjNcjmd;
    }

    public void setFkqmjNcjmd(Double fkqmjNcjmd) {
        this.fkqmjNcjmd = fkqmjNcjmd;
    }

    public Double getFkqmjFqgkyd() {
        return fkqmjFqgkyd;
    }

    public void setFkqmjFqgkyd(Double fkqmjFqgkyd) {
        this.fkqmjFqgkyd = fkqmjFqgkyd;
    }

    public Double getFkqmjQtjsyd() {
        return fkqmjQtjsyd;
    }

    public void setFkqmjQtjsyd(Double fkqmjQtjsyd) {
        this.fkqmjQtjsyd = fkqmjQtjsyd;
    }

    public Double getFkqmjNyd() {
        return fkqmjNyd;
    }

    public void setFkqmjNyd(Double fkqmjNyd) {
        this.fkqmjNyd = fkqmjNyd;
    }

    public Double getFkqmjGd() {
        return fkqmjGd;
    }

    public void setFkqmjGd(Double fkqmjGd) {
        this.fkqmjGd = fkqmjGd;
    }

    public Double getFkqmjWlyd() {
        return fkqmjWlyd;
    }

    public void setFkqmjWlyd(Double fkqmjWlyd) {
        this.fkqmjWlyd = fkqmjWlyd;
    }

    public Double getFkzmj() {
        return fkzmj;
    }

    public void setFkzmj(Double fkzmj) {
        this.fkzmj = fkzmj;
    }

    public String getFkgddj() {
        return fkgddj;
    }

    public void setFkgddj(String fkgddj) {
        this.fkgddj = fkgddj;
    }

    public Double getFkgdmj() {
        return fkgdmj;
    }

    public void setFkgdmj(Double fkgdmj) {
        this.fkgdmj = fkgdmj;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }
}
