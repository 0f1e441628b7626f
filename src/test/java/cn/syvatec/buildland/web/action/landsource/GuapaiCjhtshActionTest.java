/*
 * Checks the deal-contract review actions under the path prefix A. Creating a review workflow from
 * a listed parcel turns it into a supply project that keeps the parcel's id, takes the workflow id
 * as proid, converts the area and names the winning bidder as transferee, and the parcel then
 * leaves the list. The second test covers the back-entry pages, the parcel-price workflow and its
 * refusal without parameters.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmBwd;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmSjlx;
import cn.syvatec.buildland.service.GyCrgyKzService;

public class GuapaiCjhtshActionTest extends BuildlandTestCase {

    private static final String A = "/landsource/guapai-cjhtsh";

    public void testContractReviewTakesTheParcelIntoASupplyProject() throws Exception {
        GyGdxmDk dk = new GyGdxmDk();
        dk.setDkid("cj-dk");
        dk.setDkbh("CJ-1");
        dk.setXmmc("成交地块");
        dk.setYdArea(30000.0);
        dk.setJjdw("竞得公司");
        bean(BaseDao.class).save(dk);
        assertTrue(((GuapaiCjhtshAction) run(A + "!openDkList.action")).getSplitParam().getRows().toString().contains("cj-dk"));
        run(A + "!openWorkFlow.action", "wdid", "1");
        assertEquals("workflow", result);
        String json = post(A + "!createWorkFlow.action", "proid", "cj-p", "wdid", "1",
                "paramString", "{\"dkId\":\"cj-dk\",\"proName\":\"合同审核\",\"priority\":\"1\",\"timeLimit\":\"20\"}");
        assertTrue(json, json.contains("\"result\":\"true\""));
        GyGdxm gdxm = bean(BaseDao.class).getById(GyGdxm.class, "cj-dk");
        assertEquals("cj-p", gdxm.getProid());
        // The parcel area 30000 becomes a supply area of 3.0, one ten-thousandth of it.
        assertEquals(3.0, gdxm.getGyMj(), 1e-9);
        assertEquals("竞得公司", bean(GyCrgyKzService.class).findByGyId("cj-dk").getSrr());
        // Once taken into a project, the parcel no longer appears among the selectable ones.
        assertFalse(((GuapaiCjhtshAction) run(A + "!openDkList.action")).getSplitParam().getRows().toString().contains("cj-dk"));

        GuapaiCjhtshAction bwd = (GuapaiCjhtshAction) run(A + "!openCrhtBwd.action", "proid", "cj-p");
        assertEquals("CJ-1", bwd.getGyGdxmDk().getDkbh());
        post(A + "!saveCrhtBwd.action", "gyGdxmBwd.bwdId", "cj-p", "gyGdxmBwd.cbOpinion", "同意");
        assertEquals("同意", bean(BaseDao.class).getById(GyGdxmBwd.class, "cj-p").getCbOpinion());
    }

    public void testBackEntryAndPriceWorkflows() throws Exception {
        // tag bl switches to the back-entry page, workflow-bl instead of workflow.
        run(A + "!openWorkFlow.action", "wdid", "1", "tag", "bl");
        assertEquals("workflow-bl", result);
        run(A + "!openDkForblList.action");
        assertEquals("dkList", result);
        run(A + "!openDkjgWorkFlow.action", "wdid", "1");
        assertTrue(post(A + "!createDkjgWorkFlow.action", "proid", "cj-jg", "wdid", "1", "sjlx", "工业",
                "paramString", "{\"proName\":\"地块价格\",\"priority\":\"1\",\"timeLimit\":\"20\"}").contains("\"result\":\"true\""));
        // The price workflow stores the posted sjlx under the workflow's proid.
        assertEquals("工业", bean(BaseDao.class).getById(GyGdxmSjlx.class, "cj-jg").getSjlx());
        // Without wdid, sjlx and paramString, creation is refused with result false.
        assertTrue(post(A + "!createDkjgWorkFlow.action", "proid", "cj-x").contains("\"result\":\"false\""));
    }
}
