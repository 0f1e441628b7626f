/*
 * Checks the survey area tables built from a shared fixture that saves collective areas in two
 * villages of one town plus one state-owned area. The owner table of `KcdjAreaAction` is checked
 * along with its print XML, where collective and state totals must come out as summed values.
 * `TdflmjAction` groups the same data by town, village and group, or by town alone, converting
 * square metres to hectares. The last test only checks that two pages open.
 */
package cn.syvatec.buildland.web.action.surveybound;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlLandOwnerCensor;
import cn.syvatec.buildland.entity.BlLandOwnerCensorDtl;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.PcInfo;

import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * The area tables of a survey: by owner with the land-owner details and its print XML, the
 * land-class table grouped by town, village and group, and the two pages that only open.
 */
public class KcdjAreaActionTest extends BuildlandTestCase {

    /**
     * Collective rows hold 1200 + 300 + 500 = 2000; the state row holds 800, so the total is 2800.
     */
    private void survey(String proid) {
        BaseDao dao = bean(BaseDao.class);
        BlSurveyBound bound = Surveys.bound(dao, proid, "面积项目");
        Surveys.area(dao, bound, "东镇", "甲村", "一组", "011", null, 1200.0);
        Surveys.area(dao, bound, "东镇", "甲村", "一组", "031", null, 300.0);
        Surveys.area(dao, bound, "东镇", "乙村", "二组", "013", null, 500.0);
        Surveys.area(dao, bound, "国有", "", "", "201", 800.0, null);
    }

    public void testAreaTableByOwnerAndItsPrint() throws Exception {
        survey("ka-1");
        BlBuildlanditem item = new BlBuildlanditem();
        item.setProId("ka-1");
        item.setTxm("3206000000011");
        bean(BaseDao.class).save(item);
        BlLandOwnerCensor censor = new BlLandOwnerCensor();
        censor.setLocId("loc-ka-1");
        censor.setProId("ka-1");
        bean(BaseDao.class).save(censor);
        BlLandOwnerCensorDtl dtl = new BlLandOwnerCensorDtl();
        dtl.setLocdId("locd-ka-1");
        dtl.setLocId("loc-ka-1");
        dtl.setObligee("东镇甲村一组");
        dtl.setLandType("011");
        dtl.setArea(0.12);
        bean(BaseDao.class).save(dtl);

        // The project is found through "wiid" even though "proid" names no project.
        KcdjAreaAction action = (KcdjAreaAction) run("/surveybound/kcdj-area.action", "proid", "other", "wiid", "ka-1");
        assertEquals("success", result);
        assertEquals("面积项目", action.getProjName());
        assertEquals(3, action.getPlotRegionAreaModelList().size());
        assertEquals(1, action.getDetaillist().size());
        // All land classes and both ownerships summed give 1200 + 300 + 500 + 800 = 2800.
        assertEquals("2800", action.getPlotAreaModel().getAreaByNewdlmAndqsxz(null, true, true, 0));
        run("/surveybound/kcdj-area!gddl.action", "proid", "ka-1");
        assertEquals("gddl", result);

        String xml = post("/surveybound/kcdj-area!goPagePrint.action", "proid", "ka-1");
        assertTrue(xml, xml.contains(">3206000000011<") && xml.contains(">" + StringEscapeUtils.escapeXml("面积项目") + "<"));
        assertTrue(xml, xml.contains(">东镇甲村一组<") && xml.contains(">集体合计<") && xml.contains(">国有合计<"));
        String collective = xml.substring(xml.indexOf(">集体合计<"), xml.indexOf(">国有合计<"));
        // The collective total is 2000; "area_01" sums classes starting with 01, so 1200 (011) +
        // 500 (013) = 1700, leaving out 300 (031).
        assertTrue(collective, collective.contains("name=\"area_total\" type=\"String\">2000<")
                && collective.contains("name=\"area_01\" type=\"String\">1700<"));
        assertTrue(xml, xml.contains("<detail ID=\"QLRINFO\">") && xml.contains("name=\"area\" type=\"String\">1200<") && xml.contains(">水田<"));
    }

    /**
     * An area with no land class makes the print throw NullPointerException out of the request;
     * the test fails with the response body if the print returns instead.
     */
    public void testPrintOfAreaWithoutLandClassFailsInsteadOfCut() throws Exception {
        BaseDao dao = bean(BaseDao.class);
        Surveys.area(dao, Surveys.bound(dao, "ka-2", "面积项目"), "东镇", "甲村", "一组", null, null, 100.0);
        try {
            post("/surveybound/kcdj-area!goPagePrint.action", "proid", "ka-2");
            fail(response.getContentAsString());
        } catch (NullPointerException expected) {
        }
    }

    public void testLandClassTableGroupedAndSortedByTown() throws Exception {
        survey("tf-1");
        TdflmjAction action = (TdflmjAction) run("/surveybound/tdflmj.action", "proid", "tf-1");
        assertEquals("success", result);
        // With no type given, rows are grouped by town, village and group.
        assertEquals("zhencunzu", action.getType());
        List<PcInfo> rows = action.getPcInfoList();
        assertEquals(3, rows.size());
        assertEquals("国有", rows.get(0).getZhen());
        assertEquals("东镇甲村一组", rows.get(1).getZhen());
        // 1200 + 300 m² gives 0.15 ha in total, 0.12 ha of it class 011 and all of it
        // agricultural; the state row's 800 m² gives 0.08 ha of construction land.
        assertEquals(0.15, rows.get(1).getZmj(), 1e-9);
        assertEquals(0.12, rows.get(1).getGdArea(), 1e-9);
        assertEquals(0.15, rows.get(1).getNydArea(), 1e-9);
        assertEquals(0.08, rows.get(0).getJsydArea(), 1e-9);

        TdflmjAction gddl = (TdflmjAction) run("/surveybound/tdflmj!gddl.action", "proid", "tf-1", "type", "zhen");
        assertEquals("gddl", result);
        assertEquals(2, gddl.getPcInfoList().size());
        // Grouped by town only, the east town's row sums 1200 + 300 + 500 m² to 0.2 ha.
        assertEquals(0.2, gddl.getPcInfoList().get(1).getZmj(), 1e-9);
        // Without a project id the list stays null.
        assertNull(((TdflmjAction) run("/surveybound/tdflmj.action")).getPcInfoList());
    }

    public void testPagesThatOnlyOpen() throws Exception {
        run("/surveybound/kcdj-tb.action");
        assertEquals("success", result);
        run("/surveybound/kcdj-tb-list.action");
        assertEquals("success", result);
    }
}
