/*
 * Binds the location_history_view_holder layout: a chevron image and a day label under a
 * ConstraintLayout root, which is also exposed publicly as dayLayout. inflate builds the tree and
 * passes it to bind, which looks up the two children and throws with the first absent ID's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class LocationHistoryViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronImageView;

  @NonNull
  public final TextView dayTextView;

  /**
   * Refers to the same object that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout dayLayout;

  private LocationHistoryViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronImageView, @NonNull TextView dayTextView,
      @NonNull ConstraintLayout dayLayout) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.dayTextView = dayTextView;
    this.dayLayout = dayLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationHistoryViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so parent only supplies layout params. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.location_history_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationHistoryViewHolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.chevronImageView;
      ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageView == null) {
        break missingId;
      }

      id = R.id.dayTextView;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      // No lookup happens here: dayLayout is the root itself, so this step can never break to the
      // error path. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout dayLayout = (ConstraintLayout) rootView;

      return new LocationHistoryViewHolderBinding((ConstraintLayout) rootView, chevronImageView,
          dayTextView, dayLayout);
    }
    // Only the chevronImageView or dayTextView ID can be reported here, since those are the only
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
