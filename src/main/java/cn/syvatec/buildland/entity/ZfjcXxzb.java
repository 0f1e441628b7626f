package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @description ZFJC_XXZB 表实体
 */
@Entity
@Table(name = "ZFJC_XXZB")
public class ZfjcXxzb implements Serializable {
    /**
     * 主键
     */
    @Id
    @Column
    private String xxzbId;

    /**
     * zb, qs, bj and qf are free-text columns; the mapping puts no restriction on their values.
     */
    @Column
    private String zb;

    @Column
    private String qs;

    @Column
    private String bj;

    @Column
    private String qf;
    /**
     * 日期
     */
    @Column
    private Date rq;

    /**
     * Boxed Integer: null when unset, and unboxing it into an int throws.
     */
    @Column
    private Integer ys;

    @Column
    private String xgxz;

    /**
     * Setter method for property xxzbId
     *
     * @param xxzbId value to be assigned to property xxzbId
     */
    public void setXxzbId(String xxzbId) {
        this.xxzbId = xxzbId;
    }

    /**
     * Read property xxzbId
     *
     * @return property value of xxzbId
     */
    public String getXxzbId() {
        return xxzbId;
    }

    /**
     * Setter method for property zb
     *
     * @param zb value to be assigned to property zb
     */
    public void setZb(String zb) {
        this.zb = zb;
    }

    /**
     * Read property zb
     *
     * @return property value of zb
     */
    public String getZb() {
        return zb;
    }

    /**
     * Setter method for property qs
     *
     * @param qs value to be assigned to property qs
     */
    public void setQs(String qs) {
        this.qs = qs;
    }

    /**
     * Read property qs
     *
     * @return property value of qs
     */
    public String getQs() {
        return qs;
    }

    /**
     * Setter method for property bj
     *
     * @param bj value to be assigned to property bj
     */
    public void setBj(String bj) {
        this.bj = bj;
    }

    /**
     * Read property bj
     *
     * @return property value of bj
     */
    public String getBj() {
        return bj;
    }

    /**
     * Setter method for property qf
     *
     * @param qf value to be assigned to property qf
     */
    public void setQf(String qf) {
        this.qf = qf;
    }

    /**
     * Read property qf
     *
     * @return property value of qf
     */
    public String getQf() {
        return qf;
    }

    /**
     * Setter method for property rq
     *
     * @param rq value to be assigned to property rq
     */
    public void setRq(Date rq) {
        this.rq = rq;
    }

    /**
     * Read property rq
     *
     * @return property value of rq
     */
    public Date getRq() {
        return rq;
    }

    /**
     * Setter method for property ys
     *
     * @param ys value to be assigned to property ys
     */
    public void setYs(Integer ys) {
        this.ys = ys;
    }

    /**
     * Read property ys
     *
     * @return property value of ys
     */
    public Integer getYs() {
        return ys;
    }

    /**
     * Setter method for property xgxz
     *
     * @param xgxz value to be assigned to property xgxz
     */
    public void setXgxz(String xgxz) {
        this.xgxz = xgxz;
    }

    /**
     * Read property xgxz
     *
     * @return property value of xgxz
     */
    public String getXgxz() {
        return xgxz;
    }
}
