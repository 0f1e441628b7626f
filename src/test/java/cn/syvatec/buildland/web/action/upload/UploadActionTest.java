/*
 * Covers two routes that send a supply project elsewhere: a JSON view whose content follows the
 * requested type, and a city report. For the report, the action fetches the project's report view
 * from this program's own address and posts that body to the city address for the project's type.
 * Both addresses come from system properties, which the third test points at a local HTTP server
 * that records every call. Each report's progress lines are kept under the caller's sessionid and
 * read back through the info method.
 */
package cn.syvatec.buildland.web.action.upload;

import cn.syvatec.buildland.BuildlandTestCase;
import com.opensymphony.xwork2.ActionProxy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.io.IOUtils;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * A supply project handed to outside callers as JSON, and reported to the city platform: the report
 * view of its type, fetched from this program and posted on, with the progress a page polls for.
 */
public class UploadActionTest extends BuildlandTestCase {

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // GY1 has an extension row holding the transferee 甲公司; GY2 and GY3 differ in supply method
        // or ownership and are reported under other types.
        new JdbcTemplate(bean(DataSource.class)).batchUpdate(new String[]{
            "insert into GY_GDXM (GY_ID, PROID, BH, XM_MC, GY_FS, QS_XZ, REMISE_TYPE, GY_MJ, PZ_RQ) values"
                    + " ('GY1', 'GYP1', '通经出[2026]1号', '甲商业项目', '21', '20', '1', 1.2, date '2026-05-01'),"
                    + " ('GY2', 'GYP2', '通划[2026]2号', '乙学校', '11', '20', null, 2.5, null),"
                    + " ('GY3', 'GYP3', '通集[2026]3号', '丙厂房', '21', '10', null, 0.8, null)",
            "insert into GY_CRGY_KZ (CRKZ_ID, GY_ID, PROID, SRR) values ('KZ1', 'GY1', 'GYP1', '甲公司')"});
    }

    public void testProjectJsonCarriesTheExtensionOfItsType() throws Exception {
        // Type 2 adds the extension fields such as srr; type 9 returns the project without a kz
        // part.
        String json = post("/upload/upload-info.action", "proid", "GYP1", "type", "2");
        assertTrue(json, json.contains("\"bh\":\"通经出[2026]1号\"") && json.contains("\"srr\":\"甲公司\""));
        json = post("/upload/upload-info.action", "proid", "GYP1", "type", "9");
        assertTrue(json, json.contains("甲商业项目") && !json.contains("\"kz\""));
    }

    public void testReportViewWritesTheProjectAsJson() throws Exception {
        ActionProxy proxy = proxy("/upload/upload-city!gyxdjk.action", "proid", "GYP1");
        // Executing the result renders the view into the response, which is where the JSON is read
        // from.
        proxy.setExecuteResult(true);
        execute(proxy);
        String json = response.getContentAsString();
        assertTrue(json, json.contains("\"type\": \"GYXDJK\"") && json.contains("\"xmMc\": \"甲商业项目\"")
                && json.contains("\"gyMj\": 1.2") && json.contains("\"pzRq\": \"2026-05-01\"") && json.contains("\"srr\": \"甲公司\""));
    }

    public void testReportGoesToTheAddressOfItsTypeAndProgressIsPolled() throws Exception {
        final List<String> calls = new ArrayList<String>();
        // Port 0 lets the system pick a free port. Each request is logged as method, URI and body,
        // and GET answers with a report body while POST answers 1.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String body = IOUtils.toString(exchange.getRequestBody(), "UTF-8");
                calls.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
                byte[] answer = ("GET".equals(exchange.getRequestMethod()) ? "{\"type\":\"report\"}" : "1").getBytes("UTF-8");
                exchange.sendResponseHeaders(200, answer.length);
                OutputStream out = exchange.getResponseBody();
                out.write(answer);
                out.close();
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The program's own address and the city address both go to this server, and the finally
        // block clears them so later tests do not see them.
        System.setProperty("buildland.url", base + "/buildland");
        System.setProperty("postcity.url", base + "/city");
        try {
            // Each report makes one GET and then one POST, so calls 0 to 5 are GYP1, GYP2 and GYP3
            // in pairs.
            run("/upload/upload-city.action", "proid", "GYP1", "sessionid", "S1");
            run("/upload/upload-city.action", "proid", "GYP2", "sessionid", "S1");
            run("/upload/upload-city.action", "proid", "GYP3", "sessionid", "S1");
            // The GET has an empty body, hence the trailing space.
            assertEquals("GET /buildland/upload/upload-city!gyxdjk.action?proid=GYP1 ", calls.get(0));
            // The POST body is exactly what the GET returned, sent to the city path named by the
            // report type.
            assertEquals("POST /city/GYXDJK {\"type\":\"report\"}", calls.get(1));
            assertTrue(calls.get(3), calls.get(3).startsWith("POST /city/HBYDDJK"));
            assertTrue(calls.get(5), calls.get(5).startsWith("POST /city/JTTDDJK"));
            String progress = post("/upload/upload-city!info.action", "sessionid", "S1");
            // The progress for S1 keeps growing across the three reports, starting with the four
            // lines of GYP1's report.
            assertTrue(progress, progress.startsWith("开始组织数据\n开始上报数据\n上报成功！\n程序结束！\n开始组织数据"));
            // An unknown project under a new session S2 is logged as a failure, and the run still
            // ends with 程序结束.
            run("/upload/upload-city.action", "proid", "NONE", "sessionid", "S2");
            progress = post("/upload/upload-city!info.action", "sessionid", "S2");
            assertTrue(progress, progress.contains("上报失败！") && progress.trim().endsWith("程序结束！"));
        } finally {
            System.clearProperty("buildland.url");
            System.clearProperty("postcity.url");
            server.stop(0);
        }
    }
}
