/*
 * Seeds reserve plot, contract and payment rows through BaseDao, posts to the cb-dk actions,
 * checks the reply text for 删除成功, 操作成功 or their failure forms, and then checks the rows left
 * behind. The map analysis test starts a small HTTP server on the loopback address and points the
 * action at it through system properties. That server answers the plot's geometry for a query
 * request and the overlay pieces for any other, and the action writes area sums from them into the
 * plot's records. The server is stopped and the properties cleared in a finally block, so later
 * tests run without them.
 */
package cn.syvatec.buildland.web.action.chubei;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.CbDkCr;
import cn.syvatec.buildland.entity.CbDkGdRel;
import cn.syvatec.buildland.entity.CbDkGhcb;
import cn.syvatec.buildland.entity.CbDkXz;
import cn.syvatec.buildland.entity.CbNzjDkHt;
import cn.syvatec.buildland.entity.CbNzjDkHtSjjk;
import cn.syvatec.buildland.entity.CbNzjDkHtYdjk;
import cn.syvatec.buildland.utils.CalendarUtil;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;

/**
 * Back-end operations on reserve plots: deletes, contract payment periods, the area analysis against
 * the current land-use layer of the map server, and pickers.
 */
public class CbDkActionTest extends BuildlandTestCase {

    public void testDeletesRemoveThePlotsRecords() throws Exception {
        CbDkXz xz = new CbDkXz();
        xz.setCbXzId("xz-d1");
        xz.setCbId("dk-d1");
        dao().save(xz);
        // Deleting by proid removes the CbDkXz row whose cbId is that proid.
        assertTrue(post("/chubei/cb-dk!deleteRecordByProid.action", "proid", "dk-d1").contains("删除成功"));
        assertNull(dao().getById(CbDkXz.class, "xz-d1"));

        // Two contracts on one plot, each with a payment row, so the delete by plot has to reach
        // both contracts and their payments.
        ht("ht-d1", "nzj-d1", "2020-01-01", "2021-01-01");
        ht("ht-d2", "nzj-d1", "2021-01-02", "2022-01-01");
        for (String htId : new String[]{"ht-d1", "ht-d2"}) {
            CbNzjDkHtSjjk paid = new CbNzjDkHtSjjk();
            paid.setHtSjjkId("sj-" + htId);
            paid.setNzjDkHtId(htId);
            dao().save(paid);
        }
        assertTrue(post("/chubei/cb-dk!deleteNzjRecordByProid.action", "proid", "nzj-d1").contains("删除成功"));
        assertNull(dao().getById(CbNzjDkHt.class, "ht-d1"));
        // The payment rows go with their contracts.
        assertEquals(0, dao().getByJpql("from CbNzjDkHtSjjk t where t.nzjDkHtId in ('ht-d1', 'ht-d2')").size());

        // Without a proid the delete answers 删除失败.
        assertTrue(post("/chubei/cb-dk!deleteRecordByProid.action").contains("删除失败"));
    }

    public void testContractIsSplitIntoYearlyPeriodsOnce() throws Exception {
        ht("ht-1", "nzj-1", "2020-01-01", "2022-06-30");
        post("/chubei/cb-dk!splitDate.action", "proid", "ht-1");
        // The second split call must not add periods; the count stays at 3.
        post("/chubei/cb-dk!splitDate.action", "proid", "ht-1");
        List<CbNzjDkHtYdjk> periods = dao().getByJpql("from CbNzjDkHtYdjk t where t.nzjDkHtId = ?0 order by t.ydjkQs", "ht-1");
        assertEquals(3, periods.size());
        // Periods run a year each: the first ends 2021-01-01, the next starts the day after, and
        // the last is cut at the contract's own end, 2022-06-30.
        assertEquals(CalendarUtil.formatDate("2021-01-01"), periods.get(0).getYdjkJzsj());
        assertEquals(CalendarUtil.formatDate("2021-01-02"), periods.get(1).getYdjkKssj());
        assertEquals(CalendarUtil.formatDate("2022-06-30"), periods.get(2).getYdjkJzsj());

        CbNzjDkHtSjjk paid = new CbNzjDkHtSjjk();
        paid.setHtSjjkId("sj-1");
        paid.setNzjDkHtId("ht-1");
        paid.setSjjkQs(2);
        dao().save(paid);
        post("/chubei/cb-dk!updateNzjHtJkJzrq.action", "proid", "ht-1");
        // The contract's htZjjzsj becomes the end of the period numbered by the saved payment's
        // sjjkQs, period 2 being periods.get(1) in ydjkQs order.
        assertEquals(periods.get(1).getYdjkJzsj(), dao().getById(CbNzjDkHt.class, "ht-1").getHtZjjzsj());
    }

    public void testMapAnalysisSumsTheLandClassesByOwnership() throws Exception {
        String query = "{\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\",\"properties\":{\"PROID\":\"dk-m1\"},"
                + "\"geometry\":{\"type\":\"Polygon\",\"coordinates\":[[[0,0],[10,0],[10,10],[0,0]]]}}]}";
        // Five overlay pieces, each with a class code, a QSXZ value and an area; the last has an
        // empty QSXZ.
        String intersect = "{\"type\":\"FeatureCollection\",\"features\":["
                + piece("011", "20", 100.004) + "," + piece("012", "10", 50) + "," + piece("101", "30", 40) + ","
                + piece("043", "40", 7) + "," + piece("011", "", 999) + "]}";
        HttpServer server = mapServer(query, intersect);
        try {
            CbDkXz xz = new CbDkXz();
            xz.setCbXzId("dk-m1");
            // A stale value that the analysis is expected to overwrite.
            xz.setXzGyNyd(5000.0);
            dao().save(xz);
            CbDkGhcb ghcb = new CbDkGhcb();
            ghcb.setCbGhId("dk-m1");
            dao().save(ghcb);
            assertTrue(post("/chubei/cb-dk!mapAnalysis.action", "proid", "dk-m1", "busiType", "cbXz").contains("操作成功"));
            xz = dao().getById(CbDkXz.class, "dk-m1");
            // 100.004 + 50 = 150.004 is stored rounded as 150.0; the 40 and 7 pieces land in
            // xzJtJsyd and xzJtWlyd, the 999 piece with empty QSXZ counts nowhere, and a column
            // with no pieces reads 0.0.
            assertEquals(150.0, xz.getXzGyNyd());
            assertEquals(40.0, xz.getXzJtJsyd());
            assertEquals(7.0, xz.getXzJtWlyd());
            assertEquals(0.0, xz.getXzGyJsyd());
            assertTrue(post("/chubei/cb-dk!mapAnalysisGhcb.action", "proid", "dk-m1", "busiType", "cbXz").contains("操作成功"));
            // The plan analysis writes the same 150.0 into ghcbNydzb of the CbDkGhcb record.
            assertEquals(150.0, dao().getById(CbDkGhcb.class, "dk-m1").getGhcbNydzb());
            // A plot with no stored record answers 操作失败 even though the server still returns
            // features.
            assertTrue(post("/chubei/cb-dk!mapAnalysis.action", "proid", "dk-none", "busiType", "cbXz").contains("操作失败"));
        } finally {
            // A delay of 0 stops the server at once; clearing the properties keeps later tests
            // from pointing at a server that is gone.
            server.stop(0);
            System.clearProperty("omp.url");
            System.clearProperty("cbXz.layer.name");
            System.clearProperty("tdlyxz.layer.name");
        }
    }

    public void testPickersLinkAndUnlinkSupplyProjects() throws Exception {
        // Ids are comma separated, and each one yields a CbDkGdRel linked to proid cr-1.
        assertTrue(post("/chubei/cb-dk!selectGyGdxm.action", "proid", "cr-1", "ids", "gy-1,gy-2").contains("操作成功"));
        List<CbDkGdRel> rels = dao().getByJpql("from CbDkGdRel t where t.cbId = ?0", "cr-1");
        assertEquals(2, rels.size());
        CbDkCr cr = new CbDkCr();
        cr.setCbCrId("cr-1");
        dao().save(cr);
        // Deletes the CbDkCr of the proid and only the link whose id is listed.
        assertTrue(post("/chubei/cb-dk!deleteRecordByCr.action", "proid", "cr-1", "ids", rels.get(0).getId()).contains("删除成功"));
        assertNull(dao().getById(CbDkCr.class, "cr-1"));
        assertEquals(1, dao().getByJpql("from CbDkGdRel t where t.cbId = ?0", "cr-1").size());
        assertTrue(post("/chubei/cb-dk!selectZldkJzd.action", "proid", "cr-1", "ids", "x").contains("操作失败"));
    }

    /**
     * Builds one overlay feature with DLBM, QSXZ and SHAPE_AREA properties, the area written as a
     * JSON number.
     */
    private static String piece(String dlbm, String qsxz, double area) {
        return "{\"type\":\"Feature\",\"properties\":{\"DLBM\":\"" + dlbm + "\",\"QSXZ\":\"" + qsxz + "\",\"SHAPE_AREA\":" + area + "}}";
    }

    /** A map server on this machine that answers the plot's geometry and its overlay pieces. */
    private static HttpServer mapServer(final String query, final String intersect) throws Exception {
        // Port 0 lets the system choose a free port, which is read back for the URL below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/omp/geometry/", exchange -> {
            // Requests whose path ends in /query get the plot geometry; all other paths get the
            // overlay pieces.
            byte[] body = (exchange.getRequestURI().getPath().endsWith("/query") ? query : intersect).getBytes("UTF-8");
            // The length is sent in the headers before the body is written, so the response
            // carries exactly these bytes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // omp.url carries the chosen port, and the two layer names are set alongside it.
        System.setProperty("omp.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/omp");
        System.setProperty("cbXz.layer.name", "CB_XZ");
        System.setProperty("tdlyxz.layer.name", "TDLYXZ");
        return server;
    }

    private void ht(String id, String dkId, String start, String end) {
        CbNzjDkHt ht = new CbNzjDkHt();
        ht.setNzjDkHtId(id);
        ht.setNzjDkId(dkId);
        // Dates go through CalendarUtil.formatDate just as in the assertions, so both sides
        // compare values of the same form.
        ht.setHtKssj(CalendarUtil.formatDate(start));
        ht.setHtJzsj(CalendarUtil.formatDate(end));
        dao().save(ht);
    }

    private BaseDao dao() {
        return bean(BaseDao.class);
    }
}
