/*
 * Inflates or wraps a state label made of an icon, a text view and an inner ConstraintLayout
 * container. inflate passes through bind. bind looks up the icon, then the text, then the
 * container, and throws naming the first one missing. Each field of a returned binding is
 * therefore non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class HomeStateLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView stateView;

    /**
     * An inner container found by the id viewContainer. It is separate from the root that getRoot
     * returns, even though both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout containerView;

    private HomeStateLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
            @NonNull TextView stateView, @NonNull ConstraintLayout containerView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.stateView = stateView;
        this.containerView = containerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeStateLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the return value is the label's own root. The parent only
        // supplies layout params until the explicit addView below.
        View root = inflater.inflate(R.layout.home_state_label_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeStateLabelBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view.
        int id;
        // The order only affects the error. If both the icon and the text are absent, the message
        // names iconImageView.
        missingId: {
            id = R.id.iconImageView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.stateTextView;
            TextView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.viewContainer;
            ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; otherwise this throws
            // ClassCastException.
            return new HomeStateLabelBinding((ConstraintLayout) rootView, iconView, stateView,
                    containerView);
        }
        // Only reachable through a break, so id always holds the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
