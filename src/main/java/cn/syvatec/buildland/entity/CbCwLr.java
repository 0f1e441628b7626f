/*
 * Maps table CB_CW_LR to a JPA entity holding a key set by the caller and the reserve plot key.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Finance entry (cw lr) of a reserve plot (cbId).
 */
@Entity
@Table(name = "CB_CW_LR")
public class CbCwLr implements Serializable {

    /**
     * No generator is declared, so the key must be set before persisting.
     */
    @Id
    @Column
    private String cbCwLrId;

    /**
     * A plain string rather than a relation to CbDkInfo. JPA neither checks nor cascades it.
     */
    @Column
    private String cbId;

    public String getCbCwLrId() {
        return cbCwLrId;
    }

    public void setCbCwLrId(String cbCwLrId) {
        this.cbCwLrId = cbCwLrId;
    }

    public String getCbId() {
        return cbId;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }
}
