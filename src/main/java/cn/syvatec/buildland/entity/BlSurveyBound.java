/*
 * Maps each row of BL_SURVEY_BOUND onto a JPA entity keyed by sbId and joined to a project only by
 * the proId string. It is the parent of two one-to-many collections, blSurveyAreas and
 * blPntCoords, both mapped by the child's blSurveyBound field and both cascading every operation,
 * so persisting, merging or removing a boundary does the same to its children. The children own
 * the foreign key, so each child must point back to this object before a flush. The remaining
 * fields are independent columns for applicant, survey, sign-off, area and projection settings,
 * whose accessors store and return values unchanged.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

/**
 * <p>Description:测量界址表</p>
 */
@Entity
@Table(name = "BL_SURVEY_BOUND")
public class BlSurveyBound implements Serializable {
    /**
     * sbId has no generated-value strategy. Assign it before persisting, and before any child that
     * refers to this object is flushed.
     */
    @Id
    @Column
    private String sbId;/*ID*/
    @Column
    private String proId;/*项目ID*/
    @Column
    private String sbNo;/*编号*/
    @Column
    private String djh;/*登记号 */
    @Column
    private String unitName;/*申请单位*/
    @Column
    private String projName;/*项目名称*/
    @Column
    private String unitPrincipal;/*单位负责人*/
    @Column
    private String materialCensor;/*材料审核人*/
    @Column
    private String materailChecker;/*材料检查人*/
    @Column
    private String projPrincipal;/*项目负责人*/
    /**
     * The date fields are java.util.Date and each is set separately; none is filled in
     * automatically on save.
     */
    @Column
    private Date sendDate;/*发文日期*/
    @Column
    private String contact;/*申请单位 联系人*/
    @Column
    private String unitAddress;/*申请单位地址*/
    /**
     * telephone is a String, so leading zeros and separators are kept exactly as entered.
     */
    @Column
    private String telephone;/*电话*/
    @Column
    private String managementUnit;/*管理单位*/
    @Column
    private String unitKind;/*单位性质*/
    @Column
    private String landLocation;/*土地位置*/
    @Column
    private String landUse;/*土地用途*/
    @Column
    private Date applyDate;/*申请日期*/
    @Column
    private String relationFiles;/*有关文件*/
    /**
     * Although it is a point count, boundarypointNum is a Double, and no code here ties it to the
     * size of blPntCoords.
     */
    @Column
    private Double boundarypointNum;/*界址数量*/
    @Column
    private String mapNo;/*图号*/
    @Column
    private String surveyUnit;/*测量单位*/
    @Column
    private String surveySign;/*测绘人*/
    @Column
    private String cadastelSign;/*地籍员*/
    @Column
    private String leaderSign;/*负责人*/
    /**
     * xmfzr is a column separate from projPrincipal and projPrincipal2; writing one never updates
     * the others.
     */
    @Column
    private String xmfzr; //项目负责人
    @Column
    private Date kjshrq;//审核日期
    @Column
    private String djfzr; //登记负责人
    @Column
    private Date djshrq;//登记审核日期
    @Column
    private String shdwfzr;//审核单位负责人
    @Column
    private Date shdwshrq;//审核单位审核日期
    @Column
    private Date surveyDate;/*测量日期*/
    /**
     * actualSurveyArea is a nullable Double with no unit conversion here; computationUnit is
     * stored separately and is not applied by this entity.
     */
    @Column
    private Double actualSurveyArea;/*实测面积（m²）*/
    @Column
    private String surveyMethod;/*测量方式*/
    /**
     * This requisitionArea is a column of its own and is not summed from the requisitionArea
     * values in blSurveyAreas.
     */
    @Column
    private Double requisitionArea;/*小宗地征地面积（m²）*/
    @Column
    private Double huayongArea;/*划拨面积*/
    /**
     * The two qizhong area fields and the other area columns are independent Doubles; no code here
     * checks that the parts fit within their totals.
     */
    @Column
    private Double qizhongChurangArea;/*其中：出让面积*/
    @Column
    private Double qizhongHuaboArea;/*其中：划拨面积*/
    @Column
    private Double shiyongArea;/*使用面积*/
    @Column
    private Double tempUseArea;/*临时使用*/
    @Column
    private Double qizhongUseLeaseArea;/*其中：使用租赁*/
    @Column
    private Double qizhongTempLeaseArea;/*其中：临时租赁*/
    @Column
    private String remark;/*备注*/
    /**
     * imageType is stored as free text, and nothing here validates it against busiType.
     */
    @Column
    private String imageType;/*示意图种类*/
    /**
     * projPrincipal2 is a second, separate column, not a fallback that getProjPrincipal consults.
     */
    @Column
    private String projPrincipal2;/*项目负责人2*/
    //测量界址：权属面积表
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "blSurveyBound")
    @OrderBy("blSurveyBound,landOwner,landType")
    private Set<BlSurveyArea> blSurveyAreas;
    //界址点坐标表
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "blSurveyBound")
    @OrderBy("blSurveyBound,polygonNo,roundNo,pntIndex ASC")
    private Set<BlPntCoord> blPntCoords = new HashSet<BlPntCoord>();

    /**
     * busiType is free text; no code here restricts it to particular values.
     */
    @Column
    private String busiType;//宗地投影图，所属业务类型
    @Column
    private String computationUnit;//面积计算单位
    /**
     * precision is a BigDecimal, so it keeps an exact decimal scale, unlike the binary
     * floating-point Double area fields.
     */
    @Column
    private BigDecimal precision;//精度
    /**
     * projectionType, coordSys and projType are independent strings; none is checked against
     * another when set.
     */
    @Column
    private String projectionType;//投影转换类型
    @Column
    private String howManyAngle;//多少角
    /**
     * terrainNo is a boxed Integer and stays null until set.
     */
    @Column
    private Integer terrainNo;//地形编号
    @Column
    private String coordSys;//坐标系
    @Column
    private String projType;//投影类型

    public void setSbId(String value) {
        sbId = value;
    }

    public String getSbId() {
        return sbId;
    }

    public void setSbNo(String value) {
        sbNo = value;
    }

    public String getSbNo() {
        return sbNo;
    }

    public void setUnitName(String value) {
        unitName = value;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setProjName(String value) {
        projName = value;
    }

    public String getProjName() {
        return projName;
    }

    public void setUnitPrincipal(String value) {
        unitPrincipal = value;
    }

    public String getUnitPrincipal() {
        return unitPrincipal;
    }

    public void setMaterialCensor(String value) {
        materialCensor = value;
    }

    public String getMaterialCensor() {
        return materialCensor;
    }

    public void setMaterailChecker(String value) {
        materailChecker = value;
    }

    public String getMaterailChecker() {
        return materailChecker;
    }

    public void setProjPrincipal(String value) {
        projPrincipal = value;
    }

    public String getProjPrincipal() {
        return projPrincipal;
    }

    public void setSendDate(Date value) {
        sendDate = value;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public void setContact(String value) {
        contact = value;
    }

    public String getContact() {
        return contact;
    }

    public void setUnitAddress(String value) {
        unitAddress = value;
    }

    public String getUnitAddress() {
        return unitAddress;
    }

    public void setTelephone(String value) {
        telephone = value;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setManagementUnit(String value) {
        managementUnit = value;
    }

    public String getManagementUnit() {
        return managementUnit;
    }

    public void setUnitKind(String value) {
        unitKind = value;
    }

    public String getUnitKind() {
        return unitKind;
    }

    public void setLandLocation(String value) {
        landLocation = value;
    }

    public String getLandLocation() {
        return landLocation;
    }

    public void setLandUse(String value) {
        landUse = value;
    }

    public String getLandUse() {
        return landUse;
    }

    public void setApplyDate(Date value) {
        applyDate = value;
    }

    public Date getApplyDate() {
        return applyDate;
    }

    public void setRelationFiles(String value) {
        relationFiles = value;
    }

    public String getRelationFiles() {
        return relationFiles;
    }

    public void setBoundarypointNum(Double value) {
        boundarypointNum = value;
    }

    public Double getBoundarypointNum() {
        return boundarypointNum;
    }

    public void setMapNo(String value) {
        mapNo = value;
    }

    public String getMapNo() {
        return mapNo;
    }

    public void setSurveyUnit(String value) {
        surveyUnit = value;
    }

    public String getSurveyUnit() {
        return surveyUnit;
    }

    public void setSurveySign(String value) {
        surveySign = value;
    }

    public String getSurveySign() {
        return surveySign;
    }

    public void setCadastelSign(String value) {
        cadastelSign = value;
    }

    public String getCadastelSign() {
        return cadastelSign;
    }

    public void setLeaderSign(String value) {
        leaderSign = value;
    }

    public String getLeaderSign() {
        return leaderSign;
    }

    public void setSurveyDate(Date value) {
        surveyDate = value;
    }

    public Date getSurveyDate() {
        return surveyDate;
    }

    public void setActualSurveyArea(Double value) {
        actualSurveyArea = value;
    }

    public Double getActualSurveyArea() {
        return actualSurveyArea;
    }

    public void setSurveyMethod(String value) {
        surveyMethod = value;
    }

    public String getSurveyMethod() {
        return surveyMethod;
    }

    public void setRequisitionArea(Double value) {
        requisitionArea = value;
    }

    public Double getRequisitionArea() {
        return requisitionArea;
    }

    public void setHuayongArea(Double value) {
        huayongArea = value;
    }

    public Double getHuayongArea() {
        return huayongArea;
    }

    public void setQizhongChurangArea(Double value) {
        qizhongChurangArea = value;
    }

    public Double getQizhongChurangArea() {
        return qizhongChurangArea;
    }

    public void setQizhongHuaboArea(Double value) {
        qizhongHuaboArea = value;
    }

    public Double getQizhongHuaboArea() {
        return qizhongHuaboArea;
    }

    public void setShiyongArea(Double value) {
        shiyongArea = value;
    }

    public Double getShiyongArea() {
        return shiyongArea;
    }

    public void setTempUseArea(Double value) {
        tempUseArea = value;
    }

    public Double getTempUseArea() {
        return tempUseArea;
    }

    public void setQizhongUseLeaseArea(Double value) {
        qizhongUseLeaseArea = value;
    }

    public Double getQizhongUseLeaseArea() {
        return qizhongUseLeaseArea;
    }

    public void setQizhongTempLeaseArea(Double value) {
        qizhongTempLeaseArea = value;
    }

    public Double getQizhongTempLeaseArea() {
        return qizhongTempLeaseArea;
    }

    public void setRemark(String value) {
        remark = value;
    }

    public String getRemark() {
        return remark;
    }

    public void setImageType(String value) {
        imageType = value;
    }

    public String getImageType() {
        return imageType;
    }

    public void setProjPrincipal2(String value) {
        projPrincipal2 = value;
    }

    public String getProjPrincipal2() {
        return projPrincipal2;
    }


    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    /**
     * Returns the live collection, not a copy. When loaded, it is ordered by landOwner then
     * landType, because the leading blSurveyBound key is the same for every element; items added
     * later are not re-sorted. On a new instance it is null until a set is supplied, unlike
     * blPntCoords, which starts as an empty HashSet.
     */
    public Set<BlSurveyArea> getBlSurveyAreas() {
        return blSurveyAreas;
    }

    /**
     * Replacing the collection does not touch the children's blSurveyBound field, so each element
     * must already point at this boundary for its sbId to be written.
     */
    public void setBlSurveyAreas(Set<BlSurveyArea> blSurveyAreas) {
        this.blSurveyAreas = blSurveyAreas;
    }

    /**
     * Returns the live set. The mapping orders points by polygonNo, then roundNo, then pntIndex
     * only when they are loaded from the database; points added in memory to the initial HashSet
     * have no defined order.
     */
    public Set<BlPntCoord> getBlPntCoords() {
        return blPntCoords;
    }

    /**
     * Passing null here discards the empty-set default, so later calls to getBlPntCoords can
     * return null.
     */
    public void setBlPntCoords(Set<BlPntCoord> blPntCoords) {
        this.blPntCoords = blPntCoords;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getComputationUnit() {
        return computationUnit;
    }

    public void setComputationUnit(String computationUnit) {
        this.computationUnit = computationUnit;
    }

    /**
     * Returned as stored, with no rounding or change of scale here.
     */
    public BigDecimal getPrecision() {
        return precision;
    }

    public void setPrecision(BigDecimal precision) {
        this.precision = precision;
    }

    public String getProjectionType() {
        return projectionType;
    }

    public void setProjectionType(String projectionType) {
        this.projectionType = projectionType;
    }

    /**
     * howManyAngle is a String, not a number, so callers must parse it before any arithmetic.
     */
    public String getHowManyAngle() {
        return howManyAngle;
    }

    public void setHowManyAngle(String howManyAngle) {
        this.howManyAngle = howManyAngle;
    }

    public Integer getTerrainNo() {
        return terrainNo;
    }

    public void setTerrainNo(Integer terrainNo) {
        this.terrainNo = terrainNo;
    }

    public String getCoordSys() {
        return coordSys;
    }

    public void setCoordSys(String coordSys) {
        this.coordSys = coordSys;
    }

    public String getProjType() {
        return projType;
    }

    public void setProjType(String projType) {
        this.projType = projType;
    }

    /**
     * djh is returned exactly as stored; no format is checked on set.
     */
    public String getDjh() {
        return djh;
    }

    public void setDjh(String djh) {
        this.djh = djh;
    }

    public String getXmfzr() {
        return xmfzr;
    }

    public void setXmfzr(String xmfzr) {
        this.xmfzr = xmfzr;
    }

    /**
     * kjshrq, djshrq and shdwshrq are set independently of xmfzr, djfzr and shdwfzr; setting one
     * never fills another.
     */
    public Date getKjshrq() {
        return kjshrq;
    }

    public void setKjshrq(Date kjshrq) {
        this.kjshrq = kjshrq;
    }

    public String getDjfzr() {
        return djfzr;
    }

    public void setDjfzr(String djfzr) {
        this.djfzr = djfzr;
    }

    public Date getDjshrq() {
        return djshrq;
    }

    public void setDjshrq(Date djshrq) {
        this.djshrq = djshrq;
    }

    public String getShdwfzr() {
        return shdwfzr;
    }

    public void setShdwfzr(String shdwfzr) {
        this.shdwfzr = shdwfzr;
    }

    public Date getShdwshrq() {
        return shdwshrq;
    }

    public void setShdwshrq(Date shdwshrq) {
        this.shdwshrq = shdwshrq;
    }

}
