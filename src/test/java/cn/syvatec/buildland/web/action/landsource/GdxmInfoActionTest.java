/*
 * Covers the project information action: opening a project id creates a blank project whose supply
 * method picks the form, saving writes the project, its control record and its payment
 * instalments, and side forms hold batches, submission materials and a supply plan. Each test
 * opens its id before acting on it.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmCbcl;
import cn.syvatec.buildland.entity.GyGdxmDkPcRel;
import cn.syvatec.buildland.entity.GyGdxmGdfa;
import cn.syvatec.buildland.entity.GyHbgyKz;
import cn.syvatec.buildland.service.GyCrjZfydService;
import cn.syvatec.buildland.service.GyGdxmGdfaService;
import com.opensymphony.xwork2.ActionProxy;
import java.util.Map;

public class GdxmInfoActionTest extends BuildlandTestCase {

    public void testNewTransferProjectOpensAndSavesWithItsInstalments() throws Exception {
        GdxmInfoAction open = (GdxmInfoAction) run("/landsource/gdxm-info.action", "proid", "in-1");
        assertEquals("success", result);
        // With no supply method given, a new project gets method 22 and the success result.
        assertEquals("22", open.getGyGdxm().getGyFs());
        // proxy is used instead of post so the instalment arrays can be put into the invocation
        // parameters before execute.
        ActionProxy save = proxy("/landsource/gdxm-info!save.action", "gyGdxm.gyId", "in-1", "gyGdxm.proid", "in-1",
                "gyGdxm.gyFs", "22", "gyGdxm.xmMc", "出让项目", "gyCrgyKz.crkzId", "in-1", "gyCrgyKz.gyId", "in-1",
                "gyCrgyKz.srr", "受让公司");
        // the form posts the four instalments as repeated fields
        Map<String, Object> params = save.getInvocation().getInvocationContext().getParameters();
        params.put("zfJeArr", new String[]{"10", "20", "", ""});
        params.put("zfSjArr", new String[]{"2020-01-02", "", "", ""});
        save.execute();
        assertTrue(response.getContentAsString().contains("保存成功"));
        // The transferee posted on the control record is copied onto the project as its land user.
        assertEquals("受让公司", bean(BaseDao.class).getById(GyGdxm.class, "in-1").getLandUser());
        // Amounts 10, 20 and two blanks, with only the first date: the second instalment stores
        // 20.0 and the instalment count reads back as 2.
        assertEquals(20.0, bean(GyCrjZfydService.class).findGyCrjZfydByQhAndProid(2, "in-1").getZfJe(), 1e-9);
        GdxmInfoAction again = (GdxmInfoAction) run("/landsource/gdxm-info.action", "proid", "in-1");
        assertEquals(Integer.valueOf(2), again.getGyCrgyKz().getZfQs());
        post("/landsource/gdxm-info!saveSfGdqx.action", "gyGdxm.gyId", "in-1", "gyGdxm.sfGdqx", "true");
        assertTrue(bean(BaseDao.class).getById(GyGdxm.class, "in-1").getSfGdqx());
    }

    public void testSupplyMethodChoosesTheForm() throws Exception {
        // The gyfs parameter picks the result: 1 gives huabo and also creates a GyHbgyKz under the
        // project id, 7 gives jiti and 5 gives guoyou.
        run("/landsource/gdxm-info.action", "proid", "in-hb", "gyfs", "1");
        assertEquals("huabo", result);
        assertNotNull(bean(BaseDao.class).getById(GyHbgyKz.class, "in-hb"));
        run("/landsource/gdxm-info.action", "proid", "in-jt", "gyfs", "7");
        assertEquals("jiti", result);
        run("/landsource/gdxm-info.action", "proid", "in-qt", "gyfs", "5");
        assertEquals("guoyou", result);
        // The contract pages choose the same way, by gyfs here and by remiseType for the
        // change-of-transferee contract.
        run("/landsource/gdxm-info!openStHt.action", "proid", "in-st", "gyfs", "1");
        assertEquals("huabost", result);
        run("/landsource/gdxm-info!openBgsrrHt.action", "proid", "in-jy", "remiseType", "2");
        assertEquals("gdxminfojy", result);
    }

    public void testBatchesTheParcelTakesLandFrom() throws Exception {
        BlProjBuild pb = new BlProjBuild();
        pb.setPbId("in-pb");
        pb.setProjName("第一批次");
        bean(BaseDao.class).save(pb);
        GyGdxmDkPcRel rel = new GyGdxmDkPcRel();
        rel.setGpRelId("in-pc");
        rel.setPbId("in-pb");
        rel.setDkid("in-pc-dk");
        rel.setArea(1.25);
        bean(BaseDao.class).save(rel);
        // The parcel id serves as the project id, so opening it lists each batch the parcel draws
        // land from, with the batch name and the area read as BigDecimal.
        GdxmInfoAction open = (GdxmInfoAction) run("/landsource/gdxm-info.action", "proid", "in-pc-dk");
        assertEquals("第一批次", open.getPcRelList().get(0).get("PROJ_NAME"));
        assertEquals(1.25, ((java.math.BigDecimal) open.getPcRelList().get(0).get("AREA")).doubleValue(), 1e-9);
    }

    public void testSubmissionMaterialsAndSupplyPlan() throws Exception {
        run("/landsource/gdxm-info!openJsydcbcl.action", "proid", "in-cl");
        post("/landsource/gdxm-info!saveJsydcbcl.action", "gyGdxmCbcl.blId", "in-cl", "gyGdxmCbcl.gyId", "in-cl", "gyGdxmCbcl.makeUnit", "编制单位");
        assertEquals("编制单位", bean(BaseDao.class).getById(GyGdxmCbcl.class, "in-cl").getMakeUnit());
        // Opening the plan creates it with a generated id, which the save must post back along
        // with the project id.
        GyGdxmGdfa fa = ((GdxmInfoAction) run("/landsource/gdxm-info!openGdfa.action", "proid", "in-fa")).getGyGdxmGdfa();
        assertTrue(post("/landsource/gdxm-info!saveGdfa.action", "gyGdxmGdfa.gdfaId", fa.getGdfaId(), "gyGdxmGdfa.gyId", "in-fa").contains("保存成功"));
        assertNotNull(bean(GyGdxmGdfaService.class).findGyGdxmGdfaByGyId("in-fa"));
    }
}
