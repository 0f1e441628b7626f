/*
 * Drives the post-approval implementation actions through their URLs and checks the form and
 * record rows they leave in the database through BaseDao. Opening a blank form hands out new ids
 * for the form and for one empty record. The save that follows posts those same ids back with a
 * state of add or update, and the form is then reopened, listed and compared. A record can also be
 * opened and saved alone, which brings its form into being, and forms are deleted by id.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlZdPhss;
import cn.syvatec.buildland.entity.BlZdPhssZdjl;

import java.util.ArrayList;
import java.util.List;

/**
 * A post-approval implementation form with its requisition records: opened, saved, listed, read back,
 * one record edited on its own, and deleted.
 */
public class ZdPhssActionTest extends BuildlandTestCase {

    public void testFormSavedListedAndReadBack() throws Exception {
        // Without a phssId the action starts a new form, so the ids read here are generated and
        // are reused by the later calls in this test.
        ZdPhssAction action = (ZdPhssAction) run("/zd-phss!openBlZdPhssInput.action");
        assertEquals("blZdPhssInput", result);
        String phssId = action.getBlZdPhss().getPhssId();
        assertEquals(1, action.getBlZdPhssZdjlList().size());
        String zdjlId = action.getBlZdPhssZdjlList().get(0).getZdjlId();

        // Indexed names such as blZdPhssZdjlList[0].zdYear bind to the record list; the strings
        // arrive typed, 12.5 as a Double and 2024 as an Integer, as the read-back below checks.
        action = (ZdPhssAction) run("/zd-phss!saveBlZdPhssInput.action", "state", "add", "phssId", phssId,
                "blZdPhss.phssId", phssId, "blZdPhss.zdXmmc", "批后实施甲", "blZdPhss.zdZmj", "12.5",
                "blZdPhssZdjlList[0].zdjlId", zdjlId, "blZdPhssZdjlList[0].phssId", phssId,
                "blZdPhssZdjlList[0].zdYear", "2024", "blZdPhssZdjlList[0].zdQuarter", "2");
        assertEquals("true", action.getResult());

        action = (ZdPhssAction) run("/zd-phss!openBlZdPhssInput.action", "phssId", phssId);
        assertEquals("批后实施甲", action.getBlZdPhss().getZdXmmc());
        assertEquals(Double.valueOf(12.5), action.getBlZdPhss().getZdZmj());
        assertEquals(Integer.valueOf(2024), action.getBlZdPhssZdjlList().get(0).getZdYear());

        action = (ZdPhssAction) run("/zd-phss.action");
        assertEquals("blZdPhssList", result);
        assertTrue(ids(action.getSplitParam().getRows()).contains(phssId));

        // an update replaces the records with those posted
        action = (ZdPhssAction) run("/zd-phss!saveBlZdPhssInput.action", "state", "update", "phssId", phssId,
                "blZdPhss.phssId", phssId, "blZdPhss.zdXmmc", "批后实施乙",
                "blZdPhssZdjlList[0].zdjlId", "zp-j1", "blZdPhssZdjlList[0].phssId", phssId,
                "blZdPhssZdjlList[1].zdjlId", "zp-j2", "blZdPhssZdjlList[1].phssId", phssId);
        assertEquals("true", action.getResult());
        BaseDao dao = bean(BaseDao.class);
        assertEquals("批后实施乙", dao.getById(BlZdPhss.class, phssId).getZdXmmc());
        // The first save's record id is not among the ids posted in the update, so it is gone, and
        // the query finds exactly zp-j1 and zp-j2.
        assertNull(dao.getById(BlZdPhssZdjl.class, zdjlId));
        assertEquals(2, dao.getByJpql("from BlZdPhssZdjl t where t.phssId = ?0", phssId).size());

        // no state: nothing is saved
        action = (ZdPhssAction) run("/zd-phss!saveBlZdPhssInput.action", "phssId", "zp-none",
                "blZdPhss.phssId", "zp-none");
        // The result stays null, unlike the "true" of a save made with a state.
        assertNull(action.getResult());
        assertNull(dao.getById(BlZdPhss.class, "zp-none"));
    }

    public void testRecordOnItsOwnCreatesItsForm() throws Exception {
        // Opening a record for a phssId that has no form yet still hands back a new record id and
        // the zdqkInput view.
        ZdPhssAction action = (ZdPhssAction) run("/zd-phss!openBlZdphssZdjlInput.action", "phssId", "zp-2");
        assertEquals("zdqkInput", result);
        String zdjlId = action.getBlZdPhssZdjl().getZdjlId();
        // No form zp-2 exists before this save; the assertion after it shows that saving the
        // record alone creates one.
        run("/zd-phss!saveBlZdphssZdjlInput.action", "blZdPhssZdjl.zdjlId", zdjlId,
                "blZdPhssZdjl.phssId", "zp-2", "blZdPhssZdjl.yzdmj", "3.5");
        BaseDao dao = bean(BaseDao.class);
        assertNotNull(dao.getById(BlZdPhss.class, "zp-2"));
        action = (ZdPhssAction) run("/zd-phss!openBlZdphssZdjlInput.action", "zdjlId", zdjlId);
        assertEquals(Double.valueOf(3.5), action.getBlZdPhssZdjl().getYzdmj());
    }

    public void testDelete() throws Exception {
        BlZdPhss phss = new BlZdPhss();
        phss.setPhssId("zp-3");
        bean(BaseDao.class).save(phss);
        // The success message carries a tab inside the JSON string, so trim only strips whitespace
        // around the body and leaves it.
        assertEquals("{\"result\":\"true\",\"msg\":\"操作成功\\t\"}", post("/zd-phss!deleteCbGdjh.action", "ids", "zp-3").trim());
        assertNull(bean(BaseDao.class).getById(BlZdPhss.class, "zp-3"));
        // With no ids both fields come back as JSON null, not as false.
        assertEquals("{\"result\":null,\"msg\":null}", post("/zd-phss!deleteCbGdjh.action").trim());
    }

    /**
     * Each row of the split list is cast to BlZdPhss; a row of another type would throw
     * ClassCastException.
     */
    private static List<String> ids(List rows) {
        List<String> ids = new ArrayList<String>();
        for (Object row : rows) {
            ids.add(((BlZdPhss) row).getPhssId());
        }
        return ids;
    }
}
