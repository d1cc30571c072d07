/*
 * Turns an inflated dialog layout with a title, a body and two buttons into a typed holder. bind
 * checks the body, cancel, continue and title IDs in that order. It returns a new instance when
 * all four exist and otherwise throws a NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class ConfirmationDialogBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView bodyText;

    public final Button cancelButton;

    public final Button continueButton;

    public final TextView titleText;

    private ConfirmationDialogBinding(
            ConstraintLayout root, TextView bodyText, Button cancelButton,
            Button continueButton, TextView titleText) {
        this.root = root;
        this.bodyText = bodyText;
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * This works on a view the caller already inflated; nothing here creates views. The labelled
     * block gives every null check one shared exit, where the last assigned id identifies the
     * missing view. For example, a layout lacking only continueButton fails with that name even
     * though body and cancel were found.
     */
    public static ConfirmationDialogBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.body;
            TextView bodyText = ViewBindings.findChildViewById(view, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.continueButton;
            Button continueButton = ViewBindings.findChildViewById(view, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ConfirmationDialogBinding(
                    (ConstraintLayout) view, bodyText, cancelButton, continueButton, titleText
            );
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
