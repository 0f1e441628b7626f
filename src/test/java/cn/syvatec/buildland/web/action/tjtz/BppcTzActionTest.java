/*
 * Loads three batches, their plots, survey areas and requisition compensation rows, then runs the
 * ledger action and checks both its per-batch sums and its paging. The areas are stored in square
 * metres and come back in hectares, and only the stage-one announcement of a batch counts toward
 * compensation.
 */
package cn.syvatec.buildland.web.action.tjtz;

import cn.syvatec.buildland.BuildlandTestCase;

import java.util.HashMap;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The approval-batch ledger: one row a batch with plots, its survey areas by land class and
 * ownership, and the compensation of its stage-one requisition announcements.
 */
public class BppcTzActionTest extends BuildlandTestCase {

    @Override
    protected void setUp() throws Exception {
        // The base setup has to run first so bean(DataSource.class) can be used for the inserts.
        super.setUp();
        // PB3 has no plot links, so it never shows in the ledger; PB1 has DK1 and DK2 and PB2 has
        // DK3 with no survey areas.
        new JdbcTemplate(bean(DataSource.class)).batchUpdate(new String[]{
            "insert into BL_PROJ_BUILD (PB_ID, PROJ_NAME, REGION_CODE, ACCEPT_DATE) values ('PB1', '第1批次', '320602', date '2026-01-05'),"
                    + " ('PB2', '第2批次', '320611', date '2026-02-05'), ('PB3', '无地块批次', '320602', date '2026-03-05')",
            "insert into BL_PROJ_PLOT_REL (PP_REL_ID, PRO_ID, PB_ID) values ('R1', 'DK1', 'PB1'), ('R2', 'DK2', 'PB1'), ('R3', 'DK3', 'PB2')",
            "insert into BL_SURVEY_BOUND (SB_ID, PRO_ID) values ('SB1', 'DK1'), ('SB2', 'DK2')",
            "insert into BL_SURVEY_AREA (SA_ID, SB_ID, LAND_TYPE, AREA, JT_AREA, GY_AREA) values ('SA1', 'SB1', '011', 15000, 15000, 0),"
                    + " ('SA2', 'SB1', '201', 5000, 5000, 0), ('SA3', 'SB2', '043', 2500, 0, 2500), ('SA4', 'SB2', '031', 1000, 0, 1000)",
            "insert into ZDGG_REL (ZDGG_REL_ID, CURR_PROID, DKID, PB_ID, WF_TYPE) values ('Z1', 'GG1', 'DK1', 'PB1', 'zdggOne'),"
                    + " ('Z2', 'GG2', 'DK1', 'PB1', 'zdggTwo')",
            "insert into ZDGG_ZDBC_AZRK (ZDGG_BC_ID, PROID, DKID, AZNYRK, TDBCF_ZE, QMBCF_ZE, AZBZF_ZE, AZBZF_BZ, INSURANCE_PAY) values"
                    + " ('A1', 'GG1', 'DK1', 3, 675000, 33750, 60000, 0.3, 0.5), ('A2', 'GG1', 'DK1', 2, 150000, 0, 40000, 0.3, 0.5),"
                    + " ('A3', 'GG2', 'DK1', 3, 675000, 33750, 60000, 0.3, 0.5)"});
    }

    public void testLedgerSumsEachBatchsAreasAndStageOneCompensation() throws Exception {
        BppcTzAction action = (BppcTzAction) run("/tjtz/bppc-tz.action");
        assertEquals("success", result);
        // Two rows, PB1 and PB2, and not PB3.
        assertEquals(2, action.getPage().getRowCount());
        List<HashMap> rows = action.getBppcList();
        // PB2 comes first, ahead of PB1, whose accept date is earlier. Its region code is shown as
        // a name.
        assertEquals("第2批次", rows.get(0).get("PROJ_NAME"));
        assertEquals("港闸区", rows.get(0).get("REGION_CODE"));
        assertEquals(0.0, number(rows.get(0), "ZDZFY"), 1e-9);
        HashMap pb1 = rows.get(1);
        assertEquals("崇川区", pb1.get("REGION_CODE"));
        // PB1's areas: 15000 + 5000 + 2500 + 1000 = 23500 m², or 2.35 ha; the 0.35 ha state area
        // is SA3 plus SA4.
        assertEquals(2.35, number(pb1, "AREA"), 1e-9);
        assertEquals(0.35, number(pb1, "GY_AREA"), 1e-9);
        // NYD sums SA1 and SA4 (1.6), GD takes SA1 only (1.5), JSYD SA2 (0.5) and WLYD SA3 (0.25).
        // The collective and state parts of NYD are SA1 (1.5) and SA4 (0.1).
        assertEquals(1.6, number(pb1, "NYD_AREA"), 1e-9);
        assertEquals(1.5, number(pb1, "GD_AREA"), 1e-9);
        assertEquals(0.5, number(pb1, "JSYD_AREA"), 1e-9);
        assertEquals(0.25, number(pb1, "WLYD_AREA"), 1e-9);
        assertEquals(1.5, number(pb1, "JT_NYD_AREA"), 1e-9);
        assertEquals(0.1, number(pb1, "GY_NYD_AREA"), 1e-9);
        // Only GG1, linked as zdggOne, counts: A1 + A2 = 675000 + 150000 = 825000. A3 under
        // zdggTwo is left out, and the resettled people are 3 + 2 = 5.
        assertEquals(825000.0, number(pb1, "TDBCF"), 1e-9);
        assertEquals(5, pb1.get("AZNYRK"));
        // The two insurance payments of 0.5 add up to 1.0, and the total of 825001 is the land
        // compensation plus that 1.0.
        assertEquals(1.0, number(pb1, "SHBZZJ"), 1e-9);
        assertEquals(825001.0, number(pb1, "ZDZFY"), 1e-9);
    }

    public void testLedgerPagesThroughTheBatches() throws Exception {
        // With a page size of 1 and page 2, only the second batch, PB1, is returned.
        BppcTzAction action = (BppcTzAction) run("/tjtz/bppc-tz.action", "page.pageSize", "1", "page.currentPage", "2");
        assertEquals(1, action.getBppcList().size());
        assertEquals("第1批次", action.getBppcList().get(0).get("PROJ_NAME"));
        assertEquals(2, action.getPage().getPageCount());
        // paramString carries the paging settings back so the page can rebuild its links.
        assertTrue(action.getParamString(), action.getParamString().contains("\"currentPage\":\"2\""));
    }

    /**
     * Numeric columns are compared as double, whatever Number type the row holds.
     */
    private static double number(HashMap row, String key) {
        return ((Number) row.get(key)).doubleValue();
    }
}
