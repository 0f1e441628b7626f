/*
 * JPA entity for table BL_PLOT_SPBWD holding one record per bwdId with dkbh, dkmc, sqdw, zdgzsBh,
 * a note and fgjzYj. It stores a certificate number both whole in bh and in the parts bhYear, bhXh
 * and bhOne. The parts and bh are set independently and nothing here keeps them consistent, so
 * code that changes one must update the others itself.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BL_PLOT_SPBWD")
public class BlPlotSpbwd implements Serializable {
    @Id
    @Column
    private String bwdId;
    @Column
    private String dkbh;
    @Column
    private String dkmc;
    @Column
    private String sqdw;
    @Column
    private String zdgzsBh;
    @Column
    private String bz;//预审证书备注
    @Column
    private String bh; //证书编号
    /**
     * bhYear is an Integer column and compares numerically, while bhXh is a String and compares as
     * text: "10" sorts before "9" unless padded as "09".
     */
    @Column
    private Integer bhYear;//证书编号
    @Column
    private String bhXh;//证书编号
    @Column
    private String bhOne;
    /**
     * fgjzYj is free text with no format check.
     */
    @Column
    private String fgjzYj;  //房管局指定

    public void setBwdId(String value) {
        this.bwdId = value;
    }

    public String getBwdId() {
        return this.bwdId;
    }

    public void setDkbh(String value) {
        this.dkbh = value;
    }

    public String getDkbh() {
        return this.dkbh;
    }

    public void setDkmc(String value) {
        this.dkmc = value;
    }

    public String getDkmc() {
        return this.dkmc;
    }

    public void setZdgzsBh(String value) {
        this.zdgzsBh = value;
    }

    public String getZdgzsBh() {
        return this.zdgzsBh;
    }

    public void setBz(String value) {
        this.bz = value;
    }

    public String getBz() {
        return this.bz;
    }

    public void setBh(String value) {
        this.bh = value;
    }

    public String getBh() {
        return this.bh;
    }

    public void setBhYear(Integer value) {
        this.bhYear = value;
    }

    public Integer getBhYear() {
        return this.bhYear;
    }

    public String getBhXh() {
        return bhXh;
    }

    public void setBhXh(String bhXh) {
        this.bhXh = bhXh;
    }

    public void setBhOne(String value) {
        this.bhOne = value;
    }

    public String getBhOne() {
        return this.bhOne;
    }

    public String getSqdw() {
        return sqdw;
    }

    public void setSqdw(String sqdw) {
        this.sqdw = sqdw;
    }

    public String getFgjzYj() {
        return fgjzYj;
    }

    public void setFgjzYj(String fgjzYj) {
        this.fgjzYj = fgjzYj;
    }
}
