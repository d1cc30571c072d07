/*
 * Binds the toolbar layout under a ConstraintLayout root: a title, left and right icons and texts
 * with their FrameLayout containers, a right-side image, a loading container, a divider and
 * premium texts. A toolbar comes from inflate, which builds the layout and delegates to bind, or
 * from bind alone on an existing view. bind checks fifteen child ids in a fixed order, with a cast
 * of the root to ConstraintLayout partway through. It builds the holder only when every step
 * succeeds, and the first absent id is named in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Custom app bar with a title and a left and a right side. */
public final class ToolbarBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final TextView proText;

  @NonNull
  public final TextView premiumOffer;

  @NonNull
  public final TextView premiumText;

  @NonNull
  public final FrameLayout rightImageContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final FrameLayout leftIconContainer;

  @NonNull
  public final FrameLayout leftTextContainer;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final FrameLayout rightTextContainer;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loadingContainer, @NonNull TextView proText,
      @NonNull TextView premiumOffer, @NonNull TextView premiumText,
      @NonNull FrameLayout rightImageContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull View toolbarDivider, @NonNull ImageView leftIcon,
      @NonNull FrameLayout leftIconContainer, @NonNull FrameLayout leftTextContainer,
      @NonNull TextView leftTextView, @NonNull ImageView rightIcon,
      @NonNull ImageView rightImageView, @NonNull FrameLayout rightTextContainer,
      @NonNull TextView rightTextView, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.proText = proText;
    this.premiumOffer = premiumOffer;
    this.premiumText = premiumText;
    this.rightImageContainer = rightImageContainer;
    this.contentLayout = contentLayout;
    this.toolbarDivider = toolbarDivider;
    this.leftIcon = leftIcon;
    this.leftIconContainer = leftIconContainer;
    this.leftTextContainer = leftTextContainer;
    this.leftTextView = leftTextView;
    this.rightIcon = rightIcon;
    this.rightImageView = rightImageView;
    this.rightTextContainer = rightTextContainer;
    this.rightTextView = rightTextView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching so that inflate returns the toolbar root rather
    // than the parent. It is added to parent afterwards only when attachToParent is true, and bind
    // then searches the toolbar root.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding2 bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of the labeled block with id set to the id that failed, so the
    // code after the block reports exactly that view and skips the rest.
    missingId: {
      id = R.id.loadingViewContainer;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.melmenoProTextView;
      TextView proText = ViewBindings.findChildViewById(rootView, id);
      if (proText == null) {
        break missingId;
      }

      id = R.id.premiumOffer;
      TextView premiumOffer = ViewBindings.findChildViewById(rootView, id);
      if (premiumOffer == null) {
        break missingId;
      }

      id = R.id.premiumText;
      TextView premiumText = ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      id = R.id.rightSideImageContainer;
      FrameLayout rightImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightImageContainer == null) {
        break missingId;
      }

      // The root is cast here, between the fifth and sixth lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only after the first five ids have
      // been found, and before the divider is looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.toolbarDivider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.toolbarLeftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.toolbarLeftIconContainer;
      FrameLayout leftIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftIconContainer == null) {
        break missingId;
      }

      id = R.id.toolbarLeftTextContainer;
      FrameLayout leftTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftTextContainer == null) {
        break missingId;
      }

      id = R.id.toolbarLeftTextView;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.toolbarRightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.toolbarRightImageView;
      ImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.toolbarRightTextContainer;
      FrameLayout rightTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightTextContainer == null) {
        break missingId;
      }

      id = R.id.toolbarRightTextView;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, which refers to the same object
      // already held as contentLayout.
      return new ToolbarBinding2((ConstraintLayout) rootView, loadingContainer, proText,
          premiumOffer, premiumText, rightImageContainer, contentLayout, toolbarDivider, leftIcon,
          leftIconContainer, leftTextContainer, leftTextView, rightIcon, rightImageView,
          rightTextContainer, rightTextView, toolbarTitle);
    }
    // Turns the failing numeric id into its resource name for the message. For example, a layout
    // with every earlier id but without toolbarRightIcon fails at the eleventh lookup and names
    // toolbarRightIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
