/*
 * Binds a search header layout made of a ConstraintLayout root and one text view, with bind as the
 * only factory. bind looks the text view up by ID and either returns the binding or throws a
 * NullPointerException carrying that ID's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class ZendeskSearchHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView zendeskSearchHeaderTextView;

  private ZendeskSearchHeaderBinding(ConstraintLayout rootView,
      TextView zendeskSearchHeaderTextView) {
    this.rootView = rootView;
    this.zendeskSearchHeaderTextView = zendeskSearchHeaderTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZendeskSearchHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.zendeskSearchHeaderTextView;
      TextView zendeskSearchHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (zendeskSearchHeaderTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ZendeskSearchHeaderBinding((ConstraintLayout) rootView, zendeskSearchHeaderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
