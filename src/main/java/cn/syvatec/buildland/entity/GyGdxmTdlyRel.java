/*
 * Maps one row of GY_GDXM_TDLY_REL to a mutable bean that JPA fills through its fields and callers
 * fill through the setters. Column names come from the provider's naming strategy, because no
 * @Column names one. The plot and the selected project and plot are held as bare id strings, not
 * as mapped associations. Loading a row therefore pulls in no other entity, and the mapping
 * neither checks that those ids exist nor cascades anything to them.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A land source of a plot or contract (dkid): a piece of stock land (zdType cl) or of reserve land
 * (cb) chosen from another project.
 */
@Entity
@Table(name = "GY_GDXM_TDLY_REL")
public class GyGdxmTdlyRel implements Serializable {

    /**
     * No id generator is declared, so the caller must assign gtRelId before the row is persisted.
     */
    @Id
    @Column
    private String gtRelId;

    @Column
    private String dkid;

    /**
     * zdType is a free string, and the mapping does not limit it to the values the class comment
     * lists. Any other text loads and saves unchanged.
     */
    @Column
    private String zdType;

    @Column
    private String zdBh;

    @Column
    private String zdZl;

    /**
     * zdMj, pzmj and ccSymj are boxed Double, so null (nothing recorded) is distinct from 0.0.
     * Code that unboxes them, for example to add areas, must check for null first or it throws
     * NullPointerException.
     */
    @Column
    private Double zdMj;

    @Column
    private String zdPzwh;

    @Column
    private String oriUser;

    @Column
    private Double pzmj;

    @Column
    private Double ccSymj;

    @Column
    private String zxPwh;

    @Column
    private String qsxz;

    @Column
    private String sfzx;

    @Column
    private String sfhj;

    @Column
    private String bz;

    /**
     * selProId and selDkId are set independently of each other and of zdType. Nothing in this
     * class makes them appear together.
     */
    @Column
    private String selProId;

    @Column
    private String selDkId;

    public String getGtRelId() {
        return gtRelId;
    }

    public void setGtRelId(String gtRelId) {
        this.gtRelId = gtRelId;
    }

    public String getDkid() {
        return dkid;
    }

    public void setDkid(String dkid) {
        this.dkid = dkid;
    }

    public String getZdType() {
        return zdType;
    }

    public void setZdType(String zdType) {
        this.zdType = zdType;
    }

    public String getZdBh() {
        return zdBh;
    }

    public void setZdBh(String zdBh) {
        this.zdBh = zdBh;
    }

    public String getZdZl() {
        return zdZl;
    }

    public void setZdZl(String zdZl) {
        this.zdZl = zdZl;
    }

    public Double getZdMj() {
        return zdMj;
    }

    public void setZdMj(Double zdMj) {
        this.zdMj = zdMj;
    }

    public String getZdPzwh() {
        return zdPzwh;
    }

    public void setZdPzwh(String zdPzwh) {
        this.zdPzwh = zdPzwh;
    }

    public String getOriUser() {
        return oriUser;
    }

    public void setOriUser(String oriUser) {
        this.oriUser = oriUser;
    }

    public Double getPzmj() {
        return pzmj;
    }

    public void setPzmj(Double pzmj) {
        this.pzmj = pzmj;
    }

    public Double getCcSymj() {
        return ccSymj;
    }

    public void setCcSymj(Double ccSymj) {
        this.ccSymj = ccSymj;
    }

    public String getZxPwh() {
        return zxPwh;
    }

    public void setZxPwh(String zxPwh) {
        this.zxPwh = zxPwh;
    }

    public String getQsxz() {
        return qsxz;
    }

    public void setQsxz(String qsxz) {
        this.qsxz = qsxz;
    }

    public String getSfzx() {
        return sfzx;
    }

    public void setSfzx(String sfzx) {
        this.sfzx = sfzx;
    }

    public String getSfhj() {
        return sfhj;
    }

    public void setSfhj(String sfhj) {
        this.sfhj = sfhj;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getSelProId() {
        return selProId;
    }

    public void setSelProId(String selProId) {
        this.selProId = selProId;
    }

    public String getSelDkId() {
        return selDkId;
    }

    public void setSelDkId(String selDkId) {
        this.selDkId = selDkId;
    }
}
