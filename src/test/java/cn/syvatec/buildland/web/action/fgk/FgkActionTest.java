/*
 * Opening an fgk record by proid yields a record with that id. Saving posts that id back and
 * stores it, and opening again does not add a copy. Without a proid a new id is generated, and a
 * save with nothing posted answers an empty body.
 */
package cn.syvatec.buildland.web.action.fgk;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.FgkGcdfx;
import cn.syvatec.buildland.entity.FgkSlzfz;
import cn.syvatec.buildland.entity.FgkTzlzb;
import cn.syvatec.buildland.entity.FgkXzfycbb;

/**
 * Each fgk record opens by proid (created when new), saves what its form posts, and opens again as
 * the same record.
 */
public class FgkActionTest extends BuildlandTestCase {

    public void testTzRecord() throws Exception {
        FgkTzAction action = (FgkTzAction) run("/fgk/fgk-tz!openRecord.action", "proid", "tz-1");
        assertEquals("tz-1", action.getFgkTzlzb().getTzlzbId());
        assertSaved(post("/fgk/fgk-tz!saveRecord.action", "fgkTzlzb.tzlzbId", "tz-1"));
        assertNotNull(bean(BaseDao.class).getById(FgkTzlzb.class, "tz-1"));
    }

    public void testGcdfxRecord() throws Exception {
        run("/fgk/fgk-gcdfx!openRecord.action", "proid", "fx-1");
        assertSaved(post("/fgk/fgk-gcdfx!saveRecord.action", "fgkGcdfx.gcdfxId", "fx-1"));
        FgkGcdfxAction again = (FgkGcdfxAction) run("/fgk/fgk-gcdfx!openRecord.action", "proid", "fx-1");
        assertEquals("fx-1", again.getFgkGcdfx().getGcdfxId());
        // The second open must find the saved record rather than insert another, leaving exactly
        // one row with that id.
        assertEquals(1, bean(BaseDao.class).getByJpql("from FgkGcdfx t where t.gcdfxId = ?0", "fx-1").size());
    }

    public void testSlzfzRecord() throws Exception {
        run("/fgk/fgk-slzfz!openRecord.action", "proid", "sl-1");
        assertSaved(post("/fgk/fgk-slzfz!saveRecord.action", "fgkSlzfz.lclzbId", "sl-1"));
        assertNotNull(bean(BaseDao.class).getById(FgkSlzfz.class, "sl-1"));
    }

    public void testXzfycbbRecordWithoutProidGetsNewId() throws Exception {
        FgkXzfycbbAction action = (FgkXzfycbbAction) run("/fgk/fgk-xzfycbb!openRecord.action");
        String id = action.getFgkXzfycbb().getCbbId();
        // With no proid the action makes its own id, expected to be 32 characters long.
        assertEquals(32, id.length());
        assertSaved(post("/fgk/fgk-xzfycbb!saveRecord.action", "fgkXzfycbb.cbbId", id));
        assertNotNull(bean(BaseDao.class).getById(FgkXzfycbb.class, id));
    }

    public void testSaveWithoutRecordAnswersNothing() throws Exception {
        // With no record posted, the save writes nothing to the response.
        assertEquals("", post("/fgk/fgk-tz!saveRecord.action"));
    }

    /**
     * Both the success flag and the save message must appear; the answer is shown on failure.
     */
    private static void assertSaved(String json) {
        assertTrue(json, json.contains("\"success\":true") && json.contains("保存成功"));
    }
}
