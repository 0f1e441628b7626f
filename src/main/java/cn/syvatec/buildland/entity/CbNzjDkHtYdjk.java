/*
 * Maps CB_NZJ_DK_HT_YDJK. Rows are keyed by a caller-assigned id, and each is tied to a CbNzjDkHt
 * by its text id, with an Integer ydjkQs and two Date columns.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Payable period of a farmland conversion contract (nzjDkHtId), numbered from 1.
 */
@Entity
@Table(name = "CB_NZJ_DK_HT_YDJK")
public class CbNzjDkHtYdjk implements Serializable {
    @Id
    @Column
    private String htYdjkId;

    @Column
    private String nzjDkHtId;

    /**
     * Nothing here keeps ydjkQs unique per contract or without gaps. A contract with periods 1 and
     * 3 is stored as given, and so is a null value.
     */
    @Column
    private Integer ydjkQs;

    /**
     * The getter and setter pass the Date object itself, so changing a returned date alters this
     * entity without a setter call.
     */
    @Column
    private Date ydjkKssj;

    @Column
    private Date ydjkJzsj;

    public String getHtYdjkId() {
        return htYdjkId;
    }

    public void setHtYdjkId(String htYdjkId) {
        this.htYdjkId = htYdjkId;
    }

    public String getNzjDkHtId() {
        return nzjDkHtId;
    }

    public void setNzjDkHtId(String nzjDkHtId) {
        this.nzjDkHtId = nzjDkHtId;
    }

    public Integer getYdjkQs() {
        return ydjkQs;
    }

    public void setYdjkQs(Integer ydjkQs) {
        this.ydjkQs = ydjkQs;
    }

    public Date getYdjkKssj() {
        return ydjkKssj;
    }

    public void setYdjkKssj(Date ydjkKssj) {
        this.ydjkKssj = ydjkKssj;
    }

    public Date getYdjkJzsj() {
        return ydjkJzsj;
    }

    public void setYdjkJzsj(Date ydjkJzsj) {
        this.ydjkJzsj = ydjkJzsj;
    }
}
