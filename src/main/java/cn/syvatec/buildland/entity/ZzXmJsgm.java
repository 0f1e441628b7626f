/*
 * Maps a ZZ_XM_JSGM row holding the scale figures of one project. It is keyed by zzXmId itself, so
 * each project has at most one row, and the caller assigns the key. The figures are one total
 * (xmJsgm), eight fkq fields, nine fkh fields, ten fields ending in Yd and six lx fields. All are
 * independent nullable Doubles except lxXzgdmjDj, which is a String. The class computes nothing,
 * so changing a part leaves xmJsgm as it was.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The construction scale (建设规模) of the project zzXmId: land before (fkq) and after (fkh)
 * reclamation, the land of the project kinds (yd) and the new cultivated land (lx).
 */
@Entity
@Table(name = "ZZ_XM_JSGM")
public class ZzXmJsgm implements Serializable {

    /**
     * Uses the project's zzXmId value instead of an id of its own. Persisting a second object with
     * the same value fails on the primary key, while merge overwrites the existing row.
     */
    @Id
    @Column
    private String zzXmId;

    /**
     * Stored as given: nothing here checks it against the fkq or fkh parts, and null stays
     * distinct from 0.0.
     */
    @Column
    private Double xmJsgm;

    /**
     * The eight fkq fields run from here to fkqQtmj, and any of them may be null. A sum such as
     * fkqGdmj + fkqYdmj throws NullPointerException on unboxing when either is null, while 0.0
     * adds normally.
     */
    @Column
    private Double fkqGdmj;

    @Column
    private Double fkqYdmj;

    @Column
    private Double fkqLdmj;

    @Column
    private Double fkqCdmj;

    @Column
    private Double fkqCzcgkydmj;

    @Column
    private Double fkqJtysmj;

    @Column
    private Double fkqSymj;

    @Column
    private Double fkqQtmj;

    /**
     * The fkh group mirrors the fkq fields one for one and adds fkhNydQt, which has no fkq
     * counterpart. Code that pairs before and after values must therefore handle that extra field
     * on its own.
     */
    @Column
    private Double fkhGdmj;

    @Column
    private Double fkhYdmj;

    @Column
    private Double fkhLdmj;

    @Column
    private Double fkhCdmj;

    @Column
    private Double fkhCzcgkydmj;

    @Column
    private Double fkhJtysmj;

    @Column
    private Double fkhSymj;

    @Column
    private Double fkhNydQt;

    @Column
    private Double fkhQtmj;

    /**
     * The ten Yd fields, from gyYd to sgjzYd, are separate nullable columns; the class neither
     * sums nor checks them.
     */
    @Column
    private Double gyYd;

    @Column
    private Double ckYd;

    @Column
    private Double tlYd;

    @Column
    private Double glYd;

    @Column
    private Double jxYd;

    @Column
    private Double jcYd;

    @Column
    private Double gkmtYd;

    @Column
    private Double gdysYd;

    @Column
    private Double sksmYd;

    @Column
    private Double sgjzYd;

    /**
     * The six lx fields start here. lxXzgdmj and its St, Sjd and Hd variants are independent
     * Doubles, so a row holding 10.0 beside 3.0, 4.0 and 2.0 is stored unchanged.
     */
    @Column
    private Double lxXznydmj;

    @Column
    private Double lxXzgdmj;

    @Column
    private Double lxXzgdmjSt;

    @Column
    private Double lxXzgdmjSjd;

    @Column
    private Double lxXzgdmjHd;

    /**
     * The only String among the scale fields, so it holds text and cannot join the Double
     * arithmetic the other fields allow.
     */
    @Column
    private String lxXzgdmjDj;

    public String getZzXmId() {
        return zzXmId;
    }

    /**
     * JPA does not permit changing the primary key of a managed entity, so set this only on an
     * object that has not yet been persisted.
     */
    public void setZzXmId(String zzXmId) {
        this.zzXmId = zzXmId;
    }

    /**
     * Scale getters return the stored wrapper as is, including null; assigning the result to a
     * primitive double unboxes it and fails when it is null.
     */
    public Double getXmJsgm() {
        return xmJsgm;
    }

    public void setXmJsgm(Double xmJsgm) {
        this.xmJsgm = xmJsgm;
    }

    public Double getFkqGdmj() {
        return fkqGdmj;
    }

    public void setFkqGdmj(Double fkqGdmj) {
        this.fkqGdmj = fkqGdmj;
    }

    public Double getFkqYdmj() {
        return fkqYdmj;
    }

    public void setFkqYdmj(Double fkqYdmj) {
        this.fkqYdmj = fkqYdmj;
    }

    public Double getFkqLdmj() {
        return fkqLdmj;
    }

    public void setFkqLdmj(Double fkqLdmj) {
        this.fkqLdmj = fkqLdmj;
    }

    public Double getFkqCdmj() {
        return fkqCdmj;
    }

    public void setFkqCdmj(Double fkqCdmj) {
        this.fkqCdmj = fkqCdmj;
    }

    public Double getFkqCzcgkydmj() {
        return fkqCzcgkydmj;
    }

    public void setFkqCzcgkydmj(Double fkqCzcgkydmj) {
        this.fkqCzcgkydmj = fkqCzcgkydmj;
    }

    public Double getFkqJtysmj() {
        return fkqJtysmj;
    }

    public void setFkqJtysmj(Double fkqJtysmj) {
        this.fkqJtysmj = fkqJtysmj;
    }

    public Double getFkqSymj() {
        return fkqSymj;
    }

    public void setFkqSymj(Double fkqSymj) {
        this.fkqSymj = fkqSymj;
    }

    public Double getFkqQtmj() {
        return fkqQtmj;
    }

    public void setFkqQtmj(Double fkqQtmj) {
        this.fkqQtmj = fkqQtmj;
    }

    public Double getFkhGdmj() {
        return fkhGdmj;
    }

    public void setFkhGdmj(Double fkhGdmj) {
        this.fkhGdmj = fkhGdmj;
    }

    public Double getFkhYdmj() {
        return fkhYdmj;
    }

    public void setFkhYdmj(Double fkhYdmj) {
        this.fkhYdmj = fkhYdmj;
    }

    public Double getFkhLdmj() {
        return fkhLdmj;
    }

    public void setFkhLdmj(Double fkhLdmj) {
        this.fkhLdmj = fkhLdmj;
    }

    public Double getFkhCdmj() {
        return fkhCdmj;
    }

    public void setFkhCdmj(Double fkhCdmj) {
        this.fkhCdmj = fkhCdmj;
    }

    public Double getFkhCzcgkydmj() {
        return fkhCzcgkydmj;
    }

    public void setFkhCzcgkydmj(Double fkhCzcgkydmj) {
        this.fkhCzcgkydmj = fkhCzcgkydmj;
    }

    public Double getFkhJtysmj() {
        return fkhJtysmj;
    }

    public void setFkhJtysmj(Double fkhJtysmj) {
        this.fkhJtysmj = fkhJtysmj;
    }

    public Double getFkhSymj() {
        return fkhSymj;
    }

    public void setFkhSymj(Double fkhSymj) {
        this.fkhSymj = fkhSymj;
    }

    public Double getFkhNydQt() {
        return fkhNydQt;
    }

    public void setFkhNydQt(Double fkhNydQt) {
        this.fkhNydQt = fkhNydQt;
    }

    public Double getFkhQtmj() {
        return fkhQtmj;
    }

    public void setFkhQtmj(Double fkhQtmj) {
        this.fkhQtmj = fkhQtmj;
    }

    public Double getGyYd() {
        return gyYd;
    }

    public void setGyYd(Double gyYd) {
        this.gyYd = gyYd;
    }

    public Double getCkYd() {
        return ckYd;
    }

    public void setCkYd(Double ckYd) {
        this.ckYd = ckYd;
    }

    public Double getTlYd() {
        return tlYd;
    }

    public void setTlYd(Double tlYd) {
        this.tlYd = tlYd;
    }

    public Double getGlYd() {
        return glYd;
    }

    public void setGlYd(Double glYd) {
        this.glYd = glYd;
    }

    public Double getJxYd() {
        return jxYd;
    }

    public void setJxYd(Double jxYd) {
        this.jxYd = jxYd;
    }

    public Double getJcYd() {
        return jcYd;
    }

    public void setJcYd(Double jcYd) {
        this.jcYd = jcYd;
    }

    public Double getGkmtYd() {
        return gkmtYd;
    }

    public void setGkmtYd(Double gkmtYd) {
        this.gkmtYd = gkmtYd;
    }

    public Double getGdysYd() {
        return gdysYd;
    }

    public void setGdysYd(Double gdysYd) {
        this.gdysYd = gdysYd;
    }

    public Double getSksmYd() {
        return sksmYd;
    }

    public void setSksmYd(Double sksmYd) {
        this.sksmYd = sksmYd;
    }

    public Double getSgjzYd() {
        return sgjzYd;
    }

    public void setSgjzYd(Double sgjzYd) {
        this.sgjzYd = sgjzYd;
    }

    public Double getLxXznydmj() {
        return lxXznydmj;
    }

    public void setLxXznydmj(Double lxXznydmj) {
        this.lxXznydmj = lxXznydmj;
    }

    public Double getLxXzgdmj() {
        return lxXzgdmj;
    }

    public void setLxXzgdmj(Double lxXzgdmj) {
        this.lxXzgdmj = lxXzgdmj;
    }

    public Double getLxXzgdmjSt() {
        return lxXzgdmjSt;
    }

    public void setLxXzgdmjSt(Double lxXzgdmjSt) {
        this.lxXzgdmjSt = lxXzgdmjSt;
    }

    public Double getLxXzgdmjSjd() {
        return lxXzgdmjSjd;
    }

    public void setLxXzgdmjSjd(Double lxXzgdmjSjd) {
        this.lxXzgdmjSjd = lxXzgdmjSjd;
    }

    public Double getLxXzgdmjHd() {
        return lxXzgdmjHd;
    }

    public void setLxXzgdmjHd(Double lxXzgdmjHd) {
        this.lxXzgdmjHd = lxXzgdmjHd;
    }

    public String getLxXzgdmjDj() {
        return lxXzgdmjDj;
    }

    public void setLxXzgdmjDj(String lxXzgdmjDj) {
        this.lxXzgdmjDj = lxXzgdmjDj;
    }
}
