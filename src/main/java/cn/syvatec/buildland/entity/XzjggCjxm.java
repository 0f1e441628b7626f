/*
 * Maps one row of XZJGG_CJXM to a JPA entity with plain accessors. Its XzjggCjxmdk plots point
 * back to it through the cjxmId string rather than a mapped relation, so loading a project does
 * not load its plots.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 增减挂钩拆旧项目，从 Excel 导入。
 */
@Entity
@Table(name = "XZJGG_CJXM")
public class XzjggCjxm implements Serializable {
    /**
     * Primary key with no generator, set by the caller before saving; XzjggCjxmdk.cjxmId holds
     * this value.
     */
    @Id
    @Column
    private String cjxmId;
    @Column
    private String xmkbh;
    /**
     * The size and area columns are Double so a blank value stays null rather than 0. Sums over
     * them must skip nulls, because unboxing a null throws a NullPointerException.
     */
    @Column
    private Double jsgm;
    @Column
    private Date lxsj;
    @Column
    private String ysjg;
    @Column
    private String yswh;
    @Column
    private Double xzmjNyd;
    @Column
    private Double xzmjGd;
    /**
     * nd is a String, so comparing and sorting it is textual: "9" sorts after "10".
     */
    @Column
    private String nd;
    /**
     * xzqdm is plain text with no mapped relation.
     */
    @Column
    private String xzqdm;

    public String getCjxmId() {
        return cjxmId;
    }

    public void setCjxmId(String cjxmId) {
        this.cjxmId = cjxmId;
    }

    public String getXmkbh() {
        return xmkbh;
    }

    public void setXmkbh(String xmkbh) {
        this.xmkbh = xmkbh;
    }

    public Double getJsgm() {
        return jsgm;
    }

    public void setJsgm(Double jsgm) {
        this.jsgm = jsgm;
    }

    public Date getLxsj() {
        return lxsj;
    }

    public void setLxsj(Date lxsj) {
        this.lxsj = lxsj;
    }

    public String getYsjg() {
        return ysjg;
    }

    public void setYsjg(String ysjg) {
        this.ysjg = ysjg;
    }

    public String getYswh() {
        return yswh;
    }

    public void setYswh(String yswh) {
        this.yswh = yswh;
    }

    public Double getXzmjNyd() {
        return xzmjNyd;
    }

    public void setXzmjNyd(Double xzmjNyd) {
        this.xzmjNyd = xzmjNyd;
    }

    public Double getXzmjGd() {
        return xzmjGd;
    }

    public void setXzmjGd(Double xzmjGd) {
        this.xzmjGd = xzmjGd;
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
}
