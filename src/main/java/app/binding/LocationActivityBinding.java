/*
 * Binds the activity_location layout: a ConstraintLayout root holding a toolbar, a FrameLayout
 * container and a divider. Two inflate overloads lead to bind; the one-argument form supplies no
 * parent. bind finds the toolbar element and wraps it in a nested ToolbarBinding, then finds the
 * other two children. It throws, naming the first ID that cannot be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class LocationActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a View. It is created inside bind from the toolbar element
     * found under this root.
     */
    @NonNull
    public final ToolbarBinding locationActivityToolbar;

    @NonNull
    public final FrameLayout locationContainer;

    @NonNull
    public final LinearLayout locationDivider;

    private LocationActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarBinding locationActivityToolbar,
            @NonNull FrameLayout locationContainer, @NonNull LinearLayout locationDivider) {
        this.rootView = rootView;
        this.locationActivityToolbar = locationActivityToolbar;
        this.locationContainer = locationContainer;
        this.locationDivider = locationDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, addView is never reached, so the result is
        // a root with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the attach step below runs only when attachToParent is true,
        // and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.locationActivityToolbar;
            // Found as a plain View because it is not stored directly; it is handed to
            // ToolbarBinding.bind on the next line.
            View locationActivityToolbar = ViewBindings.findChildViewById(rootView, id);
            if (locationActivityToolbar == null) {
                break missingId;
            }
            // Runs as soon as the toolbar element is found, before locationContainer and
            // locationDivider are checked. The holder stores this ToolbarBinding, not the raw
            // View.
            ToolbarBinding binding_locationActivityToolbar = ToolbarBinding.bind(locationActivityToolbar);

            id = R.id.locationContainer;
            FrameLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
            if (locationContainer == null) {
                break missingId;
            }

            id = R.id.locationDivider;
            LinearLayout locationDivider = ViewBindings.findChildViewById(rootView, id);
            if (locationDivider == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all three children were found.
            return new LocationActivityBinding((ConstraintLayout) rootView, binding_locationActivityToolbar, locationContainer, locationDivider);
        }
        // Example: if locationContainer is present but locationDivider is missing, id holds
        // R.id.locationDivider here, and that name appears in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
