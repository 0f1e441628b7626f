package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Approval sheet of a surveying result submission (测绘成果准予提供审批单). Its number bh is made
 * from the year and the yearly sequence bhXh by WorkflowEventQlygAction.createChjdstzdBh.
 */
@Entity
@Table(name = "CH_ZLTGSPB")
public class ChZltgspb implements Serializable {

    @Id
    @Column
    private String spbId;

    /**
     * Setting bhYear or bhXh does not update bh, so all three must be written together to stay
     * consistent.
     */
    @Column
    private Integer bhYear;

    /**
     * Nothing in the mapping makes (bhYear, bhXh) unique, so two sheets can share a sequence
     * number unless the numbering code prevents it.
     */
    @Column
    private Integer bhXh;

    @Column
    private String bh;

    public String getSpbId() {
        return spbId;
    }

    public void setSpbId(String spbId) {
        this.spbId = spbId;
    }

    public Integer getBhYear() {
        return bhYear;
    }

    public void setBhYear(Integer bhYear) {
        this.bhYear = bhYear;
    }

    public Integer getBhXh() {
        return bhXh;
    }

    public void setBhXh(Integer bhXh) {
        this.bhXh = bhXh;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }
}
