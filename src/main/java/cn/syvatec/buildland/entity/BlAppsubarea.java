/*
 * Maps one row of BL_APPSUBAREA as a JPA entity keyed by a String asId and adds a copy operation
 * through clone(). Every field is a String or a Double, both immutable, so the shallow copy that
 * Object.clone makes shares no mutable state with its source. The copy keeps the source's asId. A
 * caller that wants it saved as a separate row must assign a new id first; otherwise the provider
 * sees the same primary key.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name= "BL_APPSUBAREA")
public class BlAppsubarea implements Cloneable, Serializable{

    @Id
    @Column
    private String asId;

    /**
     * proId and lucId hold other records' ids as plain Strings, with no declared relationship or
     * cascade.
     */
    @Column
    private String proId;

    @Column
    private String lucId;

    @Column
    private String subName;

    /**
     * subArea, newArea, oldArea and controlArea are independent nullable columns, and nothing here
     * keeps a sum or bound between them. For example, subArea 5.0 with newArea 3.0 and oldArea 1.0
     * is stored exactly as set.
     */
    @Column
    private Double subArea;

    @Column
    private Double newArea;

    @Column
    private Double oldArea;

    @Column
    private Double controlArea;

    @Column
    private String condition;

    @Column
    private Double invest;

    @Column
    private String useMode;

    @Column
    private Double evalPrice;

    @Column
    private Double declarePrice;

    @Column
    private String remark2;

    /**
     * ratio, like the price and invest columns, is a nullable Double with no range check. A value
     * of 1.5 or -0.2 is accepted as given.
     */
    @Column
    private Double ratio;

    @Column
    private String providerType;

    @Column
    private String supplylandCondition;

    /**
     * useYear and subNum are text columns. Ordering by them in a query compares strings, so "10"
     * sorts before "9".
     */
    @Column
    private String useYear;

    @Column
    private String subNum;


    public void setAsId(String asId) {
        this.asId = asId;
    }

    public String getAsId() {
        return asId;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubArea(Double subArea) {
        this.subArea = subArea;
    }

    public Double getSubArea() {
        return subArea;
    }

    public void setNewArea(Double newArea) {
        this.newArea = newArea;
    }

    public Double getNewArea() {
        return newArea;
    }

    public void setOldArea(Double oldArea) {
        this.oldArea = oldArea;
    }

    public Double getOldArea() {
        return oldArea;
    }

    public void setControlArea(Double controlArea) {
        this.controlArea = controlArea;
    }

    public Double getControlArea() {
        return controlArea;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getCondition() {
        return condition;
    }

    public void setInvest(Double invest) {
        this.invest = invest;
    }

    public Double getInvest() {
        return invest;
    }

    public void setUseMode(String useMode) {
        this.useMode = useMode;
    }

    public String getUseMode() {
        return useMode;
    }

    public void setEvalPrice(Double evalPrice) {
        this.evalPrice = evalPrice;
    }

    public Double getEvalPrice() {
        return evalPrice;
    }

    public void setDeclarePrice(Double declarePrice) {
        this.declarePrice = declarePrice;
    }

    public Double getDeclarePrice() {
        return declarePrice;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public String getRemark2() {
        return remark2;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public Double getRatio() {
        return ratio;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    public String getProviderType() {
        return providerType;
    }

    public void setSupplylandCondition(String supplylandCondition) {
        this.supplylandCondition = supplylandCondition;
    }

    public String getSupplylandCondition() {
        return supplylandCondition;
    }

    public void setUseYear(String useYear) {
        this.useYear = useYear;
    }

    public String getUseYear() {
        return useYear;
    }

    public void setSubNum(String subNum) {
        this.subNum = subNum;
    }

    public String getSubNum() {
        return subNum;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getLucId() {
        return lucId;
    }

    public void setLucId(String lucId) {
        this.lucId = lucId;
    }

    /**
     * Object.clone creates the new instance without calling a constructor and copies every field
     * value. The covariant return type spares callers a cast.
     */
    @Override
    public BlAppsubarea clone() {
        BlAppsubarea o = null;
        // The class implements Cloneable, so super.clone() does not throw here. The catch branch
        // prints the stack trace and leaves o null, which would then be returned.
        try{
            o = (BlAppsubarea)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
