/*
 * Maps a row of BL_BUILDLANDITEM to a JPA entity keyed by proId, the same name that
 * BlBuildProjLand and BlCityReportRel use for their string link fields. The entity is a plain
 * holder: every field is a private column with a getter and setter that return and assign
 * directly, with no validation or derived values. Field access applies because @Id is on a field.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BL_BUILDLANDITEM")
public class BlBuildlanditem implements Serializable{
    //项目编号
    @Id
    @Column
    private String proId;
    //项目预留编码
    @Column
    private String proCode;
    //项目名称
    @Column
    private String proName;
    //项目类型
    @Column
    private String proType;
    //建设工程类型
    @Column
    private String bpType;
    //取得方式
    @Column
    private String proLanduseunit;
    //权属性质
    @Column
    private String proSpace;
    //预审权限
    @Column
    private Double prvcheckType;
    //供地方式
    @Column
    private String supplyType;
    //行政区域
    @Column
    private String regionCode;
    //批准机关
    @Column
    private String remark;
    //占地总面积
    @Column
    private Double totalarea;
    //农用地
    @Column
    private Double landarea11;
    //建设用地面积（含耕地储备）_子项
    @Column
    private String subCode;
    //建设用地面积（含耕地储备）
    @Column
    private Double landarea1;
    //新建设用地面积
    @Column
    private Double landareaNewConstruct;
    //备案号文号
    @Column
    private String plotupreptype;
    //所属规划项目
    @Column
    private String planProj;
    //项目类型(省市级)
    @Column
    private String landType;
    //国土文号
    @Column
    private String landNum;
    //创建时间
    @Column
    private Date createTime;
    //图形码
    @Column
    private String txm;
    //地籍号
    @Column
    private String djh;
    //土地用途
    @Column
    private String tdyt;
    //分户供地
    @Column
    private Boolean fhgh;
    //两权到项目
    @Column
    private Boolean lqdxm;

    /**
     * proId is the primary key and has no generator, so it must be set before persisting. JPA does
     * not allow changing the key of a managed entity, so re-keying means creating a new entity.
     */
    public void setProId(String value) {
        this.proId = value;
    }
    public String getProId() {
        return this.proId;
    }

    public void setProCode(String value) {
        this.proCode = value;
    }
    public String getProCode() {
        return this.proCode;
    }

    public void setProName(String value) {
        this.proName = value;
    }
    public String getProName() {
        return this.proName;
    }

    public void setProType(String value) {
        this.proType = value;
    }
    public String getProType() {
        return this.proType;
    }

    public void setProLanduseunit(String value) {
        this.proLanduseunit = value;
    }
    public String getProLanduseunit() {
        return this.proLanduseunit;
    }

    public void setProSpace(String value) {
        this.proSpace = value;
    }
    public String getProSpace() {
        return this.proSpace;
    }

    /**
     * prvcheckType is a Double, so the values stored here are numbers. A null column reads back as
     * null rather than 0.0, and unboxing an unset value throws NullPointerException.
     */
    public void setPrvcheckType(Double value) {
        this.prvcheckType = value;
    }
    public Double getPrvcheckType() {
        return this.prvcheckType;
    }

    public void setSupplyType(String value) {
        this.supplyType = value;
    }
    public String getSupplyType() {
        return this.supplyType;
    }

    public void setRegionCode(String value) {
        this.regionCode = value;
    }
    public String getRegionCode() {
        return this.regionCode;
    }

    public void setRemark(String value) {
        this.remark = value;
    }
    public String getRemark() {
        return this.remark;
    }

    /**
     * totalarea, landarea11, landarea1 and landareaNewConstruct are stored independently. No
     * setter derives one from another or checks them against each other.
     */
    public void setTotalarea(Double value) {
        this.totalarea = value;
    }
    public Double getTotalarea() {
        return this.totalarea;
    }

    public void setLandarea11(Double value) {
        this.landarea11 = value;
    }
    public Double getLandarea11() {
        return this.landarea11;
    }

    public void setSubCode(String value) {
        this.subCode = value;
    }
    public String getSubCode() {
        return this.subCode;
    }

    public void setLandarea1(Double value) {
        this.landarea1 = value;
    }
    public Double getLandarea1() {
        return this.landarea1;
    }

    public void setLandareaNewConstruct(Double value) {
        this.landareaNewConstruct = value;
    }
    public Double getLandareaNewConstruct() {
        return this.landareaNewConstruct;
    }

    public void setPlotupreptype(String value) {
        this.plotupreptype = value;
    }
    public String getPlotupreptype() {
        return this.plotupreptype;
    }

    public void setPlanProj(String value) {
        this.planProj = value;
    }
    public String getPlanProj() {
        return this.planProj;
    }

    public void setLandType(String value) {
        this.landType = value;
    }
    public String getLandType() {
        return this.landType;
    }

    public void setLandNum(String value) {
        this.landNum = value;
    }
    public String getLandNum() {
        return this.landNum;
    }

    public String getBpType() {
        return bpType;
    }

    public void setBpType(String bpType) {
        this.bpType = bpType;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getTxm() {
        return txm;
    }

    public void setTxm(String txm) {
        this.txm = txm;
    }

    public String getDjh() {
        return djh;
    }

    public void setDjh(String djh) {
        this.djh = djh;
    }

    public String getTdyt() {
        return tdyt;
    }

    public void setTdyt(String tdyt) {
        this.tdyt = tdyt;
    }

    /**
     * fhgh and lqdxm are Boolean wrappers with three states. A null column yields null, and using
     * the getter directly as an if condition then throws NullPointerException.
     */
    public Boolean getFhgh() {
        return fhgh;
    }

    public void setFhgh(Boolean fhgh) {
        this.fhgh = fhgh;
    }

    public Boolean getLqdxm() {
        return lqdxm;
    }

    public void setLqdxm(Boolean lqdxm) {
        this.lqdxm = lqdxm;
    }
}
