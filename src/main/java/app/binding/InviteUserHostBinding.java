/*
 * Binds the invite_user_host_fragment layout, exposing a FrameLayout held as hostContainer and a
 * Toolbar under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds
 * both views in order and builds the binding, or throws with the resource name of the first
 * missing id.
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

public final class InviteUserHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout hostContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind constructs instances, after both lookups have returned views.
   */
  private InviteUserHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout hostContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.hostContainer = hostContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteUserHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the fragment root itself for bind, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.invite_user_host_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteUserHostBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // inviteUserHostContainer is searched first. If it is missing, the error names it even when
    // the toolbar is also absent, because the toolbar lookup never runs.
    missingId: {
      id = R.id.inviteUserHostContainer;
      FrameLayout hostContainer = ViewBindings.findChildViewById(rootView, id);
      if (hostContainer == null) {
        break missingId;
      }

      id = R.id.inviteUserHostToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new InviteUserHostBinding((ConstraintLayout) rootView, hostContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
