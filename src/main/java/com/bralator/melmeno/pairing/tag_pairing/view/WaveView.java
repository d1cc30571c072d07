/*
 * View that strokes one Path handed in from outside: the constructor sets up a translucent stroke
 * with rounded caps and joins, setPath stores the path and invalidates, and onDraw draws it once a
 * path exists.
 */
package com.bralator.melmeno.pairing.tag_pairing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import app.location2.DimensionUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class WaveView extends View {
    private Path path;
    private final Lazy<Paint> paint = LazyKt.lazy(PaintFactory.INSTANCE);

    public WaveView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        getPaint().setColor(ContextCompat.getColor(context, R.color.grey_cool_300));
        getPaint().setAntiAlias(true);
        getPaint().setStrokeCap(Paint.Cap.ROUND);
        getPaint().setStrokeJoin(Paint.Join.ROUND);
        getPaint().setStyle(Paint.Style.STROKE);
        // Has to follow setColor, which replaces the alpha with the color's own; 60 out of 255
        // leaves the stroke mostly transparent.
        getPaint().setAlpha(60);
        getPaint().setStrokeWidth(DimensionUtils.dpToPx(6.0f));
    }

    public final void setPath(Path pathToDraw) {
        Intrinsics.checkNotNullParameter(pathToDraw, "pathToDraw");
        // The Path is kept by reference, so later changes to it appear on the next redraw.
        this.path = pathToDraw;
        super.invalidate();
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = this.path;
        // Before setPath has been called there is nothing to draw.
        if (path == null || canvas == null) {
            return;
        }
        canvas.drawPath(path, getPaint());
    }

    private final Paint getPaint() {
        return this.paint.getValue();
    }
}
