/*
 * Base for objects placed on a Mapbox map, identified by a numeric annotation id that drives
 * ordering, equality and hashing. Subclasses reach the map and its view through protected fields
 * set from outside by the setters.
 */
package app.map.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

@Deprecated
public abstract class MapAnnotation implements Comparable<MapAnnotation> {
    protected MapboxMap mapboxMap;
    protected MapView mapView;
    /**
     * -1 marks an id not yet assigned; all unassigned annotations compare equal to each other.
     */
    private long annotationId = -1;

    protected MapAnnotation() {
    }

    // Higher ids sort first.
    @Override
    public int compareTo(MapAnnotation other) {
        // Compares with < and > rather than by subtraction, so ids far apart cannot overflow the
        // int result.
        if (annotationId < other.getAnnotationId()) {
            return 1;
        } else if (annotationId > other.getAnnotationId()) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if ((obj == null) || !(obj instanceof MapAnnotation)) return false;
        final MapAnnotation other = (MapAnnotation) obj;
        return annotationId == other.getAnnotationId();
    }

    public long getAnnotationId() {
        return annotationId;
    }

    protected MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves, as Long.hashCode
        // does, so equal ids give equal hashes; for -1 both halves are all ones and the result is
        // 0.
        return (int) (getAnnotationId() ^ (getAnnotationId() >>> 32));
    }

    /**
     * Changing the id changes equals and hashCode, so an annotation kept in a hash-based set or
     * map would no longer be found under its old slot.
     */
    public void setAnnotationId(long id) {
        this.annotationId = id;
    }

    public void setMapView(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapboxMap(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }
}
