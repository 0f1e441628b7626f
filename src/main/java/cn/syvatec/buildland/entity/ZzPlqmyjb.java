package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

/**
 * Same fields and cache strategy as ZzPlqmyj, but mapped to a separate table, ZZ_PLQMYJ_B; a field
 * added to one class is not mirrored in the other, and the two tables stay apart unless other code
 * copies between them.
 */
@Entity
@Table(name = "ZZ_PLQMYJ_B")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
public class ZzPlqmyjb  implements Serializable {
    /**
     * Primary key with no generator, so the caller must assign it; the same id value may exist in
     * ZZ_PLQMYJ without conflict because the tables are separate.
     */
    @Id
    @Column
   private String zzPlqmyjId;
    /**
     * Each opinion is paired with a Date field of the same prefix plus Sj; nothing in the mapping
     * keeps a pair consistent.
     */
    @Column
    private String ghcYj;
    @Column
    private String djcYj;
    @Column
    private String fkzxYj;
    @Column
    private String gbcYj;
    @Column
    private Date ghcYjSj;
    @Column
    private Date djcYjSj;
    @Column
    private Date fkzxYjSj;
    @Column
    private Date gbcYjSj;
    @Column
    private String xmlx;
    /**
     * xzqdm and nd are plain strings, so comparisons on them are textual.
     */
    @Column
    private String xzqdm;
    @Column
    private String nd;
    @Column
    private String gtsYj;
    @Column
    private String jldYj;
    /**
     * As with the other time fields, this Date has no temporal type, so precision depends on the
     * provider and column type.
     */
    @Column
    private Date gtsYjSj;
    @Column
    private Date jldYjSj;

    /**
     * Setter method for property zzPlqmyjId
     *
     * @param zzPlqmyjId value to be assigned to property zzPlqmyjId
     */
    public void setZzPlqmyjId(String zzPlqmyjId) {
        this.zzPlqmyjId = zzPlqmyjId;
    }

    /**
     * Read property zzPlqmyjId
     *
     * @return property value of zzPlqmyjId
     */
    public String getZzPlqmyjId() {
        return zzPlqmyjId;
    }

    /**
     * Setter method for property ghcYj
     *
     * @param ghcYj value to be assigned to property ghcYj
     */
    public void setGhcYj(String ghcYj) {
        this.ghcYj = ghcYj;
    }

    /**
     * Read property ghcYj
     *
     * @return property value of ghcYj
     */
    public String getGhcYj() {
        return ghcYj;
    }

    /**
     * Setter method for property djcYj
     *
     * @param djcYj value to be assigned to property djcYj
     */
    public void setDjcYj(String djcYj) {
        this.djcYj = djcYj;
    }

    /**
     * Read property djcYj
     *
     * @return property value of djcYj
     */
    public String getDjcYj() {
        return djcYj;
    }

    /**
     * Setter method for property fkzxYj
     *
     * @param fkzxYj value to be assigned to property fkzxYj
     */
    public void setFkzxYj(String fkzxYj) {
        this.fkzxYj = fkzxYj;
    }

    /**
     * Read property fkzxYj
     *
     * @return property value of fkzxYj
     */
    public String getFkzxYj() {
        return fkzxYj;
    }

    /**
     * Setter method for property gbcYj
     *
     * @param gbcYj value to be assigned to property gbcYj
     */
    public void setGbcYj(String gbcYj) {
        this.gbcYj = gbcYj;
    }

    /**
     * Read property gbcYj
     *
     * @return property value of gbcYj
     */
    public String getGbcYj() {
        return gbcYj;
    }

    /**
     * Setter method for property ghcYjSj
     *
     * @param ghcYjSj value to be assigned to property ghcYjSj
     */
    public void setGhcYjSj(Date ghcYjSj) {
        this.ghcYjSj = ghcYjSj;
    }

    /**
     * Read property ghcYjSj
     *
     * @return property value of ghcYjSj
     */
    public Date getGhcYjSj() {
        return ghcYjSj;
    }

    /**
     * Setter method for property djcYjSj
     *
     * @param djcYjSj value to be assigned to property djcYjSj
     */
    public void setDjcYjSj(Date djcYjSj) {
        this.djcYjSj = djcYjSj;
    }

    /**
     * Read property djcYjSj
     *
     * @return property value of djcYjSj
     */
    public Date getDjcYjSj() {
        return djcYjSj;
    }

    /**
     * Setter method for property fkzxYjSj
     *
     * @param fkzxYjSj value to be assigned to property fkzxYjSj
     */
    public void setFkzxYjSj(Date fkzxYjSj) {
        this.fkzxYjSj = fkzxYjSj;
    }

    /**
     * Read property fkzxYjSj
     *
     * @return property value of fkzxYjSj
     */
    public Date getFkzxYjSj() {
        return fkzxYjSj;
    }

    /**
     * Setter method for property gbcYjSj
     *
     * @param gbcYjSj value to be assigned to property gbcYjSj
     */
    public void setGbcYjSj(Date gbcYjSj) {
        this.gbcYjSj = gbcYjSj;
    }

    /**
     * Read property gbcYjSj
     *
     * @return property value of gbcYjSj
     */
    public Date getGbcYjSj() {
        return gbcYjSj;
    }

    /**
     * Setter method for property xmlx
     *
     * @param xmlx value to be assigned to property xmlx
     */
    public void setXmlx(String xmlx) {
        this.xmlx = xmlx;
    }

    /**
     * Read property xmlx
     *
     * @return property value of xmlx
     */
    public String getXmlx() {
        return xmlx;
    }

    /**
     * Setter method for property nd
     *
     * @param nd value to be assigned to property nd
     */
    public void setNd(String nd) {
        this.nd = nd;
    }

    /**
     * Read property nd
     *
     * @return property value of nd
     */
    public String getNd() {
        return nd;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getGtsYj() {
        return gtsYj;
    }

    public void setGtsYj(String gtsYj) {
        this.gtsYj = gtsYj;
    }

    public String getJldYj() {
        return jldYj;
    }

    public void setJldYj(String jldYj) {
        this.jldYj = jldYj;
    }

    public Date getGtsYjSj() {
        return gtsYjSj;
    }

    public void setGtsYjSj(Date gtsYjSj) {
        this.gtsYjSj = gtsYjSj;
    }

    public Date getJldYjSj() {
        return jldYjSj;
    }

    public void setJldYjSj(Date jldYjSj) {
        this.jldYjSj = jldYjSj;
    }
}
