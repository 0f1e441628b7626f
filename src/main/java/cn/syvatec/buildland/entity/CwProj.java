/*
 * Maps CW_PROJ to one charge record per row, linked to a project by text. Each record has a total,
 * four fixed amount-and-date pairs, and the columns xmmc and xmmj. Each pair is independent, and
 * nothing here fills the pairs in order or sums them.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Charge record of a project (proid), with up to four payment instalments.
 */
@Entity
@Table(name = "CW_PROJ")
public class CwProj implements Serializable {
    /**
     * Caller-assigned key; CwProjDetail rows point back to it through their cwId.
     */
    @Id
    @Column
    private String cwId;

    @Column
    private String proid;

    @Column
    private String jfkxmc;

    /**
     * zje is not derived from the instalments. Setting jfje1 to 60.0 and jfje2 to 40.0 leaves zje
     * at whatever was set, so a total of 100.0 must be written separately.
     */
    @Column
    private Double zje;

    /**
     * An unused slot stays null. Code summing jfje1 to jfje4 must skip nulls, because unboxing a
     * null Double throws NullPointerException.
     */
    @Column
    private Double jfje1;

    /**
     * The Date getters return the stored object itself, so mutating a returned date changes this
     * record.
     */
    @Column
    private Date jfrq1;

    @Column
    private Double jfje2;

    @Column
    private Date jfrq2;

    @Column
    private Double jfje3;

    @Column
    private Date jfrq3;

    @Column
    private Double jfje4;

    @Column
    private Date jfrq4;

    /**
     * xmmc and xmmj are columns of this table and are not read from another entity, so they change
     * only when set here.
     */
    @Column
    private String xmmc;

    @Column
    private Double xmmj;

    public String getCwId() {
        return cwId;
    }

    public void setCwId(String cwId) {
        this.cwId = cwId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getJfkxmc() {
        return jfkxmc;
    }

    public void setJfkxmc(String jfkxmc) {
        this.jfkxmc = jfkxmc;
    }

    public Double getZje() {
        return zje;
    }

    public void setZje(Double zje) {
        this.zje = zje;
    }

    public Double getJfje1() {
        return jfje1;
    }

    public void setJfje1(Double jfje1) {
        this.jfje1 = jfje1;
    }

    public Date getJfrq1() {
        return jfrq1;
    }

    public void setJfrq1(Date jfrq1) {
        this.jfrq1 = jfrq1;
    }

    public Double getJfje2() {
        return jfje2;
    }

    public void setJfje2(Double jfje2) {
        this.jfje2 = jfje2;
    }

    public Date getJfrq2() {
        return jfrq2;
    }

    public void setJfrq2(Date jfrq2) {
        this.jfrq2 = jfrq2;
    }

    public Double getJfje3() {
        return jfje3;
    }

    public void setJfje3(Double jfje3) {
        this.jfje3 = jfje3;
    }

    public Date getJfrq3() {
        return jfrq3;
    }

    public void setJfrq3(Date jfrq3) {
        this.jfrq3 = jfrq3;
    }

    public Double getJfje4() {
        return jfje4;
    }

    public void setJfje4(Double jfje4) {
        this.jfje4 = jfje4;
    }

    public Date getJfrq4() {
        return jfrq4;
    }

    public void setJfrq4(Date jfrq4) {
        this.jfrq4 = jfrq4;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public Double getXmmj() {
        return xmmj;
    }

    public void setXmmj(Double xmmj) {
        this.xmmj = xmmj;
    }
}
