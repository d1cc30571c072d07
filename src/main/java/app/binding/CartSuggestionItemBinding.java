/*
 * Binds the cart_suggestion_list_item_view_holder layout to five typed child views under a
 * ConstraintLayout root: a plus icon, an image and three text views for description, name and
 * price. inflate creates the tree and passes its root to bind. bind looks up each id in turn and
 * either builds the binding or throws with the resource name of the first id it cannot find.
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

public final class CartSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  /**
   * Private; bind is its only caller, and only after every lookup has returned a view.
   */
  private CartSuggestionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView plusIcon,
      @NonNull TextView description, @NonNull ImageView image, @NonNull TextView name,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.plusIcon = plusIcon;
    this.description = description;
    this.image = image;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so the call returns the item root itself, which bind needs. The
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.cart_suggestion_list_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartSuggestionItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // The lookup order decides which id is reported. If both suggestionItemImageView and
    // suggestionItemPriceTextView are absent, the error names the image view, because the break
    // fires there first and the price lookup never runs.
    missingId: {
      id = R.id.plusIcon;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.suggestionItemDescTextView;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.suggestionItemImageView;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.suggestionItemNameTextView;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.suggestionItemPriceTextView;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a ConstraintLayout.
      return new CartSuggestionItemBinding((ConstraintLayout) rootView, plusIcon, description,
          image, name, price);
    }
    // The id left over from the failed lookup is turned into its resource name, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
