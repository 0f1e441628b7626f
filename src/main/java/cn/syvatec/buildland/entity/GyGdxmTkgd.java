package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Terms (tkgd) of an announcement, keyed by the announcement id.
 */
@Entity
@Table(name = "GY_GDXM_TKGD")
public class GyGdxmTkgd implements Serializable {

    /**
     * Not generated: per the class comment the key is the announcement id, so each announcement
     * has at most one row.
     */
    @Id
    @Column
    private String tkgdId;

    public String getTkgdId() {
        return tkgdId;
    }

    public void setTkgdId(String tkgdId) {
        this.tkgdId = tkgdId;
    }
}
