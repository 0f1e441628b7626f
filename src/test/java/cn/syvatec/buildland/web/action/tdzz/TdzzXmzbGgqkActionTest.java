/*
 * Tests the quota linkage ledger action on two ledger projects, one approval batch with a farmland
 * supplement record, and one surplus project, all inserted in setUp. Links are added in hectares
 * against the supplement record and against the surplus project, and each link lowers what that
 * source has left. The ledger rows and the column sums then reflect the links. The tests also
 * cover filtering, the titled views and the Excel export written to the response.
 */
package cn.syvatec.buildland.web.action.tdzz;

import cn.syvatec.buildland.entity.GgXmqkVo;
import cn.syvatec.buildland.entity.GgxmVo;
import cn.syvatec.buildland.entity.TdzzXmqkVo;
import com.opensymphony.xwork2.ActionProxy;
import java.io.ByteArrayInputStream;
import java.util.List;
import org.apache.poi.hssf.extractor.ExcelExtractor;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * The quota linkage ledger: ledger projects linked to approval batches' supplement records and to surplus
 * projects, the quota left, the views and the Excel export.
 */
public class TdzzXmzbGgqkActionTest extends TdzzTestCase {

    private static final String NS = "/tdzz/tdzz-xmzb-ggqk";

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // gg-1 has scale 50, new arable area 2 and balanced area 9.5, with acceptance on
        // 2042-01-01. gg-2 has 30, 2 and 4, with no acceptance date. Both are in year 2041.
        String xm = "insert into TDZZ_ZTTZ_XM (ID, LX_NF, LX_XMMC, LX_XMLX, LX_JSZGM, LX_XZGDMJ, YS_ZBPHMJ, YS_YSRQ) values (?, '2041', ?, ?, ?, 2, ?, ?)";
        jdbc().update(xm, "gg-1", "挂钩一", "开发", 50, 9.5, java.sql.Date.valueOf("2042-01-01"));
        jdbc().update(xm, "gg-2", "挂钩二", "整理", 30, 4, null);
        jdbc().update("insert into BL_PROJ_BUILD (PB_ID, PROJ_NAME, PROJECT_NO, REPLY_ISSUE, UNIT_NAME, PROJ_YEAR)"
                + " values ('gg-pb', '2041年第1批次', 'PC-41', '苏政地1号', '崇川区', '2041')");
        // The supplement record gg-stc of batch gg-pb supplies 5, and surplus project gg-fbx has 3
        // of 3 left.
        jdbc().update("insert into BL_SUPPLY_TILTH_CENSOR (STC_ID, PRO_ID, SUPPLY_TOT) values ('gg-stc', 'gg-pb', 5)");
        jdbc().update("insert into GGXM_VO (STC_ID, XZQDM, XZQMC, ZBMJ, SYMJ) values ('gg-fbx', '320621', '海安', 3, 3)");
    }

    /** Links add up per supplement record (hectares in, square metres kept); a surplus project gives up what it lends. */
    public void testLinksAndTheQuotaLeft() throws Exception {
        // Before any link, the supplement record has all 5 left.
        assertEquals(5.0, candidate("showGgxmList", "gg-stc").getSymj());
        // The two links of 1.5 and 0.5 add up on one row for the record. That row holds 2
        // hectares, stored as 20000.0 square metres.
        post(NS + "!addGgxm.action", "item_id", "gg-1", "tmpAreas", "1.5,gg-stc");
        assertTrue(post(NS + "!addGgxm.action", "item_id", "gg-1", "tmpAreas", "0.5,gg-stc").contains("操作成功"));
        // Entries are separated by ';', and each is "area,id". "1,gg-fbx" links 1 from the surplus
        // project, while ",gg-stc" has no area and adds no row, so gg-1 ends with two link rows.
        assertTrue(post(NS + "!addFbxGgxm.action", "item_id", "gg-1", "tmpAreas", "1,gg-fbx;,gg-stc").contains("操作成功"));
        assertEquals("20000.0", column("select SUPPLY_AREA from BL_ACCSUPPLY where ITEM_ID = 'gg-1' and STC_ID = 'gg-stc'").get(0));
        // The surplus project has 3 − 1 = 2 left, and the record has 5 − 2 = 3 left.
        assertEquals(2.0, candidate("showFbxGgxmList", "gg-fbx").getSymj());
        assertEquals(3.0, candidate("showGgxmList", "gg-stc").getSymj());

        TdzzXmzbGgqkAction ledger = (TdzzXmzbGgqkAction) run(NS + ".action", "nf", "2041", "isNb", "false");
        TdzzXmqkVo first = ledger.getTdzzXmqkVos().get(0);
        // The project's figure is its balanced area less what it has linked: 9.5 − 2 − 1 = 6.5.
        assertEquals("挂钩一:6.5", first.getLx_xmmc() + ":" + first.getSupply_area());
        GgXmqkVo batch = first.getGgXmqkVos().get(0);
        assertEquals("PC-41:2041年第1批次:2.0:苏政地1号:崇川区", batch.getXmjgh() + ":" + batch.getProj_name() + ":" + batch.getSupply_area()
                + ":" + batch.getReply_issue() + ":" + batch.getUnit_name());
        // A surplus link row shows the region code where a batch row shows the project number.
        assertEquals("320621:1.0", first.getGgXmqkVos().get(1).getXmjgh() + ":" + first.getGgXmqkVos().get(1).getSupply_area());
        // These are column sums over both projects: scale 50 + 30 = 80, arable 2 + 2 = 4, balanced
        // 9.5 + 4 = 13.5, left 6.5 + 4 = 10.5, and linked 2 + 1 = 3.
        assertEquals("[80.0, 4.0, 0.0, 13.5, 10.5, 3.0]", ledger.getSum().toString());

        assertEquals(1, ((TdzzXmzbGgqkAction) run(NS + ".action", "nf", "2041", "isNb", "false", "tdzzXmqkVo.lx_xmmc", "二")).getTdzzXmqkVos().size());
        // With isNb true, the year 2042 finds gg-1, whose acceptance date falls in 2042 although
        // LX_NF is 2041.
        assertEquals("挂钩一", ((TdzzXmzbGgqkAction) run(NS + ".action", "nf", "2042", "isNb", "true")).getTdzzXmqkVos().get(0).getLx_xmmc());

        // Deleting the surplus link by its acc_id leaves only the supplement link.
        assertTrue(post(NS + "!delGgXmqkVo.action", "acc_id", first.getGgXmqkVos().get(1).getAcc_id()).contains("删除成功"));
        assertEquals(1, column("select ACC_ID from BL_ACCSUPPLY where ITEM_ID = 'gg-1'").size());
    }

    public void testViewsAndExport() throws Exception {
        TdzzXmzbGgqkAction view = (TdzzXmzbGgqkAction) run(NS + "!view.action", "nf", "2041");
        assertEquals("view", result);
        assertEquals(2, view.getTdzzXmqkVos().size());
        // The XM statistics type filters by project type between qssj and jssj and puts both in
        // the title. The NF type titles a single year.
        TdzzXmzbGgqkAction byType = (TdzzXmzbGgqkAction) run(NS + "!viewXX.action", "tjlx", "XM", "tjlxvalue", "开发", "qssj", "2040", "jssj", "2041");
        assertEquals("2040年至2041年开发土地整治项目指标挂钩情况:1", byType.getTitle() + ":" + byType.getTdzzXmqkVos().size());
        assertEquals("2041年度土地整治项目指标挂钩情况", ((TdzzXmzbGgqkAction) run(NS + "!viewXX.action", "tjlx", "NF", "tjlxvalue", "2041")).getTitle());

        // The export takes its rows from the session attribute "tdzz", which is set after the
        // proxy is built and before execute. The workbook is written to the response body.
        ActionProxy proxy = proxy(NS + "!exportExcel.action", "nf", "2041");
        request.getSession().setAttribute("tdzz", view.getTdzzXmqkVos());
        execute(proxy);
        String text = new ExcelExtractor(new HSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray()))).getText();
        assertTrue(text, text.contains("2041年度土地整治项目指标挂钩情况统计台账") && text.contains("挂钩二"));
    }

    /**
     * Returns the candidate with the given stc_id from the year-2041 list, or null when it is
     * absent.
     */
    private GgxmVo candidate(String method, String id) throws Exception {
        List<GgxmVo> list = ((TdzzXmzbGgqkAction) run(NS + "!" + method + ".action", "nf", "2041")).getGgxmVo();
        for (GgxmVo vo : list) {
            if (id.equals(vo.getStc_id())) {
                return vo;
            }
        }
        return null;
    }
}
