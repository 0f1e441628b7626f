/*
 * Maps T_LAND_BYSL_TZS to an entity holding nothing but its String key.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 不予受理通知书，主键与项目 proid 相同。
 */
@Entity
@Table(name = "T_LAND_BYSL_TZS")
public class TlandByslTzs implements Serializable {
    /**
     * proid has no generator; the caller sets it before persisting.
     */
    @Id
    @Column
    private String proid;

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }
}
