/*
 * Follows a change-of-transferee workflow from its creation through its forms and printouts.
 * createWorkFlow must run first: it binds workflow bs-p to contract bs-g, and every later action
 * opened with proid bs-p reads and writes that contract, its control record and the workflow's
 * memo. The other tests cover the refusal without parameters, the Word exports and the list
 * filter.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyCrgyKz;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmBgsrrBwd;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.service.GdxmBgsrrService;
import cn.syvatec.buildland.service.GyCrgyKzService;
import java.io.File;
import org.apache.commons.io.FileUtils;

/** A change of transferee (workflow bs-p) of the contract bs-g. */
public class GdxmBgsrrActionTest extends BuildlandTestCase {

    /**
     * Seeds a contract whose id doubles as its proid, with contract and parcel numbers derived
     * from the id and area 1.5, plus a control record naming the original transferee.
     */
    private void contract(String gyId, String remiseType) {
        GyGdxm g = new GyGdxm();
        g.setGyId(gyId);
        g.setProid(gyId);
        g.setBh("HT-" + gyId);
        g.setZdBh("ZD-" + gyId);
        g.setTdZl("东街");
        g.setGyMj(1.5);
        g.setTdYt("061");
        g.setRemiseType(remiseType);
        bean(BaseDao.class).save(g);
        GyCrgyKz kz = new GyCrgyKz();
        kz.setCrkzId(gyId + "-kz");
        kz.setGyId(gyId);
        kz.setSrr("原受让人");
        bean(BaseDao.class).save(kz);
    }

    public void testWorkflowTiesTheChangeToTheContract() throws Exception {
        contract("bs-g", "1");
        assertNotNull(((GdxmBgsrrAction) run("/landsource/gdxm-bgsrr!openWorkFlow.action", "wdid", "1")).getWorkFlowName());
        String json = post("/landsource/gdxm-bgsrr!createWorkFlow.action", "proid", "bs-p", "wdid", "1",
                "paramString", "{\"gyId\":\"bs-g\",\"proName\":\"变更受让人\",\"priority\":\"1\",\"timeLimit\":\"20\"}");
        assertTrue(json, json.contains("\"result\":\"true\""));
        assertEquals("bs-g", bean(GdxmBgsrrService.class).findGyGdxmBgsrrRelByProid("bs-p").getGyId());
        assertEquals("变更受让人", bean(BaseDao.class).getById(GyGdxm.class, "bs-g").getXmMc());

        GdxmBgsrrAction jbxx = (GdxmBgsrrAction) run("/landsource/gdxm-bgsrr!openJbxx.action", "proid", "bs-p");
        assertEquals("HT-bs-g", jbxx.getGyGdxm().getBh());
        post("/landsource/gdxm-bgsrr!saveJbxx.action", "gyCrgyKz.gyId", "bs-g", "gyCrgyKz.bgSrr", "新公司");
        assertEquals("新公司", bean(GyCrgyKzService.class).findByGyId("bs-g").getBgSrr());

        run("/landsource/gdxm-bgsrr!openbcht.action", "proid", "bs-p");
        // The contract area 1.5 reaches the supplementary-contract page as the text 15000, ten
        // thousand times larger.
        assertEquals("15000", request.getAttribute("gyMj"));
        post("/landsource/gdxm-bgsrr!saveBcht.action", "gyGdxm.gyId", "bs-g", "gyGdxm.bchtQdrq", "2020-03-04");
        assertNotNull(bean(BaseDao.class).getById(GyGdxm.class, "bs-g").getBchtQdrq());
        assertTrue(post("/landsource/gdxm-bgsrr!goPrintBcht.action", "proid", "bs-p").contains("新公司"));

        GyGdxmBgsrrBwd bwd = ((GdxmBgsrrAction) run("/landsource/gdxm-bgsrr!openBwd.action", "proid", "bs-p")).getGyGdxmBgsrrBwd();
        // The memo's subject is prefilled from the contract, so it contains the parcel number
        // ZD-bs-g.
        assertTrue(bwd.getSy(), bwd.getSy().contains("ZD-bs-g"));
        post("/landsource/gdxm-bgsrr!saveBwd.action", "gyGdxmBgsrrBwd.bwdId", bwd.getBwdId(), "gyGdxmBgsrrBwd.proid", "bs-p",
                "gyGdxmBgsrrBwd.sy", "事由");
        assertEquals("事由", bean(GdxmBgsrrService.class).findGyGdxmBgsrrBwdByProid("bs-p").getSy());
        assertTrue(post("/landsource/gdxm-bgsrr!goPrintBwd.action", "proid", "bs-p").contains("事由"));
    }

    public void testWorkflowWithoutItsParametersIsRefused() throws Exception {
        // Without wdid or paramString the call answers result false.
        assertTrue(post("/landsource/gdxm-bgsrr!createWorkFlow.action", "proid", "bs-x").contains("\"result\":\"false\""));
    }

    public void testWordDocumentsHoldTheContract() throws Exception {
        contract("bs-w", "1");
        GyGdxmDk dk = new GyGdxmDk();
        dk.setDkid("bs-w");
        dk.setNjdtj("净地");
        bean(BaseDao.class).save(dk);
        // The export answers JSON whose data field is a file path with escaped slashes; the regex
        // pulls out the path and the replace restores plain slashes.
        String json = post("/landsource/gdxm-bgsrr!exportWordBcht.action", "gyId", "bs-w");
        String path = json.replaceAll(".*\"data\":\"([^\"]+)\".*", "$1").replace("\\/", "/");
        assertTrue(FileUtils.readFileToString(new File(path), "UTF-8").contains("HT-bs-w"));
        run("/landsource/gdxm-bgsrr!exportWordJfht.action", "proid", "bs-w");
        String url = (String) request.getAttribute("FileDownLoadURL");
        // This export instead sets a download URL whose last segment names the file under
        // src/main/webapp/tmp; the document carries the condition from the GyGdxmDk row that
        // shares the contract id.
        File doc = new File("src/main/webapp/tmp", url.substring(url.lastIndexOf('/') + 1));
        assertTrue(FileUtils.readFileToString(doc, "UTF-8").contains("净地"));
    }

    public void testContractListNarrowsByRemiseType() throws Exception {
        contract("bs-1", "1");
        contract("bs-2", "2");
        String rows = ((GdxmBgsrrAction) run("/landsource/gdxm-bgsrr!openCrhtList.action", "remiseType", "2")).getSplitParam().getRows().toString();
        assertTrue(rows.contains("bs-2") && !rows.contains("bs-1"));
    }
}
