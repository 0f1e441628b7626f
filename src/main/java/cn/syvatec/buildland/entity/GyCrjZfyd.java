/*
 * Maps one row of table GY_CRJ_ZFYD to an entity keyed by crjId and tied to its supply record only
 * by the plain String gyId, so many rows can share one gyId, each with its own zfQh, zfJe and
 * zfSj.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 出让金支付约定: one instalment (zfQh) of a supply project's transfer fee.
 */
@Entity
@Table(name = "GY_CRJ_ZFYD")
public class GyCrjZfyd implements Serializable {
    @Id
    @Column
    private String crjId;

    @Column
    private String gyId;

    /**
     * This mapping does not make zfQh unique per gyId; two rows can carry the same number, and
     * ordering rows by it is left to the caller.
     */
    @Column
    private Integer zfQh;//支付期号

    @Column
    private Double zfJe;//支付金额

    @Column
    private Date zfSj;//支付时间

    public String getCrjId() {
        return crjId;
    }

    public void setCrjId(String crjId) {
        this.crjId = crjId;
    }

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }

    public Integer getZfQh() {
        return zfQh;
    }

    public void setZfQh(Integer zfQh) {
        this.zfQh = zfQh;
    }

    public Double getZfJe() {
        return zfJe;
    }

    public void setZfJe(Double zfJe) {
        this.zfJe = zfJe;
    }

    public Date getZfSj() {
        return zfSj;
    }

    public void setZfSj(Date zfSj) {
        this.zfSj = zfSj;
    }
}
