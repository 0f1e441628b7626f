/*
 * Drives BusiRelationAction through its action URLs with rows saved beforehand through BaseDao.
 * The two list tests check the result name and that the saved project's name shows up in the paged
 * rows, read as maps by column. The delete tests post ids, then check the JSON answer and that the
 * rows are gone.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.CwProj;
import cn.syvatec.buildland.entity.CwProjDetail;
import cn.syvatec.buildland.entity.GyGdxm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The approval-project and land-supply pick lists, and deleting finance projects and their lines.
 */
public class BusiRelationActionTest extends BuildlandTestCase {

    public void testApprovalProjectList() throws Exception {
        BlProjBuild proj = new BlProjBuild();
        proj.setPbId("br-pb-1");
        proj.setProjName("报批项目甲");
        bean(BaseDao.class).save(proj);
        // run returns the dispatched action, and result holds the name that run ended with.
        BusiRelationAction action = (BusiRelationAction) run("/busi-relation!openBuildlandList.action");
        assertEquals("buildlandlist", result);
        // Rows come back as maps keyed by upper-case column name, so PROJ_NAME rather than the
        // entity property.
        assertTrue(column(action.getSplitParam().getRows(), "PROJ_NAME").contains("报批项目甲"));
        assertNotNull(action.getXzqList());
    }

    public void testSupplyProjectList() throws Exception {
        GyGdxm gdxm = new GyGdxm();
        gdxm.setGyId("br-gy-1");
        gdxm.setXmMc("供地项目乙");
        bean(BaseDao.class).save(gdxm);
        BusiRelationAction action = (BusiRelationAction) run("/busi-relation!openGdxmList.action");
        assertEquals("gdxmlist", result);
        assertTrue(column(action.getSplitParam().getRows(), "XM_MC").contains("供地项目乙"));
    }

    public void testDeleteFinanceProjectsAndLines() throws Exception {
        BaseDao dao = bean(BaseDao.class);
        for (String id : new String[]{"br-cw-1", "br-cw-2"}) {
            CwProj proj = new CwProj();
            proj.setCwId(id);
            dao.save(proj);
            CwProjDetail detail = new CwProjDetail();
            detail.setDetailId(id + "-d");
            dao.save(detail);
        }
        // Finance project ids are separated by semicolons; br-cw-missing has no row and neither
        // stops the other deletions nor changes the success answer.
        String json = post("/busi-relation!deleteRecord.action", "ids", "br-cw-1;br-cw-2;br-cw-missing");
        assertEquals("{\"result\":\"true\",\"msg\":\"删除数据成功！\"}", json);
        assertNull(dao.getById(CwProj.class, "br-cw-1"));
        assertNull(dao.getById(CwProj.class, "br-cw-2"));

        // detail ids are separated by commas; no ids deletes nothing and answers nothing
        assertEquals("{\"result\":null,\"msg\":null}", post("/busi-relation!deleteDetailRecord.action"));
        // Deleting the projects above is not relied on to remove these lines, so they are deleted
        // here by their own ids.
        post("/busi-relation!deleteDetailRecord.action", "ids", "br-cw-1-d,br-cw-2-d");
        assertNull(dao.getById(CwProjDetail.class, "br-cw-1-d"));
        assertNull(dao.getById(CwProjDetail.class, "br-cw-2-d"));
    }

    /**
     * Collects one column from rows that must be maps, casting each; a row without the key adds
     * null.
     */
    static List<Object> column(List rows, String key) {
        List<Object> values = new ArrayList<Object>();
        for (Object row : rows) {
            values.add(((Map) row).get(key));
        }
        return values;
    }
}
