/*
 * Maps ZDGG_CBB rows to an entity of numbering fields, long free-text columns and one Double, all
 * stored and returned unchanged. The row belongs to a case only through proid, and nothing else is
 * linked or derived. Neither equals nor hashCode is overridden, so two instances with the same
 * zdggcbbId loaded in different persistence contexts are not equal and a HashSet keeps both.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 征地补偿安置方案的呈报表。
 */
@Entity
@Table(name = "ZDGG_CBB")
public class ZdggCbb implements Serializable {
    /**
     * The key is assigned by the application and has no generator, so persisting with zdggcbbId
     * unset fails.
     */
    @Id
    @Column
    private String zdggcbbId;
    @Column
    private String proid;
    /**
     * bhTwo and bhThree are Integer, so the database orders them numerically, 9 before 10, whereas
     * the String bh would put "10" before "9".
     */
    @Column
    private Integer bhTwo;
    @Column
    private Integer bhThree;
    @Column
    private String bh;
    @Column
    private String bhOne;
    /**
     * cbyj, contentOne, contentTwo and dkwz get length 4000 in generated DDL, while scyj, srmzfyj
     * and xmmc keep the default of 255, so longer text in those needs a larger length both here
     * and in the table.
     */
    @Column(length = 4000)
    private String cbyj;
    @Column(length = 4000)
    private String contentOne;
    @Column(length = 4000)
    private String contentTwo;
    @Column(length = 4000)
    private String dkwz;
    @Column
    private String scyj;
    @Column
    private String srmzfyj;
    @Column
    private String xmmc;
    /**
     * zdzmj is a nullable Double, and unboxing a null value into a double throws
     * NullPointerException.
     */
    @Column
    private Double zdzmj;

    public String getZdggcbbId() {
        return zdggcbbId;
    }

    public void setZdggcbbId(String zdggcbbId) {
        this.zdggcbbId = zdggcbbId;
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

    public String getCbyj() {
        return cbyj;
    }

    public void setCbyj(String cbyj) {
        this.cbyj = cbyj;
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

    public String getDkwz() {
        return dkwz;
    }

    public void setDkwz(String dkwz) {
        this.dkwz = dkwz;
    }

    public String getScyj() {
        return scyj;
    }

    public void setScyj(String scyj) {
        this.scyj = scyj;
    }

    public String getSrmzfyj() {
        return srmzfyj;
    }

    public void setSrmzfyj(String srmzfyj) {
        this.srmzfyj = srmzfyj;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public Double getZdzmj() {
        return zdzmj;
    }

    public void setZdzmj(Double zdzmj) {
        this.zdzmj = zdzmj;
    }
}
