/*
 * Stores one row of BL_FARM_CHANGE_SCHEME for a project, keyed by fcsId. Each row holds land areas
 * split into state and collective parts, planning-conformity opinions and plan-adjustment opinions
 * at several administrative levels, quota figures, an explanation and the name of the person who
 * entered it. Every column is a private field with a getter and setter that copy the value
 * unchanged, so the class computes and validates nothing. Areas and quotas are Double wrappers, so
 * null (nothing entered) stays distinct from zero.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BL_FARM_CHANGE_SCHEME")
public class BlFarmChangeScheme implements Serializable {
	@Id
	@Column
	private String fcsId;

	/**
	 * 本次确认农转用面积：
	 */
	@Column
	private Double farmArea;
	/**
	 * 其中耕地面积：
	 */
	@Column
	private Double tilthArea;
	/**
	 * 其中：国有农用地面积
	 */
	@Column
	private Double stateFarmArea;
	/**
	 * 其中：集体农用地面积
	 */
	@Column
	private Double collectFarmArea;
	/**
	 * 其中国有耕地
	 */
	@Column
	private Double stateTilthArea;
	/**
	 * 其中集体耕地
	 */
	@Column
	private Double collectTilthArea;

	//5、是否符合土地利用总体规划、是否符合土地用途区（国务院审批用意在用地调整选项中体现）
	/**
	 * 符合规划——省级
	 */
	@Column
	private String accordState;
	/**
	 * 符合规划——省级意见
	 */
	@Column
	private String accordProvi;
	/**
	 * 符合规划——市级意见
	 */
	@Column
	private String accordCity = "符合";
	/**
	 * 符合规划——县级意见
	 */
	@Column
	private String accordCounty = "符合";
	/**
	 * 符合规划——乡级意见
	 */
	@Column
	private String accordTown = "符合";

	//6、是否调整规划（国务院审批用意在用地调整选项中体现）
	/**
	 * 调整规划——省级
	 */
	@Column
	private String adjustState;
	/**
	 * 调整规划——省级意见
	 */
	@Column
	private String adjustProvi;
	/**
	 * 调整规划——市级意见
	 */
	@Column
	private String adjustCity;
	/**
	 * 调整规划——县级意见
	 */
	@Column
	private String adjustCounty;
	/**
	 * 调整规划——乡级意见
	 */
	@Column
	private String adjustTown;

	//7、年度指标计划内
	/**
	 * 年度指标计划内
	 */
	@Column
	private Double yearQuota;
	/**
	 * 后备指标
	 */
	@Column
	private Double forwardQuota;
	/**
	 * 农用地指标
	 */
	@Column
	private Double farmQuota;
	/**
	 * 其中：指标内耕地指标
	 */
	@Column
	private Double tilthQuota;
	/**
	 * 其他情况说明
	 */
	@Column
	private String forwardExp;
	/**
	 * 经办人
	 */
	@Column
	private String inputer;
	//项目Id
	@Column
	private String proId;

	/**
	 * Under JPA the key of an already managed entity must not be changed, so set it once, on a new
	 * instance.
	 */
	public void setFcsId(String fcsId) {
		this.fcsId = fcsId;
	}

	public String getFcsId() {
		return this.fcsId;
	}

	/**
	 * The whole is never checked against its parts. For example, farmArea 10.0 with stateFarmArea
	 * 6.0 and collectFarmArea 5.0 is stored exactly as given.
	 */
	public void setFarmArea(Double farmArea) {
		this.farmArea = farmArea;
	}

	public Double getFarmArea() {
		return this.farmArea;
	}

	public void setTilthArea(Double tilthArea) {
		this.tilthArea = tilthArea;
	}

	public Double getTilthArea() {
		return this.tilthArea;
	}

	/**
	 * The state and collective shares are independent columns. The tilled-land split in
	 * stateTilthArea and collectTilthArea works the same way.
	 */
	public void setStateFarmArea(Double stateFarmArea) {
		this.stateFarmArea = stateFarmArea;
	}

	public Double getStateFarmArea() {
		return this.stateFarmArea;
	}

	public void setCollectFarmArea(Double collectFarmArea) {
		this.collectFarmArea = collectFarmArea;
	}

	public Double getCollectFarmArea() {
		return this.collectFarmArea;
	}

	public void setStateTilthArea(Double stateTilthArea) {
		this.stateTilthArea = stateTilthArea;
	}

	public Double getStateTilthArea() {
		return this.stateTilthArea;
	}

	public void setCollectTilthArea(Double collectTilthArea) {
		this.collectTilthArea = collectTilthArea;
	}

	public Double getCollectTilthArea() {
		return this.collectTilthArea;
	}

	/**
	 * Unlike the city, county and town opinions, the province-level pair accordState and
	 * accordProvi starts as null on a new instance.
	 */
	public void setAccordState(String accordState) {
		this.accordState = accordState;
	}

	public String getAccordState() {
		return this.accordState;
	}

	public void setAccordProvi(String accordProvi) {
		this.accordProvi = accordProvi;
	}

	public String getAccordProvi() {
		return this.accordProvi;
	}

	/**
	 * A new instance starts with the city, county and town opinions preset to the same string, so
	 * a row saved without these setters stores that string. Passing null clears it. On load, field
	 * access writes the column value over the preset, null included.
	 */
	public void setAccordCity(String accordCity) {
		this.accordCity = accordCity;
	}

	public String getAccordCity() {
		return this.accordCity;
	}

	public void setAccordCounty(String accordCounty) {
		this.accordCounty = accordCounty;
	}

	public String getAccordCounty() {
		return this.accordCounty;
	}

	public void setAccordTown(String accordTown) {
		this.accordTown = accordTown;
	}

	public String getAccordTown() {
		return this.accordTown;
	}

	/**
	 * All plan-adjustment fields start as null and are stored as null unless their setters are
	 * called.
	 */
	public void setAdjustState(String adjustState) {
		this.adjustState = adjustState;
	}

	public String getAdjustState() {
		return this.adjustState;
	}

	public void setAdjustProvi(String adjustProvi) {
		this.adjustProvi = adjustProvi;
	}

	public String getAdjustProvi() {
		return this.adjustProvi;
	}

	public void setAdjustCity(String adjustCity) {
		this.adjustCity = adjustCity;
	}

	public String getAdjustCity() {
		return this.adjustCity;
	}

	public void setAdjustCounty(String adjustCounty) {
		this.adjustCounty = adjustCounty;
	}

	public String getAdjustCounty() {
		return this.adjustCounty;
	}

	public void setAdjustTown(String adjustTown) {
		this.adjustTown = adjustTown;
	}

	public String getAdjustTown() {
		return this.adjustTown;
	}

	/**
	 * Each quota is its own column. Nothing here adds yearQuota and forwardQuota together or
	 * checks tilthQuota against farmQuota.
	 */
	public void setYearQuota(Double yearQuota) {
		this.yearQuota = yearQuota;
	}

	public Double getYearQuota() {
		return this.yearQuota;
	}

	public void setForwardQuota(Double forwardQuota) {
		this.forwardQuota = forwardQuota;
	}

	public Double getForwardQuota() {
		return this.forwardQuota;
	}

	public void setFarmQuota(Double farmQuota) {
		this.farmQuota = farmQuota;
	}

	public Double getFarmQuota() {
		return this.farmQuota;
	}

	public void setTilthQuota(Double tilthQuota) {
		this.tilthQuota = tilthQuota;
	}

	public Double getTilthQuota() {
		return this.tilthQuota;
	}

	/**
	 * Free text with no length check in this class. Any limit comes from the column definition in
	 * the database.
	 */
	public void setForwardExp(String forwardExp) {
		this.forwardExp = forwardExp;
	}

	public String getForwardExp() {
		return this.forwardExp;
	}

	/**
	 * Stored as a plain name string; no user entity is linked.
	 */
	public void setInputer(String inputer) {
		this.inputer = inputer;
	}

	public String getInputer() {
		return this.inputer;
	}

	/**
	 * The project is referenced only through this string column, not a mapped association. Loading
	 * a scheme loads no project, and JPA cascades nothing between the two.
	 */
	public String getProId() {
		return proId;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}
}
