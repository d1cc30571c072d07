/*
 * Holds typed references to the views of the active-walk row layout, so callers never search the
 * view tree themselves. inflate builds the row from R.layout.active_walk_view_holder and passes it
 * to bind. bind looks up eight child views by id in a fixed order, casts the root, and passes
 * everything to the private constructor. Every view field is final and set once. If any child is
 * absent, bind stops at that lookup and throws a NullPointerException naming the missing id, so no
 * binding is ever made with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class ActiveWalkViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself into this field rather than
   * looking it up, so changes made through layout also show through getRoot().
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView distanceTitle;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView petAvatar;

  @NonNull
  public final TextView petName;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView walkDistance;

  @NonNull
  public final TextView walkTime;

  @NonNull
  public final ConstraintLayout walkValues;

  private ActiveWalkViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView distanceTitle,
      @NonNull ImageView imageIcon, @NonNull ImageView petAvatar, @NonNull TextView petName,
      @NonNull TextView timeTitle, @NonNull TextView walkDistance, @NonNull TextView walkTime,
      @NonNull ConstraintLayout walkValues) {
    this.rootView = rootView;
    this.layout = layout;
    this.distanceTitle = distanceTitle;
    this.imageIcon = imageIcon;
    this.petAvatar = petAvatar;
    this.petName = petName;
    this.timeTitle = timeTitle;
    this.walkDistance = walkDistance;
    this.walkTime = walkTime;
    this.walkValues = walkValues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveWalkViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // adding the row to it. The row is then added by addView only when attachToParent asks for it,
    // which lets adapter code pass false and leave the adding to the list.
    View root = inflater.inflate(R.layout.active_walk_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveWalkViewHolderBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout raises
      // ClassCastException before any missing child can be reported.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.distanceTitle;
      TextView distanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceTitle == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.petAvatar;
      ImageView petAvatar = ViewBindings.findChildViewById(rootView, id);
      if (petAvatar == null) {
        break missingId;
      }

      id = R.id.petName;
      TextView petName = ViewBindings.findChildViewById(rootView, id);
      if (petName == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.walkDistance;
      TextView walkDistance = ViewBindings.findChildViewById(rootView, id);
      if (walkDistance == null) {
        break missingId;
      }

      id = R.id.walkTime;
      TextView walkTime = ViewBindings.findChildViewById(rootView, id);
      if (walkTime == null) {
        break missingId;
      }

      id = R.id.walkValues;
      ConstraintLayout walkValues = ViewBindings.findChildViewById(rootView, id);
      if (walkValues == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the constructor receives the root twice,
      // once as rootView and once as layout.
      return new ActiveWalkViewHolderBinding((ConstraintLayout) rootView, layout, distanceTitle,
          imageIcon, petAvatar, petName, timeTitle, walkDistance, walkTime, walkValues);
    }
    // Only the first missing id in lookup order is reported. For example, if petName is absent, id
    // still holds R.id.petName, and the message ends with its name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
