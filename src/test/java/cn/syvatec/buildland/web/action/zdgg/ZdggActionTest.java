/*
 * Runs the land requisition announcement actions through the proxy against a database refilled
 * from SEED in every setUp. The data holds batch PB1 with plots DK1 and DK2, batch PB2 with DK3,
 * resettled-farmer rows per group, and survey areas. An announcement number is built from parts:
 * prefix, year, sequence and, in stage two, a branch. Later stages take plots from an earlier
 * announcement named by its project id and number, so stageTwo and saveCbfa build that chain
 * before most checks. Results come from action fields, ZdggService lookups, print XML, Excel
 * sheets and Word files fetched from the file service by id.
 */
package cn.syvatec.buildland.web.action.zdgg;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.ExcelDownload;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.ZdggCbfa;
import cn.syvatec.buildland.entity.ZdggRel;
import cn.syvatec.buildland.entity.ZdggZctdfa;
import cn.syvatec.buildland.service.ZdggService;
import com.gtis.fileCenter.service.FileService;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.io.FileUtils;
import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Land requisition announcements in their three stages: plots chosen from a batch, the preliminary
 * plan and the land plan (stage one), the compensation plan and its submission sheet (stage two), the
 * fee sheet and the approval notice (stage three), their approval sheets, prints, Word documents,
 * deletes and the ledger of finished announcements.
 */
public class ZdggActionTest extends BuildlandTestCase {

    /**
     * DK1's group rows carry REQU_TOTAL_AREA 0.5 and 1.5 and DK2's one row carries 0.25. These
     * reappear as the 2.25 and 2.0 totals below.
     */
    private static final String[] SEED = {
        "insert into BL_PROJ_BUILD (PB_ID, PROJ_NAME, REPLY_ISSUE, REGION_CODE) values ('PB1', '第1批次', '苏政地[2026]1号', '320602')",
        "insert into BL_PROJ_BUILD (PB_ID, PROJ_NAME, REPLY_ISSUE, REGION_CODE) values ('PB2', '第2批次', '苏政地[2026]2号', '320611')",
        "insert into BL_BUILDLANDITEM (PRO_ID, PRO_NAME, PRO_CODE, PRO_LANDUSEUNIT, PRO_SPACE, REGION_CODE)"
                + " values ('DK1', '甲地块', 'D1', '甲公司', '甲镇乙村', '320602')",
        "insert into BL_BUILDLANDITEM (PRO_ID, PRO_NAME, PRO_CODE) values ('DK2', '乙地块', 'D2')",
        "insert into BL_BUILDLANDITEM (PRO_ID, PRO_NAME, PRO_CODE) values ('DK3', '丙地块', 'D3')",
        "insert into BL_PROJ_PLOT_REL (PP_REL_ID, PRO_ID, PB_ID) values ('R1', 'DK1', 'PB1'), ('R2', 'DK2', 'PB1'), ('R3', 'DK3', 'PB2')",
        "insert into BL_RESETFARMER (RFS_ID, PRO_ID, VILLAGE, COUNTYSIDE, GROUP_NAME, PEOPLE_RESET, FEE_MULTIPLE, REQU_TOTAL_AREA)"
                + " values ('F1', 'DK1', '甲镇', '乙村', '十二组', 2, 20000, 0.5), ('F2', 'DK1', '甲镇', '乙村', '一组', 3, 20000, 1.5),"
                + " ('F3', 'DK2', '甲镇', '丙村', '二组', 1, 20000, 0.25)",
        "insert into BL_SURVEY_BOUND (SB_ID, PRO_ID) values ('SB1', 'DK1'), ('SB2', 'DK2')",
        "insert into BL_SURVEY_AREA (SA_ID, SB_ID, LAND_TYPE, LAND_OWNER, AREA, JT_AREA, GY_AREA) values"
                + " ('SA1', 'SB1', '011', '甲镇乙村一组', 15000, 15000, 0), ('SA2', 'SB1', '201', '甲镇乙村十二组', 5000, 5000, 0),"
                + " ('SA3', 'SB2', '043', '甲镇丙村二组', 2500, 0, 2500)"};

    private BaseDao dao;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // The rows are inserted for each test through plain JDBC, bypassing the entities.
        new JdbcTemplate(bean(DataSource.class)).batchUpdate(SEED);
        dao = bean(BaseDao.class);
    }

    public void testStageOneChoosesPlotsOfOneBatchAndWritesThePreliminaryNotice() throws Exception {
        // The selection for GG1 lists all three plots and both batches.
        ZdggAction select = (ZdggAction) run("/zdgg/zdgg!openPcDkSelect.action", "proid", "GG1", "wfType", "zdggOne");
        assertEquals("pcdkSelect", result);
        assertEquals(3, select.getSplitParam().getRows().size());
        assertEquals(2, select.getPcList().size());
        assertTrue(choose("GG1", "zdggOne", "DK1", "PB1", "", "").contains("保存成功"));
        // DK3 lies in PB2 while GG1 already holds a PB1 plot, so it is refused as belonging to
        // another batch.
        assertTrue(choose("GG1", "zdggOne", "DK3", "PB2", "", "").contains("不是同一批次"));
        assertTrue(choose("GG1", "zdggOne", "DK2", "PB1", "", "").contains("保存成功"));
        // There is one compensation row per resettled-farmer row of the chosen plots: 2 from DK1
        // plus 1 from DK2.
        assertEquals(3, bean(ZdggService.class).findZdggZdbcAzrkByProid("GG1").size());

        ZdggAction open = (ZdggAction) run("/zdgg/zdgg!openCbfa.action", "proid", "GG1");
        List<HashMap> units = open.getDjShDateList();
        // The units come back in this order. Index 1 (乙村一组) carries land compensation 675000 and
        // resettlement 60000.
        assertEquals("甲镇丙村二组", units.get(0).get("BZDDW"));
        assertEquals("甲镇乙村一组", units.get(1).get("BZDDW"));
        assertEquals("甲镇乙村十二组", units.get(2).get("BZDDW"));
        assertEquals(675000.0, (Double) units.get(1).get("TDBCFZE"), 1e-6);
        assertEquals(60000.0, (Double) units.get(1).get("AZBZFZE"), 1e-6);
        assertTrue(saveCbfa("GG1", "7").contains("保存成功"));
        // The parts 通地征初, 2026 and 7 form 通地征初[2026]7号, which is stored on the relation and shown
        // in the list.
        assertEquals("通地征初[2026]7号", dao.getById(ZdggRel.class, rel("GG1").getZdggRelId()).getGgh());
        assertEquals("通地征初[2026]7号", ((ZdggAction) run("/zdgg/zdgg.action", "proid", "GG1")).getPcDkList().get(0).get("GGH"));

        // Sequence 7 reused by another announcement is refused.
        choose("GG9", "zdggOne", "DK3", "PB2", "", "");
        assertTrue(saveCbfa("GG9", "7").contains("公告号序号已存在"));

        String doc = word("/zdgg/zdgg!openWordCbfa.action", "GG1");
        // The Word text holds the notice number and the totals 825000 and 978750.
        assertTrue(doc, doc.contains("通地征初[2026]7号") && doc.contains("825000") && doc.contains("978750"));
    }

    public void testLandPlanKeepsTheRegistrationOfEachUnit() throws Exception {
        choose("GG1", "zdggOne", "DK1", "PB1", "", "");
        choose("GG1", "zdggOne", "DK2", "PB1", "", "");
        ZdggAction open = (ZdggAction) run("/zdgg/zdgg!openZctdfa.action", "proid", "GG1");
        assertEquals("zctdfa", result);
        ZdggZctdfa plan = open.getZdggZctdfa();
        // The collective total is 0.5 + 1.5 + 0.25 = 2.25, written with four decimals in the text.
        assertEquals(2.25, plan.getJtZmj(), 1e-9);
        assertTrue(plan.getContentOne(), plan.getContentOne().contains("苏政地[2026]1号 文通知同意征收集体土地 2.2500 公顷"));
        // Each unit's registration place defaults to its village, for example 丙村 for the first.
        assertEquals("丙村", open.getDjShDateList().get(0).get("DJDD"));
        // The per-unit registration fields are comma-separated lists in unit order. The spaces
        // after the commas are not kept, as the stored place shows.
        assertTrue(post("/zdgg/zdgg!saveZctdfa.action", "proid", "GG1", "zdggZctdfa.zctdfaId", plan.getZctdfaId(),
                "zdggZctdfa.proid", "GG1", "zdggZctdfa.bhTwo", "2026", "zdggZctdfa.bhThree", "3",
                "djks", "4月1日, 4月2日, 4月3日", "djjs", "4月9日, 4月9日, 4月9日", "djdd", "丙村会, 乙村会, 乙村会",
                "fhsj", "5月1日, 5月1日, 5月1日").contains("保存成功"));
        assertEquals("丙村会,乙村会,乙村会", dao.getById(ZdggZctdfa.class, plan.getZctdfaId()).getRegisterPlace());
        List<HashMap> units = ((ZdggAction) run("/zdgg/zdgg!openZctdfa.action", "proid", "GG1")).getDjShDateList();
        // When reopened, each unit gets its own entry back by position.
        assertEquals("4月2日", units.get(1).get("DJKS"));
        assertEquals("乙村会", units.get(2).get("DJDD"));

        String doc = word("/zdgg/zdgg!openWordZctdfa.action", "GG1");
        assertTrue(doc, doc.contains("乙村会") && doc.contains("苏政地[2026]1号") && doc.contains("2.2500"));
    }

    public void testStageTwoTakesThePlotsRowsAndNumbersTheNoticeWithABranch() throws Exception {
        stageTwo();
        assertTrue(saveBcazfa().contains("保存成功"));
        // With branch 1, the stage-two number is 通地征[2026]7-1号.
        assertEquals("通地征[2026]7-1号", rel("GG2").getGgh());

        String doc = word("/zdgg/zdgg!openWordBcazfa.action", "GG2");
        // The Word text carries stage one's sequence 7 under the prefix 通地征, plus 825000 and
        // 958750.
        assertTrue(doc, doc.contains("通地征[2026]7号") && doc.contains("825000") && doc.contains("958750"));
        String xml = post("/zdgg/zdgg!goPagePrintGg2Bcazfa.action", "proid", "GG2");
        assertTrue(xml, xml.contains("BcazfaBwd") && xml.contains("通地征[2026]7号"));
    }

    public void testSubmissionSheetSavedAndWrittenWithThePlan() throws Exception {
        stageTwo();
        // Before the plan is opened, the submission sheet has no sequence.
        assertNull(((ZdggAction) run("/zdgg/zdgg!openBcazfaCbb.action", "proid", "GG2")).getZdggCbb().getBhThree());
        run("/zdgg/zdgg!openBcazfa.action", "proid", "GG2");
        ZdggAction cbb = (ZdggAction) run("/zdgg/zdgg!openBcazfaCbb.action", "proid", "GG2");
        // The number uses the current calendar year, not the posted 2026, followed by sequence 7.
        assertEquals("(" + Calendar.getInstance().get(Calendar.YEAR) + ")7号", cbb.getZdggCbb().getBh());
        // Location and area come from DK1's two groups, 一组 and 十二组, with 0.5 + 1.5 = 2.0.
        assertEquals("甲镇乙村一组,十二组", cbb.getZdggCbb().getDkwz());
        assertEquals(2.0, cbb.getZdggCbb().getZdzmj(), 1e-9);
        // The title joins the batch name and the district name.
        assertEquals("第1批次<br/>(崇川区)建设用地征地补偿安置方案", cbb.getTitle());
        assertTrue(post("/zdgg/zdgg!saveBcazfaCbb.action", "proid", "GG2", "zdggCbb.zdggcbbId", cbb.getZdggCbb().getZdggcbbId(),
                "zdggCbb.proid", "GG2", "zdggCbb.bhOne", "通地呈字", "zdggCbb.xmmc", "第1批次", "zdggCbb.cbyj", "同意呈报")
                .contains("保存成功"));
        run("/zdgg/zdgg!openBcazfaCbb_kfq.action", "proid", "GG2");
        assertEquals("BcazfaCbb_kfq", result);
        String doc = word("/zdgg/zdgg!openWordBcazfaInCbb.action", "GG2");
        assertTrue(doc, doc.contains("同意呈报") && doc.contains("958750") && doc.contains("行政区：崇川区"));
    }

    public void testApprovalSheetKeepsThePlanNumberInStep() throws Exception {
        choose("GG1", "zdggOne", "DK1", "PB1", "", "");
        saveCbfa("GG1", "7");
        ZdggAction open = (ZdggAction) run("/zdgg/zdgg!openCbfaSpBwd.action", "proid", "GG1");
        // The sheet takes the stage-one number. Saving it with 通地征初[2026]9号 changes the plan's
        // sequence to 9.
        assertEquals("通地征初[2026]7号", open.getZdggBwd().getGgwh());
        assertEquals("[2026]7号", open.getZdggBwd().getBh());
        assertTrue(post("/zdgg/zdgg!saveSpBwd.action", "proid", "GG1", "zdggBwd.zdggbwdId", "BWD1", "zdggBwd.proid", "GG1",
                "zdggBwd.bwdType", "CbfaSpBwd", "zdggBwd.ggwh", "通地征初[2026]9号").contains("保存成功"));
        assertEquals(Integer.valueOf(9), bean(ZdggService.class).findZdggCbfaByProid("GG1").getBhThree());
        // Posting with no zdggBwd fields returns an error.
        assertTrue(post("/zdgg/zdgg!saveSpBwd.action", "proid", "GG1").contains("zdggBwd对象为空"));
        String xml = post("/zdgg/zdgg!goPagePrintGg1Bcazcbfagg.action", "proid", "GG1");
        assertTrue(xml, xml.contains("BWD1") && xml.contains("通地征初[2026]9号"));
        run("/zdgg/zdgg!openZctdfaSpBwd.action", "proid", "GG1");
        assertEquals("ZctdfaSpBwd", result);
    }

    public void testStageThreeFeeSheetAndApprovalNotice() throws Exception {
        stageTwo();
        // Stage three GG3 takes DK1 from GG2 under its branch number.
        choose("GG3", "zdggThree", "DK1", "PB1", "GG2", "通地征[2026]7-1号");
        ZdggAction open = (ZdggAction) run("/zdgg/zdgg!openFybfqk.action", "proid", "GG3");
        assertEquals("第1批次", open.getZdggFybfqk().getPcmc());
        assertEquals("甲地块", open.getZdggFybfqk().getDkmc());
        assertEquals("崇川区", open.getZdggFybfqk().getXzqmc());
        assertTrue(post("/zdgg/zdgg!saveFybfqk.action", "proid", "GG3", "zdggFybfqk.ggId", open.getZdggFybfqk().getGgId(),
                "zdggFybfqk.proid", "GG3", "zdggFybfqk.bhTwo", "2026", "zdggFybfqk.bhThree", "1", "zdggFybfqk.spDate", "2026-05-20")
                .contains("保存成功"));
        ZdggAction sheet = (ZdggAction) run("/zdgg/zdgg!openFybfqkSpBwd.action", "proid", "GG3");
        assertEquals("通地征[2026]7-1号", sheet.getZdggBwd().getBh());
        assertTrue(post("/zdgg/zdgg!goPagePrintGg3Zdbcazfybfqk.action", "proid", "GG3").contains("FybfqkSpBwd"));

        String doc = word("/zdgg/zdgg-word!openWordSsfaQs.action", "GG3");
        // The Word text holds the land user 甲公司, PB1's reply issue, 2 hectares of collective land
        // and the approval date in Chinese form.
        assertTrue(doc, doc.contains("甲公司") && doc.contains("苏政地[2026]1号") && doc.contains("集体土地2公顷")
                && doc.contains("2026年5月20日"));
        // The word action's default view reads the batch whose id is passed as proid.
        assertEquals("第1批次", ((ZdggWordAction) run("/zdgg/zdgg-word.action", "proid", "PB1")).getBlProjBuild().getProjName());
    }

    public void testDeletingPlotsShrinksTheAnnouncementAndTheLastOneRemovesIt() throws Exception {
        choose("GG1", "zdggOne", "DK1", "PB1", "", "");
        choose("GG1", "zdggOne", "DK2", "PB1", "", "");
        saveCbfa("GG1", "7");
        run("/zdgg/zdgg!openZctdfa.action", "proid", "GG1");
        // Deleting without ids fails.
        assertTrue(post("/zdgg/zdgg!deleteRecord.action", "proid", "GG1", "wfType", "zdggOne").contains("操作异常"));
        String dk2 = (String) dao.getUniqueResultByJpql("select t.zdggRelId from ZdggRel t where t.dkid = ?0", "DK2");
        assertTrue(post("/zdgg/zdgg!deleteRecord.action", "proid", "GG1", "wfType", "zdggOne", "ids", dk2).contains("操作成功"));
        // Removing DK2 drops its 0.25, leaving a collective total of 0.5 + 1.5 = 2.0.
        assertEquals(2.0, bean(ZdggService.class).findZdggZctdfaByProid("GG1").getJtZmj(), 1e-9);
        assertTrue(post("/zdgg/zdgg!deleteRecord.action", "proid", "GG1", "wfType", "zdggOne", "ids", rel("GG1").getZdggRelId())
                .contains("操作成功"));
        // Deleting the last plot removes the plan and every compensation row.
        assertNull(bean(ZdggService.class).findZdggCbfaByProid("GG1"));
        assertTrue(bean(ZdggService.class).findZdggZdbcAzrkByProid("GG1").isEmpty());
    }

    public void testWorkflowDeleteClearsTheStage() throws Exception {
        choose("GG1", "zdggOne", "DK1", "PB1", "", "");
        saveCbfa("GG1", "7");
        // The workflow delete removes the stage's relations and plan.
        run("/zdgg/zdgg!deleteWorkflow.action", "proid", "GG1", "wfType", "zdggOne");
        assertTrue(bean(ZdggService.class).findZdggRelListByProId("GG1").isEmpty());
        assertNull(bean(ZdggService.class).findZdggCbfaByProid("GG1"));
    }

    public void testFinishedStageTwoLedgerExportsThePlotsCompensation() throws Exception {
        stageTwo();
        saveBcazfa();
        ZdggAction ledger = (ZdggAction) run("/zdgg/zdgg!openZdggTwoBjTzList.action");
        // The ledger lists only announcements marked finished.
        assertTrue(ledger.getSplitParam().getRows().isEmpty());
        run("/zdgg/zdgg!changeZdggBjStatus.action", "proid", "GG2");
        List<HashMap> rows = ((ZdggAction) run("/zdgg/zdgg!openZdggTwoBjTzList.action")).getSplitParam().getRows();
        assertEquals(1, rows.size());
        assertEquals("DK1", rows.get(0).get("DKID"));

        run("/zdgg/zdgg!exportExcel.action", "dkid", "DK1");
        assertEquals("excel", result);
        Sheet sheet = ExcelDownload.sheet(request);
        // In the '|'-separated row text, row 0 holds the number, row 2 holds DK1's 一组 with 675000,
        // and row 4 holds the total 825000.
        assertEquals("通地征[2026]7-1号|", ExcelDownload.row(sheet, 0));
        assertTrue(ExcelDownload.row(sheet, 2).startsWith("甲地块|甲镇|乙村|一组|675000"));
        assertTrue(ExcelDownload.row(sheet, 4), ExcelDownload.row(sheet, 4).startsWith("合计||||825000"));
    }

    public void testLedgerTotalsCountTheAmountsOfARowWithAnEmptyAmount() throws Exception {
        stageTwo();
        JdbcTemplate jdbc = new JdbcTemplate(bean(DataSource.class));
        // With 一组's land compensation set to null, the totals row still sums the other amounts.
        // Land compensation becomes 150000 from 十二组 alone, and the other compensation 10 + 20 =
        // 30.
        jdbc.update("update ZDGG_ZDBC_AZRK set TDBCF_ZE = null, QMBCF_ZE = 10 where PROID = 'GG2' and ZU = '一组'");
        jdbc.update("update ZDGG_ZDBC_AZRK set QMBCF_ZE = 20 where PROID = 'GG2' and ZU = '十二组'");
        run("/zdgg/zdgg!exportExcel.action", "dkid", "DK1");
        Sheet sheet = ExcelDownload.sheet(request);
        assertTrue(ExcelDownload.row(sheet, 4), ExcelDownload.row(sheet, 4).startsWith("合计||||150000|30|"));
    }

    /** Opens stage two's plan (numbered after stage one's notice, branch 1) and saves it. */
    private String saveBcazfa() throws Exception {
        ZdggAction open = (ZdggAction) run("/zdgg/zdgg!openBcazfa.action", "proid", "GG2");
        // Stage two's plan takes sequence 7 from stage one with branch 1, and it lists DK1's two
        // units.
        assertEquals(Integer.valueOf(7), open.getZdggBcazfa().getBhThree());
        assertEquals(Integer.valueOf(1), open.getZdggBcazfa().getZh());
        assertEquals(2, open.getDjShDateList().size());
        return post("/zdgg/zdgg!saveBcazfa.action", "proid", "GG2", "zdggBcazfa.bcazfaId", open.getZdggBcazfa().getBcazfaId(),
                "zdggBcazfa.proid", "GG2", "zdggBcazfa.bhOne", "通地征", "zdggBcazfa.bhTwo", "2026", "zdggBcazfa.bhThree", "7",
                "zdggBcazfa.zh", "1", "spjsDate", "2026年04月01日");
    }

    /** Stage one GG1 (both plots of PB1, notice 7), stage two GG2 taking DK1 from it. */
    private void stageTwo() throws Exception {
        choose("GG1", "zdggOne", "DK1", "PB1", "", "");
        choose("GG1", "zdggOne", "DK2", "PB1", "", "");
        saveCbfa("GG1", "7");
        // currProid and ggh name the stage-one announcement that DK1 is taken from.
        assertTrue(choose("GG2", "zdggTwo", "DK1", "PB1", "GG1", "通地征初[2026]7号").contains("保存成功"));
        // DK1's two group rows carry over into stage two.
        assertEquals(2, bean(ZdggService.class).findZdggZdbcAzrkByProid("GG2").size());
    }

    private String choose(String proid, String wfType, String dkid, String pbId, String currProid, String ggh) throws Exception {
        // currProid and ggh are blank in stage one and name the earlier announcement in later
        // stages.
        return post("/zdgg/zdgg!saveSelectPcDkInfo.action", "proid", proid, "wfType", wfType, "dkid", dkid, "pbId", pbId,
                "currProid", currProid, "ggh", ggh);
    }

    private String saveCbfa(String proid, String bhThree) throws Exception {
        // Opening the plan first creates it and yields the id that the save must carry.
        ZdggCbfa cbfa = ((ZdggAction) run("/zdgg/zdgg!openCbfa.action", "proid", proid)).getZdggCbfa();
        return post("/zdgg/zdgg!saveCbfa.action", "proid", proid, "zdggCbfa.cbfaggId", cbfa.getCbfaggId(), "zdggCbfa.proid", proid,
                "zdggCbfa.bhOne", "通地征初", "zdggCbfa.bhTwo", "2026", "zdggCbfa.bhThree", bhThree, "spjsDate", "2026年03月01日");
    }

    private ZdggRel rel(String proid) throws Exception {
        // First relation of the project; tests use it when there is a single plot or for the
        // number it holds.
        return bean(ZdggService.class).findZdggRelListByProId(proid).get(0);
    }

    /** Runs a Word job of the project; the text of the document it wrote. */
    private String word(String uri, String proid) throws Exception {
        Object action = run(uri, "proid", proid);
        assertEquals("content", result);
        // Both action types expose the export model. A positive docfid shows the document was
        // stored in the file service.
        int docfid = action instanceof ZdggAction ? ((ZdggAction) action).getWordExportModel().getDocfid()
                : ((ZdggWordAction) action).getWordExportModel().getDocfid();
        assertTrue(docfid > 0);
        File file = File.createTempFile("zdgg", ".doc");
        try {
            // The document is downloaded to a temp file, read as UTF-8 text and deleted in
            // finally.
            bean(FileService.class).downloadToFile(docfid, file.getPath());
            return FileUtils.readFileToString(file, "UTF-8");
        } finally {
            file.delete();
        }
    }
}
