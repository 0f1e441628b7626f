/*
 * Stores one link row in ZDGG_REL, with currProid and prevProid as plain strings matching the
 * proid values in the other Zdgg entities, together with dkid, wfType, ggh and pbId. None of these
 * is a JPA relationship. Following a chain backwards therefore takes one more query by prevProid
 * for each step. Nothing here updates or removes a link when the cases it names change.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 征地公告流程间的关联：当前流程项目 currProid、上一流程项目 prevProid 与地块 dkid。
 */
@Entity
@Table(name = "ZDGG_REL")
public class ZdggRel implements Serializable {
    /**
     * zdggRelId has no generator, so each link needs a key assigned by the caller before persist.
     */
    @Id
    @Column
    private String zdggRelId;
    @Column
    private String currProid;
    @Column
    private String prevProid;
    @Column
    private String dkid;
    @Column
    private String wfType;
    @Column
    private String ggh;
    @Column
    private String pbId;

    public String getZdggRelId() {
        return zdggRelId;
    }

    public void setZdggRelId(String zdggRelId) {
        this.zdggRelId = zdggRelId;
    }

    public String getCurrProid() {
        return currProid;
    }

    public void setCurrProid(String currProid) {
        this.currProid = currProid;
    }

    public String getPrevProid() {
        return prevProid;
    }

    public void setPrevProid(String prevProid) {
        this.prevProid = prevProid;
    }

    public String getDkid() {
        return dkid;
    }

    public void setDkid(String dkid) {
        this.dkid = dkid;
    }

    public String getWfType() {
        return wfType;
    }

    public void setWfType(String wfType) {
        this.wfType = wfType;
    }

    public String getGgh() {
        return ggh;
    }

    public void setGgh(String ggh) {
        this.ggh = ggh;
    }

    public String getPbId() {
        return pbId;
    }

    public void setPbId(String pbId) {
        this.pbId = pbId;
    }
}
