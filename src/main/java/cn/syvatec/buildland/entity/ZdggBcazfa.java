/*
 * Maps one row of table ZDGG_BCAZFA onto a plain JPA entity with no logic of its own: values are
 * copied in and out through the getters and setters, and nothing is computed, checked or linked.
 * It ties to the other Zdgg entities only by the proid string, read and joined by value. With @Id
 * on a field, the provider uses field access, so code added to these accessors does not run on
 * load or flush. No serialVersionUID is declared, so adding or removing a field makes earlier
 * serialized copies fail to deserialize with InvalidClassException.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 征地公告：征地补偿安置方案公告。
 */
@Entity
@Table(name = "ZDGG_BCAZFA")
public class ZdggBcazfa implements Serializable {
    /**
     * No generator is declared, so bcazfaId must be assigned before persist; merging an instance
     * whose key already exists overwrites that row rather than adding one.
     */
    @Id
    @Column
    private String bcazfaId;
    @Column
    private String proid;
    @Column
    private Integer bhTwo;
    /**
     * bhTwo, bhThree and zh are Integer rather than int, so an unset value stays SQL NULL instead
     * of turning into 0.
     */
    @Column
    private Integer bhThree;
    @Column
    private Integer zh;
    @Column
    private Date bcancbfaDate;
    @Column
    private String bh;
    @Column
    private String bhOne;
    @Column(length = 4000)
    private String contentOne;
    @Column(length = 4000)
    private String contentTwo;
    @Column
    private String dkmc;
    @Column
    private String pcmc;
    @Column
    private Date spjsDate;

    public String getBcazfaId() {
        return bcazfaId;
    }

    public void setBcazfaId(String bcazfaId) {
        this.bcazfaId = bcazfaId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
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

    public Integer getZh() {
        return zh;
    }

    public void setZh(Integer zh) {
        this.zh = zh;
    }

    /**
     * Returns the stored Date object itself, not a copy, so calling setTime on the result changes
     * this entity's value as well.
     */
    public Date getBcancbfaDate() {
        return bcancbfaDate;
    }

    public void setBcancbfaDate(Date bcancbfaDate) {
        this.bcancbfaDate = bcancbfaDate;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getBhOne() {
        return bhOne;
    }

    public void setBhOne(String bhOne) {
        this.bhOne = bhOne;
    }

    public String getContentOne() {
        return contentOne;
    }

    public void setContentOne(String contentOne) {
        this.contentOne = contentOne;
    }

    public String getContentTwo() {
        return contentTwo;
    }

    public void setContentTwo(String contentTwo) {
        this.contentTwo = contentTwo;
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

    public Date getSpjsDate() {
        return spjsDate;
    }

    public void setSpjsDate(Date spjsDate) {
        this.spjsDate = spjsDate;
    }
}
