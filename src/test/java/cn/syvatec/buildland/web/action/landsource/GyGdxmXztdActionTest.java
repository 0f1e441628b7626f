/*
 * Seeds a project with a transfer control row and confirms the project is offered for disposal. It
 * then starts the workflow and checks that the record keyed by the new proid copies the project's
 * name, location and holder. Once it has a disposal, the project is no longer offered.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyCrgyKz;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.PhjgXztd;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

/**
 * Idle-land disposal: a supply project is picked from those without one, its workflow is started
 * through the platform, and the disposal record takes the project's details.
 */
public class GyGdxmXztdActionTest extends BuildlandTestCase {

    public void testPickProjectAndStartDisposal() throws Exception {
        BaseDao dao = bean(BaseDao.class);
        GyGdxm gdxm = new GyGdxm();
        gdxm.setGyId("XZ-G1");
        gdxm.setXmMc("闲置厂房地块");
        gdxm.setBh("CR2019-8");
        gdxm.setTdZl("通州湾");
        dao.save(gdxm);
        GyCrgyKz kz = new GyCrgyKz();
        kz.setCrkzId("XZ-K1");
        kz.setGyId("XZ-G1");
        kz.setSrr("通州纺织厂");
        dao.save(kz);

        assertEquals(1, projectsNamed("闲置厂房").size());

        GyGdxmXztdAction create = (GyGdxmXztdAction) run("/landsource/gy-gdxm-xztd!createXztdWorkFlow.action", "wdid", "1");
        // The create step returns its own result name and fills in the workflow and user names the
        // form shows.
        assertEquals("createXztdWorkFlow", result);
        assertNotNull(create.getWorkFlowName());
        assertEquals("管理员", create.getUserName());

        String json = post("/landsource/gy-gdxm-xztd!saveXztdWorkFlow.action", "wdid", "1", "proid", "XZ-P1", "gyId", "XZ-G1",
                "paramString", URLEncoder.encode("{\"proname\":\"闲置土地处置\",\"priority\":\"2\"}", "UTF-8"));
        // A non-empty taskid shows that the platform created a task for the workflow.
        assertTrue(json, json.contains("\"result\":\"true\"") && !json.contains("\"taskid\":\"\""));
        PhjgXztd xztd = dao.getById(PhjgXztd.class, "XZ-P1");
        assertEquals("闲置厂房地块", xztd.getXmmc());
        assertEquals("通州湾", xztd.getXmdz());
        assertEquals("通州纺织厂", xztd.getDwmc());

        assertEquals(0, projectsNamed("闲置厂房").size());
    }

    /**
     * Opens the selection list, puts an XMMC name filter in the query map and returns the rows
     * read after that. The result name is checked on every call.
     */
    private List projectsNamed(String name) throws Exception {
        GyGdxmXztdAction list = (GyGdxmXztdAction) run("/landsource/gy-gdxm-xztd!openXztdGyGdxmSelectList.action");
        assertEquals("gdxmSelectList", result);
        ((HashMap) list.getSplitParam().getQueryParam()).put("XMMC", name);
        return list.getSplitParam().getRows();
    }
}
