/*
 * JPA entity mapped to table PLAN_ZB, one row per planId, holding plan details and three area
 * totals through getters and setters that only assign and return fields. Its key is the value that
 * PlanUse rows store in their own planId column, though no association is mapped on either side.
 */
package cn.syvatec.buildland.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 土地利用计划指标
 */
@Entity
@Table(name = "PLAN_ZB")
public class PlanZb {
    @Id
    @Column
    private String planId;
    @Column
    private String planName;
    /**
     * planYear and planType are Integer wrappers, so either may be null, and code that unboxes
     * them to int will throw a NullPointerException on an empty column.
     */
    @Column
    private Integer planYear;
    @Column
    private String planXzqdm;
    @Column
    private String planRemark;
    @Column
    private Integer planType;
    /**
     * The three areas are nullable Double values with the same names as in PlanUse; nothing here
     * totals the PlanUse rows into these fields.
     */
    @Column
    private Double jsydArea;
    @Column
    private Double nydArea;
    @Column
    private Double gdArea;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public Integer getPlanYear() {
        return planYear;
    }

    public void setPlanYear(Integer planYear) {
        this.planYear = planYear;
    }

    public String getPlanXzqdm() {
        return planXzqdm;
    }

    public void setPlanXzqdm(String planXzqdm) {
        this.planXzqdm = planXzqdm;
    }

    public String getPlanRemark() {
        return planRemark;
    }

    public void setPlanRemark(String planRemark) {
        this.planRemark = planRemark;
    }

    public Integer getPlanType() {
        return planType;
    }

    public void setPlanType(Integer planType) {
        this.planType = planType;
    }

    public Double getJsydArea() {
        return jsydArea;
    }

    public void setJsydArea(Double jsydArea) {
        this.jsydArea = jsydArea;
    }

    public Double getNydArea() {
        return nydArea;
    }

    public void setNydArea(Double nydArea) {
        this.nydArea = nydArea;
    }

    public Double getGdArea() {
        return gdArea;
    }

    public void setGdArea(Double gdArea) {
        this.gdArea = gdArea;
    }
}
