/*
 * JPA entity mapped to table S_ZD_TYPE, one row per dm value, with setters and getters that only
 * assign and return fields. It holds text fields mc, type, typebz, bz, pdm and id alongside two
 * primitive int columns, xh and jb.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "S_ZD_TYPE")
public class SzdType implements Serializable{
    /**
     * The key is dm, not the separate id field, so the provider loads and merges rows by dm; id is
     * an ordinary column.
     */
    @Id
    @Column
    private  String dm;
    @Column
    private  String mc;
    /**
     * xh and jb are primitive int, so a new instance has 0 in both, and an int cannot hold a null
     * column value when a row is loaded.
     */
    @Column
    private  int xh;
    @Column
    private int jb;
    @Column
    private  String type;
    @Column
    private  String typebz;
    @Column
    private  String bz;
    @Column
    private  String pdm;
    @Column
    private  String id;

    public  void setDm(String value) {
		this.dm = value;
	}
	
	public  String getDm() {
		return this.dm;
	}
    public  void setMc(String value) {
		this.mc = value;
	}
	
	public  String getMc() {
		return this.mc;
	}
    public  void setXh(int value) {
		this.xh = value;
	}
	
	public  int getXh() {
		return this.xh;
	}
    public  void setJb(int value) {
		this.jb = value;
	}
	
	public  int getJb() {
		return this.jb;
	}
    public  void setType(String value) {
		this.type = value;
	}
	
	public  String getType() {
		return this.type;
	}
    public  void setTypebz(String value) {
		this.typebz = value;
	}
	
	public  String getTypebz() {
		return this.typebz;
	}
    public  void setBz(String value) {
		this.bz = value;
	}
	
	public  String getBz() {
		return this.bz;
	}
    public  void setPdm(String value) {
		this.pdm = value;
	}
	
	public  String getPdm() {
		return this.pdm;
	}
    public  void setId(String value) {
		this.id = value;
	}
	
	public  String getId() {
		return this.id;
	}
}
