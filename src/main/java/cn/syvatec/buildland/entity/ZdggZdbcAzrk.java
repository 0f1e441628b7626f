/*
 * Maps one row of ZDGG_ZDBC_AZRK onto a flat JPA entity. Three String keys tie the row to a case
 * (proid), a plot (dkid) and rfsId, a few Strings hold place names, a plot name and a note, and
 * every other field is a nullable BigDecimal. The class computes nothing: each value is stored and
 * returned exactly as set, so any total among these fields has to be worked out by the code that
 * fills them. @Id is on a field, so the provider uses field access. JPA instantiates the implicit
 * no-argument constructor on load, so adding another constructor means declaring a no-argument one
 * too.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 征地补偿与安置人口：按项目、地块与被征地农户（rfsId）各一条。
 */
@Entity
@Table(name = "ZDGG_ZDBC_AZRK")
public class ZdggZdbcAzrk implements Serializable {
    /**
     * zdggBcId has no generator and must be set before persist. With no equals or hashCode
     * override, two loaded copies of the same row from different persistence contexts are distinct
     * objects, and a HashSet keeps both.
     */
    @Id
    @Column
    private String zdggBcId;
    /**
     * proid, rfsId and dkid are plain strings rather than associations. Loading this row loads no
     * case or plot, and deleting those leaves this row in place. No unique constraint is declared
     * over the three, so the mapping accepts several rows that share them.
     */
    @Column
    private String proid;
    @Column
    private String rfsId;
    @Column
    private String dkid;
    /**
     * zhen, cun and zu are independent strings of default length 255. Nothing checks them against
     * dkid, and dkmc is stored here beside dkid rather than looked up from it.
     */
    @Column
    private String zhen;
    @Column
    private String cun;
    @Column
    private String zu;
    /**
     * BigDecimal keeps decimal values exact, so 0.1 plus 0.2 is 0.3 here rather than the
     * 0.30000000000000004 a double gives. equals also compares scale: new
     * BigDecimal("1.5").equals(new BigDecimal("1.50")) is false while compareTo returns 0, so
     * compare these values with compareTo.
     */
    @Column
    private BigDecimal azbzfBz;
    /**
     * azbzfZe is stored next to azbzfBz, but the class never derives one from the other, so
     * changing azbzfBz leaves azbzfZe as it was.
     */
    @Column
    private BigDecimal azbzfZe;
    /**
     * Values that may hold whole numbers, such as aznyrk and the people fields, are still
     * BigDecimal. For 2.5, intValueExact throws ArithmeticException while intValue quietly returns
     * 2.
     */
    @Column
    private BigDecimal aznyrk;
    @Column
    private BigDecimal bcazfZe;
    /**
     * bz is the only free-text String among the amounts and gets the default length of 255 in
     * generated DDL.
     */
    @Column
    private String bz;
    @Column
    private BigDecimal bzzjZe;
    @Column
    private String dkmc;
    @Column
    private BigDecimal farmersetPay;
    @Column
    private BigDecimal insurancePay;
    /**
     * In the jsyd group, jsydJmdDlgkyd, jsydJtysyd, jsydQttd and jsydSlssyd each have a matching
     * ...Tdbcbz field. jsydJmdCd, jsydJmdDlgk, jsydJmdJzz, jsydJmdNcjmd, jsydJmdTsyd,
     * jsydJtysGlyd, jsydJtysTlyd and jsydMj have none. Adding a partner needs a new table column
     * as well as a field.
     */
    @Column
    private BigDecimal jsydJmdCd;
    @Column
    private BigDecimal jsydJmdDlgk;
    @Column
    private BigDecimal jsydJmdDlgkyd;
    @Column
    private BigDecimal jsydJmdDlgkydTdbcbz;
    @Column
    private BigDecimal jsydJmdJzz;
    @Column
    private BigDecimal jsydJmdNcjmd;
    @Column
    private BigDecimal jsydJmdTsyd;
    @Column
    private BigDecimal jsydJtysGlyd;
    @Column
    private BigDecimal jsydJtysTlyd;
    @Column
    private BigDecimal jsydJtysyd;
    @Column
    private BigDecimal jsydJtysydTdbcbz;
    /**
     * jsydMj, nydMj, nydGdMj, wlydMj and zmj are each stored as separate columns, and this class
     * computes none of them from the other fields.
     */
    @Column
    private BigDecimal jsydMj;
    @Column
    private BigDecimal jsydQttd;
    @Column
    private BigDecimal jsydQttdTdbcbz;
    @Column
    private BigDecimal jsydSlssyd;
    @Column
    private BigDecimal jsydSlssydTdbcbz;
    /**
     * In the nydGd group, each of Ggst, Hd, Ld, Mcd, Sjd, Ybgd and Yd has a base field followed by
     * a ...Qmbcbz and a ...Tdbcbz field, giving three columns per item, while nydGdMj stands
     * alone. Keeping that order for a new item keeps the field, getter and setter blocks parallel.
     */
    @Column
    private BigDecimal nydGdGgst;
    @Column
    private BigDecimal nydGdGgstQmbcbz;
    @Column
    private BigDecimal nydGdGgstTdbcbz;
    @Column
    private BigDecimal nydGdHd;
    @Column
    private BigDecimal nydGdHdQmbcbz;
    @Column
    private BigDecimal nydGdHdTdbcbz;
    @Column
    private BigDecimal nydGdLd;
    @Column
    private BigDecimal nydGdLdQmbcbz;
    @Column
    private BigDecimal nydGdLdTdbcbz;
    @Column
    private BigDecimal nydGdMcd;
    @Column
    private BigDecimal nydGdMcdQmbcbz;
    @Column
    private BigDecimal nydGdMcdTdbcbz;
    @Column
    private BigDecimal nydGdMj;
    @Column
    private BigDecimal nydGdSjd;
    @Column
    private BigDecimal nydGdSjdQmbcbz;
    @Column
    private BigDecimal nydGdSjdTdbcbz;
    @Column
    private BigDecimal nydGdYbgd;
    @Column
    private BigDecimal nydGdYbgdQmbcbz;
    @Column
    private BigDecimal nydGdYbgdTdbcbz;
    @Column
    private BigDecimal nydGdYd;
    @Column
    private BigDecimal nydGdYdQmbcbz;
    @Column
    private BigDecimal nydGdYdTdbcbz;
    /**
     * The nydLd, nydMcd and nydYd fields have no ...Qmbcbz or ...Tdbcbz partners, unlike the nydGd
     * and nydQt groups.
     */
    @Column
    private BigDecimal nydLdGgld;
    @Column
    private BigDecimal nydLdMp;
    @Column
    private BigDecimal nydLdQtld;
    @Column
    private BigDecimal nydLdYld;
    @Column
    private BigDecimal nydMcdGlcd;
    @Column
    private BigDecimal nydMcdRgcd;
    @Column
    private BigDecimal nydMj;
    /**
     * In the nydQt group, Ktsm, Ncdl, Ntsl, Ssnyd and Tk each repeat the nydGd pattern of a base,
     * a ...Qmbcbz and a ...Tdbcbz field.
     */
    @Column
    private BigDecimal nydQtKtsm;
    @Column
    private BigDecimal nydQtKtsmQmbcbz;
    @Column
    private BigDecimal nydQtKtsmTdbcbz;
    @Column
    private BigDecimal nydQtNcdl;
    @Column
    private BigDecimal nydQtNcdlQmbcbz;
    @Column
    private BigDecimal nydQtNcdlTdbcbz;
    @Column
    private BigDecimal nydQtNtsl;
    @Column
    private BigDecimal nydQtNtslQmbcbz;
    @Column
    private BigDecimal nydQtNtslTdbcbz;
    @Column
    private BigDecimal nydQtSsnyd;
    @Column
    private BigDecimal nydQtSsnydQmbcbz;
    @Column
    private BigDecimal nydQtSsnydTdbcbz;
    @Column
    private BigDecimal nydQtTk;
    @Column
    private BigDecimal nydQtTkQmbcbz;
    @Column
    private BigDecimal nydQtTkTdbcbz;
    @Column
    private BigDecimal nydYdCy;
    @Column
    private BigDecimal nydYdGy;
    @Column
    private BigDecimal nydYdQtyt;
    /**
     * pension16Pay, pension60Pay, farmersetPay and insurancePay are independent nullable columns.
     * One that was never set reads back as null, so summing them with BigDecimal.add throws
     * NullPointerException unless nulls are first replaced, for example by BigDecimal.ZERO.
     */
    @Column
    private BigDecimal pension16Pay;
    @Column
    private BigDecimal pension60Pay;
    @Column
    private BigDecimal peopleCxjm;
    @Column
    private BigDecimal peopleReset16;
    @Column
    private BigDecimal peopleReset60;
    @Column
    private BigDecimal peopleResetQyzg;
    /**
     * qmbcfZe and tdbcfZe sit beside the per-item ...Qmbcbz and ...Tdbcbz fields, but they are
     * stored values, not sums computed here, and changing an item field does not update them.
     */
    @Column
    private BigDecimal qmbcfZe;
    @Column
    private BigDecimal tdbcfZe;
    /**
     * In the wlyd group, Cd, Hlsm, Qttd, Syjslssyd and Wlytd each have only a ...Tdbcbz partner
     * and no ...Qmbcbz one, as in the jsyd group; wlydMj has neither.
     */
    @Column
    private BigDecimal wlydCd;
    @Column
    private BigDecimal wlydCdTdbcbz;
    @Column
    private BigDecimal wlydHlsm;
    @Column
    private BigDecimal wlydHlsmTdbcbz;
    @Column
    private BigDecimal wlydMj;
    @Column
    private BigDecimal wlydQttd;
    @Column
    private BigDecimal wlydQttdTdbcbz;
    @Column
    private BigDecimal wlydSyjslssyd;
    @Column
    private BigDecimal wlydSyjslssydTdbcbz;
    @Column
    private BigDecimal wlydWlytd;
    @Column
    private BigDecimal wlydWlytdTdbcbz;
    /**
     * zdhTrb and zdqTrb share a suffix but are separate columns, and no difference between the zdh
     * and zdq fields is computed here.
     */
    @Column
    private BigDecimal zdhSynyd;
    @Column
    private BigDecimal zdhTrb;
    @Column
    private BigDecimal zdqNyds;
    @Column
    private BigDecimal zdqTrb;
    @Column
    private BigDecimal zdqZrs;
    @Column
    private BigDecimal zdzsl;
    /**
     * None of the BigDecimal columns declares precision or scale. A schema generator therefore
     * uses the provider's defaults, and values read back carry whatever scale the database column
     * stores, so 1.5 may come back as 1.50.
     */
    @Column
    private BigDecimal zmj;

    public String getZdggBcId() {
        return zdggBcId;
    }

    /**
     * JPA does not allow changing the key of a managed instance; to store the data under a new
     * key, persist a new instance.
     */
    public void setZdggBcId(String zdggBcId) {
        this.zdggBcId = zdggBcId;
    }

    public String getProid() {
        return proid;
    }

    /**
     * Because proid is a plain column, moving this row to another case takes only this setter
     * call, and nothing on the old or new case is updated.
     */
    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getRfsId() {
        return rfsId;
    }

    public void setRfsId(String rfsId) {
        this.rfsId = rfsId;
    }

    public String getDkid() {
        return dkid;
    }

    public void setDkid(String dkid) {
        this.dkid = dkid;
    }

    public String getZhen() {
        return zhen;
    }

    public void setZhen(String zhen) {
        this.zhen = zhen;
    }

    public String getCun() {
        return cun;
    }

    public void setCun(String cun) {
        this.cun = cun;
    }

    public String getZu() {
        return zu;
    }

    public void setZu(String zu) {
        this.zu = zu;
    }

    /**
     * Getters return the stored BigDecimal itself. BigDecimal is immutable, so a caller cannot
     * change this entity through it and must call the setter to store a new value.
     */
    public BigDecimal getAzbzfBz() {
        return azbzfBz;
    }

    /**
     * Setters accept null and store it as SQL NULL on flush. Passing BigDecimal.ZERO instead
     * stores 0, which a query for IS NULL does not match.
     */
    public void setAzbzfBz(BigDecimal azbzfBz) {
        this.azbzfBz = azbzfBz;
    }

    public BigDecimal getAzbzfZe() {
        return azbzfZe;
    }

    public void setAzbzfZe(BigDecimal azbzfZe) {
        this.azbzfZe = azbzfZe;
    }

    public BigDecimal getAznyrk() {
        return aznyrk;
    }

    public void setAznyrk(BigDecimal aznyrk) {
        this.aznyrk = aznyrk;
    }

    public BigDecimal getBcazfZe() {
        return bcazfZe;
    }

    public void setBcazfZe(BigDecimal bcazfZe) {
        this.bcazfZe = bcazfZe;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public BigDecimal getBzzjZe() {
        return bzzjZe;
    }

    public void setBzzjZe(BigDecimal bzzjZe) {
        this.bzzjZe = bzzjZe;
    }

    public String getDkmc() {
        return dkmc;
    }

    public void setDkmc(String dkmc) {
        this.dkmc = dkmc;
    }

    public BigDecimal getFarmersetPay() {
        return farmersetPay;
    }

    public void setFarmersetPay(BigDecimal farmersetPay) {
        this.farmersetPay = farmersetPay;
    }

    public BigDecimal getInsurancePay() {
        return insurancePay;
    }

    public void setInsurancePay(BigDecimal insurancePay) {
        this.insurancePay = insurancePay;
    }

    public BigDecimal getJsydJmdCd() {
        return jsydJmdCd;
    }

    public void setJsydJmdCd(BigDecimal jsydJmdCd) {
        this.jsydJmdCd = jsydJmdCd;
    }

    public BigDecimal getJsydJmdDlgk() {
        return jsydJmdDlgk;
    }

    public void setJsydJmdDlgk(BigDecimal jsydJmdDlgk) {
        this.jsydJmdDlgk = jsydJmdDlgk;
    }

    public BigDecimal getJsydJmdDlgkyd() {
        return jsydJmdDlgkyd;
    }

    public void setJsydJmdDlgkyd(BigDecimal jsydJmdDlgkyd) {
        this.jsydJmdDlgkyd = jsydJmdDlgkyd;
    }

    public BigDecimal getJsydJmdDlgkydTdbcbz() {
        return jsydJmdDlgkydTdbcbz;
    }

    public void setJsydJmdDlgkydTdbcbz(BigDecimal jsydJmdDlgkydTdbcbz) {
        this.jsydJmdDlgkydTdbcbz = jsydJmdDlgkydTdbcbz;
    }

    public BigDecimal getJsydJmdJzz() {
        return jsydJmdJzz;
    }

    public void setJsydJmdJzz(BigDecimal jsydJmdJzz) {
        this.jsydJmdJzz = jsydJmdJzz;
    }

    public BigDecimal getJsydJmdNcjmd() {
        return jsydJmdNcjmd;
    }

    public void setJsydJmdNcjmd(BigDecimal jsydJmdNcjmd) {
        this.jsydJmdNcjmd = jsydJmdNcjmd;
    }

    public BigDecimal getJsydJmdTsyd() {
        return jsydJmdTsyd;
    }

    public void setJsydJmdTsyd(BigDecimal jsydJmdTsyd) {
        this.jsydJmdTsyd = jsydJmdTsyd;
    }

    public BigDecimal getJsydJtysGlyd() {
        return jsydJtysGlyd;
    }

    public void setJsydJtysGlyd(BigDecimal jsydJtysGlyd) {
        this.jsydJtysGlyd = jsydJtysGlyd;
    }

    public BigDecimal getJsydJtysTlyd() {
        return jsydJtysTlyd;
    }

    public void setJsydJtysTlyd(BigDecimal jsydJtysTlyd) {
        this.jsydJtysTlyd = jsydJtysTlyd;
    }

    public BigDecimal getJsydJtysyd() {
        return jsydJtysyd;
    }

    public void setJsydJtysyd(BigDecimal jsydJtysyd) {
        this.jsydJtysyd = jsydJtysyd;
    }

    public BigDecimal getJsydJtysydTdbcbz() {
        return jsydJtysydTdbcbz;
    }

    public void setJsydJtysydTdbcbz(BigDecimal jsydJtysydTdbcbz) {
        this.jsydJtysydTdbcbz = jsydJtysydTdbcbz;
    }

    public BigDecimal getJsydMj() {
        return jsydMj;
    }

    public void setJsydMj(BigDecimal jsydMj) {
        this.jsydMj = jsydMj;
    }

    public BigDecimal getJsydQttd() {
        return jsydQttd;
    }

    public void setJsydQttd(BigDecimal jsydQttd) {
        this.jsydQttd = jsydQttd;
    }

    public BigDecimal getJsydQttdTdbcbz() {
        return jsydQttdTdbcbz;
    }

    public void setJsydQttdTdbcbz(BigDecimal jsydQttdTdbcbz) {
        this.jsydQttdTdbcbz = jsydQttdTdbcbz;
    }

    public BigDecimal getJsydSlssyd() {
        return jsydSlssyd;
    }

    public void setJsydSlssyd(BigDecimal jsydSlssyd) {
        this.jsydSlssyd = jsydSlssyd;
    }

    public BigDecimal getJsydSlssydTdbcbz() {
        return jsydSlssydTdbcbz;
    }

    public void setJsydSlssydTdbcbz(BigDecimal jsydSlssydTdbcbz) {
        this.jsydSlssydTdbcbz = jsydSlssydTdbcbz;
    }

    public BigDecimal getNydGdGgst() {
        return nydGdGgst;
    }

    public void setNydGdGgst(BigDecimal nydGdGgst) {
        this.nydGdGgst = nydGdGgst;
    }

    public BigDecimal getNydGdGgstQmbcbz() {
        return nydGdGgstQmbcbz;
    }

    public void setNydGdGgstQmbcbz(BigDecimal nydGdGgstQmbcbz) {
        this.nydGdGgstQmbcbz = nydGdGgstQmbcbz;
    }

    public BigDecimal getNydGdGgstTdbcbz() {
        return nydGdGgstTdbcbz;
    }

    public void setNydGdGgstTdbcbz(BigDecimal nydGdGgstTdbcbz) {
        this.nydGdGgstTdbcbz = nydGdGgstTdbcbz;
    }

    public BigDecimal getNydGdHd() {
        return nydGdHd;
    }

    public void setNydGdHd(BigDecimal nydGdHd) {
        this.nydGdHd = nydGdHd;
    }

    public BigDecimal getNydGdHdQmbcbz() {
        return nydGdHdQmbcbz;
    }

    public void setNydGdHdQmbcbz(BigDecimal nydGdHdQmbcbz) {
        this.nydGdHdQmbcbz = nydGdHdQmbcbz;
    }

    public BigDecimal getNydGdHdTdbcbz() {
        return nydGdHdTdbcbz;
    }

    public void setNydGdHdTdbcbz(BigDecimal nydGdHdTdbcbz) {
        this.nydGdHdTdbcbz = nydGdHdTdbcbz;
    }

    public BigDecimal getNydGdLd() {
        return nydGdLd;
    }

    public void setNydGdLd(BigDecimal nydGdLd) {
        this.nydGdLd = nydGdLd;
    }

    public BigDecimal getNydGdLdQmbcbz() {
        return nydGdLdQmbcbz;
    }

    public void setNydGdLdQmbcbz(BigDecimal nydGdLdQmbcbz) {
        this.nydGdLdQmbcbz = nydGdLdQmbcbz;
    }

    public BigDecimal getNydGdLdTdbcbz() {
        return nydGdLdTdbcbz;
    }

    public void setNydGdLdTdbcbz(BigDecimal nydGdLdTdbcbz) {
        this.nydGdLdTdbcbz = nydGdLdTdbcbz;
    }

    public BigDecimal getNydGdMcd() {
        return nydGdMcd;
    }

    public void setNydGdMcd(BigDecimal nydGdMcd) {
        this.nydGdMcd = nydGdMcd;
    }

    public BigDecimal getNydGdMcdQmbcbz() {
        return nydGdMcdQmbcbz;
    }

    public void setNydGdMcdQmbcbz(BigDecimal nydGdMcdQmbcbz) {
        this.nydGdMcdQmbcbz = nydGdMcdQmbcbz;
    }

    public BigDecimal getNydGdMcdTdbcbz() {
        return nydGdMcdTdbcbz;
    }

    public void setNydGdMcdTdbcbz(BigDecimal nydGdMcdTdbcbz) {
        this.nydGdMcdTdbcbz = nydGdMcdTdbcbz;
    }

    public BigDecimal getNydGdMj() {
        return nydGdMj;
    }

    public void setNydGdMj(BigDecimal nydGdMj) {
        this.nydGdMj = nydGdMj;
    }

    public BigDecimal getNydGdSjd() {
        return nydGdSjd;
    }

    public void setNydGdSjd(BigDecimal nydGdSjd) {
        this.nydGdSjd = nydGdSjd;
    }

    public BigDecimal getNydGdSjdQmbcbz() {
        return nydGdSjdQmbcbz;
    }

    public void setNydGdSjdQmbcbz(BigDecimal nydGdSjdQmbcbz) {
        this.nydGdSjdQmbcbz = nydGdSjdQmbcbz;
    }

    public BigDecimal getNydGdSjdTdbcbz() {
        return nydGdSjdTdbcbz;
    }

    public void setNydGdSjdTdbcbz(BigDecimal nydGdSjdTdbcbz) {
        this.nydGdSjdTdbcbz = nydGdSjdTdbcbz;
    }

    public BigDecimal getNydGdYbgd() {
        return nydGdYbgd;
    }

    public void setNydGdYbgd(BigDecimal nydGdYbgd) {
        this.nydGdYbgd = nydGdYbgd;
    }

    public BigDecimal getNydGdYbgdQmbcbz() {
        return nydGdYbgdQmbcbz;
    }

    public void setNydGdYbgdQmbcbz(BigDecimal nydGdYbgdQmbcbz) {
        this.nydGdYbgdQmbcbz = nydGdYbgdQmbcbz;
    }

    public BigDecimal getNydGdYbgdTdbcbz() {
        return nydGdYbgdTdbcbz;
    }

    public void setNydGdYbgdTdbcbz(BigDecimal nydGdYbgdTdbcbz) {
        this.nydGdYbgdTdbcbz = nydGdYbgdTdbcbz;
    }

    public BigDecimal getNydGdYd() {
        return nydGdYd;
    }

    public void setNydGdYd(BigDecimal nydGdYd) {
        this.nydGdYd = nydGdYd;
    }

    public BigDecimal getNydGdYdQmbcbz() {
        return nydGdYdQmbcbz;
    }

    public void setNydGdYdQmbcbz(BigDecimal nydGdYdQmbcbz) {
        this.nydGdYdQmbcbz = nydGdYdQmbcbz;
    }

    public BigDecimal getNydGdYdTdbcbz() {
        return nydGdYdTdbcbz;
    }

    public void setNydGdYdTdbcbz(BigDecimal nydGdYdTdbcbz) {
        this.nydGdYdTdbcbz = nydGdYdTdbcbz;
    }

    public BigDecimal getNydLdGgld() {
        return nydLdGgld;
    }

    public void setNydLdGgld(BigDecimal nydLdGgld) {
        this.nydLdGgld = nydLdGgld;
    }

    public BigDecimal getNydLdMp() {
        return nydLdMp;
    }

    public void setNydLdMp(BigDecimal nydLdMp) {
        this.nydLdMp = nydLdMp;
    }

    public BigDecimal getNydLdQtld() {
        return nydLdQtld;
    }

    public void setNydLdQtld(BigDecimal nydLdQtld) {
        this.nydLdQtld = nydLdQtld;
    }

    public BigDecimal getNydLdYld() {
        return nydLdYld;
    }

    public void setNydLdYld(BigDecimal nydLdYld) {
        this.nydLdYld = nydLdYld;
    }

    public BigDecimal getNydMcdGlcd() {
        return nydMcdGlcd;
    }

    public void setNydMcdGlcd(BigDecimal nydMcdGlcd) {
        this.nydMcdGlcd = nydMcdGlcd;
    }

    public BigDecimal getNydMcdRgcd() {
        return nydMcdRgcd;
    }

    public void setNydMcdRgcd(BigDecimal nydMcdRgcd) {
        this.nydMcdRgcd = nydMcdRgcd;
    }

    public BigDecimal getNydMj() {
        return nydMj;
    }

    public void setNydMj(BigDecimal nydMj) {
        this.nydMj = nydMj;
    }

    public BigDecimal getNydQtKtsm() {
        return nydQtKtsm;
    }

    public void setNydQtKtsm(BigDecimal nydQtKtsm) {
        this.nydQtKtsm = nydQtKtsm;
    }

    public BigDecimal getNydQtKtsmQmbcbz() {
        return nydQtKtsmQmbcbz;
    }

    public void setNydQtKtsmQmbcbz(BigDecimal nydQtKtsmQmbcbz) {
        this.nydQtKtsmQmbcbz = nydQtKtsmQmbcbz;
    }

    public BigDecimal getNydQtKtsmTdbcbz() {
        return nydQtKtsmTdbcbz;
    }

    public void setNydQtKtsmTdbcbz(BigDecimal nydQtKtsmTdbcbz) {
        this.nydQtKtsmTdbcbz = nydQtKtsmTdbcbz;
    }

    public BigDecimal getNydQtNcdl() {
        return nydQtNcdl;
    }

    public void setNydQtNcdl(BigDecimal nydQtNcdl) {
        this.nydQtNcdl = nydQtNcdl;
    }

    public BigDecimal getNydQtNcdlQmbcbz() {
        return nydQtNcdlQmbcbz;
    }

    public void setNydQtNcdlQmbcbz(BigDecimal nydQtNcdlQmbcbz) {
        this.nydQtNcdlQmbcbz = nydQtNcdlQmbcbz;
    }

    public BigDecimal getNydQtNcdlTdbcbz() {
        return nydQtNcdlTdbcbz;
    }

    public void setNydQtNcdlTdbcbz(BigDecimal nydQtNcdlTdbcbz) {
        this.nydQtNcdlTdbcbz = nydQtNcdlTdbcbz;
    }

    public BigDecimal getNydQtNtsl() {
        return nydQtNtsl;
    }

    public void setNydQtNtsl(BigDecimal nydQtNtsl) {
        this.nydQtNtsl = nydQtNtsl;
    }

    public BigDecimal getNydQtNtslQmbcbz() {
        return nydQtNtslQmbcbz;
    }

    public void setNydQtNtslQmbcbz(BigDecimal nydQtNtslQmbcbz) {
        this.nydQtNtslQmbcbz = nydQtNtslQmbcbz;
    }

    public BigDecimal getNydQtNtslTdbcbz() {
        return nydQtNtslTdbcbz;
    }

    public void setNydQtNtslTdbcbz(BigDecimal nydQtNtslTdbcbz) {
        this.nydQtNtslTdbcbz = nydQtNtslTdbcbz;
    }

    public BigDecimal getNydQtSsnyd() {
        return nydQtSsnyd;
    }

    public void setNydQtSsnyd(BigDecimal nydQtSsnyd) {
        this.nydQtSsnyd = nydQtSsnyd;
    }

    public BigDecimal getNydQtSsnydQmbcbz() {
        return nydQtSsnydQmbcbz;
    }

    public void setNydQtSsnydQmbcbz(BigDecimal nydQtSsnydQmbcbz) {
        this.nydQtSsnydQmbcbz = nydQtSsnydQmbcbz;
    }

    public BigDecimal getNydQtSsnydTdbcbz() {
        return nydQtSsnydTdbcbz;
    }

    public void setNydQtSsnydTdbcbz(BigDecimal nydQtSsnydTdbcbz) {
        this.nydQtSsnydTdbcbz = nydQtSsnydTdbcbz;
    }

    public BigDecimal getNydQtTk() {
        return nydQtTk;
    }

    public void setNydQtTk(BigDecimal nydQtTk) {
        this.nydQtTk = nydQtTk;
    }

    public BigDecimal getNydQtTkQmbcbz() {
        return nydQtTkQmbcbz;
    }

    public void setNydQtTkQmbcbz(BigDecimal nydQtTkQmbcbz) {
        this.nydQtTkQmbcbz = nydQtTkQmbcbz;
    }

    public BigDecimal getNydQtTkTdbcbz() {
        return nydQtTkTdbcbz;
    }

    public void setNydQtTkTdbcbz(BigDecimal nydQtTkTdbcbz) {
        this.nydQtTkTdbcbz = nydQtTkTdbcbz;
    }

    public BigDecimal getNydYdCy() {
        return nydYdCy;
    }

    public void setNydYdCy(BigDecimal nydYdCy) {
        this.nydYdCy = nydYdCy;
    }

    public BigDecimal getNydYdGy() {
        return nydYdGy;
    }

    public void setNydYdGy(BigDecimal nydYdGy) {
        this.nydYdGy = nydYdGy;
    }

    public BigDecimal getNydYdQtyt() {
        return nydYdQtyt;
    }

    public void setNydYdQtyt(BigDecimal nydYdQtyt) {
        this.nydYdQtyt = nydYdQtyt;
    }

    public BigDecimal getPension16Pay() {
        return pension16Pay;
    }

    public void setPension16Pay(BigDecimal pension16Pay) {
        this.pension16Pay = pension16Pay;
    }

    public BigDecimal getPension60Pay() {
        return pension60Pay;
    }

    public void setPension60Pay(BigDecimal pension60Pay) {
        this.pension60Pay = pension60Pay;
    }

    public BigDecimal getPeopleCxjm() {
        return peopleCxjm;
    }

    public void setPeopleCxjm(BigDecimal peopleCxjm) {
        this.peopleCxjm = peopleCxjm;
    }

    public BigDecimal getPeopleReset16() {
        return peopleReset16;
    }

    public void setPeopleReset16(BigDecimal peopleReset16) {
        this.peopleReset16 = peopleReset16;
    }

    public BigDecimal getPeopleReset60() {
        return peopleReset60;
    }

    public void setPeopleReset60(BigDecimal peopleReset60) {
        this.peopleReset60 = peopleReset60;
    }

    public BigDecimal getPeopleResetQyzg() {
        return peopleResetQyzg;
    }

    public void setPeopleResetQyzg(BigDecimal peopleResetQyzg) {
        this.peopleResetQyzg = peopleResetQyzg;
    }

    public BigDecimal getQmbcfZe() {
        return qmbcfZe;
    }

    public void setQmbcfZe(BigDecimal qmbcfZe) {
        this.qmbcfZe = qmbcfZe;
    }

    public BigDecimal getTdbcfZe() {
        return tdbcfZe;
    }

    public void setTdbcfZe(BigDecimal tdbcfZe) {
        this.tdbcfZe = tdbcfZe;
    }

    public BigDecimal getWlydCd() {
        return wlydCd;
    }

    public void setWlydCd(BigDecimal wlydCd) {
        this.wlydCd = wlydCd;
    }

    public BigDecimal getWlydCdTdbcbz() {
        return wlydCdTdbcbz;
    }

    public void setWlydCdTdbcbz(BigDecimal wlydCdTdbcbz) {
        this.wlydCdTdbcbz = wlydCdTdbcbz;
    }

    public BigDecimal getWlydHlsm() {
        return wlydHlsm;
    }

    public void setWlydHlsm(BigDecimal wlydHlsm) {
        this.wlydHlsm = wlydHlsm;
    }

    public BigDecimal getWlydHlsmTdbcbz() {
        return wlydHlsmTdbcbz;
    }

    public void setWlydHlsmTdbcbz(BigDecimal wlydHlsmTdbcbz) {
        this.wlydHlsmTdbcbz = wlydHlsmTdbcbz;
    }

    public BigDecimal getWlydMj() {
        return wlydMj;
    }

    public void setWlydMj(BigDecimal wlydMj) {
        this.wlydMj = wlydMj;
    }

    public BigDecimal getWlydQttd() {
        return wlydQttd;
    }

    public void setWlydQttd(BigDecimal wlydQttd) {
        this.wlydQttd = wlydQttd;
    }

    public BigDecimal getWlydQttdTdbcbz() {
        return wlydQttdTdbcbz;
    }

    public void setWlydQttdTdbcbz(BigDecimal wlydQttdTdbcbz) {
        this.wlydQttdTdbcbz = wlydQttdTdbcbz;
    }

    public BigDecimal getWlydSyjslssyd() {
        return wlydSyjslssyd;
    }

    public void setWlydSyjslssyd(BigDecimal wlydSyjslssyd) {
        this.wlydSyjslssyd = wlydSyjslssyd;
    }

    public BigDecimal getWlydSyjslssydTdbcbz() {
        return wlydSyjslssydTdbcbz;
    }

    public void setWlydSyjslssydTdbcbz(BigDecimal wlydSyjslssydTdbcbz) {
        this.wlydSyjslssydTdbcbz = wlydSyjslssydTdbcbz;
    }

    public BigDecimal getWlydWlytd() {
        return wlydWlytd;
    }

    public void setWlydWlytd(BigDecimal wlydWlytd) {
        this.wlydWlytd = wlydWlytd;
    }

    public BigDecimal getWlydWlytdTdbcbz() {
        return wlydWlytdTdbcbz;
    }

    public void setWlydWlytdTdbcbz(BigDecimal wlydWlytdTdbcbz) {
        this.wlydWlytdTdbcbz = wlydWlytdTdbcbz;
    }

    public BigDecimal getZdhSynyd() {
        return zdhSynyd;
    }

    public void setZdhSynyd(BigDecimal zdhSynyd) {
        this.zdhSynyd = zdhSynyd;
    }

    public BigDecimal getZdhTrb() {
        return zdhTrb;
    }

    public void setZdhTrb(BigDecimal zdhTrb) {
        this.zdhTrb = zdhTrb;
    }

    public BigDecimal getZdqNyds() {
        return zdqNyds;
    }

    public void setZdqNyds(BigDecimal zdqNyds) {
        this.zdqNyds = zdqNyds;
    }

    public BigDecimal getZdqTrb() {
        return zdqTrb;
    }

    public void setZdqTrb(BigDecimal zdqTrb) {
        this.zdqTrb = zdqTrb;
    }

    public BigDecimal getZdqZrs() {
        return zdqZrs;
    }

    public void setZdqZrs(BigDecimal zdqZrs) {
        this.zdqZrs = zdqZrs;
    }

    public BigDecimal getZdzsl() {
        return zdzsl;
    }

    public void setZdzsl(BigDecimal zdzsl) {
        this.zdzsl = zdzsl;
    }

    public BigDecimal getZmj() {
        return zmj;
    }

    /**
     * On a managed instance, a value set here is written to the row at the next flush or commit,
     * without any call to persist or merge.
     */
    public void setZmj(BigDecimal zmj) {
        this.zmj = zmj;
    }
}
