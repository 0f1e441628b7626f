/*
 * Maps one row of table BL_ZD_PHSS_ZDJL to a JPA entity with a string key assigned by the caller,
 * a year and quarter pair, and a set of nullable numeric measures. The parent is referred to only
 * through the plain phssId string. JPA therefore neither loads the parent nor cascades changes
 * from it. Every value passes through its getter and setter unchanged.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 征地批后实施情况的季度登记明细，按 phssId 挂在 BlZdPhss 下。
 */
@Entity
@Table(name = "BL_ZD_PHSS_ZDJL")
public class BlZdPhssZdjl implements Serializable {
    /**
     * Primary key. No generator is declared, so the caller must assign it before persisting, or
     * the persist fails for lack of an identifier.
     */
    @Id
    @Column
    private String zdjlId;
    /**
     * Stored as a plain column, not a mapped relation. Nothing here checks that it matches an
     * existing parent row, and removing the parent does not touch these rows through JPA.
     */
    @Column
    private String phssId;
    /**
     * Year and quarter are boxed Integer values and may be null. Code that unboxes them, for
     * example to compare quarters, must check for null first or it throws NullPointerException.
     * There is no range check, so a quarter outside 1 to 4 is stored as given.
     */
    @Column
    private Integer zdYear;
    @Column
    private Integer zdQuarter;
    /**
     * This field and every field below it are nullable Double values. A null means the column was
     * empty, not zero, so a sum such as 2.5 + null throws NullPointerException on unboxing unless
     * nulls are skipped or defaulted.
     */
    @Column
    private Double yzdmj;
    @Column
    private Double zfBcfy;
    @Column
    private Double jtfyBl;
    @Column
    private Double grfyBl;
    @Column
    private Double azNyazrk;
    @Column
    private Double azHbazrk;
    @Column
    private Double azSbazrk;
    @Column
    private Double azLdqtazrk;
    @Column
    private Double azNzfrk;
    @Column
    private Double azQtazrk;
    @Column
    private Double azCqhs;
    @Column
    private Double azCqrs;

    public String getZdjlId() {
        return zdjlId;
    }

    public void setZdjlId(String zdjlId) {
        this.zdjlId = zdjlId;
    }

    public String getPhssId() {
        return phssId;
    }

    public void setPhssId(String phssId) {
        this.phssId = phssId;
    }

    public Integer getZdYear() {
        return zdYear;
    }

    public void setZdYear(Integer zdYear) {
        this.zdYear = zdYear;
    }

    public Integer getZdQuarter() {
        return zdQuarter;
    }

    public void setZdQuarter(Integer zdQuarter) {
        this.zdQuarter = zdQuarter;
    }

    public Double getYzdmj() {
        return yzdmj;
    }

    public void setYzdmj(Double yzdmj) {
        this.yzdmj = yzdmj;
    }

    public Double getZfBcfy() {
        return zfBcfy;
    }

    public void setZfBcfy(Double zfBcfy) {
        this.zfBcfy = zfBcfy;
    }

    public Double getJtfyBl() {
        return jtfyBl;
    }

    public void setJtfyBl(Double jtfyBl) {
        this.jtfyBl = jtfyBl;
    }

    public Double getGrfyBl() {
        return grfyBl;
    }

    public void setGrfyBl(Double grfyBl) {
        this.grfyBl = grfyBl;
    }

    public Double getAzNyazrk() {
        return azNyazrk;
    }

    public void setAzNyazrk(Double azNyazrk) {
        this.azNyazrk = azNyazrk;
    }

    public Double getAzHbazrk() {
        return azHbazrk;
    }

    public void setAzHbazrk(Double azHbazrk) {
        this.azHbazrk = azHbazrk;
    }

    public Double getAzSbazrk() {
        return azSbazrk;
    }

    public void setAzSbazrk(Double azSbazrk) {
        this.azSbazrk = azSbazrk;
    }

    public Double getAzLdqtazrk() {
        return azLdqtazrk;
    }

    public void setAzLdqtazrk(Double azLdqtazrk) {
        this.azLdqtazrk = azLdqtazrk;
    }

    public Double getAzNzfrk() {
        return azNzfrk;
    }

    public void setAzNzfrk(Double azNzfrk) {
        this.azNzfrk = azNzfrk;
    }

    public Double getAzQtazrk() {
        return azQtazrk;
    }

    public void setAzQtazrk(Double azQtazrk) {
        this.azQtazrk = azQtazrk;
    }

    public Double getAzCqhs() {
        return azCqhs;
    }

    public void setAzCqhs(Double azCqhs) {
        this.azCqhs = azCqhs;
    }

    public Double getAzCqrs() {
        return azCqrs;
    }

    public void setAzCqrs(Double azCqrs) {
        this.azCqrs = azCqrs;
    }
}
