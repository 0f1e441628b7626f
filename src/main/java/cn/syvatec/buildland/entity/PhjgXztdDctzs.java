package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Dctzs document of an idle land case (PhjgXztd), one per proid.
 */
@Entity
@Table(name = "PHJG_XZTD_DCTZS")
public class PhjgXztdDctzs implements Serializable {

    /**
     * proid is the whole primary key, so there is at most one row per proid. It must be set before
     * persisting.
     */
    @Id
    @Column
    private String proid;

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }
}
