/*
 * Maps ZDGG_JSB rows that hold only a manually assigned String key and the proid string that ties
 * the row to a case, with no other data or logic.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Jsb sheet of a land requisition case (proid).
 */
@Entity
@Table(name = "ZDGG_JSB")
public class ZdggJsb implements Serializable {

    @Id
    @Column
    private String zdggJsbId;

    @Column
    private String proid;

    public String getZdggJsbId() {
        return zdggJsbId;
    }

    public void setZdggJsbId(String zdggJsbId) {
        this.zdggJsbId = zdggJsbId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }
}
