/*
 * Maps table CB_CL_TZJBGZ to a JPA entity that holds only a string key.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Brief work report of a demolition plot.
 */
@Entity
@Table(name = "CB_CL_TZJBGZ")
public class CbClTzjbgz implements Serializable {
    /**
     * No generator is declared, so the key must be set before persist. No plot key column is
     * mapped on this class.
     */
    @Id
    @Column
    private String jbgzId;

    public String getJbgzId() {
        return jbgzId;
    }

    public void setJbgzId(String jbgzId) {
        this.jbgzId = jbgzId;
    }
}
