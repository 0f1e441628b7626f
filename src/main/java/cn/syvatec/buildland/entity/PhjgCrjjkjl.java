/*
 * JPA entity for table PHJG_CRJJKJL, holding one payment record per row: its key, the gyId it
 * belongs to, the instalment label qs and the amount yjJe.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Land price payment record of a land supply project (gyId); qs is the instalment number.
 */
@Entity
@Table(name = "PHJG_CRJJKJL")
public class PhjgCrjjkjl implements Serializable {
    @Id
    @Column
    private String crjjkjlId;

    @Column
    private String gyId;

    /**
     * qs is a String, so instalments sort as text: "10" comes before "2" unless the query converts
     * it to a number.
     */
    @Column
    private String qs;

    @Column
    private Double yjJe;

    public String getCrjjkjlId() {
        return crjjkjlId;
    }

    public void setCrjjkjlId(String crjjkjlId) {
        this.crjjkjlId = crjjkjlId;
    }

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }

    public String getQs() {
        return qs;
    }

    public void setQs(String qs) {
        this.qs = qs;
    }

    public Double getYjJe() {
        return yjJe;
    }

    public void setYjJe(Double yjJe) {
        this.yjJe = yjJe;
    }
}
