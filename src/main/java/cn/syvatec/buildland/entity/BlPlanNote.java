/*
 * JPA entity for table BL_PLAN_NOTE holding one plan note: plan number, issuing government, year,
 * the state and other plan amounts, plan type, the signatures and date, and the unit, project and
 * land use it concerns. Fields are set and read through unchecked getters and setters, while the
 * provider fills them directly because @Id is on a field. It is tied to a project by the proId
 * string alone, with no declared association.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BL_PLAN_NOTE")
public class BlPlanNote implements Serializable {
    /**
     * pnId must be set by the caller before persisting, since no generator is declared.
     */
    @Id
    @Column
    private String pnId;

    @Column
    private String proId;

    @Column
    private String planNo;
    @Column
    private String govName;
    @Column
    private Double year;

    //国家性
    @Column
    private Double statePlan;

    //其它性
    @Column
    private Double otherPlan;

    @Column
    private String planType;
    @Column
    private String principalSign;
    @Column
    private Date planDate;
    @Column
    private String transactorSign;
    @Column
    private String checkerSign;
    @Column
    private String leaderSign;
    @Column
    private String unitName;
    @Column
    private String projName;
    @Column
    private String landUse;

    public void setPnId(String value) {
        this.pnId = value;
    }

    public String getPnId() {
        return this.pnId;
    }

    public void setPlanNo(String value) {
        this.planNo = value;
    }

    public String getPlanNo() {
        return this.planNo;
    }

    public void setGovName(String value) {
        this.govName = value;
    }

    public String getGovName() {
        return this.govName;
    }

    /**
     * year is a Double, so a whole value such as 5 is kept as 5.0, and
     * Double.valueOf(5.0).equals(Integer.valueOf(5)) is false, so comparisons must use Double
     * values.
     */
    public void setYear(Double value) {
        this.year = value;
    }

    public Double getYear() {
        return this.year;
    }

    /**
     * statePlan and otherPlan are stored separately and no total is kept; a caller summing them
     * must handle null, since adding 3.0 and a null Double throws NullPointerException on
     * unboxing.
     */
    public void setStatePlan(Double value) {
        this.statePlan = value;
    }

    public Double getStatePlan() {
        return this.statePlan;
    }

    public void setOtherPlan(Double value) {
        this.otherPlan = value;
    }

    public Double getOtherPlan() {
        return this.otherPlan;
    }

    public void setPlanType(String value) {
        this.planType = value;
    }

    public String getPlanType() {
        return this.planType;
    }

    public void setPrincipalSign(String value) {
        this.principalSign = value;
    }

    public String getPrincipalSign() {
        return this.principalSign;
    }

    /**
     * The given Date is stored by reference, so mutating it afterwards changes this note's plan
     * date too.
     */
    public void setPlanDate(Date value) {
        this.planDate = value;
    }

    public Date getPlanDate() {
        return this.planDate;
    }

    public void setTransactorSign(String value) {
        this.transactorSign = value;
    }

    public String getTransactorSign() {
        return this.transactorSign;
    }

    public void setCheckerSign(String value) {
        this.checkerSign = value;
    }

    public String getCheckerSign() {
        return this.checkerSign;
    }

    public void setLeaderSign(String value) {
        this.leaderSign = value;
    }

    public String getLeaderSign() {
        return this.leaderSign;
    }

    public void setUnitName(String value) {
        this.unitName = value;
    }

    public String getUnitName() {
        return this.unitName;
    }

    public void setProjName(String value) {
        this.projName = value;
    }

    public String getProjName() {
        return this.projName;
    }

    public void setLandUse(String value) {
        this.landUse = value;
    }

    public String getLandUse() {
        return this.landUse;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }
}
