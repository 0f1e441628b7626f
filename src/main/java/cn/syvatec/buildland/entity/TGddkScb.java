/*
 * JPA entity for one row of table T_GDDK_SCB, holding a project's name, applicant unit, two areas,
 * location, use, supply method and district as plain properties that callers set and read through
 * getters and setters, with no checks or derived values.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 供地方式审查表 of a project, keyed by proid.
 */
@Entity
@Table(name = "T_GDDK_SCB")
public class TGddkScb implements Serializable {
    /**
     * No generator is declared, so the caller must set proid before the entity is persisted, and
     * two rows cannot share the same proid.
     */
    @Id
    @Column
    private String proid;

    @Column
    private String xmmc;//项目名称

    @Column
    private String yddw;//用地单位

    /**
     * The area columns are Double rather than double, so a column left empty reads back as null
     * and not as 0.
     */
    @Column
    private Double sqmj;//申请面积

    @Column
    private Double ngzmj;

    @Column
    private String ydwz;//用地位置

    @Column
    private String yt;//用途

    @Column
    private String gdfs;//供地方式

    @Column
    private String szxzq;//所在行政区

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getYddw() {
        return yddw;
    }

    public void setYddw(String yddw) {
        this.yddw = yddw;
    }

    public Double getSqmj() {
        return sqmj;
    }

    public void setSqmj(Double sqmj) {
        this.sqmj = sqmj;
    }

    public Double getNgzmj() {
        return ngzmj;
    }

    public void setNgzmj(Double ngzmj) {
        this.ngzmj = ngzmj;
    }

    public String getYdwz() {
        return ydwz;
    }

    public void setYdwz(String ydwz) {
        this.ydwz = ydwz;
    }

    public String getYt() {
        return yt;
    }

    public void setYt(String yt) {
        this.yt = yt;
    }

    public String getGdfs() {
        return gdfs;
    }

    public void setGdfs(String gdfs) {
        this.gdfs = gdfs;
    }

    public String getSzxzq() {
        return szxzq;
    }

    public void setSzxzq(String szxzq) {
        this.szxzq = szxzq;
    }
}
