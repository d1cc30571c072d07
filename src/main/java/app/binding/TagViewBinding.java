/*
 * Binds a tag graphic under a ConstraintLayout root: two wave views on either side of a tag image,
 * plus a helper circle. inflate builds R.layout.tag_view and calls bind, which finds the four
 * views in order. The first id not found stops binding with a NullPointerException naming it. A
 * root that is not a ConstraintLayout raises ClassCastException, but only once all four views are
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.pairing.tag_pairing.view.WaveView;

public final class TagViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View with no narrower type, so only base View operations are available through this
   * field.
   */
  @NonNull
  public final View helperCircle;

  /**
   * The left and right waves are separate WaveView instances under their own ids; nothing here
   * links them or animates them together.
   */
  @NonNull
  public final WaveView leftWave;

  @NonNull
  public final WaveView rightWave;

  @NonNull
  public final ImageView tagImage;

  private TagViewBinding(@NonNull ConstraintLayout rootView, @NonNull View helperCircle,
      @NonNull WaveView leftWave, @NonNull WaveView rightWave, @NonNull ImageView tagImage) {
    this.rootView = rootView;
    this.helperCircle = helperCircle;
    this.leftWave = leftWave;
    this.rightWave = rightWave;
    this.tagImage = tagImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagViewBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.helperCircle;
      View helperCircle = ViewBindings.findChildViewById(rootView, id);
      if (helperCircle == null) {
        break missingId;
      }

      id = R.id.leftWave;
      WaveView leftWave = ViewBindings.findChildViewById(rootView, id);
      if (leftWave == null) {
        break missingId;
      }

      id = R.id.rightWave;
      WaveView rightWave = ViewBindings.findChildViewById(rootView, id);
      if (rightWave == null) {
        break missingId;
      }

      id = R.id.tagImage;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      return new TagViewBinding((ConstraintLayout) rootView, helperCircle, leftWave, rightWave,
          tagImage);
    }
    // For example, with rightWave missing, id holds R.id.rightWave and tagImage is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
