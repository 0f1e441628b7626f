package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @description 位置面积信息
 */
@Entity
@Table(name = "ZDGG_ZCTD_WZMJ")
public class ZdggZctdWzmj implements Serializable {
    /**
     * Primary key; JPA supplies no generator here, so the caller must set it before persisting,
     * and a duplicate value collides with an existing row.
     */
    @Id
    @Column
    private String zsId;//编号

    /**
     * Several rows may share one proid, since it is not the key; lookups by project can return a
     * list.
     */
    @Column
    private String proid; //项目主键

    @Column
    private String zstdWz;//位置

    /**
     * Stored as a boxed Double, so a missing area stays null rather than 0; callers that sum it
     * must check for null first.
     */
    @Column
    private Double zstdMj;//面积

    @Column
    private String dkid;//地块ID

    @Column
    private String zhen;//镇

    @Column
    private String cun;//村

    @Column
    private String zu;//组

    /**
     * Setter method for property zsId
     *
     * @param zsId value to be assigned to property zsId
     */
    public void setZsId(String zsId) {
        this.zsId = zsId;
    }

    /**
     * Read property zsId
     *
     * @return property value of zsId
     */
    public String getZsId() {
        return zsId;
    }

    /**
     * Setter method for property proid
     *
     * @param proid value to be assigned to property proid
     */
    public void setProid(String proid) {
        this.proid = proid;
    }

    /**
     * Read property proid
     *
     * @return property value of proid
     */
    public String getProid() {
        return proid;
    }

    /**
     * Setter method for property zstdWz
     *
     * @param zstdWz value to be assigned to property zstdWz
     */
    public void setZstdWz(String zstdWz) {
        this.zstdWz = zstdWz;
    }

    /**
     * Read property zstdWz
     *
     * @return property value of zstdWz
     */
    public String getZstdWz() {
        return zstdWz;
    }

    /**
     * Setter method for property zstdMj
     *
     * @param zstdMj value to be assigned to property zstdMj
     */
    public void setZstdMj(Double zstdMj) {
        this.zstdMj = zstdMj;
    }

    /**
     * Read property zstdMj
     *
     * @return property value of zstdMj
     */
    public Double getZstdMj() {
        return zstdMj;
    }

    public String getDkid() {
        return dkid;
    }

    public void setDkid(String dkid) {
        this.dkid = dkid;
    }

    public String getZhen() {
        return zhen;
    }

    public void setZhen(String zhen) {
        this.zhen = zhen;
    }

    public String getCun() {
        return cun;
    }

    public void setCun(String cun) {
        this.cun = cun;
    }

    public String getZu() {
        return zu;
    }

    public void setZu(String zu) {
        this.zu = zu;
    }
}
