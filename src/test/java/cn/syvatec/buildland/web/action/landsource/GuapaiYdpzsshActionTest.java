/*
 * Drives the approval-certificate flow from start to end. A supply project with a parcel and a
 * platform record is listed as a contract, and a workflow for pz-p is created from it. The
 * certificate, memo, contact sheet and project-file forms are then opened and saved against that
 * pair of ids. Each save is checked by reading the entity back through BaseDao.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmBwd;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmPzs;
import cn.syvatec.buildland.entity.GyGdxmPzsJbxx;
import com.gtis.plat.service.SysSjdService;

public class GuapaiYdpzsshActionTest extends BuildlandTestCase {

    private static final String A = "/landsource/guapai-ydpzssh";

    public void testCertificateWorkflowFromAContractAndItsForms() throws Exception {
        GyGdxm g = new GyGdxm();
        g.setGyId("pz-g");
        g.setGyFs("22");
        g.setXmMc("批准书项目");
        bean(BaseDao.class).save(g);
        GyGdxmDk dk = new GyGdxmDk();
        dk.setDkid("pz-g");
        dk.setXmGhwjGhtjwh("规条-1");
        bean(BaseDao.class).save(dk);
        // The land type in this platform record is what openBwd later exposes as xmlx.
        bean(SysSjdService.class).insertSjdVo("pz-g", "admin", "工业用地", "");
        assertTrue(((GuapaiYdpzsshAction) run(A + "!openCrhtList.action")).getSplitParam().getRows().toString().contains("pz-g"));
        run(A + "!openWorkFlow.action", "wdid", "1");
        assertTrue(post(A + "!createWorkFlow.action", "proid", "pz-p", "wdid", "1",
                "paramString", "{\"gyId\":\"pz-g\",\"proName\":\"批准书\",\"priority\":\"1\",\"timeLimit\":\"20\"}").contains("\"result\":\"true\""));
        assertEquals(Integer.valueOf(1), bean(BaseDao.class).getById(GyGdxm.class, "pz-g").getIsCreatePzs());
        assertFalse(((GuapaiYdpzsshAction) run(A + "!openCrhtList.action")).getSplitParam().getRows().toString().contains("pz-g"));

        assertEquals("批准书项目", ((GuapaiYdpzsshAction) run(A + ".action", "proid", "pz-p")).getGyGdxm().getXmMc());
        assertTrue(post(A + "!savePzs.action", "gyGdxmPzs.pzsId", "pz-p", "gyGdxmPzs.gyId", "pz-g").contains("保存成功"));
        GuapaiYdpzsshAction bwd = (GuapaiYdpzsshAction) run(A + "!openBwd.action", "proid", "pz-p");
        assertEquals("工业用地", bwd.getXmlx());
        // The memo's basic info takes the planning reference from the parcel saved above, before
        // saveXmwj overwrites it.
        assertEquals("规条-1", bwd.getGyGdxmPzsJbxx().getGhtjwh());
        post(A + "!savebwd.action", "gyGdxmBwd.bwdId", "pz-p", "gyGdxmBwd.cbOpinion", "审核");
        assertEquals("审核", bean(BaseDao.class).getById(GyGdxmBwd.class, "pz-p").getCbOpinion());
        assertEquals("批准书项目", ((GuapaiYdpzsshAction) run(A + "!openLxd.action", "proid", "pz-p")).getGyGdxm().getXmMc());
        assertTrue(post(A + "!saveLxd.action", "gyGdxmPzs.pzsId", "pz-p", "gyGdxmPzs.gyId", "pz-g").contains("保存成功"));
        assertEquals("pz-g", bean(BaseDao.class).getById(GyGdxmPzs.class, "pz-p").getGyId());

        run(A + "!openXmwj.action", "proid", "pz-p");
        // One post updates three entities: the project area, the parcel number, and the
        // certificate info keyed by proId. Each is asserted separately below.
        assertTrue(post(A + "!saveXmwj.action", "gyGdxm.gyId", "pz-g", "gyGdxm.gdZmj", "5.5", "gyGdxmDk.dkid", "pz-g",
                "gyGdxmDk.dkbh", "PZ-1", "gyGdxmPzsJbxx.proId", "pz-p", "gyGdxmPzsJbxx.ghtjwh", "规条-2").contains("保存成功"));
        // The area is a double, so it is compared with a tolerance.
        assertEquals(5.5, bean(BaseDao.class).getById(GyGdxm.class, "pz-g").getGdZmj(), 1e-9);
        assertEquals("PZ-1", bean(BaseDao.class).getById(GyGdxmDk.class, "pz-g").getDkbh());
        assertEquals("规条-2", bean(BaseDao.class).getById(GyGdxmPzsJbxx.class, "pz-p").getGhtjwh());
    }
}
