package cn.syvatec.buildland.web.action.gtlt;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.Gtlt;

/**
 * The feedback board lists its messages, the home page the first five, and a delete takes the
 * listed ones.
 */
public class GtltActionTest extends BuildlandTestCase {

    /**
     * Six messages: the list counts all six, the home page shows five, and deleting lt-1 and lt-2
     * leaves 4.
     */
    public void testMessagesListAndDelete() throws Exception {
        for (int i = 1; i <= 6; i++) {
            Gtlt gtlt = new Gtlt();
            gtlt.setLtid("lt-" + i);
            bean(BaseDao.class).save(gtlt);
        }
        assertEquals(6, ((GtltAction) run("/gtlt/gtlt.action")).getSplitParam().getTotalCount());
        assertEquals(5, ((GtltAction) run("/gtlt/gtlt!openGtltIndex.action")).getSplitParam().getRows().size());
        assertEquals("gtltIndex", result);
        // Ids are separated by ';'; an id that matches nothing does not turn the answer into a
        // failure.
        assertTrue(post("/gtlt/gtlt!deleteRecord.action", "ids", "lt-1;lt-2;lt-none").contains("删除数据成功"));
        assertEquals(4, ((GtltAction) run("/gtlt/gtlt.action")).getSplitParam().getTotalCount());
    }
}
