/*
 * Maps GY_JTTD_KZ rows: a caller-assigned id plus the gyId of its supply project. The gyId is kept
 * as a bare string, so JPA loads no project with it.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 集体土地扩展 of a supply project, keyed by its gyId.
 */
@Entity
@Table(name = "GY_JTTD_KZ")
public class GyJttdKz implements Serializable {
    /**
     * jttdId has no generator, so it must be set before persist.
     */
    @Id
    @Column
    private String jttdId;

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
