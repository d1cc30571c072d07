/*
 * Holds typed references to a vote footer's no and yes buttons, a text view and a Space, all under
 * a ConstraintLayout root. bind fills them from an inflated root in a fixed order and throws on
 * the first required id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZendeskVoteFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button yesButton;

  private ZendeskVoteFooterBinding(@NonNull ConstraintLayout rootView, @NonNull Button noButton,
      @NonNull Space space, @NonNull TextView textView, @NonNull Button yesButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.space = space;
    this.textView = textView;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZendeskVoteFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run no button, space, text, then yes button, and a failed one breaks out with id
    // holding its id. A layout lacking only the yes button passes three checks and reports
    // zendeskVoteFooterYesButton.
    missingId: {
      id = R.id.zendeskVoteFooterNoButton;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.zendeskVoteFooterSpace;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.zendeskVoteFooterTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.zendeskVoteFooterYesButton;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The root is cast only once every child is found; a root of another class throws
      // ClassCastException here.
      return new ZendeskVoteFooterBinding((ConstraintLayout) rootView, noButton, space, textView,
          yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
