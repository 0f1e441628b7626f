package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.entity.PublicVo;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * A paged list by the statements that the request names, narrowed by the JSON of paramString.
 */
public class PageableBaseActionTest extends BuildlandTestCase {

    public void testStatementNamedByRequestNarrowedByParams() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(bean(DataSource.class));
        // Both names start with 分页, so the second run's filter 分页 catches both rows while the
        // exact 分页甲 catches only pg-1.
        jdbc.update("insert into YS_XMNYDYSSHB (PROID, ZDMC) values ('pg-1', '分页甲'), ('pg-2', '分页乙')");
        jdbc.update("insert into T_DIC_XZQ (XZQDM, XZQMC) values ('pg0001', '分页区')");
        try {
            PageableBaseAction action = (PageableBaseAction) run("/pageable-base.action",
                    "countString", "getMaxCensorNo", "queryString", "getYsXmnydysshb",
                    "paramString", "{\"ZDMC\":\"分页甲\"}", "page.currentPage", "2");
            assertEquals("success", result);
            assertEquals(1, action.getPagedResult().size());
            assertEquals("pg-1", action.getPagedResult().get(0).get("PROID"));
            assertEquals(2, action.getPage().getCurrentPage());
            // Page 2 writes startRow "11" into paramString beside the filter keys, yet the single
            // matching row still comes back.
            assertTrue(action.getParamString(), action.getParamString().contains("\"ZDMC\":\"分页甲\"")
                    && action.getParamString().contains("\"startRow\":\"11\""));
            boolean found = false;
            for (Object vo : action.getXzqList()) {
                found |= "pg0001".equals(((PublicVo) vo).getValue()) && "分页区".equals(((PublicVo) vo).getName());
            }
            assertTrue(found);

            // Without page.currentPage the page size falls back to 15.
            action = (PageableBaseAction) run("/pageable-base.action", "countString", "getMaxCensorNo",
                    "queryString", "getYsXmnydysshb", "paramString", "{\"ZDMC\":\"分页\"}");
            assertEquals(2, action.getPagedResult().size());
            assertEquals(15, action.getPage().getPageSize());
        } finally {
            // Runs even when an assert fails, so the district row never outlives the test.
            jdbc.update("delete from T_DIC_XZQ where XZQDM = 'pg0001'");
        }
    }
}
