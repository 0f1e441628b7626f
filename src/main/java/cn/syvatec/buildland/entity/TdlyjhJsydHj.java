/*
 * Maps one TDLYJH_JSYD_HJ row keyed by jhhjId that ties a quota row, held by its jhId string, to a
 * construction project held by jsydxmId and jsydxmMc. It stores the project's own areas next to
 * the amounts deducted, plus the date hjsj and the string hjry. jhnd and xzqdm repeat year and
 * region as separate columns, so they can differ from the quota row's values if either side is
 * changed alone.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Land-use plan quota used by one construction-land project (建设用地核减).
 */
@Entity
@Table(name = "TDLYJH_JSYD_HJ")
public class TdlyjhJsydHj implements Serializable {

    @Id
    @Column
    private String jhhjId;

    @Column
    private String jhId;

    @Column
    private String jhnd;

    @Column
    private String xzqdm;

    @Column
    private String jsydxmId;

    @Column
    private String jsydxmMc;

    /**
     * The five jsydxm* areas describe the project as copied values, and the four hjmj* amounts are
     * what is deducted; nothing here ties one set to the other, so hjmjGd larger than jsydxmGdMj
     * is stored as given.
     */
    @Column
    private BigDecimal jsydxmZmj;

    @Column
    private BigDecimal jsydxmJsydMj;

    @Column
    private BigDecimal jsydxmNydMj;

    @Column
    private BigDecimal jsydxmGdMj;

    @Column
    private BigDecimal jsydxmWlydMj;

    /**
     * The first three deducted amounts share names with xzjsydzl, mjNyd and mjGd of Tdlyjh;
     * hjmjWlyd has no matching column there.
     */
    @Column
    private BigDecimal hjmjXzjsydzl;

    @Column
    private BigDecimal hjmjNyd;

    @Column
    private BigDecimal hjmjGd;

    @Column
    private BigDecimal hjmjWlyd;

    /**
     * Every field is a wrapper or string, so an unsaved or partly filled row yields null from each
     * getter, not zero or an empty string.
     */
    @Column
    private Date hjsj;

    @Column
    private String hjry;

    public String getJhhjId() {
        return jhhjId;
    }

    public void setJhhjId(String jhhjId) {
        this.jhhjId = jhhjId;
    }

    public String getJhId() {
        return jhId;
    }

    public void setJhId(String jhId) {
        this.jhId = jhId;
    }

    public String getJhnd() {
        return jhnd;
    }

    public void setJhnd(String jhnd) {
        this.jhnd = jhnd;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getJsydxmId() {
        return jsydxmId;
    }

    public void setJsydxmId(String jsydxmId) {
        this.jsydxmId = jsydxmId;
    }

    public String getJsydxmMc() {
        return jsydxmMc;
    }

    public void setJsydxmMc(String jsydxmMc) {
        this.jsydxmMc = jsydxmMc;
    }

    public BigDecimal getJsydxmZmj() {
        return jsydxmZmj;
    }

    public void setJsydxmZmj(BigDecimal jsydxmZmj) {
        this.jsydxmZmj = jsydxmZmj;
    }

    public BigDecimal getJsydxmJsydMj() {
        return jsydxmJsydMj;
    }

    public void setJsydxmJsydMj(BigDecimal jsydxmJsydMj) {
        this.jsydxmJsydMj = jsydxmJsydMj;
    }

    public BigDecimal getJsydxmNydMj() {
        return jsydxmNydMj;
    }

    public void setJsydxmNydMj(BigDecimal jsydxmNydMj) {
        this.jsydxmNydMj = jsydxmNydMj;
    }

    public BigDecimal getJsydxmGdMj() {
        return jsydxmGdMj;
    }

    public void setJsydxmGdMj(BigDecimal jsydxmGdMj) {
        this.jsydxmGdMj = jsydxmGdMj;
    }

    public BigDecimal getJsydxmWlydMj() {
        return jsydxmWlydMj;
    }

    public void setJsydxmWlydMj(BigDecimal jsydxmWlydMj) {
        this.jsydxmWlydMj = jsydxmWlydMj;
    }

    public BigDecimal getHjmjXzjsydzl() {
        return hjmjXzjsydzl;
    }

    public void setHjmjXzjsydzl(BigDecimal hjmjXzjsydzl) {
        this.hjmjXzjsydzl = hjmjXzjsydzl;
    }

    public BigDecimal getHjmjNyd() {
        return hjmjNyd;
    }

    public void setHjmjNyd(BigDecimal hjmjNyd) {
        this.hjmjNyd = hjmjNyd;
    }

    public BigDecimal getHjmjGd() {
        return hjmjGd;
    }

    public void setHjmjGd(BigDecimal hjmjGd) {
        this.hjmjGd = hjmjGd;
    }

    public BigDecimal getHjmjWlyd() {
        return hjmjWlyd;
    }

    public void setHjmjWlyd(BigDecimal hjmjWlyd) {
        this.hjmjWlyd = hjmjWlyd;
    }

    public Date getHjsj() {
        return hjsj;
    }

    public void setHjsj(Date hjsj) {
        this.hjsj = hjsj;
    }

    public String getHjry() {
        return hjry;
    }

    public void setHjry(String hjry) {
        this.hjry = hjry;
    }
}
