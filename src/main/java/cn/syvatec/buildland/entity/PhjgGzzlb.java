/*
 * JPA entity for PHJG_GZZLB: one patrol record keyed by a caller-assigned dcjlId, pointing to
 * workflow proId and project gyId. It also holds a type and two sequence numbers, then two groups
 * of six Double areas: bc* for this patrol and sy* for what remains afterwards, as the class
 * comment says. The mapping does no arithmetic, so nothing here derives sy* from bc*; both groups
 * are stored exactly as set.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Patrol record of a supervision workflow (proId) of a land supply project (gyId); bc* are the
 * areas of this patrol and sy* the areas left after it.
 */
@Entity
@Table(name = "PHJG_GZZLB")
public class PhjgGzzlb implements Serializable {
    @Id
    @Column
    private String dcjlId;

    /**
     * proId and gyId are strings, not JPA associations, so no join or cascade happens when a
     * record is loaded or saved.
     */
    @Column
    private String proId;

    @Column
    private String gyId;

    @Column
    private String type;

    /**
     * kgxcXh and jgxcXh are Integer wrappers that stay null until set, and unboxing a null one
     * throws NullPointerException.
     */
    @Column
    private Integer kgxcXh;

    @Column
    private Integer jgxcXh;

    /**
     * If callers keep the class comment's meaning, a remainder of 1000.0 before this patrol and a
     * bc value of 250.0 should leave 750.0 in the matching sy field. The entity stores whatever is
     * set and never checks this. Each area is a Double wrapper, so null is kept apart from 0.0.
     */
    @Column
    private Double bcYdmj;

    @Column
    private Double bcJzmj;

    @Column
    private Double bcSyJzmj;

    @Column
    private Double bcBgJzmj;

    @Column
    private Double bcJzJzmj;

    @Column
    private Double bcQtJzmj;

    /**
     * The sy* group matches the six bc* fields one for one, from syYdmj/bcYdmj to
     * syQtJzmj/bcQtJzmj. Adding another kind of area therefore means adding a field and a column
     * to each group.
     */
    @Column
    private Double syYdmj;

    @Column
    private Double syJzmj;

    @Column
    private Double sySyJzmj;

    @Column
    private Double syBgJzmj;

    @Column
    private Double syJzJzmj;

    @Column
    private Double syQtJzmj;

    public String getDcjlId() {
        return dcjlId;
    }

    public void setDcjlId(String dcjlId) {
        this.dcjlId = dcjlId;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getKgxcXh() {
        return kgxcXh;
    }

    public void setKgxcXh(Integer kgxcXh) {
        this.kgxcXh = kgxcXh;
    }

    public Integer getJgxcXh() {
        return jgxcXh;
    }

    public void setJgxcXh(Integer jgxcXh) {
        this.jgxcXh = jgxcXh;
    }

    public Double getBcYdmj() {
        return bcYdmj;
    }

    public void setBcYdmj(Double bcYdmj) {
        this.bcYdmj = bcYdmj;
    }

    public Double getBcJzmj() {
        return bcJzmj;
    }

    public void setBcJzmj(Double bcJzmj) {
        this.bcJzmj = bcJzmj;
    }

    public Double getBcSyJzmj() {
        return bcSyJzmj;
    }

    public void setBcSyJzmj(Double bcSyJzmj) {
        this.bcSyJzmj = bcSyJzmj;
    }

    public Double getBcBgJzmj() {
        return bcBgJzmj;
    }

    public void setBcBgJzmj(Double bcBgJzmj) {
        this.bcBgJzmj = bcBgJzmj;
    }

    public Double getBcJzJzmj() {
        return bcJzJzmj;
    }

    public void setBcJzJzmj(Double bcJzJzmj) {
        this.bcJzJzmj = bcJzJzmj;
    }

    public Double getBcQtJzmj() {
        return bcQtJzmj;
    }

    public void setBcQtJzmj(Double bcQtJzmj) {
        this.bcQtJzmj = bcQtJzmj;
    }

    public Double getSyYdmj() {
        return syYdmj;
    }

    public void setSyYdmj(Double syYdmj) {
        this.syYdmj = syYdmj;
    }

    public Double getSyJzmj() {
        return syJzmj;
    }

    public void setSyJzmj(Double syJzmj) {
        this.syJzmj = syJzmj;
    }

    public Double getSySyJzmj() {
        return sySyJzmj;
    }

    public void setSySyJzmj(Double sySyJzmj) {
        this.sySyJzmj = sySyJzmj;
    }

    public Double getSyBgJzmj() {
        return syBgJzmj;
    }

    public void setSyBgJzmj(Double syBgJzmj) {
        this.syBgJzmj = syBgJzmj;
    }

    public Double getSyJzJzmj() {
        return syJzJzmj;
    }

    public void setSyJzJzmj(Double syJzJzmj) {
        this.syJzJzmj = syJzJzmj;
    }

    public Double getSyQtJzmj() {
        return syQtJzmj;
    }

    public void setSyQtJzmj(Double syQtJzmj) {
        this.syQtJzmj = syQtJzmj;
    }
}
