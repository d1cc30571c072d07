/*
 * Wraps the title and description TextViews of a ConstraintLayout-rooted tag pairing status
 * layout. bind takes an already built view, finds both texts by id, and builds the holder only if
 * both are present.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class TagPairingStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tagPairingStatusDesc;

  @NonNull
  public final TextView tagPairingStatusTitle;

  private TagPairingStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tagPairingStatusDesc, @NonNull TextView tagPairingStatusTitle) {
    this.rootView = rootView;
    this.tagPairingStatusDesc = tagPairingStatusDesc;
    this.tagPairingStatusTitle = tagPairingStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagPairingStatusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The description is looked up before the title, so when both are missing the error names
      // tagPairingStatusDesc.
      id = R.id.tagPairingStatusDesc;
      TextView tagPairingStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tagPairingStatusDesc == null) {
        break missingId;
      }

      id = R.id.tagPairingStatusTitle;
      TextView tagPairingStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagPairingStatusTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast after both lookups succeed.
      return new TagPairingStatusBinding((ConstraintLayout) rootView, tagPairingStatusDesc,
          tagPairingStatusTitle);
    }
    // getResourceName turns the int id into the full package:type/name string shown in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
