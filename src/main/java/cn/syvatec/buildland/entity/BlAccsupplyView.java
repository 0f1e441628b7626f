/*
 * Maps rows of BL_ACCSUPPLY_VIEW to a JPA entity with a String id and per-plot text and area
 * fields. Nothing in the mapping marks it read-only, such as insertable or updatable set to false.
 * The provider therefore treats it like any writable entity, using field access because the
 * annotations are on fields.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name= "BL_ACCSUPPLY_VIEW")
public class BlAccsupplyView implements Serializable{
    /**
     * id is the only key column. Within one persistence context, rows that share an id resolve to
     * the same instance, so the later row's values are not seen as a separate entity.
     */
    @Id
    @Column
    private String id;
    /**
     * plotArea is a nullable Double and must be checked for null before it is unboxed into
     * arithmetic.
     */
    @Column
    private Double plotArea;//图斑面积
    @Column
    private String stpId;//图斑id
    @Column
    private String registerNo;//土地编号
    @Column
    private String mapNo;//图幅号
    @Column
    private String className;//地类名称
    @Column
    private String plotNo;//图斑编号
    @Column
    private String stsStsId;//状态id
    @Column
    private String xmkNo;//用地项目编号
    /**
     * This entity and AnaTdlyxz spell the attribute proid, while BlAppsubarea and
     * BlBackframlandCensor use proId. JPQL names attributes case-sensitively, so a query must use
     * e.proid here; e.proId fails with an unknown-attribute error.
     */
    @Column
    private String proid;//项目id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Double getPlotArea() {
        return plotArea;
    }

    public void setPlotArea(Double plotArea) {
        this.plotArea = plotArea;
    }

    public String getStpId() {
        return stpId;
    }

    public void setStpId(String stpId) {
        this.stpId = stpId;
    }

    public String getRegisterNo() {
        return registerNo;
    }

    public void setRegisterNo(String registerNo) {
        this.registerNo = registerNo;
    }

    public String getMapNo() {
        return mapNo;
    }

    public void setMapNo(String mapNo) {
        this.mapNo = mapNo;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getPlotNo() {
        return plotNo;
    }

    public void setPlotNo(String plotNo) {
        this.plotNo = plotNo;
    }

    public String getStsStsId() {
        return stsStsId;
    }

    public void setStsStsId(String stsStsId) {
        this.stsStsId = stsStsId;
    }

    public String getXmkNo() {
        return xmkNo;
    }

    public void setXmkNo(String xmkNo) {
        this.xmkNo = xmkNo;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }
}
