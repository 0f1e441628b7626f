/*
 * Maps GY_SYQ_CBB rows. Each form is linked to its project only through the proid string, with no
 * mapped association.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 土地使用权呈报表 (use-right report form).
 */
@Entity
@Table(name = "GY_SYQ_CBB")
public class GySyqCbb implements Serializable {
    /**
     * No generator is declared, so syqCbbId must be set before persist.
     */
    @Id
    @Column
    private String syqCbbId;

    @Column
    private String proid;

    @Column
    private String bhOne;//编号

    /**
     * bhOne is text while bhTwo is an Integer, so bhTwo sorts numerically: 9 comes before 10,
     * whereas the strings "9" and "10" sort the other way. Being boxed, bhTwo can also be null.
     */
    @Column
    private Integer bhTwo;

    @Column
    private String xgqksm;//相关情况说明

    @Column
    private String tdsyqr;//土地使用权人

    @Column
    private String qdfs;//取得方式

    /**
     * yyt and bghty are independent strings. The entity checks neither that they differ nor that
     * either is set.
     */
    @Column
    private String yyt;//原用途

    @Column
    private String bghty;//变更后用途

    public String getSyqCbbId() {
        return syqCbbId;
    }

    public void setSyqCbbId(String syqCbbId) {
        this.syqCbbId = syqCbbId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getBhOne() {
        return bhOne;
    }

    public void setBhOne(String bhOne) {
        this.bhOne = bhOne;
    }

    public Integer getBhTwo() {
        return bhTwo;
    }

    public void setBhTwo(Integer bhTwo) {
        this.bhTwo = bhTwo;
    }

    public String getXgqksm() {
        return xgqksm;
    }

    public void setXgqksm(String xgqksm) {
        this.xgqksm = xgqksm;
    }

    public String getTdsyqr() {
        return tdsyqr;
    }

    public void setTdsyqr(String tdsyqr) {
        this.tdsyqr = tdsyqr;
    }

    public String getQdfs() {
        return qdfs;
    }

    public void setQdfs(String qdfs) {
        this.qdfs = qdfs;
    }

    public String getYyt() {
        return yyt;
    }

    public void setYyt(String yyt) {
        this.yyt = yyt;
    }

    public String getBghty() {
        return bghty;
    }

    public void setBghty(String bghty) {
        this.bghty = bghty;
    }
}
