/*
 * Maps FGK_TZLZB to a bean whose only column is its String key.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @description FGK_TZLZB 表实体，主键与项目 proid 相同
 */
@Entity
@Table(name = "FGK_TZLZB")
public class FgkTzlzb implements Serializable {
    /**
     * Set by the caller before saving; a repeated value breaks the primary key.
     */
    @Id
    @Column
    private String tzlzbId;

    public String getTzlzbId() {
        return tzlzbId;
    }

    public void setTzlzbId(String tzlzbId) {
        this.tzlzbId = tzlzbId;
    }
}
