/*
 * Maps one BL_RETRACTSTATELAND_RESET row: a key, a project reference, the area of state land taken
 * back with its breakdown by land class, and text for location, land attributes and ownership, fee
 * standard, resettled population, resettlement mode and remark. The @Id annotation is on a field,
 * so the provider uses field access, the accessors carry no persistence logic, and nothing is
 * validated or derived.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="BL_RETRACTSTATELAND_RESET")
public class BlRetractstatelandReset implements Serializable{

    /**
     * rslId has no generator declared, so it must be set by the caller before persisting and must
     * not change once the entity is managed.
     */
    @Id
    @Column
    private String rslId;

    /** 项目编号 */
    @Column
    private String proId;

    /** 收回国有土地面积（㎡） */
    @Column
    private Double retractStateArea;

    /** 其中：农用地（㎡） */
    @Column
    private Double retractStateFarmArea;

    /** 其中：耕地（㎡） */
    @Column
    private Double retractStateTitlhArea;

    /** 其中：建设用地（㎡） */
    @Column
    private Double retractStateBuildArea;

    /** 其中：其他未利用地（㎡） */
    @Column
    private Double retractStateUnusedArea;

    /** 地理位置 */
    @Column
    private String retractstatelandPosition;

    /** 地类属性及权属 */
    @Column
    private String retractstatelandAtti;

    /** 出让标准和级别 */
    @Column
    private String retractstatelandFeestandard;

    /** 安置人口 */
    @Column
    private String resetPeople;

    /** 安置方式 */
    @Column
    private String resetWay;

    /** 备注 */
    @Column
    private String remark;

    public void setRslId(String value) {
        this.rslId = value;
    }

    public String getRslId() {
        return this.rslId;
    }

    /**
     * The total is not recomputed from the farm, tilth, build and unused parts. Setting
     * retractStateFarmArea to 300.0 and retractStateBuildArea to 200.0 leaves retractStateArea as
     * it was set, so callers must keep the parts and the total consistent.
     */
    public void setRetractStateArea(Double value) {
        this.retractStateArea = value;
    }

    public Double getRetractStateArea() {
        return this.retractStateArea;
    }

    public void setRetractStateFarmArea(Double value) {
        this.retractStateFarmArea = value;
    }

    public Double getRetractStateFarmArea() {
        return this.retractStateFarmArea;
    }

    public void setRetractStateTitlhArea(Double value) {
        this.retractStateTitlhArea = value;
    }

    public Double getRetractStateTitlhArea() {
        return this.retractStateTitlhArea;
    }

    public void setRetractStateBuildArea(Double value) {
        this.retractStateBuildArea = value;
    }

    public Double getRetractStateBuildArea() {
        return this.retractStateBuildArea;
    }

    public void setRetractStateUnusedArea(Double value) {
        this.retractStateUnusedArea = value;
    }

    public Double getRetractStateUnusedArea() {
        return this.retractStateUnusedArea;
    }

    public void setRetractstatelandPosition(String value) {
        this.retractstatelandPosition = value;
    }

    public String getRetractstatelandPosition() {
        return this.retractstatelandPosition;
    }

    public void setRetractstatelandAtti(String value) {
        this.retractstatelandAtti = value;
    }

    public String getRetractstatelandAtti() {
        return this.retractstatelandAtti;
    }

    public void setRetractstatelandFeestandard(String value) {
        this.retractstatelandFeestandard = value;
    }

    public String getRetractstatelandFeestandard() {
        return this.retractstatelandFeestandard;
    }

    /**
     * resetPeople is a String, unlike the Double headcounts in BlResetfarmer, so the column may
     * hold non-numeric text and any arithmetic needs parsing first.
     */
    public void setResetPeople(String value) {
        this.resetPeople = value;
    }

    public String getResetPeople() {
        return this.resetPeople;
    }

    public void setResetWay(String value) {
        this.resetWay = value;
    }

    public String getResetWay() {
        return this.resetWay;
    }

    public void setRemark(String value) {
        this.remark = value;
    }

    public String getRemark() {
        return this.remark;
    }

    /**
     * Spelled getProId, matching BlResetfarmer and not the getProid form used in BlSdhz.
     */
    public String getProId() {
        return proId;
    }

    /**
     * proId 设置方法 proId
     *
     * @param proId proId
     */
    public void setProId(String proId) {
        this.proId = proId;
    }
}
