/*
 * Wraps an already inflated view whose root is a ConstraintLayout and exposes its button and title
 * text; bind is the only way to create it, as this class defines no inflate method.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class LearnAboutProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button learnAboutProButton;

  @NonNull
  public final TextView titleText;

  private LearnAboutProBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button learnAboutProButton, @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.learnAboutProButton = learnAboutProButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnAboutProBinding bind(@NonNull final View rootView) {
    int id;
    // A break here skips the constructor and falls through to the throw below, with id set to the
    // lookup that failed; the button is checked first, so if both views are absent the message
    // names learnAboutPro.
    missingId: {
      id = R.id.learnAboutPro;
      Button learnAboutProButton = ViewBindings.findChildViewById(rootView, id);
      if (learnAboutProButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LearnAboutProBinding((ConstraintLayout) rootView, learnAboutProButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
