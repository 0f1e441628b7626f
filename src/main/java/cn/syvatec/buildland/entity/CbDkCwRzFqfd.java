/*
 * Maps table CB_DK_CW_RZ_FQFD to a JPA entity holding a key set by the caller and the key of its
 * financing entry.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Fqfd row of a financing entry (cbCwrzId, see CbDkCwRz).
 */
@Entity
@Table(name = "CB_DK_CW_RZ_FQFD")
public class CbDkCwRzFqfd implements Serializable {

    /**
     * No generator is declared, so the key must be set before persisting.
     */
    @Id
    @Column
    private String rzFqfdId;

    /**
     * Stored as a plain string, so JPA neither checks it against CB_DK_CW_RZ nor cascades from it.
     */
    @Column
    private String cbCwrzId;

    public String getRzFqfdId() {
        return rzFqfdId;
    }

    public void setRzFqfdId(String rzFqfdId) {
        this.rzFqfdId = rzFqfdId;
    }

    public String getCbCwrzId() {
        return cbCwrzId;
    }

    public void setCbCwrzId(String cbCwrzId) {
        this.cbCwrzId = cbCwrzId;
    }
}
