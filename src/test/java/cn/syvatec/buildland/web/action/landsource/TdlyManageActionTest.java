/*
 * Exercises the land-source screens of a supply parcel. setUp creates, only when PB1 is missing, a
 * batch PB1 with two plots, PRO1 and PRO2, each of 1000, split 600 under land type 011 and 400
 * under 201. The tests take shares of those plots and check how areas are split by land class and
 * how much of a plot remains. They also take a reserve parcel once, edit and delete existing-land
 * sources, copy a surveyed parcel from the supply survey registration tables, and check that
 * failures leave data unchanged. Each test uses its own parcel id (TD1 to TD7), but all share PB1
 * and its plots.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlProjPlotRel;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.CbGytdsyqSg;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmDkPcRel;
import cn.syvatec.buildland.entity.GyGdxmTdlyRel;

import java.util.HashMap;
import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Land sources of a supply parcel: shares of approval-batch plots (their area split by land class,
 * what is left of each plot), reserve parcels, existing construction land, and the surveyed parcels
 * of the supply survey registration.
 */
public class TdlyManageActionTest extends BuildlandTestCase {

    /**
     * Set in setUp, and used both to save fixtures and to read results back.
     */
    private BaseDao dao;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        dao = bean(BaseDao.class);
        // The presence check stops the shared batch and plots from being saved again when rows
        // persist between tests.
        if (dao.getById(BlProjBuild.class, "PB1") == null) {
            BlProjBuild batch = new BlProjBuild();
            batch.setPbId("PB1");
            batch.setProjName("2024年第3批次");
            batch.setProjectNo("PC2024-3");
            dao.save(batch);
            plot("PRO1", "幸福村地块");
            plot("PRO2", "和平村地块");
        }
    }

    public void testBatchPlotShareSavedEditedAndDeleted() throws Exception {
        // A search word with a space in it still finds PB1 by name and number.
        String json = post("/landsource/tdly-manage!openPcSelectJson.action", "word", "第3 批次");
        assertTrue(json, json.contains("PB1") && json.contains("PC2024-3"));
        TdlyManageAction pick = (TdlyManageAction) run("/landsource/tdly-manage!openPcSelect.action");
        // Setting the query param narrows the selection list to batches whose name contains 2024.
        pick.getSplitParam().setQueryParam(new HashMap<String, String>() {{ put("PROJ_NAME", "2024"); }});
        assertEquals(1, pick.getSplitParam().getTotalCount());

        TdlyManageAction open = (TdlyManageAction) run("/landsource/tdly-manage.action", "proid", "TD1");
        // Before any share is taken, the list starts with the totals row.
        assertEquals("合计", open.getPcRelList().get(0).get("PROJ_NAME"));
        String dkJson = post("/landsource/tdly-manage!getDkJsonByPc.action", "pbId", "PB1", "dkid", "TD1");
        // The plot list is nested as an escaped JSON string. Each plot has all 1000 left.
        assertTrue(dkJson, dkJson.contains("REMAIN_AREA\\\":\\\"1000"));

        assertTrue(post("/landsource/tdly-manage!saveSelectPcDkInfo.action", "dkid", "TD1", "pbId", "PB1",
                "paramString", "PRO1,200,1000,0,0,0").contains("保存成功"));
        GyGdxmDkPcRel rel = (GyGdxmDkPcRel) dao.getByJpql("from GyGdxmDkPcRel t where t.dkid=?0", "TD1").get(0);
        assertEquals(200.0, rel.getArea());
        assertEquals(120.0, rel.getNydArea());
        assertEquals(80.0, rel.getJsydArea());
        assertTrue(post("/landsource/tdly-manage!getDkJsonByPc.action", "pbId", "PB1", "dkid", "TD1").contains("REMAIN_AREA\\\":\\\"800"));

        // The list now holds the totals row plus one share row with AREA 200.
        open = (TdlyManageAction) run("/landsource/tdly-manage.action", "proid", "TD1");
        assertEquals(2, open.getPcRelList().size());
        assertEquals(200.0, open.getPcRelList().get(1).get("AREA"));

        // The arrays are parallel, one entry per row. gpRelIdArr with areaArr edits the batch
        // share to 150, the gt* and related arrays add one existing-land ('cl') source, and
        // gyGdxm.clMj sets the parcel's value.
        String saved = post("/landsource/tdly-manage!saveRecord.action", "gyGdxm.gyId", "TD1", "gyGdxm.proid", "TD1",
                "gyGdxm.clMj", "0.5", "gpRelIdArr", rel.getGpRelId(), "areaArr", "150", "nydAreadArr", "90",
                "jsydAreaArr", "60", "wlydAreaArr", "0", "dzArr", "0",
                "gtRelIdArr", "demo", "zdTypeArr", "cl", "zdPzwhArr", "通国用(2001)12号", "oriUserArr", "南通纺织厂",
                "pzmjArr", "500", "ccSymjArr", "300", "zxPwhArr", "", "qsxzArr", "国有", "bzArr", "", "sfzxArr", "是",
                "sfhjArr", "否");
        assertTrue(saved, saved.contains("\"success\":true"));
        assertEquals(150.0, dao.getById(GyGdxmDkPcRel.class, rel.getGpRelId()).getArea());
        assertEquals(0.5, dao.getById(GyGdxm.class, "TD1").getClMj());
        GyGdxmTdlyRel cl = (GyGdxmTdlyRel) dao.getByJpql("from GyGdxmTdlyRel t where t.dkid=?0 and t.zdType='cl'", "TD1").get(0);
        assertEquals("南通纺织厂", cl.getOriUser());

        // A source row is deleted by id alone. A batch share needs operateType pc and the proid.
        assertTrue(post("/landsource/tdly-manage!deleteRecord.action", "ids", cl.getGtRelId()).contains("操作成功"));
        assertNull(dao.getById(GyGdxmTdlyRel.class, cl.getGtRelId()));
        post("/landsource/tdly-manage!deleteRecord.action", "ids", rel.getGpRelId(), "operateType", "pc", "proid", "TD1");
        assertNull(dao.getById(GyGdxmDkPcRel.class, rel.getGpRelId()));
    }

    public void testStateLandSharesAndDevelopmentZoneDefault() throws Exception {
        TdlyManageAction open = (TdlyManageAction) run("/landsource/tdly-manage!openGdTdly.action", "proid", "TD2");
        assertEquals("tdlyGd", result);
        // With no shares yet, the list holds one row.
        assertEquals(1, open.getPcRelList().size());
        // A share of 500 of PRO2 has 500 × 0.6 = 300 collective farmland. TOTALAREA is still the
        // plot's 1000.
        post("/landsource/tdly-manage!saveSelectPcGdDkInfo.action", "dkid", "TD2", "pbId", "PB1", "paramString", "PRO2,500,0,0,0,0");
        open = (TdlyManageAction) run("/landsource/tdly-manage!openGdTdly.action", "proid", "TD2");
        assertEquals(300.0, ((Number) open.getPcRelList().get(0).get("NYD_AREA_JT")).doubleValue());
        assertEquals(1000.0, ((Number) open.getPcRelList().get(0).get("TOTALAREA")).doubleValue());

        // pcMj is stored on the GyGdxmDk record of TD2.
        String saved = post("/landsource/tdly-manage!saveGdRecord.action", "proid", "TD2", "gyGdxmDk.dkid", "TD2",
                "gyGdxmDk.pcMj", "0.05");
        assertTrue(saved, saved.contains("\"success\":true"));
        assertEquals(0.05, dao.getById(GyGdxmDk.class, "TD2").getPcMj());

        // The share read back has area 100 and farmland 60, the same 60% as the plot's 011 part.
        String json = post("/landsource/tdly-manage!initGdxmPcDkRelKfq.action", "dkid", "TD2", "pbId", "PB1", "proid", "PRO2", "area", "100");
        assertTrue(json, json.contains("操作成功"));
        GyGdxmDkPcRel rel = (GyGdxmDkPcRel) dao.getByJpql("from GyGdxmDkPcRel t where t.dkid=?0", "TD2").get(0);
        assertEquals(100.0, rel.getArea());
        assertEquals(60.0, rel.getNydArea());
    }

    public void testReserveParcelTakenOnceWithWhatIsLeft() throws Exception {
        // A reserve parcel of 500 with only the east side of its location set.
        CbGytdsyqSg reserve = new CbGytdsyqSg();
        reserve.setSgcbId("CB1");
        reserve.setProid("CBP1");
        reserve.setSgdkh("CB-2024-01");
        reserve.setSgtdmj(500.0);
        reserve.setTdzlEast("河道");
        dao.save(reserve);
        TdlyManageAction list = (TdlyManageAction) run("/landsource/tdly-manage!openCbDkSelect.action");
        list.getSplitParam().setQueryParam(new HashMap<String, String>() {{ put("SGDKH", "2024-01"); }});
        assertEquals(1, list.getSplitParam().getTotalCount());

        // Taking CB1 a second time leaves one relation. The relation copies area 500, and its
        // location text lists all four sides with the empty ones left blank.
        assertTrue(post("/landsource/tdly-manage!saveSelectCbDkInfo.action", "dkid", "TD3", "ids", "CB1").contains("保存成功"));
        post("/landsource/tdly-manage!saveSelectCbDkInfo.action", "dkid", "TD3", "ids", "CB1");
        List<GyGdxmTdlyRel> rels = dao.getByJpql("from GyGdxmTdlyRel t where t.dkid=?0", "TD3");
        assertEquals(1, rels.size());
        assertEquals(500.0, rels.get(0).getZdMj());
        assertEquals("东：河道，南：，西：，北：", rels.get(0).getZdZl());
    }

    public void testSurveyedParcelTakenFromRegistration() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(bean(javax.sql.DataSource.class));
        jdbc.update("insert into S_SJ_GDKJ_XMXX (XMID, XMZT, DJH, XMBH, YDWZ, MJ, XMMC) values ('X1', '2', 'D1', 'XB1', '通州湾', 300, '港口仓储')");
        // The positional values are DJH, PZYT, PZYTMC and SZTFH. PZYTMC becomes tdyt2, and SZTFH
        // becomes the bound's map number.
        jdbc.update("insert into ZD_DJDCB values ('D1', '061', '工业用地', 'T-12')");
        for (int i = 1; i <= 4; i++) {
            // Four points with X from 3500010 to 3500040 in steps of 10, and Y alternating between
            // 40500010 and 40500000.
            jdbc.update("insert into S_SJ_GDKJ_JZD (XMID, DJH, XH, TZJB, XZBZ, YZBZ) values ('X1', 'D1', ?, 1, ?, ?)",
                    i, 3500000 + i * 10, 40500000 + (i % 2) * 10);
        }
        // This '存量' row becomes the parcel's land-source relation, giving its user and a remaining
        // area of 300.
        jdbc.update("insert into S_SJ_GDKJ_MJXX (XMID, DJH, TDLY, ZYMJ, QLRMC, TDZH) values ('X1', 'D1', '存量', 300, '通州港务', '通国用(2010)8号')");

        String json = post("/landsource/tdly-manage!saveSelectGdkjInfo.action", "proid", "TD4", "ids", "X1");
        assertTrue(json, json.contains("保存成功"));
        GyGdxmDk dk = dao.getById(GyGdxmDk.class, "TD4");
        assertEquals("D1", dk.getDjh());
        assertEquals("工业用地", dk.getTdyt2());
        assertEquals(4, dao.getByJpql("from BlPntCoord t where t.blSurveyBound.proId=?0", "TD4").size());
        assertEquals("T-12", ((BlSurveyBound) dao.getByJpql("from BlSurveyBound t where t.proId=?0", "TD4").get(0)).getMapNo());
        GyGdxmTdlyRel cl = (GyGdxmTdlyRel) dao.getByJpql("from GyGdxmTdlyRel t where t.dkid=?0", "TD4").get(0);
        assertEquals("通州港务", cl.getOriUser());
        assertEquals(300.0, cl.getCcSymj());
    }

    public void testUnknownSurveyProjectKeepsTheParcelsSources() throws Exception {
        GyGdxmTdlyRel cl = new GyGdxmTdlyRel();
        cl.setGtRelId("GT7");
        cl.setDkid("TD7");
        cl.setZdType("cl");
        dao.save(cl);
        // An unknown project id answers false and leaves the parcel's existing source GT7 in
        // place.
        assertTrue(post("/landsource/tdly-manage!saveSelectGdkjInfo.action", "proid", "TD7", "ids", "NONE").contains("false"));
        assertNotNull(dao.getById(GyGdxmTdlyRel.class, "GT7"));
    }

    public void testListedParcelAreaShownInTheHectaresItIsSavedIn() throws Exception {
        GyGdxmDk dk = new GyGdxmDk();
        dk.setDkid("TD6");
        dk.setXzMj(20000.0);
        dao.save(dk);
        // For gdxmType guapai, the stored XzMj of 20000 is shown as 20000 / 10000 = 2.0.
        TdlyManageAction open = (TdlyManageAction) run("/landsource/tdly-manage.action", "proid", "TD6", "gdxmType", "guapai");
        assertEquals(2.0, open.getGyGdxm().getXzMj());
    }

    public void testSelectionWithoutBatchFails() throws Exception {
        // Without a pbId the save fails and no share is stored.
        assertTrue(post("/landsource/tdly-manage!saveSelectPcDkInfo.action", "dkid", "TD5", "paramString", "PRO1,10,0,0,0,0")
                .contains("操作失败"));
        assertEquals(0, dao.getByJpql("from GyGdxmDkPcRel t where t.dkid=?0", "TD5").size());
    }

    /** A plot of batch PB1: 1000 in all, 600 farmland (011) and 400 building land (201), all collective. */
    private void plot(String proId, String name) {
        BlBuildlanditem plot = new BlBuildlanditem();
        plot.setProId(proId);
        plot.setProName(name);
        plot.setTotalarea(1000.0);
        plot.setLandarea1(600.0);
        dao.save(plot);
        BlProjPlotRel rel = new BlProjPlotRel();
        rel.setPpRelId("PP-" + proId);
        rel.setPbId("PB1");
        rel.setProId(proId);
        dao.save(rel);
        BlSurveyBound bound = new BlSurveyBound();
        bound.setSbId("SB-" + proId);
        bound.setProId(proId);
        dao.save(bound);
        // These collective areas, 600 and 400, match the 60/40 split seen in the shares above.
        area("SA1-" + proId, bound, "011", 600.0);
        area("SA2-" + proId, bound, "201", 400.0);
    }

    /**
     * Saves one survey area of the given land type and collective area under the bound.
     */
    private void area(String id, BlSurveyBound bound, String landType, double jtArea) {
        BlSurveyArea area = new BlSurveyArea();
        area.setSaId(id);
        area.setBlSurveyBound(bound);
        area.setLandType(landType);
        area.setJtArea(jtArea);
        dao.save(area);
    }
}
