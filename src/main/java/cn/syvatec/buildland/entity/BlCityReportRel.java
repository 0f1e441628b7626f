/*
 * Maps a row of BL_CITY_REPORT_REL to an entity keyed by crRelId that pairs a proid value with a
 * pbId value as two plain strings. There are no JPA associations, so any join to the records they
 * name is done by matching values in queries.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BL_CITY_REPORT_REL")
public class BlCityReportRel implements Serializable{
    @Id
    @Column
    private String crRelId;
    @Column
    private String proid;
    @Column
    private String pbId;

    public String getCrRelId() {
        return crRelId;
    }

    public void setCrRelId(String crRelId) {
        this.crRelId = crRelId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getPbId() {
        return pbId;
    }

    public void setPbId(String pbId) {
        this.pbId = pbId;
    }
}
