/*
 * Compound layout that inflates its binding and draws two curved waves beside a helper circle. The
 * constructor registers a MeasureListener on that circle; once the circle has a size, the listener
 * calls refreshLeftWave and refreshRightWave. These build cubic curves from the circle's position
 * and size and pass them to the leftWave and rightWave views through setPath.
 */
package com.bralator.melmeno.pairing.tag_pairing.view;

import app.binding.TagViewBinding;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.location2.DimensionUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class TagView extends ConstraintLayout {
    private TagViewBinding binding;
    private final Lazy<Path> leftPath;
    private final Lazy<Path> rightPath;

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        TagViewBinding tagViewBindingInflate = TagViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(tagViewBindingInflate, "inflate(...)");
        this.binding = tagViewBindingInflate;
        this.leftPath = LazyKt.lazy(LeftPathFactory.INSTANCE);
        this.rightPath = LazyKt.lazy(RightPathFactory.INSTANCE);
        View helperCircle = this.binding.helperCircle;
        Intrinsics.checkNotNullExpressionValue(helperCircle, "helperCircle");
        // Child positions are valid only after layout, so drawing is deferred until the pre-draw
        // pass reports a measured helper circle.
        helperCircle.getViewTreeObserver().addOnPreDrawListener(new MeasureListener(helperCircle, this));
    }

    private final void drawLeftWave() {
        // dp holds 79 dp in pixels. Example with the circle at x 100 and height 200, the tag image
        // at y 50 and dp 158: the curve starts at (108, 58), bends toward control point (-50, 216)
        // and ends at (108, 258), bulging to the left.
        int dp = DimensionUtils.dpToPx(79.0f);
        float circleX = this.binding.helperCircle.getX();
        float padding = 8;
        float startX = circleX + padding;
        float startY = this.binding.tagImage.getY() + padding;
        float height = startY + this.binding.helperCircle.getHeight();
        // The path is never reset, so each call appends another curve to the same Path.
        getLeftPath().moveTo(startX, startY);
        getLeftPath().cubicTo(startX, startY, startX - dp, startY + dp, startX, height);
        this.binding.leftWave.setPath(getLeftPath());
    }

    private final void drawRightWave() {
        int dp = DimensionUtils.dpToPx(79.0f);
        // Starts at the circle's right edge with no horizontal padding; with x 100, width 80 and
        // the numbers above, the curve runs from (180, 58) toward control (338, 216), bulging to
        // the right.
        float startX = this.binding.helperCircle.getX() + this.binding.helperCircle.getWidth();
        float startY = this.binding.tagImage.getY() + 8;
        float height = startY + this.binding.helperCircle.getHeight();
        getRightPath().moveTo(startX, startY);
        getRightPath().cubicTo(startX, startY, startX + dp, startY + dp, startX, height);
        this.binding.rightWave.setPath(getRightPath());
    }

    /**
     * Static bridge that lets MeasureListener, a separate class, trigger the private drawing
     * methods.
     */
    public static final void refreshLeftWave(TagView view) {
        view.drawLeftWave();
    }

    public static final void refreshRightWave(TagView view) {
        view.drawRightWave();
    }

    private final Path getLeftPath() {
        return this.leftPath.getValue();
    }

    private final Path getRightPath() {
        return this.rightPath.getValue();
    }
}
