/*
 * JPA entity for table BL_PLOT_REMOVE recording a removal for a project, with its reason, date and
 * user, keyed by a prId that the caller must assign.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BL_PLOT_REMOVE")
public class BlPlotRemove implements Serializable {
    @Id
    @Column
    private String prId;
    @Column
    private String proId;
    @Column
    private String removeReason;
    @Column
    private Date removeDate;
    /**
     * Stored as a plain string; no link to a user record is declared.
     */
    @Column
    private String removeUser;

    public void setPrId(String value) {
        this.prId = value;
    }

    public String getPrId() {
        return this.prId;
    }

    public void setProId(String value) {
        this.proId = value;
    }

    public String getProId() {
        return this.proId;
    }

    public void setRemoveReason(String value) {
        this.removeReason = value;
    }

    public String getRemoveReason() {
        return this.removeReason;
    }

    /**
     * The given Date object is kept by reference, so mutating it afterwards also changes this
     * entity's removal date.
     */
    public void setRemoveDate(Date value) {
        this.removeDate = value;
    }

    public Date getRemoveDate() {
        return this.removeDate;
    }

    public void setRemoveUser(String value) {
        this.removeUser = value;
    }

    public String getRemoveUser() {
        return this.removeUser;
    }
}
