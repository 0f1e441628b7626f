/*
 * Maps one CW_JFTZD row as a JPA entity: identifying and receipt fields, land details, six fixed
 * slots each pairing a charge name with an amount, and a total with its written form. The slots
 * are separate columns, so a record holds at most six items, and a seventh would need new fields
 * and columns. Nothing here sums the amounts or fills the written total; all values are stored as
 * set.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CW_JFTZD")
public class CwJftzd implements Serializable {

    /**
     * tzdId is the primary key with no generator and must be assigned before persisting. proid
     * below is a plain column, so several rows may share it as far as this mapping goes.
     */
    @Id
    @Column
    private String tzdId;
    @Column
    private String proid;
    @Column
    private String slBh;//收件编号
    /**
     * slDate is a java.util.Date the caller supplies, and nothing stamps it when the entity is
     * created.
     */
    @Column
    private Date slDate;//受理日期
    @Column
    private String tdsyz;//土地所有者，写清土地所有者类别，如xx村民委员会、xx集体经济组织
    @Column
    private String blsx;//报备事项
    @Column
    private String tdZl;//土地坐落
    /**
     * tdMj is a nullable Double with no unit or range check in this class.
     */
    @Column
    private Double tdMj;//土地面积

    /**
     * Each sfxmN name belongs with the jeN amount right after it. An unused slot can leave both
     * NULL, and a name with a NULL amount is not rejected.
     */
    @Column
    private String sfxm1;//计征收费项目名称
    @Column
    private Double je1;//该项收费额

    @Column
    private String sfxm2;//计征收费项目名称
    @Column
    private Double je2;//该项收费额
    @Column
    private String sfxm3;//计征收费项目名称
    @Column
    private Double je3;//该项收费额

    @Column
    private String sfxm4;//计征收费项目名称
    @Column
    private Double je4;//该项收费额
    @Column
    private String sfxm5;//计征收费项目名称
    @Column
    private Double je5;//该项收费额

    @Column
    private String sfxm6;//计征收费项目名称
    @Column
    private Double je6;//该项收费额

    /**
     * The total is independent of the slots. With je1 = 100.0 and je2 = 50.5, it stays as last set
     * (NULL for a new object) until a caller stores 150.5 itself, and hjDx is likewise not
     * generated from it.
     */
    @Column
    private Double hj;//合计
    @Column
    private String hjDx;//合计大写
    @Column
    private String bz;//备注

    public String getTzdId() {
        return tzdId;
    }

    public void setTzdId(String tzdId) {
        this.tzdId = tzdId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getSlBh() {
        return slBh;
    }

    public void setSlBh(String slBh) {
        this.slBh = slBh;
    }

    public Date getSlDate() {
        return slDate;
    }

    public void setSlDate(Date slDate) {
        this.slDate = slDate;
    }

    public String getTdsyz() {
        return tdsyz;
    }

    public void setTdsyz(String tdsyz) {
        this.tdsyz = tdsyz;
    }

    public String getBlsx() {
        return blsx;
    }

    public void setBlsx(String blsx) {
        this.blsx = blsx;
    }

    public String getTdZl() {
        return tdZl;
    }

    public void setTdZl(String tdZl) {
        this.tdZl = tdZl;
    }

    public Double getTdMj() {
        return tdMj;
    }

    public void setTdMj(Double tdMj) {
        this.tdMj = tdMj;
    }

    public String getSfxm1() {
        return sfxm1;
    }

    public void setSfxm1(String sfxm1) {
        this.sfxm1 = sfxm1;
    }

    public Double getJe1() {
        return je1;
    }

    public void setJe1(Double je1) {
        this.je1 = je1;
    }

    public String getSfxm2() {
        return sfxm2;
    }

    public void setSfxm2(String sfxm2) {
        this.sfxm2 = sfxm2;
    }

    public Double getJe2() {
        return je2;
    }

    public void setJe2(Double je2) {
        this.je2 = je2;
    }

    public String getSfxm3() {
        return sfxm3;
    }

    public void setSfxm3(String sfxm3) {
        this.sfxm3 = sfxm3;
    }

    public Double getJe3() {
        return je3;
    }

    public void setJe3(Double je3) {
        this.je3 = je3;
    }

    public String getSfxm4() {
        return sfxm4;
    }

    public void setSfxm4(String sfxm4) {
        this.sfxm4 = sfxm4;
    }

    public Double getJe4() {
        return je4;
    }

    public void setJe4(Double je4) {
        this.je4 = je4;
    }

    public String getSfxm5() {
        return sfxm5;
    }

    public void setSfxm5(String sfxm5) {
        this.sfxm5 = sfxm5;
    }

    public Double getJe5() {
        return je5;
    }

    public void setJe5(Double je5) {
        this.je5 = je5;
    }

    public String getSfxm6() {
        return sfxm6;
    }

    public void setSfxm6(String sfxm6) {
        this.sfxm6 = sfxm6;
    }

    public Double getJe6() {
        return je6;
    }

    public void setJe6(Double je6) {
        this.je6 = je6;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public Double getHj() {
        return hj;
    }

    public void setHj(Double hj) {
        this.hj = hj;
    }

    public String getHjDx() {
        return hjDx;
    }

    public void setHjDx(String hjDx) {
        this.hjDx = hjDx;
    }
}
