/*
 * Opens the payment certificate for jn-1, which supplies a generated id and a default payment
 * date. It then saves the certificate and its approval form separately against that id.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxmCrjjn;

public class GyGdxmCrjjnActionTest extends BuildlandTestCase {

    public void testCertificateAndApprovalFormSaveTheirOwnFieldsAndPrint() throws Exception {
        GyGdxmCrjjn vo = ((GyGdxmCrjjnAction) run("/landsource/gy-gdxm-crjjn!openCrjjnzmRecord.action", "proid", "jn-1")).getGyGdxmCrjjn();
        assertNotNull(vo.getJnDate());
        String id = vo.getCrjjnId();
        assertTrue(post("/landsource/gy-gdxm-crjjn!saveCrjjnzmRecord.action", "gyGdxmCrjjn.crjjnId", id,
                "gyGdxmCrjjn.blDw", "办理单位").contains("保存成功"));
        run("/landsource/gy-gdxm-crjjn!openCrjjnzmSpbRecord.action", "proid", "jn-1");
        assertEquals("crjjnzmspb", result);
        post("/landsource/gy-gdxm-crjjn!saveCrjjnzmSpbRecord.action", "gyGdxmCrjjn.crjjnId", id, "gyGdxmCrjjn.sqDw", "申请单位");
        // Both fields are still there, so each form's save writes its own field without clearing
        // the other's.
        GyGdxmCrjjn saved = bean(BaseDao.class).getById(GyGdxmCrjjn.class, id);
        assertEquals("办理单位", saved.getBlDw());
        assertEquals("申请单位", saved.getSqDw());
        // Printing is keyed by crjjnId, not by proid.
        assertTrue(post("/landsource/gy-gdxm-crjjn!goPagePrint.action", "crjjnId", id).contains("申请单位"));
    }
}
