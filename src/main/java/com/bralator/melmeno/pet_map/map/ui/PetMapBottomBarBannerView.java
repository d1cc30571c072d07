/*
 * Shows a dismissible bottom banner whose text depends on the pet's tag status. setup derives the
 * status from a PetInfo, stores it, picks a body string and turns the "Learn More" phrase into a
 * link. Three of the body strings are read from resources lazily, once each. The close button and
 * that link both report to the BannerCallback, which is read at click time, so setCallback may
 * come before or after setup. Dismissal works only after setup has stored a non-null status.
 */
package com.bralator.melmeno.pet_map.map.ui;

import app.binding.PetMapBannerBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.TextLinkifier;

import com.bralator.melmeno.models.PetInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import map.overlay.PetVisibility;
import map.overlay.TagStatus;

import petmap.BannerCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

/**
 * The bottom bar banner used for displaying the pet's tag status.
 */
public final class PetMapBottomBarBannerView extends ConstraintLayout {

    /**
     * Views of the inflated layout, attached as children of this view in the constructor.
     */
    private PetMapBannerBinding binding;
    @Nullable
    private BannerCallback callback;
    /**
     * Last status given by setup, including null; the close button does nothing while it is null.
     */
    @Nullable
    private TagStatus bannerState;

    /**
     * Each body string is looked up on first getValue and reused afterwards, so a WITHOUT_TAG pet
     * triggers no lookup at all.
     */
    private final Lazy<String> lastLocationBodyLazy;

    private final Lazy<String> nearGuardianBodyLazy;

    private final Lazy<String> inRangeBodyLazy;

    /**
     * @param context Context used to inflate layout.
     * @param attrs   Attributes read from XML.
     */
    public PetMapBottomBarBannerView(
        @NonNull final Context context,
        @NonNull final AttributeSet attrs
    ) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        binding = PetMapBannerBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        lastLocationBodyLazy = LazyKt.lazy(new LastLocationBodyProvider(context));
        nearGuardianBodyLazy = LazyKt.lazy(new NearGuardianBodyProvider(context));
        inRangeBodyLazy = LazyKt.lazy(new InRangeBodyProvider(context));

        // Dismissing notifies the callback with the shown status and then hides the banner with
        // GONE, freeing its layout space; setup never makes it visible again.
        binding.closeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TagStatus tagStatus = bannerState;
                if (tagStatus != null) {
                    BannerCallback bannerCallback = callback;
                    if (bannerCallback != null) {
                        bannerCallback.onBannerDismissed(tagStatus);
                    }
                    setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sets the callback for banner events.
     *
     * @param callback The listener for user interactions.
     */
    public final void setCallback(@NonNull final BannerCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    /**
     * Updates the banner based on the current tag status of the pet.
     *
     * @param petInfo Target pet info.
     */
    public final void setup(@NonNull final PetInfo petInfo) {
        Intrinsics.checkNotNullParameter(petInfo, "petInfo");
        TagStatus tagStatus = PetVisibility.getTagStatus(petInfo);
        // Stored before the null check, so a null status clears the previous one and disables
        // dismissal.
        bannerState = tagStatus;
        if (tagStatus != null) {
            String body;
            // Each known status picks a body; WITHOUT_TAG gets an empty string, yet linkify still
            // runs on it. Any other value throws NoWhenBranchMatchedException.
            switch (tagStatus) {
                case IN_RANGE:
                    body = getInRangeBody();
                    break;
                case OUT_OF_RANGE:
                    body = getOutOfRangeBannerBody();
                    break;
                case NEAR_ANOTHER_GUARDIAN_OR_PARENT:
                    body = getNearGuardianOrParentBody();
                    break;
                case WITHOUT_TAG:
                    body = "";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            binding.bannerDescription.setText(body);

            TextLinkifier linkifier = TextLinkifier.INSTANCE;
            TextView bannerDescription = binding.bannerDescription;
            Intrinsics.checkNotNullExpressionValue(bannerDescription, "bannerDescription");
            // Makes the "Learn More" phrase in the description clickable; the click reports the
            // status captured by this setup call, not whatever is current at click time.
            TextLinkifier.linkify$default(
                linkifier,
                bannerDescription,
                "Learn More",
                false,
                null,
                new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        // Read at click time, so a callback set after setup still receives the
                        // event; with none set the click is ignored.
                        BannerCallback bannerCallback = callback;
                        if (bannerCallback != null) {
                            bannerCallback.onLearnMoreClicked(tagStatus);
                        }
                        return Unit.INSTANCE;
                    }
                },
                12,
                null
            );
        }
    }

    /**
     * OUT_OF_RANGE shows the last-location text.
     */
    private String getOutOfRangeBannerBody() {
        return lastLocationBodyLazy.getValue();
    }

    private String getNearGuardianOrParentBody() {
        return nearGuardianBodyLazy.getValue();
    }

    private String getInRangeBody() {
        return inRangeBodyLazy.getValue();
    }
}
