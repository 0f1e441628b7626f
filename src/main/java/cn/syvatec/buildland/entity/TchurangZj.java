package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Older-model 出让 dates of a project, keyed by the project guid.
 */
@Entity
@Table(name = "T_CHURANG_ZJ")
public class TchurangZj implements Serializable, Cloneable {
    /**
     * The project guid, set by the caller because no generator is declared. A clone keeps it, so
     * give the copy a new id before saving it.
     */
    @Id
    @Column
    private String id;

    @Column
    private Date ydKgrq;//约定开工日期

    @Column
    private Date ydJgrq;//约定竣工日期

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getYdKgrq() {
        return ydKgrq;
    }

    public void setYdKgrq(Date ydKgrq) {
        this.ydKgrq = ydKgrq;
    }

    public Date getYdJgrq() {
        return ydJgrq;
    }

    public void setYdJgrq(Date ydJgrq) {
        this.ydJgrq = ydJgrq;
    }

    /**
     * Shallow copy, so that a row can be saved again under another key.
     */
    @Override
    public TchurangZj clone() {
        try {
            return (TchurangZj) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen while the class implements Cloneable. It is wrapped so that
            // callers of clone need not catch a checked exception.
            throw new IllegalStateException(e);
        }
    }
}
