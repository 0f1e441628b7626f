/*
 * Maps CB_SCQK to a bean keyed by a caller-assigned id and linked by text to a project, with a
 * type code, an Integer flag and a text name.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Purchase and reserve situation of a project (proid); scqkType is "DK" or "XM", sfbx is 1
 * once a workflow is started for it.
 */
@Entity
@Table(name = "CB_SCQK")
public class CbScqk implements Serializable {
    @Id
    @Column
    private String scqkId;

    @Column
    private String proid;

    /**
     * The column accepts any string; the class does not restrict it to particular values.
     */
    @Column
    private String scqkType;

    /**
     * Boxed Integer, so null, 0 and 1 are three distinct states. A test such as sfbx == 1 unboxes
     * the value and throws NullPointerException when it is null.
     */
    @Column
    private Integer sfbx;

    @Column
    private String bscdwmc;

    public String getScqkId() {
        return scqkId;
    }

    public void setScqkId(String scqkId) {
        this.scqkId = scqkId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getScqkType() {
        return scqkType;
    }

    public void setScqkType(String scqkType) {
        this.scqkType = scqkType;
    }

    public Integer getSfbx() {
        return sfbx;
    }

    public void setSfbx(Integer sfbx) {
        this.sfbx = sfbx;
    }

    public String getBscdwmc() {
        return bscdwmc;
    }

    public void setBscdwmc(String bscdwmc) {
        this.bscdwmc = bscdwmc;
    }
}
