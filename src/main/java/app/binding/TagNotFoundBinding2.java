/*
 * Holds typed references to a ConstraintLayout screen with two Buttons, an ImageView, and title
 * and description TextViews. Only bind is provided. It takes an already-inflated root, looks up
 * the five children by id in order, and either returns the binding or throws naming the first id
 * that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class TagNotFoundBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button contactSupportButton;

    @NonNull
    public final Button createRalbeViaPostButton;

    /**
     * Looked up under R.id.tagNotFoundImg, so errors name tagNotFoundImg, not this field.
     */
    @NonNull
    public final ImageView tagNotFoundImage;

    @NonNull
    public final TextView tagNotFoundTitle;

    /**
     * Looked up under R.id.tagNotfoundDesc, whose spelling differs from the field's; search for
     * that id, not the field name, when editing the layout.
     */
    @NonNull
    public final TextView tagNotFoundDescription;

    /**
     * Only bind calls this, after every lookup succeeded, so all five view fields are non-null.
     */
    private TagNotFoundBinding2(@NonNull ConstraintLayout rootView,
            @NonNull Button contactSupportButton, @NonNull Button createRalbeViaPostButton,
            @NonNull ImageView tagNotFoundImage, @NonNull TextView tagNotFoundTitle,
            @NonNull TextView tagNotFoundDescription) {
        this.rootView = rootView;
        this.contactSupportButton = contactSupportButton;
        this.createRalbeViaPostButton = createRalbeViaPostButton;
        this.tagNotFoundImage = tagNotFoundImage;
        this.tagNotFoundTitle = tagNotFoundTitle;
        this.tagNotFoundDescription = tagNotFoundDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TagNotFoundBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; leaving the block early means id is missing.
        int id;
        missingId: {
            id = R.id.contactSupportButton;
            Button contactSupportButton = ViewBindings.findChildViewById(rootView, id);
            if (contactSupportButton == null) {
                break missingId;
            }

            id = R.id.createRalbeViaPostButton;
            Button createRalbeViaPostButton = ViewBindings.findChildViewById(rootView, id);
            if (createRalbeViaPostButton == null) {
                break missingId;
            }

            id = R.id.tagNotFoundImg;
            ImageView tagNotFoundImage = ViewBindings.findChildViewById(rootView, id);
            if (tagNotFoundImage == null) {
                break missingId;
            }

            id = R.id.tagNotFoundTitle;
            TextView tagNotFoundTitle = ViewBindings.findChildViewById(rootView, id);
            if (tagNotFoundTitle == null) {
                break missingId;
            }

            id = R.id.tagNotfoundDesc;
            TextView tagNotFoundDescription = ViewBindings.findChildViewById(rootView, id);
            if (tagNotFoundDescription == null) {
                break missingId;
            }

            return new TagNotFoundBinding2((ConstraintLayout) rootView, contactSupportButton,
                    createRalbeViaPostButton, tagNotFoundImage, tagNotFoundTitle,
                    tagNotFoundDescription);
        }
        // Only the first missing id is named; e.g. if both buttons are absent, the message ends in
        // id/contactSupportButton because that lookup runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
