/*
 * Maps one row of ZZ_XM_SYSTZTDZZXMSSHZB as a JPA entity: private columns reached only through
 * getters and setters, with no checks or derived values. Most fields are Strings, four are numbers
 * (one Integer, three Double) and two are Dates; all are object types, so any of them may be null.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A row of the imported implementation summary of land consolidation projects (土地整治项目实施
 * 汇总表); the status columns hold "1" when the step is done, else "0".
 */
@Entity
@Table(name = "ZZ_XM_SYSTZTDZZXMSSHZB")
public class ZzXmSystztdzzxmsshzb implements Serializable {

    /**
     * No generator is declared, so the caller has to set this id before persisting, and it must be
     * unique in the table.
     */
    @Id
    @Column
    private String zzXmSystztdzzxmsshzbId;

    @Column
    private String xmMc;

    @Column
    private String xdJhnd;

    /**
     * Integer here but a String in ZzXmSbzz, so a value carried between the two tables needs
     * parsing or formatting.
     */
    @Column
    private Integer jhYjgnd;

    @Column
    private String xmXz;

    /**
     * A Double here but a String in ZzXmSbzz; like xzGd and xdZj it is null when unfilled, so
     * arithmetic on it must test for null first.
     */
    @Column
    private Double jsGm;

    @Column
    private Double xzGd;

    @Column
    private Double xdZj;

    @Column
    private String sbclZtb;

    @Column
    private String clbzCbsjys;

    @Column
    private String stlxXdys;

    @Column
    private String clbzKybg;

    @Column
    private String gcZtb;

    @Column
    private String gcSg;

    @Column
    private String gcJg;

    @Column
    private String gcJs;

    @Column
    private String cwSj;

    /**
     * Stored as text, unlike the Date of the same name in ZzXmSbzz.
     */
    @Column
    private String xsZj;

    /**
     * The getters of sjYs and shjYs hand back the stored Date objects themselves, so a caller that
     * changes one changes the entity.
     */
    @Column
    private Date sjYs;

    @Column
    private Date shjYs;

    @Column
    private String bz;

    public String getZzXmSystztdzzxmsshzbId() {
        return zzXmSystztdzzxmsshzbId;
    }

    public void setZzXmSystztdzzxmsshzbId(String zzXmSystztdzzxmsshzbId) {
        this.zzXmSystztdzzxmsshzbId = zzXmSystztdzzxmsshzbId;
    }

    public String getXmMc() {
        return xmMc;
    }

    public void setXmMc(String xmMc) {
        this.xmMc = xmMc;
    }

    public String getXdJhnd() {
        return xdJhnd;
    }

    public void setXdJhnd(String xdJhnd) {
        this.xdJhnd = xdJhnd;
    }

    /**
     * Returns null when the column is empty; unboxing that into an int throws a
     * NullPointerException.
     */
    public Integer getJhYjgnd() {
        return jhYjgnd;
    }

    public void setJhYjgnd(Integer jhYjgnd) {
        this.jhYjgnd = jhYjgnd;
    }

    public String getXmXz() {
        return xmXz;
    }

    public void setXmXz(String xmXz) {
        this.xmXz = xmXz;
    }

    public Double getJsGm() {
        return jsGm;
    }

    public void setJsGm(Double jsGm) {
        this.jsGm = jsGm;
    }

    public Double getXzGd() {
        return xzGd;
    }

    public void setXzGd(Double xzGd) {
        this.xzGd = xzGd;
    }

    public Double getXdZj() {
        return xdZj;
    }

    public void setXdZj(Double xdZj) {
        this.xdZj = xdZj;
    }

    public String getSbclZtb() {
        return sbclZtb;
    }

    public void setSbclZtb(String sbclZtb) {
        this.sbclZtb = sbclZtb;
    }

    public String getClbzCbsjys() {
        return clbzCbsjys;
    }

    public void setClbzCbsjys(String clbzCbsjys) {
        this.clbzCbsjys = clbzCbsjys;
    }

    public String getStlxXdys() {
        return stlxXdys;
    }

    public void setStlxXdys(String stlxXdys) {
        this.stlxXdys = stlxXdys;
    }

    public String getClbzKybg() {
        return clbzKybg;
    }

    public void setClbzKybg(String clbzKybg) {
        this.clbzKybg = clbzKybg;
    }

    public String getGcZtb() {
        return gcZtb;
    }

    public void setGcZtb(String gcZtb) {
        this.gcZtb = gcZtb;
    }

    public String getGcSg() {
        return gcSg;
    }

    public void setGcSg(String gcSg) {
        this.gcSg = gcSg;
    }

    public String getGcJg() {
        return gcJg;
    }

    public void setGcJg(String gcJg) {
        this.gcJg = gcJg;
    }

    public String getGcJs() {
        return gcJs;
    }

    public void setGcJs(String gcJs) {
        this.gcJs = gcJs;
    }

    public String getCwSj() {
        return cwSj;
    }

    public void setCwSj(String cwSj) {
        this.cwSj = cwSj;
    }

    public String getXsZj() {
        return xsZj;
    }

    public void setXsZj(String xsZj) {
        this.xsZj = xsZj;
    }

    public Date getSjYs() {
        return sjYs;
    }

    public void setSjYs(Date sjYs) {
        this.sjYs = sjYs;
    }

    public Date getShjYs() {
        return shjYs;
    }

    public void setShjYs(Date shjYs) {
        this.shjYs = shjYs;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }
}
