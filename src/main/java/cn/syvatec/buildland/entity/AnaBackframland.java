/*
 * JPA entity mapped to table ANA_BACKFRAMLAND and keyed by bbAnaId. It holds String attributes and
 * three BigDecimal amounts (anaArea, tbmj, jbntmj), each reached through a getter and setter with
 * no logic.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ANA_BACKFRAMLAND")
public class AnaBackframland implements Serializable {

	/**
	 * No generation strategy is declared, so bbAnaId must be assigned before the entity is
	 * persisted; two instances with the same id stand for the same row.
	 */
	@Id
	@Column
	private String bbAnaId;

	@Column
	private String proId;

	@Column
	private String objectid;

	/**
	 * BigDecimal keeps these amounts exact. Compare them with compareTo, since equals treats 1.5
	 * and 1.50 as different.
	 */
	@Column
	private BigDecimal anaArea;

	@Column
	private String tbbh;

	@Column
	private String dlbm;

	@Column
	private String dlmc;

	@Column
	private String qsxz;

	@Column
	private String qsdwdm;

	@Column
	private String qsdwmc;

	@Column
	private String zldwdm;

	@Column
	private String zldwmc;

	@Column
	private String gdlx;

	@Column
	private BigDecimal tbmj;

	@Column
	private String dlbz;

	@Column
	private BigDecimal jbntmj;


	/**
	 * The persistence provider uses this public no-argument constructor to build instances when
	 * loading rows.
	 */
	public AnaBackframland() {
	}

	public void setBbAnaId(String value) {
		this.bbAnaId = value;
	}
	
	public String getBbAnaId() {
		return this.bbAnaId;
	}

	public void setProId(String value) {
		this.proId = value;
	}
	
	public String getProId() {
		return this.proId;
	}

	public void setAnaArea(BigDecimal value) {
		this.anaArea = value;
	}
	
	public BigDecimal getAnaArea() {
		return this.anaArea;
	}

	public void setTbbh(String value) {
		this.tbbh = value;
	}
	
	public String getTbbh() {
		return this.tbbh;
	}

	public void setDlbm(String value) {
		this.dlbm = value;
	}
	
	public String getDlbm() {
		return this.dlbm;
	}

	public void setDlmc(String value) {
		this.dlmc = value;
	}
	
	public String getDlmc() {
		return this.dlmc;
	}

	public void setQsxz(String value) {
		this.qsxz = value;
	}
	
	public String getQsxz() {
		return this.qsxz;
	}

	public void setQsdwdm(String value) {
		this.qsdwdm = value;
	}
	
	public String getQsdwdm() {
		return this.qsdwdm;
	}

	public void setQsdwmc(String value) {
		this.qsdwmc = value;
	}
	
	public String getQsdwmc() {
		return this.qsdwmc;
	}

	public void setZldwdm(String value) {
		this.zldwdm = value;
	}
	
	public String getZldwdm() {
		return this.zldwdm;
	}

	public void setZldwmc(String value) {
		this.zldwmc = value;
	}
	
	public String getZldwmc() {
		return this.zldwmc;
	}

	public void setGdlx(String value) {
		this.gdlx = value;
	}
	
	public String getGdlx() {
		return this.gdlx;
	}

	public void setTbmj(BigDecimal value) {
		this.tbmj = value;
	}
	
	public BigDecimal getTbmj() {
		return this.tbmj;
	}

	public void setDlbz(String value) {
		this.dlbz = value;
	}
	
	public String getDlbz() {
		return this.dlbz;
	}

	public void setJbntmj(BigDecimal value) {
		this.jbntmj = value;
	}
	
	public BigDecimal getJbntmj() {
		return this.jbntmj;
	}


    /**
     * Because the mapping annotations sit on fields, the provider reads and writes the fields
     * directly and does not go through these accessors.
     */
    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }
}
