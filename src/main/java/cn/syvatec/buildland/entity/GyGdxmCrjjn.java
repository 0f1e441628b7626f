/*
 * Maps one GY_GDXM_CRJJN row, keyed by crjjnId, onto fields that JPA accesses directly. The money
 * and area columns use BigDecimal, so decimal values keep their exact digits instead of the
 * rounding that Double brings. The bh parts mix a String first part with two Integer parts, and
 * the accessors store and return values unchanged.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GY_GDXM_CRJJN")
public class GyGdxmCrjjn implements Serializable {
    /**
     * No generator is declared, so crjjnId must be set by the caller before persist.
     */
    @Id
    @Column
    private String crjjnId;

    @Column
    private String proid;

    /**
     * bh is stored alongside bhFirst, bhTwo and bhThree. No code here builds bh from those parts
     * or keeps them in step, so updating one leaves the others as they were.
     */
    @Column
    private String bh;

    @Column
    private String bhFirst;

    /**
     * bhTwo and bhThree are Integers, so they order numerically (9 before 10) and are null when
     * unset.
     */
    @Column
    private Integer bhTwo;

    @Column
    private Integer bhThree;

    @Column
    private Date jnDate;

    @Column
    private String sqDw;

    @Column
    private String crdkWz;

    /**
     * Because crdkArea is a BigDecimal, adding 0.1 and 0.2 gives exactly 0.3, where Double
     * arithmetic would give 0.30000000000000004.
     */
    @Column
    private BigDecimal crdkArea;

    @Column
    private String crdkCrhth;

    /**
     * htjk and yscrj are independent; nothing here computes one from the other.
     */
    @Column
    private BigDecimal htjk;

    @Column
    private BigDecimal yscrj;

    @Column
    private Date blDate;

    @Column
    private String blDw;

    @Column
    private String bz;

    public void setCrjjnId(String value) {
        this.crjjnId = value;
    }

    public String getCrjjnId() {
        return this.crjjnId;
    }
    public void setProid(String value) {
        this.proid = value;
    }

    public String getProid() {
        return this.proid;
    }
    public void setBh(String value) {
        this.bh = value;
    }

    public String getBh() {
        return this.bh;
    }
    public void setBhFirst(String value) {
        this.bhFirst = value;
    }

    public String getBhFirst() {
        return this.bhFirst;
    }
    public void setBhTwo(Integer value) {
        this.bhTwo = value;
    }

    public Integer getBhTwo() {
        return this.bhTwo;
    }
    public void setBhThree(Integer value) {
        this.bhThree = value;
    }

    public Integer getBhThree() {
        return this.bhThree;
    }
    public void setJnDate(Date value) {
        this.jnDate = value;
    }

    public Date getJnDate() {
        return this.jnDate;
    }
    public void setSqDw(String value) {
        this.sqDw = value;
    }

    public String getSqDw() {
        return this.sqDw;
    }
    public void setCrdkWz(String value) {
        this.crdkWz = value;
    }

    public String getCrdkWz() {
        return this.crdkWz;
    }
    public void setCrdkArea(BigDecimal value) {
        this.crdkArea = value;
    }

    public BigDecimal getCrdkArea() {
        return this.crdkArea;
    }
    public void setCrdkCrhth(String value) {
        this.crdkCrhth = value;
    }

    public String getCrdkCrhth() {
        return this.crdkCrhth;
    }
    public void setHtjk(BigDecimal value) {
        this.htjk = value;
    }

    public BigDecimal getHtjk() {
        return this.htjk;
    }
    public void setYscrj(BigDecimal value) {
        this.yscrj = value;
    }

    public BigDecimal getYscrj() {
        return this.yscrj;
    }
    public void setBlDate(Date value) {
        this.blDate = value;
    }

    public Date getBlDate() {
        return this.blDate;
    }
    public void setBlDw(String value) {
        this.blDw = value;
    }

    public String getBlDw() {
        return this.blDw;
    }
    public void setBz(String value) {
        this.bz = value;
    }

    public String getBz() {
        return this.bz;
    }
}
