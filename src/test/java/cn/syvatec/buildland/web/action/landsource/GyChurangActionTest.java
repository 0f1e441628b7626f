/*
 * Seeds the submission form ch-1 and walks its three documents in order: the announcement, the
 * internal contact sheet and the deal confirmation. Each is opened with defaults drawn from the
 * form, then saved and printed.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyCrcbb;
import cn.syvatec.buildland.entity.GyGdxmCjqrs;
import cn.syvatec.buildland.entity.GyGdxmGg;

/** The listing documents of the submission form ch-1. */
public class GyChurangActionTest extends BuildlandTestCase {

    private static final String A = "/landsource/gy-churang";

    public void testAnnouncementContactSheetAndDealConfirmationTakeTheSubmissionForm() throws Exception {
        GyCrcbb cbb = new GyCrcbb();
        cbb.setCrcbbId("ch-1");
        cbb.setTdbh("TD-1");
        cbb.setCrtdsl(2.5);
        cbb.setTdzlEast("河");
        bean(BaseDao.class).save(cbb);

        GyGdxmGg gg = ((GyChurangAction) run(A + "!openRecord.action", "proid", "ch-1")).getGyGdxmGg();
        assertEquals("TD-1", gg.getGgBh());
        // The location text is built from the east boundary as label, colon, value and a trailing
        // space. Only tdzlEast is set so that the expected string stays exact.
        assertEquals("东：河 ", gg.getLxdYdwz());
        // The cjj of 900 saved here is what the deal confirmation later reports as tdzj, so this
        // save must come before openCjqrsRecord.
        post(A + "!saveRecord.action", "gyGdxmGg.ggid", "ch-1", "gyGdxmGg.ggBh", "GG-9", "gyGdxmGg.cjj", "900");
        assertTrue(post(A + "!goPagePrint.action", "proid", "ch-1").contains("GG-9"));

        GyGdxmGg lxd = ((GyChurangAction) run(A + "!openGpnblxdRecord.action", "proid", "ch-1")).getGyGdxmGg();
        // Both this sheet and the announcement save to gyGdxmGg with ggid ch-1, and both show the
        // same location.
        assertEquals("东：河 ", lxd.getLxdYdwz());
        post(A + "!saveGpnblxdRecord.action", "gyGdxmGg.ggid", "ch-1", "gyGdxmGg.lxdBh", "LX-9");
        assertTrue(post(A + "!goPagePrintGpnblxd.action", "proid", "ch-1").contains("LX-9"));

        GyGdxmCjqrs cjqrs = ((GyChurangAction) run(A + "!openCjqrsRecord.action", "proid", "ch-1")).getGyGdxmCjqrs();
        assertEquals("TD-1", cjqrs.getDkmc());
        assertEquals(900.0, cjqrs.getTdzj(), 1e-9);
        post(A + "!saveCjqrsRecord.action", "gyGdxmCjqrs.cjqrsId", "ch-1", "gyGdxmCjqrs.proid", "ch-1", "gyGdxmCjqrs.dkmc", "确认地块");
        assertEquals("确认地块", bean(BaseDao.class).getById(GyGdxmCjqrs.class, "ch-1").getDkmc());
        assertTrue(post(A + "!goPagePrintCjqrs.action", "proid", "ch-1").contains("确认地块"));
    }
}
