/*
 * Maps each row of GY_GDXM_SCBPBWD to an scbp memo of a contract case.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Scbp memo (bwd) of a contract case (proid).
 */
@Entity
@Table(name = "GY_GDXM_SCBPBWD")
public class GyGdxmScbpbwd implements Serializable {

    @Id
    @Column
    private String bwdId;

    /**
     * This is not a key, so the mapping allows several memos per case.
     */
    @Column
    private String proid;

    public String getBwdId() {
        return bwdId;
    }

    public void setBwdId(String bwdId) {
        this.bwdId = bwdId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }
}
