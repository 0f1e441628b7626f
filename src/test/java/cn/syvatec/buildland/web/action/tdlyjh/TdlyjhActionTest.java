/*
 * Tests the land-use plan actions on plans and plan types that it saves for the current year. A
 * revision moves quota from the plan of region 320600 to a district plan, and deleting the
 * revision gives the quota back. The tests also cover the checks that reject a revision and the
 * plans that a construction-land project draws on. Quotas are compared with BigDecimal.compareTo,
 * so the scale of a stored value does not matter.
 */
package cn.syvatec.buildland.web.action.tdlyjh;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.Tdlyjh;
import cn.syvatec.buildland.entity.TdlyjhJsydHj;
import cn.syvatec.buildland.entity.Tdlyjhlx;
import cn.syvatec.buildland.utils.CalendarUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Land-use plans: the plan list, a revision that moves quota from the configured region to another
 * one (listed, then deleted, which gives the quota back), the checks on a revision, and the plans a
 * construction-land project draws on.
 */
public class TdlyjhActionTest extends BuildlandTestCase {

    /**
     * Every type and plan is saved with this year, and the same value is posted as nd and jhnd, so
     * the action's year lookups find them.
     */
    private static final String YEAR = CalendarUtil.getCurrYear();

    public void testRevisionMovesQuotaAndDeletingGivesItBack() throws Exception {
        // This creates plan jh-city with 100 quota under level-1 type lx-1, and adds lx-2 as a
        // level-2 type with code 0101.
        plan("jh-city", "lx-1", "01", "城乡建设用地", 100);
        type("lx-2", "0101", "重点项目", "2");

        TdlyjhAction list = (TdlyjhAction) run("/tdlyjh/tdlyjh.action");
        assertEquals("jh-city", ((Map) list.getSplitParam().getRows().get(0)).get("JH_ID"));
        assertEquals("南通市", ((Map) list.getSplitParam().getRows().get(0)).get("XZQMC"));
        // The entry at index 2 of the type list is lx-2. It is shown indented with a full-width
        // space and the "|—" prefix because its level is 2.
        assertEquals("　|—重点项目", list.getJhlxList().get(2).getJhlxMc());
        assertTrue(post("/tdlyjh/tdlyjh!getJhlxByNd.action", "nd", YEAR).contains("\"jhlxId\":\"lx-2\""));

        // This moves 10 of the quota to district 320602 under lx-1. The city plan falls from 100
        // to 90, and a district plan with quota 10 is created.
        String json = post("/tdlyjh/tdlyjh!saveJhxd.action", "tdlyjhCz.jhnd", YEAR, "tdlyjhCz.xzqdm", "320602",
                "tdlyjhCz.jhlxId", "lx-1", "tdlyjhCz.xzjsydzl", "10", "tdlyjhCz.mjNyd", "8", "tdlyjhCz.mjGd", "5");
        assertTrue(json, json.contains("\"success\":true"));
        assertQuota("jh-city", 90);
        Tdlyjh district = (Tdlyjh) bean(BaseDao.class).getByJpql("from TdjhTdlyjh t where t.xzqdm = ?0", "320602").get(0);
        assertEquals(0, BigDecimal.TEN.compareTo(district.getXzjsydzl()));

        // The single listed revision is deleted by its JHCZ_ID. The city plan returns to 100 and
        // the revision list becomes empty.
        List rows = ((TdlyjhAction) run("/tdlyjh/tdlyjh!jhxdList.action")).getSplitParam().getRows();
        assertEquals(1, rows.size());
        assertEquals("320602", ((Map) rows.get(0)).get("XZQDM"));
        assertTrue(post("/tdlyjh/tdlyjh!delJhxd.action", "jhczId", (String) ((Map) rows.get(0)).get("JHCZ_ID")).contains("删除成功"));
        assertQuota("jh-city", 100);
        assertEquals(0, ((TdlyjhAction) run("/tdlyjh/tdlyjh!jhxdList.action")).getSplitParam().getRows().size());
    }

    public void testRevisionChecks() throws Exception {
        plan("jh-3", "lx-3", "02", "增减挂钩", 5);
        String[] revision = {"tdlyjhCz.jhnd", YEAR, "tdlyjhCz.xzqdm", "320602", "tdlyjhCz.jhlxId", "lx-3",
                "tdlyjhCz.xzjsydzl", "6", "tdlyjhCz.mjNyd", "2", "tdlyjhCz.mjGd", "1"};
        // Each area field is required and must not be zero. Posting only the farmland area fails
        // on the construction-land area, and posting only the construction-land area fails on the
        // farmland area.
        assertTrue(post("/tdlyjh/tdlyjh!saveJhxd.action", "tdlyjhCz.mjNyd", "1").contains("新增建设用地面积不能为空或者为0！"));
        assertTrue(post("/tdlyjh/tdlyjh!saveJhxd.action", "tdlyjhCz.xzjsydzl", "1").contains("农用地面积不能为空或者为0！"));
        // Asking for 6 from a plan that has 5 left is refused, and the plan still holds 5
        // afterwards.
        String json = post("/tdlyjh/tdlyjh!saveJhxd.action", revision);
        assertTrue(json, json.contains("\"success\":false") && json.contains("大于剩余指标量"));
        assertQuota("jh-3", 5);
        assertTrue(post("/tdlyjh/tdlyjh!delJhxd.action").contains("删除失败，选取记录为空"));
    }

    /**
     * Project pb-hj in region 320611 has a land area of 12.5. Drawing on jh-4 copies the project's
     * name, its region code and that area into a TdlyjhJsydHj row. Drawing on the same plan a
     * second time is refused.
     */
    public void testProjectDrawsOnPlanOnce() throws Exception {
        plan("jh-4", "lx-4", "03", "单独选址", 50);
        BlProjBuild build = new BlProjBuild();
        build.setPbId("pb-hj");
        build.setProjName("核减项目");
        build.setRegionCode("320611");
        bean(BaseDao.class).save(build);
        BlLandarea area = new BlLandarea();
        area.setArId("ar-hj");
        area.setProId("pb-hj");
        area.setTotalarea(12.5);
        bean(BaseDao.class).save(area);

        String uri = "/tdlyjh/tdlyjh-jsyd-hj!saveSelectTdlyjh.action";
        assertTrue(post(uri, "ids", "jh-4", "proid", "pb-hj").contains("保存成功！"));
        TdlyjhJsydHj drawn = (TdlyjhJsydHj) bean(BaseDao.class).getByJpql("from TdlyjhJsydHj t where t.jsydxmId = ?0", "pb-hj").get(0);
        assertEquals("核减项目", drawn.getJsydxmMc());
        assertEquals("320611", drawn.getXzqdm());
        assertEquals(0, new BigDecimal("12.5").compareTo(drawn.getJsydxmZmj()));
        String json = post(uri, "ids", "jh-4", "proid", "pb-hj");
        assertTrue(json, json.contains("\"result\":\"false\"") && json.contains("单独选址计划已添加"));

        assertTrue(post("/tdlyjh/tdlyjh-jsyd-hj!deleteSelectTdlyjh.action", "ids", drawn.getJhhjId()).contains("操作成功！"));
        assertNull(bean(BaseDao.class).getById(TdlyjhJsydHj.class, drawn.getJhhjId()));
        // Without ids the delete answers with its failure message.
        assertTrue(post("/tdlyjh/tdlyjh-jsyd-hj!deleteSelectTdlyjh.action").contains("操作失败！"));
    }

    /**
     * Saves a plan type for YEAR with the given id, code, name and level.
     */
    private void type(String id, String dm, String mc, String jb) {
        Tdlyjhlx lx = new Tdlyjhlx();
        lx.setJhlxId(id);
        lx.setJhlxDm(dm);
        lx.setJhlxMc(mc);
        lx.setJhlxJb(jb);
        lx.setNd(YEAR);
        bean(BaseDao.class).save(lx);
    }

    /** A plan of the configured region with a new plan type of the first level. */
    private void plan(String id, String jhlxId, String dm, String mc, int xzjsyd) {
        type(jhlxId, dm, mc, "1");
        Tdlyjh jh = new Tdlyjh();
        jh.setJhId(id);
        jh.setNd(YEAR);
        jh.setXzqdm("320600");
        jh.setJhlxId(jhlxId);
        jh.setXzjsydzl(new BigDecimal(xzjsyd));
        // The integer arithmetic truncates. For a quota of 100 the farmland area is 80 and the
        // arable area is 50; for a quota of 5 they are 4 and 2.
        jh.setMjNyd(new BigDecimal(xzjsyd * 8 / 10));
        jh.setMjGd(new BigDecimal(xzjsyd / 2));
        bean(BaseDao.class).save(jh);
    }

    private void assertQuota(String jhId, int xzjsyd) {
        assertEquals(0, new BigDecimal(xzjsyd).compareTo(bean(BaseDao.class).getById(Tdlyjh.class, jhId).getXzjsydzl()));
    }
}
