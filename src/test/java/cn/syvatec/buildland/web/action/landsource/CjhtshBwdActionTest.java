/*
 * Opens the contract-review memo for project cb-1 twice and saves it: the first open creates the
 * transfer control record, the second returns a memo whose opinion is prefilled with template
 * text, and saving replaces that opinion.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxmBwd;
import cn.syvatec.buildland.service.GyCrgyKzService;

public class CjhtshBwdActionTest extends BuildlandTestCase {

    public void testMemoOpensSavesAndGetsTemplateOpinion() throws Exception {
        run("/landsource/cjhtsh-bwd!openBwd.action", "proid", "cb-1");
        // Opening alone is enough to create the control record keyed by the project id.
        assertNotNull(bean(GyCrgyKzService.class).findByGyId("cb-1"));
        CjhtshBwdAction again = (CjhtshBwdAction) run("/landsource/cjhtsh-bwd!openBwd.action", "proid", "cb-1");
        assertTrue(again.getGyGdxmBwd().getCbOpinion().contains("挂牌出让"));
        assertTrue(post("/landsource/cjhtsh-bwd!saveBwd.action", "gyGdxmBwd.bwdId", "cb-1",
                "gyGdxmBwd.cbOpinion", "同意").contains("保存成功"));
        assertEquals("同意", bean(BaseDao.class).getById(GyGdxmBwd.class, "cb-1").getCbOpinion());
    }
}
