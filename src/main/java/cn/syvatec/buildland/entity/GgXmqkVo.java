/*
 * Carries one linked-project row as a plain serializable bean with six String properties and no
 * persistence mapping; values go in only through setters and come out unchanged through getters.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

/**
 * A project hooked to a land-consolidation project (挂钩项目情况), read by getGgXmqkVoList and getGgXmqkVoFbxList.
 */
public class GgXmqkVo implements Serializable {
    /** the link (BL_ACCSUPPLY row) that the ledger's delete removes */
    private String acc_id;
    /**
     * Field names keep their underscores, so the JavaBeans property behind getProj_name is
     * proj_name; anything that maps values by property name must use these exact names.
     */
    private String xmjgh;
    private String proj_name;
    /**
     * supply_area is text, so any total over several rows needs each value parsed as a number
     * first.
     */
    private String supply_area;
    private String reply_issue;
    private String unit_name;

    public String getAcc_id() {
        return acc_id;
    }

    public void setAcc_id(String acc_id) {
        this.acc_id = acc_id;
    }

    public String getXmjgh() {
        return xmjgh;
    }

    public void setXmjgh(String xmjgh) {
        this.xmjgh = xmjgh;
    }

    public String getProj_name() {
        return proj_name;
    }

    public void setProj_name(String proj_name) {
        this.proj_name = proj_name;
    }

    public String getSupply_area() {
        return supply_area;
    }

    public void setSupply_area(String supply_area) {
        this.supply_area = supply_area;
    }

    public String getReply_issue() {
        return reply_issue;
    }

    public void setReply_issue(String reply_issue) {
        this.reply_issue = reply_issue;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }
}
