/*
 * Maps CB_TDSGHT to a bean with a caller-assigned key, the text id of its project and a free-text
 * sgf column.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Land purchase contract of a project (proid).
 */
@Entity
@Table(name = "CB_TDSGHT")
public class CbTdsght implements Serializable {
    @Id
    @Column
    private String sghtId;

    /**
     * Plain string link. One project can own several of these rows, since nothing makes proid
     * unique.
     */
    @Column
    private String proid;

    @Column
    private String sgf;

    public String getSghtId() {
        return sghtId;
    }

    public void setSghtId(String sghtId) {
        this.sghtId = sghtId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getSgf() {
        return sgf;
    }

    public void setSgf(String sgf) {
        this.sgf = sgf;
    }
}
