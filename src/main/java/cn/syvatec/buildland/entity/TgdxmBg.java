/*
 * Maps one T_GDXM_BG row keyed by bgId, holding the changed values of a project: name, transferee,
 * area, price, four crjZf dates, three more dates, notes, four change descriptions, and min/max
 * pairs with text tags for four indicators. The row holds no link to the project itself;
 * TgdxmBgRel carries that link through its own bgId. All fields are wrappers or strings, so an
 * unfilled change leaves nulls.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 出让变更: a change to a Tgdxm project, keyed by the change project id.
 */
@Entity
@Table(name = "T_GDXM_BG")
public class TgdxmBg implements Serializable {
    @Id
    @Column
    private String bgId;

    @Column
    private String xmmc;//项目名称

    @Column
    private String srr;//受让人

    /**
     * crmj is a Double while crjk is a String, so the area compares numerically but the price is
     * kept as entered text.
     */
    @Column
    private Double crmj;//出让面积

    @Column
    private String crjk;//出让价款

    /**
     * crjZf1 to crjZf4 are four separate nullable dates, not a list, so a fifth needs a new column
     * and accessors.
     */
    @Column
    private Date crjZf1;

    @Column
    private Date crjZf2;

    @Column
    private Date crjZf3;

    @Column
    private Date crjZf4;

    /**
     * jdsj, kgsj and jgsj are independent; nothing here orders them, so a jgsj earlier than kgsj
     * is accepted.
     */
    @Column
    private Date jdsj;//交地时间

    @Column
    private Date kgsj;//开工时间

    @Column
    private Date jgsj;//竣工时间

    @Column
    private String qtTdlyyq;//其他土地利用要求

    @Column
    private String bgqk;//变更情况

    /**
     * The four *Bg strings describe changes in text; the numeric bounds below are stored apart
     * from them and nothing here keeps the two in step.
     */
    @Column
    private String rjlBg;

    @Column
    private String jzMdBg;

    @Column
    private String lhlBg;

    @Column
    private String jzXgBg;

    /**
     * Each min/max pair is independent: both are nullable Doubles and no check keeps min at or
     * below max, so minRjl 3.0 with maxRjl 2.5 is stored as given.
     */
    @Column
    private Double minRjl;

    @Column
    private Double maxRjl;

    /**
     * This pair is named JzGd while its tags below are named JzXg, so code matching a bound to its
     * tag pairs minJzGd with minJzXgTag.
     */
    @Column
    private Double minJzGd;

    @Column
    private Double maxJzGd;

    @Column
    private Double minJzMd;

    @Column
    private Double maxJzMd;

    @Column
    private Double minLhl;

    @Column
    private Double maxLhl;

    /**
     * Each bound has a String tag named after the same min/max side and indicator; tag values are
     * not checked here.
     */
    @Column
    private String minRjlTag;

    @Column
    private String maxRjlTag;

    @Column
    private String minJzXgTag;

    @Column
    private String maxJzXgTag;

    @Column
    private String minJzMdTag;

    @Column
    private String maxJzMdTag;

    @Column
    private String minLhlTag;

    @Column
    private String maxLhlTag;

    /**
     * bgId is the key and no generator is declared, so it has to be set before the entity is
     * persisted.
     */
    public String getBgId() {
        return bgId;
    }

    public void setBgId(String bgId) {
        this.bgId = bgId;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getSrr() {
        return srr;
    }

    public void setSrr(String srr) {
        this.srr = srr;
    }

    public Double getCrmj() {
        return crmj;
    }

    public void setCrmj(Double crmj) {
        this.crmj = crmj;
    }

    public String getCrjk() {
        return crjk;
    }

    public void setCrjk(String crjk) {
        this.crjk = crjk;
    }

    /**
     * Returns the stored Date itself; changing it changes this entity.
     */
    public Date getCrjZf1() {
        return crjZf1;
    }

    public void setCrjZf1(Date crjZf1) {
        this.crjZf1 = crjZf1;
    }

    public Date getCrjZf2() {
        return crjZf2;
    }

    public void setCrjZf2(Date crjZf2) {
        this.crjZf2 = crjZf2;
    }

    public Date getCrjZf3() {
        return crjZf3;
    }

    public void setCrjZf3(Date crjZf3) {
        this.crjZf3 = crjZf3;
    }

    public Date getCrjZf4() {
        return crjZf4;
    }

    public void setCrjZf4(Date crjZf4) {
        this.crjZf4 = crjZf4;
    }

    public Date getJdsj() {
        return jdsj;
    }

    public void setJdsj(Date jdsj) {
        this.jdsj = jdsj;
    }

    public Date getKgsj() {
        return kgsj;
    }

    public void setKgsj(Date kgsj) {
        this.kgsj = kgsj;
    }

    public Date getJgsj() {
        return jgsj;
    }

    public void setJgsj(Date jgsj) {
        this.jgsj = jgsj;
    }

    public String getQtTdlyyq() {
        return qtTdlyyq;
    }

    public void setQtTdlyyq(String qtTdlyyq) {
        this.qtTdlyyq = qtTdlyyq;
    }

    public String getBgqk() {
        return bgqk;
    }

    public void setBgqk(String bgqk) {
        this.bgqk = bgqk;
    }

    public String getRjlBg() {
        return rjlBg;
    }

    public void setRjlBg(String rjlBg) {
        this.rjlBg = rjlBg;
    }

    public String getJzMdBg() {
        return jzMdBg;
    }

    public void setJzMdBg(String jzMdBg) {
        this.jzMdBg = jzMdBg;
    }

    public String getLhlBg() {
        return lhlBg;
    }

    public void setLhlBg(String lhlBg) {
        this.lhlBg = lhlBg;
    }

    public String getJzXgBg() {
        return jzXgBg;
    }

    public void setJzXgBg(String jzXgBg) {
        this.jzXgBg = jzXgBg;
    }

    /**
     * Returns null when no lower bound was recorded; unboxing that into a double throws
     * NullPointerException.
     */
    public Double getMinRjl() {
        return minRjl;
    }

    public void setMinRjl(Double minRjl) {
        this.minRjl = minRjl;
    }

    public Double getMaxRjl() {
        return maxRjl;
    }

    public void setMaxRjl(Double maxRjl) {
        this.maxRjl = maxRjl;
    }

    /**
     * Its tag is read through getMinJzXgTag; no tag getter carries JzGd in its name.
     */
    public Double getMinJzGd() {
        return minJzGd;
    }

    public void setMinJzGd(Double minJzGd) {
        this.minJzGd = minJzGd;
    }

    public Double getMaxJzGd() {
        return maxJzGd;
    }

    public void setMaxJzGd(Double maxJzGd) {
        this.maxJzGd = maxJzGd;
    }

    public Double getMinJzMd() {
        return minJzMd;
    }

    public void setMinJzMd(Double minJzMd) {
        this.minJzMd = minJzMd;
    }

    public Double getMaxJzMd() {
        return maxJzMd;
    }

    public void setMaxJzMd(Double maxJzMd) {
        this.maxJzMd = maxJzMd;
    }

    public Double getMinLhl() {
        return minLhl;
    }

    public void setMinLhl(Double minLhl) {
        this.minLhl = minLhl;
    }

    public Double getMaxLhl() {
        return maxLhl;
    }

    public void setMaxLhl(Double maxLhl) {
        this.maxLhl = maxLhl;
    }

    public String getMinRjlTag() {
        return minRjlTag;
    }

    public void setMinRjlTag(String minRjlTag) {
        this.minRjlTag = minRjlTag;
    }

    public String getMaxRjlTag() {
        return maxRjlTag;
    }

    public void setMaxRjlTag(String maxRjlTag) {
        this.maxRjlTag = maxRjlTag;
    }

    /**
     * Tag for the bound held in minJzGd.
     */
    public String getMinJzXgTag() {
        return minJzXgTag;
    }

    public void setMinJzXgTag(String minJzXgTag) {
        this.minJzXgTag = minJzXgTag;
    }

    public String getMaxJzXgTag() {
        return maxJzXgTag;
    }

    public void setMaxJzXgTag(String maxJzXgTag) {
        this.maxJzXgTag = maxJzXgTag;
    }

    public String getMinJzMdTag() {
        return minJzMdTag;
    }

    public void setMinJzMdTag(String minJzMdTag) {
        this.minJzMdTag = minJzMdTag;
    }

    public String getMaxJzMdTag() {
        return maxJzMdTag;
    }

    public void setMaxJzMdTag(String maxJzMdTag) {
        this.maxJzMdTag = maxJzMdTag;
    }

    public String getMinLhlTag() {
        return minLhlTag;
    }

    public void setMinLhlTag(String minLhlTag) {
        this.minLhlTag = minLhlTag;
    }

    public String getMaxLhlTag() {
        return maxLhlTag;
    }

    public void setMaxLhlTag(String maxLhlTag) {
        this.maxLhlTag = maxLhlTag;
    }
}
