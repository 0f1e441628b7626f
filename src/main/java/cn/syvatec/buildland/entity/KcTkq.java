/*
 * Maps KC_TKQ rows to a bean with text fields, four dates and one BigDecimal area. Column names
 * come from the provider's naming strategy, since no @Column names one. The accessors only copy
 * values in and out; no method validates or derives any field. The consistency of a record
 * therefore depends on the code that fills it.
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
 * Exploration right.
 */
@Entity
@Table(name = "KC_TKQ")
public class KcTkq implements Serializable {
    /**
     * No generator is declared, so tkqId must be assigned before persist.
     */
    @Id
    @Column
    private String tkqId;

    /**
     * tkXkzh is text, so its exact characters, including leading zeros, are kept. It can only be
     * compared as a string.
     */
    @Column
    private String tkXkzh;

    @Column
    private String tkXmlx;

    @Column
    private String tkXmmc;

    @Column
    private String tkSqr;

    /**
     * tkKcdw, tkZgzh and tkJjlx are independent strings. The class does not require any of them to
     * be set.
     */
    @Column
    private String tkKcdw;

    @Column
    private String tkZgzh;

    @Column
    private String tkJjlx;

    @Column
    private String tkKckz;

    @Column
    private String tkXmxz;

    @Column
    private String tkKcjd;

    @Column
    private String tkDzwz;

    /**
     * The four Date fields hold mutable objects by reference: the setters store the caller's
     * instance and the getters return it. Modifying a returned Date changes the entity, and for an
     * entity managed by JPA that change may then be flushed to the database.
     */
    @Column
    private Date tkYxqq;

    @Column
    private Date tkYxqz;

    @Column
    private Date tkScslsj;

    /**
     * tkZmj is a BigDecimal, so compare values with compareTo rather than equals. equals also
     * compares scale, so 1.0 and 1.00 are not equal under it.
     */
    @Column
    private BigDecimal tkZmj;

    /**
     * tkDjq, tkDjz, tkBwq and tkBwz are kept as strings with no format applied. Whatever text is
     * set is stored unchanged, and null is allowed.
     */
    @Column
    private String tkDjq;

    @Column
    private String tkDjz;

    @Column
    private String tkBwq;

    @Column
    private String tkBwz;

    @Column
    private Date tkFzrq;

    /**
     * tkFzjg is plain text, not a reference to any other entity.
     */
    @Column
    private String tkFzjg;

    public String getTkqId() {
        return tkqId;
    }

    public void setTkqId(String tkqId) {
        this.tkqId = tkqId;
    }

    public String getTkXkzh() {
        return tkXkzh;
    }

    public void setTkXkzh(String tkXkzh) {
        this.tkXkzh = tkXkzh;
    }

    public String getTkXmlx() {
        return tkXmlx;
    }

    public void setTkXmlx(String tkXmlx) {
        this.tkXmlx = tkXmlx;
    }

    public String getTkXmmc() {
        return tkXmmc;
    }

    public void setTkXmmc(String tkXmmc) {
        this.tkXmmc = tkXmmc;
    }

    public String getTkSqr() {
        return tkSqr;
    }

    public void setTkSqr(String tkSqr) {
        this.tkSqr = tkSqr;
    }

    public String getTkKcdw() {
        return tkKcdw;
    }

    public void setTkKcdw(String tkKcdw) {
        this.tkKcdw = tkKcdw;
    }

    public String getTkZgzh() {
        return tkZgzh;
    }

    public void setTkZgzh(String tkZgzh) {
        this.tkZgzh = tkZgzh;
    }

    public String getTkJjlx() {
        return tkJjlx;
    }

    public void setTkJjlx(String tkJjlx) {
        this.tkJjlx = tkJjlx;
    }

    public String getTkKckz() {
        return tkKckz;
    }

    public void setTkKckz(String tkKckz) {
        this.tkKckz = tkKckz;
    }

    public String getTkXmxz() {
        return tkXmxz;
    }

    public void setTkXmxz(String tkXmxz) {
        this.tkXmxz = tkXmxz;
    }

    public String getTkKcjd() {
        return tkKcjd;
    }

    public void setTkKcjd(String tkKcjd) {
        this.tkKcjd = tkKcjd;
    }

    public String getTkDzwz() {
        return tkDzwz;
    }

    public void setTkDzwz(String tkDzwz) {
        this.tkDzwz = tkDzwz;
    }

    public Date getTkYxqq() {
        return tkYxqq;
    }

    public void setTkYxqq(Date tkYxqq) {
        this.tkYxqq = tkYxqq;
    }

    public Date getTkYxqz() {
        return tkYxqz;
    }

    public void setTkYxqz(Date tkYxqz) {
        this.tkYxqz = tkYxqz;
    }

    public Date getTkScslsj() {
        return tkScslsj;
    }

    public void setTkScslsj(Date tkScslsj) {
        this.tkScslsj = tkScslsj;
    }

    public BigDecimal getTkZmj() {
        return tkZmj;
    }

    public void setTkZmj(BigDecimal tkZmj) {
        this.tkZmj = tkZmj;
    }

    public String getTkDjq() {
        return tkDjq;
    }

    public void setTkDjq(String tkDjq) {
        this.tkDjq = tkDjq;
    }

    public String getTkDjz() {
        return tkDjz;
    }

    public void setTkDjz(String tkDjz) {
        this.tkDjz = tkDjz;
    }

    public String getTkBwq() {
        return tkBwq;
    }

    public void setTkBwq(String tkBwq) {
        this.tkBwq = tkBwq;
    }

    public String getTkBwz() {
        return tkBwz;
    }

    public void setTkBwz(String tkBwz) {
        this.tkBwz = tkBwz;
    }

    public Date getTkFzrq() {
        return tkFzrq;
    }

    public void setTkFzrq(Date tkFzrq) {
        this.tkFzrq = tkFzrq;
    }

    public String getTkFzjg() {
        return tkFzjg;
    }

    public void setTkFzjg(String tkFzjg) {
        this.tkFzjg = tkFzjg;
    }
}
