/*
 * Maps each row of GY_GDXM_PZS_JBXX to the basic planning data of an approval, with a ghtjwh text
 * and a ghtjsj Date.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The basic planning data of a land use approval.
 */
@Entity
@Table(name = "GY_GDXM_PZS_JBXX")
public class GyGdxmPzsJbxx implements Serializable {

    /**
     * Keyed by the case's proId itself, so each case has at most one row, and saving a second
     * object with the same proId targets the same row.
     */
    @Id
    @Column
    private String proId;

    @Column
    private String ghtjwh;

    @Column
    private Date ghtjsj;

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getGhtjwh() {
        return ghtjwh;
    }

    public void setGhtjwh(String ghtjwh) {
        this.ghtjwh = ghtjwh;
    }

    public Date getGhtjsj() {
        return ghtjsj;
    }

    public void setGhtjsj(Date ghtjsj) {
        this.ghtjsj = ghtjsj;
    }
}
