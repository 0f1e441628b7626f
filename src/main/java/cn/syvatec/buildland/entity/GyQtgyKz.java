/*
 * Maps GY_QTGY_KZ rows: a caller-assigned id and the gyId of its supply project. The gyId is a
 * plain string column, not an association.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 其他国有供应扩展 of a supply project, keyed by its gyId.
 */
@Entity
@Table(name = "GY_QTGY_KZ")
public class GyQtgyKz implements Serializable {
    /**
     * qtgyId has no generator and must be assigned before persist.
     */
    @Id
    @Column
    private String qtgyId;

    @Column
    private String gyId;

    public String getQtgyId() {
        return qtgyId;
    }

    public void setQtgyId(String qtgyId) {
        this.qtgyId = qtgyId;
    }

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }
}
