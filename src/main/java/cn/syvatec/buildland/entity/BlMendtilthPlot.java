/*
 * Maps one plot row of BL_MENDTILTH_PLOT through JPA. mtpId is the key, with no generator, so
 * callers assign it. mtId holds the value of a BlMendtilth key as a plain String, so a parent's
 * plots are found by querying on that column rather than by navigation. The fields cover the plot
 * number, name, a point count, two area figures, several status and survey texts, and a survey
 * date, each stored exactly as passed in. Like BlMendtilth, the class is held in Hibernate's
 * second-level cache.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

@Entity
@Table(name = "BL_MENDTILTH_PLOT")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
public class BlMendtilthPlot implements Serializable {
    /**
     * 补充耕地地块ID mtpId
     */
    @Id
    @Column
    private String mtpId;
    /**
     * 补充耕地信息ID mtId
     */
    @Column
    private String mtId;
    /**
     * 地块编号（宗地编号) mtpNo
     */
    @Column
    private String mtpNo;
    /**
     * 地块名称 mtpName
     */
    @Column
    private String mtpName;
    /**
     * 界址点个数 pntCount
     */
    @Column
    private Integer pntCount;
    /**
     * 开垦复垦项目名称 kffkProjName
     */
    @Column
    private String kffkProjName;
    /**
     * 所提供面积(亩) supplyArea
     */
    @Column
    private Double supplyArea;
    /**
     * 已开垦面积(亩) recruitArea
     */
    @Column
    private Double recruitArea;
    /**
     * 报部完成情况 doneStatus
     */
    @Column
    private String doneStatus;
    /**
     * 是否耕地 isTilth
     */
    @Column
    private String isTilth;
    /**
     * 图幅号 mapNo
     */
    @Column
    private String mapNo;
    /**
     * 土地利用现状 landUseStatus
     */
    @Column
    private String landUseStatus;
    /**
     * 界址调查 pntSurvey
     */
    @Column
    private String pntSurvey;
    /**
     * 界址点检查 pntChecker
     */
    @Column
    private String pntChecker;
    /**
     * 调查日期 surveyDate
     */
    @Column
    private Date surveyDate;
    /**
     * 图形类型 shapeType
     */
    @Column
    private String shapeType;
    /**
     * 项目编号 mtpProjno
     */
    @Column
    private String mtpProjno;

    public void setMtpId(String mtpId) {
        this.mtpId = mtpId;
    }

    public String getMtpId() {
        return this.mtpId;
    }

    /**
     * mtId has no relation annotation, so deleting a BlMendtilth through JPA leaves plots with its
     * mtId in place, and setting a wrong value is not rejected here.
     */
    public void setMtId(String mtId) {
        this.mtId = mtId;
    }

    public String getMtId() {
        return this.mtId;
    }

    public void setMtpNo(String mtpNo) {
        this.mtpNo = mtpNo;
    }

    public String getMtpNo() {
        return this.mtpNo;
    }

    public void setMtpName(String mtpName) {
        this.mtpName = mtpName;
    }

    public String getMtpName() {
        return this.mtpName;
    }

    /**
     * pntCount is a stored Integer set by the caller; nothing here counts points, so it may
     * disagree with the point data held elsewhere.
     */
    public void setPntCount(Integer pntCount) {
        this.pntCount = pntCount;
    }

    public Integer getPntCount() {
        return this.pntCount;
    }

    public void setKffkProjName(String kffkProjName) {
        this.kffkProjName = kffkProjName;
    }

    public String getKffkProjName() {
        return this.kffkProjName;
    }

    /**
     * supplyArea and recruitArea are independent boxed Doubles. The class does not keep
     * recruitArea within supplyArea, and null values need checks before arithmetic.
     */
    public void setSupplyArea(Double supplyArea) {
        this.supplyArea = supplyArea;
    }

    public Double getSupplyArea() {
        return this.supplyArea;
    }

    public void setRecruitArea(Double recruitArea) {
        this.recruitArea = recruitArea;
    }

    public Double getRecruitArea() {
        return this.recruitArea;
    }

    public void setDoneStatus(String doneStatus) {
        this.doneStatus = doneStatus;
    }

    public String getDoneStatus() {
        return this.doneStatus;
    }

    /**
     * isTilth is a String rather than a Boolean, so its value is whatever text the caller stores
     * and must be compared as a string.
     */
    public void setIsTilth(String isTilth) {
        this.isTilth = isTilth;
    }

    public String getIsTilth() {
        return this.isTilth;
    }

    public void setMapNo(String mapNo) {
        this.mapNo = mapNo;
    }

    public String getMapNo() {
        return this.mapNo;
    }

    public void setLandUseStatus(String landUseStatus) {
        this.landUseStatus = landUseStatus;
    }

    public String getLandUseStatus() {
        return this.landUseStatus;
    }

    public void setPntSurvey(String pntSurvey) {
        this.pntSurvey = pntSurvey;
    }

    public String getPntSurvey() {
        return this.pntSurvey;
    }

    public void setPntChecker(String pntChecker) {
        this.pntChecker = pntChecker;
    }

    public String getPntChecker() {
        return this.pntChecker;
    }

    public void setSurveyDate(Date surveyDate) {
        this.surveyDate = surveyDate;
    }

    public Date getSurveyDate() {
        return this.surveyDate;
    }

    public void setShapeType(String shapeType) {
        this.shapeType = shapeType;
    }

    public String getShapeType() {
        return this.shapeType;
    }

    /**
     * mtpProjno is a free-text String with no link to any other entity's key in this mapping.
     */
    public void setMtpProjno(String mtpProjno) {
        this.mtpProjno = mtpProjno;
    }

    public String getMtpProjno() {
        return this.mtpProjno;
    }

}
