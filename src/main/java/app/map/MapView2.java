/*
 * Plain holder, not an Android View, that hands a map indicator's work to three helpers: drawing,
 * touches, the click listener and the animator go to an IndicatorRenderer. Attribute loading goes
 * to an AttributeLoader, and coordinate projection to a MapProjector. The renderer and loader are
 * built with the LayoutSettings instance that project later passes to the projector on each call.
 */
package app.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import animation.IndicatorAnimator;

import indicator.AttributeLoader;
import indicator.IndicatorRenderer;
import indicator.MapProjector;

import ui.layout.state.LayoutSettings;

public class MapView2 {
    private final IndicatorRenderer drawer;
    private final MapProjector projector;
    private final AttributeLoader initializer;

    private LayoutSettings model = new LayoutSettings();

    public MapView2() {
        drawer = new IndicatorRenderer(model);
        projector = new MapProjector();
        initializer = new AttributeLoader(model);
    }

    public LayoutSettings getModel() {
        if (model == null) {
            model = new LayoutSettings();
        }
        return model;
    }

    public void draw(Canvas canvas) {
        drawer.draw(canvas);
    }

    public void initialize(Context context, AttributeSet attrs) {
        initializer.load(context, attrs);
    }

    /**
     * Projection always takes the current model field, passed in on every call.
     */
    public Pair<Integer, Integer> project(int x, int y) {
        return projector.project(model, x, y);
    }

    public void setLocationListener(IndicatorRenderer.ClickListener listener) {
        drawer.setClickListener(listener);
    }

    public void onTouchEvent(MotionEvent event) {
        drawer.onTouchEvent(event);
    }

    public void setLayer(IndicatorAnimator animator) {
        drawer.setAnimator(animator);
    }
}
