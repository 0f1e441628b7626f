/*
 * Maps GY_SYQ_LSYTBG_SPB rows: an assigned string id plus three text fields. No link to any other
 * entity is declared.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 临时用途变更审批表.
 */
@Entity
@Table(name = "GY_SYQ_LSYTBG_SPB")
public class GySyqLsytbgSpb implements Serializable {
    /**
     * No id generator is declared, so lsytbgId must be assigned before persist.
     */
    @Id
    @Column
    private String lsytbgId;

    @Column
    private String tdsyqr;//土地使用权人

    @Column
    private String tdzh;//土地证号

    /**
     * tdzh and zdh are text, so their exact characters survive: "0012" stays "0012" instead of
     * becoming 12.
     */
    @Column
    private String zdh;//宗地号

    public String getLsytbgId() {
        return lsytbgId;
    }

    public void setLsytbgId(String lsytbgId) {
        this.lsytbgId = lsytbgId;
    }

    public String getTdsyqr() {
        return tdsyqr;
    }

    public void setTdsyqr(String tdsyqr) {
        this.tdsyqr = tdsyqr;
    }

    public String getTdzh() {
        return tdzh;
    }

    public void setTdzh(String tdzh) {
        this.tdzh = tdzh;
    }

    public String getZdh() {
        return zdh;
    }

    public void setZdh(String zdh) {
        this.zdh = zdh;
    }
}
