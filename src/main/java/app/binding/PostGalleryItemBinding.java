/*
 * Binds the post gallery layout under a ConstraintLayout root: a single-image view, plus a
 * multi-image group of three images with an overlay image and a counter text. bind checks each of
 * the eight required children in a fixed order. It either returns an immutable holder of them or
 * throws, naming the first id it could not find. This code only gathers references and sets no
 * visibility, so choosing between the single and multiple parts happens elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Gallery view for post pictures, shown as a single image or as several. */
public final class PostGalleryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout thirdContainer;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView singleImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout multipleContainer;

  @NonNull
  public final TextView counterText;

  private PostGalleryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout thirdContainer, @NonNull ImageView firstImage,
      @NonNull ImageView overlayImage, @NonNull ImageView secondImage,
      @NonNull ImageView singleImage, @NonNull ImageView thirdImage,
      @NonNull LinearLayout multipleContainer, @NonNull TextView counterText) {
    this.rootView = rootView;
    this.thirdContainer = thirdContainer;
    this.firstImage = firstImage;
    this.overlayImage = overlayImage;
    this.secondImage = secondImage;
    this.singleImage = singleImage;
    this.thirdImage = thirdImage;
    this.multipleContainer = multipleContainer;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor parameters, and each failure breaks out
    // with id still set. For example, a layout that holds the first three ids but lacks
    // postGalleryImageViewSecond reports postGalleryImageViewSecond, and the later ids are never
    // checked.
    missingId: {
      id = R.id.postGalleryFrameLayoutThirdContainer;
      FrameLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.postGalleryImageViewFirst;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.postGalleryImageViewOverlay;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.postGalleryImageViewSecond;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.postGalleryImageViewSingle;
      ImageView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      id = R.id.postGalleryImageViewThird;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.postGalleryMultiple;
      LinearLayout multipleContainer = ViewBindings.findChildViewById(rootView, id);
      if (multipleContainer == null) {
        break missingId;
      }

      id = R.id.postGalleryTextViewCounter;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed; a root whose class is not ConstraintLayout
      // fails here with a ClassCastException rather than the missing-view error.
      return new PostGalleryItemBinding((ConstraintLayout) rootView, thirdContainer, firstImage,
          overlayImage, secondImage, singleImage, thirdImage, multipleContainer, counterText);
    }
    // getResourceName turns the numeric id into its full resource name for the message, which is
    // thrown as a NullPointerException in keeping with the non-null annotation on every field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
