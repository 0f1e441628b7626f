/*
 * Holds one quota row of TDJH_TDLYJH keyed by jhId, with year, region code and plan type as plain
 * strings and three area amounts as BigDecimal. It has no behaviour beyond getters and setters,
 * and JPQL must use the entity name TdjhTdlyjh set by @Entity, not the class name Tdlyjh.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Land-use plan quota (土地利用计划) of one region, year and plan type: the remaining new
 * construction land, farmland and cultivated land. The JPQL of TdlyjhCzServiceImpl names this
 * entity TdjhTdlyjh.
 */
@Entity(name = "TdjhTdlyjh")
@Table(name = "TDJH_TDLYJH")
public class Tdlyjh implements Serializable {

    @Id
    @Column
    private String jhId;

    /**
     * Year, region code and plan type id are strings, so matching is textual: "2020" and " 2020"
     * are different keys.
     */
    @Column
    private String nd;

    @Column
    private String xzqdm;

    @Column
    private String jhlxId;

    /**
     * The three amounts are BigDecimal, so decimal sums and subtractions stay exact, unlike Float
     * or Double; each is null when its column is null.
     */
    @Column
    private BigDecimal xzjsydzl;

    @Column
    private BigDecimal mjNyd;

    @Column
    private BigDecimal mjGd;

    @Column
    private String bz;

    public String getJhId() {
        return jhId;
    }

    public void setJhId(String jhId) {
        this.jhId = jhId;
    }

    public String getNd() {
        return nd;
    }

    public void setNd(String nd) {
        this.nd = nd;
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
