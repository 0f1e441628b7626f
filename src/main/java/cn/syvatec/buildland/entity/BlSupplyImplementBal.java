/*
 * Maps one BL_SUPPLY_IMPLEMENT_BAL row holding a years label with finished area and finance
 * figures for a record identified by stcId, using plain field access.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * cn.syvatec.buildland.entity.BlSupplyImplementBal  项目实施过程年度实现表
 */
@Entity
@Table(name="BL_SUPPLY_IMPLEMENT_BAL")
public class BlSupplyImplementBal implements Serializable{

    @Id
    @Column
    private String sibId;

    @Column
    private String stcId;

    /**
     * years is a String, so ordering by it is lexical. Four-digit years sort correctly, but 999
     * sorts after 2020.
     */
    @Column
    private String years;

    @Column
    private Double finishArea;

    @Column
    private Double finance;

    public void setSibId(String value) {
        this.sibId = value;
    }

    public String getSibId() {
        return this.sibId;
    }

    public void setStcId(String value) {
        this.stcId = value;
    }

    public String getStcId() {
        return this.stcId;
    }

    public void setYears(String value) {
        this.years = value;
    }

    public String getYears() {
        return this.years;
    }

    public void setFinishArea(Double value) {
        this.finishArea = value;
    }

    public Double getFinishArea() {
        return this.finishArea;
    }

    public void setFinance(Double value) {
        this.finance = value;
    }

    public Double getFinance() {
        return this.finance;
    }
}
