// Replacement for a GIS toolkit's feature collection: the features read from a GeoJSON document.
package org.geotools.feature;

import org.geotools.feature.simple.SimpleFeatureImpl;

import java.util.List;

public class FeatureCollection {

    private final List<SimpleFeatureImpl> features;

    public FeatureCollection(List<SimpleFeatureImpl> features) {
        this.features = features;
    }

    public int size() {
        return features.size();
    }

    public FeatureIterator features() {
        return new FeatureIterator(features.iterator());
    }
}
