/*
 * A JPA entity for one project's plan-review record. It holds the county and city opinions, the
 * approval fields, a file name, a status and an input date. proId links it to the project as a
 * plain string, so per-project lookups go through queries. No field has a generator, so pcId is
 * set by the caller.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 用地规划审查：县、市两级规划审查意见及批准机关。
 */
@Entity
@Table(name = "BL_PLAN_CENSOR")
public class BlPlanCensor implements Serializable {
    @Id
    @Column
    private String pcId;
    /**
     * No unique constraint is declared, so two records for one project are possible.
     * BaseDao.getSingleResult on proId would then throw NonUniqueResultException.
     */
    @Column
    private String proId;
    /**
     * The two levels' opinions sit side by side, so one record carries both reviews.
     */
    @Column
    private String countyGhOpinion;
    @Column
    private String cityGhOpinion;
    @Column
    private String apprDepname;
    @Column
    private String apprIssue;
    @Column
    private String fileName;
    /**
     * The status is free text, and no set of allowed values is enforced in this class.
     */
    @Column
    private String planStatus;
    @Column
    private Date inputDate;

    public String getPcId() {
        return pcId;
    }

    public void setPcId(String pcId) {
        this.pcId = pcId;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getCountyGhOpinion() {
        return countyGhOpinion;
    }

    public void setCountyGhOpinion(String countyGhOpinion) {
        this.countyGhOpinion = countyGhOpinion;
    }

    public String getCityGhOpinion() {
        return cityGhOpinion;
    }

    public void setCityGhOpinion(String cityGhOpinion) {
        this.cityGhOpinion = cityGhOpinion;
    }

    public String getApprDepname() {
        return apprDepname;
    }

    public void setApprDepname(String apprDepname) {
        this.apprDepname = apprDepname;
    }

    public String getApprIssue() {
        return apprIssue;
    }

    public void setApprIssue(String apprIssue) {
        this.apprIssue = apprIssue;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    /**
     * This returns the field's own mutable Date, so changing it from outside changes the entity.
     */
    public Date getInputDate() {
        return inputDate;
    }

    /**
     * The Date passed in is stored as given, so later changes by the caller show up in the entity.
     */
    public void setInputDate(Date inputDate) {
        this.inputDate = inputDate;
    }
}
