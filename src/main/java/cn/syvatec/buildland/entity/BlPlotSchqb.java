/*
 * A JPA entity for one plot review row with its project name, an area and a creation date. The key
 * doubles as the project id.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 地块审查情况表，主键与项目 proid 相同。
 */
@Entity
@Table(name = "BL_PLOT_SCHQB")
public class BlPlotSchqb implements Serializable {
    /**
     * Because the key is the project's proid, BaseDao.getById(BlPlotSchqb.class, proid) returns a
     * project's row directly, and a project can have at most one.
     */
    @Id
    @Column
    private String schcId;
    @Column
    private String xmMc;
    /**
     * This is boxed, so an unmeasured area is null, not 0.0.
     */
    @Column
    private Double geoArea;
    @Column
    private Date createDate;

    public String getSchcId() {
        return schcId;
    }

    public void setSchcId(String schcId) {
        this.schcId = schcId;
    }

    public String getXmMc() {
        return xmMc;
    }

    public void setXmMc(String xmMc) {
        this.xmMc = xmMc;
    }

    public Double getGeoArea() {
        return geoArea;
    }

    public void setGeoArea(Double geoArea) {
        this.geoArea = geoArea;
    }

    /**
     * This returns the stored Date itself, which the caller can mutate.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
