/*
 * Seeds projects, batches and fee rows through BaseDao, then calls the finance actions either with
 * run, to inspect the action's fields and view name, or with post, to inspect the response text. A
 * batch is a BlProjBuild whose plots are linked by BlProjPlotRel rows, and the batch pages sum
 * only the fee and deposit rows of those linked plots. Saves answer JSON with a success flag and a
 * message, and a save posted without a record id answers an empty body. Project fees keep their
 * detail rows in CwProjDetail, found by cwId, and both the detail delete and the record delete
 * remove them.
 */
package cn.syvatec.buildland.web.action.caiwu;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlProjPlotRel;
import cn.syvatec.buildland.entity.BlYczdbczj;
import cn.syvatec.buildland.entity.CwBpgf;
import cn.syvatec.buildland.entity.CwJftzd;
import cn.syvatec.buildland.entity.CwProj;
import cn.syvatec.buildland.entity.CwProjDetail;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * Approval fees, payment notices and project fees: records opened, saved and read back, the batch
 * summaries over the plots of a batch, the lists and the print XML.
 */
public class CaiwuActionTest extends BuildlandTestCase {

    public void testFeeRecordTakesTheItemsNameAndSaves() throws Exception {
        BlBuildlanditem item = new BlBuildlanditem();
        item.setProId("bp-1");
        item.setProName("建设项目");
        item.setTotalarea(2.5);
        dao().save(item);
        // The record is prefilled from the BlBuildlanditem with the same proid: its name goes to
        // xmmc and its total area 2.5 to xmmj.
        CwBpgfAction action = (CwBpgfAction) run("/caiwu/cw-bpgf!openRecord.action", "proid", "bp-1");
        assertEquals("record", result);
        assertEquals("建设项目", action.getCwBpgf().getXmmc());
        assertEquals(2.5, action.getCwBpgf().getXmmj());
        // Fields bind through the cwBpgf. prefix; the fee string 100.5 is stored as a Double and
        // read back below.
        assertSaved(post("/caiwu/cw-bpgf!saveRecord.action", "cwBpgf.bpgfId", "bp-1", "cwBpgf.proid", "bp-1",
                "cwBpgf.nzjFee", "100.5", "cwBpgf.xmmc", "建设项目"));
        assertEquals(100.5, dao().getById(CwBpgf.class, "bp-1").getNzjFee());
    }

    public void testBatchFeesAddUpTheBatchsPlotsOnly() throws Exception {
        batch("pc-1", "批次一", "dk-1", "dk-2");
        fee("dk-1", 10.0, 1.0);
        fee("dk-2", 20.0, null);
        // dk-3 is not linked to pc-1, so its 400 and 4 must stay out of the sums.
        fee("dk-3", 400.0, 4.0);
        CwBpgfAction action = (CwBpgfAction) run("/caiwu/cw-bpgf!openPcRecord.action", "proid", "pc-1");
        assertEquals("pcRecord", result);
        assertEquals(2, action.getDkBpgfList().size());
        // 10 + 20 = 30; for kjf the null of dk-2 adds nothing, leaving the 1.0 of dk-1.
        assertEquals(30.0, action.getPcBpgfVo().getNzjFee());
        assertEquals(1.0, action.getPcBpgfVo().getKjfFee());
        assertEquals("批次一", action.getPcBpgfVo().getPcName());
    }

    public void testDepositStatementHasATownRowEachAndATotal() throws Exception {
        batch("pc-2", "批次二", "dk-21", "dk-22");
        // Each deposit sits on a different plot of the batch and in a different town.
        deposit("y1", "dk-21", "东镇", 100, 10);
        deposit("y2", "dk-22", "西镇", 200, 20);
        CwBpgfAction action = (CwBpgfAction) run("/caiwu/cw-bpgf!openYckInput.action", "proid", "pc-2");
        assertEquals("yckInput", result);
        List<HashMap> rows = action.getYckList();
        // Two town rows plus one total row labelled 合计.
        assertEquals(3, rows.size());
        assertEquals("东镇", rows.get(0).get("ZHEN"));
        // A town's BCZFY is its nyd plus its qmbcf, 100 + 10 = 110; it is read through Number so
        // any numeric type passes.
        assertEquals(110.0, ((Number) rows.get(0).get("BCZFY")).doubleValue());
        assertEquals("合计", rows.get(2).get("ZHEN"));
        assertEquals(300.0, rows.get(2).get("NYD"));
        // The total row sums the towns: NYD 100 + 200 = 300, BCZFY 110 + 220 = 330.
        assertEquals(330.0, rows.get(2).get("BCZFY"));

        action = (CwBpgfAction) run("/caiwu/cw-bpgf!openYckzm.action", "proid", "pc-2");
        assertEquals("yckzm", result);
        assertEquals("批次二", action.getBlProjBuild().getProjName());
        // QMBCF of the statement totals 10 + 20.
        assertEquals(30.0, action.getYckhjMap().get("QMBCF"));
    }

    public void testPaymentNoticeTotalsInFiguresAndWordsAndPrints() throws Exception {
        // Opening a notice for a project hands out a new tzdId, which the save then posts back.
        CwJftzdAction action = (CwJftzdAction) run("/caiwu/cw-jftzd!openRecord.action", "proid", "jf-p1");
        String id = action.getCwJftzd().getTzdId();
        assertSaved(post("/caiwu/cw-jftzd!saveRecord.action", "cwJftzd.tzdId", id, "cwJftzd.proid", "jf-p1",
                "cwJftzd.tdsyz", "甲公司", "cwJftzd.sfxm1", "耕地开垦费", "cwJftzd.je1", "100", "cwJftzd.je3", "23.5"));
        CwJftzd saved = dao().getById(CwJftzd.class, id);
        // hj adds the posted amounts, 100 + 23.5 = 123.5, and hjDx spells the same sum in Chinese
        // capital numerals.
        assertEquals(123.5, saved.getHj());
        assertEquals("壹佰贰拾叁点伍圆", saved.getHjDx());
        // A notice with no amounts posted still saves, with hj 0.0 rather than null.
        assertSaved(post("/caiwu/cw-jftzd!saveRecord.action", "cwJftzd.tzdId", "jf-2", "cwJftzd.proid", "jf-p2"));
        assertEquals(0.0, dao().getById(CwJftzd.class, "jf-2").getHj());

        action = (CwJftzdAction) run("/caiwu/cw-jftzd.action", "proid", "jf-p1");
        assertEquals("list", result);
        List rows = action.getSplitParam().getRows();
        assertEquals(1, rows.size());
        // List rows are maps keyed by column name, such as TZD_ID.
        assertEquals(id, ((HashMap) rows.get(0)).get("TZD_ID"));

        String xml = post("/caiwu/cw-jftzd!goPagePrint.action", "tzdId", id);
        assertTrue(xml, xml.contains("<data name=\"tdsyz\" type=\"String\">甲公司</data>"));
        assertTrue(xml, xml.contains("name=\"jbrSign_PIC_OTHER\""));
    }

    public void testProjectFeesSaveDetailRowsAndPrintThem() throws Exception {
        CwProjAction action = (CwProjAction) run("/caiwu/cw-proj!openRecord.action", "cwId", "cw-1", "proid", "cp-1");
        assertEquals("record", result);
        // A new project fee comes with one placeholder detail whose id is demo.
        assertEquals("demo", action.getDetailList().get(0).getDetailId());
        // Detail rows post as parallel arrays, one element per row; posting the placeholder id
        // demo stores one real detail row, as checked below.
        assertSaved(post("/caiwu/cw-proj!saveRecord.action", "cwProj.cwId", "cw-1", "cwProj.proid", "cp-1",
                "cwProj.xmmc", "收费项目", "detailIdArr", "demo", "sfxmArr", "土地出让金", "ysjeArr", "50",
                "ssjeArr", "40", "jfrqArr", "2020-05-06"));
        List<CwProjDetail> details = details("cw-1");
        assertEquals(1, details.size());
        assertEquals(40.0, details.get(0).getSsje());

        action = (CwProjAction) run("/caiwu/cw-proj.action", "proid", "cp-1");
        assertEquals(1, action.getSplitParam().getRows().size());

        String xml = post("/caiwu/cw-proj!goPagePrint.action", "cwId", "cw-1");
        // The fee details print inside a detail element with ID JFMX.
        assertTrue(xml, xml.contains("<detail ID=\"JFMX\">") && xml.contains("土地出让金"));
        assertTrue(xml, xml.contains("<data name=\"xmmc\" type=\"String\">收费项目</data>"));

        // The detail is deleted by its stored id, taken from the query rather than assumed to be
        // demo.
        assertTrue(post("/caiwu/cw-proj!deleteDetailRecord.action", "ids", details.get(0).getDetailId()).contains("删除数据成功"));
        assertTrue(details("cw-1").isEmpty());
    }

    public void testProjectFeeDeleteTakesItsDetailsAndBatchEntryListsThem() throws Exception {
        // cp-31 is the only plot of batch pc-3, so its fee record and detail feed the batch entry
        // page.
        batch("pc-3", "批次三", "cp-31");
        CwProj proj = new CwProj();
        proj.setCwId("cw-31");
        proj.setProid("cp-31");
        proj.setXmmc("地块三一");
        dao().save(proj);
        CwProjDetail detail = new CwProjDetail();
        detail.setDetailId("cwd-31");
        detail.setCwId("cw-31");
        detail.setSfxm("耕地占用税");
        dao().save(detail);
        CwProjAction action = (CwProjAction) run("/caiwu/cw-proj!openPcCwProjInput.action", "proid", "pc-3");
        assertEquals("pcCwProjInput", result);
        // Batch entry rows are maps keyed by column, here SFXM of the detail.
        assertEquals("耕地占用税", action.getJfmxList().get(0).get("SFXM"));

        // Ids are separated by semicolons, and the unknown cw-none does not stop the delete from
        // reporting success.
        assertTrue(post("/caiwu/cw-proj!deleteRecord.action", "ids", "cw-31;cw-none").contains("删除数据成功"));
        assertNull(dao().getById(CwProj.class, "cw-31"));
        // Deleting the fee record also removes its detail rows.
        assertTrue(details("cw-31").isEmpty());
    }

    public void testSavesWithoutIdAnswerNothing() throws Exception {
        // Each of the three saves lacks or empties its id field, and each answers an empty body
        // rather than JSON.
        assertEquals("", post("/caiwu/cw-bpgf!saveRecord.action"));
        assertEquals("", post("/caiwu/cw-proj!saveRecord.action", "cwProj.xmmc", "无编号"));
        assertEquals("", post("/caiwu/cw-jftzd!saveRecord.action", "cwJftzd.tzdId", ""));
    }

    private List<CwProjDetail> details(String cwId) {
        return dao().getByJpql("from CwProjDetail t where t.cwId = ?0", cwId);
    }

    /**
     * Stores the batch and one link row per plot, keyed by batch id plus plot id, so one plot may
     * sit in several batches.
     */
    private void batch(String pbId, String name, String... plots) {
        BlProjBuild build = new BlProjBuild();
        build.setPbId(pbId);
        build.setProjName(name);
        dao().save(build);
        for (String plot : plots) {
            BlProjPlotRel rel = new BlProjPlotRel();
            rel.setPpRelId(pbId + plot);
            rel.setPbId(pbId);
            rel.setProId(plot);
            dao().save(rel);
        }
    }

    /**
     * The fee row is keyed by the plot id, so there is one fee row per plot.
     */
    private void fee(String proid, Double nzj, Double kjf) {
        CwBpgf fee = new CwBpgf();
        fee.setBpgfId(proid);
        fee.setProid(proid);
        fee.setNzjFee(nzj);
        fee.setKjfFee(kjf);
        dao().save(fee);
    }

    /**
     * The amounts are stored as BigDecimal built from the ints.
     */
    private void deposit(String id, String proid, String zhen, int nyd, int qmbcf) {
        BlYczdbczj yck = new BlYczdbczj();
        yck.setYckId(id);
        yck.setProid(proid);
        yck.setZhen(zhen);
        yck.setBcbzNyd(new BigDecimal(nyd));
        yck.setBcbzQmbcf(new BigDecimal(qmbcf));
        dao().save(yck);
    }

    private BaseDao dao() {
        return bean(BaseDao.class);
    }

    /**
     * A save counts as done only with both the JSON success flag true and the 保存成功 message.
     */
    private static void assertSaved(String json) {
        assertTrue(json, json.contains("\"success\":true") && json.contains("保存成功"));
    }
}
