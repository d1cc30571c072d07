/*
 * Wraps one inflated item layout and keeps its image and name views as final fields, so callers do
 * not have to look them up again. inflate builds the view tree and passes its root to bind. bind
 * looks up both children by id in a fixed order and either returns a binding or throws an
 * exception naming the first id it could not find. getRoot returns the same root view that bind
 * was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

/** View binding for {@code R.layout.pet_without_tag_item_view_holder}. */
public final class CyriNexItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** Image of the pet without a tag. */
  @NonNull
  public final ImageView cyriNexImage;

  /** Name of the pet without a tag. */
  @NonNull
  public final TextView cyriNexName;

  private CyriNexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cyriNexImage, @NonNull TextView cyriNexName) {
    this.rootView = rootView;
    this.cyriNexImage = cyriNexImage;
    this.cyriNexName = cyriNexName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The image is looked up before the name, so when both are missing the exception names
   * cyriNexImageView. The root is cast to ConstraintLayout, so a root of any other type fails
   * there with ClassCastException.
   */
  @NonNull
  public static CyriNexItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cyriNexImageView;
      ImageView cyriNexImage = ViewBindings.findChildViewById(rootView, id);
      if (cyriNexImage == null) {
        break missingId;
      }

      id = R.id.cyriNexNameTextView;
      TextView cyriNexName = ViewBindings.findChildViewById(rootView, id);
      if (cyriNexName == null) {
        break missingId;
      }

      return new CyriNexItemBinding((ConstraintLayout) rootView, cyriNexImage,
          cyriNexName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CyriNexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the item's own root rather than parent,
    // which is what bind needs; attaching is then done by hand. Passing attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.pet_without_tag_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
