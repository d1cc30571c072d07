/*
 * Binds the pin_details layout, whose root is a RelativeLayout, and exposes twelve of its children
 * as final fields: text views, an image, several LinearLayouts and a nested RelativeLayout.
 * inflate builds the tree and passes the root to bind; bind can also be used on a tree from
 * elsewhere. bind resolves each view by id and returns a holder only when all twelve are found,
 * otherwise it throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PinDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names drop the pinDetails prefix of their ids, and the layout fields gain a Layout
   * suffix; this one is filled from R.id.pinDetailsCategoryName.
   */
  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout downVoteLayout;

  @NonNull
  public final TextView downVoteName;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView image;

  /**
   * A RelativeLayout child distinct from rootView, which is also a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout lineLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout removeLayout;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final LinearLayout upVoteLayout;

  @NonNull
  public final TextView upVoteName;

  private PinDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView categoryName,
      @NonNull TextView description, @NonNull LinearLayout downVoteLayout,
      @NonNull TextView downVoteName, @NonNull LinearLayout headerLayout,
      @NonNull ImageView image, @NonNull RelativeLayout lineLayout, @NonNull TextView name,
      @NonNull LinearLayout removeLayout, @NonNull LinearLayout reportLayout,
      @NonNull LinearLayout upVoteLayout, @NonNull TextView upVoteName) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.description = description;
    this.downVoteLayout = downVoteLayout;
    this.downVoteName = downVoteName;
    this.headerLayout = headerLayout;
    this.image = image;
    this.lineLayout = lineLayout;
    this.name = name;
    this.removeLayout = removeLayout;
    this.reportLayout = reportLayout;
    this.upVoteLayout = upVoteLayout;
    this.upVoteName = upVoteName;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root class
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent only shapes the root's LayoutParams, and addView below does
    // the attaching, which with a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pin_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinDetailsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.pinDetailsCategoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.pinDetailsDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.pinDetailsDownVote;
      // pinDetailsDownVote fills downVoteLayout while pinDetailsDownVoteName fills downVoteName;
      // the two ids differ only by suffix, so mixing them up would put a TextView where a
      // LinearLayout is expected and throw ClassCastException.
      LinearLayout downVoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (downVoteLayout == null) {
        break missingId;
      }

      id = R.id.pinDetailsDownVoteName;
      TextView downVoteName = ViewBindings.findChildViewById(rootView, id);
      if (downVoteName == null) {
        break missingId;
      }

      id = R.id.pinDetailsHeader;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.pinDetailsImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pinDetailsLine;
      RelativeLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.pinDetailsName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pinDetailsRemove;
      LinearLayout removeLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeLayout == null) {
        break missingId;
      }

      id = R.id.pinDetailsReport;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.pinDetailsUpVote;
      LinearLayout upVoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (upVoteLayout == null) {
        break missingId;
      }

      id = R.id.pinDetailsUpVoteName;
      TextView upVoteName = ViewBindings.findChildViewById(rootView, id);
      if (upVoteName == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, not ConstraintLayout as in the other bindings; a root
      // of another class throws ClassCastException here after all twelve lookups pass.
      return new PinDetailsBinding((RelativeLayout) rootView, categoryName, description,
          downVoteLayout, downVoteName, headerLayout, image, lineLayout, name, removeLayout,
          reportLayout, upVoteLayout, upVoteName);
    }
    // Example: if pinDetailsImage is absent, the five lookups before it pass, id holds
    // R.id.pinDetailsImage, and the message carries that id name, not the field name image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
