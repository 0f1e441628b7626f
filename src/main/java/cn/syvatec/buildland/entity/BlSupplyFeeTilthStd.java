/*
 * Maps one BL_SUPPLY_FEE_TILTH_STD row: a key, a csId link to a basic record, a land type, numeric
 * area, average product and multiple, and a settleAssStd value kept as text.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * cn.syvatec.buildland.entity.BlSupplyFeeTilthStd  收取数据-耕地
 */
@Entity
@Table(name="BL_SUPPLY_FEE_TILTH_STD")
public class BlSupplyFeeTilthStd implements Serializable{

    /**
     * sftsId has no generator declared, so the caller assigns it before persisting, and it must
     * stay fixed while the entity is managed.
     */
    @Id
    @Column
    private String sftsId;

    /** 与收取基本信息表关联 */
    @Column
    private String csId;

    /** 地类 */
    @Column
    private String landType;

    /** 面积 */
    @Column
    private Double area;

    /** 平均年产 */
    @Column
    private Double avgProduct;

    /** 倍数 */
    @Column
    private Double multiple;

    /** 折算标准 */
    @Column
    private String settleAssStd;

    public void setSftsId(String value) {
        this.sftsId = value;
    }

    public String getSftsId() {
        return this.sftsId;
    }

    public void setLandType(String value) {
        this.landType = value;
    }

    public String getLandType() {
        return this.landType;
    }

    public void setArea(Double value) {
        this.area = value;
    }

    public Double getArea() {
        return this.area;
    }

    public void setAvgProduct(Double value) {
        this.avgProduct = value;
    }

    public Double getAvgProduct() {
        return this.avgProduct;
    }

    public void setMultiple(Double value) {
        this.multiple = value;
    }

    public Double getMultiple() {
        return this.multiple;
    }

    /**
     * settleAssStd is a String and is not computed from area, avgProduct or multiple. Changing any
     * of those leaves it as it was set.
     */
    public void setSettleAssStd(String value) {
        this.settleAssStd = value;
    }

    public String getSettleAssStd() {
        return this.settleAssStd;
    }

    /**
     * csId carries no relationship annotation, so deleting or changing the referenced record does
     * not affect these rows through this mapping.
     */
    public String getCsId() {
        return csId;
    }

    /**
     * csId 设置方法 csId
     *
     * @param csId csId
     */
    public void setCsId(String csId) {
        this.csId = csId;
    }
}
