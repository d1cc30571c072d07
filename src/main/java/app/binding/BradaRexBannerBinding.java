package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import i2.a_2;
import i2.b_2;

/**
 * Holds the yes/no prompt views; both buttons and the title are non-null once bind returns.
 */
public final class BradaRexBannerBinding implements a_2 {
  private final ConstraintLayout rootView;

  public final Button noButton;

  public final TextView titleText;

  public final Button yesButton;

  private BradaRexBannerBinding(ConstraintLayout rootView, Button noButton, TextView titleText,
      Button yesButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.titleText = titleText;
    this.yesButton = yesButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the no button, the title, then the yes button, in alphabetical id order. The first null
   * stops the walk, and its id goes into the thrown message.
   */
  public static BradaRexBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bradaRexBannerNoButton;
      Button noButton = (Button) b_2.a(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.bradaRexBannerTitle;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bradaRexBannerYesButton;
      Button yesButton = (Button) b_2.a(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      return new BradaRexBannerBinding((ConstraintLayout) rootView, noButton, titleText, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
