/*
 * Maps T_LAND_DKNBSC_CSB rows to a flat entity: a String key, a proid String, three String
 * location fields and many Double columns grouped by name prefix (zdq, zstd, zdbcaz, bpgf and a
 * few single ones). Every column is read and written through a plain getter and setter, and no
 * method computes, validates or links one field to another, so totals and their parts hold
 * whatever the writer set. The @Column annotations carry no names, so each column name follows
 * from its field name through the provider's naming rule, and renaming a field moves its mapping.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 地块农补测算表：按被征地镇、村、组各一行，从测算表 Excel 导入，按项目 proid 汇总。
 */
@Entity
@Table(name = "T_LAND_DKNBSC_CSB")
public class TlandDknbscCsb implements Serializable {
    /**
     * csbId has no generator, so each row needs its key set before persist; no other field takes
     * part in the identity.
     */
    @Id
    @Column
    private String csbId;
    /**
     * The mapping declares no uniqueness on proid, so many rows can share one proid and a lookup
     * by proid can return a list.
     */
    @Column
    private String proid;
    /**
     * bzdZhen, bzdCun and bzdZu are independent nullable Strings; nothing here requires the three
     * to be set together.
     */
    @Column
    private String bzdZhen;
    @Column
    private String bzdCun;
    @Column
    private String bzdZu;
    /**
     * Every Double column from here on is boxed and may be null; adding a null one with + unboxes
     * it and throws NullPointerException, so default nulls to 0 before summing.
     */
    @Column
    private Double zdqZmj;
    @Column
    private Double zdqNyd;
    /**
     * A whole number stored in a Double column reads back with a fractional part, e.g. 12 prints
     * as 12.0.
     */
    @Column
    private Double zdqZrk;
    @Column
    private Double zdqRj;
    /**
     * zstdZmj, zstdNyd and the zstdNyd* parts are stored separately; nothing here keeps zstdNyd
     * equal to zstdNydGd + zstdNydGy + zstdNydJjld + zstdNydJyyc + zstdNydQt.
     */
    @Column
    private Double zstdZmj;
    @Column
    private Double zstdNyd;
    @Column
    private Double zstdNydGd;
    @Column
    private Double zstdNydGy;
    @Column
    private Double zstdNydJjld;
    @Column
    private Double zstdNydJyyc;
    @Column
    private Double zstdNydQt;
    /**
     * zstdJsyd and zstdWlyd are kept beside zstdNyd rather than inside it, and nothing in this
     * class adds them into zstdZmj.
     */
    @Column
    private Double zstdJsyd;
    @Column
    private Double zstdWlyd;
    /**
     * zdbcazTdbcHj is set on its own, like every Hj field here, and is not recomputed from the
     * zdbcazTdbc* fields that follow.
     */
    @Column
    private Double zdbcazTdbcHj;
    @Column
    private Double zdbcazTdbcGd;
    @Column
    private Double zdbcazTdbcGy;
    @Column
    private Double zdbcazTdbcJjld;
    @Column
    private Double zdbcazTdbcJyyc;
    @Column
    private Double zdbcazTdbcQtnyd;
    @Column
    private Double zdbcazTdbcJsyd;
    @Column
    private Double zdbcazTdbcWlyd;
    /**
     * zdbcazAzbzNyd1 and zdbcazAzbzNyd2 are two separate columns under zdbcazAzbzHj; the class
     * sets no relation between them.
     */
    @Column
    private Double zdbcazAzbzHj;
    @Column
    private Double zdbcazAzbzRk;
    @Column
    private Double zdbcazAzbzNyd1;
    @Column
    private Double zdbcazAzbzNyd2;
    /**
     * zdbcazQmbcf, zdbcazSsbcf and zdbcazZdxtf share the zdbcaz prefix but sit outside both the
     * Tdbc and Azbz subgroups, so a sum over either subgroup excludes them.
     */
    @Column
    private Double zdbcazQmbcf;
    @Column
    private Double zdbcazSsbcf;
    @Column
    private Double zdbcazZdxtf;
    /**
     * tdsyj and shtcj stand outside the prefix groups and are never added into any Hj field by
     * this class.
     */
    @Column
    private Double tdsyj;
    @Column
    private Double shtcj;
    /**
     * bpgfHj holds whatever was set; when checking it against its eight bpgf parts, round first,
     * because Double sums carry binary error, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    @Column
    private Double bpgfHj;
    @Column
    private Double bpgfCrywf;
    @Column
    private Double bpgfYtbgf;
    @Column
    private Double bpgfSnyzdkfzj;
    @Column
    private Double bpgfXztdycsyf;
    @Column
    private Double bpgfGdkkf;
    @Column
    private Double bpgfCrjyynybf;
    @Column
    private Double bpgfGdzys;
    @Column
    private Double bpgfTyzdbgfwf;
    /**
     * zstdcb is a lone Double; no code here ties it to the zstd or bpgf groups.
     */
    @Column
    private Double zstdcb;
    /**
     * bz is typed Double in this entity, so only numeric values map into it, unlike the String bz
     * in WpjbxxDc.
     */
    @Column
    private Double bz;

    public String getCsbId() {
        return csbId;
    }

    public void setCsbId(String csbId) {
        this.csbId = csbId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getBzdZhen() {
        return bzdZhen;
    }

    public void setBzdZhen(String bzdZhen) {
        this.bzdZhen = bzdZhen;
    }

    public String getBzdCun() {
        return bzdCun;
    }

    public void setBzdCun(String bzdCun) {
        this.bzdCun = bzdCun;
    }

    public String getBzdZu() {
        return bzdZu;
    }

    public void setBzdZu(String bzdZu) {
        this.bzdZu = bzdZu;
    }

    public Double getZdqZmj() {
        return zdqZmj;
    }

    public void setZdqZmj(Double zdqZmj) {
        this.zdqZmj = zdqZmj;
    }

    public Double getZdqNyd() {
        return zdqNyd;
    }

    public void setZdqNyd(Double zdqNyd) {
        this.zdqNyd = zdqNyd;
    }

    public Double getZdqZrk() {
        return zdqZrk;
    }

    public void setZdqZrk(Double zdqZrk) {
        this.zdqZrk = zdqZrk;
    }

    public Double getZdqRj() {
        return zdqRj;
    }

    public void setZdqRj(Double zdqRj) {
        this.zdqRj = zdqRj;
    }

    public Double getZstdZmj() {
        return zstdZmj;
    }

    public void setZstdZmj(Double zstdZmj) {
        this.zstdZmj = zstdZmj;
    }

    public Double getZstdNyd() {
        return zstdNyd;
    }

    public void setZstdNyd(Double zstdNyd) {
        this.zstdNyd = zstdNyd;
    }

    public Double getZstdNydGd() {
        return zstdNydGd;
    }

    public void setZstdNydGd(Double zstdNydGd) {
        this.zstdNydGd = zstdNydGd;
    }

    public Double getZstdNydGy() {
        return zstdNydGy;
    }

    public void setZstdNydGy(Double zstdNydGy) {
        this.zstdNydGy = zstdNydGy;
    }

    public Double getZstdNydJjld() {
        return zstdNydJjld;
    }

    public void setZstdNydJjld(Double zstdNydJjld) {
        this.zstdNydJjld = zstdNydJjld;
    }

    public Double getZstdNydJyyc() {
        return zstdNydJyyc;
    }

    public void setZstdNydJyyc(Double zstdNydJyyc) {
        this.zstdNydJyyc = zstdNydJyyc;
    }

    public Double getZstdNydQt() {
        return zstdNydQt;
    }

    public void setZstdNydQt(Double zstdNydQt) {
        this.zstdNydQt = zstdNydQt;
    }

    public Double getZstdJsyd() {
        return zstdJsyd;
    }

    public void setZstdJsyd(Double zstdJsyd) {
        this.zstdJsyd = zstdJsyd;
    }

    public Double getZstdWlyd() {
        return zstdWlyd;
    }

    public void setZstdWlyd(Double zstdWlyd) {
        this.zstdWlyd = zstdWlyd;
    }

    public Double getZdbcazTdbcHj() {
        return zdbcazTdbcHj;
    }

    public void setZdbcazTdbcHj(Double zdbcazTdbcHj) {
        this.zdbcazTdbcHj = zdbcazTdbcHj;
    }

    public Double getZdbcazTdbcGd() {
        return zdbcazTdbcGd;
    }

    public void setZdbcazTdbcGd(Double zdbcazTdbcGd) {
        this.zdbcazTdbcGd = zdbcazTdbcGd;
    }

    public Double getZdbcazTdbcGy() {
        return zdbcazTdbcGy;
    }

    public void setZdbcazTdbcGy(Double zdbcazTdbcGy) {
        this.zdbcazTdbcGy = zdbcazTdbcGy;
    }

    public Double getZdbcazTdbcJjld() {
        return zdbcazTdbcJjld;
    }

    public void setZdbcazTdbcJjld(Double zdbcazTdbcJjld) {
        this.zdbcazTdbcJjld = zdbcazTdbcJjld;
    }

    public Double getZdbcazTdbcJyyc() {
        return zdbcazTdbcJyyc;
    }

    public void setZdbcazTdbcJyyc(Double zdbcazTdbcJyyc) {
        this.zdbcazTdbcJyyc = zdbcazTdbcJyyc;
    }

    public Double getZdbcazTdbcQtnyd() {
        return zdbcazTdbcQtnyd;
    }

    public void setZdbcazTdbcQtnyd(Double zdbcazTdbcQtnyd) {
        this.zdbcazTdbcQtnyd = zdbcazTdbcQtnyd;
    }

    public Double getZdbcazTdbcJsyd() {
        return zdbcazTdbcJsyd;
    }

    public void setZdbcazTdbcJsyd(Double zdbcazTdbcJsyd) {
        this.zdbcazTdbcJsyd = zdbcazTdbcJsyd;
    }

    public Double getZdbcazTdbcWlyd() {
        return zdbcazTdbcWlyd;
    }

    public void setZdbcazTdbcWlyd(Double zdbcazTdbcWlyd) {
        this.zdbcazTdbcWlyd = zdbcazTdbcWlyd;
    }

    public Double getZdbcazAzbzHj() {
        return zdbcazAzbzHj;
    }

    public void setZdbcazAzbzHj(Double zdbcazAzbzHj) {
        this.zdbcazAzbzHj = zdbcazAzbzHj;
    }

    public Double getZdbcazAzbzRk() {
        return zdbcazAzbzRk;
    }

    public void setZdbcazAzbzRk(Double zdbcazAzbzRk) {
        this.zdbcazAzbzRk = zdbcazAzbzRk;
    }

    public Double getZdbcazAzbzNyd1() {
        return zdbcazAzbzNyd1;
    }

    public void setZdbcazAzbzNyd1(Double zdbcazAzbzNyd1) {
        this.zdbcazAzbzNyd1 = zdbcazAzbzNyd1;
    }

    public Double getZdbcazAzbzNyd2() {
        return zdbcazAzbzNyd2;
    }

    public void setZdbcazAzbzNyd2(Double zdbcazAzbzNyd2) {
        this.zdbcazAzbzNyd2 = zdbcazAzbzNyd2;
    }

    public Double getZdbcazQmbcf() {
        return zdbcazQmbcf;
    }

    public void setZdbcazQmbcf(Double zdbcazQmbcf) {
        this.zdbcazQmbcf = zdbcazQmbcf;
    }

    public Double getZdbcazSsbcf() {
        return zdbcazSsbcf;
    }

    public void setZdbcazSsbcf(Double zdbcazSsbcf) {
        this.zdbcazSsbcf = zdbcazSsbcf;
    }

    public Double getZdbcazZdxtf() {
        return zdbcazZdxtf;
    }

    public void setZdbcazZdxtf(Double zdbcazZdxtf) {
        this.zdbcazZdxtf = zdbcazZdxtf;
    }

    public Double getTdsyj() {
        return tdsyj;
    }

    public void setTdsyj(Double tdsyj) {
        this.tdsyj = tdsyj;
    }

    public Double getShtcj() {
        return shtcj;
    }

    public void setShtcj(Double shtcj) {
        this.shtcj = shtcj;
    }

    public Double getBpgfHj() {
        return bpgfHj;
    }

    public void setBpgfHj(Double bpgfHj) {
        this.bpgfHj = bpgfHj;
    }

    public Double getBpgfCrywf() {
        return bpgfCrywf;
    }

    public void setBpgfCrywf(Double bpgfCrywf) {
        this.bpgfCrywf = bpgfCrywf;
    }

    public Double getBpgfYtbgf() {
        return bpgfYtbgf;
    }

    public void setBpgfYtbgf(Double bpgfYtbgf) {
        this.bpgfYtbgf = bpgfYtbgf;
    }

    public Double getBpgfSnyzdkfzj() {
        return bpgfSnyzdkfzj;
    }

    public void setBpgfSnyzdkfzj(Double bpgfSnyzdkfzj) {
        this.bpgfSnyzdkfzj = bpgfSnyzdkfzj;
    }

    public Double getBpgfXztdycsyf() {
        return bpgfXztdycsyf;
    }

    public void setBpgfXztdycsyf(Double bpgfXztdycsyf) {
        this.bpgfXztdycsyf = bpgfXztdycsyf;
    }

    public Double getBpgfGdkkf() {
        return bpgfGdkkf;
    }

    public void setBpgfGdkkf(Double bpgfGdkkf) {
        this.bpgfGdkkf = bpgfGdkkf;
    }

    public Double getBpgfCrjyynybf() {
        return bpgfCrjyynybf;
    }

    public void setBpgfCrjyynybf(Double bpgfCrjyynybf) {
        this.bpgfCrjyynybf = bpgfCrjyynybf;
    }

    public Double getBpgfGdzys() {
        return bpgfGdzys;
    }

    public void setBpgfGdzys(Double bpgfGdzys) {
        this.bpgfGdzys = bpgfGdzys;
    }

    public Double getBpgfTyzdbgfwf() {
        return bpgfTyzdbgfwf;
    }

    public void setBpgfTyzdbgfwf(Double bpgfTyzdbgfwf) {
        this.bpgfTyzdbgfwf = bpgfTyzdbgfwf;
    }

    public Double getZstdcb() {
        return zstdcb;
    }

    public void setZstdcb(Double zstdcb) {
        this.zstdcb = zstdcb;
    }

    public Double getBz() {
        return bz;
    }

    public void setBz(Double bz) {
        this.bz = bz;
    }
}
