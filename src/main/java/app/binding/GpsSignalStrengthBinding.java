/*
 * Binds a small ConstraintLayout view with a description text and a title text, both found by id
 * under the root. inflate creates the layout unattached and passes its root to bind. bind checks
 * both children and throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class GpsSignalStrengthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the private root returned by getRoot; the layout's own root is
   * exposed under this name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView signalDesc;

  @NonNull
  public final TextView signalStrengthTitle;

  private GpsSignalStrengthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView signalDesc,
      @NonNull TextView signalStrengthTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.signalDesc = signalDesc;
    this.signalStrengthTitle = signalStrengthTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsSignalStrengthBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when both texts exist.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.signalDesc;
      TextView signalDesc = ViewBindings.findChildViewById(rootView, id);
      if (signalDesc == null) {
        break missingId;
      }

      id = R.id.signalStrengthTitle;
      TextView signalStrengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (signalStrengthTitle == null) {
        break missingId;
      }

      return new GpsSignalStrengthBinding((ConstraintLayout) rootView, rootLayout, signalDesc,
          signalStrengthTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GpsSignalStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root instead of parent,
    // which is what bind needs; parent is still used to build the root's layout params, and the
    // optional addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.gps_signal_strength_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
