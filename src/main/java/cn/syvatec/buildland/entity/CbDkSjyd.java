/*
 * Maps table CB_DK_SJYD to a JPA entity holding a key set by the caller, the plot key, two Double
 * areas and three string fields.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Design brief layer record of a reserve plot (cbId).
 */
@Entity
@Table(name = "CB_DK_SJYD")
public class CbDkSjyd implements Serializable {
    /**
     * No generator is declared, so the key must be set before persisting.
     */
    @Id
    @Column
    private String cbSjydId;

    /**
     * A plain string rather than a relation to CbDkInfo.
     */
    @Column
    private String cbId;

    /**
     * Both areas are nullable Double. Unboxing a null throws NullPointerException, and the class
     * does not check one area against the other.
     */
    @Column
    private Double sjydMj;

    @Column
    private Double sjydJzmj;

    /**
     * Held as a String, not a number. Numeric comparison needs parsing, and parsing throws
     * NumberFormatException on text that is not a number.
     */
    @Column
    private String sjydRjl;

    @Column
    private String sjydGhyt;

    /**
     * The last two strings take any text or null without checks.
     */
    @Column
    private String sjydQksm;

    public String getCbSjydId() {
        return cbSjydId;
    }

    public void setCbSjydId(String cbSjydId) {
        this.cbSjydId = cbSjydId;
    }

    public String getCbId() {
        return cbId;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }

    public Double getSjydMj() {
        return sjydMj;
    }

    public void setSjydMj(Double sjydMj) {
        this.sjydMj = sjydMj;
    }

    public Double getSjydJzmj() {
        return sjydJzmj;
    }

    public void setSjydJzmj(Double sjydJzmj) {
        this.sjydJzmj = sjydJzmj;
    }

    public String getSjydRjl() {
        return sjydRjl;
    }

    public void setSjydRjl(String sjydRjl) {
        this.sjydRjl = sjydRjl;
    }

    public String getSjydGhyt() {
        return sjydGhyt;
    }

    public void setSjydGhyt(String sjydGhyt) {
        this.sjydGhyt = sjydGhyt;
    }

    public String getSjydQksm() {
        return sjydQksm;
    }

    public void setSjydQksm(String sjydQksm) {
        this.sjydQksm = sjydQksm;
    }
}
