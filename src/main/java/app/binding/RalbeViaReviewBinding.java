/*
 * Binds a review layout with an included post layout, footer text, a learn-more text view, a post
 * button, the button's frame and a title. bind resolves the include first and wraps it with
 * LostPostHolderBinding2.bind, then looks up the remaining views in order, throwing on the first
 * missing id. The title field and its id have different names, so searching layouts for the field
 * name will not find the view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

/** View binding for the lost pet review layout. */
public final class RalbeViaReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** Included view holding the reviewed post. */
  @NonNull
  public final LostPostHolderBinding2 ralbeViaReviewContainer;

  @NonNull
  public final TextView ralbeViaReviewFooter;

  @NonNull
  public final TextView ralbeViaReviewFooterLearnMore;

  /** Post button. */
  @NonNull
  public final Button ralbeViaReviewPostButton;

  /** Container for the post button. */
  @NonNull
  public final FrameLayout ralbeViaReviewPostButtonContainer;

  /** Title of the review screen. */
  @NonNull
  public final TextView ralbeViaReviewTitle;

  /**
   * Private; only bind builds an instance. The nested post binding is passed in place of the raw
   * include view.
   */
  private RalbeViaReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LostPostHolderBinding2 ralbeViaReviewContainer,
      @NonNull TextView ralbeViaReviewFooter, @NonNull TextView ralbeViaReviewFooterLearnMore,
      @NonNull Button ralbeViaReviewPostButton,
      @NonNull FrameLayout ralbeViaReviewPostButtonContainer,
      @NonNull TextView ralbeViaReviewTitle) {
    this.rootView = rootView;
    this.ralbeViaReviewContainer = ralbeViaReviewContainer;
    this.ralbeViaReviewFooter = ralbeViaReviewFooter;
    this.ralbeViaReviewFooterLearnMore = ralbeViaReviewFooterLearnMore;
    this.ralbeViaReviewPostButton = ralbeViaReviewPostButton;
    this.ralbeViaReviewPostButtonContainer = ralbeViaReviewPostButtonContainer;
    this.ralbeViaReviewTitle = ralbeViaReviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalbeViaReviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order is container, footer, learn-more, button, button frame, title. When several
    // views are missing, the one earliest in this order is the one reported.
    missingId: {
      id = R.id.ralbeViaReviewContainer;
      View ralbeViaReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaReviewContainer == null) {
        break missingId;
      }
      // Only the include's root is null-checked here. That root is handed to
      // LostPostHolderBinding2.bind, and the binding it returns, not the raw View, becomes the
      // field.
      LostPostHolderBinding2 binding_ralbeViaReviewContainer = LostPostHolderBinding2.bind(ralbeViaReviewContainer);

      id = R.id.ralbeViaReviewFooter;
      TextView ralbeViaReviewFooter = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaReviewFooter == null) {
        break missingId;
      }

      id = R.id.ralbeViaReviewFooterLearnMore;
      TextView ralbeViaReviewFooterLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaReviewFooterLearnMore == null) {
        break missingId;
      }

      id = R.id.ralbeViaReviewPostButton;
      Button ralbeViaReviewPostButton = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaReviewPostButton == null) {
        break missingId;
      }

      id = R.id.ralbeViaReviewPostButtonContainer;
      // The button frame has its own id, separate from the button's, and both must be present for
      // bind to succeed.
      FrameLayout ralbeViaReviewPostButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaReviewPostButtonContainer == null) {
        break missingId;
      }

      // The title is looked up by ralbeViaReviewTextViewTitle, which differs from the field name
      // ralbeViaReviewTitle.
      id = R.id.ralbeViaReviewTextViewTitle;
      TextView ralbeViaReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaReviewTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException
      // before a binding is created.
      return new RalbeViaReviewBinding((ConstraintLayout) rootView, binding_ralbeViaReviewContainer,
          ralbeViaReviewFooter, ralbeViaReviewFooterLearnMore, ralbeViaReviewPostButton,
          ralbeViaReviewPostButtonContainer, ralbeViaReviewTitle);
    }
    // id still holds the last id tried. For example, when only the title is missing, it is
    // R.id.ralbeViaReviewTextViewTitle, so the message names that id rather than the field
    // ralbeViaReviewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
