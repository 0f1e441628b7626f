/*
 * Maps one BL_SUPPLY_FARM_PLOT_BAL row that ties a plot, identified by map number and plot number,
 * to a record named by stcId, with turn and area values and the xmkNo link used for
 * transferred-out data.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * cn.syvatec.buildland.entity.BlSupplyFarmPlotBal  项目实施过程地块安置表
 */
@Entity
@Table(name="BL_SUPPLY_FARM_PLOT_BAL")
public class BlSupplyFarmPlotBal implements Serializable{

    @Id
    @Column
    private String sfpbId;

    /**
     * stcId is a plain String, not a JPA relationship, so the mapping performs no join, cascade or
     * reference check. BlSupplyImplementBal holds the same kind of stcId value.
     */
    @Column
    private String stcId;

    /**
     * turn is a Double, so a whole number such as 3 comes back as 3.0, and equality tests against
     * computed values can fail by rounding error.
     */
    @Column
    private Double turn;

    @Column
    private String mapNo;

    @Column
    private String landPlotNo;

    @Column
    private Double area;

    /** 调出数据关联*/
    @Column
    private String xmkNo;


    public void setSfpbId(String value) {
        this.sfpbId = value;
    }

    public String getSfpbId() {
        return this.sfpbId;
    }

    public void setStcId(String value) {
        this.stcId = value;
    }

    public String getStcId() {
        return this.stcId;
    }

    public void setTurn(Double value) {
        this.turn = value;
    }

    public Double getTurn() {
        return this.turn;
    }

    public void setMapNo(String value) {
        this.mapNo = value;
    }

    public String getMapNo() {
        return this.mapNo;
    }

    public void setLandPlotNo(String value) {
        this.landPlotNo = value;
    }

    public String getLandPlotNo() {
        return this.landPlotNo;
    }

    public void setArea(Double value) {
        this.area = value;
    }

    public Double getArea() {
        return this.area;
    }

    public String getXmkNo() {
        return xmkNo;
    }

    /**
     * xmkNo 设置方法 xmkNo
     *
     * @param xmkNo xmkNo
     */
    public void setXmkNo(String xmkNo) {
        this.xmkNo = xmkNo;
    }

}
