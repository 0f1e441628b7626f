/*
 * Maps CB_NZJ_DK_GZJL. Each row carries its own caller-assigned key and the key of the CbNzjDk it
 * belongs to, so one plot can have many rows.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Work record of a farmland conversion plot (nzjDkId).
 */
@Entity
@Table(name = "CB_NZJ_DK_GZJL")
public class CbNzjDkGzjl implements Serializable {

    @Id
    @Column
    private String nzjDkGzjlId;

    /**
     * Holds a CbNzjDk id as text, so deleting that plot does not cascade here through the mapping.
     */
    @Column
    private String nzjDkId;

    public String getNzjDkGzjlId() {
        return nzjDkGzjlId;
    }

    public void setNzjDkGzjlId(String nzjDkGzjlId) {
        this.nzjDkGzjlId = nzjDkGzjlId;
    }

    public String getNzjDkId() {
        return nzjDkId;
    }

    public void setNzjDkId(String nzjDkId) {
        this.nzjDkId = nzjDkId;
    }
}
