/*
 * Maps CB_PROJ to a flat bean of 26 columns: a String key, thirteen other text columns, three
 * dates and nine Double values. No associations are mapped, so nothing in this class links it to,
 * loads or cascades to other entities.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Reserve project.
 */
@Entity
@Table(name = "CB_PROJ")
public class CbProj implements Serializable {
    @Id
    @Column
    private String cbId;

    /**
     * dkMc, pc and dw are unvalidated text; null, empty and duplicate values are all stored as
     * given.
     */
    @Column
    private String dkMc;

    @Column
    private String pc;

    @Column
    private String dw;

    /**
     * jhscDate and scDate are separate columns. Nothing here orders them, so scDate may be null,
     * before or after jhscDate.
     */
    @Column
    private Date jhscDate;

    @Column
    private Date scDate;

    /**
     * Areas and amounts are Double, so null means no value and arithmetic is binary floating
     * point. For example, 0.1 + 0.2 gives 0.30000000000000004, so round before comparing or
     * display.
     */
    @Column
    private Double scMj;

    @Column
    private Double jzMj;

    @Column
    private Double scCb;

    @Column
    private Double crJg;

    /**
     * crj and crJg are independent columns; setting one never updates the other.
     */
    @Column
    private Double crj;

    /**
     * tdDyqr and tdTxqlr are plain text with no link to another table.
     */
    @Column
    private String tdDyqr;

    @Column
    private String tdTxqlr;

    @Column
    private String tdZl;

    /**
     * zdBh and tdZh are plain strings. The mapping adds no uniqueness, so two projects may share
     * either value.
     */
    @Column
    private String zdBh;

    @Column
    private String tdZh;

    @Column
    private String syqLx;

    @Column
    private String tdYt;

    @Column
    private Double zdMj;

    /**
     * dyMj, dj and dyJe are stored separately, and the class does not compute dyJe as dyMj times
     * dj. With dyMj 100.0 and dj 50.0, dyJe keeps whatever value was set rather than 5000.0.
     */
    @Column
    private Double dyMj;

    @Column
    private Double dj;

    @Column
    private Double dyJe;

    /**
     * The getter returns the stored Date itself, so mutating it changes this entity without
     * calling the setter.
     */
    @Column
    private Date dysdDate;

    @Column
    private String cxQx;

    @Column
    private String qlSx;

    @Column
    private String remark;

    public String getCbId() {
        return cbId;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }

    public String getDkMc() {
        return dkMc;
    }

    public void setDkMc(String dkMc) {
        this.dkMc = dkMc;
    }

    public String getPc() {
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public Date getJhscDate() {
        return jhscDate;
    }

    public void setJhscDate(Date jhscDate) {
        this.jhscDate = jhscDate;
    }

    public Date getScDate() {
        return scDate;
    }

    public void setScDate(Date scDate) {
        this.scDate = scDate;
    }

    public Double getScMj() {
        return scMj;
    }

    public void setScMj(Double scMj) {
        this.scMj = scMj;
    }

    public Double getJzMj() {
        return jzMj;
    }

    public void setJzMj(Double jzMj) {
        this.jzMj = jzMj;
    }

    public Double getScCb() {
        return scCb;
    }

    public void setScCb(Double scCb) {
        this.scCb = scCb;
    }

    public Double getCrJg() {
        return crJg;
    }

    public void setCrJg(Double crJg) {
        this.crJg = crJg;
    }

    public Double getCrj() {
        return crj;
    }

    public void setCrj(Double crj) {
        this.crj = crj;
    }

    public String getTdDyqr() {
        return tdDyqr;
    }

    public void setTdDyqr(String tdDyqr) {
        this.tdDyqr = tdDyqr;
    }

    public String getTdTxqlr() {
        return tdTxqlr;
    }

    public void setTdTxqlr(String tdTxqlr) {
        this.tdTxqlr = tdTxqlr;
    }

    public String getTdZl() {
        return tdZl;
    }

    public void setTdZl(String tdZl) {
        this.tdZl = tdZl;
    }

    public String getZdBh() {
        return zdBh;
    }

    public void setZdBh(String zdBh) {
        this.zdBh = zdBh;
    }

    public String getTdZh() {
        return tdZh;
    }

    public void setTdZh(String tdZh) {
        this.tdZh = tdZh;
    }

    public String getSyqLx() {
        return syqLx;
    }

    public void setSyqLx(String syqLx) {
        this.syqLx = syqLx;
    }

    public String getTdYt() {
        return tdYt;
    }

    public void setTdYt(String tdYt) {
        this.tdYt = tdYt;
    }

    public Double getZdMj() {
        return zdMj;
    }

    public void setZdMj(Double zdMj) {
        this.zdMj = zdMj;
    }

    public Double getDyMj() {
        return dyMj;
    }

    public void setDyMj(Double dyMj) {
        this.dyMj = dyMj;
    }

    public Double getDj() {
        return dj;
    }

    public void setDj(Double dj) {
        this.dj = dj;
    }

    public Double getDyJe() {
        return dyJe;
    }

    public void setDyJe(Double dyJe) {
        this.dyJe = dyJe;
    }

    public Date getDysdDate() {
        return dysdDate;
    }

    public void setDysdDate(Date dysdDate) {
        this.dysdDate = dysdDate;
    }

    public String getCxQx() {
        return cxQx;
    }

    public void setCxQx(String cxQx) {
        this.cxQx = cxQx;
    }

    public String getQlSx() {
        return qlSx;
    }

    public void setQlSx(String qlSx) {
        this.qlSx = qlSx;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
