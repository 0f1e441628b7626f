/*
 * Maps table CB_DK_CW to a JPA entity holding a key set by the caller and the reserve plot key.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Finance (cw) entry of a reserve plot (cbId).
 */
@Entity
@Table(name = "CB_DK_CW")
public class CbDkCw implements Serializable {

    /**
     * No generator is declared, so the key must be set before persisting.
     */
    @Id
    @Column
    private String cbCwId;

    /**
     * A plain string, not a relation to CbDkInfo. JPA neither verifies nor cascades it.
     */
    @Column
    private String cbId;

    public String getCbCwId() {
        return cbCwId;
    }

    public void setCbCwId(String cbCwId) {
        this.cbCwId = cbCwId;
    }

    public String getCbId() {
        return cbId;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }
}
