/*
 * Carries one batch row, pcId and pcName, with six fee amounts as Double and only getters and
 * setters. The class comment calls these amounts sums over the batch's plots, but no summing
 * happens here; the bean stores whatever values it is given.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

/**
 * 批次报批规费合计：批次下各地块规费之和。
 */
public class PcBpgfVo implements Serializable {
    private String pcId;
    private String pcName;
    /**
     * Each fee is a Double wrapper, so a fee that was never filled reads back as null rather than
     * 0. Code that adds the six fees must handle null first, or unboxing throws
     * NullPointerException.
     */
    private Double nzjFee;
    private Double kkfFee;
    private Double xzjsydycsyFee;
    private Double gdzysFee;
    private Double zdbgfFee;
    private Double kjfFee;

    public String getPcId() {
        return pcId;
    }

    public void setPcId(String pcId) {
        this.pcId = pcId;
    }

    public String getPcName() {
        return pcName;
    }

    public void setPcName(String pcName) {
        this.pcName = pcName;
    }

    public Double getNzjFee() {
        return nzjFee;
    }

    public void setNzjFee(Double nzjFee) {
        this.nzjFee = nzjFee;
    }

    public Double getKkfFee() {
        return kkfFee;
    }

    public void setKkfFee(Double kkfFee) {
        this.kkfFee = kkfFee;
    }

    public Double getXzjsydycsyFee() {
        return xzjsydycsyFee;
    }

    public void setXzjsydycsyFee(Double xzjsydycsyFee) {
        this.xzjsydycsyFee = xzjsydycsyFee;
    }

    public Double getGdzysFee() {
        return gdzysFee;
    }

    public void setGdzysFee(Double gdzysFee) {
        this.gdzysFee = gdzysFee;
    }

    public Double getZdbgfFee() {
        return zdbgfFee;
    }

    public void setZdbgfFee(Double zdbgfFee) {
        this.zdbgfFee = zdbgfFee;
    }

    public Double getKjfFee() {
        return kjfFee;
    }

    public void setKjfFee(Double kjfFee) {
        this.kjfFee = kjfFee;
    }
}
