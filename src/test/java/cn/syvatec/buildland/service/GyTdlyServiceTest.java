/*
 * Saves one approved bound with three land class areas that add up to 1000. The plot's share of
 * each class, split into state and collective parts, is then checked after the service records a
 * 200 plot area. A second call with 100 more checks that the shares grow and that the project id
 * is kept.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.GyGdxmDkPcRel;

import java.util.concurrent.Callable;

/**
 * A supplied plot takes its share of each land class of the approved plot it lies in.
 */
public class GyTdlyServiceTest extends BuildlandTestCase {

    public void testPlotTakesItsShareOfEachLandClassRounded() throws Exception {
        BaseDao dao = bean(BaseDao.class);
        BlSurveyBound bound = new BlSurveyBound();
        bound.setSbId("sb-tdly");
        bound.setProId("pro-tdly");
        dao.save(bound);
        // 337 + 200 + 363 + 100 = 1000, the total that each share is divided by.
        area(bound, "011", 337.0, 200.0);   // cultivated, of farmland
        area(bound, "051", null, 363.0);    // construction
        area(bound, "043", 100.0, null);    // unused
        initRel(200.0, "xm-1");    // 200 of 1000
        // The relation is found by the same plot, batch and project ids that were passed to
        // initGdxmPcDkRel.
        GyGdxmDkPcRel rel = bean(GyGdxmDkPcRelService.class).findGyGdxmDkPcRelByRelid("dk-tdly", "pb-tdly", "pro-tdly");
        assertEquals(200.0, rel.getArea());
        assertEquals(107.0, rel.getNydArea());      // 537 * 0.2 = 107.4
        assertEquals(67.0, rel.getNydAreaGy());     // 67.4
        assertEquals(40.0, rel.getNydAreaJt());
        assertEquals(73.0, rel.getJsydArea());      // 72.6
        // A null area counts as 0, so construction land has no state part.
        assertEquals(0.0, rel.getJsydAreaGy());
        assertEquals(20.0, rel.getWlydArea());
        assertEquals(0.0, rel.getWlydAreaJt());
        assertEquals("xm-1", rel.getXmid());

        // An empty xmid does not overwrite the stored xm-1.
        initRel(100.0, "");        // adds 0.1 of each
        rel = bean(GyGdxmDkPcRelService.class).findGyGdxmDkPcRelByRelid("dk-tdly", "pb-tdly", "pro-tdly");
        assertEquals(300.0, rel.getArea());
        assertEquals(161.0, rel.getNydArea());      // 107 + 53.7
        assertEquals("xm-1", rel.getXmid());
    }

    /** Calls the service as a request does, with the entity manager open (OpenEntityManagerInViewFilter). */
    private void initRel(final double area, final String xmid) throws Exception {
        // Running the call inside inRequest keeps the entity manager open for the whole call.
        inRequest(new Callable<Object>() {
            public Object call() throws Exception {
                bean(GyTdlyService.class).initGdxmPcDkRel("dk-tdly", area, "pb-tdly", "pro-tdly", xmid);
                return null;
            }
        });
    }

    private void area(BlSurveyBound bound, String landType, Double gyArea, Double jtArea) {
        BlSurveyArea area = new BlSurveyArea();
        // The id comes from the land type, so each class gets exactly one area row.
        area.setSaId("sa-" + landType);
        area.setBlSurveyBound(bound);
        area.setLandType(landType);
        area.setGyArea(gyArea);
        area.setJtArea(jtArea);
        bean(BaseDao.class).save(area);
    }
}
