package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @description 征地补偿安置费用
 */
@Entity
@Table(name = "ZDGG_ZDBCAZFY")
public class ZdggZdbcazfy implements Serializable {
    /**
     * Primary key with no generator; the caller must assign a unique value before save.
     */
    @Id
    @Column
    private String bcazfyId;

    @Column
    private String proid;

    /**
     * dkid, zhen, cun and zu are not keys; several fee rows can share one location.
     */
    @Column
    private String dkid;

    @Column
    private String bzdDw;

    @Column
    private String zhen;

    @Column
    private String cun;

    @Column
    private String zu;

    /**
     * azrs is a Double although it reads as a count; fractional values are not prevented by the
     * mapping.
     */
    @Column
    private Double azrs;

    /**
     * Each fee is a boxed Double and may be null; a sum over them must treat null explicitly or it
     * throws on unboxing.
     */
    @Column
    private Double tdbcf;

    @Column
    private Double azbzf;

    @Column
    private Double qmbcf;

    /**
     * fyhj is stored, not computed: nothing here keeps it equal to tdbcf + azbzf + qmbcf, so it
     * must be updated whenever those change. Example: 100.0 + 50.0 + 20.0 should give 170.0, and
     * because these are doubles, sums may carry small rounding errors.
     */
    @Column
    private Double fyhj;
    /**
     * Setter method for property bcazfyId
     *
     * @param bcazfyId value to be assigned to property bcazfyId
     */
    public void setBcazfyId(String bcazfyId) {
        this.bcazfyId = bcazfyId;
    }

    /**
     * Read property bcazfyId
     *
     * @return property value of bcazfyId
     */
    public String getBcazfyId() {
        return bcazfyId;
    }

    /**
     * Setter method for property proid
     *
     * @param proid value to be assigned to property proid
     */
    public void setProid(String proid) {
        this.proid = proid;
    }

    /**
     * Read property proid
     *
     * @return property value of proid
     */
    public String getProid() {
        return proid;
    }

    /**
     * Setter method for property dkid
     *
     * @param dkid value to be assigned to property dkid
     */
    public void setDkid(String dkid) {
        this.dkid = dkid;
    }

    /**
     * Read property dkid
     *
     * @return property value of dkid
     */
    public String getDkid() {
        return dkid;
    }

    /**
     * Setter method for property bzdDw
     *
     * @param bzdDw value to be assigned to property bzdDw
     */
    public void setBzdDw(String bzdDw) {
        this.bzdDw = bzdDw;
    }

    /**
     * Read property bzdDw
     *
     * @return property value of bzdDw
     */
    public String getBzdDw() {
        return bzdDw;
    }

    /**
     * Setter method for property zhen
     *
     * @param zhen value to be assigned to property zhen
     */
    public void setZhen(String zhen) {
        this.zhen = zhen;
    }

    /**
     * Read property zhen
     *
     * @return property value of zhen
     */
    public String getZhen() {
        return zhen;
    }

    /**
     * Setter method for property cun
     *
     * @param cun value to be assigned to property cun
     */
    public void setCun(String cun) {
        this.cun = cun;
    }

    /**
     * Read property cun
     *
     * @return property value of cun
     */
    public String getCun() {
        return cun;
    }

    /**
     * Setter method for property zu
     *
     * @param zu value to be assigned to property zu
     */
    public void setZu(String zu) {
        this.zu = zu;
    }

    /**
     * Read property zu
     *
     * @return property value of zu
     */
    public String getZu() {
        return zu;
    }

    /**
     * Setter method for property azrs
     *
     * @param azrs value to be assigned to property azrs
     */
    public void setAzrs(Double azrs) {
        this.azrs = azrs;
    }

    /**
     * Read property azrs
     *
     * @return property value of azrs
     */
    public Double getAzrs() {
        return azrs;
    }

    /**
     * Setter method for property tdbcf
     *
     * @param tdbcf value to be assigned to property tdbcf
     */
    public void setTdbcf(Double tdbcf) {
        this.tdbcf = tdbcf;
    }

    /**
     * Read property tdbcf
     *
     * @return property value of tdbcf
     */
    public Double getTdbcf() {
        return tdbcf;
    }

    /**
     * Setter method for property azbzf
     *
     * @param azbzf value to be assigned to property azbzf
     */
    public void setAzbzf(Double azbzf) {
        this.azbzf = azbzf;
    }

    /**
     * Read property azbzf
     *
     * @return property value of azbzf
     */
    public Double getAzbzf() {
        return azbzf;
    }

    /**
     * Setter method for property qmbcf
     *
     * @param qmbcf value to be assigned to property qmbcf
     */
    public void setQmbcf(Double qmbcf) {
        this.qmbcf = qmbcf;
    }

    /**
     * Read property qmbcf
     *
     * @return property value of qmbcf
     */
    public Double getQmbcf() {
        return qmbcf;
    }

    /**
     * Setter method for property fyhj
     *
     * @param fyhj value to be assigned to property fyhj
     */
    public void setFyhj(Double fyhj) {
        this.fyhj = fyhj;
    }

    /**
     * Read property fyhj
     *
     * @return property value of fyhj
     */
    public Double getFyhj() {
        return fyhj;
    }
}
