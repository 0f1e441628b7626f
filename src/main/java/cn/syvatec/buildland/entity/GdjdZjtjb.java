package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 专家推荐表: the experts that plot reviews draw from, by district (dq) and field (zy).
 */
@Entity
@Table(name = "GDJD_ZJTJB")
public class GdjdZjtjb implements Serializable {
    /**
     * zjid is caller-assigned and is the value GdjdDkzjz rows store as zjid.
     */
    @Id
    @Column
    private String zjid;

    /**
     * dq and zy are free text; no fixed value set is enforced here.
     */
    @Column
    private String dq;//地区

    @Column
    private String zy;//专业

    public String getZjid() {
        return zjid;
    }

    public void setZjid(String zjid) {
        this.zjid = zjid;
    }

    public String getDq() {
        return dq;
    }

    public void setDq(String dq) {
        this.dq = dq;
    }

    public String getZy() {
        return zy;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }
}
