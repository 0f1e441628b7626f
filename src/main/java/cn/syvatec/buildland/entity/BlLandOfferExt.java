/*
 * Stores rows of BL_LAND_OFFER_EXT, keyed by lucExtId. Each row holds a supply manner and
 * condition, a supplied area, a use mode, evaluated and declared prices, and a term. lucId and
 * proId are plain string columns rather than associations, so the mapping places no limit on how
 * many rows share one lucId, and loading a row brings no related rows with it.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 用地信息表实体
 */
@Entity
@Table(name = "BL_LAND_OFFER_EXT")
public class BlLandOfferExt implements Serializable {
    /**
     * lucExtId has no generator and must be assigned before persisting.
     */
    @Id
    @Column
    private String lucExtId;

    /**
     * This column shares its name with the key of BlLandOffer but is mapped as a plain string. JPA
     * therefore cascades no insert or delete between the two tables.
     */
    @Column
    private String lucId;

    @Column
    private String proId;


    /**
     * 供地方式
     */
    @Column
    private String providerType;

    /**
     * 供地条件
     */
    @Column
    private String supplylandCondition;
    /**
     * 供地面积
     */
    @Column
    private Double subArea;
    /**
     * 用地方式
     */
    @Column
    private String useMode;
    /**
     * 评估地价
     */
    @Column
    private Double evalPrice;
    /**
     * 申报地价
     */
    @Column
    private Double declarePrice;
    /**
     * 年限
     */
    @Column
    private String useYear;

    public String getLucExtId() {
        return lucExtId;
    }

    public void setLucExtId(String lucExtId) {
        this.lucExtId = lucExtId;
    }

    public String getLucId() {
        return lucId;
    }

    public void setLucId(String lucId) {
        this.lucId = lucId;
    }

    public String getProviderType() {
        return providerType;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    public String getSupplylandCondition() {
        return supplylandCondition;
    }

    public void setSupplylandCondition(String supplylandCondition) {
        this.supplylandCondition = supplylandCondition;
    }

    public String getUseMode() {
        return useMode;
    }

    public void setUseMode(String useMode) {
        this.useMode = useMode;
    }

    /**
     * Both prices are Double wrappers that may be null. Nothing here compares the declared price
     * with the evaluated one.
     */
    public Double getEvalPrice() {
        return evalPrice;
    }

    public void setEvalPrice(Double evalPrice) {
        this.evalPrice = evalPrice;
    }

    public Double getDeclarePrice() {
        return declarePrice;
    }

    public void setDeclarePrice(Double declarePrice) {
        this.declarePrice = declarePrice;
    }

    /**
     * The term is stored as a String, so no numeric range is enforced. Callers must parse it
     * before doing any arithmetic.
     */
    public String getUseYear() {
        return useYear;
    }

    public void setUseYear(String useYear) {
        this.useYear = useYear;
    }

  public String getProId() {
    return proId;
  }

  public void setProId(String proId) {
    this.proId = proId;
  }

  /**
   * The supplied area is not checked against any area in BlLandOffer.
   */
  public Double getSubArea() {
    return subArea;
  }

  public void setSubArea(Double subArea) {
    this.subArea = subArea;
  }
}
