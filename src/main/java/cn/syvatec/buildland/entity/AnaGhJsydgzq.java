/*
 * JPA entity for table ANA_GH_JSYDGZQ, keyed by ghAnaId. It holds proId, String codes and four
 * BigDecimal amounts (anaArea, gzqmj, goalArea, area) behind plain accessors.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Implements Serializable without a declared serialVersionUID, so the JVM derives one from the
 * class shape; adding or removing a field makes older serialized forms unreadable.
 */
@Entity
@Table(name = "ANA_GH_JSYDGZQ")
public class AnaGhJsydgzq implements Serializable {

	/**
	 * No generation strategy is declared, so the caller sets ghAnaId before persisting.
	 */
	@Id
	@Column
	private String ghAnaId;

	@Column
	private String proId;

	/**
	 * The amounts are BigDecimal: sum them with add and compare them with compareTo, because
	 * equals also compares scale (2.0 differs from 2.00).
	 */
	@Column
	private BigDecimal anaArea;

	@Column
	private String objectid;

	@Column
	private String gzqlxdm;

	@Column
	private BigDecimal gzqmj;

	@Column
	private String bsm;

	@Column
	private String sm;

	@Column
	private String ysdm;

	@Column
	private String xzqdm;

	@Column
	private String fqxzqdm;

	@Column
	private String lxmc;

	@Column
	private BigDecimal goalArea;

	@Column
	private BigDecimal area;


	/**
	 * JPA requires this no-argument constructor so the provider can instantiate loaded rows.
	 */
	public AnaGhJsydgzq() {
	}

	public void setGhAnaId(String value) {
		this.ghAnaId = value;
	}
	
	public String getGhAnaId() {
		return this.ghAnaId;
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

	public void setObjectid(String value) {
		this.objectid = value;
	}
	
	public String getObjectid() {
		return this.objectid;
	}

	public void setGzqlxdm(String value) {
		this.gzqlxdm = value;
	}
	
	public String getGzqlxdm() {
		return this.gzqlxdm;
	}

	public void setGzqmj(BigDecimal value) {
		this.gzqmj = value;
	}
	
	public BigDecimal getGzqmj() {
		return this.gzqmj;
	}

	public void setBsm(String value) {
		this.bsm = value;
	}
	
	public String getBsm() {
		return this.bsm;
	}

	public void setSm(String value) {
		this.sm = value;
	}
	
	public String getSm() {
		return this.sm;
	}

	public void setYsdm(String value) {
		this.ysdm = value;
	}
	
	public String getYsdm() {
		return this.ysdm;
	}

	public void setXzqdm(String value) {
		this.xzqdm = value;
	}
	
	public String getXzqdm() {
		return this.xzqdm;
	}

	public void setFqxzqdm(String value) {
		this.fqxzqdm = value;
	}
	
	public String getFqxzqdm() {
		return this.fqxzqdm;
	}

	public void setLxmc(String value) {
		this.lxmc = value;
	}
	
	public String getLxmc() {
		return this.lxmc;
	}

	public void setGoalArea(BigDecimal value) {
		this.goalArea = value;
	}
	
	public BigDecimal getGoalArea() {
		return this.goalArea;
	}

	public void setArea(BigDecimal value) {
		this.area = value;
	}
	
	public BigDecimal getArea() {
		return this.area;
	}

}
