/*
 * Maps CB_GYTDSYQ_SGHT to a two-column bean: a caller-assigned String key and a project id stored
 * as plain text, with no mapped association.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Use right purchase contract of a project (proid).
 */
@Entity
@Table(name = "CB_GYTDSYQ_SGHT")
public class CbGytdsyqSght implements Serializable {
    @Id
    @Column
    private String syqSghtId;

    /**
     * Several rows may share one proid, because nothing here makes it unique.
     */
    @Column
    private String proid;

    public String getSyqSghtId() {
        return syqSghtId;
    }

    public void setSyqSghtId(String syqSghtId) {
        this.syqSghtId = syqSghtId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }
}
