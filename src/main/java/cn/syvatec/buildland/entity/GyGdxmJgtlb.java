package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The jgtlb price sheet of a plot (dkid), deleted with the plot beside GyGdxmJgqrb.
 */
@Entity
@Table(name = "GY_GDXM_JGTLB")
public class GyGdxmJgtlb implements Serializable {

    @Id
    @Column
    private String jgtlbId;

    /**
     * dkid is not the key, so the mapping permits more than one jgtlb sheet per plot.
     */
    @Column
    private String dkid;

    public String getJgtlbId() {
        return jgtlbId;
    }

    public void setJgtlbId(String jgtlbId) {
        this.jgtlbId = jgtlbId;
    }

    public String getDkid() {
        return dkid;
    }

    public void setDkid(String dkid) {
        this.dkid = dkid;
    }
}
