/*
 * Maps ZDGG_FYBFQK rows to an entity with a manually assigned String key, ggId, and plain field
 * access. It keeps numbering in a String bh next to Integer bhTwo and bhThree, and a region code
 * and name next to each other. No value is derived from another, so the entity itself keeps
 * nothing in step: a code and name that disagree are stored as given.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 征地费用拨付情况；bh 前四位为年份，第 5 至 8 位为序号。
 */
@Entity
@Table(name = "ZDGG_FYBFQK")
public class ZdggFybfqk implements Serializable {
    /**
     * No generator is declared, so ggId must be assigned before persist.
     */
    @Id
    @Column
    private String ggId;
    @Column
    private String proid;
    /**
     * Because bh is a plain String, its year and serial parts are neither split nor checked here;
     * a value of any length or content is stored as given, up to the default column length of 255.
     */
    @Column
    private String bh;
    @Column
    private Integer bhTwo;
    @Column
    private Integer bhThree;
    @Column
    private String dkmc;
    @Column
    private String pcmc;
    @Column
    private Date spDate;
    @Column
    private String xzqdm;
    @Column
    private String xzqmc;

    public String getGgId() {
        return ggId;
    }

    public void setGgId(String ggId) {
        this.ggId = ggId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public Integer getBhTwo() {
        return bhTwo;
    }

    public void setBhTwo(Integer bhTwo) {
        this.bhTwo = bhTwo;
    }

    public Integer getBhThree() {
        return bhThree;
    }

    public void setBhThree(Integer bhThree) {
        this.bhThree = bhThree;
    }

    public String getDkmc() {
        return dkmc;
    }

    public void setDkmc(String dkmc) {
        this.dkmc = dkmc;
    }

    public String getPcmc() {
        return pcmc;
    }

    public void setPcmc(String pcmc) {
        this.pcmc = pcmc;
    }

    public Date getSpDate() {
        return spDate;
    }

    public void setSpDate(Date spDate) {
        this.spDate = spDate;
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
}
