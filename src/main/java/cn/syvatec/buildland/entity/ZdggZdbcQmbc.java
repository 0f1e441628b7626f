/*
 * JPA entity for table ZDGG_ZDBC_QMBC, keyed by qmbcId, with proid and rfsId held as plain strings
 * rather than mapped associations. Its seven amount fields are BigDecimal and are passed through
 * unchanged by plain accessors.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @Description ZDGG_ZDBC_QMBC 表实体
 */
@Entity
@Table(name = "ZDGG_ZDBC_QMBC")
public class ZdggZdbcQmbc implements Serializable {
    @Column
    private String rfsId;

    /**
     * The amounts are exact decimals; compare them with compareTo, since BigDecimal.equals also
     * compares scale (1.0 and 1.00 are not equal).
     */
    @Column
    private BigDecimal ybgd;

    @Column
    private BigDecimal cd;

    @Column
    private BigDecimal yd;

    @Column
    private BigDecimal ld;

    @Column
    private BigDecimal mcd;

    @Column
    private BigDecimal ktsm;

    @Column
    private BigDecimal yzsm;
    /**
     * 项目Id
     */
    @Column
    private String proid;
    /**
     * 主键
     */
    @Id
    @Column
    private String qmbcId;

    public String getRfsId() {
        return rfsId;
    }

    public void setRfsId(String rfsId) {
        this.rfsId = rfsId;
    }

    public BigDecimal getYbgd() {
        return ybgd;
    }

    public void setYbgd(BigDecimal ybgd) {
        this.ybgd = ybgd;
    }

    public BigDecimal getCd() {
        return cd;
    }

    public void setCd(BigDecimal cd) {
        this.cd = cd;
    }

    public BigDecimal getYd() {
        return yd;
    }

    public void setYd(BigDecimal yd) {
        this.yd = yd;
    }

    public BigDecimal getLd() {
        return ld;
    }

    public void setLd(BigDecimal ld) {
        this.ld = ld;
    }

    public BigDecimal getMcd() {
        return mcd;
    }

    public void setMcd(BigDecimal mcd) {
        this.mcd = mcd;
    }

    public BigDecimal getKtsm() {
        return ktsm;
    }

    public void setKtsm(BigDecimal ktsm) {
        this.ktsm = ktsm;
    }

    public BigDecimal getYzsm() {
        return yzsm;
    }

    public void setYzsm(BigDecimal yzsm) {
        this.yzsm = yzsm;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    /**
     * The key is declared on the last field and has no generation strategy, so callers must set it
     * before persisting.
     */
    public String getQmbcId() {
        return qmbcId;
    }

    public void setQmbcId(String qmbcId) {
        this.qmbcId = qmbcId;
    }
}
