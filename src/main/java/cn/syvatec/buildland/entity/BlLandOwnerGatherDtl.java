/*
 * Maps one row of BL_LAND_OWNER_GATHER_DTL through JPA, with an owner, an ownership kind, a
 * certificate number and four area figures. The key logdId has no generator, so the caller must
 * assign it before persisting. logId is a plain String column with no mapped association, so rows
 * that share a logId have to be fetched with a query on that column. The annotations sit on the
 * fields, so the provider reads and writes fields directly, and the accessors below serve only
 * application code.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Implements Serializable, so any object stored in these fields must also be serializable when the
 * entity is sent over the wire or put in a session.
 */
@Entity
@Table(name = "BL_LAND_OWNER_GATHER_DTL")
public class BlLandOwnerGatherDtl implements Serializable {
    /**
     * 协议书ID
     */
    @Id
    @Column
    private String logdId;
    /**
     * 登记组ID
     */
    @Column
    private String logId;
    /**
     * 序号
     */
    @Column
    private Double sequence;
    /**
     * 地块承包方
     */
    @Column
    private String landOwner;
    /**
     * 所有权主体
     */
    @Column
    private String ownerKind;
    /**
     * 承包经营权证编号
     */
    @Column
    private String certifyNo;
    /**
     * 土地总面积（亩）
     */
    @Column
    private Double totalArea;
    /**
     * 其中耕地面积（亩）
     */
    @Column
    private Double tilthArea;
    /**
     * 物业内土地面积（亩）
     */
    @Column
    private Double gatherArea;
    /**
     * 物业内耕地面积（亩）
     */
    @Column
    private Double gatherTilthArea;

    public void setLogdId(String logdId) {
        this.logdId = logdId;
    }

    public String getLogdId() {
        return this.logdId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getLogId() {
        return this.logId;
    }

    /**
     * sequence is a boxed Double and may be null, which is stored as a NULL column and must be
     * null-checked before unboxing or arithmetic.
     */
    public void setSequence(Double sequence) {
        this.sequence = sequence;
    }

    public Double getSequence() {
        return this.sequence;
    }

    public void setLandOwner(String landOwner) {
        this.landOwner = landOwner;
    }

    public String getLandOwner() {
        return this.landOwner;
    }

    public void setOwnerKind(String ownerKind) {
        this.ownerKind = ownerKind;
    }

    public String getOwnerKind() {
        return this.ownerKind;
    }

    public void setCertifyNo(String certifyNo) {
        this.certifyNo = certifyNo;
    }

    public String getCertifyNo() {
        return this.certifyNo;
    }

    /**
     * totalArea and tilthArea are stored as given; the class checks nothing, so keeping tilth
     * within total is up to whoever fills the row.
     */
    public void setTotalArea(Double totalArea) {
        this.totalArea = totalArea;
    }

    public Double getTotalArea() {
        return this.totalArea;
    }

    public void setTilthArea(Double tilthArea) {
        this.tilthArea = tilthArea;
    }

    public Double getTilthArea() {
        return this.tilthArea;
    }

    /**
     * gatherArea and gatherTilthArea are kept independently of the totals above; unboxing either
     * while null throws NullPointerException.
     */
    public void setGatherArea(Double gatherArea) {
        this.gatherArea = gatherArea;
    }

    public Double getGatherArea() {
        return this.gatherArea;
    }

    public void setGatherTilthArea(Double gatherTilthArea) {
        this.gatherTilthArea = gatherTilthArea;
    }

    public Double getGatherTilthArea() {
        return this.gatherTilthArea;
    }
}
