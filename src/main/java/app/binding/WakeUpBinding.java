/*
 * Exposes a ConstraintLayout-rooted screen as five typed, final view references: two ImageViews,
 * two TextViews and a Button. bind checks the IDs in alphabetical order of their names and builds
 * the binding only when all five are found. Otherwise the local id, still holding the failed ID,
 * names it in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class WakeUpBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ImageView handImage;
    public final ImageView tagImage;
    public final TextView wakeUpBody;
    public final Button wakeUpTagStartButton;
    public final TextView wakeUpTitle;

    private WakeUpBinding(ConstraintLayout rootLayout, ImageView handImage, ImageView tagImage,
            TextView wakeUpBody, Button wakeUpTagStartButton, TextView wakeUpTitle) {
        this.rootLayout = rootLayout;
        this.handImage = handImage;
        this.tagImage = tagImage;
        this.wakeUpBody = wakeUpBody;
        this.wakeUpTagStartButton = wakeUpTagStartButton;
        this.wakeUpTitle = wakeUpTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be a ViewGroup. The lookups search its descendants but never rootView itself,
     * so a root that is not a ViewGroup fails at once with the message for R.id.handImage.
     */
    public static WakeUpBinding bind(View rootView) {
        int id = R.id.handImage;
        ImageView handImage = ViewBindings.findChildViewById(rootView, id);
        if (handImage != null) {
            id = R.id.tagImage;
            ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
            if (tagImage != null) {
                id = R.id.wakeUpBody;
                TextView wakeUpBody = ViewBindings.findChildViewById(rootView, id);
                if (wakeUpBody != null) {
                    id = R.id.wakeUpTagStartButton;
                    // The generic assignment enforces the Button type, so a plain TextView under
                    // R.id.wakeUpTagStartButton throws ClassCastException, because TextView is
                    // Button's superclass, not a subclass.
                    Button wakeUpTagStartButton = ViewBindings.findChildViewById(rootView, id);
                    if (wakeUpTagStartButton != null) {
                        id = R.id.wakeUpTitle;
                        TextView wakeUpTitle = ViewBindings.findChildViewById(rootView, id);
                        if (wakeUpTitle != null) {
                            // The root cast follows the five lookups, so a missing child is
                            // reported before a wrong root class.
                            return new WakeUpBinding((ConstraintLayout) rootView, handImage, tagImage,
                                    wakeUpBody, wakeUpTagStartButton, wakeUpTitle);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
