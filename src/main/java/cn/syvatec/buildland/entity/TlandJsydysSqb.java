/*
 * Maps one row of table T_LAND_JSYDYS_SQB to a mutable JPA entity keyed by the String proid. It
 * holds applicant and contact texts, an approval date, eleven Double area figures plus the Double
 * gdkkf, four boundary texts and a set of free-text measure and plan fields. The @Id on a field
 * makes the persistence provider use field access, so it fills and reads the fields directly, and
 * the getter and setter pairs serve application code only. Every setter stores its argument as
 * given and every getter returns the stored value; nothing is computed, checked or defaulted.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * JPA instantiates this class through the implicit public no-argument constructor, since no other
 * constructor is declared. Without a declared serialVersionUID, the serialization identifier
 * follows the class structure, so field changes stop previously serialized instances from being
 * read back. Identity comes from Object: instances with equal proid values are not equal unless
 * they are the same object.
 */
@Entity
@Table(name = "T_LAND_JSYDYS_SQB")
public class TlandJsydysSqb implements Serializable {
    /**
     * Primary key with no generator: callers must assign proid before persisting, and this class
     * does not reject a null, empty or repeated value.
     */
    @Id
    @Column
    private String proid;
    @Column
    private String sxmc;
    @Column
    private String yhbh;
    /**
     * pzjg, zjly, kfyt and several area names also appear in TlandJsydysBwd, which is keyed by
     * proid too, but no mapping links the two entities, so copying values between them is left to
     * other code.
     */
    @Column
    private String pzjg;
    @Column
    private String jsdwmc;
    @Column
    private String jsxmmc;
    @Column
    private String lxr;
    @Column
    private String lxdw;
    @Column
    private String lxdh;
    @Column
    private String txdz;
    @Column
    private String yzbm;
    @Column
    private String jsxmzgjg;
    @Column
    private String jsxmpzjsxmjg;
    @Column
    private String pzwh;
    /**
     * The only Date here; the getter hands back the same mutable instance, so changing it with
     * setTime alters this entity's state without calling setPzrq.
     */
    @Column
    private Date pzrq;
    @Column
    private String jsgm;
    @Column
    private String zjly;
    /**
     * tzgm is kept as text, unlike the Double amounts below, so no numeric check or arithmetic
     * applies to it.
     */
    @Column
    private String tzgm;
    @Column
    private String bz;
    @Column
    private String hl;
    @Column
    private String kfyt;
    @Column
    private String bbtjlx;
    @Column
    private String hyfl;
    @Column
    private String tdsyqxz;
    @Column
    private String xzlx;
    @Column
    private String tdzh;
    @Column
    private String fzjg;

    /**
     * Each area column is a nullable Double; unboxing a null getter result into a primitive double
     * throws NullPointerException.
     */
    @Column
    private Double zydArea;     //征用地面积
    @Column
    private Double nydArea;     //农用地面积
    @Column
    private Double jsydArea;     //建设用地面积
    @Column
    private Double wlydArea;     //未利用地面积
    @Column
    private Double zyjbntArea;    //征用基本农田(保护区)面积
    /**
     * Stored as supplied, like the other nyd fields; no code here derives this value from them or
     * checks it against them.
     */
    @Column
    private Double nydHjArea;    //农用地耕地合计面积
    @Column
    private Double nydGdArea;     //农用地耕地面积
    @Column
    private Double nydYdArea;   //农用地园地面积
    @Column
    private Double nydLdArea;   //农用地林地面积
    @Column
    private Double nydSyArea;    //农用地水域面积
    @Column
    private Double nydQtArea;    //农用地其他面积
    /**
     * Only the east side carries a comment, but all four njdi fields are plain Strings mapped the
     * same way, one column each.
     */
    @Column
    private String njdiEast;    //临接地类目东
    @Column
    private String njdiSouth;
    @Column
    private String njdiWest;
    @Column
    private String njdiNorth;
    @Column
    private String yshdYdgm;
    @Column
    private String ghyj;    //规划要点
    @Column
    private String cyzc;
    @Column
    private String gdzc;
    /**
     * gdkkf is the one Double among these text fields, so it is nullable and numeric while its
     * neighbours hold free text.
     */
    @Column
    private Double gdkkf;
    @Column
    private String bcgdxy;

    /**
     * The text fields from here to njdd declare no length, so schema generation would give each
     * column the JPA default of 255 characters.
     */
    @Column
    private String qtcs;

    @Column
    private String zdbccs;

    @Column
    private String dzzhpgqk;

    @Column
    private String xmyjXggh;

    @Column
    private String ydqk;

    @Column
    private String bcgdCs;

    @Column
    private String njdd;               //拟建地址

    public void setSxmc(String sxmc) {
        this.sxmc = sxmc;
    }

    public String getSxmc() {
        return sxmc;
    }

    public void setYhbh(String yhbh) {
        this.yhbh = yhbh;
    }

    public String getYhbh() {
        return yhbh;
    }

    public void setPzjg(String pzjg) {
        this.pzjg = pzjg;
    }

    public String getPzjg() {
        return pzjg;
    }

    public void setJsdwmc(String jsdwmc) {
        this.jsdwmc = jsdwmc;
    }

    public String getJsdwmc() {
        return jsdwmc;
    }

    public void setJsxmmc(String jsxmmc) {
        this.jsxmmc = jsxmmc;
    }

    public String getJsxmmc() {
        return jsxmmc;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxdw(String lxdw) {
        this.lxdw = lxdw;
    }

    public String getLxdw() {
        return lxdw;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setTxdz(String txdz) {
        this.txdz = txdz;
    }

    public String getTxdz() {
        return txdz;
    }

    public void setYzbm(String yzbm) {
        this.yzbm = yzbm;
    }

    public String getYzbm() {
        return yzbm;
    }

    public void setJsxmzgjg(String jsxmzgjg) {
        this.jsxmzgjg = jsxmzgjg;
    }

    public String getJsxmzgjg() {
        return jsxmzgjg;
    }

    public void setJsxmpzjsxmjg(String jsxmpzjsxmjg) {
        this.jsxmpzjsxmjg = jsxmpzjsxmjg;
    }

    public String getJsxmpzjsxmjg() {
        return jsxmpzjsxmjg;
    }

    public void setPzwh(String pzwh) {
        this.pzwh = pzwh;
    }

    public String getPzwh() {
        return pzwh;
    }

    /**
     * Stores the reference passed in, not a copy, so a caller that later mutates its Date also
     * changes pzrq.
     */
    public void setPzrq(Date pzrq) {
        this.pzrq = pzrq;
    }

    public Date getPzrq() {
        return pzrq;
    }

    public void setJsgm(String jsgm) {
        this.jsgm = jsgm;
    }

    public String getJsgm() {
        return jsgm;
    }

    public void setZjly(String zjly) {
        this.zjly = zjly;
    }

    public String getZjly() {
        return zjly;
    }

    public void setTzgm(String tzgm) {
        this.tzgm = tzgm;
    }

    public String getTzgm() {
        return tzgm;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getBz() {
        return bz;
    }

    public void setHl(String hl) {
        this.hl = hl;
    }

    public String getHl() {
        return hl;
    }

    public void setKfyt(String kfyt) {
        this.kfyt = kfyt;
    }

    public String getKfyt() {
        return kfyt;
    }

    public void setBbtjlx(String bbtjlx) {
        this.bbtjlx = bbtjlx;
    }

    public String getBbtjlx() {
        return bbtjlx;
    }

    public void setHyfl(String hyfl) {
        this.hyfl = hyfl;
    }

    public String getHyfl() {
        return hyfl;
    }

    public void setTdsyqxz(String tdsyqxz) {
        this.tdsyqxz = tdsyqxz;
    }

    public String getTdsyqxz() {
        return tdsyqxz;
    }

    public void setXzlx(String xzlx) {
        this.xzlx = xzlx;
    }

    public String getXzlx() {
        return xzlx;
    }

    public void setTdzh(String tdzh) {
        this.tdzh = tdzh;
    }

    public String getTdzh() {
        return tdzh;
    }

    public void setFzjg(String fzjg) {
        this.fzjg = fzjg;
    }

    public String getFzjg() {
        return fzjg;
    }

    /**
     * Accepts null and negative values alike; no range check is applied.
     */
    public void setZydArea(Double zydArea) {
        this.zydArea = zydArea;
    }

    public Double getZydArea() {
        return zydArea;
    }

    public void setNydArea(Double nydArea) {
        this.nydArea = nydArea;
    }

    public Double getNydArea() {
        return nydArea;
    }

    public void setJsydArea(Double jsydArea) {
        this.jsydArea = jsydArea;
    }

    public Double getJsydArea() {
        return jsydArea;
    }

    public void setWlydArea(Double wlydArea) {
        this.wlydArea = wlydArea;
    }

    public Double getWlydArea() {
        return wlydArea;
    }

    public void setZyjbntArea(Double zyjbntArea) {
        this.zyjbntArea = zyjbntArea;
    }

    public Double getZyjbntArea() {
        return zyjbntArea;
    }

    public void setNydHjArea(Double nydHjArea) {
        this.nydHjArea = nydHjArea;
    }

    public Double getNydHjArea() {
        return nydHjArea;
    }

    public void setNydGdArea(Double nydGdArea) {
        this.nydGdArea = nydGdArea;
    }

    public Double getNydGdArea() {
        return nydGdArea;
    }

    public void setNydYdArea(Double nydYdArea) {
        this.nydYdArea = nydYdArea;
    }

    public Double getNydYdArea() {
        return nydYdArea;
    }

    public void setNydLdArea(Double nydLdArea) {
        this.nydLdArea = nydLdArea;
    }

    public Double getNydLdArea() {
        return nydLdArea;
    }

    public void setNydSyArea(Double nydSyArea) {
        this.nydSyArea = nydSyArea;
    }

    public Double getNydSyArea() {
        return nydSyArea;
    }

    public void setNydQtArea(Double nydQtArea) {
        this.nydQtArea = nydQtArea;
    }

    public Double getNydQtArea() {
        return nydQtArea;
    }

    public void setNjdiEast(String njdiEast) {
        this.njdiEast = njdiEast;
    }

    public String getNjdiEast() {
        return njdiEast;
    }

    public void setNjdiSouth(String njdiSouth) {
        this.njdiSouth = njdiSouth;
    }

    public String getNjdiSouth() {
        return njdiSouth;
    }

    public void setNjdiWest(String njdiWest) {
        this.njdiWest = njdiWest;
    }

    public String getNjdiWest() {
        return njdiWest;
    }

    public void setNjdiNorth(String njdiNorth) {
        this.njdiNorth = njdiNorth;
    }

    public String getNjdiNorth() {
        return njdiNorth;
    }

    public void setYshdYdgm(String yshdYdgm) {
        this.yshdYdgm = yshdYdgm;
    }

    public String getYshdYdgm() {
        return yshdYdgm;
    }

    public void setGhyj(String ghyj) {
        this.ghyj = ghyj;
    }

    public String getGhyj() {
        return ghyj;
    }

    public void setCyzc(String cyzc) {
        this.cyzc = cyzc;
    }

    public String getCyzc() {
        return cyzc;
    }

    public void setGdzc(String gdzc) {
        this.gdzc = gdzc;
    }

    public String getGdzc() {
        return gdzc;
    }

    public void setGdkkf(Double gdkkf) {
        this.gdkkf = gdkkf;
    }

    public Double getGdkkf() {
        return gdkkf;
    }

    public void setBcgdxy(String bcgdxy) {
        this.bcgdxy = bcgdxy;
    }

    public String getBcgdxy() {
        return bcgdxy;
    }

    public void setQtcs(String qtcs) {
        this.qtcs = qtcs;
    }

    public String getQtcs() {
        return qtcs;
    }

    public void setZdbccs(String zdbccs) {
        this.zdbccs = zdbccs;
    }

    public String getZdbccs() {
        return zdbccs;
    }

    public void setDzzhpgqk(String dzzhpgqk) {
        this.dzzhpgqk = dzzhpgqk;
    }

    public String getDzzhpgqk() {
        return dzzhpgqk;
    }

    public void setXmyjXggh(String xmyjXggh) {
        this.xmyjXggh = xmyjXggh;
    }

    public String getXmyjXggh() {
        return xmyjXggh;
    }

    public void setYdqk(String ydqk) {
        this.ydqk = ydqk;
    }

    public String getYdqk() {
        return ydqk;
    }

    public void setBcgdCs(String bcgdCs) {
        this.bcgdCs = bcgdCs;
    }

    public String getBcgdCs() {
        return bcgdCs;
    }

    /**
     * The key's setter comes last, but member order has no effect on the mapping; it accepts any
     * value at any time, including after the entity has been persisted.
     */
    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getProid() {
        return proid;
    }

    public void setNjdd(String njdd) {
        this.njdd = njdd;
    }

    public String getNjdd() {
        return njdd;
    }

}
