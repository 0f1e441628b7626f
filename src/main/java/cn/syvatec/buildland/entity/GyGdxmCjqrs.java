/*
 * Maps one GY_GDXM_CJQRS row, keyed by cjqrsId and linked by a proid String, onto fields that JPA
 * accesses directly because @Id sits on a field. It mixes String, Double and Date columns, and the
 * accessors only store and return values, with no conversion or validation.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="GY_GDXM_CJQRS")
public class GyGdxmCjqrs implements Serializable{

    /**
     * cjqrsId has no generator, so it must be assigned before persist.
     */
    @Id
    @Column
    private String cjqrsId;

    /**
     * proid is a bare String, not a mapped relation, so no join or cascade follows from it.
     */
    @Column
    private String proid;

    @Column
    private String gpr;

    @Column
    private String gprDz;

    @Column
    private String jmr;

    @Column
    private String jmrDz;

    /**
     * gpsj is kept as a String while qdsj below is a Date, so gpsj is stored exactly as entered,
     * and any comparison on it is textual.
     */
    @Column
    private String gpsj;

    @Column
    private String dkmc;

    /**
     * jmdj, tdzj and tdmj are independent Double columns. Setting one never changes another, and
     * each one allows null.
     */
    @Column
    private Double jmdj;

    @Column
    private Double tdzj;

    @Column
    private String tdyt;

    @Column
    private Double tdmj;

    @Column
    private String lybzjJnsj;

    @Column
    private Double lybzj;

    @Column
    private Date qdsj;

    @Column
    private String qddd;

    public String getCjqrsId() {
        return cjqrsId;
    }

    public void setCjqrsId(String cjqrsId) {
        this.cjqrsId = cjqrsId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getGpr() {
        return gpr;
    }

    public void setGpr(String gpr) {
        this.gpr = gpr;
    }

    public String getGprDz() {
        return gprDz;
    }

    public void setGprDz(String gprDz) {
        this.gprDz = gprDz;
    }

    public String getJmr() {
        return jmr;
    }

    public void setJmr(String jmr) {
        this.jmr = jmr;
    }

    public String getJmrDz() {
        return jmrDz;
    }

    public void setJmrDz(String jmrDz) {
        this.jmrDz = jmrDz;
    }

    public String getGpsj() {
        return gpsj;
    }

    public void setGpsj(String gpsj) {
        this.gpsj = gpsj;
    }

    public String getDkmc() {
        return dkmc;
    }

    public void setDkmc(String dkmc) {
        this.dkmc = dkmc;
    }

    public Double getJmdj() {
        return jmdj;
    }

    public void setJmdj(Double jmdj) {
        this.jmdj = jmdj;
    }

    public Double getTdzj() {
        return tdzj;
    }

    public void setTdzj(Double tdzj) {
        this.tdzj = tdzj;
    }

    public String getTdyt() {
        return tdyt;
    }

    public void setTdyt(String tdyt) {
        this.tdyt = tdyt;
    }

    public Double getTdmj() {
        return tdmj;
    }

    public void setTdmj(Double tdmj) {
        this.tdmj = tdmj;
    }

    public String getLybzjJnsj() {
        return lybzjJnsj;
    }

    public void setLybzjJnsj(String lybzjJnsj) {
        this.lybzjJnsj = lybzjJnsj;
    }

    public Double getLybzj() {
        return lybzj;
    }

    public void setLybzj(Double lybzj) {
        this.lybzj = lybzj;
    }

    public Date getQdsj() {
        return qdsj;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to that object alter this entity's
     * value.
     */
    public void setQdsj(Date qdsj) {
        this.qdsj = qdsj;
    }

    public String getQddd() {
        return qddd;
    }

    public void setQddd(String qddd) {
        this.qddd = qddd;
    }
}
