/*
 * One table row per town and plot within a batch. It holds ids and labels as strings, plus a total
 * zmj and five area figures as Double, and has no logic of its own.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

/**
 * 批次内按镇、地块统计的地类面积表格行。
 */
public class PcInfo implements Serializable {
    private String pcInfoId;
    private String proid;
    private String zhen;
    private String njxm;
    /**
     * zmj is stored as given. No method here adds up the five area fields below it or compares
     * them with zmj, so a row whose parts do not add up to zmj is accepted as it is.
     */
    private Double zmj;
    /**
     * The area fields are Double wrappers: null means "not filled" and is not the same as 0.0. Any
     * code that totals or sums rows must skip nulls or treat them as zero before adding, or
     * unboxing throws NullPointerException.
     */
    private Double nydArea;
    private Double gdArea;
    private Double qtnydArea;
    private Double jsydArea;
    private Double wlydArea;

    public String getPcInfoId() {
        return pcInfoId;
    }

    public void setPcInfoId(String pcInfoId) {
        this.pcInfoId = pcInfoId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getZhen() {
        return zhen;
    }

    public void setZhen(String zhen) {
        this.zhen = zhen;
    }

    public String getNjxm() {
        return njxm;
    }

    public void setNjxm(String njxm) {
        this.njxm = njxm;
    }

    public Double getZmj() {
        return zmj;
    }

    public void setZmj(Double zmj) {
        this.zmj = zmj;
    }

    public Double getNydArea() {
        return nydArea;
    }

    public void setNydArea(Double nydArea) {
        this.nydArea = nydArea;
    }

    public Double getGdArea() {
        return gdArea;
    }

    public void setGdArea(Double gdArea) {
        this.gdArea = gdArea;
    }

    public Double getQtnydArea() {
        return qtnydArea;
    }

    public void setQtnydArea(Double qtnydArea) {
        this.qtnydArea = qtnydArea;
    }

    public Double getJsydArea() {
        return jsydArea;
    }

    public void setJsydArea(Double jsydArea) {
        this.jsydArea = jsydArea;
    }

    public Double getWlydArea() {
        return wlydArea;
    }

    public void setWlydArea(Double wlydArea) {
        this.wlydArea = wlydArea;
    }
}
