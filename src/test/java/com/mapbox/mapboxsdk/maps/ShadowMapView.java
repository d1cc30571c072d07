package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for Mapbox's native map renderer, which can't run on Robolectric's host: the MapView's lifecycle calls do
 * nothing and it draws no map. Once created, it builds its MapboxMap on the next frame as the library does
 * (MapView.initialiseMap) around the renderer stand-in below, and getMapAsync hands that map out; touches reach the
 * map's own gesture detector, so a tap on a marker goes through the library's hit test to the map's listeners.
 * Registered in robolectric.properties.
 */
@Implements(MapView.class)
public class ShadowMapView extends ShadowViewGroup {
    @RealObject private MapView mapView;
    private boolean destroyed;

    @Implementation
    protected void initialize(Context context, MapboxMapOptions options) {
        mapView.mapboxMapOptions = options;
    }

    @Implementation
    protected void onCreate(Bundle savedInstanceState) {
        mapView.post(() -> {
            if (destroyed || mapView.getMapboxMap() != null) return;
            ReflectionHelpers.setField(mapView, "nativeMapView",
                Proxy.newProxyInstance(NativeMap.class.getClassLoader(), new Class<?>[] {NativeMap.class}, new Renderer(mapView)));
            ReflectionHelpers.callInstanceMethod(mapView, "initialiseMap");
        });
    }

    @Implementation
    protected void onSaveInstanceState(Bundle outState) {}

    @Implementation
    protected void onStart() {}

    @Implementation
    protected void onResume() {}

    @Implementation
    protected void onPause() {}

    @Implementation
    protected void onStop() {}

    @Implementation
    protected void onDestroy() {
        destroyed = true;
    }

    @Implementation
    protected void onLowMemory() {}

    /**
     * The renderer: it keeps the camera it is moved to (north up, no tilt) and reports an animated move as done, projects
     * with Web Mercator around that camera over the MapView's size (in pixels throughout), hands out annotation ids and
     * finds the markers in a rectangle. Every other call returns a plain default: no style ever finishes loading.
     */
    private static final class Renderer implements InvocationHandler {
        private final MapView view;
        private final Map<Long, Marker> markers = new LinkedHashMap<>();
        private long lastId;
        private CameraPosition camera = camera(new LatLng(0, 0), 0, new double[4]);

        Renderer(MapView view) {
            this.view = view;
        }

        private static CameraPosition camera(LatLng target, double zoom, double[] padding) {
            return new CameraPosition.Builder().target(target).zoom(zoom).tilt(0).bearing(0).padding(padding).build();
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "jumpTo": case "easeTo": case "flyTo":
                    // What a move leaves out (no target, a negative zoom, no padding) stays as it was
                    camera = camera(args[0] != null ? (LatLng) args[0] : camera.target, (double) args[1] >= 0 ? (double) args[1] : camera.zoom,
                        args[4] != null ? (double[]) args[4] : camera.padding);
                    if (!method.getName().equals("jumpTo"))
                        view.post(() -> ((MapChangeReceiver) ReflectionHelpers.getField(view, "mapChangeReceiver")).onCameraDidChange(true));
                    return null;
                case "setZoom": // about a focal point, which keeps its place on the view
                    PointF focal = args[1] != null ? (PointF) args[1] : new PointF(view.getWidth() / 2f, view.getHeight() / 2f);
                    LatLng fixed = latLng(focal);
                    camera = camera(camera.target, (double) args[0], camera.padding);
                    PointF moved = pixel(fixed);
                    camera = camera(latLng(new PointF(view.getWidth() / 2f + moved.x - focal.x, view.getHeight() / 2f + moved.y - focal.y)), camera.zoom, camera.padding);
                    return null;
                case "getCameraPosition": return camera;
                case "getLatLng": return camera.target;
                case "getZoom": return camera.zoom;
                case "getPixelRatio": return view.getResources().getDisplayMetrics().density;
                case "addMarker": markers.put(++lastId, (Marker) args[0]); return lastId;
                case "addPolyline": case "addPolygon": return ++lastId;
                case "addMarkers": case "addPolylines": case "addPolygons":
                    List<?> added = (List<?>) args[0];
                    long[] ids = new long[added.size()];
                    for (int i = 0; i < ids.length; i++) {
                        ids[i] = ++lastId;
                        if (added.get(i) instanceof Marker) markers.put(lastId, (Marker) added.get(i));
                    }
                    return ids;
                case "removeAnnotation": markers.remove((long) args[0]); return null;
                case "removeAnnotations": for (long id : (long[]) args[0]) markers.remove(id); return null;
                case "pixelForLatLng": return pixel((LatLng) args[0]);
                case "latLngForPixel": return latLng((PointF) args[0]);
                case "getDensityDependantRectangle": return args[0];
                case "queryPointAnnotations":
                    return markers.entrySet().stream().filter(it -> { PointF p = pixel(it.getValue().getPosition()); return ((RectF) args[0]).contains(p.x, p.y); })
                        .mapToLong(Map.Entry::getKey).toArray();
                case "queryShapeAnnotations": return new long[0];
                default:
                    Class<?> type = method.getReturnType();
                    return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
            }
        }

        /** The size of the world at the camera's zoom, in pixels (512 dp tiles). */
        private double world() {
            return 512 * Math.pow(2, camera.zoom) * view.getResources().getDisplayMetrics().density;
        }

        private static double x(double longitude) {
            return (longitude + 180) / 360;
        }

        private static double y(double latitude) {
            double sin = Math.sin(Math.toRadians(latitude));
            return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        }

        private PointF pixel(LatLng at) {
            return new PointF((float) (view.getWidth() / 2.0 + (x(at.getLongitude()) - x(camera.target.getLongitude())) * world()),
                (float) (view.getHeight() / 2.0 + (y(at.getLatitude()) - y(camera.target.getLatitude())) * world()));
        }

        private LatLng latLng(PointF at) {
            double x = x(camera.target.getLongitude()) + (at.x - view.getWidth() / 2.0) / world();
            double y = y(camera.target.getLatitude()) + (at.y - view.getHeight() / 2.0) / world();
            return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
        }
    }
}
