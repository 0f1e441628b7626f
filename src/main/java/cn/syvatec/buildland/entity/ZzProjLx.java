/*
 * Maps a ZZ_PROJ_LX row keyed by the caller-assigned lxSec and tied to its ZzProj through the
 * jbxxSec string.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The approval (立项) record of the land consolidation project jbxxSec.
 */
@Entity
@Table(name = "ZZ_PROJ_LX")
public class ZzProjLx implements Serializable {

    @Id
    @Column
    private String lxSec;

    /**
     * A plain column, not a JPA relation, so loading this record does not load the project and JPA
     * checks no link.
     */
    @Column
    private String jbxxSec;

    public String getLxSec() {
        return lxSec;
    }

    public void setLxSec(String lxSec) {
        this.lxSec = lxSec;
    }

    public String getJbxxSec() {
        return jbxxSec;
    }

    public void setJbxxSec(String jbxxSec) {
        this.jbxxSec = jbxxSec;
    }
}
