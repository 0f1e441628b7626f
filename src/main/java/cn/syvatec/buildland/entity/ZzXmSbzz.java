/*
 * Maps one row of ZZ_XM_SBZZ as a JPA entity whose columns are reached only through its getters
 * and setters, with no checks or derived values. Text fields are Strings, numeric ones Double and
 * two are Dates; every field is an object type, so a cell left empty stays null rather than
 * becoming zero or false.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A row of the imported project declaration ledger (申报追踪); the status columns hold "1" when
 * the step is done, else "0".
 */
@Entity
@Table(name = "ZZ_XM_SBZZ")
public class ZzXmSbzz implements Serializable {

    /**
     * The key has no generator, so it must be set before persisting, and two rows given the same
     * value clash on the primary key.
     */
    @Id
    @Column
    private String zzSbId;

    @Column
    private String xmMc;

    @Column
    private String xdNdjh;

    /**
     * Kept as text here, while ZzXmSystztdzzxmsshzb stores its jhYjgnd as Integer, so copying a
     * value between the two entities needs a conversion.
     */
    @Column
    private String jhYjgnd;

    @Column
    private String xmCddw;

    @Column
    private String jsGm;

    /**
     * Double rather than double, so an unfilled amount stays null; any arithmetic on it, or
     * unboxing into a double, must test for null first.
     */
    @Column
    private Double xzGdmj;

    @Column
    private Double jbNtzzmj;

    @Column
    private Double xmYs;

    @Column
    private Double sjBz;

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

    @Column
    private String clbzCbsj;

    @Column
    private String sjlxXdys;

    /**
     * A Date here, whereas ZzXmSystztdzzxmsshzb keeps its xsZj as a String; values moved between
     * them must be formatted or parsed.
     */
    @Column
    private Date xsZj;

    @Column
    private Date sjYs;

    @Column
    private String bz;

    public String getZzSbId() {
        return zzSbId;
    }

    public void setZzSbId(String zzSbId) {
        this.zzSbId = zzSbId;
    }

    public String getXmMc() {
        return xmMc;
    }

    public void setXmMc(String xmMc) {
        this.xmMc = xmMc;
    }

    public String getXdNdjh() {
        return xdNdjh;
    }

    public void setXdNdjh(String xdNdjh) {
        this.xdNdjh = xdNdjh;
    }

    public String getJhYjgnd() {
        return jhYjgnd;
    }

    public void setJhYjgnd(String jhYjgnd) {
        this.jhYjgnd = jhYjgnd;
    }

    public String getXmCddw() {
        return xmCddw;
    }

    public void setXmCddw(String xmCddw) {
        this.xmCddw = xmCddw;
    }

    public String getJsGm() {
        return jsGm;
    }

    public void setJsGm(String jsGm) {
        this.jsGm = jsGm;
    }

    public Double getXzGdmj() {
        return xzGdmj;
    }

    public void setXzGdmj(Double xzGdmj) {
        this.xzGdmj = xzGdmj;
    }

    public Double getJbNtzzmj() {
        return jbNtzzmj;
    }

    public void setJbNtzzmj(Double jbNtzzmj) {
        this.jbNtzzmj = jbNtzzmj;
    }

    public Double getXmYs() {
        return xmYs;
    }

    public void setXmYs(Double xmYs) {
        this.xmYs = xmYs;
    }

    public Double getSjBz() {
        return sjBz;
    }

    public void setSjBz(Double sjBz) {
        this.sjBz = sjBz;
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

    public String getClbzCbsj() {
        return clbzCbsj;
    }

    public void setClbzCbsj(String clbzCbsj) {
        this.clbzCbsj = clbzCbsj;
    }

    public String getSjlxXdys() {
        return sjlxXdys;
    }

    public void setSjlxXdys(String sjlxXdys) {
        this.sjlxXdys = sjlxXdys;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that changes it also changes
     * this entity.
     */
    public Date getXsZj() {
        return xsZj;
    }

    public void setXsZj(Date xsZj) {
        this.xsZj = xsZj;
    }

    public Date getSjYs() {
        return sjYs;
    }

    /**
     * Keeps the given Date reference as it is; a later change to that object by the caller shows
     * up in this field.
     */
    public void setSjYs(Date sjYs) {
        this.sjYs = sjYs;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }
}
