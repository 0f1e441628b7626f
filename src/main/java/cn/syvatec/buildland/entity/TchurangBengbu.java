/*
 * JPA entity for T_CHURANG_BENGBU that maps a single column, the caller-assigned key id, so
 * loading it yields nothing but that id.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Older-model 出让 extension row, keyed by the project guid.
 */
@Entity
@Table(name = "T_CHURANG_BENGBU")
public class TchurangBengbu implements Serializable {
    @Id
    @Column
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
