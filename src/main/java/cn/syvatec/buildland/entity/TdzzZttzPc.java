/*
 * Maps one TDZZ_ZTTZ_PC row keyed by pcid; xmid is a plain string naming a TdzzZttz id, not a JPA
 * relation, so nothing cascades between them.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A supplementary farmland batch of a ledger project (xmid), read by statement get_TDZZ_ZTTZ_PC.
 */
@Entity
@Table(name = "TDZZ_ZTTZ_PC")
public class TdzzZttzPc implements Serializable {

    @Id
    @Column
    private String pcid;

    @Column
    private String xmid;

    @Column
    private String bcpcMc;

    /**
     * Held as a String, so whatever text the column holds comes back unchanged and nothing here
     * parses it as a number.
     */
    @Column
    private String ysybcgdmjzb;

    public String getPcid() {
        return pcid;
    }

    public void setPcid(String pcid) {
        this.pcid = pcid;
    }

    public String getXmid() {
        return xmid;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }

    public String getBcpcMc() {
        return bcpcMc;
    }

    public void setBcpcMc(String bcpcMc) {
        this.bcpcMc = bcpcMc;
    }

    public String getYsybcgdmjzb() {
        return ysybcgdmjzb;
    }

    public void setYsybcgdmjzb(String ysybcgdmjzb) {
        this.ysybcgdmjzb = ysybcgdmjzb;
    }
}
