package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The implementation route plan (实施路线图) of a land consolidation project, keyed by its proid.
 */
@Entity
@Table(name = "ZZ_PROJ_SCLXD")
public class ZzProjSclxd implements Serializable {

    /**
     * This id is the only mapped column, and no generator is declared, so it must be assigned
     * before persist.
     */
    @Id
    @Column
    private String sclxdId;

    public String getSclxdId() {
        return sclxdId;
    }

    public void setSclxdId(String sclxdId) {
        this.sclxdId = sclxdId;
    }
}
