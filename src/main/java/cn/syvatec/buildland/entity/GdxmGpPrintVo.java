/*
 * Holds one row of print data as a plain serializable bean with no persistence mapping, so nothing
 * here reads or writes a database. Values go in through setters and come back unchanged through
 * getters, and no method computes, converts or validates anything. Most figures and amounts are
 * kept as text, while lyrq, kgsj and jgsj are Date.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * One plot row of the listing (挂牌) prints; filled from GyGdxmDk, not mapped by JPA.
 */
public class GdxmGpPrintVo implements Serializable {
    /**
     * Every field starts null, since the class declares no constructor and the public no-argument
     * one the compiler supplies sets nothing, so a caller reading an unset field gets null rather
     * than empty text.
     */
    private String dkbh;//地块编号
    private String tdzl;//土地坐落
    private String tdyt;//土地用途
    private String crnx;//出让年限
    /**
     * mj and mjm are both String and are set independently; the class never converts one into the
     * other, so whoever fills them must keep the two consistent.
     */
    private String mj;//面积（平方米）
    private String mjm;//面积（亩）
    /**
     * These money fields are text, so no sum or comparison can be done on them here; they need
     * parsing first, and parsing fails on any text that is not a plain number.
     */
    private String gpqsj;//挂牌起始价
    private String jjfd;//竞价幅度
    private String jjdw;//竞得单位
    private String cjj;//成交价
    private String jmbzj;//竞买保证金
    private String lybzj;//履约保证金
    /**
     * The Date setters store the object passed in and the getters hand that same object back, so
     * changing a returned Date changes this row too.
     */
    private Date lyrq;//履约日期
    private Date kgsj;//开工时间
    private Date jgsj;//竣工时间
    /**
     * kjgsj is a separate String beside kgsj and jgsj; setting either Date leaves kjgsj unchanged,
     * so any combined text must be built and set by the caller.
     */
    private String kjgsj;//开竣工时间
    /**
     * xh is held as text; if rows are ordered by it as strings, "10" sorts before "9".
     */
    private String xh;//序号
    private String ztz;//总投资
    private String bl;//比例
    /**
     * hbyq and zrtj are free text with no length limit applied here, so long text passes through
     * whole.
     */
    private String hbyq;//环保要求
    private String zrtj;//转让条件
    /**
     * rjl, ldl and jzmd are text, so each keeps exactly the form it was set with; nothing here
     * rounds or reformats it.
     */
    private String rjl;//容积率
    private String ldl;//绿地率
    private String jzmd;//建筑密度
    /**
     * mjdj is stored on its own and not worked out from cjj and mj, so changing either of those
     * leaves mjdj as it was.
     */
    private String mjdj;//面积单价
    private String bz;//备注

    /**
     * Accessors follow JavaBeans naming, so tools that read properties see names matching the
     * fields; getDkbh, for example, yields property dkbh.
     */
    public String getDkbh() {
        return dkbh;
    }

    public void setDkbh(String dkbh) {
        this.dkbh = dkbh;
    }

    public String getTdzl() {
        return tdzl;
    }

    public void setTdzl(String tdzl) {
        this.tdzl = tdzl;
    }

    public String getTdyt() {
        return tdyt;
    }

    public void setTdyt(String tdyt) {
        this.tdyt = tdyt;
    }

    public String getCrnx() {
        return crnx;
    }

    public void setCrnx(String crnx) {
        this.crnx = crnx;
    }

    public String getMj() {
        return mj;
    }

    public void setMj(String mj) {
        this.mj = mj;
    }

    public String getMjm() {
        return mjm;
    }

    public void setMjm(String mjm) {
        this.mjm = mjm;
    }

    public String getGpqsj() {
        return gpqsj;
    }

    public void setGpqsj(String gpqsj) {
        this.gpqsj = gpqsj;
    }

    public String getJjfd() {
        return jjfd;
    }

    public void setJjfd(String jjfd) {
        this.jjfd = jjfd;
    }

    public String getJjdw() {
        return jjdw;
    }

    public void setJjdw(String jjdw) {
        this.jjdw = jjdw;
    }

    public String getCjj() {
        return cjj;
    }

    public void setCjj(String cjj) {
        this.cjj = cjj;
    }

    public String getJmbzj() {
        return jmbzj;
    }

    public void setJmbzj(String jmbzj) {
        this.jmbzj = jmbzj;
    }

    public String getLybzj() {
        return lybzj;
    }

    public void setLybzj(String lybzj) {
        this.lybzj = lybzj;
    }

    public Date getLyrq() {
        return lyrq;
    }

    public void setLyrq(Date lyrq) {
        this.lyrq = lyrq;
    }

    public Date getKgsj() {
        return kgsj;
    }

    public void setKgsj(Date kgsj) {
        this.kgsj = kgsj;
    }

    public Date getJgsj() {
        return jgsj;
    }

    public void setJgsj(Date jgsj) {
        this.jgsj = jgsj;
    }

    public String getKjgsj() {
        return kjgsj;
    }

    public void setKjgsj(String kjgsj) {
        this.kjgsj = kjgsj;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getZtz() {
        return ztz;
    }

    public void setZtz(String ztz) {
        this.ztz = ztz;
    }

    public String getBl() {
        return bl;
    }

    public void setBl(String bl) {
        this.bl = bl;
    }

    public String getHbyq() {
        return hbyq;
    }

    public void setHbyq(String hbyq) {
        this.hbyq = hbyq;
    }

    public String getZrtj() {
        return zrtj;
    }

    public void setZrtj(String zrtj) {
        this.zrtj = zrtj;
    }

    public String getRjl() {
        return rjl;
    }

    public void setRjl(String rjl) {
        this.rjl = rjl;
    }

    public String getLdl() {
        return ldl;
    }

    public void setLdl(String ldl) {
        this.ldl = ldl;
    }

    public String getJzmd() {
        return jzmd;
    }

    public void setJzmd(String jzmd) {
        this.jzmd = jzmd;
    }

    public String getMjdj() {
        return mjdj;
    }

    public void setMjdj(String mjdj) {
        this.mjdj = mjdj;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }
}
