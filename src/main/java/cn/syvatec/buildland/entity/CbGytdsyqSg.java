/*
 * Maps one row of CB_GYTDSYQ_SG to a bean with a String key, a project link, a year, a code sgdkh,
 * a Double area and four direction-named text columns. JPA reads and writes the fields directly,
 * and the getters and setters serve only other code.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Plot of a state-owned land use right purchase, under the project proid.
 */
@Entity
@Table(name = "CB_GYTDSYQ_SG")
public class CbGytdsyqSg implements Serializable {
    @Id
    @Column
    private String sgcbId;

    /**
     * Plain string link to a project with no mapped association. Loading this entity never loads
     * the project, and the mapping does not check that the project exists.
     */
    @Column
    private String proid;

    /**
     * Boxed Integer, so null is allowed; unboxing a null bhYear to int throws
     * NullPointerException.
     */
    @Column
    private Integer bhYear;

    @Column
    private String sgdkh;

    @Column
    private Double sgtdmj;

    @Column
    private String tdzlEast;

    @Column
    private String tdzlSouth;

    @Column
    private String tdzlWest;

    @Column
    private String tdzlNorth;

    public String getSgcbId() {
        return sgcbId;
    }

    public void setSgcbId(String sgcbId) {
        this.sgcbId = sgcbId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public Integer getBhYear() {
        return bhYear;
    }

    public void setBhYear(Integer bhYear) {
        this.bhYear = bhYear;
    }

    public String getSgdkh() {
        return sgdkh;
    }

    public void setSgdkh(String sgdkh) {
        this.sgdkh = sgdkh;
    }

    public Double getSgtdmj() {
        return sgtdmj;
    }

    public void setSgtdmj(Double sgtdmj) {
        this.sgtdmj = sgtdmj;
    }

    public String getTdzlEast() {
        return tdzlEast;
    }

    public void setTdzlEast(String tdzlEast) {
        this.tdzlEast = tdzlEast;
    }

    public String getTdzlSouth() {
        return tdzlSouth;
    }

    public void setTdzlSouth(String tdzlSouth) {
        this.tdzlSouth = tdzlSouth;
    }

    public String getTdzlWest() {
        return tdzlWest;
    }

    public void setTdzlWest(String tdzlWest) {
        this.tdzlWest = tdzlWest;
    }

    public String getTdzlNorth() {
        return tdzlNorth;
    }

    public void setTdzlNorth(String tdzlNorth) {
        this.tdzlNorth = tdzlNorth;
    }
}
