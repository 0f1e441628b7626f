/*
 * JPA entity mapped to table PHJG_XZTD_RDS, one instance per row keyed by proid, read and written
 * by the provider through the plain setters and getters below, none of which checks or changes a
 * value. No @Column gives a name, so each column name comes from the field name through the
 * provider's naming strategy, and renaming a field moves it to a different column. Its first ten
 * fields, proid through mj, are named and typed the same as in PhjgXztdSyqjds and PhjgXztdTdxzJds.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PHJG_XZTD_RDS")
public class PhjgXztdRds implements Serializable {
    @Id
    @Column
    private  String proid;
    /**
     * The bh value is held in three columns, bhOne as text and bhTwo and bhThree as Integer, so
     * the numeric parts can be null and compare as numbers in queries rather than as text.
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
     * As a Double wrapper, mj can hold null for an empty column, and it keeps a binary floating
     * value, not an exact decimal.
     */
    @Column
    private  Double mj;
    /**
     * The setters for dgrq, jdrq and rdrq store the caller's Date object itself, so changing that
     * object later also changes this entity's state.
     */
    @Column
    private  Date dgrq;
    @Column
    private  Date jdrq;
    @Column
    private  String czwt;
    @Column
    private  String xzyy;
    @Column
    private  String lxr;
    @Column
    private  String lxdh;
    @Column
    private  Date rdrq;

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
    public  void setDgrq(Date value) {
		this.dgrq = value;
	}
	
	public  Date getDgrq() {
		return this.dgrq;
	}
    public  void setJdrq(Date value) {
		this.jdrq = value;
	}
	
	public  Date getJdrq() {
		return this.jdrq;
	}
    public  void setCzwt(String value) {
		this.czwt = value;
	}
	
	public  String getCzwt() {
		return this.czwt;
	}
    public  void setXzyy(String value) {
		this.xzyy = value;
	}
	
	public  String getXzyy() {
		return this.xzyy;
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
    public  void setRdrq(Date value) {
		this.rdrq = value;
	}
	
	public  Date getRdrq() {
		return this.rdrq;
	}
}
