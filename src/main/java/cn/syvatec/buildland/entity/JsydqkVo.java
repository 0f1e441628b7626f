/*
 * A serializable value object, not a JPA entity, that carries one row of figures plus a nested
 * list. JavaBeans introspection names each property after its field, so getProject_location and
 * getStc_id yield the underscored names project_location and stc_id.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 耕地占补平衡台账中的建设用地批次（getJsydqkVoList 的一行）及其补充耕地情况。
 */
public class JsydqkVo implements Serializable {
    private String xh;
    private String pfwh;
    private String pcnd;
    private String project_location;
    private String nf;
    /**
     * Every area field here is a String, so totals need parsing. For example,
     * Double.parseDouble("12.5") + Double.parseDouble("3.5") gives 16.0, while "12.5" + "3.5"
     * concatenates to "12.53.5". A null or non-numeric value makes parseDouble throw.
     */
    private String nydmj;
    private String gdmj;
    private String qtmj;
    private String symj;
    private String stc_id;
    /**
     * The setter keeps the caller's list itself, so later changes to that list show through this
     * object. The getter returns null until a list is set.
     */
    private List<BcgdqkVo> bcgdqkVos;

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getPfwh() {
        return pfwh;
    }

    public void setPfwh(String pfwh) {
        this.pfwh = pfwh;
    }

    public String getPcnd() {
        return pcnd;
    }

    public void setPcnd(String pcnd) {
        this.pcnd = pcnd;
    }

    public String getProject_location() {
        return project_location;
    }

    public void setProject_location(String project_location) {
        this.project_location = project_location;
    }

    public String getNf() {
        return nf;
    }

    public void setNf(String nf) {
        this.nf = nf;
    }

    public String getNydmj() {
        return nydmj;
    }

    public void setNydmj(String nydmj) {
        this.nydmj = nydmj;
    }

    public String getGdmj() {
        return gdmj;
    }

    public void setGdmj(String gdmj) {
        this.gdmj = gdmj;
    }

    public String getQtmj() {
        return qtmj;
    }

    public void setQtmj(String qtmj) {
        this.qtmj = qtmj;
    }

    public String getSymj() {
        return symj;
    }

    public void setSymj(String symj) {
        this.symj = symj;
    }

    public String getStc_id() {
        return stc_id;
    }

    public void setStc_id(String stc_id) {
        this.stc_id = stc_id;
    }

    public List<BcgdqkVo> getBcgdqkVos() {
        return bcgdqkVos;
    }

    public void setBcgdqkVos(List<BcgdqkVo> bcgdqkVos) {
        this.bcgdqkVos = bcgdqkVos;
    }
}
