package com.bralator.melmeno.social.ui.view;

import app.binding.HomeLocationViewBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * A custom view component for displaying and interacting with location information in the home screen.
 * 
 * This view provides a clickable location display element that shows the current location
 * and triggers callbacks when tapped.
 */
public final class HomeLocationView extends ConstraintLayout {

    private final HomeLocationViewBinding binding;
    /**
     * Null until setCallback is called; taps before then are ignored.
     */
    private LocationClickListener callback;

    /**
     * Interface for handling location click events.
     */
    public interface LocationClickListener {
        /**
         * Called when the location view is clicked.
         */
        void onClick();
    }

    public HomeLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Attached to this view on inflation; the binding is the only reference kept to the child
        // views.
        HomeLocationViewBinding inflate = HomeLocationViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setupClickListener();
    }

    private static final void onLocationClick(HomeLocationView homeLocationView, View view) {
        Intrinsics.checkNotNullParameter(homeLocationView, "this$0");
        LocationClickListener locationClickListener = homeLocationView.callback;
        if (locationClickListener != null) {
            locationClickListener.onClick();
        }
    }

    /**
     * Sets the callback for location click events.
     * @param callback The callback to be notified of click events
     */
    public final void setCallback(LocationClickListener callback) {
        // Only one callback is held; a later call replaces the earlier one.
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    /**
     * Updates the displayed location address.
     * @param address The address string to display
     */
    public final void setLocationAddress(String address) {
        Intrinsics.checkNotNullParameter(address, "address");
        // Shown as given, with no formatting or truncation done here.
        binding.locationText.setText(address);
    }

    /**
     * Sets up the click listener for the location view.
     * The click area is defined by the container view.
     */
    private final void setupClickListener() {
        // Only the container takes clicks, so the tappable area is the container's bounds rather
        // than the whole view.
        binding.container.setOnClickListener(v -> onLocationClick(HomeLocationView.this, v));
    }
}
