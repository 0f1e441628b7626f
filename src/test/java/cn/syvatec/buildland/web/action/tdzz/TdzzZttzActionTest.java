/*
 * Covers the overall consolidation ledger action through the proxy helpers of TdzzTestCase.
 * Results are read from the action, from SQL over the ledger tables and from the generated Excel
 * text. Batches and fund rows travel with the record save: underscore-prefixed parameters add new
 * rows, while a pcid with the plain names edits an existing batch. Excel imports are built as one
 * 45-cell row in a generated xls file. Each new row both stores a record and starts a workflow
 * whose instance id is the record id.
 */
package cn.syvatec.buildland.web.action.tdzz;

import cn.syvatec.buildland.entity.TdzzZttz;
import com.opensymphony.xwork2.ActionProxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/** The overall consolidation ledger: records with batches and funds, the Excel import, statistics and exports. */
public class TdzzZttzActionTest extends TdzzTestCase {

    private static final String NS = "/tdzz/tdzz-zttz";

    public void testRecordSavesWithBatchesAndFundsAndDeletes() throws Exception {
        // editAdmin without an id prepares a new record whose generated id the save reuses.
        String id = ((TdzzZttzAction) run(NS + "!editAdmin.action")).getTdzzZttz().getId();
        // The underscore-prefixed values add one batch 第一批 with 3 and one fund row 已拨付; the date
        // arrives as yyyy-MM-dd text.
        TdzzZttzAction saved = (TdzzZttzAction) run(NS + "!saveAdmin.action", "tdzzZttz.id", id, "tdzzZttz.lxXmmc", "台账项目",
                "tdzzZttz.lxPfrq", "2023-05-06", "_bcpcmc", "第一批", "_ysybcgdmjzb", "3", "_zjbfqk", "已拨付", "_zjbfbz", "备注");
        assertEquals("操作成功!", saved.getMessage());
        String pcid = saved.getTdzzZttzPcList().get(0).getPcid();
        assertEquals("2023-05-06", new SimpleDateFormat("yyyy-MM-dd").format(dao().getById(TdzzZttz.class, id).getLxPfrq()));
        // With pcid and the plain names, the existing batch is renamed to 改名批 with 4, and no
        // second batch is added.
        run(NS + "!saveAdmin.action", "tdzzZttz.id", id, "tdzzZttz.lxXmmc", "台账项目", "pcid", pcid, "bcpcMc", "改名批", "ysybcgdmjzb", "4");
        List<String> zjbf = column("select ZJBFID from TDZZ_ZTTZ_ZJBF where XMID = ? and ZJBF_QK = '已拨付'", id);
        assertEquals(1, zjbf.size());
        TdzzZttzAction opened = (TdzzZttzAction) run(NS + "!editAdmin.action", "id", id);
        assertEquals("台账项目", opened.getTdzzZttz().getLxXmmc());
        assertEquals("改名批:4", opened.getTdzzZttzPcList().get(0).getBcpcMc() + ":" + opened.getTdzzZttzPcList().get(0).getYsybcgdmjzb());
        // The isNb=false list must include the record.
        assertTrue(ids(((TdzzZttzAction) run(NS + ".action", "isNb", "false")).getSplitParam().getRows()).contains(id));
        assertEquals(0, ((TdzzZttzAction) run(NS + "!deleteItemPc.action", "id", pcid, "tdzzZttz.id", id)).getTdzzZttzPcList().size());
        run(NS + "!deleteItemZjbf.action", "id", zjbf.get(0), "tdzzZttz.id", id);
        assertEquals(0, column("select ZJBFID from TDZZ_ZTTZ_ZJBF where XMID = ?", id).size());
        // deleteRecord takes ids split on ';', and the unknown id none does not stop the deletion.
        assertTrue(post(NS + "!deleteRecord.action", "id", id + ";none").contains("删除数据成功"));
        assertNull(dao().getById(TdzzZttz.class, id));
        // A save with no record fields fails.
        assertEquals("操作失败", ((TdzzZttzAction) run(NS + "!saveAdmin.action")).getMessage());
    }

    public void testWorkflowFormSavesUnderTheInstanceId() throws Exception {
        // The workflow form uses the proid as the record id.
        assertEquals("tz-wf", ((TdzzZttzAction) run(NS + "!editWorkFlow.action", "proid", "tz-wf")).getTdzzZttz().getId());
        TdzzZttzAction action = (TdzzZttzAction) run(NS + "!saveWorkflow.action", "tdzzZttz.id", "tz-wf", "tdzzZttz.lxXmmc", "流程项目",
                "_bcpcmc", "批次A", "_ysybcgdmjzb", "1.5");
        assertEquals("保存成功！", action.getMessage());
        assertEquals("批次A", action.getTdzzZttzPcList().get(0).getBcpcMc());
        assertEquals("流程项目", dao().getById(TdzzZttz.class, "tz-wf").getLxXmmc());
    }

    /** Each new row starts a 土地整治项目 workflow, sent on to its second activity; a known acceptance number is skipped. */
    public void testExcelImportStartsAWorkflowForEachNewProject() throws Exception {
        // The reply counts successes and failures. The stored record is then found by its
        // acceptance number 7001.
        assertEquals("{success: true,msg: '成功导入1条数据，@@失败导入0条数据。  '}", importSheet("importExcel", "tz-none"));
        String id = column("select ID from TDZZ_ZTTZ_XM where YS_YSBH = '7001'").get(0);
        TdzzZttz imported = dao().getById(TdzzZttz.class, id);
        // The row's cells map as follows: column 1 is the name, 5 the type, 6 the scale 50, 11 the
        // year 2022, 44 the area 9.5 and 43 the filing number BA-1.
        assertEquals("导入项目:开发:50.0:2022:9.5:BA-1", imported.getLxXmmc() + ":" + imported.getLxXmlx() + ":" + imported.getLxJszgm()
                + ":" + imported.getLxNf() + ":" + imported.getYsZbphmj() + ":" + imported.getXmbabh());
        // The new record's workflow instance, of definition tdzz, waits at its 验收 activity.
        assertEquals(Arrays.asList("验收"), column("select a.ACTIVITY_NAME from PF_TASK t join PF_ACTIVITY a on a.ACTIVITY_ID = t.ACTIVITY_ID"
                + " join PF_WORKFLOW_INSTANCE i on i.WORKFLOW_INSTANCE_ID = t.WORKFLOW_INSTANCE_ID"
                + " where i.WORKFLOW_INSTANCE_ID = ? and i.WORKFLOW_DEFINITION_ID = 'tdzz'", id));
        // Importing the same acceptance number 7001 again counts as a failure.
        assertTrue(importSheet("importExcel", "tz-none").contains("成功导入0条数据，@@失败导入1条数据"));
        // The single import writes into the record of the given proid. Repeating it succeeds both
        // times and leaves one record named 导入项目.
        assertTrue(importSheet("importExcelSingle", "tz-single").contains("成功导入1条数据"));
        assertTrue(importSheet("importExcelSingle", "tz-single").contains("成功导入1条数据"));
        assertEquals(Arrays.asList("导入项目"), column("select LX_XMMC from TDZZ_ZTTZ_XM where ID = 'tz-single'"));
    }

    /** A row whose approval date is not a number is neither saved nor counted as imported. */
    public void testExcelRowWithAnUnreadableCellIsCountedAsFailed() throws Exception {
        // An approval cell holding the text 2022-05-06 instead of a number fails the row, and no
        // record is stored.
        assertTrue(importSheet("importExcel", "tz-none", "2022-05-06").contains("成功导入0条数据，@@失败导入1条数据"));
        assertEquals(0, column("select ID from TDZZ_ZTTZ_XM where LX_XMMC = '导入项目'").size());
    }

    /** Statistics by year or type over a year range, this year's acceptances apart, with their drill-down and Excel files. */
    public void testStatisticsDetailAndExports() throws Exception {
        // Using today as the acceptance date places tz-s1 in the current-year statistics.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        run(NS + "!saveAdmin.action", "tdzzZttz.id", "tz-s1", "tdzzZttz.lxXmmc", "统计甲", "tdzzZttz.lxNf", "2031", "tdzzZttz.lxXmlx", "统计型",
                "tdzzZttz.lxJszgm", "120.5", "tdzzZttz.ysZbphmj", "8", "tdzzZttz.ysYsrq", today, "_bcpcmc", "一批", "_ysybcgdmjzb", "3");
        run(NS + "!saveAdmin.action", "tdzzZttz.id", "tz-s2", "tdzzZttz.lxXmmc", "统计乙", "tdzzZttz.lxNf", "2032",
                "tdzzZttz.lxXmlx", "统计型", "tdzzZttz.lxJszgm", "30");
        List<HashMap> byYear = ((TdzzZttzAction) run(NS + "!showXmtj.action", "isNb", "false", "qssj", "2031", "jssj", "2032")).getTdzzZttzXmtjList();
        // The year row for 2031 shows one project, scale 120.5, batch area 3, and 8 − 3 = 5
        // remaining.
        assertEquals("2031:1:120.5:3.0:5.0", stat(byYear.get(0)));
        assertEquals(2, byYear.size());
        List<HashMap> byType = ((TdzzZttzAction) run(NS + "!showXmtj.action", "isNb", "false", "tjlx", "XM", "qssj", "2031")).getTdzzZttzXmtjList();
        // Grouped by type XM, both records join: 2 projects with 120.5 + 30 = 150.5.
        assertEquals("统计型:2:150.5:3.0:5.0", stat(byType.get(0)));
        // With isNb=true, only tz-s1, accepted today, is counted.
        List<HashMap> thisYear = ((TdzzZttzAction) run(NS + "!showXmtj.action", "isNb", "true", "qssj", "2031")).getTdzzZttzXmtjList();
        assertEquals(1, thisYear.size());
        assertEquals("统计乙", ((TdzzZttzAction) run(NS + "!showDetail.action", "tjlx", "NF", "tjlxvalue", "2032")).getTdzzZttzPcDetailList().get(0).getLxXmmc());
        run(NS + "!goExcelXmtj.action", "tjlx", "XM", "qssj", "2031");
        assertEquals("excel", result);
        // The XM sheet repeats the figures tab-separated, with the 8 shown before 3 and 5.
        assertTrue(excel(), excel().contains("统计型\t2\t150.5\t0\t8\t3\t5"));
        run(NS + "!goExcelXmtjDetail.action", "tjlx", "NF", "tjlxvalue", "2031");
        assertTrue(excel(), excel().contains("1\t\t统计甲\t统计型\t120.5"));
        // Filtering by type and year 2032 keeps only 统计乙. Selected by the ids tz-s1;tz-s2, it
        // comes out as row 2.
        run(NS + "!goExcel.action", "lxxmlx", "统计型", "lxnf", "2032");
        assertTrue(excel(), excel().contains("1\t统计乙") && !excel().contains("统计甲"));
        run(NS + "!goExcel.action", "id", "tz-s1;tz-s2");
        assertTrue(excel(), excel().contains("2\t统计乙"));
    }

    public void testMapAttributesAndLedgerPages() throws Exception {
        run(NS + "!saveAdmin.action", "tdzzZttz.id", "tz-map", "tdzzZttz.lxXmmc", "地图项目", "tdzzZttz.ysYsbh", "YS-9", "tdzzZttz.ysYsrq", "2024-02-03");
        // PRONAME comes from the name, XMBH from the acceptance number and YSRQ from the
        // acceptance date; an unknown proid gives {}.
        String json = decoded(post(NS + "!getBusiJSONProperty.action", "proid", "tz-map"));
        assertTrue(json, json.contains("\"PRONAME\":\"地图项目\"") && json.contains("\"XMBH\":\"YS-9\"") && json.contains("\"YSRQ\":\"2024-02-03\""));
        assertEquals("{}", decoded(post(NS + "!getBusiJSONProperty.action", "proid", "none")));
        TdzzZttzAction page = (TdzzZttzAction) run(NS + "!showTdzzPtTz.action");
        assertEquals("tdzz:tdzz", page.getLayerAlias() + ":" + page.getOmpTemplate());
        run(NS + "!getViewList.action");
        assertEquals("viewlist", result);
    }

    private String importSheet(String method, String proid) throws Exception {
        return importSheet(method, proid, 45000);
    }

    /**
     * Builds a 45-cell row: 17 leading values, BA-1 at 43 and 9.5 at 44, with the approval cell
     * supplied by the caller.
     */
    private String importSheet(String method, String proid, Object approved) throws Exception {
        Object[] row = new Object[45];
        Object[] values = {1, "导入项目", "前期1", "立项1", approved, "开发", 50, 20, null, null, 12.5, 2022, null, "验收单位", 7001, "验收文号", 45500};
        System.arraycopy(values, 0, row, 0, values.length);
        row[43] = "BA-1";
        row[44] = 9.5;
        // fileType xls selects the reader, and the file goes in through setXlsFile before
        // execution.
        ActionProxy proxy = proxy(NS + "!" + method + ".action", "fileType", "xls", "proid", proid);
        ((TdzzZttzAction) proxy.getAction()).setXlsFile(file(".xls", xls("台账", new int[]{0, 1, 0}, new Object[]{"序号"}, row)));
        execute(proxy);
        return response.getContentAsString();
    }

    /**
     * Joins year or type, count, scale, batch area and the remainder with ':' so one assertion
     * checks a whole row.
     */
    private static String stat(HashMap row) {
        return row.get("TJLX") + ":" + row.get("XMZS") + ":" + row.get("XMZGM") + ":" + row.get("YSYBCGDZMJ") + ":" + row.get("SYKYYZBPHMJ");
    }

    /**
     * This action's list rows are TdzzZttz entities.
     */
    private static List<String> ids(List rows) {
        List<String> ids = new ArrayList<String>();
        for (Object row : rows) {
            ids.add(((TdzzZttz) row).getId());
        }
        return ids;
    }
}
