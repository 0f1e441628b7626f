/*
 * Maps a ZZ_XM_DK plot row keyed by a caller-assigned id and tied to its project by the zzXmId
 * string. The before rows (ZzXmDkSsqdl) and after rows (ZzXmDkSshdl) refer back to it through
 * zzXmDkId.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A plot (地块) of the land consolidation project zzXmId; dkBh is the project number and the
 * two-digit sequence xh.
 */
@Entity
@Table(name = "ZZ_XM_DK")
public class ZzXmDk implements Serializable {

    @Id
    @Column
    private String zzXmDkId;

    @Column
    private String zzXmId;

    /**
     * Stored as an Integer separate from dkBh. The class does not build dkBh from it, so both must
     * be set together to stay consistent.
     */
    @Column
    private Integer xh;

    @Column
    private String dkBh;

    @Column
    private String bz;

    public String getZzXmDkId() {
        return zzXmDkId;
    }

    public void setZzXmDkId(String zzXmDkId) {
        this.zzXmDkId = zzXmDkId;
    }

    public String getZzXmId() {
        return zzXmId;
    }

    public void setZzXmId(String zzXmId) {
        this.zzXmId = zzXmId;
    }

    public Integer getXh() {
        return xh;
    }

    public void setXh(Integer xh) {
        this.xh = xh;
    }

    public String getDkBh() {
        return dkBh;
    }

    public void setDkBh(String dkBh) {
        this.dkBh = dkBh;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }
}
