/*
 * Exercises the consolidation project action's file-centre, import, delete, batch-change and
 * signature methods by posting requests or uploading generated sheets and zips, then reading back
 * the tables each method writes. Sheets are built in memory by plotSheet, oaSheet and the
 * inherited xls, and zip wraps one file as a single archive entry. Several tests import first and
 * then delete, so each delete is checked against rows the import just made. Several also send a
 * request with a missing parameter or an unknown number and check for the failure message.
 */
package cn.syvatec.buildland.web.action.tdzz;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Consolidation project data: file-centre folders, Excel, zip and shp imports, deletes, signatures, batch changes. */
public class ZzXmActionTest extends TdzzTestCase {

    /**
     * The namespace ends in "!", so each call appends the method name and ".action".
     */
    private static final String NS = "/tdzz/zz-xm!";

    public void testFileCentreFoldersOfAProject() throws Exception {
        // The empty name between the two commas leaves no folder.
        post("/tdzz/zz-xm.action", "proid", "zx-fc", "fileName", URLEncoder.encode("立项材料,,验收材料", "UTF-8"));
        post(NS + "initFileCenter.action", "proid", "zx-fc", "id", "tdzz");
        // NVL2 appends ':' and the description only when one is set, so the two named folders show
        // bare while the three standard ones carry theirs.
        assertEquals(Arrays.asList("立项材料", "验收材料", "立项批复:项目立项批复文件", "规划设计:规划设计及预算", "竣工验收:竣工验收材料"), column("select c.NAME"
                + " || NVL2(c.DESCRIPTION, ':' || c.DESCRIPTION, '') from FC_NODE c join FC_NODE p on p.ID = c.PARENT_ID where p.NAME = 'zx-fc' order by c.ID"));
    }

    /** One survey area a merged town block, its area from hectares to square metres, one line a row. */
    public void testPlotSpotsImportIntoTheSurveyBound() throws Exception {
        // Row 1 has town, village and group T1 with 1.5 ha and a 0.8 line of 水田; the blank-town
        // row adds a 0.7 line of 旱地 to it; row 3 leaves the group null.
        byte[] sheet = xls("图斑", new int[]{2, 3, 0}, new Object[]{"镇"}, new Object[0],
                new Object[]{"城东镇", "胜利村", "一组", "T1", "B1", 1.5, "耕地", 0.8, "水田", 0.1},
                new Object[]{"", null, null, null, null, null, null, 0.7, "旱地"},
                new Object[]{"城西镇", "红旗村", null, "T2", "B2", 0.5, "园地", 0.5, "果园"});
        // The dkid becomes the SB_ID of each survey area the import creates.
        assertTrue(upload(NS + "importDkTbExcel.action", "excel", "a.xls", sheet, "proid", "x", "dkid", "zx-tb").contains("上传成功"));
        // Hectares are multiplied by 10000, so 1.5 becomes 15000.0 and 0.5 becomes 5000.0. The
        // null group drops out of the owner name, and lines are listed largest first, 水田 (0.8)
        // before 旱地 (0.7).
        assertEquals(Arrays.asList("城东镇胜利村一组:15000.0:水田,旱地", "城西镇红旗村:5000.0:果园"), column("select a.LAND_OWNER || ':' || a.AREA || ':'"
                + " || (select listagg(h.LAND_TYPE, ',') within group (order by h.AREA desc) from ZZ_XM_DK_SSHDL h where h.ZZ_XM_DK_SSQDL_ID = a.SA_ID)"
                + " from BL_SURVEY_AREA a where a.SB_ID = 'zx-tb' order by a.AREA desc"));
        String said = column("select SA_ID from BL_SURVEY_AREA where SB_ID = 'zx-tb' and TFH = 'T1'").get(0);
        // Deleting one survey area by its SA_ID also removes its lines, so only T2 and its one
        // line remain.
        assertTrue(post(NS + "deleteRecordBySaid.action", "proid", said).contains("删除成功"));
        assertEquals("[T2:1]", column("select max(TFH) || ':' || count(*) from BL_SURVEY_AREA a join ZZ_XM_DK_SSHDL h"
                + " on h.ZZ_XM_DK_SSQDL_ID = a.SA_ID where a.SB_ID = 'zx-tb'").toString());
        // Without dkid the same sheet is refused.
        assertTrue(upload(NS + "importDkTbExcel.action", "excel", "a.xls", sheet, "proid", "x").contains("操作失败"));
    }

    /** Plots numbered after their project; a plot's delete takes its lines, the project's delete its plots and scale. */
    public void testProjectPlotsNumberedAfterTheProject() throws Exception {
        // Plots take this project number plus a two-digit sequence: K19X01007-01, K19X01007-02.
        jdbc().update("insert into ZZ_XM (ZZ_XM_ID, XM_BH) values ('zx-x1', 'K19X01007')");
        assertTrue(upload(NS + "importXmDkExcel.action", "excel", "a.xls", plotSheet("地块"), "proid", "zx-x1").contains("上传成功"));
        // The first plot is found by its number and by the note 一号 taken from the last column of
        // its row.
        String first = column("select ZZ_XM_DK_ID from ZZ_XM_DK where DK_BH = 'K19X01007-01' and BZ = '一号'").get(0);
        // The 水田 line of the plot's own row and the 沟渠 line of the blank-numbered row both repeat
        // the plot's village, map number and area.
        assertEquals(Arrays.asList("东村:T1:2.5:水田", "东村:T1:2.5:沟渠"), column("select q.XM_WZ || ':' || q.TFH || ':' || q.AREA || ':'"
                + " || h.LAND_TYPE from ZZ_XM_DK_SSQDL q join ZZ_XM_DK_SSHDL h on h.ZZ_XM_DK_SSQDL_ID = q.ZZ_XM_DK_SSQDL_ID"
                + " where q.ZZ_XM_DK_ID = ? order by h.LAND_TYPE", first));
        assertTrue(post(NS + "deleteRecordByDkid.action", "proid", first).contains("删除成功"));
        // The remaining plot keeps its number -02; nothing is renumbered.
        assertEquals("[K19X01007-02]", column("select DK_BH from ZZ_XM_DK where ZZ_XM_ID = 'zx-x1'").toString());
        // The deleted plot's lines go with it.
        assertEquals(0, column("select AREA from ZZ_XM_DK_SSHDL where ZZ_XM_DK_ID = ?", first).size());
        // A proid with no project makes the import fail.
        assertTrue(upload(NS + "importXmDkExcel.action", "excel", "a.xls", plotSheet("地块"), "proid", "none").contains("操作失败"));
        // A scale row, so the project delete can be seen to remove it as well.
        jdbc().update("insert into ZZ_XM_JSGM (ZZ_XM_ID) values ('zx-x1')");
        assertTrue(post(NS + "deleteRecordByProid.action", "proid", "zx-x1").contains("删除成功"));
        assertEquals(0, column("select ZZ_XM_ID from ZZ_XM where ZZ_XM_ID = 'zx-x1' union all select ZZ_XM_ID from ZZ_XM_JSGM"
                + " where ZZ_XM_ID = 'zx-x1' union all select ZZ_XM_ID from ZZ_XM_DK where ZZ_XM_ID = 'zx-x1'").size());
        // With no proid the delete reports failure.
        assertTrue(post(NS + "deleteRecordByProid.action").contains("删除失败"));
    }

    /** Type, year, region (dictionary zzxsmc) and number come from the project number; the request's region wins. */
    public void testOaProjectsImportFromTheirNumbers() throws Exception {
        // A zzxsmc dictionary entry whose TYPEBZ is 01 maps region code 01 to 320621.
        jdbc().update("insert into S_ZD_TYPE (ID, DM, MC, TYPE, TYPEBZ, XH, JB) values ('zx-xs', '320621', '海安', 'zzxsmc', '01', 1, 1)");
        byte[] sheet = oaSheet("K19X01101", "FG19X02203");
        assertTrue(upload(NS + "importFkXmExcel.action", "excel", "a.xls", sheet).contains("上传成功"));
        // K19X01101 gives type K, year 2019, region code 01 (320621 through the entry above) and
        // number 101. FG19X02203 gives FG, 2019, code 02 with no entry so a null region, and
        // number 203. GD_ZB comes from column 25 and FKQ_GDMJ from column 4, which holds 4.
        assertEquals(Arrays.asList("FG:2019:null:203:指标A:4.0", "K:2019:320621:101:指标A:4.0"), column("select XM_LX || ':' || SB_ND || ':'"
                + " || NVL(XZQDM, 'null') || ':' || XM_BH_2 || ':' || GD_ZB || ':' || FKQ_GDMJ from ZZ_XM x join ZZ_XM_JSGM j"
                + " on j.ZZ_XM_ID = x.ZZ_XM_ID where XM_BH in ('K19X01101', 'FG19X02203') order by XM_LX"));
        // The GK import takes its region from the request, 320600, instead of the project number.
        assertTrue(upload(NS + "importGKFkXmExcel.action", "excel", "a.xls", sheet, "xzqdm", "320600").contains("上传成功"));
        // A single row still exists for K19X01101, now with the request's region, the ownership
        // from column 3 and a scale of 72.0.
        assertEquals("[320600:国有:72.0]", column("select XZQDM || ':' || TD_XZ || ':' || XM_JSGM from ZZ_XM x join ZZ_XM_JSGM j"
                + " on j.ZZ_XM_ID = x.ZZ_XM_ID where XM_BH = 'K19X01101'").toString());
        // The Q prefix is rejected, and the message names row 4, the first data row under three
        // header rows.
        assertTrue(upload(NS + "importFkXmExcel.action", "excel", "a.xls", oaSheet("Q19X01001")).contains("\"msg\":\"4行项目编号不正确！\""));
    }

    /** Warehoused projects: the OA imports, a plot sheet, and the delete that takes the plots along. */
    public void testWarehouseProjectsImportAndDelete() throws Exception {
        assertTrue(upload(NS + "importFkXmBExcel.action", "excel", "a.xls", oaSheet("K19X05001")).contains("上传成功"));
        assertTrue(upload(NS + "importGKFkXmBExcel.action", "excel", "a.xls", oaSheet("Z19X05002"), "xzqdm", "320611").contains("上传成功"));
        // The plain import leaves K19X05001 without a region; the GK import gives Z19X05002 the
        // requested 320611.
        assertEquals(Arrays.asList("K:null", "Z:320611"), column("select XM_LX || ':' || NVL(XZQDM, 'null') from ZZ_XM_B"
                + " where XM_BH in ('K19X05001', 'Z19X05002') order by XM_LX"));
        String id = column("select ZZ_XM_ID from ZZ_XM_B where XM_BH = 'K19X05001'").get(0);
        // The Rk plot import works on a warehoused project and numbers its plots after that
        // project.
        assertTrue(upload(NS + "importXmDkExcelRk.action", "excel", "a.xls", plotSheet("地块"), "proid", id).contains("上传成功"));
        assertEquals("[K19X05001-01, K19X05001-02]", column("select DK_BH from ZZ_XM_DK where ZZ_XM_ID = ? order by DK_BH", id).toString());
        // Deleting the warehoused project also removes its plots.
        assertTrue(post(NS + "deleteRecordByRkProid.action", "proid", id).contains("删除成功"));
        assertEquals(0, column("select ZZ_XM_ID from ZZ_XM_B where ZZ_XM_ID = ? union all select DK_BH from ZZ_XM_DK where ZZ_XM_ID = ?", id, id).size());
    }

    /** A zip's workbooks hold one plot sheet a project, named by its number. */
    public void testZipOfPlotSheetsImportsIntoTheNamedProjects() throws Exception {
        // One project is warehoused (ZZ_XM_B) and one is ordinary (ZZ_XM): the Rk zip import
        // targets the first kind and the Ys zip import the second.
        jdbc().update("insert into ZZ_XM_B (ZZ_XM_ID, XM_BH) values ('zx-zb', 'K19X06001')");
        jdbc().update("insert into ZZ_XM (ZZ_XM_ID, XM_BH) values ('zx-zy', 'K19X06002')");
        // The sheet name inside the workbook names the project whose plots it holds.
        assertTrue(upload(NS + "importMoreXmDkZipRk.action", "zipFile", "a.zip", zip("a.xls", plotSheet("K19X06001"))).contains("上传成功"));
        assertTrue(upload(NS + "importMoreXmDkZipYs.action", "zipFile", "a.zip", zip("a.xls", plotSheet("K19X06002"))).contains("上传成功"));
        assertEquals("[K19X06001-01, K19X06001-02, K19X06002-01, K19X06002-02]",
                column("select DK_BH from ZZ_XM_DK where ZZ_XM_ID in ('zx-zb', 'zx-zy') order by DK_BH").toString());
        // A sheet named after no project makes the zip import fail.
        assertTrue(upload(NS + "importMoreXmDkZipYs.action", "zipFile", "a.zip", zip("a.xls", plotSheet("NONE"))).contains("操作失败"));
    }

    /** Each upload unpacks into its own folder, so the answer names only the shapes of that upload. */
    public void testShpZipNamesTheProjectsThatDoNotExist() throws Exception {
        String answer = upload(NS + "importTdzzShpExcel.action", "zipFile", "a.zip", zip("ZXNOPE.shp", new byte[]{1}));
        // The message lists each shape name that has no project, followed by 项目不存在.
        assertTrue(answer, answer.matches(".*\"msg\":\"[^\"]*ZXNOPE[^\"]*项目不存在\".*"));
        answer = upload(NS + "importTdzzShpExcel.action", "zipFile", "b.zip", zip("ZXTWO.shp", new byte[]{1}));
        // The second answer names only ZXTWO, so the first upload's shape is not picked up again.
        assertTrue(answer, answer.contains("ZXTWO") && !answer.contains("ZXNOPE"));
    }

    public void testListsOfImplementationAndReportImportAndDelete() throws Exception {
        // Row 1 fills 19 columns: "有" or blank flags in columns 7 to 9, and dates in two formats
        // in columns 17 and 18. Row 2 stops after column 6.
        byte[] sheet = xls("清单", new int[]{0, 1, 0}, new Object[]{"项目名称"}, new Object[0],
                new Object[]{"清单一", "2020", 2021, "整理", 10.123456, 2.5, 100, "有", "", "有", "", "", "", "", "", "", "", "2021-05-06", "2021年6月7日"},
                new Object[]{"清单二", "2020", 2022, "复垦", 3, 1, 50});
        assertTrue(upload(NS + "importSsqkExcel.action", "excel", "a.xls", sheet).contains("上传成功"));
        // A "有" flag becomes 1 and a blank or missing one becomes 0, which gives 101 and 000. Both
        // 2021-05-06 and 2021年6月7日 are parsed to dates, while row 2 has none and prints empty.
        assertEquals(Arrays.asList("10.123456:101:2021-05-06:2021-06-07", "3.0:000::"), column("select JS_GM || ':' || SBCL_ZTB || CLBZ_KYBG"
                + " || CLBZ_CBSJYS || ':' || to_char(SJ_YS, 'yyyy-MM-dd') || ':' || to_char(SHJ_YS, 'yyyy-MM-dd') from ZZ_XM_SYSTZTDZZXMSSHZB"
                + " where XM_MC like '清单%' order by XM_MC"));
        assertTrue(upload(NS + "importSbzzExcel.action", "excel", "a.xls", sheet).contains("上传成功"));
        // The same sheet feeds the report table, with column 3 as the unit and column 6 as the
        // area.
        assertEquals(Arrays.asList("整理:100.0:1", "复垦:50.0:0"), column("select XM_CDDW || ':' || JB_NTZZMJ || ':' || CLBZ_KYBG"
                + " from ZZ_XM_SBZZ where XM_MC like '清单%' order by XM_MC"));
        // Every implementation row is deleted at once through a comma-joined id list.
        String ss = String.join(",", column("select ZZ_XM_SYSTZTDZZXMSSHZB_ID from ZZ_XM_SYSTZTDZZXMSSHZB where XM_MC like '清单%'"));
        assertTrue(post(NS + "deleteRecordByZzsjid.action", "proid", ss).contains("删除成功"));
        String sb = column("select ZZ_SB_ID from ZZ_XM_SBZZ where XM_MC = '清单一'").get(0);
        assertTrue(post(NS + "deleteRecordByZzsbid.action", "proid", sb).contains("删除成功"));
        // Only 清单二 remains, in the report table; the implementation table is empty.
        assertEquals("[清单二]", column("select XM_MC from ZZ_XM_SBZZ where XM_MC like '清单%' union all"
                + " select XM_MC from ZZ_XM_SYSTZTDZZXMSSHZB where XM_MC like '清单%'").toString());
        // With no proid the delete reports failure.
        assertTrue(post(NS + "deleteRecordByZzsbid.action").contains("删除失败"));
    }

    /** Only the projects of the given types, region, year and number that are not in a ledger (TZ_BJ) change. */
    public void testBatchAcceptanceDateAndResult() throws Exception {
        String insert = "insert into ZZ_XM (ZZ_XM_ID, XM_BH, XM_LX, XZQDM, SB_ND, TZ_BJ) values (?, ?, ?, ?, '2018', ?)";
        // zx-b1 matches every filter.
        jdbc().update(insert, "zx-b1", "K18A", "K", "320688", null);
        // zx-b2 is of type F, and a TZ_BJ of 0 still counts as not in a ledger.
        jdbc().update(insert, "zx-b2", "F18B", "F", "320688", 0);
        // zx-b3 is in another region.
        jdbc().update(insert, "zx-b3", "K18C", "K", "320689", null);
        // zx-b4 is in a ledger (TZ_BJ 1), so it is never changed.
        jdbc().update(insert, "zx-b4", "K18D", "K", "320688", 1);
        // params is region;year, and xmlx is a quoted list of types.
        assertTrue(post(NS + "batchModifyYsrq.action", "params", "320688;2018", "xmlx", "'K','F'", "ysrq", "2024-06-30").contains("修改成功"));
        // The third part, K18, narrows by project number, and type K alone leaves only zx-b1 to
        // get the result.
        assertTrue(post(NS + "batchModifyYsjg.action", "params", "320688;2018;K18", "xmlx", "K", "ysjg", "合格").contains("修改成功"));
        assertEquals(Arrays.asList("zx-b1:2024-06-30:合格", "zx-b2:2024-06-30:", "zx-b3::", "zx-b4::"), column("select ZZ_XM_ID || ':'"
                + " || to_char(SYS_SJ, 'yyyy-MM-dd') || ':' || YS_JG from ZZ_XM where ZZ_XM_ID like 'zx-b%' order by ZZ_XM_ID"));
        // With only a region in params the change fails.
        assertTrue(post(NS + "batchModifyYsjg.action", "params", "320688", "ysjg", "合格").contains("修改失败"));
    }

    /** Each target gets the model's opinion signature; one the model lacks is taken away. */
    public void testSignaturesCopyFromTheModelProject() throws Exception {
        String insert = "insert into PF_SIGN (SIGN_ID, SIGN_KEY, PRO_ID, SIGN_OPINION, SIGN_IMAGE) values (?, ?, ?, ?, ?)";
        // The model's single signature: key sjdjc_yj, a three-byte image.
        jdbc().update(insert, "zx-s1", "sjdjc_yj", "zx-model", "同意入库", new byte[]{1, 2, 3});
        jdbc().update(insert, "zx-s2", "sjdjc_yj", "zx-t1", "旧意见", new byte[]{9});
        // zx-t1 has an old sjdjc_yj and a sfkzx_yj that the model lacks; zx-t2 has none.
        jdbc().update(insert, "zx-s3", "sfkzx_yj", "zx-t1", "旧意见", new byte[]{9});
        assertTrue(post(NS + "saveSignByProid.action", "modelProid", "zx-model", "proid", "zx-t1,zx-t2").contains("签名成功"));
        // Each target ends with one sjdjc_yj copy with the model's opinion and its 3-byte image;
        // zx-t1 loses both its old opinion and its sfkzx_yj.
        assertEquals(Arrays.asList("sjdjc_yj:zx-t1:同意入库:3", "sjdjc_yj:zx-t2:同意入库:3"), column("select SIGN_KEY || ':' || PRO_ID || ':'"
                + " || SIGN_OPINION || ':' || length(SIGN_IMAGE) from PF_SIGN where PRO_ID in ('zx-t1', 'zx-t2') order by PRO_ID"));
    }

    /** A project's supplement rows of one record go with its links; the map layer delete needs project numbers. */
    public void testSupplementLinksAndMapShapesDelete() throws Exception {
        // Each row is relation id, supply id, record (stc) id and project id.
        String[][] rows = {{"zx-r1", "zx-a1", "zx-stc", "zx-p1"}, {"zx-r2", "zx-a2", "zx-stc", "zx-p2"}, {"zx-r3", "zx-a3", "zx-other", "zx-p2"}};
        for (String[] row : rows) {
            jdbc().update("insert into ZZ_XM_REL (ZZ_XM_REL_ID, ZZ_XM_ID) values (?, ?)", row[0], row[3]);
            jdbc().update("insert into BL_ACCSUPPLY (ACC_ID, STC_ID, ZZXM_ID) values (?, ?, ?)", row[1], row[2], row[3]);
        }
        // This removes r1 and a1, the rows of zx-p1 under zx-stc.
        assertTrue(post(NS + "deleteRecordByZzRel.action", "proid", "zx-p1", "stcid", "zx-stc").contains("删除成功"));
        // This removes a2 and relation r2 for zx-p2 under zx-stc.
        assertTrue(post(NS + "getSelectZjDkInFo.action", "proid", "zx-stc", "zzxmid", "zx-p2", "relid", "zx-r2").contains("{\"msg\":\"删除成功！\"}"));
        // a3 is under another record and r3 is a different relation, so both stay.
        assertEquals(Arrays.asList("zx-a3", "zx-r3"), column("select ACC_ID from BL_ACCSUPPLY where ACC_ID like 'zx-a%' union all"
                + " select ZZ_XM_REL_ID from ZZ_XM_REL where ZZ_XM_REL_ID like 'zx-r%'"));
        // Layer deletion needs a comma list of project numbers in xmbhs; without it, it fails.
        assertTrue(post(NS + "deleteGermtry.action", "busiType", "tdzzXmDk", "xmbhs", "K1,K2").contains("批量删除shp图层成功"));
        assertTrue(post(NS + "deleteGermtry.action", "busiType", "tdzzXmDk").contains("批量删除shp图层失败"));
    }

    /** Plot rows: a numbered row starts a plot, a row with a blank number adds a line to it. */
    private static byte[] plotSheet(String name) throws Exception {
        // The name is the sheet name, which the zip imports read as a project number. Row 1 starts
        // plot 1 with a 水田 line of 1.5, the blank-numbered row adds a 沟渠 line of 1, and the last
        // row starts plot 2.
        return xls(name, new int[]{0, 1, 0}, new Object[]{"序号"}, new Object[0], new Object[]{1, "东村", "T1", "B1", "旱地", 2.5, "水田", 1.5, "一号"},
                new Object[]{"", null, null, null, null, null, "沟渠", 1}, new Object[]{2, "西村", "T2", "B2", "荒地", 1, "耕地", 1});
    }

    /** OA project rows from the fourth row under "项目编号": columns 4 to 19 hold their index as area. */
    private static byte[] oaSheet(String... numbers) throws Exception {
        // Three header rows come first, so the first number lands on sheet row 4.
        Object[][] rows = new Object[3 + numbers.length][];
        rows[0] = new Object[]{"项目编号"};
        rows[1] = new Object[0];
        rows[2] = new Object[0];
        for (int i = 0; i < numbers.length; i++) {
            // 26 cells, so that index 25 exists for the quota name.
            Object[] row = new Object[26];
            row[0] = numbers[i];
            // Column 3 holds the land ownership, stored as TD_XZ.
            row[3] = "国有";
            // Each area column holds its own index, so column 4 reads as 4.
            for (int c = 4; c < 20; c++) {
                row[c] = c;
            }
            row[25] = "指标A";
            rows[3 + i] = row;
        }
        return xls("项目", new int[]{0, 2, 0}, rows);
    }

    private static byte[] zip(String name, byte[] content) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(out);
        zip.putNextEntry(new ZipEntry(name));
        zip.write(content);
        // Closing writes the archive's end records before the bytes are taken; without it the zip
        // would be incomplete.
        zip.close();
        return out.toByteArray();
    }
}
