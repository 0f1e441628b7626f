package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The notice (通知书) of a DTSH workflow, keyed by the workflow proid; deleteWorkFlowDtsh removes it
 * with the workflow.
 */
@Entity
@Table(name = "DTSH_TZS")
public class DtshTzs implements Serializable {

    /**
     * proid is the key, so a workflow has at most one notice.
     */
    @Id
    @Column
    private String proid;

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }
}
