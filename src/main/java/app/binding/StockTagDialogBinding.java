/*
 * Binds the stock_tag_detected_dialog_fragment layout: a ConstraintLayout root holding a title
 * TextView and a pair Button. inflate builds the tree and passes it to bind. bind finds both
 * children in order and throws, naming the first one missing.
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

public final class StockTagDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final Button pairButton;

    private StockTagDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dialogTitle, @NonNull Button pairButton) {
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
        this.pairButton = pairButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockTagDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches manually. attachToParent true with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.stock_tag_detected_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockTagDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves id on the ID that was not found.
            id = R.id.dialogTitle;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.pairButton;
            // The element must be a Button or a subclass of it. Any other class with this ID
            // throws ClassCastException on assignment.
            Button pairButton = ViewBindings.findChildViewById(rootView, id);
            if (pairButton == null) {
                break missingId;
            }

            // The root cast runs only after both lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new StockTagDialogBinding((ConstraintLayout) rootView, dialogTitle, pairButton);
        }
        // Example: if dialogTitle exists but pairButton does not, id equals R.id.pairButton, and
        // that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
