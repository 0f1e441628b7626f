/*
 * Checks that a parcel, once opened and registered with the platform, is offered for the merged
 * announcement hb-gg, leaves that candidate list after the save, and is then listed in the
 * announcement's parcel tab.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import com.gtis.plat.service.SysSjdService;

public class GuapaiNiguapaiHbActionTest extends BuildlandTestCase {

    public void testParcelsJoinTheMergedAnnouncementList() throws Exception {
        String a = "/landsource/guapai-niguapai-hb";
        run(a + ".action", "proid", "hb-a");
        bean(SysSjdService.class).insertSjdVo("hb-a", "admin", "经营性用地", "");
        // The same query with remise 2 is run again after the save, and by then hb-a must be gone
        // from the rows.
        assertTrue(((GuapaiNiguapaiHbAction) run(a + "!openDkListhb.action", "proid", "hb-gg", "remise", "2"))
                .getSplitParam().getRows().toString().contains("hb-a"));
        assertTrue(post(a + "!saveDkListHb.action", "proid", "hb-gg", "paramString", "hb-a").contains("保存成功"));
        assertFalse(((GuapaiNiguapaiHbAction) run(a + "!openDkListhb.action", "proid", "hb-gg", "remise", "2"))
                .getSplitParam().getRows().toString().contains("hb-a"));
        GuapaiNiguapaiHbAction tab = (GuapaiNiguapaiHbAction) run(a + "!openGpdkqdhb.action", "proid", "hb-gg", "busyType", "qd");
        assertEquals("ggDkqdListhb", result);
        assertEquals("hb-a", tab.getDkList().get(0).getDkid());
    }
}
