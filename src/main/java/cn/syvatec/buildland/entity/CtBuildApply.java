/*
 * Holds one CT_BUILD_APPLY row as a JPA entity, grouping applicant and address text, details of a
 * former holding, head counts, a series of area figures, review opinions, and serial and approval
 * numbers. Every number and flag uses a wrapper type, so each can be NULL. No field is derived
 * from another: totals, dates and counts are stored exactly as a caller sets them. The provider
 * accesses fields directly because @Id is on a field, so the plain getters and setters are for
 * application code only.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CT_BUILD_APPLY")
public class CtBuildApply implements Serializable {

    /**
     * njmjfId is the primary key with no generator, so it must be assigned before the entity is
     * persisted.
     */
    @Id
    @Column
    private String njmjfId;//农村居民分户用地申请ID主键

    /**
     * censorNo and censorSerialYear are two separate nullable Integer columns. This class declares
     * no unique constraint over them and assigns neither, so numbering is left to the caller.
     */
    @Column
    private Integer censorNo;//审查序号

    @Column
    private Integer censorSerialYear;//审查序号年度

    @Column
    private String applyName;//申请人

    /**
     * applyDate is a java.util.Date set by the caller, and nothing here stamps it on creation.
     */
    @Column
    private Date applyDate;//申请日期

    @Column
    private String addrTown;//地址：乡镇

    @Column
    private String addrVillage;//地址：村民委员会

    @Column
    private String addrGroup;//组

    @Column
    private String householder;//户主

    @Column
    private String landStandard;//宅基地用地标准

    /**
     * isLogoutFormer is a nullable Boolean, so besides the two cases in the note below it can be
     * NULL, which matches neither branch. The class does not check that formerNo or formerClanNo
     * fit the flag.
     */
    @Column
    private Boolean isLogoutFormer;//原户是否注销
    /**
     * 当isLogoutFormer=true时，formerNo则填写原集体建设用地使用证号，clanNo填写原宗地号。
     * 否则，formerNo填写原集体建设用地户编号
     */
    @Column
    private String formerNo;//原集体建设用地户编号/原集体建设用地使用证号

    /**
     * formerClanNo is an independent column, and changing isLogoutFormer does not clear it or
     * formerNo.
     */
    @Column
    private String formerClanNo;//原集体建设用地使用证宗地号

    /**
     * formerArea is independent of the current application's areas, and nothing adds it to or
     * subtracts it from applyArea or holdArea.
     */
    @Column
    private Double formerArea;//原集体建设用地面积

    /**
     * applyState is a Boolean, so the note's 1 and 0 correspond to true and false, and NULL is
     * also possible. The column type the provider picks for a Boolean depends on its database
     * dialect.
     */
    @Column
    private Boolean applyState;//申请状态：1=新增，0=重报。

    @Column
    private String applyReason;//申请理由

    @Column
    private Double applyArea;//申请面积，单位平方米

    /**
     * backoutMainNumber, backoutApposeNumber and retractMainArea form one group of two counts and
     * an area, like the hold and newHold groups that follow. The class keeps the three groups
     * independent and never computes one from another.
     */
    @Column
    private Integer backoutMainNumber;

    @Column
    private Integer backoutApposeNumber;

    @Column
    private Double retractMainArea;

    /**
     * The two hold counts share one note, and the class does not check that they sum to any total
     * or relate to holdArea.
     */
    @Column
    private Integer holdMainNumber;//分户人口数包含主户，比如：少数民族家庭一户7口人，1个主户，6个附属

    @Column
    private Integer holdApposeNumber;//分户人口数包含主户，比如：少数民族家庭一户7口人，1个主户，6个附属

    @Column
    private Double holdArea;//分户用地面积

    /**
     * newHoldMain, newHoldAppose and newArea have no inline notes, and as with the other groups
     * their values are stored as given.
     */
    @Column
    private Integer newHoldMain;

    @Column
    private Integer newHoldAppose;

    @Column
    private Double newArea;

    /**
     * farmArea through otherArea are separate nullable columns, and none of their setters touches
     * sumArea.
     */
    @Column
    private Double farmArea;//其中耕地面积

    @Column
    private Double tilthArea;//农林牧渔业用地

    @Column
    private Double gardenArea;//果园用地

    @Column
    private Double villageArea;//农村宅基地面积

    @Column
    private Double notuseArea;//未利用地面积

    @Column
    private Double otherArea;//其他地类面积

    /**
     * sumArea is not calculated here. For example, setting villageArea to 200.0 and notuseArea to
     * 50.0 leaves sumArea at its previous value (NULL for a new object) until a caller sets it to
     * the sum its note describes.
     */
    @Column
    private Double sumArea;//总面积=利用地+未利用地

    @Column
    private String mapId;//图号

    @Column
    private Integer notificDays;//公告天数

    /**
     * relectApprovNo is a free string, and nothing links it to applyState even though its note
     * ties it to a resubmission.
     */
    @Column
    private String relectApprovNo;//重报审批表编号

    @Column
    private String villageOpinion;//村委会意见

    @Column
    private String villageTransactor;//经办人

    @Column
    private String villagePrincipal;//负责人

    @Column
    private String officeCensor;//所审

    @Column
    private String regionName;//基地所在区域名称

    /**
     * pfEndDate is stored independently of notificDays and applyDate. No date arithmetic happens
     * in this class, so changing the day count leaves this date as it was.
     */
    @Column
    private Date pfEndDate;//公告截止日期

    /**
     * censorId is a plain string column, not a JPA relationship, so the provider neither loads nor
     * checks any record it refers to.
     */
    @Column
    private String censorId;//审查ID

    /**
     * houseNumber, floorNumber and roomNumber are all text, so values such as 01 keep their
     * leading zeros.
     */
    @Column
    private String houseNumber;//宗地号

    @Column
    private String floorNumber;//栋号

    @Column
    private String roomNumber;//房号

    @Column
    private String countrygroupOpinion;//村务监督委员会（村小组长）意见

    @Column
    private String countrycouncilOpinion;//村务监督委员会（国土保障办）意见

    @Column
    private String basescope;//所在经济合作社

    @Column
    private String citycensorOpinion;//审查意见

    /**
     * newAuthorizeNo with authorizeSerialYear mirrors the censorNo and censorSerialYear pair. Here
     * too the class assigns neither and declares no constraint on them.
     */
    @Column
    private Integer newAuthorizeNo;//核准用地序号

    @Column
    private String newGovauthorizeNo;//批准用地批复文号

    @Column
    private Integer authorizeSerialYear;//核准用地序号年度

    @Column
    private String townOpinion;//乡镇土地利用上报意见

    /**
     * isfinished has no note and, like the other Boolean fields, can be NULL. Unboxing a NULL
     * value, for example in if (apply.getIsfinished()), throws a NullPointerException.
     */
    @Column
    private Boolean isfinished;

    public String getNjmjfId() {
        return njmjfId;
    }

    public void setNjmjfId(String njmjfId) {
        this.njmjfId = njmjfId;
    }

    public Integer getCensorNo() {
        return censorNo;
    }

    public void setCensorNo(Integer censorNo) {
        this.censorNo = censorNo;
    }

    public Integer getCensorSerialYear() {
        return censorSerialYear;
    }

    public void setCensorSerialYear(Integer censorSerialYear) {
        this.censorSerialYear = censorSerialYear;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public Date getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(Date applyDate) {
        this.applyDate = applyDate;
    }

    public String getAddrTown() {
        return addrTown;
    }

    public void setAddrTown(String addrTown) {
        this.addrTown = addrTown;
    }

    public String getAddrVillage() {
        return addrVillage;
    }

    public void setAddrVillage(String addrVillage) {
        this.addrVillage = addrVillage;
    }

    public String getAddrGroup() {
        return addrGroup;
    }

    public void setAddrGroup(String addrGroup) {
        this.addrGroup = addrGroup;
    }

    public String getHouseholder() {
        return householder;
    }

    public void setHouseholder(String householder) {
        this.householder = householder;
    }

    public String getLandStandard() {
        return landStandard;
    }

    public void setLandStandard(String landStandard) {
        this.landStandard = landStandard;
    }

    /**
     * Returns the flag as a wrapper. A get prefix rather than is is what JavaBeans introspection
     * expects for a Boolean wrapper. The setter's parameter name differs from the field without
     * affecting behaviour.
     */
    public Boolean getIsLogoutFormer() {
        return isLogoutFormer;
    }

    public void setIsLogoutFormer(Boolean logoutFormer) {
        isLogoutFormer = logoutFormer;
    }

    public String getFormerNo() {
        return formerNo;
    }

    public void setFormerNo(String formerNo) {
        this.formerNo = formerNo;
    }

    public String getFormerClanNo() {
        return formerClanNo;
    }

    public void setFormerClanNo(String formerClanNo) {
        this.formerClanNo = formerClanNo;
    }

    public Double getFormerArea() {
        return formerArea;
    }

    public void setFormerArea(Double formerArea) {
        this.formerArea = formerArea;
    }

    public Boolean getApplyState() {
        return applyState;
    }

    public void setApplyState(Boolean applyState) {
        this.applyState = applyState;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public Double getApplyArea() {
        return applyArea;
    }

    public void setApplyArea(Double applyArea) {
        this.applyArea = applyArea;
    }

    public Integer getBackoutMainNumber() {
        return backoutMainNumber;
    }

    public void setBackoutMainNumber(Integer backoutMainNumber) {
        this.backoutMainNumber = backoutMainNumber;
    }

    public Integer getBackoutApposeNumber() {
        return backoutApposeNumber;
    }

    public void setBackoutApposeNumber(Integer backoutApposeNumber) {
        this.backoutApposeNumber = backoutApposeNumber;
    }

    public Double getRetractMainArea() {
        return retractMainArea;
    }

    public void setRetractMainArea(Double retractMainArea) {
        this.retractMainArea = retractMainArea;
    }

    public Integer getHoldMainNumber() {
        return holdMainNumber;
    }

    public void setHoldMainNumber(Integer holdMainNumber) {
        this.holdMainNumber = holdMainNumber;
    }

    public Integer getHoldApposeNumber() {
        return holdApposeNumber;
    }

    public void setHoldApposeNumber(Integer holdApposeNumber) {
        this.holdApposeNumber = holdApposeNumber;
    }

    public Double getHoldArea() {
        return holdArea;
    }

    public void setHoldArea(Double holdArea) {
        this.holdArea = holdArea;
    }

    public Integer getNewHoldMain() {
        return newHoldMain;
    }

    public void setNewHoldMain(Integer newHoldMain) {
        this.newHoldMain = newHoldMain;
    }

    public Integer getNewHoldAppose() {
        return newHoldAppose;
    }

    public void setNewHoldAppose(Integer newHoldAppose) {
        this.newHoldAppose = newHoldAppose;
    }

    public Double getNewArea() {
        return newArea;
    }

    public void setNewArea(Double newArea) {
        this.newArea = newArea;
    }

    public Double getFarmArea() {
        return farmArea;
    }

    public void setFarmArea(Double farmArea) {
        this.farmArea = farmArea;
    }

    public Double getTilthArea() {
        return tilthArea;
    }

    public void setTilthArea(Double tilthArea) {
        this.tilthArea = tilthArea;
    }

    public Double getGardenArea() {
        return gardenArea;
    }

    public void setGardenArea(Double gardenArea) {
        this.gardenArea = gardenArea;
    }

    public Double getVillageArea() {
        return villageArea;
    }

    public void setVillageArea(Double villageArea) {
        this.villageArea = villageArea;
    }

    public Double getNotuseArea() {
        return notuseArea;
    }

    public void setNotuseArea(Double notuseArea) {
        this.notuseArea = notuseArea;
    }

    public Double getOtherArea() {
        return otherArea;
    }

    public void setOtherArea(Double otherArea) {
        this.otherArea = otherArea;
    }

    public Double getSumArea() {
        return sumArea;
    }

    public void setSumArea(Double sumArea) {
        this.sumArea = sumArea;
    }

    public String getMapId() {
        return mapId;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public Integer getNotificDays() {
        return notificDays;
    }

    public void setNotificDays(Integer notificDays) {
        this.notificDays = notificDays;
    }

    public String getRelectApprovNo() {
        return relectApprovNo;
    }

    public void setRelectApprovNo(String relectApprovNo) {
        this.relectApprovNo = relectApprovNo;
    }

    public String getVillageOpinion() {
        return villageOpinion;
    }

    public void setVillageOpinion(String villageOpinion) {
        this.villageOpinion = villageOpinion;
    }

    public String getVillageTransactor() {
        return villageTransactor;
    }

    public void setVillageTransactor(String villageTransactor) {
        this.villageTransactor = villageTransactor;
    }

    public String getVillagePrincipal() {
        return villagePrincipal;
    }

    public void setVillagePrincipal(String villagePrincipal) {
        this.villagePrincipal = villagePrincipal;
    }

    public String getOfficeCensor() {
        return officeCensor;
    }

    public void setOfficeCensor(String officeCensor) {
        this.officeCensor = officeCensor;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public Date getPfEndDate() {
        return pfEndDate;
    }

    public void setPfEndDate(Date pfEndDate) {
        this.pfEndDate = pfEndDate;
    }

    public String getCensorId() {
        return censorId;
    }

    public void setCensorId(String censorId) {
        this.censorId = censorId;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getCountrygroupOpinion() {
        return countrygroupOpinion;
    }

    public void setCountrygroupOpinion(String countrygroupOpinion) {
        this.countrygroupOpinion = countrygroupOpinion;
    }

    public String getCountrycouncilOpinion() {
        return countrycouncilOpinion;
    }

    public void setCountrycouncilOpinion(String countrycouncilOpinion) {
        this.countrycouncilOpinion = countrycouncilOpinion;
    }

    public String getBasescope() {
        return basescope;
    }

    public void setBasescope(String basescope) {
        this.basescope = basescope;
    }

    public String getCitycensorOpinion() {
        return citycensorOpinion;
    }

    public void setCitycensorOpinion(String citycensorOpinion) {
        this.citycensorOpinion = citycensorOpinion;
    }

    public Integer getNewAuthorizeNo() {
        return newAuthorizeNo;
    }

    public void setNewAuthorizeNo(Integer newAuthorizeNo) {
        this.newAuthorizeNo = newAuthorizeNo;
    }

    public String getNewGovauthorizeNo() {
        return newGovauthorizeNo;
    }

    public void setNewGovauthorizeNo(String newGovauthorizeNo) {
        this.newGovauthorizeNo = newGovauthorizeNo;
    }

    public Integer getAuthorizeSerialYear() {
        return authorizeSerialYear;
    }

    public void setAuthorizeSerialYear(Integer authorizeSerialYear) {
        this.authorizeSerialYear = authorizeSerialYear;
    }

    public String getTownOpinion() {
        return townOpinion;
    }

    public void setTownOpinion(String townOpinion) {
        this.townOpinion = townOpinion;
    }

    public Boolean getIsfinished() {
        return isfinished;
    }

    public void setIsfinished(Boolean isfinished) {
        this.isfinished = isfinished;
    }
}
