/*
 * Saves reserve plot nzj-1 whose current contract is ht-3, plus three contracts that end in 2030,
 * 2035 and 2040. Deleting ht-3 moves the current contract to ht-2, the latest end left. Deleting
 * ht-1 and ht-2 together leaves none, and the current id becomes "0".
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.CbNzjDk;
import cn.syvatec.buildland.entity.CbNzjDkHt;
import cn.syvatec.buildland.utils.CalendarUtil;

/**
 * Deleting contracts of a reserve plot leaves the one that ends last as its current contract.
 */
public class CbDkServiceTest extends BuildlandTestCase {

    public void testLatestEndingContractBecomesCurrentOrZero() throws Exception {
        BaseDao dao = bean(BaseDao.class);
        CbNzjDk dk = new CbNzjDk();
        dk.setNzjDkId("nzj-1");
        dk.setCurHtId("ht-3");
        dao.save(dk);
        contract("ht-1", "2030-12-31");
        contract("ht-2", "2035-12-31");
        contract("ht-3", "2040-12-31");
        CbDkService service = bean(CbDkService.class);
        service.deleteNzjRecordByHtId("ht-3");
        assertNull(dao.getById(CbNzjDkHt.class, "ht-3"));
        assertEquals("ht-2", dao.getById(CbNzjDk.class, "nzj-1").getCurHtId());
        // Several contract ids can be given in one comma-separated string.
        service.deleteNzjRecordByHtId("ht-1,ht-2");
        assertEquals("0", dao.getById(CbNzjDk.class, "nzj-1").getCurHtId());
    }

    private void contract(String id, String end) {
        CbNzjDkHt ht = new CbNzjDkHt();
        ht.setNzjDkHtId(id);
        ht.setNzjDkId("nzj-1");
        // The end date is stored as a Date parsed by CalendarUtil from yyyy-MM-dd text.
        ht.setHtJzsj(CalendarUtil.formatDate(end));
        bean(BaseDao.class).save(ht);
    }
}
