/*
 * Maps WPJBXX_DC rows to a flat entity: a String key and a mix of String codes and texts with
 * Double area columns grouped by prefix (jbxx, gh, tbwt, scwt). No method derives one field from
 * another or validates a value, so consistency between a total such as dkzmj and its parts rests
 * on whoever fills the row. Column names come from the unnamed @Column fields through the
 * provider's naming rule, so renaming a field moves its mapping.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Basic data of a satellite-image patch (卫片图斑基本信息) imported from the survey sheet,
 * paired by proid with its WptbZgfaZgjzDc row.
 */
@Entity
@Table(name = "WPJBXX_DC")
public class WpjbxxDc implements Serializable {

    /**
     * proid has no generator and must be set before persist; it is the only identity this entity
     * has.
     */
    @Id
    @Column
    private String proid;

    @Column
    private String xzqdm;

    @Column
    private String tbbh;

    @Column
    private String dkbh;

    @Column
    private String dlbm;

    /**
     * Every Double here is boxed and may be null; unboxing a null in + or in a numeric comparison
     * throws NullPointerException.
     */
    @Column
    private Double jbxxYzmj;

    @Column
    private Double jbxxYgmj;

    /**
     * dkzmj sits among the jbxx fields but is not computed from them; jbxxNydmj, jbxxJsyd and
     * jbxxWlyd are each set independently.
     */
    @Column
    private Double dkzmj;

    @Column
    private Double jbxxNydmj;

    /**
     * Compare area Doubles with a tolerance, since sums carry binary rounding, e.g. 0.1 + 0.2
     * yields 0.30000000000000004.
     */
    @Column
    private Double jbxxGdmj;

    @Column
    private Double jbxxJsyd;

    @Column
    private Double jbxxWlyd;

    /**
     * The gh fields form a separate group; nothing here checks that ghNyd or ghGd stays within
     * ghMj.
     */
    @Column
    private Double ghMj;

    @Column
    private Double ghBfhmj;

    @Column
    private Double ghNyd;

    @Column
    private Double ghGd;

    @Column
    private Double ghJbnt;

    /**
     * tbwtLx is the only String in the tbwt group; the other tbwt fields are Doubles.
     */
    @Column
    private String tbwtLx;

    /**
     * tbwtMj through tbwtGhjbnt have no counterpart in WpjbxxDcEcfk, so copying a row into that
     * entity drops these six values.
     */
    @Column
    private Double tbwtMj;

    @Column
    private Double tbwtNyd;

    @Column
    private Double tbwtGd;

    @Column
    private Double tbwtBfhgh;

    @Column
    private Double tbwtGhgd;

    @Column
    private Double tbwtGhjbnt;

    /**
     * zgcs, zqlx, yddw, xmmc and bz are free nullable Strings; no length or format is enforced in
     * this class.
     */
    @Column
    private String zgcs;

    @Column
    private String zqlx;

    @Column
    private String yddw;

    @Column
    private String xmmc;

    @Column
    private String bz;

    /**
     * The scwt fields are Strings; no allowed set of values is fixed in this class.
     */
    @Column
    private String scwtDklb;

    /**
     * scwtSfwf exists here but not in WpjbxxDcEcfk, so code shared between the two types must skip
     * it for that one.
     */
    @Column
    private String scwtSfwf;

    @Column
    private String scwtWflx;

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getTbbh() {
        return tbbh;
    }

    public void setTbbh(String tbbh) {
        this.tbbh = tbbh;
    }

    public String getDkbh() {
        return dkbh;
    }

    public void setDkbh(String dkbh) {
        this.dkbh = dkbh;
    }

    public String getDlbm() {
        return dlbm;
    }

    public void setDlbm(String dlbm) {
        this.dlbm = dlbm;
    }

    public Double getJbxxYzmj() {
        return jbxxYzmj;
    }

    public void setJbxxYzmj(Double jbxxYzmj) {
        this.jbxxYzmj = jbxxYzmj;
    }

    public Double getJbxxYgmj() {
        return jbxxYgmj;
    }

    public void setJbxxYgmj(Double jbxxYgmj) {
        this.jbxxYgmj = jbxxYgmj;
    }

    public Double getDkzmj() {
        return dkzmj;
    }

    public void setDkzmj(Double dkzmj) {
        this.dkzmj = dkzmj;
    }

    public Double getJbxxNydmj() {
        return jbxxNydmj;
    }

    public void setJbxxNydmj(Double jbxxNydmj) {
        this.jbxxNydmj = jbxxNydmj;
    }

    public Double getJbxxGdmj() {
        return jbxxGdmj;
    }

    public void setJbxxGdmj(Double jbxxGdmj) {
        this.jbxxGdmj = jbxxGdmj;
    }

    public Double getJbxxJsyd() {
        return jbxxJsyd;
    }

    public void setJbxxJsyd(Double jbxxJsyd) {
        this.jbxxJsyd = jbxxJsyd;
    }

    public Double getJbxxWlyd() {
        return jbxxWlyd;
    }

    public void setJbxxWlyd(Double jbxxWlyd) {
        this.jbxxWlyd = jbxxWlyd;
    }

    public Double getGhMj() {
        return ghMj;
    }

    public void setGhMj(Double ghMj) {
        this.ghMj = ghMj;
    }

    public Double getGhBfhmj() {
        return ghBfhmj;
    }

    public void setGhBfhmj(Double ghBfhmj) {
        this.ghBfhmj = ghBfhmj;
    }

    public Double getGhNyd() {
        return ghNyd;
    }

    public void setGhNyd(Double ghNyd) {
        this.ghNyd = ghNyd;
    }

    public Double getGhGd() {
        return ghGd;
    }

    public void setGhGd(Double ghGd) {
        this.ghGd = ghGd;
    }

    public Double getGhJbnt() {
        return ghJbnt;
    }

    public void setGhJbnt(Double ghJbnt) {
        this.ghJbnt = ghJbnt;
    }

    public String getTbwtLx() {
        return tbwtLx;
    }

    public void setTbwtLx(String tbwtLx) {
        this.tbwtLx = tbwtLx;
    }

    public Double getTbwtMj() {
        return tbwtMj;
    }

    public void setTbwtMj(Double tbwtMj) {
        this.tbwtMj = tbwtMj;
    }

    public Double getTbwtNyd() {
        return tbwtNyd;
    }

    public void setTbwtNyd(Double tbwtNyd) {
        this.tbwtNyd = tbwtNyd;
    }

    public Double getTbwtGd() {
        return tbwtGd;
    }

    public void setTbwtGd(Double tbwtGd) {
        this.tbwtGd = tbwtGd;
    }

    public Double getTbwtBfhgh() {
        return tbwtBfhgh;
    }

    public void setTbwtBfhgh(Double tbwtBfhgh) {
        this.tbwtBfhgh = tbwtBfhgh;
    }

    public Double getTbwtGhgd() {
        return tbwtGhgd;
    }

    public void setTbwtGhgd(Double tbwtGhgd) {
        this.tbwtGhgd = tbwtGhgd;
    }

    public Double getTbwtGhjbnt() {
        return tbwtGhjbnt;
    }

    public void setTbwtGhjbnt(Double tbwtGhjbnt) {
        this.tbwtGhjbnt = tbwtGhjbnt;
    }

    public String getZgcs() {
        return zgcs;
    }

    public void setZgcs(String zgcs) {
        this.zgcs = zgcs;
    }

    public String getZqlx() {
        return zqlx;
    }

    public void setZqlx(String zqlx) {
        this.zqlx = zqlx;
    }

    public String getYddw() {
        return yddw;
    }

    public void setYddw(String yddw) {
        this.yddw = yddw;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getScwtDklb() {
        return scwtDklb;
    }

    public void setScwtDklb(String scwtDklb) {
        this.scwtDklb = scwtDklb;
    }

    public String getScwtSfwf() {
        return scwtSfwf;
    }

    public void setScwtSfwf(String scwtSfwf) {
        this.scwtSfwf = scwtSfwf;
    }

    public String getScwtWflx() {
        return scwtWflx;
    }

    public void setScwtWflx(String scwtWflx) {
        this.scwtWflx = scwtWflx;
    }
}
