/*
 * Maps one row of the ANA_TDLYXZ table to a JPA entity with a String key and text, BigDecimal,
 * Double and Integer columns. Because @Id sits on a field, the persistence provider uses field
 * access: it reads and writes the fields directly, and the getter and setter pairs serve only
 * application code. None of the accessors validates, converts or derives a value, so whatever a
 * caller sets is what gets stored. No @Column gives a name, so every column name comes from the
 * provider's naming strategy applied to the field name.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name= "ANA_TDLYXZ")
public class AnaTdlyxz implements Serializable{

    /**
     * The key is a plain String with no generator annotation, so nothing here produces a value.
     * The caller must assign a unique anaTdlyxzId before persisting. Reusing an existing id
     * addresses that row instead of adding a new one.
     */
    @Id
    @Column
    private String anaTdlyxzId;

    @Column
    private String proid;

    @Column
    private String objectid;

    @Column
    private String qsdwdm;

    @Column
    private String qsdwmc;

    @Column
    private String dldm;

    @Column
    private String dlmc;

    @Column
    private String qsxz;

    /**
     * goalArea and area use BigDecimal, unlike the Double areas in the other entities here. Compare
     * them with compareTo, not equals: equals treats 1.0 and 1.00 as different values.
     */
    @Column
    private BigDecimal goalArea;

    /**
     * anaArea is a Double between two BigDecimal columns. Arithmetic that mixes it with goalArea
     * or area needs an explicit conversion such as BigDecimal.valueOf(anaArea). The Double also
     * carries binary rounding that the BigDecimal fields avoid.
     */
    @Column
    private Double anaArea;

    @Column
    private BigDecimal area;

    /**
     * goalYear is an Integer wrapper, so an unset year stays null. Assigning it to an int unboxes
     * it and throws NullPointerException when it is null.
     */
    @Column
    private Integer goalYear;

    @Column
    private String xmmc;

    @Column
    private String village;

    @Column
    private String countyside;

    //地块编号
    @Column
    private String groupName;

    @Column
    private String anaType;

    /**
     * field1 to field3 are free text columns. Nothing in this class reads or interprets them, so
     * their contents are whatever callers store.
     */
    @Column
    private String field1;

    @Column
    private String field2;

    @Column
    private String field3;

    public void setAnaTdlyxzId(String anaTdlyxzId) {
        this.anaTdlyxzId = anaTdlyxzId;
    }

    public String getAnaTdlyxzId() {
        return anaTdlyxzId;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getProid() {
        return proid;
    }

    public void setQsdwdm(String qsdwdm) {
        this.qsdwdm = qsdwdm;
    }

    public String getQsdwdm() {
        return qsdwdm;
    }

    public void setQsdwmc(String qsdwmc) {
        this.qsdwmc = qsdwmc;
    }

    public String getQsdwmc() {
        return qsdwmc;
    }

    public void setDldm(String dldm) {
        this.dldm = dldm;
    }

    public String getDldm() {
        return dldm;
    }

    public void setDlmc(String dlmc) {
        this.dlmc = dlmc;
    }

    public String getDlmc() {
        return dlmc;
    }

    public void setQsxz(String qsxz) {
        this.qsxz = qsxz;
    }

    public String getQsxz() {
        return qsxz;
    }

    /**
     * The reference is stored as given, with no scaling or rounding. A value of 1.50 keeps scale 2
     * in the object until the database column's own definition applies on save.
     */
    public void setGoalArea(BigDecimal goalArea) {
        this.goalArea = goalArea;
    }

    public BigDecimal getGoalArea() {
        return goalArea;
    }

    public void setAnaArea(Double anaArea) {
        this.anaArea = anaArea;
    }

    public Double getAnaArea() {
        return anaArea;
    }

    public void setArea(BigDecimal area) {
        this.area = area;
    }

    public BigDecimal getArea() {
        return area;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getVillage() {
        return village;
    }

    public void setCountyside(String countyside) {
        this.countyside = countyside;
    }

    public String getCountyside() {
        return countyside;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setAnaType(String anaType) {
        this.anaType = anaType;
    }

    public String getAnaType() {
        return anaType;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getField1() {
        return field1;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public String getField2() {
        return field2;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public String getField3() {
        return field3;
    }

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    /**
     * The goalYear accessors sit after the objectid pair rather than beside their field. Under
     * field access their position has no effect on the mapping.
     */
    public Integer getGoalYear() {
        return goalYear;
    }

    public void setGoalYear(Integer goalYear) {
        this.goalYear = goalYear;
    }
}
