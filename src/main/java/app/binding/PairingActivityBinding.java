/*
 * Binds the pairing_activity layout: a FrameLayout container and a ProgressToolbar under a
 * ConstraintLayout root. The one-argument inflate delegates to the three-argument one with no
 * parent. That method inflates, attaches only on request, and calls bind. bind finds both children
 * or throws, naming the missing id.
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
import com.bralator.melmeno.ui.ProgressToolbar;

public final class PairingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout pairingFlowContainer;

  @NonNull
  public final ProgressToolbar pairingFlowToolbar;

  private PairingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout pairingFlowContainer, @NonNull ProgressToolbar pairingFlowToolbar) {
    this.rootView = rootView;
    this.pairingFlowContainer = pairingFlowContainer;
    this.pairingFlowToolbar = pairingFlowToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root are not resolved against any container, and
   * attachToParent false keeps the null parent from being used.
   */
  @NonNull
  public static PairingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent; the add
    // then happens only if attachToParent is true.
    View root = inflater.inflate(R.layout.pairing_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairingActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.pairingFlowContainer;
      FrameLayout pairingFlowContainer = ViewBindings.findChildViewById(rootView, id);
      if (pairingFlowContainer == null) {
        break missingId;
      }

      id = R.id.pairingFlowToolbar;
      // The view with this id must be the app's ProgressToolbar. Any other class makes this
      // assignment throw ClassCastException.
      ProgressToolbar pairingFlowToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pairingFlowToolbar == null) {
        break missingId;
      }

      return new PairingActivityBinding((ConstraintLayout) rootView, pairingFlowContainer,
          pairingFlowToolbar);
    }
    // The container is checked first, so it is named when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
