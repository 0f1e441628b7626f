// Replacement for a GIS toolkit's feature iterator: walks the features of a FeatureCollection.
package org.geotools.feature;

import org.geotools.feature.simple.SimpleFeatureImpl;

import java.util.Iterator;

public class FeatureIterator {

    private final Iterator<SimpleFeatureImpl> iterator;

    FeatureIterator(Iterator<SimpleFeatureImpl> iterator) {
        this.iterator = iterator;
    }

    public boolean hasNext() {
        return iterator.hasNext();
    }

    public SimpleFeatureImpl next() {
        return iterator.next();
    }

    /**
     * Does nothing here, as there is nothing to release; in GeoTools, close() frees the resources
     * the iterator holds.
     */
    public void close() {
    }
}
