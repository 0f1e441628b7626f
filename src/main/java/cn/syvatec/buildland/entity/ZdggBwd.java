/*
 * Maps one ZDGG_BWD row to an entity with a String key and plain field access, and no behaviour
 * beyond getters and setters. A row is tied to a case only through the proid string. bwdType is a
 * free string column, so this mapping accepts several rows for one proid with the same or
 * different bwdType values. The numbering fields use the same types as in the other Zdgg entities:
 * a String bh and bhOne, and Integer bhTwo and bhThree.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 征地公告的审批备忘单，bwdType 区分备忘单种类。
 */
@Entity
@Table(name = "ZDGG_BWD")
public class ZdggBwd implements Serializable {
    @Id
    @Column
    private String zdggbwdId;
    @Column
    private String proid;
    @Column
    private String bwdType;
    @Column
    private Integer bhTwo;
    @Column
    private Integer bhThree;
    @Column
    private String bh;
    @Column
    private String ggwh;
    @Column
    private String spzwh;
    /**
     * tdmj is a Double, so arithmetic on it is binary floating point: 0.1 + 0.2 gives
     * 0.30000000000000004, unlike the BigDecimal amounts in ZdggZdbcAzrk.
     */
    @Column
    private Double tdmj;
    @Column
    private String xmmc;
    @Column
    private String bhOne;

    public String getZdggbwdId() {
        return zdggbwdId;
    }

    public void setZdggbwdId(String zdggbwdId) {
        this.zdggbwdId = zdggbwdId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getBwdType() {
        return bwdType;
    }

    public void setBwdType(String bwdType) {
        this.bwdType = bwdType;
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

    public String getGgwh() {
        return ggwh;
    }

    public void setGgwh(String ggwh) {
        this.ggwh = ggwh;
    }

    public String getSpzwh() {
        return spzwh;
    }

    public void setSpzwh(String spzwh) {
        this.spzwh = spzwh;
    }

    public Double getTdmj() {
        return tdmj;
    }

    public void setTdmj(Double tdmj) {
        this.tdmj = tdmj;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getBhOne() {
        return bhOne;
    }

    public void setBhOne(String bhOne) {
        this.bhOne = bhOne;
    }
}
