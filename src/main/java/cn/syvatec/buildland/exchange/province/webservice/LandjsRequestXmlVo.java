/*
 * Holds the five string values of one request as a mutable bean with no validation; every field,
 * the page number included, is text, so a page is set as its decimal string, for example "2".
 */
package cn.syvatec.buildland.exchange.province.webservice;


/**
 * A query to the province land supply service; requestKey keys the cached reply.
 */
public class LandjsRequestXmlVo {

    private String action;

    private String businessType;

    private String businessWhere;

    private String currentPage;

    /**
     * Null until set; nothing here derives it from the other fields.
     */
    private String requestKey;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessWhere() {
        return businessWhere;
    }

    public void setBusinessWhere(String businessWhere) {
        this.businessWhere = businessWhere;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }
}
