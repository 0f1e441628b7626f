/*
 * Opens the business and the allocation variants of the submission form, and each returns its own
 * result name and default text. It then saves the business form, lists it, prints it and reads it
 * back as encoded JSON.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyCrcbb;
import java.net.URLDecoder;

public class GyCrcbbActionTest extends BuildlandTestCase {

    private static final String A = "/landsource/gy-crcbb";

    public void testSubmissionFormsOpenByTypeSaveListAndPrint() throws Exception {
        GyCrcbbAction jy = (GyCrcbbAction) run(A + "!openJYRecord.action", "proid", "cb-jy");
        assertEquals("crcbbJY", result);
        assertTrue(jy.getGyCrcbb().getBhOne().endsWith("经出"));
        assertTrue(jy.getNodeId() > 0);
        assertTrue(((GyCrcbbAction) run(A + "!openHBRecord.action", "proid", "cb-hb")).getGyCrcbb().getBz1().startsWith("一、拟供地依据"));
        assertEquals("cbcpbHB", result);
        // crfs 22 comes out as the listing label in the printed XML checked below.
        post(A + "!saveCrcbbRecord.action", "gyCrcbb.crcbbId", "cb-jy", "gyCrcbb.proid", "cb-jy", "gyCrcbb.cbbtype", "经营",
                "gyCrcbb.tdbh", "经营地块", "gyCrcbb.crfs", "22");
        assertEquals("经营地块", bean(BaseDao.class).getById(GyCrcbb.class, "cb-jy").getTdbh());
        assertTrue(((GyCrcbbAction) run(A + ".action")).getSplitParam().getRows().toString().contains("经营地块"));
        String xml = post(A + "!goPagePrint.action", "proid", "cb-jy", "crcbbId", "cb-jy");
        assertTrue(xml, xml.contains("经营地块") && xml.contains("挂牌出让"));
        // The property response is URL-encoded, so it is decoded as UTF-8 before matching DKMC,
        // which carries the saved tdbh.
        assertTrue(URLDecoder.decode(post(A + "!getBusiJSONProperty.action", "proid", "cb-jy"), "UTF-8").contains("\"DKMC\":\"经营地块\""));
    }
}
