/*
 * Tests the land-use right forms through their actions. The lease approval and the temporary use
 * change are opened by proid, saved from posted form fields, listed and printed. The lease also
 * answers its business JSON. The submission sheet is opened in two kinds, each with its own number
 * prefix, and its print shows names in place of the codes that were saved.
 */
package cn.syvatec.buildland.web.action.tdsyq;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GySyqCbb;
import cn.syvatec.buildland.entity.GySyqLsytbgSpb;
import cn.syvatec.buildland.entity.GySyqZlspb;
import cn.syvatec.buildland.utils.CalendarUtil;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

/**
 * The land-use right forms: a lease approval (numbered from its parts) and a temporary use change
 * open by proid (created when new), save what their forms post, are listed and print; the submission
 * sheets print the names of their coded fields.
 */
public class TdsyqActionTest extends BuildlandTestCase {

    public void testLeaseSavedListedPrintedAndMapped() throws Exception {
        // Opening an unsaved proid gives a new form with the number prefix already filled in.
        TdsyqZlAction opened = (TdsyqZlAction) run("/tdsyq/tdsyq-zl!openRecord.action", "proid", "zl-1");
        assertEquals("通土租", opened.getGySyqZlspb().getBhFirst());
        assertSaved(post("/tdsyq/tdsyq-zl!saveRecord.action", "gySyqZlspb.syqZlspId", "zl-1",
                "gySyqZlspb.bhFirst", "通土租", "gySyqZlspb.bhTwo", "2026", "gySyqZlspb.bhThree", "7",
                "gySyqZlspb.tdSyqr", "租赁公司"));
        // The stored number joins bhFirst, bhTwo and bhThree: "通土租" + "2026" + "7".
        assertEquals("通土租20267", bean(BaseDao.class).getById(GySyqZlspb.class, "zl-1").getBh());

        TdsyqZlAction list = (TdsyqZlAction) run("/tdsyq/tdsyq-zl.action");
        assertTrue(column(list.getSplitParam().getRows(), "TD_SYQR").contains("租赁公司"));

        assertTrue(post("/tdsyq/tdsyq-zl!goPagePrint.action", "syqZlspId", "zl-1").contains(">租赁公司<"));
        // The answer is URL-encoded JSON. The lessee is given as DKMC and the region as 320600,
        // and an unknown proid gives "{}".
        String json = URLDecoder.decode(post("/tdsyq/tdsyq-zl!getBusiJSONProperty.action", "proid", "zl-1"), "UTF-8");
        assertTrue(json, json.contains("\"DKMC\":\"租赁公司\"") && json.contains("\"XZQDM\":\"320600\""));
        assertEquals("{}", URLDecoder.decode(post("/tdsyq/tdsyq-zl!getBusiJSONProperty.action", "proid", "none"), "UTF-8"));

        run("/tdsyq/tdsyq-zl!openRecord.action", "proid", "zl-2");
        // Only bhThree is posted here, so the stored number is just "3".
        assertSaved(post("/tdsyq/tdsyq-zl!saveRecord.action", "gySyqZlspb.syqZlspId", "zl-2", "gySyqZlspb.bhThree", "3"));
        assertEquals("3", bean(BaseDao.class).getById(GySyqZlspb.class, "zl-2").getBh());
    }

    public void testUseChangeSavedListedAndPrinted() throws Exception {
        // Opening without proid creates a record with a new 32-character id, which the save then
        // posts back.
        TdsyqLsytbgAction opened = (TdsyqLsytbgAction) run("/tdsyq/tdsyq-lsytbg!openRecord.action");
        String id = opened.getGySyqLsytbgSpb().getLsytbgId();
        assertEquals(32, id.length());
        assertSaved(post("/tdsyq/tdsyq-lsytbg!saveRecord.action", "gySyqLsytbgSpb.lsytbgId", id,
                "gySyqLsytbgSpb.tdsyqr", "变更单位", "gySyqLsytbgSpb.zdh", "ZD-9"));
        assertEquals("ZD-9", bean(BaseDao.class).getById(GySyqLsytbgSpb.class, id).getZdh());
        TdsyqLsytbgAction list = (TdsyqLsytbgAction) run("/tdsyq/tdsyq-lsytbg.action");
        assertTrue(column(list.getSplitParam().getRows(), "TDSYQR").contains("变更单位"));
        String xml = post("/tdsyq/tdsyq-lsytbg!goPagePrint.action", "lsytbgId", id);
        // The print shows the posted values as element text and includes an element named gtsyj.
        assertTrue(xml, xml.contains(">变更单位<") && xml.contains(">ZD-9<") && xml.contains("name=\"gtsyj\""));
    }

    public void testSubmissionSheetsNumberedByKindAndPrintNames() throws Exception {
        TdsyqCbbAction bbcr = (TdsyqCbbAction) run("/tdsyq/tdsyq-cbb!openSyqbbcrInput.action", "proid", "cbb-1");
        assertEquals("bbcrcbb", result);
        assertEquals("通国土补", bbcr.getGySyqCbb().getBhOne());
        // bhTwo is the current year as an Integer, not as a string.
        assertEquals(Integer.valueOf(CalendarUtil.getCurrYear()), bbcr.getGySyqCbb().getBhTwo());
        TdsyqCbbAction ytbg = (TdsyqCbbAction) run("/tdsyq/tdsyq-cbb!openSyqytbgInput.action", "proid", "cbb-2");
        assertEquals("ytbgcbb", result);
        assertEquals("通国土用途变更", ytbg.getGySyqCbb().getBhOne());
        // The use-change sheet opens with a different prefix, and its description is prefilled
        // with text that mentions the floor-area statistics table.
        assertTrue(ytbg.getGySyqCbb().getXgqksm().contains("建筑面积统计表"));

        assertSaved(post("/tdsyq/tdsyq-cbb!saveRecord.action", "gySyqCbb.syqCbbId", "cbb-2", "gySyqCbb.proid", "cbb-2",
                "gySyqCbb.bhOne", "通国土用途变更", "gySyqCbb.qdfs", "22", "gySyqCbb.yyt", "051", "gySyqCbb.bghty", "09"));
        assertEquals("22", bean(BaseDao.class).getById(GySyqCbb.class, "cbb-2").getQdfs());
        String xml = post("/tdsyq/tdsyq-cbb!goPagePrint.action", "syqCbbId", "cbb-2");
        assertTrue(xml, xml.contains(">挂牌出让<") && xml.contains(">批发零售用地<") && xml.contains(">特殊用地<"));
    }

    private static void assertSaved(String json) {
        assertTrue(json, json.contains("\"success\":true") && json.contains("保存成功"));
    }

    /**
     * Joins the key's value from every row, each followed by ';', so that contains can test for
     * one value. A missing value appears as "null".
     */
    static String column(List rows, String key) {
        StringBuilder sb = new StringBuilder();
        for (Object row : rows) {
            sb.append(((Map) row).get(key)).append(';');
        }
        return sb.toString();
    }
}
