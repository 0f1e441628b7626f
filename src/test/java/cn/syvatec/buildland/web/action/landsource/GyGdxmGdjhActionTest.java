/*
 * Opens the annual supply plan jh-1, which gets a default year, then saves an explicit year and
 * finds the plan in the list and in the printed output.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyNdgdjh;

public class GyGdxmGdjhActionTest extends BuildlandTestCase {

    public void testPlanOpensSavesListsAndPrints() throws Exception {
        GyGdxmGdjhAction open = (GyGdxmGdjhAction) run("/landsource/gy-gdxm-gdjh!openRecord.action", "proid", "jh-1");
        assertNotNull(open.getGyNdgdjh().getJhYear());
        post("/landsource/gy-gdxm-gdjh!saveRecord.action", "gyNdgdjh.gdjhId", "jh-1", "gyNdgdjh.proid", "jh-1", "gyNdgdjh.jhYear", "2019");
        // The posted year string is stored as an Integer.
        assertEquals(Integer.valueOf(2019), bean(BaseDao.class).getById(GyNdgdjh.class, "jh-1").getJhYear());
        GyGdxmGdjhAction list = (GyGdxmGdjhAction) run("/landsource/gy-gdxm-gdjh.action");
        // No filter is posted, so jh-1 has to show among all plans.
        assertTrue(list.getSplitParam().getRows().toString().contains("jh-1"));
        assertTrue(post("/landsource/gy-gdxm-gdjh!goPagePrint.action", "proid", "jh-1").contains("2019"));
    }
}
