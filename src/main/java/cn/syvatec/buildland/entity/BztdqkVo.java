/*
 * Carries ten BigDecimal area values through getters and setters as a plain serializable bean. It
 * has no JPA annotations, so calling code fills it. BztdqkMuVo holds the same set of names with a
 * 1 suffix.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 占用土地情况（get_T_ZYTDQK_DCQR_OBJECT 的一行），各地类面积。
 */
public class BztdqkVo implements Serializable {
    /**
     * BigDecimal keeps its scale, so equals treats 1.0 and 1.00 as different values. Use compareTo
     * when checking whether two areas are equal. Any field may be null until it is set.
     */
    private BigDecimal ggstmj;
    private BigDecimal hdmj;
    private BigDecimal jsydmj;
    private BigDecimal ldmj;
    private BigDecimal mcdmj;
    private BigDecimal qtnydmj;
    private BigDecimal sjdmj;
    private BigDecimal wlydmj;
    private BigDecimal ydmj;
    /**
     * Stored as given. Nothing here checks it against the sum of the other nine fields, so a
     * mismatch passes through unnoticed.
     */
    private BigDecimal zmj;

    public BigDecimal getGgstmj() {
        return ggstmj;
    }

    public void setGgstmj(BigDecimal ggstmj) {
        this.ggstmj = ggstmj;
    }

    public BigDecimal getHdmj() {
        return hdmj;
    }

    public void setHdmj(BigDecimal hdmj) {
        this.hdmj = hdmj;
    }

    public BigDecimal getJsydmj() {
        return jsydmj;
    }

    public void setJsydmj(BigDecimal jsydmj) {
        this.jsydmj = jsydmj;
    }

    public BigDecimal getLdmj() {
        return ldmj;
    }

    public void setLdmj(BigDecimal ldmj) {
        this.ldmj = ldmj;
    }

    public BigDecimal getMcdmj() {
        return mcdmj;
    }

    public void setMcdmj(BigDecimal mcdmj) {
        this.mcdmj = mcdmj;
    }

    public BigDecimal getQtnydmj() {
        return qtnydmj;
    }

    public void setQtnydmj(BigDecimal qtnydmj) {
        this.qtnydmj = qtnydmj;
    }

    public BigDecimal getSjdmj() {
        return sjdmj;
    }

    public void setSjdmj(BigDecimal sjdmj) {
        this.sjdmj = sjdmj;
    }

    public BigDecimal getWlydmj() {
        return wlydmj;
    }

    public void setWlydmj(BigDecimal wlydmj) {
        this.wlydmj = wlydmj;
    }

    public BigDecimal getYdmj() {
        return ydmj;
    }

    public void setYdmj(BigDecimal ydmj) {
        this.ydmj = ydmj;
    }

    public BigDecimal getZmj() {
        return zmj;
    }

    public void setZmj(BigDecimal zmj) {
        this.zmj = zmj;
    }
}
