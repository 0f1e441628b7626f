/*
 * Maps each row of GY_GDXM_SFBJ to the finish state of a case's workflow, with a wfState flag and
 * the wfDate stamp.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Whether the workflow of a case (proid) has finished, and when.
 */
@Entity
@Table(name = "GY_GDXM_SFBJ")
public class GyGdxmSfbj implements Serializable {

    /**
     * The surrogate key guid leaves proid unconstrained, so a case may have more than one row.
     */
    @Id
    @Column
    private String guid;

    @Column
    private String proid;

    /**
     * A Boolean, so null (not recorded) is distinct from false; compare with Boolean.TRUE.equals
     * rather than unboxing.
     */
    @Column
    private Boolean wfState;

    /**
     * Kept by reference like any Date field; nothing ties it to wfState being true.
     */
    @Column
    private Date wfDate;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public Boolean getWfState() {
        return wfState;
    }

    public void setWfState(Boolean wfState) {
        this.wfState = wfState;
    }

    public Date getWfDate() {
        return wfDate;
    }

    public void setWfDate(Date wfDate) {
        this.wfDate = wfDate;
    }
}
