/*
 * Each test drives a chubei action through the base case's run and post helpers and then checks
 * three things: the action's getters, the text it answers, and the rows BaseDao holds afterwards.
 * The scqk and sg helpers save survey and plot rows straight through the DAO, so list, JSON and
 * link tests have data that no form posted. JSON answers arrive URL-encoded and are decoded by
 * json before matching. The ids helper turns list rows, which are maps, into their SCQK_ID values
 * for membership checks.
 */
package cn.syvatec.buildland.web.action.chubei;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.CbBwd;
import cn.syvatec.buildland.entity.CbGytdsyqSg;
import cn.syvatec.buildland.entity.CbGytdsyqSght;
import cn.syvatec.buildland.entity.CbProj;
import cn.syvatec.buildland.entity.CbScqk;
import cn.syvatec.buildland.entity.CbSsdkXmRel;
import cn.syvatec.buildland.entity.CbTdsght;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

/**
 * Land reserve: acquisition status, contracts and memos of plots, plot-project links, reserve
 * projects, the project approval workflow and the map attribute answers.
 */
public class ChubeiActionTest extends BuildlandTestCase {

    /**
     * A plot input defaults to type DK. A record saved through the plan action with type XM must
     * stay out of the plot list, even though both go through the same saveScqkInput form.
     */
    public void testPlotAcquisitionStatusListsPlotsOnly() throws Exception {
        CbDkspAction action = (CbDkspAction) run("/chubei/cb-dksp!openScqkInput.action", "proid", "sc-1");
        assertEquals("DK", action.getCbScqk().getScqkType());
        assertSaved(post("/chubei/cb-dksp!saveScqkInput.action", "cbScqk.scqkId", "sc-1", "cbScqk.proid", "sc-1",
                "cbScqk.scqkType", "DK", "cbScqk.bscdwmc", "甲厂"));
        assertSaved(post("/chubei/cbjh!saveScqkInput.action", "cbScqk.scqkId", "sc-x", "cbScqk.proid", "jh-1",
                "cbScqk.scqkType", "XM", "cbScqk.bscdwmc", "计划"));
        List rows = ((CbDkspAction) run("/chubei/cb-dksp.action")).getSplitParam().getRows();
        assertTrue(ids(rows).contains("sc-1"));
        assertFalse(ids(rows).contains("sc-x"));
        // The busi answer is URL-encoded, so it is decoded before the DKMC key, which carries the
        // bscdwmc value, is looked for.
        assertTrue(json(post("/chubei/cb-dksp!getBusiJSONProperty.action", "proid", "sc-1")).contains("\"DKMC\":\"甲厂\""));
    }

    public void testPlanListsItsProjectRecordsAndDeletesThem() throws Exception {
        CbjhAction action = (CbjhAction) run("/chubei/cbjh!openScqkInput.action", "proid", "jh-2");
        // No id is posted to openScqkInput, so the action supplies one; the save below must reuse
        // it for the list and delete checks to find the same row.
        String id = action.getCbScqk().getScqkId();
        assertEquals("XM", action.getCbScqk().getScqkType());
        assertSaved(post("/chubei/cbjh!saveScqkInput.action", "cbScqk.scqkId", id, "cbScqk.proid", "jh-2", "cbScqk.scqkType", "XM"));
        assertSaved(post("/chubei/cbjh!saveScqkInput.action", "cbScqk.scqkId", "jh-3-1", "cbScqk.proid", "jh-3", "cbScqk.scqkType", "XM"));
        // The list is narrowed by proid, so jh-3's record is left out and exactly the one jh-2 row
        // remains.
        List rows = ((CbjhAction) run("/chubei/cbjh.action", "proid", "jh-2")).getSplitParam().getRows();
        assertEquals(1, rows.size());
        assertEquals(id, ids(rows).get(0));
        assertTrue(post("/chubei/cbjh!deleteScqk.action", "ids", id).contains("删除数据成功"));
        assertNull(dao().getById(CbScqk.class, id));
    }

    public void testAcquisitionContractAndMemoSaveAndPrint() throws Exception {
        run("/chubei/cb-dksp!openSyqSghtInput.action", "proid", "ht-1");
        assertSaved(post("/chubei/cb-dksp!saveSyqSghtInput.action", "cbGytdsyqSght.syqSghtId", "ht-1", "cbGytdsyqSght.proid", "ht-1"));
        assertNotNull(dao().getById(CbGytdsyqSght.class, "ht-1"));
        assertTrue(post("/chubei/cb-dksp!goPagePrintSght.action", "proid", "ht-1").contains("<data name=\"syqSghtId\" type=\"String\">ht-1</data>"));

        // The memo row is checked straight after opening, with no save in between, so opening the
        // input is what creates the CbBwd record.
        run("/chubei/cb-dksp!openBwdInput.action", "proid", "bw-1");
        assertNotNull(dao().getById(CbBwd.class, "bw-1"));
        // The run call inside result(...) is evaluated first, so the returned field already holds
        // this call's result name.
        assertEquals("dkssbwd", result(run("/chubei/cb-dksp!openDkssBwdInput.action", "proid", "bw-1")));
        assertSaved(post("/chubei/cb-dksp!saveBwdInput.action", "cbBwd.bwdId", "bw-1", "cbBwd.xmmc", "备忘项目"));
        String xml = post("/chubei/cb-dksp!goPagePrintBWD.action", "proid", "bw-1");
        // The print XML must carry the saved xmmc and also an element named ldyj_PIC.
        assertTrue(xml, xml.contains("<data name=\"xmmc\" type=\"String\">备忘项目</data>") && xml.contains("name=\"ldyj_PIC\""));
    }

    /**
     * paramString pairs a plot id with an area, in the form "sg-1,30;sg-2,". The area for sg-2 is
     * left empty, yet both plots are still linked, giving two rows.
     */
    public void testPlotsLinkToAProjectWithTheAreaLeft() throws Exception {
        scqk("xm-1", "收储单位");
        sg("sg-1", "xm-1", "A-01", 100.0);
        sg("sg-2", "xm-1", "A-02", 50.0);
        assertTrue(post("/chubei/cb-dksssp!saveSsdk.action", "proid", "ss-1", "paramString", "sg-1,30;sg-2,").contains("操作成功"));
        CbDkssspAction action = (CbDkssspAction) run("/chubei/cb-dksssp.action", "proid", "ss-1");
        assertEquals("ssdkXmRelList", result);
        List<HashMap> rows = action.getSplitParam().getRows();
        assertEquals(2, rows.size());
        assertEquals("A-01", rows.get(0).get("SGDKH"));

        String answer = post("/chubei/cb-dksssp!getDkJsonByXm.action", "ids", "xm-1");
        // The plot data comes back as a JSON string nested in JSON, hence the escaped quotes. The
        // expected 70.00 matches sg-1's 100 less the 30 linked to it.
        assertTrue(answer, answer.contains("\\\"REMAIN_AREA\\\":\\\"70.00\\\"") && answer.contains("\\\"SBDW\\\":\\\"收储单位\\\""));
        // With no ids the answer still holds a one-element array with an empty object.
        assertTrue(post("/chubei/cb-dksssp!getDkJsonByXm.action").contains("[{}]"));
        assertTrue(json(post("/chubei/cb-dksssp!getBusiJSONProperty.action", "proid", (String) rows.get(0).get("REL_ID"))).contains("\"XM_MC\":\"收储单位\""));

        // A non-numeric area such as "abc" makes the whole save answer failure.
        assertTrue(post("/chubei/cb-dksssp!saveSsdk.action", "proid", "ss-1", "paramString", "sg-1,abc").contains("操作失败"));
        assertTrue(post("/chubei/cb-dksssp!deleteSsdk.action", "ids", (String) rows.get(0).get("REL_ID")).contains("删除数据成功"));
        // After deleting one of the two links, one link remains for ss-1.
        assertEquals(1, dao().getByJpql("from CbSsdkXmRel t where t.proid = ?0", "ss-1").size());
        assertEquals("xmlist", result(run("/chubei/cb-dksssp!openXmList.action")));
    }

    public void testReserveProjectOpensSavesListsAndAnswersItsAttributes() throws Exception {
        // Opening with no cbId creates and stores a new CbProj, which is why its id can be looked
        // up at once.
        CbProjAction action = (CbProjAction) run("/chubei/cb-proj!openRecord.action");
        String id = action.getCbProj().getCbId();
        assertNotNull(dao().getById(CbProj.class, id));
        assertSaved(post("/chubei/cb-proj!saveRecord.action", "cbProj.cbId", id, "cbProj.dkMc", "储备地块", "cbProj.scMj", "12.5"));
        List<HashMap> rows = ((CbProjAction) run("/chubei/cb-proj.action")).getSplitParam().getRows();
        boolean listed = false;
        // The list is not filtered, so other rows may be present; |= keeps the flag true once any
        // row has both the id and the name.
        for (HashMap row : rows) {
            listed |= id.equals(row.get("CB_ID")) && "储备地块".equals(row.get("DK_MC"));
        }
        assertTrue(listed);
        String json = json(post("/chubei/cb-proj!getBusiJSONProperty.action", "cbId", id));
        assertTrue(json, json.contains("\"DKMC\":\"储备地块\"") && json.contains("\"SC_MJ\":\"12.5\""));
        // An unknown cbId answers an empty JSON object rather than an error.
        assertEquals("{}", json(post("/chubei/cb-proj!getBusiJSONProperty.action", "cbId", "none")));
    }

    /**
     * Starting a workflow on a project sets its sfbx to 1, which removes it from openScqkList. A
     * call that posts only a proid answers failure.
     */
    public void testApprovalWorkflowStartsOnAnUnselectedProject() throws Exception {
        CbXmspAction action = (CbXmspAction) run("/chubei/cb-xmsp.action", "wdid", "1");
        assertEquals("建设用地审批", action.getWorkFlowName());
        scqk("wf-1", "待审项目");
        assertTrue(ids(((CbXmspAction) run("/chubei/cb-xmsp!openScqkList.action")).getSplitParam().getRows()).contains("wf-1"));
        // The workflow parameters travel as URL-encoded JSON inside paramString.
        String param = URLEncoder.encode("{\"bscssdwmc\":\"待审项目\",\"priority\":\"1\",\"timeLimit\":\"20\"}", "utf-8");
        String answer = post("/chubei/cb-xmsp!createWorkFlow.action", "proid", "wf-1", "wdid", "1", "paramString", param);
        // A successful start must report result true and a non-empty taskid.
        assertTrue(answer, answer.contains("\"result\":\"true\"") && !answer.contains("\"taskid\":\"\""));
        assertEquals(Integer.valueOf(1), dao().getById(CbScqk.class, "wf-1").getSfbx());
        assertFalse(ids(((CbXmspAction) run("/chubei/cb-xmsp!openScqkList.action")).getSplitParam().getRows()).contains("wf-1"));
        assertTrue(post("/chubei/cb-xmsp!createWorkFlow.action", "proid", "wf-2").contains("操作失败"));
    }

    public void testSubmissionFormsAndContractsOfAProject() throws Exception {
        CbXmspAction action = (CbXmspAction) run("/chubei/cb-xmsp!openGytdsyqSg.action", "proid", "xs-1");
        String sgId = action.getCbGytdsyqSg().getSgcbId();
        // A new submission form is given a numbering year; the check only requires it to be later
        // than 2000.
        assertTrue(action.getCbGytdsyqSg().getBhYear() > 2000);
        assertSaved(post("/chubei/cb-xmsp!saveGytdsyqSg.action", "cbGytdsyqSg.sgcbId", sgId, "cbGytdsyqSg.proid", "xs-1", "cbGytdsyqSg.sgdkh", "B-01"));
        scqk("xs-2", "另一项目");
        sg("sg-other", "xs-2", "B-02", 1.0);
        List<HashMap> rows = ((CbXmspAction) run("/chubei/cb-xmsp!openGytdsyqSgList.action", "proid", "xs-1")).getSplitParam().getRows();
        // Listing by xs-1 leaves out sg-other, which belongs to xs-2, so only B-01 appears.
        assertEquals(1, rows.size());
        assertEquals("B-01", rows.get(0).get("SGDKH"));
        // A form's busi JSON names its project via XM_MC, taken from the scqk row whose proid
        // matches.
        assertTrue(json(post("/chubei/cb-xmsp!getBusiJSONProperty.action", "proid", "sg-other")).contains("\"XM_MC\":\"另一项目\""));
        assertTrue(post("/chubei/cb-xmsp!deleteGytdsyqSg.action", "ids", sgId).contains("删除数据成功"));
        assertNull(dao().getById(CbGytdsyqSg.class, sgId));

        action = (CbXmspAction) run("/chubei/cb-xmsp!openTdsghtInput.action", "proid", "xs-1");
        String htId = action.getCbTdsght().getSghtId();
        // A new contract is pre-filled with a purchaser ending in the reserve-centre name before
        // anything is posted.
        assertTrue(action.getCbTdsght().getSgf().endsWith("土地储备发展中心"));
        assertSaved(post("/chubei/cb-xmsp!saveTdsghtInput.action", "cbTdsght.sghtId", htId, "cbTdsght.proid", "xs-1", "cbTdsght.sgf", "收购方"));
        assertEquals(1, ((CbXmspAction) run("/chubei/cb-xmsp!openTdsghtList.action", "proid", "xs-1")).getSplitParam().getRows().size());
        assertTrue(post("/chubei/cb-xmsp!goPagePrintSght.action", "sghtId", htId).contains("<data name=\"sgf\" type=\"String\">收购方</data>"));
        assertTrue(post("/chubei/cb-xmsp!deleteCbTdsght.action", "ids", htId).contains("删除数据成功"));
        assertNull(dao().getById(CbTdsght.class, htId));
    }

    /**
     * The argument is ignored. It only lets a run call and the read of the shared result field sit
     * in one expression.
     */
    private String result(Object action) {
        return result;
    }

    /**
     * Action answers are URL-encoded in UTF-8; decoding makes keys and Chinese text matchable.
     */
    private static String json(String encoded) throws Exception {
        return URLDecoder.decode(encoded, "UTF-8");
    }

    /**
     * Rows are HashMaps keyed by column name; only SCQK_ID is collected, and a missing key adds
     * null.
     */
    private static List<Object> ids(List rows) {
        List<Object> ids = new java.util.ArrayList<Object>();
        for (Object row : rows) {
            ids.add(((HashMap) row).get("SCQK_ID"));
        }
        return ids;
    }

    /**
     * The id serves as both scqkId and proid, and the type is XM. This is what lets
     * createWorkFlow, getDkJsonByXm and XM_MC lookups find the row by proid.
     */
    private void scqk(String id, String name) {
        CbScqk scqk = new CbScqk();
        scqk.setScqkId(id);
        scqk.setProid(id);
        scqk.setScqkType("XM");
        scqk.setBscdwmc(name);
        dao().save(scqk);
    }

    /**
     * The plot area goes into sgtdmj, the value from which link tests derive remaining area.
     */
    private void sg(String id, String proid, String dkh, Double area) {
        CbGytdsyqSg sg = new CbGytdsyqSg();
        sg.setSgcbId(id);
        sg.setProid(proid);
        sg.setSgdkh(dkh);
        sg.setSgtdmj(area);
        dao().save(sg);
    }

    private BaseDao dao() {
        return bean(BaseDao.class);
    }

    /**
     * A save passes only if the answer has both success true and the save message; the full answer
     * is shown on failure.
     */
    private static void assertSaved(String json) {
        assertTrue(json, json.contains("\"success\":true") && json.contains("保存成功"));
    }
}
