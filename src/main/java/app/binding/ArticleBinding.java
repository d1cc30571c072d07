/*
 * Binds an already inflated article view whose root must be a ConstraintLayout: two text views,
 * two divider views and two included footer layouts. Each footer's container view is found here
 * and passed to that footer's own binding class, so the result holds a nested binding per footer
 * instead of a raw view. bind either returns an instance with all six fields set or throws, so a
 * returned binding never has an unset field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class ArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleBodyTextView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind, while the TextView
   * fields throw ClassCastException if their id sits on a view of another class.
   */
  @NonNull
  public final View articleDivider;

  @NonNull
  public final TextView articleTitleTextView;

  @NonNull
  public final View articleVoteDivider;

  /**
   * Built from the view found under R.id.zendeskFooter; callers reach the footer's children
   * through this nested binding rather than searching the root.
   */
  @NonNull
  public final ZendeskFooterBinding zendeskFooter;

  @NonNull
  public final ZendeskVoteFooterBinding zendeskVoteFooter;

  private ArticleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView articleBodyTextView,
      @NonNull View articleDivider, @NonNull TextView articleTitleTextView,
      @NonNull View articleVoteDivider, @NonNull ZendeskFooterBinding zendeskFooter,
      @NonNull ZendeskVoteFooterBinding zendeskVoteFooter) {
    this.rootView = rootView;
    this.articleBodyTextView = articleBodyTextView;
    this.articleDivider = articleDivider;
    this.articleTitleTextView = articleTitleTextView;
    this.articleVoteDivider = articleVoteDivider;
    this.zendeskFooter = zendeskFooter;
    this.zendeskVoteFooter = zendeskVoteFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.articleBodyTextView;
      TextView articleBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleBodyTextView == null) {
        break missingId;
      }

      id = R.id.articleDivider;
      View articleDivider = ViewBindings.findChildViewById(rootView, id);
      if (articleDivider == null) {
        break missingId;
      }

      id = R.id.articleTitleTextView;
      TextView articleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleTextView == null) {
        break missingId;
      }

      id = R.id.articleVoteDivider;
      View articleVoteDivider = ViewBindings.findChildViewById(rootView, id);
      if (articleVoteDivider == null) {
        break missingId;
      }

      id = R.id.zendeskFooter;
      View zendeskFooter = ViewBindings.findChildViewById(rootView, id);
      if (zendeskFooter == null) {
        break missingId;
      }
      // The nested bind runs right after its container is found and before the next lookup, so any
      // exception it raises leaves this method at once, skips the vote footer lookup and bypasses
      // the missing-id message below.
      ZendeskFooterBinding binding_zendeskFooter = ZendeskFooterBinding.bind(zendeskFooter);

      id = R.id.zendeskVoteFooter;
      View zendeskVoteFooter = ViewBindings.findChildViewById(rootView, id);
      if (zendeskVoteFooter == null) {
        break missingId;
      }
      // Same pattern as the first footer: find the container, then bind its contents.
      ZendeskVoteFooterBinding binding_zendeskVoteFooter = ZendeskVoteFooterBinding.bind(zendeskVoteFooter);

      // The root cast comes only after all six lookups and both nested binds succeeded; a root of
      // another type throws ClassCastException here.
      return new ArticleBinding((ConstraintLayout) rootView, articleBodyTextView, articleDivider,
          articleTitleTextView, articleVoteDivider, binding_zendeskFooter, binding_zendeskVoteFooter
      );
    }
    // Reached only through a break, so id is the last one assigned; for example, when only the
    // vote divider is missing, id is R.id.articleVoteDivider and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
