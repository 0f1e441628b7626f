/*
 * Maps T_LAND_BQBZ_TZS to an entity holding nothing but its String key.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 补齐补正通知书，主键与项目 proid 相同。
 */
@Entity
@Table(name = "T_LAND_BQBZ_TZS")
public class TlandBqbzTzs implements Serializable {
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
