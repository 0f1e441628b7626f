/*
 * Maps ZZ_XM_B rows with the same fourteen persisted fields as ZzXm, zzXmId through bz, but has no
 * xmBbh, sysSj, ysJg or tzBj. The two classes share no supertype, so a column added to one must be
 * added to the other by hand, and copying a ZzXm into a ZzXmB field by field drops those four
 * values. Like ZzXm, it carries a transient isadd flag that is false on every loaded or newly
 * created instance.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * A land consolidation project of the storage library (入库), kept apart from ZzXm with the same
 * numbering.
 */
@Entity
@Table(name = "ZZ_XM_B")
public class ZzXmB implements Serializable {

    /**
     * Assigned by the caller before persisting; with no generator, JPA takes the value as given
     * and, as the primary key, it must differ between projects.
     */
    @Id
    @Column
    private String zzXmId;

    @Column
    private String xmBh;

    /**
     * Kept apart from xmBh; nothing here derives one from the other, so changing the sequence
     * alone leaves the text number unchanged.
     */
    @Column
    private Integer xmBh_2;

    @Column
    private String xmLx;

    @Column
    private String sbNd;

    @Column
    private String xzqdm;

    @Column
    private String sjxzqdm;

    @Column
    private String xmMc;

    @Column
    private String xmWz;

    @Column
    private String tdXz;

    @Column
    private String bbbs;

    @Column
    private String gdZb;

    @Column
    private String zzSsqzSj;

    @Column
    private String bz;

    /**
     * Tells ZzXmService whether the imported project is new (save) or already stored (update); not
     * a column.
     */
    @Transient
    private boolean isadd;

    public String getZzXmId() {
        return zzXmId;
    }

    public void setZzXmId(String zzXmId) {
        this.zzXmId = zzXmId;
    }

    public String getXmBh() {
        return xmBh;
    }

    public void setXmBh(String xmBh) {
        this.xmBh = xmBh;
    }

    public Integer getXmBh_2() {
        return xmBh_2;
    }

    public void setXmBh_2(Integer xmBh_2) {
        this.xmBh_2 = xmBh_2;
    }

    public String getXmLx() {
        return xmLx;
    }

    public void setXmLx(String xmLx) {
        this.xmLx = xmLx;
    }

    public String getSbNd() {
        return sbNd;
    }

    public void setSbNd(String sbNd) {
        this.sbNd = sbNd;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getSjxzqdm() {
        return sjxzqdm;
    }

    public void setSjxzqdm(String sjxzqdm) {
        this.sjxzqdm = sjxzqdm;
    }

    public String getXmMc() {
        return xmMc;
    }

    public void setXmMc(String xmMc) {
        this.xmMc = xmMc;
    }

    public String getXmWz() {
        return xmWz;
    }

    public void setXmWz(String xmWz) {
        this.xmWz = xmWz;
    }

    public String getTdXz() {
        return tdXz;
    }

    public void setTdXz(String tdXz) {
        this.tdXz = tdXz;
    }

    public String getBbbs() {
        return bbbs;
    }

    public void setBbbs(String bbbs) {
        this.bbbs = bbbs;
    }

    public String getGdZb() {
        return gdZb;
    }

    public void setGdZb(String gdZb) {
        this.gdZb = gdZb;
    }

    public String getZzSsqzSj() {
        return zzSsqzSj;
    }

    public void setZzSsqzSj(String zzSsqzSj) {
        this.zzSsqzSj = zzSsqzSj;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * Reads only the in-memory flag. Its value is not stored, so it says nothing about a row once
     * that row is reloaded.
     */
    public boolean isadd() {
        return isadd;
    }

    public void setIsadd(boolean isadd) {
        this.isadd = isadd;
    }
}
