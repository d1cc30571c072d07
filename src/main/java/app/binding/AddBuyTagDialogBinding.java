/*
 * Builds and holds the view references for the add_buy_tag_dialog layout, whose root is a
 * ScrollView. inflate creates the tree and passes it to bind. bind resolves five required children
 * by id and stores them in final fields. The two steps must run in that order because bind only
 * searches a tree that already exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddBuyTagDialogBinding implements ViewBinding {
  private final ScrollView rootView;

  public final Button buyTagButton;

  public final FrameLayout closeContainer;

  public final LinearLayout detailsContainer;

  public final ImageView image;

  public final Button pairTagButton;

  private AddBuyTagDialogBinding(ScrollView rootView, Button buyTagButton,
      FrameLayout closeContainer, LinearLayout detailsContainer, ImageView image,
      Button pairTagButton) {
    this.rootView = rootView;
    this.buyTagButton = buyTagButton;
    this.closeContainer = closeContainer;
    this.detailsContainer = detailsContainer;
    this.image = image;
    this.pairTagButton = pairTagButton;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static AddBuyTagDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root gets layout params built from it, but attaching is always
    // left to the next step. A true attachToParent with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.add_buy_tag_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddBuyTagDialogBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so when the block is left by break the code after it
    // reports exactly the child that was not found. For example, it names
    // addBuyTagDialogPairTagButton when only that one is absent.
    missingId: {
      id = R.id.addBuyTagCloseContainer;
      FrameLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.addBuyTagDialogBuyTagButton;
      Button buyTagButton = ViewBindings.findChildViewById(rootView, id);
      if (buyTagButton == null) {
        break missingId;
      }

      id = R.id.addBuyTagDialogPairTagButton;
      Button pairTagButton = ViewBindings.findChildViewById(rootView, id);
      if (pairTagButton == null) {
        break missingId;
      }

      id = R.id.detailsContainer;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ScrollView, even
      // when every child was found.
      return new AddBuyTagDialogBinding((ScrollView) rootView, buyTagButton, closeContainer,
          detailsContainer, image, pairTagButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
