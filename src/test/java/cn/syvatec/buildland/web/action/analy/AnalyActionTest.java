/*
 * Seeds analysis rows directly with BaseDao, then runs each result action and checks the lists and
 * figures it prepares for the page. On the batch, mining, plan and current-use pages the expected
 * areas are the stored areas divided by 10000, while the supply page shows the stored analysis
 * area as is. Where a project has no rows of a kind, the list holds a single placeholder row whose
 * goalXmmc is 无. The print call of each of the four actions is expected to put the plot's name
 * into the print XML.
 */
package cn.syvatec.buildland.web.action.analy;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.AnaProj;
import cn.syvatec.buildland.entity.AnaTdlygh;
import cn.syvatec.buildland.entity.AnaTdlyxz;
import cn.syvatec.buildland.entity.BlPlotSchqb;
import cn.syvatec.buildland.entity.TGddkScb;

import java.util.List;

/**
 * The overlay-analysis result pages read the rows the map analysis left in ANA_PROJ, ANA_TDLYGH and
 * ANA_TDLYXZ for a project, by analysis type.
 */
public class AnalyActionTest extends BuildlandTestCase {

    public void testSupplyListShowsTheProjectsSupplyRows() throws Exception {
        TGddkScb scb = new TGddkScb();
        scb.setProid("gd-1");
        scb.setXmmc("供地项目");
        dao().save(scb);
        // Only the gdfx row belongs to the supply list; the bp row of the same project is left
        // out, so the list has one entry.
        proj("gd-1", "gdfx", null, 12.345, 3.5);
        proj("gd-1", "bp", "报批图层", 1.0, 3.5);
        AnaGddkAction action = (AnaGddkAction) run("/analy/ana-gddk!openAnaGdList.action", "proid", "gd-1");
        assertEquals("gdlist", result);
        assertEquals(1, action.getProjGdList().size());
        // 12.345 comes back unscaled here, unlike on the other pages.
        assertEquals(12.345, action.getProjGdList().get(0).getAnaArea());
        assertEquals("供地项目", action.getProjMap().get("XMMC"));
        assertEquals("3.5", action.getProjMap().get("AREA"));

        // A project with no rows still yields one placeholder row, and AREA is then absent from
        // the map.
        action = (AnaGddkAction) run("/analy/ana-gddk!openAnaGdList.action", "proid", "gd-none");
        assertEquals("无", action.getProjGdList().get(0).getGoalXmmc());
        assertNull(action.getProjMap().get("AREA"));
    }

    public void testApprovalListSplitsRowsByLayerAndLeavesTheRest() throws Exception {
        // The plot's geoArea of 50000 is shown as AREA "5" below.
        plot("pc-1", "批次项目", 50000.0);
        proj("pc-1", "bp", "预审图层", 10000.0, null);
        proj("pc-1", "bp", "报批图层", 20000.0, null);
        // The ckq row is of another analysis type and goes into neither layer list.
        proj("pc-1", "ckq", "报批图层", 90000.0, null);
        AnaProjAction action = (AnaProjAction) run("/analy/ana-proj!openAnaPcList.action", "proid", "pc-1");
        assertEquals("pclist", result);
        // The 预审图层 row goes to projYsList and the 报批图层 row to projHpList, each divided by 10000:
        // 10000 gives 1.0 and 20000 gives 2.0.
        assertEquals(1.0, action.getProjYsList().get(0).getAnaArea());
        assertEquals(2.0, action.getProjHpList().get(0).getAnaArea());
        // No row feeds projZjList, so it holds only the placeholder.
        assertEquals("无", action.getProjZjList().get(0).getGoalXmmc());
        // anaType comes back as the label 报批 rather than the stored code bp.
        assertEquals("报批", action.getProjHpList().get(0).getAnaType());
        assertEquals("5", action.getProjMap().get("AREA"));
        assertEquals("2", action.getProjMap().get("SYAREA"));
    }

    public void testMiningListJoinsMiningAndExplorationRights() throws Exception {
        // Mining and exploration rows of the project appear in one list, ckq first, with their
        // codes replaced by labels.
        proj("kc-1", "ckq", null, 5000.0, null);
        proj("kc-1", "tkq", null, 2500.0, null);
        AnaProjAction action = (AnaProjAction) run("/analy/ana-proj!openAnaKcList.action", "proid", "kc-1");
        assertEquals("kclist", result);
        assertEquals(2, action.getProjList().size());
        assertEquals("采矿权", action.getProjList().get(0).getAnaType());
        // 5000 / 10000 = 0.5.
        assertEquals(0.5, action.getProjList().get(0).getAnaArea());
        assertEquals("探矿权", action.getProjList().get(1).getAnaType());

        action = (AnaProjAction) run("/analy/ana-proj!openAnaKcList.action", "proid", "kc-none");
        assertEquals("无", action.getProjList().get(0).getGoalXmmc());
    }

    public void testPlanOverlaySumsLandClassesPerPlanTypePair() throws Exception {
        gh("gh-1", "4", "111", 100.0);
        gh("gh-1", "7", "123", 20.0);
        gh("gh-1", "7", "jbnt", 50.0);
        gh("gh-1", "3", "201", 30.0);
        gh("gh-1", "1", "305", 10000.0);
        AnaTdlyghAction action = (AnaTdlyghAction) run("/analy/ana-tdlygh.action", "proid", "gh-1");
        assertEquals("success", result);
        // nydArea takes the 100 and 20 rows together, 120 / 10000 = 0.012; the jbnt row's 50 gives
        // jbntArea 0.005, and the type 3 row's 30 lands in ytjjsMap as 0.003.
        assertEquals("0.012", action.getBfhghMap().get("nydArea"));
        assertEquals("0.005", action.getBfhghMap().get("jbntArea"));
        assertEquals("0", action.getBfhghMap().get("jsydArea"));
        assertEquals("0.003", action.getYtjjsMap().get("jsydArea"));
        List<AnaTdlygh> rows = action.getTdlyghList();
        // All five rows are listed with their plan type replaced by a name, and the 10000 row,
        // scaled to 1.0, comes first.
        assertEquals(5, rows.size());
        assertEquals("中心城区", rows.get(0).getGhType());
        assertEquals(1.0, rows.get(0).getAnaArea());
        assertEquals("乡镇不符合规划面", rows.get(4).getGhType());
    }

    public void testCurrentUseListAndLandClassTotals() throws Exception {
        xz("xz-1", "011", 10000.0, 2015);
        xz("xz-1", "012", 5000.0, 2015);
        xz("xz-1", "201", 20000.0, 2015);
        xz("xz-1", "999", 70000.0, 2015);
        AnaTdlyxzAction action = (AnaTdlyxzAction) run("/analy/ana-tdlyxz.action", "proid", "xz-1");
        assertEquals("success", result);
        // Four rows are stored but only three are listed.
        assertEquals(3, action.getTdlyxzList().size());
        assertEquals("2015", action.getYear());

        action = (AnaTdlyxzAction) run("/analy/ana-tdlyxz!openTdlyxzTbList.action", "proid", "xz-1");
        assertEquals("dltblist", result);
        // Class 1 totals the 011 and 012 rows, (10000 + 5000) / 10000 = 1.5; class 2 is the 201
        // row, 2.0; class 3 has no rows and reads 0.0.
        assertEquals(1.5, area(action.getDlmjList(), "1"));
        assertEquals(2.0, area(action.getDlmjList(), "2"));
        assertEquals(0.0, area(action.getDlmjList(), "3"));
        // Class 0 is the grand total 1.5 + 2.0 = 3.5, so the 70000 row of class 999 counts in no
        // total.
        assertEquals(3.5, area(action.getDlmjList(), "0"));
    }

    public void testPrintXmlHoldsThePlot() throws Exception {
        plot("pr-1", "打印项目", 100.0);
        // The same plot name is expected in the print XML of all four actions, each called with
        // the same proid.
        for (String ns : new String[]{"ana-gddk", "ana-proj", "ana-tdlygh", "ana-tdlyxz"}) {
            String xml = post("/analy/" + ns + "!goPagePrint.action", "proid", "pr-1");
            assertTrue(xml, xml.contains("<data name=\"xmMc\" type=\"String\">打印项目</data>"));
        }
        // An unknown plot still produces the print document's opening elements.
        assertTrue(post("/analy/ana-proj!goPagePrint.action", "proid", "pr-none").contains("<print><datas>"));
    }

    /**
     * Returns the area of the first row with the given class code, or null when none matches,
     * which assertEquals then reports as a mismatch.
     */
    private static Double area(List<AnaTdlyxz> list, String dldm) {
        for (AnaTdlyxz vo : list) {
            if (dldm.equals(vo.getDldm())) {
                return vo.getAnaArea();
            }
        }
        return null;
    }

    private BaseDao dao() {
        return bean(BaseDao.class);
    }

    private void plot(String id, String name, Double area) {
        BlPlotSchqb plot = new BlPlotSchqb();
        plot.setSchcId(id);
        plot.setXmMc(name);
        plot.setGeoArea(area);
        dao().save(plot);
    }

    private void proj(String proid, String type, String lc, Double anaArea, Double area) {
        AnaProj proj = new AnaProj();
        // The id joins proid, type, layer and area; a null layer is concatenated as the text null,
        // and the ids stay distinct as long as no two rows of a test share all four.
        proj.setAnaProjId(proid + "-" + type + "-" + lc + anaArea);
        proj.setProid(proid);
        proj.setAnaType(type);
        proj.setLc(lc);
        proj.setGoalXmmc(lc);
        proj.setAnaArea(anaArea);
        proj.setArea(area);
        dao().save(proj);
    }

    private void gh(String proid, String type, String dlbm, Double area) {
        AnaTdlygh gh = new AnaTdlygh();
        // The id runs proid, plan type and class code together, and these are distinct among the
        // rows each test stores.
        gh.setAnaTdlyghId(proid + type + dlbm);
        gh.setProid(proid);
        gh.setGhType(type);
        gh.setAnaDlbm(dlbm);
        gh.setAnaArea(area);
        dao().save(gh);
    }

    private void xz(String proid, String dldm, Double area, Integer year) {
        AnaTdlyxz xz = new AnaTdlyxz();
        // The id is proid plus class code, so there is at most one row per class and project.
        xz.setAnaTdlyxzId(proid + dldm);
        xz.setProid(proid);
        xz.setDldm(dldm);
        xz.setAnaArea(area);
        xz.setGoalYear(year);
        dao().save(xz);
    }
}
