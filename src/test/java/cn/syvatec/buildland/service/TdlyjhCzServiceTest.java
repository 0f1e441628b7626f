/*
 * Exercises TdlyjhCzService with a plan in the configured region and transfers that pair a
 * negative outgoing record for that region with a positive incoming record for the target region.
 * The tests expect insertTdlyjhCz to subtract the amounts from the source plan and add them to a
 * target plan, creating that plan on the first transfer. They expect deleteTdlyjhCz, given the
 * incoming id, to undo both sides. A transfer larger than what remains must throw
 * BuildLandException and change nothing. Each test uses its own year, so the two tests never read
 * the same plans.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.Tdlyjh;
import cn.syvatec.buildland.entity.TdlyjhCz;
import cn.syvatec.buildland.exception.BuildLandException;
import cn.syvatec.buildland.web.util.TdjhConstants;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.math.BigDecimal;
import java.util.List;

/**
 * A plan transfer from the configured region to another, as TdlyjhAction.saveJhxd builds it.
 */
public class TdlyjhCzServiceTest extends BuildlandTestCase {

    /**
     * Source region from configuration; every plan and outgoing record here uses it, so the tests
     * depend on buildland.xzqdm being set.
     */
    private static final String SOURCE = AppConfig.getProperty("buildland.xzqdm");

    public void testTransferMovesAmountsAndDeleteGivesThemBack() throws Exception {
        bean(TdlyjhService.class).insertTdlyjh(plan("2041", SOURCE, 100, 60, 30));
        // First transfer to 320611: the source keeps 100-10=90, 60-6=54, 30-3=27, and a target
        // plan with 10, 6, 3 appears.
        transfer("2041", "320611", 10, 6, 3);
        assertPlan("2041", SOURCE, 90, 54, 27);
        assertPlan("2041", "320611", 10, 6, 3);
        // The second transfer adds to the same target plan rather than making another: 10+5=15,
        // 6+4=10, 3+2=5, and the source drops to 85, 50, 25.
        String second = transfer("2041", "320611", 5, 4, 2);
        assertPlan("2041", SOURCE, 85, 50, 25);
        assertPlan("2041", "320611", 15, 10, 5);

        // Deleting by the incoming record's id reverses only the second transfer, bringing both
        // plans back to the figures after the first.
        bean(TdlyjhCzService.class).deleteTdlyjhCz(second);
        assertNull(bean(BaseDao.class).getById(TdlyjhCz.class, second));
        assertPlan("2041", SOURCE, 90, 54, 27);
        assertPlan("2041", "320611", 10, 6, 3);
    }

    public void testTransferBeyondTheRemainingQuotaIsRefused() throws Exception {
        bean(TdlyjhService.class).insertTdlyjh(plan("2042", SOURCE, 100, 60, 30));
        try {
            // 120 exceeds the remaining 100 of the first amount, although the other two amounts
            // fit.
            transfer("2042", "320611", 120, 6, 3);
            fail("refused");
        } catch (BuildLandException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("大于剩余指标量"));
        }
        // The refusal leaves the source untouched and creates no target plan.
        assertPlan("2042", SOURCE, 100, 60, 30);
        assertTrue(plans("2042", "320611").isEmpty());
    }

    /**
     * Builds an unsaved plan with a fresh id and plan type jhlx-1, the same type the transfer
     * records carry.
     */
    private static Tdlyjh plan(String nd, String xzqdm, int xzjsyd, int nyd, int gd) {
        Tdlyjh plan = new Tdlyjh();
        plan.setJhId(UUIDGenerator.generate());
        plan.setNd(nd);
        plan.setXzqdm(xzqdm);
        plan.setJhlxId("jhlx-1");
        plan.setXzjsydzl(new BigDecimal(xzjsyd));
        plan.setMjNyd(new BigDecimal(nyd));
        plan.setMjGd(new BigDecimal(gd));
        return plan;
    }

    /** Returns the id of the incoming record. */
    private String transfer(String nd, String target, int xzjsyd, int nyd, int gd) throws Exception {
        // Outgoing side: the source region with all three amounts negated, so 10, 6, 3 become -10,
        // -6, -3.
        TdlyjhCz out = record(nd, SOURCE, -xzjsyd, -nyd, -gd);
        TdlyjhCz in = record(nd, target, xzjsyd, nyd, gd);
        // The incoming record points to the outgoing one through its parent id, linking the pair.
        in.setJhczPid(out.getJhczId());
        // Both records go to the service in one call, outgoing first.
        bean(TdlyjhCzService.class).insertTdlyjhCz(out, in);
        return in.getJhczId();
    }

    private static TdlyjhCz record(String nd, String xzqdm, int xzjsyd, int nyd, int gd) {
        TdlyjhCz cz = new TdlyjhCz();
        cz.setJhczId(UUIDGenerator.generate());
        cz.setJhnd(nd);
        cz.setXzqdm(xzqdm);
        cz.setJhlxId("jhlx-1");
        cz.setCzlx(TdjhConstants.Jhczlx.JHXD.getBm());
        cz.setXzjsydzl(new BigDecimal(xzjsyd));
        cz.setMjNyd(new BigDecimal(nyd));
        cz.setMjGd(new BigDecimal(gd));
        return cz;
    }

    /**
     * Query by example with only year and region set.
     */
    private List<Tdlyjh> plans(String nd, String xzqdm) {
        Tdlyjh query = new Tdlyjh();
        query.setNd(nd);
        query.setXzqdm(xzqdm);
        return bean(TdlyjhService.class).findTdlyjh(query);
    }

    private void assertPlan(String nd, String xzqdm, int xzjsyd, int nyd, int gd) {
        List<Tdlyjh> found = plans(nd, xzqdm);
        // Exactly one plan per year and region is expected, so a second target plan would fail
        // here.
        assertEquals(1, found.size());
        // intValueExact throws if the stored amount has a fraction, so the amounts must stay
        // whole.
        assertEquals(xzjsyd, found.get(0).getXzjsydzl().intValueExact());
        assertEquals(nyd, found.get(0).getMjNyd().intValueExact());
        assertEquals(gd, found.get(0).getMjGd().intValueExact());
    }
}
