/*
 * Binds a post details layout that nests three other bindings alongside a text field, a title and
 * a button. bind finds each child by id in order. For an included layout it finds the included
 * root, passes it to that layout's own bind, and stores the nested binding rather than the view.
 * Any absent id ends the search and throws with its resource name, so a binding exists only when
 * all six entries resolved.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView;
import com.bralator.melmeno.R;
import com.bralator.melmeno.databinding.PictureListBinding;
import com.bralator.melmeno.databinding.RalbeViaPostHeaderBinding;

public final class RalbeViaPostDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the included picture label, not the included view itself.
   */
  @NonNull
  public final AddPictureLabelBinding addPictureLabel;

  @NonNull
  public final SocialAutoCompleteTextView postDetailsEditText;

  @NonNull
  public final RalbeViaPostHeaderBinding postDetailsHeader;

  @NonNull
  public final TextView postDetailsTitle;

  @NonNull
  public final PictureListBinding pictureList;

  @NonNull
  public final Button whatHappenedNextButton;

  private RalbeViaPostDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddPictureLabelBinding addPictureLabel,
      @NonNull SocialAutoCompleteTextView postDetailsEditText,
      @NonNull RalbeViaPostHeaderBinding postDetailsHeader, @NonNull TextView postDetailsTitle,
      @NonNull PictureListBinding pictureList, @NonNull Button whatHappenedNextButton) {
    this.rootView = rootView;
    this.addPictureLabel = addPictureLabel;
    this.postDetailsEditText = postDetailsEditText;
    this.postDetailsHeader = postDetailsHeader;
    this.postDetailsTitle = postDetailsTitle;
    this.pictureList = pictureList;
    this.whatHappenedNextButton = whatHappenedNextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalbeViaPostDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.addPictureLabel;
      // Typed as a plain View because the included layout is handed to AddPictureLabelBinding.bind
      // below rather than used directly.
      View addPictureLabel = ViewBindings.findChildViewById(rootView, id);
      if (addPictureLabel == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, so the nested binding is created before
      // the next sibling id is searched.
      AddPictureLabelBinding binding_addPictureLabel = AddPictureLabelBinding.bind(addPictureLabel);

      // Field names differ from ids here. Lookups use the ralbeViaPostDetails-prefixed ids, while
      // the fields drop the prefix.
      id = R.id.ralbeViaPostDetailsEditText;
      SocialAutoCompleteTextView postDetailsEditText = ViewBindings.findChildViewById(rootView, id);
      if (postDetailsEditText == null) {
        break missingId;
      }

      id = R.id.ralbeViaPostDetailsHeader;
      View postDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (postDetailsHeader == null) {
        break missingId;
      }
      RalbeViaPostHeaderBinding binding_postDetailsHeader = RalbeViaPostHeaderBinding.bind(postDetailsHeader);

      id = R.id.ralbeViaPostDetailsTextViewTitle;
      TextView postDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (postDetailsTitle == null) {
        break missingId;
      }

      // Here the id and the field share the name pictureList, unlike the prefixed lookups above.
      id = R.id.pictureList;
      View pictureList = ViewBindings.findChildViewById(rootView, id);
      if (pictureList == null) {
        break missingId;
      }
      PictureListBinding binding_pictureList = PictureListBinding.bind(pictureList);

      // Checked last. If every earlier view exists but this one does not, the message names
      // whatHappenedNextButton, and all three nested bindings were already built.
      id = R.id.whatHappenedNextButton;
      Button whatHappenedNextButton = ViewBindings.findChildViewById(rootView, id);
      if (whatHappenedNextButton == null) {
        break missingId;
      }

      // Passes the nested bindings in place of the found views, matching the field types.
      return new RalbeViaPostDetailsBinding((ConstraintLayout) rootView, binding_addPictureLabel,
          postDetailsEditText, binding_postDetailsHeader, postDetailsTitle, binding_pictureList,
          whatHappenedNextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
