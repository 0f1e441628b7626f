/*
 * Walks the registration-and-bid rows of one announcement: the relation row puts parcel bm-dk
 * under it, the opened page maps parcel ids to parcel numbers, and a save posts one row as
 * parallel arrays, one per field. The row is then listed, its bidder is looked up by parcel, and
 * it is deleted by its id.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxmBmbjxx;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmGgDkRel;
import java.util.List;

/** Registration rows of the announcement bm-gg, whose one parcel is bm-dk. */
public class GdxmBmbjXxActionTest extends BuildlandTestCase {

    public void testRowsSavedShownLookedUpAndDeleted() throws Exception {
        GyGdxmDk dk = new GyGdxmDk();
        dk.setDkid("bm-dk");
        dk.setDkbh("DK-1");
        dk.setJjdw("竞得公司");
        bean(BaseDao.class).save(dk);
        GyGdxmGgDkRel rel = new GyGdxmGgDkRel();
        rel.setGdrelId("bm-rel");
        rel.setGgid("bm-gg");
        rel.setDkid("bm-dk");
        bean(BaseDao.class).save(rel);

        GdxmBmbjXxAction open = (GdxmBmbjXxAction) run("/landsource/gdxm-bmbj-xx.action", "proid", "bm-gg");
        assertEquals("DK-1", open.getProMap().get("bm-dk"));
        // Every field array holds one element, blank ones included, so together they form a single
        // row; the parcel is given by its id bm-dk.
        assertTrue(post("/landsource/gdxm-bmbj-xx!saveBmbjXx.action", "proid", "bm-gg", "xxidArr", "demo", "dkbhArr", "bm-dk",
                "dwmcArr", "报名公司", "gphArr", "8", "sqDateArr", "2021-05-06", "bjArr", "100.5", "bjDateArr", "2021-05-07",
                "frdbArr", "", "frdbLxdhArr", "", "sqwtrArr", "", "sqwtrLxdhArr", "", "bzArr", "").contains("保存成功"));
        List<GyGdxmBmbjxx> rows = ((GdxmBmbjXxAction) run("/landsource/gdxm-bmbj-xx.action", "proid", "bm-gg")).getBmbjxxList();
        assertEquals(2, rows.size());
        // The listed row reports the parcel number DK-1 rather than the posted parcel id.
        assertEquals("DK-1", rows.get(0).getDkbh());
        assertEquals(100.5, rows.get(0).getBj(), 1e-9);
        // getDwmc answers the winning bidder stored on the parcel.
        assertTrue(post("/landsource/gdxm-bmbj-xx!getDwmc.action", "proid", "bm-gg", "dkbh", "bm-dk").contains("竞得公司"));
        post("/landsource/gdxm-bmbj-xx!deleteRecord.action", "ids", rows.get(0).getXxid());
        assertNull(bean(BaseDao.class).getById(GyGdxmBmbjxx.class, rows.get(0).getXxid()));
    }
}
