/*
 * Saves ZdggFybfqk rows through BaseDao, each with proid pro- plus its id, and checks two
 * ZdggService numbering queries. One gives the next sequence number for a year; the other says
 * whether a year and sequence pair is free for a project.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.ZdggFybfqk;

/**
 * Numbers of the compensation payment records (Fybfqk).
 */
public class ZdggServiceTest extends BuildlandTestCase {

    public void testNumberIsTheYearsHighestSequencePlusOne() {
        // For 2030 the highest third number is 7, so the next is 8; 2029's 99 is not counted, and
        // 2031, with no rows, starts at 1.
        save("fy-1", "20300007", 2030, 7);
        save("fy-2", "20300003", 2030, 3);
        save("fy-3", "20290099", 2029, 99);
        ZdggService service = bean(ZdggService.class);
        assertEquals(Integer.valueOf(8), service.findZdggFybfqkMaxbhByProid("2030"));
        assertEquals(Integer.valueOf(1), service.findZdggFybfqkMaxbhByProid("2031"));
    }

    public void testThirdNumberIsFreeUnlessAnotherProjectHoldsIt() {
        save("fy-4", null, 2050, 5);
        ZdggService service = bean(ZdggService.class);
        // pro-other may not take 2050/5 because pro-fy-4 holds it; the holder itself may, and a
        // different sequence or year is free.
        assertFalse(service.checkFybfqkBhThree("pro-other", 2050, 5));
        assertTrue(service.checkFybfqkBhThree("pro-fy-4", 2050, 5));
        assertTrue(service.checkFybfqkBhThree("pro-other", 2050, 6));
        assertTrue(service.checkFybfqkBhThree("pro-other", 2051, 5));
    }

    private void save(String id, String bh, int bhTwo, int bhThree) {
        ZdggFybfqk fybfqk = new ZdggFybfqk();
        fybfqk.setGgId(id);
        fybfqk.setProid("pro-" + id);
        fybfqk.setBh(bh);
        fybfqk.setBhTwo(bhTwo);
        fybfqk.setBhThree(bhThree);
        bean(BaseDao.class).save(fybfqk);
    }
}
