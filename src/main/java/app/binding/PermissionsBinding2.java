/*
 * Holds five views of one layout (three TextView, one AppCompatButton and one ImageView) plus its
 * ConstraintLayout root. bind resolves each id under the root in a fixed order and passes all of
 * them to the private constructor once every lookup succeeds. Otherwise it throws with the name of
 * the first id that failed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PermissionsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView permissionsLocationTextViewDesc;

  @NonNull
  public final TextView permissionsLocationTextViewHeader;

  /**
   * Declared as AppCompatButton, so the view found for this id must be of that class or a
   * subclass; anything else fails the cast inside bind.
   */
  @NonNull
  public final AppCompatButton permissionsWhiteListButton;

  @NonNull
  public final ImageView permissionsWhiteListImageView;

  @NonNull
  public final TextView permissionsWhiteListTextViewEnabled;

  /**
   * Stores the references exactly as bind supplies them; no view is searched for or checked here.
   */
  private PermissionsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView permissionsLocationTextViewDesc,
      @NonNull TextView permissionsLocationTextViewHeader,
      @NonNull AppCompatButton permissionsWhiteListButton,
      @NonNull ImageView permissionsWhiteListImageView,
      @NonNull TextView permissionsWhiteListTextViewEnabled) {
    this.rootView = rootView;
    this.permissionsLocationTextViewDesc = permissionsLocationTextViewDesc;
    this.permissionsLocationTextViewHeader = permissionsLocationTextViewHeader;
    this.permissionsWhiteListButton = permissionsWhiteListButton;
    this.permissionsWhiteListImageView = permissionsWhiteListImageView;
    this.permissionsWhiteListTextViewEnabled = permissionsWhiteListTextViewEnabled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsBinding2 bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope, and still set to the failed id,
    // after a break.
    int id;
    missingId: {
      id = R.id.permissionsLocationTextViewDesc;
      TextView permissionsLocationTextViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (permissionsLocationTextViewDesc == null) {
        break missingId;
      }

      id = R.id.permissionsLocationTextViewHeader;
      TextView permissionsLocationTextViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (permissionsLocationTextViewHeader == null) {
        break missingId;
      }

      id = R.id.permissionsWhiteListButton;
      AppCompatButton permissionsWhiteListButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionsWhiteListButton == null) {
        break missingId;
      }

      id = R.id.permissionsWhiteListImageView;
      ImageView permissionsWhiteListImageView = ViewBindings.findChildViewById(rootView, id);
      if (permissionsWhiteListImageView == null) {
        break missingId;
      }

      id = R.id.permissionsWhiteListTextViewEnabled;
      TextView permissionsWhiteListTextViewEnabled = ViewBindings.findChildViewById(rootView, id);
      if (permissionsWhiteListTextViewEnabled == null) {
        break missingId;
      }

      return new PermissionsBinding2((ConstraintLayout) rootView, permissionsLocationTextViewDesc,
          permissionsLocationTextViewHeader, permissionsWhiteListButton,
          permissionsWhiteListImageView, permissionsWhiteListTextViewEnabled);
    }
    // Example: with the header and description found but permissionsWhiteListButton absent, the
    // break happens at that lookup, so the message names the button's resource and not the image
    // or text after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
