/*
 * Checks supervision records of plots and batches, opened, saved, closed, listed and deleted
 * through JsydPhjgAction over rows inserted with JDBC, plus the occupation-confirmation record of
 * TzytdqkDcqrAction. Quarterly rows are posted as parallel parameter arrays, one index per row,
 * and only filled rows are kept. Batch totals are summed from the records of the batch's survey
 * bounds, and the printed confirmation shows areas in mu.
 */
package cn.syvatec.buildland.web.action.jsyd;

import java.util.HashMap;
import java.util.List;

import javax.sql.DataSource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlZdPhss;
import cn.syvatec.buildland.entity.BlZdPhssZdjl;
import cn.syvatec.buildland.entity.TzytdqkDcqr;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Post-approval supervision records of plots and batches with their quarterly rows, and the
 * land-occupation survey confirmation of a batch with its print.
 */
public class JsydPhjgTest extends BuildlandTestCase {

    private JdbcTemplate jdbc;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // Plain JDBC seeds the survey-bound, batch and area tables that the actions read.
        jdbc = new JdbcTemplate(bean(DataSource.class));
    }

    public void testPlotRecordSavesFilledQuarterRowsOnly() throws Exception {
        jdbc.update("insert into BL_SURVEY_BOUND (SB_ID, PRO_ID, PROJ_NAME, ACTUAL_SURVEY_AREA) values ('ph-sb1', 'ph-p1', '东地块', 6000)");
        // Opening a plot record fills name and total area from its survey bound and offers four
        // quarter rows.
        JsydPhjgAction open = (JsydPhjgAction) run("/jsyd/jsyd-phjg!openRecord.action", "proid", "ph-sb1");
        assertEquals("input", result);
        assertEquals("东地块", open.getZdPhss().getZdXmmc());
        assertEquals(Double.valueOf(6000), open.getZdPhss().getZdZmj());
        assertEquals(4, open.getZdjlList().size());

        // proxy is used instead of post so that array parameters can be set on the request before
        // it runs.
        com.opensymphony.xwork2.ActionProxy save = proxy("/jsyd/jsyd-phjg!saveRecord.action", "proid", "ph-sb1",
                "zdPhss.phssId", "ph-sb1", "zdPhss.zdXmmc", "东地块", "zdPhss.zdZmj", "6000", "zdPhss.zdZfy", "90");
        // Each inner array is one quarter row in the order of the names below. The second row
        // leaves yzdmj blank, which should keep it out of storage.
        String[][] rows = {{"demo", "2020", "1", "100"}, {"demo", "2020", "2", ""}};
        for (String name : new String[]{"zdjlIdArr", "zdYearArr", "zdQuarterArr", "yzdmjArr"}) {
            // The column of each parameter is its position in the name list, so index 0 of every
            // array is row one.
            int col = java.util.Arrays.asList("zdjlIdArr", "zdYearArr", "zdQuarterArr", "yzdmjArr").indexOf(name);
            request.setParameter(name, new String[]{rows[0][col], rows[1][col]});
        }
        // Every cost and resettlement array has "1" for row one and blank for row two.
        for (String name : new String[]{"zfBcfyArr", "jtfyBlArr", "grfyBlArr", "azNyazrkArr", "azHbazrkArr", "azSbazrkArr",
                "azLdqtazrkArr", "azNzfrkArr", "azQtazrkArr", "azCqhsArr", "azCqrsArr"}) {
            request.setParameter(name, new String[]{"1", ""});
        }
        save.execute();
        JsydPhjgAction saved = (JsydPhjgAction) save.getAction();
        assertEquals("操作成功", saved.getMessage());
        BlZdPhss record = bean(BaseDao.class).getById(BlZdPhss.class, "ph-sb1");
        // A newly saved plot record has type "0" and is not closed.
        assertEquals("0", record.getPhssType());
        assertFalse(record.getZdJa());
        List<BlZdPhssZdjl> quarters = bean(BaseDao.class).getByJpql("from BlZdPhssZdjl t where t.phssId = ?0", "ph-sb1");
        assertEquals(1, quarters.size());
        assertEquals(Double.valueOf(100), quarters.get(0).getYzdmj());
        // Only one quarter row is stored, yet the reopened form again offers four.
        assertEquals(4, saved.getZdjlList().size());

        String xml = post("/jsyd/jsyd-phjg!goPagePrint.action", "proid", "ph-sb1");
        assertTrue(xml, xml.contains("东地块") && xml.contains("<detail ID=\"ZDJL\">") && xml.contains("一"));
    }

    public void testBatchRecordTakesTotalsOfItsPlotsAndClosingHidesIt() throws Exception {
        jdbc.update("insert into BL_PROJ_BUILD (PB_ID, PROJ_NAME) values ('ph-pb', '北批次')");
        jdbc.update("insert into BL_BUILD_PROJ_LAND (BPL_ID, PRO_ID, PROJ_NAME) values ('ph-bpl', 'ph-pb', '北批次用地')");
        jdbc.update("insert into BL_SURVEY_BOUND (SB_ID, PRO_ID) values ('ph-sb2', 'ph-pb')");
        jdbc.update("insert into BL_SURVEY_BOUND (SB_ID, PRO_ID) values ('ph-sb3', 'ph-pb')");
        // Two plot records of the batch: areas 100 + 50 give 150 and households 2 + 1 give 3 in
        // the batch record.
        jdbc.update("insert into BL_ZD_PHSS (PHSS_ID, PHSS_TYPE, ZD_ZMJ, ZD_CQHS) values ('ph-sb2', '0', 100, 2)");
        jdbc.update("insert into BL_ZD_PHSS (PHSS_ID, PHSS_TYPE, ZD_ZMJ, ZD_CQHS) values ('ph-sb3', '0', 50, 1)");
        // The batch record is opened by its BL_BUILD_PROJ_LAND id and takes that row's project
        // name.
        JsydPhjgAction open = (JsydPhjgAction) run("/jsyd/jsyd-phjg!openPcRecord.action", "proid", "ph-bpl");
        assertEquals("pcinput", result);
        assertEquals("北批次用地", open.getZdPhss().getZdXmmc());
        assertEquals(Double.valueOf(150), open.getZdPhss().getZdZmj());
        assertEquals(Double.valueOf(3), open.getZdPhss().getZdCqhs());

        assertTrue(pcListed());
        // Setting type 1 on the batch record closes it, which removes it from the batch list.
        assertTrue(post("/jsyd/jsyd-phjg!updateMultiJaState.action", "phssids", "ph-bpl", "phssType", "1").contains("结案成功"));
        assertFalse(pcListed());
        assertEquals("1", bean(BaseDao.class).getById(BlZdPhss.class, "ph-bpl").getPhssType());

        JsydPhjgAction dks = (JsydPhjgAction) run("/jsyd/jsyd-phjg!openDkList.action");
        assertEquals("dklist", result);
        assertTrue(dks.getSplitParam().getRows().toString().contains("ph-sb2"));
        // Closing a plot record removes it from the plot list the same way.
        post("/jsyd/jsyd-phjg!updateJaState.action", "proid", "ph-sb2");
        assertFalse(((JsydPhjgAction) run("/jsyd/jsyd-phjg!openDkList.action")).getSplitParam().getRows().toString().contains("ph-sb2"));

        // Ids to delete are comma-separated here; the batch record ph-bpl must survive.
        assertTrue(post("/jsyd/jsyd-phjg!deleteRecord.action", "ids", "ph-sb2,ph-sb3").contains("删除数据成功"));
        List<HashMap> records = ((JsydPhjgAction) run("/jsyd/jsyd-phjg.action")).getSplitParam().getRows();
        assertTrue(records.toString().contains("ph-bpl") && !records.toString().contains("ph-sb3"));
    }

    private boolean pcListed() throws Exception {
        return ((JsydPhjgAction) run("/jsyd/jsyd-phjg!openPcList.action")).getSplitParam().getRows().toString().contains("ph-bpl");
    }

    public void testOccupationConfirmationSavedListedAndPrintedInMu() throws Exception {
        jdbc.update("insert into BL_SURVEY_BOUND (SB_ID, PRO_ID) values ('zy-sb', 'zy-pb')");
        // The two areas total 12000 m², expected below as zmj 1.2.
        jdbc.update("insert into BL_SURVEY_AREA (SA_ID, SB_ID, LAND_TYPE, AREA) values ('zy-a1', 'zy-sb', '013', 10000)");
        jdbc.update("insert into BL_SURVEY_AREA (SA_ID, SB_ID, LAND_TYPE, AREA) values ('zy-a2', 'zy-sb', '072', 2000)");
        TzytdqkDcqrAction edit = (TzytdqkDcqrAction) run("/jsyd/tzytdqk-dcqr!edit.action", "id", "zy-1");
        assertEquals("zy-1", edit.getTzytdqkDcqr().getId());
        TzytdqkDcqrAction save = (TzytdqkDcqrAction) run("/jsyd/tzytdqk-dcqr!save.action", "tzytdqkDcqr.id", "zy-1",
                "tzytdqkDcqr.pbId", "zy-pb", "tzytdqkDcqr.nydJbnt", "0.4");
        assertEquals("操作成功!", save.getMessage());
        edit = (TzytdqkDcqrAction) run("/jsyd/tzytdqk-dcqr!edit.action", "id", "zy-1");
        assertEquals("zy-pb", edit.getTzytdqkDcqr().getPbId());
        assertEquals(1.2, edit.getBztdqkVo().getZmj().doubleValue(), 1e-9);
        // A save with no record posted answers failure.
        assertEquals("操作失败", ((TzytdqkDcqrAction) run("/jsyd/tzytdqk-dcqr!save.action")).getMessage());

        // Confirmations are listed by batch, so proid matches the saved pbId.
        List<HashMap> list = ((TzytdqkDcqrAction) run("/jsyd/tzytdqk-dcqr.action", "proid", "zy-pb")).getTzytdqkDcqrList();
        assertEquals(1, list.size());
        assertEquals("zy-1", list.get(0).get("ID"));

        String xml = post("/jsyd/tzytdqk-dcqr!goPagePrint.action", "id", "zy-1");
        // Printed values are in mu at 15 per hectare. zmj 1.2 gives 18.0, nydJbnt 0.4 gives 6.0,
        // and 15 matches the 10000 m² area row at 1.0.
        assertTrue(xml, xml.contains("\"hdmj1\" type=\"String\">15<") && xml.contains(">6.0<") && xml.contains("\"zmj1\" type=\"String\">18.0<"));
        assertNotNull(bean(BaseDao.class).getById(TzytdqkDcqr.class, "zy-1"));
    }
}
