/*
 * Binds the share_pet_premium_offer_banner layout: a ConstraintLayout root with one Button and two
 * TextViews. inflate creates the views and passes the root to bind. bind finds button, description
 * and title by id in that order, then builds the binding or throws naming the first id that has no
 * matching child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PremiumOfferBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.button; every id in this class matches its field name, so an error message
     * names the field directly.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    private PremiumOfferBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull TextView description, @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PremiumOfferBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the banner's own root rather than
        // parent; adding it is left to the next step.
        View root = inflater.inflate(R.layout.share_pet_premium_offer_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PremiumOfferBannerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; leaving the block early means id is missing.
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after all three children were found; a root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new PremiumOfferBannerBinding((ConstraintLayout) rootView, button, description, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
