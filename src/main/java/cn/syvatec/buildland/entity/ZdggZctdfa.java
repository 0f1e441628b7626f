/*
 * JPA entity mapped to table ZDGG_ZCTDFA, one row per record keyed by zctdfaId. It holds state
 * only: every accessor reads or writes one field directly, with no checks, conversion or copying,
 * so any validation or numbering rules live in callers. proid links the row to a project as a
 * plain string rather than a mapped association, so loading this entity never loads the project
 * and no cascading applies.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @description 方案信息
 */
@Entity
@Table(name = "ZDGG_ZCTDFA")
public class ZdggZctdfa implements Serializable {
    /**
     * No generation strategy is declared, so callers must assign this key before persisting the
     * entity.
     */
    @Id
    @Column
    private String zctdfaId;

    @Column
    private String proid;
    /**
     * 编号
     */
    @Column
    private String bh;

    /**
     * bhOne is text while bhTwo and bhThree are integers, so in queries the latter two sort
     * numerically (2 before 10), whereas text would sort "10" before "2".
     */
    @Column
    private String bhOne;

    @Column
    private Integer bhTwo;

    @Column
    private Integer bhThree;

    @Column
    private String spzwh;//市、县人民政府文号

    /**
     * Stored as a binary floating-point Double, so summing areas can carry rounding (0.1 + 0.2
     * gives 0.30000000000000004); round before comparing or displaying.
     */
    @Column
    private Double jtZmj;
    /**
     * 批次名称
     */
    @Column
    private String pcmc;
    /**
     * 审批决定日期
     */
    @Column
    private Date spjsDate;
    /**
     * 地块名称
     */
    @Column
    private String dkmc;

    /**
     * The declared length of 4000 applies to this and each following text column; longer strings
     * do not fit the generated column.
     */
    @Column(length = 4000)
    private String contentOne;

    @Column(length = 4000)
    private String contentTwo;

    @Column(length = 4000)
    private String contentThree;

    /**
     * Register start and end and the review date are kept as free text, not Date, so no parsing or
     * range check happens here and query comparisons on them are string comparisons.
     */
    @Column(length = 4000)
    private String registerBegin;

    @Column(length = 4000)
    private String registerEnd;

    @Column(length = 4000)
    private String registerPlace;

    @Column(length = 4000)
    private String reviewDate;

    public String getZctdfaId() {
        return zctdfaId;
    }

    public void setZctdfaId(String zctdfaId) {
        this.zctdfaId = zctdfaId;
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

    public Integer getBhThree() {
        return bhThree;
    }

    public void setBhThree(Integer bhThree) {
        this.bhThree = bhThree;
    }

    public String getSpzwh() {
        return spzwh;
    }

    public void setSpzwh(String spzwh) {
        this.spzwh = spzwh;
    }

    public Double getJtZmj() {
        return jtZmj;
    }

    public void setJtZmj(Double jtZmj) {
        this.jtZmj = jtZmj;
    }

    public String getPcmc() {
        return pcmc;
    }

    public void setPcmc(String pcmc) {
        this.pcmc = pcmc;
    }

    /**
     * Returns the same mutable Date instance the entity holds, so changing it alters the entity's
     * state.
     */
    public Date getSpjsDate() {
        return spjsDate;
    }

    public void setSpjsDate(Date spjsDate) {
        this.spjsDate = spjsDate;
    }

    public String getDkmc() {
        return dkmc;
    }

    public void setDkmc(String dkmc) {
        this.dkmc = dkmc;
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

    public String getContentThree() {
        return contentThree;
    }

    public void setContentThree(String contentThree) {
        this.contentThree = contentThree;
    }

    public String getRegisterBegin() {
        return registerBegin;
    }

    public void setRegisterBegin(String registerBegin) {
        this.registerBegin = registerBegin;
    }

    public String getRegisterEnd() {
        return registerEnd;
    }

    public void setRegisterEnd(String registerEnd) {
        this.registerEnd = registerEnd;
    }

    public String getRegisterPlace() {
        return registerPlace;
    }

    public void setRegisterPlace(String registerPlace) {
        this.registerPlace = registerPlace;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public void setReviewDate(String reviewDate) {
        this.reviewDate = reviewDate;
    }
}
