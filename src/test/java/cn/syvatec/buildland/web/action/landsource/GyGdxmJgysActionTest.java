/*
 * Starts a completion inspection from a project that has a transfer control row. The project is
 * offered for selection, a workflow is created and saved with gyId, and the inspection keyed by
 * the new proid copies the project's user and location. The project then leaves the selection
 * list, and the inspection is opened, saved and printed.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyCrgyKz;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmJgys;

public class GyGdxmJgysActionTest extends BuildlandTestCase {

    private static final String A = "/landsource/gy-gdxm-jgys";

    public void testInspectionStartsFromAProjectAndIsSavedListedAndPrinted() throws Exception {
        GyGdxm g = new GyGdxm();
        g.setGyId("js-g");
        g.setXmMc("竣工项目");
        g.setTdZl("北路");
        bean(BaseDao.class).save(g);
        GyCrgyKz kz = new GyCrgyKz();
        kz.setCrkzId("js-kz");
        kz.setGyId("js-g");
        // srr is the value the inspection later shows as djdcYddw.
        kz.setSrr("用地单位");
        bean(BaseDao.class).save(kz);
        assertTrue(((GyGdxmJgysAction) run(A + "!openJgysGyGdxmSelectList.action")).getSplitParam().getRows().toString().contains("js-g"));
        GyGdxmJgysAction wf = (GyGdxmJgysAction) run(A + "!createWorkflowDefault.action", "wdid", "1");
        assertEquals("建设用地", wf.getBusinessName());
        // The generated proid becomes the inspection's id, so every later call and lookup uses it.
        String proid = wf.getProid();
        assertTrue(post(A + "!saveWorkFlow.action", "proid", proid, "wdid", "1", "gyId", "js-g",
                "paramString", "{\"proname\":\"竣工验收\",\"createTime\":\"\",\"priority\":\"1\",\"timeLimit\":\"20\"}").contains("\"result\":\"true\""));
        GyGdxmJgys jgys = bean(BaseDao.class).getById(GyGdxmJgys.class, proid);
        assertEquals("用地单位", jgys.getDjdcYddw());
        assertEquals("北路", jgys.getDjdcTdzl());
        assertFalse(((GyGdxmJgysAction) run(A + "!openJgysGyGdxmSelectList.action")).getSplitParam().getRows().toString().contains("js-g"));
        assertTrue(((GyGdxmJgysAction) run(A + ".action")).getSplitParam().getRows().toString().contains("竣工项目"));

        GyGdxmJgysAction open = (GyGdxmJgysAction) run(A + "!openRecord.action", "proid", proid);
        // A new inspection starts with default text in lykZbyj. The save below replaces it, and
        // the print must show the new text.
        assertTrue(open.getGyGdxmJgys().getLykZbyj().startsWith("请测绘院"));
        post(A + "!saveRecord.action", "gyGdxmJgys.jgysId", proid, "gyGdxmJgys.proid", proid, "gyGdxmJgys.gyId", "js-g",
                "gyGdxmJgys.lykZbyj", "已测量");
        assertTrue(post(A + "!goPagePrint.action", "proid", proid, "jgysId", proid).contains("已测量"));
    }
}
