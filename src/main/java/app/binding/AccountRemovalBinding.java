/*
 * Wraps an already inflated view tree that has a ConstraintLayout root and exposes four of its
 * descendants as final fields. The only way to get an instance is bind, which looks up each
 * required child by id in a fixed order. It either returns a binding with every field set or
 * throws, naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountRemovalBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView bodyText;

  public final Button confirmButton;

  public final FrameLayout loadingView;

  public final TextView titleText;

  private AccountRemovalBinding(ConstraintLayout rootView, TextView bodyText, Button confirmButton,
      FrameLayout loadingView, TextView titleText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.confirmButton = confirmButton;
    this.loadingView = loadingView;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AccountRemovalBinding bind(View rootView) {
    int id;
    // id always holds the id last searched for, so a break out of this block leaves it pointing at
    // the missing view. If both body and title are absent, body is searched first and is the one
    // reported.
    missingId: {
      id = R.id.accountRemovalLoadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.body;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.confirmRemoveButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AccountRemovalBinding((ConstraintLayout) rootView, bodyText, confirmButton,
          loadingView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
