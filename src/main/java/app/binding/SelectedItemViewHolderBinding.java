/*
 * Gives typed access to the title and remove area of the selected_item_view_holder layout. inflate
 * creates the layout and hands its root to bind. bind finds itemTitle, then removeContainer, and
 * returns the binding, or throws NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class SelectedItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTitle;

  /**
   * Held as a FrameLayout; a view with this id of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout removeContainer;

  private SelectedItemViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTitle, @NonNull FrameLayout removeContainer) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.removeContainer = removeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the returned View as the layout root for bind; parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.selected_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedItemViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out with its id for the error below.
    missingId: {
      id = R.id.itemTitle;
      // If both views are absent, only itemTitle is reported, since the first null ends the
      // search.
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.removeContainer;
      FrameLayout removeContainer = ViewBindings.findChildViewById(rootView, id);
      if (removeContainer == null) {
        break missingId;
      }

      // Both views exist here; a root that is not a ConstraintLayout throws ClassCastException.
      return new SelectedItemViewHolderBinding((ConstraintLayout) rootView, itemTitle,
          removeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
