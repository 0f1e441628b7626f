/*
 * Maps table CB_DK_CW_RZ_FQHD to a JPA entity holding a key set by the caller and the key of its
 * financing entry.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Fqhd row of a financing entry (cbCwrzId, see CbDkCwRz).
 */
@Entity
@Table(name = "CB_DK_CW_RZ_FQHD")
public class CbDkCwRzFqhd implements Serializable {

    /**
     * The caller must assign this key before persist, because no generator is declared.
     */
    @Id
    @Column
    private String rzFqhdId;

    /**
     * A plain string copy of the financing entry key. JPA does not verify it or cascade from it.
     */
    @Column
    private String cbCwrzId;

    public String getRzFqhdId() {
        return rzFqhdId;
    }

    public void setRzFqhdId(String rzFqhdId) {
        this.rzFqhdId = rzFqhdId;
    }

    public String getCbCwrzId() {
        return cbCwrzId;
    }

    public void setCbCwrzId(String cbCwrzId) {
        this.cbCwrzId = cbCwrzId;
    }
}
