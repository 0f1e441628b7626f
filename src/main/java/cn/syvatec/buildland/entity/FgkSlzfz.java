/*
 * Maps FGK_SLZFZ to a bean whose only column is its String key.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @description FGK_SLZFZ 表实体，主键与项目 proid 相同
 */
@Entity
@Table(name = "FGK_SLZFZ")
public class FgkSlzfz implements Serializable {
    /**
     * Set by the caller before saving; a repeated value breaks the primary key.
     */
    @Id
    @Column
    private String lclzbId;

    public String getLclzbId() {
        return lclzbId;
    }

    public void setLclzbId(String lclzbId) {
        this.lclzbId = lclzbId;
    }
}
