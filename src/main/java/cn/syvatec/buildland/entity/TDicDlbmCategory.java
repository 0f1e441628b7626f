/*
 * JPA entity mapped to table T_DIC_DLBM_CATEGORY, one row per id, holding dlbm and dlmc together
 * with Ej and Yj pairs and a dlbmGd code, all as text. Its getters and setters only assign and
 * return fields, and the first seven fields match TDlbmCompensationStandard in name and type.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "T_DIC_DLBM_CATEGORY")
public class TDicDlbmCategory implements Serializable {
    /**
     * id is the key and is assigned by the caller; dlbm is an ordinary column, so nothing here
     * stops two rows from sharing a dlbm value.
     */
    @Id
    @Column
    private  String id;
    @Column
    private  String dlbm;
    @Column
    private  String dlmc;
    /**
     * Every code here is a String, so comparisons and sorting are by text, not number; "10" sorts
     * before "9".
     */
    @Column
    private  String dlbmEj;
    @Column
    private  String dlmcEj;
    @Column
    private  String dlbmYj;
    @Column
    private  String dlmcYj;
    @Column
    private String dlbmGd;

    public  void setId(String value) {
		this.id = value;
	}
	
	public  String getId() {
		return this.id;
	}
    public  void setDlbm(String value) {
		this.dlbm = value;
	}
	
	public  String getDlbm() {
		return this.dlbm;
	}
    public  void setDlmc(String value) {
		this.dlmc = value;
	}
	
	public  String getDlmc() {
		return this.dlmc;
	}
    public  void setDlbmEj(String value) {
		this.dlbmEj = value;
	}
	
	public  String getDlbmEj() {
		return this.dlbmEj;
	}
    public  void setDlmcEj(String value) {
		this.dlmcEj = value;
	}
	
	public  String getDlmcEj() {
		return this.dlmcEj;
	}
    public  void setDlbmYj(String value) {
		this.dlbmYj = value;
	}
	
	public  String getDlbmYj() {
		return this.dlbmYj;
	}
    public  void setDlmcYj(String value) {
		this.dlmcYj = value;
	}
	
	public  String getDlmcYj() {
		return this.dlmcYj;
	}

    public String getDlbmGd() {
        return dlbmGd;
    }

    public void setDlbmGd(String dlbmGd) {
        this.dlbmGd = dlbmGd;
    }
}
