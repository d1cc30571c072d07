/*
 * Holds typed references to a promo code entry layout: the input field, a use button, a progress
 * bar, a clear control and a text for an accepted code. bind looks up five child IDs in order and
 * takes container directly from the root. It throws a NullPointerException naming the first child
 * not found. inflate creates the layout from promo_code_view, optionally attaches it to the given
 * parent and then binds it, so callers get the same checks either way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PromoCodeViewBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView acceptedCodeText;

    public final FrameLayout clearCodeContainer;

    public final EditText promoCodeInput;

    public final ProgressBar loadingBar;

    /**
     * This is the root itself rather than a child, so it and getRoot return the same object.
     */
    public final ConstraintLayout container;

    public final Button useCodeButton;

    private PromoCodeViewBinding(ConstraintLayout root, TextView acceptedCodeText,
            FrameLayout clearCodeContainer, EditText promoCodeInput,
            ProgressBar loadingBar, ConstraintLayout container, Button useCodeButton) {
        this.root = root;
        this.acceptedCodeText = acceptedCodeText;
        this.clearCodeContainer = clearCodeContainer;
        this.promoCodeInput = promoCodeInput;
        this.loadingBar = loadingBar;
        this.container = container;
        this.useCodeButton = useCodeButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Suppose promoCodeEditText is absent. Then acceptedCodeTextView and clearCodeContainer have
     * already been found, the break leaves id at R.id.promoCodeEditText, and promoCodeLoadingView
     * and useCodeButton are never looked up.
     */
    public static PromoCodeViewBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.acceptedCodeTextView;
            TextView acceptedCodeText = ViewBindings.findChildViewById(view, id);
            if (acceptedCodeText == null) {
                break missingId;
            }

            id = R.id.clearCodeContainer;
            FrameLayout clearCodeContainer = ViewBindings.findChildViewById(view, id);
            if (clearCodeContainer == null) {
                break missingId;
            }

            id = R.id.promoCodeEditText;
            EditText promoCodeInput = ViewBindings.findChildViewById(view, id);
            if (promoCodeInput == null) {
                break missingId;
            }

            id = R.id.promoCodeLoadingView;
            ProgressBar loadingBar = ViewBindings.findChildViewById(view, id);
            if (loadingBar == null) {
                break missingId;
            }

            // The cast sits between the loading bar and use button lookups. A root of another type
            // fails here with ClassCastException before useCodeButton is checked.
            ConstraintLayout container = (ConstraintLayout) view;

            id = R.id.useCodeButton;
            Button useCodeButton = ViewBindings.findChildViewById(view, id);
            if (useCodeButton == null) {
                break missingId;
            }

            return new PromoCodeViewBinding(
                    (ConstraintLayout) view, acceptedCodeText, clearCodeContainer, promoCodeInput,
                    loadingBar, container, useCodeButton
            );
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PromoCodeViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the new root rather than parent, which is the
        // view bind needs; parent still supplies the layout params.
        View root = inflater.inflate(R.layout.promo_code_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
