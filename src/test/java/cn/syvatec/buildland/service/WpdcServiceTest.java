/*
 * Saves Wpjdxx patches through WpdcService and reads them back through BaseDao by proid. The first
 * test expects saveWpjdxxList to match an incoming patch to a stored one by year, quarter, region
 * and patch number, and to update the stored row under its own id. The second expects pltjWpjdxx
 * and returnWpjdxxByNdJdXzqdm to change the submission state by year, quarter and region.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.Wpjdxx;

import java.util.Arrays;

/**
 * Satellite-image check patches: the batch import and the submission state.
 */
public class WpdcServiceTest extends BuildlandTestCase {

    public void testBatchMatchesYearQuarterRegionAndPatchNumber() {
        WpdcService service = bean(WpdcService.class);
        Wpjdxx stored = patch("wp-a", 2040, 1, "320611", "TB1", "2");
        stored.setIsWttb("1");
        service.saveWpjdxxList(Arrays.asList(stored));
        // Same year, quarter, region and patch number as wp-a, so it updates wp-a instead of being
        // stored as wp-new; its null state and unset IsWttb do not overwrite wp-a's values.
        Wpjdxx again = patch("wp-new", 2040, 1, "320611", "TB1", null);
        again.setXmmc("新名");
        // wp-b differs from wp-a only in quarter, so it is saved as a new row.
        service.saveWpjdxxList(Arrays.asList(again, patch("wp-b", 2040, 2, "320611", "TB1", null)));

        BaseDao dao = bean(BaseDao.class);
        assertNull(dao.getById(Wpjdxx.class, "wp-new"));
        Wpjdxx updated = dao.getById(Wpjdxx.class, "wp-a");
        assertEquals("新名", updated.getXmmc());
        assertEquals("2", updated.getTjzt());
        assertEquals("1", updated.getIsWttb());
        assertNotNull(dao.getById(Wpjdxx.class, "wp-b"));
    }

    public void testSubmitSetsStateTwoAndReturnMovesItBackOne() {
        WpdcService service = bean(WpdcService.class);
        service.saveWpjdxxList(Arrays.asList(patch("wp-c", 2041, 1, "320611", "TB1", null),
                patch("wp-d", 2041, 1, "320612", "TB2", "1"), patch("wp-e", 2041, 1, "320700", "TB3", null)));
        // Region 3206 takes in 320611 and 320612, which move to state 2, but not 320700, which
        // stays null.
        service.pltjWpjdxx("2041", "1", "3206");
        assertEquals("2", state("wp-c"));
        assertEquals("2", state("wp-d"));
        assertNull(state("wp-e"));

        // With the |-separated list 320611|320700 and 2, wp-c goes back to 1, wp-d keeps 2 because
        // it is not listed, and wp-e stays null.
        service.returnWpjdxxByNdJdXzqdm("2041", "1", "320611|320700", "2");
        assertEquals("1", state("wp-c"));
        assertEquals("2", state("wp-d"));
        assertNull(state("wp-e"));
    }

    private static Wpjdxx patch(String id, int nd, int jd, String xzqdm, String tbbh, String tjzt) {
        Wpjdxx wpjdxx = new Wpjdxx();
        wpjdxx.setProid(id);
        wpjdxx.setNd(nd);
        wpjdxx.setJd(jd);
        wpjdxx.setXzqdm(xzqdm);
        wpjdxx.setTbbh(tbbh);
        wpjdxx.setTjzt(tjzt);
        return wpjdxx;
    }

    private String state(String id) {
        // Throws NullPointerException for an id that was never stored, so only saved ids are
        // passed.
        return bean(BaseDao.class).getById(Wpjdxx.class, id).getTjzt();
    }
}
