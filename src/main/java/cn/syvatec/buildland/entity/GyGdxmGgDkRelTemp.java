/*
 * Maps each row of GY_GDXM_GG_DK_REL_TEMP, which holds the same ggid/dkid pairing as GyGdxmGgDkRel
 * in a separate table during drafting, plus a flag string. Writing here leaves GyGdxmGgDkRel
 * unchanged.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A plot (dkid) picked for an announcement (ggid) while the listing is drafted; flag tells which
 * listing page picked it.
 */
@Entity
@Table(name = "GY_GDXM_GG_DK_REL_TEMP")
public class GyGdxmGgDkRelTemp implements Serializable {

    /**
     * Its own key, separate from the pair, so the same plot can be picked for one announcement in
     * several rows.
     */
    @Id
    @Column
    private String gdrelIdTemp;

    @Column
    private String ggid;

    @Column
    private String dkid;

    /**
     * A plain String with no constraint in the mapping; per the class note it names the listing
     * page that made the pick, so reads for one page must filter on it.
     */
    @Column
    private String flag;

    public String getGdrelIdTemp() {
        return gdrelIdTemp;
    }

    public void setGdrelIdTemp(String gdrelIdTemp) {
        this.gdrelIdTemp = gdrelIdTemp;
    }

    public String getGgid() {
        return ggid;
    }

    public void setGgid(String ggid) {
        this.ggid = ggid;
    }

    public String getDkid() {
        return dkid;
    }

    public void setDkid(String dkid) {
        this.dkid = dkid;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
