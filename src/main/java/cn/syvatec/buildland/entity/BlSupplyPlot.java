/*
 * Maps each row of table BL_SUPPLY_PLOT onto this JPA entity, with landId as primary key and every
 * other field a plain column whose getter and setter store and return the value unchanged. The
 * project link is only the proId string, so the mapping loads no project object and adds no
 * foreign key rule of its own.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * <p>Description:宗地申报表</p>
 */
@Entity
@Table(name = "BL_SUPPLY_PLOT")
public class BlSupplyPlot implements Serializable {
    /**
     * No generated-value strategy is declared, so the caller must set landId before the entity is
     * persisted.
     */
    @Id
    @Column
    private String landId;/*地块ID*/
    @Column
    private String proId;/*项目ID*/
    @Column
    private String landName;/*地块名称/编号*/
    @Column
    private String landCode;/*地籍号(不动产单元号)*/
    @Column
    private String useMode;/*利用方式*/
    @Column
    private Double landArea;/*面积*/
    @Column
    private String proCode;/*不动产权证号*/

    public void setLandId(String value) {
        landId = value;
    }

    public String getLandId() {
        return landId;
    }

    public void setLandName(String value) {
        landName = value;
    }

    public String getLandName() {
        return landName;
    }

    public void setLandCode(String value) {
        landCode = value;
    }

    public String getLandCode() {
        return landCode;
    }

    public void setUseMode(String value) {
        useMode = value;
    }

    public String getUseMode() {
        return useMode;
    }

    public void setLandArea(Double value) {
        landArea = value;
    }

    public Double getLandArea() {
        return landArea;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getProCode() {
        return proCode;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

}
