/*
 * Saves a review form through gddk-scb, then finds it again in the list, the edit view, the print
 * page and the URL-encoded map-attributes JSON. Further tests check the location and land-user
 * keys of that JSON and that a save with no form fails. The last test reads the land-use form from
 * a GDDK_BCB row and writes it back.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.entity.GddkBcbVo;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import javax.sql.DataSource;
import org.springframework.jdbc.core.JdbcTemplate;

public class GddkScbActionTest extends BuildlandTestCase {

    public void testReviewFormSavedListedPrintedAndSentToTheMap() throws Exception {
        // Form fields are bound from gddkScb.* request parameters, and proid scb-1 becomes the
        // record's key.
        assertTrue(post("/landsource/gddk-scb!saveRecord.action", "gddkScb.proid", "scb-1",
                "gddkScb.xmmc", "审查项目", "gddkScb.sqmj", "2.5").contains("操作成功"));
        GddkScbAction list = (GddkScbAction) run("/landsource/gddk-scb.action");
        boolean found = false;
        // The list may hold other forms, so the loop only looks for scb-1.
        for (Map row : (List<Map>) list.getSplitParam().getRows()) {
            found |= "scb-1".equals(row.get("PROID"));
        }
        assertTrue(found);
        assertEquals("审查项目", ((GddkScbAction) run("/landsource/gddk-scb!enter.action", "proid", "scb-1")).getGddkScb().getXmmc());
        assertTrue(post("/landsource/gddk-scb!goPagePrint.action", "proid", "scb-1").contains("审查项目"));
        String json = URLDecoder.decode(post("/landsource/gddk-scb!getBusiJSONProperty.action", "proid", "scb-1"), "UTF-8");
        // After URL decoding, the JSON holds the area as SQMJ and LC 1 for this saved form.
        assertTrue(json, json.contains("\"SQMJ\":\"2.5\"") && json.contains("\"LC\":\"1\""));
    }

    public void testMapAttributesGiveTheLocationNotTheLandUser() throws Exception {
        post("/landsource/gddk-scb!saveRecord.action", "gddkScb.proid", "scb-2", "gddkScb.yddw", "港务公司", "gddkScb.ydwz", "通州湾");
        String json = URLDecoder.decode(post("/landsource/gddk-scb!getBusiJSONProperty.action", "proid", "scb-2"), "UTF-8");
        // YDWZ and YDDW are separate keys, so the location is not replaced by the land user.
        assertTrue(json, json.contains("\"YDWZ\":\"通州湾\"") && json.contains("\"YDDW\":\"港务公司\""));
    }

    public void testSaveWithoutFormFails() throws Exception {
        assertTrue(post("/landsource/gddk-scb!saveRecord.action").contains("操作失败"));
    }

    public void testLandUseFormReadsTheMapLayer() throws Exception {
        new JdbcTemplate(bean(DataSource.class)).update("insert into GDDK_BCB (PROID, LC) values ('zyg-1', '1')");
        GddkBcbVo vo = ((GddkScbAction) run("/landsource/gddk-scb!showZyg.action", "proid", "zyg-1")).getGddkBcbVo();
        assertEquals("1", vo.getLc());
        // An unknown proid leaves the land-use object null.
        assertNull(((GddkScbAction) run("/landsource/gddk-scb!showZyg.action", "proid", "none")).getGddkBcbVo());
        // Saving with only the proid reads back LC 0 on the same row.
        assertTrue(post("/landsource/gddk-scb!saveZyg.action", "gddkBcbVo.proid", "zyg-1").contains("操作成功"));
        assertEquals("0", ((GddkScbAction) run("/landsource/gddk-scb!showZyg.action", "proid", "zyg-1")).getGddkBcbVo().getLc());
    }
}
