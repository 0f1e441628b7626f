/*
 * Mirrors GyJttdKz field for field but maps to GY_JTTD_KZ_ST. The accessors are enough to copy a
 * row from one table to the other.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Province (省厅) copy of GyJttdKz.
 */
@Entity
@Table(name = "GY_JTTD_KZ_ST")
public class GyJttdKzSt implements Serializable {
    @Id
    @Column
    private String jttdId;

    /**
     * No association or unique constraint is declared on gyId. JPA does not check that the project
     * exists, and it allows repeats.
     */
    @Column
    private String gyId;

    public String getJttdId() {
        return jttdId;
    }

    public void setJttdId(String jttdId) {
        this.jttdId = jttdId;
    }

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }
}
