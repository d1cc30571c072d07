/*
 * Wraps a ConstraintLayout root that has no children to look up; bind only checks for null and
 * casts.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private EmptyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null root is caught here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException.
        return new EmptyBinding((ConstraintLayout) rootView);
    }
}
