/*
 * Maps one BL_SHBZ_SHB row: a key, a project reference, two unit names, three Integer headcounts,
 * one BigDecimal amount and two text fields. Access is by field, and no value is computed or
 * validated.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * cn.syvatec.buildland.entity.BlShbzShb  社会保障审核表
 */
@Entity
@Table(name="BL_SHBZ_SHB")
public class BlShbzShb implements Serializable{

    @Id
    @Column
    private String shbzShbId;

    /** 项目编号 */
    @Column
    private String proid;

    /** 填报单位 */
    @Column
    private String tbdw;

    /** 权属单位 */
    @Column
    private String qsdw;

    /**
     * xazRk, aznyRk and shbzRk are independent Integer fields. Nothing here relates them to one
     * another or rejects negative values, and null means the value was never set or the column is
     * NULL.
     */
    @Column
    private Integer xazRk;

    @Column
    private Integer aznyRk;

    @Column
    private Integer shbzRk;

    /**
     * bzzjZe is a BigDecimal, so equality tests should use compareTo. equals also compares scale
     * and treats 2.0 and 2.00 as different.
     */
    @Column
    private BigDecimal bzzjZe;

    @Column
    private String zdbpcl;

    /** 备注 */
    @Column
    private String bz;

    public void setShbzShbId(String value) {
        this.shbzShbId = value;
    }

    public String getShbzShbId() {
        return this.shbzShbId;
    }

    public void setProid(String value) {
        this.proid = value;
    }

    public String getProid() {
        return this.proid;
    }

    public void setTbdw(String value) {
        this.tbdw = value;
    }

    public String getTbdw() {
        return this.tbdw;
    }

    public void setQsdw(String value) {
        this.qsdw = value;
    }

    public String getQsdw() {
        return this.qsdw;
    }

    public void setXazRk(Integer value) {
        this.xazRk = value;
    }

    public Integer getXazRk() {
        return this.xazRk;
    }

    public void setAznyRk(Integer value) {
        this.aznyRk = value;
    }

    public Integer getAznyRk() {
        return this.aznyRk;
    }

    public void setShbzRk(Integer value) {
        this.shbzRk = value;
    }

    public Integer getShbzRk() {
        return this.shbzRk;
    }

    public void setBzzjZe(BigDecimal value) {
        this.bzzjZe = value;
    }

    public BigDecimal getBzzjZe() {
        return this.bzzjZe;
    }

    public void setZdbpcl(String value) {
        this.zdbpcl = value;
    }

    public String getZdbpcl() {
        return this.zdbpcl;
    }

    public void setBz(String value) {
        this.bz = value;
    }

    public String getBz() {
        return this.bz;
    }
}
