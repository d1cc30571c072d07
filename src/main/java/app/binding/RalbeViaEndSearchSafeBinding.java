/*
 * Wraps an inflated layout with a title, a description, a LinearLayout container and two buttons.
 * No inflate method is present, so the caller inflates the layout and passes its root to bind.
 * bind checks five ids in a fixed order and throws naming the first that has no view, so a
 * returned binding has every field set. Some field names differ from their ids: actionButton comes
 * from buyTagButton, and shareButton comes from shareFoundPetStoryButton.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class RalbeViaEndSearchSafeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the id buyTagButton, the first id checked.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView titleView;

    /**
     * Bound from the id shareFoundPetStoryButton, the last id checked.
     */
    @NonNull
    public final Button shareButton;

    private RalbeViaEndSearchSafeBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull Button actionButton,
                                        @NonNull LinearLayout container,
                                        @NonNull TextView descriptionView,
                                        @NonNull TextView titleView,
                                        @NonNull Button shareButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.container = container;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RalbeViaEndSearchSafeBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view.
        int id;
        // The order is buyTagButton, container, description, title, shareFoundPetStoryButton. A
        // layout missing only the share button passes four lookups and then reports that id.
        missingId: {
            id = R.id.buyTagButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.ralbeViaEndSearchSafeContainer;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ralbeViaEndSearchSafeTextViewDescription;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.ralbeViaEndSearchSafeTextViewTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.shareFoundPetStoryButton;
            Button shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Any other root type throws ClassCastException
            // here.
            return new RalbeViaEndSearchSafeBinding((ConstraintLayout) rootView, actionButton,
                    container, descriptionView, titleView, shareButton);
        }
        // id holds whichever of the five lookups broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
