/*
 * JPA entity mapped to table PHJG_XZTD_TDXZ_JDS, one instance per row keyed by proid, with setters
 * and getters that only assign and return fields. No @Column gives a name, so each column name is
 * derived from its field name by the provider. Fields proid through mj match PhjgXztdRds and
 * PhjgXztdSyqjds in name and type, wh, rmZf and pzWh also appear in PhjgXztdSyqjds, and lxr and
 * lxdh are spelled as in PhjgXztdRds.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PHJG_XZTD_TDXZ_JDS")
public class PhjgXztdTdxzJds implements Serializable {
    @Id
    @Column
    private  String proid;
    /**
     * The bh value spans bhOne as text and bhTwo and bhThree as nullable Integer parts.
     */
    @Column
    private  String bhOne;
    @Column
    private  Integer bhTwo;
    @Column
    private  Integer bhThree;
    @Column
    private  String srr;
    @Column
    private  String crr;
    @Column
    private  String htdzjgh;
    @Column
    private  String hbdzjgh;
    @Column
    private  String zdsz;
    /**
     * mj is a nullable Double, so it holds a binary floating value, not an exact decimal amount.
     */
    @Column
    private  Double mj;
    /**
     * hbJk is text, not a number, so any arithmetic on it needs parsing by the caller and no
     * format is enforced here.
     */
    @Column
    private  String hbJk;
    @Column
    private  String wh;
    @Column
    private  String rmZf;
    @Column
    private  String pzWh;
    @Column
    private  String xzf;
    @Column
    private  String lxr;
    /**
     * Unlike lxDh in PhjgXztdSyqjds, this field is lxdh, so its accessors are getLxdh and setLxdh,
     * matching PhjgXztdRds.
     */
    @Column
    private  String lxdh;
    /**
     * setRq stores the given Date object itself, so the caller should not change it afterwards
     * unless that change is meant to reach this entity.
     */
    @Column
    private  Date rq;

    public  void setProid(String value) {
		this.proid = value;
	}
	
	public  String getProid() {
		return this.proid;
	}
    public  void setBhOne(String value) {
		this.bhOne = value;
	}
	
	public  String getBhOne() {
		return this.bhOne;
	}
    public  void setBhTwo(Integer value) {
		this.bhTwo = value;
	}
	
	public  Integer getBhTwo() {
		return this.bhTwo;
	}
    public  void setBhThree(Integer value) {
		this.bhThree = value;
	}
	
	public  Integer getBhThree() {
		return this.bhThree;
	}
    public  void setSrr(String value) {
		this.srr = value;
	}
	
	public  String getSrr() {
		return this.srr;
	}
    public  void setCrr(String value) {
		this.crr = value;
	}
	
	public  String getCrr() {
		return this.crr;
	}
    public  void setHtdzjgh(String value) {
		this.htdzjgh = value;
	}
	
	public  String getHtdzjgh() {
		return this.htdzjgh;
	}
    public  void setHbdzjgh(String value) {
		this.hbdzjgh = value;
	}
	
	public  String getHbdzjgh() {
		return this.hbdzjgh;
	}
    public  void setZdsz(String value) {
		this.zdsz = value;
	}
	
	public  String getZdsz() {
		return this.zdsz;
	}
    public  void setMj(Double value) {
		this.mj = value;
	}
	
	public  Double getMj() {
		return this.mj;
	}
    public  void setHbJk(String value) {
		this.hbJk = value;
	}
	
	public  String getHbJk() {
		return this.hbJk;
	}
    public  void setWh(String value) {
		this.wh = value;
	}
	
	public  String getWh() {
		return this.wh;
	}
    public  void setRmZf(String value) {
		this.rmZf = value;
	}
	
	public  String getRmZf() {
		return this.rmZf;
	}
    public  void setPzWh(String value) {
		this.pzWh = value;
	}
	
	public  String getPzWh() {
		return this.pzWh;
	}
    public  void setXzf(String value) {
		this.xzf = value;
	}
	
	public  String getXzf() {
		return this.xzf;
	}
    public  void setLxr(String value) {
		this.lxr = value;
	}
	
	public  String getLxr() {
		return this.lxr;
	}
    public  void setLxdh(String value) {
		this.lxdh = value;
	}
	
	public  String getLxdh() {
		return this.lxdh;
	}
    public  void setRq(Date value) {
		this.rq = value;
	}
	
	public  Date getRq() {
		return this.rq;
	}
}
