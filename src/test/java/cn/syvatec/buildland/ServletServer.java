package cn.syvatec.buildland;

import cn.syvatec.onemap.web.GeometryServlet;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServlet;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;

/**
 * A stand-in's servlet served on a free local port under /buildland, as web.xml maps it, with the
 * setting that names its address pointed at it: the jobs reach it over HTTP as they do from the start.
 */
public final class ServletServer {

    private final HttpServer server;
    private final String setting;

    /**
     * @param servletPath the servlet's mapping, e.g. /beian
     * @param setting     the setting to point at it, with settingPath (e.g. /omp for omp.url)
     */
    public ServletServer(final HttpServlet servlet, final String servletPath, String setting, String settingPath) throws Exception {
        // The servlet is initialised once, before the server takes any request.
        servlet.init(new MockServletConfig());
        this.setting = setting;
        // Port 0 lets the operating system choose a free port; backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/buildland" + servletPath, exchange -> {
            String path = exchange.getRequestURI().getPath();
            MockHttpServletRequest request = new MockHttpServletRequest(exchange.getRequestMethod(), path);
            request.setContextPath("/buildland");
            request.setServletPath(servletPath);
            // With mapping /beian, path /buildland/beian/x gives path info "/x", and the bare
            // mapping gives null.
            request.setPathInfo(StringUtils.trimToNull(StringUtils.substringAfter(path, "/buildland" + servletPath)));
            // Only the first value of each request header is copied.
            exchange.getRequestHeaders().forEach((name, values) -> request.addHeader(name, values.get(0)));
            request.setContentType(exchange.getRequestHeaders().getFirst("Content-Type"));
            request.setContent(IOUtils.toByteArray(exchange.getRequestBody()));
            // The mock request does not read form fields from its body, so a url-encoded body is
            // parsed here as UTF-8 and added as parameters.
            if (StringUtils.startsWith(request.getContentType(), "application/x-www-form-urlencoded")) {
                for (NameValuePair pair : URLEncodedUtils.parse(new String(request.getContentAsByteArray(), StandardCharsets.UTF_8), StandardCharsets.UTF_8)) {
                    request.addParameter(pair.getName(), pair.getValue());
                }
            }
            MockHttpServletResponse response = new MockHttpServletResponse();
            try {
                servlet.service(request, response);
            } catch (Exception e) {
                response.setStatus(500);
            }
            byte[] body = response.getContentAsByteArray();
            if (response.getContentType() != null) {
                exchange.getResponseHeaders().set("Content-Type", response.getContentType());
            }
            // A length of -1 tells HttpExchange there is no body; 0 would start a chunked body
            // instead.
            exchange.sendResponseHeaders(response.getStatus(), body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(setting, "http://127.0.0.1:" + server.getAddress().getPort() + "/buildland" + settingPath);
    }

    /** The map server's geometry service at omp.url. */
    public static ServletServer mapServer() throws Exception {
        // The servlet lies at /buildland/omp/geometry, one level under the address that omp.url is
        // given.
        return new ServletServer(new GeometryServlet(), "/omp/geometry", "omp.url", "/omp");
    }

    public void stop() {
        // The property is cleared before the server stops, so later code never reads an address
        // that has gone.
        System.clearProperty(setting);
        server.stop(0);
    }
}
