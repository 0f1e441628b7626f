/*
 * Maps one row of table GY_GDXM to a JPA entity keyed by gyId, holding site text, several area
 * figures, planning bounds with matching tag strings, dates, approval text and a set of Tx
 * strings. @Id on a field makes the provider use field access, so it reads and writes the fields
 * directly and the plain accessors carry no logic it would run. The class maps no relationships;
 * proid and gdGuid are ordinary String columns.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A land supply contract (供地项目): its site, area, use, planning limits, approval and reminder
 * flags.
 */
@Entity
@Table(name = "GY_GDXM")
public class GyGdxm implements Serializable {

    /**
     * gyId has no generator, so callers assign it before persist; as the primary key it cannot
     * repeat.
     */
    @Id
    @Column
    private String gyId;

    /**
     * proid and gdGuid are plain columns, not associations, so no linked record is loaded or
     * checked.
     */
    @Column
    private String proid;

    @Column
    private String gdGuid;

    /**
     * xzqDm and kfqDm are stored independently with no check between them.
     */
    @Column
    private String xzqDm;

    @Column
    private String kfqDm;

    @Column
    private String bh;

    @Column
    private String dzBaBh;

    @Column
    private String xmMc;

    @Column
    private String landUser;

    @Column
    private String tzztXz;

    @Column
    private String hyFl;

    @Column
    private String qsXz;

    @Column
    private String qySsLx;

    @Column
    private String zdBh;

    @Column
    private String tdZl;

    /**
     * gdZmj, gyMj, pcMj and xzMj are independent Doubles; nothing here checks any relation among
     * them, so values such as 5.0 and 8.0 are kept as given in either order.
     */
    @Column
    private Double gdZmj;

    @Column
    private String gyFs;

    @Column
    private Double gyMj;

    @Column
    private Double pcMj;

    @Column
    private Double xzMj;

    /**
     * The cl areas are Doubles set one by one; the class never sums clXzcrMj, clGbxzcrMj and
     * clQtMj into clMj, so if clMj is kept as their total, callers changing a part must update it
     * themselves.
     */
    @Column
    private Double clMj;

    @Column
    private Double clXzcrMj;

    @Column
    private Double clGbxzcrMj;

    @Column
    private Double clQtMj;

    @Column
    private Double clXzMj;

    /**
     * clType is a Boolean object with three states; if (getClType()) throws NullPointerException
     * when the column is null, while Boolean.TRUE.equals(getClType()) treats null as false.
     */
    @Column
    private Boolean clType;

    @Column
    private String clXq;

    /**
     * helpreq and civicArea are nullable Doubles stored as given with no range check, so negative
     * values are accepted.
     */
    @Column
    private Double helpreq;

    @Column
    private Double civicArea;

    /**
     * tdYt and crNx are text, so arithmetic on crNx needs parsing first; Integer.parseInt("50")
     * works, but any non-digit character makes it throw NumberFormatException.
     */
    @Column
    private String tdYt;

    @Column
    private String crNx;

    @Column
    private Date jdSj;

    /**
     * cjPrice and je are separate Doubles; je is not computed here from cjPrice and any area, so
     * changing one leaves the other as it was.
     */
    @Column
    private Double cjPrice;

    @Column
    private Double je;

    /**
     * Each min/max pair (JzMd, Rjl, Lhl, JzGd) is two independent nullable Doubles; nothing here
     * keeps min at or below max, so a pair stored as 2.0 and 1.5 is kept unchanged.
     */
    @Column
    private Double minJzMd;

    @Column
    private Double maxJzMd;

    @Column
    private Double minRjl;

    @Column
    private Double maxRjl;

    @Column
    private Double minLhl;

    @Column
    private Double maxLhl;

    @Column
    private Double minJzGd;

    @Column
    private Double maxJzGd;

    /**
     * Each bound also has a String tag column set on its own; the tags use JzXg where the numeric
     * fields use JzGd, so code pairing a tag with its value by name must map minJzXgTag to minJzGd
     * and maxJzXgTag to maxJzGd.
     */
    @Column
    private String minJzMdTag;

    @Column
    private String maxJzMdTag;

    @Column
    private String minRjlTag;

    @Column
    private String maxRjlTag;

    @Column
    private String minLhlTag;

    @Column
    private String maxLhlTag;

    @Column
    private String minJzXgTag;

    @Column
    private String maxJzXgTag;

    @Column
    private String qtTdYq;

    /**
     * dgSj, jgSj, qdRq and the other Date fields are independent, with no order among them
     * checked; getters return the stored Date itself, so changing a returned Date changes the
     * entity.
     */
    @Column
    private Date dgSj;

    @Column
    private Date jgSj;

    @Column
    private Date qdRq;

    /**
     * pzJg, pzWh and pzRq are stored separately and may be partly filled; the class does not
     * require all three together.
     */
    @Column
    private String pzJg;

    @Column
    private String pzWh;

    @Column
    private Date pzRq;

    @Column
    private Date bchtQdrq;

    /**
     * createDate is an ordinary column with no default or lifecycle callback here, so it stays
     * null unless the caller sets it before persist.
     */
    @Column
    private Date createDate;

    /**
     * providerType and remiseType accept any string; no enum or value list is attached to them in
     * this mapping.
     */
    @Column
    private String providerType;

    @Column
    private String remiseType;

    /**
     * isYhGy and isCreatePzs are Integers, not Boolean like sfGdqx and clType, so checks must
     * compare numbers with equals or intValue, since == on two Integer objects compares references
     * and only holds reliably for values from -128 to 127.
     */
    @Column
    private Integer isYhGy;

    @Column
    private Integer isCreatePzs;

    /**
     * sfGdqx is a Boolean object with three states; unboxing null in a condition throws
     * NullPointerException.
     */
    @Column
    private Boolean sfGdqx;

    /**
     * temp is an ordinary persisted column like the rest, not a transient field, so whatever is
     * set in it is saved.
     */
    @Column
    private String temp;

    /**
     * sfxz is a String, unlike the Boolean sfGdqx, so its values are compared as text with equals
     * rather than used as a condition.
     */
    @Column
    private String sfxz;

    /**
     * The Tx strings are independent columns; setting one never clears or sets another, and the
     * class gives none of them a fixed set of values.
     */
    @Column
    private String xztdTx;

    @Column
    private String kgTx;

    @Column
    private String jgTx;

    /**
     * crjjnCjtxQh is text, so matching it against a numeric value needs a conversion:
     * "3".equals(Integer.valueOf(3)) is false.
     */
    @Column
    private String crjjnCjtx;

    @Column
    private String crjjnCjtxQh;

    /**
     * crjjnTx1 to crjjnTx4 are four fixed columns, so a fifth value needs a new field and column
     * rather than a list entry.
     */
    @Column
    private String crjjnTx1;

    @Column
    private String crjjnTx2;

    @Column
    private String crjjnTx3;

    @Column
    private String crjjnTx4;

    /**
     * Accessors only copy values; since the provider uses the fields directly, checks added here
     * affect callers but not loads from the table.
     */
    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getGdGuid() {
        return gdGuid;
    }

    public void setGdGuid(String gdGuid) {
        this.gdGuid = gdGuid;
    }

    public String getXzqDm() {
        return xzqDm;
    }

    public void setXzqDm(String xzqDm) {
        this.xzqDm = xzqDm;
    }

    public String getKfqDm() {
        return kfqDm;
    }

    public void setKfqDm(String kfqDm) {
        this.kfqDm = kfqDm;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getDzBaBh() {
        return dzBaBh;
    }

    public void setDzBaBh(String dzBaBh) {
        this.dzBaBh = dzBaBh;
    }

    public String getXmMc() {
        return xmMc;
    }

    public void setXmMc(String xmMc) {
        this.xmMc = xmMc;
    }

    public String getLandUser() {
        return landUser;
    }

    public void setLandUser(String landUser) {
        this.landUser = landUser;
    }

    public String getTzztXz() {
        return tzztXz;
    }

    public void setTzztXz(String tzztXz) {
        this.tzztXz = tzztXz;
    }

    public String getHyFl() {
        return hyFl;
    }

    public void setHyFl(String hyFl) {
        this.hyFl = hyFl;
    }

    public String getQsXz() {
        return qsXz;
    }

    public void setQsXz(String qsXz) {
        this.qsXz = qsXz;
    }

    public String getQySsLx() {
        return qySsLx;
    }

    public void setQySsLx(String qySsLx) {
        this.qySsLx = qySsLx;
    }

    public String getZdBh() {
        return zdBh;
    }

    public void setZdBh(String zdBh) {
        this.zdBh = zdBh;
    }

    public String getTdZl() {
        return tdZl;
    }

    public void setTdZl(String tdZl) {
        this.tdZl = tdZl;
    }

    public Double getGdZmj() {
        return gdZmj;
    }

    public void setGdZmj(Double gdZmj) {
        this.gdZmj = gdZmj;
    }

    public String getGyFs() {
        return gyFs;
    }

    public void setGyFs(String gyFs) {
        this.gyFs = gyFs;
    }

    public Double getGyMj() {
        return gyMj;
    }

    public void setGyMj(Double gyMj) {
        this.gyMj = gyMj;
    }

    public Double getPcMj() {
        return pcMj;
    }

    public void setPcMj(Double pcMj) {
        this.pcMj = pcMj;
    }

    public Double getXzMj() {
        return xzMj;
    }

    public void setXzMj(Double xzMj) {
        this.xzMj = xzMj;
    }

    public Double getClMj() {
        return clMj;
    }

    public void setClMj(Double clMj) {
        this.clMj = clMj;
    }

    public Double getClXzcrMj() {
        return clXzcrMj;
    }

    public void setClXzcrMj(Double clXzcrMj) {
        this.clXzcrMj = clXzcrMj;
    }

    public Double getClGbxzcrMj() {
        return clGbxzcrMj;
    }

    public void setClGbxzcrMj(Double clGbxzcrMj) {
        this.clGbxzcrMj = clGbxzcrMj;
    }

    public Double getClQtMj() {
        return clQtMj;
    }

    public void setClQtMj(Double clQtMj) {
        this.clQtMj = clQtMj;
    }

    public Double getClXzMj() {
        return clXzMj;
    }

    public void setClXzMj(Double clXzMj) {
        this.clXzMj = clXzMj;
    }

    public Boolean getClType() {
        return clType;
    }

    public void setClType(Boolean clType) {
        this.clType = clType;
    }

    public String getClXq() {
        return clXq;
    }

    public void setClXq(String clXq) {
        this.clXq = clXq;
    }

    public Double getHelpreq() {
        return helpreq;
    }

    public void setHelpreq(Double helpreq) {
        this.helpreq = helpreq;
    }

    public Double getCivicArea() {
        return civicArea;
    }

    public void setCivicArea(Double civicArea) {
        this.civicArea = civicArea;
    }

    public String getTdYt() {
        return tdYt;
    }

    public void setTdYt(String tdYt) {
        this.tdYt = tdYt;
    }

    public String getCrNx() {
        return crNx;
    }

    public void setCrNx(String crNx) {
        this.crNx = crNx;
    }

    public Date getJdSj() {
        return jdSj;
    }

    public void setJdSj(Date jdSj) {
        this.jdSj = jdSj;
    }

    public Double getCjPrice() {
        return cjPrice;
    }

    public void setCjPrice(Double cjPrice) {
        this.cjPrice = cjPrice;
    }

    public Double getJe() {
        return je;
    }

    public void setJe(Double je) {
        this.je = je;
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

    public String getQtTdYq() {
        return qtTdYq;
    }

    public void setQtTdYq(String qtTdYq) {
        this.qtTdYq = qtTdYq;
    }

    public Date getDgSj() {
        return dgSj;
    }

    public void setDgSj(Date dgSj) {
        this.dgSj = dgSj;
    }

    public Date getJgSj() {
        return jgSj;
    }

    public void setJgSj(Date jgSj) {
        this.jgSj = jgSj;
    }

    public Date getQdRq() {
        return qdRq;
    }

    public void setQdRq(Date qdRq) {
        this.qdRq = qdRq;
    }

    public String getPzJg() {
        return pzJg;
    }

    public void setPzJg(String pzJg) {
        this.pzJg = pzJg;
    }

    public String getPzWh() {
        return pzWh;
    }

    public void setPzWh(String pzWh) {
        this.pzWh = pzWh;
    }

    public Date getPzRq() {
        return pzRq;
    }

    public void setPzRq(Date pzRq) {
        this.pzRq = pzRq;
    }

    public Date getBchtQdrq() {
        return bchtQdrq;
    }

    public void setBchtQdrq(Date bchtQdrq) {
        this.bchtQdrq = bchtQdrq;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getProviderType() {
        return providerType;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    public String getRemiseType() {
        return remiseType;
    }

    public void setRemiseType(String remiseType) {
        this.remiseType = remiseType;
    }

    public Integer getIsYhGy() {
        return isYhGy;
    }

    public void setIsYhGy(Integer isYhGy) {
        this.isYhGy = isYhGy;
    }

    public Integer getIsCreatePzs() {
        return isCreatePzs;
    }

    public void setIsCreatePzs(Integer isCreatePzs) {
        this.isCreatePzs = isCreatePzs;
    }

    public Boolean getSfGdqx() {
        return sfGdqx;
    }

    public void setSfGdqx(Boolean sfGdqx) {
        this.sfGdqx = sfGdqx;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getSfxz() {
        return sfxz;
    }

    public void setSfxz(String sfxz) {
        this.sfxz = sfxz;
    }

    public String getXztdTx() {
        return xztdTx;
    }

    public void setXztdTx(String xztdTx) {
        this.xztdTx = xztdTx;
    }

    public String getKgTx() {
        return kgTx;
    }

    public void setKgTx(String kgTx) {
        this.kgTx = kgTx;
    }

    public String getJgTx() {
        return jgTx;
    }

    public void setJgTx(String jgTx) {
        this.jgTx = jgTx;
    }

    public String getCrjjnCjtx() {
        return crjjnCjtx;
    }

    public void setCrjjnCjtx(String crjjnCjtx) {
        this.crjjnCjtx = crjjnCjtx;
    }

    public String getCrjjnCjtxQh() {
        return crjjnCjtxQh;
    }

    public void setCrjjnCjtxQh(String crjjnCjtxQh) {
        this.crjjnCjtxQh = crjjnCjtxQh;
    }

    public String getCrjjnTx1() {
        return crjjnTx1;
    }

    public void setCrjjnTx1(String crjjnTx1) {
        this.crjjnTx1 = crjjnTx1;
    }

    public String getCrjjnTx2() {
        return crjjnTx2;
    }

    public void setCrjjnTx2(String crjjnTx2) {
        this.crjjnTx2 = crjjnTx2;
    }

    public String getCrjjnTx3() {
        return crjjnTx3;
    }

    public void setCrjjnTx3(String crjjnTx3) {
        this.crjjnTx3 = crjjnTx3;
    }

    public String getCrjjnTx4() {
        return crjjnTx4;
    }

    public void setCrjjnTx4(String crjjnTx4) {
        this.crjjnTx4 = crjjnTx4;
    }
}
