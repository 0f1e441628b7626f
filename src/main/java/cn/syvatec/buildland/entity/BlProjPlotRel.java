/*
 * Maps one BL_PROJ_PLOT_REL row that pairs a survey record ID with a project ID. Both sides are
 * plain strings, so the entity declares no association, no uniqueness on the pair, and no check
 * that either ID exists.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BL_PROJ_PLOT_REL")
public class BlProjPlotRel implements Serializable {
    @Id
    @Column
    private String ppRelId; //项目地块关系ID
    @Column
    private String proId; //调查要素ID
    @Column
    private String pbId; //建设项目中间表ID

    public String getPpRelId() {
        return ppRelId;
    }

    public void setPpRelId(String ppRelId) {
        this.ppRelId = ppRelId;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getPbId() {
        return pbId;
    }

    public void setPbId(String pbId) {
        this.pbId = pbId;
    }
}
