/*
 * Binds two TextViews under a ConstraintLayout root. bind finds both by ID and returns the
 * binding, or throws a NullPointerException naming whichever of the two it failed to find first.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LostPostDisabledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lostPostDisabledFail;

  @NonNull
  public final TextView lostPostDisabledFailHeader;

  private LostPostDisabledBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lostPostDisabledFail, @NonNull TextView lostPostDisabledFailHeader) {
    this.rootView = rootView;
    this.lostPostDisabledFail = lostPostDisabledFail;
    this.lostPostDisabledFailHeader = lostPostDisabledFailHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LostPostDisabledBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lostPostDisabledFail;
      // Searched first, so when both views are absent the message names R.id.lostPostDisabledFail,
      // not the header.
      TextView lostPostDisabledFail = ViewBindings.findChildViewById(rootView, R.id.lostPostDisabledFail);
      if (lostPostDisabledFail == null) {
        break missingId;
      }

      id = R.id.lostPostDisabledFailHeader;
      TextView lostPostDisabledFailHeader = ViewBindings.findChildViewById(rootView, R.id.lostPostDisabledFailHeader);
      if (lostPostDisabledFailHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws a ClassCastException, and
      // only after both lookups have succeeded.
      return new LostPostDisabledBinding((ConstraintLayout) rootView, lostPostDisabledFail,
          lostPostDisabledFailHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
