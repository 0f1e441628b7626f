/*
 * Maps each row of table GY_GDXM_DK to one object keyed by dkid, with proid and kjXmid held as
 * plain string columns rather than JPA associations. Every field is a String, Double, Date or
 * Boolean reference, so any column may be NULL and reads back as null. With @Id on a field the
 * provider uses field access and bypasses the accessors, so logic added to a getter or setter
 * never runs while loading or flushing. The class checks no ranges, no order between dates and no
 * agreement between related columns; whatever a caller sets is stored.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A plot offered for supply, with its listing terms, planning limits, bidding result and the
 * applicant's details.
 */
@Entity
@Table(name = "GY_GDXM_DK")
public class GyGdxmDk implements Serializable {

    /**
     * No generator is declared, so dkid must be given a unique value before persist. JPA does not
     * allow changing it on a managed instance.
     */
    @Id
    @Column
    private String dkid;

    /**
     * Nothing in this mapping makes proid unique, so many rows may carry the same proid. No
     * foreign key or fetch ties it to another entity.
     */
    @Column
    private String proid;

    @Column
    private String xzqDm;

    @Column
    private String djh;

    @Column
    private String dkbh;

    @Column
    private String xmbh;

    @Column
    private String xmmc;

    @Column
    private String tdzl;

    @Column
    private String kfqmc;

    @Column
    private String ssqy;

    @Column
    private String gxqy;

    /**
     * tdyt and tdyt2 are separate columns; setting one never fills or clears the other.
     */
    @Column
    private String tdyt;

    @Column
    private String tdyt2;

    @Column
    private String crnx;

    @Column
    private String ghyt;

    @Column
    private String crdw;

    @Column
    private String ngdfs;

    /**
     * ydArea, nydArea and xzjsydArea are independent nullable Doubles. No total or bound between
     * them is computed or checked here, so values of 5.0, 3.0 and 9.0 persist exactly as given.
     */
    @Column
    private Double ydArea;

    @Column
    private Double nydArea;

    @Column
    private Double xzjsydArea;

    @Column
    private Date nkgsj;

    @Column
    private Date njgsj;

    @Column
    private Date njdsj;

    @Column
    private String njdtj;

    @Column
    private String qzfJyjg;

    @Column
    private String dsrryq;

    /**
     * The four sz fields are separate free-text columns of the default length of 255.
     */
    @Column
    private String szDong;

    @Column
    private String szNan;

    @Column
    private String szXi;

    @Column
    private String szBei;

    @Column
    private String gylcyml;

    @Column
    private String xmtzHyxz;

    @Column
    private String xmtzFhzc;

    /**
     * dkSfjd is a Boolean wrapper, so it can be null as well as true or false. Unboxing it into a
     * boolean on a row where the column is NULL throws NullPointerException. The SQL type it maps
     * to follows the provider's dialect.
     */
    @Column
    private Boolean dkSfjd;

    /**
     * sfjdSm is stored whatever dkSfjd holds. The entity neither clears it when dkSfjd is false
     * nor requires it when dkSfjd is true.
     */
    @Column
    private String sfjdSm;

    /**
     * sfddmzccr is kept apart from dmzcmj and dmzcjg. The value of the flag neither requires those
     * numbers nor clears them.
     */
    @Column
    private Boolean sfddmzccr;

    @Column
    private Double dmzcmj;

    @Column
    private Double dmzcjg;

    @Column
    private Double tzqd;

    /**
     * Each Min/Max pair here is two separate nullable columns, with their tag strings stored
     * beside them. Nothing checks that kflyRjlMin does not exceed kflyRjlMax, so a min of 3.0 with
     * a max of 2.5 persists unchanged.
     */
    @Column
    private Double kflyRjlMin;

    @Column
    private Double kflyRjlMax;

    @Column
    private String minRjlTag;

    @Column
    private String maxRjlTag;

    /**
     * The tag fields spell JzXg while the value fields spell Jzxg. Code that matches these names
     * as text must use each spelling exactly as written.
     */
    @Column
    private Double kflyJzxgMin;

    @Column
    private Double kflyJzxgMax;

    @Column
    private String minJzXgTag;

    @Column
    private String maxJzXgTag;

    /**
     * The same split spelling applies here: the values use Jzmd and the tags use JzMd. Again, no
     * order between min and max is enforced.
     */
    @Column
    private Double kflyJzmdMin;

    @Column
    private Double kflyJzmdMax;

    @Column
    private String minJzMdTag;

    @Column
    private String maxJzMdTag;

    /**
     * The Lhl pair follows the same layout, with independent min, max and two tag columns.
     */
    @Column
    private Double kflyLhlMin;

    @Column
    private Double kflyLhlMax;

    @Column
    private String minLhlTag;

    @Column
    private String maxLhlTag;

    /**
     * kflyQttdLyyq uses the default string length, so generated DDL gives it 255 characters.
     * Long-text columns in other entities of this package get 4000.
     */
    @Column
    private String kflyQttdLyyq;

    /**
     * jzzmj and the jz fields after it are independent columns. The class derives nothing from
     * them, so any sum or share among them holds only if the code that sets them keeps it.
     */
    @Column
    private Double jzzmj;

    @Column
    private Double jzSymj;

    @Column
    private Double jzSymjBl;

    @Column
    private Double jzBgmj;

    @Column
    private Double jzJzmj;

    @Column
    private Double jzQtmj;

    /**
     * bgjshssbl is a String among Double measures, so it takes any text and is neither parsed nor
     * range-checked at this layer.
     */
    @Column
    private String bgjshssbl;

    /**
     * clMj and its four sub-measures are not summed or compared here. clType is a nullable Boolean
     * with the same null case as dkSfjd.
     */
    @Column
    private Double clMj;

    @Column
    private Double clXzcrMj;

    @Column
    private Double clGbxzcrMj;

    @Column
    private Double clQtMj;

    @Column
    private Double clXzMj;

    @Column
    private Boolean clType;

    @Column
    private String clXq;

    /**
     * pcMj and xzMj are plain nullable Doubles, with no relation enforced to the cl measures
     * above.
     */
    @Column
    private Double pcMj;

    @Column
    private Double xzMj;

    /**
     * ydkgsj and ydjgsj are Dates kept separately from nkgsj and njgsj; setting one pair does not
     * copy into the other.
     */
    @Column
    private Date ydkgsj;

    @Column
    private Date ydjgsj;

    @Column
    private String dkqk;

    @Column
    private String bz;

    @Column
    private String xh;

    /**
     * gpqsj and gpqsjmjdj are both stored as set, and the class recomputes neither from the other.
     */
    @Column
    private Double gpqsj;

    @Column
    private Double gpqsjmjdj;

    /**
     * jjdw and jjfd are text, so whatever format callers use for them is kept verbatim.
     */
    @Column
    private String jjdw;

    @Column
    private String jjfd;

    /**
     * No precision or scale is declared, so the numeric column type for cjj, sgjg, jmbzj and lybzj
     * comes from the provider's default mapping for Double.
     */
    @Column
    private Double cjj;

    @Column
    private Double sgjg;

    @Column
    private Double jmbzj;

    @Column
    private Double lybzj;

    /**
     * lyrq and crjJnsj are independent Dates. There is no ordering check between them or against
     * the dates above.
     */
    @Column
    private Date lyrq;

    @Column
    private Date crjJnsj;

    /**
     * sflp can be null, true or false. A test such as Boolean.TRUE.equals(sflp) treats null as
     * false without throwing.
     */
    @Column
    private Boolean sflp;

    @Column
    private String zrtj;

    @Column
    private String hbyq;

    /**
     * The xmXmwj fields mix types: xmXmwjXmpzDate is a Date, xmXmwjTzed is a Double and the rest
     * are text, each in a separate column.
     */
    @Column
    private String xmXmwjFwdw;

    @Column
    private Date xmXmwjXmpzDate;

    @Column
    private String xmXmwjXmnr;

    @Column
    private String xmXmwjXmwh;

    @Column
    private Double xmXmwjTzed;

    /**
     * In the xmGhwj group, each number string sits beside its own Date (Ghxk and Ghtj). The two
     * pairs are stored apart, and neither date is checked against the other.
     */
    @Column
    private String xmGhwjGhxkzh;

    @Column
    private Date xmGhwjGhxkDate;

    @Column
    private String xmGhwjGhtjwh;

    @Column
    private Date xmGhwjGhtjDate;

    @Column
    private String xmGhwjYdxz;

    @Column
    private String xmGhwjJsgm;

    /**
     * The nsrr fields are inline columns of this row, not a linked entity. Two rows with the same
     * nsrrDwmc each keep their own copy, and editing one leaves the other unchanged.
     */
    @Column
    private String nsrrDwmc;

    /**
     * nsrrZczb is stored as text, so no numeric check or unit is applied to it here.
     */
    @Column
    private String nsrrZczb;

    @Column
    private String nsrrFrdb;

    @Column
    private String nsrrFrLxdh;

    @Column
    private String nsrrSqwtr;

    @Column
    private String nsrrSqLxdh;

    @Column
    private String nsrrLxr;

    @Column
    private String nsrrLxdh;

    @Column
    private String nsrrLxdz;

    @Column
    private String nsrrYzbm;

    /**
     * Nothing requires nsrrSqDate to precede nsrrCnDate, and both may be null.
     */
    @Column
    private Date nsrrSqDate;

    @Column
    private Date nsrrCnDate;

    /**
     * kjXmid is a plain string with no association, so the entity never loads what it names.
     */
    @Column
    private String kjXmid;

    @Column
    private String flag;

    public String getDkid() {
        return dkid;
    }

    public void setDkid(String dkid) {
        this.dkid = dkid;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getXzqDm() {
        return xzqDm;
    }

    public void setXzqDm(String xzqDm) {
        this.xzqDm = xzqDm;
    }

    public String getDjh() {
        return djh;
    }

    public void setDjh(String djh) {
        this.djh = djh;
    }

    public String getDkbh() {
        return dkbh;
    }

    public void setDkbh(String dkbh) {
        this.dkbh = dkbh;
    }

    public String getXmbh() {
        return xmbh;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getTdzl() {
        return tdzl;
    }

    public void setTdzl(String tdzl) {
        this.tdzl = tdzl;
    }

    public String getKfqmc() {
        return kfqmc;
    }

    public void setKfqmc(String kfqmc) {
        this.kfqmc = kfqmc;
    }

    public String getSsqy() {
        return ssqy;
    }

    public void setSsqy(String ssqy) {
        this.ssqy = ssqy;
    }

    public String getGxqy() {
        return gxqy;
    }

    public void setGxqy(String gxqy) {
        this.gxqy = gxqy;
    }

    public String getTdyt() {
        return tdyt;
    }

    public void setTdyt(String tdyt) {
        this.tdyt = tdyt;
    }

    public String getTdyt2() {
        return tdyt2;
    }

    public void setTdyt2(String tdyt2) {
        this.tdyt2 = tdyt2;
    }

    public String getCrnx() {
        return crnx;
    }

    public void setCrnx(String crnx) {
        this.crnx = crnx;
    }

    public String getGhyt() {
        return ghyt;
    }

    public void setGhyt(String ghyt) {
        this.ghyt = ghyt;
    }

    public String getCrdw() {
        return crdw;
    }

    public void setCrdw(String crdw) {
        this.crdw = crdw;
    }

    public String getNgdfs() {
        return ngdfs;
    }

    public void setNgdfs(String ngdfs) {
        this.ngdfs = ngdfs;
    }

    public Double getYdArea() {
        return ydArea;
    }

    public void setYdArea(Double ydArea) {
        this.ydArea = ydArea;
    }

    public Double getNydArea() {
        return nydArea;
    }

    public void setNydArea(Double nydArea) {
        this.nydArea = nydArea;
    }

    public Double getXzjsydArea() {
        return xzjsydArea;
    }

    public void setXzjsydArea(Double xzjsydArea) {
        this.xzjsydArea = xzjsydArea;
    }

    /**
     * getNkgsj, like every Date getter here, hands back the field's own mutable Date, and the
     * matching setter keeps the caller's instance. Mutating that object changes this entity's
     * state without calling a setter.
     */
    public Date getNkgsj() {
        return nkgsj;
    }

    public void setNkgsj(Date nkgsj) {
        this.nkgsj = nkgsj;
    }

    public Date getNjgsj() {
        return njgsj;
    }

    public void setNjgsj(Date njgsj) {
        this.njgsj = njgsj;
    }

    public Date getNjdsj() {
        return njdsj;
    }

    public void setNjdsj(Date njdsj) {
        this.njdsj = njdsj;
    }

    public String getNjdtj() {
        return njdtj;
    }

    public void setNjdtj(String njdtj) {
        this.njdtj = njdtj;
    }

    public String getQzfJyjg() {
        return qzfJyjg;
    }

    public void setQzfJyjg(String qzfJyjg) {
        this.qzfJyjg = qzfJyjg;
    }

    public String getDsrryq() {
        return dsrryq;
    }

    public void setDsrryq(String dsrryq) {
        this.dsrryq = dsrryq;
    }

    public String getSzDong() {
        return szDong;
    }

    public void setSzDong(String szDong) {
        this.szDong = szDong;
    }

    public String getSzNan() {
        return szNan;
    }

    public void setSzNan(String szNan) {
        this.szNan = szNan;
    }

    public String getSzXi() {
        return szXi;
    }

    public void setSzXi(String szXi) {
        this.szXi = szXi;
    }

    public String getSzBei() {
        return szBei;
    }

    public void setSzBei(String szBei) {
        this.szBei = szBei;
    }

    public String getGylcyml() {
        return gylcyml;
    }

    public void setGylcyml(String gylcyml) {
        this.gylcyml = gylcyml;
    }

    public String getXmtzHyxz() {
        return xmtzHyxz;
    }

    public void setXmtzHyxz(String xmtzHyxz) {
        this.xmtzHyxz = xmtzHyxz;
    }

    public String getXmtzFhzc() {
        return xmtzFhzc;
    }

    public void setXmtzFhzc(String xmtzFhzc) {
        this.xmtzFhzc = xmtzFhzc;
    }

    public Boolean getDkSfjd() {
        return dkSfjd;
    }

    public void setDkSfjd(Boolean dkSfjd) {
        this.dkSfjd = dkSfjd;
    }

    public String getSfjdSm() {
        return sfjdSm;
    }

    public void setSfjdSm(String sfjdSm) {
        this.sfjdSm = sfjdSm;
    }

    public Boolean getSfddmzccr() {
        return sfddmzccr;
    }

    public void setSfddmzccr(Boolean sfddmzccr) {
        this.sfddmzccr = sfddmzccr;
    }

    public Double getDmzcmj() {
        return dmzcmj;
    }

    public void setDmzcmj(Double dmzcmj) {
        this.dmzcmj = dmzcmj;
    }

    public Double getDmzcjg() {
        return dmzcjg;
    }

    public void setDmzcjg(Double dmzcjg) {
        this.dmzcjg = dmzcjg;
    }

    public Double getTzqd() {
        return tzqd;
    }

    public void setTzqd(Double tzqd) {
        this.tzqd = tzqd;
    }

    /**
     * Either end of this range may be null, so comparing getKflyRjlMin with getKflyRjlMax needs a
     * null check on both before unboxing.
     */
    public Double getKflyRjlMin() {
        return kflyRjlMin;
    }

    public void setKflyRjlMin(Double kflyRjlMin) {
        this.kflyRjlMin = kflyRjlMin;
    }

    public Double getKflyRjlMax() {
        return kflyRjlMax;
    }

    public void setKflyRjlMax(Double kflyRjlMax) {
        this.kflyRjlMax = kflyRjlMax;
    }

    public String getMinRjlTag() {
        return minRjlTag;
    }

    public void setMinRjlTag(String minRjlTag) {
        this.minRjlTag = minRjlTag;
    }

    public String getMaxRjlTag() {
        return maxRjlTag;
    }

    public void setMaxRjlTag(String maxRjlTag) {
        this.maxRjlTag = maxRjlTag;
    }

    public Double getKflyJzxgMin() {
        return kflyJzxgMin;
    }

    public void setKflyJzxgMin(Double kflyJzxgMin) {
        this.kflyJzxgMin = kflyJzxgMin;
    }

    public Double getKflyJzxgMax() {
        return kflyJzxgMax;
    }

    public void setKflyJzxgMax(Double kflyJzxgMax) {
        this.kflyJzxgMax = kflyJzxgMax;
    }

    public String getMinJzXgTag() {
        return minJzXgTag;
    }

    public void setMinJzXgTag(String minJzXgTag) {
        this.minJzXgTag = minJzXgTag;
    }

    public String getMaxJzXgTag() {
        return maxJzXgTag;
    }

    public void setMaxJzXgTag(String maxJzXgTag) {
        this.maxJzXgTag = maxJzXgTag;
    }

    public Double getKflyJzmdMin() {
        return kflyJzmdMin;
    }

    public void setKflyJzmdMin(Double kflyJzmdMin) {
        this.kflyJzmdMin = kflyJzmdMin;
    }

    public Double getKflyJzmdMax() {
        return kflyJzmdMax;
    }

    public void setKflyJzmdMax(Double kflyJzmdMax) {
        this.kflyJzmdMax = kflyJzmdMax;
    }

    public String getMinJzMdTag() {
        return minJzMdTag;
    }

    public void setMinJzMdTag(String minJzMdTag) {
        this.minJzMdTag = minJzMdTag;
    }

    public String getMaxJzMdTag() {
        return maxJzMdTag;
    }

    public void setMaxJzMdTag(String maxJzMdTag) {
        this.maxJzMdTag = maxJzMdTag;
    }

    public Double getKflyLhlMin() {
        return kflyLhlMin;
    }

    public void setKflyLhlMin(Double kflyLhlMin) {
        this.kflyLhlMin = kflyLhlMin;
    }

    public Double getKflyLhlMax() {
        return kflyLhlMax;
    }

    public void setKflyLhlMax(Double kflyLhlMax) {
        this.kflyLhlMax = kflyLhlMax;
    }

    public String getMinLhlTag() {
        return minLhlTag;
    }

    public void setMinLhlTag(String minLhlTag) {
        this.minLhlTag = minLhlTag;
    }

    public String getMaxLhlTag() {
        return maxLhlTag;
    }

    public void setMaxLhlTag(String maxLhlTag) {
        this.maxLhlTag = maxLhlTag;
    }

    public String getKflyQttdLyyq() {
        return kflyQttdLyyq;
    }

    public void setKflyQttdLyyq(String kflyQttdLyyq) {
        this.kflyQttdLyyq = kflyQttdLyyq;
    }

    public Double getJzzmj() {
        return jzzmj;
    }

    public void setJzzmj(Double jzzmj) {
        this.jzzmj = jzzmj;
    }

    public Double getJzSymj() {
        return jzSymj;
    }

    public void setJzSymj(Double jzSymj) {
        this.jzSymj = jzSymj;
    }

    public Double getJzSymjBl() {
        return jzSymjBl;
    }

    public void setJzSymjBl(Double jzSymjBl) {
        this.jzSymjBl = jzSymjBl;
    }

    public Double getJzBgmj() {
        return jzBgmj;
    }

    public void setJzBgmj(Double jzBgmj) {
        this.jzBgmj = jzBgmj;
    }

    public Double getJzJzmj() {
        return jzJzmj;
    }

    public void setJzJzmj(Double jzJzmj) {
        this.jzJzmj = jzJzmj;
    }

    public Double getJzQtmj() {
        return jzQtmj;
    }

    public void setJzQtmj(Double jzQtmj) {
        this.jzQtmj = jzQtmj;
    }

    public String getBgjshssbl() {
        return bgjshssbl;
    }

    public void setBgjshssbl(String bgjshssbl) {
        this.bgjshssbl = bgjshssbl;
    }

    /**
     * The cl getters return the stored Doubles untouched, so a missing column comes back as null,
     * not 0.0.
     */
    public Double getClMj() {
        return clMj;
    }

    public void setClMj(Double clMj) {
        this.clMj = clMj;
    }

    public Double getClXzcrMj() {
        return clXzcrMj;
    }

    public void setClXzcrMj(Double clXzcrMj) {
        this.clXzcrMj = clXzcrMj;
    }

    public Double getClGbxzcrMj() {
        return clGbxzcrMj;
    }

    public void setClGbxzcrMj(Double clGbxzcrMj) {
        this.clGbxzcrMj = clGbxzcrMj;
    }

    public Double getClQtMj() {
        return clQtMj;
    }

    public void setClQtMj(Double clQtMj) {
        this.clQtMj = clQtMj;
    }

    public Double getClXzMj() {
        return clXzMj;
    }

    public void setClXzMj(Double clXzMj) {
        this.clXzMj = clXzMj;
    }

    public Boolean getClType() {
        return clType;
    }

    public void setClType(Boolean clType) {
        this.clType = clType;
    }

    public String getClXq() {
        return clXq;
    }

    public void setClXq(String clXq) {
        this.clXq = clXq;
    }

    public Double getPcMj() {
        return pcMj;
    }

    public void setPcMj(Double pcMj) {
        this.pcMj = pcMj;
    }

    public Double getXzMj() {
        return xzMj;
    }

    public void setXzMj(Double xzMj) {
        this.xzMj = xzMj;
    }

    public Date getYdkgsj() {
        return ydkgsj;
    }

    public void setYdkgsj(Date ydkgsj) {
        this.ydkgsj = ydkgsj;
    }

    public Date getYdjgsj() {
        return ydjgsj;
    }

    public void setYdjgsj(Date ydjgsj) {
        this.ydjgsj = ydjgsj;
    }

    public String getDkqk() {
        return dkqk;
    }

    public void setDkqk(String dkqk) {
        this.dkqk = dkqk;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public Double getGpqsj() {
        return gpqsj;
    }

    public void setGpqsj(Double gpqsj) {
        this.gpqsj = gpqsj;
    }

    public Double getGpqsjmjdj() {
        return gpqsjmjdj;
    }

    public void setGpqsjmjdj(Double gpqsjmjdj) {
        this.gpqsjmjdj = gpqsjmjdj;
    }

    public String getJjdw() {
        return jjdw;
    }

    public void setJjdw(String jjdw) {
        this.jjdw = jjdw;
    }

    public String getJjfd() {
        return jjfd;
    }

    public void setJjfd(String jjfd) {
        this.jjfd = jjfd;
    }

    /**
     * getCjj returns the value exactly as last set or loaded, with no rounding or scaling applied.
     */
    public Double getCjj() {
        return cjj;
    }

    public void setCjj(Double cjj) {
        this.cjj = cjj;
    }

    public Double getSgjg() {
        return sgjg;
    }

    public void setSgjg(Double sgjg) {
        this.sgjg = sgjg;
    }

    public Double getJmbzj() {
        return jmbzj;
    }

    public void setJmbzj(Double jmbzj) {
        this.jmbzj = jmbzj;
    }

    public Double getLybzj() {
        return lybzj;
    }

    public void setLybzj(Double lybzj) {
        this.lybzj = lybzj;
    }

    public Date getLyrq() {
        return lyrq;
    }

    public void setLyrq(Date lyrq) {
        this.lyrq = lyrq;
    }

    public Date getCrjJnsj() {
        return crjJnsj;
    }

    public void setCrjJnsj(Date crjJnsj) {
        this.crjJnsj = crjJnsj;
    }

    /**
     * java.beans.Introspector recognises the get prefix on this Boolean wrapper. It recognises an
     * is prefix only for primitive boolean, so renaming this method to isSflp would hide the
     * property from that introspection.
     */
    public Boolean getSflp() {
        return sflp;
    }

    public void setSflp(Boolean sflp) {
        this.sflp = sflp;
    }

    public String getZrtj() {
        return zrtj;
    }

    public void setZrtj(String zrtj) {
        this.zrtj = zrtj;
    }

    public String getHbyq() {
        return hbyq;
    }

    public void setHbyq(String hbyq) {
        this.hbyq = hbyq;
    }

    public String getXmXmwjFwdw() {
        return xmXmwjFwdw;
    }

    public void setXmXmwjFwdw(String xmXmwjFwdw) {
        this.xmXmwjFwdw = xmXmwjFwdw;
    }

    public Date getXmXmwjXmpzDate() {
        return xmXmwjXmpzDate;
    }

    public void setXmXmwjXmpzDate(Date xmXmwjXmpzDate) {
        this.xmXmwjXmpzDate = xmXmwjXmpzDate;
    }

    public String getXmXmwjXmnr() {
        return xmXmwjXmnr;
    }

    public void setXmXmwjXmnr(String xmXmwjXmnr) {
        this.xmXmwjXmnr = xmXmwjXmnr;
    }

    public String getXmXmwjXmwh() {
        return xmXmwjXmwh;
    }

    public void setXmXmwjXmwh(String xmXmwjXmwh) {
        this.xmXmwjXmwh = xmXmwjXmwh;
    }

    public Double getXmXmwjTzed() {
        return xmXmwjTzed;
    }

    public void setXmXmwjTzed(Double xmXmwjTzed) {
        this.xmXmwjTzed = xmXmwjTzed;
    }

    public String getXmGhwjGhxkzh() {
        return xmGhwjGhxkzh;
    }

    public void setXmGhwjGhxkzh(String xmGhwjGhxkzh) {
        this.xmGhwjGhxkzh = xmGhwjGhxkzh;
    }

    public Date getXmGhwjGhxkDate() {
        return xmGhwjGhxkDate;
    }

    public void setXmGhwjGhxkDate(Date xmGhwjGhxkDate) {
        this.xmGhwjGhxkDate = xmGhwjGhxkDate;
    }

    public String getXmGhwjGhtjwh() {
        return xmGhwjGhtjwh;
    }

    public void setXmGhwjGhtjwh(String xmGhwjGhtjwh) {
        this.xmGhwjGhtjwh = xmGhwjGhtjwh;
    }

    public Date getXmGhwjGhtjDate() {
        return xmGhwjGhtjDate;
    }

    public void setXmGhwjGhtjDate(Date xmGhwjGhtjDate) {
        this.xmGhwjGhtjDate = xmGhwjGhtjDate;
    }

    public String getXmGhwjYdxz() {
        return xmGhwjYdxz;
    }

    public void setXmGhwjYdxz(String xmGhwjYdxz) {
        this.xmGhwjYdxz = xmGhwjYdxz;
    }

    public String getXmGhwjJsgm() {
        return xmGhwjJsgm;
    }

    public void setXmGhwjJsgm(String xmGhwjJsgm) {
        this.xmGhwjJsgm = xmGhwjJsgm;
    }

    public String getNsrrDwmc() {
        return nsrrDwmc;
    }

    public void setNsrrDwmc(String nsrrDwmc) {
        this.nsrrDwmc = nsrrDwmc;
    }

    public String getNsrrZczb() {
        return nsrrZczb;
    }

    public void setNsrrZczb(String nsrrZczb) {
        this.nsrrZczb = nsrrZczb;
    }

    public String getNsrrFrdb() {
        return nsrrFrdb;
    }

    public void setNsrrFrdb(String nsrrFrdb) {
        this.nsrrFrdb = nsrrFrdb;
    }

    public String getNsrrFrLxdh() {
        return nsrrFrLxdh;
    }

    public void setNsrrFrLxdh(String nsrrFrLxdh) {
        this.nsrrFrLxdh = nsrrFrLxdh;
    }

    public String getNsrrSqwtr() {
        return nsrrSqwtr;
    }

    public void setNsrrSqwtr(String nsrrSqwtr) {
        this.nsrrSqwtr = nsrrSqwtr;
    }

    public String getNsrrSqLxdh() {
        return nsrrSqLxdh;
    }

    public void setNsrrSqLxdh(String nsrrSqLxdh) {
        this.nsrrSqLxdh = nsrrSqLxdh;
    }

    public String getNsrrLxr() {
        return nsrrLxr;
    }

    public void setNsrrLxr(String nsrrLxr) {
        this.nsrrLxr = nsrrLxr;
    }

    public String getNsrrLxdh() {
        return nsrrLxdh;
    }

    public void setNsrrLxdh(String nsrrLxdh) {
        this.nsrrLxdh = nsrrLxdh;
    }

    public String getNsrrLxdz() {
        return nsrrLxdz;
    }

    public void setNsrrLxdz(String nsrrLxdz) {
        this.nsrrLxdz = nsrrLxdz;
    }

    public String getNsrrYzbm() {
        return nsrrYzbm;
    }

    public void setNsrrYzbm(String nsrrYzbm) {
        this.nsrrYzbm = nsrrYzbm;
    }

    public Date getNsrrSqDate() {
        return nsrrSqDate;
    }

    public void setNsrrSqDate(Date nsrrSqDate) {
        this.nsrrSqDate = nsrrSqDate;
    }

    public Date getNsrrCnDate() {
        return nsrrCnDate;
    }

    public void setNsrrCnDate(Date nsrrCnDate) {
        this.nsrrCnDate = nsrrCnDate;
    }

    public String getKjXmid() {
        return kjXmid;
    }

    public void setKjXmid(String kjXmid) {
        this.kjXmid = kjXmid;
    }

    /**
     * The class defines no set of allowed values for flag. getFlag returns exactly the string last
     * set or loaded, including null.
     */
    public String getFlag() {
        return flag;
    }

    /**
     * setFlag stores its argument as it is, with no trimming or validation.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }
}
