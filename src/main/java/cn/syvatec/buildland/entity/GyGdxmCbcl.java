/*
 * Maps one GY_GDXM_CBCL row onto fields that JPA reads and writes directly, because @Id is placed
 * on a field. The row carries identifiers, Double area figures split into State and Collect pairs
 * for each land kind, approval-document text columns, and three opinion texts that each have a
 * Date. No method computes or checks anything: each setter stores its argument as given and each
 * getter returns the stored reference. Totals, date order and required values are therefore left
 * to callers.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GY_GDXM_CBCL")
public class GyGdxmCbcl implements Serializable {
    /**
     * blId is the String primary key and has no generation strategy, so it must be filled in
     * before persist.
     */
    @Id
    @Column
    private String blId;

    @Column
    private String bhFirst;

    /**
     * The setter keeps the caller's Date object itself, not a copy, so a caller that later changes
     * that Date also changes this field.
     */
    @Column
    private Date makeDate;

    @Column
    private String headLeader;

    @Column
    private String makeUnit;

    @Column
    private String bzLandLocation;

    /**
     * Area figures are Double wrappers, so an unset one stays null and is written as NULL rather
     * than 0. Nothing here ties applyTotalArea to stateArea plus collectArea: values 10.0, 6.0 and
     * 3.0 are accepted as they are.
     */
    @Column
    private Double applyTotalArea;

    @Column
    private Double stateArea;

    @Column
    private Double collectArea;

    /**
     * The per-kind fields come in State/Collect pairs (farm, till, basicFarm, forest, buildland,
     * unused). This class never sums any of them into stateArea or collectArea, so changing one
     * pair leaves the totals untouched.
     */
    @Column
    private Double farmStateArea;

    @Column
    private Double farmCollectArea;

    @Column
    private Double tillStateArea;

    @Column
    private Double tillCollectArea;

    @Column
    private Double basicFarmStateArea;

    @Column
    private Double basicFarmCollectArea;

    @Column
    private Double forestStateArea;

    @Column
    private Double forestCollectArea;

    @Column
    private Double buildlandStateArea;

    @Column
    private Double buildlandCollectArea;

    @Column
    private Double unusedStateArea;

    @Column
    private Double unusedCollectArea;

    @Column
    private String applyAccord;

    /**
     * gyId is a plain String column, not a JPA relationship, so loading this entity never fetches
     * a related row. A lookup by gyId has to be issued separately, and nothing checks that the
     * value exists elsewhere.
     */
    @Column
    private String gyId;

    /**
     * bhTwo is a String here, unlike the Integer bhTwo in GyGdxmCrjjn, so ordering by it compares
     * text: "10" sorts before "9".
     */
    @Column
    private String bhTwo;

    @Column
    private String qsUnit;

    @Column
    private String landType;

    /**
     * The yswj*, xmpzwj* and gcsjpzwj* groups are all free Strings with no length or format rule
     * declared, so any limit comes only from the database column.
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

    /**
     * Each opinion text has a matching Date field below (countyDate, cityDate, cityGovDate). The
     * two are set independently, so an opinion can be stored without its date, or a date without
     * its opinion.
     */
    @Column
    private String countyOpinion;

    @Column
    private String cityOpinion;

    @Column
    private String cityGovOpinion;

    /**
     * No order between countyDate, cityDate and cityGovDate is enforced; a cityDate earlier than
     * countyDate is stored unchanged.
     */
    @Column
    private Date countyDate;

    @Column
    private Date cityDate;

    @Column
    private Date cityGovDate;
    @Column
    private String remark;

    public void setBlId(String value) {
        this.blId = value;
    }

    public String getBlId() {
        return this.blId;
    }

    public void setBhFirst(String value) {
        this.bhFirst = value;
    }

    public String getBhFirst() {
        return this.bhFirst;
    }

    public void setMakeDate(Date value) {
        this.makeDate = value;
    }

    public Date getMakeDate() {
        return this.makeDate;
    }

    public void setHeadLeader(String value) {
        this.headLeader = value;
    }

    public String getHeadLeader() {
        return this.headLeader;
    }

    public void setMakeUnit(String value) {
        this.makeUnit = value;
    }

    public String getMakeUnit() {
        return this.makeUnit;
    }

    public void setBzLandLocation(String value) {
        this.bzLandLocation = value;
    }

    public String getBzLandLocation() {
        return this.bzLandLocation;
    }

    /**
     * Accepts null and negative values alike; no range check happens before the value reaches the
     * column.
     */
    public void setApplyTotalArea(Double value) {
        this.applyTotalArea = value;
    }

    public Double getApplyTotalArea() {
        return this.applyTotalArea;
    }

    public void setStateArea(Double value) {
        this.stateArea = value;
    }

    public Double getStateArea() {
        return this.stateArea;
    }

    public void setCollectArea(Double value) {
        this.collectArea = value;
    }

    public Double getCollectArea() {
        return this.collectArea;
    }

    public void setFarmStateArea(Double value) {
        this.farmStateArea = value;
    }

    public Double getFarmStateArea() {
        return this.farmStateArea;
    }

    public void setFarmCollectArea(Double value) {
        this.farmCollectArea = value;
    }

    public Double getFarmCollectArea() {
        return this.farmCollectArea;
    }

    public void setTillStateArea(Double value) {
        this.tillStateArea = value;
    }

    public Double getTillStateArea() {
        return this.tillStateArea;
    }

    public void setTillCollectArea(Double value) {
        this.tillCollectArea = value;
    }

    public Double getTillCollectArea() {
        return this.tillCollectArea;
    }

    public void setBasicFarmStateArea(Double value) {
        this.basicFarmStateArea = value;
    }

    public Double getBasicFarmStateArea() {
        return this.basicFarmStateArea;
    }

    public void setBasicFarmCollectArea(Double value) {
        this.basicFarmCollectArea = value;
    }

    public Double getBasicFarmCollectArea() {
        return this.basicFarmCollectArea;
    }

    public void setForestStateArea(Double value) {
        this.forestStateArea = value;
    }

    public Double getForestStateArea() {
        return this.forestStateArea;
    }

    public void setForestCollectArea(Double value) {
        this.forestCollectArea = value;
    }

    public Double getForestCollectArea() {
        return this.forestCollectArea;
    }

    public void setBuildlandStateArea(Double value) {
        this.buildlandStateArea = value;
    }

    public Double getBuildlandStateArea() {
        return this.buildlandStateArea;
    }

    public void setBuildlandCollectArea(Double value) {
        this.buildlandCollectArea = value;
    }

    public Double getBuildlandCollectArea() {
        return this.buildlandCollectArea;
    }

    public void setUnusedStateArea(Double value) {
        this.unusedStateArea = value;
    }

    public Double getUnusedStateArea() {
        return this.unusedStateArea;
    }

    public void setUnusedCollectArea(Double value) {
        this.unusedCollectArea = value;
    }

    public Double getUnusedCollectArea() {
        return this.unusedCollectArea;
    }

    public void setApplyAccord(String value) {
        this.applyAccord = value;
    }

    public String getApplyAccord() {
        return this.applyAccord;
    }

    public void setGyId(String value) {
        this.gyId = value;
    }

    public String getGyId() {
        return this.gyId;
    }

    public void setBhTwo(String value) {
        this.bhTwo = value;
    }

    public String getBhTwo() {
        return this.bhTwo;
    }

    public void setQsUnit(String value) {
        this.qsUnit = value;
    }

    public String getQsUnit() {
        return this.qsUnit;
    }

    public void setLandType(String value) {
        this.landType = value;
    }

    public String getLandType() {
        return this.landType;
    }

    public void setYswjYsjg(String value) {
        this.yswjYsjg = value;
    }

    public String getYswjYsjg() {
        return this.yswjYsjg;
    }

    public void setYswjPfwh(String value) {
        this.yswjPfwh = value;
    }

    public String getYswjPfwh() {
        return this.yswjPfwh;
    }

    public void setYswjYsyj(String value) {
        this.yswjYsyj = value;
    }

    public String getYswjYsyj() {
        return this.yswjYsyj;
    }

    public void setXmpzwjPzjg(String value) {
        this.xmpzwjPzjg = value;
    }

    public String getXmpzwjPzjg() {
        return this.xmpzwjPzjg;
    }

    public void setXmpzwjPzwh(String value) {
        this.xmpzwjPzwh = value;
    }

    public String getXmpzwjPzwh() {
        return this.xmpzwjPzwh;
    }

    public void setXmpzwjJsgm(String value) {
        this.xmpzwjJsgm = value;
    }

    public String getXmpzwjJsgm() {
        return this.xmpzwjJsgm;
    }

    public void setGcsjpzwjPzjg(String value) {
        this.gcsjpzwjPzjg = value;
    }

    public String getGcsjpzwjPzjg() {
        return this.gcsjpzwjPzjg;
    }

    public void setGcsjpzwjPzwh(String value) {
        this.gcsjpzwjPzwh = value;
    }

    public String getGcsjpzwjPzwh() {
        return this.gcsjpzwjPzwh;
    }

    public void setGcsjpzwjGcgs(String value) {
        this.gcsjpzwjGcgs = value;
    }

    public String getGcsjpzwjGcgs() {
        return this.gcsjpzwjGcgs;
    }

    public void setCountyOpinion(String value) {
        this.countyOpinion = value;
    }

    public String getCountyOpinion() {
        return this.countyOpinion;
    }

    public void setCityOpinion(String value) {
        this.cityOpinion = value;
    }

    public String getCityOpinion() {
        return this.cityOpinion;
    }

    public void setCityGovOpinion(String value) {
        this.cityGovOpinion = value;
    }

    public String getCityGovOpinion() {
        return this.cityGovOpinion;
    }

    public void setCountyDate(Date value) {
        this.countyDate = value;
    }

    public Date getCountyDate() {
        return this.countyDate;
    }

    public void setCityDate(Date value) {
        this.cityDate = value;
    }

    public Date getCityDate() {
        return this.cityDate;
    }

    public void setCityGovDate(Date value) {
        this.cityGovDate = value;
    }

    public Date getCityGovDate() {
        return this.cityGovDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
