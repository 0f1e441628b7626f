/*
 * Maps table CB_DK_CW_WLZJ to a JPA entity with a key set by the caller and the reserve plot key.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Wlzj finance entry of a reserve plot (cbId).
 */
@Entity
@Table(name = "CB_DK_CW_WLZJ")
public class CbDkCwWlzj implements Serializable {

    /**
     * No generator is declared, so the key must be set before persisting.
     */
    @Id
    @Column
    private String cbCwWlzjId;

    /**
     * A plain string rather than a relation to CbDkInfo, so JPA neither checks nor cascades it.
     */
    @Column
    private String cbId;

    public String getCbCwWlzjId() {
        return cbCwWlzjId;
    }

    public void setCbCwWlzjId(String cbCwWlzjId) {
        this.cbCwWlzjId = cbCwWlzjId;
    }

    public String getCbId() {
        return cbId;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }
}
