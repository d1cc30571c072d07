/*
 * Holds typed references to the toolbar and fragment container of the direct_messaging_activity
 * layout, so callers need no repeated id lookups. The inflate overloads build the view tree and
 * hand its root to bind, which looks up each required child by id in a fixed order and either
 * returns a binding holding both or throws for the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

public final class JalleNorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar dmToolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  private JalleNorBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Toolbar dmToolbar, @NonNull final FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.dmToolbar = dmToolbar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalleNorBinding bind(@NonNull final View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just tried,
    // so the exception names the first absent view; for example, if the toolbar is found but the
    // container is not, the message names fragmentContainer.
    missingId: {
      id = R.id.dmToolbar;
      Toolbar dmToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dmToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new JalleNorBinding((ConstraintLayout) rootView, dmToolbar, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static JalleNorBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JalleNorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with false still lets parent supply layout params and keeps the inflated root as
    // the return value, since inflating with true would return parent instead; addView then
    // attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.direct_messaging_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
