/*
 * Maps each row of GY_GDXM_GDFA to a JPA entity for one supply plan, keyed by gdfaId and tied to
 * its contract through the plain String gyId.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The supply plan (供地方案) of a contract.
 */
@Entity
@Table(name = "GY_GDXM_GDFA")
public class GyGdxmGdfa implements Serializable {

    @Id
    @Column
    private String gdfaId;

    @Column
    private String gyId;

    public String getGdfaId() {
        return gdfaId;
    }

    public void setGdfaId(String gdfaId) {
        this.gdfaId = gdfaId;
    }

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }
}
