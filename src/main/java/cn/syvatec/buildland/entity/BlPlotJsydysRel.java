/*
 * JPA entity for table BL_PLOT_JSYDYS_REL: one row linking a project id to a ysId by string, keyed
 * by its own pyRelId.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BL_PLOT_JSYDYS_REL")
public class BlPlotJsydysRel implements Serializable {

    @Id
    @Column
    private String pyRelId;   //id

    /**
     * Nothing here stops the same proId and ysId pair from being stored twice under different
     * pyRelId values.
     */
    @Column
    private String proId; //项目id

    @Column
    private String ysId; //用地预申请id


    public String getPyRelId() {
        return pyRelId;
    }

    public void setPyRelId(String pyRelId) {
        this.pyRelId = pyRelId;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getYsId() {
        return ysId;
    }

    public void setYsId(String ysId) {
        this.ysId = ysId;
    }
}
