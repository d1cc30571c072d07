// Stand-in of the circular progress bar se.kmdev.circularprogressbar (served by no registry) for the
// firmware screens (app/firmware2) and the bindings that hold it (FirmwareUpdateIntroBinding,
// ErrorViewBinding, ProgressFooterBinding): draws the progress, 0..100, as an arc, animated.
package se.kmdev.circularprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressBar extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float shownProgress;
    private int animationDuration = 100;
    private boolean showProgressText = true;
    private ValueAnimator animator;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(8f * getResources().getDisplayMetrics().density);
        arcPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14f * getResources().getDisplayMetrics().scaledDensity);
    }

    /** At wrap_content a circle of 120 dp (a plain View would take all the room it is offered). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(120 * density), widthMeasureSpec),
                resolveSize(Math.round(120 * density), heightMeasureSpec));
    }

    public void setProgress(int progress) {
        final float target = Math.max(0, Math.min(100, progress));
        if (animator != null) {
            animator.cancel();
        }
        if (animationDuration <= 0) {
            shownProgress = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(shownProgress, target);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(a -> {
            shownProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public int getProgress() {
        return Math.round(shownProgress);
    }

    public void setAnimationDuration(int millis) {
        animationDuration = millis;
    }

    public void setProgressColor(int color) {
        arcPaint.setColor(color);
        textPaint.setColor(color);
        invalidate();
    }

    public void setProgressWidth(int width) {
        arcPaint.setStrokeWidth(width);
        invalidate();
    }

    public void showProgressText(boolean show) {
        showProgressText = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float inset = arcPaint.getStrokeWidth() / 2f;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(bounds, -90f, 360f * shownProgress / 100f, false, arcPaint);
        if (showProgressText) {
            canvas.drawText(Math.round(shownProgress) + "%", bounds.centerX(),
                    bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
    }
}
