/*
 * Holds one row of the BL_RESETFARMER table as a JPA entity: identifiers, land area and population
 * figures from before and after reclamation, areas and headcounts for each resettlement mode,
 * deductions and compensation amounts. The @Id annotation sits on a field, so the persistence
 * provider reads and writes the fields directly, and the getters and setters serve application
 * code only. Every numeric value is a boxed Double, and nothing in the class computes, checks or
 * links one value to another, so totals, ratios and per-person figures are stored exactly as
 * callers set them. Equality is the inherited identity test, so two separate instances holding the
 * same rfsId are not equal.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * cn.syvatec.buildland.entity.BlResetfarmer 安置农民
 *
 */
@Entity
@Table(name="BL_RESETFARMER")
public class BlResetfarmer implements Serializable{

    /** Id属性 */
    @Id
    @Column
    private String rfsId;

    /** 项目编号 */
    @Column
    private String proId;

    /** 所属乡镇 */
    @Column
    private String countyside;

    /** 所属村 */
    @Column
    private String village;

    /** 经济合作社名称 */
    @Column
    private String groupName;

    /** 复垦前耕地总面积 */
    @Column
    private Double tilthareaBeforeTot;

    /** 复垦前人口 */
    @Column
    private Double peopleBefore;

    /** 复垦前人均耕地 */
    @Column
    private Double peopleField;

    /** 安置方式-货币安置 总面积小计*/
    @Column
    private Double requTotalArea;

    /** 安置方式-货币安置 其中耕地*/
    @Column
    private Double requTilthArea;

    /** 安置方式-货币安置 其中林地*/
    @Column
    private Double requForestArea;

    /** 安置方式-货币安置 其中园地*/
    @Column
    private Double requGardenArea;

    /** 安置方式-货币安置 其中草地*/
    @Column
    private Double requGrassArea;

    /** 安置方式-货币安置 其中村庄用地*/
    @Column
    private Double requVillageMineArea;

    /** 安置方式-货币安置 其中交通运输用地*/
    @Column
    private Double requTrafficArea;

    /** 安置方式-货币安置 其中水域及水利设施用地*/
    @Column
    private Double requWaterArea;

    /** 安置方式-货币安置 其中其他土地*/
    @Column
    private Double requUnusedArea;

    /** 人均耕地 复垦后 */
    @Column
    private Double fieldEnd;

    /** 复垦后按人口现计算的人均耕地 */
    @Column
    private Double peopleFieldEnd;

    /** 安置方式-货币安置 安置人口数 */
    @Column
    private Double peopleReset;

    /** 安置方式-土地安置 折算系数 */
    @Column
    private Double feeMultiple;

    /** 安置方式-土地安置 安置标准 */
    @Column
    private Double feeCount;

    /** 安置方式-土地安置 安置面积 */
    @Column
    private Double requOtherfarmArea;

    /** 安置方式-留地安置 留地面积*/
    @Column
    private Double requBuildArea;

    /** 备注 */
    @Column
    private String remark;

    /** 复垦前总面积 */
    @Column
    private Double totalareaBeforeTot;

    /** 人均权益折算耕地（亩/人） */
    @Column
    private Double farmareaBefore;

    /** 人均权益折算耕地（亩/人）/复垦前人均耕地（亩/人） */
    @Column
    private Double farmpeopleratioBefore;

    /** 合计 */
    @Column
    private Double farmArea;

    /** 减：其中：留用集体建设用地（亩） */
    @Column
    private Double ssFarmArea;

    /** 减：其中：农村道路（亩） */
    @Column
    private Double countryRoad;

    /** 减：其中：坑塘水面（亩） */
    @Column
    private Double ktsm;

    /** 减：其中：水利设施用地（亩） */
    @Column
    private Double farmSl;

    /** 减：其中：田坎（亩） */
    @Column
    private Double tk;

    /** 减：其中：河流水面（亩） */
    @Column
    private Double hlsm;

    /** 减：其中：居民点及独立工矿（亩） */
    @Column
    private Double jmdjdlgk;

    /** 土地补偿费 */
    @Column
    private Double tdbcf;

    /** 青苗补偿费 */
    @Column
    private Double qmbcf;

    /** 补偿安置费 */
    @Column
    private Double bcazf;

    /** 不安置面积 */
    @Column
    private Double farmLack;

    /** 复垦后人均耕地 */
    @Column
    private Double farmpeopleratioAfter;

    /** 企业职工安置人口数 */
    @Column
    private Double peopleResetQyzg;

    /** 60岁以上人员安置人口数 */
    @Column
    private Double peopleReset60;

    /** 16~60岁劳动力安置人口数 */
    @Column
    private Double peopleReset16;

    /** 城乡居民安置人口数 */
    @Column
    private Double peopleCxjm;


    /**
     * peopleResetQyzg, peopleReset60, peopleReset16 and peopleCxjm are stored apart from
     * peopleReset, and nothing sums them. Setting them to 3.0, 5.0 and 10.0 leaves peopleReset at
     * whatever was last set. Because the counts are Double, a fractional value such as 2.5 is
     * accepted.
     */
    public Double getPeopleResetQyzg() {
        return peopleResetQyzg;
    }

    public void setPeopleResetQyzg(Double peopleResetQyzg) {
        this.peopleResetQyzg = peopleResetQyzg;
    }

    public Double getPeopleReset60() {
        return peopleReset60;
    }

    public void setPeopleReset60(Double peopleReset60) {
        this.peopleReset60 = peopleReset60;
    }

    public Double getPeopleReset16() {
        return peopleReset16;
    }

    public void setPeopleReset16(Double peopleReset16) {
        this.peopleReset16 = peopleReset16;
    }

    /**
     * rfsId is the primary key, and no generator is declared, so the caller must assign it before
     * persisting. The JPA specification forbids changing the key of an entity that is already
     * managed.
     */
    public void setRfsId(String value) {
        this.rfsId = value;
    }

    public String getRfsId() {
        return this.rfsId;
    }

    public void setCountyside(String value) {
        this.countyside = value;
    }

    public String getCountyside() {
        return this.countyside;
    }

    public void setVillage(String value) {
        this.village = value;
    }

    public String getVillage() {
        return this.village;
    }

    public void setGroupName(String value) {
        this.groupName = value;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setTilthareaBeforeTot(Double value) {
        this.tilthareaBeforeTot = value;
    }

    /**
     * Returns null when the column is NULL or the value was never set. Assigning the result to a
     * primitive double then throws NullPointerException, and the same holds for every Double
     * getter here.
     */
    public Double getTilthareaBeforeTot() {
        return this.tilthareaBeforeTot;
    }

    public void setPeopleBefore(Double value) {
        this.peopleBefore = value;
    }

    public Double getPeopleBefore() {
        return this.peopleBefore;
    }

    /**
     * peopleField is not derived from tilthareaBeforeTot and peopleBefore. With 120.0 and 100.0
     * the per-person figure would be 1.2, but the class keeps only the value passed here.
     */
    public void setPeopleField(Double value) {
        this.peopleField = value;
    }

    public Double getPeopleField() {
        return this.peopleField;
    }


    /**
     * requTotalArea is not recomputed from the eight component fields, requTilthArea through
     * requUnusedArea. Setting requTilthArea to 4.0 and requForestArea to 1.0 leaves the subtotal
     * unchanged, so code that edits a component must also update this value.
     */
    public void setRequTotalArea(Double value) {
        this.requTotalArea = value;
    }

    public Double getRequTotalArea() {
        return this.requTotalArea;
    }

    public void setRequTilthArea(Double value) {
        this.requTilthArea = value;
    }

    public Double getRequTilthArea() {
        return this.requTilthArea;
    }

    public void setRequForestArea(Double value) {
        this.requForestArea = value;
    }

    public Double getRequForestArea() {
        return this.requForestArea;
    }

    public void setRequGardenArea(Double value) {
        this.requGardenArea = value;
    }

    public Double getRequGardenArea() {
        return this.requGardenArea;
    }

    public void setRequGrassArea(Double value) {
        this.requGrassArea = value;
    }

    public Double getRequGrassArea() {
        return this.requGrassArea;
    }

    public void setRequVillageMineArea(Double value) {
        this.requVillageMineArea = value;
    }

    public Double getRequVillageMineArea() {
        return this.requVillageMineArea;
    }

    public void setRequTrafficArea(Double value) {
        this.requTrafficArea = value;
    }

    public Double getRequTrafficArea() {
        return this.requTrafficArea;
    }

    public void setRequWaterArea(Double value) {
        this.requWaterArea = value;
    }

    public Double getRequWaterArea() {
        return this.requWaterArea;
    }

    public void setRequUnusedArea(Double value) {
        this.requUnusedArea = value;
    }

    public Double getRequUnusedArea() {
        return this.requUnusedArea;
    }

    public void setFieldEnd(Double value) {
        this.fieldEnd = value;
    }

    public Double getFieldEnd() {
        return this.fieldEnd;
    }

    /**
     * fieldEnd, peopleFieldEnd and farmpeopleratioAfter are three independent stored figures, and
     * no relation between them is enforced here.
     */
    public void setPeopleFieldEnd(Double value) {
        this.peopleFieldEnd = value;
    }

    public Double getPeopleFieldEnd() {
        return this.peopleFieldEnd;
    }

    public void setPeopleReset(Double value) {
        this.peopleReset = value;
    }

    public Double getPeopleReset() {
        return this.peopleReset;
    }

    /**
     * feeMultiple, feeCount and requOtherfarmArea are kept as independent values, and none is
     * derived from the others in this class.
     */
    public void setFeeMultiple(Double value) {
        this.feeMultiple = value;
    }

    public Double getFeeMultiple() {
        return this.feeMultiple;
    }

    public void setFeeCount(Double value) {
        this.feeCount = value;
    }

    public Double getFeeCount() {
        return this.feeCount;
    }

    public void setRequOtherfarmArea(Double value) {
        this.requOtherfarmArea = value;
    }

    public Double getRequOtherfarmArea() {
        return this.requOtherfarmArea;
    }

    public void setRequBuildArea(Double value) {
        this.requBuildArea = value;
    }

    public Double getRequBuildArea() {
        return this.requBuildArea;
    }

    public void setRemark(String value) {
        this.remark = value;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setTotalareaBeforeTot(Double value) {
        this.totalareaBeforeTot = value;
    }

    public Double getTotalareaBeforeTot() {
        return this.totalareaBeforeTot;
    }

    public void setFarmareaBefore(Double value) {
        this.farmareaBefore = value;
    }

    public Double getFarmareaBefore() {
        return this.farmareaBefore;
    }

    /**
     * The stored ratio changes only through this setter. With farmareaBefore at 1.2 and
     * peopleField at 0.8, the field's description implies 1.5, but later changes to either input
     * leave the old ratio in place.
     */
    public void setFarmpeopleratioBefore(Double value) {
        this.farmpeopleratioBefore = value;
    }

    public Double getFarmpeopleratioBefore() {
        return this.farmpeopleratioBefore;
    }

    /**
     * farmArea is not reduced by the deduction fields ssFarmArea, countryRoad, ktsm, farmSl, tk,
     * hlsm and jmdjdlgk. With farmArea at 50.0 and ssFarmArea at 5.0, the stored farmArea stays
     * 50.0, so any net figure must be worked out by the caller.
     */
    public void setFarmArea(Double value) {
        this.farmArea = value;
    }

    public Double getFarmArea() {
        return this.farmArea;
    }

    public void setFarmLack(Double value) {
        this.farmLack = value;
    }

    public Double getFarmLack() {
        return this.farmLack;
    }

    public void setFarmpeopleratioAfter(Double value) {
        this.farmpeopleratioAfter = value;
    }

    public Double getFarmpeopleratioAfter() {
        return this.farmpeopleratioAfter;
    }

    /**
     * proId is a plain String rather than a JPA relationship, so no join or cascade comes from the
     * mapping. The accessor is spelled getProId here but getProid in BlSdhz and BlShbzShb, so code
     * that reads properties by name cannot use one name for all of them.
     */
    public String getProId() {
        return proId;
    }

    /**
     * proId 设置方法 proId
     * @param proId proId
     */
    public void setProId(String proId) {
        this.proId = proId;
    }

	public Double getSsFarmArea() {
		return ssFarmArea;
	}

	public void setSsFarmArea(Double ssFarmArea) {
		this.ssFarmArea = ssFarmArea;
	}

	public Double getCountryRoad() {
		return countryRoad;
	}

	public void setCountryRoad(Double countryRoad) {
		this.countryRoad = countryRoad;
	}

	public Double getKtsm() {
		return ktsm;
	}

	public void setKtsm(Double ktsm) {
		this.ktsm = ktsm;
	}

	public Double getFarmSl() {
		return farmSl;
	}

	public void setFarmSl(Double farmSl) {
		this.farmSl = farmSl;
	}

	public Double getTk() {
		return tk;
	}

	public void setTk(Double tk) {
		this.tk = tk;
	}

	public Double getHlsm() {
		return hlsm;
	}

	public void setHlsm(Double hlsm) {
		this.hlsm = hlsm;
	}

	public Double getJmdjdlgk() {
		return jmdjdlgk;
	}

	public void setJmdjdlgk(Double jmdjdlgk) {
		this.jmdjdlgk = jmdjdlgk;
	}

	/**
	 * tdbcf, qmbcf and bcazf are binary floating-point Doubles. Adding 0.1 and 0.2 gives
	 * 0.30000000000000004, so sums of these amounts need rounding before display or comparison.
	 */
	public Double getTdbcf() {
		return tdbcf;
	}

	public void setTdbcf(Double tdbcf) {
		this.tdbcf = tdbcf;
	}

	public Double getQmbcf() {
		return qmbcf;
	}

	public void setQmbcf(Double qmbcf) {
		this.qmbcf = qmbcf;
	}

	public Double getBcazf() {
		return bcazf;
	}

	public void setBcazf(Double bcazf) {
		this.bcazf = bcazf;
	}

	public Double getPeopleCxjm() {
		return peopleCxjm;
	}

	public void setPeopleCxjm(Double peopleCxjm) {
		this.peopleCxjm = peopleCxjm;
	}
}
