/*
 * Inflates or binds the beacon distance layout and exposes its header and description text views.
 * inflate always ends in bind, which casts the root to ConstraintLayout, looks up the two text
 * views and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class BeaconDistanceBinding implements ViewBinding {
  /**
   * The root view of the inflated binding hierarchy.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The same object as root: bind takes both from the cast root view, and the constructor is
   * private, so the two never differ.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Description text view for beacon distance.
   */
  @NonNull
  public final TextView descText;

  /**
   * Header text view for beacon distance.
   */
  @NonNull
  public final TextView headerText;

  private BeaconDistanceBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView descText,
      @NonNull TextView headerText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.descText = descText;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BeaconDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beacon_distance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeaconDistanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because the content layout is the root view itself. A root of another
      // type fails this cast with a ClassCastException before any id is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.beaconDistanceDescTextView;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.beaconDistanceHeaderTextView;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new BeaconDistanceBinding((ConstraintLayout) rootView, contentLayout, descText,
          headerText);
    }
    // Turns the int id into its full resource name for the message; when only the header is
    // absent, the name ends in id/beaconDistanceHeaderTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
