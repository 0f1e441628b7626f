/*
 * Drives the survey bound's land-class action end to end through the XWork action proxy, against
 * data set up in setUp, and checks both the JSON or action fields it returns and the rows it
 * stores. Each test starts from one bound of project dl-1 with a single class 011 area of 100 for
 * 东镇甲村一组, plus the project's item. The class save rewrites that item's total area. An owner is
 * named by joining the place parts, so duplicate detection and later queries by landOwner depend
 * on that joined text.
 */
package cn.syvatec.buildland.web.action.surveybound;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.DltbEditVo;

import com.opensymphony.xwork2.ActionProxy;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * The land-class areas of a survey by owner: owners added (one record each), the class tree with an
 * owner's areas, areas saved by class (an emptied class is removed) and an owner deleted.
 */
public class KcdjDltbActionTest extends BuildlandTestCase {

    /**
     * Owner that the default view reports for the seeded area, built from the place parts 东镇, 甲村
     * and 一组 given in setUp.
     */
    private static final String OWNER = "东镇甲村一组";

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        BaseDao dao = bean(BaseDao.class);
        // The bound of dl-1 is found later as sb-dl-1 by the JPQL query in
        // testAreasEditedByClassAndOwnerDeleted; its one area is class 011 with 100.
        Surveys.area(dao, Surveys.bound(dao, "dl-1", "图斑项目"), "东镇", "甲村", "一组", "011", null, 100.0);
        BlBuildlanditem item = new BlBuildlanditem();
        item.setProId("dl-1");
        // Project row whose total area saveDltbEdit rewrites; the last test reads it back as 70.
        dao.save(item);
    }

    public void testOwnersAddedOnceByTheirPlace() throws Exception {
        KcdjDltbAction action = (KcdjDltbAction) run("/surveybound/kcdj-dltb.action", "proid", "dl-1");
        assertEquals(OWNER, action.getQlr());
        KcdjDltbAction add = (KcdjDltbAction) run("/surveybound/kcdj-dltb!addRecord.action", "proid", "dl-1");
        // addRecord prepares a new blQlr whose generated saId the following save must carry.
        assertEquals("qlrInput", result);
        String saId = add.getBlQlr().getSaId();

        String json = post("/surveybound/kcdj-dltb!saveRecord.action", "proid", "dl-1", "blQlr.saId", saId,
                "blQlr.village", "西镇", "blQlr.countyside", "丁村");
        assertTrue(json, json.contains("\"success\":true") && json.contains("保存成功"));
        BlSurveyArea saved = bean(BaseDao.class).getById(BlSurveyArea.class, saId);
        // Village 西镇 plus countyside 丁村 gives the owner 西镇丁村; the new record starts with class 011
        // and area 0.
        assertEquals("西镇丁村", saved.getLandOwner());
        assertEquals("011", saved.getLandType());
        assertEquals(0.0, saved.getArea());

        // Same village and countyside under a fresh saId is refused as an existing owner, and
        // nothing is stored under sa-again.
        json = post("/surveybound/kcdj-dltb!saveRecord.action", "proid", "dl-1", "blQlr.saId", "sa-again",
                "blQlr.village", "西镇", "blQlr.countyside", "丁村");
        assertTrue(json, json.contains("\"success\":false") && json.contains("系统已存在该权利人信息"));
        assertNull(bean(BaseDao.class).getById(BlSurveyArea.class, "sa-again"));
    }

    public void testProjectWithoutSurveyTakesNoOwnerNorAreas() throws Exception {
        // dl-none has no survey bound, so the owner save fails and leaves no record.
        String json = post("/surveybound/kcdj-dltb!saveRecord.action", "proid", "dl-none", "blQlr.saId", "sa-none",
                "blQlr.village", "西镇");
        assertTrue(json, json.contains("\"success\":false") && json.contains("操作失败"));
        assertNull(bean(BaseDao.class).getById(BlSurveyArea.class, "sa-none"));

        ActionProxy save = proxy("/surveybound/kcdj-dltb!saveDltbEdit.action", "proid", "dl-none", "qlr", "西镇");
        Map<String, Object> params = save.getInvocation().getInvocationContext().getParameters();
        // The class arrays go straight into the invocation's parameter map as String[] so that one
        // name carries several values.
        params.put("dlbmArr", new String[]{"011"});
        params.put("jtAreaArr", new String[]{"50"});
        params.put("gyAreaArr", new String[]{""});
        execute(save);
        json = response.getContentAsString();
        assertTrue(json, json.contains("\"success\":false") && json.contains("操作失败！"));
    }

    public void testAreasEditedByClassAndOwnerDeleted() throws Exception {
        KcdjDltbAction edit = (KcdjDltbAction) run("/surveybound/kcdj-dltb!openDltbEdit.action", "proid", "dl-1", "qlr", OWNER);
        assertEquals("dltbDetail", result);
        assertEquals("甲村", edit.getQlr_cun());
        List<DltbEditVo> rows = edit.getDltbList();
        assertEquals("农用地", rows.get(0).getDlmc());
        // The tree opens with the 农用地 group spanning 22 rows and 耕地 spanning 4. The seeded 100
        // shows both on the group and on the 011 leaf, and 合计 closes the list.
        assertEquals(Integer.valueOf(22), rows.get(0).getRowspan());
        assertEquals(100.0, rows.get(0).getJtArea());
        assertEquals("耕地", rows.get(1).getDlmc());
        assertEquals(Integer.valueOf(4), rows.get(1).getRowspan());
        assertEquals("011", rows.get(2).getDlbm());
        assertEquals(100.0, rows.get(2).getArea());
        assertEquals("合计", rows.get(rows.size() - 1).getDlmc());

        ActionProxy save = proxy("/surveybound/kcdj-dltb!saveDltbEdit.action", "proid", "dl-1", "qlr", OWNER,
                "qlr_cun", "甲村", "qlr_zu", "一组", "tdzh", "集有(2020)1号");
        Map<String, Object> params = save.getInvocation().getInvocationContext().getParameters();
        // Class 011 sent blank is emptied and removed, and 012 gets 50 + 20 = 70. The comma-joined
        // row adds no record, so one 012 area of 70 remains and the project total becomes 70.
        params.put("dlbmArr", new String[]{"011", "012", "011,012,013"});
        params.put("jtAreaArr", new String[]{"", "50", "9"});
        params.put("gyAreaArr", new String[]{"", "20", "9"});
        execute(save);
        String json = response.getContentAsString();
        assertTrue(json, json.contains("保存成功！"));
        List<BlSurveyArea> areas = bean(BaseDao.class).getByJpql(
                "from BlSurveyArea t where t.blSurveyBound.sbId = ?0 and t.landOwner = ?1", "sb-dl-1", OWNER);
        assertEquals(1, areas.size());
        assertEquals("012", areas.get(0).getLandType());
        assertEquals(70.0, areas.get(0).getArea());
        assertEquals("集有(2020)1号", areas.get(0).getCertNo());
        assertEquals(70.0, bean(BaseDao.class).getById(BlBuildlanditem.class, "dl-1").getTotalarea());

        // The owner is sent URL-encoded, and deleting removes every area of that owner.
        json = post("/surveybound/kcdj-dltb!deleteRecord.action", "proid", "dl-1", "qlr", URLEncoder.encode(OWNER, "UTF-8"));
        assertTrue(json, json.contains("删除数据成功！"));
        assertEquals(0, bean(BaseDao.class).getByJpql("from BlSurveyArea t where t.landOwner = ?0", OWNER).size());
    }
}
