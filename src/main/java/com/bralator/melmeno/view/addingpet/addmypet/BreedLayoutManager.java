/*
 * A LinearLayoutManager whose programmatic smooth scrolls move at a fixed, slower pace per pixel
 * while still aiming at the requested adapter position.
 */
package com.bralator.melmeno.view.addingpet.addmypet;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class BreedLayoutManager extends LinearLayoutManager {
    private Context context;
    
    protected BreedLayoutManager() {
        super(null);
    }
    
    @java.lang.Override()
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Taken from the RecyclerView on each call; this local hides the field of the same name.
        Context context = recyclerView.getContext();
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            // Scrolls slower than the default smooth scroller.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel. At 420 dpi this is 150 / 420 ≈ 0.36 ms, so a 1000-pixel
                // scroll takes about 357 ms.
                return 150.0F / displayMetrics.densityDpi;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Lets the scroller ask this layout manager which direction the target position
                // lies in.
                return BreedLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
