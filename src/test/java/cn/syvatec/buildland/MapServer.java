package cn.syvatec.buildland;

import cn.syvatec.onemap.web.GeometryServlet;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;

/**
 * The map server of the start (web.xml's /omp/geometry/*) served on this machine while a test runs,
 * with omp.url pointed at it: the jobs reach it over HTTP as they do from the start.
 */
public final class MapServer {

    private final HttpServer server;

    public MapServer() throws Exception {
        final GeometryServlet servlet = new GeometryServlet();
        servlet.init(new MockServletConfig());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/omp/geometry/", exchange -> {
            MockHttpServletRequest request = new MockHttpServletRequest("POST", exchange.getRequestURI().getPath());
            request.setPathInfo(StringUtils.substringAfter(exchange.getRequestURI().getPath(), "/omp/geometry"));
            for (NameValuePair pair : URLEncodedUtils.parse(IOUtils.toString(exchange.getRequestBody(), "UTF-8"), StandardCharsets.UTF_8)) {
                request.addParameter(pair.getName(), pair.getValue());
            }
            MockHttpServletResponse response = new MockHttpServletResponse();
            try {
                servlet.service(request, response);
            } catch (Exception e) {
                response.setStatus(500);
            }
            byte[] body = response.getContentAsByteArray();
            exchange.sendResponseHeaders(response.getStatus(), body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("omp.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/omp");
    }

    public void stop() {
        System.clearProperty("omp.url");
        server.stop(0);
    }
}
