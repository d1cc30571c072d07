/*
 * Builds and maintains the Mapbox style objects for a pet map. Static helpers create a tinted fill
 * layer for a location circle, two heatmap layers over one shared source, nine point-of-interest
 * symbol layers with their icons, and a circle polygon. Other helpers push point-of-interest
 * feature collections into GeoJSON sources, or strip the per-category layers and sources out
 * again. The map is reached through a WeakReference, so any method that takes it does nothing once
 * the map has been collected. Symbol layers find their icons and sources only by fixed string ids,
 * so those ids must match the names used when icons and sources are added to the style.
 */
package melmeno.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.HeatmapLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.turf.TurfTransformation;
import com.bralator.melmeno.R;
import kotlin.NoWhenBranchMatchedException;
import app.location2.DimensionUtils;
import map.overlay.NamedIcon;
import map.overlay.PoiSourceSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class MapLayersKt {
    /**
     * Shared two-element array that getCameraOffsets returns as is, not as a copy, so a caller
     * that writes into it changes the values every later caller sees.
     */
    private static final Float[] cameraOffsets = new Float[]{Float.valueOf(0.0f), Float.valueOf(-60.0f)};
    /**
     * Also returned by reference from getBearingBounds, so the same sharing rule applies as for
     * cameraOffsets.
     */
    private static final Float[] bearingBounds = new Float[]{Float.valueOf(0.0f), Float.valueOf(23.0f)};

    /**
     * Removes the eight per-category layer and source pairs. A cleared reference makes this a
     * no-op. The style is read again before every step, and a null style skips only that one
     * removal.
     */
    public static final void removeMapLayers(WeakReference<MapboxMap> mapBoxRef) {
        MapboxMap mapboxMap = mapBoxRef.get();
        if (mapboxMap != null) {
            Style style = mapboxMap.getStyle();
            if (style != null) {
                // Each layer goes before its source because the style will not drop a source that
                // a layer still uses; swapping the pair would leave the source in place.
                style.removeLayer("dog-park-layer");
            }
            style = mapboxMap.getStyle();
            if (style != null) {
                style.removeSource("dog-park-source");
            }
            style = mapboxMap.getStyle();
            if (style != null) {
                style.removeLayer("groomer-layer");
            }
            style = mapboxMap.getStyle();
            if (style != null) {
                style.removeSource("groomer-source");
            }
            style = mapboxMap.getStyle();
            if (style != null) {
                style.removeLayer("pet-hospital-layer");
            }
            style = mapboxMap.getStyle();
            if (style != null) {
                style.removeSource("pet-hospital-source");
            }
            style = mapboxMap.getStyle();
            if (style != null) {
                style.removeLayer("pet-store-layer");
            }
            style = mapboxMap.getStyle();
            if (style != null) {
                style.removeSource("pet-store-source");
            }
            style = mapboxMap.getStyle();
            if (style != null) {
                style.removeLayer("vet-layer");
            }
            style = mapboxMap.getStyle();
            if (style != null) {
                style.removeSource("vet-source");
            }
            style = mapboxMap.getStyle();
            if (style != null) {
                style.removeLayer("shelter-layer");
            }
            style = mapboxMap.getStyle();
            if (style != null) {
                style.removeSource("shelter-source");
            }
            style = mapboxMap.getStyle();
            if (style != null) {
                style.removeLayer("melmeno-retailer-layer");
            }
            style = mapboxMap.getStyle();
            if (style != null) {
                style.removeSource("melmeno-retailer-source");
            }
            style = mapboxMap.getStyle();
            if (style != null) {
                style.removeLayer("pet-hazard-layer");
            }
            style = mapboxMap.getStyle();
            if (style != null) {
                style.removeSource("pet-hazard-source");
            }
        }
    }

    /**
     * Chooses a color resource from layoutState, and from distanceState only when layoutState is
     * IN_RANGE. It resolves that resource to text and parses it into a half-transparent fill
     * color.
     */
    public static final FillLayer createBeaconLayer(ImageModel layoutState, DistanceState distanceState, Context context) {
        int colorRes;
        // Switching on an enum throws NullPointerException when layoutState is null. distanceState
        // is read only in the IN_RANGE branch, so it may be null in every other case.
        switch (layoutState) {
            case MELMENO_QR: {
                colorRes = R.color.melmeno_purple;
                break;
            }
            case OUT_OF_RANGE: {
                colorRes = R.string.beacon_distance_color_out_of_range;
                break;
            }
            case NEAR_ANOTHER_GUARDIAN_OR_PARENT: {
                colorRes = R.string.beacon_distance_color_in_range_of_another_user;
                break;
            }
            case IN_RANGE: {
                switch (distanceState) {
                    case VERY_CLOSE: {
                        colorRes = R.string.beacon_distance_color_very_close;
                        break;
                    }
                    case PRETTY_CLOSE: {
                        colorRes = R.string.beacon_distance_color_pretty_close;
                        break;
                    }
                    case PRETTY_FAR: {
                        colorRes = R.string.beacon_distance_color_pretty_far;
                        break;
                    }
                    // Any distance value other than the three named ones, including values added
                    // to the enum later, falls back to the very-far color.
                    default: {
                        colorRes = R.string.beacon_distance_color_very_far;
                        break;
                    }
                }
                break;
            }
            default: {
                // Any layoutState outside the four handled cases fails loudly here instead of
                // silently drawing a default color.
                throw new NoWhenBranchMatchedException();
            }
        }
        // The layer only names its source; a GeoJSON source with the id pet-location-source must
        // be in the style before anything is drawn.
        FillLayer fillLayer = new FillLayer("pet-location-layer", "pet-location-source");
        // Color.parseColor throws IllegalArgumentException if the resolved text is not a color
        // format it accepts, such as #RRGGBB.
        fillLayer.withProperties(PropertyFactory.fillColor(Color.parseColor(context.getString(colorRes))), PropertyFactory.fillOpacity(0.5f));
        return fillLayer;
    }

    /**
     * Builds the low-zoom heatmap over heatmap-source. It is fully shown up to zoom 3 and fades
     * out by zoom 4.5, the same range in which the near layer fades in, so the two layers hand
     * over smoothly.
     */
    public static final HeatmapLayer createFarHeatmapLayer() {
        HeatmapLayer layer = new HeatmapLayer("heatmap-far", "heatmap-source");
        // Weight rises linearly with the ts property, from 0.001 at 0 to 0.2 at 9, and is clamped
        // outside that range, so ts 4.5 gives about 0.1 and anything above 9 gives 0.2. Opacity at
        // zoom 3.75 is halfway down, 0.45. Intensity doubles from 1 to 2 between zoom 5 and 6.
        // Zero density maps to a fully transparent color, so empty areas show no tint.
        layer.withProperties(new PropertyValue<?>[]{PropertyFactory.heatmapWeight(Expression.interpolate(Expression.linear(), Expression.get("ts"), Expression.stop(0, 0.001), Expression.stop(9, 0.2))), PropertyFactory.heatmapRadius(2.0f), PropertyFactory.heatmapColor(Expression.interpolate(Expression.linear(), Expression.heatmapDensity(), Expression.stop(0.0, Expression.rgba(0.0, 94.0, 161.0, 0.0)), Expression.stop(0.001, Expression.rgba(209.0, 231.0, 255.0, 1.0)), Expression.stop(0.02, Expression.rgba(51.0, 146.0, 255.0, 1.0)), Expression.stop(0.9, Expression.rgba(0.0, 118.0, 255.0, 1.0)))), PropertyFactory.heatmapIntensity(Expression.interpolate(Expression.linear(), Expression.zoom(), Expression.stop(5.0, 1.0), Expression.stop(6.0, 2.0))), PropertyFactory.heatmapOpacity(Expression.interpolate(Expression.linear(), Expression.zoom(), Expression.stop(3.0, 0.9), Expression.stop(4.5, 0.0)))});
        return layer;
    }

    public static final HeatmapLayer createNearHeatmapLayer() {
        // Points older than 14 days get the lowest weight
        long expirationDate = System.currentTimeMillis() - 1209600000L;
        // Both ends of the weight window are fixed when the layer is built, so the window does not
        // slide as time passes; the layer must be rebuilt to bring it up to date.
        long current = System.currentTimeMillis();
        HeatmapLayer layer = new HeatmapLayer("heatmap-near", "heatmap-source");
        // A point stamped 7 days ago falls midway between the two stops and gets weight 0.65,
        // while stamps in the future clamp to 1.0. Radius is 7 px at zoom 4.5, dips to 6 at 5.3,
        // then grows to 100 px at zoom 12 and beyond. Opacity climbs from 0 at zoom 3 to 1 at 4.5,
        // eases to 0.7 at 12 and 0.6 at 14, and reaches 0 at 15, so the heatmap vanishes at street
        // zoom.
        layer.withProperties(new PropertyValue<?>[]{PropertyFactory.heatmapWeight(Expression.interpolate(Expression.linear(), Expression.get("ts"), Expression.stop(expirationDate, 0.3), Expression.stop(current, 1.0))), PropertyFactory.heatmapRadius(Expression.interpolate(Expression.linear(), Expression.zoom(), Expression.stop(4.5, 7.0), Expression.stop(5.3, 6.0), Expression.stop(12.0, 100.0))), PropertyFactory.heatmapColor(Expression.interpolate(Expression.linear(), Expression.heatmapDensity(), Expression.stop(0.0, Expression.rgba(0.0, 0.0, 255.0, 0.0)), Expression.stop(0.25, Expression.rgba(126.0, 165.0, 241.0, 1.0)), Expression.stop(0.5, Expression.rgba(87.0, 161.0, 244.0, 1.0)), Expression.stop(1.0, Expression.rgba(0.0, 98.0, 255.0, 1.0)))), PropertyFactory.heatmapIntensity(Expression.interpolate(Expression.linear(), Expression.zoom(), Expression.stop(4.5, 0.7), Expression.stop(6.0, 0.7), Expression.stop(10.0, 0.8), Expression.stop(13.0, 0.8))), PropertyFactory.heatmapOpacity(Expression.interpolate(Expression.linear(), Expression.zoom(), Expression.stop(3.0, 0.0), Expression.stop(4.5, 1.0), Expression.stop(12.0, 0.7), Expression.stop(14.0, 0.6), Expression.stop(15.0, 0.0)))});
        return layer;
    }

    /**
     * Returns nine symbol layers, with the clustered layer first and then one layer per category.
     * If a caller adds them in list order, each later layer draws above the earlier ones.
     */
    public static final List<SymbolLayer> createPoiSymbolLayers() {
        List<SymbolLayer> poiLayers = new ArrayList<>();
        // The label is the cluster's point_count turned into text. Overlap is allowed for both
        // text and icon, so counts stay visible where clusters collide. loadPoiIcons supplies
        // every icon id used here except clustered-pois-icon-id.
        SymbolLayer clusteredPoiLayer = new SymbolLayer("clustered-pois-layer-id", "clustered-pois-source-id").withProperties(new PropertyValue<?>[]{PropertyFactory.iconImage("clustered-pois-icon-id"), PropertyFactory.textField(Expression.toString(Expression.get("point_count"))), PropertyFactory.textSize(Float.valueOf(11.0f)), PropertyFactory.textColor(Color.GREEN), PropertyFactory.textAllowOverlap(Boolean.TRUE), PropertyFactory.iconAllowOverlap(Boolean.TRUE)});
        // Each category layer draws only its icon, with overlap allowed so nearby places are never
        // hidden by collision checks. The icon id must match a name from loadPoiIcons, or the
        // layer draws nothing.
        SymbolLayer melmenoRetailerLayer = new SymbolLayer("melmeno-retailer-layer", "melmeno-retailer-source").withProperties(new PropertyValue<?>[]{PropertyFactory.iconImage("melmeno-retailer-icon-id"), PropertyFactory.iconAllowOverlap(Boolean.TRUE)});
        SymbolLayer petHazardLayer = new SymbolLayer("pet-hazard-layer", "pet-hazard-source").withProperties(new PropertyValue<?>[]{PropertyFactory.iconImage("pet-hazards-icon-id"), PropertyFactory.iconAllowOverlap(Boolean.TRUE)});
        SymbolLayer dogParkLayer = new SymbolLayer("dog-park-layer", "dog-park-source").withProperties(new PropertyValue<?>[]{PropertyFactory.iconImage("dog-parks-icon-id"), PropertyFactory.iconAllowOverlap(Boolean.TRUE)});
        SymbolLayer petHospitalLayer = new SymbolLayer("pet-hospital-layer", "pet-hospital-source").withProperties(new PropertyValue<?>[]{PropertyFactory.iconImage("pet-hospitals-icon-id"), PropertyFactory.iconAllowOverlap(Boolean.TRUE)});
        SymbolLayer vetLayer = new SymbolLayer("vet-layer", "vet-source").withProperties(new PropertyValue<?>[]{PropertyFactory.iconImage("vet-icon-id"), PropertyFactory.iconAllowOverlap(Boolean.TRUE)});
        SymbolLayer groomerLayer = new SymbolLayer("groomer-layer", "groomer-source").withProperties(new PropertyValue<?>[]{PropertyFactory.iconImage("groomer-icon-id"), PropertyFactory.iconAllowOverlap(Boolean.TRUE)});
        SymbolLayer shelterLayer = new SymbolLayer("shelter-layer", "shelter-source").withProperties(new PropertyValue<?>[]{PropertyFactory.iconImage("shelter-icon-id"), PropertyFactory.iconAllowOverlap(Boolean.TRUE)});
        SymbolLayer petStoreLayer = new SymbolLayer("pet-store-layer", "pet-store-source").withProperties(new PropertyValue<?>[]{PropertyFactory.iconImage("pet-store-icon-id"), PropertyFactory.iconAllowOverlap(Boolean.TRUE)});
        poiLayers.add(clusteredPoiLayer);
        poiLayers.add(melmenoRetailerLayer);
        poiLayers.add(petHazardLayer);
        poiLayers.add(dogParkLayer);
        poiLayers.add(petHospitalLayer);
        poiLayers.add(vetLayer);
        poiLayers.add(groomerLayer);
        poiLayers.add(shelterLayer);
        poiLayers.add(petStoreLayer);
        return poiLayers;
    }

    /**
     * Pairs each category drawable with the icon id its symbol layer expects, in the same order
     * the layers are created.
     */
    public static final List<NamedIcon> loadPoiIcons(Context context) {
        Drawable hazardIcon;
        Drawable dogParkIcon;
        Drawable hospitalIcon;
        Drawable vetIcon;
        ArrayList<NamedIcon> poiIcons = new ArrayList<NamedIcon>();
        Drawable retailer = ContextCompat.getDrawable(context, R.drawable.ic_poi_retailer);
        // A drawable that resolves to null is skipped rather than added, so the list can hold
        // fewer than eight icons, and the matching layer then has no image.
        if (retailer != null) {
            poiIcons.add(new NamedIcon("melmeno-retailer-icon-id", retailer));
        }
        if ((hazardIcon = ContextCompat.getDrawable(context, R.drawable.ic_poi_pet_hazard)) != null) {
            poiIcons.add(new NamedIcon("pet-hazards-icon-id", hazardIcon));
        }
        if ((dogParkIcon = ContextCompat.getDrawable(context, R.drawable.ic_poi_dog_park)) != null) {
            poiIcons.add(new NamedIcon("dog-parks-icon-id", dogParkIcon));
        }
        if ((hospitalIcon = ContextCompat.getDrawable(context, R.drawable.ic_poi_pet_hospital)) != null) {
            poiIcons.add(new NamedIcon("pet-hospitals-icon-id", hospitalIcon));
        }
        if ((vetIcon = ContextCompat.getDrawable(context, R.drawable.ic_poi_vet)) != null) {
            poiIcons.add(new NamedIcon("vet-icon-id", vetIcon));
        }
        Drawable groomerIcon = ContextCompat.getDrawable(context, R.drawable.ic_poi_groomer);
        if (groomerIcon != null) {
            poiIcons.add(new NamedIcon("groomer-icon-id", groomerIcon));
        }
        Drawable shelterIcon = ContextCompat.getDrawable(context, R.drawable.ic_poi_shelter);
        if (shelterIcon != null) {
            poiIcons.add(new NamedIcon("shelter-icon-id", shelterIcon));
        }
        Drawable petStoreIcon = ContextCompat.getDrawable(context, R.drawable.ic_poi_pet_store);
        if (petStoreIcon != null) {
            poiIcons.add(new NamedIcon("pet-store-icon-id", petStoreIcon));
        }
        // The list is mutable and newly made on each call, so callers own it.
        List<NamedIcon> list = poiIcons;
        return list;
    }

    /**
     * Returns a circular polygon around the given position, with its radius passed through
     * clampRadius and taken in meters.
     */
    public static final Polygon createCirclePolygon(double latitude, double longitude, double radius, boolean isKilometers) {
        double externalRadius = MapLayersKt.clampRadius(radius, isKilometers);
        // Point.fromLngLat takes longitude first, hence the swapped order. 360 steps place one
        // vertex per degree of arc.
        Polygon polygon = TurfTransformation.circle(Point.fromLngLat(longitude, latitude), externalRadius, 360, "meters");
        return polygon;
    }

    /**
     * For each of the eight categories, in turn, this replaces the data of an existing source or
     * adds a new source under the id the data carries. The style is looked up again for every
     * category, and a null style skips that category.
     */
    public static final void updateMapSources(WeakReference<MapboxMap> mapBoxRef, PoiSourceSet data) {
        MapboxMap mapboxMap = mapBoxRef.get();
        if (mapboxMap != null) {
            List<Feature> retailerFeatures = data.getRetailers().getFeatureCollection().features();
            // A null or empty collection is skipped, so it leaves any earlier points for that
            // category on the map rather than clearing them.
            if (retailerFeatures != null && !retailerFeatures.isEmpty()) {
                Style style = mapboxMap.getStyle();
                GeoJsonSource source;
                // The cast throws ClassCastException if a source of another kind already uses this
                // id. Reusing the source keeps layers that already reference it attached.
                if (style != null && (source = (GeoJsonSource) style.getSource(data.getRetailers().getSourceId())) != null) {
                    source.setGeoJson(data.getRetailers().getFeatureCollection());
                } else {
                    // Reached both when no source exists yet and when the style was null; in the
                    // second case the style is read again, and nothing is added if it is still
                    // null.
                    Style currentStyle = mapboxMap.getStyle();
                    if (currentStyle != null) {
                        currentStyle.addSource(new GeoJsonSource(data.getRetailers().getSourceId(), data.getRetailers().getFeatureCollection()));
                    }
                }
            }
            List<Feature> hazardFeatures = data.getPetHazards().getFeatureCollection().features();
            if (hazardFeatures != null && !hazardFeatures.isEmpty()) {
                Style style = mapboxMap.getStyle();
                GeoJsonSource source;
                if (style != null && (source = (GeoJsonSource) style.getSource(data.getPetHazards().getSourceId())) != null) {
                    source.setGeoJson(data.getPetHazards().getFeatureCollection());
                } else {
                    Style currentStyle = mapboxMap.getStyle();
                    if (currentStyle != null) {
                        currentStyle.addSource(new GeoJsonSource(data.getPetHazards().getSourceId(), data.getPetHazards().getFeatureCollection()));
                    }
                }
            }
            List<Feature> dogParkFeatures = data.getDogParks().getFeatureCollection().features();
            if (dogParkFeatures != null && !dogParkFeatures.isEmpty()) {
                Style style = mapboxMap.getStyle();
                GeoJsonSource source;
                if (style != null && (source = (GeoJsonSource) style.getSource(data.getDogParks().getSourceId())) != null) {
                    source.setGeoJson(data.getDogParks().getFeatureCollection());
                } else {
                    Style currentStyle = mapboxMap.getStyle();
                    if (currentStyle != null) {
                        currentStyle.addSource(new GeoJsonSource(data.getDogParks().getSourceId(), data.getDogParks().getFeatureCollection()));
                    }
                }
            }
            List<Feature> hospitalFeatures = data.getPetHospitals().getFeatureCollection().features();
            if (hospitalFeatures != null && !hospitalFeatures.isEmpty()) {
                Style style = mapboxMap.getStyle();
                GeoJsonSource source;
                if (style != null && (source = (GeoJsonSource) style.getSource(data.getPetHospitals().getSourceId())) != null) {
                    source.setGeoJson(data.getPetHospitals().getFeatureCollection());
                } else {
                    Style currentStyle = mapboxMap.getStyle();
                    if (currentStyle != null) {
                        currentStyle.addSource(new GeoJsonSource(data.getPetHospitals().getSourceId(), data.getPetHospitals().getFeatureCollection()));
                    }
                }
            }
            List<Feature> petStoreFeatures = data.getPetStores().getFeatureCollection().features();
            if (petStoreFeatures != null && !petStoreFeatures.isEmpty()) {
                Style style = mapboxMap.getStyle();
                GeoJsonSource source;
                if (style != null && (source = (GeoJsonSource) style.getSource(data.getPetStores().getSourceId())) != null) {
                    source.setGeoJson(data.getPetStores().getFeatureCollection());
                } else {
                    Style currentStyle = mapboxMap.getStyle();
                    if (currentStyle != null) {
                        currentStyle.addSource(new GeoJsonSource(data.getPetStores().getSourceId(), data.getPetStores().getFeatureCollection()));
                    }
                }
            }
            List<Feature> vetFeatures = data.getVets().getFeatureCollection().features();
            if (vetFeatures != null && !vetFeatures.isEmpty()) {
                Style style = mapboxMap.getStyle();
                GeoJsonSource source;
                if (style != null && (source = (GeoJsonSource) style.getSource(data.getVets().getSourceId())) != null) {
                    source.setGeoJson(data.getVets().getFeatureCollection());
                } else {
                    Style currentStyle = mapboxMap.getStyle();
                    if (currentStyle != null) {
                        currentStyle.addSource(new GeoJsonSource(data.getVets().getSourceId(), data.getVets().getFeatureCollection()));
                    }
                }
            }
            List<Feature> groomerFeatures = data.getGroomers().getFeatureCollection().features();
            if (groomerFeatures != null && !groomerFeatures.isEmpty()) {
                Style style = mapboxMap.getStyle();
                GeoJsonSource source;
                if (style != null && (source = (GeoJsonSource) style.getSource(data.getGroomers().getSourceId())) != null) {
                    source.setGeoJson(data.getGroomers().getFeatureCollection());
                } else {
                    Style currentStyle = mapboxMap.getStyle();
                    if (currentStyle != null) {
                        currentStyle.addSource(new GeoJsonSource(data.getGroomers().getSourceId(), data.getGroomers().getFeatureCollection()));
                    }
                }
            }
            List<Feature> shelterFeatures = data.getShelters().getFeatureCollection().features();
            if (shelterFeatures != null && !shelterFeatures.isEmpty()) {
                Style style = mapboxMap.getStyle();
                GeoJsonSource source;
                if (style != null && (source = (GeoJsonSource) style.getSource(data.getShelters().getSourceId())) != null) {
                    source.setGeoJson(data.getShelters().getFeatureCollection());
                } else {
                    Style currentStyle = mapboxMap.getStyle();
                    if (currentStyle != null) {
                        currentStyle.addSource(new GeoJsonSource(data.getShelters().getSourceId(), data.getShelters().getFeatureCollection()));
                    }
                }
            }
        }
    }

    /**
     * When isKilometers is false the input is ignored and a fixed 90 is returned. Otherwise an
     * imperial setting scales the radius by 3.2808399, and the result is floored at 10. Worked
     * cases: 2 with imperial becomes about 6.56 and is raised to 10; 5 with imperial becomes about
     * 16.40 and is kept; 5 with metric is raised to 10. A negative input also returns 10, but NaN
     * passes through, since NaN < 10.0 is false.
     */
    private static final double clampRadius(double radius, boolean isKilometers) {
        if (!isKilometers) {
            return 90.0;
        }
        DimensionUtils.DistanceUnit distanceUnit = DimensionUtils.getDistanceUnit();
        if (distanceUnit == DimensionUtils.DistanceUnit.IMPERIAL) {
            radius *= 3.2808399;
        }
        if (radius < 10.0) {
            return 10.0;
        }
        return radius;
    }

    /**
     * Hands out the shared array itself, as noted on the field.
     */
    public static final Float[] getCameraOffsets() {
        return cameraOffsets;
    }

    /**
     * Hands out the shared array itself, so edits by one caller are seen by all.
     */
    public static final Float[] getBearingBounds() {
        return bearingBounds;
    }
}
