/*
 * Shows the home screen's scan-state banner. setup(state) picks the background shape, text colour,
 * text, icon and icon visibility for each ScanState. For SEARCHING it also animates trailing dots
 * by swapping four strings every 300 ms on a main-thread Handler. currentState is shared by setup,
 * the click handler, the dot runnable and onAttachedToWindow. Until setup has been called at least
 * once, clicks do nothing and no animation runs.
 */
package com.bralator.melmeno.ui.home;

import app.binding.HomeStateLabelBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import java.util.Objects;

import home2.ScanState;
import home2.ScanStateListener;

public final class HomeStateLabelView extends ConstraintLayout {
    /**
     * Optional; while null, taps on the label are ignored.
     */
    private ScanStateListener listener;
    /**
     * Null until the first setup call; setup updates it only after comparing it with the new
     * state.
     */
    private ScanState currentState;
    private final HomeStateLabelBinding binding;
    /**
     * Bound to the main looper so the dot runnable always runs on the UI thread, where the
     * TextView may be changed.
     */
    private final Handler dotHandler = new Handler(Looper.getMainLooper());
    // Advances the "searching" dots every 300 ms for as long as the state stays SEARCHING.
    private final Runnable dotsRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable re-posts itself only while the state is SEARCHING, so any other state
            // ends the loop at the next tick even if it is not removed.
            if (currentState == ScanState.SEARCHING) {
                cycleDotText();
                dotHandler.postDelayed(this, 300);
            }
        }
    };

    public HomeStateLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToParent is true, so the inflated layout becomes a child of this ConstraintLayout.
        HomeStateLabelBinding inflated = HomeStateLabelBinding.inflate(LayoutInflater.from(context), this, true);
        binding = inflated;

        // A tap re-reports the state last passed to setup; it never changes that state.
        binding.containerView.setOnClickListener(v -> {
            if (currentState != null && listener != null) {
                listener.onStateChanged(currentState);
            }
        });
    }

    public final void setListener(ScanStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the pending tick, so a view that comes back while still SEARCHING must
        // restart the loop.
        if (currentState == ScanState.SEARCHING) {
            startDotAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before super ensures no queued tick touches the view after it leaves the
        // window.
        stopDotAnimation();
        super.onDetachedFromWindow();
    }

    public final void setup(ScanState state) {
        HomeStateLabelBinding inflated = binding;
        // These switch expressions cover every ScanState with no default, so adding a constant
        // fails compilation until each switch handles it.
        inflated.containerView.setBackground(switch (state) {
            case ENABLE_BT, 
                    MISSING_SCANNING_PERMISSIONS,
                    MISSING_LOCATION_PERMISSIONS,
                    ENABLE_LOCATION,
                    PET_AT_RISK -> getMissingThingsShape();
            case SEARCHING -> getSearchingForTagsShape();
        });

        inflated.stateView.setTextColor(switch (state) {
            case ENABLE_BT,
                    MISSING_SCANNING_PERMISSIONS,
                    MISSING_LOCATION_PERMISSIONS,
                    ENABLE_LOCATION,
                    PET_AT_RISK -> getWhiteColor();
            case SEARCHING -> getGreyCool();
        });

        inflated.stateView.setText(switch (state) {
            case ENABLE_BT -> getEnableBluetoothText();
            case MISSING_SCANNING_PERMISSIONS -> getMissingScanningPermissionsText();
            case MISSING_LOCATION_PERMISSIONS -> getMissingLocationPermissionsText();
            case ENABLE_LOCATION -> getEnableLocationServicesText();
            case SEARCHING -> getSearchingWithThreeDot();
            case PET_AT_RISK -> getPetAtRiskText();
        });

        inflated.iconView.setBackground(switch (state) {
            case ENABLE_BT, MISSING_SCANNING_PERMISSIONS -> getBluetoothIcon();
            case ENABLE_LOCATION, MISSING_LOCATION_PERMISSIONS -> getLocationIcon();
            case SEARCHING -> getInfoIcon();
            // PET_AT_RISK has no icon; the background is cleared here and the view is hidden just
            // below.
            case PET_AT_RISK -> null;
        });

        binding.iconView.setVisibility(state == ScanState.PET_AT_RISK ? View.GONE : View.VISIBLE);

        switch (state) {
            case SEARCHING -> {
                // The loop starts only on entry into SEARCHING. A repeated setup(SEARCHING) keeps
                // the running loop, which then continues from the three-dot text set above.
                if (currentState != ScanState.SEARCHING) {
                    startDotAnimation();
                }
            }
            case ENABLE_BT, MISSING_SCANNING_PERMISSIONS,
                 ENABLE_LOCATION, MISSING_LOCATION_PERMISSIONS, PET_AT_RISK -> {
                stopDotAnimation();
            }
        }

        // Must stay last, because the check above compares against the previous state.
        currentState = state;
    }

    private void startDotAnimation() {
        // Resets to the no-dot text, so the first tick 300 ms later shows one dot.
        binding.stateView.setText(getSearchingNoDot());
        // Clearing any queued tick first keeps only one loop alive, so the dots never advance
        // twice per period.
        dotHandler.removeCallbacks(dotsRunnable);
        dotHandler.postDelayed(dotsRunnable, 300);
    }

    private void stopDotAnimation() {
        dotHandler.removeCallbacksAndMessages(dotsRunnable);
        // After this, no dotsRunnable is pending, so the loop stops regardless of currentState.
        dotHandler.removeCallbacks(dotsRunnable);
    }
    
    /**
     * Steps through the cycle zero → one → two → three → zero dots. Any other text, such as a
     * string from a non-searching state, jumps straight to three dots, so the next tick returns to
     * zero.
     */
    private void cycleDotText() {
        TextView stateView = binding.stateView;
        CharSequence text = stateView.getText();
        
        if (Objects.equals(text, getSearchingNoDot())) {
            stateView.setText(getSearchingWithOneDot());
        } else if (Objects.equals(text, getSearchingWithOneDot())) {
            stateView.setText(getSearchingWithTwoDot());
        } else if (Objects.equals(text, getSearchingWithTwoDot())) {
            stateView.setText(getSearchingWithThreeDot());
        } else if (Objects.equals(text, getSearchingWithThreeDot())) {
            stateView.setText(getSearchingNoDot());
        } else {
            stateView.setText(getSearchingWithThreeDot());
        }
    }

    private Drawable getInfoIcon() {
        return ContextCompat.getDrawable(this.getContext(), R.drawable.ic_info);
    }

    private Drawable getLocationIcon() {
        return ContextCompat.getDrawable(this.getContext(), R.drawable.ic_location_white);
    }

    private Drawable getBluetoothIcon() {
        return ContextCompat.getDrawable(this.getContext(), R.drawable.ic_bt_white);
    }

    /**
     * This one shape is used for every non-searching state.
     */
    private Drawable getMissingThingsShape() {
        return ContextCompat.getDrawable(this.getContext(), R.drawable.bluetooth_disabled_home_state_label_shape);
    }

    private Drawable getSearchingForTagsShape() {
        return ContextCompat.getDrawable(this.getContext(), R.drawable.searching_tags_home_state_label_shape);
    }

    private String getEnableBluetoothText() {
        return this.getContext().getString(R.string.MY_PETS_NO_BLUETOOTH_LABEL);
    }

    private String getMissingScanningPermissionsText() {
        return this.getContext().getString(R.string.MY_PETS_NO_BLUETOOTH_CONNECT_LABEL);
    }

    private String getMissingLocationPermissionsText() {
        return this.getContext().getString(R.string.MY_PETS_NO_LOCATION_PERMISSION_LABEL);
    }

    private String getEnableLocationServicesText() {
        return this.getContext().getString(R.string.MY_PETS_NO_LOCATION_LABEL);
    }

    private String getSearchingWithThreeDot() {
        return this.getContext().getString(R.string.HOME_STATE_SEARCHING_BODY_THREE);
    }

    private String getSearchingNoDot() {
        return this.getContext().getString(R.string.HOME_STATE_SEARCHING_BODY_ZERO);
    }

    private String getSearchingWithOneDot() {
        return this.getContext().getString(R.string.HOME_STATE_SEARCHING_BODY_ONE);
    }

    private String getSearchingWithTwoDot() {
        return this.getContext().getString(R.string.HOME_STATE_SEARCHING_BODY_TWO);
    }

    private String getPetAtRiskText() {
        return this.getContext().getString(R.string.PET_AT_RISK_TEXT);
    }

    /**
     * Context.getColor(int) requires API level 23 or later.
     */
    private int getWhiteColor() {
        return this.getContext().getColor(R.color.white);
    }

    private int getGreyCool() {
        return this.getContext().getColor(R.color.grey_cool_600);
    }
}
