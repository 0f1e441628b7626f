/*
 * Maps one ZZ_PROJ row per project under the string key jbxxSec. ZzProjLx and ZzProjYs refer back
 * to it only by holding the same jbxxSec value.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A land consolidation project (土地整治项目基本信息), keyed by the workflow proid (jbxxSec).
 */
@Entity
@Table(name = "ZZ_PROJ")
public class ZzProj implements Serializable {

    /**
     * No generator is declared, so the caller must set jbxxSec before persisting. JPA reads and
     * writes the fields directly because the annotations sit on them.
     */
    @Id
    @Column
    private String jbxxSec;

    @Column
    private String jbxxXmmc;

    @Column
    private String jbxxXmlx;

    public String getJbxxSec() {
        return jbxxSec;
    }

    public void setJbxxSec(String jbxxSec) {
        this.jbxxSec = jbxxSec;
    }

    public String getJbxxXmmc() {
        return jbxxXmmc;
    }

    public void setJbxxXmmc(String jbxxXmmc) {
        this.jbxxXmmc = jbxxXmmc;
    }

    public String getJbxxXmlx() {
        return jbxxXmlx;
    }

    public void setJbxxXmlx(String jbxxXmlx) {
        this.jbxxXmlx = jbxxXmlx;
    }
}
