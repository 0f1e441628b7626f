/*
 * Maps one row of table BL_COMPENSATION_SETTLEMENT onto a plain JPA entity whose only behaviour is
 * getter and setter pairs. Because @Id sits on a field, the persistence provider uses field
 * access: it reads and writes the private fields directly, and the accessors serve application
 * code. The row holds several groups of data: a location and rights-holder header, fee amounts,
 * settlement options, up to seven named extra amounts, and per-land-type area, value, pay and
 * remainder columns. No method computes, validates or cross-checks any value, so keeping related
 * fields consistent is up to the code that fills the entity.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 补偿协议
 */
@Entity
@Table(name = "BL_COMPENSATION_SETTLEMENT")
public class BlCompensationSettlement implements Serializable {
    /**
     * Primary key. There is no generator annotation, so the caller must assign csId before
     * persisting. Persisting two new instances with the same csId collides on the key.
     */
    @Id
    @Column
    private String csId;
    /**
     * Held as a plain string, not as a mapped association. Loading the record it refers to, and
     * keeping the reference valid, is left to queries elsewhere.
     */
    @Column
    private String proId;
    /**
     * Like proId, this is a bare string reference with no relationship mapping, so nothing here
     * checks that the value matches an existing row.
     */
    @Column
    private String feeId;
    @Column
    private String countyside;//乡镇
    @Column
    private String village;//村
    @Column
    private String groupName;//组别
    @Column
    private String owener;//权利人
    /**
     * Monetary fields use the Double wrapper, so null means "not filled in" and stays distinct
     * from 0.0. Unboxing a null value in arithmetic, for example foodFee + addFee, throws
     * NullPointerException.
     */
    @Column
    private Double foodFee;//征收农用地补偿费
    @Column
    private Double addFee;//征收补充费
    /**
     * A single name/amount pair, separate from the numbered other3 to other7 pairs further down.
     * Setting one pair never touches the others.
     */
    @Column
    private String otherName;//其余4费
    @Column
    private Double otherFee;//其余4费用
    @Column
    private Double totalResetFee;//累计使用后余
    /**
     * No method here sums the fee fields into feeSum. If foodFee is 100.0 and addFee is 50.0,
     * feeSum still holds whatever was last set or loaded until a caller writes 150.0 itself.
     */
    @Column
    private Double feeSum;
    @Column
    private Double feeStd;//标准
    @Column
    private Double settlementFarmer;
    @Column
    private Double settlementLabourForce;
    /**
     * The settlement options below are all free text, so nothing in this class limits what may be
     * stored. They are independent columns, and choosing one option does not clear the others.
     */
    @Column
    private String moneySettlement;//9被征地农民补偿费用直接发给农民,在多少年发完：
    @Column
    private String unitSettlement;//9按月为单位分批次发给
    @Column
    private String argoSettlement;//9按年为单位分年度发给
    @Column
    private String supplySettlement;//9留发给农民供其在土地上作资金入股,与其他单位合作经营的资金
    @Column
    private String communitySettlement;//9留给集体作为农户社会福利保障和集体经济发展的资金
    @Column
    private String remainfieldSettlement;//10为农村留用地，使用金额： 多少万元
    @Column
    private String openfieldSettlement;//10为国家公开拍卖补充农用地偿款，金额： 多少
    @Column
    private String baselistSettlement;//10补偿标准按国家和本省的有关规定执行
    @Column
    private String otherSettlement;//10其他，请注明：  
    /**
     * Stored in its own column, apart from otherSettlement. Updating one leaves the other
     * unchanged.
     */
    @Column
    private String otherSettlementDesc;//10其他，请注明：  
    @Column
    private String remark;//备注
    /**
     * Plain string columns with no format enforced by the mapping.
     */
    @Column
    private String inputter;
    @Column
    private String devUseful;
    @Column
    private String policyBy;
    /**
     * Area kept as a Double, unlike arablelandBefore and arablelandAfter, which are stored as
     * text.
     */
    @Column
    private Double farmerSettlementArea;
    /**
     * These fields carry explicit column names, so the mapped names stay fixed whatever naming
     * strategy the provider applies to field names containing digits. Renaming a field here does
     * not rename its column, but editing the name attribute does.
     */
    @Column(name = "OTHER3_NAME")
    private String other3Name;
    @Column(name = "OTHER4_NAME")
    private String other4Name;
    @Column(name = "OTHER5_NAME")
    private String other5Name;
    @Column(name = "OTHER3_MONEY")
    private Double other3Money;
    @Column(name = "OTHER4_MONEY")
    private Double other4Money;
    @Column(name = "OTHER5_MONEY")
    private Double other5Money;
    @Column(name = "OTHER6_NAME")
    private String other6Name;
    @Column(name = "OTHER7_NAME")
    private String other7Name;
    @Column(name = "OTHER6_MONEY")
    private Double other6Money;
    @Column(name = "OTHER7_MONEY")
    private Double other7Money;
    /**
     * Description columns with explicit names. Their numbering follows the settlement option
     * groups that the field comments mark 8, 10 and 11.
     */
    @Column(name = "WAY8_DESC1")
    private String way8Desc1;
    @Column(name = "WAY8_DESC2")
    private String way8Desc2;
    @Column(name = "WAY10_DESC")
    private String way10Desc;
    @Column(name = "WAY11_DESC")
    private String way11Desc;

    /**
     * Stored as a String even though the value is an area, so any numeric comparison between the
     * before and after figures needs parsing by the caller first.
     */
    @Column
    private String arablelandBefore;//征收前（㎡）
    @Column
    private String arablelandAfter;//征地后控制（㎡）
    /**
     * Each land type uses the same layout: a Double area plus String value, pay and reset columns.
     * Computing with them means converting the strings first. For example, Double.parseDouble on a
     * null paddyfieldValue throws NullPointerException, so callers need to handle unset values.
     */
    @Column
    private Double paddyfieldArea;//1（水田）
    @Column
    private String paddyfieldValue;//亩产值
    @Column
    private String paddyfieldPay;//应收农用地补偿费
    @Column
    private String paddyfieldReset;//征地累计使用后余
    /**
     * Same layout as the paddy field group. Nothing links drylandArea to drylandPay, so changing
     * the area leaves the stored pay as it was.
     */
    @Column
    private Double drylandArea;//2（旱地）
    @Column
    private String drylandValue;//亩产值
    @Column
    private String drylandPay;//应收农用地补偿费
    @Column
    private String drylandReset;//征地累计使用后余
    @Column
    private Double foodlandArea;//3（菜地）
    @Column
    private String foodlandValue;//亩产值
    @Column
    private String foodlandPay;//应收农用地补偿费
    @Column
    private String foodlandReset;//征地累计使用后余

    /**
     * The fourth and fifth land groups add a Name column, so the land type is data rather than
     * fixed by the field, unlike the first three groups.
     */
    @Column(name = "TILTH4_NAME")
    private String tilth4Name;
    @Column(name = "TILTH4_AREA")
    private Double tilth4Area;//4
    @Column(name = "TILTH4_VALUE")
    private String tilth4Value;//亩产值
    @Column(name = "TILTH4_PAY")
    private String tilth4Pay;//应收农用地补偿费
    @Column(name = "TILTH4_RESET")
    private String tilth4Reset;//征地累计使用后余
    /**
     * Mirrors the tilth4 group column for column, with explicit names.
     */
    @Column(name = "TILTH5_NAME")
    private String tilth5Name;
    @Column(name = "TILTH5_AREA")
    private Double tilth5Area;//5
    @Column(name = "TILTH5_VALUE")
    private String tilth5Value;//亩产值
    @Column(name = "TILTH5_PAY")
    private String tilth5Pay;//应收农用地补偿费
    @Column(name = "TILTH5_RESET")
    private String tilth5Reset;//征地累计使用后余

    /**
     * Each setter is a bare assignment. It accepts null, performs no validation, and updates no
     * other field.
     */
    public void setCsId(String value) {
        this.csId = value;
    }

    /**
     * Returns the stored value, which is null until it is set or loaded because the field has no
     * initializer.
     */
    public String getCsId() {
        return this.csId;
    }

    public void setProId(String value) {
        this.proId = value;
    }

    public String getProId() {
        return this.proId;
    }

    public void setFeeId(String value) {
        this.feeId = value;
    }

    public String getFeeId() {
        return this.feeId;
    }

    public void setCountyside(String value) {
        this.countyside = value;
    }

    public String getCountyside() {
        return this.countyside;
    }

    public void setVillage(String value) {
        this.village = value;
    }

    public String getVillage() {
        return this.village;
    }

    public void setGroupName(String value) {
        this.groupName = value;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setOwener(String value) {
        this.owener = value;
    }

    public String getOwener() {
        return this.owener;
    }

    /**
     * Boxed Double parameter, so passing null clears the amount rather than setting it to zero.
     */
    public void setFoodFee(Double value) {
        this.foodFee = value;
    }

    public Double getFoodFee() {
        return this.foodFee;
    }

    public void setAddFee(Double value) {
        this.addFee = value;
    }

    public Double getAddFee() {
        return this.addFee;
    }

    public void setOtherName(String value) {
        this.otherName = value;
    }

    public String getOtherName() {
        return this.otherName;
    }

    public void setOtherFee(Double value) {
        this.otherFee = value;
    }

    public Double getOtherFee() {
        return this.otherFee;
    }

    public void setTotalResetFee(Double value) {
        this.totalResetFee = value;
    }

    public Double getTotalResetFee() {
        return this.totalResetFee;
    }

    /**
     * Stores the given total as is, without recomputing it from foodFee, addFee, otherFee or the
     * numbered amounts.
     */
    public void setFeeSum(Double value) {
        this.feeSum = value;
    }

    public Double getFeeSum() {
        return this.feeSum;
    }

    public void setFeeStd(Double value) {
        this.feeStd = value;
    }

    public Double getFeeStd() {
        return this.feeStd;
    }

    public void setSettlementFarmer(Double value) {
        this.settlementFarmer = value;
    }

    public Double getSettlementFarmer() {
        return this.settlementFarmer;
    }

    public void setSettlementLabourForce(Double value) {
        this.settlementLabourForce = value;
    }

    public Double getSettlementLabourForce() {
        return this.settlementLabourForce;
    }

    public void setMoneySettlement(String value) {
        this.moneySettlement = value;
    }

    public String getMoneySettlement() {
        return this.moneySettlement;
    }

    public void setUnitSettlement(String value) {
        this.unitSettlement = value;
    }

    public String getUnitSettlement() {
        return this.unitSettlement;
    }

    public void setArgoSettlement(String value) {
        this.argoSettlement = value;
    }

    public String getArgoSettlement() {
        return this.argoSettlement;
    }

    public void setSupplySettlement(String value) {
        this.supplySettlement = value;
    }

    public String getSupplySettlement() {
        return this.supplySettlement;
    }

    public void setCommunitySettlement(String value) {
        this.communitySettlement = value;
    }

    public String getCommunitySettlement() {
        return this.communitySettlement;
    }

    public void setRemainfieldSettlement(String value) {
        this.remainfieldSettlement = value;
    }

    public String getRemainfieldSettlement() {
        return this.remainfieldSettlement;
    }

    public void setOpenfieldSettlement(String value) {
        this.openfieldSettlement = value;
    }

    public String getOpenfieldSettlement() {
        return this.openfieldSettlement;
    }

    public void setBaselistSettlement(String value) {
        this.baselistSettlement = value;
    }

    public String getBaselistSettlement() {
        return this.baselistSettlement;
    }

    public void setOtherSettlement(String value) {
        this.otherSettlement = value;
    }

    public String getOtherSettlement() {
        return this.otherSettlement;
    }

    /**
     * Sets only the description text. The matching otherSettlement value has to be set separately.
     */
    public void setOtherSettlementDesc(String otherSettlementDesc) {
        this.otherSettlementDesc = otherSettlementDesc;
    }

    public String getOtherSettlementDesc() {
        return otherSettlementDesc;
    }

    public void setRemark(String value) {
        this.remark = value;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setInputter(String value) {
        this.inputter = value;
    }

    public String getInputter() {
        return this.inputter;
    }

    public void setDevUseful(String devUseful) {
        this.devUseful = devUseful;
    }

    public String getDevUseful() {
        return devUseful;
    }

    public void setPolicyBy(String policyBy) {
        this.policyBy = policyBy;
    }

    public String getPolicyBy() {
        return policyBy;
    }

    /**
     * Accepts any Double, including negative values or null, because there is no range check.
     */
    public void setFarmerSettlementArea(Double farmerSettlementArea) {
        this.farmerSettlementArea = farmerSettlementArea;
    }

    public Double getFarmerSettlementArea() {
        return farmerSettlementArea;
    }

    public void setOther3Name(String value) {
        this.other3Name = value;
    }

    public String getOther3Name() {
        return this.other3Name;
    }

    public void setOther4Name(String value) {
        this.other4Name = value;
    }

    public String getOther4Name() {
        return this.other4Name;
    }

    public void setOther5Name(String value) {
        this.other5Name = value;
    }

    public String getOther5Name() {
        return this.other5Name;
    }

    /**
     * Sets only the amount; the matching other3Name is stored through its own setter.
     */
    public void setOther3Money(Double value) {
        this.other3Money = value;
    }

    public Double getOther3Money() {
        return this.other3Money;
    }

    public void setOther4Money(Double value) {
        this.other4Money = value;
    }

    public Double getOther4Money() {
        return this.other4Money;
    }

    public void setOther5Money(Double value) {
        this.other5Money = value;
    }

    public Double getOther5Money() {
        return this.other5Money;
    }

    public void setOther6Name(String other6Name) {
        this.other6Name = other6Name;
    }

    public String getOther6Name() {
        return other6Name;
    }

    public void setOther7Name(String other7Name) {
        this.other7Name = other7Name;
    }

    public String getOther7Name() {
        return other7Name;
    }

    public void setOther6Money(Double other6Money) {
        this.other6Money = other6Money;
    }

    public Double getOther6Money() {
        return other6Money;
    }

    public void setOther7Money(Double other7Money) {
        this.other7Money = other7Money;
    }

    public Double getOther7Money() {
        return other7Money;
    }

    public void setWay8Desc1(String value) {
        this.way8Desc1 = value;
    }

    public String getWay8Desc1() {
        return this.way8Desc1;
    }

    public void setWay8Desc2(String value) {
        this.way8Desc2 = value;
    }

    public String getWay8Desc2() {
        return this.way8Desc2;
    }

    public void setWay10Desc(String value) {
        this.way10Desc = value;
    }

    public String getWay10Desc() {
        return this.way10Desc;
    }

    public void setWay11Desc(String value) {
        this.way11Desc = value;
    }

    public String getWay11Desc() {
        return this.way11Desc;
    }

    public void setArablelandBefore(String arablelandBefore) {
        this.arablelandBefore = arablelandBefore;
    }

    public String getArablelandBefore() {
        return arablelandBefore;
    }

    public void setArablelandAfter(String arablelandAfter) {
        this.arablelandAfter = arablelandAfter;
    }

    public String getArablelandAfter() {
        return arablelandAfter;
    }

    /**
     * Stores the area alone. paddyfieldPay and paddyfieldReset keep their previous values.
     */
    public void setPaddyfieldArea(Double paddyfieldArea) {
        this.paddyfieldArea = paddyfieldArea;
    }

    public Double getPaddyfieldArea() {
        return paddyfieldArea;
    }

    public void setPaddyfieldValue(String paddyfieldValue) {
        this.paddyfieldValue = paddyfieldValue;
    }

    public String getPaddyfieldValue() {
        return paddyfieldValue;
    }

    public void setPaddyfieldPay(String paddyfieldPay) {
        this.paddyfieldPay = paddyfieldPay;
    }

    public String getPaddyfieldPay() {
        return paddyfieldPay;
    }

    public void setPaddyfieldReset(String paddyfieldReset) {
        this.paddyfieldReset = paddyfieldReset;
    }

    public String getPaddyfieldReset() {
        return paddyfieldReset;
    }

    public void setDrylandArea(Double drylandArea) {
        this.drylandArea = drylandArea;
    }

    public Double getDrylandArea() {
        return drylandArea;
    }

    public void setDrylandValue(String drylandValue) {
        this.drylandValue = drylandValue;
    }

    public String getDrylandValue() {
        return drylandValue;
    }

    public void setDrylandPay(String drylandPay) {
        this.drylandPay = drylandPay;
    }

    public String getDrylandPay() {
        return drylandPay;
    }

    public void setDrylandReset(String drylandReset) {
        this.drylandReset = drylandReset;
    }

    public String getDrylandReset() {
        return drylandReset;
    }

    public void setFoodlandArea(Double foodlandArea) {
        this.foodlandArea = foodlandArea;
    }

    public Double getFoodlandArea() {
        return foodlandArea;
    }

    public void setFoodlandValue(String foodlandValue) {
        this.foodlandValue = foodlandValue;
    }

    public String getFoodlandValue() {
        return foodlandValue;
    }

    public void setFoodlandPay(String foodlandPay) {
        this.foodlandPay = foodlandPay;
    }

    public String getFoodlandPay() {
        return foodlandPay;
    }

    public void setFoodlandReset(String foodlandReset) {
        this.foodlandReset = foodlandReset;
    }

    public String getFoodlandReset() {
        return foodlandReset;
    }

    public void setTilth4Name(String tilth4Name) {
        this.tilth4Name = tilth4Name;
    }

    public String getTilth4Name() {
        return tilth4Name;
    }

    /**
     * Changing this area does not update tilth4Pay or tilth4Reset.
     */
    public void setTilth4Area(Double tilth4Area) {
        this.tilth4Area = tilth4Area;
    }

    public Double getTilth4Area() {
        return tilth4Area;
    }

    public void setTilth4Value(String tilth4Value) {
        this.tilth4Value = tilth4Value;
    }

    public String getTilth4Value() {
        return tilth4Value;
    }

    public void setTilth4Pay(String tilth4Pay) {
        this.tilth4Pay = tilth4Pay;
    }

    public String getTilth4Pay() {
        return tilth4Pay;
    }

    public void setTilth4Reset(String tilth4Reset) {
        this.tilth4Reset = tilth4Reset;
    }

    public String getTilth4Reset() {
        return tilth4Reset;
    }

    public void setTilth5Name(String tilth5Name) {
        this.tilth5Name = tilth5Name;
    }

    public String getTilth5Name() {
        return tilth5Name;
    }

    public void setTilth5Area(Double tilth5Area) {
        this.tilth5Area = tilth5Area;
    }

    public Double getTilth5Area() {
        return tilth5Area;
    }

    public void setTilth5Value(String tilth5Value) {
        this.tilth5Value = tilth5Value;
    }

    public String getTilth5Value() {
        return tilth5Value;
    }

    public void setTilth5Pay(String tilth5Pay) {
        this.tilth5Pay = tilth5Pay;
    }

    public String getTilth5Pay() {
        return tilth5Pay;
    }

    public void setTilth5Reset(String tilth5Reset) {
        this.tilth5Reset = tilth5Reset;
    }

    /**
     * Like every other getter in the class, this returns the raw stored value, with no conversion
     * or default.
     */
    public String getTilth5Reset() {
        return tilth5Reset;
    }
}
