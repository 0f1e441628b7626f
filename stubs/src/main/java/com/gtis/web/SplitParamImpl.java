// Stand-in for the host platform's list paging: runs the iBATIS statement queryString with
// queryParam through the sqlMapClient bean, one page at a time.
package com.gtis.web;

import java.sql.SQLException;
import java.util.List;

import com.gtis.spring.Container;
import com.ibatis.sqlmap.client.SqlMapClient;

public class SplitParamImpl implements SplitParam {

    private String queryString;
    private Object queryParam;
    private int pageNo = 1;
    private int pageSize = 20;

    public String getQueryString() {
        return queryString;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public Object getQueryParam() {
        return queryParam;
    }

    public void setQueryParam(Object queryParam) {
        this.queryParam = queryParam;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List getRows() {
        int skip = (Math.max(pageNo, 1) - 1) * pageSize;
        try {
            return sqlMapClient().queryForList(queryString, queryParam, skip, pageSize);
        } catch (SQLException e) {
            throw new IllegalStateException("statement " + queryString + " failed", e);
        }
    }

    public int getTotalCount() {
        try {
            return sqlMapClient().queryForList(queryString, queryParam).size();
        } catch (SQLException e) {
            throw new IllegalStateException("statement " + queryString + " failed", e);
        }
    }

    private SqlMapClient sqlMapClient() {
        return (SqlMapClient) Container.getBean("sqlMapClient");
    }
}
