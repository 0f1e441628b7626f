/*
 * A JPA entity that maps only the key and the sbSbId link. An item's rows are found by a query on
 * sbSbId.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Land-class area (tdflmj) row of a survey bound item (sbSbId).
 */
@Entity
@Table(name = "BL_TDFLMJ_GD")
public class BlTdflmjGd implements Serializable {

    @Id
    @Column
    private String tdflmjGdId;

    /**
     * This is a plain string, not a relation, so removing the item cascades nothing here, and
     * these rows must be deleted on their own.
     */
    @Column
    private String sbSbId;

    public String getTdflmjGdId() {
        return tdflmjGdId;
    }

    public void setTdflmjGdId(String tdflmjGdId) {
        this.tdflmjGdId = tdflmjGdId;
    }

    public String getSbSbId() {
        return sbSbId;
    }

    public void setSbSbId(String sbSbId) {
        this.sbSbId = sbSbId;
    }
}
