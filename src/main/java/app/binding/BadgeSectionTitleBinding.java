/*
 * Inflates or wraps the badge_section_title layout and exposes its divider view and title text
 * view. inflate hands the new tree to bind, which requires both children and throws naming
 * whichever id it failed to find first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BadgeSectionTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View divider;

  public final TextView titleText;

  private BadgeSectionTitleBinding(ConstraintLayout rootView, View divider, TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BadgeSectionTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and then calling addView means the root is added to the
    // parent at most once, and only when asked.
    View root = inflater.inflate(R.layout.badge_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BadgeSectionTitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sectionTitleTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BadgeSectionTitleBinding((ConstraintLayout) rootView, divider, titleText);
    }
    // getResourceName turns the missing id into its full name in the form package:type/entry, for
    // example ending in id/divider when the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
