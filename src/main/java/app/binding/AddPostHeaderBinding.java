/*
 * Holds typed references to the views of a post header layout: bind walks the given root view,
 * looks up seven children by id, and stores them with the root in final fields. Lookups run in a
 * fixed order, and the first absent id throws a NullPointerException naming that id, so a partly
 * filled binding is never returned. There is no inflate method; FoundPetStoryBinding.bind calls
 * bind on an included header view it has already found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

/**
 * Generated view binding.
 */
public final class AddPostHeaderBinding implements ViewBinding {
    /**
     * The view passed to bind, kept so getRoot can hand back the same object; bind casts it to
     * ConstraintLayout, so the root of the bound layout must be one.
     */
    private final ConstraintLayout root;

    public final ImageView addPostButtonMore;

    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final ImageView imageViewUser;

    public final TextView textViewHeaderInfo;

    public final TextView textViewUserName;

    public final TextView ralbeViaPostLabel;

    private AddPostHeaderBinding(
            ConstraintLayout root,
            ImageView addPostButtonMore,
            Guideline guidelineEnd,
            Guideline guidelineStart,
            ImageView imageViewUser,
            TextView textViewHeaderInfo,
            TextView textViewUserName,
            TextView ralbeViaPostLabel
    ) {
        this.root = root;
        this.addPostButtonMore = addPostButtonMore;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.imageViewUser = imageViewUser;
        this.textViewHeaderInfo = textViewHeaderInfo;
        this.textViewUserName = textViewUserName;
        this.ralbeViaPostLabel = ralbeViaPostLabel;
    }

    /**
     * Fills every field or throws. The shared id variable is reassigned before each lookup so the
     * error message reports the exact id that was missing. For example, a layout without
     * addPostButtonMore fails at the first check with a message built from getResourceName, of the
     * form package:id/addPostButtonMore.
     */
    public static AddPostHeaderBinding bind(View view) {
        int id;
        id = R.id.addPostButtonMore;
        // findChildViewById searches the descendants of view, not view itself, so these ids must
        // sit below the root.
        ImageView addPostButtonMore = ViewBindings.findChildViewById(view, id);
        if (addPostButtonMore == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Ids with an addPostHeader or addPost prefix fill unprefixed fields:
        // addPostHeaderGuidelineEnd fills guidelineEnd, and addPostImageViewUser fills
        // imageViewUser. addPostButtonMore and ralbeViaPostLabel keep their id names.
        id = R.id.addPostHeaderGuidelineEnd;
        Guideline guidelineEnd = ViewBindings.findChildViewById(view, id);
        if (guidelineEnd == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.addPostHeaderGuidelineStart;
        Guideline guidelineStart = ViewBindings.findChildViewById(view, id);
        if (guidelineStart == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.addPostImageViewUser;
        ImageView imageViewUser = ViewBindings.findChildViewById(view, id);
        if (imageViewUser == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.addPostTextViewHeaderInfo;
        TextView textViewHeaderInfo = ViewBindings.findChildViewById(view, id);
        if (textViewHeaderInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.addPostTextViewUserName;
        TextView textViewUserName = ViewBindings.findChildViewById(view, id);
        if (textViewUserName == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.ralbeViaPostLabel;
        TextView ralbeViaPostLabel = ViewBindings.findChildViewById(view, id);
        if (ralbeViaPostLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The cast runs only after all seven lookups succeed, so a root that is not a
        // ConstraintLayout shows up as a ClassCastException rather than a missing-view error.
        return new AddPostHeaderBinding((ConstraintLayout) view, addPostButtonMore, guidelineEnd, guidelineStart, imageViewUser, textViewHeaderInfo, textViewUserName, ralbeViaPostLabel);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
