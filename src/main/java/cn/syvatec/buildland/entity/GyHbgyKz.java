/*
 * Maps GY_HBGY_KZ rows to a bean holding its own id and the gyId of the supply project. The gyId
 * is stored as a string, without a mapped association.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 划拨供应扩展 of a supply project.
 */
@Entity
@Table(name = "GY_HBGY_KZ")
public class GyHbgyKz implements Serializable {
    /**
     * No generator is declared, so each new row needs hbkzId set before it is persisted.
     */
    @Id
    @Column
    private String hbkzId;

    @Column
    private String gyId;

    public String getHbkzId() {
        return hbkzId;
    }

    public void setHbkzId(String hbkzId) {
        this.hbkzId = hbkzId;
    }

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }
}
