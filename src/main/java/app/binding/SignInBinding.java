/*
 * Binds the sign-in ConstraintLayout root and nine children: header and description text, a
 * LinearLayout of buttons, a plain Button, two MaterialButtons and three FrameLayouts. bind
 * resolves every id before constructing anything, so it never returns a partial binding. The first
 * unresolved id ends bind with a NullPointerException. No inflate method exists here, so the
 * caller supplies an inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final FrameLayout loginFbLoadingView;

  @NonNull
  public final FrameLayout loginLoadingView;

  /**
   * signInButton only needs to be a Button, while signInFbLogin and signInWithAppleButton must be
   * MaterialButtons. A plain Button under either of those ids throws ClassCastException during
   * bind.
   */
  @NonNull
  public final Button signInButton;

  @NonNull
  public final MaterialButton signInFbLogin;

  @NonNull
  public final MaterialButton signInWithAppleButton;

  @NonNull
  public final FrameLayout signInWithAppleLoadingView;

  private SignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull TextView description,
      @NonNull TextView header, @NonNull FrameLayout loginFbLoadingView,
      @NonNull FrameLayout loginLoadingView, @NonNull Button signInButton,
      @NonNull MaterialButton signInFbLogin, @NonNull MaterialButton signInWithAppleButton,
      @NonNull FrameLayout signInWithAppleLoadingView) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.description = description;
    this.header = header;
    this.loginFbLoadingView = loginFbLoadingView;
    this.loginLoadingView = loginLoadingView;
    this.signInButton = signInButton;
    this.signInFbLogin = signInFbLogin;
    this.signInWithAppleButton = signInWithAppleButton;
    this.signInWithAppleLoadingView = signInWithAppleLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example: a layout missing loginLoadingView passes the first four lookups and then throws with
   * that id's resource name. This happens even if signInFbLogin is also missing, because later ids
   * are never tried.
   */
  @NonNull
  public static SignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loginFbLoadingView;
      FrameLayout loginFbLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loginFbLoadingView == null) {
        break missingId;
      }

      id = R.id.loginLoadingView;
      FrameLayout loginLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loginLoadingView == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signInFbLogin;
      MaterialButton signInFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (signInFbLogin == null) {
        break missingId;
      }

      id = R.id.signInWithAppleButton;
      MaterialButton signInWithAppleButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (signInWithAppleButton == null) {
        break missingId;
      }

      id = R.id.signInWithAppleLoadingView;
      FrameLayout signInWithAppleLoadingView =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (signInWithAppleLoadingView == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views. The root cast can still fail here if
      // the layout's root is another ViewGroup class.
      return new SignInBinding((ConstraintLayout) rootView, buttonsContainer, description, header,
          loginFbLoadingView, loginLoadingView, signInButton, signInFbLogin, signInWithAppleButton,
          signInWithAppleLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
