/*
 * Maps GY_GDXM_GPWJZZ with nothing but its key; per the class note that key is the case's proid,
 * so one case has at most one row.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A listing document set, keyed by its case's proid.
 */
@Entity
@Table(name = "GY_GDXM_GPWJZZ")
public class GyGdxmGpwjzz implements Serializable {

    @Id
    @Column
    private String gpwjzzId;

    public String getGpwjzzId() {
        return gpwjzzId;
    }

    public void setGpwjzzId(String gpwjzzId) {
        this.gpwjzzId = gpwjzzId;
    }
}
