/*
 * Wraps the external invite warning screen layout. inflate builds the view tree from
 * R.layout.external_invite_warning_screen and hands its root to bind. bind resolves twelve child
 * views by id and stores them in final fields. It either returns a binding in which every field is
 * non-null or throws, so callers never see a partial binding. The root is cast to ConstraintLayout
 * only after every lookup has succeeded, so a root of another type fails with ClassCastException
 * at that point.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

public final class ExternalInviteWarningBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, typed as ConstraintLayout rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView externalInviteWarningDesc;

  @NonNull
  public final Button externalInviteWarningGreenButton;

  @NonNull
  public final TextView externalInviteWarningTitle;

  @NonNull
  public final Toolbar externalInviteWarningToolbar;

  @NonNull
  public final Button externalInviteWarningWhiteButton;

  /**
   * The green button's container and loading view are bound apart from the button itself; this
   * class only stores them and does nothing to toggle them.
   */
  @NonNull
  public final FrameLayout greenButtonContainer;

  @NonNull
  public final FrameLayout greenButtonLoadingView;

  @NonNull
  public final ImageView petImageView;

  @NonNull
  public final ImageView shieldImageView;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final FrameLayout whiteButtonContainer;

  @NonNull
  public final FrameLayout whiteButtonLoadingView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself only assigns.
   */
  private ExternalInviteWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView externalInviteWarningDesc, @NonNull Button externalInviteWarningGreenButton,
      @NonNull TextView externalInviteWarningTitle, @NonNull Toolbar externalInviteWarningToolbar,
      @NonNull Button externalInviteWarningWhiteButton, @NonNull FrameLayout greenButtonContainer,
      @NonNull FrameLayout greenButtonLoadingView, @NonNull ImageView petImageView,
      @NonNull ImageView shieldImageView, @NonNull ImageView userImageView,
      @NonNull FrameLayout whiteButtonContainer, @NonNull FrameLayout whiteButtonLoadingView) {
    this.root = rootView;
    this.externalInviteWarningDesc = externalInviteWarningDesc;
    this.externalInviteWarningGreenButton = externalInviteWarningGreenButton;
    this.externalInviteWarningTitle = externalInviteWarningTitle;
    this.externalInviteWarningToolbar = externalInviteWarningToolbar;
    this.externalInviteWarningWhiteButton = externalInviteWarningWhiteButton;
    this.greenButtonContainer = greenButtonContainer;
    this.greenButtonLoadingView = greenButtonLoadingView;
    this.petImageView = petImageView;
    this.shieldImageView = shieldImageView;
    this.userImageView = userImageView;
    this.whiteButtonContainer = whiteButtonContainer;
    this.whiteButtonLoadingView = whiteButtonLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with attachToRoot false so that a given parent still supplies LayoutParams for the
   * root, then adds the root by hand; attachToParent may be true only when parent is non-null,
   * since addView is called on it.
   */
  @NonNull
  public static ExternalInviteWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.external_invite_warning_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in a fixed order; the first lookup that returns null breaks out of the
   * labeled block, skipping the return, with id still holding the id of that lookup.
   */
  @NonNull
  public static ExternalInviteWarningBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.externalInviteWarningDesc;
      TextView externalInviteWarningDesc = ViewBindings.findChildViewById(rootView, id);
      if (externalInviteWarningDesc == null) {
        break missingId;
      }

      id = R.id.externalInviteWarningGreenButton;
      Button externalInviteWarningGreenButton = ViewBindings.findChildViewById(rootView, id);
      if (externalInviteWarningGreenButton == null) {
        break missingId;
      }

      id = R.id.externalInviteWarningTitle;
      TextView externalInviteWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (externalInviteWarningTitle == null) {
        break missingId;
      }

      id = R.id.externalInviteWarningToolbar;
      Toolbar externalInviteWarningToolbar = ViewBindings.findChildViewById(rootView, id);
      if (externalInviteWarningToolbar == null) {
        break missingId;
      }

      id = R.id.externalInviteWarningWhiteButton;
      Button externalInviteWarningWhiteButton = ViewBindings.findChildViewById(rootView, id);
      if (externalInviteWarningWhiteButton == null) {
        break missingId;
      }

      id = R.id.greenButtonContainer;
      FrameLayout greenButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (greenButtonContainer == null) {
        break missingId;
      }

      id = R.id.greenButtonLoadingView;
      FrameLayout greenButtonLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (greenButtonLoadingView == null) {
        break missingId;
      }

      id = R.id.petImageView;
      ImageView petImageView = ViewBindings.findChildViewById(rootView, id);
      if (petImageView == null) {
        break missingId;
      }

      id = R.id.shieldImageView;
      ImageView shieldImageView = ViewBindings.findChildViewById(rootView, id);
      if (shieldImageView == null) {
        break missingId;
      }

      id = R.id.userImageView;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.whiteButtonContainer;
      FrameLayout whiteButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (whiteButtonContainer == null) {
        break missingId;
      }

      id = R.id.whiteButtonLoadingView;
      FrameLayout whiteButtonLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (whiteButtonLoadingView == null) {
        break missingId;
      }

      return new ExternalInviteWarningBinding((ConstraintLayout) rootView,
          externalInviteWarningDesc, externalInviteWarningGreenButton, externalInviteWarningTitle,
          externalInviteWarningToolbar, externalInviteWarningWhiteButton, greenButtonContainer,
          greenButtonLoadingView, petImageView, shieldImageView, userImageView, whiteButtonContainer,
          whiteButtonLoadingView);
    }
    // getResourceName turns the numeric id into its package:type/name form; if only the green
    // button is absent, the message ends in that button's entry name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, so callers need no
    // null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
