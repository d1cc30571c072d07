/*
 * Wraps a small layout holding a header, a description and two buttons. bind finds the four
 * children by id, throws NullPointerException naming the first absent one, and stores them with
 * the root cast to ConstraintLayout. It has no inflate method, so the caller supplies the inflated
 * or included view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

/**
 * Generated view binding.
 */
public final class HeaderDescriptionBinding implements ViewBinding {
    /**
     * Returned by getRoot; holds the same view that bind received.
     */
    private final ConstraintLayout root;

    public final TextView description;

    public final TextView header;

    public final Button learnMoreButton;

    public final Button setupTagButton;

    private HeaderDescriptionBinding(
            ConstraintLayout root,
            TextView description,
            TextView header,
            Button learnMoreButton,
            Button setupTagButton
    ) {
        this.root = root;
        this.description = description;
        this.header = header;
        this.learnMoreButton = learnMoreButton;
        this.setupTagButton = setupTagButton;
    }

    /**
     * The checks run in the order description, header, learnMoreButton, setupTagButton. If both
     * buttons were missing, only learnMoreButton would be named in the error, because the method
     * stops at the first failure.
     */
    public static HeaderDescriptionBinding bind(View view) {
        int id;
        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(view, id);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.header;
        TextView header = ViewBindings.findChildViewById(view, id);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.learnMoreButton;
        Button learnMoreButton = ViewBindings.findChildViewById(view, id);
        if (learnMoreButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.setupTagButton;
        Button setupTagButton = ViewBindings.findChildViewById(view, id);
        if (setupTagButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The view passed in must itself be a ConstraintLayout; the children are searched below
        // it, never on it.
        return new HeaderDescriptionBinding((ConstraintLayout) view, description, header, learnMoreButton, setupTagButton);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
