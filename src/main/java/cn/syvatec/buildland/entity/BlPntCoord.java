/*
 * Maps one boundary point to BL_PNT_COORD, with many point rows pointing to one BlSurveyBound
 * through the sbId join column. Each row keeps its coordinates, edge length, and ring and polygon
 * numbers as plain columns; the class itself neither orders nor groups points.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * pcdId has no generator, so the caller assigns it. Because the annotations are on fields, the
 * lowercase getxCoord spelling has no effect on the column mapping.
 */
@Entity
@Table(name = "BL_PNT_COORD")
public class BlPntCoord implements Serializable {
   //接收点表(实体)
   @Id
   @Column
   private String pcdId;
   @Column
   private Integer pntIndex;
   @Column
   private String pntNo;
   /**
    * BigDecimal keeps the stored decimal digits exactly. Compare coordinates with compareTo,
    * because equals also checks scale, so 1.0 and 1.00 are not equal.
    */
   @Column
   private BigDecimal xCoord;
   @Column
   private BigDecimal yCoord;
   @Column
   private BigDecimal borderLength;
   @Column
   private String pntType;
   @Column
   private String remark;
   //0为外环；>0为内环
   @Column
   private Integer roundNo;
   @Column
   private Integer polygonNo;
   //记录同一段周界的内环或者外环
   @Column
   private String ringLevel;

   /**
    * This side owns the link: setting blSurveyBound is what writes sbId. A ManyToOne is fetched
    * eagerly by default, so loading a point also loads its survey bound.
    */
   @ManyToOne
   @JoinColumn(name = "sbId")
   private BlSurveyBound blSurveyBound;

   public BlSurveyBound getBlSurveyBound() {
      return blSurveyBound;
   }

   public void setBlSurveyBound(BlSurveyBound blSurveyBound) {
      this.blSurveyBound = blSurveyBound;
   }

   public String getPcdId() {
      return pcdId;
   }

   public void setPcdId(String pcdId) {
      this.pcdId = pcdId;
   }

   public Integer getPntIndex() {
      return pntIndex;
   }

   public void setPntIndex(Integer pntIndex) {
      this.pntIndex = pntIndex;
   }

   public String getPntNo() {
      return pntNo;
   }

   public void setPntNo(String pntNo) {
      this.pntNo = pntNo;
   }

   public BigDecimal getxCoord() {
      return xCoord;
   }

   public void setxCoord(BigDecimal xCoord) {
      this.xCoord = xCoord;
   }

   public BigDecimal getyCoord() {
      return yCoord;
   }

   public void setyCoord(BigDecimal yCoord) {
      this.yCoord = yCoord;
   }

   public BigDecimal getBorderLength() {
      return borderLength;
   }

   public void setBorderLength(BigDecimal borderLength) {
      this.borderLength = borderLength;
   }

   public String getPntType() {
      return pntType;
   }

   public void setPntType(String pntType) {
      this.pntType = pntType;
   }

   public String getRemark() {
      return remark;
   }

   public void setRemark(String remark) {
      this.remark = remark;
   }

   public Integer getRoundNo() {
      return roundNo;
   }

   public void setRoundNo(Integer roundNo) {
      this.roundNo = roundNo;
   }

   public Integer getPolygonNo() {
      return polygonNo;
   }

   public void setPolygonNo(Integer polygonNo) {
      this.polygonNo = polygonNo;
   }

   public String getRingLevel() {
      return ringLevel;
   }

   public void setRingLevel(String ringLevel) {
      this.ringLevel = ringLevel;
   }
}
