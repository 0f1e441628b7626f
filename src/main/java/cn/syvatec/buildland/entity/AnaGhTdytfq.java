/*
 * JPA entity for table ANA_GH_TDYTFQ, keyed by ghAnaId. It holds proId, String codes and four
 * BigDecimal amounts (anaArea, tdytqmj, goalArea, area) behind accessors that only store and
 * return values.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ANA_GH_TDYTFQ")
public class AnaGhTdytfq implements Serializable {

	/**
	 * The id has no generator, so it must be set by the caller before persisting.
	 */
	@Id
	@Column
	private String ghAnaId;

	@Column
	private String proId;

	@Column
	private BigDecimal anaArea;

	@Column
	private String objectid;

	@Column
	private String tdytqlxdm;

	@Column
	private String tdytqbh;

	@Column
	private String bsm;

	/**
	 * equals on BigDecimal compares scale as well as value; use compareTo when checking amounts,
	 * because 3.0 and 3.00 are not equal under equals.
	 */
	@Column
	private BigDecimal tdytqmj;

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
	 * sm is declared last here, but field order has no effect on the mapping, because columns are
	 * matched by name.
	 */
	@Column
	private String sm;


	/**
	 * Needed by JPA to instantiate the entity when loading rows.
	 */
	public AnaGhTdytfq() {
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

	public void setTdytqlxdm(String value) {
		this.tdytqlxdm = value;
	}
	
	public String getTdytqlxdm() {
		return this.tdytqlxdm;
	}

	public void setTdytqbh(String value) {
		this.tdytqbh = value;
	}
	
	public String getTdytqbh() {
		return this.tdytqbh;
	}

	public void setBsm(String value) {
		this.bsm = value;
	}
	
	public String getBsm() {
		return this.bsm;
	}

	public void setTdytqmj(BigDecimal value) {
		this.tdytqmj = value;
	}
	
	public BigDecimal getTdytqmj() {
		return this.tdytqmj;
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

	/**
	 * Mapping annotations are on fields, so the provider bypasses these accessors; validation
	 * placed here would not apply to loaded data.
	 */
	public void setSm(String value) {
		this.sm = value;
	}
	
	public String getSm() {
		return this.sm;
	}

}
