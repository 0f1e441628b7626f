/*
 * JPA entity for table BL_PLOT_JFQR holding one confirmation record per jfqrId, with its project
 * id, sfjf value, a note and the confirming user, all as strings with plain accessors.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BL_PLOT_JFQR")
public class BlPlotJfqr implements Serializable {

    @Id
    @Column
    private String jfqrId;//id
    @Column
    private String proid;//项目id
    @Column
    private String sfjf;//是否缴费
    @Column
    private String bz;//备注
    @Column
    private String usersign;//确认人

    public String getJfqrId() {
        return jfqrId;
    }

    public void setJfqrId(String jfqrId) {
        this.jfqrId = jfqrId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getSfjf() {
        return sfjf;
    }

    /**
     * sfjf is a free String, so any text is stored; no fixed set of values is enforced here.
     */
    public void setSfjf(String sfjf) {
        this.sfjf = sfjf;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getUsersign() {
        return usersign;
    }

    public void setUsersign(String usersign) {
        this.usersign = usersign;
    }
}
