/*
 * JPA entity for table BL_PLAN_USE recording how a land-use project draws on a plan: its type, who
 * pre-submitted and submitted it and when, the area and quota actually used, and a sign flag. It
 * links to other records only through the bypId and proId strings; nothing here declares an
 * association or checks that they exist. The accessors copy values in and out unchanged.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BL_PLAN_USE")
public class BlPlanUse implements Serializable{
    /**
     * bpuId is assigned by the caller; no generator is declared.
     */
    @Id
    @Column
    private String bpuId;//用地项目ID
    @Column
    private String bypId;//用地预选 ID

    @Column
    private String proId;//项目ID
    @Column
    private String name;//项目名称
    @Column
    private String planType;//计划类型

    @Column
    private Date presubDate;//预申报时间
    @Column
    private Date subDate;//申报时间

    @Column
    private String suber;//申报人
    @Column
    private String presuber;//预申报人

    @Column
    private Double usedPlanfieldarea;//实际用计划面积
    @Column
    private Double usedPlanarea;//实际用计划指标
    @Column
    private Integer sign;//是否耕地占补（0,1）

    public String getBpuId() {
        return bpuId;
    }

    public void setBpuId(String bpuId) {
        this.bpuId = bpuId;
    }

    public String getBypId() {
        return bypId;
    }

    public void setBypId(String bypId) {
        this.bypId = bypId;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public Date getPresubDate() {
        return presubDate;
    }

    public void setPresubDate(Date presubDate) {
        this.presubDate = presubDate;
    }

    public Date getSubDate() {
        return subDate;
    }

    public void setSubDate(Date subDate) {
        this.subDate = subDate;
    }

    public String getSuber() {
        return suber;
    }

    public void setSuber(String suber) {
        this.suber = suber;
    }

    public String getPresuber() {
        return presuber;
    }

    public void setPresuber(String presuber) {
        this.presuber = presuber;
    }

    public Double getUsedPlanfieldarea() {
        return usedPlanfieldarea;
    }

    /**
     * Area and quota are separate Double columns with no relation enforced between them; null
     * leaves the value unset.
     */
    public void setUsedPlanfieldarea(Double usedPlanfieldarea) {
        this.usedPlanfieldarea = usedPlanfieldarea;
    }

    public Double getUsedPlanarea() {
        return usedPlanarea;
    }

    public void setUsedPlanarea(Double usedPlanarea) {
        this.usedPlanarea = usedPlanarea;
    }

    public Integer getSign() {
        return sign;
    }

    /**
     * Any Integer is accepted, not just the 0 or 1 in the field note; for example 2 or null is
     * stored as passed, so readers should not assume a two-valued flag.
     */
    public void setSign(Integer sign) {
        this.sign = sign;
    }
}
