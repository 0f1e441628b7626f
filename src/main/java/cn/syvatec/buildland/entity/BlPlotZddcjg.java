/*
 * JPA entity for table BL_PLOT_ZDDCJG holding a designated survey result for one project, keyed by
 * zddcId and tied to the project by the proid string. Besides the whole land number bh, it stores
 * three other numberings in parts: bhFirst, bhTwo and bhThree with bhThreeSuffix; tzfBhOne to
 * tzfBhFive; and yckFirst to yckThree. Each part has its own plain setter and nothing derives one
 * from another, so callers must keep bh and the parts consistent themselves. The remaining fields
 * hold survey units, standard-map details, dates, a note and a type, none of them checked.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BL_PLOT_ZDDCJG")
public class BlPlotZddcjg implements Serializable {

    /**
     * zddcId must be set before persisting; no generator is declared, and a repeated value
     * collides on the primary key.
     */
    @Id
    @Column
    private String zddcId; //指定调查结果id
    @Column
    private String proid;  //项目id
    @Column
    private String bh; //土地编号
    @Column
    private String bhFirst;  //年所在区县编号
    /**
     * bhTwo and bhThree are Integers, so leading zeros are lost: a part written as 007 is stored
     * as 7, and any padding seen in bh must be rebuilt when formatting.
     */
    @Column
    private Integer bhTwo;   //年所在批次编号
    @Column
    private Integer bhThree; //自然排序编号
    /**
     * A String kept next to the Integer bhThree, so a non-numeric suffix can be stored without
     * changing that part's integer type.
     */
    @Column
    private String bhThreeSuffix;
    @Column
    private String dcdw; //调查队伍
    @Column
    private String zydw; //主要单位
    @Column
    private String bztdDwmc;  //标准图单位名称
    @Column
    private String bztdTdyt;  //标准图土地用途
    @Column
    private String bztdTdwz;  //标准土地位置
    @Column
    private String bztdSz;    //标准图四至
    @Column
    private String zddcqk;    //指定调查情况
    /**
     * The dates are java.util.Date references; the accessors hand out and keep the same object, so
     * mutating a returned Date changes the entity.
     */
    @Column
    private Date gzsDate;   //发指定函日期
    @Column
    private Date qrbDate;   //确认表日期
    @Column
    private String bz;      //备注
    @Column
    private String tzfBhOne;  //土地编号第一段
    @Column
    private String tzfBhTwo;  //土地编号第二段
    @Column
    private String tzfBhThree;//土地编号第三段
    @Column
    private String tzfBhFour; //土地编号第四段
    @Column
    private String tzfBhFive; //土地编号第五段
    /**
     * The lengths in these notes (11, 2 and 4) are not checked by any setter; a string of any
     * length, or null, is stored as given, and the database column decides what happens to an
     * overlong value.
     */
    @Column
    private String yckFirst; //预存库土地编号  11位
    @Column
    private String yckTwo; //预存库土地编号  2位
    @Column
    private String yckThree; //预存库土地编号  4位
    /**
     * type is free text; no set of allowed values is enforced here.
     */
    @Column
    private String type;    //所属类型

    public String getZddcId() {
        return zddcId;
    }

    public void setZddcId(String zddcId) {
        this.zddcId = zddcId;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getBhFirst() {
        return bhFirst;
    }

    public void setBhFirst(String bhFirst) {
        this.bhFirst = bhFirst;
    }

    public Integer getBhTwo() {
        return bhTwo;
    }

    public void setBhTwo(Integer bhTwo) {
        this.bhTwo = bhTwo;
    }

    public Integer getBhThree() {
        return bhThree;
    }

    /**
     * Takes a boxed Integer, so null is accepted and leaves the part unset; an expression such as
     * getBhThree() + 1 then throws NullPointerException on unboxing.
     */
    public void setBhThree(Integer bhThree) {
        this.bhThree = bhThree;
    }

    public String getDcdw() {
        return dcdw;
    }

    public void setDcdw(String dcdw) {
        this.dcdw = dcdw;
    }

    public String getBztdDwmc() {
        return bztdDwmc;
    }

    public void setBztdDwmc(String bztdDwmc) {
        this.bztdDwmc = bztdDwmc;
    }

    public String getBztdTdyt() {
        return bztdTdyt;
    }

    public void setBztdTdyt(String bztdTdyt) {
        this.bztdTdyt = bztdTdyt;
    }

    public String getBztdTdwz() {
        return bztdTdwz;
    }

    public void setBztdTdwz(String bztdTdwz) {
        this.bztdTdwz = bztdTdwz;
    }

    public String getBztdSz() {
        return bztdSz;
    }

    public void setBztdSz(String bztdSz) {
        this.bztdSz = bztdSz;
    }

    public String getZddcqk() {
        return zddcqk;
    }

    public void setZddcqk(String zddcqk) {
        this.zddcqk = zddcqk;
    }

    public Date getGzsDate() {
        return gzsDate;
    }

    public void setGzsDate(Date gzsDate) {
        this.gzsDate = gzsDate;
    }

    public Date getQrbDate() {
        return qrbDate;
    }

    public void setQrbDate(Date qrbDate) {
        this.qrbDate = qrbDate;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getZydw() {
        return zydw;
    }

    public void setZydw(String zydw) {
        this.zydw = zydw;
    }

    public String getTzfBhOne() {
        return tzfBhOne;
    }

    public void setTzfBhOne(String tzfBhOne) {
        this.tzfBhOne = tzfBhOne;
    }

    public String getTzfBhTwo() {
        return tzfBhTwo;
    }

    public void setTzfBhTwo(String tzfBhTwo) {
        this.tzfBhTwo = tzfBhTwo;
    }

    public String getTzfBhThree() {
        return tzfBhThree;
    }

    public void setTzfBhThree(String tzfBhThree) {
        this.tzfBhThree = tzfBhThree;
    }

    public String getBhThreeSuffix() {
        return bhThreeSuffix;
    }

    public void setBhThreeSuffix(String bhThreeSuffix) {
        this.bhThreeSuffix = bhThreeSuffix;
    }

    public String getTzfBhFour() {
        return tzfBhFour;
    }

    public void setTzfBhFour(String tzfBhFour) {
        this.tzfBhFour = tzfBhFour;
    }

    public String getTzfBhFive() {
        return tzfBhFive;
    }

    public void setTzfBhFive(String tzfBhFive) {
        this.tzfBhFive = tzfBhFive;
    }

    public String getYckFirst() {
        return yckFirst;
    }

    public void setYckFirst(String yckFirst) {
        this.yckFirst = yckFirst;
    }

    public String getYckTwo() {
        return yckTwo;
    }

    public void setYckTwo(String yckTwo) {
        this.yckTwo = yckTwo;
    }

    public String getYckThree() {
        return yckThree;
    }

    public void setYckThree(String yckThree) {
        this.yckThree = yckThree;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
