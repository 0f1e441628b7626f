/*
 * Tests importing a survey from the external registration system, which a local HTTP server plays.
 * setUp starts the server and points the surveybound.url system property at it, and tearDown
 * clears the property and stops the server. The import action fetches the survey XML by project id
 * and saves the bound and its area rows. An unknown id gets a 404 with no body.
 */
package cn.syvatec.buildland.web.action.surveybound;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlSurveyBound;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;

import org.apache.commons.io.IOUtils;

/**
 * A survey chosen in the survey registration system (played here by a local HTTP server at
 * surveybound.url) is fetched by its id and becomes the project's survey bound.
 */
public class KcdjImportActionTest extends BuildlandTestCase {

    private HttpServer server;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // Port 0 lets the system pick a free port; the real port is read back when the property is
        // set.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/kcdjxt/kcdj!getKcdjXml.action", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                // The request body must be exactly "xmid=XM-1" for the survey to be found.
                boolean known = "xmid=XM-1".equals(IOUtils.toString(exchange.getRequestBody(), "UTF-8"));
                byte[] body = KcdjMainActionTest.surveyXml("011").getBytes("UTF-8");
                // A length of -1 sends the 404 with no response body.
                exchange.sendResponseHeaders(known ? 200 : 404, known ? body.length : -1);
                OutputStream out = exchange.getResponseBody();
                out.write(known ? body : new byte[0]);
                out.close();
            }
        });
        server.start();
        // The action builds its outgoing URLs from this property, so it must be set before any
        // test runs.
        System.setProperty("surveybound.url", "http://localhost:" + server.getAddress().getPort() + "/kcdjxt");
    }

    @Override
    protected void tearDown() throws Exception {
        // Clearing the property before stopping the server keeps later tests from reaching a
        // closed port.
        System.clearProperty("surveybound.url");
        server.stop(0);
        super.tearDown();
    }

    public void testChosenSurveyImportedIntoProject() throws Exception {
        // Opening the import only redirects to the external list page, filtered by survey type
        // bpdk and the project id.
        run("/surveybound/kcdj-import.action", "proid", "ki-1");
        assertEquals(System.getProperty("surveybound.url") + "/kcdj!openKcdjXmxxList.action?surveyType=bpdk&proid=ki-1",
                response.getRedirectedUrl());

        // The chosen survey arrives as URL-encoded JSON holding its xmid.
        String json = post("/surveybound/kcdj-import!doKcdjImport.action", "proid", "ki-1",
                "paramString", URLEncoder.encode("{\"xmid\":\"XM-1\"}", "UTF-8"));
        assertTrue(json, json.contains("\"result\":\"true\"") && json.contains("成功"));
        BlSurveyBound bound = (BlSurveyBound) bean(BaseDao.class).getByJpql("from BlSurveyBound t where t.proId = ?0", "ki-1").get(0);
        assertEquals("KC-001", bound.getSbNo());
        // The fetched XML yields two area rows, tied to the new bound through its sbId.
        assertEquals(2, bean(BaseDao.class).getByJpql("from BlSurveyArea t where t.blSurveyBound.sbId = ?0", bound.getSbId()).size());
    }

    public void testNothingImportedWithoutChoiceOrUnknownSurvey() throws Exception {
        // Without paramString the action answers with result "false" and a failure message.
        String json = post("/surveybound/kcdj-import!doKcdjImport.action", "proid", "ki-2");
        assertTrue(json, json.contains("\"result\":\"false\"") && json.contains("操作失败"));
        // For XM-9 the server answers 404, the action returns an empty body and no bound is saved.
        assertEquals("", post("/surveybound/kcdj-import!doKcdjImport.action", "proid", "ki-2", "paramString", "{\"xmid\":\"XM-9\"}"));
        assertEquals(0, bean(BaseDao.class).getByJpql("from BlSurveyBound t where t.proId = ?0", "ki-2").size());
    }
}
