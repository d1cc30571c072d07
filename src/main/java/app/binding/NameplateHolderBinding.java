/*
 * Binds a nameplate holder whose root is a ShimmerFrameLayout containing one ImageView. bind casts
 * the root, looks up the image and builds the binding. The constructor then publishes the image
 * under a second field name and wraps the same shimmer frame in a Loader. root and shimmerFrame
 * hold the same object, so getRoot, shimmerFrame and the Loader all act on one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;

public final class NameplateHolderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout root;

  /**
   * The same object as root, exposed publicly and typed as ShimmerFrameLayout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrame;

  /**
   * Holds the same ImageView as nameplateHolderImage; either field can be used.
   */
  @NonNull
  public final ImageView nameplateHolderImageView;

  private NameplateHolderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerFrame, @NonNull ImageView nameplateHolderImageView) {
    this.root = rootView;
    this.shimmerFrame = shimmerFrame;
    this.nameplateHolderImageView = nameplateHolderImageView;
    this.nameplateHolderImage = nameplateHolderImageView;
    // Creates one Loader per binding, holding a reference to the root frame.
    this.nameplateHolderLoader = new Loader(shimmerFrame);
  }

  /** The image and the shimmer under the names the holder (app.nameplate2.NameplateViewHolder) uses. */
  @NonNull
  public final ImageView nameplateHolderImage;

  @NonNull
  public final Loader nameplateHolderLoader;

  /** Shimmers over the image while it loads. */
  public static final class Loader {
    private final ShimmerFrameLayout frame;

    Loader(ShimmerFrameLayout frame) {
      this.frame = frame;
    }

    /**
     * showShimmer(true) both shows the shimmer and starts its animation.
     */
    public void startLoading() {
      frame.showShimmer(true);
    }

    /**
     * Hides the shimmer; calling it without a prior startLoading has no effect that this class
     * guards against or reports.
     */
    public void stopLoading() {
      frame.hideShimmer();
    }
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NameplateHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nameplate_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameplateHolderBinding bind(@NonNull View rootView) {
    // Cast before the id lookup, so a root of another type throws ClassCastException rather than
    // the missing-view message.
    ShimmerFrameLayout shimmerFrame = (ShimmerFrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.nameplateHolderImageView;
      ImageView nameplateHolderImageView = ViewBindings.findChildViewById(rootView, id);
      if (nameplateHolderImageView == null) {
        break missingId;
      }

      return new NameplateHolderBinding((ShimmerFrameLayout) rootView, shimmerFrame,
          nameplateHolderImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
