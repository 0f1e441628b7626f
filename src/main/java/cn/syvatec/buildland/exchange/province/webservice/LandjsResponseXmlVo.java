/*
 * Holds one reply as a mutable bean: four int paging values, a list of records each given as a
 * key-to-value string map, and the requestKey. It computes nothing, so totalPages is whatever was
 * set and is not checked against totalRecords and pageSize.
 */
package cn.syvatec.buildland.exchange.province.webservice;

import java.util.HashMap;
import java.util.List;

/**
 * A reply of the province land supply service: the paging values and one map per T_GDXM
 * record.
 */
public class LandjsResponseXmlVo {

    /**
     * Primitive ints default to 0 until set, so an unset page reads as page 0 rather than null.
     */
    private int currentPage;

    private int totalRecords;

    private int pageSize;

    private int totalPages;

    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<HashMap<String, String>> datas;

    private String requestKey;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<HashMap<String, String>> getDatas() {
        return datas;
    }

    public void setDatas(List<HashMap<String, String>> datas) {
        this.datas = datas;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }
}
