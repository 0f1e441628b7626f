/*
 * Maps one row of table BL_COMPENSATION_SETTLEMENT_EXT as a JPA entity with field access and
 * getter-first accessor pairs, and no other behaviour. The row groups an owner's location and
 * household status, land areas with matching pay and standard columns, one-off amounts, and
 * people, pay and standard triples for insurance and pension categories. It shares a proId field
 * with the settlement entity but maps no association to it, so any linking happens in queries
 * outside this class.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 补偿协议其他拓展
 */
@Entity
@Table(name = "BL_COMPENSATION_SETTLEMENT_EXT")
public class BlCompensationSettlementExt implements Serializable {
    /**
     * Primary key with no generator annotation, so the caller must supply cseId before persisting.
     */
    @Id
    @Column
    private String cseId;
    /**
     * A plain string reference with no relationship mapping. Rows are tied to a project only by
     * callers matching this value.
     */
    @Column
    private String proId;
    @Column
    private String ownerTown;//村组（村）
    @Column
    private String ownerVillage;//村组（组）
    @Column
    private String ownerStatus;//户口状况
    /**
     * Totals are stored values, not computed. Setting farmerArea, buildArea or unusedArea does not
     * change totalArea.
     */
    @Column
    private Double totalArea;//合计面积
    @Column
    private Double totalTilthArea;//耕地面积(亩)
    @Column
    private Double totalValue;
    /**
     * Each land category stores area and standard as Double but pay as String. So a figure such as
     * 3.0 times 1000.0 is never written into farmerPay by this class, and reading pay numerically
     * means parsing the text.
     */
    @Column
    private Double farmerArea;//承包面积
    @Column
    private String farmerPay;//承包应收
    @Column
    private Double farmerValue;//承包标准
    @Column
    private Double buildArea;//宅基地面积
    @Column
    private String buildPay;//宅基地应收
    @Column
    private Double buildValue;//宅基地标准
    @Column
    private Double unusedArea;//未利用地面积
    @Column
    private String unusedPay;//未利用地应收
    @Column
    private Double unusedValue;//未利用地标准
    /**
     * Boxed amounts, so null (never filled) stays distinct from 0.0, and unboxing null throws
     * NullPointerException.
     */
    @Column
    private Double seedlingMoney;//青苗费/月
    @Column
    private Double appendMoney;//附着物
    /**
     * People counts are text here, while the standard is a Double. Counting or multiplying with
     * them requires parsing, which fails on null.
     */
    @Column
    private String insurancePeople;//医保人数
    @Column
    private String insurancePay;//医保补偿金额
    @Column
    private Double insuranceValue;//医保标准
    @Column
    private String farmersetPeople;//低保人数
    @Column
    private String farmersetPay;//低保补偿金额
    @Column
    private Double farmersetValue;//低保标准
    /**
     * Explicit column names keep the digit-bearing fields mapped to fixed names, whatever naming
     * strategy applies to other fields.
     */
    @Column(name = "PENSION60_PEOPLE")
    private String pension60People;//养老保险60岁以上人数
    @Column(name = "PENSION60_PAY")
    private String pension60Pay;//养老保险60岁以上补偿金额
    @Column(name = "PENSION60_VALUE")
    private Double pension60Value;//养老保险60岁以上标准
    @Column(name = "PENSION16_PEOPLE")
    private String pension16People;//养老保险16岁以上子女人数
    @Column(name = "PENSION16_PAY")
    private String pension16Pay;//养老保险16岁以上子女补偿金额
    @Column(name = "PENSION16_VALUE")
    private Double pension16Value;//养老保险16岁以上子女标准
    @Column
    private String remark;//备注
    /**
     * Stored as free text, independent of the numeric total fields above.
     */
    @Column
    private String bz;//合计

    /**
     * Getters return stored values unchanged, which is null until set or loaded.
     */
    public String getCseId() {
        return cseId;
    }

    /**
     * The key is set through a bare assignment. Changing it on an already persisted instance
     * changes the entity's identity, so it should not be reassigned after saving.
     */
    public void setCseId(String cseId) {
        this.cseId = cseId;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getOwnerTown() {
        return ownerTown;
    }

    public void setOwnerTown(String ownerTown) {
        this.ownerTown = ownerTown;
    }

    public String getOwnerVillage() {
        return ownerVillage;
    }

    public void setOwnerVillage(String ownerVillage) {
        this.ownerVillage = ownerVillage;
    }

    public String getOwnerStatus() {
        return ownerStatus;
    }

    public void setOwnerStatus(String ownerStatus) {
        this.ownerStatus = ownerStatus;
    }

    public Double getTotalArea() {
        return totalArea;
    }

    /**
     * Stores the total as given, with no check against the individual area fields.
     */
    public void setTotalArea(Double totalArea) {
        this.totalArea = totalArea;
    }

    public Double getTotalTilthArea() {
        return totalTilthArea;
    }

    public void setTotalTilthArea(Double totalTilthArea) {
        this.totalTilthArea = totalTilthArea;
    }

    public Double getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(Double totalValue) {
        this.totalValue = totalValue;
    }

    public Double getFarmerArea() {
        return farmerArea;
    }

    public void setFarmerArea(Double farmerArea) {
        this.farmerArea = farmerArea;
    }

    public String getFarmerPay() {
        return farmerPay;
    }

    public void setFarmerPay(String farmerPay) {
        this.farmerPay = farmerPay;
    }

    public Double getFarmerValue() {
        return farmerValue;
    }

    public void setFarmerValue(Double farmerValue) {
        this.farmerValue = farmerValue;
    }

    public Double getBuildArea() {
        return buildArea;
    }

    public void setBuildArea(Double buildArea) {
        this.buildArea = buildArea;
    }

    public String getBuildPay() {
        return buildPay;
    }

    public void setBuildPay(String buildPay) {
        this.buildPay = buildPay;
    }

    public Double getBuildValue() {
        return buildValue;
    }

    public void setBuildValue(Double buildValue) {
        this.buildValue = buildValue;
    }

    public Double getUnusedArea() {
        return unusedArea;
    }

    public void setUnusedArea(Double unusedArea) {
        this.unusedArea = unusedArea;
    }

    public String getUnusedPay() {
        return unusedPay;
    }

    public void setUnusedPay(String unusedPay) {
        this.unusedPay = unusedPay;
    }

    public Double getUnusedValue() {
        return unusedValue;
    }

    public void setUnusedValue(Double unusedValue) {
        this.unusedValue = unusedValue;
    }

    public Double getSeedlingMoney() {
        return seedlingMoney;
    }

    public void setSeedlingMoney(Double seedlingMoney) {
        this.seedlingMoney = seedlingMoney;
    }

    public Double getAppendMoney() {
        return appendMoney;
    }

    public void setAppendMoney(Double appendMoney) {
        this.appendMoney = appendMoney;
    }

    public String getInsurancePeople() {
        return insurancePeople;
    }

    public void setInsurancePeople(String insurancePeople) {
        this.insurancePeople = insurancePeople;
    }

    public String getInsurancePay() {
        return insurancePay;
    }

    public void setInsurancePay(String insurancePay) {
        this.insurancePay = insurancePay;
    }

    public Double getInsuranceValue() {
        return insuranceValue;
    }

    public void setInsuranceValue(Double insuranceValue) {
        this.insuranceValue = insuranceValue;
    }

    public String getFarmersetPeople() {
        return farmersetPeople;
    }

    public void setFarmersetPeople(String farmersetPeople) {
        this.farmersetPeople = farmersetPeople;
    }

    public String getFarmersetPay() {
        return farmersetPay;
    }

    public void setFarmersetPay(String farmersetPay) {
        this.farmersetPay = farmersetPay;
    }

    public Double getFarmersetValue() {
        return farmersetValue;
    }

    public void setFarmersetValue(Double farmersetValue) {
        this.farmersetValue = farmersetValue;
    }

    public String getPension60People() {
        return pension60People;
    }

    public void setPension60People(String pension60People) {
        this.pension60People = pension60People;
    }

    public String getPension60Pay() {
        return pension60Pay;
    }

    public void setPension60Pay(String pension60Pay) {
        this.pension60Pay = pension60Pay;
    }

    public Double getPension60Value() {
        return pension60Value;
    }

    public void setPension60Value(Double pension60Value) {
        this.pension60Value = pension60Value;
    }

    public String getPension16People() {
        return pension16People;
    }

    public void setPension16People(String pension16People) {
        this.pension16People = pension16People;
    }

    public String getPension16Pay() {
        return pension16Pay;
    }

    public void setPension16Pay(String pension16Pay) {
        this.pension16Pay = pension16Pay;
    }

    public Double getPension16Value() {
        return pension16Value;
    }

    public void setPension16Value(Double pension16Value) {
        this.pension16Value = pension16Value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBz() {
        return bz;
    }

    /**
     * Like every setter here, this assigns without validation and accepts null.
     */
    public void setBz(String bz) {
        this.bz = bz;
    }
}
