/*
 * Inflates or wraps the add-pet activity layout and keeps typed references to its progress toolbar
 * and fragment container, with a ConstraintLayout as root. Both inflate overloads end in bind.
 * bind looks up each child by id and throws as soon as one is absent, naming that id. So a binding
 * that is returned always has both fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.ProgressToolbar;

public final class ActivityAddPetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the id addPetProgressToolbar, which is the first id checked.
     */
    @NonNull
    public final ProgressToolbar toolbar;

    @NonNull
    public final FrameLayout container;

    private ActivityAddPetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressToolbar toolbar, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * For callers without a parent, such as an activity setting its content. Passing null means no
     * layout params come from a parent and nothing is attached.
     */
    @NonNull
    public static ActivityAddPetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddPetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the layout's own root rather than the
        // parent, which is the view bind needs. The parent is still passed so the root gets layout
        // params that fit it, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_add_pet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddPetBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view.
        int id;
        // The toolbar is checked before the container, so a layout missing both reports
        // addPetProgressToolbar.
        missingId: {
            id = R.id.addPetProgressToolbar;
            ProgressToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout. A root of another type throws
            // ClassCastException here instead of the missing-view error.
            return new ActivityAddPetBinding((ConstraintLayout) rootView, toolbar, container);
        }
        // Reached only through a break, with id still holding the lookup that returned null. The
        // message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
