// Stand-in for the map server's geometry service: the attribute updates and deletions the
// program pushes to a map layer are logged, not sent to a map server.
package cn.syvatec.onemap.service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Component;

@Component("geoService")
public class GeoService {

    private static final Log log = LogFactory.getLog(GeoService.class);

    public void update2(String layerName, String where, String properties, String dataSource) {
        log.info("map layer " + layerName + " (" + dataSource + ") update where " + where + ": " + properties);
    }

    public void delete(String layerName, String where, String dataSource) {
        log.info("map layer " + layerName + " (" + dataSource + ") delete where " + where);
    }
}
