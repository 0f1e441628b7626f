/*
 * Drives two ledger actions end to end through the request helpers of the shared test case: each
 * test saves a record by posting form fields, reads it back through the action and the data access
 * bean, exports it to a spreadsheet and deletes it. The hazard test depends on call order, because
 * the later ledger save, view, list and export steps reuse the record dz-1 and the JSON captured
 * right after the first save.
 */
package cn.syvatec.buildland.web.action.kzgl;

import java.util.List;
import java.util.Map;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.ExcelDownload;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.KcBtywDcb;
import cn.syvatec.buildland.entity.KzKzglTzb;
import com.opensymphony.xwork2.ActionProxy;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Geological-hazard survey forms with their ledger fields, and the mineral administration ledger.
 */
public class KzglActionTest extends BuildlandTestCase {

    public void testHazardSurveyKeepsFormFieldsAndDisasterRowsAsJson() throws Exception {
        // proxy builds the action without running it, so the repeated disaster-row fields can be
        // set on the request before execute; each of those parameters is a one-element array,
        // which gives a single row.
        ActionProxy save = proxy("/kzgl/dzzh-yhfz!saveRecord.action", "kcBtywDcb.btywDcbId", "dz-1", "kcBtywDcb.mc", "后山滑坡",
                "#request.dzzhMap.BT_LX", "滑坡", "WYT_BXFYS.WYT_BXFYS_ID_1", "demo");
        request.setParameter("WYT_BXFYS.WYT_BXFYS_ID", new String[]{"demo"});
        request.setParameter("WYT_BXFYS.WYT_BXFYS_XH", new String[]{"1"});
        request.setParameter("WYT_BXFYS.WYT_BXFYS_FSSJ", new String[]{"2019-07"});
        request.setParameter("WYT_BXFYS.WYT_BXFYS_GM", new String[]{"小型"});
        request.setParameter("WYT_BXFYS.WYT_BXFYS_SWRS", new String[]{"0"});
        request.setParameter("WYT_BXFYS.WYT_BXFYS_ZJJJSS", new String[]{"3"});
        save.execute();
        assertTrue(response.getContentAsString().contains("操作成功"));
        String json = bean(BaseDao.class).getById(KcBtywDcb.class, "dz-1").getPropertyJson();
        // The survey fields are not kept as columns but folded into one property JSON: the BT_LX
        // value, the row count as WYT_BXFYS_SIZE, and the row's own values such as its date.
        assertTrue(json, json.contains("\"BT_LX\":\"滑坡\"") && json.contains("\"WYT_BXFYS_SIZE\":1") && json.contains("2019-07"));

        run("/kzgl/dzzh-yhfz!openRecord.action", "proid", "dz-1");
        assertEquals("input", result);
        Map dzzhMap = (Map) request.getAttribute("dzzhMap");
        assertEquals("滑坡", dzzhMap.get("BT_LX"));
        // Reopening rebuilds dzzhMap from that JSON, and the disaster rows come back as a list
        // expected to hold two entries.
        assertEquals(2, ((List) dzzhMap.get("WYT_BXFYS")).size());

        assertTrue(post("/kzgl/dzzh-yhfz!saveTzRecord.action", "kcBtywDcb.btywDcbId", "dz-1", "kcBtywDcb.mc", "后山滑坡",
                "kcBtywDcb.zz", "东镇", "kcBtywDcb.jcr", "王五").contains("操作成功"));
        KcBtywDcb tz = ((DzzhYhfzAction) run("/kzgl/dzzh-yhfz!viewTzRecord.action", "proid", "dz-1")).getKcBtywDcb();
        assertEquals("mapView", result);
        assertEquals("王五", tz.getJcr());
        // The ledger save only writes its own columns, so the survey JSON from the first save must
        // come back unchanged.
        assertEquals(json, tz.getPropertyJson());
        assertTrue(((DzzhYhfzAction) run("/kzgl/dzzh-yhfz.action")).getSplitParam().getRows().toString().contains("后山滑坡"));

        run("/kzgl/dzzh-yhfz!goExcel.action", "proid", "dz-1");
        // Row index 2 of the export holds the record numbered 1; with its cells joined by |, the
        // name, town and inspector sit in the second, fourth and sixth cells and the rest are
        // empty.
        assertEquals("1|后山滑坡||东镇||王五|||||", ExcelDownload.row(ExcelDownload.sheet(request), 2));

        // Ids are passed separated by semicolons, and the unknown id none does not stop the delete
        // from reporting success.
        assertTrue(post("/kzgl/dzzh-yhfz!deleteRecord.action", "proid", "dz-1;none").contains("删除数据成功"));
        assertNull(bean(BaseDao.class).getById(KcBtywDcb.class, "dz-1"));
    }

    public void testMineralLedgerEditedSavedExportedAndDeleted() throws Exception {
        // Without an id, edit starts a new ledger entry with an 18-character generated id and the
        // region name already filled in.
        KzglTzAction edit = (KzglTzAction) run("/kzgl/kzgl-tz!edit.action");
        assertEquals("南通市", edit.getXzqmc());
        String id = edit.getKzglTzb().getId();
        assertEquals(18, id.length());
        assertTrue(post("/kzgl/kzgl-tz!save.action", "kzglTzb.id", id, "kzglTzb.miningLicensee", "黄海石业",
                "kzglTzb.license", "C3206", "kzglTzb.telephone", "0513-1").contains("操作成功"));
        // A save that posts no fields is reported as failed.
        assertTrue(post("/kzgl/kzgl-tz!save.action").contains("操作失败"));
        assertEquals("黄海石业", ((KzglTzAction) run("/kzgl/kzgl-tz!edit.action", "id", id)).getKzglTzb().getMiningLicensee());
        assertTrue(((KzglTzAction) run("/kzgl/kzgl-tz.action")).getSplitParam().getRows().toString().contains("黄海石业"));

        run("/kzgl/kzgl-tz!goExcel.action", "id", id);
        Sheet sheet = ExcelDownload.sheet(request);
        assertTrue(ExcelDownload.row(sheet, 2), ExcelDownload.row(sheet, 2).startsWith("1|黄海石业||C3206|"));
        assertTrue(ExcelDownload.row(sheet, 2).endsWith("|0513-1|"));
        // Without an id the export is still expected to carry the saved entry in row index 2.
        run("/kzgl/kzgl-tz!goExcel.action");
        assertTrue(ExcelDownload.row(ExcelDownload.sheet(request), 2).contains("黄海石业"));

        assertTrue(post("/kzgl/kzgl-tz!deleteRecord.action", "id", id).contains("删除数据成功"));
        assertNull(bean(BaseDao.class).getById(KzKzglTzb.class, id));
    }
}
