/*
 * Drives the map actions through `post` and `run` against data saved in the test database, then
 * checks what comes back or what was pushed. A project with its resettled farmers, batch link and
 * workflow instance must come back as URL-encoded attribute JSON. Reserve plots and progress rows
 * are sent to named layers, and the test sees each push as a message logged under `GeoService`. A
 * survey bound's points must come back as GeoJSON coordinates, and the map view must warn when no
 * points exist.
 */
package cn.syvatec.buildland.web.action.map;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlProjPlotRel;
import cn.syvatec.buildland.entity.BlResetfarmer;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.CbDkGhcb;
import cn.syvatec.buildland.entity.CbDkInfo;
import cn.syvatec.buildland.entity.CbDkXz;
import cn.syvatec.onemap.service.GeoService;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

/**
 * A layer's attributes of a feature come back as URL-encoded JSON; reserve layers and progress
 * updates are pushed to the map server; a plot's boundary comes back as GeoJSON.
 */
public class MapActionTest extends BuildlandTestCase {

    /**
     * Builds a project whose attribute JSON is assembled from several tables: the item, two farmer
     * rows, a batch relation and a workflow instance.
     */
    public void testPlotAttributesSumResettlementAndTellState() throws Exception {
        String proid = UUIDGenerator.generate();
        BlBuildlanditem item = new BlBuildlanditem();
        item.setProId(proid);
        item.setProCode("DK-map");
        item.setProName("地图项目");
        item.setTotalarea(3.0);
        dao().save(item);
        // Each farmer's construction area is a fifth of its farm area: 1.25 gives 0.25 and 0.75
        // gives 0.15.
        for (double area : new double[]{1.25, 0.75}) {
            BlResetfarmer farmer = new BlResetfarmer();
            farmer.setRfsId(UUIDGenerator.generate());
            farmer.setProId(proid);
            farmer.setFarmArea(area);
            farmer.setRequBuildArea(area / 5);
            dao().save(farmer);
        }
        BlProjPlotRel rel = new BlProjPlotRel();
        rel.setPpRelId(UUIDGenerator.generate());
        rel.setProId(proid);
        rel.setPbId("pb-map");
        dao().save(rel);
        PfWorkFlowInstanceVo instance = new PfWorkFlowInstanceVo();
        instance.setWorkflowDefinitionId("1");
        instance.setProId(proid);
        // The workflow instance shares the project id, and the state asserted below is read from
        // it.
        bean(WorkFlowCoreService.class).createWorkFlowInstance(instance, "1");

        // The action returns URL-encoded text, so it is decoded before any substring check.
        String json = decode(post("/map/map-property!getBusiJSONPropertyBp.action", "proid", proid));
        assertTrue(json, json.contains("\"DKMC\":\"DK-map\"") && json.contains("\"PRONAME\":\"地图项目\""));
        // Totals are sums over the farmers: 1.25 + 0.75 = 2 for farm land, and 0.25 + 0.15 = 0.4
        // for construction land, each rendered as a string.
        assertTrue(json, json.contains("\"NYDZMJ\":\"2\"") && json.contains("\"JSYDZMJ\":\"0.4\""));
        assertTrue(json, json.contains("\"XMZT\":\"已整合\""));
        // A project id with no saved rows gives an empty JSON object rather than an error.
        assertEquals("{}", decode(post("/map/map-property!getBusiJSONPropertyBp.action", "proid", "none")));
    }

    /**
     * Saves one reserve plot with one planning row and one current-state row, so exactly one push
     * per layer is expected.
     */
    public void testReserveAttributesArePushedToEachLayer() throws Exception {
        CbDkInfo info = new CbDkInfo();
        info.setCbId(UUIDGenerator.generate());
        info.setDkMc("储备地块");
        dao().save(info);
        CbDkGhcb ghcb = new CbDkGhcb();
        ghcb.setCbGhId(UUIDGenerator.generate());
        ghcb.setCbId(info.getCbId());
        ghcb.setGhcbDkmj(12.5);
        dao().save(ghcb);
        CbDkXz xz = new CbDkXz();
        xz.setCbXzId(UUIDGenerator.generate());
        xz.setCbId(info.getCbId());
        xz.setXzMj(8.0);
        dao().save(xz);

        // Capture starts before the action runs, so every push made during the call is recorded.
        List<String> pushed = capturePushes();
        run("/map/map-property!updateCbMapProperties.action", "proid", info.getCbId());
        assertEquals(pushed.toString(), 2, pushed.size());
        // The planning push comes first, keyed by the planning row's id in a DKID filter, and
        // carries the plot name taken from the parent `CbDkInfo`.
        assertTrue(pushed.get(0), pushed.get(0).contains("cbGhcb") && pushed.get(0).contains("DKID='" + ghcb.getCbGhId() + "'")
                && pushed.get(0).contains("\"GHCB_DKMJ\":\"12.5\"") && pushed.get(0).contains("储备地块"));
        assertTrue(pushed.get(1), pushed.get(1).contains("cbXz") && pushed.get(1).contains("\"DKMJ\":\"8.0\""));

        pushed.clear();
        // The property string nests a JSON string inside JSON, hence the double escaping; the
        // where map becomes a SQL-like filter in the push.
        run("/map/map-property!synchroWpjdxxMapProperties.action",
                "property", "{\"layerName\":\"gddk\",\"where\":{\"XH\":\"1\"},\"properties\":\"{\\\"JD\\\":\\\"完成\\\"}\",\"dataSource\":\"sde\"}");
        assertEquals(1, pushed.size());
        assertTrue(pushed.get(0), pushed.get(0).contains("gddk (sde) update where XH='1': {\"JD\":\"完成\"}"));

        pushed.clear();
        run("/map/map-property!synchroWpjdxxMapProperties.action",
                "property", "{\"layerName\":\"wpjd\",\"where\":{\"XH\":\"1\"},\"properties\":\"{\\\"JD\\\":\\\"完成\\\"}\"}");
        // Without a configured layer name nothing is pushed, and no exception reaches the test.
        assertEquals("a layer that no setting names", 0, pushed.size());
    }

    public void testPlotBoundaryAsGeoJsonAndMissingPoints() throws Exception {
        String proid = UUIDGenerator.generate();
        BlSurveyBound bound = new BlSurveyBound();
        bound.setSbId(UUIDGenerator.generate());
        bound.setProId(proid);
        dao().save(bound);
        // Points are saved in descending index order, so the expected output below shows the
        // action sorts by point index, not by insertion.
        for (int i = 2; i >= 1; i--) {
            BlPntCoord pnt = new BlPntCoord();
            pnt.setPcdId(UUIDGenerator.generate());
            pnt.setBlSurveyBound(bound);
            pnt.setPntIndex(i);
            pnt.setRoundNo(1);
            pnt.setPolygonNo(1);
            // Index 1 gives (1,2) and index 2 gives (3,4).
            pnt.setxCoord(new BigDecimal(i * 2 - 1));
            pnt.setyCoord(new BigDecimal(i * 2));
            dao().save(pnt);
        }
        String json = post("/map/map-view!getgeometry.action", "proid", proid);
        // Both points share ring 1 and polygon 1, so they form a single ring, nested three levels
        // deep.
        assertTrue(json, json.contains("[[[1,2],[3,4]]]"));
        MapViewAction view = (MapViewAction) run("/map/map-view!viewMap.action", "proid", proid);
        assertEquals("", view.getMessage());
        view = (MapViewAction) run("/map/map-view!viewMap.action", "proid", "none");
        // A project with no boundary points gets the prompt message, yet the action still ends in
        // "success".
        assertEquals("请录入坐标后再查看地图！", view.getMessage());
        assertEquals("success", result);
    }

    /**
     * Returns a live list that the anonymous appender fills with each message logged by
     * `GeoService`; clearing it resets capture between calls.
     */
    private List<String> capturePushes() {
        final List<String> pushed = new ArrayList<String>();
        Logger.getLogger(GeoService.class).addAppender(new AppenderSkeleton() {
            protected void append(LoggingEvent event) {
                pushed.add(String.valueOf(event.getMessage()));
            }

            public void close() {
            }

            // No layout is needed because only the raw message object is kept.
            public boolean requiresLayout() {
                return false;
            }
        });
        return pushed;
    }

    private static String decode(String s) throws Exception {
        return URLDecoder.decode(s, "UTF-8");
    }

    private BaseDao dao() {
        return bean(BaseDao.class);
    }
}
