/*
 * A JPA entity whose key is nhxxqkId while nhBh is an ordinary column. Finding a household by
 * number is therefore a query, such as BaseDao.get with a condition on nhBh, not a find by id.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 农户信息情况，按农户编号 nhBh 查找。
 */
@Entity
@Table(name = "BL_NHXXQK")
public class BlNhxxqk implements Serializable {
    @Id
    @Column
    private String nhxxqkId;
    /**
     * Nothing here makes nhBh unique, and BaseDao.getSingleResult throws NonUniqueResultException
     * if two rows share a number.
     */
    @Column
    private String nhBh;

    public String getNhxxqkId() {
        return nhxxqkId;
    }

    public void setNhxxqkId(String nhxxqkId) {
        this.nhxxqkId = nhxxqkId;
    }

    public String getNhBh() {
        return nhBh;
    }

    public void setNhBh(String nhBh) {
        this.nhBh = nhBh;
    }
}
