/*
 * Maps table BL_ZJGG_JXQ_SSFA_FKQK to a JPA entity holding one record with a key set by the
 * caller, its parent's key, a document string and two areas.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 增减挂钩实施方案的复垦情况，按 ssfaId 挂在 BlZjggJxqSsfa 下。
 */
@Entity
@Table(name = "BL_ZJGG_JXQ_SSFA_FKQK")
public class BlZjggJxqSsfaFkqk implements Serializable {
    /**
     * Caller-assigned key. No generator is declared, so it must be set before persist.
     */
    @Id
    @Column
    private String qkId;
    /**
     * A plain string copy of the parent key. JPA does not check it against BL_ZJGG_JXQ_SSFA and
     * does not cascade from it.
     */
    @Column
    private String ssfaId;
    @Column
    private String ysdwWh;
    /**
     * Both areas are boxed Double and may be null. Unboxing one without a check throws
     * NullPointerException.
     */
    @Column
    private Double nydArea;
    @Column
    private Double qzgdArea;

    public String getQkId() {
        return qkId;
    }

    public void setQkId(String qkId) {
        this.qkId = qkId;
    }

    public String getSsfaId() {
        return ssfaId;
    }

    public void setSsfaId(String ssfaId) {
        this.ssfaId = ssfaId;
    }

    public String getYsdwWh() {
        return ysdwWh;
    }

    public void setYsdwWh(String ysdwWh) {
        this.ysdwWh = ysdwWh;
    }

    public Double getNydArea() {
        return nydArea;
    }

    public void setNydArea(Double nydArea) {
        this.nydArea = nydArea;
    }

    public Double getQzgdArea() {
        return qzgdArea;
    }

    public void setQzgdArea(Double qzgdArea) {
        this.qzgdArea = qzgdArea;
    }
}
