/*
 * Maps one row of BL_MENDTILTH through JPA. It holds a name, a unit, a precision, projection and
 * coordinate-system settings, three move and three rotate values, a scale, and the maker and date.
 * mtId is the key, with no generator, so callers assign it. BlMendtilthPlot rows refer back to a
 * row by the same mtId value, and proId ties it to a project, both without mapped associations.
 * The class is cached in Hibernate's second-level cache, so reads by id may be served from the
 * cache rather than the table.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

/**
 * NONSTRICT_READ_WRITE updates cache entries without locking, so a concurrent reader can briefly
 * see a stale row after an update. The annotation only takes effect when a second-level cache
 * provider is enabled.
 */
@Entity
@Table(name = "BL_MENDTILTH")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
public class BlMendtilth implements Serializable {

    /**
     * 补充耕地信息Guid mtId
     */
    @Id
    @Column
    private String mtId;
    /**
     * 项目Guid proId
     */
    @Column
    private String proId;
    /**
     * 补充耕地名称 mtName
     */
    @Column
    private String mtName;
    /**
     * 计算单位 computationUnit
     */
    @Column
    private String computationUnit;
    /**
     * 精度 precision
     */
    @Column
    private BigDecimal precision;
    /**
     * 投影类型 projectionType
     */
    @Column
    private String projectionType;

    /**
     * 经过椭圆数 howManyAngle
     */
    @Column
    private String howManyAngle;
    /**
     * 地形 terrainNo
     */
    @Column
    private Double terrainNo;

    /**
     * xMove
     */
    @Column
    private Double xMove;

    /**
     * yMove
     */
    @Column
    private Double yMove;

    /**
     * zMove
     */
    @Column
    private Double zMove;

    /**
     * xRotate
     */
    @Column
    private Double xRotate;

    /**
     * yRotate
     */
    @Column
    private Double yRotate;

    /**
     * zRotate
     */
    @Column
    private Double zRotate;

    /**
     * 比例尺 MEASURE
     */
    @Column
    private Double measure;
    /**
     * 坐标系统 coordSys
     */
    @Column
    private String coordSys;
    /**
     * 制作单位 makeUnit
     */
    @Column
    private String makeUnit;
    /**
     * 制作日期 makeDate
     */
    @Column
    private Date makeDate;

    public void setMtId(String mtId) {
        this.mtId = mtId;
    }

    public String getMtId() {
        return this.mtId;
    }

    /**
     * proId is a bare String; several rows may share it, and nothing is loaded or cascaded through
     * it.
     */
    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getProId() {
        return this.proId;
    }

    public void setMtName(String mtName) {
        this.mtName = mtName;
    }

    public String getMtName() {
        return this.mtName;
    }

    public void setComputationUnit(String computationUnit) {
        this.computationUnit = computationUnit;
    }

    public String getComputationUnit() {
        return this.computationUnit;
    }

    /**
     * precision is a BigDecimal, which keeps exact decimal digits. Compare values with compareTo,
     * since equals also compares scale, so 1.0 and 1.00 are not equal.
     */
    public void setPrecision(BigDecimal precision) {
        this.precision = precision;
    }

    public BigDecimal getPrecision() {
        return this.precision;
    }

    public void setProjectionType(String projectionType) {
        this.projectionType = projectionType;
    }

    public String getProjectionType() {
        return this.projectionType;
    }

    /**
     * howManyAngle is declared as a String even though the other numeric settings are Double, so
     * values arrive and leave as text.
     */
    public void setHowManyAngle(String howManyAngle) {
        this.howManyAngle = howManyAngle;
    }

    public String getHowManyAngle() {
        return this.howManyAngle;
    }

    /**
     * terrainNo and measure are boxed Doubles; null is stored as NULL and must be checked before
     * unboxing.
     */
    public void setTerrainNo(Double terrainNo) {
        this.terrainNo = terrainNo;
    }

    public Double getTerrainNo() {
        return this.terrainNo;
    }

    public void setMeasure(Double measure) {
        this.measure = measure;
    }

    public Double getMeasure() {
        return this.measure;
    }

    public void setCoordSys(String coordSys) {
        this.coordSys = coordSys;
    }

    public String getCoordSys() {
        return this.coordSys;
    }

    public void setMakeUnit(String makeUnit) {
        this.makeUnit = makeUnit;
    }

    public String getMakeUnit() {
        return this.makeUnit;
    }

    public void setMakeDate(Date makeDate) {
        this.makeDate = makeDate;
    }

    public Date getMakeDate() {
        return this.makeDate;
    }

    /**
     * The accessors use a lower-case letter after get, as in getxMove, so JavaBeans introspection
     * reports the property as xMove. Persistence uses field access here, so these names do not
     * affect the column mapping.
     */
    public Double getxMove() {
        return xMove;
    }

    public void setxMove(Double xMove) {
        this.xMove = xMove;
    }

    public Double getyMove() {
        return yMove;
    }

    public void setyMove(Double yMove) {
        this.yMove = yMove;
    }

    public Double getzMove() {
        return zMove;
    }

    public void setzMove(Double zMove) {
        this.zMove = zMove;
    }

    /**
     * The rotate values are stored independently of the move values; nothing in this class
     * applies, validates or combines the six numbers.
     */
    public Double getxRotate() {
        return xRotate;
    }

    public void setxRotate(Double xRotate) {
        this.xRotate = xRotate;
    }

    public Double getyRotate() {
        return yRotate;
    }

    public void setyRotate(Double yRotate) {
        this.yRotate = yRotate;
    }

    public Double getzRotate() {
        return zRotate;
    }

    public void setzRotate(Double zRotate) {
        this.zRotate = zRotate;
    }
}
