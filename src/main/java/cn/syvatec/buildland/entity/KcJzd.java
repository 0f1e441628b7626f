/*
 * Maps KC_JZD rows, each a numbered point with x and y values. A point is tied to its right by the
 * ckqId string rather than a mapped association.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Boundary point of a mining right (ckqId).
 */
@Entity
@Table(name = "KC_JZD")
public class KcJzd implements Serializable {
    /**
     * jzdId has no generator and must be assigned before persist.
     */
    @Id
    @Column
    private String jzdId;

    @Column
    private String ckqId;

    /**
     * xh is a boxed Integer, so it sorts numerically (2 before 10) and may be null.
     */
    @Column
    private Integer xh;

    @Column
    private String gdh;

    /**
     * BigDecimal keeps the coordinates as exact decimals: 0.1 plus 0.2 with add() gives 0.3, where
     * doubles give 0.30000000000000004. Scale and precision come from the column.
     */
    @Column
    private BigDecimal xCor;

    @Column
    private BigDecimal yCor;

    @Column
    private String ktbs;

    @Column
    private String xz;

    public String getJzdId() {
        return jzdId;
    }

    public void setJzdId(String jzdId) {
        this.jzdId = jzdId;
    }

    public String getCkqId() {
        return ckqId;
    }

    public void setCkqId(String ckqId) {
        this.ckqId = ckqId;
    }

    public Integer getXh() {
        return xh;
    }

    public void setXh(Integer xh) {
        this.xh = xh;
    }

    public String getGdh() {
        return gdh;
    }

    public void setGdh(String gdh) {
        this.gdh = gdh;
    }

    /**
     * The accessors are spelled getxCor and setxCor so that JavaBeans introspection derives the
     * property name xCor. The spelling getXCor would yield XCor instead.
     */
    public BigDecimal getxCor() {
        return xCor;
    }

    public void setxCor(BigDecimal xCor) {
        this.xCor = xCor;
    }

    public BigDecimal getyCor() {
        return yCor;
    }

    public void setyCor(BigDecimal yCor) {
        this.yCor = yCor;
    }

    public String getKtbs() {
        return ktbs;
    }

    public void setKtbs(String ktbs) {
        this.ktbs = ktbs;
    }

    public String getXz() {
        return xz;
    }

    public void setXz(String xz) {
        this.xz = xz;
    }
}
