/*
 * Keeps references to two Button, one ImageView and two TextView views under a ConstraintLayout
 * root. bind looks each id up in order and builds the instance through the private constructor
 * only when all five are found. The first missing id ends the search and is reported in a
 * NullPointerException.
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

public final class TagNotFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button contactSupportButton;

  @NonNull
  public final Button createRalbeViaPostButton;

  @NonNull
  public final ImageView nameplateNotFoundImg;

  @NonNull
  public final TextView tagNotFoundTitle;

  @NonNull
  public final TextView tagNotfoundDesc;

  private TagNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button contactSupportButton, @NonNull Button createRalbeViaPostButton,
      @NonNull ImageView nameplateNotFoundImg, @NonNull TextView tagNotFoundTitle,
      @NonNull TextView tagNotfoundDesc) {
    this.rootView = rootView;
    this.contactSupportButton = contactSupportButton;
    this.createRalbeViaPostButton = createRalbeViaPostButton;
    this.nameplateNotFoundImg = nameplateNotFoundImg;
    this.tagNotFoundTitle = tagNotFoundTitle;
    this.tagNotfoundDesc = tagNotfoundDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout and must contain all five ids. The buttons are checked
   * before the image and the texts, which fixes which id is reported when several are absent.
   */
  @NonNull
  public static TagNotFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contactSupportButton;
      // A view with this id that is not a Button fails with ClassCastException at this assignment,
      // not with the missing-view message.
      Button contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.createRalbeViaPostButton;
      Button createRalbeViaPostButton = ViewBindings.findChildViewById(rootView, id);
      if (createRalbeViaPostButton == null) {
        break missingId;
      }

      id = R.id.nameplateNotFoundImg;
      ImageView nameplateNotFoundImg = ViewBindings.findChildViewById(rootView, id);
      if (nameplateNotFoundImg == null) {
        break missingId;
      }

      id = R.id.tagNotFoundTitle;
      TextView tagNotFoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagNotFoundTitle == null) {
        break missingId;
      }

      id = R.id.tagNotfoundDesc;
      TextView tagNotfoundDesc = ViewBindings.findChildViewById(rootView, id);
      if (tagNotfoundDesc == null) {
        break missingId;
      }

      return new TagNotFoundBinding((ConstraintLayout) rootView, contactSupportButton,
          createRalbeViaPostButton, nameplateNotFoundImg, tagNotFoundTitle, tagNotfoundDesc);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // shows the id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
