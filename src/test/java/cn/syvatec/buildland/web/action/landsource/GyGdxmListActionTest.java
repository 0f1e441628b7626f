/*
 * Exercises the province project browser and importer against seeded LANDJS tables reached over
 * HTTP. It covers monthly and name searches, and importing a project with its control rows,
 * payments and boundary points. It also covers importing the province copy, listing and deleting
 * copies and projects, and drawing a surveyed plot on a map server. setUp seeds the tables once,
 * and the tests depend on that shared data.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.ServletServer;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.GyCrgyKz;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmSt;
import cn.syvatec.buildland.entity.GyQtgyKzSt;
import cn.syvatec.buildland.utils.GeometryOperationUtil;

import com.landjs.LandjsStandardServlet;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Province supply projects are browsed, imported into the supply tables and their province copies
 * through the SOAP service stand-in, reached over HTTP as the program reaches it.
 */
public class GyGdxmListActionTest extends BuildlandTestCase {

    /**
     * The field is static so the server and the seed rows outlive each test instance, and one
     * server serves every test in the class.
     */
    private static ServletServer server;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // The null check makes the inserts run only once per JVM. Without it, a later test's setUp
        // would insert the same keys again.
        if (server == null) {
            server = new ServletServer(new LandjsStandardServlet(), "/beian", "buildland.beian.url", "/beian");
            JdbcTemplate jdbc = new JdbcTemplate(bean(javax.sql.DataSource.class));
            jdbc.update("insert into LANDJS.T_GDXM (GD_GUID, ZD_GUID, BH, XM_MC, GD_ZMJ, GY_FS, TD_YT, QD_RQ, EDIT_DATE)"
                    + " values ('GD1', 'GD1', 'CR2025-1', '港闸物流园', 2.5, '22', '工业用地', DATE '2025-06-03', CURRENT_TIMESTAMP)");
            jdbc.update("insert into LANDJS.T_GDXM (GD_GUID, ZD_GUID, BH, XM_MC, GD_ZMJ, GY_FS, QD_RQ, EDIT_DATE)"
                    + " values ('GD2', 'GD2', 'CR2025-2', '崇川商业中心', 1.2, '23', DATE '2025-07-09', CURRENT_TIMESTAMP)");
            // The control, other-supply, payment and boundary rows all point at GD1, so only GD1's
            // import has child rows to copy.
            jdbc.update("insert into LANDJS.T_CRGY_KZ values ('K1', 'GD1', '南通物流有限公司')");
            jdbc.update("insert into LANDJS.T_QTGY_KZ values ('Q1', 'GD1')");
            jdbc.update("insert into LANDJS.T_CRJ_ZFYD values ('Z1', 'GD1', 1, DATE '2025-07-01', 800)");
            // These are two boundary points with indexes 1 and 2, and the import turns them into
            // two BlPntCoord rows ordered by pntIndex.
            jdbc.update("insert into LANDJS.T_ZD_JZDZB values ('J1', 'GD1', 'J1', 1, 3540000.5, 40500000.5, 1)");
            jdbc.update("insert into LANDJS.T_ZD_JZDZB values ('J2', 'GD1', 'J2', 1, 3540100.5, 40500100.5, 2)");
        }
    }

    public void testBrowseProvinceProjectsByMonthAndName() throws Exception {
        String json = post("/landsource/gy-gdxm-list!openLandListJson.action",
                "paramString", "{\"YEAR\":\"2025\",\"MONTH\":\"06\",\"BTYPE\":\"2\"}");
        // Only GD1's QD_RQ falls in the posted year and month, so the total is 1 and the other
        // project is absent.
        assertTrue(json, json.contains("\"totalRecords\":1") && json.contains("港闸物流园") && !json.contains("崇川"));
        json = post("/landsource/gy-gdxm-list!openLandListJsonNew.action",
                "paramString", "{\"YEAR\":\"2025\",\"BTYPE\":\"23\",\"XMMC\":\"崇川\"}");
        // Here the name fragment together with type 23 selects GD2 alone.
        assertTrue(json, json.contains("\"totalRecords\":1") && json.contains("崇川商业中心") && !json.contains("港闸"));
    }

    public void testImportProjectThenItsProvinceCopy() throws Exception {
        String message = post("/landsource/gy-gdxm-list!importLand.action", "gdid", "GD1", "xmmc", "港闸物流园",
                "btype", "22", "gyid", "GY-GD1", "proid", "P-GD1", "busiType", "gddk");
        // The response is URL-encoded and padded, so it is trimmed, decoded and trimmed again.
        assertEquals("港闸物流园导入成功；", URLDecoder.decode(message.trim(), "UTF-8").trim());
        BaseDao dao = bean(BaseDao.class);
        GyGdxm gdxm = dao.getById(GyGdxm.class, "GY-GD1");
        assertEquals("CR2025-1", gdxm.getBh());
        assertEquals(2.5, gdxm.getGdZmj());
        assertEquals("南通物流有限公司", ((GyCrgyKz) dao.getUniqueResultByJpql("from GyCrgyKz t where t.gyId=?0", "GY-GD1")).getSrr());
        // Four payment rows are expected from the single seeded T_CRJ_ZFYD row.
        assertEquals(4, dao.getByJpql("from GyCrjZfyd t where t.gyId=?0", "GY-GD1").size());
        List<BlPntCoord> points = dao.getByJpql("from BlPntCoord t where t.blSurveyBound.proId=?0 order by t.pntIndex", "P-GD1");
        assertEquals(2, points.size());
        // The second point, index 2, carries the x value 3540100.5 seeded for J2.
        assertEquals(3540100.5, points.get(1).getxCoord().doubleValue());

        // A second import of GD1, even without gyid or proid, is refused with the already-imported
        // message.
        message = post("/landsource/gy-gdxm-list!importLand.action", "gdid", "GD1", "xmmc", "港闸物流园", "btype", "22");
        assertEquals("港闸物流园已导入过；", URLDecoder.decode(message.trim(), "UTF-8").trim());

        post("/landsource/gy-gdxm-list!importMoreLandSt.action", "gdid", "GD1", "xmmc", "港闸物流园", "btype", "22");
        // The province copy is keyed by the source GD1 and linked back to the imported GY-GD1.
        assertEquals("CR2025-1", dao.getById(GyGdxmSt.class, "GD1").getBh());
        assertEquals("GY-GD1", gyGdxmService().findGyGdxmStRelByGyId("GY-GD1").getGyId());
        assertNotNull(dao.getById(GyQtgyKzSt.class, "GD1"));

        GyGdxmListAction list = (GyGdxmListAction) run("/landsource/gy-gdxm-list!openStGdxmList.action");
        ((HashMap) list.getSplitParam().getQueryParam()).put("BH", "2025-1");
        assertEquals("港闸物流园", ((HashMap) list.getSplitParam().getRows().get(0)).get("XM_MC"));
        post("/landsource/gy-gdxm-list!deleteGyGdxmSt.action", "ids", "GD1");
        assertNull(dao.getById(GyGdxmSt.class, "GD1"));

        list = (GyGdxmListAction) run("/landsource/gy-gdxm-list!openStImportList.action");
        ((HashMap) list.getSplitParam().getQueryParam()).put("XMMC", "物流");
        assertEquals(1, list.getSplitParam().getTotalCount());
        GyGdxm other = new GyGdxm();
        other.setGyId("GY-GD9");
        other.setGdGuid("GD9");
        dao.save(other);
        // deleteRecord answers with true and removes the project keyed by gyid.
        assertTrue(post("/landsource/gy-gdxm-list!deleteRecord.action", "gyid", "GY-GD9").contains("true"));
        assertNull(dao.getById(GyGdxm.class, "GY-GD9"));
    }

    public void testCreateMapsPutsTheSurveyedPlotOnTheMap() throws Exception {
        BaseDao dao = bean(BaseDao.class);
        GyGdxm gdxm = new GyGdxm();
        gdxm.setGyId("GY-M1");
        gdxm.setXmMc("滨江项目");
        dao.save(gdxm);
        BlSurveyBound bound = new BlSurveyBound();
        bound.setSbId("SB-M1");
        bound.setProId("GY-M1");
        bound.setBusiType("gddk");
        dao.save(bound);
        for (int i = 0; i < 3; i++) {
            BlPntCoord point = new BlPntCoord();
            point.setPcdId("M1-" + i);
            point.setPntIndex(i);
            // The three points are (0,0), (10,0) and (0,10). They form a right triangle of area 10
            // × 10 / 2 = 50, which is the AREA checked below.
            point.setxCoord(new BigDecimal(i == 1 ? 10 : 0));
            point.setyCoord(new BigDecimal(i == 2 ? 10 : 0));
            point.setBlSurveyBound(bound);
            dao.save(point);
        }
        // The map server is stopped in finally, so a failed assertion does not leave it running
        // for later tests.
        ServletServer mapServer = ServletServer.mapServer();
        try {
            String answer = post("/landsource/gy-gdxm-list!createMaps.action", "proid", "GY-M1", "busiType", "gddk");
            assertTrue(answer, answer.contains("滨江项目操作成功！"));
            String shapes = GeometryOperationUtil.queryGeometry("GY-M1", "gddk", "DKMC,SHAPE_AREA");
            assertEquals(shapes, 50.0, (Double) GeometryOperationUtil.getGeometryProperty(shapes, null, true).get(0).get("AREA"), 1e-9);
        } finally {
            mapServer.stop();
        }
    }

    private cn.syvatec.buildland.service.GyGdxmService gyGdxmService() {
        return bean(cn.syvatec.buildland.service.GyGdxmService.class);
    }
}
