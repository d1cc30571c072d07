/*
 * Shows a selected pet in a bottom bar on the map: avatar, name, action buttons, distance
 * indicator, and either a banner or walk data. Callers pass callbacks through setCallbacks, which
 * hands each one to the matching child view, then call bindSetupData with a PetWithFlag.
 * bindSetupData stores the flag in detailsVisible, fills in the avatar and name, and calls setPet,
 * which sets up the action buttons and distance indicator and then setupDetailsContainer. The
 * pet's walk state decides between the walk-data and banner areas, and the flag governs only the
 * banner.
 */
package com.bralator.melmeno.pet_map.map.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.BannerViewCallback;
import callbacks.BottomBarCallback;
import callbacks.PetActionsCallback;
import callbacks.WalkDataCallback;

import com.bralator.melmeno.models.PetInfo;

import app.binding.MapPetBottomBarBinding;

import distance.DistanceIndicatorCallback;

import app.ui.helpers.ViewExtensionsKt;

import com.squareup.picasso.Picasso;

import map.overlay.PetWithFlag;

public final class MapPetBottomBar extends ConstraintLayout {
    private PetInfo pet;
    /**
     * Read by setupDetailsContainer to show or hide the banner for a pet that is not on a walk; it
     * starts true, so a setPet call made before bindSetupData shows the banner.
     */
    private boolean detailsVisible = true;
    private BottomBarCallback callback;
    private MapPetBottomBarBinding viewBinder;

    public MapPetBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The third argument attaches the inflated layout to this view, so every child view in the
        // binding exists before any setter runs.
        MapPetBottomBarBinding inflated = MapPetBottomBarBinding.inflate(LayoutInflater.from(context), this, true);
        viewBinder = inflated;

        // The tap does nothing until setCallbacks supplies a non-null BottomBarCallback.
        viewBinder.addActivityIcon.setOnClickListener(view -> {
            BottomBarCallback bottomBarCallback = callback;
            if (bottomBarCallback != null) {
                bottomBarCallback.onAddActivityClicked();
                return;
            }
        });
    }

    /**
     * At most one of walk data or banner is visible: a pet on a walk shows walk data and the
     * add-activity icon, otherwise the banner is bound to this pet and shown only when
     * detailsVisible is true.
     */
    private final void setupDetailsContainer(PetInfo pet) {
        if (pet.isOnWalk()) {
            viewBinder.addActivityIcon.setVisibility(View.VISIBLE);
            viewBinder.walkDataView.setVisibility(View.VISIBLE);
            viewBinder.bannerView.setVisibility(View.GONE);
        } else {
            viewBinder.addActivityIcon.setVisibility(View.GONE);
            viewBinder.bannerView.setVisibility(detailsVisible ? View.VISIBLE : View.GONE);
            viewBinder.bannerView.setup(pet);
            viewBinder.walkDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads pet and its PetDetailsDto without null checks, so it needs a non-null PetInfo with
     * non-null details.
     */
    public final void setPet(PetInfo pet) {
        viewBinder.actionsButtonsView.setup(pet);

        // The distance indicator only applies to pets with a tag or a QR tag
        if (pet.getPetDetailsDto().getTagInfo() != null || pet.getPetDetailsDto().hasTelvoNia()) {
            viewBinder.distanceIndicator.setVisibility(View.VISIBLE);
            viewBinder.distanceIndicator.setup(pet);
        } else {
            viewBinder.distanceIndicator.setVisibility(View.GONE);
        }

        setupDetailsContainer(pet);
    }

    /**
     * Any argument may be null; each is handed straight to its child view, and only the
     * BottomBarCallback is kept here for the add-activity tap.
     */
    public final void setCallbacks(
            BottomBarCallback callback,
            PetActionsCallback buttonsCallback,
            BannerViewCallback bannerViewCallback,
            DistanceIndicatorCallback distanceIndicatorCallback,
            WalkDataCallback walkDataCallback
    ) {
        this.callback = callback;
        viewBinder.actionsButtonsView.setCallback(buttonsCallback);
        viewBinder.bannerView.setCallback(bannerViewCallback);
        viewBinder.distanceIndicator.setCallback(distanceIndicatorCallback);
        viewBinder.walkDataView.setWalkDataCallback(walkDataCallback);
    }

    public final void bindSetupData(PetWithFlag setupData, Picasso picasso) {
        pet = setupData.getPetInfo();
        // Set before setPet below, because setupDetailsContainer reads detailsVisible; for
        // example, a flag of false for a pet not on a walk leaves the banner hidden.
        detailsVisible = setupData.isFlag();

        if (pet != null) {
            String petImageUrl = pet.getImageUrl();
            // A null or empty URL skips the avatar load, so the ImageView keeps whatever it showed
            // before.
            if (petImageUrl != null && !petImageUrl.isEmpty()) {
                ImageView imageView = viewBinder.petAvatar;
                ViewExtensionsKt.loadAvatar(imageView, petImageUrl, 40f, picasso);
            }
        }

        // Clears the name when the pet is null.
        viewBinder.petName.setText(pet != null ? pet.getName() : null);
        setPet(setupData.getPetInfo());
        // Walk data gets the same pet so that its content matches the walk-state choice made in
        // setupDetailsContainer.
        viewBinder.walkDataView.setPet(setupData.getPetInfo());
        // The flag sets the final banner visibility after setPet, unless the pet is on a walk.
        viewBinder.bannerView.setVisibility(setupData.isFlag() && !setupData.getPetInfo().isOnWalk() ? View.VISIBLE : View.GONE);
    }

    /**
     * Replacing the binding does not move the click listener set in the constructor, which reads
     * the callback field and not the binding.
     */
    public final void setViewBinder(MapPetBottomBarBinding binding) {
        viewBinder = binding;
    }

    public final MapPetBottomBarBinding getViewBinder() {
        return viewBinder;
    }
}
