/*
 * Maps table CB_DK_JD to a JPA entity with a key set by the caller, the plot key and a status
 * string.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stage of a reserve plot (cbId).
 */
@Entity
@Table(name = "CB_DK_JD")
public class CbDkJd implements Serializable {
    /**
     * No generator is declared, so the key must be assigned before persisting.
     */
    @Id
    @Column
    private String cbJdId;

    /**
     * A plain string, not a relation to CbDkInfo.
     */
    @Column
    private String cbId;

    /**
     * Free text with no value check, so any string or null is stored as given.
     */
    @Column
    private String jdZt;

    public String getCbJdId() {
        return cbJdId;
    }

    public void setCbJdId(String cbJdId) {
        this.cbJdId = cbJdId;
    }

    public String getCbId() {
        return cbId;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }

    public String getJdZt() {
        return jdZt;
    }

    public void setJdZt(String jdZt) {
        this.jdZt = jdZt;
    }
}
