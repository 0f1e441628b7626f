/*
 * Maps KC_CKQ rows to a bean of text fields, one area and two dates. The area is a primitive float
 * while every other field is an object, which changes how an unset value behaves.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Mining right.
 */
@Entity
@Table(name = "KC_CKQ")
public class KcCkq implements Serializable {
    /**
     * ckqId has no generator and must be assigned before persist.
     */
    @Id
    @Column
    private String ckqId;

    @Column
    private String ckXkzh;

    @Column
    private String ckXmlx;

    @Column
    private String ckKsmc;

    @Column
    private String ckSqr;

    @Column
    private String ckJjlx;

    /**
     * A primitive float starts at 0.0f and cannot be null, so a right saved without an area stores
     * 0 rather than NULL. A float keeps about seven significant digits, so 1234567.89 is held as
     * 1234567.875.
     */
    @Column
    private float ckKqmj;

    @Column
    private String ckKczkz;

    /**
     * Date is mutable, and the setters keep the caller's instance. Changing that Date after
     * calling setCkYxqq or setCkYxqz also changes the entity's value.
     */
    @Column
    private Date ckYxqq;

    @Column
    private Date ckYxqz;

    /**
     * ckSzxzq and ckFzjg are stored as plain text, with no lookup or association mapped.
     */
    @Column
    private String ckSzxzq;

    @Column
    private String ckFzjg;

    public String getCkqId() {
        return ckqId;
    }

    public void setCkqId(String ckqId) {
        this.ckqId = ckqId;
    }

    public String getCkXkzh() {
        return ckXkzh;
    }

    public void setCkXkzh(String ckXkzh) {
        this.ckXkzh = ckXkzh;
    }

    public String getCkXmlx() {
        return ckXmlx;
    }

    public void setCkXmlx(String ckXmlx) {
        this.ckXmlx = ckXmlx;
    }

    public String getCkKsmc() {
        return ckKsmc;
    }

    public void setCkKsmc(String ckKsmc) {
        this.ckKsmc = ckKsmc;
    }

    public String getCkSqr() {
        return ckSqr;
    }

    public void setCkSqr(String ckSqr) {
        this.ckSqr = ckSqr;
    }

    public String getCkJjlx() {
        return ckJjlx;
    }

    public void setCkJjlx(String ckJjlx) {
        this.ckJjlx = ckJjlx;
    }

    public float getCkKqmj() {
        return ckKqmj;
    }

    public void setCkKqmj(float ckKqmj) {
        this.ckKqmj = ckKqmj;
    }

    public String getCkKczkz() {
        return ckKczkz;
    }

    public void setCkKczkz(String ckKczkz) {
        this.ckKczkz = ckKczkz;
    }

    public Date getCkYxqq() {
        return ckYxqq;
    }

    public void setCkYxqq(Date ckYxqq) {
        this.ckYxqq = ckYxqq;
    }

    public Date getCkYxqz() {
        return ckYxqz;
    }

    public void setCkYxqz(Date ckYxqz) {
        this.ckYxqz = ckYxqz;
    }

    public String getCkSzxzq() {
        return ckSzxzq;
    }

    public void setCkSzxzq(String ckSzxzq) {
        this.ckSzxzq = ckSzxzq;
    }

    public String getCkFzjg() {
        return ckFzjg;
    }

    public void setCkFzjg(String ckFzjg) {
        this.ckFzjg = ckFzjg;
    }
}
