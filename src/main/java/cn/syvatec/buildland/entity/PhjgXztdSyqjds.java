/*
 * JPA entity mapped to table PHJG_XZTD_SYQJDS, one instance per row keyed by proid, read and
 * written through setters and getters that only assign and return fields. No @Column gives a name,
 * so the provider derives each column name from the field name. Fields proid through mj have the
 * same names and types as in PhjgXztdRds and PhjgXztdTdxzJds, while tdYt through rq belong to this
 * table alone, although wh, rmZf and pzWh also appear in PhjgXztdTdxzJds.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PHJG_XZTD_SYQJDS")
public class PhjgXztdSyqjds implements Serializable {
    @Id
    @Column
    private  String proid;
    /**
     * bhOne is text while bhTwo and bhThree are Integer wrappers, so the two numeric parts can be
     * null and are kept as numbers.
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
     * As a Double wrapper, mj may be null, and it is stored as a binary floating value rather than
     * an exact decimal.
     */
    @Column
    private  Double mj;
    @Column
    private  String tdYt;
    @Column
    private  String crJk;
    @Column
    private  String wh;
    @Column
    private  String rmZf;
    @Column
    private  String pzWh;
    @Column
    private  String nxr;
    /**
     * The field is spelled lxDh here but lxdh in PhjgXztdRds and PhjgXztdTdxzJds, so its accessors
     * are getLxDh and setLxDh and its derived column name can differ; code that copies values
     * between these entities by property name will not match it.
     */
    @Column
    private  String lxDh;
    /**
     * setRq keeps the caller's Date object rather than a copy, so later changes to that object
     * also change this entity.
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
    public  void setTdYt(String value) {
		this.tdYt = value;
	}
	
	public  String getTdYt() {
		return this.tdYt;
	}
    public  void setCrJk(String value) {
		this.crJk = value;
	}
	
	public  String getCrJk() {
		return this.crJk;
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
    public  void setNxr(String value) {
		this.nxr = value;
	}
	
	public  String getNxr() {
		return this.nxr;
	}
    public  void setLxDh(String value) {
		this.lxDh = value;
	}
	
	public  String getLxDh() {
		return this.lxDh;
	}
    public  void setRq(Date value) {
		this.rq = value;
	}
	
	public  Date getRq() {
		return this.rq;
	}
}
