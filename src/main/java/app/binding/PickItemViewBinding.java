/*
 * Gives typed access to an item layout with two texts, a label and a value, and also exposes its
 * ConstraintLayout root as container. bind looks up pickItemLabel and then pickItemText. inflate
 * builds the layout from pick_item_view and then runs the same bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PickItemViewBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView labelText;

    /**
     * This field is looked up under pickItemText, so the field name and its ID name differ.
     */
    public final TextView valueText;

    public final ConstraintLayout container;

    private PickItemViewBinding(ConstraintLayout root, TextView labelText,
            TextView valueText, ConstraintLayout container) {
        this.root = root;
        this.labelText = labelText;
        this.valueText = valueText;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PickItemViewBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.pickItemLabel;
            TextView labelText = ViewBindings.findChildViewById(view, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.pickItemText;
            TextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText == null) {
                break missingId;
            }

            // The cast runs only after both text views are found; container and root end up as the
            // same object.
            ConstraintLayout container = (ConstraintLayout) view;

            return new PickItemViewBinding(
                    (ConstraintLayout) view, labelText, valueText, container
            );
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PickItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pick_item_view, parent, false);
        // When attachToParent is true, the view is added as the last child of parent; otherwise
        // the caller decides where it goes.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
