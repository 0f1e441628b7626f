/*
 * Maps each row of GY_GDXM_ST to the province's copy of a contract, stored apart from the local
 * GyGdxm. GyGdxmStRel links the two by pairing a local gyId with this gyId. The copy carries its
 * own proid, gdGuid, bh, gyFs and tdYt.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A contract as the province's system sent it (T_GDXM), kept apart from the local GyGdxm.
 */
@Entity
@Table(name = "GY_GDXM_ST")
public class GyGdxmSt implements Serializable {

    /**
     * This key is the province's id for the contract, and GyGdxmStRel.gyIdSt refers to it, not to
     * a local gyId.
     */
    @Id
    @Column
    private String gyId;

    /**
     * A plain String and not the key, so it may repeat across rows.
     */
    @Column
    private String proid;

    @Column
    private String gdGuid;

    @Column
    private String bh;

    @Column
    private String gyFs;

    @Column
    private String tdYt;

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getGdGuid() {
        return gdGuid;
    }

    public void setGdGuid(String gdGuid) {
        this.gdGuid = gdGuid;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getGyFs() {
        return gyFs;
    }

    public void setGyFs(String gyFs) {
        this.gyFs = gyFs;
    }

    public String getTdYt() {
        return tdYt;
    }

    public void setTdYt(String tdYt) {
        this.tdYt = tdYt;
    }
}
