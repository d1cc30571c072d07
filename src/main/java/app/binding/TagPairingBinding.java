/*
 * Holds typed references for a tag pairing layout: two buttons, title and description text views,
 * and a nested PetImageCirclesBinding, all under a ConstraintLayout root. bind() checks the five
 * child IDs in order. It finds the nested layout as a plain view and binds it with
 * PetImageCirclesBinding.bind() before the title is checked, and the first missing ID becomes the
 * message of a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class TagPairingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button contactSupportButton;

  @NonNull
  public final Button forcePairButton;

  @NonNull
  public final TextView tagAlreadyPairedDesc;

  /**
   * A nested binding whose root is the child with ID tagAlreadyPairedLayout.
   */
  @NonNull
  public final PetImageCirclesBinding tagAlreadyPairedLayout;

  @NonNull
  public final TextView tagAlreadyPairedTitle;

  private TagPairingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button contactSupportButton, @NonNull Button forcePairButton,
      @NonNull TextView tagAlreadyPairedDesc,
      @NonNull PetImageCirclesBinding tagAlreadyPairedLayout,
      @NonNull TextView tagAlreadyPairedTitle) {
    this.rootView = rootView;
    this.contactSupportButton = contactSupportButton;
    this.forcePairButton = forcePairButton;
    this.tagAlreadyPairedDesc = tagAlreadyPairedDesc;
    this.tagAlreadyPairedLayout = tagAlreadyPairedLayout;
    this.tagAlreadyPairedTitle = tagAlreadyPairedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagPairingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contactSupportButton;
      Button contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.forcePairButton;
      Button forcePairButton = ViewBindings.findChildViewById(rootView, id);
      if (forcePairButton == null) {
        break missingId;
      }

      id = R.id.tagAlreadyPairedDesc;
      TextView tagAlreadyPairedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tagAlreadyPairedDesc == null) {
        break missingId;
      }

      id = R.id.tagAlreadyPairedLayout;
      // Found as a plain View because it is only passed on to PetImageCirclesBinding.bind.
      View tagAlreadyPairedLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagAlreadyPairedLayout == null) {
        break missingId;
      }
      // Runs before the title lookup, so the nested bind happens even if the title turns out to be
      // missing later; anything it throws leaves this method directly.
      PetImageCirclesBinding binding_tagAlreadyPairedLayout = PetImageCirclesBinding.bind(tagAlreadyPairedLayout);

      id = R.id.tagAlreadyPairedTitle;
      TextView tagAlreadyPairedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagAlreadyPairedTitle == null) {
        break missingId;
      }

      return new TagPairingBinding((ConstraintLayout) rootView, contactSupportButton,
          forcePairButton, tagAlreadyPairedDesc, binding_tagAlreadyPairedLayout,
          tagAlreadyPairedTitle);
    }
    // If both tagAlreadyPairedDesc and tagAlreadyPairedTitle are absent, for example, id names
    // tagAlreadyPairedDesc, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
