/*
 * Checks two things about inspections of supplied projects. The first is the highest sequence
 * number kept per project and inspection type in the relation rows. The second is that deleting an
 * inspection adds its area back to the remaining area of later inspections only.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.PhjgGdxmRel;
import cn.syvatec.buildland.entity.PhjgGzzlb;

/**
 * Inspections of a supplied project: their sequence numbers, and the remaining areas that a
 * deleted inspection gives back to the later ones.
 */
public class PhjgServiceTest extends BuildlandTestCase {

    public void testHighestSequenceNumberIsPerProjectAndType() {
        rel("wf-x1", "gy-x", "kgxc", 1);
        rel("wf-x2", "gy-x", "kgxc", 3);
        rel("wf-x3", "gy-x", "jgxc", 7);
        rel("wf-x4", "gy-y", "kgxc", 9);
        PhjgService service = bean(PhjgService.class);
        // 3 is the highest of 1 and 3 for gy-x with kgxc; wf-x4 belongs to gy-y and is not
        // counted.
        assertEquals(Integer.valueOf(3), service.findMaxXhByXcLx("gy-x", "kgxc"));
        assertEquals(Integer.valueOf(7), service.findMaxXhByXcLx("gy-x", "jgxc"));
        // No matching rows gives null, not 0, so callers must handle the first inspection
        // themselves.
        assertNull(service.findMaxXhByXcLx("gy-y", "jgxc"));
    }

    public void testDeletedInspectionGivesItsAreaBackToLaterOnes() throws Exception {
        rel("wf-a", "gy-z", "kgxc", 1);
        rel("wf-b", "gy-z", "kgxc", 2);
        rel("wf-c", "gy-z", "kgxc", 3);
        inspection("wf-a", 1, 20, 80);
        inspection("wf-b", 2, 10, 70);
        inspection("wf-c", 3, 5, 65);
        // wf-b used 10; wf-c, which comes after it, goes from 65 to 75.
        bean(PhjgService.class).deletePhjgGzzlbByProid("wf-b", "kgxc");
        BaseDao dao = bean(BaseDao.class);
        assertNull(dao.getById(PhjgGzzlb.class, "wf-b"));
        // wf-a comes before the deleted one, so its 80 is unchanged.
        assertEquals(80.0, dao.getById(PhjgGzzlb.class, "wf-a").getSyYdmj());
        assertEquals(75.0, dao.getById(PhjgGzzlb.class, "wf-c").getSyYdmj());
    }

    private void rel(String phjgId, String gyId, String type, int xh) {
        PhjgGdxmRel rel = new PhjgGdxmRel();
        rel.setPhjgGdxmRelId("rel-" + phjgId);
        rel.setPhjgId(phjgId);
        rel.setGyId(gyId);
        rel.setType(type);
        rel.setXh(xh);
        bean(BaseDao.class).save(rel);
    }

    /** One start-of-work inspection of project gy-z under workflow proId, keyed by proId. */
    private void inspection(String proId, int xh, double ydmj, double syYdmj) {
        PhjgGzzlb gzzlb = new PhjgGzzlb();
        gzzlb.setDcjlId(proId);
        gzzlb.setProId(proId);
        gzzlb.setGyId("gy-z");
        gzzlb.setType("kgxc");
        gzzlb.setKgxcXh(xh);
        gzzlb.setBcYdmj(ydmj);
        gzzlb.setSyYdmj(syYdmj);
        gzzlb.setSyJzmj(0.0);
        gzzlb.setSySyJzmj(0.0);
        gzzlb.setSyBgJzmj(0.0);
        gzzlb.setSyJzJzmj(0.0);
        gzzlb.setSyQtJzmj(0.0);
        bean(BaseDao.class).save(gzzlb);
    }
}
