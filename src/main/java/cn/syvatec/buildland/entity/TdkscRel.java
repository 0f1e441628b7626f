package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 地块收储 relation row, deleted from the storage ledger.
 */
@Entity
@Table(name = "T_DKSC_REL")
public class TdkscRel implements Serializable {
    /**
     * Key of the relation row. No generator is declared, so it must be set before it is persisted.
     */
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
