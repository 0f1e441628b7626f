/*
 * JPA entity for PHJG_XMJCXX: a caller-keyed row tied to a project by the string gyId, holding
 * sftd as text, a Date sjDgsj and an Integer xcXh, with no relations or checks.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Basic supervision information of a land supply project (gyId).
 */
@Entity
@Table(name = "PHJG_XMJCXX")
public class PhjgXmjcxx implements Serializable {
    @Id
    @Column
    private String xmjcxxId;

    @Column
    private String gyId;

    @Column
    private String sftd;

    /**
     * The getter returns the stored Date itself. Changing that object changes the entity, and on a
     * managed entity the change is written back at flush just like a setter call.
     */
    @Column
    private Date sjDgsj;

    /**
     * xcXh is an Integer wrapper, so it stays null until set and is kept apart from 0.
     */
    @Column
    private Integer xcXh;

    public String getXmjcxxId() {
        return xmjcxxId;
    }

    public void setXmjcxxId(String xmjcxxId) {
        this.xmjcxxId = xmjcxxId;
    }

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }

    public String getSftd() {
        return sftd;
    }

    public void setSftd(String sftd) {
        this.sftd = sftd;
    }

    public Date getSjDgsj() {
        return sjDgsj;
    }

    public void setSjDgsj(Date sjDgsj) {
        this.sjDgsj = sjDgsj;
    }

    public Integer getXcXh() {
        return xcXh;
    }

    public void setXcXh(Integer xcXh) {
        this.xcXh = xcXh;
    }
}
