/*
 * Maps one row of WPJDXX_XZQ to a JPA entity keyed by the region code, so each code appears at
 * most once.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A region of the satellite-image check; xzjb is its level (2 = county).
 */
@Entity
@Table(name = "WPJDXX_XZQ")
public class WpjdxxXzq implements Serializable {

    @Id
    @Column
    private String xzqdm;

    @Column
    private String xzqmc;

    /**
     * An Integer that may be null; when testing for a level, compare with equals or intValue
     * rather than ==.
     */
    @Column
    private Integer xzjb;

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getXzqmc() {
        return xzqmc;
    }

    public void setXzqmc(String xzqmc) {
        this.xzqmc = xzqmc;
    }

    public Integer getXzjb() {
        return xzjb;
    }

    public void setXzjb(Integer xzjb) {
        this.xzjb = xzjb;
    }
}
