/*
 * JPA entity mapped to table T_DLBM_COMPENSATION_STANDARD, one row per id, pairing dlbm and dlmc
 * codes at several levels with two BigDecimal values, tdbcBz and qmbcBz. The code and name fields
 * match TDicDlbmCategory, and the getters and setters only assign and return fields.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "T_DLBM_COMPENSATION_STANDARD")
public class TDlbmCompensationStandard implements Serializable {
    /**
     * id is the key, assigned by the caller, and dlbm is not unique here, so a lookup by dlbm may
     * return several rows.
     */
    @Id
    @Column
    private  String id;
    @Column
    private  String dlbm;
    @Column
    private  String dlmc;
    @Column
    private  String dlbmEj;
    @Column
    private  String dlmcEj;
    @Column
    private  String dlbmYj;
    @Column
    private  String dlmcYj;
    /**
     * tdbcBz and qmbcBz are BigDecimal, so they keep exact decimal values, but comparing them with
     * equals also compares scale; 1.0 and 1.00 are not equal unless compareTo is used.
     */
    @Column
    private BigDecimal tdbcBz;
    @Column
    private BigDecimal qmbcBz;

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

    public BigDecimal getTdbcBz() {
        return tdbcBz;
    }

    public void setTdbcBz(BigDecimal tdbcBz) {
        this.tdbcBz = tdbcBz;
    }

    public BigDecimal getQmbcBz() {
        return qmbcBz;
    }

    public void setQmbcBz(BigDecimal qmbcBz) {
        this.qmbcBz = qmbcBz;
    }
}
