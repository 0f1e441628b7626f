/*
 * Maps table CB_CL_TGZJL to a JPA entity that holds only a string key.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Work record of a demolition plot.
 */
@Entity
@Table(name = "CB_CL_TGZJL")
public class CbClTgzjl implements Serializable {
    /**
     * The caller assigns this key before persisting, since no generator is declared. Unlike
     * CbClGzjl, no plot key column is mapped here.
     */
    @Id
    @Column
    private String tgzjlId;

    public String getTgzjlId() {
        return tgzjlId;
    }

    public void setTgzjlId(String tgzjlId) {
        this.tgzjlId = tgzjlId;
    }
}
