// Stand-in for the host platform's list paging: an iBATIS statement (queryString) and its
// parameter (queryParam) that a list view runs one page at a time.
package com.gtis.web;

import java.util.List;

public interface SplitParam {

    String getQueryString();

    void setQueryString(String queryString);

    Object getQueryParam();

    void setQueryParam(Object queryParam);

    int getPageNo();

    void setPageNo(int pageNo);

    int getPageSize();

    void setPageSize(int pageSize);

    /**
     * The rows of page pageNo (from 1), at most pageSize of them.
     */
    List getRows();

    /**
     * The number of rows on all pages.
     */
    int getTotalCount();
}
