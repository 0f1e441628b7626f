package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @description ZFJC_XFFC 表实体
 */
@Entity
@Table(name = "ZFJC_XFFC")
public class ZfjcXffc implements Serializable {
    /**
     * proid is the primary key here, so this table holds at most one row per project; saving a
     * second row for the same proid replaces or conflicts with the first.
     */
    @Id
    @Column
    private String proid;
    /**
     * 申请人
     */
    @Column
    private String sqr;
    /**
     * 性别
     */
    @Column
    private String sex;

    /**
     * dbrs is a Double, so it may be null when unset and may hold a fractional value.
     */
    @Column
    private Double dbrs;

    /**
     * ycljg and sqsx are free text with no length or value rule in the mapping.
     */
    @Column
    private String ycljg;
    /**
     * 申请事项
     */
    @Column
    private String sqsx;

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
     * Setter method for property sqr
     *
     * @param sqr value to be assigned to property sqr
     */
    public void setSqr(String sqr) {
        this.sqr = sqr;
    }

    /**
     * Read property sqr
     *
     * @return property value of sqr
     */
    public String getSqr() {
        return sqr;
    }

    /**
     * Setter method for property sex
     *
     * @param sex value to be assigned to property sex
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Read property sex
     *
     * @return property value of sex
     */
    public String getSex() {
        return sex;
    }

    /**
     * Setter method for property dbrs
     *
     * @param dbrs value to be assigned to property dbrs
     */
    public void setDbrs(Double dbrs) {
        this.dbrs = dbrs;
    }

    /**
     * Read property dbrs
     *
     * @return property value of dbrs
     */
    public Double getDbrs() {
        return dbrs;
    }

    /**
     * Setter method for property ycljg
     *
     * @param ycljg value to be assigned to property ycljg
     */
    public void setYcljg(String ycljg) {
        this.ycljg = ycljg;
    }

    /**
     * Read property ycljg
     *
     * @return property value of ycljg
     */
    public String getYcljg() {
        return ycljg;
    }

    /**
     * Setter method for property sqsx
     *
     * @param sqsx value to be assigned to property sqsx
     */
    public void setSqsx(String sqsx) {
        this.sqsx = sqsx;
    }

    /**
     * Read property sqsx
     *
     * @return property value of sqsx
     */
    public String getSqsx() {
        return sqsx;
    }
}
