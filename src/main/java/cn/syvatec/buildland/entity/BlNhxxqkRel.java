/*
 * A JPA entity that maps only the key. Through it a row can be found, saved or removed by relId,
 * and persisting one sets no other column.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 农户信息情况的关联记录。
 */
@Entity
@Table(name = "BL_NHXXQK_REL")
public class BlNhxxqkRel implements Serializable {
    @Id
    @Column
    private String relId;

    public String getRelId() {
        return relId;
    }

    public void setRelId(String relId) {
        this.relId = relId;
    }
}
