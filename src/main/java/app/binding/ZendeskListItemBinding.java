/*
 * Binds a list item layout with one name TextView under a ConstraintLayout root. inflate builds
 * the item layout from its resource and passes it to bind. bind looks up the name text and throws
 * naming its id if it is absent. The container field holds the root view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZendeskListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nameText;

  /**
   * The constructor takes nameText before container, unlike the field order. bind passes rootView
   * for both root and container, so the two fields always refer to the same view.
   */
  private ZendeskListItemBinding(@NonNull ConstraintLayout root, @NonNull TextView nameText,
      @NonNull ConstraintLayout container) {
    this.root = root;
    this.nameText = nameText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZendeskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent's layout params still apply, and is
    // added by hand only when attachToParent is true. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.zendesk_list_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZendeskListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.nameTextView;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ZendeskListItemBinding((ConstraintLayout) rootView, nameText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
