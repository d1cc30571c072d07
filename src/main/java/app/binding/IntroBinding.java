/*
 * Wraps an inflated intro layout with a title, a body text and a start button. There is no inflate
 * method, so the caller supplies the root view. bind resolves the body, then the start button,
 * then the title. It throws with the resource name of the first id that yields no view, so every
 * field of a returned binding is set.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class IntroBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the id body, the first child checked.
     */
    @NonNull
    public final TextView bodyView;

    @NonNull
    public final Button startButton;

    @NonNull
    public final TextView titleView;

    private IntroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyView,
                         @NonNull Button startButton, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.bodyView = bodyView;
        this.startButton = startButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view.
        int id;
        // The order body, start button, title decides which id is reported when several are
        // missing. If only the title is absent, the first two lookups succeed and the error names
        // title.
        missingId: {
            id = R.id.body;
            TextView bodyView = ViewBindings.findChildViewById(rootView, id);
            if (bodyView == null) {
                break missingId;
            }

            id = R.id.startButton;
            Button startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this throws ClassCastException.
            return new IntroBinding((ConstraintLayout) rootView, bodyView, startButton, titleView);
        }
        // Only a break reaches this point, so id names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
