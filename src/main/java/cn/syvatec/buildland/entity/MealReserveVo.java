/*
 * Holds one meal reservation as a mutable bean with two identity strings, a person number, a type,
 * a place and a remark, two Dates, a count and two prices. There is no logic linking the fields:
 * nothing here computes mealPrice from mealNum and unitPrice, so it keeps whatever value was set.
 * Like the other value beans here, it declares no serialVersionUID, so changing its fields changes
 * its serialized form.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * One meal reservation: who eats where and when, the number of meals and their price.
 */
public class MealReserveVo implements Serializable {

    private String mealReserveId;

    private String applyUnit;

    private String mealPerson;

    private String personNo;

    private String mealType;

    /**
     * mealDate and reserveDate are mutable Date objects that are stored and returned by reference,
     * so changing a Date after passing it in, or after reading it out, changes this bean as well.
     */
    private Date mealDate;

    /**
     * mealNum, unitPrice and mealPrice are wrapper types, so null means "not given" and is not the
     * same as zero. Unboxing an unset value in arithmetic throws NullPointerException.
     */
    private Integer mealNum;

    /**
     * Prices are binary floating point and not exact decimals. For example, 3 meals at 12.5 give
     * exactly 37.5, but 0.1 + 0.2 gives 0.30000000000000004.
     */
    private Double unitPrice;

    private Double mealPrice;

    private String mealPlace;

    private String remark;

    private Date reserveDate;

    public String getMealReserveId() {
        return mealReserveId;
    }

    public void setMealReserveId(String mealReserveId) {
        this.mealReserveId = mealReserveId;
    }

    public String getApplyUnit() {
        return applyUnit;
    }

    public void setApplyUnit(String applyUnit) {
        this.applyUnit = applyUnit;
    }

    public String getMealPerson() {
        return mealPerson;
    }

    public void setMealPerson(String mealPerson) {
        this.mealPerson = mealPerson;
    }

    public String getPersonNo() {
        return personNo;
    }

    public void setPersonNo(String personNo) {
        this.personNo = personNo;
    }

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public Date getMealDate() {
        return mealDate;
    }

    public void setMealDate(Date mealDate) {
        this.mealDate = mealDate;
    }

    public Integer getMealNum() {
        return mealNum;
    }

    public void setMealNum(Integer mealNum) {
        this.mealNum = mealNum;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public Double getMealPrice() {
        return mealPrice;
    }

    public void setMealPrice(Double mealPrice) {
        this.mealPrice = mealPrice;
    }

    public String getMealPlace() {
        return mealPlace;
    }

    public void setMealPlace(String mealPlace) {
        this.mealPlace = mealPlace;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getReserveDate() {
        return reserveDate;
    }

    public void setReserveDate(Date reserveDate) {
        this.reserveDate = reserveDate;
    }
}
