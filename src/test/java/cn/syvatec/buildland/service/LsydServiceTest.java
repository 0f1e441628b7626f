/*
 * Saves three forms, two in 2031 and one in 2030. It then checks that each next number is the
 * highest in the year asked for plus one, and 1 for a year with no forms.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.TlsydSpb;

/**
 * A new temporary land use form is numbered after the highest censor and authorize number of its
 * year.
 */
public class LsydServiceTest extends BuildlandTestCase {

    public void testNumbersAreTheYearsMaximumPlusOne() throws Exception {
        save("ls-1", 2031, 4, 2);
        save("ls-2", 2031, 7, 1);
        save("ls-3", 2030, 50, 50);
        LsydService service = bean(LsydService.class);
        // For 2031 the censor numbers are 4 and 7, so the next is 8; the 50 from 2030 is not
        // counted.
        assertEquals(8, service.getMaxCensorNo("2031").intValue());
        assertEquals(3, service.getMaxAuthorizeNo("2031").intValue());
        // 2032 has no forms, so numbering starts at 1 instead of returning null.
        assertEquals(1, service.getMaxCensorNo("2032").intValue());
        assertEquals(1, service.getMaxAuthorizeNo("2032").intValue());
    }

    private void save(String id, int year, int censorNo, int authorizeNo) {
        TlsydSpb spb = new TlsydSpb();
        spb.setApplyId(id);
        // Both the censor and the authorize number use the same year here, so the two queries are
        // checked on matching data.
        spb.setCensorSerialYear(year);
        spb.setNewCensorNo(censorNo);
        spb.setAuthorizeSerialYear(year);
        spb.setNewAuthorizeNo(authorizeNo);
        bean(BaseDao.class).save(spb);
    }
}
