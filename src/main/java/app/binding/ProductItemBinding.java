/*
 * Inflates or wraps a product list item: an add-to-cart button plus description, image, name and
 * price views under a ConstraintLayout root. inflate creates the item unattached, adds it to
 * parent only when asked, and returns bind's result. bind resolves the five children by id in
 * declared order and throws a NullPointerException naming the first missing id, so every public
 * field is non-null once a binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button productAddToCartButton;

  @NonNull
  public final TextView productDescTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final TextView productPriceTextView;

  private ProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button productAddToCartButton, @NonNull TextView productDescTextView,
      @NonNull ImageView productImageView, @NonNull TextView productNameTextView,
      @NonNull TextView productPriceTextView) {
    this.rootView = rootView;
    this.productAddToCartButton = productAddToCartButton;
    this.productDescTextView = productDescTextView;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated item as the return value; calling addView afterwards
    // gives the same attachment while still returning the item root, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_list_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null, so a layout lacking both the image and the price views reports
   * only the image id, because that lookup comes third and the price lookup fifth. The root cast
   * runs only after all five succeed.
   */
  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.productAddToCartButton;
      Button productAddToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (productAddToCartButton == null) {
        break missingId;
      }

      id = R.id.productDescTextView;
      TextView productDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (productDescTextView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.productPriceTextView;
      TextView productPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTextView == null) {
        break missingId;
      }

      return new ProductItemBinding((ConstraintLayout) rootView, productAddToCartButton,
          productDescTextView, productImageView, productNameTextView, productPriceTextView);
    }
    // A missing price view yields "Missing required view with ID:
    // com.bralator.melmeno:id/productPriceTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
