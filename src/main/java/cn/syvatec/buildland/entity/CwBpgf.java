/*
 * Maps one CW_BPGF row as a JPA entity holding a total, a crjStd figure, a series of amounts each
 * paired with a text column, and a few descriptive fields. Every value is stored as the caller
 * sets it: the class adds nothing up and checks no field against another. The provider uses field
 * access because @Id is on a field, so the getters and setters are plain accessors for application
 * code.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CW_BPGF")
public class CwBpgf implements Serializable {
    /**
     * bpgfId is the primary key with no generator, so it must be set before persisting.
     */
    @Id
    @Column
    private String bpgfId;

    /**
     * proid is an ordinary column, neither the id nor a declared relationship. Nothing in this
     * mapping stops several rows from sharing one value or requires a matching row elsewhere.
     */
    @Column
    private String proid;

    @Column
    private String jfdw;

    @Column
    private String jfkxmc;

    /**
     * zje is not computed from the Fee fields. For example, with nzjFee at 1000.0 and kkfFee at
     * 500.0, zje keeps whatever value a caller last gave it (NULL for a new object).
     */
    @Column
    private Double zje;

    @Column
    private Double crjStd;

    @Column
    private Double nzjFee;

    @Column
    private String nzjBz;

    /**
     * Each Fee amount is followed by a matching Bz text column. The pairs are independent, and a
     * NULL amount is stored as NULL, not zero.
     */
    @Column
    private Double kkfFee;

    @Column
    private String kkfBz;

    @Column
    private Double xzjsydYcsyFee;

    @Column
    private String xzjsydYcsyBz;

    @Column
    private Double gdzysFee;

    @Column
    private String gdzysBz;

    @Column
    private Double zdbgfFee;
    @Column
    private String zdbgfBz;
    @Column
    private Double kjfFee;
    @Column
    private String kjfBz;
    @Column
    private String xmmc;
    /**
     * xmmj is a Double while xmmc is text, and like the amounts it has no unit or range check
     * here.
     */
    @Column
    private Double xmmj;
    @Column
    private String bz;

    public String getBpgfId() {
        return bpgfId;
    }

    public void setBpgfId(String bpgfId) {
        this.bpgfId = bpgfId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getJfdw() {
        return jfdw;
    }

    public void setJfdw(String jfdw) {
        this.jfdw = jfdw;
    }

    public String getJfkxmc() {
        return jfkxmc;
    }

    public void setJfkxmc(String jfkxmc) {
        this.jfkxmc = jfkxmc;
    }

    public Double getZje() {
        return zje;
    }

    public void setZje(Double zje) {
        this.zje = zje;
    }

    public Double getCrjStd() {
        return crjStd;
    }

    public void setCrjStd(Double crjStd) {
        this.crjStd = crjStd;
    }

    public Double getNzjFee() {
        return nzjFee;
    }

    public void setNzjFee(Double nzjFee) {
        this.nzjFee = nzjFee;
    }

    public String getNzjBz() {
        return nzjBz;
    }

    public void setNzjBz(String nzjBz) {
        this.nzjBz = nzjBz;
    }


    public Double getKkfFee() {
        return kkfFee;
    }

    public void setKkfFee(Double kkfFee) {
        this.kkfFee = kkfFee;
    }

    public String getKkfBz() {
        return kkfBz;
    }

    public void setKkfBz(String kkfBz) {
        this.kkfBz = kkfBz;
    }


    public Double getXzjsydYcsyFee() {
        return xzjsydYcsyFee;
    }

    public void setXzjsydYcsyFee(Double xzjsydYcsyFee) {
        this.xzjsydYcsyFee = xzjsydYcsyFee;
    }

    public String getXzjsydYcsyBz() {
        return xzjsydYcsyBz;
    }

    public void setXzjsydYcsyBz(String xzjsydYcsyBz) {
        this.xzjsydYcsyBz = xzjsydYcsyBz;
    }


    public Double getGdzysFee() {
        return gdzysFee;
    }

    public void setGdzysFee(Double gdzysFee) {
        this.gdzysFee = gdzysFee;
    }

    public String getGdzysBz() {
        return gdzysBz;
    }

    public void setGdzysBz(String gdzysBz) {
        this.gdzysBz = gdzysBz;
    }

    public Double getZdbgfFee() {
        return zdbgfFee;
    }

    public void setZdbgfFee(Double zdbgfFee) {
        this.zdbgfFee = zdbgfFee;
    }

    public String getZdbgfBz() {
        return zdbgfBz;
    }

    public void setZdbgfBz(String zdbgfBz) {
        this.zdbgfBz = zdbgfBz;
    }

    public Double getKjfFee() {
        return kjfFee;
    }

    public void setKjfFee(Double kjfFee) {
        this.kjfFee = kjfFee;
    }

    public String getKjfBz() {
        return kjfBz;
    }

    public void setKjfBz(String kjfBz) {
        this.kjfBz = kjfBz;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public Double getXmmj() {
        return xmmj;
    }

    public void setXmmj(Double xmmj) {
        this.xmmj = xmmj;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }


}
