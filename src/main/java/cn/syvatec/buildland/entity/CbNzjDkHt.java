/*
 * Maps CB_NZJ_DK_HT: a contract row keyed by a caller-assigned id, pointing at its CbNzjDk by id,
 * with three date columns. CbNzjDkHtYdjk, CbNzjDkHtSjjk and CbNzjDkHtCjtzd rows point back at
 * nzjDkHtId.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Contract of a farmland conversion plot (nzjDkId).
 */
@Entity
@Table(name = "CB_NZJ_DK_HT")
public class CbNzjDkHt implements Serializable {
    @Id
    @Column
    private String nzjDkHtId;

    @Column
    private String nzjDkId;

    /**
     * The date getters return the stored Date object itself, and the setters keep the caller's
     * object. Mutating either one therefore changes this entity's state.
     */
    @Column
    private Date htKssj;

    @Column
    private Date htJzsj;

    @Column
    private Date htZjjzsj;

    public String getNzjDkHtId() {
        return nzjDkHtId;
    }

    public void setNzjDkHtId(String nzjDkHtId) {
        this.nzjDkHtId = nzjDkHtId;
    }

    public String getNzjDkId() {
        return nzjDkId;
    }

    public void setNzjDkId(String nzjDkId) {
        this.nzjDkId = nzjDkId;
    }

    public Date getHtKssj() {
        return htKssj;
    }

    public void setHtKssj(Date htKssj) {
        this.htKssj = htKssj;
    }

    public Date getHtJzsj() {
        return htJzsj;
    }

    public void setHtJzsj(Date htJzsj) {
        this.htJzsj = htJzsj;
    }

    public Date getHtZjjzsj() {
        return htZjjzsj;
    }

    public void setHtZjjzsj(Date htZjjzsj) {
        this.htZjjzsj = htZjjzsj;
    }
}
