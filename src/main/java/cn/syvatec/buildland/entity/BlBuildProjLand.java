/*
 * Maps one row of the BL_BUILD_PROJ_LAND table to a JPA entity whose state lives entirely in
 * private fields with public getter and setter pairs. Because @Id sits on a field, the persistence
 * provider uses field access and reads and writes the fields directly rather than through the
 * accessors. The class holds no logic. Setters store whatever they receive, including null, and
 * nothing ties one field to another, so the accessors may be called in any order. Linking to other
 * records goes through the plain string value in proId rather than through a mapped association.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BL_BUILD_PROJ_LAND")
public class BlBuildProjLand implements Serializable{
    @Id
    @Column
    private String bplId;
    @Column
    private String proId;
    @Column
    private String areaId;
    /**
     * makeDate, like each Date field here, is a mutable java.util.Date held by reference. The
     * setter stores and the getter returns that same object, so a caller that changes it
     * afterwards changes this entity's state.
     */
    @Column
    private Date makeDate;
    @Column
    private String makeUnit;
    @Column
    private String mainPrincipal;
    @Column
    private String unitName;
    @Column
    private String projName;
    /**
     * countySign, countyOpinion and countyDate share a prefix, as do the city, cityGov, pro and
     * prosp groups. Each is an independent column, so nothing here requires a date or sign to be
     * set when an opinion is.
     */
    @Column
    private String countySign;
    @Column
    private String countyOpinion;
    @Column
    private String citySign;
    @Column
    private String cityOpinion;
    @Column
    private String cityGovSign;
    @Column
    private String cityGovOpinion;
    @Column
    private String remark;
    @Column
    private String inputer;
    /**
     * The fields prefixed yswj, xmpzwj and gcsjpzwj are stored as plain strings with no format or
     * content check in this class. Their Pzsj companions further down are Dates and are set
     * separately.
     */
    @Column
    private String yswjYsjg;
    @Column
    private String yswjPfwh;
    @Column
    private String yswjYsyj;
    @Column
    private String xmpzwjPzjg;
    @Column
    private String xmpzwjPzwh;
    @Column
    private String xmpzwjJsgm;
    @Column
    private String gcsjpzwjPzjg;
    @Column
    private String gcsjpzwjPzwh;
    @Column
    private String gcsjpzwjGcgs;
    @Column
    private Date countyDate;
    @Column
    private Date cityDate;
    @Column
    private Date cityGovDate;
    @Column
    private String citybjBh;
    @Column
    private String pgbgPgjg;
    @Column
    private String pgbgBgwh;
    @Column
    private Date xmpzwjPzsj;
    @Column
    private Date gcsjpzwjPzsj;
    @Column
    private String jszjzc;
    @Column
    private String gcjsgq;
    /**
     * sqydmj and qzgdmj use the Double wrapper, so a NULL column reads back as null rather than
     * 0.0. Code that unboxes them into a double throws NullPointerException when they are unset.
     */
    @Column
    private Double sqydmj;
    @Column
    private Double qzgdmj;
    @Column
    private String proOpinion;
    @Column
    private Date proDate;
    @Column
    private String proSign;
    @Column
    private String prospOpinion;
    @Column
    private Date prospDate;
    @Column
    private String prospSign;
    @Column
    private String tbr;
    @Column
    private String addTilth;
    @Column
    private String appRemark;

    /**
     * Setters assign without validation or copying, so null or empty values go straight into the
     * column on the next flush.
     */
    public void setBplId(String value) {
        this.bplId = value;
    }
    public String getBplId() {
        return this.bplId;
    }

    public void setAreaId(String value) {
        this.areaId = value;
    }
    public String getAreaId() {
        return this.areaId;
    }

    public void setMakeDate(Date value) {
        this.makeDate = value;
    }
    public Date getMakeDate() {
        return this.makeDate;
    }

    public void setMakeUnit(String value) {
        this.makeUnit = value;
    }
    public String getMakeUnit() {
        return this.makeUnit;
    }

    public void setMainPrincipal(String value) {
        this.mainPrincipal = value;
    }
    public String getMainPrincipal() {
        return this.mainPrincipal;
    }

    public void setUnitName(String value) {
        this.unitName = value;
    }
    public String getUnitName() {
        return this.unitName;
    }

    public void setProjName(String value) {
        this.projName = value;
    }
    public String getProjName() {
        return this.projName;
    }

    public void setCountySign(String value) {
        this.countySign = value;
    }
    public String getCountySign() {
        return this.countySign;
    }

    public void setCitySign(String value) {
        this.citySign = value;
    }
    public String getCitySign() {
        return this.citySign;
    }

    public void setCityGovSign(String value) {
        this.cityGovSign = value;
    }
    public String getCityGovSign() {
        return this.cityGovSign;
    }

    public void setRemark(String value) {
        this.remark = value;
    }
    public String getRemark() {
        return this.remark;
    }

    public void setInputer(String value) {
        this.inputer = value;
    }
    public String getInputer() {
        return this.inputer;
    }

    /**
     * getProId returns the linking value as stored. A null here means there is no key to match
     * against BlBuildlanditem.
     */
    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getCountyOpinion() {
        return countyOpinion;
    }

    public void setCountyOpinion(String countyOpinion) {
        this.countyOpinion = countyOpinion;
    }

    public String getCityOpinion() {
        return cityOpinion;
    }

    public void setCityOpinion(String cityOpinion) {
        this.cityOpinion = cityOpinion;
    }

    public String getCityGovOpinion() {
        return cityGovOpinion;
    }

    public void setCityGovOpinion(String cityGovOpinion) {
        this.cityGovOpinion = cityGovOpinion;
    }

    public String getYswjYsjg() {
        return yswjYsjg;
    }

    public void setYswjYsjg(String yswjYsjg) {
        this.yswjYsjg = yswjYsjg;
    }

    public String getYswjPfwh() {
        return yswjPfwh;
    }

    public void setYswjPfwh(String yswjPfwh) {
        this.yswjPfwh = yswjPfwh;
    }

    public String getYswjYsyj() {
        return yswjYsyj;
    }

    public void setYswjYsyj(String yswjYsyj) {
        this.yswjYsyj = yswjYsyj;
    }

    public String getXmpzwjPzjg() {
        return xmpzwjPzjg;
    }

    public void setXmpzwjPzjg(String xmpzwjPzjg) {
        this.xmpzwjPzjg = xmpzwjPzjg;
    }

    public String getXmpzwjPzwh() {
        return xmpzwjPzwh;
    }

    public void setXmpzwjPzwh(String xmpzwjPzwh) {
        this.xmpzwjPzwh = xmpzwjPzwh;
    }

    public String getXmpzwjJsgm() {
        return xmpzwjJsgm;
    }

    public void setXmpzwjJsgm(String xmpzwjJsgm) {
        this.xmpzwjJsgm = xmpzwjJsgm;
    }

    public String getGcsjpzwjPzjg() {
        return gcsjpzwjPzjg;
    }

    public void setGcsjpzwjPzjg(String gcsjpzwjPzjg) {
        this.gcsjpzwjPzjg = gcsjpzwjPzjg;
    }

    public String getGcsjpzwjPzwh() {
        return gcsjpzwjPzwh;
    }

    public void setGcsjpzwjPzwh(String gcsjpzwjPzwh) {
        this.gcsjpzwjPzwh = gcsjpzwjPzwh;
    }

    public String getGcsjpzwjGcgs() {
        return gcsjpzwjGcgs;
    }

    public void setGcsjpzwjGcgs(String gcsjpzwjGcgs) {
        this.gcsjpzwjGcgs = gcsjpzwjGcgs;
    }

    public Date getCountyDate() {
        return countyDate;
    }

    public void setCountyDate(Date countyDate) {
        this.countyDate = countyDate;
    }

    public Date getCityDate() {
        return cityDate;
    }

    public void setCityDate(Date cityDate) {
        this.cityDate = cityDate;
    }

    public Date getCityGovDate() {
        return cityGovDate;
    }

    public void setCityGovDate(Date cityGovDate) {
        this.cityGovDate = cityGovDate;
    }

    public String getCitybjBh() {
        return citybjBh;
    }

    public void setCitybjBh(String citybjBh) {
        this.citybjBh = citybjBh;
    }

    public String getPgbgPgjg() {
        return pgbgPgjg;
    }

    public void setPgbgPgjg(String pgbgPgjg) {
        this.pgbgPgjg = pgbgPgjg;
    }

    public String getPgbgBgwh() {
        return pgbgBgwh;
    }

    public void setPgbgBgwh(String pgbgBgwh) {
        this.pgbgBgwh = pgbgBgwh;
    }

    public Date getXmpzwjPzsj() {
        return xmpzwjPzsj;
    }

    public void setXmpzwjPzsj(Date xmpzwjPzsj) {
        this.xmpzwjPzsj = xmpzwjPzsj;
    }

    public Date getGcsjpzwjPzsj() {
        return gcsjpzwjPzsj;
    }

    public void setGcsjpzwjPzsj(Date gcsjpzwjPzsj) {
        this.gcsjpzwjPzsj = gcsjpzwjPzsj;
    }

    public String getJszjzc() {
        return jszjzc;
    }

    public void setJszjzc(String jszjzc) {
        this.jszjzc = jszjzc;
    }

    public String getGcjsgq() {
        return gcjsgq;
    }

    public void setGcjsgq(String gcjsgq) {
        this.gcjsgq = gcjsgq;
    }

    public Double getSqydmj() {
        return sqydmj;
    }

    public void setSqydmj(Double sqydmj) {
        this.sqydmj = sqydmj;
    }

    public Double getQzgdmj() {
        return qzgdmj;
    }

    public void setQzgdmj(Double qzgdmj) {
        this.qzgdmj = qzgdmj;
    }

    public String getProOpinion() {
        return proOpinion;
    }

    public void setProOpinion(String proOpinion) {
        this.proOpinion = proOpinion;
    }

    public Date getProDate() {
        return proDate;
    }

    public void setProDate(Date proDate) {
        this.proDate = proDate;
    }

    public String getProSign() {
        return proSign;
    }

    public void setProSign(String proSign) {
        this.proSign = proSign;
    }

    public String getProspOpinion() {
        return prospOpinion;
    }

    public void setProspOpinion(String prospOpinion) {
        this.prospOpinion = prospOpinion;
    }

    public Date getProspDate() {
        return prospDate;
    }

    public void setProspDate(Date prospDate) {
        this.prospDate = prospDate;
    }

    public String getProspSign() {
        return prospSign;
    }

    public void setProspSign(String prospSign) {
        this.prospSign = prospSign;
    }

    public String getTbr() {
        return tbr;
    }

    public void setTbr(String tbr) {
        this.tbr = tbr;
    }

    public String getAddTilth() {
        return addTilth;
    }

    public void setAddTilth(String addTilth) {
        this.addTilth = addTilth;
    }

    public String getAppRemark() {
        return appRemark;
    }

    public void setAppRemark(String appRemark) {
        this.appRemark = appRemark;
    }
}
