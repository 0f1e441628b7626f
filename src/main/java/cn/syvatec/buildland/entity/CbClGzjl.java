/*
 * Maps table CB_CL_GZJL to a JPA entity with a key set by the caller and the key of the plot it
 * belongs to.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Work record of a demolition plot (cbClDkId).
 */
@Entity
@Table(name = "CB_CL_GZJL")
public class CbClGzjl implements Serializable {

    /**
     * No generator is declared, so the key must be set before persisting.
     */
    @Id
    @Column
    private String gzjlId;

    /**
     * A plain string column, not a relation. JPA neither checks it against CB_CL_DK nor cascades
     * from it.
     */
    @Column
    private String cbClDkId;

    public String getGzjlId() {
        return gzjlId;
    }

    public void setGzjlId(String gzjlId) {
        this.gzjlId = gzjlId;
    }

    public String getCbClDkId() {
        return cbClDkId;
    }

    public void setCbClDkId(String cbClDkId) {
        this.cbClDkId = cbClDkId;
    }
}
