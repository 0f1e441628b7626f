/*
 * Maps table CB_DK_NDJH to a JPA entity with a key set by the caller and the reserve plot key.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Annual plan (ndjh) entry of a reserve plot (cbId).
 */
@Entity
@Table(name = "CB_DK_NDJH")
public class CbDkNdjh implements Serializable {

    /**
     * No generator is declared, so the key must be set before persist.
     */
    @Id
    @Column
    private String cbNdjhId;

    /**
     * Held as a plain string. JPA neither checks it against CbDkInfo nor cascades from it.
     */
    @Column
    private String cbId;

    public String getCbNdjhId() {
        return cbNdjhId;
    }

    public void setCbNdjhId(String cbNdjhId) {
        this.cbNdjhId = cbNdjhId;
    }

    public String getCbId() {
        return cbId;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }
}
