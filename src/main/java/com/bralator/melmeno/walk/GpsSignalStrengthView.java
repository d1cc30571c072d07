/*
 * Displays the GPS signal state as a colored bar with a title, plus a description shown only for a
 * weak signal. Colors and titles are resolved once in the constructor. setupView then picks the
 * background, title and description visibility for the given SignalStrength.
 */
package com.bralator.melmeno.walk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.binding.GpsSignalStrengthBinding;

import com.bralator.melmeno.R;

import app.core.SignalStrength;

public final class GpsSignalStrengthView extends ConstraintLayout {
    private final GpsSignalStrengthBinding binding;
    /**
     * Resolved once here, so each setupView call only assigns ready values.
     */
    private final int weakSignalColor;
    private final int noSignalColor;
    private final int goodSignalColor;
    private final String goodSignalTitle;
    private final String weakSignalTitle;
    private final String noSignalTitle;
    
    public GpsSignalStrengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = GpsSignalStrengthBinding.inflate(LayoutInflater.from(context), this, true);
        weakSignalColor = ContextCompat.getColor(context, R.color.orange);
        noSignalColor = ContextCompat.getColor(context, R.color.error);
        goodSignalColor = ContextCompat.getColor(context, R.color.primary_400);
        goodSignalTitle = context.getString(R.string.WALK_LABEL_GOOD_GPS_TITLE);
        weakSignalTitle = context.getString(R.string.WALK_LABEL_WEAK_GPS_TITLE);
        noSignalTitle = context.getString(R.string.WALK_LABEL_NO_GPS_TITLE);
    }
    
    public final void setupView(SignalStrength gpsSignalStrength) {
        // A null argument throws NullPointerException, since a Java switch on an enum reads its
        // ordinal.
        switch (gpsSignalStrength) {
            case GOOD_SIGNAL:
                binding.rootLayout.setBackgroundColor(goodSignalColor);
                binding.signalStrengthTitle.setText(goodSignalTitle);
                // Hidden in both the good and no-signal cases, so the description is visible only
                // after a weak-signal update.
                binding.signalDesc.setVisibility(View.GONE);
                break;
            case NO_SIGNAL:
                binding.rootLayout.setBackgroundColor(noSignalColor);
                binding.signalStrengthTitle.setText(noSignalTitle);
                binding.signalDesc.setVisibility(View.GONE);
                break;
            case WEAK_SIGNAL:
                binding.rootLayout.setBackgroundColor(weakSignalColor);
                binding.signalStrengthTitle.setText(weakSignalTitle);
                binding.signalDesc.setVisibility(View.VISIBLE);
                break;
            // Any other SignalStrength constant leaves the view as the previous call set it.
            default:
                break;
        }
    }
}
