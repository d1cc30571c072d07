/*
 * Holds the button, header image, title and description of a ConstraintLayout-rooted success
 * layout. bind is the only factory: it takes an existing view, finds the four children by id in
 * order, and builds the holder. If a child is missing, it throws a NullPointerException naming the
 * first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class SuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button awesomeButton;

  @NonNull
  public final ImageView backgroundHeader;

  @NonNull
  public final TextView successDesc;

  @NonNull
  public final TextView successTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and it sets all four views.
   */
  private SuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button awesomeButton,
      @NonNull ImageView backgroundHeader, @NonNull TextView successDesc,
      @NonNull TextView successTitle) {
    this.rootView = rootView;
    this.awesomeButton = awesomeButton;
    this.backgroundHeader = backgroundHeader;
    this.successDesc = successDesc;
    this.successTitle = successTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.awesomeButton;
      Button awesomeButton = ViewBindings.findChildViewById(rootView, id);
      if (awesomeButton == null) {
        break missingId;
      }

      id = R.id.backgroundHeader;
      ImageView backgroundHeader = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHeader == null) {
        break missingId;
      }

      id = R.id.successDesc;
      TextView successDesc = ViewBindings.findChildViewById(rootView, id);
      if (successDesc == null) {
        break missingId;
      }

      id = R.id.successTitle;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found, so a wrong root type
      // surfaces as ClassCastException rather than a missing-view message.
      return new SuccessBinding((ConstraintLayout) rootView, awesomeButton, backgroundHeader,
          successDesc, successTitle);
    }
    // If awesomeButton and backgroundHeader are found but successDesc is missing, id holds
    // R.id.successDesc and successTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
