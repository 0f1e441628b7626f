/*
 * Plain serializable holder, not a JPA entity, so it is filled through its setters rather than by
 * the entity manager. Every scalar value, year and areas included, is a String, so nothing is
 * parsed or formatted here and an area such as "12.50" keeps its exact text. The nested list
 * attaches the linked projects to this consolidation project.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One land consolidation project of the quota linkage ledger (指标挂钩情况), read by the
 * getTdzzXmqkVo* statements, with the linked projects that use its quota. Areas are text.
 */
public class TdzzXmqkVo implements Serializable {

    private String id;

    private String nf;

    private String xmbabh;

    /**
     * Underscore names give JavaBeans property names such as ys_ysbh and lx_xmmc; anything that
     * binds by property name depends on these exact spellings, so renaming a field or accessor
     * breaks that binding.
     */
    private String ys_ysbh;

    private String lx_xmmc;

    private String lx_xmlx;

    private String lx_jszgm;

    private String lx_xzgdmj;

    private String ys_sjxzgdmj;

    private String ys_yswh;

    private String ys_zbphmj;

    private String supply_area;

    /**
     * Null until set; setGgXmqkVos stores the caller's list itself, so later changes the caller
     * makes to that list show here.
     */
    private List<GgXmqkVo> ggXmqkVos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNf() {
        return nf;
    }

    public void setNf(String nf) {
        this.nf = nf;
    }

    public String getXmbabh() {
        return xmbabh;
    }

    public void setXmbabh(String xmbabh) {
        this.xmbabh = xmbabh;
    }

    public String getYs_ysbh() {
        return ys_ysbh;
    }

    public void setYs_ysbh(String ys_ysbh) {
        this.ys_ysbh = ys_ysbh;
    }

    public String getLx_xmmc() {
        return lx_xmmc;
    }

    public void setLx_xmmc(String lx_xmmc) {
        this.lx_xmmc = lx_xmmc;
    }

    public String getLx_xmlx() {
        return lx_xmlx;
    }

    public void setLx_xmlx(String lx_xmlx) {
        this.lx_xmlx = lx_xmlx;
    }

    public String getLx_jszgm() {
        return lx_jszgm;
    }

    public void setLx_jszgm(String lx_jszgm) {
        this.lx_jszgm = lx_jszgm;
    }

    public String getLx_xzgdmj() {
        return lx_xzgdmj;
    }

    public void setLx_xzgdmj(String lx_xzgdmj) {
        this.lx_xzgdmj = lx_xzgdmj;
    }

    public String getYs_sjxzgdmj() {
        return ys_sjxzgdmj;
    }

    public void setYs_sjxzgdmj(String ys_sjxzgdmj) {
        this.ys_sjxzgdmj = ys_sjxzgdmj;
    }

    public String getYs_yswh() {
        return ys_yswh;
    }

    public void setYs_yswh(String ys_yswh) {
        this.ys_yswh = ys_yswh;
    }

    public String getYs_zbphmj() {
        return ys_zbphmj;
    }

    public void setYs_zbphmj(String ys_zbphmj) {
        this.ys_zbphmj = ys_zbphmj;
    }

    public String getSupply_area() {
        return supply_area;
    }

    public void setSupply_area(String supply_area) {
        this.supply_area = supply_area;
    }

    /**
     * Returns the stored reference, possibly null, not a copy.
     */
    public List<GgXmqkVo> getGgXmqkVos() {
        return ggXmqkVos;
    }

    public void setGgXmqkVos(List<GgXmqkVo> ggXmqkVos) {
        this.ggXmqkVos = ggXmqkVos;
    }
}
