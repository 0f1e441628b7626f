/*
 * Drives the petition review and weekly report actions through run and post, then reads the
 * entities back through BaseDao to check what reached the database. A successful save answers a
 * message containing 保存成功. A failed petition save answers 保存失败, while a failed weekly report save
 * answers an empty body.
 */
package cn.syvatec.buildland.web.action.zfjc;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.ZfjcXffc;
import cn.syvatec.buildland.entity.ZfjcXxzb;

/**
 * Enforcement forms: the petition review (saved, opened again, printed) and the weekly report (made
 * when first opened, then updated).
 */
public class ZfjcActionTest extends BuildlandTestCase {

    public void testPetitionReviewSavedOpenedAndPrinted() throws Exception {
        ZfjcXffcAction open = (ZfjcXffcAction) run("/zfjc/zfjc-xffc.action", "proid", "XF1");
        assertEquals("XF1", open.getZfjcXffc().getProid());
        // Opening the form builds an entity carrying the proid but does not store it.
        assertNull(bean(BaseDao.class).getById(ZfjcXffc.class, "XF1"));
        assertTrue(post("/zfjc/zfjc-xffc!saveRecord.action", "proid", "XF1", "zfjcXffc.proid", "XF1", "zfjcXffc.sqr", "王五",
                "zfjcXffc.dbrs", "3").contains("保存成功"));
        // Saving again under XF1 replaces the stored 王五 with 王六, which the reopen below reads
        // back.
        assertTrue(post("/zfjc/zfjc-xffc!saveRecord.action", "proid", "XF1", "zfjcXffc.proid", "XF1", "zfjcXffc.sqr", "王六")
                .contains("保存成功"));
        assertEquals("王六", ((ZfjcXffcAction) run("/zfjc/zfjc-xffc.action", "proid", "XF1")).getZfjcXffc().getSqr());
        String xml = post("/zfjc/zfjc-xffc!goPagePrint.action", "proid", "XF1");
        assertTrue(xml, xml.contains("王六") && xml.contains("xffcJldSign"));
        // Without a proid the save is refused.
        assertTrue(post("/zfjc/zfjc-xffc!saveRecord.action", "zfjcXffc.sqr", "无号").contains("保存失败"));
    }

    public void testWeeklyReportMadeOnFirstOpenThenUpdated() throws Exception {
        run("/zfjc/zfjc-xxzb.action");
        assertEquals("success", result);
        ZfjcXxzbAction open = (ZfjcXxzbAction) run("/zfjc/zfjc-xxzb!openRecord.action", "proid", "ZB1");
        assertEquals("record", result);
        // The first openRecord for ZB1 has already stored the report, before any save.
        assertEquals("张三", bean(BaseDao.class).getById(ZfjcXxzb.class, "ZB1").getQf());
        assertTrue(post("/zfjc/zfjc-xxzb!saveRecord.action", "zfjcXxzb.xxzbId", "ZB1", "zfjcXxzb.zb", "第12期", "zfjcXxzb.ys", "4",
                "zfjcXxzb.rq", "2026-06-08").contains("保存成功"));
        ZfjcXxzb saved = ((ZfjcXxzbAction) run("/zfjc/zfjc-xxzb!openRecord.action", "proid", "ZB1")).getZfjcXxzb();
        assertEquals("第12期", saved.getZb());
        assertEquals(Integer.valueOf(4), saved.getYs());
        // The save updates the record made on first open rather than adding a new one, so the id
        // stays the same.
        assertEquals(open.getXxzbId(), saved.getXxzbId());
        assertEquals("", post("/zfjc/zfjc-xxzb!saveRecord.action", "zfjcXxzb.zb", "无号"));
    }
}
