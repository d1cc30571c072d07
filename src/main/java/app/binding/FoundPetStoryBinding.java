/*
 * Binds a layout for writing a found pet story. Plain views are looked up directly, while three
 * included sub-layouts are found as plain Views and handed to their own binding classes, whose
 * results become fields. Lookups and nested binds run in field order, so a missing id inside an
 * included layout fails during that nested bind before later ids of this layout are checked. No
 * inflate method is present; callers pass an already inflated root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView;
import com.bralator.melmeno.R;

/**
 * Generated view binding.
 */
public final class FoundPetStoryBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AddPostPictureViewBinding addPictureLabel;

    /**
     * Looked up and cast like any other view, so a view of another type under
     * foundPetStoryEditText throws ClassCastException at the assignment.
     */
    public final SocialAutoCompleteTextView foundPetStoryEditText;

    public final TextView foundPetStoryHeader;

    /**
     * Bound by AddPostHeaderBinding.bind, so the included view needs a ConstraintLayout root that
     * carries all of that binding's ids.
     */
    public final AddPostHeaderBinding ralbeViaPostDetailsHeader;

    public final AddPostPictureBinding pictureList;

    public final Button successStoryPostButton;

    private FoundPetStoryBinding(
            ConstraintLayout root,
            AddPostPictureViewBinding addPictureLabel,
            SocialAutoCompleteTextView foundPetStoryEditText,
            TextView foundPetStoryHeader,
            AddPostHeaderBinding ralbeViaPostDetailsHeader,
            AddPostPictureBinding pictureList,
            Button successStoryPostButton
    ) {
        this.root = root;
        this.addPictureLabel = addPictureLabel;
        this.foundPetStoryEditText = foundPetStoryEditText;
        this.foundPetStoryHeader = foundPetStoryHeader;
        this.ralbeViaPostDetailsHeader = ralbeViaPostDetailsHeader;
        this.pictureList = pictureList;
        this.successStoryPostButton = successStoryPostButton;
    }

    /**
     * Each included id is checked for null here first, which gives a missing-view message for the
     * include itself; only then does the nested bind look inside it.
     */
    public static FoundPetStoryBinding bind(View view) {
        int id;
        id = R.id.addPictureLabel;
        View addPictureLabelView = ViewBindings.findChildViewById(view, id);
        if (addPictureLabelView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        AddPostPictureViewBinding addPictureLabel = AddPostPictureViewBinding.bind(addPictureLabelView);
        id = R.id.foundPetStoryEditText;
        SocialAutoCompleteTextView foundPetStoryEditText = ViewBindings.findChildViewById(view, id);
        if (foundPetStoryEditText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.foundPetStoryHeader;
        TextView foundPetStoryHeader = ViewBindings.findChildViewById(view, id);
        if (foundPetStoryHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.ralbeViaPostDetailsHeader;
        View ralbeViaPostDetailsHeaderView = ViewBindings.findChildViewById(view, id);
        if (ralbeViaPostDetailsHeaderView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // For example, if the included header lacks addPostImageViewUser,
        // AddPostHeaderBinding.bind throws with that id's name, and pictureList and
        // successStoryPostButton are never looked up.
        AddPostHeaderBinding ralbeViaPostDetailsHeader = AddPostHeaderBinding.bind(ralbeViaPostDetailsHeaderView);
        id = R.id.pictureList;
        View pictureListView = ViewBindings.findChildViewById(view, id);
        if (pictureListView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        AddPostPictureBinding pictureList = AddPostPictureBinding.bind(pictureListView);
        id = R.id.successStoryPostButton;
        Button successStoryPostButton = ViewBindings.findChildViewById(view, id);
        if (successStoryPostButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root cast comes last; the nested bindings keep their own roots, which lie inside
        // this one.
        return new FoundPetStoryBinding((ConstraintLayout) view, addPictureLabel, foundPetStoryEditText, foundPetStoryHeader, ralbeViaPostDetailsHeader, pictureList, successStoryPostButton);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
