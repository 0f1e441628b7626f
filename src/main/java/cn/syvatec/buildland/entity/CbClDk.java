package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A demolition plot; its records under CbClGzjl, CbClHt and CbClJbrw hang on cbClDkId.
 */
@Entity
@Table(name = "CB_CL_DK")
public class CbClDk implements Serializable {

    /**
     * Assigned by the caller. Child records store this value as a plain string, so nothing
     * cascades on delete.
     */
    @Id
    @Column
    private String cbClDkId;

    public String getCbClDkId() {
        return cbClDkId;
    }

    public void setCbClDkId(String cbClDkId) {
        this.cbClDkId = cbClDkId;
    }
}
