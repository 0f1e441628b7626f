/*
 * Drives the batch signing-opinion action through its openRecord, saveRecord, openPrint and
 * deleteRecord methods, and checks both the view or response it returns and the rows it leaves in
 * the database. The signatures that a saved batch hands to its projects show up only after the
 * response, so the second test polls for them.
 */
package cn.syvatec.buildland.web.action.tdzz;

import cn.syvatec.buildland.entity.ZzPlqmyj;
import java.util.List;

/** Batch opinions: one record a region, types and year, whose signatures go to each project in the number range. */
public class ZzQmyjActionTest extends TdzzTestCase {

    /**
     * Each call appends "!method.action" to pick the action method.
     */
    private static final String NS = "/tdzz/zz-qmyj";

    public void testOpinionFormByBusinessAndRegionLevel() throws Exception {
        ZzQmyjAction city = (ZzQmyjAction) run(NS + "!openRecord.action", "busiType", "rk", "xzqdm", "320688", "xmlx", "'K','F'", "sbnd", "2019");
        assertEquals("recordInput", result);
        // The stored type drops the quotes and wraps each code in underscores, and the id joins
        // region, type and year with underscores: 320688 + _ + _K_F_ + _ + 2019 gives
        // 320688__K_F__2019.
        assertEquals("_K_F_", dao().getById(ZzPlqmyj.class, "320688__K_F__2019").getXmlx());
        assertEquals("true", city.getDiSignFlag());
        // Giving user 1 the county review role makes the county view turn the city flag off and
        // the other flag on.
        jdbc().update("insert into PF_ROLE (ROLE_ID, ROLE_NAME) values ('qm-r', '区县级地籍科审查(整治)')");
        jdbc().update("insert into PF_USER_ROLE (USER_ID, ROLE_ID) values ('1', 'qm-r')");
        ZzQmyjAction county = (ZzQmyjAction) run(NS + "!openRecord.action", "busiType", "ys", "xzqdm", "320688", "xmlx", "K", "sbnd", "2019", "xzqlx", "qx");
        assertEquals("recordbInput-qx", result);
        assertEquals("false:true", county.getDiSignFlag() + ":" + county.getJldSignFlag());
        assertEquals("320688__K__2019", county.getZzPlqmyjb().getZzPlqmyjId());
        // Without sbnd the action gives an empty result name instead of a view.
        run(NS + "!openRecord.action", "busiType", "rk", "xzqdm", "320688", "xmlx", "K");
        assertEquals("", result);
    }

    /** The planning opinion signed under the batch goes to the K and F projects numbered 1 to 3 only. */
    public void testSavedOpinionSignsTheProjectsInRange() throws Exception {
        String xm = "insert into ZZ_XM_B (ZZ_XM_ID, XM_LX, XZQDM, SB_ND, XM_BH_2) values (?, ?, '320677', '2019', ?)";
        // Only qm-1 matches: qm-2 is of type Z, and qm-3 is of type F but numbered 5, past the end
        // of 3.
        jdbc().update(xm, "qm-1", "K", 1);
        jdbc().update(xm, "qm-2", "Z", 2);
        jdbc().update(xm, "qm-3", "F", 5);
        jdbc().update("insert into PF_SIGN (SIGN_ID, SIGN_KEY, PRO_ID, USER_ID, SIGN_NAME, SIGN_IMAGE) values ('qm-s', 'sjghc_yj', 'qm-batch', '1', '管理员', ?)",
                new byte[]{1, 2});
        String saved = post(NS + "!saveRecord.action", "busiType", "rk", "xmbh2End", "3", "zzPlqmyj.zzPlqmyjId", "qm-batch",
                "zzPlqmyj.xzqdm", "320677", "zzPlqmyj.nd", "2019", "zzPlqmyj.xmlx", "_K_F_", "zzPlqmyj.ghcYj", "规划同意", "zzPlqmyj.ghcYjSj", "2024-05-01");
        assertTrue(saved.contains("操作成功"));
        // The pattern 'qm-_' matches the three project ids and not qm-batch or qm-s.
        List<String> signs = column("select PRO_ID || ':' || SIGN_OPINION from PF_SIGN where PRO_ID like 'qm-_'");
        // Up to 50 polls 100 ms apart, about five seconds.
        for (int i = 0; i < 50 && signs.isEmpty(); i++) {
            Thread.sleep(100);
            signs = column("select PRO_ID || ':' || SIGN_OPINION from PF_SIGN where PRO_ID like 'qm-_'");
        }
        assertEquals("[qm-1:规划同意]", signs.toString());
        // From number 2 on, with all three types listed, qm-2 and qm-3 come back in msg.
        assertTrue(post(NS + "!openPrint.action", "busiType", "rk", "xzqdm", "320677", "xmlx", "K,F,Z", "sbnd", "2019", "xmbh2Start", "2")
                .contains("\"msg\":\"qm-2,qm-3\""));
        assertTrue(post(NS + "!deleteRecord.action", "proid", "qm-batch,b").contains("删除数据成功"));
        assertNull(dao().getById(ZzPlqmyj.class, "qm-batch"));
    }
}
