/*
 * Maps one row of table T_LSYD_SPB to a mutable JPA entity keyed by the String applyId. It covers
 * the applicant, land location, area and fee figures, number-and-year pairs, a date range, several
 * opinion texts and two Boolean flags. The @Id on a field puts the persistence provider on field
 * access, so it reads and writes the fields itself, and the accessor pairs exist for application
 * code. Each setter keeps its argument unchanged and each getter returns the stored value, so no
 * rule linking one field to another is enforced here.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * No constructor is declared, leaving the implicit public no-argument one that JPA needs. No
 * serialVersionUID is declared, so the serialization identifier changes whenever fields change.
 * Without equals or hashCode, equality is object identity rather than equality of applyId.
 */
@Entity
@Table(name = "T_LSYD_SPB")
public class TlsydSpb implements Serializable {

    /**
     * Primary key supplied by callers: without a generator annotation, applyId must be set before
     * persisting, and this class never checks it for null, blank or repeated values.
     */
    @Id
    @Column
    private String applyId;
    @Column
    private String applyUnit;
    /**
     * applyDate, beginDate, endDate and pfEndDate are mutable java.util.Date objects stored and
     * returned by reference, so outside changes to those objects change this entity.
     */
    @Column
    private Date applyDate;
    @Column
    private String landPurpose;
    @Column
    private String landTown;
    @Column
    private String landVillage;
    @Column
    private String landGroup;
    @Column
    private String landProperty;
    /**
     * The area fields are nullable Double wrappers; none is computed from or checked against
     * another, so, for example, applyArea need not equal the sum of the others.
     */
    @Column
    private Double applyArea;
    @Column
    private Double farmArea;
    @Column
    private Double tilthArea;
    @Column
    private Double buildArea;
    @Column
    private Double unuseArea;
    @Column
    private Double planBuildArea;
    /**
     * landUseYear is independent of appLanduseYear further down; setting one leaves the other
     * untouched.
     */
    @Column
    private Integer landUseYear;
    /**
     * Each standard sits beside a fee, but the fee is a separate stored value, and nothing here
     * multiplies a standard by an area to produce it.
     */
    @Column
    private Double landCompensateStandard;
    @Column
    private Double landCompensateFee;
    @Column
    private Double plantCompensateStandard;
    @Column
    private Double plantCompensateFee;
    @Column
    private Double otherFee;
    /**
     * Each number and its year are kept in two columns: newCensorNo with censorSerialYear, and
     * newAuthorizeNo with authorizeSerialYear. This class enforces no uniqueness or sequencing of
     * these numbers.
     */
    @Column
    private Integer newCensorNo;
    @Column
    private Integer censorSerialYear;
    @Column
    private Integer newAuthorizeNo;
    @Column
    private Integer authorizeSerialYear;
    @Column
    private String transactorId;
    @Column
    private String principalId;
    /**
     * beginDate and endDate are not compared here, so an end before the begin, or either one null,
     * is stored as given.
     */
    @Column
    private Date beginDate;
    @Column
    private Date endDate;
    /**
     * Because this is a wrapper Boolean, it can be null as well as true or false, and bean
     * introspection recognizes only the get prefix for it, so getIsSpecial exposes a property
     * named isSpecial.
     */
    @Column
    private Boolean isSpecial;
    @Column
    private String censorId;

    @Column
    private String regionName;

    @Column
    private Date pfEndDate;

    @Column
    private Integer appLanduseYear;


    /**
     * The opinion and related text columns declare no length, so schema generation would size each
     * at the JPA default of 255 characters.
     */
    @Column
    private String oldownerOpinion;

    @Column
    private String townchargeOpinion;

    @Column
    private String townchargeSuperintendent;

    @Column
    private String towngovermentOpinion;

    @Column
    private String citylayoutdeptOpinion;

    @Column
    private String landownerType;

    /**
     * isfinished is null until some caller sets it, so code that tests it with an unboxing if
     * throws NullPointerException on new instances.
     */
    @Column
    private Boolean isfinished;


    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyUnit(String applyUnit) {
        this.applyUnit = applyUnit;
    }

    public String getApplyUnit() {
        return applyUnit;
    }

    /**
     * Keeps the caller's Date reference, so later mutation of that object shows up here.
     */
    public void setApplyDate(Date applyDate) {
        this.applyDate = applyDate;
    }

    public Date getApplyDate() {
        return applyDate;
    }

    public void setLandPurpose(String landPurpose) {
        this.landPurpose = landPurpose;
    }

    public String getLandPurpose() {
        return landPurpose;
    }

    public void setLandTown(String landTown) {
        this.landTown = landTown;
    }

    public String getLandTown() {
        return landTown;
    }

    public void setLandVillage(String landVillage) {
        this.landVillage = landVillage;
    }

    public String getLandVillage() {
        return landVillage;
    }

    public void setLandGroup(String landGroup) {
        this.landGroup = landGroup;
    }

    public String getLandGroup() {
        return landGroup;
    }


    public void setLandProperty(String landProperty) {
        this.landProperty = landProperty;
    }

    public String getLandProperty() {
        return landProperty;
    }

    public void setApplyArea(Double applyArea) {
        this.applyArea = applyArea;
    }

    public Double getApplyArea() {
        return applyArea;
    }

    public void setFarmArea(Double farmArea) {
        this.farmArea = farmArea;
    }

    public Double getFarmArea() {
        return farmArea;
    }

    public void setTilthArea(Double tilthArea) {
        this.tilthArea = tilthArea;
    }

    public Double getTilthArea() {
        return tilthArea;
    }

    public void setBuildArea(Double buildArea) {
        this.buildArea = buildArea;
    }

    public Double getBuildArea() {
        return buildArea;
    }

    public void setUnuseArea(Double unuseArea) {
        this.unuseArea = unuseArea;
    }

    public Double getUnuseArea() {
        return unuseArea;
    }

    public void setPlanBuildArea(Double planBuildArea) {
        this.planBuildArea = planBuildArea;
    }

    public Double getPlanBuildArea() {
        return planBuildArea;
    }

    public void setLandUseYear(Integer landUseYear) {
        this.landUseYear = landUseYear;
    }

    public Integer getLandUseYear() {
        return landUseYear;
    }

    public void setLandCompensateStandard(Double landCompensateStandard) {
        this.landCompensateStandard = landCompensateStandard;
    }

    public Double getLandCompensateStandard() {
        return landCompensateStandard;
    }

    public void setLandCompensateFee(Double landCompensateFee) {
        this.landCompensateFee = landCompensateFee;
    }

    public Double getLandCompensateFee() {
        return landCompensateFee;
    }

    public void setPlantCompensateStandard(Double plantCompensateStandard) {
        this.plantCompensateStandard = plantCompensateStandard;
    }

    public Double getPlantCompensateStandard() {
        return plantCompensateStandard;
    }

    public void setPlantCompensateFee(Double plantCompensateFee) {
        this.plantCompensateFee = plantCompensateFee;
    }

    public Double getPlantCompensateFee() {
        return plantCompensateFee;
    }

    public void setOtherFee(Double otherFee) {
        this.otherFee = otherFee;
    }

    public Double getOtherFee() {
        return otherFee;
    }

    public void setNewCensorNo(Integer newCensorNo) {
        this.newCensorNo = newCensorNo;
    }

    public Integer getNewCensorNo() {
        return newCensorNo;
    }

    public void setCensorSerialYear(Integer censorSerialYear) {
        this.censorSerialYear = censorSerialYear;
    }

    public Integer getCensorSerialYear() {
        return censorSerialYear;
    }

    public void setNewAuthorizeNo(Integer newAuthorizeNo) {
        this.newAuthorizeNo = newAuthorizeNo;
    }

    public Integer getNewAuthorizeNo() {
        return newAuthorizeNo;
    }

    public void setAuthorizeSerialYear(Integer authorizeSerialYear) {
        this.authorizeSerialYear = authorizeSerialYear;
    }

    public Integer getAuthorizeSerialYear() {
        return authorizeSerialYear;
    }

    public void setTransactorId(String transactorId) {
        this.transactorId = transactorId;
    }

    public String getTransactorId() {
        return transactorId;
    }

    public void setPrincipalId(String principalId) {
        this.principalId = principalId;
    }

    public String getPrincipalId() {
        return principalId;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setIsSpecial(Boolean isSpecial) {
        this.isSpecial = isSpecial;
    }

    public Boolean getIsSpecial() {
        return isSpecial;
    }

    public void setCensorId(String censorId) {
        this.censorId = censorId;
    }

    public String getCensorId() {
        return censorId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionName() {
        return regionName;
    }


    public void setPfEndDate(Date pfEndDate) {
        this.pfEndDate = pfEndDate;
    }

    public Date getPfEndDate() {
        return pfEndDate;
    }

    public void setAppLanduseYear(Integer appLanduseYear) {
        this.appLanduseYear = appLanduseYear;
    }

    public Integer getAppLanduseYear() {
        return appLanduseYear;
    }

    public void setOldownerOpinion(String oldownerOpinion) {
        this.oldownerOpinion = oldownerOpinion;
    }

    public String getOldownerOpinion() {
        return oldownerOpinion;
    }

    public void setTownchargeOpinion(String townchargeOpinion) {
        this.townchargeOpinion = townchargeOpinion;
    }

    public String getTownchargeOpinion() {
        return townchargeOpinion;
    }

    public void setTownchargeSuperintendent(String townchargeSuperintendent) {
        this.townchargeSuperintendent = townchargeSuperintendent;
    }

    public String getTownchargeSuperintendent() {
        return townchargeSuperintendent;
    }

    public void setTowngovermentOpinion(String towngovermentOpinion) {
        this.towngovermentOpinion = towngovermentOpinion;
    }

    public String getTowngovermentOpinion() {
        return towngovermentOpinion;
    }

    public void setCitylayoutdeptOpinion(String citylayoutdeptOpinion) {
        this.citylayoutdeptOpinion = citylayoutdeptOpinion;
    }

    public String getCitylayoutdeptOpinion() {
        return citylayoutdeptOpinion;
    }

    public void setLandownerType(String landownerType) {
        this.landownerType = landownerType;
    }

    public String getLandownerType() {
        return landownerType;
    }

    /**
     * Accepts null as well as true and false, so clearing the flag and setting it false are
     * distinct states.
     */
    public void setIsfinished(Boolean isfinished) {
        this.isfinished = isfinished;
    }

    public Boolean getIsfinished() {
        return isfinished;
    }
}
