/*
 * Maps one row of BL_LANDAREA through JPA: a breakdown of land area into numbered categories, each
 * held as a triple of a category figure, a state-owned part and a collective part. The key arId
 * has no generator and must be set by the caller before the row is persisted. proId is a plain
 * String that ties the row to a project by value, with no mapped association, so no join or
 * cascade happens through JPA. Every area field is a boxed Double, so any one may be null. No
 * method computes, sums or cross-checks these figures; each accessor simply stores or returns its
 * field.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Field-level annotations select field access, so renaming an accessor does not change the
 * mapping, but renaming a field changes its default column name.
 */
@Entity
@Table(name = "BL_LANDAREA")
public class BlLandarea implements Serializable {
    /**
     * 登记面积ID
     */
    @Id
    @Column
    private String arId;
    /**
     * 项目Guid
     */
    @Column
    private String proId;
    /**
     * 测绘核实面积
     */
    @Column
    private Double totalarea;
    /**
     * 国有面积(亩)
     */
    @Column
    private Double stateArea;
    /**
     * 集体面积(亩)
     */
    @Column
    private Double collectArea;
    /**
     * 1.集体农（耕）用地
     */
    @Column
    private Double landArea1;
    /**
     * 国有面积(亩)
     */
    @Column
    private Double stateArea1;
    /**
     * 集体面积(亩)
     */
    @Column
    private Double collectArea1;
    /**
     * 水田
     */
    @Column
    private Double landArea11;
    /**
     * 国有面积(亩)
     */
    @Column
    private Double stateArea11;
    /**
     * 集体面积(亩)
     */
    @Column
    private Double collectArea11;
    /**
     * 水浇地
     */
    @Column
    private Double landArea12;
    /**
     * 国有面积(亩)
     */
    @Column
    private Double stateArea12;
    /**
     * 集体面积(亩)
     */
    @Column
    private Double collectArea12;
    /**
     * 旱地
     */
    @Column
    private Double area13;
    /**
     * 国有面积(亩)
     */
    @Column
    private Double stateArea13;
    /**
     * 集体面积(亩)
     */
    @Column
    private Double collectArea13;
    /**
     * 果园
     */
    @Column
    private Double landArea14;
    /**
     * 国有面积(亩)
     */
    @Column
    private Double stateArea14;
    /**
     * 集体面积(亩)
     */
    @Column
    private Double collectArea14;
    /**
     * 其它园地
     */
    @Column
    private Double landArea15;
    /**
     * 国有面积(亩)
     */
    @Column
    private Double stateArea15;
    /**
     * 集体面积(亩)
     */
    @Column
    private Double collectArea15;
    /**
     * 2集体林地
     */
    @Column
    private Double area0;
    /**
     * 国有面积(亩)
     */
    @Column
    private Double stateArea0;
    /**
     * 集体面积(亩)
     */
    @Column
    private Double collectArea0;
    /**
     * 3. 牧草地
     */
    @Column
    private Double area2;
    /**
     * 国有面积(亩)
     */
    @Column
    private Double stateArea2;
    /**
     * 集体面积(亩)
     */
    @Column
    private Double collectArea2;
    /**
     * 天然牧草地
     */
    @Column
    private Double landArea22;
    /**
     * 国有面积(亩)
     */
    @Column
    private Double stateArea22;
    /**
     * 集体面积(亩)
     */
    @Column
    private Double collectArea22;
    /**
     * 人工牧草地
     */
    @Column
    private Double landArea25;
    /**
     * 国有面积(亩)
     */
    @Column
    private Double stateArea25;
    /**
     * 集体面积(亩)
     */
    @Column
    private Double collectArea25;
    /**
     * 人工草地
     */
    @Column
    private Double landArea26;
    /**
     * 国有面积(亩)
     */
    @Column
    private Double stateArea26;
    /**
     * 集体面积(亩)
     */
    @Column
    private Double collectArea26;

    /**
     * 围栏草地
     */
    @Column
    private Double landArea27;
    /**
     * 国有面积(亩)
     */
    @Column
    private Double stateArea27;
    /**
     * 集体面积(亩)
     */
    @Column
    private Double collectArea27;
    /**
     * 4以农用途为主
     */
    @Column
    private Double area3;
    /**
     * 国有面积(亩)
     */
    @Column
    private Double stateArea3;
    /**
     * 集体面积(亩)
     */
    @Column
    private Double collectArea3;
    /**
     * 其中集体未利用地
     */
    @Column
    private Double area31;
    /**
     * 国有面积(亩)
     */
    @Column
    private Double stateArea31;
    /**
     * 集体面积(亩)
     */
    @Column
    private Double collectArea31;
    /**
     * 养殖水面
     */
    @Column
    private Double area32;
    /**
     * 国有面积(亩)
     */
    @Column
    private Double stateArea32;
    /**
     * 集体面积(亩)
     */
    @Column
    private Double collectArea32;

    /**
     * arId is the primary key; two instances with the same arId refer to the same row within one
     * persistence context.
     */
    public void setArId(String arId) {
        this.arId = arId;
    }

    public String getArId() {
        return this.arId;
    }

    /**
     * totalarea, with a lower-case a, is the overall figure, and stateArea and collectArea split
     * it into two parts; nothing here checks that the parts add up to it.
     */
    public void setTotalarea(Double totalarea) {
        this.totalarea = totalarea;
    }

    public Double getTotalarea() {
        return this.totalarea;
    }

    /**
     * When summing stateArea with other parts, treat null explicitly, because auto-unboxing a null
     * Double throws NullPointerException.
     */
    public void setStateArea(Double stateArea) {
        this.stateArea = stateArea;
    }

    public Double getStateArea() {
        return this.stateArea;
    }

    public void setCollectArea(Double collectArea) {
        this.collectArea = collectArea;
    }

    public Double getCollectArea() {
        return this.collectArea;
    }

    /**
     * Suffix 1 opens the first numbered group; its triple is landArea1, stateArea1 and
     * collectArea1, and the suffixes 11 to 15 follow it in the field list.
     */
    public void setLandArea1(Double landArea1) {
        this.landArea1 = landArea1;
    }

    public Double getLandArea1() {
        return this.landArea1;
    }

    public void setStateArea1(Double stateArea1) {
        this.stateArea1 = stateArea1;
    }

    public Double getStateArea1() {
        return this.stateArea1;
    }

    public void setCollectArea1(Double collectArea1) {
        this.collectArea1 = collectArea1;
    }

    public Double getCollectArea1() {
        return this.collectArea1;
    }

    /**
     * The triple with suffix 11 follows the same pattern as every other triple: a category figure
     * plus its state and collective parts, each set independently.
     */
    public void setLandArea11(Double landArea11) {
        this.landArea11 = landArea11;
    }

    public Double getLandArea11() {
        return this.landArea11;
    }

    public void setStateArea11(Double stateArea11) {
        this.stateArea11 = stateArea11;
    }

    public Double getStateArea11() {
        return this.stateArea11;
    }

    public void setCollectArea11(Double collectArea11) {
        this.collectArea11 = collectArea11;
    }

    public Double getCollectArea11() {
        return this.collectArea11;
    }

    /**
     * Suffix 12 is named landArea12 like its neighbours, so its accessors are getLandArea12 and
     * setLandArea12.
     */
    public void setLandArea12(Double landArea12) {
        this.landArea12 = landArea12;
    }

    public Double getLandArea12() {
        return this.landArea12;
    }

    public void setStateArea12(Double stateArea12) {
        this.stateArea12 = stateArea12;
    }

    public Double getStateArea12() {
        return this.stateArea12;
    }

    public void setCollectArea12(Double collectArea12) {
        this.collectArea12 = collectArea12;
    }

    public Double getCollectArea12() {
        return this.collectArea12;
    }

    /**
     * Suffix 13 breaks the naming pattern: its category field is area13, not landArea13, so use
     * getArea13 and setArea13. The state and collective fields keep the usual names.
     */
    public void setArea13(Double area13) {
        this.area13 = area13;
    }

    public Double getArea13() {
        return this.area13;
    }

    public void setStateArea13(Double stateArea13) {
        this.stateArea13 = stateArea13;
    }

    public Double getStateArea13() {
        return this.stateArea13;
    }

    public void setCollectArea13(Double collectArea13) {
        this.collectArea13 = collectArea13;
    }

    public Double getCollectArea13() {
        return this.collectArea13;
    }

    /**
     * Suffixes 14 and 15 return to the landArea prefix; each again carries a state part and a
     * collective part with no cross-check.
     */
    public void setLandArea14(Double landArea14) {
        this.landArea14 = landArea14;
    }

    public Double getLandArea14() {
        return this.landArea14;
    }

    public void setStateArea14(Double stateArea14) {
        this.stateArea14 = stateArea14;
    }

    public Double getStateArea14() {
        return this.stateArea14;
    }

    public void setCollectArea14(Double collectArea14) {
        this.collectArea14 = collectArea14;
    }

    public Double getCollectArea14() {
        return this.collectArea14;
    }

    public void setLandArea15(Double landArea15) {
        this.landArea15 = landArea15;
    }

    public Double getLandArea15() {
        return this.landArea15;
    }

    public void setStateArea15(Double stateArea15) {
        this.stateArea15 = stateArea15;
    }

    public Double getStateArea15() {
        return this.stateArea15;
    }

    public void setCollectArea15(Double collectArea15) {
        this.collectArea15 = collectArea15;
    }

    public Double getCollectArea15() {
        return this.collectArea15;
    }

    /**
     * The group with suffix 0 has a single triple named area0, stateArea0 and collectArea0, and no
     * sub-items follow it in the field list.
     */
    public void setArea0(Double area0) {
        this.area0 = area0;
    }

    public Double getArea0() {
        return this.area0;
    }

    public void setStateArea0(Double stateArea0) {
        this.stateArea0 = stateArea0;
    }

    public Double getStateArea0() {
        return this.stateArea0;
    }

    public void setCollectArea0(Double collectArea0) {
        this.collectArea0 = collectArea0;
    }

    public Double getCollectArea0() {
        return this.collectArea0;
    }

    /**
     * Suffix 2 uses the area prefix (area2), while its sub-items 22, 25, 26 and 27 use landArea;
     * the suffix numbers are not consecutive.
     */
    public void setArea2(Double area2) {
        this.area2 = area2;
    }

    public Double getArea2() {
        return this.area2;
    }

    public void setStateArea2(Double stateArea2) {
        this.stateArea2 = stateArea2;
    }

    public Double getStateArea2() {
        return this.stateArea2;
    }

    public void setCollectArea2(Double collectArea2) {
        this.collectArea2 = collectArea2;
    }

    public Double getCollectArea2() {
        return this.collectArea2;
    }

    /**
     * For suffix 22, as for each triple, null means no value was recorded, which differs from zero
     * if callers later add the figures up.
     */
    public void setLandArea22(Double landArea22) {
        this.landArea22 = landArea22;
    }

    public Double getLandArea22() {
        return this.landArea22;
    }

    public void setStateArea22(Double stateArea22) {
        this.stateArea22 = stateArea22;
    }

    public Double getStateArea22() {
        return this.stateArea22;
    }

    public void setCollectArea22(Double collectArea22) {
        this.collectArea22 = collectArea22;
    }

    public Double getCollectArea22() {
        return this.collectArea22;
    }

    public void setLandArea25(Double landArea25) {
        this.landArea25 = landArea25;
    }

    public Double getLandArea25() {
        return this.landArea25;
    }

    public void setStateArea25(Double stateArea25) {
        this.stateArea25 = stateArea25;
    }

    public Double getStateArea25() {
        return this.stateArea25;
    }

    public void setCollectArea25(Double collectArea25) {
        this.collectArea25 = collectArea25;
    }

    public Double getCollectArea25() {
        return this.collectArea25;
    }

    /**
     * landArea26 and landArea27 are separate columns with their own state and collective parts,
     * stored exactly as passed in.
     */
    public void setLandArea26(Double landArea26) {
        this.landArea26 = landArea26;
    }

    public Double getLandArea26() {
        return this.landArea26;
    }

    public void setStateArea26(Double stateArea26) {
        this.stateArea26 = stateArea26;
    }

    public Double getStateArea26() {
        return this.stateArea26;
    }

    public void setCollectArea26(Double collectArea26) {
        this.collectArea26 = collectArea26;
    }

    public Double getCollectArea26() {
        return this.collectArea26;
    }

    public void setLandArea27(Double landArea27) {
        this.landArea27 = landArea27;
    }

    public Double getLandArea27() {
        return this.landArea27;
    }

    public void setStateArea27(Double stateArea27) {
        this.stateArea27 = stateArea27;
    }

    public Double getStateArea27() {
        return this.stateArea27;
    }

    public void setCollectArea27(Double collectArea27) {
        this.collectArea27 = collectArea27;
    }

    public Double getCollectArea27() {
        return this.collectArea27;
    }

    /**
     * Suffix 3 uses the area prefix, like its sub-items area31 and area32, so the accessors are
     * getArea3, getArea31 and getArea32.
     */
    public void setArea3(Double area3) {
        this.area3 = area3;
    }

    public Double getArea3() {
        return this.area3;
    }

    public void setStateArea3(Double stateArea3) {
        this.stateArea3 = stateArea3;
    }

    public Double getStateArea3() {
        return this.stateArea3;
    }

    public void setCollectArea3(Double collectArea3) {
        this.collectArea3 = collectArea3;
    }

    public Double getCollectArea3() {
        return this.collectArea3;
    }

    /**
     * area31 is stored independently of area3; the class does not keep a sub-item smaller than or
     * equal to its group figure.
     */
    public void setArea31(Double area31) {
        this.area31 = area31;
    }

    public Double getArea31() {
        return this.area31;
    }

    public void setStateArea31(Double stateArea31) {
        this.stateArea31 = stateArea31;
    }

    public Double getStateArea31() {
        return this.stateArea31;
    }

    public void setCollectArea31(Double collectArea31) {
        this.collectArea31 = collectArea31;
    }

    public Double getCollectArea31() {
        return this.collectArea31;
    }

    public void setArea32(Double area32) {
        this.area32 = area32;
    }

    public Double getArea32() {
        return this.area32;
    }

    public void setStateArea32(Double stateArea32) {
        this.stateArea32 = stateArea32;
    }

    public Double getStateArea32() {
        return this.stateArea32;
    }

    public void setCollectArea32(Double collectArea32) {
        this.collectArea32 = collectArea32;
    }

    public Double getCollectArea32() {
        return this.collectArea32;
    }

    /**
     * proId is a bare String reference to a project; loading a project's area rows means querying
     * on this column, because no relation is mapped.
     */
    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

}
