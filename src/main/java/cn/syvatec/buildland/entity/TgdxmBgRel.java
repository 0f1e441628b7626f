/*
 * Maps one T_GDXM_BG_REL row keyed by relId, joining a change row by its bgId string to a project
 * by its gdGuid string; neither is a JPA relation, so both ends are loaded separately and nothing
 * here checks that they exist.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Links a change (bgId) to the original Tgdxm project (gdGuid); bgzt 1 once the change is applied.
 */
@Entity
@Table(name = "T_GDXM_BG_REL")
public class TgdxmBgRel implements Serializable {
    @Id
    @Column
    private String relId;

    @Column
    private String gdGuid;

    @Column
    private String bgId;

    /**
     * Integer wrapper, so a new row reads null, not 0, until bgzt is set.
     */
    @Column
    private Integer bgzt;//变更状态

    @Column
    private Date bgsj;//变更时间

    public String getRelId() {
        return relId;
    }

    public void setRelId(String relId) {
        this.relId = relId;
    }

    public String getGdGuid() {
        return gdGuid;
    }

    public void setGdGuid(String gdGuid) {
        this.gdGuid = gdGuid;
    }

    public String getBgId() {
        return bgId;
    }

    public void setBgId(String bgId) {
        this.bgId = bgId;
    }

    public Integer getBgzt() {
        return bgzt;
    }

    public void setBgzt(Integer bgzt) {
        this.bgzt = bgzt;
    }

    public Date getBgsj() {
        return bgsj;
    }

    public void setBgsj(Date bgsj) {
        this.bgsj = bgsj;
    }
}
