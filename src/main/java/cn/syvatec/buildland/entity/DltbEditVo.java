package cn.syvatec.buildland.entity;

import java.io.Serializable;

/**
 * One row of the land-class area editor (地类图斑面积编辑): a land class of level dljb with the
 * rows it spans in the view, and its total, state-owned and collective areas.
 */
public class DltbEditVo implements Serializable {

    /**
     * No JPA annotations here, so the bean is never persisted by the entity manager.
     */
    private String dlbm;

    private String dlmc;

    /**
     * rowspan and dljb are nullable Integers, and nothing here fills them in.
     */
    private Integer rowspan;

    private Integer dljb;

    /**
     * area, gyArea and jtArea are set independently; nothing here sums gyArea and jtArea into
     * area.
     */
    private Double area;

    private Double gyArea;

    private Double jtArea;

    public String getDlbm() {
        return dlbm;
    }

    public void setDlbm(String dlbm) {
        this.dlbm = dlbm;
    }

    public String getDlmc() {
        return dlmc;
    }

    public void setDlmc(String dlmc) {
        this.dlmc = dlmc;
    }

    public Integer getRowspan() {
        return rowspan;
    }

    public void setRowspan(Integer rowspan) {
        this.rowspan = rowspan;
    }

    public Integer getDljb() {
        return dljb;
    }

    public void setDljb(Integer dljb) {
        this.dljb = dljb;
    }

    public Double getArea() {
        return area;
    }

    public void setArea(Double area) {
        this.area = area;
    }

    public Double getGyArea() {
        return gyArea;
    }

    public void setGyArea(Double gyArea) {
        this.gyArea = gyArea;
    }

    public Double getJtArea() {
        return jtArea;
    }

    public void setJtArea(Double jtArea) {
        this.jtArea = jtArea;
    }
}
