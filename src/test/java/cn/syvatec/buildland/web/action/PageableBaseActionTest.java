/*
 * Runs the pageable action with named list and count statements, a JSON filter in paramString and
 * page settings. It then checks the page contents, the row count, the paramString written back and
 * the region dictionary list. The second test shows that naming a statement that is not a paged
 * list throws. The dictionary row is removed in finally, while the inserted project rows are left
 * behind.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.entity.PublicVo;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * A paged list by the list and count statements that the request names, narrowed by the JSON of
 * paramString; only the program's paged lists run.
 */
public class PageableBaseActionTest extends BuildlandTestCase {

    public void testStatementNamedByRequestNarrowedByParams() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(bean(DataSource.class));
        jdbc.update("insert into BL_PROJ_BUILD (PB_ID, PROJ_NAME) values ('pg-1', '分页甲'), ('pg-2', '分页乙')");
        jdbc.update("insert into T_DIC_XZQ (XZQDM, XZQMC) values ('pg0001', '分页区')");
        try {
            // With page size 1, page 2 holds only pg-2, while the row count still reports both
            // matches of 分页.
            PageableBaseAction action = (PageableBaseAction) run("/pageable-base.action",
                    "countString", "queryBuildProjlandCount", "queryString", "queryBuildProjland",
                    "paramString", "{\"PROJ_NAME\":\"分页\"}", "page.pageSize", "1", "page.currentPage", "2");
            assertEquals("success", result);
            assertEquals(1, action.getPagedResult().size());
            assertEquals("pg-2", action.getPagedResult().get(0).get("PB_ID"));
            assertEquals(2, action.getPage().getRowCount());
            // The action writes startRow 2 back into paramString next to the filter.
            assertTrue(action.getParamString(), action.getParamString().contains("\"PROJ_NAME\":\"分页\"")
                    && action.getParamString().contains("\"startRow\":\"2\""));
            boolean found = false;
            // The region list is checked by scanning for the inserted code and name, because other
            // regions are present too.
            for (Object vo : action.getXzqList()) {
                found |= "pg0001".equals(((PublicVo) vo).getValue()) && "分页区".equals(((PublicVo) vo).getName());
            }
            assertTrue(found);

            // Without page parameters, the page size defaults to 15, which is enough for both
            // rows.
            action = (PageableBaseAction) run("/pageable-base.action", "countString", "queryBuildProjlandCount",
                    "queryString", "queryBuildProjland", "paramString", "{\"PROJ_NAME\":\"分页\"}");
            assertEquals(2, action.getPagedResult().size());
            assertEquals(15, action.getPage().getPageSize());
        } finally {
            jdbc.update("delete from T_DIC_XZQ where XZQDM = 'pg0001'");
        }
    }

    public void testOnlyPagedListsRun() throws Exception {
        try {
            // getYsXmnydysshb is not a paged list. The IllegalArgumentException names that
            // statement, and no result is produced.
            run("/pageable-base.action", "countString", "getMaxCensorNo", "queryString", "getYsXmnydysshb");
            fail("a statement that is not a paged list ran");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("getYsXmnydysshb"));
        }
    }
}
