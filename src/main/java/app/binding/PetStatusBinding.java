/*
 * Exposes a ScrollView-rooted screen as 25 typed, final view references found by ID. bind is the
 * only way to obtain an instance: it tests the IDs one at a time in alphabetical order of their
 * names, with one nested if per view. Only after all 25 are found does it cast the root and call
 * the private constructor. A null from any lookup drops out of the nesting to a shared throw,
 * where the local id still holds the ID that failed and names it in the NullPointerException
 * message, so callers get either a binding whose every field is non-null or an exception.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

/**
 * Holds only references captured once in bind; nothing re-queries the hierarchy afterwards, so the
 * fields point at the same view objects for the binding's whole life.
 */
public final class PetStatusBinding implements ViewBinding {
    /**
     * The very view passed to bind, cast to ScrollView; private and reachable only through
     * getRoot.
     */
    private final ScrollView rootScrollView;
    /**
     * Public fields follow one order everywhere: declaration, constructor parameters, constructor
     * assignments, lookups in bind and the final constructor call all list the IDs alphabetically,
     * which keeps them easy to line up when a view is added.
     */
    public final ImageView batteryLevelStatusImageView;
    public final TextView batteryLevelTextView;
    public final ImageView firmwareVersionStatusImageView;
    public final TextView firmwareVersionTextView;
    public final TextView lastDetectedTextView;
    public final ImageView petImageView;
    public final ConstraintLayout petInfoSection;
    public final TextView petInfoSectionTitle;
    public final TextView petNameTextView;
    /**
     * Typed as ProgressBar, so the view declared under R.id.petSectionLoadingView must be a
     * ProgressBar or a subclass of it; otherwise the assignment in bind throws ClassCastException
     * instead of reporting a missing view.
     */
    public final ProgressBar petSectionLoadingView;
    public final TextView summaryAllGood;
    public final TextView summaryChangeBattery;
    public final TextView summaryFirmwareUpdate;
    /**
     * This ID is separate from summaryFirmwareUpdate, and both must resolve. The lookup searches
     * whole subtrees, so this container and any ID-carrying views nested inside it are each found
     * directly from the root.
     */
    public final ConstraintLayout summaryFirmwareUpdateContainer;
    public final TextView summaryProblemDetected;
    public final TextView summaryReadyToPair;
    public final TextView summarySectionTitle;
    /**
     * Its R.id entry carries the same spelling, and under the alphabetical order it is looked up
     * just before tagCommunicationIconContainer.
     */
    public final ProgressBar tagCommuniacationLoadingView;
    /**
     * The only FrameLayout field; the other layout-typed fields, petInfoSection,
     * summaryFirmwareUpdateContainer and tagInfoSection, are ConstraintLayouts.
     */
    public final FrameLayout tagCommunicationIconContainer;
    public final ImageView tagCommunicationImageView;
    public final TextView tagCommunicationTextView;
    public final ImageView tagImage;
    public final ConstraintLayout tagInfoSection;
    public final TextView tagInfoSectionTitle;
    public final TextView tagVersionTextView;

    /**
     * Private, so bind is its only caller, and arguments are matched purely by position. Fourteen
     * parameters are TextViews and five are ImageViews, so swapping two of the same type still
     * compiles but silently wires one view to the other's field. Keep this list, the field list
     * and the call in bind in the same order.
     */
    private PetStatusBinding(ScrollView rootScrollView, ImageView batteryLevelStatusImageView,
            TextView batteryLevelTextView, ImageView firmwareVersionStatusImageView,
            TextView firmwareVersionTextView, TextView lastDetectedTextView, ImageView petImageView,
            ConstraintLayout petInfoSection, TextView petInfoSectionTitle, TextView petNameTextView,
            ProgressBar petSectionLoadingView, TextView summaryAllGood,
            TextView summaryChangeBattery, TextView summaryFirmwareUpdate,
            ConstraintLayout summaryFirmwareUpdateContainer, TextView summaryProblemDetected,
            TextView summaryReadyToPair, TextView summarySectionTitle,
            ProgressBar tagCommuniacationLoadingView, FrameLayout tagCommunicationIconContainer,
            ImageView tagCommunicationImageView, TextView tagCommunicationTextView,
            ImageView tagImage, ConstraintLayout tagInfoSection, TextView tagInfoSectionTitle,
            TextView tagVersionTextView) {
        // Plain reference copies with no checks, because bind has already rejected every null
        // before calling; constructing the binding does not touch the view hierarchy.
        this.rootScrollView = rootScrollView;
        this.batteryLevelStatusImageView = batteryLevelStatusImageView;
        this.batteryLevelTextView = batteryLevelTextView;
        this.firmwareVersionStatusImageView = firmwareVersionStatusImageView;
        this.firmwareVersionTextView = firmwareVersionTextView;
        this.lastDetectedTextView = lastDetectedTextView;
        this.petImageView = petImageView;
        this.petInfoSection = petInfoSection;
        this.petInfoSectionTitle = petInfoSectionTitle;
        this.petNameTextView = petNameTextView;
        this.petSectionLoadingView = petSectionLoadingView;
        this.summaryAllGood = summaryAllGood;
        this.summaryChangeBattery = summaryChangeBattery;
        this.summaryFirmwareUpdate = summaryFirmwareUpdate;
        this.summaryFirmwareUpdateContainer = summaryFirmwareUpdateContainer;
        this.summaryProblemDetected = summaryProblemDetected;
        this.summaryReadyToPair = summaryReadyToPair;
        this.summarySectionTitle = summarySectionTitle;
        this.tagCommuniacationLoadingView = tagCommuniacationLoadingView;
        this.tagCommunicationIconContainer = tagCommunicationIconContainer;
        this.tagCommunicationImageView = tagCommunicationImageView;
        this.tagCommunicationTextView = tagCommunicationTextView;
        this.tagImage = tagImage;
        this.tagInfoSection = tagInfoSection;
        this.tagInfoSectionTitle = tagInfoSectionTitle;
        this.tagVersionTextView = tagVersionTextView;
    }

    /**
     * A covariant override that narrows ViewBinding's View return type to ScrollView, so callers
     * get the concrete type without casting.
     */
    @Override
    public ScrollView getRoot() {
        return rootScrollView;
    }

    /**
     * rootView must be a ViewGroup whose descendants carry all 25 IDs. findChildViewById searches
     * each direct child's subtree, never matches rootView itself, and returns null for a root that
     * is not a ViewGroup. In that case the very first lookup fails, so passing a bare ImageView
     * produces a message naming R.id.batteryLevelStatusImageView. Nothing is cached, so binding
     * the same root twice gives two bindings holding the same view objects.
     */
    public static PetStatusBinding bind(View rootView) {
        // id is reassigned immediately before each lookup so that, when one fails, it still holds
        // that lookup's ID at the throw. A lookup added without its own assignment would make the
        // message name the previous ID instead.
        int id = R.id.batteryLevelStatusImageView;
        // The generic return type is taken from the variable, so a view of an unrelated class
        // under this ID throws ClassCastException on assignment rather than yielding null.
        ImageView batteryLevelStatusImageView = ViewBindings.findChildViewById(rootView, id);
        if (batteryLevelStatusImageView != null) {
            id = R.id.batteryLevelTextView;
            TextView batteryLevelTextView = ViewBindings.findChildViewById(rootView, id);
            if (batteryLevelTextView != null) {
                id = R.id.firmwareVersionStatusImageView;
                ImageView firmwareVersionStatusImageView = ViewBindings.findChildViewById(rootView, id);
                if (firmwareVersionStatusImageView != null) {
                    id = R.id.firmwareVersionTextView;
                    TextView firmwareVersionTextView = ViewBindings.findChildViewById(rootView, id);
                    if (firmwareVersionTextView != null) {
                        id = R.id.lastDetectedTextView;
                        TextView lastDetectedTextView = ViewBindings.findChildViewById(rootView, id);
                        // Checks stop at the first null, so when several IDs are absent only the
                        // alphabetically earliest is reported. With both lastDetectedTextView and
                        // petImageView missing, this fifth lookup fails and petImageView is never
                        // tried.
                        if (lastDetectedTextView != null) {
                            id = R.id.petImageView;
                            ImageView petImageView = ViewBindings.findChildViewById(rootView, id);
                            if (petImageView != null) {
                                id = R.id.petInfoSection;
                                ConstraintLayout petInfoSection = ViewBindings.findChildViewById(rootView, id);
                                if (petInfoSection != null) {
                                    id = R.id.petInfoSectionTitle;
                                    TextView petInfoSectionTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (petInfoSectionTitle != null) {
                                        id = R.id.petNameTextView;
                                        TextView petNameTextView = ViewBindings.findChildViewById(rootView, id);
                                        if (petNameTextView != null) {
                                            id = R.id.petSectionLoadingView;
                                            // Tenth lookup; a ProgressBar subclass under this ID
                                            // passes, while any view that is not a ProgressBar
                                            // throws ClassCastException here.
                                            ProgressBar petSectionLoadingView = ViewBindings.findChildViewById(rootView, id);
                                            if (petSectionLoadingView != null) {
                                                id = R.id.summaryAllGood;
                                                TextView summaryAllGood = ViewBindings.findChildViewById(rootView, id);
                                                if (summaryAllGood != null) {
                                                    id = R.id.summaryChangeBattery;
                                                    TextView summaryChangeBattery = ViewBindings.findChildViewById(rootView, id);
                                                    if (summaryChangeBattery != null) {
                                                        id = R.id.summaryFirmwareUpdate;
                                                        TextView summaryFirmwareUpdate = ViewBindings.findChildViewById(rootView, id);
                                                        if (summaryFirmwareUpdate != null) {
                                                            id = R.id.summaryFirmwareUpdateContainer;
                                                            // Fourteenth lookup. If the layout reuses one ID for
                                                            // several views, findChildViewById returns the first
                                                            // match in child order, and that is the view bound.
                                                            ConstraintLayout summaryFirmwareUpdateContainer = ViewBindings.findChildViewById(rootView, id);
                                                            if (summaryFirmwareUpdateContainer != null) {
                                                                id = R.id.summaryProblemDetected;
                                                                TextView summaryProblemDetected = ViewBindings.findChildViewById(rootView, id);
                                                                if (summaryProblemDetected != null) {
                                                                    id = R.id.summaryReadyToPair;
                                                                    TextView summaryReadyToPair = ViewBindings.findChildViewById(rootView, id);
                                                                    if (summaryReadyToPair != null) {
                                                                        id = R.id.summarySectionTitle;
                                                                        TextView summarySectionTitle = ViewBindings.findChildViewById(rootView, id);
                                                                        if (summarySectionTitle != null) {
                                                                            id = R.id.tagCommuniacationLoadingView;
                                                                            // Eighteenth of 25 lookups; reaching this line means
                                                                            // the seventeen before it, from
                                                                            // batteryLevelStatusImageView to
                                                                            // summarySectionTitle, all returned non-null views.
                                                                            ProgressBar tagCommuniacationLoadingView = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tagCommuniacationLoadingView != null) {
                                                                                id = R.id.tagCommunicationIconContainer;
                                                                                // Nineteenth lookup, typed FrameLayout. A
                                                                                // ConstraintLayout under this ID would fail the cast
                                                                                // even though both are ViewGroups, since
                                                                                // ConstraintLayout does not extend FrameLayout.
                                                                                FrameLayout tagCommunicationIconContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tagCommunicationIconContainer != null) {
                                                                                    id = R.id.tagCommunicationImageView;
                                                                                    ImageView tagCommunicationImageView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tagCommunicationImageView != null) {
                                                                                        id = R.id.tagCommunicationTextView;
                                                                                        TextView tagCommunicationTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tagCommunicationTextView != null) {
                                                                                            id = R.id.tagImage;
                                                                                            ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tagImage != null) {
                                                                                                id = R.id.tagInfoSection;
                                                                                                // Twenty-third lookup; tagInfoSection and
                                                                                                // tagInfoSectionTitle are separate IDs, checked in
                                                                                                // that order because the shorter name sorts first.
                                                                                                ConstraintLayout tagInfoSection = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tagInfoSection != null) {
                                                                                                    id = R.id.tagInfoSectionTitle;
                                                                                                    TextView tagInfoSectionTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tagInfoSectionTitle != null) {
                                                                                                        id = R.id.tagVersionTextView;
                                                                                                        // Last of the 25 lookups; only when it also succeeds
                                                                                                        // does control reach the return, so the throw after
                                                                                                        // the nesting runs exactly when some lookup returned
                                                                                                        // null.
                                                                                                        TextView tagVersionTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tagVersionTextView != null) {
                                                                                                            // The ScrollView cast runs only after every child is
                                                                                                            // found. A root of the wrong class with all children
                                                                                                            // present throws ClassCastException here, while a
                                                                                                            // missing child is always reported first.
                                                                                                            return new PetStatusBinding((ScrollView) rootView, batteryLevelStatusImageView,
                                                                                                                    batteryLevelTextView, firmwareVersionStatusImageView,
                                                                                                                    firmwareVersionTextView, lastDetectedTextView,
                                                                                                                    petImageView, petInfoSection, petInfoSectionTitle,
                                                                                                                    petNameTextView, petSectionLoadingView,
                                                                                                                    summaryAllGood, summaryChangeBattery,
                                                                                                                    summaryFirmwareUpdate,
                                                                                                                    summaryFirmwareUpdateContainer,
                                                                                                                    summaryProblemDetected, summaryReadyToPair,
                                                                                                                    summarySectionTitle,
                                                                                                                    tagCommuniacationLoadingView,
                                                                                                                    tagCommunicationIconContainer,
                                                                                                                    tagCommunicationImageView,
                                                                                                                    tagCommunicationTextView, tagImage,
                                                                                                                    tagInfoSection, tagInfoSectionTitle,
                                                                                                                    tagVersionTextView);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first ten lookups succeed and summaryAllGood is missing, id holds
        // R.id.summaryAllGood and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path, so no binding with null fields ever escapes; callers
        // that want to survive a mismatched layout have to catch the NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
