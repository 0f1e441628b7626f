/*
 * Maps each row of BL_SUPPLY_TILTH_CENSOR onto a JPA entity keyed by stcId, tied to a project only
 * through the proId string. Nearly every accessor stores and returns its field as is;
 * getDevprjName alone reshapes its value, collapsing repeated comma-separated names when read. The
 * annotations sit on fields, so the persistence provider reads and writes the fields directly.
 * That reshaping therefore never changes what is stored unless a caller writes the getter's result
 * back through the setter.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

/**
 * <p>Description:地块耕作层剥离情况审核表</p>
 */
@Entity
@Table(name = "BL_SUPPLY_TILTH_CENSOR")
public class BlSupplyTilthCensor implements Serializable {
    /**
     * With no generated-value strategy, the caller has to assign stcId before persisting.
     */
    @Id
    @Column
    private String stcId; /*ID*/
    @Column
    private String proId;/*项目ID*/
    @Column
    private String dutyUnit;/*承担单位*/
    @Column
    private String takeUnit;
    @Column
    private String devprjName;/*土地开发项目名称*/
    /**
     * Numeric columns here use boxed Double, so an unset value reads back as null rather than 0,
     * and callers doing arithmetic must check for null first.
     */
    @Column
    private Double devprjArea;/*土地开发面积*/
    @Column
    private String supEntrust;
    @Column
    private String supSelf;
    @Column
    private String standard;
    @Column
    private Double paySum;
    @Column
    private String auditUnit;
    @Column
    private String auditNo;
    @Column
    private String gdzbphGgxxQrdh;
    @Column
    private Double supplyTot;
    @Column
    private Double supDev;
    @Column
    private Double supRebld;
    @Column
    private Double supReclaim;
    /**
     * planTot and the sup and plan fields are independent columns; no code here keeps any total
     * equal to the sum of its parts.
     */
    @Column
    private Double planTot;/*总量*/
    @Column
    private Double planDev;/*新开发*/
    @Column
    private Double planRebld;
    @Column
    private Double planReclaim;
    @Column
    private String remark;/*备注*/
    @Column
    private String inputer;/*填表人*/
    @Column
    private String censorOpinion;/*审核意见*/
    @Column
    private String transactorSign;/*业务经办人*/
    @Column
    private String checkerSign;/*复核人*/
    @Column
    private String principalSign;/*单位负责人*/
    @Column
    private Double prjTilth;//耕作层厚度项目值
    @Column
    private Double tilthSlope25;//大于25度坡面
    @Column
    private Double tilthNeedsupply;//需要剥离表土

    public void setStcId(String value) {
        stcId = value;
    }

    public String getStcId() {
        return stcId;
    }

    public void setDutyUnit(String value) {
        dutyUnit = value;
    }

    public String getDutyUnit() {
        return dutyUnit;
    }

    public void setTakeUnit(String value) {
        takeUnit = value;
    }

    public String getTakeUnit() {
        return takeUnit;
    }

    public void setDevprjName(String value) {
        devprjName = value;
    }

    // 去除逗号分隔的重复项目名称
    public String getDevprjName() {
        // A null field takes the else branch and returns null; a whitespace-only string also goes
        // there and comes back unchanged, neither trimmed nor emptied.
        String devName = "";
        if (StringUtils.isNotBlank(devprjName)) {

            // StringUtils.split drops empty tokens, so "A,,B" gives [A, B]; tokens are not
            // trimmed, so "A" and " A" count as different names.
            String[] xmmc1 = StringUtils.split(devprjName, ",");
            // A List checked with contains keeps first-seen order while skipping repeats; each
            // check is linear, so the cost grows with the square of the token count.
            List<String> xmmcList = new ArrayList<String>();
            // This guard matters for input made only of commas, such as ",,": it is not blank,
            // splits to an empty array, and ends as an empty string.
            if (ArrayUtils.isNotEmpty(xmmc1)) {
                for (String xmmcStr : xmmc1) {
                    if (!xmmcList.contains(xmmcStr)) {
                        xmmcList.add(xmmcStr);
                    }
                }
            }
            // List.toString yields "[A, B]", and replaceEach strips both brackets, giving "A, B".
            // For example, stored "A,B,A" reads back as "A, B", so the read separator is a comma
            // plus a space rather than the bare comma stored; bracket characters inside a name are
            // removed as well.
            String[] item = {"[", "]"};
            String[] itome = {"", ""};
            devName = StringUtils.replaceEach(xmmcList.toString(), item, itome);
        } else {
            devName = devprjName;
        }
        return devName;
    }

    /**
     * Unlike devprjName, the area is not adjusted when repeated names are merged, so it keeps
     * whatever value was set.
     */
    public void setDevprjArea(Double value) {
        devprjArea = value;
    }

    public Double getDevprjArea() {
        return devprjArea;
    }

    public void setSupEntrust(String value) {
        supEntrust = value;
    }

    public String getSupEntrust() {
        return supEntrust;
    }

    public void setSupSelf(String value) {
        supSelf = value;
    }

    public String getSupSelf() {
        return supSelf;
    }

    public void setStandard(String value) {
        standard = value;
    }

    public String getStandard() {
        return standard;
    }

    public void setPaySum(Double value) {
        paySum = value;
    }

    public Double getPaySum() {
        return paySum;
    }

    public void setAuditUnit(String value) {
        auditUnit = value;
    }

    public String getAuditUnit() {
        return auditUnit;
    }

    public void setAuditNo(String value) {
        auditNo = value;
    }

    public String getAuditNo() {
        return auditNo;
    }

    public void setSupplyTot(Double value) {
        supplyTot = value;
    }

    public Double getSupplyTot() {
        return supplyTot;
    }

    public void setSupDev(Double value) {
        supDev = value;
    }

    public Double getSupDev() {
        return supDev;
    }

    public void setSupRebld(Double value) {
        supRebld = value;
    }

    public Double getSupRebld() {
        return supRebld;
    }

    public void setSupReclaim(Double value) {
        supReclaim = value;
    }

    public Double getSupReclaim() {
        return supReclaim;
    }

    public void setPlanTot(Double value) {
        planTot = value;
    }

    public Double getPlanTot() {
        return planTot;
    }

    public void setPlanDev(Double value) {
        planDev = value;
    }

    public Double getPlanDev() {
        return planDev;
    }

    public void setPlanRebld(Double value) {
        planRebld = value;
    }

    public Double getPlanRebld() {
        return planRebld;
    }

    public void setPlanReclaim(Double value) {
        planReclaim = value;
    }

    public Double getPlanReclaim() {
        return planReclaim;
    }

    public void setRemark(String value) {
        remark = value;
    }

    public String getRemark() {
        return remark;
    }

    public void setInputer(String value) {
        inputer = value;
    }

    public String getInputer() {
        return inputer;
    }

    public void setCensorOpinion(String value) {
        censorOpinion = value;
    }

    public String getCensorOpinion() {
        return censorOpinion;
    }

    public void setTransactorSign(String value) {
        transactorSign = value;
    }

    public String getTransactorSign() {
        return transactorSign;
    }

    public void setCheckerSign(String value) {
        checkerSign = value;
    }

    public String getCheckerSign() {
        return checkerSign;
    }

    public void setPrincipalSign(String value) {
        principalSign = value;
    }

    public String getPrincipalSign() {
        return principalSign;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    /**
     * gdzbphGgxxQrdh is stored and returned unchanged, with no format check.
     */
    public String getGdzbphGgxxQrdh() {
        return gdzbphGgxxQrdh;
    }

    public void setGdzbphGgxxQrdh(String gdzbphGgxxQrdh) {
        this.gdzbphGgxxQrdh = gdzbphGgxxQrdh;
    }

    public Double getPrjTilth() {
        return prjTilth;
    }

    public void setPrjTilth(Double prjTilth) {
        this.prjTilth = prjTilth;
    }

    public Double getTilthSlope25() {
        return tilthSlope25;
    }

    public void setTilthSlope25(Double tilthSlope25) {
        this.tilthSlope25 = tilthSlope25;
    }

    public Double getTilthNeedsupply() {
        return tilthNeedsupply;
    }

    public void setTilthNeedsupply(Double tilthNeedsupply) {
        this.tilthNeedsupply = tilthNeedsupply;
    }
}
