/*
 * Drives the list-view actions through full requests against a database filled by the private
 * helpers. batch saves a batch, one plot and the link between them. gdxm saves a supply project.
 * rel links a supply project to a batch, with farmland and construction areas. Each test gives its
 * rows fresh UUID keys and a distinctive name fragment, then narrows each query by that fragment
 * in the paramString JSON. Outcomes are read from the action's getters after run, or from the
 * response text of post. Saved side effects are checked by reloading entities through BaseDao.
 */
package cn.syvatec.buildland.web.action.listview;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlProjPlotRel;
import cn.syvatec.buildland.entity.GyCrjZfyd;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmDkPcRel;
import cn.syvatec.buildland.entity.PhjgGdxmRel;
import com.gtis.common.util.UUIDGenerator;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The 报件 project list narrows by its query and shows each project's plots and supply projects,
 * the account chart totals them; the supply-project lists, reminders and supervision workflow.
 */
public class ListviewActionTest extends BuildlandTestCase {

    /**
     * Batch a has a reply date and an area of 2.5, and the second batch has neither. The filter
     * "批次-list" matches both, so the row count is 2. "甲批次-list" matches only a. PLOT_COUNT for a
     * is 1 because batch() links exactly one plot, and AREA is that plot's totalarea, 2.5.
     */
    public void testBatchListNarrowsAndShowsPlotsAndSupply() throws Exception {
        String a = batch("甲批次-list", "1", new Date(), 2.5);
        batch("乙批次-list", "1", null, 1.0);
        GyGdxm gdxm = gdxm("1", "供地-list", "061", null);
        // Only batch a is linked to the supply project, so supplylist for a is expected to return
        // it by its XM_MC name.
        rel(a, gdxm.getGyId(), 1.0, 0.5);

        BuildprojlandListAction all = (BuildprojlandListAction) run("/listview/buildprojland-list.action",
                "paramString", "{\"PROJ_NAME\":\"批次-list\"}");
        assertEquals("success", result);
        assertEquals(2, all.getPage().getRowCount());
        List<Map> rows = ((BuildprojlandListAction) run("/listview/buildprojland-list.action",
                "paramString", "{\"PROJ_NAME\":\"甲批次-list\"}")).getResultList();
        assertEquals(1, rows.size());
        assertEquals(1, ((Number) rows.get(0).get("PLOT_COUNT")).intValue());
        assertEquals(2.5, ((Number) rows.get(0).get("AREA")).doubleValue(), 1e-9);

        rows = ((BuildprojlandListAction) run("/listview/buildprojland-list!plotlist.action", "proid", a)).getResultList();
        assertEquals(1, rows.size());
        rows = ((BuildprojlandListAction) run("/listview/buildprojland-list!supplylist.action", "proid", a)).getResultList();
        assertEquals("供地-list", rows.get(0).get("XM_MC"));
    }

    /**
     * Two type "1" batches with areas 2.0 and 3.0, one with a reply date and one without. The
     * chart is expected to hold one detail row and then a 合计 row. In that row PB_ID counts the
     * batches (2), YSP and WSP are 1 each, and AREA is 2.0 + 3.0 = 5.0.
     */
    public void testAccountChartAddsTotalRow() throws Exception {
        batch("台账-chart-1", "1", new Date(), 2.0);
        batch("台账-chart-2", "1", null, 3.0);
        BuildprojlandListAction action = (BuildprojlandListAction) run("/listview/buildprojland-list!openChart.action",
                "paramString", "{\"PROJ_NAME\":\"台账-chart\"}");
        assertEquals("chart", result);
        List<HashMap> list = action.getProjBuildAccountList();
        assertEquals(2, list.size());
        assertEquals("批次城镇建设用地", list.get(0).get("BJLX"));
        HashMap total = list.get(1);
        assertEquals("合计", total.get("BJLX"));
        // PB_ID in the total row holds a count compared as an Integer, not a batch key.
        assertEquals(2, total.get("PB_ID"));
        assertEquals(1, total.get("YSP"));
        assertEquals(1, total.get("WSP"));
        assertEquals(5.0, (Double) total.get("AREA"), 1e-9);
        assertTrue(action.getProjbuildJson().contains("合计"));
    }

    /**
     * The batch here has project type "0", and its track JSON for type "2" is expected to carry
     * the label 单独选址项目. Type "4" returns the linked supply project together with the 供应面积 column.
     */
    public void testBusiTrackOfBatchAndItsSupply() throws Exception {
        String pb = batch("流转批次", "0", new Date(), 1.0);
        GyGdxm gdxm = gdxm("1", "流转供地", "061", null);
        rel(pb, gdxm.getGyId(), 1.0, 0.0);
        String json = post("/listview/buildprojland-list!getItemList.action", "proid", pb, "type", "2");
        assertTrue(json, json.contains("流转批次") && json.contains("单独选址项目"));
        json = post("/listview/buildprojland-list!getItemList.action", "proid", pb, "type", "4");
        assertTrue(json, json.contains("流转供地") && json.contains("供应面积"));
    }

    /**
     * The gyFs "22" project's name also contains "划拨-list". Only the huabo filter on supply mode
     * leaves a single row. Its link has no batch (null pbId) and areas 1.2 and 0.3, shown as
     * four-decimal strings.
     */
    public void testHuaboListWithApprovedAreas() throws Exception {
        GyGdxm gdxm = gdxm("1", "划拨-list", "061", null);
        rel(null, gdxm.getGyId(), 1.2, 0.3);
        gdxm("22", "挂牌划拨-list", "05", null);
        GdxmListAction action = (GdxmListAction) run("/listview/gdxm-list.action",
                "gdxmType", "huabo", "paramString", "{\"XM_MC\":\"划拨-list\"}");
        assertEquals("huabo", result);
        assertEquals(1, action.getGyGdxmList().size());
        HashMap row = action.getGyGdxmList().get(0);
        assertEquals("1.2000", row.get("NYDHJ"));
        // HJ is 1.2 + 0.3 = 1.5. The helper also fixes gyMj at 1.5, so this value alone does not
        // tell the two sources apart.
        assertEquals("1.5000", row.get("HJ"));
        assertTrue(row.get("TD_YT").toString().endsWith("工业用地"));
        assertEquals("工矿仓储用地", row.get("TD_YT2"));
    }

    /**
     * A gyFs "22" project with a delivery date of today and one payment-schedule row dated today.
     * Opening the management list is expected to write KgTx "1" and JgTx "2" onto it. Opening the
     * fee list is expected to set all three fee reminder flags to "1".
     */
    public void testManagementAndFeeListsSetReminders() throws Exception {
        GyGdxm gdxm = gdxm("22", "出让-remind", "061", new Date());
        GyCrjZfyd zfyd = new GyCrjZfyd();
        zfyd.setCrjId(UUIDGenerator.generate());
        zfyd.setGyId(gdxm.getGyId());
        zfyd.setZfQh(1);
        zfyd.setZfJe(100.0);
        zfyd.setZfSj(new Date());
        dao().save(zfyd);
        run("/listview/gdxm-list!openGyGdxmList.action");
        assertEquals("gyGdxmList", result);
        GyGdxm saved = dao().getById(GyGdxm.class, gdxm.getGyId());
        assertEquals("1", saved.getKgTx());
        assertEquals("2", saved.getJgTx());
        GdxmListAction action = (GdxmListAction) run("/listview/gdxm-list!openCrjGlList.action");
        // The fee list also counts projects with schedule rows saved elsewhere. Subtracting the
        // distinct other gyIds isolates this one. For example, a total of 3 with 2 others gives 1,
        // assuming one list row per project.
        assertEquals(1, action.getSplitParam().getTotalCount() - countOthersWithSchedule(gdxm.getGyId()));
        saved = dao().getById(GyGdxm.class, gdxm.getGyId());
        assertEquals("1", saved.getCrjjnTx1());
        assertEquals("1", saved.getCrjjnCjtx());
        assertEquals("1", saved.getCrjjnCjtxQh());
    }

    /**
     * The workflow is created under a fresh proid, and the test expects one PhjgGdxmRel linking
     * that proid to the project with xh 1. After that the project must be missing from the kgxc
     * plot list, so it cannot be picked twice. The state change and the idle-land flag are then
     * checked on the reloaded rows.
     */
    public void testSupervisionWorkFlowPicksProjectOnce() throws Exception {
        GyGdxm gdxm = gdxm("22", "巡查-wf", "061", null);
        String proid = UUIDGenerator.generate();
        String json = post("/listview/gdxm-list!createWorkFlow.action", "proid", proid, "wdid", "1", "type", "kgxc",
                "paramString", "{\"gyId\":\"" + gdxm.getGyId() + "\",\"proName\":\"巡查\",\"priority\":\"1\",\"timeLimit\":\"5\"}");
        // Success needs both result "true" and a taskid that is not empty.
        assertTrue(json, json.contains("\"result\":\"true\"") && !json.contains("\"taskid\":\"\""));
        PhjgGdxmRel rel = (PhjgGdxmRel) dao().getByJpql("from PhjgGdxmRel t where t.phjgId = ?0", proid).get(0);
        assertEquals(gdxm.getGyId(), rel.getGyId());
        assertEquals(Integer.valueOf(1), rel.getXh());

        GdxmListAction action = (GdxmListAction) run("/listview/gdxm-list!openDkList.action", "type", "kgxc");
        for (Object row : action.getSplitParam().getRows()) {
            assertFalse(gdxm.getGyId().equals(((Map) row).get("GY_ID")));
        }
        post("/listview/gdxm-list!changeGdxmRelState.action", "proid", proid);
        assertEquals(Integer.valueOf(1), dao().getById(PhjgGdxmRel.class, rel.getPhjgGdxmRelId()).getState());
        assertTrue(post("/listview/gdxm-list!changeToXztd.action", "proid", proid).contains("操作成功"));
        assertEquals("1", dao().getById(GyGdxm.class, gdxm.getGyId()).getSfxz());
    }

    /**
     * With no proid the action finds no supply project and reports that in its JSON instead of
     * failing the request.
     */
    public void testIdleLandFlagWithoutProjectSaysSo() throws Exception {
        String json = post("/listview/gdxm-list!changeToXztd.action");
        assertTrue(json, json.contains("未找到对应的供地项目"));
    }

    /**
     * Distinct gyIds other than the given one that have at least one payment-schedule row.
     */
    private int countOthersWithSchedule(String gyId) {
        return dao().getByJpql("select distinct t.gyId from GyCrjZfyd t where t.gyId <> ?0", gyId).size();
    }

    private BaseDao dao() {
        return bean(BaseDao.class);
    }

    /**
     * Saves a BlProjBuild accepted today, one BlBuildlanditem whose code is the name plus "-1" and
     * whose totalarea is area, and the BlProjPlotRel joining them. It returns the batch key. A
     * null reply leaves the batch without a reply date.
     */
    private String batch(String name, String type, Date reply, double area) {
        BlProjBuild build = new BlProjBuild();
        build.setPbId(UUIDGenerator.generate());
        build.setProjName(name);
        build.setProjType(type);
        build.setAcceptDate(new Date());
        build.setReplyDate(reply);
        dao().save(build);
        BlBuildlanditem item = new BlBuildlanditem();
        item.setProId(UUIDGenerator.generate());
        item.setProCode(name + "-1");
        item.setProName(name);
        item.setTotalarea(area);
        dao().save(item);
        BlProjPlotRel rel = new BlProjPlotRel();
        rel.setPpRelId(UUIDGenerator.generate());
        rel.setPbId(build.getPbId());
        rel.setProId(item.getProId());
        dao().save(rel);
        return build.getPbId();
    }

    /**
     * gyFs is the supply-mode code and tdyt the land-use code. Area, user and number are fixed (bh
     * reuses the name), and a null dgSj means no delivery date.
     */
    private GyGdxm gdxm(String gyFs, String name, String tdyt, Date dgSj) {
        GyGdxm gdxm = new GyGdxm();
        gdxm.setGyId(UUIDGenerator.generate());
        gdxm.setGyFs(gyFs);
        gdxm.setXmMc(name);
        gdxm.setLandUser("单位");
        gdxm.setTdYt(tdyt);
        gdxm.setGyMj(1.5);
        gdxm.setDgSj(dgSj);
        gdxm.setBh(name);
        dao().save(gdxm);
        return gdxm;
    }

    /**
     * pbId may be null, which gives a supply-project link that belongs to no batch.
     */
    private void rel(String pbId, String gyId, double nyd, double jsyd) {
        GyGdxmDkPcRel rel = new GyGdxmDkPcRel();
        rel.setGpRelId(UUIDGenerator.generate());
        rel.setPbId(pbId);
        rel.setXmid(gyId);
        rel.setNydArea(nyd);
        rel.setJsydArea(jsyd);
        dao().save(rel);
    }
}
