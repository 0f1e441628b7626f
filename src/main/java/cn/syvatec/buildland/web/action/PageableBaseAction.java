/*
 * Runs one paged list query and its matching count query, both named by request-bound strings, and
 * exposes the rows to the view. execute first checks that countString is the count statement
 * mapped to queryString. It then merges the parsed paramString into param, counts rows, copies the
 * page bean's properties into param and runs the list statement. It also loads xzqList and writes
 * param back into paramString as JSON, so the same filters can be sent again.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.model.PageAccessInfo;
import cn.syvatec.buildland.utils.PublicUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class PageableBaseAction {

    protected PageAccessInfo page;
    private List<HashMap> pagedResult;
    protected String paramString;
    protected String queryString;
    protected String countString;

    @Autowired
    BaseDao baseDao;
    @Autowired
    private PublicDao publicDao;

    protected HashMap param = new HashMap();

    @Resource
    @Qualifier("yearList")
    private List<PublicVo> yearList;

    private List<PublicVo> xzqList;

    /** The paged lists (startRow, endRow) that this action runs, each with its count statement. */
    private static final Map<String, String> PAGED_STATEMENTS = new HashMap<String, String>();

    static {
        PAGED_STATEMENTS.put("queryBuildProjland", "queryBuildProjlandCount");
        PAGED_STATEMENTS.put("queryGdxmPageList", "queryGdxmCount");
        PAGED_STATEMENTS.put("queryGdxmGuaPaiPageList", "queryGdxmGuaPaiCount");
        PAGED_STATEMENTS.put("queryBppcPageList", "queryBppcCount");
    }

    public String execute() throws Exception {
        // A null or unknown queryString maps to null, so the check fails for it as well as for a
        // mismatched pair; e.g. queryGdxmPageList passes only with queryGdxmCount.
        if (countString == null || !countString.equals(PAGED_STATEMENTS.get(queryString))) {
            throw new IllegalArgumentException("not a paged list: " + queryString + ", " + countString);
        }

        param.putAll(PublicUtil.initParamString(paramString));
        // When no page is bound from the request, a new one with 15 rows per page is used.
        if (page == null) {
            page = new PageAccessInfo();
            page.setPageSize(15);
        }
        // The count runs on the filters alone, before the page properties are added to param. A
        // null result leaves the page's row count unchanged.
        Integer rowCount = (Integer) publicDao.getObjectByIbatisStr(param, countString);
        if (rowCount != null) {
            page.setRowCount(rowCount);
        }
        // describe turns each readable property of page into a string-valued map entry. It runs
        // after the row count is set, so the list statement sees the updated paging values beside
        // the filters.
        Map pageMap = BeanUtils.describe(page);
        param.putAll(pageMap);
        pagedResult = publicDao.getHashMapListByIbatisStr(param, queryString);

        xzqList = publicDao.getObjectListByIbatisStr(null, "getXzqList");

        paramString = JSONUtil.serialize(param);
        // This also changes any single quote inside a value, not only around it.
        paramString = paramString.replaceAll("'", "\"");
        return "success";
    }

    public PageAccessInfo getPage() {
        return page;
    }

    public void setPage(PageAccessInfo page) {
        this.page = page;
    }

    public List<HashMap> getPagedResult() {
        return pagedResult;
    }

    public void setPagedResult(List<HashMap> pagedResult) {
        this.pagedResult = pagedResult;
    }

    public String getQueryString() {
        return queryString;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public String getCountString() {
        return countString;
    }

    public void setCountString(String countString) {
        this.countString = countString;
    }

    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
    }

    public List<PublicVo> getYearList() {
        return yearList;
    }

    public void setYearList(List<PublicVo> yearList) {
        this.yearList = yearList;
    }

    public List<PublicVo> getXzqList() {
        return xzqList;
    }

    public void setXzqList(List<PublicVo> xzqList) {
        this.xzqList = xzqList;
    }

    public HashMap getParam() {
        return param;
    }

    public void setParam(HashMap param) {
        this.param = param;
    }
}
