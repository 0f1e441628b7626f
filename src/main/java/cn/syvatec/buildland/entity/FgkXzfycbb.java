/*
 * Maps FGK_XZFYCBB to a bean whose only column is its String key.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @description FGK_XZFYCBB 表实体，主键与项目 proid 相同
 */
@Entity
@Table(name = "FGK_XZFYCBB")
public class FgkXzfycbb implements Serializable {
    /**
     * Set by the caller before saving; a repeated value breaks the primary key.
     */
    @Id
    @Column
    private String cbbId;

    public String getCbbId() {
        return cbbId;
    }

    public void setCbbId(String cbbId) {
        this.cbbId = cbbId;
    }
}
