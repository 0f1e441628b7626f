/*
 * Maps table CB_CL_JBRW to a JPA entity with a key set by the caller and the key of its plot.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Jbrw record of a demolition plot (cbClDkId).
 */
@Entity
@Table(name = "CB_CL_JBRW")
public class CbClJbrw implements Serializable {

    /**
     * No generator is declared, so callers must set this key before persisting.
     */
    @Id
    @Column
    private String jbrwId;

    /**
     * Only the plot key's value is stored. JPA does not check that CB_CL_DK holds it and does not
     * cascade from it.
     */
    @Column
    private String cbClDkId;

    public String getJbrwId() {
        return jbrwId;
    }

    public void setJbrwId(String jbrwId) {
        this.jbrwId = jbrwId;
    }

    public String getCbClDkId() {
        return cbClDkId;
    }

    public void setCbClDkId(String cbClDkId) {
        this.cbClDkId = cbClDkId;
    }
}
