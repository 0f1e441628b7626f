/*
 * Maps one GY_GDXM_DK_PC_REL row, keyed by gpRelId, that carries the ids pbId, dkid, xmid and
 * proId as plain Strings together with a group of Double area figures. JPA reads the fields
 * directly, and the accessors only store and return values.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GY_GDXM_DK_PC_REL")
public class GyGdxmDkPcRel implements Serializable {
    /**
     * gpRelId has no generator, so callers assign it before persist.
     */
    @Id
    @Column
    private String gpRelId;

    /**
     * pbId, dkid and xmid are plain String columns, not JPA relationships, so no join, cascade or
     * existence check follows from them.
     */
    @Column
    private String pbId;

    @Column
    private String dkid;

    @Column
    private String xmid;

    /**
     * Each area is a Double wrapper and may be null. No code here sums or relates the figures:
     * area, dzArea and the nyd/jsyd/wlyd fields with their Jt and Gy variants are each stored
     * exactly as set, so changing nydAreaJt leaves nydArea unchanged.
     */
    @Column
    private Double area;

    @Column
    private Double dzArea;

    @Column
    private Double nydArea;

    @Column
    private Double jsydArea;

    @Column
    private Double wlydArea;

    @Column
    private Double nydAreaJt;

    @Column
    private Double jsydAreaJt;

    @Column
    private Double wlydAreaJt;

    @Column
    private Double nydAreaGy;

    @Column
    private Double jsydAreaGy;

    @Column
    private Double wlydAreaGy;

    /**
     * The attribute is proId with a capital I, unlike proid in the other entities, so JPQL queries
     * must say proId here. Its column name comes from the naming strategy applied to this field
     * name.
     */
    @Column
    private String proId;

    public void setGpRelId(String value) {
        this.gpRelId = value;
    }

    public String getGpRelId() {
        return this.gpRelId;
    }

    public void setDkid(String value) {
        this.dkid = value;
    }

    public String getDkid() {
        return this.dkid;
    }

    public void setProId(String value) {
        this.proId = value;
    }

    public String getProId() {
        return this.proId;
    }

    public String getPbId() {
        return pbId;
    }

    public void setPbId(String pbId) {
        this.pbId = pbId;
    }

    public Double getDzArea() {
        return dzArea;
    }

    public void setDzArea(Double dzArea) {
        this.dzArea = dzArea;
    }

    public Double getNydArea() {
        return nydArea;
    }

    public void setNydArea(Double nydArea) {
        this.nydArea = nydArea;
    }

    public Double getJsydArea() {
        return jsydArea;
    }

    public void setJsydArea(Double jsydArea) {
        this.jsydArea = jsydArea;
    }

    public Double getWlydArea() {
        return wlydArea;
    }

    public void setWlydArea(Double wlydArea) {
        this.wlydArea = wlydArea;
    }

    public Double getArea() {
        return area;
    }

    public void setArea(Double area) {
        this.area = area;
    }

    public Double getNydAreaJt() {
        return nydAreaJt;
    }

    public void setNydAreaJt(Double nydAreaJt) {
        this.nydAreaJt = nydAreaJt;
    }

    public Double getJsydAreaJt() {
        return jsydAreaJt;
    }

    public void setJsydAreaJt(Double jsydAreaJt) {
        this.jsydAreaJt = jsydAreaJt;
    }

    public Double getWlydAreaJt() {
        return wlydAreaJt;
    }

    public void setWlydAreaJt(Double wlydAreaJt) {
        this.wlydAreaJt = wlydAreaJt;
    }

    public Double getNydAreaGy() {
        return nydAreaGy;
    }

    public void setNydAreaGy(Double nydAreaGy) {
        this.nydAreaGy = nydAreaGy;
    }

    public Double getJsydAreaGy() {
        return jsydAreaGy;
    }

    public void setJsydAreaGy(Double jsydAreaGy) {
        this.jsydAreaGy = jsydAreaGy;
    }

    public Double getWlydAreaGy() {
        return wlydAreaGy;
    }

    public void setWlydAreaGy(Double wlydAreaGy) {
        this.wlydAreaGy = wlydAreaGy;
    }

    public String getXmid() {
        return xmid;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }
}
