/*
 * Tests the consolidation project actions on records that are opened, saved and deleted through
 * their URIs, with some rows inserted directly with SQL. On the approval side it covers the
 * approval record, its plots, the plot links to a farmland supplement record and the route plan.
 * On the acceptance side it covers starting the workflow, linking projects, the record and its
 * menu. It also checks the area totals that the survey-area action builds. Saving a record that is
 * missing or deleted is expected to answer success false.
 */
package cn.syvatec.buildland.web.action.tdzz;

import cn.syvatec.buildland.entity.ZzPlot;
import cn.syvatec.buildland.entity.ZzProjYs;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

/**
 * Consolidation projects: approval with its plots, plot links to a farmland supplement record and the
 * route plan; acceptance with its workflow; the plot's surveyed areas.
 */
public class ZzProjActionTest extends TdzzTestCase {

    private static final String LX = "/tdzz/zz-proj-lx";
    private static final String YS = "/tdzz/zz-proj-ys";

    public void testApprovalOpensSavesListsAndDeletes() throws Exception {
        // Opening proid lx-1 gives a new approval id. The save posts the base record and the
        // approval keyed by lx-1 together.
        String lxSec = ((ZzProjLxAction) run(LX + "!openRecord.action", "proid", "lx-1")).getZzProjLx().getLxSec();
        assertSaved(post(LX + "!saveRecord.action", "zzProj.jbxxSec", "lx-1", "zzProj.jbxxXmmc", "东港整治", "zzProjLx.lxSec", lxSec,
                "zzProjLx.jbxxSec", "lx-1"));
        assertEquals("东港整治", names(((ZzProjLxAction) run(LX + ".action")).getSplitParam().getRows(), "LX_SEC", lxSec));
        // Deleting by the approval id removes the list row. A later save that lacks that id fails.
        assertTrue(post(LX + "!deleteRecord.action", "proid", lxSec).contains("删除数据成功"));
        assertNull(names(((ZzProjLxAction) run(LX + ".action")).getSplitParam().getRows(), "LX_SEC", lxSec));
        assertTrue(post(LX + "!saveRecord.action", "zzProj.jbxxSec", "lx-1").contains("\"success\":false"));
    }

    /** Plots list by their project; an unsaved plot from the approval form is saved as new; ids delete apart by ';'. */
    public void testPlotsOfAProject() throws Exception {
        // The approval action's openPlotRecord does not store the new plot. Its save works after
        // the approval record for lx-2 has been opened.
        String plSec = ((ZzProjLxAction) run(LX + "!openPlotRecord.action", "proid", "lx-2")).getZzPlot().getPlSec();
        assertNull(dao().getById(ZzPlot.class, plSec));
        run(LX + "!openRecord.action", "proid", "lx-2");
        assertSaved(post(LX + "!savePlotRecord.action", "zzPlot.plSec", plSec, "zzPlot.jbxxSec", "lx-2", "zzPlot.plName", "一号地块"));
        // The acceptance action's openPlotRecord stores the plot at once, which is why it is found
        // before any save.
        String other = ((ZzProjYsAction) run(YS + "!openPlotRecord.action", "proid", "lx-3")).getZzPlot().getPlSec();
        assertNotNull(dao().getById(ZzPlot.class, other));
        assertSaved(post(YS + "!savePlotRecord.action", "zzPlot.plSec", other, "zzPlot.jbxxSec", "lx-3", "zzPlot.plName", "二号地块"));
        // The plot list is filtered by project, so lx-3's plot is not listed under lx-2.
        List rows = ((ZzProjLxAction) run(LX + "!openPlotList.action", "proid", "lx-2")).getSplitParam().getRows();
        assertEquals(1, rows.size());
        assertEquals("一号地块", ((HashMap) rows.get(0)).get("PL_NAME"));
        // The plot name is answered as DKMC and its project as XM_ID.
        String json = decoded(post(LX + "!getBusiJSONProperty.action", "proid", plSec));
        assertTrue(json, json.contains("\"DKMC\":\"一号地块\"") && json.contains("\"XM_ID\":\"lx-2\""));
        // Both plots are deleted in one call, and the acceptance list for lx-2 is empty
        // afterwards.
        assertTrue(post(YS + "!deletePlotRecord.action", "proid", plSec + ";" + other).contains("删除数据成功"));
        assertNull(dao().getById(ZzPlot.class, other));
        assertEquals(0, ((ZzProjYsAction) run(YS + "!openPlotList.action", "proid", "lx-2")).getSplitParam().getRows().size());
    }

    /** A picked consolidation plot gets one supplement row, numbered after its project, with its map sheets. */
    public void testPlotsLinkToAFarmlandSupplementRecord() throws Exception {
        // This sets up type 开发, project K19 version B2, plot K19-01 and a map-sheet row T7 with
        // land type 旱地. The select page lists that type first.
        jdbc().update("insert into S_ZD_TYPE (ID, DM, MC, TYPE, XH, JB) values ('lx-t', 'K', '开发', 'zzxmlx', 1, 1)");
        jdbc().update("insert into ZZ_XM (ZZ_XM_ID, XM_BH, XM_BBH) values ('lx-x', 'K19', 'B2')");
        jdbc().update("insert into ZZ_XM_DK (ZZ_XM_DK_ID, ZZ_XM_ID, DK_BH) values ('lx-dk', 'lx-x', 'K19-01')");
        jdbc().update("insert into ZZ_XM_DK_SSQDL (ZZ_XM_DK_SSQDL_ID, ZZ_XM_DK_ID, TFH, LAND_TYPE) values ('lx-q', 'lx-dk', 'T7', '旱地')");
        ZzProjLxAction select = (ZzProjLxAction) run(LX + "!openZzProjPlotSelect.action");
        assertEquals("projPlotSelect", result);
        assertEquals("开发", select.getXmlxList().get(0).getName());
        post(LX + "!saveSelectedZzProjPlot.action", "stcId", "lx-stc", "ids", "lx-dk");
        // Saving the same plot a second time still answers success.
        assertTrue(post(LX + "!saveSelectedZzProjPlot.action", "stcId", "lx-stc", "ids", "lx-dk").contains("保存成功"));
        // XMBH joins the project number and its version with '@', and TDXZ takes the land type of
        // the map-sheet row.
        assertEquals("K19@B2:K19-01:T7:旱地", column("select XMBH || ':' || DKBH || ':' || TFH || ':' || TDXZ from BL_ACCSUPPLY"
                + " where STC_ID = 'lx-stc'").get(0));
        jdbc().update("update BL_ACCSUPPLY set SUPPLY_AREA = 1.25 where STC_ID = 'lx-stc'");
        // The used area is answered as plain text: 1.25 after the update, and "0.0" without proid.
        assertEquals("1.25", post(LX + "!getTzPlotUsedArea.action", "proid", "lx-dk"));
        assertEquals("0.0", post(LX + "!getTzPlotUsedArea.action"));
    }

    public void testRoutePlanSavesAndPrints() throws Exception {
        // The route plan opens with the proid as its id.
        assertEquals("lx-4", ((ZzProjLxAction) run(LX + "!openSclxdInput.action", "proid", "lx-4")).getZzProjSclxd().getSclxdId());
        assertSaved(post(LX + "!saveSclxdInput.action", "zzProjSclxd.sclxdId", "lx-4"));
        String xml = post(LX + "!goPagePrintSclxd.action", "proid", "lx-4");
        // The print is XML that carries the id as a String data element and has an element named
        // gtsjbr_PIC.
        assertTrue(xml, xml.contains("<data name=\"sclxdId\" type=\"String\">lx-4</data>") && xml.contains("name=\"gtsjbr_PIC\""));
        assertTrue(post(LX + "!saveSclxdInput.action").contains("\"success\":false"));
    }

    public void testAcceptanceWorkflowStartsForAProject() throws Exception {
        ZzProjYsAction form = (ZzProjYsAction) run(YS + "!createWorkflowDefault.action", "wdid", "tdzz");
        assertEquals("土地整治:土地整治项目:管理员", form.getBusinessName() + ":" + form.getWorkFlowName() + ":" + form.getUserName());
        // Opening ys-p1 and ys-p2 creates the two approval projects that the acceptance records
        // link to.
        run(LX + "!openRecord.action", "proid", "ys-p1");
        run(LX + "!openRecord.action", "proid", "ys-p2");
        // paramString is URL-encoded JSON. proname becomes the instance name and priority is
        // stored on the instance.
        String param = URLEncoder.encode("{\"proname\":\"东港验收\",\"priority\":\"2\",\"timeLimit\":\"15\"}", "UTF-8");
        // The answer must have result true and a non-empty taskid. The acceptance record ys-1 is
        // saved linked to ys-p1.
        String answer = post(YS + "!saveWorkFlow.action", "wdid", "tdzz", "proid", "ys-1", "jbxxSec", "ys-p1", "paramString", param);
        assertTrue(answer, answer.contains("\"result\":\"true\"") && !answer.contains("\"taskid\":\"\""));
        assertEquals("东港验收:2", column("select WORKFLOW_INSTANCE_NAME || ':' || PRIORITY from PF_WORKFLOW_INSTANCE"
                + " where WORKFLOW_INSTANCE_ID = 'ys-1'").get(0));
        assertEquals("ys-p1", dao().getById(ZzProjYs.class, "ys-1").getJbxxSec());
        assertNotNull(names(((ZzProjYsAction) run(YS + ".action")).getSplitParam().getRows(), "YS_SEC", "ys-1"));
        assertTrue(post(YS + "!saveSelectedZzProj.action", "proid", "ys-2", "jbxxSec", "ys-p2").contains("保存成功"));
        // Projects that already have an acceptance record, by workflow or by direct selection, are
        // left out of the select list.
        List rows = ((ZzProjYsAction) run(YS + "!openZzProjSelect.action")).getSplitParam().getRows();
        assertEquals("projSelect", result);
        assertNull(names(rows, "JBXX_SEC", "ys-p1"));
        assertNull(names(rows, "JBXX_SEC", "ys-p2"));
    }

    public void testAcceptanceRecordManageAndMenu() throws Exception {
        ZzProjYsAction opened = (ZzProjYsAction) run(YS + "!openRecord.action", "proid", "ys-3");
        // The opened record brings its own jbxxSec. Linking with it before the save keeps the save
        // on the same project.
        String jbxxSec = opened.getZzProjYs().getJbxxSec();
        post(YS + "!saveSelectedZzProj.action", "proid", "ys-3", "jbxxSec", jbxxSec);
        assertSaved(post(YS + "!saveRecord.action", "zzProjYs.ysSec", "ys-3", "zzProjYs.jbxxSec", jbxxSec, "zzProjYs.ysYsdw", "如东县局"));
        // The acceptance unit is answered as DKMC in the URL-encoded JSON.
        assertTrue(decoded(post(YS + "!getBusiJSONProperty.action", "proid", "ys-3")).contains("\"DKMC\":\"如东县局\""));
        assertNotNull(((ZzProjYsAction) run(YS + "!openManage.action", "proid", "ys-3")).getFileCenterNodeId());
        // The menu links to the record's openRecord with its proid under the /buildland context.
        assertTrue(post(YS + "!getBusiMenu.action", "proid", "ys-3").contains("text: '土地整治项目库',leaf: true,link:'/buildland/tdzz/zz-proj-ys!openRecord.action?proid=ys-3'"));
        assertTrue(post(YS + "!deleteRecord.action", "proid", "ys-3").contains("删除数据成功"));
        assertNull(dao().getById(ZzProjYs.class, "ys-3"));
        // Once the record is deleted, saving it again fails.
        assertTrue(post(YS + "!saveRecord.action", "zzProjYs.ysSec", "ys-3").contains("\"success\":false"));
    }

    /** The surveyed areas of the plot group by town, village and group; areas in hectares. */
    public void testCensorAreaGroupsTheSurveyedAreas() throws Exception {
        // Survey bound ca-sb belongs to ca-1. Its two survey areas are given in square metres,
        // under two towns and villages.
        jdbc().update("insert into BL_SURVEY_BOUND (SB_ID, PRO_ID) values ('ca-sb', 'ca-1')");
        String area = "insert into BL_SURVEY_AREA (SA_ID, SB_ID, VILLAGE, COUNTYSIDE, LAND_OWNER, LAND_TYPE, GY_AREA, JT_AREA) values (?, 'ca-sb', ?, ?, ?, '011', ?, ?)";
        jdbc().update(area, "ca-a1", "城东镇", "胜利村", "城东镇胜利村", 10000, 5000);
        jdbc().update(area, "ca-a2", "城西镇", "红旗村", "城西镇红旗村", 0, 2500);
        ZzPlotCensorAreaAction action = (ZzPlotCensorAreaAction) run("/tdzz/zz-plot-censor-area.action", "proid", "ca-1");
        // With null and both flags true the result is the sum of all four area values in hectares:
        // (10000 + 5000 + 0 + 2500) / 10000 = 1.75.
        assertEquals(1.75, action.getPlotAreaModel().getAreaBydlmAndqsxz(null, true, true), 1e-9);
        assertEquals(2, action.getPlotRegionAreaModelList().size());
        // For a proid with no survey bound, the action still returns a bound whose id is null.
        assertNull(((ZzPlotCensorAreaAction) run("/tdzz/zz-plot-censor-area.action", "proid", "ca-none")).getBlSurveyBound().getSbId());
    }

    private static void assertSaved(String json) {
        assertTrue(json, json.contains("\"success\":true") && json.contains("保存成功"));
    }

    /** The project name of the list row whose key column has the value; null without such a row. */
    private static String names(List rows, String key, String value) {
        for (Object row : rows) {
            if (value.equals(((HashMap) row).get(key))) {
                // String.valueOf turns a null project name into "null", so a matching row never
                // yields null.
                return String.valueOf(((HashMap) row).get("JBXX_XMMC"));
            }
        }
        return null;
    }
}
