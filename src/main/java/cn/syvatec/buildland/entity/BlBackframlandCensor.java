/*
 * Maps one row of BL_BACKFRAMLAND_CENSOR as a JPA entity keyed by a caller-assigned bcId and tied
 * to a project through the String proId. Its fields fall into groups: area columns, two parallel
 * blocks prefixed prov and part, chk and provChk opinion, name and date fields, land-type and
 * adjust-prefixed area columns, and city and county text fields. Annotations on fields give the
 * provider field access, so the accessor pairs serve only application code. None of them
 * validates, converts or derives a value.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name= "BL_BACKFRAMLAND_CENSOR")
public class BlBackframlandCensor implements Serializable{

    @Id
    @Column
    private String bcId;

    /**
     * proId is a plain String reference, not a JPA relationship, so no join or cascade happens
     * through it.
     */
    @Column
    private String proId;

    @Column
    private String projName;

    @Column
    private String ownerTown;

    /**
     * projArea, xzjsydArea, farmArea and tilthArea are separate nullable columns. Nothing in this
     * class derives one from another or checks that the smaller ones fit inside projArea.
     */
    @Column
    private Double projArea;

    @Column
    private Double xzjsydArea;

    @Column
    private Double farmArea;

    @Column
    private Double tilthArea;

    /**
     * provVerifyframland is a Boolean wrapper with three states: null, true and false. Using it
     * directly in an if unboxes it and throws NullPointerException when it is null;
     * Boolean.TRUE.equals(value) treats null as false instead.
     */
    @Column
    private Boolean provVerifyframland;

    /**
     * The surplus, apply and after fields of this block are stored independently. Nothing here
     * computes any of them from the others, so each keeps exactly what the caller set.
     */
    @Column
    private Double provSurplusframland;

    @Column
    private String provProjlistofplan;

    @Column
    private Double provApplyframland;

    @Column
    private Double provAfterframland;

    /**
     * partVerifyframland through partAfterframland mirror the prov block field for field and type
     * for type. The two blocks are stored and set separately, and changing one never touches the
     * other.
     */
    @Column
    private Boolean partVerifyframland;

    @Column
    private Double partSurplusframland;

    @Column
    private String partProjlistofplan;

    @Column
    private Double partApplyframland;

    @Column
    private Double partAfterframland;


    @Column
    private String chkOpinion;

    @Column
    private String chkName;

    /**
     * chkDate and provChkDate are mutable java.util.Date objects. The getter and setter pass the
     * same instance without copying, so changing a returned Date in place changes this entity's
     * field, and for a managed entity the change can be written on flush.
     */
    @Column
    private Date chkDate;

    @Column
    private String provChkOpinion;

    @Column
    private String provChkName;

    @Column
    private Date provChkDate;

    /**
     * tolarea through dryland form a second area group. No total here is computed from its parts;
     * with paddyfield 2.0 and dryland 1.0 set, tilthtolarea stays null until a caller sets it.
     */
    @Column
    private Double tolarea;

    @Column
    private Double tilthtolarea;

    @Column
    private Double paddyfield;

    @Column
    private Double irrigatedland;

    @Column
    private Double dryland;

    /**
     * There are eight adjust-prefixed Double columns. adjusttolarea is stored as given rather than
     * summed; with adjustteagarden 1.0 and adjustorchard 2.0, adjusttolarea remains null until a
     * caller sets it.
     */
    @Column
    private Double adjusttolarea;

    @Column
    private Double adjustteagarden;

    @Column
    private Double adjustorchard;

    @Column
    private Double adjustothergarden;

    @Column
    private Double adjustforestland;

    @Column
    private Double adjustothergrassland;

    @Column
    private Double adjustartificialgrassland;

    @Column
    private Double adjustpond;

    /**
     * cityDate and countyDate are Strings, unlike chkDate and provChkDate, so no date conversion
     * happens. Sorting or comparing them compares text, which matches date order only if every
     * value uses the same zero-padded format.
     */
    @Column
    private String cityDate;

    /**
     * The city and county groups each hold four text fields of the same shape. Nothing links or
     * copies values between them.
     */
    @Column
    private String cityOperator;

    @Column
    private String cityOpinion;

    @Column
    private String cityPrincipal;

    @Column
    private String countyDate;

    @Column
    private String countyOperator;

    @Column
    private String countyOpinion;

    @Column
    private String countyPrincipal;

    /**
     * 省级用地计划中走廊计划乡镇名称
     */
    @Column
    private String partCorridorsofplan;

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public String getBcId() {
        return bcId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getProId() {
        return proId;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public String getProjName() {
        return projName;
    }

    public void setOwnerTown(String ownerTown) {
        this.ownerTown = ownerTown;
    }

    public String getOwnerTown() {
        return ownerTown;
    }

    public void setProjArea(Double projArea) {
        this.projArea = projArea;
    }

    public Double getProjArea() {
        return projArea;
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

    /**
     * Passing null is accepted and leaves the column NULL on save rather than false, so readers
     * must handle all three states.
     */
    public void setProvVerifyframland(Boolean provVerifyframland) {
        this.provVerifyframland = provVerifyframland;
    }

    public Boolean getProvVerifyframland() {
        return provVerifyframland;
    }

    public void setProvSurplusframland(Double provSurplusframland) {
        this.provSurplusframland = provSurplusframland;
    }

    public Double getProvSurplusframland() {
        return provSurplusframland;
    }

    public void setProvProjlistofplan(String provProjlistofplan) {
        this.provProjlistofplan = provProjlistofplan;
    }

    public String getProvProjlistofplan() {
        return provProjlistofplan;
    }

    public void setProvApplyframland(Double provApplyframland) {
        this.provApplyframland = provApplyframland;
    }

    public Double getProvApplyframland() {
        return provApplyframland;
    }

    public void setProvAfterframland(Double provAfterframland) {
        this.provAfterframland = provAfterframland;
    }

    public Double getProvAfterframland() {
        return provAfterframland;
    }

    public void setPartVerifyframland(Boolean partVerifyframland) {
        this.partVerifyframland = partVerifyframland;
    }

    public Boolean getPartVerifyframland() {
        return partVerifyframland;
    }

    public void setPartSurplusframland(Double partSurplusframland) {
        this.partSurplusframland = partSurplusframland;
    }

    public Double getPartSurplusframland() {
        return partSurplusframland;
    }

    public void setPartProjlistofplan(String partProjlistofplan) {
        this.partProjlistofplan = partProjlistofplan;
    }

    public String getPartProjlistofplan() {
        return partProjlistofplan;
    }

    public void setPartApplyframland(Double partApplyframland) {
        this.partApplyframland = partApplyframland;
    }

    public Double getPartApplyframland() {
        return partApplyframland;
    }

    public void setPartAfterframland(Double partAfterframland) {
        this.partAfterframland = partAfterframland;
    }

    public Double getPartAfterframland() {
        return partAfterframland;
    }

    public void setChkOpinion(String chkOpinion) {
        this.chkOpinion = chkOpinion;
    }

    public String getChkOpinion() {
        return chkOpinion;
    }

    public void setChkName(String chkName) {
        this.chkName = chkName;
    }

    public String getChkName() {
        return chkName;
    }

    public void setChkDate(Date chkDate) {
        this.chkDate = chkDate;
    }

    public Date getChkDate() {
        return chkDate;
    }

    public void setProvChkOpinion(String provChkOpinion) {
        this.provChkOpinion = provChkOpinion;
    }

    public String getProvChkOpinion() {
        return provChkOpinion;
    }

    public void setProvChkName(String provChkName) {
        this.provChkName = provChkName;
    }

    public String getProvChkName() {
        return provChkName;
    }

    public void setProvChkDate(Date provChkDate) {
        this.provChkDate = provChkDate;
    }

    public Date getProvChkDate() {
        return provChkDate;
    }

    public void setTolarea(Double tolarea) {
        this.tolarea = tolarea;
    }

    public Double getTolarea() {
        return tolarea;
    }

    public void setTilthtolarea(Double tilthtolarea) {
        this.tilthtolarea = tilthtolarea;
    }

    public Double getTilthtolarea() {
        return tilthtolarea;
    }

    public void setPaddyfield(Double paddyfield) {
        this.paddyfield = paddyfield;
    }

    public Double getPaddyfield() {
        return paddyfield;
    }

    public void setIrrigatedland(Double irrigatedland) {
        this.irrigatedland = irrigatedland;
    }

    public Double getIrrigatedland() {
        return irrigatedland;
    }

    public void setDryland(Double dryland) {
        this.dryland = dryland;
    }

    public Double getDryland() {
        return dryland;
    }

    public void setAdjusttolarea(Double adjusttolarea) {
        this.adjusttolarea = adjusttolarea;
    }

    public Double getAdjusttolarea() {
        return adjusttolarea;
    }

    public void setAdjustteagarden(Double adjustteagarden) {
        this.adjustteagarden = adjustteagarden;
    }

    public Double getAdjustteagarden() {
        return adjustteagarden;
    }

    public void setAdjustorchard(Double adjustorchard) {
        this.adjustorchard = adjustorchard;
    }

    public Double getAdjustorchard() {
        return adjustorchard;
    }

    public void setAdjustothergarden(Double adjustothergarden) {
        this.adjustothergarden = adjustothergarden;
    }

    public Double getAdjustothergarden() {
        return adjustothergarden;
    }

    public void setAdjustforestland(Double adjustforestland) {
        this.adjustforestland = adjustforestland;
    }

    public Double getAdjustforestland() {
        return adjustforestland;
    }

    public void setAdjustothergrassland(Double adjustothergrassland) {
        this.adjustothergrassland = adjustothergrassland;
    }

    public Double getAdjustothergrassland() {
        return adjustothergrassland;
    }

    public void setAdjustartificialgrassland(Double adjustartificialgrassland) {
        this.adjustartificialgrassland = adjustartificialgrassland;
    }

    public Double getAdjustartificialgrassland() {
        return adjustartificialgrassland;
    }

    public void setAdjustpond(Double adjustpond) {
        this.adjustpond = adjustpond;
    }

    public Double getAdjustpond() {
        return adjustpond;
    }

    /**
     * The xzjsydArea accessors sit after the adjust group rather than beside projArea. Under field
     * access their position has no effect on the mapping.
     */
    public Double getXzjsydArea() {
        return xzjsydArea;
    }

    public void setXzjsydArea(Double xzjsydArea) {
        this.xzjsydArea = xzjsydArea;
    }

    public void setCityDate(String cityDate) {
        this.cityDate = cityDate;
    }

    public String getCityDate() {
        return cityDate;
    }

    public void setCityOperator(String cityOperator) {
        this.cityOperator = cityOperator;
    }

    public String getCityOperator() {
        return cityOperator;
    }

    public void setCityOpinion(String cityOpinion) {
        this.cityOpinion = cityOpinion;
    }

    public String getCityOpinion() {
        return cityOpinion;
    }

    public void setCityPrincipal(String cityPrincipal) {
        this.cityPrincipal = cityPrincipal;
    }

    public String getCityPrincipal() {
        return cityPrincipal;
    }

    public void setCountyDate(String countyDate) {
        this.countyDate = countyDate;
    }

    public String getCountyDate() {
        return countyDate;
    }

    public void setCountyOperator(String countyOperator) {
        this.countyOperator = countyOperator;
    }

    public String getCountyOperator() {
        return countyOperator;
    }

    public void setCountyOpinion(String countyOpinion) {
        this.countyOpinion = countyOpinion;
    }

    public String getCountyOpinion() {
        return countyOpinion;
    }

    public void setCountyPrincipal(String countyPrincipal) {
        this.countyPrincipal = countyPrincipal;
    }

    public String getCountyPrincipal() {
        return countyPrincipal;
    }

    /**
     * partCorridorsofplan is a part-prefixed text field declared outside the five-field part
     * block. Its setter stores the String as given, null included.
     */
    public void setPartCorridorsofplan(String partCorridorsofplan) {
        this.partCorridorsofplan = partCorridorsofplan;
    }

    public String getPartCorridorsofplan() {
        return partCorridorsofplan;
    }
}
