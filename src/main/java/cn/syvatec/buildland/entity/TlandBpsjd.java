/*
 * Maps T_LAND_BPSJD rows to an entity whose String key proid and two String columns, csghyt and
 * sqdw, are exposed through plain accessors.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 报批收件单，主键与项目 proid 相同。
 */
@Entity
@Table(name = "T_LAND_BPSJD")
public class TlandBpsjd implements Serializable {
    /**
     * Without a generator, proid must be assigned by the caller before persist.
     */
    @Id
    @Column
    private String proid;
    @Column
    private String csghyt;
    @Column
    private String sqdw;

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getCsghyt() {
        return csghyt;
    }

    public void setCsghyt(String csghyt) {
        this.csghyt = csghyt;
    }

    public String getSqdw() {
        return sqdw;
    }

    public void setSqdw(String sqdw) {
        this.sqdw = sqdw;
    }
}
