/*
 * Holds one link per row, with both project ids as plain strings. No association or unique
 * constraint is declared, so JPA accepts several rows for the same tdsyqId or tddjId. It also does
 * not check that either project exists.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Links a use-right project (tdsyqId) to the land registration project (tddjId) started from it.
 */
@Entity
@Table(name = "GY_SYQ_TDDJ_REL")
public class GySyqTddjRel implements Serializable {
    /**
     * ttId is the row's own key, separate from both linked ids, and must be assigned before
     * persist.
     */
    @Id
    @Column
    private String ttId;

    @Column
    private String tddjId;

    @Column
    private String tdsyqId;

    public String getTtId() {
        return ttId;
    }

    public void setTtId(String ttId) {
        this.ttId = ttId;
    }

    public String getTddjId() {
        return tddjId;
    }

    public void setTddjId(String tddjId) {
        this.tddjId = tddjId;
    }

    public String getTdsyqId() {
        return tdsyqId;
    }

    public void setTdsyqId(String tdsyqId) {
        this.tdsyqId = tdsyqId;
    }
}
