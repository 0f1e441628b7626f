/*
 * Maps CB_NZJ_DK with a caller-assigned key and a single text pointer to a contract row.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Farmland conversion plot; curHtId is its current contract, "0" when it has none.
 */
@Entity
@Table(name = "CB_NZJ_DK")
public class CbNzjDk implements Serializable {
    @Id
    @Column
    private String nzjDkId;

    /**
     * Stored as text, not as an association, so null and any marker value are separate states that
     * readers must test for themselves.
     */
    @Column
    private String curHtId;

    public String getNzjDkId() {
        return nzjDkId;
    }

    public void setNzjDkId(String nzjDkId) {
        this.nzjDkId = nzjDkId;
    }

    public String getCurHtId() {
        return curHtId;
    }

    public void setCurHtId(String curHtId) {
        this.curHtId = curHtId;
    }
}
