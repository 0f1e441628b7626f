/*
 * Maps table GGTLT's key as the only column of this entity, the String ltid, which must be
 * assigned before persist because nothing generates it.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Forum post.
 */
@Entity
@Table(name = "GTLT")
public class Gtlt implements Serializable {
    @Id
    @Column
    private String ltid;

    public String getLtid() {
        return ltid;
    }

    public void setLtid(String ltid) {
        this.ltid = ltid;
    }
}
