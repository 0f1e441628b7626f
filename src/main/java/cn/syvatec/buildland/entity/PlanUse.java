/*
 * JPA entity mapped to table PLAN_USE, one row per useId, with getters and setters that only
 * assign and return fields. It carries planId as a plain text column and three nullable Double
 * areas that share their names with PlanZb.
 */
package cn.syvatec.buildland.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 土地利用计划详情
 */
@Entity
@Table(name = "PLAN_USE")
public class PlanUse {
    /**
     * useId is assigned by the caller, since no generation strategy is declared.
     */
    @Id
    @Column
    private String useId;
    /**
     * planId is a plain String column, not a mapped association, so nothing here loads the PlanZb
     * row or checks that one with that key exists; joining is up to queries.
     */
    @Column
    private String planId;
    @Column
    private String proname;
    @Column
    private String remark;
    /**
     * These three Double wrappers may be null, and they keep binary floating values, so sums can
     * carry rounding error.
     */
    @Column
    private Double jsydArea;
    @Column
    private Double nydArea;
    @Column
    private Double gdArea;

    public String getUseId() {
        return useId;
    }

    public void setUseId(String useId) {
        this.useId = useId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getProname() {
        return proname;
    }

    public void setProname(String proname) {
        this.proname = proname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
