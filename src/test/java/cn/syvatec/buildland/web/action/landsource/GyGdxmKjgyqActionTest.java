/*
 * Starts a land-use extension from a project that has a contract number and a date. It then checks
 * the created record, the list, the opinion type and the print.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmKjgyq;

public class GyGdxmKjgyqActionTest extends BuildlandTestCase {

    private static final String A = "/landsource/gy-gdxm-kjgyq";

    public void testExtensionStartsFromAProjectAndIsSavedListedAndPrinted() throws Exception {
        GyGdxm g = new GyGdxm();
        g.setGyId("kq-g");
        g.setBh("HT-KQ");
        // dgSj is set here, and the created extension is expected to carry a non-null ydkgDate.
        g.setDgSj(new java.util.Date());
        bean(BaseDao.class).save(g);
        assertTrue(((GyGdxmKjgyqAction) run(A + "!openKjgyqGyGdxmSelectList.action")).getSplitParam().getRows().toString().contains("kq-g"));
        // The default workflow call generates the proid that names both the workflow and the
        // extension row.
        String proid = ((GyGdxmKjgyqAction) run(A + "!createWorkflowDefault.action", "wdid", "1")).getProid();
        assertTrue(post(A + "!saveWorkFlow.action", "proid", proid, "wdid", "1", "gyId", "kq-g",
                "paramString", "{\"proname\":\"延期\",\"priority\":\"1\",\"timeLimit\":\"20\"}").contains("\"result\":\"true\""));
        GyGdxmKjgyq kq = bean(BaseDao.class).getById(GyGdxmKjgyq.class, proid);
        // The original contract number is copied from the project's bh, and the list finds the
        // extension by that number.
        assertEquals("HT-KQ", kq.getYhtBh());
        assertNotNull(kq.getYdkgDate());
        assertTrue(((GyGdxmKjgyqAction) run(A + ".action")).getSplitParam().getRows().toString().contains("HT-KQ"));
        assertEquals("建设用地审批", ((GyGdxmKjgyqAction) run(A + "!openRecord.action", "proid", proid)).getOpintype());
        post(A + "!saveRecord.action", "gyGdxmKjgyq.kjgyqId", proid, "gyGdxmKjgyq.proid", proid, "gyGdxmKjgyq.sqdw", "申请单位");
        // Printing needs only kjgyqId.
        assertTrue(post(A + "!goPagePrint.action", "kjgyqId", proid).contains("申请单位"));
    }
}
