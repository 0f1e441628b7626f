/*
 * Maps one row of BL_ACCSUPPLY as a JPA entity keyed by a caller-assigned String accId, holding a
 * supply area and type plus several text reference fields. The annotations are on fields, so the
 * provider bypasses the accessors. None of the accessor pairs checks or transforms a value, so
 * consistency between fields is left to callers.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name= "BL_ACCSUPPLY")
public class BlAccsupply implements Serializable{

    @Id
    @Column
    private String accId;

    /**
     * stcId, itemId and zzxmId hold other records' ids as plain Strings, not as JPA relationships.
     * No join, fetch or cascade is declared here, and loading any related row is up to the caller.
     */
    @Column
    private String stcId;

    @Column
    private String itemId;

    /**
     * supplyArea is a nullable Double. Summing it over several rows must skip or replace null
     * before unboxing, or the addition throws NullPointerException.
     */
    @Column
    private Double supplyArea;

    @Column
    private String supplyType;

    @Column
    private String projType;

    /**
     * 地块编号
     */
    @Column
    private String dkbh;
    /**
     *土地性质
     */
    @Column
    private String tdxz;
    /**
     * 项目编号
     */
    @Column
    private String xmbh;
    /**
     * 图幅号
     */
    @Column
    private String tfh;
    /**
     * 宗地编号
     */
    @Column
    private String bah;
    /**
     * 备注
     */
    @Column
    private String bz;
    /**
     * 供地类型
     */
    @Column
    private String temp;
    /**
     * 正在项目id
     */
    @Column
    private String zzxmId;


    /**
     * bcgdMj is stored as text, unlike the Double supplyArea. Arithmetic on it needs parsing
     * first, and Double.parseDouble throws NumberFormatException for an empty or non-numeric
     * value.
     */
    @Column
    private String bcgdMj;


    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getAccId() {
        return accId;
    }

    public void setStcId(String stcId) {
        this.stcId = stcId;
    }

    public String getStcId() {
        return stcId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setSupplyArea(Double supplyArea) {
        this.supplyArea = supplyArea;
    }

    public Double getSupplyArea() {
        return supplyArea;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public void setProjType(String projType) {
        this.projType = projType;
    }

    public String getProjType() {
        return projType;
    }

    public String getDkbh() {
        return dkbh;
    }

    public void setDkbh(String dkbh) {
        this.dkbh = dkbh;
    }

    public String getTdxz() {
        return tdxz;
    }

    public void setTdxz(String tdxz) {
        this.tdxz = tdxz;
    }

    public String getXmbh() {
        return xmbh;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public String getTfh() {
        return tfh;
    }

    public void setTfh(String tfh) {
        this.tfh = tfh;
    }

    public String getBah() {
        return bah;
    }

    public void setBah(String bah) {
        this.bah = bah;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getZzxmId() {
        return zzxmId;
    }

    public void setZzxmId(String zzxmId) {
        this.zzxmId = zzxmId;
    }

    public String getBcgdMj() {
        return bcgdMj;
    }

    public void setBcgdMj(String bcgdMj) {
        this.bcgdMj = bcgdMj;
    }
}
