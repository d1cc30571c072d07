/*
 * Gives callers typed, final references to the ten child views of the
 * confirm_facebook_data_activity layout, so they need no id lookups of their own. Either inflate
 * overload builds the tree and passes its root to bind, or bind is called on a tree inflated
 * elsewhere. bind resolves every view by id in a fixed order and either returns a fully populated
 * holder or throws naming the first absent id, so no field is ever left null. getRoot hands back
 * the top ConstraintLayout for the caller to display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfirmFacebookDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final Button confirmDataButton;

  @NonNull
  public final FrameLayout confirmDataLoadingView;

  @NonNull
  public final Toolbar confirmFacebookDataToolbar;

  @NonNull
  public final TextInputEditText confirmFbDataMail;

  @NonNull
  public final TextInputLayout confirmFbDataMailError;

  @NonNull
  public final TextInputEditText confirmFbDataName;

  @NonNull
  public final TextInputLayout confirmFbDataNameError;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView userImageView;

  /**
   * Private, so instances come only from bind after each lookup has succeeded; it copies
   * references and checks nothing itself.
   */
  private ConfirmFacebookDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonContainer, @NonNull Button confirmDataButton,
      @NonNull FrameLayout confirmDataLoadingView, @NonNull Toolbar confirmFacebookDataToolbar,
      @NonNull TextInputEditText confirmFbDataMail,
      @NonNull TextInputLayout confirmFbDataMailError,
      @NonNull TextInputEditText confirmFbDataName,
      @NonNull TextInputLayout confirmFbDataNameError, @NonNull FrameLayout imageContainer,
      @NonNull ImageView userImageView) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.confirmDataButton = confirmDataButton;
    this.confirmDataLoadingView = confirmDataLoadingView;
    this.confirmFacebookDataToolbar = confirmFacebookDataToolbar;
    this.confirmFbDataMail = confirmFbDataMail;
    this.confirmFbDataMailError = confirmFbDataMailError;
    this.confirmFbDataName = confirmFbDataName;
    this.confirmFbDataNameError = confirmFbDataNameError;
    this.imageContainer = imageContainer;
    this.userImageView = userImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmFacebookDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no LayoutParams from a container and is attached
    // nowhere; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmFacebookDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: parent still supplies the LayoutParams type,
    // and the manual add below keeps inflate returning the layout's own root rather than parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.confirm_facebook_data_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmFacebookDataBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    // id is reassigned before every lookup, so after a break it still names the view that failed.
    missingId: {
      id = R.id.buttonContainer;
      // findChildViewById searches the views under rootView and returns null when none has the id;
      // its result type comes from this local, so a view of another class under the id throws
      // ClassCastException instead of reaching the check.
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.confirmDataButton;
      Button confirmDataButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmDataButton == null) {
        break missingId;
      }

      id = R.id.confirmDataLoadingView;
      FrameLayout confirmDataLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (confirmDataLoadingView == null) {
        break missingId;
      }

      id = R.id.confirmFacebookDataToolbar;
      Toolbar confirmFacebookDataToolbar = ViewBindings.findChildViewById(rootView, id);
      if (confirmFacebookDataToolbar == null) {
        break missingId;
      }

      id = R.id.confirmFbDataMail;
      TextInputEditText confirmFbDataMail = ViewBindings.findChildViewById(rootView, id);
      if (confirmFbDataMail == null) {
        break missingId;
      }

      id = R.id.confirmFbDataMailError;
      TextInputLayout confirmFbDataMailError = ViewBindings.findChildViewById(rootView, id);
      if (confirmFbDataMailError == null) {
        break missingId;
      }

      id = R.id.confirmFbDataName;
      TextInputEditText confirmFbDataName = ViewBindings.findChildViewById(rootView, id);
      if (confirmFbDataName == null) {
        break missingId;
      }

      id = R.id.confirmFbDataNameError;
      TextInputLayout confirmFbDataNameError = ViewBindings.findChildViewById(rootView, id);
      if (confirmFbDataNameError == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.userImageView;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      // rootView is cast only after all ten lookups pass, so a root of another class shows up as
      // ClassCastException, not as a missing-view message.
      return new ConfirmFacebookDataBinding((ConstraintLayout) rootView, buttonContainer,
          confirmDataButton, confirmDataLoadingView, confirmFacebookDataToolbar,
          confirmFbDataMail, confirmFbDataMailError, confirmFbDataName, confirmFbDataNameError,
          imageContainer, userImageView);
    }
    // Example: with confirmFbDataMail absent, the first four lookups pass, id holds
    // R.id.confirmFbDataMail, and the message ends with its package:type/entry name; later views
    // are never checked, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
