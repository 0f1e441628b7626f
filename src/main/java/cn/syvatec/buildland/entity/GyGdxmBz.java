/*
 * Holds one GY_GDXM_BZ row: a String key, a proid link and three free-text String columns. The
 * annotations sit on fields, so JPA reads and writes the fields directly, and the getters and
 * setters serve only application code.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GY_GDXM_BZ")
public class GyGdxmBz implements Serializable {
    /**
     * No generator is declared, so the caller must set bzId before the entity is persisted; two
     * instances with the same bzId stand for the same row.
     */
    @Id
    @Column
    private String bzId;
    @Column
    private String proid;
    @Column
    private String gpggBz;
    @Column
    private String tksmBz;
    @Column
    private String tbgdBz;

    public void setBzId(String value) {
        this.bzId = value;
    }

    public String getBzId() {
        return this.bzId;
    }
    public void setProid(String value) {
        this.proid = value;
    }

    public String getProid() {
        return this.proid;
    }
    public void setGpggBz(String value) {
        this.gpggBz = value;
    }

    public String getGpggBz() {
        return this.gpggBz;
    }
    public void setTksmBz(String value) {
        this.tksmBz = value;
    }

    public String getTksmBz() {
        return this.tksmBz;
    }
    public void setTbgdBz(String value) {
        this.tbgdBz = value;
    }

    public String getTbgdBz() {
        return this.tbgdBz;
    }
}
