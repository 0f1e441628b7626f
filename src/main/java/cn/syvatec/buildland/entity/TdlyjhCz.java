/*
 * Maps one TDJH_TDLYJH_CZ row keyed by jhczId, where jhczPid holds another row's jhczId as a plain
 * string rather than a JPA relation. Loading a row therefore never loads its partner, and removing
 * one row leaves the other's jhczPid unchanged. Amounts are exact BigDecimal values and the
 * remaining fields are nullable wrappers or strings.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One transfer of land-use plan quota (计划调出、调入记录). An outgoing record is the parent
 * (jhczPid) of its incoming record. The JPQL of TdlyjhCzServiceImpl names this entity
 * TdjhTdlyjhCz.
 */
@Entity(name = "TdjhTdlyjhCz")
@Table(name = "TDJH_TDLYJH_CZ")
public class TdlyjhCz implements Serializable {

    @Id
    @Column
    private String jhczId;

    /**
     * Plain string reference; nothing here checks that the referenced row exists or that two rows
     * do not point at each other.
     */
    @Column
    private String jhczPid;

    @Column
    private String jhnd;

    @Column
    private String xzqdm;

    @Column
    private String jhlxId;

    /**
     * czlx is a boxed Integer, so an unset value is null rather than 0; compare with equals, since
     * == on boxed values outside the small cached range compares distinct objects.
     */
    @Column
    private Integer czlx;

    @Column
    private Date czsj;

    /**
     * Amounts moved, held as exact BigDecimal values under the same names as the three quota
     * columns of Tdlyjh.
     */
    @Column
    private BigDecimal xzjsydzl;

    @Column
    private BigDecimal mjNyd;

    @Column
    private BigDecimal mjGd;

    @Column
    private String bz;

    public String getJhczId() {
        return jhczId;
    }

    public void setJhczId(String jhczId) {
        this.jhczId = jhczId;
    }

    public String getJhczPid() {
        return jhczPid;
    }

    public void setJhczPid(String jhczPid) {
        this.jhczPid = jhczPid;
    }

    public String getJhnd() {
        return jhnd;
    }

    public void setJhnd(String jhnd) {
        this.jhnd = jhnd;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getJhlxId() {
        return jhlxId;
    }

    public void setJhlxId(String jhlxId) {
        this.jhlxId = jhlxId;
    }

    public Integer getCzlx() {
        return czlx;
    }

    public void setCzlx(Integer czlx) {
        this.czlx = czlx;
    }

    public Date getCzsj() {
        return czsj;
    }

    public void setCzsj(Date czsj) {
        this.czsj = czsj;
    }

    public BigDecimal getXzjsydzl() {
        return xzjsydzl;
    }

    public void setXzjsydzl(BigDecimal xzjsydzl) {
        this.xzjsydzl = xzjsydzl;
    }

    public BigDecimal getMjNyd() {
        return mjNyd;
    }

    public void setMjNyd(BigDecimal mjNyd) {
        this.mjNyd = mjNyd;
    }

    public BigDecimal getMjGd() {
        return mjGd;
    }

    public void setMjGd(BigDecimal mjGd) {
        this.mjGd = mjGd;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }
}
