/*
 * JPA entity for T_LAND_JSYDYS_SPB: one approval row keyed by a caller-assigned ysId, with six
 * further strings, one Date and five Double areas, and no relations. The areas are separate
 * columns: xmArea is not derived from the other four, and no method here sums or compares them. No
 * @Column gives a name, so each column name comes from its field name under the provider's naming
 * strategy.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 建设用地预审审批表。
 */
@Entity
@Table(name = "T_LAND_JSYDYS_SPB")
public class TLandJsydysSpb implements Serializable {
    @Id
    @Column
    private String ysId;
    @Column
    private String xmmc;
    @Column
    private String bh;
    @Column
    private String jsxmSqdw;
    /**
     * sptxDate is a mutable Date stored and returned by reference, so changing it in place on a
     * managed entity is written back at flush.
     */
    @Column
    private Date sptxDate;
    @Column
    private String xmNjdd;
    /**
     * Each area is a Double wrapper: a NULL column loads as null, not 0.0, and unboxing it in a
     * sum throws NullPointerException.
     */
    @Column
    private Double xmArea;
    @Column
    private Double xmNydArea;
    /**
     * xmNydGdArea is its own column next to xmNydArea, and the mapping keeps no link between the
     * two.
     */
    @Column
    private Double xmNydGdArea;
    @Column
    private Double xmJsydArea;
    @Column
    private Double xmWlydArea;
    @Column
    private String xzName;
    @Column
    private String bz;

    public String getYsId() {
        return ysId;
    }

    public void setYsId(String ysId) {
        this.ysId = ysId;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getJsxmSqdw() {
        return jsxmSqdw;
    }

    public void setJsxmSqdw(String jsxmSqdw) {
        this.jsxmSqdw = jsxmSqdw;
    }

    public Date getSptxDate() {
        return sptxDate;
    }

    public void setSptxDate(Date sptxDate) {
        this.sptxDate = sptxDate;
    }

    public String getXmNjdd() {
        return xmNjdd;
    }

    public void setXmNjdd(String xmNjdd) {
        this.xmNjdd = xmNjdd;
    }

    public Double getXmArea() {
        return xmArea;
    }

    public void setXmArea(Double xmArea) {
        this.xmArea = xmArea;
    }

    public Double getXmNydArea() {
        return xmNydArea;
    }

    public void setXmNydArea(Double xmNydArea) {
        this.xmNydArea = xmNydArea;
    }

    public Double getXmNydGdArea() {
        return xmNydGdArea;
    }

    public void setXmNydGdArea(Double xmNydGdArea) {
        this.xmNydGdArea = xmNydGdArea;
    }

    public Double getXmJsydArea() {
        return xmJsydArea;
    }

    public void setXmJsydArea(Double xmJsydArea) {
        this.xmJsydArea = xmJsydArea;
    }

    public Double getXmWlydArea() {
        return xmWlydArea;
    }

    public void setXmWlydArea(Double xmWlydArea) {
        this.xmWlydArea = xmWlydArea;
    }

    public String getXzName() {
        return xzName;
    }

    public void setXzName(String xzName) {
        this.xzName = xzName;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }
}
