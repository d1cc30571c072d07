/*
 * Wraps an already inflated map screen for placing a point of interest. It keeps typed references
 * to nine children: a confirm button, a pin image, two containers, a map view, a bottom bar, a
 * signal strength view and two nested bindings for included layouts. There is no inflate method,
 * so the caller inflates the layout and passes its root to bind. bind resolves each id in a fixed
 * order and throws at the first one it cannot find, naming it. A binding that is returned
 * therefore has no null field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.bralator.melmeno.R;
import com.bralator.melmeno.pet_map.map.ui.MapPetBottomBar;
import com.bralator.melmeno.walk.GpsSignalStrengthView;

public final class AddPoiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageView pinView;

    @NonNull
    public final FrameLayout backContainer;

    /**
     * This is a binding, not a view. The included location-out-of-bounds layout is wrapped by
     * MapLocationBinding, which checks its own children.
     */
    @NonNull
    public final MapLocationBinding outOfBoundsBinding;

    @NonNull
    public final MapPetBottomBar bottomBar;

    /**
     * Also a nested binding, which SimpleRootBinding.bind builds over the included map pet status
     * view.
     */
    @NonNull
    public final SimpleRootBinding mapPetStatusBinding;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final FrameLayout settingsContainer;

    @NonNull
    public final GpsSignalStrengthView signalStrengthView;

    private AddPoiBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
            @NonNull ImageView pinView, @NonNull FrameLayout backContainer,
            @NonNull MapLocationBinding outOfBoundsBinding, @NonNull MapPetBottomBar bottomBar,
            @NonNull SimpleRootBinding mapPetStatusBinding, @NonNull MapView mapView,
            @NonNull FrameLayout settingsContainer,
            @NonNull GpsSignalStrengthView signalStrengthView) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.pinView = pinView;
        this.backContainer = backContainer;
        this.outOfBoundsBinding = outOfBoundsBinding;
        this.bottomBar = bottomBar;
        this.mapPetStatusBinding = mapPetStatusBinding;
        this.mapView = mapView;
        this.settingsContainer = settingsContainer;
        this.signalStrengthView = signalStrengthView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddPoiBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view.
        int id;
        // The nine lookups run in this order: confirm button, pin, back container, out-of-bounds
        // component, bottom bar, status view, map view, settings container, signal strength view.
        // If both the pin and the map view are absent, the error names addPoiPin, because the pin
        // is checked first.
        missingId: {
            id = R.id.addPoiConfirmLocationButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.addPoiPin;
            ImageView pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = R.id.backIconContainer;
            FrameLayout backContainer = ViewBindings.findChildViewById(rootView, id);
            if (backContainer == null) {
                break missingId;
            }

            id = R.id.locationOutBoundsComponent;
            View locationOutBoundsComponent = ViewBindings.findChildViewById(rootView, id);
            if (locationOutBoundsComponent == null) {
                break missingId;
            }
            // The nested bind runs only after the null check above, so it always gets a non-null
            // view. If it throws for one of its own children, that exception leaves this method
            // before any later id here is looked up.
            MapLocationBinding outOfBoundsBinding = MapLocationBinding.bind(locationOutBoundsComponent);

            id = R.id.mapPetBottomView;
            MapPetBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.mapPetStatus;
            View mapPetStatus = ViewBindings.findChildViewById(rootView, id);
            if (mapPetStatus == null) {
                break missingId;
            }
            // Follows the same pattern as the out-of-bounds component: first confirm the included
            // root exists, then hand the binding of its children to the nested class.
            SimpleRootBinding mapPetStatusBinding = SimpleRootBinding.bind(mapPetStatus);

            id = R.id.petMapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.settingsContainer;
            FrameLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (settingsContainer == null) {
                break missingId;
            }

            id = R.id.signalStrengthView;
            GpsSignalStrengthView signalStrengthView = ViewBindings.findChildViewById(rootView, id);
            if (signalStrengthView == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout. Any other root type throws
            // ClassCastException rather than the missing-view error.
            return new AddPoiBinding((ConstraintLayout) rootView, confirmButton, pinView,
                    backContainer, outOfBoundsBinding, bottomBar, mapPetStatusBinding, mapView,
                    settingsContainer, signalStrengthView);
        }
        // Reached only through a break, so id holds the first lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
