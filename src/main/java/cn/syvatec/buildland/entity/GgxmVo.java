/*
 * Maps one row of table GGXM_VO to an entity keyed by stc_id, with two area figures held as
 * nullable Double values. The class stores what it is given; nothing here computes symj from zbmj
 * or keeps symj within zbmj.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 增减挂钩 (hooked) project whose spare area (symj) other projects draw on.
 */
@Entity
@Table(name = "GGXM_VO")
public class GgxmVo implements Serializable {
    @Id
    @Column
    private String stc_id;

    @Column
    private String xzqdm;

    @Column
    private String xzqmc;

    @Column
    private Double zbmj;//指标面积

    /**
     * Unboxing a null symj into a double throws NullPointerException.
     */
    @Column
    private Double symj;//剩余面积

    public String getStc_id() {
        return stc_id;
    }

    public void setStc_id(String stc_id) {
        this.stc_id = stc_id;
    }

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

    public Double getZbmj() {
        return zbmj;
    }

    public void setZbmj(Double zbmj) {
        this.zbmj = zbmj;
    }

    public Double getSymj() {
        return symj;
    }

    public void setSymj(Double symj) {
        this.symj = symj;
    }
}
