/*
 * Maps CB_NZJ_DK_HT_CJTZD to a bean with a caller-assigned key and the text id of the CbNzjDkHt it
 * hangs from.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Cjtzd notice of a farmland conversion contract (nzjDkHtId).
 */
@Entity
@Table(name = "CB_NZJ_DK_HT_CJTZD")
public class CbNzjDkHtCjtzd implements Serializable {

    @Id
    @Column
    private String htCjtzdId;

    /**
     * No association or uniqueness is mapped, so a contract may have zero, one or several of these
     * rows.
     */
    @Column
    private String nzjDkHtId;

    public String getHtCjtzdId() {
        return htCjtzdId;
    }

    public void setHtCjtzdId(String htCjtzdId) {
        this.htCjtzdId = htCjtzdId;
    }

    public String getNzjDkHtId() {
        return nzjDkHtId;
    }

    public void setNzjDkHtId(String nzjDkHtId) {
        this.nzjDkHtId = nzjDkHtId;
    }
}
