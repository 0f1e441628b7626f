// Stand-in for the map server's geometry service at omp.url (web.xml maps it to /omp/geometry/*): the
// form posts of utils.GeometryOperationUtil, answered from the layers that GeoService keeps:
// - insert (layerName, check, geometry): keeps the features, answers "true" or what is wrong;
// - query (layerName, where, outFields): the matching features, a GeoJSON FeatureCollection;
// - intersect (layerName, geometry): the layer's pieces under the geometry, with their areas.
// A where clause it does not understand answers 400; any other path 404.
package cn.syvatec.onemap.web;

import cn.syvatec.onemap.service.GeoService;
import com.gtis.spring.Container;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class GeometryServlet extends HttpServlet {

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        request.setCharacterEncoding("UTF-8");
        GeoService geoService = (GeoService) Container.getBean("geoService");
        String layerName = request.getParameter("layerName");
        String operation = StringUtils.removeStart(request.getPathInfo(), "/");
        String answer;
        try {
            if (StringUtils.isBlank(layerName)) {
                throw new IllegalArgumentException("no layerName");
            } else if ("insert".equals(operation)) {
                answer = geoService.insert(layerName, request.getParameter("check"), request.getParameter("geometry"));
            } else if ("query".equals(operation)) {
                answer = geoService.query(layerName, request.getParameter("where"), request.getParameter("outFields"));
            } else if ("intersect".equals(operation)) {
                answer = geoService.intersect(layerName, request.getParameter("geometry"));
            } else {
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
                return;
            }
        } catch (Exception e) {
            log("map server " + operation + " refused: " + e.getMessage());
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, e.getMessage());
            return;
        }
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().print(answer);
    }
}
