/*
 * Pre-draw hook that waits until the helper circle has been measured, then unregisters itself and
 * has the TagView draw both waves once.
 */
package com.bralator.melmeno.pairing.tag_pairing.view;

import android.view.View;
import android.view.ViewTreeObserver;

public final class MeasureListener implements ViewTreeObserver.OnPreDrawListener {
    final View helperCircle;
    final TagView tagView;

    public MeasureListener(View view, TagView tagView) {
        this.helperCircle = view;
        this.tagView = tagView;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        // A positive width or height is enough; removing the listener before drawing keeps the
        // waves from being rebuilt on every frame.
        if (this.helperCircle.getMeasuredWidth() > 0 || this.helperCircle.getMeasuredHeight() > 0) {
            this.helperCircle.getViewTreeObserver().removeOnPreDrawListener(this);
            TagView.refreshLeftWave(this.tagView);
            TagView.refreshRightWave(this.tagView);
        }
        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
