/*
 * Holds typed references to a ConstraintLayout root and its three text views: a header, a
 * description and a learn-more line. bind is the only way to build one. It looks each view up by
 * ID under a root the caller has already inflated, and passes the views to the private
 * constructor; no inflate method exists here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class AddPetSharingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView addPetSharingDescription;

  public final TextView addPetSharingHeader;

  public final TextView addPetSharingLearnMore;

  private AddPetSharingBinding(ConstraintLayout rootView,
      TextView addPetSharingDescription, TextView addPetSharingHeader,
      TextView addPetSharingLearnMore) {
    this.rootView = rootView;
    this.addPetSharingDescription = addPetSharingDescription;
    this.addPetSharingHeader = addPetSharingHeader;
    this.addPetSharingLearnMore = addPetSharingLearnMore;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AddPetSharingBinding bind(View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so breaking out of this block leaves id naming
    // the first view not found, in declaration order.
    missingId: {
      id = R.id.addPetSharingDescription;
      TextView addPetSharingDescription = ViewBindings.findChildViewById(rootView, id);
      if (addPetSharingDescription == null) {
        break missingId;
      }

      id = R.id.addPetSharingHeader;
      TextView addPetSharingHeader = ViewBindings.findChildViewById(rootView, id);
      if (addPetSharingHeader == null) {
        break missingId;
      }

      id = R.id.addPetSharingLearnMore;
      TextView addPetSharingLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (addPetSharingLearnMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AddPetSharingBinding((ConstraintLayout) rootView, addPetSharingDescription, addPetSharingHeader, addPetSharingLearnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
