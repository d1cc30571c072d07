/*
 * Binds a skeleton placeholder whose root is a ShimmerFrameLayout holding four repeated rows, each
 * bound by SimpleLinearBinding. bind finds item1 to item4 in order and binds each one as soon as
 * it is found. It then builds the binding, exposing the four nested bindings as firstItem to
 * fourthItem.
 */
package app.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * firstItem through fourthItem hold nested bindings for ids item1 through item4 respectively,
   * not the row views themselves.
   */
  @NonNull
  public final SimpleLinearBinding firstItem;

  @NonNull
  public final SimpleLinearBinding secondItem;

  @NonNull
  public final SimpleLinearBinding thirdItem;

  @NonNull
  public final SimpleLinearBinding fourthItem;

  private ShimmerSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull SimpleLinearBinding firstItem, @NonNull SimpleLinearBinding secondItem,
      @NonNull SimpleLinearBinding thirdItem, @NonNull SimpleLinearBinding fourthItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSkeletonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // Binding item1 before looking up item2 means an exception from the nested bind for the
      // first row is thrown before the later rows are even checked.
      SimpleLinearBinding binding_item1 = SimpleLinearBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      SimpleLinearBinding binding_item2 = SimpleLinearBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      SimpleLinearBinding binding_item3 = SimpleLinearBinding.bind(item3);

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      SimpleLinearBinding binding_item4 = SimpleLinearBinding.bind(item4);

      // The root must be a ShimmerFrameLayout, or this cast throws ClassCastException after all
      // four rows were bound.
      return new ShimmerSkeletonBinding((ShimmerFrameLayout) rootView, binding_item1, binding_item2,
          binding_item3, binding_item4);
    }
    // Only the four row ids checked in this method can appear here, for example …:id/item3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
