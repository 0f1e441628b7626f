/*
 * A JPA entity for one area figure, identified by proid, ghType and anaDlbm and keyed by the
 * string anaTdlyghId. None of these fields is mapped as a relation, so reading all rows of a
 * project or plan type is done by a query.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 土地利用规划分析结果（ANA_TDLYGH）：项目在各规划类型下按地类编码统计的面积（平方米）。
 */
@Entity
@Table(name = "ANA_TDLYGH")
public class AnaTdlygh implements Serializable {
    /**
     * No generator is declared, so the caller must set the id before BaseDao.save.
     */
    @Id
    @Column
    private String anaTdlyghId;
    @Column
    private String proid;
    @Column
    private String ghType;
    @Column
    private String anaDlbm;
    /**
     * This is a boxed Double, so a missing area stays null instead of reading as 0.0, and summing
     * code has to skip or default nulls.
     */
    @Column
    private Double anaArea;

    public String getAnaTdlyghId() {
        return anaTdlyghId;
    }

    public void setAnaTdlyghId(String anaTdlyghId) {
        this.anaTdlyghId = anaTdlyghId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getGhType() {
        return ghType;
    }

    public void setGhType(String ghType) {
        this.ghType = ghType;
    }

    public String getAnaDlbm() {
        return anaDlbm;
    }

    public void setAnaDlbm(String anaDlbm) {
        this.anaDlbm = anaDlbm;
    }

    public Double getAnaArea() {
        return anaArea;
    }

    public void setAnaArea(Double anaArea) {
        this.anaArea = anaArea;
    }
}
