/*
 * Stores one row of BL_LAND_OWNER_CENSOR, keyed by locId. For each of three levels (county, city,
 * province) a row holds an opinion, a handler signature and a principal signature, plus a remark,
 * an extra county signature, a land project number and six review dates. Every accessor stores its
 * value unchanged, so the class enforces no order between levels: a province opinion can be set
 * while every county field is still null. Detail rows in BlLandOwnerCensorDtl carry a locId column
 * of their own.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 征地成本表实体
 */
@Entity
@Table(name = "BL_LAND_OWNER_CENSOR")
public class BlLandOwnerCensor implements Serializable {
    /**
     * locId has no generator and must be set before persisting. It is a plain key, and no
     * collection of detail rows is mapped here.
     */
    @Id
    @Column
    private String locId;

    /**
     * 项目Id
     */
    @Column
    private String proId;

    /**
     * 县级国土资源部门意见
     */
    @Column
    private String countyDjOption;

    /**
     * 县级国土资源部门经办人
     */
    @Column
    private String countyDjTransactorSign;

    /**
     * 县级国土资源部门负责人
     */
    @Column
    private String countyDjPrincipalSign;

    /**
     * 市级国土资源部门意见
     */
    @Column
    private String cityDjOpinion;

    /**
     * 市级国土资源部门经办人
     */
    @Column
    private String cityDjTransactorSign;

    /**
     * 市级国土资源部门负责人
     */
    @Column
    private String cityDjPrincipalSign;

    /**
     * 省级国土资源部门意见
     */
    @Column
    private String provDjOpinion;

    /**
     * 省级国土资源部门经办人
     */
    @Column
    private String provDjTransactorSign;

    /**
     * 省级国土资源部门负责人
     */
    @Column
    private String provDjPrincipalSign;

    /**
     * 备注
     */
    @Column
    private String remark;

    /**
     * 县级国土资源部门负责人
     */
    @Column
    private String countyDjLeaderSign;

    //用地项目编号
    @Column
    private String landProNo;

    //部门经办人意见时间
    @Column
    private Date countyBmjbryjsj;

    //部门负责人意见时间
    @Column
    private Date cityBmfzryjsj;

    //省级部门经办人意见时间
    @Column
    private Date provBmjbryjsj;

    ///县级部门负责人时间
    @Column
    private Date countyBmfzryjsj;

    ///市级部门经办人时间
    @Column
    private Date cityBmjbryjsj;

    ///省级部门负责人时间
    @Column
    private Date provBmfzryjsj;

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getLocId() {
        return this.locId;
    }

    /**
     * The county opinion property is spelled countyDjOption, while the city and province ones end
     * in Opinion. Code or queries that build property names by pattern must use this spelling.
     */
    public void setCountyDjOption(String countyDjOption) {
        this.countyDjOption = countyDjOption;
    }

    public String getCountyDjOption() {
        return this.countyDjOption;
    }

    public void setCountyDjTransactorSign(String countyDjTransactorSign) {
        this.countyDjTransactorSign = countyDjTransactorSign;
    }

    public String getCountyDjTransactorSign() {
        return this.countyDjTransactorSign;
    }

    public void setCountyDjPrincipalSign(String countyDjPrincipalSign) {
        this.countyDjPrincipalSign = countyDjPrincipalSign;
    }

    public String getCountyDjPrincipalSign() {
        return this.countyDjPrincipalSign;
    }

    public void setCityDjOpinion(String cityDjOpinion) {
        this.cityDjOpinion = cityDjOpinion;
    }

    public String getCityDjOpinion() {
        return this.cityDjOpinion;
    }

    public void setCityDjTransactorSign(String cityDjTransactorSign) {
        this.cityDjTransactorSign = cityDjTransactorSign;
    }

    public String getCityDjTransactorSign() {
        return this.cityDjTransactorSign;
    }

    public void setCityDjPrincipalSign(String cityDjPrincipalSign) {
        this.cityDjPrincipalSign = cityDjPrincipalSign;
    }

    public String getCityDjPrincipalSign() {
        return this.cityDjPrincipalSign;
    }

    public void setProvDjOpinion(String provDjOpinion) {
        this.provDjOpinion = provDjOpinion;
    }

    public String getProvDjOpinion() {
        return this.provDjOpinion;
    }

    public void setProvDjTransactorSign(String provDjTransactorSign) {
        this.provDjTransactorSign = provDjTransactorSign;
    }

    public String getProvDjTransactorSign() {
        return this.provDjTransactorSign;
    }

    public void setProvDjPrincipalSign(String provDjPrincipalSign) {
        this.provDjPrincipalSign = provDjPrincipalSign;
    }

    public String getProvDjPrincipalSign() {
        return this.provDjPrincipalSign;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return this.remark;
    }

    /**
     * This is a separate column from countyDjPrincipalSign. The two can hold different values, and
     * neither setter touches the other.
     */
    public void setCountyDjLeaderSign(String countyDjLeaderSign) {
        this.countyDjLeaderSign = countyDjLeaderSign;
    }

    public String getCountyDjLeaderSign() {
        return this.countyDjLeaderSign;
    }

    /**
     * The project is referenced only by this string. JPA loads or cascades nothing through it.
     */
    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    /**
     * This is a separate string from proId, and this class does not keep the two in step.
     */
    public String getLandProNo() {
        return landProNo;
    }

    public void setLandProNo(String landProNo) {
        this.landProNo = landProNo;
    }

    /**
     * The six date fields are independent columns. No accessor records the current time, so each
     * stays null until its setter is called.
     */
    public Date getCountyBmjbryjsj() {
        return countyBmjbryjsj;
    }

    /**
     * The Date is kept by reference, not copied, so mutating it after this call also changes this
     * entity.
     */
    public void setCountyBmjbryjsj(Date countyBmjbryjsj) {
        this.countyBmjbryjsj = countyBmjbryjsj;
    }

    /**
     * The date fields are declared in this order: county handler, city principal, province
     * handler, then county principal, city handler, province principal. Match them by name, not by
     * position.
     */
    public Date getCityBmfzryjsj() {
        return cityBmfzryjsj;
    }

    public void setCityBmfzryjsj(Date cityBmfzryjsj) {
        this.cityBmfzryjsj = cityBmfzryjsj;
    }

    public Date getProvBmjbryjsj() {
        return provBmjbryjsj;
    }

    public void setProvBmjbryjsj(Date provBmjbryjsj) {
        this.provBmjbryjsj = provBmjbryjsj;
    }

    public Date getCountyBmfzryjsj() {
        return countyBmfzryjsj;
    }

    public void setCountyBmfzryjsj(Date countyBmfzryjsj) {
        this.countyBmfzryjsj = countyBmfzryjsj;
    }

    public Date getCityBmjbryjsj() {
        return cityBmjbryjsj;
    }

    public void setCityBmjbryjsj(Date cityBmjbryjsj) {
        this.cityBmjbryjsj = cityBmjbryjsj;
    }

    public Date getProvBmfzryjsj() {
        return provBmfzryjsj;
    }

    public void setProvBmfzryjsj(Date provBmfzryjsj) {
        this.provBmfzryjsj = provBmfzryjsj;
    }
}
