/*
 * Maps GY_NDGDJH rows, tying each plan to a project only through the proid string and recording
 * its year.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 年度供地计划 (annual land supply plan).
 */
@Entity
@Table(name = "GY_NDGDJH")
public class GyNdgdjh implements Serializable {
    @Id
    @Column
    private String gdjhId;

    @Column
    private String proid;

    /**
     * jhYear is an Integer rather than an int, so it can be null, and a new instance starts with
     * null. Unboxing it, as in jhYear + 1, then throws NullPointerException.
     */
    @Column
    private Integer jhYear;//计划年度

    public String getGdjhId() {
        return gdjhId;
    }

    public void setGdjhId(String gdjhId) {
        this.gdjhId = gdjhId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public Integer getJhYear() {
        return jhYear;
    }

    public void setJhYear(Integer jhYear) {
        this.jhYear = jhYear;
    }
}
