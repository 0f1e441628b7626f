/*
 * Stores one row of BL_ITEMACCOUNT per item, keyed by itemId. Each row holds a kind code and a
 * completion flag as Integers, file numbers, two dates, a total area, unit and item names, map
 * sheet and spot fields, a class name, a plot number and a region code. The accessors only copy
 * values in and out. Nothing is computed, validated or defaulted, so every field of a new instance
 * is null.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 项目表实体
 */
@Entity
@Table(name = "BL_ITEMACCOUNT")
public class BlItemaccount implements Serializable {
    /**
     * itemId has no generator, so callers must assign it before persisting.
     */
    @Id
    @Column
    private String itemId;
    /**
     * As an Integer wrapper, null here means unset rather than 0. This class defines no meaning
     * for the individual codes.
     */
    @Column
    private Integer itemKind;

    @Column
    private String itemFileno;
    /**
     * The getter returns the stored Date reference itself, and Date is mutable. Changing a
     * returned date therefore changes this entity's state.
     */
    @Column
    private Date itemDate;
    @Column
    private Double itemAreatotal;

    @Column
    private Date itemFinaldate;
    @Column
    private String itemFinishunit;
    @Column
    private String itemFinalfileno;
    /**
     * Held as an Integer, not a boolean, so any integer is accepted. This class does not restrict
     * it to two values.
     */
    @Column
    private Integer itemIsfinish;
    //单位名
    @Column
    private String itemUnit;
    //项目名
    @Column
    private String itemName;
    //图幅号，图斑号
    @Column
    private String itemMapblk;

    /**
     * This column and itemMapblk are separate strings, and neither setter updates the other.
     */
    @Column
    private String itemMaptbh;
    /**
     * Despite its name, this is an ordinary persisted string column with no connection to Java
     * class objects.
     */
    @Column
    private String className;
    @Column
    private String plotNo;
    /**
     * Kept as a string, so leading zeros in a code survive storage.
     */
    @Column
    private String regionCode;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public Integer getItemKind() {
        return itemKind;
    }

    public void setItemKind(Integer itemKind) {
        this.itemKind = itemKind;
    }

    public String getItemFileno() {
        return itemFileno;
    }

    public void setItemFileno(String itemFileno) {
        this.itemFileno = itemFileno;
    }

    public Date getItemDate() {
        return itemDate;
    }

    public void setItemDate(Date itemDate) {
        this.itemDate = itemDate;
    }

    public Double getItemAreatotal() {
        return itemAreatotal;
    }

    public void setItemAreatotal(Double itemAreatotal) {
        this.itemAreatotal = itemAreatotal;
    }

    public Date getItemFinaldate() {
        return itemFinaldate;
    }

    public void setItemFinaldate(Date itemFinaldate) {
        this.itemFinaldate = itemFinaldate;
    }

    public String getItemFinishunit() {
        return itemFinishunit;
    }

    public void setItemFinishunit(String itemFinishunit) {
        this.itemFinishunit = itemFinishunit;
    }

    public String getItemFinalfileno() {
        return itemFinalfileno;
    }

    public void setItemFinalfileno(String itemFinalfileno) {
        this.itemFinalfileno = itemFinalfileno;
    }

    public Integer getItemIsfinish() {
        return itemIsfinish;
    }

    public void setItemIsfinish(Integer itemIsfinish) {
        this.itemIsfinish = itemIsfinish;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemMapblk() {
        return itemMapblk;
    }

    public void setItemMapblk(String itemMapblk) {
        this.itemMapblk = itemMapblk;
    }

    public String getItemMaptbh() {
        return itemMaptbh;
    }

    public void setItemMaptbh(String itemMaptbh) {
        this.itemMaptbh = itemMaptbh;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getPlotNo() {
        return plotNo;
    }

    public void setPlotNo(String plotNo) {
        this.plotNo = plotNo;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
