/*
 * Maps CB_NZJ_DK_HT_SJJK. Each row has a caller-assigned key, the text id of its CbNzjDkHt and an
 * Integer column sjjkQs.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Paid instalment of a farmland conversion contract (nzjDkHtId).
 */
@Entity
@Table(name = "CB_NZJ_DK_HT_SJJK")
public class CbNzjDkHtSjjk implements Serializable {
    @Id
    @Column
    private String htSjjkId;

    @Column
    private String nzjDkHtId;

    /**
     * Boxed Integer, so a row may hold null here; code that unboxes it to int throws
     * NullPointerException on such rows.
     */
    @Column
    private Integer sjjkQs;

    public String getHtSjjkId() {
        return htSjjkId;
    }

    public void setHtSjjkId(String htSjjkId) {
        this.htSjjkId = htSjjkId;
    }

    public String getNzjDkHtId() {
        return nzjDkHtId;
    }

    public void setNzjDkHtId(String nzjDkHtId) {
        this.nzjDkHtId = nzjDkHtId;
    }

    public Integer getSjjkQs() {
        return sjjkQs;
    }

    public void setSjjkQs(Integer sjjkQs) {
        this.sjjkQs = sjjkQs;
    }
}
