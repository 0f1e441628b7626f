// Replacement for a GIS toolkit's feature: one GeoJSON feature's id, properties and geometry (the
// GeoJSON geometry object as read).
package org.geotools.feature.simple;

import java.util.Map;

public class SimpleFeatureImpl {

    private final String id;
    private final Map<String, Object> properties;
    private final Map<String, Object> geometry;

    public SimpleFeatureImpl(String id, Map<String, Object> properties, Map<String, Object> geometry) {
        this.id = id;
        this.properties = properties;
        this.geometry = geometry;
    }

    public String getID() {
        return id;
    }

    public Object getAttribute(String name) {
        return properties.get(name);
    }

    /**
     * Gives the GeoJSON geometry as a map, unlike GeoTools, which gives a JTS Geometry.
     */
    public Object getDefaultGeometry() {
        return geometry;
    }
}
