/*
 * Info window shown for a map marker. It inflates its layout, fills the description from the
 * marker snippet as HTML, and wires three buttons to the MarkerActionListener. The constructor
 * flags decide which buttons are visible.
 */
package app.marker;

import app.binding.InfoWindowBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mapbox.mapboxsdk.annotations.Marker;

/**
 * Custom view for displaying marker information.
 *
 * Shows the marker's text and, depending on the flags, the buttons
 * that are forwarded to the {@link MarkerActionListener}.
 */
@SuppressLint("ViewConstructor")
public final class MarkerInfoView extends ConstraintLayout {
    private final Marker marker;
    private final MarkerActionListener callback;
    private final boolean showDirections;
    private final boolean compact;
    private InfoWindowBinding binding;

    public MarkerInfoView(
        Context context,
        Marker marker,
        MarkerActionListener callback,
        boolean showDirections,
        boolean compact
    ) {
        super(context);
        this.marker = marker;
        this.callback = callback;
        this.showDirections = showDirections;
        this.compact = compact;
        // Passing true attaches the inflated layout as a child of this ConstraintLayout, so no
        // separate addView call is needed.
        this.binding = InfoWindowBinding.inflate(LayoutInflater.from(context), this, true);

        // This runs after marker, callback and the flags are assigned, because bindViews and its
        // click lambdas read all of them.
        bindViews();
    }

    private void bindViews() {
        binding.infoWindowDescription.setText(Html.fromHtml(marker.getSnippet()));
        binding.infoWindowNavigateButton.setOnClickListener(v -> callback.onMarkerInfoClick(marker));
        // The button is visible only when showDirections is true and compact is false; for example
        // showDirections=true with compact=true hides it.
        binding.seeTheReportButton.setVisibility(showDirections && !compact ? VISIBLE : GONE);
        // A click on this button is reported as onMarkerRemoveClick.
        binding.seeTheReportButton.setOnClickListener(v -> callback.onMarkerRemoveClick(marker));
        // This button's visibility depends only on compact, whatever showDirections is.
        binding.backToReportButton.setVisibility(compact ? VISIBLE : GONE);
        binding.backToReportButton.setOnClickListener(v -> callback.onMarkerDismiss());
    }
}
