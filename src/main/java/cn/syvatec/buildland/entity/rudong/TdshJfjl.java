/*
 * JPA entity mapping one row of table TDSH_JFJL, keyed by the string jfjlId, with a plain getter
 * and setter pair for each column; it is Serializable so instances can be passed across
 * serialization boundaries.
 */
package cn.syvatec.buildland.entity.rudong;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TDSH_JFJL")
public class TdshJfjl implements Serializable {
    /**
     * Primary key with no generator declared, so setJfjlId must be called before the entity is
     * persisted.
     */
    @Id
    @Column
    private String jfjlId;
    @Column
    private String jff;
    @Column
    private String jsf;
    @Column
    private String tdzl;
    /**
     * Numeric columns use Double rather than double, so a database NULL stays null instead of
     * becoming zero.
     */
    @Column
    private Double jzds;
    @Column
    private String cqzh;
    @Column
    private Double zdmj;
    @Column
    private Date jfsj;
    @Column
    private String bz;

    public void setJfjlId(String jfjlId) {
        this.jfjlId = jfjlId;
    }

    public String getJfjlId() {
        return jfjlId;
    }

    public void setJff(String jff) {
        this.jff = jff;
    }

    public String getJff() {
        return jff;
    }

    public void setJsf(String jsf) {
        this.jsf = jsf;
    }

    public String getJsf() {
        return jsf;
    }

    public void setTdzl(String tdzl) {
        this.tdzl = tdzl;
    }

    public String getTdzl() {
        return tdzl;
    }

    public void setJzds(Double jzds) {
        this.jzds = jzds;
    }

    public Double getJzds() {
        return jzds;
    }

    public void setCqzh(String cqzh) {
        this.cqzh = cqzh;
    }

    public String getCqzh() {
        return cqzh;
    }

    public void setZdmj(Double zdmj) {
        this.zdmj = zdmj;
    }

    public Double getZdmj() {
        return zdmj;
    }

    public void setJfsj(Date jfsj) {
        this.jfsj = jfsj;
    }

    public Date getJfsj() {
        return jfsj;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getBz() {
        return bz;
    }

}
