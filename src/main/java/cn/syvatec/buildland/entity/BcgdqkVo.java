/*
 * A read-only carrier for one result row: an item's name, file number and total area, plus further
 * area figures. Every field is a String, so the page shows the values as the query formatted them,
 * and any comparison or sum needs parsing first.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

/**
 * 建设用地批次挂钩的补充耕地情况（getBcgdqkVoList 的一行）；面积以文本返回。
 */
public class BcgdqkVo implements Serializable {
    /** the BL_ACCSUPPLY row that links the project to the batch, which the ledger page deletes by */
    private String acc_id;
    /**
     * These three share their property names with BcgdVo, so one item's name, file number and
     * total bind the same way in both beans.
     */
    private String item_name;
    private String item_finalfileno;
    private String item_areatotal;
    private String zbphmj;
    /**
     * This has the same name as the supply_area key that PublicDao.insertAccsupply and
     * updateAccsupply put into BL_ACCSUPPLY.
     */
    private String supply_area;
    /**
     * Like the other figures this is text. A null or empty value must be handled before
     * Double.parseDouble, which throws on both.
     */
    private String bcsymj;

    public String getAcc_id() {
        return acc_id;
    }

    public void setAcc_id(String acc_id) {
        this.acc_id = acc_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItem_finalfileno() {
        return item_finalfileno;
    }

    public void setItem_finalfileno(String item_finalfileno) {
        this.item_finalfileno = item_finalfileno;
    }

    public String getItem_areatotal() {
        return item_areatotal;
    }

    public void setItem_areatotal(String item_areatotal) {
        this.item_areatotal = item_areatotal;
    }

    public String getZbphmj() {
        return zbphmj;
    }

    public void setZbphmj(String zbphmj) {
        this.zbphmj = zbphmj;
    }

    public String getSupply_area() {
        return supply_area;
    }

    public void setSupply_area(String supply_area) {
        this.supply_area = supply_area;
    }

    public String getBcsymj() {
        return bcsymj;
    }

    public void setBcsymj(String bcsymj) {
        this.bcsymj = bcsymj;
    }
}
