/*
 * Covers the state allocation info, memo and dispatch actions and the collective build info
 * action. Opening by proid creates the records that later saves and reads rely on. assertSaved,
 * shared with other tests in the package, checks the JSON that the saves return.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmBwd;
import cn.syvatec.buildland.entity.GyHbgyKz;
import cn.syvatec.buildland.entity.GyJttdKz;

/**
 * Allocation of state land (project info, memo, dispatch) and of collective land (construction
 * info, memo, dispatch): each opens by proid, creating its records, and saves what its form posts.
 */
public class HuaboActionTest extends BuildlandTestCase {

    public void testHuaboInfoOpensAndSaves() throws Exception {
        GyHuaboInfoAction action = (GyHuaboInfoAction) run("/landsource/gy-huabo-info.action", "proid", "HB1");
        assertEquals("success", result);
        assertEquals("HB1", action.getGyHbgyKz().getGyId());
        // Opening alone persists the control row keyed by the proid.
        assertNotNull(dao().getById(GyHbgyKz.class, "HB1"));
        assertSaved(post("/landsource/gy-huabo-info!save.action", "gyGdxm.gyId", "HB1", "gyGdxm.proid", "HB1",
                "gyGdxm.xmMc", "城东小学", "gyGdxm.gyMj", "1.5", "gyHbgyKz.hbkzId", "HB1", "gyHbgyKz.gyId", "HB1"));
        assertEquals("城东小学", dao().getById(GyGdxm.class, "HB1").getXmMc());
    }

    public void testMemoAndDispatchOfStateAllocation() throws Exception {
        run("/landsource/gy-huabo-info.action", "proid", "HB2");
        post("/landsource/gy-huabo-info!save.action", "gyGdxm.gyId", "HB2", "gyGdxm.proid", "HB2", "gyGdxm.xmMc", "河道整治",
                "gyGdxm.minRjlTag", "≤", "gyGdxm.minRjl", "1.0", "gyGdxm.maxRjlTag", "＜", "gyGdxm.maxRjl", "2.5",
                "gyHbgyKz.hbkzId", "HB2", "gyHbgyKz.gyId", "HB2");
        GyhbFwAction fw = (GyhbFwAction) run("/landsource/gyhb-fw.action", "proid", "HB2");
        assertTrue(fw.getGyGdxmBwd().getFwNr(), fw.getGyGdxmBwd().getFwNr().contains("建设河道整治项目")
                && fw.getGyGdxmBwd().getFwNr().contains("建筑容积率大于等于1.0小于2.5，"));
        assertSaved(post("/landsource/gyhb-fw!save.action", "gyGdxmBwd.bwdId", "HB2", "gyGdxmBwd.fwNr", "同意划拨"));
        assertEquals("同意划拨", dao().getById(GyGdxmBwd.class, "HB2").getFwNr());

        // HB3 has no saved project, yet the memo still opens with its default subject, and the
        // check below shows that no project row is created.
        GyhbBwdAction bwd = (GyhbBwdAction) run("/landsource/gyhb-bwd.action", "proid", "HB3");
        assertEquals("关于同意拨用国有建设用地的通知", bwd.getGyGdxmBwd().getFwSy());
        assertNull(dao().getById(GyGdxm.class, "HB3"));
        assertSaved(post("/landsource/gyhb-bwd!save.action", "gyGdxmBwd.bwdId", "HB3", "gyGdxmBwd.cbOpinion", "拟同意"));
        assertEquals("拟同意", dao().getById(GyGdxmBwd.class, "HB3").getCbOpinion());
        // Opening the dispatch for HB3 without a project writes a default template into the memo
        // row's fwNr.
        run("/landsource/gyhb-fw.action", "proid", "HB3");
        assertTrue(String.valueOf(dao().getById(GyGdxmBwd.class, "HB3").getFwNr()).startsWith("你单位关于拟在"));
    }

    public void testCollectiveAllocationAreasMemoAndDispatch() throws Exception {
        JthbBuildInfoAction action = (JthbBuildInfoAction) run("/landsource/jthb-build-info.action", "proid", "JT1");
        assertEquals("JT1", action.getGyJttdKz().getJttdId());
        assertSaved(post("/landsource/jthb-build-info!saveRecord.action", "gyGdxm.gyId", "JT1", "gyGdxm.proid", "JT1",
                "gyGdxm.gdZmj", "3", "gyGdxm.helpreq", "0.5", "gyGdxm.civicArea", "0.25", "gyJttdKz.jttdId", "JT1",
                "gyJttdKz.gyId", "JT1"));
        // 2.25 equals gdZmj 3 minus helpreq 0.5 minus civicArea 0.25, so gyMj is not taken from
        // the post.
        assertEquals(2.25, dao().getById(GyGdxm.class, "JT1").getGyMj());
        assertNotNull(dao().getById(GyJttdKz.class, "JT1"));

        run("/landsource/jthb-build-info!openJthbbwd.action", "proid", "JT1");
        assertEquals("jthbbwd", result);
        assertSaved(post("/landsource/jthb-build-info!savebwd.action", "gyGdxmBwd.bwdId", "JT1", "gyGdxmBwd.cbOpinion", "同意"));
        assertEquals("同意", dao().getById(GyGdxmBwd.class, "JT1").getCbOpinion());

        // JT2 has no build info, so the dispatch shows the template with its starred project text.
        JthbBuildInfoAction fw = (JthbBuildInfoAction) run("/landsource/jthb-build-info!openFw.action", "proid", "JT2");
        assertTrue(fw.getGyGdxmBwd().getFwNr().startsWith("你单位关于拟在**建设**项目"));
        assertSaved(post("/landsource/jthb-build-info!saveFw.action", "gyGdxmBwd.bwdId", "JT2", "gyGdxmBwd.fwSy", "通知"));
        assertEquals("通知", dao().getById(GyGdxmBwd.class, "JT2").getFwSy());
    }

    public void testSaveWithoutRecordAnswersNothing() throws Exception {
        // A save posted with no fields answers with an empty body rather than JSON.
        assertEquals("", post("/landsource/jthb-build-info!saveRecord.action"));
    }

    private BaseDao dao() {
        return bean(BaseDao.class);
    }

    /**
     * It is package-visible so LsydNjmjfActionTest can reuse it. A save counts only if the JSON
     * has success true and the success text.
     */
    static void assertSaved(String json) {
        assertTrue(json, json.contains("\"success\":true") && json.contains("保存成功"));
    }
}
