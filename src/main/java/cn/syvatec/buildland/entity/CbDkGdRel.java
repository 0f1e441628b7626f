/*
 * Maps table CB_DK_GD_REL to a JPA entity that stores each link as one row holding its own key and
 * two plain string keys.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Links a reserve plot (cbId) to a land supply project (gyId).
 */
@Entity
@Table(name = "CB_DK_GD_REL")
public class CbDkGdRel implements Serializable {
    /**
     * A separate key set by the caller, with no generator. Nothing in this mapping stops the same
     * cbId and gyId pair from being stored twice under different ids.
     */
    @Id
    @Column
    private String id;

    /**
     * Neither key is a mapped relation, so JPA does not check that the records they name exist.
     */
    @Column
    private String cbId;

    @Column
    private String gyId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCbId() {
        return cbId;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }
}
