/*
 * A JPA entity for one compensation-fund row of a project and a paying unit, with six BigDecimal
 * rates. proid and bcdw are plain strings with no unique constraint, so keeping one row per pair
 * is up to the code that writes them. yckId has no generator and must be set before saving.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 一次性征地补偿资金：按项目和补偿单位（权利人）各一条，带各类补偿标准。
 */
@Entity
@Table(name = "BL_YCZDBCZJ")
public class BlYczdbczj implements Serializable {
    @Id
    @Column
    private String yckId;
    @Column
    private String proid;
    @Column
    private String bcdw;
    /**
     * This is free text; no format is enforced here.
     */
    @Column
    private String zhen;
    /**
     * BigDecimal keeps amounts exact, where double turns 0.1 + 0.2 into 0.30000000000000004.
     * Compare with compareTo, because equals treats 1.0 and 1.00 as different. Any rate may be
     * null, and BigDecimal.add(null) throws NullPointerException, so sums need null checks.
     */
    @Column
    private BigDecimal bcbzNyd;
    @Column
    private BigDecimal bcbzJsyd;
    @Column
    private BigDecimal bcbzWlyd;
    @Column
    private BigDecimal bcbzQmbcf;
    @Column
    private BigDecimal bcbzAzbzf;
    @Column
    private BigDecimal bcbzTdycsy;

    public String getYckId() {
        return yckId;
    }

    public void setYckId(String yckId) {
        this.yckId = yckId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getBcdw() {
        return bcdw;
    }

    public void setBcdw(String bcdw) {
        this.bcdw = bcdw;
    }

    public String getZhen() {
        return zhen;
    }

    public void setZhen(String zhen) {
        this.zhen = zhen;
    }

    /**
     * BigDecimal is immutable, so handing out the stored value cannot change the entity.
     */
    public BigDecimal getBcbzNyd() {
        return bcbzNyd;
    }

    public void setBcbzNyd(BigDecimal bcbzNyd) {
        this.bcbzNyd = bcbzNyd;
    }

    public BigDecimal getBcbzJsyd() {
        return bcbzJsyd;
    }

    public void setBcbzJsyd(BigDecimal bcbzJsyd) {
        this.bcbzJsyd = bcbzJsyd;
    }

    public BigDecimal getBcbzWlyd() {
        return bcbzWlyd;
    }

    public void setBcbzWlyd(BigDecimal bcbzWlyd) {
        this.bcbzWlyd = bcbzWlyd;
    }

    public BigDecimal getBcbzQmbcf() {
        return bcbzQmbcf;
    }

    public void setBcbzQmbcf(BigDecimal bcbzQmbcf) {
        this.bcbzQmbcf = bcbzQmbcf;
    }

    public BigDecimal getBcbzAzbzf() {
        return bcbzAzbzf;
    }

    public void setBcbzAzbzf(BigDecimal bcbzAzbzf) {
        this.bcbzAzbzf = bcbzAzbzf;
    }

    public BigDecimal getBcbzTdycsy() {
        return bcbzTdycsy;
    }

    public void setBcbzTdycsy(BigDecimal bcbzTdycsy) {
        this.bcbzTdycsy = bcbzTdycsy;
    }
}
