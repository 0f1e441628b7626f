package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Report tail sheet of a reserve plot approval, keyed by the workflow proid.
 */
@Entity
@Table(name = "CB_BWD")
public class CbBwd implements Serializable {
    /**
     * Set to the workflow proid before saving. No generator is declared, so a second insert under
     * the same proid clashes.
     */
    @Id
    @Column
    private String bwdId;

    @Column
    private String xmmc;

    public String getBwdId() {
        return bwdId;
    }

    public void setBwdId(String bwdId) {
        this.bwdId = bwdId;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }
}
