/*
 * Stores one row of BL_LAND_OFFER for a project, keyed by lucId. Each row holds land areas for six
 * periods in explicitly named columns, an explanation, a county review opinion, three signature
 * strings and a separately stored area total. The class consists only of plain getter and setter
 * pairs, so no figure is derived from another.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 用地计划表实体
 */
@Entity
@Table(name = "BL_LAND_OFFER")
public class BlLandOffer implements Serializable {
	/**
	 * lucId is not generated, so the caller must set it before persisting. BlLandOfferExt carries
	 * a column with the same name.
	 */
	@Id
	@Column
	private String lucId;

	/**
	 * 项目Id
	 */
	@Column
	private String proId;

	/**
	 * 一期用地面积
	 */
	@Column(name = "PERIOD1_AREA")
	private Double period1Area;
	/**
	 * 二期用地面积
	 */
	@Column(name = "PERIOD2_AREA")
	private Double period2Area;
	/**
	 * 三期用地面积
	 */
	@Column(name = "PERIOD3_AREA")
	private Double period3Area;
	/**
	 * 四期用地面积
	 */
	@Column(name = "PERIOD4_AREA")
	private Double period4Area;
	/**
	 * 五期用地面积
	 */
	@Column(name = "PERIOD5_AREA")
	private Double period5Area;
	/**
	 * 六期用地面积
	 */
	@Column(name = "PERIOD6_AREA")
	private Double period6Area;

	/**
	 * 批而未供说明
	 */
	@Column
	private String explain;
	/**
	 * 县级国土资源部门审核意见
	 */
	@Column
	private String censorOpinion;
	/**
	 * 经办人签字
	 */
	@Column
	private String transactorSign;
	/**
	 * 复核人签字
	 */
	@Column
	private String checkerSign;
	/**
	 * 部门负责人签字
	 */
	@Column
	private String principalSign;

    //面积合计
    @Column(name = "BQNGYD_MJHJ")
    private Double bqngydMjhj;

	public void setLucId(String lucId) {
		this.lucId = lucId;
	}

	public String getLucId() {
		return this.lucId;
	}

	/**
	 * Each period column is named explicitly, so the columns stay PERIOD1_AREA through
	 * PERIOD6_AREA regardless of field renames or the naming strategy.
	 */
	public void setPeriod1Area(Double period1Area) {
		this.period1Area = period1Area;
	}

	public Double getPeriod1Area() {
		return this.period1Area;
	}

	public void setPeriod2Area(Double period2Area) {
		this.period2Area = period2Area;
	}

	public Double getPeriod2Area() {
		return this.period2Area;
	}

	public void setPeriod3Area(Double period3Area) {
		this.period3Area = period3Area;
	}

	public Double getPeriod3Area() {
		return this.period3Area;
	}

	public void setPeriod4Area(Double period4Area) {
		this.period4Area = period4Area;
	}

	public Double getPeriod4Area() {
		return this.period4Area;
	}

	public void setPeriod5Area(Double period5Area) {
		this.period5Area = period5Area;
	}

	public Double getPeriod5Area() {
		return this.period5Area;
	}

	public void setPeriod6Area(Double period6Area) {
		this.period6Area = period6Area;
	}

	public Double getPeriod6Area() {
		return this.period6Area;
	}

	/**
	 * Free text stored as given, with no length check in this class.
	 */
	public void setExplain(String explain) {
		this.explain = explain;
	}

	public String getExplain() {
		return this.explain;
	}

	public void setCensorOpinion(String censorOpinion) {
		this.censorOpinion = censorOpinion;
	}

	public String getCensorOpinion() {
		return this.censorOpinion;
	}

	public void setTransactorSign(String transactorSign) {
		this.transactorSign = transactorSign;
	}

	public String getTransactorSign() {
		return this.transactorSign;
	}

	public void setCheckerSign(String checkerSign) {
		this.checkerSign = checkerSign;
	}

	public String getCheckerSign() {
		return this.checkerSign;
	}

	public void setPrincipalSign(String principalSign) {
		this.principalSign = principalSign;
	}

	public String getPrincipalSign() {
		return this.principalSign;
	}

	/**
	 * The project is referenced by this plain string, so JPA neither loads nor cascades to any
	 * project row.
	 */
	public String getProId() {
		return proId;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}

    /**
     * The total is a column of its own, and nothing here sums the period areas. For example,
     * periods of 2.0 and 3.5 leave this value at whatever was last set (null on a new instance),
     * not 5.5.
     */
    public Double getBqngydMjhj() {
        return bqngydMjhj;
    }

    public void setBqngydMjhj(Double bqngydMjhj) {
        this.bqngydMjhj = bqngydMjhj;
    }
}
