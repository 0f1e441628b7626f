/*
 * Maps each row of GY_GDXM_KJGYQ to a request about a contract's start and completion dates, found
 * by case (proid) or contract (gyId). Besides sqdw and yhtBh it stores ydkgDate and ydjgDate, and
 * the mapping does not order or check these dates against each other.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A request about the start and completion dates (开竣工延期) of a contract.
 */
@Entity
@Table(name = "GY_GDXM_KJGYQ")
public class GyGdxmKjgyq implements Serializable {

    /**
     * The key is kjgyqId, not proid or gyId, so one contract may carry several such requests.
     */
    @Id
    @Column
    private String kjgyqId;

    @Column
    private String proid;

    @Column
    private String gyId;

    @Column
    private String sqdw;

    @Column
    private String yhtBh;

    /**
     * Both Date fields are held by reference: the setter keeps the caller's object and the getter
     * hands it back, so mutating it alters the entity.
     */
    @Column
    private Date ydkgDate;

    @Column
    private Date ydjgDate;

    public String getKjgyqId() {
        return kjgyqId;
    }

    public void setKjgyqId(String kjgyqId) {
        this.kjgyqId = kjgyqId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }

    public String getSqdw() {
        return sqdw;
    }

    public void setSqdw(String sqdw) {
        this.sqdw = sqdw;
    }

    public String getYhtBh() {
        return yhtBh;
    }

    public void setYhtBh(String yhtBh) {
        this.yhtBh = yhtBh;
    }

    public Date getYdkgDate() {
        return ydkgDate;
    }

    public void setYdkgDate(Date ydkgDate) {
        this.ydkgDate = ydkgDate;
    }

    public Date getYdjgDate() {
        return ydjgDate;
    }

    public void setYdjgDate(Date ydjgDate) {
        this.ydjgDate = ydjgDate;
    }
}
