/*
 * A JPA entity for one implementation record. It mixes String fields, Double measures, a Boolean
 * flag and two Integer codes. Every field is a boxed or reference type, so any of them can be
 * null, and code reading them must not unbox without a check. phssId has no generator, so the
 * caller supplies it.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 征地批后实施情况：phssType 0 为按地块，1 为按批次；zdJa 为结案标志。
 */
@Entity
@Table(name = "BL_ZD_PHSS")
public class BlZdPhss implements Serializable {
    @Id
    @Column
    private String phssId;
    /**
     * This is kept as a String, so the kind check is "0".equals(phssType). Any other value, null
     * included, matches neither kind.
     */
    @Column
    private String phssType;
    @Column
    private String zdXmmc;
    @Column
    private Double zdZmj;
    /**
     * The total is a Double, so 0.1 + 0.2 adds up to 0.30000000000000004. Round before showing or
     * comparing sums.
     */
    @Column
    private Double zdZfy;
    @Column
    private Double xazNyrk;
    /**
     * Counts are held as Double, so 12 reads back as 12.0 unless it is formatted.
     */
    @Column
    private Double zdCqhs;
    @Column
    private Double zdCqrs;
    @Column
    private Double zdwcJia;
    @Column
    private Double zdwcJian;
    /**
     * A Boolean has three states. Boolean.TRUE.equals(zdJa) treats null as not closed, while using
     * zdJa directly in an if throws NullPointerException on null.
     */
    @Column
    private Boolean zdJa;
    /**
     * These are Integer codes, null when unset; their values are not checked here.
     */
    @Column
    private Integer zdGkqk;
    @Column
    private Integer zdPglsqk;
    /**
     * Unlike zdJa, this flag is a String, so a test compares text.
     */
    @Column
    private String zdSfwc;

    public String getPhssId() {
        return phssId;
    }

    public void setPhssId(String phssId) {
        this.phssId = phssId;
    }

    public String getPhssType() {
        return phssType;
    }

    public void setPhssType(String phssType) {
        this.phssType = phssType;
    }

    public String getZdXmmc() {
        return zdXmmc;
    }

    public void setZdXmmc(String zdXmmc) {
        this.zdXmmc = zdXmmc;
    }

    public Double getZdZmj() {
        return zdZmj;
    }

    public void setZdZmj(Double zdZmj) {
        this.zdZmj = zdZmj;
    }

    public Double getZdZfy() {
        return zdZfy;
    }

    public void setZdZfy(Double zdZfy) {
        this.zdZfy = zdZfy;
    }

    public Double getXazNyrk() {
        return xazNyrk;
    }

    public void setXazNyrk(Double xazNyrk) {
        this.xazNyrk = xazNyrk;
    }

    public Double getZdCqhs() {
        return zdCqhs;
    }

    public void setZdCqhs(Double zdCqhs) {
        this.zdCqhs = zdCqhs;
    }

    public Double getZdCqrs() {
        return zdCqrs;
    }

    public void setZdCqrs(Double zdCqrs) {
        this.zdCqrs = zdCqrs;
    }

    public Double getZdwcJia() {
        return zdwcJia;
    }

    public void setZdwcJia(Double zdwcJia) {
        this.zdwcJia = zdwcJia;
    }

    public Double getZdwcJian() {
        return zdwcJian;
    }

    public void setZdwcJian(Double zdwcJian) {
        this.zdwcJian = zdwcJian;
    }

    public Boolean getZdJa() {
        return zdJa;
    }

    public void setZdJa(Boolean zdJa) {
        this.zdJa = zdJa;
    }

    public Integer getZdGkqk() {
        return zdGkqk;
    }

    public void setZdGkqk(Integer zdGkqk) {
        this.zdGkqk = zdGkqk;
    }

    public Integer getZdPglsqk() {
        return zdPglsqk;
    }

    public void setZdPglsqk(Integer zdPglsqk) {
        this.zdPglsqk = zdPglsqk;
    }

    public String getZdSfwc() {
        return zdSfwc;
    }

    public void setZdSfwc(String zdSfwc) {
        this.zdSfwc = zdSfwc;
    }
}
