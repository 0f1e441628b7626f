/*
 * Despite the Vo suffix this is a JPA entity mapped to WFAJ_JACPB: a String key, fifteen String
 * columns and three java.util.Date columns, all exposed through plain accessors with no logic.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Closing report of an illegal land use case (违法案件结案呈批表), keyed by the workflow proid
 * and read by statement get_WFAJ_JACPB.
 */
@Entity
@Table(name = "WFAJ_JACPB")
public class WfajJacpbVo implements Serializable {

    /**
     * proid has no generator, so it must be set before persist; the mapping itself declares no
     * link to any other table.
     */
    @Id
    @Column
    private String proid;

    @Column
    private String dsr;

    @Column
    private String ay;

    @Column
    private String ajdd;

    /**
     * sjtdmj and gd are Strings, not numbers, so any arithmetic first needs parsing, and
     * Double.parseDouble throws NumberFormatException on non-numeric text.
     */
    @Column
    private String sjtdmj;

    @Column
    private String gd;

    /**
     * lasj and the other Date fields are stored and returned as the same mutable object, so a
     * caller that changes a returned Date changes this entity.
     */
    @Column
    private Date lasj;

    @Column
    private String labh;

    @Column
    private Date cfjdssj;

    @Column
    private String cfjdsbh;

    /**
     * cfjdscc, cfjdsms and cfjdsfmk share their cc, ms and fmk suffixes with the zxqk group below;
     * each is a separate nullable String with no check between them.
     */
    @Column
    private String cfjdscc;

    @Column
    private String cfjdsms;

    @Column
    private String cfjdsfmk;

    @Column
    private String zxqkcc;

    @Column
    private String zxqkms;

    @Column
    private String zxqkfmk;

    /**
     * Nothing here orders jasj after lasj or cfjdssj; any date sequence has to be checked by the
     * caller.
     */
    @Column
    private Date jasj;

    @Column
    private String zrrcl;

    @Column
    private String bz1;

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getDsr() {
        return dsr;
    }

    public void setDsr(String dsr) {
        this.dsr = dsr;
    }

    public String getAy() {
        return ay;
    }

    public void setAy(String ay) {
        this.ay = ay;
    }

    public String getAjdd() {
        return ajdd;
    }

    public void setAjdd(String ajdd) {
        this.ajdd = ajdd;
    }

    public String getSjtdmj() {
        return sjtdmj;
    }

    public void setSjtdmj(String sjtdmj) {
        this.sjtdmj = sjtdmj;
    }

    public String getGd() {
        return gd;
    }

    public void setGd(String gd) {
        this.gd = gd;
    }

    public Date getLasj() {
        return lasj;
    }

    public void setLasj(Date lasj) {
        this.lasj = lasj;
    }

    public String getLabh() {
        return labh;
    }

    public void setLabh(String labh) {
        this.labh = labh;
    }

    public Date getCfjdssj() {
        return cfjdssj;
    }

    public void setCfjdssj(Date cfjdssj) {
        this.cfjdssj = cfjdssj;
    }

    public String getCfjdsbh() {
        return cfjdsbh;
    }

    public void setCfjdsbh(String cfjdsbh) {
        this.cfjdsbh = cfjdsbh;
    }

    public String getCfjdscc() {
        return cfjdscc;
    }

    public void setCfjdscc(String cfjdscc) {
        this.cfjdscc = cfjdscc;
    }

    public String getCfjdsms() {
        return cfjdsms;
    }

    public void setCfjdsms(String cfjdsms) {
        this.cfjdsms = cfjdsms;
    }

    public String getCfjdsfmk() {
        return cfjdsfmk;
    }

    public void setCfjdsfmk(String cfjdsfmk) {
        this.cfjdsfmk = cfjdsfmk;
    }

    public String getZxqkcc() {
        return zxqkcc;
    }

    public void setZxqkcc(String zxqkcc) {
        this.zxqkcc = zxqkcc;
    }

    public String getZxqkms() {
        return zxqkms;
    }

    public void setZxqkms(String zxqkms) {
        this.zxqkms = zxqkms;
    }

    public String getZxqkfmk() {
        return zxqkfmk;
    }

    public void setZxqkfmk(String zxqkfmk) {
        this.zxqkfmk = zxqkfmk;
    }

    public Date getJasj() {
        return jasj;
    }

    public void setJasj(Date jasj) {
        this.jasj = jasj;
    }

    public String getZrrcl() {
        return zrrcl;
    }

    public void setZrrcl(String zrrcl) {
        this.zrrcl = zrrcl;
    }

    public String getBz1() {
        return bz1;
    }

    public void setBz1(String bz1) {
        this.bz1 = bz1;
    }
}
