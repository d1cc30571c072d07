/*
 * Binds the place_holder layout. bind finds two TextViews and four Guidelines by id, and the
 * container field is the root ConstraintLayout itself rather than a child. Lookups stop at the
 * first missing id and throw NullPointerException naming it; otherwise the private constructor
 * fixes all eight references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PlaceHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both. Changes made through
   * either field affect one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView placeAddress;

  @NonNull
  public final Guideline placeGuidelineBottom;

  @NonNull
  public final Guideline placeGuidelineEnd;

  @NonNull
  public final Guideline placeGuidelineStart;

  @NonNull
  public final Guideline placeGuidelineTop;

  @NonNull
  public final TextView placeName;

  /**
   * placeAddress precedes container in the parameters, while the fields list container first. bind
   * passes its arguments in this parameter order.
   */
  private PlaceHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView placeAddress, @NonNull ConstraintLayout container,
      @NonNull Guideline placeGuidelineBottom, @NonNull Guideline placeGuidelineEnd,
      @NonNull Guideline placeGuidelineStart, @NonNull Guideline placeGuidelineTop,
      @NonNull TextView placeName) {
    this.rootView = rootView;
    this.placeAddress = placeAddress;
    this.container = container;
    this.placeGuidelineBottom = placeGuidelineBottom;
    this.placeGuidelineEnd = placeGuidelineEnd;
    this.placeGuidelineStart = placeGuidelineStart;
    this.placeGuidelineTop = placeGuidelineTop;
    this.placeName = placeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.placeAddress;
      TextView placeAddress = ViewBindings.findChildViewById(rootView, id);
      if (placeAddress == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken directly as the
      // container. The cast happens after placeAddress is found but before the guidelines are
      // checked. A root that is not a ConstraintLayout therefore throws ClassCastException even
      // when a guideline is also absent.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.placeGuidelineBottom;
      Guideline placeGuidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (placeGuidelineBottom == null) {
        break missingId;
      }

      id = R.id.placeGuidelineEnd;
      Guideline placeGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (placeGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.placeGuidelineStart;
      Guideline placeGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (placeGuidelineStart == null) {
        break missingId;
      }

      id = R.id.placeGuidelineTop;
      Guideline placeGuidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (placeGuidelineTop == null) {
        break missingId;
      }

      id = R.id.placeName;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, and both casts yield the reference already
      // held in container.
      return new PlaceHolderBinding((ConstraintLayout) rootView, placeAddress, container,
          placeGuidelineBottom, placeGuidelineEnd, placeGuidelineStart, placeGuidelineTop,
          placeName);
    }
    // For example, with placeAddress present but placeGuidelineEnd absent, id holds
    // R.id.placeGuidelineEnd here and the message ends in id/placeGuidelineEnd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
