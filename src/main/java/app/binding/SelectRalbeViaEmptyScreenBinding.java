/*
 * Gives typed access to an empty-screen layout's body text, button and title, with bind as the
 * only way to create the holder from an inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding with three required children under a ConstraintLayout root. Every child id used carries
 * the selectRalbeViaEmptyScreen prefix.
 */
public final class SelectRalbeViaEmptyScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView title;

  private SelectRalbeViaEmptyScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull Button button, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.button = button;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRalbeViaEmptyScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go body, then button, then title; the first one that returns null breaks out with id
    // still set to that view's id, and the ones after it are not tried.
    missingId: {
      id = R.id.selectRalbeViaEmptyScreenBody;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.selectRalbeViaEmptyScreenButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.selectRalbeViaEmptyScreenTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout root has
      // another class, which is distinct from the missing-view error below.
      return new SelectRalbeViaEmptyScreenBinding((ConstraintLayout) rootView, body, button, title);
    }
    // Resolves id to its resource name for the exception text, so the message tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
