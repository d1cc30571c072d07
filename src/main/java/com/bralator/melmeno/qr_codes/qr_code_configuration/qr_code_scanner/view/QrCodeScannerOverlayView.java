/*
 * Dims the whole view with a translucent background and punches a transparent rounded square
 * through it in onDraw. The paint and corner radius come from two Lazy fields, built on the first
 * draw and reused after. The cutout's position is recomputed from the current width and height on
 * every draw, so it stays centered after resizing.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import app.location2.DimensionUtils;

public final class QrCodeScannerOverlayView extends View {
    private final Lazy transparentPaint;
    private final Lazy roundedCornerValue;

    public QrCodeScannerOverlayView(Context context, AttributeSet attr) {
        super(context, attr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attr, "attr");
        this.transparentPaint = LazyKt.lazy(new TransparentPaintInitializer(context));
        this.roundedCornerValue = LazyKt.lazy(new CornerRadiusInitializer(context));
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_60_alpha));
        // A software layer gives the view its own bitmap, so SRC_OUT clears the background drawn
        // into it rather than whatever lies beneath the view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // Cuts a transparent rounded 260dp square out of the dimmed background, centered in the view
            canvas.drawRoundRect(
                    leftEdgeOf(centerOf(getWidth(), getHeight())),
                    topEdgeOf(centerOf(getWidth(), getHeight())),
                    leftEdgeOf(centerOf(getWidth(), getHeight())) + DimensionUtils.dp(260.0F),
                    topEdgeOf(centerOf(getWidth(), getHeight())) + DimensionUtils.dp(260.0F),
                    getRoundedCornerValue(),
                    getRoundedCornerValue(),
                    getTransparentPaint());
        }
    }

    private final PointF centerOf(int width, int height) {
        return new PointF((float)width / 2.0F, (float)height / 2.0F);
    }

    /**
     * 130dp is half of 260dp, so the square is centered; if dp(130) is 390px and the width is
     * 1080, left is 540 − 390 = 150 and right is 930.
     */
    private final float leftEdgeOf(PointF center) {
        return center.x - DimensionUtils.dp(130.0F);
    }

    private final float topEdgeOf(PointF center) {
        return center.y - DimensionUtils.dp(130.0F);
    }

    private final float getRoundedCornerValue() {
        return ((Number)this.roundedCornerValue.getValue()).floatValue();
    }

    private final Paint getTransparentPaint() {
        return (Paint)this.transparentPaint.getValue();
    }
}
