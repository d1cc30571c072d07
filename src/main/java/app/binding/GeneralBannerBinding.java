/*
 * Provides typed access to a banner layout holding a button, header text and description text, and
 * can also inflate that layout itself. inflate builds the view tree from banner_general,
 * optionally attaches it, and then runs the same bind used for views inflated elsewhere. Both
 * entry points therefore yield the same validated holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bralator.melmeno.R;

public final class GeneralBannerBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final MaterialButton generalButton;

    public final TextView descriptionText;

    public final TextView headerText;

    private GeneralBannerBinding(ConstraintLayout root, MaterialButton generalButton,
            TextView descriptionText, TextView headerText) {
        this.root = root;
        this.generalButton = generalButton;
        this.descriptionText = descriptionText;
        this.headerText = headerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * This checks the button first, then the description, then the header. The first null sends
     * control past the block with id set to that view's ID.
     */
    public static GeneralBannerBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.bannerGeneralButton;
            MaterialButton generalButton = ViewBindings.findChildViewById(view, id);
            if (generalButton == null) {
                break missingId;
            }

            id = R.id.bannerGeneralTextViewDescription;
            TextView descriptionText = ViewBindings.findChildViewById(view, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.bannerGeneralTextViewHeader;
            TextView headerText = ViewBindings.findChildViewById(view, id);
            if (headerText == null) {
                break missingId;
            }

            return new GeneralBannerBinding(
                    (ConstraintLayout) view, generalButton, descriptionText, headerText
            );
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static GeneralBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false while still passing parent lets the inflater derive
        // layout params from the parent without attaching the view. The root is added by hand only
        // when asked, so bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.banner_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
