/*
 * JPA entity for table ANA_GH_ZDJSXM, keyed by ghAnaId. It holds proId, several String codes and
 * text values, and six BigDecimal amounts (anaArea, ydzgm, goalArea, area, xzjsyd, jszygd). Its
 * accessors carry no logic.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Implements Serializable with no declared serialVersionUID, so the JVM computes one from the
 * class structure; any field change breaks reading forms serialized earlier.
 */
@Entity
@Table(name = "ANA_GH_ZDJSXM")
public class AnaGhZdjsxm implements Serializable {

	/**
	 * There is no generator on the key, so ghAnaId must be filled in before the entity is
	 * persisted.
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
	private String bsm;

	@Column
	private String ysdm;

	@Column
	private String xmlxdm;

	@Column
	private String xmmc;

	@Column
	private String xzqdm;

	@Column
	private String fqxzqdm;

	/**
	 * The BigDecimal amounts keep exact decimals. Compare them with compareTo, because equals
	 * treats 4.0 and 4.00 as different.
	 */
	@Column
	private BigDecimal ydzgm;

	@Column
	private BigDecimal goalArea;

	@Column
	private BigDecimal area;

	@Column
	private String sjcz;

	@Column
	private String jsxzdm;

	/**
	 * jsnx is a String column, so if digits are stored here they compare as text, and "9" sorts
	 * after "10".
	 */
	@Column
	private String jsnx;

	@Column
	private BigDecimal xzjsyd;

	@Column
	private BigDecimal jszygd;

	@Column
	private String ms;


	/**
	 * JPA needs this no-argument constructor to create instances from rows.
	 */
	public AnaGhZdjsxm() {
	}

	/**
	 * With field access the provider sets fields directly, so these setters are called only by
	 * application code.
	 */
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

	public void setBsm(String value) {
		this.bsm = value;
	}
	
	public String getBsm() {
		return this.bsm;
	}

	public void setYsdm(String value) {
		this.ysdm = value;
	}
	
	public String getYsdm() {
		return this.ysdm;
	}

	public void setXmlxdm(String value) {
		this.xmlxdm = value;
	}
	
	public String getXmlxdm() {
		return this.xmlxdm;
	}

	public void setXmmc(String value) {
		this.xmmc = value;
	}
	
	public String getXmmc() {
		return this.xmmc;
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

	public void setYdzgm(BigDecimal value) {
		this.ydzgm = value;
	}
	
	public BigDecimal getYdzgm() {
		return this.ydzgm;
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

	public void setSjcz(String value) {
		this.sjcz = value;
	}
	
	public String getSjcz() {
		return this.sjcz;
	}

	public void setJsxzdm(String value) {
		this.jsxzdm = value;
	}
	
	public String getJsxzdm() {
		return this.jsxzdm;
	}

	public void setJsnx(String value) {
		this.jsnx = value;
	}
	
	public String getJsnx() {
		return this.jsnx;
	}

	public void setXzjsyd(BigDecimal value) {
		this.xzjsyd = value;
	}
	
	public BigDecimal getXzjsyd() {
		return this.xzjsyd;
	}

	public void setJszygd(BigDecimal value) {
		this.jszygd = value;
	}
	
	public BigDecimal getJszygd() {
		return this.jszygd;
	}

	public void setMs(String value) {
		this.ms = value;
	}
	
	public String getMs() {
		return this.ms;
	}

}
