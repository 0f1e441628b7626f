/*
 * Maps table CB_CL_HT to a JPA entity holding a key set by the caller and the owning plot's key.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Contract (ht) of a demolition plot (cbClDkId).
 */
@Entity
@Table(name = "CB_CL_HT")
public class CbClHt implements Serializable {

    /**
     * No generator is declared, so the key must be assigned before persist.
     */
    @Id
    @Column
    private String htId;

    /**
     * Held as a plain string. JPA does not verify it against CB_CL_DK or cascade from it.
     */
    @Column
    private String cbClDkId;

    public String getHtId() {
        return htId;
    }

    public void setHtId(String htId) {
        this.htId = htId;
    }

    public String getCbClDkId() {
        return cbClDkId;
    }

    public void setCbClDkId(String cbClDkId) {
        this.cbClDkId = cbClDkId;
    }
}
