/*
 * JPA entity mapped to table BL_PLAN_CHANGE_SCHEME that holds one plan-change scheme: its document
 * details, adjusted area and place, and the sign-off, opinion and date recorded at county, city
 * and province level. All state is in private fields with plain getters and setters that copy
 * values in and out with no checks, so any value, including null, is accepted. Because @Id sits on
 * a field, the JPA provider reads and writes the fields directly rather than through these
 * accessors. The record points to its project only by the proId string; no association is
 * declared, so lookups by project are done by matching that value in queries.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The implicit no-argument constructor is what the provider uses to build instances when it loads
 * rows.
 */
@Entity
@Table(name = "BL_PLAN_CHANGE_SCHEME")
public class BlPlanChangeScheme implements Serializable {

    /**
     * Primary key with no generation strategy, so the caller must assign pcsId before persisting,
     * and two schemes given the same value collide on the key.
     */
    @Id
    @Column
    private String pcsId;

    /**
     * Project key as a plain string; several schemes may share one proId, since nothing in this
     * mapping makes it unique.
     */
    @Column
    private String proId;

    //调整方案文件名称
    @Column
    private String planName;

    //涉及建设项目
    @Column
    private String frmChgProjName;

    //发文字号
    @Column
    private String fileIssue;

    //调整规划编号
    @Column
    private String adjustPlotNo;

    //调整面积
    @Column
    private Double adjustArea;

    //行政区
    @Column
    private String plotPlace;


    //县国土局
    @Column
    private String countySign;

    //县国土局意见
    @Column
    private String countyOpinion;

    //市国土局
    @Column
    private String citySign;


    //市国土局意见
    @Column
    private String cityOpinion;

    //省国土厅
    @Column
    private String provOpi;

    //经办人
    @Column
    private String provTransactor;

    //审批时间
    @Column
    private Date provDate;

    //县国土局审核时间
    @Column
    private Date countyDate;

    //市国土局审核时间
    @Column
    private Date cityDate;

    public void setPcsId(String value) {
        this.pcsId = value;
    }

    public String getPcsId() {
        return this.pcsId;
    }

    public void setPlanName(String value) {
        this.planName = value;
    }

    public String getPlanName() {
        return this.planName;
    }

    public void setFrmChgProjName(String value) {
        this.frmChgProjName = value;
    }

    public String getFrmChgProjName() {
        return this.frmChgProjName;
    }

    public void setFileIssue(String value) {
        this.fileIssue = value;
    }

    public String getFileIssue() {
        return this.fileIssue;
    }

    public void setAdjustPlotNo(String value) {
        this.adjustPlotNo = value;
    }

    public String getAdjustPlotNo() {
        return this.adjustPlotNo;
    }

    /**
     * Boxed Double, so null can stand for an area not yet entered; there is no range check, so a
     * negative value is stored as given.
     */
    public void setAdjustArea(Double value) {
        this.adjustArea = value;
    }

    public Double getAdjustArea() {
        return this.adjustArea;
    }

    public void setPlotPlace(String value) {
        this.plotPlace = value;
    }

    public String getPlotPlace() {
        return this.plotPlace;
    }


    public void setCountySign(String value) {
        this.countySign = value;
    }

    public String getCountySign() {
        return this.countySign;
    }

    public void setCitySign(String value) {
        this.citySign = value;
    }

    public String getCitySign() {
        return this.citySign;
    }

    public void setProvOpi(String value) {
        this.provOpi = value;
    }

    public String getProvOpi() {
        return this.provOpi;
    }

    public void setProvTransactor(String value) {
        this.provTransactor = value;
    }

    public String getProvTransactor() {
        return this.provTransactor;
    }

    /**
     * The caller's Date object itself is kept, not a copy, so later changes to that object show
     * through this entity.
     */
    public void setProvDate(Date value) {
        this.provDate = value;
    }

    public Date getProvDate() {
        return this.provDate;
    }


    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getCountyOpinion() {
        return countyOpinion;
    }

    public void setCountyOpinion(String countyOpinion) {
        this.countyOpinion = countyOpinion;
    }

    public String getCityOpinion() {
        return cityOpinion;
    }

    public void setCityOpinion(String cityOpinion) {
        this.cityOpinion = cityOpinion;
    }

    /**
     * Returns the stored Date reference, so changing the returned object changes this entity's
     * county review date.
     */
    public Date getCountyDate() {
        return countyDate;
    }

    public void setCountyDate(Date countyDate) {
        this.countyDate = countyDate;
    }

    public Date getCityDate() {
        return cityDate;
    }

    public void setCityDate(Date cityDate) {
        this.cityDate = cityDate;
    }
}
