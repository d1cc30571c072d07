/*
 * Gives typed access to an intro page layout: an image container, an image, a title and a
 * description. Only bind is offered, so the view tree must already exist. bind searches below the
 * given root for the four ids in order and returns a binding only when all are found; otherwise it
 * throws naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class IntroPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView introImage;

  @NonNull
  public final TextView introPageDescription;

  @NonNull
  public final TextView introPageTitle;

  private IntroPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout imageContainer, @NonNull ImageView introImage,
      @NonNull TextView introPageDescription, @NonNull TextView introPageTitle) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.introImage = introImage;
    this.introPageDescription = introPageDescription;
    this.introPageTitle = introPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so these ids must
      // belong to child views.
      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.introImage;
      ImageView introImage = ViewBindings.findChildViewById(rootView, id);
      if (introImage == null) {
        break missingId;
      }

      // The description field is filled from the id introPageDescTextView and the title from
      // introPageTitleTextView. The description is checked first.
      id = R.id.introPageDescTextView;
      TextView introPageDescription = ViewBindings.findChildViewById(rootView, id);
      if (introPageDescription == null) {
        break missingId;
      }

      id = R.id.introPageTitleTextView;
      TextView introPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (introPageTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new IntroPageBinding((ConstraintLayout) rootView, imageContainer, introImage,
          introPageDescription, introPageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
