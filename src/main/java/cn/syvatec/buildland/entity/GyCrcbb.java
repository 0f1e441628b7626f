/*
 * Maps one row of table GY_CRCBB to an entity keyed by crcbbId and linked to its project only
 * through the plain String proid, with no JPA relationship. It holds a two-part number, an area
 * with further Double areas under the tdxz prefix, and four boundary texts, all stored exactly as
 * set.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 出让呈报表 (transfer report form) of a supply project.
 */
@Entity
@Table(name = "GY_CRCBB")
public class GyCrcbb implements Serializable {
    /**
     * crcbbId is assigned by the caller, since no generator is declared.
     */
    @Id
    @Column
    private String crcbbId;

    @Column
    private String proid;

    @Column
    private String cbbtype;//呈报表类型

    /**
     * The number is split across bhOne (String) and bhTwo (Integer) and the class never joins
     * them; callers that print it must, and bhOne + bhTwo gives "null7" when bhOne is null and
     * bhTwo is 7.
     */
    @Column
    private String bhOne;//编号

    /**
     * bhTwo is an Integer, so a missing value is null and int n = getBhTwo(); then throws
     * NullPointerException.
     */
    @Column
    private Integer bhTwo;

    @Column
    private String bz1;

    @Column
    private String bz2;

    @Column
    private String tdbh;//土地编号

    @Column
    private String crfs;//出让方式

    @Column
    private String ghyt;//规划用途

    /**
     * crtdsl and the tdxz areas are independent Doubles; the class does not check that any of them
     * sum to crtdsl, so a total of 10.0 with values 6.0 and 3.0 is stored as is.
     */
    @Column
    private Double crtdsl;//拟出让土地面积

    /**
     * Each tdxz value can be null, and adding them with + after unboxing throws
     * NullPointerException at the first null, so summing code must treat null as 0 itself.
     */
    @Column
    private Double tdxzZyjttd;//集体土地

    @Column
    private Double tdxzGytd;//国有土地

    @Column
    private Double tdxzGd;//耕地

    @Column
    private Double tdxzYd;//园地

    @Column
    private Double tdxzCzcz;//城镇村及工矿用地

    @Column
    private Double tdxzSy;//水域及水利设施用地

    @Column
    private Double tdxzLd;//林地

    /**
     * The four tdzl sides are separate free-text columns; any of them can be null independently of
     * the others.
     */
    @Column
    private String tdzlEast;

    @Column
    private String tdzlWest;

    @Column
    private String tdzlSouth;

    @Column
    private String tdzlNorth;

    public String getCrcbbId() {
        return crcbbId;
    }

    public void setCrcbbId(String crcbbId) {
        this.crcbbId = crcbbId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getCbbtype() {
        return cbbtype;
    }

    public void setCbbtype(String cbbtype) {
        this.cbbtype = cbbtype;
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

    public String getBz1() {
        return bz1;
    }

    public void setBz1(String bz1) {
        this.bz1 = bz1;
    }

    public String getBz2() {
        return bz2;
    }

    public void setBz2(String bz2) {
        this.bz2 = bz2;
    }

    public String getTdbh() {
        return tdbh;
    }

    public void setTdbh(String tdbh) {
        this.tdbh = tdbh;
    }

    public String getCrfs() {
        return crfs;
    }

    public void setCrfs(String crfs) {
        this.crfs = crfs;
    }

    public String getGhyt() {
        return ghyt;
    }

    public void setGhyt(String ghyt) {
        this.ghyt = ghyt;
    }

    public Double getCrtdsl() {
        return crtdsl;
    }

    public void setCrtdsl(Double crtdsl) {
        this.crtdsl = crtdsl;
    }

    public Double getTdxzZyjttd() {
        return tdxzZyjttd;
    }

    public void setTdxzZyjttd(Double tdxzZyjttd) {
        this.tdxzZyjttd = tdxzZyjttd;
    }

    public Double getTdxzGytd() {
        return tdxzGytd;
    }

    public void setTdxzGytd(Double tdxzGytd) {
        this.tdxzGytd = tdxzGytd;
    }

    public Double getTdxzGd() {
        return tdxzGd;
    }

    public void setTdxzGd(Double tdxzGd) {
        this.tdxzGd = tdxzGd;
    }

    public Double getTdxzYd() {
        return tdxzYd;
    }

    public void setTdxzYd(Double tdxzYd) {
        this.tdxzYd = tdxzYd;
    }

    public Double getTdxzCzcz() {
        return tdxzCzcz;
    }

    public void setTdxzCzcz(Double tdxzCzcz) {
        this.tdxzCzcz = tdxzCzcz;
    }

    public Double getTdxzSy() {
        return tdxzSy;
    }

    public void setTdxzSy(Double tdxzSy) {
        this.tdxzSy = tdxzSy;
    }

    public Double getTdxzLd() {
        return tdxzLd;
    }

    public void setTdxzLd(Double tdxzLd) {
        this.tdxzLd = tdxzLd;
    }

    public String getTdzlEast() {
        return tdzlEast;
    }

    public void setTdzlEast(String tdzlEast) {
        this.tdzlEast = tdzlEast;
    }

    public String getTdzlWest() {
        return tdzlWest;
    }

    public void setTdzlWest(String tdzlWest) {
        this.tdzlWest = tdzlWest;
    }

    public String getTdzlSouth() {
        return tdzlSouth;
    }

    public void setTdzlSouth(String tdzlSouth) {
        this.tdzlSouth = tdzlSouth;
    }

    public String getTdzlNorth() {
        return tdzlNorth;
    }

    public void setTdzlNorth(String tdzlNorth) {
        this.tdzlNorth = tdzlNorth;
    }
}
