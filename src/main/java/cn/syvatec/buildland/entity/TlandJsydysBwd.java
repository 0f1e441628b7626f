/*
 * Maps one row of table T_LAND_JSYDYS_BWD to a mutable JPA entity: a String key, project text
 * fields, six Double amounts, six opinion texts, a Boolean outcome and three xmpzwh-prefixed
 * parts. Because @Id is placed on a field, the persistence provider reads and writes the fields
 * directly rather than through the accessors. Each setter stores its argument unchanged and each
 * getter returns the stored value, so no validation, defaulting or derivation happens anywhere in
 * the class.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Only the implicit public no-argument constructor exists, and JPA uses it to create instances
 * when loading rows. No serialVersionUID is declared, so Java serialization computes one from the
 * class structure, and adding, removing or retyping a field changes it. There is no equals or
 * hashCode, so two instances with the same proid are equal only when they are the same object.
 */
@Entity
@Table(name = "T_LAND_JSYDYS_BWD")
public class TlandJsydysBwd implements Serializable {

    /**
     * Sole primary key, assigned by callers: there is no generated-value annotation, so proid must
     * be set before the entity is persisted, and nothing here checks it for null, empty or
     * duplicate values.
     */
    @Id
    @Column
    private String proid;
    @Column
    private String pzjg;
    @Column
    private String yddw;
    @Column
    private String zjly;
    @Column
    private String xmdd;
    @Column
    private String xmmc;
    @Column
    private String xmpzjg;
    @Column
    private String xmpzwh;
    /**
     * Wrapper types such as this Double let the column hold SQL NULL; unboxing a null from the
     * getter into a primitive double throws NullPointerException.
     */
    @Column
    private Double xmtzje;
    @Column
    private String  xmjsgm;
    @Column
    private String kfyt;
    /**
     * sqydArea and the four area columns after it are independent values; nothing in the class
     * derives one from another or checks that they agree.
     */
    @Column
    private Double sqydArea;
    @Column
    private Double nydArea;

    @Column
    private Double jsydArea;
    @Column
    private Double nydGdArea;
    @Column
    private Double wlydArea;
    @Column
    private String yspzwh;
    /**
     * None of the six opinion columns sets a length, so schema generation would apply the JPA
     * default of 255 characters to each.
     */
    @Column
    private String countyCsOpinion;
    @Column
    private String countyShOpinion;
    @Column
    private String countySpOpinion;
    @Column
    private String cityCsOpinion;
    @Column
    private String cityShOpinion;
    @Column
    private String  citySpOpinion;
    /**
     * Three-valued: true, false, or null while no value has been stored.
     */
    @Column
    private Boolean spjg;
    /**
     * These three columns are stored apart from xmpzwh and from each other; no method here splits
     * xmpzwh into them or joins them back, so keeping them in step is up to callers.
     */
    @Column
    private String xmpzwhFirst ;
    @Column
    private  String xmpzwhTwo ;
    @Column
    private  Integer xmpzwhThree ;

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getProid() {
        return proid;
    }

    public void setPzjg(String pzjg) {
        this.pzjg = pzjg;
    }

    public String getPzjg() {
        return pzjg;
    }

    public void setYddw(String yddw) {
        this.yddw = yddw;
    }

    public String getYddw() {
        return yddw;
    }

    public void setZjly(String zjly) {
        this.zjly = zjly;
    }

    public String getZjly() {
        return zjly;
    }

    public void setXmdd(String xmdd) {
        this.xmdd = xmdd;
    }

    public String getXmdd() {
        return xmdd;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmpzjg(String xmpzjg) {
        this.xmpzjg = xmpzjg;
    }

    public String getXmpzjg() {
        return xmpzjg;
    }

    public void setXmpzwh(String xmpzwh) {
        this.xmpzwh = xmpzwh;
    }

    public String getXmpzwh() {
        return xmpzwh;
    }

    public void setXmtzje(Double xmtzje) {
        this.xmtzje = xmtzje;
    }

    public Double getXmtzje() {
        return xmtzje;
    }

    public void setXmjsgm(String xmjsgm) {
        this.xmjsgm = xmjsgm;
    }

    public String getXmjsgm() {
        return xmjsgm;
    }

    public void setKfyt(String kfyt) {
        this.kfyt = kfyt;
    }

    public String getKfyt() {
        return kfyt;
    }

    public void setSqydArea(Double sqydArea) {
        this.sqydArea = sqydArea;
    }

    public Double getSqydArea() {
        return sqydArea;
    }

    public void setNydArea(Double nydArea) {
        this.nydArea = nydArea;
    }

    public Double getNydArea() {
        return nydArea;
    }

    public void setJsydArea(Double jsydArea) {
        this.jsydArea = jsydArea;
    }

    public Double getJsydArea() {
        return jsydArea;
    }

    public void setNydGdArea(Double nydGdArea) {
        this.nydGdArea = nydGdArea;
    }

    public Double getNydGdArea() {
        return nydGdArea;
    }

    public void setWlydArea(Double wlydArea) {
        this.wlydArea = wlydArea;
    }

    public Double getWlydArea() {
        return wlydArea;
    }

    public void setYspzwh(String yspzwh) {
        this.yspzwh = yspzwh;
    }

    public String getYspzwh() {
        return yspzwh;
    }

    public void setCountyCsOpinion(String countyCsOpinion) {
        this.countyCsOpinion = countyCsOpinion;
    }

    public String getCountyCsOpinion() {
        return countyCsOpinion;
    }

    public void setCountyShOpinion(String countyShOpinion) {
        this.countyShOpinion = countyShOpinion;
    }

    public String getCountyShOpinion() {
        return countyShOpinion;
    }

    public void setCountySpOpinion(String countySpOpinion) {
        this.countySpOpinion = countySpOpinion;
    }

    public String getCountySpOpinion() {
        return countySpOpinion;
    }

    public void setCityCsOpinion(String cityCsOpinion) {
        this.cityCsOpinion = cityCsOpinion;
    }

    public String getCityCsOpinion() {
        return cityCsOpinion;
    }

    public void setCityShOpinion(String cityShOpinion) {
        this.cityShOpinion = cityShOpinion;
    }

    public String getCityShOpinion() {
        return cityShOpinion;
    }

    public void setCitySpOpinion(String citySpOpinion) {
        this.citySpOpinion = citySpOpinion;
    }

    public String getCitySpOpinion() {
        return citySpOpinion;
    }

    public void setSpjg(Boolean spjg) {
        this.spjg = spjg;
    }

    public Boolean getSpjg() {
        return spjg;
    }

    public void setXmpzwhFirst(String xmpzwhFirst) {
        this.xmpzwhFirst = xmpzwhFirst;
    }

    public String getXmpzwhFirst() {
        return xmpzwhFirst;
    }

    public void setXmpzwhTwo(String xmpzwhTwo) {
        this.xmpzwhTwo = xmpzwhTwo;
    }

    public String getXmpzwhTwo() {
        return xmpzwhTwo;
    }

    public void setXmpzwhThree(Integer xmpzwhThree) {
        this.xmpzwhThree = xmpzwhThree;
    }

    public Integer getXmpzwhThree() {
        return xmpzwhThree;
    }
}
