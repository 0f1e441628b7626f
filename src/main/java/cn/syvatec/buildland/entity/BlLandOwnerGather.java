/*
 * Stores one row of BL_LAND_OWNER_GATHER, keyed by logId. Each row holds a project id, an entry
 * date and the name of the person who entered it, each with a plain accessor pair.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 明细汇总表
 */
@Entity
@Table(name = "BL_LAND_OWNER_GATHER")
public class BlLandOwnerGather implements Serializable {
	/**
	 * logId has no generator, so it must be assigned before persisting.
	 */
	@Id
	@Column
	private String logId;

	@Column
	private String proId;

	@Column
	private Date inputDate;

	@Column
	private String inputer;

	public void setLogId(String logId) {
		this.logId = logId;
	}

	public String getLogId() {
		return this.logId;
	}

	/**
	 * No timestamp is filled in automatically, so inputDate stays null until set. The Date passed
	 * in is kept by reference, not copied.
	 */
	public void setInputDate(Date inputDate) {
		this.inputDate = inputDate;
	}

	public Date getInputDate() {
		return this.inputDate;
	}

	public void setInputer(String inputer) {
		this.inputer = inputer;
	}

	public String getInputer() {
		return this.inputer;
	}

	public String getProId() {
		return proId;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}
}
