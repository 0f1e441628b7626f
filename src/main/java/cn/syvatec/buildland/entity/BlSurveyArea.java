/*
 * Maps each row of BL_SURVEY_AREA onto a JPA entity: one line of owner, land type and area figures
 * that belongs to a survey boundary record. The many-to-one field blSurveyBound owns the foreign
 * key column sbId. BlSurveyBound.blSurveyAreas is the inverse side with cascade ALL, so saving or
 * deleting the boundary carries these rows with it. All other accessors store and return values
 * unchanged.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.sql.Clob;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * <p>Description: 测量界址：权属面积信息</p>
 */
@Entity
@Table(name = "BL_SURVEY_AREA")
public class BlSurveyArea implements Serializable {
    /**
     * saId has no generated-value strategy, so the caller assigns it before persisting.
     */
    @Id
    @Column
    private String saId;/*ID*/
    @Column
    private String landType;/*地类*/
    @Column
    private String village;/*村*/
    @Column
    private String countyside;/*乡/镇*/
    @Column
    private String groupName;/*组*/
    @Column
    private String landOwner;/*权属人/使用人*/
    @Column
    private String ownerKind;/*权属性质/使用权类型*/
    /**
     * Held as java.sql.Clob rather than String, so the text is read through getSubString or
     * getCharacterStream. JDBC treats a Clob as valid only within the transaction that created it,
     * so read it before that transaction ends.
     */
    @Column
    private Clob blockInfo;/*分类指标（原地块信息）*/
    @Column
    private Double area;/*面积*/
    @Column
    private Double requisitionArea;/*征地面积*/
    @Column
    private Double changeArea;/*被置换面积*/
    @Column
    private Double receiveArea;/*被接收面积*/
    @Column
    private String certNo;/*证书号*/
    /**
     * The area fields are independent nullable Double columns; nothing here checks that gyArea
     * plus jtArea matches area or any other total.
     */
    @Column
    private Double gyArea;/*国有面积*/
    @Column
    private Double jtArea;/*集体面积*/
    @Column
    private String tfh;/*图幅号*/
    @Column
    private String tbh;/*图斑号*/
    /**
     * This side writes the sbId column. An area added only to the parent's set, without a call to
     * setBlSurveyBound, is flushed with sbId null, because the inverse collection is ignored when
     * the foreign key is written.
     */
    @ManyToOne
    @JoinColumn(name = "sbId")
    private BlSurveyBound blSurveyBound;

    public BlSurveyBound getBlSurveyBound() {
        return blSurveyBound;
    }

    /**
     * When linking, set both directions: call this and add the entity to the parent's
     * blSurveyAreas, so the in-memory graph and the saved row agree.
     */
    public void setBlSurveyBound(BlSurveyBound blSurveyBound) {
        this.blSurveyBound = blSurveyBound;
    }

    public Double getGyArea() {
        return gyArea;
    }

    public void setGyArea(Double gyArea) {
        this.gyArea = gyArea;
    }

    public Double getJtArea() {
        return jtArea;
    }

    public void setJtArea(Double jtArea) {
        this.jtArea = jtArea;
    }

    public String getTfh() {
        return tfh;
    }

    public void setTfh(String tfh) {
        this.tfh = tfh;
    }

    public String getTbh() {
        return tbh;
    }

    public void setTbh(String tbh) {
        this.tbh = tbh;
    }

    public void setSaId(String value) {
        saId = value;
    }

    public String getSaId() {
        return saId;
    }

    public void setLandType(String value) {
        landType = value;
    }

    public String getLandType() {
        return landType;
    }

    public void setVillage(String value) {
        village = value;
    }

    public String getVillage() {
        return village;
    }

    public void setCountyside(String value) {
        countyside = value;
    }

    public String getCountyside() {
        return countyside;
    }

    public void setGroupName(String value) {
        groupName = value;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setLandOwner(String value) {
        landOwner = value;
    }

    public String getLandOwner() {
        return landOwner;
    }

    public void setOwnerKind(String value) {
        ownerKind = value;
    }

    public String getOwnerKind() {
        return ownerKind;
    }

    public void setBlockInfo(Clob value) {
        blockInfo = value;
    }

    public Clob getBlockInfo() {
        return blockInfo;
    }

    public void setArea(Double value) {
        area = value;
    }

    public Double getArea() {
        return area;
    }

    public void setRequisitionArea(Double value) {
        requisitionArea = value;
    }

    public Double getRequisitionArea() {
        return requisitionArea;
    }

    public void setChangeArea(Double value) {
        changeArea = value;
    }

    public Double getChangeArea() {
        return changeArea;
    }

    public void setReceiveArea(Double value) {
        receiveArea = value;
    }

    public Double getReceiveArea() {
        return receiveArea;
    }

    public void setCertNo(String value) {
        certNo = value;
    }

    public String getCertNo() {
        return certNo;
    }
}
