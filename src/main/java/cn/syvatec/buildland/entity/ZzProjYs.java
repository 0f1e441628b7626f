/*
 * Maps a ZZ_PROJ_YS row keyed by the caller-assigned ysSec; it reaches its ZzProj only through the
 * copied jbxxSec string.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The acceptance (验收) record of the land consolidation project jbxxSec; ysYsdw is the
 * accepting unit.
 */
@Entity
@Table(name = "ZZ_PROJ_YS")
public class ZzProjYs implements Serializable {

    @Id
    @Column
    private String ysSec;

    /**
     * No relation or unique constraint is mapped, so several acceptance rows may carry the same
     * jbxxSec, and nothing here rejects a value that names no project.
     */
    @Column
    private String jbxxSec;

    @Column
    private String ysYsdw;

    public String getYsSec() {
        return ysSec;
    }

    public void setYsSec(String ysSec) {
        this.ysSec = ysSec;
    }

    public String getJbxxSec() {
        return jbxxSec;
    }

    public void setJbxxSec(String jbxxSec) {
        this.jbxxSec = jbxxSec;
    }

    public String getYsYsdw() {
        return ysYsdw;
    }

    public void setYsYsdw(String ysYsdw) {
        this.ysYsdw = ysYsdw;
    }
}
