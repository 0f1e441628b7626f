/*
 * Checks how a supply project's summary links to conversion batches are rebuilt from its detailed
 * links in T_GDXM_NZZ_REL_NEW, with one summary link per batch. The helpers read those summary
 * links back as TgdxmNzzRel entities for project gd-1.
 */
package cn.syvatec.buildland.web.action.nzz;

import java.util.List;

import javax.sql.DataSource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.TgdxmNzzRel;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Rebuilding a supply project's links to its conversion batches from the detailed links, and
 * deleting a detailed link.
 */
public class NzzActionTest extends BuildlandTestCase {

    /**
     * Detailed links give pc-1 1.5 + 0.25 = 1.75 and pc-2 2. The stale pc-9 summary row must be
     * gone after the rebuild, because only two links remain.
     */
    public void testLinksRebuiltWithRemainingAreaPerBatch() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(bean(DataSource.class));
        jdbc.update("insert into T_GDXM_NZZ_REL_NEW (ID, GDXMID, NZZID, SYMJ) values ('nz-1', 'gd-1', 'pc-1', 1.5)");
        jdbc.update("insert into T_GDXM_NZZ_REL_NEW (ID, GDXMID, NZZID, SYMJ) values ('nz-2', 'gd-1', 'pc-1', 0.25)");
        jdbc.update("insert into T_GDXM_NZZ_REL_NEW (ID, GDXMID, NZZID, SYMJ) values ('nz-3', 'gd-1', 'pc-2', 2)");
        jdbc.update("insert into T_GDXM_NZZ_REL (ID, GDXMID, NZZID, SYMJ) values ('old', 'gd-1', 'pc-9', 9)");
        assertTrue(post("/nzz/nzz!initOrirel.action", "proid", "gd-1").contains("操作成功"));
        assertEquals(1.75, symj("pc-1"), 1e-9);
        assertEquals(2.0, symj("pc-2"), 1e-9);
        assertEquals(2, rels().size());

        // Deleting detail nz-2 recomputes pc-1 as 1.75 - 0.25 = 1.5. The same delete without a
        // proid is expected to fail.
        assertTrue(post("/nzz/nzz!deleteRel.action", "proid", "gd-1", "id", "nz-2").contains("操作成功"));
        assertEquals(1.5, symj("pc-1"), 1e-9);
        assertTrue(post("/nzz/nzz!deleteRel.action", "id", "nz-1").contains("操作失败"));
    }

    private List<TgdxmNzzRel> rels() {
        return bean(BaseDao.class).getByJpql("from TgdxmNzzRel t where t.gdxmid = ?0", "gd-1");
    }

    /**
     * Returns the remaining area of the summary link for the given batch, or -1 when there is
     * none.
     */
    private double symj(String nzzid) {
        for (TgdxmNzzRel rel : rels()) {
            if (nzzid.equals(rel.getNzzid())) {
                return rel.getSymj();
            }
        }
        return -1;
    }
}
