// Replacement for the GeoJSON reader of a GIS toolkit: parses a GeoJSON FeatureCollection (or a
// single Feature) with fastjson into features carrying their id, properties and geometry.
package org.geotools.geojson.feature;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.apache.commons.io.IOUtils;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.simple.SimpleFeatureImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class FeatureJSON {

    public FeatureCollection readFeatureCollection(Object input) throws IOException {
        String text;
        if (input instanceof Reader) {
            text = IOUtils.toString((Reader) input);
        } else if (input instanceof InputStream) {
            text = IOUtils.toString((InputStream) input, "UTF-8");
        } else {
            text = String.valueOf(input);
        }
        JSONObject json;
        try {
            json = JSON.parseObject(text);
        } catch (RuntimeException e) {
            throw new IOException("not GeoJSON: " + e.getMessage(), e);
        }
        List<SimpleFeatureImpl> features = new ArrayList<SimpleFeatureImpl>();
        if (json != null && "Feature".equals(json.getString("type"))) {
            features.add(toFeature(json));
        } else if (json != null && "FeatureCollection".equals(json.getString("type"))) {
            JSONArray array = json.getJSONArray("features");
            for (int i = 0; array != null && i < array.size(); i++) {
                features.add(toFeature(array.getJSONObject(i)));
            }
        } else {
            throw new IOException("not a GeoJSON FeatureCollection");
        }
        return new FeatureCollection(features);
    }

    private static SimpleFeatureImpl toFeature(JSONObject json) {
        JSONObject properties = json.getJSONObject("properties");
        // The geometry stays the parsed GeoJSON object, or null when the feature has none, so
        // getDefaultGeometry gives a map here, unlike GeoTools, whose FeatureJSON turns it into a
        // JTS Geometry.
        return new SimpleFeatureImpl(json.getString("id"),
                properties == null ? new JSONObject() : properties, json.getJSONObject("geometry"));
    }
}
