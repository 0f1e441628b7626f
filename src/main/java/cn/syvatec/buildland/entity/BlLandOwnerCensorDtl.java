/*
 * Stores detail rows in BL_LAND_OWNER_CENSOR_DTL, keyed by locdId. Each row records one holder, a
 * certificate number, map sheet and spot numbers, a land type, an area and a plot number. The
 * parent review is referenced only through the locId string, so JPA neither loads details together
 * with a BlLandOwnerCensor nor deletes them with it.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 征地成本明细表
 */
@Entity
@Table(name = "BL_LAND_OWNER_CENSOR_DTL")
public class BlLandOwnerCensorDtl implements Serializable {
    /**
     * locdId is not generated, so it must be assigned before persisting.
     */
    @Id
    @Column
    private String locdId;

    /**
     * This is a plain column, not an association. Nothing in the mapping limits how many details
     * share one locId, or checks that a matching parent exists.
     */
    @Column
    private String locId;

    /**
     * 权利人
     */
    @Column
    private String obligee;

    /**
     * 证号
     */
    @Column
    private String certNo;

    /**
     * 图幅号
     */
    @Column
    private String mapNo;

    /**
     * 图斑号
     */
    @Column
    private String mapBlockNo;

    /**
     * 地类
     */
    @Column
    private String landType;

    /**
     * 面积
     */
    @Column
    private Double area;

    //地块编号
    @Column
    private String dkbh;

    public void setLocdId(String locdId) {
        this.locdId = locdId;
    }

    public String getLocdId() {
        return this.locdId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getLocId() {
        return this.locId;
    }

    public void setObligee(String obligee) {
        this.obligee = obligee;
    }

    public String getObligee() {
        return this.obligee;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getCertNo() {
        return this.certNo;
    }

    public void setMapNo(String mapNo) {
        this.mapNo = mapNo;
    }

    public String getMapNo() {
        return this.mapNo;
    }

    public void setMapBlockNo(String mapBlockNo) {
        this.mapBlockNo = mapBlockNo;
    }

    public String getMapBlockNo() {
        return this.mapBlockNo;
    }

    public void setLandType(String landType) {
        this.landType = landType;
    }

    public String getLandType() {
        return this.landType;
    }

    /**
     * Null means the area was not entered. No total across detail rows is kept in this class.
     */
    public void setArea(Double area) {
        this.area = area;
    }

    public Double getArea() {
        return this.area;
    }

    public String getDkbh() {
        return dkbh;
    }

    /**
     * The plot number is stored apart from mapNo and mapBlockNo, and no setter keeps these fields
     * consistent.
     */
    public void setDkbh(String dkbh) {
        this.dkbh = dkbh;
    }
}
