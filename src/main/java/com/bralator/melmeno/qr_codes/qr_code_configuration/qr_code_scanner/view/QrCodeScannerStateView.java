/*
 * Shows one of three scan states, IDLE, SCANNED or ERROR, by swapping the label background, label
 * text, check-icon visibility and scanner-frame drawable of an inflated layout. setState stores
 * the new state and calls updateState, which applies all four properties for that state. Each text
 * and drawable sits in its own Lazy, so a resource is loaded the first time its state is shown and
 * reused afterwards. In IDLE the frame runs an endless scale animation; the other states stop it.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.view;

import app.binding.QrScannerStateBinding;

import app.scan.ScanState;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class QrCodeScannerStateView extends ConstraintLayout {
    private final QrScannerStateBinding binding;
    private final Lazy idleStateText;
    private final Lazy scannedStateText;
    private final Lazy errorStateText;
    private final Lazy idleStateBackground;
    private final Lazy scannedStateBackground;
    private final Lazy errorStateBackground;
    private final Lazy idleFrameBackground;
    private final Lazy scannedFrameBackground;
    private final Lazy errorFrameBackground;
    /**
     * Starts as IDLE; the only other writer is setState, which rejects null before storing.
     */
    private ScanState currentState;

    public QrCodeScannerStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        this.currentState = ScanState.IDLE;
        // attachToParent true adds the inflated views as children of this layout immediately.
        QrScannerStateBinding inflatedBinding = QrScannerStateBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
        this.idleStateText = LazyKt.lazy(new IdleStateTextInitializer(context));
        this.scannedStateText = LazyKt.lazy(new ScannedStateTextInitializer(context));
        this.errorStateText = LazyKt.lazy(new ErrorStateTextInitializer(context));
        this.idleStateBackground = LazyKt.lazy(new IdleStateBackgroundInitializer(context));
        this.scannedStateBackground = LazyKt.lazy(new ScannedStateBackgroundInitializer(context));
        this.errorStateBackground = LazyKt.lazy(new ErrorStateBackgroundInitializer(context));
        this.idleFrameBackground = LazyKt.lazy(new IdleFrameBackgroundInitializer(context));
        this.scannedFrameBackground = LazyKt.lazy(new ScannedFrameBackgroundInitializer(context));
        this.errorFrameBackground = LazyKt.lazy(new ErrorFrameBackgroundInitializer(context));
        // Must run after the binding and every Lazy are assigned, since updateState reads them; it
        // applies IDLE, loading the IDLE text and drawables now.
        this.updateState();
    }

    /**
     * Sets all four properties in every branch, so the result depends only on currentState, not on
     * the previous state.
     */
    private final void updateState() {
        switch (this.currentState) {
            case IDLE:
                this.binding.qrScannerStateLabel.setBackground(this.getIdleStateBackground());
                this.binding.qrScannerStateTextView.setText(this.getIdleStateText());
                // The check icon is shown only in SCANNED.
                this.binding.icCheckImageView.setVisibility(View.GONE);
                this.binding.scannerFrameImageView.setBackground(this.getIdleFrameBackground());
                // A fresh Animation is started each time IDLE is applied, replacing any running
                // one on the frame.
                this.startScaleAnimation();
                break;
            case SCANNED:
                this.binding.qrScannerStateLabel.setBackground(this.getScannedStateBackground());
                this.binding.qrScannerStateTextView.setText(this.getScannedStateText());
                this.binding.icCheckImageView.setVisibility(View.VISIBLE);
                this.binding.scannerFrameImageView.setBackground(this.getScannedFrameBackground());
                // Removes the IDLE scale animation, so the frame is drawn at its untransformed
                // size.
                this.binding.scannerFrameImageView.clearAnimation();
                break;
            case ERROR:
                this.binding.qrScannerStateLabel.setBackground(this.getErrorStateBackground());
                this.binding.qrScannerStateTextView.setText(this.getErrorStateText());
                this.binding.icCheckImageView.setVisibility(View.GONE);
                this.binding.scannerFrameImageView.setBackground(this.getErrorFrameBackground());
                this.binding.scannerFrameImageView.clearAnimation();
        }

    }

    private final void startScaleAnimation() {
        Animation scaleUpAndDown = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_animation);
        scaleUpAndDown.setFillAfter(true);
        // Repeat mode 2 is Animation.REVERSE and count -1 is INFINITE, so the loaded scale runs
        // forward then backward without end, until clearAnimation in SCANNED or ERROR.
        scaleUpAndDown.setRepeatMode(2);
        scaleUpAndDown.setRepeatCount(-1);
        this.binding.scannerFrameImageView.startAnimation(scaleUpAndDown);
    }

    /**
     * No same-state check: repeating IDLE restarts the animation, and repeating any state
     * reapplies the same cached resources.
     */
    public final void setState(ScanState newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        this.currentState = newState;
        this.updateState();
    }

    /**
     * Each getter's first call runs its initializer and loads the resource; later calls return the
     * cached value.
     */
    private final Drawable getErrorFrameBackground() {
        return (Drawable)this.errorFrameBackground.getValue();
    }

    private final Drawable getErrorStateBackground() {
        return (Drawable)this.errorStateBackground.getValue();
    }

    private final String getErrorStateText() {
        return (String)this.errorStateText.getValue();
    }

    private final Drawable getIdleFrameBackground() {
        return (Drawable)this.idleFrameBackground.getValue();
    }

    private final Drawable getIdleStateBackground() {
        return (Drawable)this.idleStateBackground.getValue();
    }

    private final String getIdleStateText() {
        return (String)this.idleStateText.getValue();
    }

    private final Drawable getScannedFrameBackground() {
        return (Drawable)this.scannedFrameBackground.getValue();
    }

    private final Drawable getScannedStateBackground() {
        return (Drawable)this.scannedStateBackground.getValue();
    }

    private final String getScannedStateText() {
        return (String)this.scannedStateText.getValue();
    }
}
