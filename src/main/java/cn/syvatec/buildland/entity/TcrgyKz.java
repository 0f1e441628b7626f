/*
 * JPA entity for T_CRGY_KZ holding a caller-assigned crkzGuid, the owning project's gdGuid and
 * srr, plus a shallow clone. gdGuid is a plain string, not an association, so no join happens when
 * a row is loaded.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Older-model 出让供应扩展 of a Tgdxm project (gdGuid).
 */
@Entity
@Table(name = "T_CRGY_KZ")
public class TcrgyKz implements Serializable, Cloneable {
    @Id
    @Column
    private String crkzGuid;

    @Column
    private String gdGuid;

    @Column
    private String srr;//受让人

    public String getCrkzGuid() {
        return crkzGuid;
    }

    public void setCrkzGuid(String crkzGuid) {
        this.crkzGuid = crkzGuid;
    }

    public String getGdGuid() {
        return gdGuid;
    }

    public void setGdGuid(String gdGuid) {
        this.gdGuid = gdGuid;
    }

    public String getSrr() {
        return srr;
    }

    public void setSrr(String srr) {
        this.srr = srr;
    }

    /**
     * Shallow copy, so that a row can be saved again under another key.
     */
    @Override
    public TcrgyKz clone() {
        // All three fields are Strings, which are immutable, so the shallow copy shares nothing
        // that can change. It keeps the same crkzGuid until the caller sets a new one, so saving
        // it unchanged targets the original key.
        try {
            return (TcrgyKz) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen in practice, because the class implements Cloneable. Wrapping the
            // exception keeps clone() free of a checked exception.
            throw new IllegalStateException(e);
        }
    }
}
