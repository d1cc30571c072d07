/*
 * Shows a user or pet photo with an optional badge image, both loaded through Picasso, and keeps
 * the badge in step with BadgeUpdateEvent posts on an EventBus. Every bind method follows the same
 * order: setDependencies stores Picasso and the bus and registers the subscriber, applySizes sizes
 * both image views from dp, then the photo and usually the badge are loaded. Until a bind has
 * supplied Picasso, image loads do nothing. The onPause and onResume lifecycle callbacks
 * unregister and register the same subscriber object.
 */
package com.bralator.melmeno.ui;

import app.binding.UserAvatarBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bralator.melmeno.R;
import com.bralator.melmeno.auth.dto.UserProfileInfoDto;
import com.bralator.melmeno.search.results.model.SearchResult;
import com.bralator.melmeno.social.dto.PetTagDetailsDto;
import com.bralator.melmeno.social.dto.UserDetailsDto;
import com.bralator.melmeno.social.ui.view.post_author.PostAuthorData;
import com.bralator.melmeno.user_profile.user_badges.model.BadgeUpdateEvent;

import kotlin.Unit;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;

import app.location2.DimensionUtils;

import transform.AvatarTransformation;

import app.mention.SuggestionItem;

public final class UserAvatarComponent extends ConstraintLayout implements LifecycleObserver {
    private final UserAvatarBinding binding;
    private Picasso picasso;
    private EventBus eventBus;
    private String currentImageUrl;
    /**
     * Registered in place of the view itself; the one instance created in the constructor must be
     * passed to every register, isRegistered and unregister call for them to match.
     */
    private final Object eventSubscriber;

    public UserAvatarComponent(@NotNull Context context, @NotNull AttributeSet attr) {
        super(context, attr);
        UserAvatarBinding userAvatarBinding;
        userAvatarBinding = UserAvatarBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = userAvatarBinding;
        this.eventSubscriber = new BadgeEventSubscriber();
    }

    /** A named public class: EventBus calls only subscriber methods of public classes. */
    public final class BadgeEventSubscriber {
            /**
             * MAIN_ORDERED queues delivery on the main thread, so the view changes happen there.
             * Boolean.TRUE.equals treats a null active flag as inactive: an active badge shows the
             * event's image at 12 dp, and anything else hides the badge.
             */
            @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = false)
            public final void onEvent(@NotNull BadgeUpdateEvent event) {
                if (Boolean.TRUE.equals(event.getBadgeDetailsDto().getActive())) {
                    UserAvatarComponent.showBadge(UserAvatarComponent.this, event.getBadgeDetailsDto().getImageUrl(), 12.0F);
                } else {
                    UserAvatarComponent.resetBadge(UserAvatarComponent.this);
                }

            }
    }

    /**
     * The isRegistered check keeps repeated binds on the same view from registering twice, which
     * greenrobot EventBus rejects with EventBusException.
     */
    private void setDependencies(Picasso picasso, EventBus eventBus) {
        this.picasso = picasso;
        this.eventBus = eventBus;
        boolean shouldRegister = eventBus != null && !eventBus.isRegistered(this.eventSubscriber);

        if (shouldRegister) {
            EventBus currentBus = this.eventBus;

            if (currentBus != null) {
                currentBus.register(this.eventSubscriber);
            }
        }
    }

    /**
     * size is in dp; the converted pixel value is used both for the square resize and for
     * AvatarTransformation.
     */
    private void loadPhotoImage(String imageUrl, float size) {
        int sizePixels = DimensionUtils.dpToPx(size);

        // A null URL cancels a pending load and shows the same drawable used below as placeholder
        // and error.
        if (imageUrl == null) {
            if (this.picasso != null) {
                this.picasso.cancelRequest(this.binding.avatar);
            }
            this.binding.avatar.setImageResource(R.drawable.ic_avatar_default);
        } else {
            Picasso picasso = this.picasso;

            if (picasso != null) {
                RequestCreator load = picasso.load(imageUrl);

                if (load != null) {
                    RequestCreator placeholder = load.placeholder(R.drawable.ic_avatar_default);

                    if (placeholder != null) {
                        RequestCreator error = placeholder.error(R.drawable.ic_avatar_default);

                        if (error != null) {
                            RequestCreator resize = error.resize(sizePixels, sizePixels);

                            if (resize != null) {
                                RequestCreator transform = resize
                                        .transform(new AvatarTransformation("user_avatar" + System.currentTimeMillis(), sizePixels));

                                if (transform != null) {
                                    transform.into(this.binding.avatar);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the badge view before loading, even when no Picasso has been set, and resizes the
     * image to a square of size dp.
     */
    private void loadBadgeImage(String badgeUrl, float size) {
        int sizePixels = DimensionUtils.dpToPx(size);
        this.binding.badge.setVisibility(View.VISIBLE);
        Picasso picasso = this.picasso;

        if (picasso != null) {
            RequestCreator load = picasso.load(badgeUrl);

            if (load != null) {
                RequestCreator resize = load.resize(sizePixels, sizePixels);

                if (resize != null) {
                    resize.into(this.binding.badge);
                }
            }
        }

    }

    /**
     * Writes dp-to-pixel sizes into the existing layout params of both views, keeping each square;
     * setSizeOfBadge and setSizeOfPhoto do the same for one view each.
     */
    private void applySizes(float photoSize, float badgeSize) {
        ViewGroup.LayoutParams avatarParams = this.binding.avatar.getLayoutParams();
        avatarParams.width = DimensionUtils.dpToPx(photoSize);
        avatarParams.height = DimensionUtils.dpToPx(photoSize);
        ViewGroup.LayoutParams badgeParams = this.binding.badge.getLayoutParams();
        badgeParams.width = DimensionUtils.dpToPx(badgeSize);
        badgeParams.height = DimensionUtils.dpToPx(badgeSize);
    }

    private void setSizeOfBadge(float dp) {
        ViewGroup.LayoutParams params = this.binding.badge.getLayoutParams();
        params.width = DimensionUtils.dpToPx(dp);
        params.height = DimensionUtils.dpToPx(dp);
    }

    private void setSizeOfPhoto(float dp) {
        ViewGroup.LayoutParams params = this.binding.avatar.getLayoutParams();
        params.width = DimensionUtils.dpToPx(dp);
        params.height = DimensionUtils.dpToPx(dp);
    }

    /**
     * Cancels pending loads for both views; images already shown stay in place.
     */
    public final void clearImages() {
        Picasso picasso = this.picasso;

        if (picasso != null) {
            picasso.cancelRequest(this.binding.avatar);
        }

        picasso = this.picasso;
        if (picasso != null) {
            picasso.cancelRequest(this.binding.badge);
        }

    }

    /**
     * Works like the other bind methods but also records the photo URL in currentImageUrl.
     */
    public final void bindUser(@NotNull UserProfileInfoDto user, @NotNull EventBus bus, @NotNull Picasso picasso, float photo, float badge) {
        this.setDependencies(picasso, bus);
        this.applySizes(photo, badge);
        this.currentImageUrl = user.getImageUrl();
        this.loadPhotoImage(user.getImageUrl(), photo);
        this.loadBadgeImage(user.getBadgeUrl(), badge);
    }

    public final void bindSearchResult(@NotNull SearchResult searchResult, @NotNull EventBus bus, @NotNull Picasso picasso, float photo, float badge) {
        this.setDependencies(picasso, bus);
        this.applySizes(photo, badge);
        this.loadPhotoImage(searchResult.getImageUrl(), photo);
        this.loadBadgeImage(searchResult.getBadgeUrl(), badge);
    }

    /**
     * Loads no badge: the badge size is applied, but the badge view's visibility and image stay as
     * they were.
     */
    public final void bindPet(@NotNull PetTagDetailsDto pet, @NotNull EventBus bus, Picasso picasso, float photo, float badge) {
        this.setDependencies(picasso, bus);

        this.applySizes(photo, badge);
        this.loadPhotoImage(pet.getPetImageUrl(), photo);
    }

    public final void bindUserDetails(@NotNull UserDetailsDto user, @NotNull EventBus bus, Picasso picasso, float photo, float badge) {
        this.setDependencies(picasso, bus);
        this.applySizes(photo, badge);
        this.loadPhotoImage(user.getImageUrl(), photo);
        this.loadBadgeImage(user.getBadgeUrl(), badge);
    }

    public final void bindPostAuthor(@NotNull PostAuthorData postAuthor, @NotNull EventBus bus, @NotNull Picasso picasso, float photo, float badge) {
        this.setDependencies(picasso, bus);
        this.applySizes(photo, badge);
        this.loadPhotoImage(postAuthor.getImageUrl(), photo);
        this.loadBadgeImage(postAuthor.getBadgeUrl(), badge);
    }

    /**
     * Unlike the other binds, a null badge URL hides the badge view instead of starting a load.
     */
    public final void bindUserPhoto(@NotNull String userPhoto, String badge, @NotNull EventBus bus, @NotNull Picasso picasso, float photo, float badgeF) {
        this.setDependencies(picasso, bus);
        this.applySizes(photo, badgeF);
        this.loadPhotoImage(userPhoto, photo);
        Unit badgeResult;
        if (badge != null) {
            this.loadBadgeImage(badge, badgeF);
            badgeResult = Unit.INSTANCE;
        } else {
            badgeResult = null;
        }

        if (badgeResult == null) {
            this.binding.badge.setVisibility(View.GONE);
        }

    }

    public final void bindSuggestion(@NotNull SuggestionItem suggestion, @NotNull EventBus bus, @NotNull Picasso picasso, float photo, float badge) {
        this.setDependencies(picasso, bus);
        this.applySizes(photo, badge);
        this.loadPhotoImage(suggestion.getProfileImage().getUrl(), photo);
        this.loadBadgeImage(suggestion.getBadgeUrl(), badge);
    }

    /**
     * Hides the badge, sizes the photo to 32 dp and the badge to 0 dp, and shows a local drawable.
     * Pending Picasso loads are not cancelled here; clearImages does that.
     */
    public final void showPlaceholder() {
        this.binding.badge.setVisibility(View.GONE);
        this.applySizes(32.0F, 0.0F);
        this.binding.avatar.setImageResource(R.drawable.ic_melmeno_avatar);
    }

    /**
     * Static entry points used by BadgeEventSubscriber; showBadge loads the badge image at the
     * given dp size.
     */
    public static void showBadge(UserAvatarComponent component, String badge, float size) {
        component.loadBadgeImage(badge, size);
    }

    public static void resetBadge(UserAvatarComponent component) {
        component.hideBadge();
    }

    private void hideBadge() {
        this.binding.badge.setVisibility(View.GONE);
    }

    /**
     * Stops badge events while paused. EventBusException thrown by the bus is ignored.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        try {
            EventBus eventBus = this.eventBus;

            if (eventBus != null) {
                eventBus.unregister(this.eventSubscriber);
            }
        } catch (EventBusException e) {
            // ignored
        }
    }

    /**
     * Registers the subscriber again on resume. EventBusException thrown by the bus is ignored.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        try {
            EventBus eventBus = this.eventBus;

            if (eventBus != null) {
                // If setDependencies already registered the subscriber and no pause came between,
                // greenrobot EventBus throws EventBusException here, which the catch absorbs.
                eventBus.register(this.eventSubscriber);
            }
        } catch (EventBusException e) {
            // ignored
        }
    }
}
