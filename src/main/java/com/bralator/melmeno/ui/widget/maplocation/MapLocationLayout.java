/*
 * Map overlay with two tappable containers, one for the user's location and one for the pet's,
 * each with an avatar. Callers set two outside-bounds flags, and every set runs updateState, which
 * picks a DisplayState that applyState turns into visibilities for this view and both containers.
 * onFinishInflate must run first: it binds the child views, registers this view as their click
 * listener and installs a scale animation for appearing and disappearing children. Taps on a
 * container are forwarded to the registered MapLocationClickListener.
 */
package com.bralator.melmeno.ui.widget.maplocation;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.binding.MapLocationBinding;
import app.location2.DimensionUtils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

import transform.AvatarTransformation;

public final class MapLocationLayout extends ConstraintLayout implements View.OnClickListener {
    /**
     * Changed only through setUserOutsideBoundries and false until then; its partner below works
     * the same way for the pet.
     */
    private boolean userOutsideBoundries;
    private boolean petOutsideBoundries;
    /**
     * Starts as COLLAPSED, although the layout keeps its inflated visibility until the first
     * applyState call.
     */
    private DisplayState currentState = DisplayState.COLLAPSED;

    public MapLocationLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * GONE hides this layout as well as both containers.
     * COLLAPSED keeps the layout visible with both containers hidden. The other states show only
     * the containers they name.
     */
    private final void applyState(final DisplayState state) {
        // The branches differ only in the three visibilities they set; each reads binding afresh
        // and skips a container while binding is still null.
        View view;
        View view2 = null;
        switch (state) {
            case GONE: {
                setVisibility(View.GONE);
                final MapLocationBinding petBinding = binding;
                if (petBinding != null) {
                    view = petBinding.petLocationContainer;
                } else {
                    view = null;
                }

                if (view != null) {
                    view.setVisibility(View.GONE);
                }

                final MapLocationBinding userBinding = binding;
                if (userBinding != null) {
                    view2 = userBinding.userLocationContainer;
                }

                if (view2 == null) {
                    break;
                }
                view2.setVisibility(View.GONE);
                break;
            }
            case COLLAPSED: {
                setVisibility(View.VISIBLE);
                final MapLocationBinding petBinding = binding;
                if (petBinding != null) {
                    view = petBinding.petLocationContainer;
                } else {
                    view = null;
                }

                if (view != null) {
                    view.setVisibility(View.GONE);
                }

                final MapLocationBinding userBinding = binding;
                if (userBinding != null) {
                    view2 = userBinding.userLocationContainer;
                }

                if (view2 == null) {
                    break;
                }
                view2.setVisibility(View.GONE);
                break;
            }
            case USER_LOCATION: {
                setVisibility(View.VISIBLE);
                final MapLocationBinding petBinding = binding;
                if (petBinding != null) {
                    view = petBinding.petLocationContainer;
                } else {
                    view = null;
                }

                if (view != null) {
                    view.setVisibility(View.GONE);
                }

                final MapLocationBinding userBinding = binding;
                if (userBinding != null) {
                    view2 = userBinding.userLocationContainer;
                }

                if (view2 == null) {
                    break;
                }
                view2.setVisibility(View.VISIBLE);
                break;
            }
            case PET_LOCATION: {
                setVisibility(View.VISIBLE);
                final MapLocationBinding petBinding = binding;
                if (petBinding != null) {
                    view = petBinding.petLocationContainer;
                } else {
                    view = null;
                }

                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }

                final MapLocationBinding userBinding = binding;
                if (userBinding != null) {
                    view2 = userBinding.userLocationContainer;
                }

                if (view2 == null) {
                    break;
                }
                view2.setVisibility(View.GONE);
                break;
            }
            case BOTH_LOCATIONS: {
                setVisibility(View.VISIBLE);
                final MapLocationBinding petBinding = binding;
                if (petBinding != null) {
                    view = petBinding.petLocationContainer;
                } else {
                    view = null;
                }

                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }

                final MapLocationBinding userBinding = binding;
                if (userBinding != null) {
                    view2 = userBinding.userLocationContainer;
                }

                if (view2 == null) {
                    break;
                }
                view2.setVisibility(View.VISIBLE);
                break;
            }
        }

        // Recorded even when binding is null, so the both-outside toggle in updateState compares
        // against the last requested state.
        currentState = state;
    }

    private final void setupTransitions() {
        // The target is null because LayoutTransition assigns each animated child itself; scale
        // runs 1 to 0 here and 0 to 1 below, over 300 ms, overshooting past the end value before
        // settling.
        final ObjectAnimator disappearAnimator = ObjectAnimator.ofPropertyValuesHolder(null, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0F, 0.0F), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F, 0.0F)});
        disappearAnimator.setDuration(300L);
        disappearAnimator.setInterpolator(new OvershootInterpolator());
        final ObjectAnimator appearAnimator = ObjectAnimator.ofPropertyValuesHolder(null, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0F, 1.0F), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0F, 1.0F)});
        appearAnimator.setDuration(300L);
        appearAnimator.setInterpolator(new OvershootInterpolator());
        // One LayoutTransition instance is shared by both containers, so changing its animators
        // changes both.
        final LayoutTransition transition = new LayoutTransition();
        transition.setAnimator(LayoutTransition.APPEARING, appearAnimator);
        transition.setAnimator(LayoutTransition.DISAPPEARING, disappearAnimator);
        final MapLocationBinding mapLocationBinding = binding;
        ViewGroup viewGroup;
        if (mapLocationBinding != null) {
            viewGroup = mapLocationBinding.userLocationContainer;
        } else {
            viewGroup = null;
        }

        if (viewGroup != null) {
            viewGroup.setLayoutTransition(transition);
        }

        final MapLocationBinding mapLocationBinding1 = binding;
        if (mapLocationBinding1 != null) {
            viewGroup = mapLocationBinding1.petLocationContainer;
        } else {
            viewGroup = null;
        }

        if (viewGroup != null) {
            viewGroup.setLayoutTransition(transition);
        }
    }

    /**
     * Picks the state from the two flags: user only gives USER_LOCATION, pet only gives
     * PET_LOCATION, neither gives GONE. With both true, each call flips between BOTH_LOCATIONS and
     * COLLAPSED: from COLLAPSED a call yields BOTH_LOCATIONS, and a further call yields COLLAPSED,
     * even one that sets a flag to its current value.
     */
    private final void updateState() {
        final boolean userOutside = userOutsideBoundries;
        if (userOutside && petOutsideBoundries) {
            if (currentState == DisplayState.BOTH_LOCATIONS) {
                applyState(DisplayState.COLLAPSED);
            } else {
                applyState(DisplayState.BOTH_LOCATIONS);
            }
        } else if (userOutside && !petOutsideBoundries) {
            applyState(DisplayState.USER_LOCATION);
        } else if (!userOutside && petOutsideBoundries) {
            applyState(DisplayState.PET_LOCATION);
        } else {
            applyState(DisplayState.GONE);
        }
    }

    public final void loadImages(final Picasso picasso, final String petAvatarUrl, final String userAvatarUrl) {
        // Both avatars are requested at 40 converted by DimensionUtils.toPx, and each
        // AvatarTransformation gets that same size along with its URL.
        final int sizePx = DimensionUtils.toPx(40.0F);

        ImageView imageView = null;
        // A null URL skips that avatar entirely, leaving whatever image it already shows.
        if (petAvatarUrl != null) {
            final RequestCreator loadRequest = picasso.load(petAvatarUrl).placeholder(R.drawable.ic_avatar_default);
            int targetSize = sizePx;
            final RequestCreator resizedRequest = loadRequest.resize(targetSize, targetSize);
            final AvatarTransformation transformation = new AvatarTransformation(petAvatarUrl, sizePx);
            final RequestCreator requestCreator = resizedRequest.transform(transformation);
            final MapLocationBinding mapLocationBinding = binding;
            if (mapLocationBinding != null) {
                imageView = mapLocationBinding.petAvatar;
            }
            requestCreator.into(imageView);
        }

        if (userAvatarUrl != null) {
            final MapLocationBinding mapLocationBinding2 = binding;
            ImageView imageView2;
            if (mapLocationBinding2 != null) {
                imageView2 = mapLocationBinding2.userAvatar;
            } else {
                imageView2 = null;
            }
            if (imageView2 != null) {
                // Only the user avatar is made visible here; the pet avatar's visibility is left
                // as it is.
                imageView2.setVisibility(View.VISIBLE);
            }
            final RequestCreator userLoadRequest = picasso.load(userAvatarUrl).placeholder(R.drawable.ic_avatar_default);
            int userTargetSize = sizePx;
            final RequestCreator userResizedRequest = userLoadRequest.resize(userTargetSize, userTargetSize);
            final AvatarTransformation userTransformation = new AvatarTransformation(userAvatarUrl, sizePx);
            final RequestCreator requestCreator2 = userResizedRequest.transform(userTransformation);
            final MapLocationBinding userBinding = binding;
            requestCreator2.into(userBinding != null ? userBinding.userAvatar : null);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(final View v) {
        final MapLocationBinding currentBinding = binding;
        View petContainer = null;
        // Intrinsics.areEqual is a null-safe equals; a click on anything but the two containers,
        // or with no listener set, does nothing.
        if (Intrinsics.areEqual(v, currentBinding != null ? currentBinding.userLocationContainer : null)) {
            final MapLocationClickListener listener = mapLocationListener;
            if (listener != null) {
                listener.onUserLocationClicked();
                return;
            }
        } else {
            final MapLocationBinding petBinding = binding;
            if (petBinding != null) {
                petContainer = petBinding.petLocationContainer;
            }

            if (Intrinsics.areEqual(v, petContainer)) {
                final MapLocationLayout.MapLocationClickListener petListener = mapLocationListener;
                if (petListener != null) {
                    petListener.onPetLocationClicked();
                    return;
                }
            }
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must come before setupTransitions, which reads binding to attach the animations to the
        // containers.
        this.binding = MapLocationBinding.bind(this);
        final MapLocationBinding userBinding = binding;
        if (userBinding != null) {
            final View userContainer = userBinding.userLocationContainer;
            if (userContainer != null) {
                // One handler serves both containers; onClick tells them apart by comparing the
                // clicked view with each one.
                userContainer.setOnClickListener(this);
            }
        }

        final MapLocationBinding petBinding = binding;
        if (petBinding != null) {
            final View petContainer = petBinding.petLocationContainer;
            if (petContainer != null) {
                petContainer.setOnClickListener(this);
            }
        }

        setupTransitions();
    }

    /**
     * Replaces any earlier listener; passing null stops click forwarding.
     */
    public final void setMapLocationOnClickListener(final MapLocationLayout.MapLocationClickListener mapLocationOnClickListener) {
        mapLocationListener = mapLocationOnClickListener;
    }

    /**
     * The state is reapplied on every call, even when the value is unchanged, which drives the
     * both-outside toggle in updateState.
     */
    public final void setPetOutsideBoundries(boolean value) {
        this.petOutsideBoundries = value;
        updateState();
    }

    /**
     * Same as the pet setter: store, then recompute the state.
     */
    public final void setUserOutsideBoundries(boolean value) {
        this.userOutsideBoundries = value;
        updateState();
    }

    // Passes a null user avatar URL when bit 4 of the mask is set.
    public static void loadImagesDefault(final MapLocationLayout layout, final Picasso picasso, final String petAvatarUrl, final String userAvatarUrl, int mask, final Object marker) {
        // Only mask & 4 is tested: mask 5 drops the user URL and mask 3 passes it through; the pet
        // URL is always passed.
        layout.loadImages(picasso, petAvatarUrl, (mask & 4) != 0 ? null : userAvatarUrl);
    }

    public final boolean getPetOutsideBoundries() {
        return petOutsideBoundries;
    }

    public final boolean getUserOutsideBoundries() {
        return userOutsideBoundries;
    }

    /**
     * Null until setMapLocationOnClickListener runs; container taps are ignored meanwhile.
     */
    private MapLocationClickListener mapLocationListener;

    public interface MapLocationClickListener {
        void onPetLocationClicked();

        void onUserLocationClicked();
    }

    /**
     * COLLAPSED is the initial state, and updateState reaches it only through the both-outside
     * toggle.
     */
    private enum DisplayState {
        GONE,
        COLLAPSED,
        USER_LOCATION,
        PET_LOCATION,
        BOTH_LOCATIONS;

        /**
         * Holds all constants in declaration order and is returned by getEntries.
         */
        private static final EnumEntries<DisplayState> ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<DisplayState> getEntries() {
            return ENTRIES;
        }
    }

    /**
     * Null until onFinishInflate binds the child views; each method checks it before touching a
     * child.
     */
    private MapLocationBinding binding;
}
