/*
 * Binds a layout of three TextViews under a ConstraintLayout root. inflate builds the tree from
 * R.layout.pet_last_location_info_window, optionally adds it to parent, and hands the root to
 * bind, which finds the three TextViews by id and throws with the first missing id's name if any
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PetLastLocationInfoWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView lastDetectedTextView;

  @NonNull
  public final TextView lastLocationInfoWindowTitle;

  private PetLastLocationInfoWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull TextView lastDetectedTextView,
      @NonNull TextView lastLocationInfoWindowTitle) {
    this.rootView = rootView;
    this.body = body;
    this.lastDetectedTextView = lastDetectedTextView;
    this.lastLocationInfoWindowTitle = lastLocationInfoWindowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here; callers that want a detached view pass null and
   * false.
   */
  @NonNull
  public static PetLastLocationInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for LayoutParams; attaching is left to the explicit
    // addView below, so the returned root is the layout's own, not parent.
    View root = inflater.inflate(R.layout.pet_last_location_info_window, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetLastLocationInfoWindowBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.lastDetectedTextView;
      TextView lastDetectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastDetectedTextView == null) {
        break missingId;
      }

      id = R.id.lastLocationInfoWindowTitle;
      TextView lastLocationInfoWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastLocationInfoWindowTitle == null) {
        break missingId;
      }

      // Reached only when body, lastDetectedTextView and lastLocationInfoWindowTitle were all
      // found.
      return new PetLastLocationInfoWindowBinding((ConstraintLayout) rootView, body,
          lastDetectedTextView, lastLocationInfoWindowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
