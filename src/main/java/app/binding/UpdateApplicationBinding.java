/*
 * Binds the activity_update_application layout: a ConstraintLayout root holding one button, two
 * images and two text views. Both inflate overloads end in bind. bind looks up the five children
 * in a fixed order and returns the binding, or throws with the resource name of the first ID it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class UpdateApplicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button updateApplicationButton;

  @NonNull
  public final ImageView updateApplicationImageView;

  @NonNull
  public final TextView updateApplicationImageViewDesc;

  @NonNull
  public final TextView updateApplicationImageViewHeader;

  @NonNull
  public final ImageView updateApplicationImageViewLogo;

  private UpdateApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button updateApplicationButton, @NonNull ImageView updateApplicationImageView,
      @NonNull TextView updateApplicationImageViewDesc,
      @NonNull TextView updateApplicationImageViewHeader,
      @NonNull ImageView updateApplicationImageViewLogo) {
    this.rootView = rootView;
    this.updateApplicationButton = updateApplicationButton;
    this.updateApplicationImageView = updateApplicationImageView;
    this.updateApplicationImageViewDesc = updateApplicationImageViewDesc;
    this.updateApplicationImageViewHeader = updateApplicationImageViewHeader;
    this.updateApplicationImageViewLogo = updateApplicationImageViewLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and without parent layout
    // params. The caller attaches it or sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_update_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a child is missing, the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static UpdateApplicationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run button, image, description, header, then logo. Each id is set before its
      // lookup so that a break leaves the failing ID in id.
      id = R.id.updateApplicationButton;
      Button updateApplicationButton = ViewBindings.findChildViewById(rootView, id);
      if (updateApplicationButton == null) {
        break missingId;
      }

      id = R.id.updateApplicationImageView;
      ImageView updateApplicationImageView = ViewBindings.findChildViewById(rootView, id);
      if (updateApplicationImageView == null) {
        break missingId;
      }

      id = R.id.updateApplicationImageViewDesc;
      // Despite its name, this field is a TextView. If the view with this ID is not a TextView,
      // the assignment throws ClassCastException.
      TextView updateApplicationImageViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (updateApplicationImageViewDesc == null) {
        break missingId;
      }

      id = R.id.updateApplicationImageViewHeader;
      TextView updateApplicationImageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (updateApplicationImageViewHeader == null) {
        break missingId;
      }

      id = R.id.updateApplicationImageViewLogo;
      ImageView updateApplicationImageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (updateApplicationImageViewLogo == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new UpdateApplicationBinding((ConstraintLayout) rootView, updateApplicationButton,
          updateApplicationImageView, updateApplicationImageViewDesc,
          updateApplicationImageViewHeader, updateApplicationImageViewLogo);
    }
    // For example, if only the logo is missing, id is R.id.updateApplicationImageViewLogo here and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
