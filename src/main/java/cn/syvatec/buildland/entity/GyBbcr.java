/*
 * Maps one row of table GY_BBCR to a JPA entity keyed by bbcrId, with columns grouped by the
 * prefixes dk, yddw, xmpz, ghpz, ydpz and crhtyd. Because @Id sits on a field, the provider reads
 * and writes the fields directly and does not go through the getters and setters. Every field is a
 * reference type (String, Double, Boolean or Date), so any column can come back null.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 补办出让 (supplementary transfer) record of a plot, keyed by the project id.
 */
@Entity
@Table(name = "GY_BBCR")
public class GyBbcr implements Serializable {
    /**
     * bbcrId has no generator, so the caller assigns it before persist; as the primary key it must
     * be unique within GY_BBCR.
     */
    @Id
    @Column
    private String bbcrId;

    @Column
    private String xzqdm;

    @Column
    private String dkDjh;//地块登记号

    @Column
    private String dkDkbh;//地块编号

    @Column
    private String dkGxqy;//所属区域

    @Column
    private String dkBppc;//报批批次

    @Column
    private String dkZxj;

    /**
     * dkMj and dkQzxz are independent Doubles; nothing here checks how they relate, and writing
     * double a = getDkMj(); throws NullPointerException when the column is empty.
     */
    @Column
    private Double dkMj;//地块面积

    @Column
    private Double dkQzxz;//其中新增建设用地

    @Column
    private String dkWz;//地块位置

    @Column
    private String yddwMc;//用地单位

    @Column
    private String yddwDwxz;//单位性质

    @Column
    private String yddwLxr;

    @Column
    private String yddwLxdh;

    /**
     * xmpzXmmc and xmpzJsgm are free text stored exactly as set; this class applies no length
     * check, so any limit comes from the table definition.
     */
    @Column
    private String xmpzXmmc;//项目名称

    @Column
    private String xmpzJsgm;//建设规模

    @Column
    private String xmpzJwpf;

    /**
     * Being a Double, sums built from this value follow binary floating point: 0.1 + 0.2 yields
     * 0.30000000000000004, so such totals need rounding before display or equality checks.
     */
    @Column
    private Double xmpzZtze;//总投资额

    /**
     * The four xmpzSf flags are Boolean objects with three states: true, false, or null when the
     * column is empty. if (getXmpzSfZfrz()) throws NullPointerException on null, while
     * Boolean.TRUE.equals(getXmpzSfZfrz()) treats null as false.
     */
    @Column
    private Boolean xmpzSfZfrz;

    @Column
    private Boolean xmpzSfQygz;

    @Column
    private Boolean xmpzSfZccz;

    @Column
    private Boolean xmpzSfGdqx;

    @Column
    private String ghpzWj;//规划批准文件

    @Column
    private String ghpzQtghtj;

    @Column
    private Double ghpzZjzmj;//总建筑面积

    /**
     * ghpzJzmd, ghpzRjl and ghpzLdl are String columns, unlike the Double areas beside them, so
     * they keep the exact text set and need parsing before any numeric comparison.
     */
    @Column
    private String ghpzJzmd;

    @Column
    private String ghpzRjl;

    @Column
    private String ghpzLdl;

    @Column
    private Double ghpzZzjzmj;

    @Column
    private String ghpzBl90;

    /**
     * The ydpz text fields are not tied to any fixed set of values; ydpzGdfs, ydpzGdtj and
     * ydpzCrfs each accept any string.
     */
    @Column
    private String ydpzGdfs;//供地方式

    @Column
    private String ydpzGdtj;//供地途径

    @Column
    private String ydpzPzjg;//批准机关

    @Column
    private String ydpzPzwh;//批准文号

    /**
     * ydpzDate and ydpzSynxz are Date objects returned as the same instance that is stored, so
     * mutating a returned value changes the entity itself.
     */
    @Column
    private Date ydpzDate;//批准日期

    @Column
    private String ydpzCrfs;//出让方式

    /**
     * ydpzSynx is a String, so it cannot be combined with ydpzSynxz in arithmetic until it is
     * parsed to a number.
     */
    @Column
    private String ydpzSynx;//使用年限

    @Column
    private Date ydpzSynxz;//使用年限起始

    @Column
    private String ydpzYjdl;

    @Column
    private String ydpzEjdl;//二级用途

    @Column
    private Double ydpzZdj;

    /**
     * ydpzPzsWh is a column separate from ydpzPzwh; setting one does not change the other.
     */
    @Column
    private String ydpzPzsWh;//批准书文号

    /**
     * Each Begin/End pair (Pzs, Jsq, Zlqx) is two independent columns; nothing here checks that
     * the begin date comes before the end date or that both are set together.
     */
    @Column
    private Date ydpzPzsBeginDate;

    @Column
    private Date ydpzPzsEndDate;

    @Column
    private Date ydpzJsqBeginDate;

    @Column
    private Date ydpzJsqEndDate;

    /**
     * ydpzNzj and ydpzNzjbz are both stored; the class does not compute one from the other or from
     * any area, so updating one leaves the other unchanged.
     */
    @Column
    private Double ydpzNzj;//年租金

    @Column
    private Double ydpzNzjbz;//年租金标准

    @Column
    private Date ydpzZlqxBeginDate;//租赁期限

    @Column
    private Date ydpzZlqxEndDate;

    /**
     * The crhtyd dates are independent columns; setting one never fills another, and each may stay
     * null.
     */
    @Column
    private Date crhtydYdjdDate;

    @Column
    private Date crhtydSjjdDate;

    /**
     * crhtydDgqx is text while the neighbouring crhtyd values are Date, so it cannot be compared
     * with them without parsing.
     */
    @Column
    private String crhtydDgqx;

    @Column
    private Date crhtydSjdgDate;

    @Column
    private Date crhtydJgDate;

    @Column
    private Date crhtydYzDate;

    /**
     * crhtydHtje and crhtydYfhtk are separate Doubles; any difference between them, such as 1000.0
     * - 400.0 = 600.0, is computed by callers, and a null in either makes unboxed subtraction
     * throw NullPointerException.
     */
    @Column
    private Double crhtydHtje;

    @Column
    private Double crhtydYfhtk;

    @Column
    private String bz;

    /**
     * tdytDm and tdytMc are two separate columns; setting one does not look up or update the
     * other, so callers keep them in step.
     */
    @Column
    private String tdytDm;

    @Column
    private String tdytMc;

    /**
     * Accessors are plain pass-throughs; with field access the provider does not call them when
     * loading or flushing, so logic added here will not run for values read from the table.
     */
    public String getBbcrId() {
        return bbcrId;
    }

    public void setBbcrId(String bbcrId) {
        this.bbcrId = bbcrId;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getDkDjh() {
        return dkDjh;
    }

    public void setDkDjh(String dkDjh) {
        this.dkDjh = dkDjh;
    }

    public String getDkDkbh() {
        return dkDkbh;
    }

    public void setDkDkbh(String dkDkbh) {
        this.dkDkbh = dkDkbh;
    }

    public String getDkGxqy() {
        return dkGxqy;
    }

    public void setDkGxqy(String dkGxqy) {
        this.dkGxqy = dkGxqy;
    }

    public String getDkBppc() {
        return dkBppc;
    }

    public void setDkBppc(String dkBppc) {
        this.dkBppc = dkBppc;
    }

    public String getDkZxj() {
        return dkZxj;
    }

    public void setDkZxj(String dkZxj) {
        this.dkZxj = dkZxj;
    }

    public Double getDkMj() {
        return dkMj;
    }

    public void setDkMj(Double dkMj) {
        this.dkMj = dkMj;
    }

    public Double getDkQzxz() {
        return dkQzxz;
    }

    public void setDkQzxz(Double dkQzxz) {
        this.dkQzxz = dkQzxz;
    }

    public String getDkWz() {
        return dkWz;
    }

    public void setDkWz(String dkWz) {
        this.dkWz = dkWz;
    }

    public String getYddwMc() {
        return yddwMc;
    }

    public void setYddwMc(String yddwMc) {
        this.yddwMc = yddwMc;
    }

    public String getYddwDwxz() {
        return yddwDwxz;
    }

    public void setYddwDwxz(String yddwDwxz) {
        this.yddwDwxz = yddwDwxz;
    }

    public String getYddwLxr() {
        return yddwLxr;
    }

    public void setYddwLxr(String yddwLxr) {
        this.yddwLxr = yddwLxr;
    }

    public String getYddwLxdh() {
        return yddwLxdh;
    }

    public void setYddwLxdh(String yddwLxdh) {
        this.yddwLxdh = yddwLxdh;
    }

    public String getXmpzXmmc() {
        return xmpzXmmc;
    }

    public void setXmpzXmmc(String xmpzXmmc) {
        this.xmpzXmmc = xmpzXmmc;
    }

    public String getXmpzJsgm() {
        return xmpzJsgm;
    }

    public void setXmpzJsgm(String xmpzJsgm) {
        this.xmpzJsgm = xmpzJsgm;
    }

    public String getXmpzJwpf() {
        return xmpzJwpf;
    }

    public void setXmpzJwpf(String xmpzJwpf) {
        this.xmpzJwpf = xmpzJwpf;
    }

    public Double getXmpzZtze() {
        return xmpzZtze;
    }

    public void setXmpzZtze(Double xmpzZtze) {
        this.xmpzZtze = xmpzZtze;
    }

    public Boolean getXmpzSfZfrz() {
        return xmpzSfZfrz;
    }

    public void setXmpzSfZfrz(Boolean xmpzSfZfrz) {
        this.xmpzSfZfrz = xmpzSfZfrz;
    }

    public Boolean getXmpzSfQygz() {
        return xmpzSfQygz;
    }

    public void setXmpzSfQygz(Boolean xmpzSfQygz) {
        this.xmpzSfQygz = xmpzSfQygz;
    }

    public Boolean getXmpzSfZccz() {
        return xmpzSfZccz;
    }

    public void setXmpzSfZccz(Boolean xmpzSfZccz) {
        this.xmpzSfZccz = xmpzSfZccz;
    }

    public Boolean getXmpzSfGdqx() {
        return xmpzSfGdqx;
    }

    public void setXmpzSfGdqx(Boolean xmpzSfGdqx) {
        this.xmpzSfGdqx = xmpzSfGdqx;
    }

    public String getGhpzWj() {
        return ghpzWj;
    }

    public void setGhpzWj(String ghpzWj) {
        this.ghpzWj = ghpzWj;
    }

    public String getGhpzQtghtj() {
        return ghpzQtghtj;
    }

    public void setGhpzQtghtj(String ghpzQtghtj) {
        this.ghpzQtghtj = ghpzQtghtj;
    }

    public Double getGhpzZjzmj() {
        return ghpzZjzmj;
    }

    public void setGhpzZjzmj(Double ghpzZjzmj) {
        this.ghpzZjzmj = ghpzZjzmj;
    }

    public String getGhpzJzmd() {
        return ghpzJzmd;
    }

    public void setGhpzJzmd(String ghpzJzmd) {
        this.ghpzJzmd = ghpzJzmd;
    }

    public String getGhpzRjl() {
        return ghpzRjl;
    }

    public void setGhpzRjl(String ghpzRjl) {
        this.ghpzRjl = ghpzRjl;
    }

    public String getGhpzLdl() {
        return ghpzLdl;
    }

    public void setGhpzLdl(String ghpzLdl) {
        this.ghpzLdl = ghpzLdl;
    }

    public Double getGhpzZzjzmj() {
        return ghpzZzjzmj;
    }

    public void setGhpzZzjzmj(Double ghpzZzjzmj) {
        this.ghpzZzjzmj = ghpzZzjzmj;
    }

    public String getGhpzBl90() {
        return ghpzBl90;
    }

    public void setGhpzBl90(String ghpzBl90) {
        this.ghpzBl90 = ghpzBl90;
    }

    public String getYdpzGdfs() {
        return ydpzGdfs;
    }

    public void setYdpzGdfs(String ydpzGdfs) {
        this.ydpzGdfs = ydpzGdfs;
    }

    public String getYdpzGdtj() {
        return ydpzGdtj;
    }

    public void setYdpzGdtj(String ydpzGdtj) {
        this.ydpzGdtj = ydpzGdtj;
    }

    public String getYdpzPzjg() {
        return ydpzPzjg;
    }

    public void setYdpzPzjg(String ydpzPzjg) {
        this.ydpzPzjg = ydpzPzjg;
    }

    public String getYdpzPzwh() {
        return ydpzPzwh;
    }

    public void setYdpzPzwh(String ydpzPzwh) {
        this.ydpzPzwh = ydpzPzwh;
    }

    public Date getYdpzDate() {
        return ydpzDate;
    }

    public void setYdpzDate(Date ydpzDate) {
        this.ydpzDate = ydpzDate;
    }

    public String getYdpzCrfs() {
        return ydpzCrfs;
    }

    public void setYdpzCrfs(String ydpzCrfs) {
        this.ydpzCrfs = ydpzCrfs;
    }

    public String getYdpzSynx() {
        return ydpzSynx;
    }

    public void setYdpzSynx(String ydpzSynx) {
        this.ydpzSynx = ydpzSynx;
    }

    public Date getYdpzSynxz() {
        return ydpzSynxz;
    }

    public void setYdpzSynxz(Date ydpzSynxz) {
        this.ydpzSynxz = ydpzSynxz;
    }

    public String getYdpzYjdl() {
        return ydpzYjdl;
    }

    public void setYdpzYjdl(String ydpzYjdl) {
        this.ydpzYjdl = ydpzYjdl;
    }

    public String getYdpzEjdl() {
        return ydpzEjdl;
    }

    public void setYdpzEjdl(String ydpzEjdl) {
        this.ydpzEjdl = ydpzEjdl;
    }

    public Double getYdpzZdj() {
        return ydpzZdj;
    }

    public void setYdpzZdj(Double ydpzZdj) {
        this.ydpzZdj = ydpzZdj;
    }

    public String getYdpzPzsWh() {
        return ydpzPzsWh;
    }

    public void setYdpzPzsWh(String ydpzPzsWh) {
        this.ydpzPzsWh = ydpzPzsWh;
    }

    public Date getYdpzPzsBeginDate() {
        return ydpzPzsBeginDate;
    }

    public void setYdpzPzsBeginDate(Date ydpzPzsBeginDate) {
        this.ydpzPzsBeginDate = ydpzPzsBeginDate;
    }

    public Date getYdpzPzsEndDate() {
        return ydpzPzsEndDate;
    }

    public void setYdpzPzsEndDate(Date ydpzPzsEndDate) {
        this.ydpzPzsEndDate = ydpzPzsEndDate;
    }

    public Date getYdpzJsqBeginDate() {
        return ydpzJsqBeginDate;
    }

    public void setYdpzJsqBeginDate(Date ydpzJsqBeginDate) {
        this.ydpzJsqBeginDate = ydpzJsqBeginDate;
    }

    public Date getYdpzJsqEndDate() {
        return ydpzJsqEndDate;
    }

    public void setYdpzJsqEndDate(Date ydpzJsqEndDate) {
        this.ydpzJsqEndDate = ydpzJsqEndDate;
    }

    public Double getYdpzNzj() {
        return ydpzNzj;
    }

    public void setYdpzNzj(Double ydpzNzj) {
        this.ydpzNzj = ydpzNzj;
    }

    public Double getYdpzNzjbz() {
        return ydpzNzjbz;
    }

    public void setYdpzNzjbz(Double ydpzNzjbz) {
        this.ydpzNzjbz = ydpzNzjbz;
    }

    public Date getYdpzZlqxBeginDate() {
        return ydpzZlqxBeginDate;
    }

    public void setYdpzZlqxBeginDate(Date ydpzZlqxBeginDate) {
        this.ydpzZlqxBeginDate = ydpzZlqxBeginDate;
    }

    public Date getYdpzZlqxEndDate() {
        return ydpzZlqxEndDate;
    }

    public void setYdpzZlqxEndDate(Date ydpzZlqxEndDate) {
        this.ydpzZlqxEndDate = ydpzZlqxEndDate;
    }

    public Date getCrhtydYdjdDate() {
        return crhtydYdjdDate;
    }

    public void setCrhtydYdjdDate(Date crhtydYdjdDate) {
        this.crhtydYdjdDate = crhtydYdjdDate;
    }

    public Date getCrhtydSjjdDate() {
        return crhtydSjjdDate;
    }

    public void setCrhtydSjjdDate(Date crhtydSjjdDate) {
        this.crhtydSjjdDate = crhtydSjjdDate;
    }

    public String getCrhtydDgqx() {
        return crhtydDgqx;
    }

    public void setCrhtydDgqx(String crhtydDgqx) {
        this.crhtydDgqx = crhtydDgqx;
    }

    public Date getCrhtydSjdgDate() {
        return crhtydSjdgDate;
    }

    public void setCrhtydSjdgDate(Date crhtydSjdgDate) {
        this.crhtydSjdgDate = crhtydSjdgDate;
    }

    public Date getCrhtydJgDate() {
        return crhtydJgDate;
    }

    public void setCrhtydJgDate(Date crhtydJgDate) {
        this.crhtydJgDate = crhtydJgDate;
    }

    public Date getCrhtydYzDate() {
        return crhtydYzDate;
    }

    public void setCrhtydYzDate(Date crhtydYzDate) {
        this.crhtydYzDate = crhtydYzDate;
    }

    public Double getCrhtydHtje() {
        return crhtydHtje;
    }

    public void setCrhtydHtje(Double crhtydHtje) {
        this.crhtydHtje = crhtydHtje;
    }

    public Double getCrhtydYfhtk() {
        return crhtydYfhtk;
    }

    public void setCrhtydYfhtk(Double crhtydYfhtk) {
        this.crhtydYfhtk = crhtydYfhtk;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getTdytDm() {
        return tdytDm;
    }

    public void setTdytDm(String tdytDm) {
        this.tdytDm = tdytDm;
    }

    public String getTdytMc() {
        return tdytMc;
    }

    public void setTdytMc(String tdytMc) {
        this.tdytMc = tdytMc;
    }
}
