/*
 * Maps table CB_CW_LRMXS to a JPA entity with a key set by the caller and the reserve plot key it
 * belongs to.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Finance entry details (lrmxs) of a reserve plot (cbId).
 */
@Entity
@Table(name = "CB_CW_LRMXS")
public class CbCwLrmxs implements Serializable {

    /**
     * The caller assigns this key before persist, because no generator is declared.
     */
    @Id
    @Column
    private String cbCwLrmxsId;

    /**
     * Stored as a plain string, not a relation to CbDkInfo, so JPA does not verify it or cascade
     * deletes from the plot.
     */
    @Column
    private String cbId;

    public String getCbCwLrmxsId() {
        return cbCwLrmxsId;
    }

    public void setCbCwLrmxsId(String cbCwLrmxsId) {
        this.cbCwLrmxsId = cbCwLrmxsId;
    }

    public String getCbId() {
        return cbId;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }
}
