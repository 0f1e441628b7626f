/*
 * Checks plot registration and its related sheets. Covered are the plot record with sub-areas,
 * numbered workflows, the ledger export, fee exemption with preview selection, the approval memo
 * number, the acquisition cost sheet import, the review sheets and the pages that only forward.
 * Plots are saved with the plot helper, or created by openRecord or openWorkFlow, which return the
 * new proid. Later requests for a plot pass that proid, and results are checked by reloading
 * entities through BaseDao.
 */
package cn.syvatec.buildland.web.action.plot;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlAppsubarea;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPlanCensor;
import cn.syvatec.buildland.entity.BlPlotJsydysRel;
import cn.syvatec.buildland.entity.BlPlotSchqb;
import cn.syvatec.buildland.entity.BlPlotSpbwd;
import cn.syvatec.buildland.entity.BlPlotZddcjg;
import cn.syvatec.buildland.entity.TLandJsydysSpb;
import cn.syvatec.buildland.entity.TlandDknbscCsb;
import com.gtis.common.util.UUIDGenerator;
import com.opensymphony.xwork2.ActionProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Plot registration (record, sub-areas, workflow, ledger, fee exemption, prints), the approval
 * memo, the acquisition cost sheet import, the review sheets and the forward-only pages.
 */
public class PlotBasicActionTest extends BuildlandTestCase {

    /**
     * openRecord is expected to save a new plot at once, with region code 320600 and a default
     * sub-area whose id is "demo", so the following save can address both.
     */
    public void testPlotRecordSavedWithSubareas() throws Exception {
        PlotBasicSqbAction open = (PlotBasicSqbAction) run("/plot/plot-basic-sqb!openRecord.action");
        assertEquals("input", result);
        String proid = open.getBlBuildlanditem().getProId();
        assertEquals("320600", dao().getById(BlBuildlanditem.class, proid).getRegionCode());
        assertEquals("demo", open.getSubareaList().get(0).getAsId());

        // The sub-area arrays are parallel: position 0 of each gives the id, name, area and ratio
        // of one sub-area.
        String json = post("/plot/plot-basic-sqb!saveRecord.action", "blBuildlanditem.proId", proid,
                "blBuildlanditem.proName", "登记地块", "blBuildlanditem.landNum", "20260042", "blBuildlanditem.bpType", "1",
                "asIdArr", "demo", "subNameArr", "分区甲", "subAreaArr", "1.5", "ratioArr", "0.5");
        assertTrue(json, json.contains("保存成功"));
        BlBuildlanditem item = dao().getById(BlBuildlanditem.class, proid);
        assertEquals("登记地块", item.getProName());
        // The barcode number starts with the region code and is 13 characters in total.
        assertTrue(item.getTxm(), item.getTxm().startsWith("320600") && item.getTxm().length() == 13);
        List<BlAppsubarea> subareas = dao().getByJpql("from BlAppsubarea t where t.proId = ?0", proid);
        assertEquals("分区甲", subareas.get(0).getSubName());

        assertTrue(post("/plot/plot-basic-sqb!deleteGnfqRecord.action", "ids", subareas.get(0).getAsId()).contains("操作成功"));
        assertEquals(0, dao().getByJpql("from BlAppsubarea t where t.proId = ?0", proid).size());

        String xml = post("/plot/plot-basic-sqb!goPagePrint.action", "proid", proid);
        assertTrue(xml, xml.contains("批次项目") && xml.contains(item.getTxm()));
        assertTrue(post("/plot/plot-basic-sqb!getPlotJson.action", "proid", proid).contains("登记地块"));

        // The numbered sub-area is saved without a plot. Saving it again through the plot form,
        // with a new name, must keep its existing SubNum of F1.
        BlAppsubarea numbered = new BlAppsubarea();
        numbered.setAsId(UUIDGenerator.generate());
        numbered.setSubNum("F1");
        dao().save(numbered);
        post("/plot/plot-basic-sqb!saveRecord.action", "blBuildlanditem.proId", proid, "blBuildlanditem.txm", item.getTxm(),
                "asIdArr", numbered.getAsId(), "subNameArr", "分区乙", "subAreaArr", "1", "ratioArr", "1");
        assertEquals("F1", dao().getById(BlAppsubarea.class, numbered.getAsId()).getSubNum());
    }

    /**
     * A save that carries only the proid, and no land number, is rejected.
     */
    public void testSaveWithoutLandNumberFails() throws Exception {
        String proid = ((PlotBasicSqbAction) run("/plot/plot-basic-sqb!openRecord.action")).getBlBuildlanditem().getProId();
        String json = post("/plot/plot-basic-sqb!saveRecord.action", "blBuildlanditem.proId", proid);
        assertTrue(json, json.contains("保存失败"));
    }

    /**
     * openWorkFlow proposes an 8-digit land number. Once a workflow has used it as proCode, the
     * next open proposes that number plus 1, for example 20260042 followed by 20260043.
     */
    public void testPlotWorkFlowGetsNextNumber() throws Exception {
        PlotBasicSqbAction open = (PlotBasicSqbAction) run("/plot/plot-basic-sqb!openWorkFlow.action", "wdid", "1");
        assertEquals("workflow", result);
        String landNum = open.getBlBuildlanditem().getLandNum();
        assertTrue(landNum, landNum.matches("\\d{8}"));
        String proid = open.getProid();
        String json = post("/plot/plot-basic-sqb!createWorkFlow.action", "proid", proid, "wdid", "1",
                "paramString", "{\"proCode\":\"" + landNum + "\",\"proName\":\"流程地块\"}");
        assertTrue(json, json.contains("\"result\":\"true\"") && !json.contains("\"taskid\":\"\""));
        assertEquals(landNum, dao().getById(BlBuildlanditem.class, proid).getProCode());
        open = (PlotBasicSqbAction) run("/plot/plot-basic-sqb!openWorkFlow.action", "wdid", "1");
        assertEquals(Long.parseLong(landNum) + 1, Long.parseLong(open.getBlBuildlanditem().getLandNum()));
    }

    /**
     * The ledger is expected to hold at least the two new plots. The export filtered by "台账甲"
     * writes one data row at sheet row 2, under the header rows.
     */
    public void testPlotLedgerExportsNarrowedRows() throws Exception {
        plot("台账甲地块");
        plot("台账乙地块");
        PlotBasicSqbAction list = (PlotBasicSqbAction) run("/plot/plot-basic-sqb.action");
        assertTrue(list.getSplitParam().getTotalCount() >= 2);
        run("/plot/plot-basic-sqb!exportExcel.action", "paramString", "{\"PRO_NAME\":\"台账甲\"}");
        assertEquals("excel", result);
        String url = (String) request.getAttribute("FileDownLoadURL");
        // The download URL is cut at "/tmp/", URL-decoded and resolved under src/main/webapp to
        // find the written file. The file and its folder are removed afterwards.
        File file = new File("src/main/webapp" + URLDecoder.decode(url.substring(url.indexOf("/tmp/")), "UTF-8"));
        try {
            HSSFSheet sheet = new HSSFWorkbook(new FileInputStream(file)).getSheetAt(0);
            assertEquals("台账甲地块", sheet.getRow(2).getCell(0).getStringCellValue());
            assertNull(sheet.getRow(3));
        } finally {
            file.delete();
            file.getParentFile().delete();
        }
    }

    /**
     * The exemption record uses the plot's proid as its own id. Selecting a preview with xmArea
     * 1.5 is expected to report sqydmj "1000" and to store a BlPlotJsydysRel to it. Without
     * paramString the selection fails.
     */
    public void testFeeExemptionAndPreviewSelection() throws Exception {
        String proid = plot("缓免地块");
        run("/plot/plot-basic-sqb!openJfqrInput.action", "proid", proid);
        assertEquals("jfqrInput", result);
        assertTrue(post("/plot/plot-basic-sqb!saveJfqrInput.action", "blPlotJfqr.jfqrId", proid, "blPlotJfqr.proid", proid,
                "blPlotJfqr.bz", "缓缴依据").contains("保存成功"));
        assertTrue(post("/plot/plot-basic-sqb!goPagePrintJfqrd.action", "proid", proid).contains("缓缴依据"));

        TLandJsydysSpb ys = new TLandJsydysSpb();
        ys.setYsId(UUIDGenerator.generate());
        ys.setXmArea(1.5);
        dao().save(ys);
        String json = post("/plot/plot-basic-sqb!saveSelectYS.action", "proid", proid, "paramString", ys.getYsId());
        assertTrue(json, json.contains("\"sqydmj\":\"1000\"") && json.contains("保存成功"));
        BlPlotJsydysRel rel = (BlPlotJsydysRel) dao().getByJpql("from BlPlotJsydysRel t where t.proId = ?0", proid).get(0);
        assertEquals(ys.getYsId(), rel.getYsId());
        assertTrue(post("/plot/plot-basic-sqb!saveSelectYS.action", "proid", proid).contains("操作失败"));
    }

    /**
     * Opening the memo formats the stored number parts 2026 and 7 as 【2026】7号. Saving writes the
     * full number with the "12-1" suffix kept as it is. It stores the "--- 请选择 ---" placeholder as
     * null, and it rejects the non-numeric part "十二".
     */
    public void testApprovalMemoNumberSplitsSuffix() throws Exception {
        String proid = plot("备文地块");
        BlPlotZddcjg zddcjg = new BlPlotZddcjg();
        zddcjg.setZddcId(UUIDGenerator.generate());
        zddcjg.setProid(proid);
        zddcjg.setBhTwo(2026);
        zddcjg.setBhThree(7);
        dao().save(zddcjg);
        PlotBasicBwdAction open = (PlotBasicBwdAction) run("/plot/plot-basic-bwd!openSpBwd.action", "proid", proid);
        assertEquals("【2026】7号", open.getBlPlotSpbwd().getBh());
        assertEquals("备文地块", open.getBlPlotSpbwd().getDkmc());
        assertTrue(post("/plot/plot-basic-bwd!saveSpBwd.action", "proid", proid, "bhFirst", "通地征告", "bhTwo", "2026",
                "bhThree", "12-1", "blPlotSpbwd.bwdId", proid, "blPlotSpbwd.dkmc", "备文地块", "blPlotSpbwd.fgjzYj", "--- 请选择 ---").contains("保存成功"));
        BlPlotZddcjg saved = dao().getById(BlPlotZddcjg.class, zddcjg.getZddcId());
        assertEquals("通地征告（2026）第12-1号", saved.getBh());
        assertNull(dao().getById(BlPlotSpbwd.class, proid).getFgjzYj());
        assertTrue(post("/plot/plot-basic-bwd!goPagePrintSpbwd.action", "proid", proid).contains("备文地块"));
        assertTrue(post("/plot/plot-basic-bwd!saveSpBwd.action", "proid", proid, "bhThree", "十二").contains("保存失败"));
    }

    /**
     * checkCsb asks for an import until cost rows exist, and returns an empty string afterwards.
     */
    public void testCostSheetImportAddsTotals() throws Exception {
        String proid = plot("测算地块");
        assertEquals("请导入征地测算表数据", post("/plot/plot-basic-csb!checkCsb.action", "proid", proid));
        File xls = File.createTempFile("csb", ".xls");
        try {
            HSSFWorkbook wb = new HSSFWorkbook();
            HSSFSheet sheet = wb.createSheet();
            // The sheet layout used here: label rows at 0 and 1, village rows from 6 with the area
            // in column 7, a 合计 row, the compensation heading, costs in column 18 at rows 14 and
            // 15, and an "end" marker at row 17.
            sheet.createRow(0).createCell(0).setCellValue("用地单位名称");
            sheet.getRow(0).createCell(3).setCellValue("单位甲");
            sheet.createRow(1).createCell(0).setCellValue("被征地镇村组");
            costRow(sheet.createRow(6), "乙村", 2.0);
            costRow(sheet.createRow(7), "丙村", 3.0);
            sheet.createRow(8).createCell(0).setCellValue("合计");
            sheet.createRow(9).createCell(0).setCellValue("征地补偿安置费用");
            sheet.createRow(14).createCell(18).setCellValue(100.0);
            sheet.createRow(15).createCell(18).setCellValue(50.0);
            sheet.createRow(17).createCell(0).setCellValue("end");
            FileOutputStream out = new FileOutputStream(xls);
            wb.write(out);
            out.close();
            // A proxy is built so the Excel File can be set on the action before it runs. The
            // request parameters carry only strings.
            ActionProxy proxy = proxy("/plot/plot-basic-csb!importCsbExcel.action", "proid", proid);
            ((PlotBasicCsbAction) proxy.getAction()).setExcel(xls);
            proxy.execute();
            assertTrue(response.getContentAsString(), response.getContentAsString().contains("操作成功"));
        } finally {
            xls.delete();
        }
        List<TlandDknbscCsb> rows = ((PlotBasicCsbAction) run("/plot/plot-basic-csb.action", "proid", proid)).getCsbList();
        // The import yields one row per village and then a total row, with area 2.0 + 3.0 = 5.0
        // and cost 100 + 50 = 150.
        assertEquals(3, rows.size());
        assertEquals(5.0, rows.get(2).getZstdZmj(), 1e-9);
        assertEquals(150.0, rows.get(2).getZstdcb(), 1e-9);
        assertEquals("", post("/plot/plot-basic-csb!checkCsb.action", "proid", proid));

        // An empty file must not change the three imported rows.
        File empty = File.createTempFile("csb", ".xls");
        ActionProxy bad = proxy("/plot/plot-basic-csb!importCsbExcel.action", "proid", proid);
        ((PlotBasicCsbAction) bad.getAction()).setExcel(empty);
        bad.execute();
        empty.delete();
        assertEquals(3, ((PlotBasicCsbAction) run("/plot/plot-basic-csb.action", "proid", proid)).getCsbList().size());
    }

    /**
     * openRecord supplies a new review-sheet id. Saving is expected to fill its create date, and
     * the sheet must appear in the list and on the print until deleteRecord removes the row.
     */
    public void testReviewSheetsListSaveDeleteAndPrint() throws Exception {
        PlotSchqbAction open = (PlotSchqbAction) run("/plot/plot-schqb!openRecord.action");
        String id = open.getPlotSchqb().getSchcId();
        assertTrue(post("/plot/plot-schqb!saveRecord.action", "plotSchqb.schcId", id, "plotSchqb.xmMc", "会签项目",
                "plotSchqb.geoArea", "2.5").contains("操作成功"));
        assertNotNull(dao().getById(BlPlotSchqb.class, id).getCreateDate());
        PlotSchqbAction list = (PlotSchqbAction) run("/plot/plot-schqb.action");
        assertTrue(list.getSplitParam().getRows().toString().contains("会签项目"));
        assertTrue(post("/plot/plot-schqb!goPagePrint.action", "proid", id).contains("会签项目"));
        assertTrue(post("/plot/plot-schqb!deleteRecord.action", "schcId", id).contains("删除数据成功"));
        assertNull(dao().getById(BlPlotSchqb.class, id));
    }

    /**
     * isKfq "1" selects the development-zone view. One save writes both the censor opinion and the
     * plot's proSpace, and the print carries the area_hj field.
     */
    public void testPlanReviewSavesCensorAndPlot() throws Exception {
        String proid = plot("规划地块");
        PlotCensorMainAction open = (PlotCensorMainAction) run("/plot/plot-censor-main.action", "proid", proid, "isKfq", "1");
        assertEquals("plotCensorMainKfq", result);
        String pcId = open.getBlPlanCensor().getPcId();
        assertTrue(post("/plot/plot-censor-main!saveRecord.action", "blPlanCensor.pcId", pcId, "blPlanCensor.proId", proid,
                "blPlanCensor.cityGhOpinion", "符合规划", "blBuildlanditem.proSpace", "甲镇").contains("保存成功"));
        assertEquals("符合规划", dao().getById(BlPlanCensor.class, pcId).getCityGhOpinion());
        assertEquals("甲镇", dao().getById(BlBuildlanditem.class, proid).getProSpace());
        String xml = post("/plot/plot-censor-main!goPagePrint.action", "proid", proid);
        assertTrue(xml, xml.contains("符合规划") && xml.contains("area_hj"));
    }

    public void testForwardOnlyPages() throws Exception {
        for (String uri : new String[]{"/plot/plot-basic-fee.action", "/plot/plot-censor-plan.action",
                "/plot/plot-zd-basic.action", "/plot/plot-zd-reset.action"}) {
            run(uri);
            assertEquals(uri, "success", result);
        }
    }

    /**
     * Columns: 0 town, 1 village, 2 group, 7 area.
     */
    private static void costRow(HSSFRow row, String cun, double area) {
        row.createCell(0).setCellValue("甲镇");
        row.createCell(1).setCellValue(cun);
        row.createCell(2).setCellValue("一组");
        row.createCell(7).setCellValue(area);
    }

    /**
     * A type "1" plot whose name also serves as its code.
     */
    private String plot(String name) {
        BlBuildlanditem item = new BlBuildlanditem();
        item.setProId(UUIDGenerator.generate());
        item.setProName(name);
        item.setProCode(name);
        item.setBpType("1");
        dao().save(item);
        return item.getProId();
    }

    private BaseDao dao() {
        return bean(BaseDao.class);
    }
}
