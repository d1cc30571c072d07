/*
 * Binds the footer of a lost post: a ConstraintLayout holding six LinearLayout containers and one
 * likes and comments TextView. Only bind is offered, with no inflate, so the caller must supply a
 * view that was already inflated and whose root is a ConstraintLayout. bind checks the seven
 * children in a fixed order and throws on the first one missing, naming its resource; on success
 * every field is set and final.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class LostPostFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout lostPostFooterCommentContainer;

  @NonNull
  public final LinearLayout lostPostFooterEndSearchContainer;

  @NonNull
  public final LinearLayout lostPostFooterFirstContainer;

  /**
   * The only child that is not a container; whatever views sit inside the containers are not bound
   * by this class.
   */
  @NonNull
  public final TextView lostPostFooterLikesComments;

  @NonNull
  public final LinearLayout lostPostFooterLoveContainer;

  @NonNull
  public final LinearLayout lostPostFooterSentLoveContainer;

  @NonNull
  public final LinearLayout lostPostFooterShareContainer;

  /**
   * Private, so a footer binding comes only from bind, after all seven lookups have succeeded.
   */
  private LostPostFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lostPostFooterCommentContainer,
      @NonNull LinearLayout lostPostFooterEndSearchContainer,
      @NonNull LinearLayout lostPostFooterFirstContainer,
      @NonNull TextView lostPostFooterLikesComments,
      @NonNull LinearLayout lostPostFooterLoveContainer,
      @NonNull LinearLayout lostPostFooterSentLoveContainer,
      @NonNull LinearLayout lostPostFooterShareContainer) {
    this.root = rootView;
    this.lostPostFooterCommentContainer = lostPostFooterCommentContainer;
    this.lostPostFooterEndSearchContainer = lostPostFooterEndSearchContainer;
    this.lostPostFooterFirstContainer = lostPostFooterFirstContainer;
    this.lostPostFooterLikesComments = lostPostFooterLikesComments;
    this.lostPostFooterLoveContainer = lostPostFooterLoveContainer;
    this.lostPostFooterSentLoveContainer = lostPostFooterSentLoveContainer;
    this.lostPostFooterShareContainer = lostPostFooterShareContainer;
  }

  /**
   * Returns the view passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must be the footer root itself: its children are searched by id, and the view itself
   * is cast to ConstraintLayout.
   */
  @NonNull
  public static LostPostFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lostPostFooterCommentContainer;
      LinearLayout lostPostFooterCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (lostPostFooterCommentContainer == null) {
        break missingId;
      }

      // Checked second; if it and the share container are both absent, the message names this one.
      id = R.id.lostPostFooterEndSearchContainer;
      LinearLayout lostPostFooterEndSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (lostPostFooterEndSearchContainer == null) {
        break missingId;
      }

      id = R.id.lostPostFooterFirstContainer;
      LinearLayout lostPostFooterFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (lostPostFooterFirstContainer == null) {
        break missingId;
      }

      id = R.id.lostPostFooterLikesComments;
      TextView lostPostFooterLikesComments = ViewBindings.findChildViewById(rootView, id);
      if (lostPostFooterLikesComments == null) {
        break missingId;
      }

      id = R.id.lostPostFooterLoveContainer;
      LinearLayout lostPostFooterLoveContainer = ViewBindings.findChildViewById(rootView, id);
      if (lostPostFooterLoveContainer == null) {
        break missingId;
      }

      id = R.id.lostPostFooterSentLoveContainer;
      LinearLayout lostPostFooterSentLoveContainer = ViewBindings.findChildViewById(rootView, id);
      if (lostPostFooterSentLoveContainer == null) {
        break missingId;
      }

      id = R.id.lostPostFooterShareContainer;
      LinearLayout lostPostFooterShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (lostPostFooterShareContainer == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a wrongly typed root with all children present
      // fails here with ClassCastException.
      return new LostPostFooterBinding((ConstraintLayout) rootView, lostPostFooterCommentContainer,
          lostPostFooterEndSearchContainer, lostPostFooterFirstContainer,
          lostPostFooterLikesComments, lostPostFooterLoveContainer, lostPostFooterSentLoveContainer,
          lostPostFooterShareContainer);
    }
    // id holds the last attempted lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
