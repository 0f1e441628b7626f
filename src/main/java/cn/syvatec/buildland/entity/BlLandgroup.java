/*
 * Maps one approval batch row of BL_LANDGROUP through JPA. The batch key bcId has no generator, so
 * callers assign it before persisting. proId links the batch to a project by plain value, without
 * a mapped association. It holds the approval number, year, approved area, two dates and the
 * figures for land not yet supplied, each stored as passed in with no derivation between fields.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BL_LANDGROUP")
public class BlLandgroup implements Serializable {
    /**
     * 批次号
     */
    @Id
    @Column
    private String bcId;

    @Column
    private String proId;
    /**
     * 用地编号
     */
    @Column
    private String provNo;
    /**
     * 批次名
     */
    @Column
    private String batchName;
    /**
     * 批准文号
     */
    @Column
    private String batchApprNo;
    /**
     * 批准年度
     */
    @Column
    private Integer recordYear;
    /**
     * 批准数量（亩）
     */
    @Column
    private Double batchArea;
    /**
     * 取得批准日期
     */
    @Column
    private Date getApprDate;
    /**
     * 批准提供日期
     */
    @Column
    private Date batchDate;
    /**
     * 未供地比例
     */
    @Column
    private Double apprPer;
    /**
     * 未供地数量（亩）
     */
    @Column
    private Double noProvideArea;
    /**
     * 未供地利用情况
     */
    @Column
    private String noProvideInfo;
    /**
     * 未供地原因
     */
    @Column
    private String noProvideExp;
    /**
     * 拆迁区域
     */
    @Column
    private String bcAreaid;

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public String getBcId() {
        return this.bcId;
    }

    public void setProvNo(String provNo) {
        this.provNo = provNo;
    }

    public String getProvNo() {
        return this.provNo;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getBatchName() {
        return this.batchName;
    }

    public void setBatchApprNo(String batchApprNo) {
        this.batchApprNo = batchApprNo;
    }

    public String getBatchApprNo() {
        return this.batchApprNo;
    }

    /**
     * recordYear is an Integer, not a Date, so it holds a bare year number and may be null.
     */
    public void setRecordYear(Integer recordYear) {
        this.recordYear = recordYear;
    }

    public Integer getRecordYear() {
        return this.recordYear;
    }

    /**
     * batchArea is stored separately from noProvideArea and apprPer; the class does not derive
     * either of those from it.
     */
    public void setBatchArea(Double batchArea) {
        this.batchArea = batchArea;
    }

    public Double getBatchArea() {
        return this.batchArea;
    }

    /**
     * Because the field itself is named getApprDate, its accessors become getGetApprDate and
     * setGetApprDate. JavaBeans-based tools see the property as getApprDate.
     */
    public void setGetApprDate(Date getApprDate) {
        this.getApprDate = getApprDate;
    }

    public Date getGetApprDate() {
        return this.getApprDate;
    }

    public void setBatchDate(Date batchDate) {
        this.batchDate = batchDate;
    }

    public Date getBatchDate() {
        return this.batchDate;
    }

    /**
     * apprPer is a boxed Double set by the caller; nothing here computes it from noProvideArea and
     * batchArea, so the three can drift apart.
     */
    public void setApprPer(Double apprPer) {
        this.apprPer = apprPer;
    }

    public Double getApprPer() {
        return this.apprPer;
    }

    public void setNoProvideArea(Double noProvideArea) {
        this.noProvideArea = noProvideArea;
    }

    public Double getNoProvideArea() {
        return this.noProvideArea;
    }

    /**
     * noProvideInfo and noProvideExp are free-text Strings with no length or format check in this
     * class.
     */
    public void setNoProvideInfo(String noProvideInfo) {
        this.noProvideInfo = noProvideInfo;
    }

    public String getNoProvideInfo() {
        return this.noProvideInfo;
    }

    public void setNoProvideExp(String noProvideExp) {
        this.noProvideExp = noProvideExp;
    }

    public String getNoProvideExp() {
        return this.noProvideExp;
    }

    /**
     * bcAreaid is a plain String value; no relation to another entity is mapped for it.
     */
    public void setBcAreaid(String bcAreaid) {
        this.bcAreaid = bcAreaid;
    }

    public String getBcAreaid() {
        return this.bcAreaid;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

}
