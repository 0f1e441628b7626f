/*
 * Carries eleven BigDecimal values through getters and setters as a plain serializable bean. It
 * has no JPA annotations, so calling code fills it rather than loading it from a table. Ten of its
 * fields share their names, plus a 1 suffix, with the fields of BztdqkVo. nydJbnt1 has no
 * counterpart there.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 占用土地情况各面积乘以 15 后的打印值（公顷换算为亩）。
 */
public class BztdqkMuVo implements Serializable {
    /**
     * Every field starts as null. A caller that sets only some of them leaves the rest null, so
     * readers must check before doing arithmetic or formatting.
     */
    private BigDecimal ggstmj1;
    private BigDecimal hdmj1;
    private BigDecimal jsydmj1;
    private BigDecimal ldmj1;
    private BigDecimal mcdmj1;
    private BigDecimal qtnydmj1;
    private BigDecimal sjdmj1;
    private BigDecimal wlydmj1;
    private BigDecimal ydmj1;
    /**
     * Stored as given. The class does not compute it from the other fields, so any total must be
     * worked out and set by the caller.
     */
    private BigDecimal zmj1;
    /**
     * Has no counterpart in BztdqkVo. A copy that walks only that class's fields leaves this one
     * null.
     */
    private BigDecimal nydJbnt1;

    public BigDecimal getGgstmj1() {
        return ggstmj1;
    }

    public void setGgstmj1(BigDecimal ggstmj1) {
        this.ggstmj1 = ggstmj1;
    }

    public BigDecimal getHdmj1() {
        return hdmj1;
    }

    public void setHdmj1(BigDecimal hdmj1) {
        this.hdmj1 = hdmj1;
    }

    public BigDecimal getJsydmj1() {
        return jsydmj1;
    }

    public void setJsydmj1(BigDecimal jsydmj1) {
        this.jsydmj1 = jsydmj1;
    }

    public BigDecimal getLdmj1() {
        return ldmj1;
    }

    public void setLdmj1(BigDecimal ldmj1) {
        this.ldmj1 = ldmj1;
    }

    public BigDecimal getMcdmj1() {
        return mcdmj1;
    }

    public void setMcdmj1(BigDecimal mcdmj1) {
        this.mcdmj1 = mcdmj1;
    }

    public BigDecimal getQtnydmj1() {
        return qtnydmj1;
    }

    public void setQtnydmj1(BigDecimal qtnydmj1) {
        this.qtnydmj1 = qtnydmj1;
    }

    public BigDecimal getSjdmj1() {
        return sjdmj1;
    }

    public void setSjdmj1(BigDecimal sjdmj1) {
        this.sjdmj1 = sjdmj1;
    }

    public BigDecimal getWlydmj1() {
        return wlydmj1;
    }

    public void setWlydmj1(BigDecimal wlydmj1) {
        this.wlydmj1 = wlydmj1;
    }

    public BigDecimal getYdmj1() {
        return ydmj1;
    }

    public void setYdmj1(BigDecimal ydmj1) {
        this.ydmj1 = ydmj1;
    }

    public BigDecimal getZmj1() {
        return zmj1;
    }

    public void setZmj1(BigDecimal zmj1) {
        this.zmj1 = zmj1;
    }

    public BigDecimal getNydJbnt1() {
        return nydJbnt1;
    }

    public void setNydJbnt1(BigDecimal nydJbnt1) {
        this.nydJbnt1 = nydJbnt1;
    }
}
