/*
 * Maps table CB_DK_GHCB to a JPA entity holding a key set by the caller, the plot key and two
 * Double values.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Planned reserve layer record of a reserve plot (cbId); areas in square metres.
 */
@Entity
@Table(name = "CB_DK_GHCB")
public class CbDkGhcb implements Serializable {
    /**
     * No generator is declared, so the key must be assigned before persist.
     */
    @Id
    @Column
    private String cbGhId;

    /**
     * A plain string, not a relation to CbDkInfo.
     */
    @Column
    private String cbId;

    /**
     * Both values are nullable Double. The class does no conversion or range check, so a null or
     * negative value is stored as given, and unboxing a null throws NullPointerException.
     */
    @Column
    private Double ghcbDkmj;

    @Column
    private Double ghcbNydzb;

    public String getCbGhId() {
        return cbGhId;
    }

    public void setCbGhId(String cbGhId) {
        this.cbGhId = cbGhId;
    }

    public String getCbId() {
        return cbId;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }

    public Double getGhcbDkmj() {
        return ghcbDkmj;
    }

    public void setGhcbDkmj(Double ghcbDkmj) {
        this.ghcbDkmj = ghcbDkmj;
    }

    public Double getGhcbNydzb() {
        return ghcbNydzb;
    }

    public void setGhcbNydzb(Double ghcbNydzb) {
        this.ghcbNydzb = ghcbNydzb;
    }
}
