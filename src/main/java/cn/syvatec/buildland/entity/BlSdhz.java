/*
 * Represents one BL_SDHZ row recording a delivery receipt: a project reference, a number kept both
 * as a full string and as three parts, the parties, place, mode and document of delivery, and
 * text/date pairs for the recipient's signature, for a refusal with a witness, and for a failed
 * delivery. Field access applies because @Id is on a field, so the accessors only move values in
 * and out. The class does not check that the signature, refusal and failure groups exclude one
 * another, or that each text has its matching date.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * cn.syvatec.buildland.entity.BlSdhz  送达回执
 */
@Entity
@Table(name = "BL_SDHZ")
public class BlSdhz implements Serializable {

    /**
     * Id属性
     */
    @Id
    @Column
    private String sdhzId;
    /**
     * 项目编号
     */
    @Column
    private String proid;
    /**
     * 编号
     */
    @Column
    private String bh;
    /**
     * 编号第一个绑定值
     */
    @Column
    private String bhFirst;
    /**
     * 编号第二个绑定值
     */
    @Column
    private Integer bhTwo;
    /**
     * 编号第三个绑定值
     */
    @Column
    private Integer bhThree;
    /**
     * 送达回执名称
     */
    @Column
    private String sdhzMc;
    /**
     * 送达回执类型
     */
    @Column
    private String sdhzType;
    /**
     * 受送达人
     */
    @Column
    private String sdhzSsdr;
    /**
     * 送达人
     */
    @Column
    private String sdhzSdr;
    /**
     * 送达地点
     */
    @Column
    private String sdhzSddd;
    /**
     * 送达方式
     */
    @Column
    private String sdhzSdfs;
    /**
     * 送达文件
     */
    @Column
    private String sdhzSdwj;
    /**
     * 送达日期
     */
    @Column
    private Date sdhzDate;
    /**
     * 收件人签名
     */
    @Column
    private String sdhzSjrqm;
    /**
     * 收件人签收时间
     */
    @Column
    private Date sdhzSjrsj;
    /**
     * 拒收理由
     */
    @Column
    private String sdhzJsly;
    /**
     * 拒收时间
     */
    @Column
    private Date sdhzJslysj;
    /**
     * 见证人签字
     */
    @Column
    private String sdhzJsjzrqz;
    /**
     * 见证人签字时间
     */
    @Column
    private Date sdhzJsjzrqzsj;
    /**
     * 不能送达理由
     */
    @Column
    private String sdhzBnsdly;
    /**
     * 不能送达时间
     */
    @Column
    private Date sdhzBnsdsj;
    /**
     * 备注
     */
    @Column
    private String sdhzBz;

    /**
     * qlr is mapped like the other columns and stored exactly as given.
     */
    @Column
    private String qlr;


    public void setSdhzId(String value) {
        this.sdhzId = value;
    }

    public String getSdhzId() {
        return this.sdhzId;
    }

    /**
     * Spelled proid here, whereas BlResetfarmer and BlRetractstatelandReset use proId, so
     * property-name based code must handle both forms.
     */
    public void setProid(String value) {
        this.proid = value;
    }

    public String getProid() {
        return this.proid;
    }

    /**
     * bh is not built from bhFirst, bhTwo and bhThree here, and setting the parts leaves bh
     * unchanged. bhTwo and bhThree are Integer, so a part written as 007 is stored as 7 and loses
     * its leading zeros when formatted back.
     */
    public void setBh(String value) {
        this.bh = value;
    }

    public String getBh() {
        return this.bh;
    }

    public void setBhFirst(String value) {
        this.bhFirst = value;
    }

    public String getBhFirst() {
        return this.bhFirst;
    }

    public void setBhTwo(Integer value) {
        this.bhTwo = value;
    }

    public Integer getBhTwo() {
        return this.bhTwo;
    }

    public void setBhThree(Integer value) {
        this.bhThree = value;
    }

    public Integer getBhThree() {
        return this.bhThree;
    }

    public void setSdhzMc(String value) {
        this.sdhzMc = value;
    }

    public String getSdhzMc() {
        return this.sdhzMc;
    }

    public void setSdhzType(String value) {
        this.sdhzType = value;
    }

    public String getSdhzType() {
        return this.sdhzType;
    }

    public void setSdhzSsdr(String value) {
        this.sdhzSsdr = value;
    }

    public String getSdhzSsdr() {
        return this.sdhzSsdr;
    }

    public void setSdhzSdr(String value) {
        this.sdhzSdr = value;
    }

    public String getSdhzSdr() {
        return this.sdhzSdr;
    }

    public void setSdhzSddd(String value) {
        this.sdhzSddd = value;
    }

    public String getSdhzSddd() {
        return this.sdhzSddd;
    }

    public void setSdhzSdfs(String value) {
        this.sdhzSdfs = value;
    }

    public String getSdhzSdfs() {
        return this.sdhzSdfs;
    }

    public void setSdhzSdwj(String value) {
        this.sdhzSdwj = value;
    }

    public String getSdhzSdwj() {
        return this.sdhzSdwj;
    }

    /**
     * java.util.Date is mutable, and this setter keeps the passed reference while the getter
     * returns it unchanged. A caller that later modifies that Date object therefore changes this
     * entity's value, and the same applies to the other four Date fields.
     */
    public void setSdhzDate(Date value) {
        this.sdhzDate = value;
    }

    public Date getSdhzDate() {
        return this.sdhzDate;
    }

    public void setSdhzSjrqm(String value) {
        this.sdhzSjrqm = value;
    }

    public String getSdhzSjrqm() {
        return this.sdhzSjrqm;
    }

    public void setSdhzSjrsj(Date value) {
        this.sdhzSjrsj = value;
    }

    public Date getSdhzSjrsj() {
        return this.sdhzSjrsj;
    }

    public void setSdhzJsly(String value) {
        this.sdhzJsly = value;
    }

    public String getSdhzJsly() {
        return this.sdhzJsly;
    }

    public void setSdhzJslysj(Date value) {
        this.sdhzJslysj = value;
    }

    public Date getSdhzJslysj() {
        return this.sdhzJslysj;
    }

    public void setSdhzJsjzrqz(String value) {
        this.sdhzJsjzrqz = value;
    }

    public String getSdhzJsjzrqz() {
        return this.sdhzJsjzrqz;
    }

    public void setSdhzJsjzrqzsj(Date value) {
        this.sdhzJsjzrqzsj = value;
    }

    public Date getSdhzJsjzrqzsj() {
        return this.sdhzJsjzrqzsj;
    }

    /**
     * sdhzBnsdly and sdhzBnsdsj are independent, so either can be set without the other, and no
     * check ties them to the delivery date.
     */
    public void setSdhzBnsdly(String value) {
        this.sdhzBnsdly = value;
    }

    public String getSdhzBnsdly() {
        return this.sdhzBnsdly;
    }

    public void setSdhzBnsdsj(Date value) {
        this.sdhzBnsdsj = value;
    }

    public Date getSdhzBnsdsj() {
        return this.sdhzBnsdsj;
    }

    public void setSdhzBz(String value) {
        this.sdhzBz = value;
    }

    public String getSdhzBz() {
        return this.sdhzBz;
    }

    public String getQlr() {
        return qlr;
    }

    /**
     * qlr 设置方法 qlr
     *
     * @param qlr qlr
     */
    public void setQlr(String qlr) {
        this.qlr = qlr;
    }
}
