/*
 * JPA entity for table ANA_PROJ, keyed by anaProjId. goalArea is a BigDecimal, anaArea and area
 * are Double, and every other attribute is a String, including the generic slots field1 to field10
 * and oriField1. All accessors simply store and return their field, although the later ones are
 * written in a different layout.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Serializable without a declared serialVersionUID, so the JVM computes one from the class shape;
 * adding or removing a field makes previously serialized instances unreadable.
 */
@Entity
@Table(name = "ANA_PROJ")
public class AnaProj implements Serializable {

	/**
	 * No generation strategy is declared, so anaProjId is set by the caller before the entity is
	 * persisted.
	 */
	@Id
	@Column
	private String anaProjId;

	@Column
	private String proid;

	@Column
	private String goalId;

	@Column
	private String goalXmmc;

	@Column
	private String goalBh;

	/**
	 * goalArea is BigDecimal while anaArea and area below are Double, so values moved between them
	 * need converting, e.g. BigDecimal.valueOf(area) or goalArea.doubleValue().
	 */
	@Column
	private BigDecimal goalArea;

	/**
	 * Double holds binary floating point: 0.1 + 0.2 gives 0.30000000000000004, so exact equality
	 * checks on these areas can fail. A NULL column loads as null rather than 0.
	 */
	@Column
	private Double anaArea;

	@Column
	private Double area;

	@Column
	private String xmmc;

	@Column
	private String anaType;

	/**
	 * field1 to field10 are plain String slots with no constraint in this class; any meaning they
	 * carry is set by the code that fills them.
	 */
	@Column
	private String field1;

	@Column
	private String field2;

	@Column
	private String field3;

	@Column
	private String field4;

	@Column
	private String field5;

	@Column
	private String field6;

	@Column
	private String field7;

	@Column
	private String field8;

	@Column
	private String field9;

	@Column
	private String field10;

	@Column
	private String oriField1;

	@Column
	private String objectid;

	@Column
	private String lc;

	@Column
	private String pch;

	@Column
	private String yssj;

	@Column
	private String ztdw;

	@Column
	private String pzsj;

	@Column
	private String pwsj;

	@Column
	private String pwbh;

	@Column
	private String yddw;

	@Column
	private String pzdjt;

	@Column
	private String btbbl;

	@Column
	private String xmzt;

	@Column
	private String dah;

    /**
     * The provider calls this no-argument constructor when it materialises rows.
     */
    public AnaProj() {
	}

	/**
	 * Annotations on fields select field access, so the provider does not go through these
	 * accessors when loading or saving.
	 */
	public void setAnaProjId(String value) {
		this.anaProjId = value;
	}
	
	public String getAnaProjId() {
		return this.anaProjId;
	}

	public void setProid(String value) {
		this.proid = value;
	}
	
	public String getProid() {
		return this.proid;
	}

	public void setGoalId(String value) {
		this.goalId = value;
	}
	
	public String getGoalId() {
		return this.goalId;
	}

	public void setGoalXmmc(String value) {
		this.goalXmmc = value;
	}
	
	public String getGoalXmmc() {
		return this.goalXmmc;
	}

	public void setGoalBh(String value) {
		this.goalBh = value;
	}
	
	public String getGoalBh() {
		return this.goalBh;
	}

	public void setGoalArea(BigDecimal value) {
		this.goalArea = value;
	}
	
	public BigDecimal getGoalArea() {
		return this.goalArea;
	}

	public void setAnaArea(Double value) {
		this.anaArea = value;
	}
	
	public Double getAnaArea() {
		return this.anaArea;
	}

	public void setArea(Double value) {
		this.area = value;
	}
	
	public Double getArea() {
		return this.area;
	}

	public void setXmmc(String value) {
		this.xmmc = value;
	}
	
	public String getXmmc() {
		return this.xmmc;
	}

	public void setAnaType(String value) {
		this.anaType = value;
	}
	
	public String getAnaType() {
		return this.anaType;
	}

	public void setField1(String value) {
		this.field1 = value;
	}
	
	public String getField1() {
		return this.field1;
	}

	public void setField2(String value) {
		this.field2 = value;
	}
	
	public String getField2() {
		return this.field2;
	}

	public void setField3(String value) {
		this.field3 = value;
	}
	
	public String getField3() {
		return this.field3;
	}

	public void setField4(String value) {
		this.field4 = value;
	}
	
	public String getField4() {
		return this.field4;
	}

	public void setField5(String value) {
		this.field5 = value;
	}
	
	public String getField5() {
		return this.field5;
	}

	public void setField6(String value) {
		this.field6 = value;
	}
	
	public String getField6() {
		return this.field6;
	}

	public void setField7(String value) {
		this.field7 = value;
	}
	
	public String getField7() {
		return this.field7;
	}

	public void setField8(String value) {
		this.field8 = value;
	}
	
	public String getField8() {
		return this.field8;
	}

	public void setField9(String value) {
		this.field9 = value;
	}
	
	public String getField9() {
		return this.field9;
	}

	public void setField10(String value) {
		this.field10 = value;
	}
	
	public String getField10() {
		return this.field10;
	}

	public void setOriField1(String value) {
		this.oriField1 = value;
	}
	
	public String getOriField1() {
		return this.oriField1;
	}

    /**
     * From here the accessors are written getter-first, but they are the same plain field reads
     * and writes.
     */
    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

	public String getLc() {
		return lc;
	}

	public void setLc(String lc) {
		this.lc = lc;
	}

	public String getPch() {
		return pch;
	}

	public void setPch(String pch) {
		this.pch = pch;
	}

	public String getYssj() {
		return yssj;
	}

	public void setYssj(String yssj) {
		this.yssj = yssj;
	}

	public String getZtdw() {
		return ztdw;
	}

	public void setZtdw(String ztdw) {
		this.ztdw = ztdw;
	}

	/**
	 * pzsj and pwsj accept any string, since this class checks no format.
	 */
	public String getPzsj() {
		return pzsj;
	}

	public void setPzsj(String pzsj) {
		this.pzsj = pzsj;
	}

	public String getPwsj() {
		return pwsj;
	}

	public void setPwsj(String pwsj) {
		this.pwsj = pwsj;
	}

	public String getPwbh() {
		return pwbh;
	}

	public void setPwbh(String pwbh) {
		this.pwbh = pwbh;
	}

	public String getYddw() {
		return yddw;
	}

	public void setYddw(String yddw) {
		this.yddw = yddw;
	}

	public String getPzdjt() {
		return pzdjt;
	}

	public void setPzdjt(String pzdjt) {
		this.pzdjt = pzdjt;
	}

	public String getBtbbl() {
		return btbbl;
	}

	public void setBtbbl(String btbbl) {
		this.btbbl = btbbl;
	}

	public String getXmzt() {
		return xmzt;
	}

	public void setXmzt(String xmzt) {
		this.xmzt = xmzt;
	}

	public String getDah() {
		return dah;
	}

	public void setDah(String dah) {
		this.dah = dah;
	}
}
