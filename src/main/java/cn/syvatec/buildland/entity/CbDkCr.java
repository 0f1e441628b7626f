/*
 * Maps table CB_DK_CR to a JPA entity with a key set by the caller and the reserve plot key.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Transfer (cr) entry of a reserve plot (cbId).
 */
@Entity
@Table(name = "CB_DK_CR")
public class CbDkCr implements Serializable {

    /**
     * No generator is declared, so the key must be assigned before persist.
     */
    @Id
    @Column
    private String cbCrId;

    /**
     * Held as a plain string. JPA does not check it against CbDkInfo or cascade from it.
     */
    @Column
    private String cbId;

    public String getCbCrId() {
        return cbCrId;
    }

    public void setCbCrId(String cbCrId) {
        this.cbCrId = cbCrId;
    }

    public String getCbId() {
        return cbId;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }
}
