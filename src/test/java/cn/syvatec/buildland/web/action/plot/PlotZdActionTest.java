/*
 * Checks the acquisition sheets of a surveyed plot. The plot helper saves a plot, a survey
 * boundary and three survey areas: two collective parts in 东村 and 西村 and one state part. Each test
 * opens a sheet so defaults are derived from that survey, saves form values, and checks the
 * reloaded entities or the print XML. Word outputs are fetched from the file service by their file
 * id and read as text.
 */
package cn.syvatec.buildland.web.action.plot;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlLandOwnerCensor;
import cn.syvatec.buildland.entity.BlPlotZddcjg;
import cn.syvatec.buildland.entity.BlResetfarmer;
import cn.syvatec.buildland.entity.BlSdhz;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.BlYczdbczj;
import cn.syvatec.buildland.model.WordExportModel;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.fileCenter.service.FileService;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

/**
 * The acquisition sheets of a surveyed plot: area census and certificate numbers, resettled
 * farmers, the notice (numbered, printed, as Word), the survey confirmation, the delivery receipt,
 * the deposit notice and the advance-payment letter.
 */
public class PlotZdActionTest extends BuildlandTestCase {

    /**
     * Three survey parts give three regional area rows and a default opinion. Saving pairs each
     * saId with the certificate number at the same array position. A save without a proid fails.
     */
    public void testAreaCensorAndCertificateNumbers() throws Exception {
        String proid = plot();
        PlotCensorAreaAction open = (PlotCensorAreaAction) run("/plot/plot-censor-area.action", "proid", proid);
        BlLandOwnerCensor censor = open.getBlLandOwnerCensor();
        assertEquals("经审查，权属清楚，同意上报。", censor.getCityDjOpinion());
        assertEquals(3, open.getPlotRegionAreaModelList().size());
        String saId = areas(proid).get(0).getSaId();
        assertTrue(post("/plot/plot-censor-area!save.action", "proid", proid, "blLandOwnerCensor.locId", censor.getLocId(),
                "blLandOwnerCensor.remark", "无争议", "saIdArr", saId, "certNoArr", "集有001").contains("保存成功"));
        assertEquals("无争议", dao().getById(BlLandOwnerCensor.class, censor.getLocId()).getRemark());
        assertEquals("集有001", dao().getById(BlSurveyArea.class, saId).getCertNo());
        assertTrue(post("/plot/plot-censor-area!save.action", "proid", proid).contains("保存失败"));

        // The certificate list has one entry per owner. The 西村 owner has a single part, so its
        // SA_IDS is one saId that can be loaded directly.
        List<HashMap> owners = ((PlotCensorAreaAction) run("/plot/plot-censor-area!openCertNoEdit.action", "proid", proid)).getCertNoList();
        assertEquals(3, owners.size());
        HashMap bing = owners.get(2);
        assertEquals("甲镇西村二组", bing.get("QLR"));
        assertTrue(post("/plot/plot-censor-area!saveCertNoEdit.action", "saIdsArr", (String) bing.get("SA_IDS"),
                "certNoArr", "集有002").contains("保存成功"));
        assertEquals("集有002", dao().getById(BlSurveyArea.class, bing.get("SA_IDS")).getCertNo());
    }

    public void testFarmersBuiltFromSurveyAndEdited() throws Exception {
        String proid = plot();
        PlotZdFarmerListAction list = (PlotZdFarmerListAction) run("/plot/plot-zd-farmer-list.action", "proid", proid);
        List<BlResetfarmer> farmers = list.getBlResetfarmerList();
        assertEquals(3, farmers.size());
        assertEquals("合　计", farmers.get(2).getVillage());
        assertEquals(3.0, farmers.get(2).getRequTotalArea(), 1e-9);
        BlResetfarmer farmer = farmers.get(0);
        run("/plot/plot-zd-farmer-list!openRecord.action", "proid", proid, "rfsId", farmer.getRfsId());
        assertEquals("input", result);
        assertTrue(post("/plot/plot-zd-farmer-list!saveRecord.action", "proid", proid, "blResetfarmer.rfsId", farmer.getRfsId(),
                "blResetfarmer.village", "甲镇", "blResetfarmer.countyside", farmer.getCountyside(),
                "blResetfarmer.peopleReset", "12").contains("保存成功"));
        assertEquals(12.0, dao().getById(BlResetfarmer.class, farmer.getRfsId()).getPeopleReset(), 1e-9);
        assertTrue(post("/plot/plot-zd-farmer-list!saveRecord.action", "proid", proid).contains("保存失败"));
    }

    /**
     * The notice defaults are taken from the collective villages. Saving number 901 for one plot
     * and then the same number for a second plot is rejected as 编号序号无效. The Word file and the
     * print both carry the saved number.
     */
    public void testNoticeNumberedPrintedAndWritten() throws Exception {
        String proid = plot();
        PlotZdGzsAction open = (PlotZdGzsAction) run("/plot/plot-zd-gzs!openZdgzs.action", "proid", proid);
        assertEquals("gzsDetail", result);
        BlPlotZddcjg notice = open.getBlPlotZddcjg();
        assertEquals("甲镇东村、西村", notice.getBztdDwmc());
        assertEquals("甲镇东村", notice.getBztdTdwz());
        String[] form = {"proid", proid, "blPlotZddcjg.zddcId", notice.getZddcId(), "blPlotZddcjg.proid", proid,
                "blPlotZddcjg.bhFirst", "通地征告", "blPlotZddcjg.bhTwo", "2026", "blPlotZddcjg.bhThree", "901",
                "blPlotZddcjg.bztdTdwz", "甲镇东村", "blPlotZddcjg.bztdDwmc", "甲镇东村、西村"};
        assertTrue(post("/plot/plot-zd-gzs!saveZdgzs.action", form).contains("保存成功"));
        assertEquals("通地征告（2026）第901号", dao().getById(BlPlotZddcjg.class, notice.getZddcId()).getBh());

        String other = plot();
        String otherId = ((PlotZdGzsAction) run("/plot/plot-zd-gzs!openZdgzs.action", "proid", other)).getBlPlotZddcjg().getZddcId();
        // Positions 1, 3 and 5 of the form hold proid, zddcId and blPlotZddcjg.proid, so they are
        // replaced together to aim at the second plot.
        form[1] = other;
        form[3] = otherId;
        form[5] = other;
        String json = post("/plot/plot-zd-gzs!saveZdgzs.action", form);
        assertTrue(json, json.contains("编号序号无效"));

        PlotZdGzsAction word = (PlotZdGzsAction) run("/plot/plot-zd-gzs!openWord.action", "proid", proid);
        assertEquals("content", result);
        String doc = document(word.getWordExportModel());
        assertTrue(doc, doc.contains("通地征告（2026）第901号") && doc.contains("甲镇东村、西村"));
        String xml = post("/plot/plot-zd-gzs!goPagePrint.action", "proid", proid, "qlr", "甲镇东村、西村", "mjgq", "2");
        assertTrue(xml, xml.contains("第901号") && xml.contains(">30.0<"));
    }

    public void testConfirmationReceiptAndDepositForms() throws Exception {
        String proid = plot();
        PlotZdGzsAction qrb = (PlotZdGzsAction) run("/plot/plot-zd-gzs!openDcjgqrb.action", "proid", proid);
        assertEquals("甲镇东村", qrb.getQlr());
        BlPlotZddcjg confirm = ((PlotZdGzsAction) run("/plot/plot-zd-gzs!openZdqrbDetail.action", "proid", proid,
                "qlr", "甲镇东村")).getBlPlotZddcjg();
        assertTrue(post("/plot/plot-zd-gzs!saveZdqrbRecord.action", "blPlotZddcjg.zddcId", confirm.getZddcId(),
                "blPlotZddcjg.proid", proid, "blPlotZddcjg.bztdDwmc", "甲镇东村", "blPlotZddcjg.zddcqk", "属实").contains("保存成功"));
        String xml = post("/plot/plot-zd-gzs!goPagePrintQrb.action", "proid", proid, "qlr", "甲镇东村");
        // The print for 东村 is expected to show stMu 30.00, which equals its 20000 m², that is 2
        // ha, at 15 mu per hectare.
        assertTrue(xml, xml.contains("属实") && xml.contains("<data name=\"stMu\" type=\"String\">30.00</data>"));

        BlSdhz receipt = ((PlotZdGzsAction) run("/plot/plot-zd-gzs!openSdhzDetail.action", "proid", proid, "qlr", "甲镇东村")).getBlSdhz();
        assertTrue(post("/plot/plot-zd-gzs!saveSdhzRecord.action", "blSdhz.sdhzId", receipt.getSdhzId(), "blSdhz.proid", proid,
                "blSdhz.qlr", "甲镇东村", "blSdhz.sdhzSsdr", "东村村委会").contains("保存成功"));
        assertEquals("东村村委会", dao().getById(BlSdhz.class, receipt.getSdhzId()).getSdhzSsdr());
        assertTrue(post("/plot/plot-zd-gzs!goPagePrintSdhz.action", "proid", proid, "sdhzId", receipt.getSdhzId()).contains("东村村委会"));

        BlYczdbczj deposit = ((PlotZdGzsAction) run("/plot/plot-zd-gzs!openYckjfDetail.action", "proid", proid, "qlr", "甲镇东村")).getBlYczdbczj();
        // The deposit form opens with a default farmland rate of 21000. A saved value of 30000
        // must appear on its print, and a save without any fields fails.
        assertEquals(21000, deposit.getBcbzNyd().intValue());
        assertTrue(post("/plot/plot-zd-gzs!saveYckjfRecord.action", "blYczdbczj.yckId", deposit.getYckId(), "blYczdbczj.proid", proid,
                "blYczdbczj.bcdw", "甲镇东村", "blYczdbczj.bcbzNyd", "30000").contains("保存成功"));
        assertTrue(post("/plot/plot-zd-gzs!goPagePrintYckjf.action", "proid", proid, "qlr", "甲镇东村").contains("30000"));
        assertTrue(post("/plot/plot-zd-gzs!saveYckjfRecord.action").contains("保存失败"));
    }

    public void testAdvancePaymentLetterWritten() throws Exception {
        String proid = plot();
        PlotWordAction action = (PlotWordAction) run("/plot/plot-word!openWordYskh.action", "proid", proid);
        assertEquals("content", result);
        String doc = document(action.getWordExportModel());
        // No notice number has been saved for this plot, so the letter shows an empty "[]号".
        assertTrue(doc, doc.contains("征地地块") && doc.contains("甲镇东村") && doc.contains("[]号"));
    }

    /**
     * Requires a positive Word file id, downloads that file to a temporary .doc and returns its
     * text read as UTF-8. The temporary file is deleted even when the download fails.
     */
    private String document(WordExportModel model) throws Exception {
        assertTrue(model.getDocfid() > 0);
        File file = File.createTempFile("doc", ".doc");
        try {
            bean(FileService.class).downloadToFile(model.getDocfid(), file.getPath());
            return FileUtils.readFileToString(file, "UTF-8");
        } finally {
            file.delete();
        }
    }

    /**
     * The survey areas of a plot, ordered by owner name.
     */
    private List<BlSurveyArea> areas(String proid) {
        return dao().getByJpql("select a from BlSurveyArea a where a.blSurveyBound.proId = ?0 order by a.landOwner", proid);
    }

    /** A plot surveyed in three parts: 东村 一组 (2 ha, paddy), 西村 二组 (1 ha), state land (0.5 ha). */
    private String plot() {
        // The proCode takes the first six characters of the UUID, so each call gets its own code.
        // The region is 320602, and the land type is 既征又转.
        BlBuildlanditem item = new BlBuildlanditem();
        item.setProId(UUIDGenerator.generate());
        item.setProName("征地地块");
        item.setProCode("ZD-" + item.getProId().substring(0, 6));
        item.setLandType("既征又转");
        item.setRegionCode("320602");
        dao().save(item);
        BlSurveyBound bound = new BlSurveyBound();
        bound.setSbId(UUIDGenerator.generate());
        bound.setProId(item.getProId());
        bound.setLandLocation("甲镇国有、东村");
        dao().save(bound);
        area(bound, "东村", "一组", "011", 20000.0, 0.0);
        area(bound, "西村", "二组", "203", 10000.0, 0.0);
        area(bound, "国有", null, "201", 0.0, 5000.0);
        return item.getProId();
    }

    /**
     * The owner is the town, village and group joined, with the group left out when it is null, as
     * in 甲镇国有. The area is jt + gy.
     */
    private void area(BlSurveyBound bound, String cun, String zu, String landType, double jt, double gy) {
        BlSurveyArea area = new BlSurveyArea();
        area.setSaId(UUIDGenerator.generate());
        area.setBlSurveyBound(bound);
        area.setVillage("甲镇");
        area.setCountyside(cun);
        area.setGroupName(zu);
        area.setLandOwner("甲镇" + cun + (zu == null ? "" : zu));
        area.setLandType(landType);
        area.setJtArea(jt);
        area.setGyArea(gy);
        area.setArea(jt + gy);
        dao().save(area);
    }

    private BaseDao dao() {
        return bean(BaseDao.class);
    }
}
