/*
 * JPA entity for table ZZ_PLOT, one row per parcel keyed by plSec. jbxxSec ties the parcel to its
 * basic-information record only by that serial string, with no mapped association. Numeric values
 * (plNo, pntCount, dikuaiArea) are BigDecimal, while surveyDate is a plain string, so no date
 * conversion happens on read or write. Accessors only store and return fields.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @Description ：宗地信息表
 */

@Entity
@Table(name = "ZZ_PLOT")
public class ZzPlot implements Serializable {

    /**
     * 宗地流水号
     */
    @Id
    @Column
    private String plSec;

    /**
     * 宗地基本信息流水号
     */
    @Column
    private String jbxxSec;

    /**
     * 序号
     */
    @Column
    private BigDecimal plNo;

    /**
     * 宗地名称
     */
    @Column
    private String plName;

    /**
     * 图号
     */
    @Column
    private String mapNo;

    /**
     * 点数
     */
    @Column
    private BigDecimal pntCount;

    /**
     * 图形类型
     */
    @Column
    private String shapeType;

    /**
     * 用途
     */
    @Column
    private String purpose;

    /**
     * 地块编号
     */
    @Column
    private String dikuaiNo;

    /**
     * 地块面积
     */
    @Column
    private BigDecimal dikuaiArea;

    /**
     * 测量人
     */
    @Column
    private String pntSurvey;

    /**
     * 核定人
     */
    @Column
    private String pntChecker;

    /**
     * 测量日期
     */
    @Column
    private String surveyDate;

    /**
     * No generation strategy is declared for plSec, so callers must assign it before the entity is
     * persisted.
     */
    public String getPlSec() {
        return plSec;
    }

    public void setPlSec(String plSec) {
        this.plSec = plSec;
    }

    public String getJbxxSec() {
        return jbxxSec;
    }

    public void setJbxxSec(String jbxxSec) {
        this.jbxxSec = jbxxSec;
    }

    public BigDecimal getPlNo() {
        return plNo;
    }

    public void setPlNo(BigDecimal plNo) {
        this.plNo = plNo;
    }

    public String getPlName() {
        return plName;
    }

    public void setPlName(String plName) {
        this.plName = plName;
    }

    public String getMapNo() {
        return mapNo;
    }

    public void setMapNo(String mapNo) {
        this.mapNo = mapNo;
    }

    /**
     * The count is held as BigDecimal; intValueExact gives an int but throws if a fractional part
     * is present, such as 3.5.
     */
    public BigDecimal getPntCount() {
        return pntCount;
    }

    public void setPntCount(BigDecimal pntCount) {
        this.pntCount = pntCount;
    }

    public String getShapeType() {
        return shapeType;
    }

    public void setShapeType(String shapeType) {
        this.shapeType = shapeType;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getDikuaiNo() {
        return dikuaiNo;
    }

    public void setDikuaiNo(String dikuaiNo) {
        this.dikuaiNo = dikuaiNo;
    }

    /**
     * Returns null when no area was set; BigDecimal.add(null) throws NullPointerException, so
     * callers totalling areas must check for null first.
     */
    public BigDecimal getDikuaiArea() {
        return dikuaiArea;
    }

    public void setDikuaiArea(BigDecimal dikuaiArea) {
        this.dikuaiArea = dikuaiArea;
    }

    public String getPntSurvey() {
        return pntSurvey;
    }

    public void setPntSurvey(String pntSurvey) {
        this.pntSurvey = pntSurvey;
    }

    public String getPntChecker() {
        return pntChecker;
    }

    public void setPntChecker(String pntChecker) {
        this.pntChecker = pntChecker;
    }

    /**
     * Returned exactly as stored text; its format is whatever the writer supplied, since
     * setSurveyDate does no parsing.
     */
    public String getSurveyDate() {
        return surveyDate;
    }

    public void setSurveyDate(String surveyDate) {
        this.surveyDate = surveyDate;
    }
}
